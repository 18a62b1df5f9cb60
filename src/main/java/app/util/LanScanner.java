/*
 * Finds reachable hosts that share the device's IP prefix up to its last dot. start launches a
 * background thread that checks Wi-Fi, derives the prefix and hands one PingTask per final number
 * 1 to 255 to a 255-thread pool. Each task whose host answers within timeoutMs adds a JGDeviceItem
 * to a synchronized shared list. When the pool drains, that list goes to the listener on the main
 * thread. Missing Wi-Fi, failures and cancellation are reported as state codes through the same
 * Handler, and stop sets the cancelled flag and shuts the pool down at once.
 */
package app.util;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.dorlano.huantubiao.bean.JGDeviceItem;

import java.net.InetAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

public class LanScanner {
    private final Handler mainHandler;
    private boolean scanning = false;
    /**
     * Per-host reachability timeout in milliseconds. Each PingTask reads it when it runs, so a
     * change made during a scan only affects tasks that have not started yet.
     */
    private int timeoutMs = 500;
    /**
     * A new pool is created in scanSubnet for each scan. It stays null until the first scan gets
     * past the Wi-Fi check, which is why stop tests it for null.
     */
    private ExecutorService executor;
    /**
     * Set by stop and cleared by start. scanSubnet reads it to tell a user cancel from a failure
     * when task submission throws or the wait is interrupted.
     */
    private boolean cancelled = false;

    // 错误状态
    public static final int STATE_CANCELLED = 0;   //用户取消
    public static final int STATE_NO_WIFI = 2;   //无WiFi
    public static final int STATE_FAILED = 3;   //其他失败

    private final Context context;
    private final DeviceCallback listener;
    // 多个 PingTask 线程会同时写入
    private final List<JGDeviceItem> devices = Collections.synchronizedList(new ArrayList<>());

    public LanScanner(Context context, DeviceCallback listener) {
        this.context = context;
        this.listener = listener;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    public LanScanner setTimeout(int ms) {
        this.timeoutMs = ms;
        return this;
    }

    /**
     * STATE_CANCELLED is posted only while a scan is marked running, so calling stop before start,
     * or a second time, posts nothing.
     */
    public void stop() {
        cancelled = true;   //标记用户主动取消
        if (executor != null) {
            // shutdownNow interrupts PingTasks that are running and makes any later execute call
            // in the submit loop throw, which that loop catches.
            executor.shutdownNow();
        }
        if (scanning) {
            postState(STATE_CANCELLED);
        }
        scanning = false;
    }

    public void start() {
        scanning = true;
        cancelled = false;
        // The same list object is reused and handed to the listener, so clearing it here also
        // empties a list delivered by an earlier scan.
        devices.clear();

        new Thread(() -> scanSubnet()).start();
    }

    public boolean isScanning() {
        return scanning;
    }

    void scanSubnet() {
        if (!WifiIpResolver.isWifiConnected(context)) {
            scanning = false;
            postState(STATE_NO_WIFI);
            return;
        }

        // One thread per possible host lets all 255 reachability checks wait on their timeouts at
        // the same time instead of one after another.
        executor = Executors.newFixedThreadPool(255);
        postScanStarted();
        String local = WifiIpResolver.getIpAddress(context);
        String subnet = local.substring(0, local.lastIndexOf(".") + 1);

        try {
            for (int i = 1; i <= 255; i++) {
                try {
                    String ip = subnet + i;
                    Log.d("TAG", "startPing: " + ip);
                    executor.execute(new PingTask(ip));
                } catch (Exception e) {
                    e.printStackTrace();
                    // A failed submit ends the scan here, without waiting for the pool or
                    // delivering devices. The cancelled flag decides which state code the listener
                    // receives.
                    if (cancelled) {
                        postState(STATE_CANCELLED);
                    } else {
                        postState(STATE_FAILED);
                    }
                    return;
                }
            }
            // shutdown lets queued tasks finish but refuses new ones, so awaitTermination below
            // waits for the whole batch of 255.
            executor.shutdown();

            // Blocks this scan thread for up to ten minutes. A false result means tasks were still
            // running at the deadline, and it is reported as STATE_FAILED.
            boolean finished = executor.awaitTermination(10, TimeUnit.MINUTES);
            if (cancelled) {
                // stop() has already reported STATE_CANCELLED
                return;
            }
            if (finished) {
                if (isBelowAndroid11()) {
                    DeviceScanner.fillDeviceInfo(context, devices);
                }
                postDevices(devices);
            } else {
                postState(STATE_FAILED);
            }
        } catch (InterruptedException e) {
            // Reached if this scan thread is interrupted while waiting. The cancelled flag picks
            // STATE_CANCELLED over STATE_FAILED.
            if (cancelled) {
                postState(STATE_CANCELLED);     //主动取消
            } else {
                postState(STATE_FAILED);
            }
            e.printStackTrace();
        }
        scanning = false;
    }

    private static boolean isBelowAndroid11() {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.R;
    }

    /**
     * Every listener callback goes through mainHandler, so it runs on the main looper whichever
     * thread posts it.
     */
    private void postState(int state) {
        mainHandler.post(() -> dispatchState(state));
    }

    private void dispatchState(int state) {
        listener.onDeviceStateChanged(LanScanner.this, state);
    }

    private void postDevices(List<JGDeviceItem> devices) {
        mainHandler.post(() -> reportDevices(devices));
    }

    private void reportDevices(List<JGDeviceItem> devices) {
        // 在主线程回调，可以直接更新 UI
        listener.onDevicesLoaded(LanScanner.this, devices);
    }

    private void postScanStarted() {
        mainHandler.post(this::notifyScanStarted);
    }

    void notifyScanStarted() {
        listener.onScanStarted(LanScanner.this);
    }

    public class PingTask implements Runnable {
        private final String address;

        public PingTask(String address) {
            this.address = address;
        }

        @Override
        public void run() {
            try {
                InetAddress inet = InetAddress.getByName(address);
                // Checks for interruption after the name lookup, so a shutdownNow that arrives
                // during the lookup skips the probe.
                if (Thread.currentThread().isInterrupted()) return;
                // isReachable blocks for up to timeoutMs. Only hosts that answer get an entry, and
                // exceptions are printed and leave no item.
                if (inet.isReachable(timeoutMs)) {
                    JGDeviceItem item = new JGDeviceItem();
                    item.setIpAddress(address);
                    // getHostName may do a reverse lookup and returns the address text when no
                    // name is found.
                    item.setDeviceName(inet.getHostName());
                    devices.add(item);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public static final String DEFAULT_NAME = "未知";
}
