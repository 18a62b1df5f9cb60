/*
 * Adapts static MaterialDynamicColors methods to java.util.function.Function, so that one class
 * can stand in for thirty of them. The variant fixed at construction picks which method apply
 * calls. apply casts its argument to DynamicScheme and returns whatever that method returns, so
 * callers can store or pass the color rule as an ordinary Function.
 */
package app.util;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Implements the raw Function type, so callers see Object in and out. The cast inside apply is the
 * only type check, and passing anything but a DynamicScheme throws ClassCastException.
 */
public final class DynamicColorFunction implements Function {
    /**
     * Selects the target method: 0 through 28 map one to one to the cases below, and any other
     * value, negatives or 29 and up, falls to the default. For example, variant 3 calls zO58sSb2
     * and variant 40 calls o5II2S11B0.
     */
    public final int variant;

    public DynamicColorFunction(int i) {
        this.variant = i;
    }

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        // The field is final, so one instance resolves to the same method on every call.
        switch (this.variant) {
            case 0:
                return MaterialDynamicColors.O0SlISb2((DynamicScheme) obj);
            case 1:
                return MaterialDynamicColors.sOsZB25I((DynamicScheme) obj);
            case 2:
                return MaterialDynamicColors.SIIBo1S82((DynamicScheme) obj);
            case 3:
                return MaterialDynamicColors.zO58sSb2((DynamicScheme) obj);
            case 4:
                return MaterialDynamicColors.IlSOllll((DynamicScheme) obj);
            case 5:
                return MaterialDynamicColors.ZBbIsS5B1zs0((DynamicScheme) obj);
            case 6:
                return MaterialDynamicColors.Ibb25I2Is((DynamicScheme) obj);
            case 7:
                return MaterialDynamicColors.z2s2bSOs1IoO((DynamicScheme) obj);
            case 8:
                return MaterialDynamicColors.B0sBOBoo((DynamicScheme) obj);
            case 9:
                return MaterialDynamicColors.oSoS18OObzS((DynamicScheme) obj);
            case 10:
                return MaterialDynamicColors.IBZ5O52bs((DynamicScheme) obj);
            case 11:
                return MaterialDynamicColors.zSB21zzZB((DynamicScheme) obj);
            case 12:
                return MaterialDynamicColors.BI5l1Z8lz8S((DynamicScheme) obj);
            case 13:
                return MaterialDynamicColors.l5zObbO5B1l((DynamicScheme) obj);
            case 14:
                return MaterialDynamicColors.BI1oolz0((DynamicScheme) obj);
            case 15:
                return MaterialDynamicColors.ZS0zlz2SsOs((DynamicScheme) obj);
            case 16:
                return MaterialDynamicColors.O8bZbI1S2((DynamicScheme) obj);
            case 17:
                return MaterialDynamicColors.O08b1SIO((DynamicScheme) obj);
            case 18:
                return MaterialDynamicColors.IOlbz2BooSoB((DynamicScheme) obj);
            case 19:
                return MaterialDynamicColors.b1zs5128zIIO((DynamicScheme) obj);
            case 20:
                return MaterialDynamicColors.z0ZZ1ZO8((DynamicScheme) obj);
            case 21:
                return MaterialDynamicColors.S50Z0IO00l0I((DynamicScheme) obj);
            case 22:
                return MaterialDynamicColors.BZ05b2b0I((DynamicScheme) obj);
            case 23:
                return MaterialDynamicColors.lbOzIbs0Z8((DynamicScheme) obj);
            case 24:
                return MaterialDynamicColors.IIZbOb8zSOZ((DynamicScheme) obj);
            case 25:
                return MaterialDynamicColors.SOzozIb0I1((DynamicScheme) obj);
            case 26:
                return MaterialDynamicColors.lISlSool0l((DynamicScheme) obj);
            case 27:
                return MaterialDynamicColors.bs5BSzbl5((DynamicScheme) obj);
            case 28:
                return MaterialDynamicColors.I5zZS8221ZO((DynamicScheme) obj);
            default:
                // A null argument passes the cast and is handed to the chosen method as null.
                return MaterialDynamicColors.o5II2S11B0((DynamicScheme) obj);
        }
    }
}
