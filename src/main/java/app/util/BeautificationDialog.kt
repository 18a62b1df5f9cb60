/*
 * Builds a bottom sheet that holds a tab row and a two-column image grid. The tabs come from the
 * item list, and selecting one fills the grid with that tab's images. Tapping an image reports its
 * resource URI and closes the sheet. The second text button reports null, and the first closes the
 * sheet with no callback at all.
 */
package app.util

import android.app.Activity
import androidx.recyclerview.widget.GridLayoutManager
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.databinding.DialogBeautificationPhotoGalleryBinding
import com.dorlano.huantubiao.ui.adapter.BeautificationGalleryAdapter
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.tabs.TabLayout

/**
 * 美化库底部弹窗：按分类列出内置背景图，选中一张后以资源 URI 回调；"不用图片"回调 null。
 */
class BeautificationDialog(private val activity: Activity) {

    /**
     * Order here sets tab order: distinct() keeps first appearances, so 浅色 becomes tab 0 and 深色
     * tab 1.
     */
    private val items = listOf(
        BeautificationGalleryItem("浅色", R.drawable.beautification_light_1),
        BeautificationGalleryItem("浅色", R.drawable.beautification_light_2),
        BeautificationGalleryItem("浅色", R.drawable.beautification_light_3),
        BeautificationGalleryItem("深色", R.drawable.beautification_dark_1),
        BeautificationGalleryItem("深色", R.drawable.beautification_dark_2),
        BeautificationGalleryItem("深色", R.drawable.beautification_dark_3)
    )

    fun showGallery(onSelected: (String?) -> Unit) {
        val dialog = BottomSheetDialog(activity)
        val binding = DialogBeautificationPhotoGalleryBinding.inflate(activity.layoutInflater)
        // Turns the tapped item's drawable id into a URI through WidgetUtils before closing, so
        // each showing yields at most one answer.
        val adapter = BeautificationGalleryAdapter { item ->
            onSelected(WidgetUtils.getResourceUri(activity, item.resourceIdValue))
            dialog.dismiss()
        }
        // Tab positions index into this list, so tabs must be added in this same order; the six
        // items above give two entries.
        val categories = items.map { it.category }.distinct()
        binding.recyclerView.layoutManager = GridLayoutManager(activity, 2)
        binding.recyclerView.adapter = adapter
        binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selecting tab 1, for example, keeps the three 深色 items and replaces whatever the
                // grid showed.
                adapter.submitList(items.filter { it.category == categories[tab.position] })
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Adding the first tab selects it, which fills the list.
        categories.forEach { binding.tabLayout.addTab(binding.tabLayout.newTab().setText(it)) }
        // Dismisses without calling onSelected, so the caller gets no answer from this button.
        binding.firstTextView.setOnClickListener { dialog.dismiss() }
        binding.secondTextView.setOnClickListener {
            onSelected(null)
            dialog.dismiss()
        }
        dialog.setContentView(binding.root)
        dialog.show()
    }
}
