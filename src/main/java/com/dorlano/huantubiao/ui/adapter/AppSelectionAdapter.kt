/*
 * Lists installed apps for the user to pick from. Each row shows an app's name and icon, and a
 * click hands that LocalAppInfo back through onItemClick. The list is replaced as a whole through
 * submitList, which refreshes every row.
 */
package com.dorlano.huantubiao.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dorlano.huantubiao.bean.LocalAppInfo
import com.dorlano.huantubiao.R

class AppSelectionAdapter(
    private val onItemClick: (LocalAppInfo) -> Unit
) : RecyclerView.Adapter<AppSelectionAdapter.AppViewHolder>() {
    /**
     * The adapter owns this copy. submitList copies the caller's elements into it, so later
     * changes to the caller's list do not reach the adapter.
     */
    private val items = mutableListOf<LocalAppInfo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_app_selection, parent, false)
        return AppViewHolder(view)
    }

    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val item = items[position]
        holder.name.text = item.appName
        // The icon comes from the drawable's constant state and is mutated, so each row gets its
        // own instance and changes to one ImageView's drawable leave the shared icon in
        // LocalAppInfo alone. When there is no constant state, the original drawable is used.
        holder.icon.setImageDrawable(item.iconDrawable.constantState?.newDrawable()?.mutate() ?: item.iconDrawable)
        // The lambda captures the item bound at this moment, so a click reports the app the row
        // currently shows.
        holder.itemView.setOnClickListener { onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    fun submitList(data: List<LocalAppInfo>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    inner class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.ivIcon)
        val name: TextView = view.findViewById(R.id.tvName)
    }
}
