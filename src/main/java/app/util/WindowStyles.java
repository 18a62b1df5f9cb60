/*
 * One-line setters for platform drawing options. The literals match platform constants: allocator
 * 3 is ALLOCATOR_HARDWARE and 1 is ALLOCATOR_SOFTWARE, cutout mode 1 is SHORT_EDGES, and shadow
 * color 0 is fully transparent.
 */
package app.util;

import android.graphics.ImageDecoder;
import android.view.WindowManager;

import com.google.android.material.bottomappbar.BottomAppBar;

public abstract class WindowStyles {
    public static void setHardwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(3);
    }

    public static void setShortEdgeCutout(WindowManager.LayoutParams params) {
        params.layoutInDisplayCutoutMode = 1;
    }

    public static void clearSpotShadow(BottomAppBar bar) {
        bar.setOutlineSpotShadowColor(0);
    }

    public static void setSoftwareAllocator(ImageDecoder decoder) {
        decoder.setAllocator(1);
    }

    public static void clearAmbientShadow(BottomAppBar bar) {
        bar.setOutlineAmbientShadowColor(0);
    }
}
