/*
 * Holds an immutable set of watermark switches, Activity-name keyword lists, optional matcher and
 * render-mode callbacks, and layout and style values, all created through the nested Builder. The
 * Builder starts either from fixed defaults or from a copy of an existing config. It collects
 * changes through chained setters that each return the same Builder. build() copies every mutable
 * list, so a config does not change when the Builder is reused. The position setters keep gravity
 * in step with the first entry of the position list, except setGravity, which empties that list
 * instead.
 */
package com.example.adwatermark

/**
 * Watermark styling and targeting rules.
 */
class AdWatermarkConfig private constructor(
    val enabled: Boolean,
    val text: CharSequence?,
    val showOnAllActivities: Boolean,
    val activityNameKeywords: List<String>,
    val excludedActivityNameKeywords: List<String>,
    val excludedPageMatcher: AdWatermarkPageMatcher?,
    val pageMatcher: AdWatermarkPageMatcher?,
    val renderMode: AdWatermarkRenderMode,
    val windowModeActivityNameKeywords: List<String>,
    val renderModeResolver: AdWatermarkRenderModeResolver?,
    val respectSystemInsets: Boolean,
    val gravity: Int,
    val positions: List<AdWatermarkPosition>,
    val marginStartDp: Float,
    val marginTopDp: Float,
    val marginEndDp: Float,
    val marginBottomDp: Float,
    val horizontalPaddingDp: Float,
    val verticalPaddingDp: Float,
    val textSizeSp: Float,
    val textColor: Int,
    val backgroundColor: Int,
    val cornerRadiusDp: Float,
    val elevationDp: Float,
) {
    /**
     * Each setter changes this Builder in place and returns it, so calls can be chained and one
     * Builder can produce several configs.
     */
    class Builder {
        constructor()

        /**
         * Keyword lists are appended to the empty defaults, but positions must be cleared first:
         * the default list already holds BOTTOM_LEFT, which would otherwise stay in front of the
         * copied entries. Copied keywords are not trimmed or filtered again.
         */
        constructor(config: AdWatermarkConfig) {
            enabled = config.enabled
            text = config.text
            showOnAllActivities = config.showOnAllActivities
            activityNameKeywords += config.activityNameKeywords
            excludedActivityNameKeywords += config.excludedActivityNameKeywords
            excludedPageMatcher = config.excludedPageMatcher
            pageMatcher = config.pageMatcher
            renderMode = config.renderMode
            windowModeActivityNameKeywords += config.windowModeActivityNameKeywords
            renderModeResolver = config.renderModeResolver
            respectSystemInsets = config.respectSystemInsets
            gravity = config.gravity
            positions.clear()
            positions += config.positions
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

        /**
         * These values are the defaults seen by the no-argument constructor and by default():
         * enabled, no text, content-view rendering, one BOTTOM_LEFT copy and 8 dp margins on every
         * side.
         */
        private var enabled = true
        private var text: CharSequence? = null
        private var showOnAllActivities = false
        private val activityNameKeywords = mutableListOf<String>()
        private val excludedActivityNameKeywords = mutableListOf<String>()
        private var excludedPageMatcher: AdWatermarkPageMatcher? = null
        private var pageMatcher: AdWatermarkPageMatcher? = null
        private var renderMode = AdWatermarkRenderMode.CONTENT_VIEW
        private val windowModeActivityNameKeywords = mutableListOf<String>()
        private var renderModeResolver: AdWatermarkRenderModeResolver? = null
        private var respectSystemInsets = true
        @Suppress("DEPRECATION")
        private var gravity = AdWatermarkPosition.BOTTOM_LEFT.gravity
        private val positions = mutableListOf(AdWatermarkPosition.BOTTOM_LEFT)
        private var marginStartDp = 8f
        private var marginTopDp = 8f
        private var marginEndDp = 8f
        private var marginBottomDp = 8f
        private var horizontalPaddingDp = 4f
        private var verticalPaddingDp = 2f
        private var textSizeSp = 11f
        /**
         * As a literal, this value is a Long because it exceeds the Int range, so toInt() keeps
         * its bit pattern as a signed color Int; the background literal below fits in Int and
         * needs no conversion.
         */
        private var textColor = 0xFFFFFFFF.toInt()
        private var backgroundColor = 0x66000000
        private var cornerRadiusDp = 1.5f
        private var elevationDp = 32f

        /** Globally enable or disable the watermark. */
        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        /** Text shown in the watermark. */
        fun setText(text: CharSequence?) = apply { this.text = text }

        /**
         * Show the watermark on every Activity.
         */
        fun setShowOnAllActivities(showOnAllActivities: Boolean) =
            apply { this.showOnAllActivities = showOnAllActivities }

        /**
         * Activity simple class names or full class names treated as ad-related.
         * Blank keywords are ignored.
         */
        fun addActivityNameKeyword(keyword: String) = apply {
            // Trims surrounding whitespace and drops empty results, so "  Ad " is stored as "Ad"
            // and "   " is ignored; duplicates are kept.
            keyword.trim().takeIf { it.isNotEmpty() }?.let { activityNameKeywords += it }
        }

        /**
         * Activity simple class names or full class names that must not show the
         * watermark. Blank keywords are ignored.
         */
        fun addExcludedActivityNameKeyword(keyword: String) = apply {
            keyword.trim().takeIf { it.isNotEmpty() }?.let {
                excludedActivityNameKeywords += it
            }
        }

        /**
         * Passing null removes a matcher set earlier.
         */
        fun setExcludedPageMatcher(excludedPageMatcher: AdWatermarkPageMatcher?) =
            apply { this.excludedPageMatcher = excludedPageMatcher }

        /** Optional business-specific ad-page matcher. */
        fun setPageMatcher(pageMatcher: AdWatermarkPageMatcher?) =
            apply { this.pageMatcher = pageMatcher }

        /** Render strategy; defaults to [AdWatermarkRenderMode.CONTENT_VIEW]. */
        fun setRenderMode(renderMode: AdWatermarkRenderMode) = apply { this.renderMode = renderMode }

        /**
         * Activity name keywords that select window rendering.
         * Blank keywords are ignored.
         */
        fun addWindowModeActivityNameKeyword(keyword: String) = apply {
            keyword.trim().takeIf { it.isNotEmpty() }?.let {
                windowModeActivityNameKeywords += it
            }
        }

        /** Optional dynamic render strategy based on Activity business state. */
        fun setRenderModeResolver(renderModeResolver: AdWatermarkRenderModeResolver?) =
            apply { this.renderModeResolver = renderModeResolver }

        /** Whether the watermark placement respects system insets. */
        fun setRespectSystemInsets(respectSystemInsets: Boolean) =
            apply { this.respectSystemInsets = respectSystemInsets }

        /**
         * Stores a raw gravity and empties positions, so a config built right after this call
         * carries this gravity with an empty position list. A later setPosition, setPositions or
         * addPosition overwrites the gravity from its first position.
         */
        fun setGravity(gravity: Int) = apply {
            this.gravity = gravity
            positions.clear()
        }

        /** Convenience setter for one watermark copy. */
        @Suppress("DEPRECATION")
        fun setPosition(position: AdWatermarkPosition) = apply {
            // Replaces every earlier position, so exactly one copy remains.
            gravity = position.gravity
            positions.clear()
            positions += position
        }

        /** Show the same watermark copy at multiple positions. */
        fun setPositions(positions: Collection<AdWatermarkPosition>) = apply {
            // distinct() keeps the first occurrence in input order, so (TOP_LEFT, BOTTOM_LEFT,
            // TOP_LEFT) becomes (TOP_LEFT, BOTTOM_LEFT). An empty input leaves positions empty and
            // gravity at its previous value, because firstOrNull() then yields null.
            this.positions.clear()
            this.positions += positions.distinct()
            @Suppress("DEPRECATION")
            this.positions.firstOrNull()?.let { gravity = it.gravity }
        }

        /** Show the same watermark copy at multiple positions. */
        fun setPositions(vararg positions: AdWatermarkPosition) =
            setPositions(positions.toList())

        /** Add one watermark position. */
        fun addPosition(position: AdWatermarkPosition) = apply {
            // Duplicates are skipped; new positions go to the end of the list.
            if (position !in positions) {
                positions += position
            }
            // Gravity follows the first entry, so it only changes when the list was empty before,
            // as after setGravity. With BOTTOM_LEFT already first, adding TOP_RIGHT leaves gravity
            // unchanged.
            @Suppress("DEPRECATION")
            positions.firstOrNull()?.let { gravity = it.gravity }
        }

        /**
         * Sets all four margins at once; the values are stored as given, without range checks.
         */
        fun setMarginDp(start: Float, top: Float, end: Float, bottom: Float) = apply {
            marginStartDp = start
            marginTopDp = top
            marginEndDp = end
            marginBottomDp = bottom
        }

        fun setPaddingDp(horizontal: Float, vertical: Float) = apply {
            horizontalPaddingDp = horizontal
            verticalPaddingDp = vertical
        }

        fun setTextSizeSp(textSizeSp: Float) = apply { this.textSizeSp = textSizeSp }

        fun setTextColor(textColor: Int) = apply { this.textColor = textColor }

        fun setBackgroundColor(backgroundColor: Int) = apply {
            this.backgroundColor = backgroundColor
        }

        fun setCornerRadiusDp(cornerRadiusDp: Float) = apply {
            this.cornerRadiusDp = cornerRadiusDp
        }

        fun setElevationDp(elevationDp: Float) = apply { this.elevationDp = elevationDp }

        /**
         * Empties the list without supplying replacements, unlike setActivityNameKeywords.
         */
        fun clearActivityNameKeywords() = apply { activityNameKeywords.clear() }

        fun clearExcludedActivityNameKeywords() =
            apply { excludedActivityNameKeywords.clear() }

        fun clearWindowModeActivityNameKeywords() =
            apply { windowModeActivityNameKeywords.clear() }

        /**
         * Replaces the list by clearing it and routing each entry through addActivityNameKeyword,
         * so the same trimming and blank filtering apply: ("  Ad ", "") ends as ("Ad").
         */
        fun setActivityNameKeywords(keywords: Collection<String>) = apply {
            activityNameKeywords.clear()
            keywords.forEach(::addActivityNameKeyword)
        }

        /**
         * Same clear-and-filter replacement as setActivityNameKeywords, applied to the exclusion
         * list.
         */
        fun setExcludedActivityNameKeywords(keywords: Collection<String>) = apply {
            excludedActivityNameKeywords.clear()
            keywords.forEach(::addExcludedActivityNameKeyword)
        }

        /**
         * Same clear-and-filter replacement as setActivityNameKeywords, applied to the window-mode
         * list.
         */
        fun setWindowModeActivityNameKeywords(keywords: Collection<String>) = apply {
            windowModeActivityNameKeywords.clear()
            keywords.forEach(::addWindowModeActivityNameKeyword)
        }

        /**
         * toList() copies each mutable list, so later Builder calls do not alter configs already
         * built; the matchers, resolver and text are passed as the same object references.
         */
        fun build(): AdWatermarkConfig {
            return AdWatermarkConfig(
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
        }
    }

    /**
     * default() builds from a fresh Builder, so each call returns a new instance holding the
     * Builder defaults.
     */
    companion object {
        @JvmStatic
        fun default(): AdWatermarkConfig = Builder().build()
    }
}
