/*
 * A title-less dialog that back and outside taps cannot close. "Open settings" dismisses it and
 * opens the XXPermissions permission screen for fine location. "Cancel" dismisses it and shows a
 * toast saying the feature is unavailable without the permission.
 */
package app.util

import android.Manifest
import android.app.Dialog
import android.content.Context
import android.view.Window
import android.widget.TextView
import android.widget.Toast
import com.dorlano.huantubiao.AppResources
import com.hjq.permissions.XXPermissions

class LocationPermissionDialog(myContext: Context) : Dialog(myContext) {
    init {

        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(AppResources.Layout.dialog_location_permission)
        setCancelable(false)
        findViewById<TextView>(AppResources.Id.tv_open_settings).setOnClickListener {
            dismiss()
            XXPermissions.startPermissionActivity(
                myContext,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
        }
        findViewById<TextView>(AppResources.Id.tv_cancel).setOnClickListener {
            dismiss()
            Toast.makeText(myContext, "未开启权限，相关功能暂时无法使用", Toast.LENGTH_SHORT)
                .show()
        }
    }
}
