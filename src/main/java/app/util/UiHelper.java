/*
 * Static shortcuts that turn repeated multi-step snippets into single calls. They build views with
 * an id, relative layout params with one rule, concatenated strings, a one-entry map and log
 * messages, plus a few Parcel, color and tag helpers. Several methods append to a StringBuilder
 * the caller owns and then read it, so that builder is left changed after the call. No method
 * keeps state between calls.
 */
package app.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Parcel;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.byazt.aas.pf;
import com.byazt.aq.x;
import com.byazt.nr.m;
import com.byazt.yxi.uj;
import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.internal.ads.zzbae;
import com.kwad.sdk.core.d.c;
import com.kwad.sdk.i_2;
import com.umeng.commonsdk.debug.UMLogUtils;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicInteger;

public abstract class UiHelper {
    public static LinearLayout createLinearLayout(Context context, int id) {
        LinearLayout layout = new LinearLayout(context);
        layout.setId(id);
        return layout;
    }

    /**
     * Adds exactly one rule, with anchor as the subject of addRule. For example,
     * RelativeLayout.BELOW with a sibling's id places the view under that sibling.
     */
    public static RelativeLayout.LayoutParams createRelativeParams(int width, int height, int verb, int anchor) {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
        params.addRule(verb, anchor);
        return params;
    }

    public static String concatWithInt(String text, int value) {
        return new StringBuilder(text).append(value).toString();
    }

    public static HashMap createMap(String key, String value) {
        HashMap map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Appends the exception message to the caller's builder before logging, so the builder still
     * holds the message afterwards. A null message is appended as the text null.
     */
    public static void logException(Throwable e, StringBuilder builder, String tag) {
        builder.append(e.getMessage());
        m.uj(tag, builder.toString());
    }

    public static String appendSdkInfo(StringBuilder builder, String s) {
        builder.append(i_2.EU());
        builder.append(s);
        return builder.toString();
    }

    public static String concatWithLong(String s, long l, String s1) {
        return new StringBuilder(s).append(l).append(s1).toString();
    }

    public static RelativeLayout createRelativeLayout(Context context, int id) {
        RelativeLayout layout = new RelativeLayout(context);
        layout.setId(id);
        return layout;
    }

    public static RemoteException toRemoteException(String tag, Throwable e) {
        zzbae.zzc(tag, e);
        return new RemoteException();
    }

    /**
     * Appends value in lowercase hex without leading zeros, then logs the whole builder under tag.
     * For example, 255 adds ff and -1 adds ffffffff.
     */
    public static void logHex(int value, StringBuilder builder, String tag) {
        builder.append(Integer.toHexString(value));
        c.d(tag, builder.toString());
    }

    /**
     * Increments the counter atomically before appending, so a counter that starts at 0 appends 1
     * first. Each concurrent caller gets a distinct number.
     */
    public static String appendNextId(AtomicInteger integer, StringBuilder builder) {
        builder.append(integer.incrementAndGet());
        return builder.toString();
    }

    public static ImageView createImageView(Context context, int id) {
        ImageView view = new ImageView(context);
        view.setId(id);
        return view;
    }

    public static void logConcat(String text, String suffix, String tag) {
        c.d(tag, new StringBuilder(text).append(suffix).toString());
    }

    /**
     * Reads a strong binder and wraps it as an IObjectWrapper, then recycles the parcel. The
     * caller must not use the parcel after this call.
     */
    public static IObjectWrapper readWrapper(Parcel parcel) {
        IObjectWrapper wrapper = IObjectWrapper.Stub.asInterface(parcel.readStrongBinder());
        parcel.recycle();
        return wrapper;
    }

    public static TextView createTextView(Context context, int id) {
        TextView view = new TextView(context);
        view.setId(id);
        return view;
    }

    /**
     * Stores three entries in one call: value1 under key1, the class under key2 and value2 under
     * key3. The ints are autoboxed to Integer.
     */
    public static void putTags(int value1, SparseArray array, int key1, int key2, Class type, int value2, int key3) {
        array.put(key1, value1);
        array.put(key2, type);
        array.put(key3, value2);
    }

    public static uj buildConfig(int id, Class type) {
        return uj.c().c(id).c(type);
    }

    /**
     * Parses the color string first, which throws IllegalArgumentException on a format it does not
     * recognise, such as one missing the leading #. Only after that is the scaled size computed
     * and returned.
     */
    public static int applyColorAndScale(String color, GradientDrawable drawable, Context context, float scale) {
        drawable.setColor(Color.parseColor(color));
        return pf.ve(context, scale);
    }

    public static String appendUrl(String url, StringBuilder builder) {
        builder.append(UMLogUtils.makeUrl(url));
        return builder.toString();
    }

    /**
     * Compares with TextUtils.equals, so two null types count as equal.
     */
    public static boolean hasMimeType(x source, String type) {
        return TextUtils.equals(source.da().getType(), type);
    }
}
