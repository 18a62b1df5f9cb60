/*
 * Shows its layout and pads the view with id main by the system bar insets, so content stays clear
 * of the status and navigation bars. onCreate registers applyInsets, which delegates to
 * applySystemBarPadding and passes the insets on unconsumed.
 */
package com.dorlano.huantubiao.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import com.dorlano.huantubiao.AppResources

class AppIconCreationActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(AppResources.Layout.activity_app_icon_creation)
        // The listener runs on every inset dispatch, for example after rotation. setPadding
        // replaces the padding rather than adding to it, so repeated calls do not pile up, but any
        // padding the layout set on this view is overwritten.
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(AppResources.Id.main)) { v, insets -> applyInsets(v, insets) }
    }

    companion object {
        /**
         * 功能：根据系统栏（状态栏、导航栏）的 insets 来设置 View 的内边距
         * 
         * @param v 要设置内边距的 View
         * @param insets 窗口 Insets，包含状态栏、导航栏等系统栏的信息
         * @return 返回原始的 insets，供后续处理使用
         */
        private fun applySystemBarPadding(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            //获取系统栏的 insets
            val systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // 设置 view 的 padding
            v.setPadding(systemBarsInsets.left, systemBarsInsets.top, systemBarsInsets.right, systemBarsInsets.bottom)
            return insets// 返回 insets 供后续处理
        }

        fun applyInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
            return applySystemBarPadding(view, insets)
        }
    }
}
