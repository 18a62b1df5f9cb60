/*
 * Adapts three stored DynamicColor functions into one Function over a DynamicScheme, so the
 * combination can be passed wherever a plain Function is expected.
 */
package app.util;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;

import java.util.function.Function;

public final class DynamicColorCombiner implements Function {
    public final int kind;
    public final Function first;
    public final Function second;
    public final Function third;

    public DynamicColorCombiner(int kind, Function first, Function second, Function third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final Object apply(Object obj) {
        int kind = this.kind;
        Function second = this.second;
        Function first = this.first;
        Function third = this.third;
        // Kind 0 delegates to DynamicColor.ISsSb5lOo8 and every other kind to
        // DynamicColor.IblBlblO8S. Each receives the three stored functions and the input cast to
        // DynamicScheme.
        switch (kind) {
            case 0:
                return DynamicColor.ISsSb5lOo8(first, second, third, (DynamicScheme) obj);
            default:
                return DynamicColor.IblBlblO8S(first, second, third, (DynamicScheme) obj);
        }
    }
}
