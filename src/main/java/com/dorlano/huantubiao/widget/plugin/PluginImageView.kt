/*
 * Shows a day weather icon looked up by name through WeatherIcons. It keeps that name so the
 * SimpleCallback hook can load the same icon again later.
 */
package com.dorlano.huantubiao.widget.plugin

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import app.util.SimpleCallback
import app.util.WeatherIcons

class PluginImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : AppCompatImageView(context, attrs, defStyleAttr), SimpleCallback {

    /**
     * This stays null until setImageResourceName runs, so an earlier onDone leaves the image
     * unchanged.
     */
    private var imageResourceName: String? = null

    fun setImageResourceName(iconDay: String) {
        imageResourceName = iconDay
        setImageDrawable(WeatherIcons.getDayIconDrawable(context, iconDay))
    }

    // Reloads the drawable for the last set resource name
    override fun onDone() {
        imageResourceName?.let {
            setImageDrawable(WeatherIcons.getDayIconDrawable(context, it))
        }
    }

}
