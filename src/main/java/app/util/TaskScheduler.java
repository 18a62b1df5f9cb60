/*
 * Wraps a java.util.Timer around one TimerTask and a period in milliseconds. The constructor only
 * prepares the timer, start runs the task at once and then every period, and stop cancels both the
 * timer and the task.
 */
package app.util;

import java.util.Timer;
import java.util.TimerTask;

public class TaskScheduler {
    private Timer timer;
    private TimerTask task;
    private long period;

    /**
     * 创建 task 定时任务 默认不启动
     */
    public TaskScheduler(long period, TimerTask task) {
        this.task = task;
        this.period = period;
        if (timer == null) {
            timer = new Timer();
        }
    }

    /**
     * 停止定时任务
     */
    public void stop() {
        if (timer != null) {
            // Cancelling the timer drops its pending runs, though a run already in progress
            // finishes.
            timer.cancel();
            if (task != null)
                task.cancel();
        }
    }

    /**
     * 开始定时任务
     */
    public void start() {
        // Timer accepts a task only once and rejects a cancelled timer. So a second start, or a
        // start after stop, throws IllegalStateException, and a period of zero or less throws
        // IllegalArgumentException.
        timer.schedule(task, 0, period);
    }
}
