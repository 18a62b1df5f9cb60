/*
 * Predicate that tests its argument against one stored string, with the test picked by index.
 * Cases 1, 2, 4 and 5 are plain string equality. The rest pass the string together with a Uri or
 * ComponentName argument to static IntentSanitizer.Builder methods.
 */
package app.util;

import android.content.ComponentName;
import android.net.Uri;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class IntentSanitizerPredicate implements Predicate {
    public final String value;
    public final int index;

    @Override // androidx.core.util.Predicate
    public final boolean test(Object obj) {
        int i = this.index;
        String str = this.value;
        switch (i) {
            case 0:
                return IntentSanitizer.Builder.oss1IBbo(str, (Uri) obj);
            case 1:
                // equals returns false for a null argument, but a null stored value throws
                // NullPointerException in these cases.
                return str.equals((String) obj);
            case 2:
                return str.equals((String) obj);
            case 3:
                return IntentSanitizer.Builder.bs5l5S1lBb(str, (Uri) obj);
            case 4:
                return str.equals((String) obj);
            case 5:
                return str.equals((String) obj);
            case 6:
                return IntentSanitizer.Builder.O8bZbI1S2(str, (ComponentName) obj);
            case 7:
                return IntentSanitizer.Builder.Oo0O5BBOO2(str, (Uri) obj);
            default:
                return IntentSanitizer.Builder.l2SlISOZZO5(str, (Uri) obj);
        }
    }

    public IntentSanitizerPredicate(String str, int i) {
        this.index = i;
        this.value = str;
    }
}
