/*
 * A Runnable that holds a trailing load-state adapter and, when run, passes it to one of two
 * static TrailingLoadStateAdapter methods; kind 0 takes the first and any other value the second.
 */
package app.util;

import com.chad.library.adapter4.loadState.trailing.TrailingLoadStateAdapter;

public final class LoadStateTask implements Runnable {
    public final int kind;
    public final TrailingLoadStateAdapter adapter;

    public LoadStateTask(TrailingLoadStateAdapter trailingLoadStateAdapter, int kind) {
        this.kind = kind;
        this.adapter = trailingLoadStateAdapter;
    }

    @Override
    public final void run() {
        int kind = this.kind;
        TrailingLoadStateAdapter trailingLoadStateAdapter = this.adapter;
        switch (kind) {
            case 0:
                TrailingLoadStateAdapter.l2SlISOZZO5(trailingLoadStateAdapter);
                return;
            default:
                TrailingLoadStateAdapter.bB8111S1IB5(trailingLoadStateAdapter);
                return;
        }
    }
}
