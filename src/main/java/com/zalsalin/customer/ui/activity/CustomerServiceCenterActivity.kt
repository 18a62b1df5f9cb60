/*
 * Shows customer-service feedback entries fetched over HTTP in a vertical list. onCreate sets up
 * the layout, then getData requests the list through GetHttpDataUtil. The success callback moves
 * to the UI thread and hands the result to showFeedbackList, which filters it and switches between
 * the list with its tips and the empty view. Callers open the screen through show.
 */
package com.zalsalin.customer.ui.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.ktx.statusBarHeight
import com.zalsalin.customer.adapter.ItemCustomerCenterAdapter
import com.zalsalin.customer.bean.CustomerResult
import com.zalsalin.customer.databinding.ActivityCustomerServiceCenterBinding
import com.zalsalin.customer.utils.GetHttpDataUtil
import com.zalsalin.jdvda.utils.IntentUtil

class CustomerServiceCenterActivity : AppCompatActivity() {
    lateinit var binding:ActivityCustomerServiceCenterBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCustomerServiceCenterBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ImmersionBar.with(this).transparentStatusBar().init()
        // Pads the top view by the status bar height because the bar is transparent and content is
        // drawn under it.
        binding.rest.setPadding(0, statusBarHeight, 0, 0)
        binding.toolbarBack.setOnClickListener { finish() }
        getData()
    }

    private fun getData() {
        GetHttpDataUtil.problemFeedbackList(object :GetHttpDataUtil.OnSuccessAndFaultListener{
            override fun onSuccess(t: Any) {
                // The callback is not assumed to run on the main thread, so view work is posted to
                // it; the activity is passed explicitly because this here is the listener.
                runOnUiThread { showFeedbackList(t, this@CustomerServiceCenterActivity) }
            }

            override fun onFault() {

            }

        })
    }

    // Shows only the entries with issue id 20 or 21, or the empty view when there are none
    private fun showFeedbackList( t: Any, activity: CustomerServiceCenterActivity) {
        val data: List<CustomerResult> = (t as ArrayList<CustomerResult>).toMutableList()
        // Example: ids 20, 5, 21 leave two entries. The result is never null, so the check below
        // only tests for empty.
        var data2: MutableList<CustomerResult>? = data.filter { it.issuesId == 20L|| it.issuesId == 21L }.toMutableList()
        if (data2.isNullOrEmpty()) {
            activity.binding.recyclerView.visibility = View.GONE
            activity.binding.noData.visibility = View.VISIBLE
            activity.binding.tips.visibility = View.GONE
            return
        } else {
            activity.binding.tips.visibility = View.VISIBLE
            activity.binding.recyclerView.visibility = View.VISIBLE
            activity.binding.noData.visibility = View.GONE
            activity.binding.recyclerView.adapter = ItemCustomerCenterAdapter(activity, data2)
            activity.binding.recyclerView.layoutManager = LinearLayoutManager(
                activity,
                LinearLayoutManager.VERTICAL,
                false
            )
        }
    }

    companion object {
         fun show(context: Context?) {
            IntentUtil.redirect(context, CustomerServiceCenterActivity::class.java, false, null)
        }
    }
}
