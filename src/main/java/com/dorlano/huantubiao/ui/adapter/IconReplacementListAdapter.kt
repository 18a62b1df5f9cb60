/*
 * Shows a list of icon replacement entries as RecyclerView rows, each pairing a chosen app with a
 * target icon and falling back to placeholders when either is unset. Clicks on the app area, the
 * target icon box and the minus button do not change the adapter's data. They pass the row's
 * current adapter position to the matching callback from the constructor. The list changes only
 * through submitList, which swaps in the caller's entries and redraws every row.
 */
package com.dorlano.huantubiao.ui.adapter

import android.content.res.ColorStateList
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util.IconReplacementItem
import com.dorlano.huantubiao.AppResources
import com.google.android.material.card.MaterialCardView

class IconReplacementListAdapter(
    private val onRemoveClick: (Int) -> Unit,
    private val onAppClick: (Int) -> Unit,
    private val onTargetIconClick: (Int) -> Unit
) : RecyclerView.Adapter<IconReplacementListAdapter.IconReplacementViewHolder>() {
    /**
     * Filled only by submitList, which copies the elements in, so later changes to the caller's
     * list don't show here.
     */
    private val items = mutableListOf<IconReplacementItem>()

    /**
     * Looks up each row's views once, when the row is inflated, so binding doesn't search the
     * layout again.
     */
    inner class IconReplacementViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val switchIcon: View = view.findViewById(AppResources.Id.switchIcon)
        val addImage: ImageView = view.findViewById(AppResources.Id.add_image)
        val appNameText: TextView = view.findViewById(AppResources.Id.item_app_name)
        val targetIconBox: View = view.findViewById(AppResources.Id.item_target_icon_box)
        val targetIconImage: ImageView = view.findViewById(AppResources.Id.item_target_icon_image)
        val targetIconName: TextView = view.findViewById(AppResources.Id.item_target_icon_name)
        val cardMinus: MaterialCardView = view.findViewById(AppResources.Id.cardMinus)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): IconReplacementViewHolder {
        // The parent is passed for layout params but not attached to, because RecyclerView adds
        // the row itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(AppResources.Layout.itemIconReplacement, parent, false)
        return IconReplacementViewHolder(view)
    }

    override fun onBindViewHolder(holder: IconReplacementViewHolder, position: Int) {
        val item = items[position]
        val appInfo = item.appInfo

        // A recycled row may still be faded and shifted from an earlier removal animation, so both
        // are reset on every bind.
        holder.itemView.alpha = 1f
        holder.itemView.translationX = 0f

        if (appInfo == null) {
            holder.appNameText.text = "添加应用"
            holder.addImage.setImageDrawable(null)
        } else {
            holder.appNameText.text = appInfo.appName
            // Shows its own copy of the drawable when it can make one, so this row doesn't share
            // state with the original. Otherwise it falls back to the original drawable.
            holder.addImage.setImageDrawable(
                appInfo.iconDrawable.constantState?.newDrawable()?.mutate() ?: appInfo.iconDrawable
            )
        }

        val targetIcon = item.targetIcon
        if (targetIcon == null) {
            holder.targetIconImage.setImageResource(android.R.drawable.ic_menu_gallery)
            // Grey tint on the stock gallery icon marks the target as not yet chosen.
            holder.targetIconImage.imageTintList =
                ColorStateList.valueOf(Color.parseColor("#CCCCCC"))
            holder.targetIconName.text = "图标名称"
        } else {
            // The tint is cleared first, because a recycled placeholder row would otherwise tint
            // the chosen image grey.
            holder.targetIconImage.imageTintList = null
            holder.targetIconImage.setImageURI(targetIcon.uri)
            holder.targetIconName.text = targetIcon.name
        }

        holder.switchIcon.setOnClickListener {
            // The position is read at click time, not captured at bind, so it stays right after
            // earlier rows are inserted or removed.
            onAppClick(holder.bindingAdapterPosition)
        }

        holder.targetIconBox.setOnClickListener {
            onTargetIconClick(holder.bindingAdapterPosition)
        }

        holder.cardMinus.setOnClickListener {
            // The position is checked before the animation and read again when it ends, as other
            // rows may be removed meanwhile.
            val pos = holder.bindingAdapterPosition
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            // Slide the row out before reporting the removal; the button stays disabled meanwhile
            holder.cardMinus.isEnabled = false
            // On a 1000-pixel-wide row, the row fades out while sliding 180 pixels right over 180
            // ms.
            holder.itemView.animate()
                .alpha(0f)
                .translationX(holder.itemView.width * 0.18f)
                .setDuration(180)
                .withEndAction {
                    val current = holder.bindingAdapterPosition
                    if (current != RecyclerView.NO_POSITION) onRemoveClick(current)
                    // Re-enabled even when no removal was reported, because this holder can be
                    // bound to another entry later.
                    holder.cardMinus.isEnabled = true
                }
                .start()
        }
    }

    override fun getItemCount(): Int = items.size

    fun submitList(data: List<IconReplacementItem>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }
}
