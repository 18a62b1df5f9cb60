package com.dorlano.huantubiao.ui.adapter

import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dorlano.huantubiao.databinding.ItemComponentLibraryBinding
import com.dorlano.huantubiao.widget.WidgetSelectedOne
import com.dorlano.huantubiao.widget.WidgetSelectedOne.SavedComponent

class ComponentLibraryAdapter(
    private var items: List<SavedComponent> = emptyList(),
    private val onItemLongClick: ((SavedComponent) -> Unit)? = null,
    private val onClick: ((SavedComponent) -> Unit)? = null
) : RecyclerView.Adapter<ComponentLibraryAdapter.ComponentViewHolder>() {

    inner class ComponentViewHolder(
        private val binding: ItemComponentLibraryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SavedComponent) {
            Log.e("ComponentAdapter","createViewHolder")
            // Height is reset on every bind because a recycled holder may have shown a different
            // spec.
            binding.image.layoutParams = binding.image.layoutParams.apply {
                height = specToHeight(item.spec) }
            binding.image.setImageURI(Uri.parse(item.previewImageUri))
            // "generic" items show their saved name, or a default label when the name is blank.
            // Other types are named from their type.
            binding.descriptionText.text = if (item.componentType == "generic") {
                item.copyText.ifBlank { "自定义组件" }
            } else {
                WidgetSelectedOne.displayName(item.componentType)
            }
            binding.titleText.text = "${item.spec} · ${WidgetSelectedOne.sizeLabel(item.spec)}"

            binding.root.setOnClickListener { onClick?.invoke(item) }
            // With no onItemLongClick callback the delete badge is hidden, and the list is read-only.
            binding.badge.visibility = if (onItemLongClick == null) View.GONE else View.VISIBLE
            binding.badge.setOnClickListener { onItemLongClick?.invoke(item) }
            binding.root.setOnLongClickListener { onItemLongClick?.invoke(item); onItemLongClick != null }
        }

        /**
         * Maps a spec to preview height in dp, then to px. "2x2" and "4x4" share 148dp, and any
         * unknown spec gets 94dp. For example, "4x6" at density 3 gives 594px.
         */
        private fun specToHeight(spec: String): Int {
            val density = binding.root.resources.displayMetrics.density
            val dp = when (spec) {
                "2x1" -> 86
                "2x2" -> 148
                "4x4" -> 148
                "4x6" -> 198
                "1x2" -> 176
                else -> 94
            }
            return (dp * density).toInt()
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ComponentViewHolder {
        val binding = ItemComponentLibraryBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ComponentViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ComponentViewHolder,
        position: Int
    ) {
        Log.e("ComponentAdapter","bind=$position")

        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        Log.e("ComponentAdapter","count=${items.size}")
        return items.size
    }

    fun submitList(newItems: List<SavedComponent>) {
        Log.e("ComponentAdapter","size=${newItems.size}")
        // The caller's list itself is kept, not a copy.
        items = newItems
        notifyDataSetChanged()
    }
}
