/*
 * Wraps a fixed DynamicScheme as a java.util.function.Function over DynamicColor: each apply call
 * passes the incoming color and the stored scheme to one of three static DynamicColor methods
 * picked by kind.
 */
package app.util;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorFunction4 implements Function {
    public final int kind;
    public final DynamicScheme scheme;

    public DynamicColorFunction4(int i, DynamicScheme dynamicScheme) {
        this.kind = i;
        this.scheme = dynamicScheme;
    }

    @Override
    public final Object apply(Object dynamicColor) {
        int kind = this.kind;
        DynamicScheme dynamicScheme = this.scheme;
        // Kinds 0 and 1 have their own methods; 2 and any other value, including negatives, use
        // the third.
        switch (kind) {
            case 0:
                return DynamicColor.I0l2oB18o1z1((DynamicColor) dynamicColor, dynamicScheme);
            case 1:
                return DynamicColor.sb2SBB8O((DynamicColor) dynamicColor, dynamicScheme);
            default:
                return DynamicColor.O8bZbI1S2((DynamicColor) dynamicColor, dynamicScheme);
        }
    }
}
