/*
 * Supplier whose get() returns the result of one static method of tt, picked by the index fixed at
 * construction. Sixteen methods are reachable: cases 0 to 14 plus the default. Nothing is cached,
 * so each get() calls the method again.
 */
package app.util;

import com.byazt.lx.tt;

import java.util.function.Supplier;

public final class AppConfigSupplier implements Supplier {

    public final int index;

    public AppConfigSupplier(int i) {
        this.index = i;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        int i = this.index;
        switch (i) {
            case 0:
                return tt.OsS2O1b2b();
            case 1:
                return tt.szZ0s1Bs();
            case 2:
                return tt.O8bZbI1S2();
            case 3:
                return tt.bozO05lBBsbZ();
            case 4:
                return tt.oz5Z81O21ob0();
            case 5:
                return tt.szsZ08ll();
            case 6:
                return tt.oIBI0lboI2();
            case 7:
                return tt.IblBlblO8S();
            case 8:
                return tt.Zzbb50I5oS5B();
            case 9:
                return tt.ZIBSlBs8l();
            case 10:
                return tt.zs8B55sSbb5();
            case 11:
                return tt.sBO55zoO0IOo();
            case 12:
                return tt.z2s2bSOs1IoO();
            case 13:
                return tt.SoBbOBssOl8();
            case 14:
                return tt.bZIsI2B0Oo55();
            // Index 15 and any value outside 0 to 14, such as -1 or 99, all fall through to this
            // call.
            default:
                return tt.bs5l5S1lBb();
        }
    }
}
