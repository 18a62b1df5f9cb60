package app.util;

/**
 * opcode 0 calls callStartScan on the LanScanner, and every other value calls callScanSubnet.
 */
public final /* synthetic */ class LanScanRunnable implements Runnable {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ LanScanner target;

    public /* synthetic */ LanScanRunnable(LanScanner target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override // java.lang.Runnable
    public final void run() {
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
