/*
 * Maps an index chosen at construction to one static color computation, so a single Function class
 * serves many different lookups. apply casts its argument and forwards it. Kind 0 expects a Double
 * and calls a DynamicColor method, and every other kind expects a DynamicScheme and calls one
 * MaterialDynamicColors method.
 */
package app.util;

import com.google.android.material.color.utilities.DynamicColor;
import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Implements the raw Function type, so apply takes and returns Object and callers get no
 * compile-time check on the argument type.
 */
public final class DynamicColorFunction2 implements Function {
    public final int kind;

    /**
     * Kind is not range-checked: 0 to 28 each select their own case, and any other value,
     * including negatives, reaches the default branch.
     */
    public DynamicColorFunction2(int kind) {
        this.kind = kind;
    }

    /**
     * The only state is kind, so one instance can be reused across any number of schemes.
     */
    @Override
    public final Object apply(Object obj) {
        // Cases 0 and 1 return at once, while the rest store into result and return after the
        // switch; the outcome is the same either way.
        Object result;
        switch (kind) {
            // A DynamicScheme passed with kind 0, or a Double with any other kind, fails the cast
            // with ClassCastException before any color code runs.
            case 0:
                return DynamicColor.oIBI0lboI2((Double) obj);
            case 1:
                return MaterialDynamicColors.zBoI0IZB02((DynamicScheme) obj);
            case 2:
                result = MaterialDynamicColors.BZB101Zl((DynamicScheme) obj);
                break;
            case 3:
                result = MaterialDynamicColors.IbIs151l((DynamicScheme) obj);
                break;
            case 4:
                result = MaterialDynamicColors.oss1IBbo((DynamicScheme) obj);
                break;
            case 5:
                result = MaterialDynamicColors.oboozISlbZ((DynamicScheme) obj);
                break;
            case 6:
                result = MaterialDynamicColors.z85BoZ0B0I((DynamicScheme) obj);
                break;
            case 7:
                result = MaterialDynamicColors.ZIBSlBs8l((DynamicScheme) obj);
                break;
            case 8:
                result = MaterialDynamicColors.SS0lsIB2z0l((DynamicScheme) obj);
                break;
            case 9:
                result = MaterialDynamicColors.z50lIsbS08((DynamicScheme) obj);
                break;
            case 10:
                result = MaterialDynamicColors.Bs8Io1ZzIOz((DynamicScheme) obj);
                break;
            case 11:
                result = MaterialDynamicColors.lIIIlz508BZ1((DynamicScheme) obj);
                break;
            case 12:
                result = MaterialDynamicColors.s28lSzSzsO((DynamicScheme) obj);
                break;
            case 13:
                result = MaterialDynamicColors.BZ00OZll((DynamicScheme) obj);
                break;
            case 14:
                result = MaterialDynamicColors.BS50sO8IBo8l((DynamicScheme) obj);
                break;
            case 15:
                result = MaterialDynamicColors.sZ1IoB25((DynamicScheme) obj);
                break;
            case 16:
                result = MaterialDynamicColors.b0BBll5lIl((DynamicScheme) obj);
                break;
            case 17:
                result = MaterialDynamicColors.ISsSb5lOo8((DynamicScheme) obj);
                break;
            case 18:
                result = MaterialDynamicColors.o52s50Slll((DynamicScheme) obj);
                break;
            case 19:
                result = MaterialDynamicColors.sSo052Iz((DynamicScheme) obj);
                break;
            case 20:
                result = MaterialDynamicColors.S8Zszs8o8S((DynamicScheme) obj);
                break;
            case 21:
                result = MaterialDynamicColors.Oo0O5BBOO2((DynamicScheme) obj);
                break;
            case 22:
                result = MaterialDynamicColors.zZOlZ1Zo((DynamicScheme) obj);
                break;
            case 23:
                result = MaterialDynamicColors.oSzOO5582O((DynamicScheme) obj);
                break;
            case 24:
                result = MaterialDynamicColors.loOz5B18So((DynamicScheme) obj);
                break;
            case 25:
                result = MaterialDynamicColors.ZzS0150bs2bz((DynamicScheme) obj);
                break;
            case 26:
                result = MaterialDynamicColors.Z2oBO8Ss((DynamicScheme) obj);
                break;
            case 27:
                result = MaterialDynamicColors.B155o18sIlzs((DynamicScheme) obj);
                break;
            case 28:
                result = MaterialDynamicColors.OOb58O1sOo((DynamicScheme) obj);
                break;
            // Covers every value outside 0 to 28, so kind 29, kind 40 and kind -1 all call this
            // same method.
            default:
                result = MaterialDynamicColors.Z8I2ZOObZ2zS((DynamicScheme) obj);
                break;
        }
        return result;
    }
}
