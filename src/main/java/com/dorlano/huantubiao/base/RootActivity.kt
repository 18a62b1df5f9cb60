/*
 * Routes activity results to callbacks registered per request code, and lets registered long-click
 * listeners consume back presses first. startActivityWithCallback registers the callback before
 * starting the activity. onActivityResult passes only RESULT_OK results on, then drops that code's
 * callbacks either way.
 */
package com.dorlano.huantubiao.base

import android.app.Activity
import android.content.Intent
import android.util.Pair
import android.view.View
import android.webkit.ValueCallback

import androidx.appcompat.app.AppCompatActivity

/**
 * Root Activity with common capabilities:
 *   - Back press interception through registered handlers
 *   - Activity result callbacks
 *   - Safe back press handling
 */
abstract class RootActivity : AppCompatActivity() {

    private val resultCallbacks = HashMap<Int, ArrayList<ValueCallback<Pair<Int, Intent?>>>>()
    private val longClickListeners = ArrayList<View.OnLongClickListener>()

    fun addLongClickListener(handler: View.OnLongClickListener) {
        // Registering the same listener again is ignored, so it runs once per back press.
        if (longClickListeners.contains(handler)) return
        longClickListeners.add(handler)
    }

    fun removeLongClickListener(handler: View.OnLongClickListener) {
        longClickListeners.remove(handler)
    }

    @Synchronized
    open fun addResultCallback(requestCode: Int, callback: ValueCallback<Pair<Int, Intent?>>) {
        var list = resultCallbacks[requestCode]
        if (list == null) {
            list = ArrayList()
            resultCallbacks[requestCode] = list
        }
        // A duplicate callback for one request code is ignored.
        if (!list.contains(callback)) {
            list.add(callback)
        }
    }

    open fun startActivityWithCallback(
        intent: Intent,
        requestCode: Int,
        callback: ValueCallback<Pair<Int, Intent?>>
    ) {
        addResultCallback(requestCode, callback)
        startActivityForResult(intent, requestCode)
    }

    @Deprecated("Deprecated in Java")
    public override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (Activity.RESULT_OK == resultCode) {
            val result = Pair(requestCode, data)
            resultCallbacks[requestCode]?.forEach { it.onReceiveValue(result) }
        }
        // For example, request code 7 finishing with RESULT_CANCELED calls nothing, yet its list
        // is still removed.
        resultCallbacks.remove(requestCode)
    }

    override fun onBackPressed() {
        // The first listener returning true consumes the press and skips super; each listener
        // receives the decor view.
        longClickListeners.forEach { listener ->
            if (listener.onLongClick(window.decorView)) return
        }
        // Exceptions from the default back handling are printed, not rethrown.
        try {
            super.onBackPressed()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
