/*
 * Extensions on View. One wraps a click listener so that ClickGuard is asked first. The other
 * creates a ViewBinding once through its static bind(View) method and caches it in the view's tag.
 */
package app.util

import android.view.View
import androidx.viewbinding.ViewBinding
import com.dorlano.huantubiao.R

fun View.setOnSafeClickListener(block: View.() -> Unit) {
    setOnClickListener {
        // Skip clicks the guard rejects
        if (ClickGuard.shouldIgnoreClick(it)) {
            return@setOnClickListener
        }
        block(it)
    }
}

inline fun <reified VB : ViewBinding> View.viewBinding(): VB = run {
    bindingFor(VB::class.java)
}

fun <VB : ViewBinding> View.bindingFor(clazz: Class<VB>): VB {
    var binding = getTag(R.id.viewBindingTag) as? VB
    if (binding == null) {
        @Suppress("UNCHECKED_CAST")
        binding = (clazz.getMethod("bind", View::class.java)
            .invoke(null, this)) as VB
        setTag(R.id.viewBindingTag, binding)
    }
    return binding
}
