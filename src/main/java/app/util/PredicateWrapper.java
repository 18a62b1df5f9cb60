/*
 * Predicate that binds a target and tests the argument through one of two static Predicate
 * methods. Index 0 passes the target as is, and any other index first casts it to Predicate, which
 * throws ClassCastException if it is not one.
 */
package app.util;

import androidx.core.util.Predicate;

public final class PredicateWrapper implements Predicate {
    public final Object target;
    public final int index;

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        int i = this.index;
        Object target = this.target;
        switch (i) {
            case 0:
                return Predicate.I0l2oB18o1z1(target, obj);
            default:
                return Predicate.B155o18sIlzs((Predicate) target, obj);
        }
    }

    public PredicateWrapper(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }
}
