/*
 * Turns on TLS session ticket use for a socket through the platform SSLSockets API.
 */
package app.util;

import android.net.ssl.SSLSockets;

import javax.net.ssl.SSLSocket;

public abstract class SslSocketUtil {
    // 启用Session复用
    public static void enableSessionTickets(SSLSocket socket) {
        SSLSockets.setUseSessionTickets(socket, true);
    }
}
