package com.dorlano.huantubiao.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity

import com.dorlano.huantubiao.R

/**
 * Root DialogFragment with common capabilities:
 *   - Theme-aware dialog creation
 *   - Dismiss listener
 *   - Safe show/dismiss with duplicate-show prevention
 *
 * Subclasses must override [getDialogContentLayoutId] (return @LayoutRes)
 * and implement [onDialogCreated] for constraint/UI initialization.
 */
abstract class RootDialog : DialogFragment() {

    private var dismissListener: Runnable? = null
    /**
     * Set when a show is requested, before the fragment is added, and cleared in onDismiss.
     * Repeated showDialog calls are ignored meanwhile.
     */
    private var isShowed = false

    /** Content layout resource ID. Override to provide your dialog layout. */
    @LayoutRes
    abstract fun getDialogContentLayoutId(): Int

    /** Override to set dialog height (WRAP_CONTENT by default). */
    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Determines the dialog gravity position. Override e.g. Gravity.CENTER / Gravity.BOTTOM. */
    abstract fun getGravity(): Int

    /** Called after dialog content view is ready - use for UI initialization. */
    abstract fun onDialogContentReady(rootView: View)

    /** Called when dialog is created - initialize views, constraints here. */
    abstract fun onDialogCreated(dialog: Dialog)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val themeId = getThemeResId()
        // The theme is applied at construction, so layout and window attributes are set before
        // onDialogCreated runs.
        val dialog = Dialog(requireContext(), themeId)
        dialog.setContentView(getDialogContentLayoutId())
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)
        val window = dialog.window
        if (window != null) {
            val params = window.attributes
            // Width always fills the window; subclasses choose only the height and gravity.
            params.width = ViewGroup.LayoutParams.MATCH_PARENT
            params.height = getDialogHeight()
            params.gravity = getGravity()
            window.attributes = params
        }
        onDialogCreated(dialog)
        return dialog
    }

    open fun getThemeResId(): Int = R.style.DialogTheme

    override fun onStart() {
        super.onStart()
        val dialog = getDialog() ?: return
        val window = dialog.window ?: return
        val contentView = window.decorView.findViewById<ViewGroup>(android.R.id.content)
        // The layout root is the content frame's first child. onStart runs on every start, so
        // onDialogContentReady can be called more than once.
        val rootView = contentView.getChildAt(0)
        onDialogContentReady(rootView)
    }

    fun showDialog(activity: FragmentActivity) {
        if (isShowed) return
        isShowed = true
        val fm = activity.supportFragmentManager
        // The tag is the class name, so every instance of one subclass shares it.
        val tag = javaClass.canonicalName
        try {
            show(fm, tag)
        } catch (e: Exception) {
            // Silently ignore failures to show
            isShowed = false
        }
    }

    override fun dismiss() {
        try {
            // Routed through dismissAllowingStateLoss so dismiss works after state is saved.
            // Failures are printed, not thrown.
            super.dismissAllowingStateLoss()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun dismissWithListener(listener: Runnable) {
        this.dismissListener = listener
        // Replaces any listener set earlier.
        dismissAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        isShowed = false
        // Runs on every dismissal, including back press and touch outside. The listener is kept
        // for later dismissals.
        dismissListener?.run()
    }

    fun setDismissListener(onDismissListener: Runnable?): RootDialog {
        this.dismissListener = onDismissListener
        return this
    }

    fun isDialogShowing(): Boolean {
        // isShowed covers the gap between show() and the dialog becoming visible.
        if (isShowed) return true
        val dialog = getDialog()
        return dialog != null && dialog.isShowing
    }
}
