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
    private val onDelete: ((SavedComponent) -> Unit)? = null,
    private val onClick: ((SavedComponent) -> Unit)? = null
) : RecyclerView.Adapter<ComponentLibraryAdapter.ComponentViewHolder>() {

    inner class ComponentViewHolder(
        private val binding: ItemComponentLibraryBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SavedComponent) {
            Log.e("ComponentAdapter","createViewHolder")
            // Height is reset on every bind because a recycled holder may have shown a different
            // spec.
            binding.preview.layoutParams = binding.preview.layoutParams.apply {
                height = specToHeight(item.spec) }
            binding.preview.setImageURI(Uri.parse(item.previewUri))
            // "generic" items show their saved name, or a default label when the name is blank.
            // Other types are named from their type.
            binding.descriptionText.text = if (item.type == "generic") {
                item.name.ifBlank { "自定义组件" }
            } else {
                WidgetSelectedOne.displayName(item.type)
            }
            binding.titleText.text = "${item.spec} · ${WidgetSelectedOne.sizeLabel(item.spec)}"

            binding.root.setOnClickListener { onClick?.invoke(item) }
            // With no onDelete callback the delete icon is hidden, and the list is read-only.
            binding.image.visibility = if (onDelete == null) View.GONE else View.VISIBLE
            binding.image.setOnClickListener { onDelete?.invoke(item) }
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
