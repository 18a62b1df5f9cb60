/*
 * Drives PermissionRationaleInterceptor.launchPermissionRequest for CAMERA on a Robolectric
 * activity. The system answer is faked as an activity result, and each callback is recorded as a
 * string in events for comparison.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.provider.Settings
import com.hjq.permissions.OnPermissionCallback
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PermissionRationaleInterceptorTest {

    /**
     * setup brings the activity to the resumed state, so a permission request can start from it.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val events = mutableListOf<String>()
    private val callback = object : OnPermissionCallback {
        override fun onGranted(permissions: List<String>, all: Boolean) {
            // Each string carries both the list and the flag, so one equality check covers both.
            events += "granted $permissions $all"
        }

        override fun onDenied(permissions: List<String>, never: Boolean) {
            events += "denied $permissions $never"
        }
    }

    /** Answers the system permission dialog the fragment opened. */
    private fun answerSystemDialog(result: Int) {
        // Runs pending main-looper work, so the request activity has started before it is fetched.
        ShadowLooper.idleMainLooper()
        val request = shadowOf(activity).nextStartedActivityForResult
        // receiveResult returns the answer as that request's result. The two extras pair each
        // permission name with its grant result.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", arrayOf(Manifest.permission.CAMERA))
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", intArrayOf(result)))
    }

    @Test
    fun grantedInTheSystemDialogReachesTheCaller() {
        PermissionRationaleInterceptor("tip").launchPermissionRequest(activity, listOf(Manifest.permission.CAMERA), callback)
        answerSystemDialog(PackageManager.PERMISSION_GRANTED)

        // all is true because the only permission asked for was granted.
        assertEquals(listOf("granted [${Manifest.permission.CAMERA}] true"), events)
    }

    @Test
    fun permanentDenialOffersSettingsAndReportsGrantOnReturn() {
        PermissionRationaleInterceptor("tip").launchPermissionRequest(activity, listOf(Manifest.permission.CAMERA), callback)
        answerSystemDialog(PackageManager.PERMISSION_DENIED)

        // No rationale is offered any more, so the denial counts as "never" and settings are offered.
        assertEquals(listOf("denied [${Manifest.permission.CAMERA}] true"), events)
        // The latest AlertDialog is the offer to open settings. Its message must name the camera
        // as 相机.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertTrue(shadowOf(dialog).message.toString().contains("相机"))

        // The positive button must start the app details settings screen for a result.
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        val settings = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.intent.action)

        // The permission is granted before the result comes back. The grant is then reported even
        // though the result code is RESULT_CANCELED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA)
        shadowOf(activity).receiveResult(settings.intent, Activity.RESULT_CANCELED, null)
        // last() is used because the earlier denial stays in the list.
        assertEquals("granted [${Manifest.permission.CAMERA}] true", events.last())
    }
}
