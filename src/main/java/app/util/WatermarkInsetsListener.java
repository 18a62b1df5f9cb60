/*
 * Passes window insets to one of two AdWatermark classes chosen by kind and returns the insets
 * that class gives back.
 */
package app.util;

import android.view.View;
import android.view.WindowInsets;

import com.example.adwatermark.AdWatermark;

public final class WatermarkInsetsListener implements View.OnApplyWindowInsetsListener {
    public final int kind;

    public WatermarkInsetsListener(int n) {
        this.kind = n;
    }

    @Override
    public final WindowInsets onApplyWindowInsets(View view, WindowInsets windowInsets) {
        // Kind 0 uses the imported AdWatermark, and any other kind uses the fully qualified
        // AdWatermark from the other package.
        switch (this.kind) {
            default: {
                return com.zalsalin.jdvda.watermark.AdWatermark.handleWindowInsets(view, windowInsets);
            }
            case 0: 
        }
        return AdWatermark.handleWindowInsets(view, windowInsets);
    }
}
