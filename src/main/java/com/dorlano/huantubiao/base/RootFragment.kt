package com.dorlano.huantubiao.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

/**
 * Base Fragment that inflates [layoutResId] in onCreateView
 * and hands the view to [setupView] for initialization.
 */
abstract class RootFragment(@LayoutRes private val layoutResId: Int) : Fragment() {

    /** Called after the fragment's view is inflated. */
    abstract fun setupView(view: View, savedInstanceState: Bundle?)

    /** Forwards a back press to the host activity. */
    open fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Throws ClassCastException when the host does not extend RootActivity.
     */
    fun getRootActivity(): RootActivity = requireActivity() as RootActivity

    fun finishHostActivity() {
        val activity = getRootActivity()
        // Skips finish when the host is already finishing or destroyed.
        if (!activity.isFinishing && !activity.isDestroyed) {
            activity.finish()
        }
    }

    /**
     * resultCode defaults to RESULT_OK but comes first, so callers passing only the intent must
     * name it.
     */
    fun setResultAndFinish(resultCode: Int = Activity.RESULT_OK, intent: Intent) {
        requireActivity().setResult(resultCode, intent)
        finishHostActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the view to the container.
        // setupView runs before the view is attached.
        val view = inflater.inflate(layoutResId, container, false)
        setupView(view, savedInstanceState)
        return view
    }
}
