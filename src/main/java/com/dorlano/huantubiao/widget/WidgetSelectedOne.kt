/*
 * Stores, repairs and renders the configuration of the app's home-screen widgets. Every config is
 * Gson JSON in one private SharedPreferences file, under one of three kinds of key: a template per
 * spec or type, an entry per placed widget id, or a pending pin token; the saved-component library
 * is a list under its own key. buildRemoteViews first resolves a widget's config, checking the
 * widget entry, then a pending token, then the spec default. It then picks a layout from type and
 * spec, binds colors, snapshot data and images, and attaches a click PendingIntent. To place a
 * customized widget, a caller stores the config with savePinConfig. bindPendingWidgets, called
 * directly or through buildRemoteViews with the token, then copies it to each new widget id and
 * drops the token entry.
 */
package com.dorlano.huantubiao.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Shader
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.RemoteViews
import app.util.CalendarDayCell
import app.util.CalendarSnapshot
import app.util.WidgetSnapshot
import app.util.WidgetSnapshotStore
import app.util.WidgetUpdater
import com.dorlano.huantubiao.R
import com.dorlano.huantubiao.ui.activity.ComponentDisplayActivity
import com.dorlano.huantubiao.ui.activity.CustomComponentsActivity
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar

/**
 * All state lives in SharedPreferences, so the object holds no fields beyond constants and every
 * call rereads storage.
 */
object WidgetSelectedOne {

    /**
     * Public intent action and extra names; the click intents built below carry EXTRA_WIDGET_SPEC,
     * EXTRA_COMPONENT_TYPE and the platform's widget id extra.
     */
    const val ACTION_PIN_CUSTOM_WIDGET = "com.dorlano.huantubiao.widget.ACTION_PIN_CUSTOM_WIDGET"
    const val EXTRA_WIDGET_SPEC = "extra_widget_spec"
    const val EXTRA_COMPONENT_TYPE = "extra_component_type"
    const val EXTRA_EXISTING_WIDGET_IDS = "extra_existing_widget_ids"
    const val EXTRA_PENDING_WIDGET_TOKEN = "extra_pending_widget_token"
    const val EXTRA_SAVED_COMPONENT_ID = "extra_saved_component_id"

    /**
     * Key layout in the one prefs file: "active_" plus a spec or type holds a template,
     * "active_widget_" plus a widget id holds that widget's config, and "pending_pin_" plus a
     * token holds a config waiting to be bound.
     */
    private const val PREFS_NAME = "custom_component_store"
    private const val KEY_LIBRARY = "library"
    private const val ACTIVE_PREFIX = "active_"
    private const val PENDING_PIN_PREFIX = "pending_pin_"
    private const val ACTIVE_WIDGET_PREFIX = "active_widget_"
    /**
     * Target packages for launch intents; when one is not installed, buildLaunchIntent opens a
     * market details link for it instead.
     */
    private const val WECHAT_PACKAGE = "com.tencent.mm"
    private const val DOUYIN_PACKAGE = "com.ss.android.ugc.aweme"
    private const val WEIBO_PACKAGE = "com.sina.weibo"
    private const val MUSIC_PACKAGE = "com.netease.cloudmusic"
    /**
     * Longest edge, in pixels, of a decoded background image, which keeps bitmaps passed through
     * RemoteViews small.
     */
    private const val MAX_BITMAP_SIZE = 512

    /**
     * Spec strings choose the provider class, the spec layout and the size label; in every when
     * below, an unknown spec falls back to the 4x2 branch.
     */
    const val SPEC_1X2 = "1x2"
    const val SPEC_2X1 = "2x1"
    const val SPEC_2X2 = "2x2"
    const val SPEC_4X2 = "4x2"
    const val SPEC_4X4 = "4x4"
    const val SPEC_4X6 = "4x6"
    /**
     * Type strings choose the dedicated layout, colors, default spec and binder; TYPE_GENERIC has
     * no binder of its own and is laid out by spec.
     */
    const val TYPE_QUICK_PANEL_TYPE1 = "quick_panel_type1"
    const val TYPE_QUICK_PANEL_LARGE = "quick_panel_large"
    const val TYPE_DY_LONG = "dy_long"
    const val TYPE_ELECTRIC_FAN = "electric_fan"
    const val TYPE_BATTERY = "battery"
    const val TYPE_COMPREHENSIVE = "comprehensive"
    const val TYPE_MINI_CALENDAR = "mini_calendar"
    const val TYPE_MAX_CALENDAR = "max_calendar"
    const val TYPE_SMALL_COMPONENTS = "small_components"
    const val TYPE_PORTRAIT_LIST = "portrait_list"
    const val TYPE_LITTLE_SUN = "little_sun"
    const val TYPE_WX_LONG = "wx_long"
    const val TYPE_GENERIC = "generic"

    /**
     * One entry of the saved library. addToLibrary fills id and createdAt from the same clock
     * reading and sets category to the spec's size label; sanitize repairs fields that Gson may
     * leave null.
     */
    data class SavedComponent(
        val id: Long,
        val spec: String,
        val componentType: String,
        val category: String,
        val copyText: String,
        val textColor: Int,
        val textAlpha: Int,
        val backgroundColor: Int,
        val backgroundAlpha: Int,
        val backgroundImageUri: String?,
        val portraitImageUris: List<String>,
        val previewImageUri: String,
        val createdAt: Long
    )

    /**
     * Persisted widget configuration. Both alpha fields are percentages turned into 0..255 by
     * alphaToByte. isUserCustom separates a plain default generic widget from a customized one,
     * which changes the layout, binding and click target in buildRemoteViews.
     */
    data class ComponentConfig(
        val spec: String = SPEC_4X2,
        val componentType: String = TYPE_GENERIC,
        val copyText: String = "",
        val textColor: Int = Color.WHITE,
        val textAlpha: Int = 100,
        val backgroundColor: Int = Color.parseColor("#2A2D3A"),
        val backgroundAlpha: Int = 100,
        val backgroundImageUri: String? = null,
        val portraitImageUris: List<String> = emptyList(),
        val isUserCustom: Boolean = false
    )

    /**
     * Dedicated layout per type; TYPE_GENERIC and unknown types get widget_custom_4x2, though
     * buildRemoteViews routes generic configs through genericLayout instead.
     */
    private fun getLayoutId(type: String): Int = when (type) {
        TYPE_DY_LONG -> R.layout.widget_dy_long
        TYPE_WX_LONG -> R.layout.widget_wx_long
        TYPE_SMALL_COMPONENTS -> R.layout.widget_small_components
        TYPE_ELECTRIC_FAN    -> R.layout.widget_electric_fan
        TYPE_BATTERY         -> R.layout.widget_battery
        TYPE_COMPREHENSIVE   -> R.layout.widget_comprehensive
        TYPE_MAX_CALENDAR    -> R.layout.widget_max_calendar
        TYPE_PORTRAIT_LIST   -> R.layout.widget_portrait_list
        TYPE_LITTLE_SUN      -> R.layout.widget_little_sun
        TYPE_QUICK_PANEL_LARGE -> R.layout.widget_quick_panel_large
        TYPE_MINI_CALENDAR   -> R.layout.widget_mini_calendar
        TYPE_QUICK_PANEL_TYPE1 -> R.layout.widget_quick_panel_type1
        else -> R.layout.widget_custom_4x2
    }

    // 规格 → 通用布局
    fun layoutForSpec(spec: String): Int = when (spec) {
        // Only the listed specs have their own layout; 4x2 and anything unknown share widget_4x2.
        SPEC_1X2 -> R.layout.widget_1x2
        SPEC_2X1 -> R.layout.widget_2x1
        SPEC_2X2 -> R.layout.widget_2x2
        SPEC_4X4 -> R.layout.widget_4x4
        SPEC_4X6 -> R.layout.widget_4x6
        else -> R.layout.widget_4x2
    }

    // 通用组件 → a customized 4x2 shows the custom layout, every other generic widget its spec layout.
    fun genericLayout(spec: String, isUserCustom: Boolean): Int =
        if (spec == SPEC_4X2 && isUserCustom) R.layout.widget_custom_4x2 else layoutForSpec(spec)

    /**
     * View that receives the click intent for a type; the type's layout has to contain this id.
     */
    fun clickViewId(type: String): Int = when (type) {
        TYPE_LITTLE_SUN -> R.id.little_sun_root
        else -> R.id.widget_root
    }

    // 类型 → 颜色
    private fun accentColor(type: String): Int = when (type) {
        TYPE_PORTRAIT_LIST -> Color.parseColor("#E04C8B")
        TYPE_ELECTRIC_FAN -> Color.parseColor("#3C56B9")
        TYPE_BATTERY -> Color.parseColor("#6B63FF")
        TYPE_LITTLE_SUN -> Color.parseColor("#A06D2D")
        TYPE_SMALL_COMPONENTS -> Color.parseColor("#8C4F2C")
        else -> Color.WHITE
    }

    // 类型 → 默认规格
    fun specForType(type: String): String = when (type) {
        // Default spec per type, which decides the provider in providerForType and the refresh
        // group in updateWidgetsForType. Unlisted types such as TYPE_MAX_CALENDAR and
        // TYPE_QUICK_PANEL_LARGE get "4x2".
        TYPE_LITTLE_SUN -> SPEC_2X1
        TYPE_PORTRAIT_LIST -> SPEC_2X2
        TYPE_MINI_CALENDAR -> SPEC_2X2
        TYPE_ELECTRIC_FAN -> SPEC_2X1

        TYPE_BATTERY -> SPEC_2X2
        TYPE_SMALL_COMPONENTS -> SPEC_2X2

        TYPE_QUICK_PANEL_TYPE1 ->SPEC_4X4

        TYPE_COMPREHENSIVE -> SPEC_4X6
        TYPE_WX_LONG, TYPE_DY_LONG -> SPEC_1X2
        else -> SPEC_4X2
    }

    // 类型 → 背景色
    private fun backgroundColorForType(type: String): Int = when (type) {

        // Both long types are transparent here, so their long_background image, shown by
        // setLongBackgroundVisibility, is what the user sees.
        TYPE_MINI_CALENDAR     -> Color.parseColor("#0A7A5A")
        TYPE_MAX_CALENDAR      -> Color.parseColor("#0A7A5A")
        TYPE_QUICK_PANEL_LARGE -> Color.BLACK
        TYPE_QUICK_PANEL_TYPE1 -> Color.BLACK

        TYPE_LITTLE_SUN        -> Color.parseColor("#FEFCE8")
        TYPE_PORTRAIT_LIST     -> Color.parseColor("#FDF2F8")


        TYPE_ELECTRIC_FAN      -> Color.parseColor("#EAF0FF") // 电暖扇
        TYPE_BATTERY           -> Color.parseColor("#F3F3F3") // 耐力电量
        TYPE_COMPREHENSIVE    -> Color.parseColor("#64D2FF")  // 超级组件


        TYPE_SMALL_COMPONENTS  -> Color.parseColor("#F7F1EA") // 小组件

        TYPE_WX_LONG, TYPE_DY_LONG -> Color.TRANSPARENT


        else -> Color.parseColor("#2A2D3A")
    }

    /**
     * Type template built from the tables above. Any non-generic type is marked isUserCustom, so
     * buildRemoteViews never treats it as default style. Example: TYPE_BATTERY yields spec "2x2",
     * its accent text color and its background color.
     */
    fun configForType(type: String): ComponentConfig = ComponentConfig(
        spec = specForType(type),
        componentType = type,
        textColor = accentColor(type),
        backgroundColor = backgroundColorForType(type),
        isUserCustom = type != TYPE_GENERIC
    )

    /**
     * Plain generic defaults with isUserCustom false, which buildRemoteViews treats as default
     * style.
     */
    fun defaultConfigForSpec(spec: String): ComponentConfig = ComponentConfig(spec = spec)

    /**
     * Stored generic template for the spec, or defaultConfigForSpec when none is stored.
     */
    fun defaultConfig(context: Context, spec: String): ComponentConfig {
        return loadConfig(context, TYPE_GENERIC, spec)
    }

    fun getDefaultTextAlpha(context: Context): Int {
        return WidgetSnapshotStore.createDefaultSnapshot(context).battery.percent
    }

    /**
     * The key depends on the type: generic configs are stored per spec, other types once per type,
     * so spec only affects generic defaults and fallbackConfig. A missing or blank entry yields
     * the defaults. JSON that Gson cannot parse becomes null inside runCatching, and
     * fallbackConfig then also returns the defaults.
     */
    fun loadConfig(
        context: Context,
        type: String,
        spec: String = specForType(type)
    ): ComponentConfig {
        val json = prefs(context).getString(prefKey(type, spec), null)
        if (json.isNullOrBlank()) {
            return if (type == TYPE_GENERIC) defaultConfigForSpec(spec) else configForType(type)
        }
        return fallbackConfig(runCatching { Gson().fromJson(json, ComponentConfig::class.java) }.getOrNull(), type, spec)
    }

    /**
     * Same lookup as buildRemoteViews but without a pending token, so it never binds a pin.
     */
    fun loadConfigForWidget(context: Context, spec: String, appWidgetId: Int): ComponentConfig =
        resolveConfig(context, spec, appWidgetId)

    /**
     * A non-zero id writes that widget's entry; id 0 overwrites the generic template for the spec,
     * even if config carries another type. Either way spec is forced and isUserCustom set, e.g.
     * saveComponent(ctx, "2x2", cfg, 17) writes "active_widget_17".
     */
    fun saveComponent(context: Context, spec: String, config: ComponentConfig, appWidgetId: Int = 0) {
        val key = if (appWidgetId != 0) activeKey(appWidgetId) else prefKey(TYPE_GENERIC, spec)
        prefs(context).edit().putString(key, Gson().toJson(config.copy(spec = spec, isUserCustom = true))).apply()
    }

    /**
     * Written under the config's own type and spec, with isUserCustom left as given, so a generic
     * config overwrites its spec template and any other type its type template.
     */
    fun saveConfig(context: Context, config: ComponentConfig) {
        prefs(context).edit()
            .putString(prefKey(config.componentType, config.spec), Gson().toJson(config))
            .apply()
    }

    /**
     * Token is the spec plus the current millisecond, e.g. "4x2_12345"; the caller passes it on so
     * bindPendingWidgets can find the config.
     */
    fun savePinConfig(context: Context, config: ComponentConfig): String {
        val token = "${config.spec}_${System.currentTimeMillis()}"
        prefs(context).edit().putString(pendingKey(token), Gson().toJson(config.copy(isUserCustom = true))).apply()
        return token
    }

    /**
     * Returns false, writing nothing, for a blank token, no ids or a missing entry. Otherwise it
     * parses the entry, repairs it with generic defaults for the spec and copies it to each id.
     * Unparsable JSON still yields the default config, which is bound, and the call returns true.
     */
    fun bindPendingWidgets(context: Context, spec: String, token: String, appWidgetIds: IntArray): Boolean {
        if (token.isBlank() || appWidgetIds.isEmpty()) return false
        val prefs = prefs(context)
        val json = prefs.getString(pendingKey(token), null)
        if (json.isNullOrBlank()) return false
        val config = fallbackConfig(runCatching { Gson().fromJson(json, ComponentConfig::class.java) }.getOrNull(), TYPE_GENERIC, spec)
        appWidgetIds.forEach { appWidgetId -> saveComponent(context, spec, config, appWidgetId) }
        // Removal comes after the writes, so the token is consumed once and a repeated call with
        // it returns false.
        prefs.edit().remove(pendingKey(token)).apply()
        return true
    }

    /**
     * Drops a pending pin without binding it, for pins that were never placed.
     */
    fun clearPin(context: Context, token: String) {
        prefs(context).edit().remove(pendingKey(token)).apply()
    }

    /**
     * Newest first, since addToLibrary prepends. A missing key or unparsable JSON gives an empty
     * list, and null elements are dropped by sanitize through mapNotNull.
     */
    fun loadLibrary(context: Context): List<SavedComponent> {
        val json = prefs(context).getString(KEY_LIBRARY, null) ?: return emptyList()
        // The element type is nullable so Gson's null entries stay representable until mapNotNull
        // removes them.
        val type = object : TypeToken<List<SavedComponent?>>() {}.type
        val list = runCatching { Gson().fromJson<List<SavedComponent?>>(json, type) }
            .getOrDefault(emptyList<SavedComponent?>())
        return list.mapNotNull(::sanitize)
    }

    /**
     * Read-modify-write of the whole list: the new item goes to index 0 and the full list is
     * serialized again.
     */
    fun addToLibrary(context: Context, config: ComponentConfig, previewUri: String): SavedComponent {
        val item = SavedComponent(
            id = System.currentTimeMillis(),
            spec = config.spec,
            componentType = config.componentType,
            category = sizeLabel(config.spec),
            copyText = config.copyText,
            textColor = config.textColor,
            textAlpha = config.textAlpha,
            backgroundColor = config.backgroundColor,
            backgroundAlpha = config.backgroundAlpha,
            backgroundImageUri = config.backgroundImageUri,
            portraitImageUris = config.portraitImageUris,
            previewImageUri = previewUri,
            createdAt = System.currentTimeMillis()
        )
        val next = loadLibrary(context).toMutableList().apply { add(0, item) }
        prefs(context).edit().putString(KEY_LIBRARY, Gson().toJson(next)).apply()
        return item
    }

    /**
     * Linear search; the first entry with the id wins.
     */
    fun findLibraryItem(context: Context, id: Long): SavedComponent? =
        loadLibrary(context).firstOrNull { it.id == id }

    /**
     * Drops every entry with this id and rewrites the list, even when nothing matched.
     */
    fun removeFromLibrary(context: Context, id: Long) {
        val next = loadLibrary(context).filterNot { it.id == id }
        prefs(context).edit().putString(KEY_LIBRARY, Gson().toJson(next)).apply()
    }

    /**
     * A blank type becomes generic and a non-positive backgroundAlpha becomes 100. Values above
     * 100 are kept, e.g. 150 stays 150 and alphaToByte later renders it as 255. The result is
     * always isUserCustom.
     */
    fun toConfig(item: SavedComponent): ComponentConfig {
        val type = item.componentType.ifBlank { TYPE_GENERIC }
        val alpha = if (item.backgroundAlpha > 0) item.backgroundAlpha else 100
        return ComponentConfig(
            spec = item.spec,
            componentType = type,
            copyText = item.copyText,
            textColor = item.textColor,
            textAlpha = item.textAlpha,
            backgroundColor = item.backgroundColor,
            backgroundAlpha = alpha,
            backgroundImageUri = item.backgroundImageUri,
            portraitImageUris = item.portraitImageUris,
            isUserCustom = true
        )
    }

    /**
     * Delegates the refresh of a spec, optionally limited to given ids, to WidgetUpdater.
     */
    fun updateWidgets(context: Context, spec: String, appWidgetIds: IntArray? = null) {
        WidgetUpdater.updateSpec(context, spec, appWidgetIds)
    }

    /**
     * Refreshes by the type's default spec, so e.g. TYPE_MAX_CALENDAR refreshes "4x2".
     */
    fun updateWidgetsForType(context: Context, type: String, appWidgetIds: IntArray? = null) {
        updateWidgets(context, specForType(type), appWidgetIds)
    }

    fun providerForType(context: Context, type: String): ComponentName {
        val spec = specForType(type)
        return providerFor(context, spec)
    }

    /**
     * Unknown specs map to the 4x2 provider, matching layoutForSpec's fallback.
     */
    fun providerFor(context: Context, spec: String): ComponentName {
        val providerClass = when (spec) {
            SPEC_1X2 -> WidgetProvider1x2::class.java
            SPEC_2X1 -> WidgetProvider2x1::class.java
            SPEC_2X2 -> WidgetProvider2x2::class.java
            SPEC_4X4 -> WidgetProvider4x4::class.java
            SPEC_4X6 -> WidgetProvider4x6::class.java
            else -> WidgetProvider4x2::class.java
        }
        return ComponentName(context, providerClass)
    }

    /**
     * Asks the launcher to pin a default-style widget of this spec. False when the launcher
     * cannot pin or refuses the request.
     */
    fun requestPinWidget(context: Context, spec: String): Boolean {
        val manager = AppWidgetManager.getInstance(context)
        // Launchers without pin support get false without a request being made.
        if (!manager.isRequestPinAppWidgetSupported) return false
        return manager.requestPinAppWidget(providerFor(context, spec), null, null)
    }

    /**
     * Layout and binding follow from the resolved config. Non-generic types get their own layout
     * and bindByType. A customized generic 4x2 gets widget_custom_4x2 and bindMiniCalendar. A
     * customized generic of another spec gets the spec layout with only a root background color. A
     * default-style generic gets the bare spec layout. The click intent is attached last in every
     * case.
     */
    fun buildRemoteViews(
        context: Context,
        spec: String,
        appWidgetId: Int = 0,
        pendingWidgetToken: String? = null,
        snapshot: WidgetSnapshot = WidgetSnapshotStore.createDefaultSnapshot(context)
    ): RemoteViews {
        // With a token and no widget entry yet, this call also binds the pending config to
        // appWidgetId as a side effect.
        val config = resolveConfig(context, spec, appWidgetId, pendingWidgetToken)
        Log.e("WidgetDebug", """
            spec=$spec
            appWidgetId=$appWidgetId
            type=${config.componentType}
            isUserCustom=${config.isUserCustom}
            """.trimIndent())
        // Only generic configs that were never customized count as default style; a config from
        // saveComponent or a pin is always custom.
        val isDefaultStyle = config.componentType == TYPE_GENERIC && !config.isUserCustom
        val layout = when (config.componentType) {
            // Here the type is generic, so !isDefaultStyle equals isUserCustom.
            TYPE_GENERIC -> genericLayout(spec, !isDefaultStyle)
            else -> getLayoutId(config.componentType)
        }
        val views = RemoteViews(context.packageName, layout)
        val click = if (config.componentType == TYPE_GENERIC) R.id.widget_root else clickViewId(config.componentType)

        if (config.componentType != TYPE_GENERIC) bindByType(context, views, config, snapshot)
        else if (spec == SPEC_4X2 && !isDefaultStyle) bindMiniCalendar(context, views, config, snapshot)
        else if (!isDefaultStyle) views.setInt(R.id.widget_root, "setBackgroundColor", config.backgroundColor)

        // Generic widgets always put the click on widget_root; other types use clickViewId.
        views.setOnClickPendingIntent(click, buildClickIntent(context, spec, appWidgetId, config, isDefaultStyle))
        return views
    }

    /**
     * Preview for pickers: the type's stored template, the default snapshot, the dedicated layout
     * and a click intent with widget id 0. For TYPE_GENERIC the layout is widget_custom_4x2 and
     * bindByType binds only the background.
     */
    fun buildPreviewViews(context: Context, type: String): RemoteViews {
        val base = loadConfig(context, type)
        val config = base.copy(componentType = type)
        val snapshot = WidgetSnapshotStore.createDefaultSnapshot(context)
        val views = RemoteViews(context.packageName, getLayoutId(type))
        val click = clickViewId(type)
        bindByType(context, views, config, snapshot)
        views.setOnClickPendingIntent(click, buildClickIntent(context, config.spec, 0, config, false))
        return views
    }

    /**
     * Both narrow specs share one label; unknown specs get the 4x2 label.
     */
    fun sizeLabel(spec: String): String = when (spec) {
        SPEC_1X2, SPEC_2X1 -> "超小号"
        SPEC_2X2 -> "小号"
        SPEC_4X4 -> "大号"
        SPEC_4X6 -> "超大号"
        else -> "中号"
    }

    fun listSpecs(): List<String> = listOf(SPEC_1X2, SPEC_2X1, SPEC_2X2, SPEC_4X2, SPEC_4X4, SPEC_4X6)
    /**
     * Membership in the six known specs; unknown values elsewhere silently take 4x2 branches.
     */
    fun isKnownSpec(spec: String): Boolean = spec in listSpecs()
    fun layoutIdForType(type: String): Int = getLayoutId(type)

    /**
     * View whose background bindByType colors: the mini calendar colors its own root, all other
     * types their click view.
     */
    fun titleViewId(type: String): Int {
        return if (type == TYPE_MINI_CALENDAR) R.id.mini_calendar_root
        else clickViewId(type)
    }

    /**
     * Types without their own name fall back to the size label of their default spec, e.g.
     * TYPE_GENERIC gives the 4x2 label.
     */
    fun displayName(type: String): String = when (type) {

        TYPE_QUICK_PANEL_LARGE -> "快捷面板横版"
        TYPE_QUICK_PANEL_TYPE1 -> "快捷面板"

        TYPE_MINI_CALENDAR     -> "节日小日历"
        TYPE_MAX_CALENDAR      -> "节日大日历"
        TYPE_PORTRAIT_LIST     -> "人物列表"
        TYPE_LITTLE_SUN        -> "小太阳"
        TYPE_ELECTRIC_FAN      -> "电暖扇"
        TYPE_BATTERY           -> "耐力电量"
        TYPE_COMPREHENSIVE    -> "超级组件"

        TYPE_SMALL_COMPONENTS   -> "猪猪罐飞"

        TYPE_WX_LONG           -> "微信长组件"
        TYPE_DY_LONG           -> "抖音长组件"

        else                   -> sizeLabel(specForType(type))
    }

    // =============================================
    // 核心数据加载：两级查找
    // =============================================

   private fun resolveConfig(
        context: Context,
        spec: String,
        appWidgetId: Int,
        pendingWidgetToken: String? = null
    ): ComponentConfig {
        // 0 is the platform's invalid widget id, used here for previews and unplaced widgets, so
        // storage is skipped.
        if (appWidgetId == 0) return defaultConfigForSpec(spec)

        val prefs = prefs(context)
        val activeJson = prefs.getString(activeKey(appWidgetId), null)

        // A widget entry wins over any token and is repaired with generic defaults for the spec.
        if (!activeJson.isNullOrBlank()) {
            val config = runCatching { Gson().fromJson(activeJson, ComponentConfig::class.java) }.getOrNull()
            return fallbackConfig(config, TYPE_GENERIC, spec)
        }

        // After binding, the recursive call passes a null token, so it recurses at most once. It
        // reads the entry just written, which apply() has already put in the in-memory prefs.
        if (!pendingWidgetToken.isNullOrBlank() &&
            bindPendingWidgets(context, spec, pendingWidgetToken, intArrayOf(appWidgetId))) {
            return resolveConfig(context, spec, appWidgetId, null)
        }

        // No entry and no usable token gives the plain default, which renders as default style.
        return defaultConfigForSpec(spec)
    }

    /**
     * Each field is read inside runCatching and null-checked, because Gson can leave null in
     * non-null Kotlin fields. A blank or absent type or spec takes the argument, and a
     * backgroundAlpha outside 1..100 becomes 100 (0 gives 100, 60 stays). Portrait URIs are capped
     * at three, one per thumbnail. A null config returns the defaults unchanged.
     */
    private fun fallbackConfig(config: ComponentConfig?, type: String, spec: String): ComponentConfig {
        val defaultConfig = if (type == TYPE_GENERIC) defaultConfigForSpec(spec) else configForType(type)
        if (config == null) return defaultConfig
        val safeType = runCatching { config.componentType }.getOrNull()?.takeIf { it.isNotBlank() } ?: type
        val safeSpec = runCatching { config.spec }.getOrNull()?.takeIf { it.isNotBlank() } ?: spec
        val safeUris = runCatching { config.portraitImageUris }.getOrNull().orEmpty()
        val alpha = if (config.backgroundAlpha in 1..100) config.backgroundAlpha else 100
        return config.copy(
            spec = safeSpec,
            componentType = safeType,
            backgroundAlpha = alpha,
            portraitImageUris = safeUris.take(3)
        )
    }

    /**
     * One editor removes every given widget entry in a single apply; templates and pending tokens
     * are untouched.
     */
    fun removeWidgetPrefs(context: Context, appWidgetIds: IntArray) =
        prefs(context).edit().also { editor ->
            appWidgetIds.forEach { editor.remove(activeKey(it)) }
        }.apply()

    /**
     * Library counterpart of fallbackConfig: a null item is dropped; a blank spec or type falls
     * back to 4x2 or generic; a blank category is recomputed from the repaired spec; text and
     * preview URIs default to empty. Alpha follows the 1..100 rule, and portrait URIs are capped
     * at three.
     */
    private fun sanitize(item: SavedComponent?): SavedComponent? {
        val value = item ?: return null
        val safeSpec = runCatching { value.spec }.getOrNull()?.takeIf { it.isNotBlank() } ?: SPEC_4X2
        val type = runCatching { value.componentType }.getOrNull()?.takeIf { it.isNotBlank() } ?: TYPE_GENERIC
        val category = runCatching { value.category }.getOrNull()?.takeIf { it.isNotBlank() } ?: sizeLabel(safeSpec)
        val copyText = runCatching { value.copyText }.getOrNull().orEmpty()
        val backgroundImageUri = runCatching { value.backgroundImageUri }.getOrNull()
        val previewImageUri = runCatching { value.previewImageUri }.getOrNull().orEmpty()
        val portraitUris = runCatching { value.portraitImageUris }.getOrNull().orEmpty()
        val alpha = value.backgroundAlpha.takeIf { it in 1..100 } ?: 100
        return value.copy(
            spec = safeSpec,
            componentType = type,
            category = category,
            copyText = copyText,
            backgroundAlpha = alpha,
            backgroundImageUri = backgroundImageUri,
            portraitImageUris = portraitUris.take(3),
            previewImageUri = previewImageUri
        )
    }

    /**
     * The background color with its alpha goes on titleViewId first, then the background image,
     * then the type's binder. Types without a branch, such as both long types and generic, get
     * only background handling.
     */
    private fun bindByType(context: Context, views: RemoteViews, config: ComponentConfig, snapshot: WidgetSnapshot) {
        val backgroundColor = withAlpha(config.backgroundColor, config.backgroundAlpha)
        // Example: backgroundAlpha 50 gives alpha byte 50 * 255 / 100 = 127.
        views.setInt(titleViewId(config.componentType), "setBackgroundColor", backgroundColor)
        bindBackground(context, views, config)
        when (config.componentType) {

            TYPE_QUICK_PANEL_LARGE, TYPE_QUICK_PANEL_TYPE1 -> bindQuickPanel(views, config, snapshot)
            TYPE_MINI_CALENDAR -> bindCalendarWidget(views, config, snapshot)
            TYPE_PORTRAIT_LIST -> bindPortraitList(context, views, config)
            TYPE_LITTLE_SUN -> bindLittleSun(views, config)
            TYPE_BATTERY -> bindBattery(views, config, snapshot)
            TYPE_ELECTRIC_FAN -> bindElectricFan(views, config)
            TYPE_COMPREHENSIVE -> bindComprehensive(context, views, config, snapshot)
            TYPE_MAX_CALENDAR -> bindCalendarWidget(views, config, snapshot)
            TYPE_SMALL_COMPONENTS -> bindSmallComponents(views, config)
        }
    }

    /**
     * Non-blank copyText replaces the subtitle, otherwise the layout's text stays. Each of the
     * three thumbnails shows its URI's bitmap, only the first cropped to a circle. A missing,
     * blank or undecodable URI shows the placeholder.
     */
    private fun bindPortraitList(context: Context, views: RemoteViews, config: ComponentConfig) {
        val color = withAlpha(config.textColor, config.textAlpha)
        if (config.copyText.isNotBlank()) views.setTextViewText(R.id.subtitleText, config.copyText)
        views.setTextColor(R.id.titleText, color)
        views.setTextColor(R.id.subtitleText, color)
        listOf(R.id.thumbnail1, R.id.thumbnail2, R.id.thumbnail3).forEachIndexed { index, viewId ->
            val uri = config.portraitImageUris.getOrNull(index)
            if (uri.isNullOrBlank()) {
                views.setImageViewResource(viewId, R.mipmap.portrait_placeholder)
            } else {
                val bitmap = loadBitmap(context, uri, circleCrop = index == 0)
                if (bitmap != null) views.setImageViewBitmap(viewId, bitmap)
                else views.setImageViewResource(viewId, R.mipmap.portrait_placeholder)
            }
        }
    }

    private fun bindLittleSun(views: RemoteViews, config: ComponentConfig) {
        views.setTextColor(R.id.little_sun_text, withAlpha(config.textColor, config.textAlpha))
    }

    private fun bindElectricFan(views: RemoteViews, config: ComponentConfig) {
        views.setTextColor(R.id.electric_fan_text, withAlpha(config.textColor, config.textAlpha))
    }

    /**
     * Percent text comes from the snapshot; both labels share the text color.
     */
    private fun bindBattery(views: RemoteViews, config: ComponentConfig, snapshot: WidgetSnapshot) {
        val color = withAlpha(config.textColor, config.textAlpha)
        views.setTextColor(R.id.battery_label, color)
        views.setTextColor(R.id.battery_percent, color)
        views.setTextViewText(R.id.battery_percent, "${snapshot.battery.percent}%")
    }

    /**
     * Each entry has its own request tag, so the four launch PendingIntents get distinct request
     * codes and do not replace one another. Calendar cells keep their fixed colors from
     * bindCalendarCells; only the listed texts take the config color.
     */
    private fun bindComprehensive(context: Context, views: RemoteViews, config: ComponentConfig, snapshot: WidgetSnapshot) {
        val color = withAlpha(config.textColor, config.textAlpha)
        views.setTextViewText(R.id.time_text, snapshot.time.timeText)
        views.setTextViewText(R.id.date_text, snapshot.time.dateText)
        views.setTextViewText(R.id.week_text, snapshot.time.weekText)
        views.setTextViewText(R.id.battery_text, "电量 ${snapshot.battery.percent}%")
        views.setOnClickPendingIntent(R.id.wechat_entry, buildLaunchIntent(context, WECHAT_PACKAGE, "comprehensive_wechat"))
        views.setOnClickPendingIntent(R.id.weibo_entry, buildLaunchIntent(context, WEIBO_PACKAGE, "comprehensive_weibo"))
        views.setOnClickPendingIntent(R.id.douyin_entry, buildLaunchIntent(context, DOUYIN_PACKAGE, "comprehensive_douyin"))
        views.setOnClickPendingIntent(R.id.music_entry, buildLaunchIntent(context, MUSIC_PACKAGE, "comprehensive_music"))
        bindCalendarCells(views, snapshot.calendar)
        listOf(R.id.time_text, R.id.date_text, R.id.week_text, R.id.battery_text, R.id.comprehensive_label, R.id.comprehensive_caption).forEach {
            views.setTextColor(it, color)
        }
    }

    /**
     * The network icon is "on" when either Wi-Fi or mobile is connected. Only
     * TYPE_QUICK_PANEL_TYPE1 also fills charging and storage, so only its layout needs those ids.
     */
    private fun bindQuickPanel(views: RemoteViews, config: ComponentConfig, snapshot: WidgetSnapshot) {
        val color = withAlpha(config.textColor, config.textAlpha)
        views.setTextViewText(R.id.panel_time, snapshot.time.timeText)
        views.setTextViewText(R.id.panel_date, snapshot.time.dateText)
        views.setTextViewText(R.id.panel_battery, "${snapshot.battery.percent}%")
        views.setTextViewText(R.id.panel_network_title, snapshot.network.wifiStatusText)
        views.setTextViewText(R.id.panel_network_subtitle, snapshot.network.mobileStatusText)
        views.setImageViewResource(R.id.panel_network_icon, if (snapshot.network.wifiConnected || snapshot.network.mobileConnected) R.mipmap.ic_network_on else R.mipmap.ic_network_off)
        views.setImageViewResource(R.id.panel_vpn_icon, if (snapshot.network.vpnConnected) R.mipmap.ic_vpn_on else R.mipmap.ic_vpn_off)
        listOf(R.id.panel_time, R.id.panel_date, R.id.panel_battery, R.id.panel_network_title, R.id.panel_network_subtitle).forEach {
            views.setTextColor(it, color)
        }
        if (config.componentType == TYPE_QUICK_PANEL_TYPE1) {

            views.setTextViewText(R.id.panel_charging_state, if (snapshot.battery.isCharging) "充电中" else "未充电")
            views.setTextViewText(R.id.panel_storage_free, snapshot.storage.text)
            views.setTextViewText(R.id.panel_storage_percent, "${snapshot.storage.percent}%")
            views.setTextColor(R.id.panel_charging_state, color)
            views.setTextColor(R.id.panel_storage_free, color)
            views.setTextColor(R.id.panel_storage_percent, color)
        }
    }

    /**
     * Used for customized generic 4x2 widgets. Unlike bindByType it colors widget_root directly,
     * and it hides background_image (8 is View.GONE) when there is no URI.
     */
    private fun bindMiniCalendar(context: Context, views: RemoteViews, config: ComponentConfig, snapshot: WidgetSnapshot) {
        val color = withAlpha(config.textColor, config.textAlpha)
        views.setTextViewText(R.id.time_text, snapshot.time.timeText)
        views.setTextViewText(R.id.date_text, snapshot.time.fullDateText)
        if (config.copyText.isNotBlank()) views.setTextViewText(R.id.copy_text, config.copyText)
        views.setTextViewText(R.id.battery_text, "电量 ${snapshot.battery.percent}%")
        views.setTextViewText(R.id.steps_text, "${snapshot.steps.steps} 步")
        listOf(R.id.time_text, R.id.date_text, R.id.copy_text, R.id.battery_text, R.id.steps_text).forEach {
            views.setTextColor(it, color)
        }
        views.setInt(R.id.widget_root, "setBackgroundColor", withAlpha(config.backgroundColor, config.backgroundAlpha))
        if (config.backgroundImageUri.isNullOrBlank()) views.setViewVisibility(R.id.background_image, 8)
        else bindBackgroundImage(context, views, config)
    }

    /**
     * The max calendar fills the 42-cell grid; the mini calendar gets only the week header and
     * month and year titles.
     */
    private fun bindCalendarWidget(views: RemoteViews, config: ComponentConfig, snapshot: WidgetSnapshot) {
        val color = withAlpha(config.textColor, config.textAlpha)
        views.setTextViewText(R.id.time_text, snapshot.time.timeText)
        views.setTextViewText(R.id.week_text, snapshot.time.weekText)
        if (config.componentType == TYPE_MAX_CALENDAR) {
            bindCalendarCells(views, snapshot.calendar)
        } else {
            bindWeekHeader(views)
            // Calendar.MONTH is zero-based, so March reads 2 and shows "3月".
            views.setTextViewText(R.id.monthTitle, "${Calendar.getInstance().get(Calendar.MONTH) + 1}月")
            views.setTextViewText(R.id.yearTitle, "${Calendar.getInstance().get(Calendar.YEAR)}年")
        }
        listOf(R.id.time_text, R.id.week_text).forEach { views.setTextColor(it, color) }
    }

    /**
     * Cell index i takes dayCells[i]; missing cells become a default CalendarDayCell, so a short
     * list still sets all 42 views. Today gets white text on the highlight drawable; other cells
     * get the light text color and a transparent background.
     */
    private fun bindCalendarCells(views: RemoteViews, calendar: CalendarSnapshot) {
        calendarCellIds().forEachIndexed { index, viewId ->
            val cell = calendar.dayCells.getOrNull(index) ?: CalendarDayCell()
            views.setTextViewText(viewId, cell.dayText)
            views.setTextColor(viewId, if (cell.isToday) Color.WHITE else Color.parseColor("#DFF5EE"))
            if (cell.isToday) {
                views.setInt(viewId, "setBackgroundResource", R.drawable.bg_calendar_today)
            } else {
                views.setInt(viewId, "setBackgroundColor", Color.TRANSPARENT)
            }
        }
    }

    /**
     * 42 ids, six rows of seven, which is the most cells bindCalendarCells fills.
     */
    fun calendarCellIds(): List<Int> = listOf(
        R.id.calendar_day_1, R.id.calendar_day_2, R.id.calendar_day_3, R.id.calendar_day_4, R.id.calendar_day_5, R.id.calendar_day_6, R.id.calendar_day_7,
        R.id.calendar_day_8, R.id.calendar_day_9, R.id.calendar_day_10, R.id.calendar_day_11, R.id.calendar_day_12, R.id.calendar_day_13, R.id.calendar_day_14,
        R.id.calendar_day_15, R.id.calendar_day_16, R.id.calendar_day_17, R.id.calendar_day_18, R.id.calendar_day_19, R.id.calendar_day_20, R.id.calendar_day_21,
        R.id.calendar_day_22, R.id.calendar_day_23, R.id.calendar_day_24, R.id.calendar_day_25, R.id.calendar_day_26, R.id.calendar_day_27, R.id.calendar_day_28,
        R.id.calendar_day_29, R.id.calendar_day_30, R.id.calendar_day_31, R.id.calendar_day_32, R.id.calendar_day_33, R.id.calendar_day_34, R.id.calendar_day_35,
        R.id.calendar_day_36, R.id.calendar_day_37, R.id.calendar_day_38, R.id.calendar_day_39, R.id.calendar_day_40, R.id.calendar_day_41, R.id.calendar_day_42
    )

    /**
     * Monday-first header, with labels and ids in the same order. Example: on a Wednesday
     * todayIndex is 2, so the third cell gets white text on the highlight drawable.
     */
    private fun bindWeekHeader(views: RemoteViews) {
        val todayIndex = todayIndex()
        weekHeaderIds().forEachIndexed { index, viewId ->
            views.setTextViewText(viewId, weekdayLabels().getOrElse(index) { "" })
            if (index == todayIndex) {
                views.setTextColor(viewId, Color.WHITE)
                views.setInt(viewId, "setBackgroundResource", R.drawable.bg_calendar_today)
            } else {
                views.setTextColor(viewId, Color.parseColor("#999999"))
                views.setInt(viewId, "setBackgroundColor", Color.TRANSPARENT)
            }
        }
    }

    fun weekHeaderIds(): List<Int> = listOf(
        R.id.weekdayMon, R.id.weekdayTue, R.id.weekdayWed, R.id.weekdayThu, R.id.weekdayFri, R.id.weekdaySat, R.id.weekdaySun
    )

    private fun weekdayLabels(): List<String> = listOf("一", "二", "三", "四", "五", "六", "日")

    /**
     * Maps the platform's Sunday-first weekday constants onto a Monday-first index; Sunday falls
     * to the else branch and gets 6.
     */
    private fun todayIndex(): Int = when (Calendar.getInstance().get(Calendar.DAY_OF_WEEK)) {
        Calendar.MONDAY -> 0
        Calendar.TUESDAY -> 1
        Calendar.WEDNESDAY -> 2
        Calendar.THURSDAY -> 3
        Calendar.FRIDAY -> 4
        Calendar.SATURDAY -> 5
        else -> 6
    }

    /**
     * Only the long types have long_background; other types skip this entirely.
     */
    private fun setLongBackgroundVisibility(views: RemoteViews, type: String, visibility: Int, alpha: Int) {
        if (type == TYPE_DY_LONG || type == TYPE_WX_LONG) {
            views.setViewVisibility(R.id.long_background, visibility)
            views.setInt(R.id.long_background, "setImageAlpha", alphaToByte(alpha))
        }
    }

    /**
     * Without a URI the image view is hidden and the long background shown. With a URI the image
     * is bound and the long background hidden, so if decoding fails both stay hidden.
     */
    private fun bindBackground(context: Context, views: RemoteViews, config: ComponentConfig) {
        val backgroundUri = config.backgroundImageUri
        if (backgroundUri.isNullOrBlank()) {
            views.setViewVisibility(R.id.background_image, 8)
            setLongBackgroundVisibility(views, config.componentType, View.VISIBLE, config.backgroundAlpha)
        } else {
            bindBackgroundImage(context, views, config)
            setLongBackgroundVisibility(views, config.componentType, View.GONE, config.backgroundAlpha)
        }
    }

    /**
     * Hides the view when the URI is null or decoding fails, and otherwise shows it with
     * backgroundAlpha as image alpha.
     */
    private fun bindBackgroundImage(context: Context, views: RemoteViews, config: ComponentConfig) {
        val bitmap = config.backgroundImageUri?.let { loadScaledBitmap(context, it) }
        if (bitmap == null) {
            views.setViewVisibility(R.id.background_image, View.GONE)
            return
        }
        views.setViewVisibility(R.id.background_image, View.VISIBLE)
        views.setImageViewBitmap(R.id.background_image, bitmap)
        views.setInt(R.id.background_image, "setImageAlpha", alphaToByte(config.backgroundAlpha))
    }

    // 先读尺寸再按采样率解码，最长边不超过 MAX_BITMAP_SIZE
    private fun loadScaledBitmap(context: Context, uri: String): Bitmap? = runCatching {
        // The stream is opened twice: once to read only bounds, then again to decode with the
        // computed sample size.
        val parsedUri = Uri.parse(uri)
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        context.contentResolver.openInputStream(parsedUri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, bounds)
        }
        // No stream or an unreadable image leaves the bounds at 0 or below, which ends here with
        // null.
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) return@runCatching null
        val options = BitmapFactory.Options().apply {
            inSampleSize = calcSampleSize(bounds.outWidth, bounds.outHeight, MAX_BITMAP_SIZE)
            // RGB_565 uses two bytes per pixel instead of four and drops transparency.
            inPreferredConfig = Bitmap.Config.RGB_565
        }
        val bitmap = context.contentResolver.openInputStream(parsedUri)?.use { stream ->
            BitmapFactory.decodeStream(stream, null, options)
        } ?: return@runCatching null
        // Sampling only halves, so it can leave the longest edge above the limit. Example:
        // 3000x2000 samples by 4 to 750x500, then ratio 512/750 gives 512x341.
        if (maxOf(bitmap.width, bitmap.height) <= MAX_BITMAP_SIZE) return@runCatching bitmap
        val ratio = MAX_BITMAP_SIZE.toFloat() / maxOf(bitmap.width, bitmap.height).toFloat()
        val scaled = Bitmap.createScaledBitmap(
            bitmap,
            (bitmap.width * ratio).toInt().coerceAtLeast(1),
            (bitmap.height * ratio).toInt().coerceAtLeast(1),
            true
        )
        // The sampled bitmap is freed, since only the scaled copy is returned.
        bitmap.recycle()
        scaled
    }.getOrNull()

    /**
     * Thumbnails are stretched to 96x96 without keeping the aspect ratio. Any exception, a missing
     * stream or a failed decode gives null.
     */
    private fun loadBitmap(context: Context, uri: String, circleCrop: Boolean = false): Bitmap? = runCatching {
        context.contentResolver.openInputStream(Uri.parse(uri))?.use { stream ->
            val bitmap = BitmapFactory.decodeStream(stream) ?: return@use null
            val scaled = Bitmap.createScaledBitmap(bitmap, 96, 96, true)
            // createScaledBitmap may return its input, which must then not be freed.
            if (scaled != bitmap) bitmap.recycle()
            if (circleCrop) cropCircle(scaled) else scaled
        }
    }.getOrNull()

    /**
     * Draws the bitmap through a clamped shader into a circle on the largest centered square (96
     * for thumbnails); the input is recycled, so callers must not use it afterwards.
     */
    private fun cropCircle(bitmap: Bitmap): Bitmap {
        val size = minOf(bitmap.width, bitmap.height)
        val output = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply { shader = BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP) }
        Canvas(output).drawCircle(size / 2f, size / 2f, size / 2f, paint)
        bitmap.recycle()
        return output
    }

    /**
     * Doubles the sample until both halved dimensions, divided by it, are below maxSize, so the
     * decoded edge stays at or above roughly maxSize. Example: 3000x2000 with 512 gives 4.
     */
    private fun calcSampleSize(width: Int, height: Int, maxSize: Int): Int {
        var sample = 1
        while ((width / 2) / sample >= maxSize || (height / 2) / sample >= maxSize) sample *= 2
        return sample
    }

    /**
     * Percent to 0..255 with values above 100 capped, e.g. 100 gives 255 and 50 gives 127.
     */
    private fun alphaToByte(alpha: Int): Int = alpha.coerceAtMost(100) * 255 / 100
    /**
     * Keeps the RGB of color and replaces its alpha channel with the percentage.
     */
    fun withAlpha(color: Int, alpha: Int): Int = Color.argb(alphaToByte(alpha), Color.red(color), Color.green(color), Color.blue(color))

    private fun prefs(context: Context) = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
    /**
     * Generic configs are keyed by spec and other types by type, so all widgets of one non-generic
     * type share one template.
     */
    private fun prefKey(type: String, spec: String): String = if (type == TYPE_GENERIC) "$ACTIVE_PREFIX$spec" else "$ACTIVE_PREFIX$type"
    private fun activeKey(appWidgetId: Int): String = "$ACTIVE_WIDGET_PREFIX$appWidgetId"
    private fun pendingKey(token: String): String = "$PENDING_PIN_PREFIX$token"

    /**
     * Long types always open their package; otherwise default-style widgets open the display
     * screen, and everything else opens the custom editor.
     */
    private fun buildClickIntent(
        context: Context,
        spec: String,
        appWidgetId: Int,
        config: ComponentConfig,
        isDefaultStyle: Boolean
    ): PendingIntent {
        val launchPackage = packageForType(config.componentType)
        return when {
            launchPackage != null -> buildLaunchIntent(context, launchPackage, "root_${config.componentType}", appWidgetId)
            isDefaultStyle        -> buildDetailIntent(context, spec, appWidgetId)
            else                  -> buildCustomIntent(context, config, appWidgetId)
        }
    }

    /**
     * Extras are not part of PendingIntent identity, so the request code keeps intents apart: the
     * widget id, or with id 0 a hash of "type_spec". FLAG_UPDATE_CURRENT refreshes the extras of
     * an existing match.
     */
    private fun buildCustomIntent(context: Context, config: ComponentConfig, appWidgetId: Int = 0): PendingIntent {
        val intent = Intent(context, CustomComponentsActivity::class.java)
            .putExtra(EXTRA_WIDGET_SPEC, config.spec)
            .putExtra(EXTRA_COMPONENT_TYPE, config.componentType)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(
            context,
            if (appWidgetId == 0) (config.componentType + "_" + config.spec).hashCode()
            else appWidgetId,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Request code is the widget id, or the spec's hash for id 0. FLAG_CANCEL_CURRENT replaces any
     * earlier matching intent instead of updating it.
     */
    private fun buildDetailIntent(context: Context, spec: String, appWidgetId: Int = 0): PendingIntent {
        val intent = Intent(context, ComponentDisplayActivity::class.java)
            .putExtra(EXTRA_WIDGET_SPEC, spec)
            .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(
            context,
            if (appWidgetId != 0) appWidgetId else spec.hashCode(),
            intent,
            PendingIntent.FLAG_CANCEL_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }


    /**
     * Only the two subtitle colors are bound; the layout supplies everything else.
     */
    private fun bindSmallComponents(views: RemoteViews, config: ComponentConfig) {
        val color = withAlpha(config.textColor, config.textAlpha)
        views.setTextColor(R.id.selectedSubtitleTextId, color)
        views.setTextColor(R.id.smallSubtitleTextId, color)
    }

    /**
     * Falls back to a market details link when the package has no launch intent. The request code
     * hashes the tag plus the widget id, e.g. "root_wx_long5" for id 5, so each widget and entry
     * gets its own PendingIntent.
     */
    private fun buildLaunchIntent(
        context: Context,
        targetPackage: String,
        requestTag: String,
        appWidgetId: Int = 0
    ): PendingIntent {
        val launchIntent = context.packageManager.getLaunchIntentForPackage(targetPackage)
            ?: Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$targetPackage"))
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP)
        return PendingIntent.getActivity(
            context,
            if (appWidgetId != 0) (requestTag + appWidgetId).hashCode() else requestTag.hashCode(),
            launchIntent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Only the two long types launch another app; every other type returns null and takes the
     * in-app click paths.
     */
    private fun packageForType(type: String): String? = when (type) {
        TYPE_WX_LONG -> WECHAT_PACKAGE
        TYPE_DY_LONG -> DOUYIN_PACKAGE
        else -> null
    }
}
