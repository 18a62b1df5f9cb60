/*
 * Shows centred toasts built from a custom layout that holds an icon and a message. The three
 * public entry points all pass the same default icon and background to showToast and differ only
 * in name. Each one takes a duration that defaults to short.
 */
package app.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import com.dorlano.huantubiao.AppResources

object ToastHelper {
    fun showShort(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        showToast(
            context,
            message,
            AppResources.Drawable.defaultIcon,
            AppResources.Drawable.defaultBackground,
            duration
        )
    }

    fun showLong(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        showToast(
            context,
            message,
            AppResources.Drawable.defaultIcon,
            AppResources.Drawable.defaultBackground,
            duration
        )
    }

    fun showMessage(context: Context, message: String, duration: Int = Toast.LENGTH_SHORT) {
        showToast(
            context,
            message,
            AppResources.Drawable.defaultIcon,
            AppResources.Drawable.defaultBackground,
            duration
        )
    }

    /**
     * Builds a fresh Toast on each call and applies the icon and background resource IDs to the
     * iconImage view.
     */
    private fun showToast(
        context: Context,
        message: String,
        iconResId: Int,
        circleBgResId: Int,
        duration: Int
    ) {
        val toast = Toast(context)
        toast.setGravity(Gravity.CENTER, 0, 0)
        toast.duration = duration

        // The layout is inflated with no parent, so its root layout attributes are not resolved
        // against a container.
        val view = LayoutInflater.from(context).inflate(AppResources.Layout.custom_toast, null)

        val icon: ImageView = view.findViewById(AppResources.Id.iconImage)
        icon.setImageResource(iconResId)
        icon.setBackgroundResource(circleBgResId)

        val text: TextView = view.findViewById(AppResources.Id.toastMessage)
        text.text = message

        // The view has to be attached before show is called for the custom layout to appear.
        toast.view = view
        toast.show()
    }
}
