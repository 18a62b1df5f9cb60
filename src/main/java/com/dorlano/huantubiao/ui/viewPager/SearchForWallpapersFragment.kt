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
import com.dorlano.huantubiao.databinding.FragmentSearchForWallpapersBinding
import com.dorlano.huantubiao.databinding.ItemWallpaperBinding
import com.dorlano.huantubiao.event.WallpaperBean
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity

/**
 * The "壁纸" page of SearchResultsActivity: the static wallpapers found for the keyword. The
 * activity (a WallpaperSource) delivers them through loadRecommended and stops through
 * loadFeatured.
 */
class SearchForWallpapersFragment : Fragment() {

    private var binding: FragmentSearchForWallpapersBinding? = null
    private val adapter = SearchWallpaperAdapter()

    // One instance, so the same listener that was added is removed again.
    private val listener: (List<WallpaperBean>) -> Unit = { showResults(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentSearchForWallpapersBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
        binding!!.recyclerView.adapter = adapter
        (requireActivity() as WallpaperSource).loadRecommended(listener)
    }

    override fun onDestroyView() {
        (requireActivity() as WallpaperSource).loadFeatured(listener)
        binding!!.recyclerView.adapter = null
        binding = null
        super.onDestroyView()
    }

    private fun showResults(items: List<WallpaperBean>) {
        val binding = binding ?: return
        adapter.submit(items)
        binding.statusText.isVisible = items.isEmpty()
    }

    private fun openPreview(wallpaper: WallpaperBean) {
        startActivity(Intent(requireContext(), WallpaperPreviewActivity::class.java).apply {
            putExtra(WallpaperPreviewActivity.EXTRA_IMAGE_URL, wallpaper.imgUrl)
            putExtra(WallpaperPreviewActivity.EXTRA_VIDEO_URL, wallpaper.videoUrl.orEmpty())
            putExtra(WallpaperPreviewActivity.EXTRA_TITLE, wallpaper.title)
            putExtra(WallpaperPreviewActivity.EXTRA_CATEGORY, wallpaper.category)
            putExtra(WallpaperPreviewActivity.EXTRA_WALLPAPER_TYPE, WALLPAPER_TYPE)
        })
    }

    inner class SearchWallpaperAdapter : RecyclerView.Adapter<SearchWallpaperAdapter.ViewHolder>() {
        private val items = mutableListOf<WallpaperBean>()

        fun submit(newItems: List<WallpaperBean>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val wallpaper = items[position]
            Glide.with(holder.binding.wallpaperImage)
                .load(wallpaper.imgUrl)
                .placeholder(ColorDrawable(Color.parseColor("#F3F3F3")))
                .error(ColorDrawable(Color.parseColor("#F3F3F3")))
                .centerCrop()
                .into(holder.binding.wallpaperImage)
            holder.itemView.setOnClickListener { openPreview(wallpaper) }
        }

        override fun getItemCount(): Int = items.size

        inner class ViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        // The page shows the results SearchResultsActivity requested with type 1 (static).
        private const val WALLPAPER_TYPE = 1
    }
}
