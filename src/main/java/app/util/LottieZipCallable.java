/*
 * A Callable holding a context, a ZipInputStream and a name, which it passes in that order to one
 * of two static LottieCompositionFactory methods chosen by kind: 0 uses the first, anything else
 * the second. The stream is passed as stored; this class neither opens nor closes it.
 */
package app.util;

import android.content.Context;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.concurrent.Callable;
import java.util.zip.ZipInputStream;

public final class LottieZipCallable implements Callable {
    public final int kind;
    public final Context context;
    public final ZipInputStream stream;
    public final String name;

    public LottieZipCallable(Context context, ZipInputStream zipInputStream, String str, int kind) {
        this.kind = kind;
        this.context = context;
        this.stream = zipInputStream;
        this.name = str;
    }

    @Override
    public final Object call() {
        int kind = this.kind;
        Context context = this.context;
        String str = this.name;
        ZipInputStream zipInputStream = this.stream;
        switch (kind) {
            case 0:
                return LottieCompositionFactory.sb2SBB8O(context, zipInputStream, str);
            default:
                return LottieCompositionFactory.oz5Z81O21ob0(context, zipInputStream, str);
        }
    }
}
