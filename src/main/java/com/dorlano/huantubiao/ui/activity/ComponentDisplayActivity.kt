package com.dorlano.huantubiao.ui.activity

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.util.WidgetController
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.widget.WidgetSelectedOne

/**
 * Opened from a default-style widget (or for a size): shows that widget as it stands and lets the
 * user pin another of the same size or choose this one's style in the editor. Extras:
 * extra_widget_spec, appWidgetId (0 = none).
 */
class ComponentDisplayActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_component_display)

        val spec = intent.getStringExtra(WidgetSelectedOne.EXTRA_WIDGET_SPEC) ?: WidgetSelectedOne.SPEC_4X2
        val appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0)
        val config = WidgetSelectedOne.loadConfigForWidget(this, spec, appWidgetId)

        findViewById<TextView>(R.id.display_title).text = WidgetSelectedOne.sizeLabel(spec) + "组件"
        WidgetController(this, findViewById(R.id.display_preview)).apply {
            render(config)
            bind(config)
        }
        findViewById<View>(R.id.display_close).setOnClickListener { finish() }
        // Choosing a style opens the editor on this widget; its add button saves the design onto it.
        findViewById<View>(R.id.display_style).setOnClickListener {
            startActivity(Intent(this, CustomComponentsActivity::class.java)
                .putExtra(WidgetSelectedOne.EXTRA_WIDGET_SPEC, spec).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId))
            finish()
        }
        findViewById<View>(R.id.display_add).setOnClickListener {
            if (!WidgetSelectedOne.requestPinWidget(this, spec)) {
                Toast.makeText(this, "当前桌面不支持添加组件", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
