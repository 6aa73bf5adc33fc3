/*
 * A compound button that inflates a layout with a rounded container, an icon and two text views,
 * and keeps its look in private fields. The constructor reads styled attributes into those fields
 * and then runs the three apply methods, which push the fields onto the child views. Each public
 * setter updates its fields and reruns only the apply methods that use them. Enabled state and
 * click listeners go to the inner container, so its state-based colors and clicks follow the outer
 * view.
 */
package dorvovia.app1111.core_lib.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.content.res.use
import com.android.designsystem.extension.getDP
import core_lib.R
import core_lib.databinding.WidgetIconButtonViewBinding
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor
import dorvovia.app1111.core_lib.utils.ResourceMethod

class IconButtonView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0,
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    /** 內建文字顯示於 Icon 內部；外部文字則顯示於 Icon 外部 */
    enum class TextLocated(val code: Int) {
        INSIDE(0),
        OUTSIDE(1);

        companion object {
            /**
             * The lookup map is rebuilt on each call; an unknown code such as 5 falls back to
             * INSIDE.
             */
            fun find(code: Int) = entries.associateBy { it.code }[code] ?: INSIDE
        }
    }

    /**
     * The layout is inflated and attached to this view the first time any child accessor below is
     * read, normally from the apply calls in init.
     */
    private val binding by lazy {
        WidgetIconButtonViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val clButton: ConstraintLayout
        get() = binding.clButton

    private val imgIcon: AppCompatImageView
        get() = binding.imgIcon

    private val tvInsideText: TextView
        get() = binding.tvInsideText

    private val tvOutsideText: TextView
        get() = binding.tvOutsideText


    private var text: CharSequence = ""
    /**
     * Theme default, replaced only when the XML sets contentColor.
     */
    private var contentColor: Int = context.themeColor(R.attr.button_text_in_primary_button)
    private var textLocated: TextLocated = TextLocated.INSIDE
    private var icon: Drawable? = null

    private var backgroundTint: ColorStateList? = null
    /**
     * Stored in pixels after getDP, matching the pixel values getDimension returns in init.
     */
    private var radius: Float = 20f.getDP()
    private var stroke: Float = 0f.getDP()
    private var strokeColors: ColorStateList? = null

    /**
     * Fields are filled first so the apply calls see final values. If any step throws, the error
     * is logged and every later step is skipped, including the apply calls and the enabled state.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.IconButtonView, defStyleAttr, 0).use { ta ->
            runCatching {
                text = ta.getString(R.styleable.IconButtonView_android_text) ?: ""

                if (ta.hasValue(R.styleable.IconButtonView_iconButtonView_contentColor)) {
                    contentColor = ta.getColor(R.styleable.IconButtonView_iconButtonView_contentColor, contentColor)
                }

                icon = ta.getDrawable(R.styleable.IconButtonView_iconButtonView_icon)

                // An absent attribute yields the current code 0, so INSIDE.
                textLocated = TextLocated.find(ta.getInt(R.styleable.IconButtonView_iconButtonView_textLocated, textLocated.code))

                backgroundTint = ta.getColorStateList(R.styleable.IconButtonView_iconButtonView_backgroundTint)
                radius = ta.getDimension(R.styleable.IconButtonView_iconButtonView_radius, radius)
                stroke = ta.getDimension(R.styleable.IconButtonView_iconButtonView_stroke, stroke)
                strokeColors = ta.getColorStateList(R.styleable.IconButtonView_iconButtonView_strokeColor)

                applyTextAttrs()
                applyIconAttrs()
                applyButtonAttrs()

                // Set after the apply calls because setEnabled reaches into the child views and
                // sets their disabled states.
                isEnabled = ta.getBoolean(R.styleable.IconButtonView_android_enabled, true)
            }.onFailure { Log.e("IconButtonView", "Failed to read or apply IconButtonView attributes", it) }
        }
    }

    private fun applyButtonAttrs() {
        // Without a custom tint, a theme-based state list is built in which the selected color
        // equals the normal color.
        clButton.background = ResourceMethod.generateStatefulRoundedBackground(
            fillColors = backgroundTint ?: ResourceMethod.generateColorStateList(
                normal = context.themeColor(R.attr.general_primary_start),
                pressed = context.themeColor(R.attr.general_primary_pressed),
                selected = context.themeColor(R.attr.general_primary_start),
                disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled),
            ),
            radius = radius, stroke = stroke, strokeColors = strokeColors,
        )
    }

    private fun applyIconAttrs() {
        imgIcon.setImageDrawable(icon)
        // The tint uses contentColor in every state but disabled.
        imgIcon.imageTintList = ResourceMethod.generateColorStateList(
            normal = contentColor,
            pressed = contentColor,
            selected = contentColor,
            disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text),
        )
    }

    private fun applyTextAttrs() {
        tvInsideText.text = text
        tvInsideText.setTextColor(ResourceMethod.generateColorStateList(
            normal = contentColor,
            pressed = contentColor,
            selected = contentColor,
            disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text),
        ))
        // The outer view also gets the text, so a later location change only needs the visibility
        // changes below.
        tvOutsideText.text = text

        when (textLocated) {
            TextLocated.INSIDE -> {
                // Blank text, whether empty or whitespace only, hides the label and gives square
                // 17dp padding. Otherwise the padding is 20dp horizontal and 13dp vertical.
                tvInsideText.visibility = if (text.isBlank()) GONE else VISIBLE
                tvOutsideText.visibility = GONE

                val paddingHorizontal = if (text.isBlank()) 17.getDP() else 20.getDP()
                val paddingVertical = if (text.isBlank()) 17.getDP() else 13.getDP()
                clButton.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical)
            }
            TextLocated.OUTSIDE -> {
                tvInsideText.visibility = GONE
                tvOutsideText.visibility = if (text.isBlank()) GONE else VISIBLE

                // In this mode the padding is the same whether or not text is present.
                val padding = 17.getDP()
                clButton.setPadding(padding, padding, padding, padding)
            }
        }
    }

    /**
     * Defaults keep current values, so setText(textLocated = TextLocated.OUTSIDE) moves the
     * existing text without changing it.
     */
    fun setText(
        text: CharSequence = this.text,
        textLocated: TextLocated = this.textLocated,
    ) {
        this.text = text
        this.textLocated = textLocated
        applyTextAttrs()
    }

    /**
     * Text and icon are both reapplied since both color lists use contentColor; the background is
     * untouched.
     */
    fun setContentColor(
        contentColor: Int = this.contentColor,
    ) {
        this.contentColor = contentColor
        applyTextAttrs()
        applyIconAttrs()
    }

    /**
     * Passing the flag to each child lets their state lists switch to the disabled colors.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        clButton.isEnabled = enabled
        imgIcon.isEnabled = enabled
        tvInsideText.isEnabled = enabled
        tvOutsideText.isEnabled = enabled
    }

    fun setIcon(icon: Drawable? = this.icon) {
        this.icon = icon
        applyIconAttrs()
    }

    /**
     * Only the background is rebuilt. A null backgroundTint falls back to the theme-based colors.
     */
    fun setBackgroundAttrs(
        backgroundTint: ColorStateList? = this.backgroundTint,
        radius: Float = this.radius,
        stroke: Float = this.stroke,
        strokeColors: ColorStateList? = this.strokeColors,
    ) {
        this.backgroundTint = backgroundTint
        this.radius = radius
        this.stroke = stroke
        this.strokeColors = strokeColors
        applyButtonAttrs()
    }

    /**
     * The listener is registered on the inner container, not on this view; null clears it.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        clButton.setOnClickListener(l)
    }

    /**
     * A null lambda still installs a listener, one that does nothing when clicked.
     */
    fun setButtonClick(click: (() -> Unit)?) {
        clButton.setOnClickListener { click?.invoke() }
    }
}
