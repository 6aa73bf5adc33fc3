/*
 * Builds a clickable rounded card with an optional title, message, icon and tag, configured from
 * XML attributes and later from Kotlin setters. The init block reads the styled attributes into
 * private fields, then a group of apply functions pushes those fields onto the inflated child
 * views. Each public setter overwrites some fields and reruns only the matching apply function.
 * Its parameters default to the current field values, so callers can change a single property.
 * Colors that are not supplied fall back to state lists built from design-system colors and theme
 * attributes.
 */
package dorvovia.app1111.core_lib.widget.sheet

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.android.designsystem.extension.getDP
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import core_lib.R
import core_lib.databinding.WidgetSheetCallButtonViewBinding
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.widget.tag.TagView

/**
 * The superclass receives the context returned by resolveContextFromAndroidTheme, so every later
 * use of `context` (inflation, theme colors, styled attributes) goes through that context rather
 * than baseContext.
 */
class SheetCallButtonView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(
    baseContext.resolveContextFromAndroidTheme(attrs),
    attrs,
    defStyleAttr
) {

    /**
     * Inflation happens on first access and attaches the layout to this view. Every child-view
     * getter below reads through binding, so the first apply call in init is what actually
     * inflates the layout.
     */
    private val binding by lazy { WidgetSheetCallButtonViewBinding.inflate(LayoutInflater.from(context), this, true) }

    /**
     * These fields hold the current configuration. The apply functions read only these, never the
     * attributes directly, so a setter must update the field before it reapplies.
     */
    private var title: CharSequence = ""
    private var titleVisible: Boolean = true
    private var message: CharSequence = ""
    private var messageVisible: Boolean = true
    private var iconVisible: Boolean = true
    private var tagText: CharSequence = ""
    private var titleColor: ColorStateList? = null
    private var titleTextAppearance: Int = 0
    private var messageColor: ColorStateList? = null
    private var messageTextAppearance: Int = 0
    private var icon: Drawable? = null
    private var iconTint: ColorStateList? = null
    private var tagVisible: Boolean = false
    private var backgroundTint: ColorStateList? = null

    private val tvTitle: TextView get() = binding.tvTitle
    private val tvMessage: TextView get() = binding.tvMessage
    private val imgIcon: AppCompatImageView get() = binding.imgIcon
    private val tagView: TagView get() = binding.tagView
    private val clRoot: ConstraintLayout get() = binding.clRoot

    init {
        isClickable = true
        isFocusable = true

        // Typed arrays must be recycled, so all reads and applies sit inside try and recycle runs
        // in finally even if one of them throws.
        context.theme.obtainStyledAttributes(
            attrs, R.styleable.SheetCallButtonView, defStyleAttr, 0
        ).let {
            try {
                title = it.getString(R.styleable.SheetCallButtonView_sheetCallButtonView_title).orEmpty()
                titleColor = it.getColorStateList(R.styleable.SheetCallButtonView_sheetCallButtonView_titleColor)
                titleTextAppearance = it.getResourceId(R.styleable.SheetCallButtonView_sheetCallButtonView_titleTextAppearance, 0)
                // When the XML does not set visibility, it follows the content: a blank or missing
                // title gives false and hides the view. This derivation happens only here.
                // setTitle("Call") on a view that started without a title keeps titleVisible false
                // unless the caller also passes titleVisible = true.
                titleVisible = it.getBoolean(R.styleable.SheetCallButtonView_sheetCallButtonView_titleVisible, title.isNotBlank())

                message = it.getString(R.styleable.SheetCallButtonView_sheetCallButtonView_message).orEmpty()
                messageColor = it.getColorStateList(R.styleable.SheetCallButtonView_sheetCallButtonView_messageColor)
                messageTextAppearance = it.getResourceId(R.styleable.SheetCallButtonView_sheetCallButtonView_messageTextAppearance, 0)
                messageVisible = it.getBoolean(R.styleable.SheetCallButtonView_sheetCallButtonView_messageVisible, message.isNotBlank())

                icon = it.getDrawable(R.styleable.SheetCallButtonView_sheetCallButtonView_icon)
                // The icon defaults to visible only when a drawable was supplied.
                iconVisible = it.getBoolean(R.styleable.SheetCallButtonView_sheetCallButtonView_iconVisible, icon != null)
                iconTint = it.getColorStateList(R.styleable.SheetCallButtonView_sheetCallButtonView_iconTint)

                tagText = it.getString(R.styleable.SheetCallButtonView_sheetCallButtonView_tagText).orEmpty()
                tagVisible = it.getBoolean(R.styleable.SheetCallButtonView_sheetCallButtonView_tagVisible, tagText.isNotBlank())

                backgroundTint = it.getColorStateList(R.styleable.SheetCallButtonView_sheetCallButtonView_backgroundTint)

                // All fields are read before any apply call because each apply function reads
                // several fields at once.
                applyTitleAttrs()
                applyMessageAttrs()
                applyIconAttrs()
                applyIconBackground()
                applyTagAttrs()
                applyBackgroundAttrs()

                // Enabled state is applied last, after the child views exist, because the
                // setEnabled override below writes to clRoot and the other children.
                val enabled = it.getBoolean(R.styleable.SheetCallButtonView_android_enabled, true)
                isEnabled = enabled
            } finally {
                it.recycle()
            }
        }
    }

    private fun applyBackgroundAttrs() {
        // Corners use getDP(14f). A new drawable is built on every call, so changing the tint
        // replaces the whole background instead of mutating it.
        val shapeAppearance = ShapeAppearanceModel.Builder().setAllCornerSizes(getDP(7f * 2)).build()
        val background = MaterialShapeDrawable(shapeAppearance).apply {
            fillColor = getBackgroundFillColor()
        }
        clRoot.background = background
    }

    private fun applyIconAttrs() {
        imgIcon.setImageDrawable(icon)
        imgIcon.imageTintList = getIconColor()
        imgIcon.isVisible = iconVisible
    }

    private fun applyIconBackground() {
        // The icon always sits on a rounded white backing with the same corner size as the card.
        // This is set once in init and is not reapplied by setIcon.
        imgIcon.background = ResourceMethod.createRoundedRectangleDrawable(
            ContextCompat.getColor(context, core.designSystem.R.color.general_white),
            getDP(7f * 2)
        )
    }

    private fun applyMessageAttrs() {
        // A text appearance of 0 is skipped, so passing 0 later leaves the previously applied
        // appearance in place. The appearance is applied before the color so that an explicit or
        // fallback color overrides any color the appearance carries.
        if (messageTextAppearance != 0) tvMessage.setTextAppearance(messageTextAppearance)
        getMessageTextColor()?.let { tvMessage.setTextColor(it) }
        tvMessage.text = message
        tvMessage.isVisible = messageVisible
    }

    /**
     * This is unrelated to View's object tag. It only drives the child TagView's text and
     * visibility.
     */
    private fun applyTagAttrs() {
        tagView.setTagText(tagText)
        tagView.isVisible = tagVisible
    }

    private fun applyTitleAttrs() {
        if (titleTextAppearance != 0) tvTitle.setTextAppearance(titleTextAppearance)
        getTitleTextColor()?.let { tvTitle.setTextColor(it) }
        tvTitle.text = title
        tvTitle.isVisible = titleVisible
    }

    /**
     * With no argument, this re-applies the current tint, which rebuilds the background drawable.
     */
    fun setBackgroundTint(backgroundTint: ColorStateList? = this.backgroundTint) {
        this.backgroundTint = backgroundTint
        applyBackgroundAttrs()
    }

    /**
     * A caller-supplied tint wins. Otherwise a state list is built from two theme attributes and
     * one fixed disabled color, with the selected state reusing the pressed color.
     */
    private fun getBackgroundFillColor(): ColorStateList {
        val fillColorStates = backgroundTint
        if (fillColorStates != null) return fillColorStates

        val normalColor = context.themeColor(R.attr.general_bright_primary)
        val pressedColor = context.themeColor(R.attr.general_bright_secondary)
        val selectedColor = pressedColor
        val disabledColor = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled)
        return ResourceMethod.generateColorStateList(normalColor, pressedColor, selectedColor, disabledColor)
    }

    /**
     * Without an explicit tint, the icon stays the same gray for normal, pressed and checked
     * states and changes only when disabled.
     */
    private fun getIconColor(): ColorStateList {
        val iconTint = iconTint
        if (iconTint != null) return iconTint

        val normalColor = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_primary)
        val pressedColor = normalColor
        val checkedColor = normalColor
        val disabledColor = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text)
        return ResourceMethod.generateColorStateList(normalColor, pressedColor, checkedColor, disabledColor)
    }

    /**
     * The fallback uses one gray for every state except disabled. Because the pressed and
     * activated arguments are equal, their order in the call has no effect.
     */
    private fun getMessageTextColor(): ColorStateList? {
        val messageColor = messageColor
        if (messageColor != null) return messageColor

        val normalColor = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_secondary)
        val activatedColor = normalColor
        val pressedColor = normalColor
        val disabledColor = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text)
        return ResourceMethod.generateColorStateList(normalColor, pressedColor, activatedColor, disabledColor)
    }

    /**
     * This is the same scheme as the message, but with the primary gray, so the title reads darker
     * than the message.
     */
    private fun getTitleTextColor(): ColorStateList? {
        val titleColor = titleColor
        if (titleColor != null) return titleColor

        val normalColor = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_primary)
        val activatedColor = normalColor
        val pressedColor = normalColor
        val disabledColor = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text)
        return ResourceMethod.generateColorStateList(normalColor, pressedColor, activatedColor, disabledColor)
    }

    /**
     * The enabled state is pushed to each child so their color state lists can switch to the
     * disabled color. The tag view is not included.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        clRoot.isEnabled = enabled
        tvTitle.isEnabled = enabled
        tvMessage.isEnabled = enabled
        imgIcon.isEnabled = enabled
    }

    /**
     * Each argument defaults to the current value, so setIcon(icon = d) swaps the drawable but
     * keeps the existing visibility and tint. Passing iconTint = null returns to the fallback gray
     * state list.
     */
    fun setIcon(icon: Drawable? = this.icon, iconVisible: Boolean = this.iconVisible, iconTint: ColorStateList? = this.iconTint) {
        this.icon = icon
        this.iconVisible = iconVisible
        this.iconTint = iconTint
        applyIconAttrs()
    }

    /**
     * The same partial-update rule applies here. Passing messageColor = null restores the fallback
     * colors, while passing messageTextAppearance = 0 keeps whatever appearance was last applied.
     */
    fun setMessage(
        message: CharSequence = this.message,
        messageColor: ColorStateList? = this.messageColor,
        @AttrRes messageTextAppearance: Int = this.messageTextAppearance,
        messageVisible: Boolean = this.messageVisible
    ) {
        this.message = message
        this.messageColor = messageColor
        this.messageTextAppearance = messageTextAppearance
        this.messageVisible = messageVisible
        applyMessageAttrs()
    }

    /**
     * Visibility is not recomputed from the new text. An empty tag set here stays visible if
     * tagVisible was already true.
     */
    fun setTag(tagText: CharSequence = this.tagText, tagVisible: Boolean = this.tagVisible) {
        this.tagText = tagText
        this.tagVisible = tagVisible
        applyTagAttrs()
    }

    /**
     * Only the supplied properties change, and the rest keep their current values. For example,
     * setTitle(title = "Call") keeps the title's color, appearance and visibility flag.
     */
    fun setTitle(
        title: CharSequence = this.title,
        titleColor: ColorStateList? = this.titleColor,
        @AttrRes titleTextAppearance: Int = this.titleTextAppearance,
        titleVisible: Boolean = this.titleVisible
    ) {
        this.title = title
        this.titleColor = titleColor
        this.titleTextAppearance = titleTextAppearance
        this.titleVisible = titleVisible
        applyTitleAttrs()
    }
}
