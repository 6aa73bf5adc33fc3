/*
 * A selectable card view that inflates a layout holding an icon, a radio button, a tag, a title
 * and a content text, and keeps those children in sync with its own state. Styled attributes are
 * read once at construction into private fields, and each apply method copies one group of fields
 * into the child views. The public setters change fields and then call the matching apply method.
 * Selection and enabled state are pushed down to the children, and the background is rebuilt
 * whenever selection or the color overrides change. After useOldThemeStyle, its override colors
 * take priority over theme colors for the stroke and the icon tint.
 */
package dorvovia.app1111.core_lib.widget.radio

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.android.designsystem.extension.getDP
import core_lib.R
import core_lib.databinding.WidgetRadioSelectCardViewBinding
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.widget.tag.TagView

/**
 * The superclass gets the context returned by resolveContextFromAndroidTheme for these attrs, so
 * inflation and every theme lookup below use that context.
 */
class RadioSelectCardView @JvmOverloads constructor(
    baseContext: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    /**
     * Inflating with attachToParent true adds the children to this view on first access, and that
     * first access happens in init through radioBtn.
     */
    private val binding: WidgetRadioSelectCardViewBinding by lazy {
        WidgetRadioSelectCardViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val clRoot get() = binding.root

    private val imgFunctionIcon get() = binding.imgFunctionIcon

    private val radioBtn get() = binding.radioBtn

    private val tagView: TagView get() = binding.tag

    private val tvContent get() = binding.tvContent

    private val tvTitle get() = binding.tvTitle

    /**
     * These fields hold the last applied values so that setters with default arguments can change
     * one property and keep the rest.
     */
    private var functionIcon: Drawable? = null

    private var functionIconVisible = false

    private var tagText: CharSequence = ""

    private var tagVisible = false

    private var title: CharSequence = ""

    private var content: CharSequence = ""

    private var isContentSingleLine = false

    // 0 means the theme color is used
    @ColorInt
    private var overrideColor: Int = 0

    // 0 means the theme color is used
    @ColorInt
    private var overrideFunctionIconColor: Int = 0

    init {
        isClickable = true
        isFocusable = true
        // The radio button does not take touches or focus, so clicks land on the card and its
        // checked state changes only through setSelected.
        radioBtn.isClickable = false
        radioBtn.isFocusable = false

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.RadioSelectCardView, defStyleAttr, 0
        ).apply {
            // recycle runs in finally, so the TypedArray is released even if reading an attribute
            // throws.
            try {
                functionIcon =
                    getDrawable(R.styleable.RadioSelectCardView_radioSelectCardView_functionIcon)
                // By default the icon is visible only when a drawable was given. For example, no
                // functionIcon gives false unless functionIconVisible is set explicitly.
                functionIconVisible = getBoolean(
                    R.styleable.RadioSelectCardView_radioSelectCardView_functionIconVisible,
                    functionIcon != null
                )

                tagText = getString(R.styleable.RadioSelectCardView_radioSelectCardView_tagText)
                    .orEmpty()
                // Tag visibility defaults to whether tagText is non-empty, so an empty text hides
                // the tag unless tagVisible says otherwise.
                tagVisible =
                    getBoolean(
                        R.styleable.RadioSelectCardView_radioSelectCardView_tagVisible,
                        tagText.isNotEmpty()
                    )

                title = getString(R.styleable.RadioSelectCardView_radioSelectCardView_title).orEmpty()

                content = getString(R.styleable.RadioSelectCardView_radioSelectCardView_content).orEmpty()
                isContentSingleLine = getBoolean(
                    R.styleable.RadioSelectCardView_radioSelectCardView_contentSingleLine,
                    false
                )

                // The apply calls run only after all fields are read. At construction isSelected
                // is false, so the background starts with the 1dp stroke.
                applyBackgroundAttrs()
                applyFunctionIconAttrs()
                applyTagAttrs()
                applyTitleAttrs()
                applyContentAttrs()

                // Enabled is applied last through the overridden setEnabled, so the children
                // receive it too. When the attribute is absent, the current isEnabled is kept.
                isEnabled = getBoolean(
                    R.styleable.RadioSelectCardView_android_enabled,
                    isEnabled
                )
            } finally {
                recycle()
            }
        }
    }

    /**
     * Each child is enabled or disabled along with the card, so its disabled entry in the color
     * state lists takes effect.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        clRoot.isEnabled = enabled
        radioBtn.isEnabled = enabled

        imgFunctionIcon.isEnabled = enabled

        tagView.isEnabled = enabled

        tvTitle.isEnabled = enabled
        tvContent.isEnabled = enabled
    }

    /**
     * Omitted arguments keep the current values. For example, setFunctionIcon(functionIconVisible
     * = false) hides the icon but keeps its drawable. Unlike init, visibility is not derived from
     * the drawable here.
     */
    fun setFunctionIcon(
        functionIcon: Drawable? = this.functionIcon,
        functionIconVisible: Boolean = this.functionIconVisible
    ) {
        this.functionIcon = functionIcon
        this.functionIconVisible = functionIconVisible
        applyFunctionIconAttrs()
    }

    /**
     * The listener is attached to the icon only, so clicks on the rest of the card are not
     * affected.
     */
    fun setFunctionIconClick(functionIconClick: View.OnClickListener) {
        imgFunctionIcon.setOnClickListener(functionIconClick)
    }

    /**
     * Tag visibility is set as given and is not tied to whether the text is empty.
     */
    fun setTag(
        tagText: CharSequence = this.tagText,
        tagVisible: Boolean = this.tagVisible
    ) {
        this.tagText = tagText
        this.tagVisible = tagVisible
        applyTagAttrs()
    }

    fun setTitle(title: CharSequence = this.title) {
        this.title = title
        applyTitleAttrs()
    }

    fun setContent(
        content: CharSequence = this.content,
        isContentSingleLine: Boolean = this.isContentSingleLine
    ) {
        this.content = content
        this.isContentSingleLine = isContentSingleLine
        applyContentAttrs()
    }

    /**
     * The root's selected flag and the radio button's checked state follow the card. The
     * background is rebuilt so the stroke width matches the new state.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        clRoot.isSelected = selected
        radioBtn.isChecked = selected
        applyBackgroundAttrs()
    }

    /**
     * The radio button style is applied for every mode. For modes other than FULL_TIME, NONE and
     * PART_TIME the method returns before touching the overrides, the tag or the background. Once
     * set, the overrides stay for the life of the view.
     */
    fun useOldThemeStyle(
        appMode: AppMode
    ) {
        radioBtn.useOldThemeStyle(appMode)

        overrideColor = when (appMode) {
            AppMode.FULL_TIME, AppMode.NONE -> {
                ContextCompat.getColor(
                    context, core.designSystem.R.color.old_full_time_primary
                )
            }
            AppMode.PART_TIME -> {
                ContextCompat.getColor(
                    context, core.designSystem.R.color.old_part_time_primary
                )
            }
            else -> return
        }

        // The icon tint override is set only when one of the listed modes also set overrideColor.
        overrideFunctionIconColor = ContextCompat.getColor(context, core.designSystem.R.color.border_dark)

        tagView.useOldThemeStyle(appMode)

        applyBackgroundAttrs()
        applyFunctionIconAttrs()
    }

    /**
     * The stroke is 2dp when selected and 1dp otherwise, converted with getDP before the drawable
     * is built.
     */
    private fun applyBackgroundAttrs() {
        clRoot.background = getBackgroundColors(
            stroke = getDP(if (isSelected) 2f else 1f)
        )
    }

    private fun applyContentAttrs() {
        tvContent.text = content
        // The else branch undoes a previous single-line setting by restoring unlimited lines and
        // no ellipsis.
        if (isContentSingleLine) {
            tvContent.maxLines = 1
            tvContent.ellipsize = TextUtils.TruncateAt.END
        } else {
            tvContent.maxLines = Int.MAX_VALUE
            tvContent.ellipsize = null
        }

        // The color is the same for normal, pressed and selected, and changes only when the view
        // is disabled.
        val allColor = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_primary)
        val disableColor = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text)
        tvContent.setTextColor(
            ResourceMethod.generateColorStateList(
                allColor,
                allColor,
                allColor,
                disableColor
            )
        )
        // Empty content hides the text view completely.
        tvContent.isVisible = content.isNotEmpty()
    }

    private fun applyFunctionIconAttrs() {
        imgFunctionIcon.setImageDrawable(functionIcon)
        imgFunctionIcon.isVisible = functionIconVisible

        // A non-zero override wins. Otherwise the theme attribute general_primary_start gives the
        // tint.
        val iconColor = overrideFunctionIconColor.takeIf { it != 0 } ?: context.themeColor(
            R.attr.general_primary_start
        )
        val disableColor = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text)
        imgFunctionIcon.imageTintList = ResourceMethod.generateColorStateList(
            iconColor,
            iconColor,
            iconColor,
            disableColor
        )
    }

    private fun applyTagAttrs() {
        tagView.setTagText(tagText)
        tagView.isVisible = tagVisible
    }

    private fun applyTitleAttrs() {
        tvTitle.text = title
        val allColor = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_primary)
        val disableColor = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text)
        tvTitle.setTextColor(
            ResourceMethod.generateColorStateList(
                allColor,
                allColor,
                allColor,
                disableColor
            )
        )
    }

    /**
     * The fill is one color in every state, with 14dp corners and the given stroke width. Pressed
     * and selected share the same stroke color: the override if non-zero, else the theme
     * attribute.
     */
    private fun getBackgroundColors(
        stroke: Float
    ): Drawable {
        val solidDefaultColor = ContextCompat.getColor(
            context, core.designSystem.R.color.background_component
        )
        val backgroundSolid = ResourceMethod.generateColorStateList(
            normal = solidDefaultColor,
            pressed = solidDefaultColor,
            selected = solidDefaultColor,
            disabled = solidDefaultColor
        )
        val cornerRadius = getDP(14f)
        val strokeDefaultColor = ContextCompat.getColor(
            context, core.designSystem.R.color.border_regular
        )
        val strokeDisableColor = ContextCompat.getColor(
            context, core.designSystem.R.color.disable_border
        )
        val strokePressedColor = overrideColor.takeIf { it != 0 } ?: context.themeColor(
            R.attr.radioSelectCardView_stroke_selected
        )
        val strokeSelectedColor = overrideColor.takeIf { it != 0 } ?: context.themeColor(
            R.attr.radioSelectCardView_stroke_selected
        )

        val borderWidth = stroke
        val borderColor = ResourceMethod.generateColorStateList(
            normal = strokeDefaultColor,
            pressed = strokePressedColor,
            selected = strokeSelectedColor,
            disabled = strokeDisableColor
        )

        return ResourceMethod.generateStatefulRoundedBackground(
            backgroundSolid,
            cornerRadius,
            borderWidth,
            borderColor
        )
    }

}
