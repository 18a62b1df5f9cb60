package com.dorlano.huantubiao.ui.viewPager

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.WallpaperSource
import com.bumptech.glide.Glide
import com.dorlano.huantubiao.databinding.FragmentSearchIconsBinding
import com.dorlano.huantubiao.databinding.ItemSearchIconBinding
import com.dorlano.huantubiao.event.WallpaperBean
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity

/**
 * The "动态" page of SearchResultsActivity: the type 2 results found for the keyword. The activity
 * (a WallpaperSource) delivers them through loadNew and stops through loadHot.
 */
class SearchIconsFragment : Fragment() {

    private var binding: FragmentSearchIconsBinding? = null
    private val adapter = SearchIconAdapter()

    // One instance, so the same listener that was added is removed again.
    private val listener: (List<WallpaperBean>) -> Unit = { showResults(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchIconsBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 4)
        binding!!.recyclerView.adapter = adapter
        (requireActivity() as WallpaperSource).loadNew(listener)
    }

    override fun onDestroyView() {
        (requireActivity() as WallpaperSource).loadHot(listener)
        binding!!.recyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun showResults(items: List<WallpaperBean>) {
        val binding = binding ?: return
        adapter.submit(items)
        binding.statusText.isVisible = items.isEmpty()
    }

    private fun openPreview(item: WallpaperBean) {
        startActivity(Intent(requireContext(), WallpaperPreviewActivity::class.java).apply {
            putExtra(WallpaperPreviewActivity.EXTRA_IMAGE_URL, item.imgUrl)
            putExtra(WallpaperPreviewActivity.EXTRA_VIDEO_URL, item.videoUrl.orEmpty())
            putExtra(WallpaperPreviewActivity.EXTRA_TITLE, item.title)
            putExtra(WallpaperPreviewActivity.EXTRA_CATEGORY, item.category)
            putExtra(WallpaperPreviewActivity.EXTRA_WALLPAPER_TYPE, ICON_TYPE)
        })
    }

    inner class SearchIconAdapter : RecyclerView.Adapter<SearchIconAdapter.ViewHolder>() {
        private val items = mutableListOf<WallpaperBean>()

        fun submit(newItems: List<WallpaperBean>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemSearchIconBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            Glide.with(holder.binding.icon)
                .load(item.imgUrl)
                .placeholder(ColorDrawable(Color.parseColor("#F3F3F3")))
                .error(ColorDrawable(Color.parseColor("#F3F3F3")))
                .centerCrop()
                .into(holder.binding.icon)
            holder.binding.label.text = item.title
            holder.itemView.setOnClickListener { openPreview(item) }
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(val binding: ItemSearchIconBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        // SearchResultsActivity requests this page with type 2 (live).
        private const val ICON_TYPE = 2
    }
}
