/*
 * Renders a small rounded label whose fill, border and text colors come from a TagType palette
 * unless explicit color lists override them. XML attributes are read once in init into private
 * fields, and every later setter writes those fields and then rebuilds the background drawable,
 * the text styling, or both from them. The three color helpers share one rule: an explicit
 * non-null color list wins, otherwise the current tagType picks a palette entry, with PRIMARY read
 * from theme attributes. useOldThemeStyle swaps in fixed legacy colors for some app modes by
 * writing explicit overrides.
 */
package dorvovia.app1111.core_lib.widget.tag

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.designsystem.extension.getDP
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import core_lib.R
import core_lib.databinding.WidgetTagViewBinding
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor

internal class TagView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {
    /**
     * Palette choice; code is the integer read from the tagView_type attribute and matched back by
     * find.
     */
    enum class TagType(val code: Int) {
        PRIMARY(0),
        GRAY(1),
        MAGENTA(2),
        RED(3),
        VOLCANO(4),
        GOLD(5),
        GREEN(6),
        CYAN(7),
        BLUE(8),
        INDIGO(9);

        companion object {
            // Unknown codes fall back to PRIMARY
            public fun find(code: Int): TagType {
                // Builds a fresh code map on each call; find(7) gives CYAN.
                return entries.associateBy { it.code }[code] ?: PRIMARY
            }
        }
    }

    private val binding: WidgetTagViewBinding by lazy {
        WidgetTagViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val tvText: TextView
        get() {
            return binding.tvText
        }
    private val clRoot: ConstraintLayout
        get() {
            return binding.root
        }

    /**
     * Fields hold the last requested values; the apply methods read them, so a setter changes a
     * field first and re-applies afterward.
     */
    private var textContent: CharSequence = ""
    private var textColor: ColorStateList? = null
    /**
     * Zero means no style resource; applyTextAttrs then skips setTextAppearance, leaving whatever
     * appearance was applied before.
     */
    @StyleRes
    private var textAppearance: Int = 0
    /**
     * Only set from XML here; no setter changes it.
     */
    private var textBold: Boolean = false
    private var backgroundTint: ColorStateList? = null

    /**
     * Stroke width; zero or less draws no border.
     */
    private var backgroundStroke: Float = 1f.getDP()
    private var backgroundStrokeColor: ColorStateList? = null
    private var tagType: TagType = TagType.PRIMARY

    init {
        // attrs.let only wraps the call; a null attrs still yields a TypedArray holding the style
        // defaults, consumed by run below.
        attrs.let {
            context.theme.obtainStyledAttributes(
                attrs,
                R.styleable.TagView,
                defStyleAttr,
                0
            )
        }.run {
            // Any exception from reading or applying attributes is logged and not rethrown, leaving whatever
            // fields were already assigned. The finally block still recycles the TypedArray.
            try {
                // Each read falls back to the field's current default, and a missing color
                // attribute leaves null so the type palette is used later.
                textContent = getString(R.styleable.TagView_tagView_text) ?: ""
                textColor = getColorStateList(R.styleable.TagView_tagView_textColor)
                textAppearance =
                    getResourceId(R.styleable.TagView_tagView_textAppearance, textAppearance)
                textBold = getBoolean(R.styleable.TagView_tagView_textBold, textBold)
                backgroundTint = getColorStateList(R.styleable.TagView_tagView_backgroundTint)

                backgroundStroke = getDimension(
                    R.styleable.TagView_tagView_backgroundStroke,
                    backgroundStroke
                )
                backgroundStrokeColor =
                    getColorStateList(R.styleable.TagView_tagView_backgroundStrokeColor)

                // The current type's code is the default, so an absent attribute keeps PRIMARY.
                tagType = getInt(R.styleable.TagView_tagView_type, tagType.code).run { TagType.find(this) }

                // Both appliers run once here so XML-only tags render without any setter call.
                applyBackgroundAttrs()
                applyTextAttrs()
            } catch (e: Throwable) {
                Log.e("TagView", "Failed to read or apply TagView attributes", e)
            } finally {
                recycle()
            }
        }
    }

    private fun applyBackgroundAttrs() {
        val shapeAppearanceModel = ShapeAppearanceModel
            .builder()
            .setAllCornerSizes(4f.getDP())
            .build()

        // A new drawable replaces the background on each call; fillColor() and strokeColor() here
        // resolve to this view's helpers, since the drawable exposes those names only as
        // properties.
        clRoot.background = MaterialShapeDrawable(shapeAppearanceModel).apply {
            fillColor = fillColor()
            // Skips setStroke for widths of 0 or less, so the drawable keeps no stroke.
            if (backgroundStroke > 0f) {
                setStroke(backgroundStroke, strokeColor())
            }
        }
    }

    private fun applyTextAttrs() {
        if (textAppearance != 0) {
            // 1. Set style first
            tvText.setTextAppearance(textAppearance)
        }
        // 2. Override single attributes
        tvText.setTextColor(textColor())
        tvText.text = textContent
        // Reuses the current typeface so only bold or normal weight changes, not the family.
        tvText.setTypeface(tvText.typeface, if (textBold) Typeface.BOLD else Typeface.NORMAL)
    }

    private fun fillColor(): ColorStateList {
        // An explicit backgroundTint wins; otherwise PRIMARY reads a theme attribute and other
        // types use their 100 shade, e.g. RED with null tint gives secondary_red_100.
        return backgroundTint ?: when (tagType) {
            TagType.PRIMARY -> ColorStateList.valueOf(context.themeColor(R.attr.tagView_primary_background))
            TagType.GRAY -> context.getColorStateList(core.designSystem.R.color.neutral_gray_200)
            TagType.MAGENTA -> context.getColorStateList(core.designSystem.R.color.secondary_magenta_100)
            TagType.RED -> context.getColorStateList(core.designSystem.R.color.secondary_red_100)
            TagType.VOLCANO -> context.getColorStateList(core.designSystem.R.color.secondary_volcano_100)
            TagType.GOLD -> context.getColorStateList(core.designSystem.R.color.secondary_gold_100)
            TagType.GREEN -> context.getColorStateList(core.designSystem.R.color.secondary_green_100)
            TagType.CYAN -> context.getColorStateList(core.designSystem.R.color.secondary_cyan_100)
            TagType.BLUE -> context.getColorStateList(core.designSystem.R.color.secondary_blue_100)
            TagType.INDIGO -> context.getColorStateList(core.designSystem.R.color.secondary_indigo_100)
        }
    }

    private fun strokeColor(): ColorStateList {
        // Same rule with the 400 shades, e.g. GRAY gives neutral_gray_400.
        return backgroundStrokeColor ?: when (tagType) {
            TagType.PRIMARY -> ColorStateList.valueOf(context.themeColor(R.attr.tagView_primary_stroke))
            TagType.GRAY -> context.getColorStateList(core.designSystem.R.color.neutral_gray_400)
            TagType.MAGENTA -> context.getColorStateList(core.designSystem.R.color.secondary_magenta_400)
            TagType.RED -> context.getColorStateList(core.designSystem.R.color.secondary_red_400)
            TagType.VOLCANO -> context.getColorStateList(core.designSystem.R.color.secondary_volcano_400)
            TagType.GOLD -> context.getColorStateList(core.designSystem.R.color.secondary_gold_400)
            TagType.GREEN -> context.getColorStateList(core.designSystem.R.color.secondary_green_400)
            TagType.CYAN -> context.getColorStateList(core.designSystem.R.color.secondary_cyan_400)
            TagType.BLUE -> context.getColorStateList(core.designSystem.R.color.secondary_blue_400)
            TagType.INDIGO -> context.getColorStateList(core.designSystem.R.color.secondary_indigo_400)
        }
    }

    private fun textColor(): ColorStateList {
        // Same rule with the 600 shades, except GOLD, which uses gold_800.
        return textColor ?: when (tagType) {
            TagType.PRIMARY -> ColorStateList.valueOf(context.themeColor(R.attr.tagView_primary_text))
            TagType.GRAY -> context.getColorStateList(core.designSystem.R.color.neutral_gray_600)
            TagType.MAGENTA -> context.getColorStateList(core.designSystem.R.color.secondary_magenta_600)
            TagType.RED -> context.getColorStateList(core.designSystem.R.color.secondary_red_600)
            TagType.VOLCANO -> context.getColorStateList(core.designSystem.R.color.secondary_volcano_600)
            TagType.GOLD -> context.getColorStateList(core.designSystem.R.color.secondary_gold_800)
            TagType.GREEN -> context.getColorStateList(core.designSystem.R.color.secondary_green_600)
            TagType.CYAN -> context.getColorStateList(core.designSystem.R.color.secondary_cyan_600)
            TagType.BLUE -> context.getColorStateList(core.designSystem.R.color.secondary_blue_600)
            TagType.INDIGO -> context.getColorStateList(core.designSystem.R.color.secondary_indigo_600)
        }
    }

    /**
     * Each default is the current field value, so callers name only what changes; passing null
     * explicitly for a color returns it to the type palette.
     */
    fun setBackgroundTint(
        backgroundTint: ColorStateList? = this.backgroundTint,
        backgroundStroke: Float = this.backgroundStroke,
        backgroundStrokeColor: ColorStateList? = this.backgroundStrokeColor
    ) {
        this.backgroundTint = backgroundTint
        this.backgroundStroke = backgroundStroke
        this.backgroundStrokeColor = backgroundStrokeColor
        applyBackgroundAttrs()
    }

    /**
     * Defaults keep current values; textBold is not a parameter and stays as read from XML.
     */
    fun setTagText(
        textContent: CharSequence = this.textContent,
        textColor: ColorStateList? = this.textColor,
        @StyleRes textAppearance: Int = this.textAppearance
    ) {
        this.textContent = textContent
        this.textColor = textColor
        this.textAppearance = textAppearance
        applyTextAttrs()
    }

    /**
     * Re-applies both parts, but explicit color overrides already stored still win over the new
     * type's palette.
     */
    fun setTagType(tagType: TagType = this.tagType) {
        this.tagType = tagType
        applyBackgroundAttrs()
        applyTextAttrs()
    }

    fun useOldThemeStyle(appMode: AppMode) {
        // FULL_TIME and NONE share one legacy color; any other mode returns before changing
        // anything.
        val mainStateList = when (appMode) {
            AppMode.FULL_TIME, AppMode.NONE -> ContextCompat.getColorStateList(context, core.designSystem.R.color.old_full_time_primary)
            AppMode.PART_TIME -> ContextCompat.getColorStateList(context, core.designSystem.R.color.old_part_time_primary)
            else -> return
        }

        // Both calls store explicit colors, so a later setTagType no longer changes text or stroke
        // color; stroke width and text content stay as they were.
        setTagText(textColor = mainStateList)
        setBackgroundTint(
            backgroundTint = ContextCompat.getColorStateList(context, core.designSystem.R.color.background_component),
            backgroundStrokeColor = mainStateList
        )
    }
}
