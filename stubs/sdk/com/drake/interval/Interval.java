// Stand-in for Interval (com.drake.interval, not served). The app only holds an Interval field
// on the splash and cancels it; nothing in the built code starts one, so only cancel() is here.
package com.drake.interval;

public class Interval {
    public void cancel() {
    }
}
