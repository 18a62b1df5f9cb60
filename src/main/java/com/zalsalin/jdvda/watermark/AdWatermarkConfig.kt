/*
 * Holds the ad watermark settings as an immutable snapshot that is built through a mutable
 * Builder. Builder setters fill private fields that start from defaults: bottom-left position, 8dp
 * margins, and 11sp white text on a translucent black background. build() copies all four lists
 * with toList, so later Builder changes never reach a config that is already built. The copy
 * constructor goes the other way and seeds a new Builder from a config, so one setting can change
 * while the rest are kept. Placement lives in two fields, gravity and positions, which the
 * position setters keep in step: gravity takes the first position's gravity, or stays unchanged
 * when the list ends up empty.
 */
package com.zalsalin.jdvda.watermark

import android.graphics.Color

/**
 * 广告页水印配置。
 *
 * 这里只保存展示参数，不直接持有 Activity、View 或点击回调，以保证配置对象是稳定不可变的快照。
 *
 * @property enabled 是否启用自动添加广告水印。
 * @property text 水印文本，可为空。
 * @property showOnAllActivities 是否对所有 Activity 自动生效；为 false 时使用 Activity 名称过滤。
 * @property activityNameKeywords 广告 Activity 名称白名单关键词。
 * @property excludedActivityNameKeywords 明确不需要水印的 Activity 名称关键词。
 * @property excludedPageMatcher 排除页面匹配器，开发者可以自定义任何标题、token 或页面标识判断规则。
 * @property pageMatcher 自定义广告页匹配器，开发者可以自定义任何标题、token 或页面标识判断规则。
 * @property renderMode 默认水印渲染方式。
 * @property windowModeActivityNameKeywords 使用 Window 方式展示水印的 Activity 名称关键词。
 * @property renderModeResolver Activity 级渲染方式解析器，用于按开发者业务规则决定 ContentView 或 Window 渲染。
 * @property respectSystemInsets 是否自动让开安全区域和刘海区域。
 * @property gravity 水印位置。
 * @property positions 可选水印位置集合；配置后会忽略单一 gravity 的兼容展示入口。
 * @property marginStartDp 水印左侧外边距，单位 dp。
 * @property marginTopDp 水印顶部外边距，单位 dp。
 * @property marginEndDp 水印右侧外边距，单位 dp。
 * @property marginBottomDp 水印底部外边距，单位 dp。
 * @property horizontalPaddingDp 水印水平内边距，单位 dp。
 * @property verticalPaddingDp 水印垂直内边距，单位 dp。
 * @property textSizeSp 水印文字大小，单位 sp。
 * @property textColor 水印文字颜色。
 * @property backgroundColor 水印背景颜色。
 * @property cornerRadiusDp 水印圆角半径，单位 dp。
 * @property elevationDp 水印层级阴影高度，单位 dp。
 */
public class AdWatermarkConfig private constructor(
    public val enabled: Boolean,
    public val text: CharSequence?,
    public val showOnAllActivities: Boolean,
    public val activityNameKeywords: List<String>,
    public val excludedActivityNameKeywords: List<String>,
    public val excludedPageMatcher: AdWatermarkPageMatcher?,
    public val pageMatcher: AdWatermarkPageMatcher?,
    public val renderMode: AdWatermarkRenderMode,
    public val windowModeActivityNameKeywords: List<String>,
    public val renderModeResolver: AdWatermarkRenderModeResolver?,
    public val respectSystemInsets: Boolean,
    public val gravity: Int,
    public val positions: List<AdWatermarkPosition>,
    public val marginStartDp: Float,
    public val marginTopDp: Float,
    public val marginEndDp: Float,
    public val marginBottomDp: Float,
    public val horizontalPaddingDp: Float,
    public val verticalPaddingDp: Float,
    public val textSizeSp: Float,
    public val textColor: Int,
    public val backgroundColor: Int,
    public val cornerRadiusDp: Float,
    public val elevationDp: Float,
) {

    /**
     * 可变配置构造器。
     */
    public class Builder() {

        /** 是否启用自动添加广告水印。 */
        private var enabled: Boolean = true

        /** 水印文本，可为空。 */
        private var text: CharSequence? = null

        /** 是否对所有 Activity 自动生效；为 false 时使用 Activity 名称过滤。 */
        private var showOnAllActivities: Boolean = false

        /** 广告 Activity 名称白名单关键词。 */
        private val activityNameKeywords: MutableList<String> = mutableListOf()

        /** 明确不需要水印的 Activity 名称关键词。 */
        private val excludedActivityNameKeywords: MutableList<String> = mutableListOf()

        /** 排除页面匹配器，开发者可用任意规则识别不需要水印的页面。 */
        private var excludedPageMatcher: AdWatermarkPageMatcher? = null

        /** 自定义广告页匹配器，开发者可用任意规则识别目标页面。 */
        private var pageMatcher: AdWatermarkPageMatcher? = null

        /** 默认水印渲染方式。 */
        private var renderMode: AdWatermarkRenderMode = AdWatermarkRenderMode.CONTENT_VIEW

        /** 使用 Window 方式展示水印的 Activity 名称关键词。 */
        private val windowModeActivityNameKeywords: MutableList<String> = mutableListOf()

        /** Activity 级渲染方式解析器，用于按开发者业务规则决定 ContentView 或 Window 渲染。 */
        private var renderModeResolver: AdWatermarkRenderModeResolver? = null

        /** 是否自动让开安全区域和刘海区域。 */
        private var respectSystemInsets: Boolean = true

        /** 水印位置，默认放在页面左下角。 */
        private var gravity: Int = AdWatermarkPosition.BOTTOM_LEFT.gravity

        /** 可选水印位置集合；为空时使用 gravity 作为兼容入口。 */
        private val positions: MutableList<AdWatermarkPosition> =
            mutableListOf(AdWatermarkPosition.BOTTOM_LEFT)

        /** 水印左侧外边距，单位 dp。 */
        private var marginStartDp: Float = 8f

        /** 水印顶部外边距，单位 dp。 */
        private var marginTopDp: Float = 8f

        /** 水印右侧外边距，单位 dp。 */
        private var marginEndDp: Float = 8f

        /** 水印底部外边距，单位 dp。 */
        private var marginBottomDp: Float = 8f

        /** 水印水平内边距，单位 dp。 */
        private var horizontalPaddingDp: Float = 4f

        /** 水印垂直内边距，单位 dp。 */
        private var verticalPaddingDp: Float = 2f

        /** 水印文字大小，单位 sp。 */
        private var textSizeSp: Float = 11f

        /** 水印文字颜色。 */
        private var textColor: Int = Color.WHITE

        /** 水印背景颜色，默认使用半透明黑色。 */
        private var backgroundColor: Int = 0x66000000

        /** 水印圆角半径，单位 dp。 */
        private var cornerRadiusDp: Float = 1.5f

        /** 水印层级阴影高度，单位 dp。 */
        private var elevationDp: Float = 32f

        /**
         * 传入一个已经构建完成的 config，拷贝其中的字段。
         */
        public constructor(config: AdWatermarkConfig) : this()
        {
            // Scalar values and matcher references are taken as they are; the matcher and resolver
            // objects are shared with the source config, not copied.
            enabled = config.enabled
            text = config.text
            showOnAllActivities = config.showOnAllActivities
            // The keyword lists start empty here, so addAll gives an exact copy in the Builder's
            // own mutable list. A config's lists can only come from build(), so they are already
            // trimmed and non-blank and are not checked again.
            activityNameKeywords.addAll(config.activityNameKeywords)
            excludedActivityNameKeywords.addAll(config.excludedActivityNameKeywords)
            excludedPageMatcher = config.excludedPageMatcher
            pageMatcher = config.pageMatcher
            renderMode = config.renderMode
            windowModeActivityNameKeywords.addAll(config.windowModeActivityNameKeywords)
            renderModeResolver = config.renderModeResolver
            respectSystemInsets = config.respectSystemInsets
            gravity = config.gravity
            // Clear first because the field initializer already put BOTTOM_LEFT in positions.
            // Without the clear, a config holding [TOP_RIGHT] would copy as [BOTTOM_LEFT,
            // TOP_RIGHT]. An empty source list stays empty.
            this.positions.clear()
            this.positions.addAll(config.positions)
            marginStartDp = config.marginStartDp
            marginTopDp = config.marginTopDp
            marginEndDp = config.marginEndDp
            marginBottomDp = config.marginBottomDp
            horizontalPaddingDp = config.horizontalPaddingDp
            verticalPaddingDp = config.verticalPaddingDp
            textSizeSp = config.textSizeSp
            textColor = config.textColor
            backgroundColor = config.backgroundColor
            cornerRadiusDp = config.cornerRadiusDp
            elevationDp = config.elevationDp
        }

        /** 设置水印位置集合，会去重并同步 gravity 字段。 */
        public fun setPositions(
            positions: Collection<AdWatermarkPosition>,
        ): Builder = apply {
            // Replaces the current positions rather than merging with them.
            this.positions.clear()
            // distinct keeps the first occurrence of each value, in order: [TOP_RIGHT,
            // BOTTOM_LEFT, TOP_RIGHT] is stored as [TOP_RIGHT, BOTTOM_LEFT].
            this.positions.addAll(positions.distinct())
            // gravity follows the first stored position, which is TOP_RIGHT in the example above.
            // An empty input leaves positions empty and keeps the previous gravity.
            gravity = this.positions.firstOrNull()?.gravity ?: gravity
        }

        /** 设置可灵活放置的水印位置集合，兼容可变参数写法。 */
        public fun setPositions(
            vararg positions: AdWatermarkPosition,
        ): Builder = apply {
            // Delegates to the collection overload, so the vararg form gets the same
            // de-duplication and gravity sync. Calling it with no arguments empties the list.
            setPositions(positions.toList())
        }

        /**
         * 添加广告 Activity 名称白名单关键词，关键词会去除首尾空白，空关键词会被忽略。
         */
        public fun addActivityNameKeyword(keyword: String): Builder = apply {
            // Trimming turns "  Splash " into "Splash", and a keyword made only of whitespace
            // becomes empty and is dropped. Repeated keywords are kept as separate entries, unlike
            // positions.
            val normalizedKeyword = keyword.trim()
            if (normalizedKeyword.isNotEmpty()) {
                activityNameKeywords += normalizedKeyword
            }
        }

        /** 添加一个明确不需要水印的 Activity 名称关键词。 */
        public fun addExcludedActivityNameKeyword(keyword: String): Builder = apply {
            // Same trimming and blank filtering as the whitelist, but the result goes to the
            // exclusion list.
            val normalizedKeyword = keyword.trim()
            if (normalizedKeyword.isNotEmpty()) {
                excludedActivityNameKeywords += normalizedKeyword
            }
        }

        /** 追加一个水印位置。 */
        public fun addPosition(position: AdWatermarkPosition): Builder = apply {
            // A position that is already present is skipped, so each appears once; existing order
            // is kept and new positions are appended at the end.
            if (!positions.contains(position)) {
                positions += position
            }
            // gravity is only really changed when the list was empty before this call. On the
            // default [BOTTOM_LEFT], adding TOP_RIGHT keeps the bottom-left gravity. After
            // setGravity has cleared the list, the added position's gravity replaces the custom
            // value.
            gravity = positions.firstOrNull()?.gravity ?: gravity
        }

        /** 添加使用 Window 方式展示水印的 Activity 名称关键词。 */
        public fun addWindowModeActivityNameKeyword(keyword: String): Builder = apply {
            // Same trimming and blank filtering as the other keyword lists, stored in the
            // Window-mode list.
            val normalizedKeyword = keyword.trim()
            if (normalizedKeyword.isNotEmpty()) {
                windowModeActivityNameKeywords += normalizedKeyword
            }
        }

        /**
         * 创建不可变水印配置。
         */
        public fun build(): AdWatermarkConfig = AdWatermarkConfig(
            enabled = enabled,
            text = text,
            showOnAllActivities = showOnAllActivities,
            activityNameKeywords = activityNameKeywords.toList(),
            excludedActivityNameKeywords = excludedActivityNameKeywords.toList(),
            excludedPageMatcher = excludedPageMatcher,
            pageMatcher = pageMatcher,
            renderMode = renderMode,
            windowModeActivityNameKeywords = windowModeActivityNameKeywords.toList(),
            renderModeResolver = renderModeResolver,
            respectSystemInsets = respectSystemInsets,
            gravity = gravity,
            positions = positions.toList(),
            marginStartDp = marginStartDp,
            marginTopDp = marginTopDp,
            marginEndDp = marginEndDp,
            marginBottomDp = marginBottomDp,
            horizontalPaddingDp = horizontalPaddingDp,
            verticalPaddingDp = verticalPaddingDp,
            textSizeSp = textSizeSp,
            textColor = textColor,
            backgroundColor = backgroundColor,
            cornerRadiusDp = cornerRadiusDp,
            elevationDp = elevationDp,
        )

        /** 清空 Activity 白名单。 */
        public fun clearActivityNameKeywords(): Builder = apply {
            // Only the whitelist is emptied; the exclusion list, the Window-mode list and the
            // matchers keep their values.
            activityNameKeywords.clear()
        }

        /** 清空不需要水印的 Activity 名称黑名单。 */
        public fun clearExcludedActivityNameKeywords(): Builder = apply {
            excludedActivityNameKeywords.clear()
        }

        /** 清空 Window 渲染方式 Activity 名称白名单。 */
        public fun clearWindowModeActivityNameKeywords(): Builder = apply {
            windowModeActivityNameKeywords.clear()
        }

        /** 批量设置 Activity 名称白名单关键词，会覆盖旧规则。 */
        public fun setActivityNameKeywords(keywords: Collection<String>): Builder = apply {
            // Clears before adding, so an empty collection simply empties the whitelist.
            activityNameKeywords.clear()
            // Each entry goes through addActivityNameKeyword, so entries are trimmed and blank
            // ones are dropped.
            keywords.forEach { keyword ->
                addActivityNameKeyword(keyword)
            }
        }

        /** 设置水印背景颜色。 */
        public fun setBackgroundColor(backgroundColor: Int): Builder = apply {
            this.backgroundColor = backgroundColor
        }

        /** 设置水印圆角半径，单位 dp。 */
        public fun setCornerRadiusDp(cornerRadiusDp: Float): Builder = apply {
            this.cornerRadiusDp = cornerRadiusDp
        }

        /** 设置水印阴影高度，单位 dp。 */
        public fun setElevationDp(elevationDp: Float): Builder = apply {
            this.elevationDp = elevationDp
        }

        /** 设置是否启用自动添加广告水印。 */
        public fun setEnabled(enabled: Boolean): Builder = apply {
            this.enabled = enabled
        }

        /** 批量设置排除页面的 Activity 名称关键词，会覆盖旧规则。 */
        public fun setExcludedActivityNameKeywords(keywords: Collection<String>): Builder = apply {
            // Same replace-then-add pattern as setActivityNameKeywords, with the exclusion
            // filtering applied to each entry.
            excludedActivityNameKeywords.clear()
            keywords.forEach { keyword ->
                addExcludedActivityNameKeyword(keyword)
            }
        }

        /** 设置排除页面匹配器，匹配后不会添加广告水印。 */
        public fun setExcludedPageMatcher(excludedPageMatcher: AdWatermarkPageMatcher?): Builder =
            apply {
                this.excludedPageMatcher = excludedPageMatcher
            }

        /** 设置水印位置，同时清空位置集合。 */
        public fun setGravity(gravity: Int): Builder = apply {
            // The raw Int is stored without any check against the four AdWatermarkPosition values,
            // so any Gravity combination is accepted.
            this.gravity = gravity
            // The built config then carries an empty positions list together with this gravity. A
            // later addPosition, or setPositions with entries, overwrites this gravity again.
            positions.clear()
        }

        /** 设置水印外边距，单位 dp。 */
        public fun setMarginDp(
            start: Float,
            top: Float,
            end: Float,
            bottom: Float,
        ): Builder = apply {
            // All four margins are stored as given, with no range check.
            marginStartDp = start
            marginTopDp = top
            marginEndDp = end
            marginBottomDp = bottom
        }

        /** 设置水印内边距，单位 dp。 */
        public fun setPaddingDp(horizontal: Float, vertical: Float): Builder = apply {
            horizontalPaddingDp = horizontal
            verticalPaddingDp = vertical
        }

        /** 设置自定义广告页匹配器。 */
        public fun setPageMatcher(pageMatcher: AdWatermarkPageMatcher?): Builder = apply {
            this.pageMatcher = pageMatcher
        }

        /** 设置单个水印位置，内部会同步兼容 gravity 字段。 */
        public fun setPosition(position: AdWatermarkPosition): Builder = apply {
            // Unlike setGravity, this keeps gravity and positions in step: the list ends up
            // holding exactly this one position.
            gravity = position.gravity
            positions.clear()
            positions += position
        }

        /** 设置默认水印渲染方式。 */
        public fun setRenderMode(renderMode: AdWatermarkRenderMode): Builder = apply {
            this.renderMode = renderMode
        }

        /** 设置 Activity 级渲染方式解析器，可按开发者自定义规则决定默认渲染或 Window 渲染。 */
        public fun setRenderModeResolver(renderModeResolver: AdWatermarkRenderModeResolver?): Builder =
            apply {
                this.renderModeResolver = renderModeResolver
            }

        /** 设置是否自动让开安全区域和刘海区域。 */
        public fun setRespectSystemInsets(respectSystemInsets: Boolean): Builder = apply {
            this.respectSystemInsets = respectSystemInsets
        }

        /** 设置是否对所有 Activity 自动生效；为 false 时使用 Activity 名称过滤。 */
        public fun setShowOnAllActivities(showOnAllActivities: Boolean): Builder = apply {
            this.showOnAllActivities = showOnAllActivities
        }

        /** 设置水印文本，可传 null。 */
        public fun setText(text: CharSequence?): Builder = apply {
            // null is stored as it is; the config keeps the text nullable.
            this.text = text
        }

        /** 设置水印文字颜色。 */
        public fun setTextColor(textColor: Int): Builder = apply {
            this.textColor = textColor
        }

        /** 设置水印文字大小，单位 sp。 */
        public fun setTextSizeSp(textSizeSp: Float): Builder = apply {
            this.textSizeSp = textSizeSp
        }

        /** 批量设置使用 Window 方式展示水印的 Activity 名称关键词，会覆盖旧规则。 */
        public fun setWindowModeActivityNameKeywords(keywords: Collection<String>): Builder =
            apply {
                // Same replace-then-add pattern, so each entry is trimmed and blank ones are
                // dropped.
                windowModeActivityNameKeywords.clear()
                keywords.forEach { keyword ->
                    addWindowModeActivityNameKeyword(keyword)
                }
            }
    }

    /**
     * default() runs a fresh Builder().build() on every call, so each call returns a new instance
     * that carries the Builder's initializer values.
     */
    public companion object {
        /**
         * 创建默认广告水印配置。
         *
         * @return 默认广告页水印配置。
         */
        @JvmStatic
        public fun default(): AdWatermarkConfig = Builder().build()
    }
}
