/*
 * Implements five listener interfaces in one class, so one constructor can produce an
 * interpolator, a window-insets listener, a tab configurator, a text length counter or a
 * corner-size operator. Three callbacks switch on kind: 0 to 6 for interpolation, 7 to 16 and 18
 * to 20 for insets, and 17 for tab setup. The other two callbacks ignore kind. Each switch has a
 * default, so a kind outside its range still reaches that callback's default target.
 */
package app.util;

import android.text.Editable;
import android.view.View;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import com.dorlano.huantubiao.ui.activity.AppIconCreationActivity;
import com.dorlano.huantubiao.ui.activity.AuthorizationActivity;
import com.dorlano.huantubiao.ui.activity.ComponentDisplayActivity;
import com.dorlano.huantubiao.ui.activity.CreateIconsActivity;
import com.dorlano.huantubiao.ui.activity.CustomComponentsActivity;
import com.dorlano.huantubiao.ui.activity.CustomWallpaperActivity;
import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity;
import com.dorlano.huantubiao.ui.activity.IconThemeActivity;
import com.dorlano.huantubiao.ui.activity.MyComponentsActivity;
import com.dorlano.huantubiao.ui.activity.SearchActivity;
import com.dorlano.huantubiao.ui.activity.SearchResultsActivity;
import com.dorlano.huantubiao.ui.activity.TutorialActivity;
import com.dorlano.huantubiao.ui.activity.WallpaperLibraryActivity;
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity;
import com.google.android.material.carousel.MaskableFrameLayout;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.android.material.textfield.TextInputLayout;

// One callback object for several listener types; kind selects the target of each callback.
public final class MultiCallbackAdapter implements Interpolator,
        OnApplyWindowInsetsListener, TabLayoutMediator.TabConfigurationStrategy, ShapeAppearanceModel.CornerSizeUnaryOperator, TextInputLayout.LengthCounter {

    /**
     * Set once and never changed. The kind ranges of the switches do not overlap. For example,
     * kind 9 routes insets to ComponentDisplayActivity, but the same instance used as an
     * interpolator falls to the default case.
     */
    public final int kind;

    public MultiCallbackAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public final float getInterpolation(float input) {
        // Kinds 0 to 5 each have their own case. Kind 6 and every other value use the default
        // Transition helper. The input float is passed unchanged to whichever helper is chosen.
        switch (kind) {
            case 0:
                return Transition.l2SlISOZZO5(input);
            case 1:
                return Transition.B155o18sIlzs(input);
            case 2:
                return Transition.szZ0s1Bs(input);
            case 3:
                return Transition.bB8111S1IB5(input);
            case 4:
                return Transition.oss1IBbo(input);
            case 5:
                return Transition.sb2SBB8O(input);
            default:
                return Transition.I0l2oB18o1z1(input);
        }
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        // The numbering skips 17, which belongs to tab configuration. Kind 17, and any value below
        // 7 or above 20, lands on the WallpaperPreviewActivity handler. Each case returns the
        // handler's WindowInsetsCompat as is, so that activity decides whether the insets are
        // consumed.
        switch (kind) {
            case 7:
                return AppIconCreationActivity.applyWindowInsets(v, insets);
            case 8:
                return AuthorizationActivity.dispatchSystemBarInsets(v, insets);
            case 9:
                return ComponentDisplayActivity.dispatchWindowInsets(v, insets);
            case 10:
                return CreateIconsActivity.applyWindowInsets(v, insets);
            case 11:
                return CustomComponentsActivity.applyInsetsListener(v, insets);
            case 12:
                return CustomWallpaperActivity.applyWindowInsets(v, insets);
            case 13:
                return FingerprintStyleActivity.onWindowInsetsApplied(v, insets);
            case 14:
                return IconThemeActivity.applyWindowInsets(v, insets);
            case 15:
                return MyComponentsActivity.applyWindowInsets(v, insets);
            case 16:
                return SearchActivity.onWindowInsetsApplied(v, insets);
            case 18:
                return SearchResultsActivity.onApplyInsets(v, insets);
            case 19:
                return TutorialActivity.onApplyWindowInsets(v, insets);
            case 20:
                return WallpaperLibraryActivity.onApplyWindowInsets(v, insets);
            default:
                return WallpaperPreviewActivity.applyWindowInsets(v, insets);
        }
    }

    @Override
    public final int countLength(Editable editable) {
        // Ignores kind, so every instance counts length with the same TextInputLayout helper.
        return TextInputLayout.szZ0s1Bs(editable);
    }

    @Override
    public final void onConfigureTab(TabLayout.Tab tab, int position) {
        // Only kind 17 selects SearchResultsActivity. Every other kind configures tabs through
        // WallpaperLibraryActivity. The position is forwarded unchanged.
        switch (kind) {
            case 17:
                SearchResultsActivity.configureTab(tab, position);
                return;
            default:
                WallpaperLibraryActivity.configureTab(tab, position);
        }
    }

    @Override
    public final CornerSize apply(CornerSize cornerSize) {
        // Also ignores kind, passing every corner size to the same MaskableFrameLayout helper.
        return MaskableFrameLayout.bB8111S1IB5(cornerSize);
    }
}
