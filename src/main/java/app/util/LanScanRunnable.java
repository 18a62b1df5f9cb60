/*
 * Runnable that calls one of two LanScanner methods, chosen by opcode, so either step can be
 * queued as a Runnable.
 */
package app.util;

public final class LanScanRunnable implements Runnable {
    public final int opcode;
    public final LanScanner target;

    public LanScanRunnable(LanScanner target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override
    public final void run() {
        // Opcode 0 reports that the scan has started, and any other value runs the subnet scan.
        switch (this.opcode) {
            case 0:
                this.target.notifyScanStarted();
                return;
            default:
                this.target.scanSubnet();
                return;
        }
    }
}
