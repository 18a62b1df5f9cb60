/*
 * Generic RecyclerView adapter that inflates one layout for every row, passes each item to the
 * subclass's bindItem, and reports row clicks through an ItemUpdateCallback. onBindViewHolder
 * stores the row position in the view's tag and registers the adapter itself as the click
 * listener, and onClick reads that tag back to index the current list. setList swaps the data
 * without notifying the view, while refreshList swaps it and calls notifyDataSetChanged.
 */
package com.dorlano.huantubiao.ui.adapter.base

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import app.util.ItemUpdateCallback

abstract class BaseAdapter<T>(
    val context: Context,
    @LayoutRes val layoutId: Int,
    list: List<T>
) : RecyclerView.Adapter<BaseViewHolder>(), View.OnClickListener {
    private var list: List<T>
    private var listener: ItemUpdateCallback<T>? = null

    init {
        this.list = list
    }


    fun setOnItemClickListener(listener: ItemUpdateCallback<T>) {
        this.listener = listener
    }

    fun setList(list: List<T>) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return BaseViewHolder.create(context, parent, layoutId)
    }

    override fun getItemCount(): Int {
        return list.size
    }

    fun getList(): List<T> {
        return list
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // The item position is kept in the tag so onClick can look up the data
        holder.itemView.tag = position
        holder.itemView.setOnClickListener(this)
        bindItem(holder, list[position])
    }

    override fun onClick(view: View) {
        val pos = view.tag as Int
        // If no listener has been set, the click is ignored.
        listener?.onItemUpdated(pos, list[pos])
    }

    abstract fun bindItem(holder: BaseViewHolder, data: T)


    fun refreshList(list: List<T>) {
        this.list = list
        notifyDataSetChanged()
    }


}
