/*
 * Polls a TrafficSpeedMonitor on a background Timer thread and posts its speed text to a Handler,
 * one message per tick. start builds a fresh Timer and MessageTask that wait delay ms and then
 * repeat every period ms, and stop cancels both. Setters only take effect on the next start,
 * because the task copies what when it is created and schedule reads delay and period once.
 */
package app.util;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 间隔发送消息帮助类，默认间隔1s
 */
public class PeriodicMessenger {

    public static final int DEFAULT_WHAT = 101010;

    /**
     * Sentinel meaning no what was set, in which case the task sends DEFAULT_WHAT instead; passing
     * this value to setWhat acts like never calling it.
     */
    private static final int NO_WHAT = -101011010;

    private Context context;

    private TrafficSpeedMonitor provider;

    private Handler handler;

    private long delay = 1000;

    private long period = 1000;

    private int what = NO_WHAT;
    private MessageTask task;

    private Timer timer;

    public static class MessageTask extends TimerTask {

        private Context context;

        private TrafficSpeedMonitor provider;

        private Handler handler;

        private int what;

        public MessageTask(Context context, TrafficSpeedMonitor provider, Handler handler,
                           int what) {
            this.context = context;
            this.handler = handler;
            this.provider = provider;
            this.what = what;
        }

        @Override
        public void run() {
            // A null provider or handler turns each tick into a silent no-op instead of an
            // exception on the timer thread.
            if (provider == null || handler == null) {
                return;
            }
            Message message = handler.obtainMessage();

            if (what != NO_WHAT) {
                message.what = what;
            } else {
                message.what = DEFAULT_WHAT;
            }
            // The speed text is requested for the app's own uid, so context must not be null.
            message.obj = provider.getSpeedText(context.getApplicationInfo().uid);
            handler.sendMessage(message);

        }
    }

    public PeriodicMessenger(Context context, TrafficSpeedMonitor provider, Handler handler) {
        this.context = context;
        this.provider = provider;
        this.handler = handler;
    }

    /**
     * Each call cancels the previous Timer and task, then makes a new Timer and task.
     */
    public void start(){
        // A cancelled Timer and an already scheduled TimerTask cannot be scheduled again, so both
        // are replaced. Stopping first keeps only one timer running.
        stop();
        timer = new Timer();
        // schedule repeats with a fixed delay. A negative delay, or a period of zero or less,
        // makes it throw IllegalArgumentException.
        timer.schedule(task = new MessageTask(context, provider, handler, what),
                        delay, period);
    }

    public void stop(){
        if (task != null) {
            task.cancel();
        }
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public PeriodicMessenger setWhat(int what) {
        this.what = what;
        return this;
    }

    public PeriodicMessenger setPeriod(long period) {
        this.period = period;
        return this;
    }

    public PeriodicMessenger setDelay(long delay) {
        this.delay = delay;
        return this;
    }
}
