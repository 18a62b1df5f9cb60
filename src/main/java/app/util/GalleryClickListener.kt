/*
 * Forwards a click to one of two BeautificationDialog handlers, passing the same two refs, dialog,
 * binding, adapter and view. Mode 0 selects onTypeClick, and any other mode value selects
 * onTypeSelected.
 */
package app.util

import android.view.View
import com.dorlano.huantubiao.databinding.DialogBeautificationPhotoGalleryBinding
import com.dorlano.huantubiao.ui.adapter.BeautificationGalleryAdapter
import kotlin.jvm.internal.Ref

class GalleryClickListener(
    val firstRef: Ref.ObjectRef<*>,
    val secondRef: Ref.ObjectRef<*>,
    val actions: BeautificationDialog,
    val binding: DialogBeautificationPhotoGalleryBinding,
    val adapter: BeautificationGalleryAdapter,
    val mode: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mode) {
            0 -> BeautificationDialog.onTypeClick(firstRef, secondRef, actions, binding, adapter, view)
            else -> BeautificationDialog.onTypeSelected(firstRef, secondRef, actions, binding, adapter, view)
        }
    }
}
