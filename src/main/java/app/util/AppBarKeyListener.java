/*
 * Forwards unhandled key events to a static AppBarLayout.BaseBehavior handler. It passes the
 * behavior, anchor view and app bar captured at construction, together with the event's view and
 * key event.
 */
package app.util;

import android.view.KeyEvent;
import android.view.View;

import com.google.android.material.appbar.AppBarLayout;

public final /* synthetic */ class AppBarKeyListener implements View.OnUnhandledKeyEventListener {
    public final /* synthetic */ AppBarLayout.BaseBehavior behavior;
    public final /* synthetic */ View anchorView;
    public final /* synthetic */ AppBarLayout appBarLayout;

    public /* synthetic */ AppBarKeyListener(AppBarLayout.BaseBehavior baseBehavior, View view, AppBarLayout appBarLayout) {
        this.behavior = baseBehavior;
        this.anchorView = view;
        this.appBarLayout = appBarLayout;
    }

    @Override // android.view.View.OnUnhandledKeyEventListener
    public final boolean onUnhandledKeyEvent(View view, KeyEvent keyEvent) {
        // The handler's boolean is reported back as whether the key event was consumed.
        return AppBarLayout.BaseBehavior.bB8111S1IB5(this.behavior, this.anchorView, this.appBarLayout, view, keyEvent);
    }
}
