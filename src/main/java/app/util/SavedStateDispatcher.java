/*
 * Saved-state provider that builds its Bundle from either a FragmentActivity or a FragmentManager,
 * chosen by opcode. The Bundle is produced when the SavedStateRegistry asks for state.
 */
package app.util;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.savedstate.SavedStateRegistry;

public final /* synthetic */ class SavedStateDispatcher implements SavedStateRegistry.SavedStateProvider {
    public final /* synthetic */ int opcode;
    public final /* synthetic */ Object target;

    public /* synthetic */ SavedStateDispatcher(Object target, int opcode) {
        this.opcode = opcode;
        this.target = target;
    }

    @Override // androidx.savedstate.SavedStateRegistry.SavedStateProvider
    public final Bundle saveState() {
        // Opcode 0 casts the target to FragmentActivity, and any other value casts it to
        // FragmentManager. The target given to the constructor must match, or saving state throws.
        switch (this.opcode) {
            case 0:
                return FragmentActivity.ISsSb5lOo8((FragmentActivity) this.target);
            default:
                return FragmentManager.szZ0s1Bs((FragmentManager) this.target);
        }
    }
}
