/*
 * A java.util.function.Function that takes a DynamicScheme and returns the result of one of four
 * static MaterialDynamicColors methods, selected by the kind given to the constructor; it stores
 * no scheme of its own.
 */
package app.util;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class DynamicSchemeFunction implements Function {
    public final int kind;

    public DynamicSchemeFunction(int i) {
        this.kind = i;
    }

    @Override
    public final Object apply(Object dynamicScheme) {
        // Kinds 0 to 2 map to their own methods; kind 3 or any value outside that range uses the
        // last.
        switch (this.kind) {
            case 0:
                return MaterialDynamicColors.o8I25S05((DynamicScheme) dynamicScheme);
            case 1:
                return MaterialDynamicColors.bBZ2o8O5((DynamicScheme) dynamicScheme);
            case 2:
                return MaterialDynamicColors.oOZI5BoZo2o((DynamicScheme) dynamicScheme);
            default:
                return MaterialDynamicColors.b02zZ20S5l((DynamicScheme) dynamicScheme);
        }
    }
}
