/*
 * Implements eight callback interfaces in one class so one stored target can be registered as
 * whichever callback a caller needs. Apart from onActivityResult, each method ignores kind, casts
 * target to the single type that method expects and delegates to a static method with it. An
 * instance is only usable for the callbacks whose cast matches its target; registering it as any
 * other interface throws ClassCastException when that callback fires.
 */
package app.util;

import android.graphics.Canvas;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.accessibility.AccessibilityViewCommand;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import com.dorlano.huantubiao.ui.activity.VideoPlaybackActivity;
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity;
import com.google.android.material.bottomsheet.BottomSheetDragHandleView;
import com.google.android.material.canvas.CanvasCompat;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.zalsalin.customer.ui.activity.CustomerDetailActivity;

import java.util.Map;

import kotlin.jvm.functions.Function2;

import okhttp3.Call;
import okhttp3.EventListener;
import okhttp3.internal.Util;

import per.wsj.commonlib.permission.PermissionFragment;

/**
 * Shared adapter for several callback interfaces. Each instance wraps one
 * target object together with a `kind` tag that selects the handler used
 * in onActivityResult.
 */
public final class CallbackAdapter implements
        Interpolator,
        InputConnectionCompat.OnCommitContentListener,
        FragmentResultListener,
        OnApplyWindowInsetsListener,
        ActivityResultCallback<Object>,
        AccessibilityViewCommand,
        CanvasCompat.CanvasOperation,
        EventListener.Factory {

    public final int kind;
    public final Object target;

    public CallbackAdapter(Object obj, int n) {
        this.kind = n;
        this.target = obj;
    }

    @Override // Interpolator
    public final float getInterpolation(float f) {
        // Target must be a String here. The returned value is Transition.Z2oBO8Ss applied to that
        // string and the input fraction.
        return Transition.Z2oBO8Ss((String) this.target, f);
    }

    @Override // InputConnectionCompat.OnCommitContentListener
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int n, Bundle bundle) {
        return InputConnectionCompat.szZ0s1Bs((View) this.target, inputContentInfoCompat, n, bundle);
    }

    @Override // FragmentResultListener
    public final void onFragmentResult(String string, Bundle bundle) {
        FragmentKt.szZ0s1Bs((Function2) this.target, string, bundle);
    }

    @Override // OnApplyWindowInsetsListener (androidx)
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        // Target must be the VideoPlaybackActivity, and the insets it returns become this
        // listener's result.
        return VideoPlaybackActivity.dispatchWindowInsets((VideoPlaybackActivity) this.target, view, windowInsetsCompat);
    }

    @SuppressWarnings("unchecked")
    @Override // ActivityResultCallback (androidx activity-result)
    public final void onActivityResult(Object result) {
        // Kind 4 expects a Boolean result for a WallpaperPreviewActivity, and kind 7 expects a Uri
        // for a CustomerDetailActivity. Every other kind expects a String-to-Boolean map for a
        // PermissionFragment.
        final Object handler = this.target;
        switch (this.kind) {
            case 4: {
                WallpaperPreviewActivity.onPermissionResult((WallpaperPreviewActivity) handler, (Boolean) result);
                return;
            }
            case 7: {
                CustomerDetailActivity.onMediaPicked((CustomerDetailActivity) handler, (Uri) result);
                return;
            }
        }
        // The Map cast is unchecked because only the Map type is verified at runtime. Wrong key or
        // value types would surface later inside the fragment, so the warning is suppressed above.
        PermissionFragment.onPermissionsResult((PermissionFragment) handler, (Map<String, Boolean>) result);
    }


    @Override // AccessibilityViewCommand
    public final boolean perform(View view, AccessibilityViewCommand.CommandArguments commandArguments) {
        return BottomSheetDragHandleView.bB8111S1IB5((BottomSheetDragHandleView) this.target, view, commandArguments);
    }

    @Override // CanvasCompat.CanvasOperation
    public final void run(Canvas canvas) {
        MaskableFrameLayout.szZ0s1Bs((MaskableFrameLayout) this.target, canvas);
    }

    @Override // EventListener.Factory
    public final EventListener create(Call call) {
        // Each new Call gets an EventListener built by Util.szZ0s1Bs from the same stored
        // listener.
        return Util.szZ0s1Bs((EventListener) this.target, call);
    }
}
