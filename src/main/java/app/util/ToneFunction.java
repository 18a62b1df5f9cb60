/*
 * Function that feeds a fixed double, together with the Double it is applied to, into one of two
 * static DynamicColor methods chosen by variant.
 */
package app.util;

import com.google.android.material.color.utilities.DynamicColor;

import java.util.function.Function;

public final class ToneFunction implements Function {
    public final int variant;
    public final double value;

    public ToneFunction(double d, int i) {
        this.variant = i;
        this.value = d;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.variant;
        double d = this.value;
        // Variant 0 uses Z2oBO8Ss and any other value uses oz5Z81O21ob0. The argument must be a
        // Double, or the cast throws ClassCastException.
        switch (i) {
            case 0:
                return DynamicColor.Z2oBO8Ss(d, (Double) obj);
            default:
                return DynamicColor.oz5Z81O21ob0(d, (Double) obj);
        }
    }
}
