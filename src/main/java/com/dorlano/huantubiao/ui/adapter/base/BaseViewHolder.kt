/*
 * Row holder whose getView looks up a child by id once and caches it in a SparseArray, so later
 * lookups for the same id skip findViewById. The text and image helpers all go through getView and
 * return the holder so calls can be chained. create inflates the layout with the parent as context
 * but does not attach it, which is what RecyclerView requires.
 */
package com.dorlano.huantubiao.ui.adapter.base

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

class BaseViewHolder(context: Context, itemView: View, viewGroup: ViewGroup) :
    RecyclerView.ViewHolder(itemView) {

    fun setTextRes(widgetId: Int, resId: Int): BaseViewHolder {
        getView<TextView>(widgetId).setText(resId)
        return this
    }

    fun setText(widgetId: Int, text: String): BaseViewHolder {
        getView<TextView>(widgetId).text = text
        return this
    }

    fun setImageRes(widgetId: Int, resId: Int): BaseViewHolder {
        getView<ImageView>(widgetId).setImageResource(resId)
        return this
    }

    fun setImageDrawable(widgetId: Int, drawable: Drawable): BaseViewHolder {
        getView<ImageView>(widgetId).setImageDrawable(drawable)
        return this
    }


    private val views = SparseArray<View>()

    companion object {
        fun create(
            context: Context,
            viewGroup: ViewGroup,
            @LayoutRes layoutId: Int
        ): BaseViewHolder {
            val view = LayoutInflater.from(context).inflate(layoutId, viewGroup, false)
            return BaseViewHolder(context, view, viewGroup)
        }

    }

    /**
     * The caller picks T and the cast is unchecked, so T must match the widget's real class or the
     * caller fails at use.
     */
    fun <T : View> getView(id: Int): T {
        val v = views.get(id)
        if (v != null) {
            return v as T
        }
        val findViewById = itemView.findViewById<View>(id)
        views.put(id, findViewById)
        // When the layout has no view with this id, null is cached, the lookup repeats on the next
        // call, and the !! throws NullPointerException.
        return findViewById!! as T
    }
}
