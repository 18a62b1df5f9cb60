/*
 * Provides receive-content behavior without state by passing each incoming ContentInfoCompat
 * straight to ViewCompat.szZ0s1Bs and returning whatever that gives back.
 */
package app.util;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.OnReceiveContentViewBehavior;
import androidx.core.view.ViewCompat;

public final class ContentReceiverBehavior implements OnReceiveContentViewBehavior {
    @Override // androidx.core.view.OnReceiveContentViewBehavior
    public final ContentInfoCompat onReceiveContent(ContentInfoCompat contentInfoCompat) {
        return ViewCompat.szZ0s1Bs(contentInfoCompat);
    }
}
