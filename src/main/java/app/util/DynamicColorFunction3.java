/*
 * Wraps a stored tone and a variant selector as a Function from DynamicScheme, dispatching to one
 * of three DynamicColor helpers.
 */
package app.util;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorFunction3 implements Function {
    public final int variant;
    public final int tone;

    /**
     * The arguments come as (tone, variant), the reverse of the field order, so swapping them at a
     * call site silently picks another branch.
     */
    public DynamicColorFunction3(int tone, int variant) {
        this.variant = variant;
        this.tone = tone;
    }

    @Override
    public final Object apply(Object obj) {
        int variant = this.variant;
        int tone = this.tone;
        // Variants 0 and 1 pick their own helpers, and every other value falls through to
        // DynamicColor.z5bl8BS5z.
        switch (variant) {
            case 0:
                return DynamicColor.IbIs151l(tone, (DynamicScheme) obj);
            case 1:
                return DynamicColor.bs5l5S1lBb(tone, (DynamicScheme) obj);
            default:
                return DynamicColor.z5bl8BS5z(tone, (DynamicScheme) obj);
        }
    }
}
