package com.dorlano.huantubiao.ui.viewPager

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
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
 * loadFeatured. SearchIconsFragment is the same page for the live results.
 */
open class SearchForWallpapersFragment(
    private val columns: Int = 3,
    // The type SearchResultsActivity requested this page's results with: 1 static, 2 live.
    private val wallpaperType: Int = 1,
    private val startLoading: WallpaperSource.((List<WallpaperBean>) -> Unit) -> Unit = WallpaperSource::loadRecommended,
    private val stopLoading: WallpaperSource.((List<WallpaperBean>) -> Unit) -> Unit = WallpaperSource::loadFeatured
) : Fragment() {

    protected var recyclerView: RecyclerView? = null
    protected var statusText: TextView? = null
    private val adapter = SearchWallpaperAdapter()

    // One instance, so the same listener that was added is removed again.
    private val listener: (List<WallpaperBean>) -> Unit = { showResults(it) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchForWallpapersBinding.inflate(inflater, container, false)
        recyclerView = binding.recyclerView
        statusText = binding.statusText
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerView!!.layoutManager = GridLayoutManager(requireContext(), columns)
        recyclerView!!.adapter = adapter
        (requireActivity() as WallpaperSource).startLoading(listener)
    }

    override fun onDestroyView() {
        (requireActivity() as WallpaperSource).stopLoading(listener)
        recyclerView!!.adapter = null
        recyclerView = null
        statusText = null
        super.onDestroyView()
    }

    private fun showResults(items: List<WallpaperBean>) {
        val statusText = statusText ?: return
        adapter.submit(items)
        statusText.isVisible = items.isEmpty()
    }

    private fun openPreview(wallpaper: WallpaperBean) {
        startActivity(Intent(requireContext(), WallpaperPreviewActivity::class.java).apply {
            putExtra(WallpaperPreviewActivity.EXTRA_IMAGE_URL, wallpaper.imgUrl)
            putExtra(WallpaperPreviewActivity.EXTRA_VIDEO_URL, wallpaper.videoUrl.orEmpty())
            putExtra(WallpaperPreviewActivity.EXTRA_TITLE, wallpaper.title)
            putExtra(WallpaperPreviewActivity.EXTRA_CATEGORY, wallpaper.category)
            putExtra(WallpaperPreviewActivity.EXTRA_WALLPAPER_TYPE, wallpaperType)
        })
    }

    /** One result cell: its image and, where the cell shows one, its title. */
    protected open fun createViewHolder(parent: ViewGroup): ViewHolder {
        val binding = ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding.root, binding.wallpaperImage, null)
    }

    class ViewHolder(root: View, val image: ImageView, val label: TextView?) : RecyclerView.ViewHolder(root)

    inner class SearchWallpaperAdapter : RecyclerView.Adapter<ViewHolder>() {
        private val items = mutableListOf<WallpaperBean>()

        fun submit(newItems: List<WallpaperBean>) {
            items.clear()
            items.addAll(newItems)
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = createViewHolder(parent)

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val wallpaper = items[position]
            Glide.with(holder.image)
                .load(wallpaper.imgUrl)
                .placeholder(ColorDrawable(Color.parseColor("#F3F3F3")))
                .error(ColorDrawable(Color.parseColor("#F3F3F3")))
                .centerCrop()
                .into(holder.image)
            holder.label?.text = wallpaper.title
            holder.itemView.setOnClickListener { openPreview(wallpaper) }
        }

        override fun getItemCount(): Int = items.size
    }
}
