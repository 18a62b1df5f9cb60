/*
 * Modal consent dialog shown over an Activity. showDialog builds and shows it, and initViews
 * inflates the layout and sends clicks on four text views to onClick. onClick then does one of two
 * things: it reports the choice to the optional ActionCallback and dismisses, or it opens a web
 * page in YCXWebViewActivity and leaves the dialog up. Back presses and outside touches do not
 * close it, so within this code only the accept and exit views dismiss it.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorlano.huantubiao.AppConfig;
import com.dorlano.huantubiao.R;
import com.dorlano.huantubiao.ui.activity.YCXWebViewActivity;

public class AgreementDialog extends Dialog implements View.OnClickListener{

    private TextView privacyText;
    private TextView userAgreementText;
    private TextView confirmButton;
    private TextView exitButton;
    private FrameLayout adContainer;

    private Activity activity;
    /**
     * May be null; onClick checks it before each call, so a null callback still lets the buttons
     * close the dialog.
     */
    private ActionCallback callback;
    public AgreementDialog(@NonNull Activity activity, ActionCallback callback) {
        super(activity);
        this.activity = activity;
        // The window background is made transparent so only the inflated layout's own drawing
        // shows around the content.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.callback = callback;
        // Runs last in the constructor, after activity and callback are stored, so listeners set
        // here see both fields filled.
        initViews(activity);
    }

    private void present() {
        show();
    }

    /**
     * Each call makes a new dialog, so calling it twice stacks two dialogs.
     */
    public static void showDialog(Activity activity, ActionCallback callback) {
        AgreementDialog dialog = new AgreementDialog(activity, callback);
        dialog.present();
    }

    private void initViews(Context context) {
        View layout = View.inflate(context, R.layout.dialog_agreement, null);
        setContentView(layout);
        // Both flags are off, so the dialog stays until onClick dismisses it.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        privacyText = layout.findViewById(R.id.dialogPrivacyText);
        // Field names and view ids differ: this field holds linkText, and confirmButton below
        // holds the view with id userAgreementText.
        userAgreementText = layout.findViewById(R.id.linkText);
        confirmButton = layout.findViewById(R.id.userAgreementText);
        // The exit button is the view with id cancelText, so onClick matches it under that id.
        exitButton = layout.findViewById(R.id.cancelText);
        adContainer = layout.findViewById(R.id.contentFrame);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.dialog_button_anim);
        // Only the confirm view is animated; the animation starts as soon as the views are built,
        // before show.
        confirmButton.startAnimation(anim);
        confirmButton.setOnClickListener(this);
        exitButton.setOnClickListener(this);
        privacyText.setOnClickListener(this);
        userAgreementText.setOnClickListener(this);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // onClick tells views apart by resource id, not by which field holds them.
        if (v.getId() == R.id.userAgreementText) {
            if (callback != null) {
                callback.onAccept();
            }
            dismiss();
        } else if (v.getId() == R.id.cancelText) {
            if (callback != null) {
                callback.onReject();
            }
            dismiss();
        } else if (v.getId() == R.id.dialogPrivacyText) {
            // Tapping dialogPrivacyText opens the user agreement URL with the user_agreement
            // title, and tapping linkText opens the privacy policy URL; in both cases the dialog
            // stays open.
            YCXWebViewActivity.Companion.start(getContext(), AppConfig.userAgreementUrl, getContext().getString(R.string.user_agreement));
        } else if (v.getId() == R.id.linkText) {
            YCXWebViewActivity.Companion.start(getContext(), AppConfig.privacyPolicyUrl, getContext().getString(R.string.privacy_policy));
        }
    }
}
