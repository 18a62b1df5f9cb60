package app.util;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.Hct;
import com.google.android.material.color.utilities.TemperatureCache;
import com.google.android.material.color.utilities.TonalPalette;

import java.util.function.Function;

/**
 * Function that binds one target object and applies one of five static calls to that target and
 * the argument, chosen by index. The target's real type must match the case.
 */
public final class DynamicColorFunction5 implements Function {
    public final Object target;
    public final int index;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.index;
        Object obj2 = this.target;
        // Types per case: 0 takes a StackTraceElement and a String; 1 to 3 take a DynamicColor,
        // TonalPalette or Hct with a DynamicScheme; the rest take a TemperatureCache with an Hct.
        // A mismatch throws ClassCastException inside apply.
        switch (i) {
            case 0:
                return StackTraceFormatter.formatElement((StackTraceElement) obj2, (String) obj);
            case 1:
                return DynamicColor.l2SlISOZZO5((DynamicColor) obj2, (DynamicScheme) obj);
            case 2:
                return DynamicColor.bB8111S1IB5((TonalPalette) obj2, (DynamicScheme) obj);
            case 3:
                return DynamicColor.B155o18sIlzs((Hct) obj2, (DynamicScheme) obj);
            default:
                return TemperatureCache.szZ0s1Bs((TemperatureCache) obj2, (Hct) obj);
        }
    }

    public DynamicColorFunction5(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }
}
