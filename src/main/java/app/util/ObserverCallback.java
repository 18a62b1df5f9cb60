/*
 * A LiveData Observer that, on each change, passes the new value and the stored Kotlin callback to
 * a static Interval method.
 */
package app.util;

import androidx.lifecycle.Observer;

import com.drake.interval.Interval;

import kotlin.jvm.functions.Function1;

public final class ObserverCallback implements Observer {
    public final Function1 callback;

    public ObserverCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        Interval.szZ0s1Bs(obj, this.callback);
    }
}
