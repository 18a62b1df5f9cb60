/*
 * Shows a consent dialog for the privacy policy and the user agreement that the user cannot
 * cancel. The static show builds a PrivacyDialog; its constructor inflates the layout, binds four
 * clickable views and sends their clicks to onClick. Agree and disagree report to the optional
 * ActionCallback and then dismiss the dialog. The two document links open a web view activity and
 * leave the dialog showing underneath.
 */
package app.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorlano.huantubiao.AppConfig;
import com.dorlano.huantubiao.AppResources;
import com.dorlano.huantubiao.ui.activity.YCXWebViewActivity;

public class PrivacyDialog extends Dialog implements View.OnClickListener {

    private FrameLayout contentContainer;
    private TextView userAgreementView;
    private TextView privacyPolicyView;

    private TextView disagreeButton;
    private TextView agreeButton;

    /**
     * May be null. onClick checks it before each use, so agree and disagree still dismiss the
     * dialog without a callback.
     */
    private ActionCallback callback;

    private Activity ownerActivity;

    public PrivacyDialog(@NonNull Activity context, ActionCallback callback) {
        super(context);
        this.ownerActivity = context;
        // A fully transparent window background, so only the inflated layout draws.
        this.getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        // 点击事件回调
        this.callback = callback;

        // Runs after callback is assigned, because the listeners wired here call onClick, which
        // reads it.
        initViews(context);
    }

    private void showDialog(){
        show();
    }

    public static void show(Activity context, ActionCallback callback){
        PrivacyDialog dialog = new PrivacyDialog(context, callback);
        dialog.showDialog();
    }

    private void initViews(final Context context) {
        View contentView = View.inflate(context, AppResources.Layout.privacyDialog, null);
        setContentView(contentView);
        // Together with setCancelable(false), neither a back press nor an outside tap closes the
        // dialog. The only ways out are agree and disagree.
        setCanceledOnTouchOutside(false);
        setCancelable(false);

        userAgreementView = contentView.findViewById(AppResources.Id.userAgreement);
        privacyPolicyView = contentView.findViewById(AppResources.Id.privacyPolicy);
        disagreeButton = contentView.findViewById(AppResources.Id.disagree);
        agreeButton = contentView.findViewById(AppResources.Id.agree);
        contentContainer = contentView.findViewById(AppResources.Id.contentContainer);

        Animation animation = AnimationUtils.loadAnimation(context, AppResources.Anim.slideIn);
        // Only the disagree button plays the slide-in animation.
        disagreeButton.startAnimation(animation);

        disagreeButton.setOnClickListener(this);
        agreeButton.setOnClickListener(this);
        userAgreementView.setOnClickListener(this);
        privacyPolicyView.setOnClickListener(this);
    }

    @Override
    @SuppressLint("NonConstantResourceId")
    public void onClick(View v) {
        // Views are told apart by resource ID. The two link branches do not dismiss, so the dialog
        // is still there when the user comes back from reading.
        if (v.getId() == AppResources.Id.disagree) {
            if (callback != null) {
                callback.onReject();
            }
            dismiss();
        } else if (v.getId() == AppResources.Id.agree) {
            if (callback != null) {
                callback.onAccept();
            }
            dismiss();
        } else if (v.getId() == AppResources.Id.userAgreement) {
            // 显示用户协议
            YCXWebViewActivity.Companion.start(getContext(), AppConfig.USER_AGREEMENT_URL, getContext().getString(AppResources.StringIds.userAgreementTitle));
        } else if (v.getId() == AppResources.Id.privacyPolicy) {
            // 显示隐私政策
            YCXWebViewActivity.Companion.start(getContext(), AppConfig.PRIVACY_POLICY_URL, getContext().getString(AppResources.StringIds.privacyPolicyTitle));
        }
    }
}
