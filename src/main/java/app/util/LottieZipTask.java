/*
 * Runnable that, when run, hands its stored ZipInputStream to one of two static
 * LottieCompositionFactory methods. Index 0 selects the first method and every other value the
 * second. The field holds the same stream object that was passed in.
 */
package app.util;

import com.airbnb.lottie.LottieCompositionFactory;

import java.util.zip.ZipInputStream;

public final class LottieZipTask implements Runnable {
    public final int index;
    public final ZipInputStream stream;

    public LottieZipTask(ZipInputStream zipInputStream, int i) {
        this.index = i;
        this.stream = zipInputStream;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int i = this.index;
        ZipInputStream zipInputStream = this.stream;
        switch (i) {
            case 0:
                LottieCompositionFactory.bs5l5S1lBb(zipInputStream);
                return;
            default:
                LottieCompositionFactory.oIBI0lboI2(zipInputStream);
                return;
        }
    }
}
