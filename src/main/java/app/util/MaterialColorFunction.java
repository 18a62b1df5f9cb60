/*
 * Picks one MaterialDynamicColors static method by a fixed type and applies it to the given
 * DynamicScheme, so one class can serve as any of thirty lookups wherever a Function is wanted.
 */
package app.util;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;

import java.util.function.Function;

/**
 * Maps a DynamicScheme to one of the MaterialDynamicColors entries, chosen by type.
 */
public final class MaterialColorFunction implements Function {
    /**
     * Selects the lookup; it is fixed at construction, so each instance always maps to the same
     * method.
     */
    public final int type;

    /**
     * The type is not range-checked here; apply handles unmatched values.
     */
    public MaterialColorFunction(int type) {
        this.type = type;
    }

    /**
     * Raw Function, so the argument arrives as Object and is cast to DynamicScheme; any other type
     * throws ClassCastException, and the caller must cast the returned Object.
     */
    @Override
    public Object apply(Object arg) {
        // Values 0 to 28 each name one method; every other value, including negatives and numbers
        // past 28, reaches the default method, so an out-of-range type gives a result rather than
        // an error.
        switch (type) {
            case 0: return MaterialDynamicColors.OZ1IZ15S((DynamicScheme) arg);
            case 1: return MaterialDynamicColors.oll02I0z2z5((DynamicScheme) arg);
            case 2: return MaterialDynamicColors.bloBsIOzZ5B1((DynamicScheme) arg);
            case 3: return MaterialDynamicColors.oSzbzZ10zIo5((DynamicScheme) arg);
            case 4: return MaterialDynamicColors.Sz5IoBz252S((DynamicScheme) arg);
            case 5: return MaterialDynamicColors.b2z80I2B2bB5((DynamicScheme) arg);
            case 6: return MaterialDynamicColors.z1O5SSbB2ZO5((DynamicScheme) arg);
            case 7: return MaterialDynamicColors.bOBllB1z0((DynamicScheme) arg);
            case 8: return MaterialDynamicColors.O0SzzsbOb0IB((DynamicScheme) arg);
            case 9: return MaterialDynamicColors.oIBI0lboI2((DynamicScheme) arg);
            case 10: return MaterialDynamicColors.zZlb8b8l0((DynamicScheme) arg);
            case 11: return MaterialDynamicColors.I8SI2Z18((DynamicScheme) arg);
            case 12: return MaterialDynamicColors.s2sI0lzO8o2l((DynamicScheme) arg);
            case 13: return MaterialDynamicColors.Bl0l185b0oo2((DynamicScheme) arg);
            case 14: return MaterialDynamicColors.zO2sBo0b((DynamicScheme) arg);
            case 15: return MaterialDynamicColors.sBO55zoO0IOo((DynamicScheme) arg);
            case 16: return MaterialDynamicColors.OSb2sO8O8bs1((DynamicScheme) arg);
            case 17: return MaterialDynamicColors.Zzbb50I5oS5B((DynamicScheme) arg);
            case 18: return MaterialDynamicColors.zs8B55sSbb5((DynamicScheme) arg);
            case 19: return MaterialDynamicColors.Oz518OIIsI2((DynamicScheme) arg);
            case 20: return MaterialDynamicColors.bs5l5S1lBb((DynamicScheme) arg);
            case 21: return MaterialDynamicColors.s2I1I5BO((DynamicScheme) arg);
            case 22: return MaterialDynamicColors.So5b8l8Bs((DynamicScheme) arg);
            case 23: return MaterialDynamicColors.Zl02Sb0I((DynamicScheme) arg);
            case 24: return MaterialDynamicColors.O0ZsbZSslS1((DynamicScheme) arg);
            case 25: return MaterialDynamicColors.S1ZIZ28O((DynamicScheme) arg);
            case 26: return MaterialDynamicColors.I0lIZ8bI((DynamicScheme) arg);
            case 27: return MaterialDynamicColors.o550Os1B8((DynamicScheme) arg);
            case 28: return MaterialDynamicColors.zozIZbS0B((DynamicScheme) arg);
            // The thirtieth lookup, used for type 29 and for any unmatched type.
            default: return MaterialDynamicColors.ISBIZ25Z((DynamicScheme) arg);
        }
    }
}
