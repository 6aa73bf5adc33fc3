/*
 * A selectable chip-like option that shows text and an optional icon over a rounded background,
 * with its colors and background chosen from the selected and enabled states, the fill flag and
 * the theme. Public properties are filled from XML attributes in init, and each setter re-applies
 * only what its value affects. setSelected and setEnabled push the state to the child views and
 * re-run the color steps. useOldThemeStyle stores fixed backgrounds and text colors that win over
 * the theme-based choices until the view is rebuilt.
 */
package dorvovia.app1111.core_lib.widget.textField

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.android.designsystem.extension.getDP
import core_lib.R
import core_lib.databinding.WidgetSelectedOptionViewBinding
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor
import dorvovia.app1111.core_lib.utils.ResourceMethod

class SelectedOptionView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(
    baseContext.resolveContextFromAndroidTheme(attrs),
    attrs,
    defStyleAttr
) {
    /**
     * Inflated and attached to this view on first access, which happens during init when the first
     * property setter calls an apply method. The three getters below read through it, so touching
     * any of them triggers that inflation.
     */
    private val binding by lazy {
        WidgetSelectedOptionViewBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )
    }

    private val clRoot: ConstraintLayout get() = binding.root
    private val imgIcon: AppCompatImageView get() = binding.imgIcon
    private val tvText: TextView get() = binding.tvText

    /**
     * Switching between filled and outlined changes the background, so this rebuilds the
     * background, text and icon together.
     */
    var isFillBackground: Boolean = true
        set(value) {
            if (field == value) return
            field = value
            applyAll()
        }

    /**
     * Each setter returns early on an equal value, so assigning the same value does not rebuild
     * drawables or reset the text appearance.
     */
    var text: CharSequence = ""
        set(value) {
            if (field == value) return
            field = value
            applyText()
        }

    var icon: Drawable? = null
        set(value) {
            if (field == value) return
            field = value
            applyIcon()
        }

    var iconTint: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyIcon()
        }

    var iconVisible: Boolean = false
        set(value) {
            if (field == value) return
            field = value
            applyIcon()
        }

    // Overrides set by useOldThemeStyle; they take precedence over the theme-based colors
    private var overrideSelectedBackground: Drawable? = null // selected
    private var overrideUnselectedBackground: Drawable? = null // normal
    private var overrideSelectedTextColor: ColorStateList? = null
    private var overrideUnselectedTextColor: ColorStateList? = null

    /**
     * Zero means no appearance is applied; applyText skips it.
     */
    @get:StyleRes
    @StyleRes
    var textAppearance: Int = 0
        set(value) {
            if (field == value) return
            field = value
            applyText()
        }
    var textColor: ColorStateList? = null
        set(value) {
            if (field == value) return
            field = value
            applyText()
        }

    init {
        isClickable = true
        isFocusable = true

        // obtainStyledAttributes is called on the theme of context, which is the context produced
        // by resolveContextFromAndroidTheme.
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.SelectedOptionView,
            defStyleAttr,
            0
        ).run {
            // Property setters run during inflation, before the overrides or the selected state
            // exist. Any exception while reading attributes is logged and not rethrown, so that
            // recycle() still runs.
            runCatching {
                isFillBackground = getBoolean(R.styleable.SelectedOptionView_selectedOptionView_isFillBackground, true)
                text = getString(R.styleable.SelectedOptionView_selectedOptionView_text) ?: ""
                textColor = getColorStateList(R.styleable.SelectedOptionView_selectedOptionView_textColor)
                textAppearance = getResourceId(R.styleable.SelectedOptionView_selectedOptionView_textTextAppearance, 0)
                icon = getDrawable(R.styleable.SelectedOptionView_selectedOptionView_icon)
                // Reads icon first so that, when the XML does not set iconVisible, the icon is
                // shown exactly when one was given.
                iconVisible = getBoolean(R.styleable.SelectedOptionView_selectedOptionView_iconVisible, icon != null)
                iconTint = getColorStateList(R.styleable.SelectedOptionView_selectedOptionView_iconTint)

                // The setters above already applied their parts one by one; this pass re-applies
                // everything once all attributes are known.
                applyAll()

                // Read last because setEnabled reapplies the text and icon colors, which needs the
                // text and icon already set.
                isEnabled = getBoolean(R.styleable.SelectedOptionView_android_enabled, true)
            }.onFailure { Log.e("SelectedOptionView", "Failed to read or apply SelectedOptionView attributes", it) }
            recycle()
        }
    }

    private fun applyAll() {
        applyBackgroundStateColor()
        applyText()
        applyIcon()
    }

    /**
     * Branch order decides precedence: an override for the current selection state wins, then the
     * four selected/filled combinations. For example, selected and filled uses
     * general_primary_start for normal and selected and general_primary_pressed for pressed. The
     * overrides are only set together by useOldThemeStyle, so either both exist or neither does.
     */
    private fun applyBackgroundStateColor() {
        val backgroundDrawable = when {

            isSelected && overrideSelectedBackground != null -> overrideSelectedBackground

            !isSelected && overrideUnselectedBackground != null -> overrideUnselectedBackground

            isSelected && isFillBackground -> {
                generateBackground(
                    normal = context.themeColor(R.attr.general_primary_start),
                    selected = context.themeColor(R.attr.general_primary_start),
                    pressed = context.themeColor(R.attr.general_primary_pressed),
                    disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled)
                )
            }
            isSelected && !isFillBackground -> {
                generateBackground(
                    normal = context.themeColor(R.attr.selectedOptionView_no_filled_isSelected_normal_background),
                    selected = context.themeColor(R.attr.selectedOptionView_no_filled_isSelected_normal_background),
                    pressed = context.themeColor(R.attr.selectedOptionView_no_filled_isSelected_pressed_background),
                    disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled)
                )
            }
            !isSelected && isFillBackground -> {
                generateBackground(
                    normal = context.themeColor(R.attr.selectedOptionView_filled_default_normal_background),
                    selected = context.themeColor(R.attr.general_primary_start),
                    pressed = context.themeColor(R.attr.selectedOptionView_filled_default_pressed_background),
                    disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled)
                )
            }
            else -> {
                val strokeColor = ContextCompat.getColorStateList(
                    context,
                    core.designSystem.R.color.border_regular
                )

                generateBackground(
                    normal = ContextCompat.getColor(context, core.designSystem.R.color.background_component),
                    selected = context.themeColor(R.attr.selectedOptionView_no_filled_isSelected_normal_background),
                    pressed = context.themeColor(R.attr.selectedOptionView_filled_default_normal_background),
                    disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled),
                    strokeColors = strokeColor
                )
            }
        }

        // The drawable is replaced rather than updated, so every selection change or call to
        // useOldThemeStyle builds a new one.
        clRoot.background = backgroundDrawable
    }

    private fun applyIcon() {
        imgIcon.setImageDrawable(icon)
        imgIcon.isVisible = iconVisible
        applyIconTint()
    }

    private fun applyIconTint() {
        // Precedence is disabled color, then an explicit iconTint, then the selected or default
        // palette; the old-theme overrides are never consulted for the icon.
        imgIcon.imageTintList = when {
            !isEnabled -> {
                ContextCompat.getColorStateList(
                    context,
                    core.designSystem.R.color.disable_icon_text
                )
            }
            iconTint != null -> iconTint!!
            isSelected -> getSelectedTextIconColor()
            else -> getDefaultTextIconColor()
        }
    }

    private fun applyText() {
        // The appearance is applied before the color is set, so a color inside the appearance is
        // replaced by the state color that follows.
        textAppearance.takeIf { it != 0 }?.apply(tvText::setTextAppearance)
        tvText.text = text
        applyTextStateColor()
    }

    /**
     * Precedence is disabled, then the old-theme override for the current selection state, then
     * textColor, then the built-in selected or default palette. The override is chosen by checking
     * the matching background override, since both are set at once.
     */
    private fun applyTextStateColor() {
        tvText.setTextColor(
            when {
                !isEnabled -> {
                    ContextCompat.getColorStateList(
                        context,
                        core.designSystem.R.color.disable_icon_text
                    )
                }
                isSelected && overrideSelectedBackground != null -> overrideSelectedTextColor
                !isSelected && overrideUnselectedBackground != null -> overrideUnselectedTextColor
                else -> textColor ?: when {
                    isSelected -> getSelectedTextIconColor()
                    else -> getDefaultTextIconColor()
                }
            }
        )
    }

    /**
     * @param strokeColors null 的話背景沒有框邊
     * */
    private fun generateBackground(
        @ColorInt normal: Int,
        @ColorInt selected: Int,
        @ColorInt pressed: Int,
        @ColorInt disabled: Int,
        strokeColors: ColorStateList? = null
    ): Drawable {
        // Corner radius 10 and border width 1 are passed through getDP; the border width is passed
        // even when strokeColors is null.
        val cornerRadius = getDP(10f)
        val borderSize = getDP(1f)

        return ResourceMethod.generateStatefulRoundedBackground(
            fillColors = ResourceMethod.generateColorStateList(
                normal,
                selected,
                pressed,
                disabled
            ),
            radius = cornerRadius,
            stroke = borderSize,
            strokeColors = strokeColors
        )
    }

    /**
     * Gray for normal and pressed, the primary-button text color when selected, and the shared
     * disabled color.
     */
    private fun getDefaultTextIconColor(): ColorStateList {
        return ResourceMethod.generateColorStateList(
            normal = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_primary),
            selected = context.themeColor(R.attr.button_text_in_primary_button),
            pressed = ContextCompat.getColor(context, core.designSystem.R.color.general_gray_primary),
            disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text)
        )
    }

    /**
     * Every non-disabled state uses the primary-button text color, so a selected option reads the
     * same when pressed.
     */
    private fun getSelectedTextIconColor(): ColorStateList {
        return ResourceMethod.generateColorStateList(
            normal = context.themeColor(R.attr.button_text_in_primary_button),
            pressed = context.themeColor(R.attr.button_text_in_primary_button),
            selected = context.themeColor(R.attr.button_text_in_primary_button),
            disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text)
        )
    }

    /**
     * The children get the same enabled flag so their own state-based colors and the background's
     * disabled color follow the view.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        clRoot.isEnabled = enabled
        tvText.isEnabled = enabled
        imgIcon.isEnabled = enabled

        // The background is not rebuilt here; only text and icon colors change, because their
        // lists are swapped out for a fixed disabled color while disabled.
        applyTextStateColor()
        applyIconTint()
    }

    /**
     * The selected flag is copied to the children so their state-based colors resolve against it.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)

        clRoot.isSelected = selected
        tvText.isSelected = selected
        imgIcon.isSelected = selected

        // The background is rebuilt because selection picks a different drawable branch, not just
        // a different state inside one drawable.
        applyBackgroundStateColor()
        applyTextStateColor()
        applyIconTint()
    }

    fun useOldThemeStyle(appMode: AppMode) {
        // FULL_TIME and NONE share one color. Any other mode returns at once, leaving earlier
        // overrides and the current look unchanged.
        val appColor: Int = when (appMode) {
            AppMode.FULL_TIME, AppMode.NONE -> ContextCompat.getColor(context, core.designSystem.R.color.old_full_time_primary)
            AppMode.PART_TIME -> ContextCompat.getColor(context, core.designSystem.R.color.old_part_time_primary)
            else -> return
        }

        val normal = ContextCompat.getColor(context, core.designSystem.R.color.background_component)
        val disabled = ContextCompat.getColor(context, core.designSystem.R.color.disable_filled)
        val white = ContextCompat.getColor(context, core.designSystem.R.color.system_base_white)
        val disableText = ContextCompat.getColor(context, core.designSystem.R.color.disable_icon_text)

        // The selected override is a solid fill of the mode color in every state except disabled,
        // with no border.
        overrideSelectedBackground = generateBackground(
            normal = appColor,
            selected = appColor,
            pressed = appColor,
            disabled = disabled
        )
        // The unselected override is the component background with a border in the mode color, and
        // turns to the mode color when its selected state is set.
        overrideUnselectedBackground = generateBackground(
            normal = normal,
            selected = appColor,
            pressed = normal,
            disabled = disabled,
            strokeColors = ColorStateList.valueOf(appColor)
        )

        overrideSelectedTextColor = ResourceMethod.generateColorStateList(
            normal = white,
            selected = white,
            pressed = white,
            disabled = disableText
        )

        // Unselected text uses the mode color and switches to white in the selected state,
        // matching the unselected background's selected fill.
        overrideUnselectedTextColor = ResourceMethod.generateColorStateList(
            normal = appColor,
            selected = white,
            pressed = appColor,
            disabled = disableText
        )

        // The icon tint is not reapplied, since the icon colors do not depend on these overrides.
        applyBackgroundStateColor()
        applyTextStateColor()
    }
}
