/*
 * Shows each CustomerResult of the given list as one item_customer_center row: its kind, its
 * status, its content and its submit time to the minute.
 */
package com.zalsalin.customer.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalsalin.customer.R
import com.zalsalin.customer.bean.CustomerResult
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The user's past submissions on the records page: kind (issuesId 20 = ad complaint, 21 = product
 * feedback), status (0 = not answered yet), description and submit time.
 */
class ItemCustomerCenterAdapter(
    private val context: Context,
    private val data: MutableList<CustomerResult>
) : RecyclerView.Adapter<ItemCustomerCenterAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val type: TextView = view.findViewById(R.id.itemType)
        val status: TextView = view.findViewById(R.id.itemStatus)
        val content: TextView = view.findViewById(R.id.itemContent)
        val time: TextView = view.findViewById(R.id.itemTime)
    }

    /**
     * One formatter per adapter. createTime is read as epoch milliseconds and shown in the
     * device's time zone, so 0 shows the epoch start in local time.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
        Holder(LayoutInflater.from(context).inflate(R.layout.item_customer_center, parent, false))

    override fun getItemCount(): Int = data.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = data[position]
        // Only issuesId 20 gets the first label; 21 and any other id, 0 included, get the second.
        holder.type.text = if (item.issuesId == 20L) "广告投诉" else "产品反馈"
        // Only status 0 shows the first label; any other value shows the second.
        holder.status.text = if (item.status == 0) "处理中" else "已处理"
        holder.content.text = item.content
        holder.time.text = timeFormat.format(Date(item.createTime))
    }
}
