/*
 * Turns a 32-bit address packed in a long into dotted text, with the lowest byte printed first.
 */
package app.util;

import com.blankj.utilcode.util.ArrayUtils;

import java.math.BigInteger;
import java.net.InetAddress;
import java.net.UnknownHostException;

public class IpUtils {
    public static String toIpString(long ip) {
        try {
            // The byte casts drop bits above 32. For 0x0100A8C0 the bytes are 01,00,A8,C0;
            // reversed they read C0,A8,00,01, giving 192.168.0.1.
            byte[] bytes = new byte[]{(byte) (ip >> 24), (byte) (ip >> 16), (byte) (ip >> 8), (byte) ip};
            ArrayUtils.reverse(bytes);
            return InetAddress.getByAddress(bytes).getHostAddress();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
        // Null comes back only when getByAddress throws.
        return null;
    }
}
