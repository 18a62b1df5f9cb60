/*
 * Function that maps a DynamicScheme to the result of one of thirty static MaterialDynamicColors
 * methods, chosen by the index fixed at construction. Only the index is stored, so an instance
 * keeps no scheme state and can be applied to many schemes. Each call runs the chosen method
 * afresh. Cases 0 to 28 each name a different method, and the default covers all other values.
 */
package app.util;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

public final class MaterialColorFunction2 implements Function {
    /**
     * Selector read on every apply. Because it is final, an instance always maps to the same
     * method.
     */
    public final int index;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        int i = this.index;
        // The cast runs before the switch, so a non-DynamicScheme argument throws
        // ClassCastException whatever the index. A null argument passes the cast and is handed on
        // as is.
        DynamicScheme dynamicScheme = (DynamicScheme) obj;
        switch (i) {
            case 0:
                return MaterialDynamicColors.bBoO11Iz1I1(dynamicScheme);
            case 1:
                return MaterialDynamicColors.OsS2O1b2b(dynamicScheme);
            case 2:
                return MaterialDynamicColors.sb2SBB8O(dynamicScheme);
            case 3:
                return MaterialDynamicColors.b5bzb05sz(dynamicScheme);
            case 4:
                return MaterialDynamicColors.l5bOZ05ss210(dynamicScheme);
            case 5:
                return MaterialDynamicColors.z5bB8zZ2o1z1(dynamicScheme);
            case 6:
                return MaterialDynamicColors.zbZB0118BsO8(dynamicScheme);
            case 7:
                return MaterialDynamicColors.II0zs0B12(dynamicScheme);
            case 8:
                return MaterialDynamicColors.Z82ZSzo2I(dynamicScheme);
            case 9:
                return MaterialDynamicColors.S5b2SoB12S(dynamicScheme);
            case 10:
                return MaterialDynamicColors.z5bl8BS5z(dynamicScheme);
            case 11:
                return MaterialDynamicColors.ssoSsOZb5(dynamicScheme);
            case 12:
                return MaterialDynamicColors.OOB80OO8OO(dynamicScheme);
            case 13:
                return MaterialDynamicColors.bB8111S1IB5(dynamicScheme);
            case 14:
                return MaterialDynamicColors.sl5l0lIs(dynamicScheme);
            case 15:
                return MaterialDynamicColors.l2SlISOZZO5(dynamicScheme);
            case 16:
                return MaterialDynamicColors.lzI825Z5Zlo(dynamicScheme);
            case 17:
                return MaterialDynamicColors.Ssb11s1IB(dynamicScheme);
            case 18:
                return MaterialDynamicColors.zbBOzZ52Io(dynamicScheme);
            case 19:
                return MaterialDynamicColors.bsbBOBOo(dynamicScheme);
            case 20:
                return MaterialDynamicColors.b0o8olZ5(dynamicScheme);
            case 21:
                return MaterialDynamicColors.s8zlI202olBI(dynamicScheme);
            case 22:
                return MaterialDynamicColors.o80SlIlBb(dynamicScheme);
            case 23:
                return MaterialDynamicColors.I0l2oB18o1z1(dynamicScheme);
            case 24:
                return MaterialDynamicColors.OO0O80l2zsZ8(dynamicScheme);
            case 25:
                return MaterialDynamicColors.Os0Zb1O8lo(dynamicScheme);
            case 26:
                return MaterialDynamicColors.OBZSzOs8l(dynamicScheme);
            case 27:
                return MaterialDynamicColors.SoBbOBssOl8(dynamicScheme);
            case 28:
                return MaterialDynamicColors.szZ0s1Bs(dynamicScheme);
            // Index 29 and every value outside 0 to 28, negatives included, use this method. For
            // example, index 30 and index -1 both return s58s2IOlI2(dynamicScheme).
            default:
                return MaterialDynamicColors.s58s2IOlI2(dynamicScheme);
        }
    }

    /**
     * No range check is made: any int is accepted, and out-of-range values are resolved only by
     * the default branch.
     */
    public MaterialColorFunction2(int i) {
        this.index = i;
    }
}
