/*
 * Draws a clickable option chip: a root layout filled with one solid color and a text label on a
 * rounded, tinted background. Attribute values are read once in init into private fields. Every
 * later change stores fields and re-runs applyBackgroundColor or applyTextAttrs. A text color,
 * label background or text appearance left unset falls back to defaults, and the default
 * appearance depends on the selected state.
 */
package dorvovia.app1111.core_lib.widget.cascader

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.android.designsystem.extension.DP
import com.google.android.material.shape.CornerFamily
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import core_lib.R
import core_lib.databinding.WidgetCategoryOptionViewBinding
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor
import dorvovia.app1111.core_lib.utils.ResourceMethod

class CategoryOptionView @JvmOverloads constructor(baseContext: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    /**
     * Inflated and attached to this view on first access, which happens inside init through
     * applyBackgroundColor; the clRoot and tvText getters read through it each time.
     */
    private val binding by lazy { WidgetCategoryOptionViewBinding.inflate(LayoutInflater.from(context), this, true) }
    private val clRoot get() = binding.clRoot
    private val tvText get() = binding.tvText

    private var text: CharSequence = ""
    /**
     * Zero means no appearance was given; applyTextStateTextAppearance then picks one from the
     * selected state.
     */
    private var textAppearance: Int = 0
    private var textColor: ColorStateList? = null
    private var textBgColor: ColorStateList? = null
    private var itemBackgroundColor: Int = 0

    init {
        isClickable = true
        isFocusable = true

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.CategoryOptionView, defStyleAttr, 0)

        try {
            textAppearance = typedArray.getResourceId(R.styleable.CategoryOptionView_categoryOptionView_textTextAppearance, 0)
            text = typedArray.getString(R.styleable.CategoryOptionView_categoryOptionView_text).orEmpty()

            textColor = typedArray.getColorStateList(R.styleable.CategoryOptionView_categoryOptionView_textColor)
            textBgColor = typedArray.getColorStateList(R.styleable.CategoryOptionView_categoryOptionView_textBgColor)

            // Without the attribute the root takes the theme's background_primary color.
            itemBackgroundColor = typedArray.getColor(R.styleable.CategoryOptionView_categoryOptionView_background, context.themeColor(R.attr.background_primary))

            // Exceptions here are not caught: the finally block still recycles the array and the
            // constructor then fails.
            applyBackgroundColor()
            applyTextAttrs()
        } finally {
            typedArray.recycle()
        }
    }

    private fun applyBackgroundColor() {
        clRoot.background = ColorDrawable(itemBackgroundColor)
    }

    private fun applyTextAttrs() {
        // The appearance is set before the colors because a text appearance style can carry its
        // own text color; applying the color afterwards keeps textColor or its default from being
        // overwritten.
        applyTextStateTextAppearance()
        applyTextStateColor()
        applyTextBgStateColor()

        tvText.text = text
    }

    private fun applyTextBgStateColor() {
        // The rounded shape is created only when the label has no background yet; later calls
        // change only its tint, so an existing background is kept and tinted instead.
        if (tvText.background == null) {
            tvText.background =
                MaterialShapeDrawable(
                    ShapeAppearanceModel()
                        .toBuilder()
                        .setAllCorners(CornerFamily.ROUNDED, 6f.DP)
                        .build(),
                )
        }

        tvText.backgroundTintList = textBgColor ?: defaultTextBgColor()
    }

    private fun applyTextStateColor() {
        tvText.setTextColor(textColor ?: defaultTextColor())
    }

    private fun applyTextStateTextAppearance() {
        // Example: with textAppearance 0 a selected view uses Text_App_Subhead16 and an unselected
        // one Text_App_Body14; any nonzero resource id wins regardless of selection.
        tvText.setTextAppearance(textAppearance.takeIf { it != 0 } ?: if (isSelected) core.designSystem.R.style.Text_App_Subhead16 else core.designSystem.R.style.Text_App_Body14)
    }

    /**
     * Passes transparent, the theme's general_primary_start twice, and disable_filled to
     * ResourceMethod.generateColorStateList in that order.
     */
    private fun defaultTextBgColor(): ColorStateList {
        val disableBg = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled)
        val generalPrimary = context.themeColor(core_lib.R.attr.general_primary_start)

        return ResourceMethod.generateColorStateList(
            Color.TRANSPARENT,
            generalPrimary,
            context.themeColor(core_lib.R.attr.general_primary_start),
            disableBg,
        )
    }

    private fun defaultTextColor(): ColorStateList {
        val generalGraySecondary = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_secondary)
        val buttonPrimaryTextColor = context.themeColor(core_lib.R.attr.button_text_in_primary_button)

        return ResourceMethod.generateColorStateList(
            generalGraySecondary,
            buttonPrimaryTextColor,
            context.themeColor(core_lib.R.attr.button_text_in_primary_button),
            ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text),
        )
    }

    /**
     * Passes the flag to the root and label so their state-based tint and text color follow it.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        clRoot.isEnabled = enabled
        tvText.isEnabled = enabled
    }

    /* Public method */
    fun setItemBackgroundColor(@ColorInt itemBackgroundColor: Int) {
        this.itemBackgroundColor = itemBackgroundColor
        applyBackgroundColor()
    }

    /**
     * All text attributes are re-applied, not just colors, because the default appearance changes
     * with selection; the root's solid background does not react to selection.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        applyTextAttrs()
    }

    /**
     * Every parameter defaults to its current value, so setText(text = "A") changes only the
     * label; passing null for a color, or 0 for textAppearance, returns that property to its
     * default.
     */
    fun setText(text: CharSequence = this.text, textColor: ColorStateList? = this.textColor, textBgColor: ColorStateList? = this.textBgColor, @StyleRes textAppearance: Int = this.textAppearance) {
        this.text = text
        this.textColor = textColor
        this.textBgColor = textBgColor
        this.textAppearance = textAppearance

        applyTextAttrs()
    }
}
