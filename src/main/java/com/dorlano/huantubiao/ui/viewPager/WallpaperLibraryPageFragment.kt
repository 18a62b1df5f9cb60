/*
 * Shows one wallpaper type as a two-column grid, loaded a page at a time through
 * GetHttpDataUtil.loadThemedWallpapers. The first page loads whenever the view is created.
 * Scrolling down near the end of the list loads the next page. The scroll listener, loadPage and
 * the request callbacks share page, hasMore, isLoading and loadGeneration. A callback whose
 * captured generation no longer matches is ignored. The adapter diffs each new list against the
 * old one by item id, and tapping an item opens FingerprintStyleActivity and finishes the host
 * activity.
 */
package com.dorlano.huantubiao.ui.viewPager

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.dorlano.huantubiao.databinding.FragmentWallpaperLibraryPageBinding
import com.dorlano.huantubiao.databinding.ItemWallpaperBinding
import com.dorlano.huantubiao.event.WallpaperBean
import com.dorlano.huantubiao.ui.activity.FingerprintStyleActivity
import com.dorlano.huantubiao.utils.GetHttpDataUtil

class WallpaperLibraryPageFragment : Fragment() {

    companion object {

        private const val ARG_WALLPAPER_TYPE = "arg_wallpaper_type"

        private const val DEFAULT_WALLPAPER_TYPE = 1

        private const val FIRST_PAGE = 1

        private const val PAGE_SIZE = 20

        /**
         * The next page is requested once the last visible position is within this many items of
         * the end: with 20 items, position 16 triggers it because 16 >= 20 - 4.
         */
        private const val PRELOAD_THRESHOLD = 4

        private const val GRID_SPAN_COUNT = 2

        /**
         * The type is stored in the arguments so onCreate can read it back when the fragment is
         * recreated.
         */
        fun newInstance(wallpaperType: Int): WallpaperLibraryPageFragment {

            return WallpaperLibraryPageFragment().apply {

                arguments = Bundle().apply {

                    putInt(ARG_WALLPAPER_TYPE, wallpaperType)

                }

            }

        }

    }

    private var binding: FragmentWallpaperLibraryPageBinding? = null

    /**
     * Throws if used after onDestroyView has cleared binding, so callbacks must check binding
     * before touching views.
     */
    private val requireBinding: FragmentWallpaperLibraryPageBinding

        get() = binding!!

    private val adapter = WallpaperLibraryAdapter()

    private var wallpaperType: Int = DEFAULT_WALLPAPER_TYPE

    private var page: Int = FIRST_PAGE

    private var hasMore: Boolean = true

    private var isLoading: Boolean = false

    /**
     * Each loadPage and onDestroyView increments this, and a callback acts only if its captured
     * value still equals it.
     */
    private var loadGeneration: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        // Falls back to the default when no arguments were supplied.
        wallpaperType = arguments?.getInt(ARG_WALLPAPER_TYPE, DEFAULT_WALLPAPER_TYPE)

            ?: DEFAULT_WALLPAPER_TYPE

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentWallpaperLibraryPageBinding.inflate(inflater, container, false)

        return requireBinding.root

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)

        val layoutManager = GridLayoutManager(requireContext(), GRID_SPAN_COUNT)

        requireBinding.recyclerView.layoutManager = layoutManager

        requireBinding.recyclerView.itemAnimator = null

        requireBinding.recyclerView.adapter = adapter

        requireBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {

            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {

                super.onScrolled(recyclerView, dx, dy)

                // Ignores upward and horizontal scrolls, and does nothing while a request is in
                // flight or after the last page.
                if (dy <= 0 || isLoading || !hasMore) {

                    return

                }

                val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

                if (lastVisibleItem >= adapter.itemCount - PRELOAD_THRESHOLD) {

                    loadPage(isRefresh = false)

                }

            }

        })

        // Starts from the first page each time the view is recreated, because a refresh resets
        // page and hasMore.
        loadPage(isRefresh = true)

    }

    override fun onDestroyView() {

        // Invalidates any pending callback for the old view and clears isLoading so the next view
        // can start its own load.
        loadGeneration++

        isLoading = false

        // The adapter is a fragment field that outlives the view, so the RecyclerView's reference
        // to it is dropped here.
        requireBinding.recyclerView.adapter = null

        binding = null

        super.onDestroyView()

    }

    private fun loadPage(isRefresh: Boolean) {

        // Allows only one request at a time, whether refresh or append.
        if (isLoading) {

            return

        }

        if (isRefresh) {

            page = FIRST_PAGE

            hasMore = true

        } else if (!hasMore) {

            return

        }

        isLoading = true

        // The generation and page are captured now, so the callback compares and advances against
        // the values from this request.
        val generation = ++loadGeneration

        val requestPage = page

        GetHttpDataUtil.loadThemedWallpapers(

            null,

            wallpaperType,

            requestPage,

            PAGE_SIZE,

            object : GetHttpDataUtil.DataCallback {

                override fun onSuccess(t: Any) {

                    // Ignore responses of outdated requests or after the view is gone
                    if (generation != loadGeneration || binding == null) return

                    // A result that is not a list is treated as empty, and any entries that are
                    // not WallpaperBean are dropped.
                    val newWallpapers = (t as? List<*>)

                        ?.mapNotNull { item -> item as? WallpaperBean }

                        ?: emptyList()

                    if (isRefresh) {

                        adapter.submitList(newWallpapers)

                    } else {

                        // Appends by rebuilding the whole list, so the diff reports only the new
                        // tail as inserted.
                        adapter.submitList(adapter.getItemsSnapshot() + newWallpapers)

                    }

                    requireBinding.statusText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE

                    // A short page ends paging: 20 results move page from 2 to 3, while 13 results
                    // stop further loads and leave page at 2.
                    hasMore = newWallpapers.size >= PAGE_SIZE

                    if (hasMore) {

                        page = requestPage + 1

                    }

                    isLoading = false

                }

                // page and hasMore stay unchanged, so the next qualifying scroll retries the same
                // page.
                override fun onFault() {

                    if (generation != loadGeneration || binding == null) return

                    requireBinding.statusText.visibility = if (adapter.itemCount == 0) View.VISIBLE else View.GONE

                    isLoading = false

                    Toast.makeText(requireContext(), "壁纸加载失败，请稍后重试", Toast.LENGTH_SHORT).show()

                }

            }

        )

    }

    /**
     * Passes the image URL, the video URL or an empty string when it is null, and the current
     * type, then finishes the host activity.
     */
    private fun launchDetail(wallpaper: WallpaperBean) {

        val intent = Intent(requireContext(), FingerprintStyleActivity::class.java).apply {

            putExtra("extra_image_url", wallpaper.imgUrl)

            putExtra("extra_video_url", wallpaper.videoUrl.orEmpty())

            putExtra("extra_wallpaper_type", wallpaperType)

            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)

        }

        startActivity(intent)

        requireActivity().finish()

    }

    inner class WallpaperLibraryAdapter : RecyclerView.Adapter<WallpaperLibraryAdapter.ViewHolder>() {

        private val items = mutableListOf<WallpaperBean>()

        init {

            // Item ids come from WallpaperBean.id, so ids must be unique within the list for
            // stable ids to hold.
            setHasStableIds(true)

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

            val binding = ItemWallpaperBinding.inflate(

                LayoutInflater.from(parent.context),

                parent,

                false

            )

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

            // The listener captures the bean itself rather than the position, so it stays tied to
            // the item that was bound.
            holder.itemView.setOnClickListener { launchDetail(wallpaper) }

        }

        override fun getItemCount(): Int = items.size

        override fun getItemId(position: Int): Long = items[position].id.toLong()

        /**
         * Returns a copy, so callers can build a new list without aliasing the adapter's storage.
         */
        fun getItemsSnapshot(): List<WallpaperBean> = items.toList()

        fun submitList(nextItems: List<WallpaperBean>) {

            // Both lists are copied before the diff because items is cleared and refilled before
            // the result is dispatched.
            val oldItems = items.toList()

            val updatedItems = nextItems.toList()

            val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {

                override fun getOldListSize(): Int = oldItems.size

                override fun getNewListSize(): Int = updatedItems.size

                override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

                    // Items with the same id count as the same wallpaper, even if other fields
                    // differ.
                    return oldItems[oldItemPosition].id == updatedItems[newItemPosition].id

                }

                override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {

                    // Contents are compared with equals, which decides whether a kept item is
                    // rebound.
                    return oldItems[oldItemPosition] == updatedItems[newItemPosition]

                }

            })

            items.clear()

            items.addAll(updatedItems)

            // Items is replaced before dispatch, so lookups made during the change notifications
            // see the new list.
            diffResult.dispatchUpdatesTo(this)

        }

        inner class ViewHolder(val binding: ItemWallpaperBinding) : RecyclerView.ViewHolder(binding.root)

    }

}
