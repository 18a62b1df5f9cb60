/*
 * Builds the views for the beautification gallery in code, with no layout XML. Each row is a
 * rounded CardView of fixed height filled by a single center-cropped ImageView. onBindViewHolder
 * loads the item's drawable resource and forwards clicks to onClick. The list is replaced as a
 * whole through submitList.
 */
package com.dorlano.huantubiao.ui.adapter

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import app.util.BeautificationGalleryItem

/**
 * 美化效果图列表 adapter：卡片底部 12dp 间距，没有标题和 padding，整张卡片就是效果图本身。
 */
class BeautificationGalleryAdapter(
    private val onClick: (BeautificationGalleryItem) -> Unit
) : RecyclerView.Adapter<BeautificationGalleryAdapter.ViewHolder>() {

    private val items = mutableListOf<BeautificationGalleryItem>()

    class ViewHolder(itemView: View, val image: ImageView) : RecyclerView.ViewHolder(itemView)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // All sizes below are in dp and are converted to pixels with the screen density, truncated
        // toward zero. At density 2.75 the 118dp height becomes 324.5 and then 324px.
        val density = parent.resources.displayMetrics.density
        fun scale(value: Int) = (value * density).toInt()

        val card = CardView(parent.context).apply {
            radius = scale(8).toFloat()
            cardElevation = 0f
            setCardBackgroundColor(Color.parseColor("#F7F8FC"))
            // With compat padding and corner-overlap prevention turned off, CardView adds no inner
            // padding, so the image reaches the card's edges.
            useCompatPadding = false
            preventCornerOverlap = false
            layoutParams = RecyclerView.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                scale(118)
            ).apply {
                // The card has 5dp margins on the left, top and right, and 12dp below it (5 + 7).
                setMargins(scale(5), scale(5), scale(5), scale(5 + 7))
            }
        }

        // The image fills the card. CENTER_CROP scales it to cover the fixed height and crops
        // whatever spills over.
        val image = ImageView(parent.context).apply {
            scaleType = ImageView.ScaleType.CENTER_CROP
            layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        card.addView(image)

        return ViewHolder(card, image)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        // resourceIdValue is treated as a drawable resource id.
        holder.image.setImageResource(item.resourceIdValue)
        holder.itemView.setOnClickListener {
            onClick(item)
        }
    }

    override fun getItemCount(): Int = items.size

    fun submitList(newItems: List<BeautificationGalleryItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }
}
