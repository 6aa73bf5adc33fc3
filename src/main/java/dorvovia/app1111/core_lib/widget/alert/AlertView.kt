/*
 * Shows a rounded alert banner whose icon, title, body text and close button come from a bound
 * layout and are styled from XML attributes or from setters. The init block reads every attribute
 * into private fields, then the apply steps copy those fields onto the child views. Each public
 * setter updates its fields and reruns only the apply steps that read them. When no explicit color
 * or icon is set, the background, body color, icon and icon tint fall back to defaults picked by
 * AlertType.
 */
package dorvovia.app1111.core_lib.widget.alert

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.AttrRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout

import com.android.designsystem.extension.DP
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import core_lib.R
import core_lib.databinding.WidgetAlertViewBinding

import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme

/**
 * The superclass gets resolveContextFromAndroidTheme(attrs), not baseContext, so every later
 * `context` lookup (inflation, styled attributes, colors, drawables) uses that returned context.
 */
class AlertView
@JvmOverloads
constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    // Inflation happens on first access, which is inside init when applyBackgroundAttrs reads
    // clRoot, and the layout is attached to this view.
    private val binding by lazy {
        WidgetAlertViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    // These getters go through binding on each read, so the first one used in init triggers
    // inflation.
    private val clRoot: ConstraintLayout get() = binding.root
    private val imgCancel: AppCompatImageView get() = binding.imgCancel
    private val imgIcon: AppCompatImageView get() = binding.imgIcon
    private val tvContent: TextView get() = binding.tvContent
    private val tvText: TextView get() = binding.tvText

    /**
     * Alert 文字
     */
    private var text: CharSequence = ""
    // Body text, shown only while contentTextVisible is true.
    private var content: CharSequence = ""
    private var iconVisible: Boolean = true

    /**
     * Alert 類型
     */
    private var alertType: AlertType = AlertType.SUCCESS

    /**
     * 文字顏色
     */
    private var textColor: ColorStateList? = null

    /**
     * 文字字體
     */
    private var textAppearance: Int = 0

    /**
     * 文字顏色
     */
    private var contentTextColor: ColorStateList? = null

    /**
     * 文字字體
     */
    private var contentTextAppearance: Int = 0

    /**
     * 文字顯示與否
     */
    private var contentTextVisible: Boolean = false

    /**
     * 設置icon
     */
    private var icon: Drawable? = null

    /**
     * Icon 顏色
     */
    private var iconTint: ColorStateList? = null

    /**
     * 是否可關閉
     */
    private var closable: Boolean = false

    /**
     * 背景顏色
     */
    private var backgroundTint: ColorStateList? = null

    init {
        // A missing boolean or resource attribute falls back to the field's initial value, so
        // absent XML keeps those defaults.
        context.theme.obtainStyledAttributes(attrs, R.styleable.AlertView, defStyleAttr, 0).apply {
            try {
                // An absent string becomes "" through orEmpty, so text is never null.
                getString(R.styleable.AlertView_alertView_text).orEmpty().let { text = it }
                // An absent color attribute gives null, which later makes the getters fall back to
                // the AlertType color.
                textColor = getColorStateList(R.styleable.AlertView_alertView_textColor)
                textAppearance = getResourceId(R.styleable.AlertView_alertView_textAppearance, textAppearance)
                getString(R.styleable.AlertView_alertView_content_text).orEmpty().let { content = it }
                contentTextColor = getColorStateList(R.styleable.AlertView_alertView_content_textColor)
                contentTextAppearance =
                    getResourceId(R.styleable.AlertView_alertView_content_textAppearance, contentTextAppearance)
                contentTextVisible = getBoolean(R.styleable.AlertView_alertView_content_textVisible, contentTextVisible)
                icon = getDrawable(R.styleable.AlertView_alertView_icon)
                iconVisible = getBoolean(R.styleable.AlertView_alertView_iconVisible, iconVisible)
                iconTint = getColorStateList(R.styleable.AlertView_alertView_iconTint)
                closable = getBoolean(R.styleable.AlertView_alertView_closable, closable)
                backgroundTint = getColorStateList(R.styleable.AlertView_alertView_backgroundTint)
                // Unknown codes map to SUCCESS through find, e.g. 7 gives SUCCESS.
                alertType = AlertType.find(getInt(R.styleable.AlertView_alertView_type, alertType.code))
                // All fields are read before any apply step runs, because the fallback getters
                // depend on alertType being final.
                applyBackgroundAttrs()
                applyTextAttrs()
                applyContentAttrs()
                applyIconAttrs()
                applyClosableAttrs()
            } finally {
                // The finally block releases the TypedArray even if an apply step throws.
                recycle()
            }
        }

        // Only visibility changes; closable stays true, so the banner must be made visible again
        // from outside.
        imgCancel.setOnClickListener {
            this.visibility = GONE
        }
    }

    private fun applyBackgroundAttrs() {
        // A new drawable is built on each call, with 14dp corners on every side.
        clRoot.background = MaterialShapeDrawable(
            ShapeAppearanceModel.Builder()
                .setAllCornerSizes(14f.DP)
                .build()
        ).apply {
            fillColor = getBackgroundFillColor()
        }
    }

    private fun applyClosableAttrs() {
        imgCancel.visibility = if (closable) VISIBLE else GONE
    }

    // The appearance is applied before the color, so an explicit or type color overrides the
    // appearance's color. A zero appearance is skipped, which leaves any earlier appearance in
    // place.
    private fun applyContentAttrs() {
        tvContent.run {
            (contentTextAppearance.takeIf { it != 0 })?.let { setTextAppearance(it) }
            setTextColor(getContentTextColor())
            // Inside run, `text` is the TextView's, while `content` is this view's field.
            text = content
            visibility = if (contentTextVisible) VISIBLE else GONE
        }
    }

    private fun applyIconAttrs() {
        imgIcon.run {
            setImageDrawable(getIconDrawable())
            visibility = if (iconVisible) VISIBLE else GONE
            // A null iconTint means the tint follows alertType.
            imageTintList = getIconColor()
        }
    }

    // Unlike the body text, a null textColor sets nothing, so the TextView keeps whatever color it
    // already had and never gets a type color.
    private fun applyTextAttrs() {
        tvText.run {
            (textAppearance.takeIf { it != 0 })?.let { setTextAppearance(it) }
            textColor?.let { setTextColor(it) }
            // The qualifier is needed because a plain `text` here would be the TextView's own
            // property.
            text = this@AlertView.text
        }
    }

    // An explicit backgroundTint always wins; e.g. with none set and ERROR, background_danger is
    // used.
    private fun getBackgroundFillColor(): ColorStateList {
        return backgroundTint ?: when (alertType) {
            AlertType.SUCCESS -> context.getColorStateList(core.designSystem.R.color.background_success)
            AlertType.INFO -> context.getColorStateList(core.designSystem.R.color.background_info)
            AlertType.WARNING -> context.getColorStateList(core.designSystem.R.color.background_warning)
            AlertType.ERROR -> context.getColorStateList(core.designSystem.R.color.background_danger)
        }
    }

    private fun getContentTextColor(): ColorStateList {
        return contentTextColor ?: when (alertType) {
            AlertType.SUCCESS -> context.getColorStateList(core.designSystem.R.color.state_success)
            AlertType.INFO -> context.getColorStateList(core.designSystem.R.color.state_info)
            AlertType.WARNING -> context.getColorStateList(core.designSystem.R.color.state_warning)
            AlertType.ERROR -> context.getColorStateList(core.designSystem.R.color.state_danger)
        }
    }

    private fun getIconColor(): ColorStateList {
        return iconTint ?: when (alertType) {
            AlertType.SUCCESS -> context.getColorStateList(core.designSystem.R.color.state_success)
            AlertType.INFO -> context.getColorStateList(core.designSystem.R.color.state_info)
            AlertType.WARNING -> context.getColorStateList(core.designSystem.R.color.state_warning)
            AlertType.ERROR -> context.getColorStateList(core.designSystem.R.color.state_danger)
        }
    }

    // Can return null if AppCompatResources finds no drawable.
    private fun getIconDrawable(): Drawable? {
        return icon ?: when (alertType) {
            AlertType.SUCCESS -> AppCompatResources.getDrawable(context, core.designSystem.R.drawable.vector_success_fill)
            AlertType.INFO -> AppCompatResources.getDrawable(context, core.designSystem.R.drawable.vector_info_fill)
            AlertType.WARNING -> AppCompatResources.getDrawable(context, core.designSystem.R.drawable.vector_warning_fill)
            AlertType.ERROR -> AppCompatResources.getDrawable(context, core.designSystem.R.drawable.vector_error_fill)
        }
    }

    // Defaults are the current values, so a call with named arguments changes only those. Passing
    // a null color returns the body to its type color.
    fun setAlertContentText(
        content: CharSequence = this.content,
        contentTextColor: ColorStateList? = this.contentTextColor,
        contentTextAppearance: Int = this.contentTextAppearance,
        contentTextVisible: Boolean = this.contentTextVisible
    ) {
        this.content = content
        this.contentTextColor = contentTextColor
        this.contentTextAppearance = contentTextAppearance
        this.contentTextVisible = contentTextVisible
        applyContentAttrs()
    }

    fun setAlertText(
        text: CharSequence = this.text,
        textColor: ColorStateList? = this.textColor,
        textAppearance: Int = this.textAppearance
    ) {
        this.text = text
        this.textColor = textColor
        this.textAppearance = textAppearance
        applyTextAttrs()
    }

    // Explicit colors and icon still take priority, so a type change only affects parts that have
    // no override. Closable is not reapplied because it does not depend on the type.
    fun setAlertType(alertType: AlertType = this.alertType) {
        this.alertType = alertType
        applyBackgroundAttrs()
        applyTextAttrs()
        applyContentAttrs()
        applyIconAttrs()
    }

    // Passing null restores the type-based background.
    fun setBackgroundTint(backgroundTint: ColorStateList? = this.backgroundTint) {
        this.backgroundTint = backgroundTint
        applyBackgroundAttrs()
    }

    // Only toggles the close button; the banner itself stays as it is.
    fun setClosable(closable: Boolean = this.closable) {
        this.closable = closable
        applyClosableAttrs()
    }

    // A null icon or tint returns that part to the AlertType default.
    fun setIcon(
        icon: Drawable? = this.icon,
        iconVisible: Boolean = this.iconVisible,
        iconTint: ColorStateList? = this.iconTint
    ) {
        this.icon = icon
        this.iconVisible = iconVisible
        this.iconTint = iconTint
        applyIconAttrs()
    }

    // The code is the integer read from the alertView_type attribute.
    enum class AlertType(val code: Int) {
        SUCCESS(0),
        INFO(1),
        WARNING(2),
        ERROR(3);

        companion object {

            /**
             * The lookup map is rebuilt on each call. Codes with no matching entry give SUCCESS.
             */
            fun find(code: Int): AlertType {
                val map = entries.associateBy { it.code }
                return map[code] ?: SUCCESS
            }
        }
    }
}
