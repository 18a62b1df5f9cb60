/*
 * Supplies a SavedStateHandle's contents to a SavedStateRegistry as a Bundle whenever the registry
 * asks for saved state.
 */
package app.util;

import android.os.Bundle;

import androidx.lifecycle.SavedStateHandle;
import androidx.savedstate.SavedStateRegistry;

public final class HandleStateSaver implements SavedStateRegistry.SavedStateProvider {
    public final int kind;
    public final SavedStateHandle handle;

    public HandleStateSaver(SavedStateHandle savedStateHandle, int kind) {
        this.kind = kind;
        this.handle = savedStateHandle;
    }

    @Override
    public final Bundle saveState() {
        // Both branches make the same call, so the returned Bundle does not depend on kind.
        switch (this.kind) {
            case 0:
                return SavedStateHandle.szZ0s1Bs(this.handle);
            default:
                return SavedStateHandle.szZ0s1Bs(this.handle);
        }
    }
}
