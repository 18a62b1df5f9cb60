package com.dorlano.huantubiao.ui.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.util.AppLogger
import com.bumptech.glide.Glide
import com.dorlano.huantubiao.databinding.FragmentWallpaperBinding
import com.dorlano.huantubiao.databinding.ItemWallpaperBinding
import com.dorlano.huantubiao.event.WallpaperBean
import com.dorlano.huantubiao.ui.activity.SearchActivity
import com.dorlano.huantubiao.ui.activity.WallpaperPreviewActivity
import com.dorlano.huantubiao.utils.GetHttpDataUtil
import com.zalsalin.jdvda.helper.DJAdsUtils

class WallpaperFragment : Fragment() {

    enum class WallpaperType(val typeId: Int) {
        STATIC(1),
        LIVE(2);

        val categories: List<String>
            get() = if (this == STATIC) staticCategories else LIVE_CATEGORIES
    }

    private var binding: FragmentWallpaperBinding? = null

    private val adapter = WallpaperAdapter()
    
    private var wallpaperType = WallpaperType.STATIC
    
    private var selectedCategory: String = staticCategories.first()
    
    private var requestSeq = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentWallpaperBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The adapter is a fragment property and outlives the view, so it is detached here before
        // the binding is dropped.
        binding!!.recyclerView.adapter = null
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.recyclerView.run {
            layoutManager = GridLayoutManager(requireContext(), 3)
            // With no item animator, diff updates apply instantly; the only motion is the slide in
            // animateViews.
            itemAnimator = null
            adapter = this@WallpaperFragment.adapter
        }
        binding!!.emptyText.setOnClickListener { onStaticTabSelected() }
        binding!!.titleText.setOnClickListener { onLiveTabSelected() }
        binding!!.footerLayout.setOnClickListener { launchSearch() }
        // The first load runs without animation. Later type and category changes animate.
        switchType(WallpaperType.STATIC, false)
    }

    private fun updateTabStyles() {
        val isLive = wallpaperType == WallpaperType.LIVE
        styleTypeTab(binding!!.emptyText, binding!!.dividerView, isLive.not())
        styleTypeTab(binding!!.titleText, binding!!.headerView, isLive)
    }

    private fun rebuildCategoryTabs(animate: Boolean) {
        binding!!.toolbarLayout.removeAllViews()
        wallpaperType.categories.forEachIndexed { index, category ->
            val textView = TextView(requireContext()).apply {
                text = category
                setPadding(0, dpToPx(4), 0, dpToPx(4))
                setOnClickListener { onCategorySelected(category) }
            }
            styleCategoryTab(textView, category == selectedCategory)
            val layoutParams = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            ).apply {
                // The margin goes only between tabs, so the first tab sits flush with the row
                // start.
                if (index > 0) {
                    marginStart = dpToPx(20)
                }
            }
            binding!!.toolbarLayout.addView(textView, layoutParams)
        }
        if (animate) animateViews(binding!!.toolbarLayout)
    }

    private fun styleCategoryTab(textView: TextView, selected: Boolean) {
        textView.setTextColor(Color.parseColor(if (selected) "#222222" else "#666666"))
        textView.textSize = if (selected) 16f else 14f
        textView.setTypeface(Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL))
    }

    private fun styleTypeTab(textView: TextView, indicator: View, selected: Boolean) {
        textView.setTextColor(Color.parseColor(if (selected) "#222222" else "#999999"))
        textView.textSize = if (selected) 20f else 16f
        textView.setTypeface(Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL))
        indicator.isVisible = selected
    }

    private fun onStaticTabSelected() {
        if (wallpaperType != WallpaperType.STATIC) {
            switchType(WallpaperType.STATIC, true)
        }
        // The interstitial call runs on every tap, including a tap on the tab that is already
        // selected.
        DJAdsUtils.showInterstitial1(requireActivity(), "壁纸tab-壁纸")
    }

    private fun onLiveTabSelected() {
        if (wallpaperType != WallpaperType.LIVE) {
            switchType(WallpaperType.LIVE, true)
        }
        DJAdsUtils.showInterstitial1(requireActivity(), "壁纸tab-动态壁纸")
    }

    private fun switchType(type: WallpaperType, animate: Boolean) {
        wallpaperType = type
        // A type switch always resets to the first category of the new type. wallpaperType must be
        // set first because the tab styles, the tab row and the request all read it.
        selectedCategory = type.categories.first()
        updateTabStyles()
        rebuildCategoryTabs(animate)
        loadWallpapers(animate)
    }

    private fun onCategorySelected(category: String) {
        if (selectedCategory != category) {
            selectedCategory = category
            rebuildCategoryTabs(true)
            loadWallpapers(true)
        }
        DJAdsUtils.showInterstitial1(requireActivity(), "壁纸tab-类别切换")
    }

    private fun launchSearch() {
        startActivity(
            Intent(requireContext(), SearchActivity::class.java)
        )
    }

    private fun openPreview(wallpaper: WallpaperBean) {
        startActivity(
            Intent(requireContext(), WallpaperPreviewActivity::class.java).apply {
                putExtra("extra_image_url", wallpaper.imgUrl)
                // A missing video URL is passed as an empty string rather than null.
                putExtra("extra_video_url", wallpaper.videoUrl.orEmpty())
                putExtra("extra_title", wallpaper.title)
                putExtra("extra_category", wallpaper.category)
                // The type sent is the fragment's current type, not one stored on the item.
                putExtra("extra_wallpaper_type", wallpaperType.typeId)
            }
        )
    }

    private fun animateViews(vararg views: View) {
        views.forEach { view ->
            view.animate().cancel()
            // Posting lets any pending layout finish first. The view jumps 36dp to the right
            // (108px at density 3), alpha is reset to 1, and it slides back to 0 over 220ms.
            view.post {
                view.translationX = SLIDE_DISTANCE_DP * resources.displayMetrics.density
                view.alpha = 1f
                view.animate()
                    .translationX(0f)
                    .setDuration(ANIMATION_DURATION_MS)
                    .setInterpolator(DecelerateInterpolator())
                    .start()
            }
        }
    }
    private fun dpToPx(value: Int): Int {
        // Rounds to the nearest pixel, e.g. 20dp at density 2.625 gives 52.5 + 0.5 = 53px.
        return (value * resources.displayMetrics.density + 0.5f).toInt()
    }
    private fun loadWallpapers(animate: Boolean) {
        // Each load takes a new sequence number; callbacks compare against the latest one so a
        // slower, older response cannot overwrite the list for the current tab or category.
        val currentSeq = ++requestSeq
        // The category "干啥?" is sent to the server as "干哈". Every other label is sent unchanged.
        // Only page 1 is requested: PAGE_SIZE 18 fills six rows of the 3-column grid.
        GetHttpDataUtil.loadThemedWallpapers(
            if (selectedCategory.contains("干啥")) "干哈" else selectedCategory,
            wallpaperType.typeId,
            1,
            PAGE_SIZE,
            object : GetHttpDataUtil.DataCallback {
                override fun onSuccess(obj: Any) {
                    // Ignore responses of superseded requests or after the view is destroyed
                    if (currentSeq != requestSeq || binding == null) return
                    // A result that is not a list becomes an empty list, which clears the grid.
                    // Elements that are not WallpaperBean are dropped.
                    val data = (obj as? List<*>)?.filterIsInstance<WallpaperBean>().orEmpty()
                    adapter.submitList(data)
                    if (animate) animateViews(binding!!.recyclerView)
                }
                // On failure the previous list stays on screen; only the slide animation still
                // runs.
                override fun onFault() {
                    if (currentSeq != requestSeq || binding == null) return
                    AppLogger.logError("Wallpaper", "壁纸列表请求失败 type=${wallpaperType.typeId}, title=$selectedCategory")
                    if (animate) animateViews(binding!!.recyclerView)
                }
            }
        )
    }

    inner class WallpaperAdapter : RecyclerView.Adapter<WallpaperAdapter.ViewHolder>() {
        private val items = mutableListOf<WallpaperBean>()

        init {
            // Stable ids come from WallpaperBean.id, so ids within one list must be unique or
            // RecyclerView can mix up item views.
            setHasStableIds(true)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ItemWallpaperBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ViewHolder(binding)
        }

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

        override fun getItemId(position: Int): Long {
            return items[position].id.toLong()
        }

        fun submitList(newItems: List<WallpaperBean>) {
            // Both lists are copied so the diff runs against fixed snapshots, independent of the
            // caller's list and of the clear below.
            val oldItems = items.toList()
            val updatedItems = newItems.toList()
            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
                override fun getOldListSize(): Int = oldItems.size

                override fun getNewListSize(): Int = updatedItems.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return oldItems[oldItemPosition].id == updatedItems[newItemPosition].id
                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
                    return oldItems[oldItemPosition] == updatedItems[newItemPosition]
                }
            })
            // The items are replaced before dispatching, so counts and binds triggered by the
            // updates already see the new list.
            items.clear()
            items.addAll(updatedItems)
            diffResult.dispatchUpdatesTo(this)
        }

        inner class ViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root)
    }

    companion object {
        private val staticCategories = listOf("上新大放送", "干啥?", "偷看手机", "二次元多多", "明星")
        private val LIVE_CATEGORIES = listOf("热门流行", "动漫次元", "锁屏壁纸", "爱豆明星", "炫酷潮流")
        private const val PAGE_SIZE = 18
        private const val ANIMATION_DURATION_MS = 220L
        private const val SLIDE_DISTANCE_DP = 36
    }
}
