/*
 * Modal dialog that shows a panel, a title and a close image, and places an ad into its container
 * while the views are built. showDialog creates it and shows it once. Each of the three views
 * reports to the optional ActionCallback and then dismisses. Back presses and outside touches are
 * disabled, so only those views close it.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.dorlano.huantubiao.R;
import com.zalsalin.jdvda.helper.DJAdsUtils;

/**
 * @Description : vip弹窗
 */
public class VipDialog extends Dialog implements View.OnClickListener{

    private LinearLayout panel;
    private FrameLayout adContainer;
    private ImageView closeImage;
    private TextView actionText;

    private Activity activity;
    private ActionCallback callback;
    public VipDialog(@NonNull Activity activity, ActionCallback callback) {
        super(activity);
        // activity must be assigned before initViews runs, because initViews passes it to
        // DJAdsUtils.showSimple1.
        this.activity = activity;
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        this.callback = callback;
        initViews(activity);
    }

    private void present() {
        show();
    }

    public static void showDialog(Activity activity, ActionCallback callback) {
        VipDialog dialog = new VipDialog(activity, callback);
        // The dialog was just created, so isShowing is false here and present always runs.
        if (!dialog.isShowing()) {
            dialog.present();
        }
    }

    private void initViews(Context context) {
        View layout = View.inflate(context, R.layout.dialog_vip, null);
        setContentView(layout);
        setCanceledOnTouchOutside(false);
        // With cancelling off, back presses and outside taps do nothing, and only onClick
        // dismisses.
        setCancelable(false);

        panel = layout.findViewById(R.id.vip_button_layout);
        closeImage = layout.findViewById(R.id.vip_close_image);
        actionText = layout.findViewById(R.id.vip_title_text);

        adContainer = layout.findViewById(R.id.vip_container);

        Animation anim = AnimationUtils.loadAnimation(context, R.anim.dialog_button_anim);
        // The button animation starts while the views are built, before the dialog is shown.
        panel.startAnimation(anim);
        panel.setOnClickListener(this);
        actionText.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        // Passes the activity, a label string and adContainer, so the ad is requested every time a
        // VipDialog is built.
        DJAdsUtils.showSimple1(activity, "VIP弹窗", adContainer);
    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View v) {
        // The panel reports onReject, while both the title text and the close image report
        // onAccept; every branch then dismisses. A click on any other view is ignored.
        if (v.getId() == R.id.vip_button_layout) {
            if (callback != null) {
                callback.onReject();
            }
            dismiss();
        } else if (v.getId() == R.id.vip_title_text) {
            if (callback != null) {
                callback.onAccept();
            }
            dismiss();
        } else if (v.getId() == R.id.vip_close_image) {
            if (callback != null) {
                callback.onAccept();
            }
            dismiss();
        }
    }
}
