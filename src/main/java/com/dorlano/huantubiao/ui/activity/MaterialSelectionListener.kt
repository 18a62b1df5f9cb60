/*
 * Handles a material picked in a bottom sheet. It closes the sheet, renders the material into an
 * icon and applies it to the stored target. If rendering returns null, it shows a toast and
 * applies nothing.
 */
package com.dorlano.huantubiao.ui.activity

import android.widget.Toast
import com.google.android.material.bottomsheet.BottomSheetDialog

internal class MaterialSelectionListener(
    private val dialog: BottomSheetDialog,
    private val activity: CustomIconActivity,
    private val target: CustomIconActivity.IconTarget
) : (CustomIconActivity.IconMaterial) -> Unit {

    override fun invoke(material: CustomIconActivity.IconMaterial) {
        dialog.dismiss()
        val icon = activity.renderMaterialIcon(material)
            ?: run {
                Toast.makeText(activity, "图标生成失败，请重试", Toast.LENGTH_SHORT).show()
                return
            }
        activity.applyIconToTarget(target, icon)
    }
}
