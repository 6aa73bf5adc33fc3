/*
 * Draws a clickable option row: a root layout with a tinted shape background, a text label and a
 * quantity badge that hides when the count is not positive. Values come from XML attributes in
 * init and afterwards from the public setters, each of which stores its fields and re-runs the
 * matching apply step. Background and text colors fall back to lists chosen by the selected state
 * unless explicit lists are set, and the badge tint follows the enabled state, so setSelected and
 * setEnabled refresh those parts.
 */
package dorvovia.app1111.core_lib.widget.cascader

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.google.android.material.shape.MaterialShapeDrawable
import core_lib.R
import core_lib.databinding.WidgetClassOptionViewBinding
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor
import dorvovia.app1111.core_lib.utils.ResourceMethod

class ClassOptionView @JvmOverloads constructor(baseContext: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    /**
     * Inflated and attached on first access; in init that is applyBackgroundStateColor, after all
     * attributes are read.
     */
    private val binding by lazy { WidgetClassOptionViewBinding.inflate(LayoutInflater.from(context), this, true) }
    private val clRoot get() = binding.clRoot
    private val tvText get() = binding.tvText
    private val qvBadge get() = binding.qvBadge

    private var text: CharSequence = ""
    /**
     * Used when no maxBadge attribute is given and kept until setBadge changes it.
     */
    private var maxBadge: Int = DEFAULT_MAX_BADGE_COUNT
    private var backgroundStateColor: ColorStateList? = null
    private var textColor: ColorStateList? = null
    private var textAppearance: Int = 0
    private var badge: Int = 0

    init {
        isClickable = true
        isFocusable = true

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.ClassOptionView, defStyleAttr, 0)

        try {
            // Any exception while reading or applying attributes is logged. Fields read before
            // the failure keep their values, the rest keep their defaults, and the later apply
            // steps and the enabled state may be skipped.
            runCatching {
                backgroundStateColor = typedArray.getColorStateList(R.styleable.ClassOptionView_classOptionView_background)
                text = typedArray.getString(R.styleable.ClassOptionView_classOptionView_text).orEmpty()

                textColor = typedArray.getColorStateList(R.styleable.ClassOptionView_classOptionView_textColor)
                textAppearance = typedArray.getResourceId(R.styleable.ClassOptionView_classOptionView_textTextAppearance, 0)

                badge = typedArray.getInt(R.styleable.ClassOptionView_classOptionView_badge, 0)
                maxBadge = typedArray.getInt(R.styleable.ClassOptionView_classOptionView_maxBadge, DEFAULT_MAX_BADGE_COUNT)

                applyBackgroundStateColor()
                applyTextAttrs()
                applyBadgeAttrs()
                applyBadgeTint()

                // Set last through the overridden setEnabled, so child states and badge tint
                // follow android:enabled, which defaults to true.
                isEnabled = typedArray.getBoolean(R.styleable.ClassOptionView_android_enabled, true)
            }.onFailure { Log.e("ClassOptionView", "Failed to read or apply ClassOptionView attributes", it) }
        } finally {
            typedArray.recycle()
        }
    }

    private fun applyBackgroundStateColor() {
        // The shape drawable is created only if clRoot has no background yet; afterwards only its
        // tint changes.
        if (clRoot.background == null) {
            clRoot.background = MaterialShapeDrawable()
        }

        // Example: with no explicit list, a selected view gets selectedBackgroundColor and an
        // unselected one defaultBackgroundStateColor; the choice is made again on each
        // setSelected.
        clRoot.backgroundTintList = backgroundStateColor ?: if (isSelected) selectedBackgroundColor() else defaultBackgroundStateColor()
    }

    private fun applyBadgeAttrs() {
        // Zero or negative counts hide the badge, but the limit and quantity are still passed to
        // it.
        qvBadge.isVisible = badge > 0
        qvBadge.setMaxQuantity(maxBadge)
        qvBadge.setQuantity(badge)
    }

    private fun applyBadgeTint() {
        // Disabled views get disable_border and enabled ones the theme's general_primary_start;
        // this runs from init and setEnabled, not from setBadge.
        val color =
            if (!isEnabled) {
                ContextCompat.getColor(context, core.designSystem.R.color.disable_border)
            } else {
                context.themeColor(core_lib.R.attr.general_primary_start)
            }

        qvBadge.setBackgroundColor(color)
    }

    private fun applyTextAttrs() {
        // Zero keeps whatever appearance the label already has; unlike CategoryOptionView there is
        // no selection-based default.
        if (textAppearance != 0) {
            tvText.setTextAppearance(textAppearance)
        }

        // Color is applied after the appearance so a text color carried by the appearance style
        // does not replace the chosen list.
        applyTextColor()
        tvText.text = text
    }

    private fun applyTextColor() {
        tvText.setTextColor(textColor ?: if (isSelected) selectedTextColor() else defaultTextColor())
    }

    /**
     * Passes background_primary, general_bright_primary, general_white_gray_primary and
     * disable_filled to ResourceMethod.generateColorStateList in that order.
     */
    private fun defaultBackgroundStateColor(): ColorStateList {
        var normalColor = context.themeColor(core_lib.R.attr.background_primary)
        var pressedColor = context.themeColor(core_lib.R.attr.general_bright_primary)
        var selectedNormalColor = ContextCompat.getColor(context, core.designSystem.R.color.general_white_gray_primary)
        var selectedPressedColor = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled)

        return ResourceMethod.generateColorStateList(
            normalColor,
            pressedColor,
            selectedNormalColor,
            selectedPressedColor
        )
    }

    private fun defaultTextColor(): ColorStateList {
        val generalGraySecondary = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_secondary)
        val generalPrimaryTextColor = context.themeColor(core_lib.R.attr.general_primary_start)

        return ResourceMethod.generateColorStateList(
            generalGraySecondary,
            generalPrimaryTextColor,
            ContextCompat.getColor(context, core.designSystem.R.color.general_gray_secondary),
            ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text),
        )
    }

    /**
     * Used only while the view is selected and no explicit background list is set.
     */
    private fun selectedBackgroundColor(): ColorStateList {
        val brightPrimary = context.themeColor(core_lib.R.attr.general_bright_primary)
        val normalColor = brightPrimary
        val pressedColor = brightPrimary
        val selectedNormalColor = context.themeColor(core_lib.R.attr.general_bright_secondary)
        val selectedPressedColor = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled)

        return ResourceMethod.generateColorStateList(
            normalColor,
            pressedColor,
            selectedNormalColor,
            selectedPressedColor
        )
    }

    private fun selectedTextColor(): ColorStateList {
        // Passes general_primary_start for the first three entries and disable_icon_text for the
        // last.
        val generalPrimaryTextColor = context.themeColor(core_lib.R.attr.general_primary_start)
        val normalColor = generalPrimaryTextColor
        val pressedColor = generalPrimaryTextColor
        val selectedNormalColor = context.themeColor(core_lib.R.attr.general_primary_start)
        val selectedPressedColor = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text)

        return ResourceMethod.generateColorStateList(
            normalColor,
            pressedColor,
            selectedNormalColor,
            selectedPressedColor
        )
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)

        clRoot.isEnabled = enabled
        tvText.isEnabled = enabled
        /* Must call drawableStateChanged method to update ColorStateList of TextView */
        tvText.refreshDrawableState()
        clRoot.refreshDrawableState()

        // Keeps the badge background in step with the new enabled state.
        applyBadgeTint()
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // Selection changes only the background and text color; text appearance and badge stay as
        // they are.
        applyBackgroundStateColor()
        applyTextColor()
    }

    /* Public method */
    fun setBackgroundColor(backgroundStateColor: ColorStateList? = this.backgroundStateColor) {
        this.backgroundStateColor = backgroundStateColor
        applyBackgroundStateColor()
    }

    /**
     * Both values default to the current ones: setBadge(5) keeps the limit, 99 unless changed, and
     * shows the badge, while setBadge(0) hides it. The tint is not refreshed here.
     */
    fun setBadge(badge: Int = this.badge, maxBadge: Int = this.maxBadge) {
        this.badge = badge
        this.maxBadge = maxBadge

        applyBadgeAttrs()
    }

    /**
     * Parameters default to their current values; null for textColor returns to the
     * selection-based color, while 0 for textAppearance leaves the label's last appearance in
     * place.
     */
    fun setText(text: CharSequence = this.text, textColor: ColorStateList? = this.textColor, @StyleRes textAppearance: Int = this.textAppearance) {
        this.text = text
        this.textColor = textColor
        this.textAppearance = textAppearance

        applyTextAttrs()
    }

    companion object {
        private const val DEFAULT_MAX_BADGE_COUNT = 99
    }
}
