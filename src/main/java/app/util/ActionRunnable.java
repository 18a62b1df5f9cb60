/*
 * Runnable that holds an action number and a TaskHost, and when run hands the host to one of three
 * TaskHost entry points chosen by that number.
 */
package app.util;

import com.byazt.tjo.TaskHost;

public final class ActionRunnable implements Runnable {
    public final int actionId;
    public final TaskHost host;

    public ActionRunnable(TaskHost taskHost, int i) {
        this.actionId = i;
        this.host = taskHost;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.actionId;
        TaskHost taskHost = this.host;
        // Values 0 and 1 go to static TaskHost methods that take the host; every other value,
        // negatives included, calls the host's own runTask.
        switch (i) {
            case 0:
                TaskHost.runFirstTask(taskHost);
                break;
            case 1:
                TaskHost.runSecondTask(taskHost);
                break;
            default:
                taskHost.runTask();
                break;
        }
    }
}
