/*
 * Delegates test to one of three static helpers chosen by kind. The first two take a pair of
 * predicates and the third takes a Class plus one predicate.
 */
package app.util;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

// Predicate whose combination rule is selected by kind; kind 2 is a class-typed check.
public final class CombinedPredicate implements Predicate {
    public final int kind;
    public final Predicate first;
    /**
     * Typed as Object because it holds a Predicate for kinds 0 and 1 but a Class for kind 2. test
     * casts it back to match the kind.
     */
    public final Object second;

    public CombinedPredicate(Predicate first, Predicate second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * Always sets kind 2, so an instance built from a Class reaches only the Class-based helper.
     */
    public CombinedPredicate(Class second, Predicate first) {
        this.kind = 2;
        this.second = second;
        this.first = first;
    }

    @Override
    public final boolean test(Object o) {
        int kind = this.kind;
        Predicate first = this.first;
        Object second = this.second;
        switch (kind) {
            case 0:
                return Predicate.szZ0s1Bs(first, (Predicate) second, o);
            case 1:
                return Predicate.bB8111S1IB5(first, (Predicate) second, o);
            default:
                return IntentSanitizer.Builder.oz5Z81O21ob0((Class) second, first, o);
        }
    }
}
