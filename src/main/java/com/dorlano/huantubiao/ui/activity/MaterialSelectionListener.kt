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
) : (CustomIconActivity.MaterialItem) -> Unit {

    override fun invoke(material: CustomIconActivity.MaterialItem) {
        dialog.dismiss()
        val icon = CustomIconActivity.renderMaterialIconFor(activity, material)
            ?: run {
                Toast.makeText(activity, "图标生成失败，请重试", Toast.LENGTH_SHORT).show()
                return
            }
        CustomIconActivity.applyIconFor(activity, target, icon)
    }
}
