/*
 * Runnable that wraps four static ContentLoadingProgressBar handlers, one per opcode, each applied
 * to the same stored bar. This lets any of those calls be posted or delayed as a Runnable.
 */
package app.util;

import androidx.core.widget.ContentLoadingProgressBar;

public final /* synthetic */ class ProgressBarRunnable implements Runnable {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ ContentLoadingProgressBar bar;

    public /* synthetic */ ProgressBarRunnable(ContentLoadingProgressBar bar, int opcode) {
        this.opcode = opcode;
        this.bar = bar;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Opcodes 0, 1 and 2 each map to their own handler. Every other value, such as 3, falls
        // through to the last handler.
        switch (this.opcode) {
            case 0:
                ContentLoadingProgressBar.B155o18sIlzs(this.bar);
                return;
            case 1:
                ContentLoadingProgressBar.bB8111S1IB5(this.bar);
                return;
            case 2:
                ContentLoadingProgressBar.szZ0s1Bs(this.bar);
                return;
            default:
                ContentLoadingProgressBar.l2SlISOZZO5(this.bar);
                return;
        }
    }
}
