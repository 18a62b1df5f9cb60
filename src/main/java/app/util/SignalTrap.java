/*
 * Signal handler whose handle method does nothing when a signal arrives.
 */
package app.util;

import sun.misc.Signal;
import sun.misc.SignalHandler;

public final class SignalTrap implements SignalHandler {

    // Ignores the signal.
    @Override
    public void handle(Signal sig) {
    }
}
