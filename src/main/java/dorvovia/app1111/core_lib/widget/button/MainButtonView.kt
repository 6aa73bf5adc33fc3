/*
 * Builds a compound button that inflates its own layout, holding a button body with text, icon and
 * loading ring, plus a notice row of text and icon placed above or below the body. Display state
 * lives in private fields, which init fills from XML attributes and the public setters change; the
 * setters store the new values and call apply methods that push them onto the child views.
 * Background and text colors come from the button type unless useOldThemeStyle has set overrides.
 * Text colors are applied before the icon because the icon's default tint copies them, and the
 * enabled and selected states are forwarded to the child views.
 */
package dorvovia.app1111.core_lib.widget.button

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.android.designsystem.extension.dp
import core.designSystem.R as DesignSystemR
import core_lib.R
import core_lib.databinding.WidgetMainButtonViewBinding
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.widget.loading.RingProgressView
import kotlinx.parcelize.Parcelize

/**
 * The superclass receives a context built from baseContext and attrs by
 * resolveContextFromAndroidTheme, so every later use of context, including theme color lookups and
 * inflation, goes through that resolved context rather than baseContext.
 */
class MainButtonView @JvmOverloads constructor(
    baseContext: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {
    /**
     * Inflation with attachToRoot true adds the layout's views as children of this view; because
     * it is lazy, it runs the first time any child accessor below is read, which in init is the
     * first apply call.
     */
    private val binding by lazy {
        WidgetMainButtonViewBinding.inflate(LayoutInflater.from(context), this, true)
    }
    /**
     * These accessors read through the lazy binding, so touching any of them forces the layout to
     * be inflated.
     */
    private val clButton: ConstraintLayout
        get() = binding.clButton
    private val clNotice: ConstraintLayout
        get() = binding.clNotice
    private val imgIcon: AppCompatImageView
        get() = binding.imgIcon
    private val imgNoticeIcon: AppCompatImageView
        get() = binding.imgNoticeIcon
    private val ringProgress: RingProgressView
        get() = binding.ringProgress
    private val tvNoticeText: TextView
        get() = binding.tvNoticeText
    private val tvText: TextView
        get() = binding.tvText

    /**
     * Each code matches the integer stored in the type XML attribute; find rebuilds a
     * code-to-entry map on every call and falls back to PRIMARY for an unknown code, so find(4)
     * gives CRITICAL and find(9) gives PRIMARY.
     */
    @Parcelize
    enum class MainButtonViewType(val code: Int) : Parcelable {
        PRIMARY(0), SECONDARY(1), TERTIARY(2), TIPS(3), CRITICAL(4), CANCEL(5);

        companion object {
            fun find(code: Int): MainButtonViewType {
                return entries.associateBy(MainButtonViewType::code)[code] ?: PRIMARY
            }
        }
    }

    /**
     * Decoded the same way from the noticeLocated attribute, with HIDDEN as the fallback, so
     * find(2) gives BOTTOM and find(7) gives HIDDEN.
     */
    enum class NoticeLocated(val code: Int) {
        HIDDEN(0), TOP(1), BOTTOM(2);

        companion object {
            fun find(code: Int): NoticeLocated {
                return NoticeLocated.entries.associateBy(NoticeLocated::code)[code] ?: HIDDEN
            }
        }
    }


    /**
     * Set only by useOldThemeStyle; when non-null, these replace the type-based background and
     * text colors in setupButtonBackground and setupButtonTextColor, and nothing in this class
     * sets them back to null.
     */
    private var overrideBackground: Drawable? = null
    private var overrideTextColor: ColorStateList? = null
    /**
     * The fields from here down hold the current configuration, so the setters, whose parameters
     * default to these values, can change one setting and reapply the rest unchanged.
     */
    private var textContent: CharSequence = ""
    private var noticeText: CharSequence = ""
    private var noticeLocated: NoticeLocated =
        NoticeLocated.HIDDEN
    private var buttonType: MainButtonViewType = MainButtonViewType.PRIMARY
    private var buttonRadius: Float = 14f.dp
    /**
     * Zero means no text appearance is applied, and the same holds for noticeTextAppearance.
     */
    @StyleRes
    private var textAppearance: Int = 0
    private var icon: Drawable? = null
    private var iconVisible: Boolean = false
    private var iconTint: ColorStateList? = null
    private var loadingVisible: Boolean = false
    private var noticeTextColor: ColorStateList? = null
    @StyleRes
    private var noticeTextAppearance: Int = 0
    private var noticeIcon: Drawable? = null
    private var noticeIconVisible: Boolean = false
    private var noticeIconTint: ColorStateList? = null

    init {
        // The outer view is clickable and focusable, but click listeners are installed on clButton
        // by setOnClickListener and setButtonClick.
        isClickable = true
        isFocusable = true

        // No default style resource is passed, so values come from the XML attributes, the style
        // referenced by defStyleAttr and the theme.
        val typedArray = context.theme.obtainStyledAttributes(
            attrs, R.styleable.MainButtonView, defStyleAttr, 0
        )
        // Any exception thrown while reading attributes or applying them is logged here, so the
        // view keeps whatever state was set up to that point, and the typed array is still
        // recycled below.
        runCatching {
            textContent = typedArray.getString(R.styleable.MainButtonView_mainButtonView_text).orEmpty()
            textAppearance = typedArray.getResourceId(R.styleable.MainButtonView_mainButtonView_textAppearance, 0)

            icon = typedArray.getDrawable(R.styleable.MainButtonView_mainButtonView_icon)
            // When the iconVisible attribute is absent, the icon shows exactly when an icon
            // drawable was given; noticeIconVisible below follows the same rule.
            iconVisible = typedArray.getBoolean(R.styleable.MainButtonView_mainButtonView_iconVisible, icon != null)
            iconTint = typedArray.getColorStateList(R.styleable.MainButtonView_mainButtonView_iconTint)

            loadingVisible = typedArray.getBoolean(R.styleable.MainButtonView_mainButtonView_loading, false)

            noticeText = typedArray.getString(R.styleable.MainButtonView_mainButtonView_noticeText).orEmpty()
            noticeTextColor = typedArray.getColorStateList(R.styleable.MainButtonView_mainButtonView_noticeTextColor)
            noticeTextAppearance =
                typedArray.getResourceId(R.styleable.MainButtonView_mainButtonView_noticeTextAppearance, 0)
            // The current value HIDDEN supplies the default code 0 when the attribute is missing,
            // and buttonType and buttonRadius below default the same way.
            noticeLocated = NoticeLocated.find(
                typedArray.getInt(
                    R.styleable.MainButtonView_mainButtonView_noticeLocated, noticeLocated.code
                )
            )
            noticeIcon = typedArray.getDrawable(R.styleable.MainButtonView_mainButtonView_noticeIcon)
            noticeIconVisible =
                typedArray.getBoolean(R.styleable.MainButtonView_mainButtonView_noticeIconVisible, noticeIcon != null)
            noticeIconTint = typedArray.getColorStateList(R.styleable.MainButtonView_mainButtonView_noticeIconTint)

            buttonType = MainButtonViewType.find(
                typedArray.getInt(
                    R.styleable.MainButtonView_mainButtonView_type, buttonType.code
                )
            )
            buttonRadius =
                typedArray.getDimension(
                    R.styleable.MainButtonView_mainButtonView_radius, buttonRadius
                )
            // Order matters: text colors are set before the icon because applyButtonIconAttrs
            // falls back to tvText.textColors, and notice contents are applied before
            // applyNoticeLocated decides whether the notice row shows.
            applyButtonBackgroundAttrs()
            applyButtonTextAttrs()
            applyButtonIconAttrs()
            applyLoadingAttrs()
            applyNoticeAttrs()
            applyNoticeLocated()

            // Assigning isEnabled runs the overridden setEnabled, which forwards the state to
            // clButton, tvText and imgIcon and reapplies the icon tint, so a button declared
            // disabled gets the disabled icon color.
            isEnabled = typedArray.getBoolean(R.styleable.MainButtonView_android_enabled, true)
        }.onFailure { Log.e("MainButtonView", "Failed to read or apply MainButtonView attributes", it) }
        typedArray.recycle()
    }

    /**
     * PRIMARY and TERTIARY take their colors from theme attributes and the other types from fixed
     * design system colors; every type except TIPS uses the disable_filled color when disabled.
     */
    private fun applyButtonBackgroundAttrs() {
        when (buttonType) {
            MainButtonViewType.PRIMARY -> setupButtonBackground(
                normal = context.themeColor(R.attr.general_primary_start),
                pressed = context.themeColor(R.attr.general_primary_pressed),
                disabled = ContextCompat.getColor(context, DesignSystemR.color.disable_filled)
            )

            MainButtonViewType.SECONDARY -> setupButtonBackground(
                normal = ContextCompat.getColor(context, DesignSystemR.color.general_gray_primary),
                pressed = ContextCompat.getColor(context, DesignSystemR.color.general_gray_secondary),
                disabled = ContextCompat.getColor(context, DesignSystemR.color.disable_filled)
            )

            MainButtonViewType.TERTIARY -> setupButtonBackground(
                normal = context.themeColor(R.attr.tertiary_button_primary),
                pressed = context.themeColor(R.attr.tertiary_button_primary_pressed),
                disabled = ContextCompat.getColor(context, DesignSystemR.color.disable_filled)
            )

            // TIPS is outlined: the fill is transparent except when pressed or selected, where it
            // becomes the gray fill color, and the 1dp stroke uses that gray for the first three
            // states and the disable_border color for the fourth.
            MainButtonViewType.TIPS -> {
                val fillColor = ContextCompat.getColor(context, DesignSystemR.color.general_gray_primary)
                setupButtonBackground(
                    normal = android.graphics.Color.TRANSPARENT,
                    pressed = fillColor,
                    disabled = android.graphics.Color.TRANSPARENT,
                    stroke = 1f.dp,
                    strokeColors = ResourceMethod.generateColorStateList(
                        fillColor, fillColor, fillColor, ContextCompat.getColor(context, DesignSystemR.color.disable_border)
                    )
                )
            }

            MainButtonViewType.CRITICAL -> setupButtonBackground(
                normal = ContextCompat.getColor(context, DesignSystemR.color.state_danger),
                pressed = ContextCompat.getColor(context, DesignSystemR.color.secondary_red_600),
                disabled = ContextCompat.getColor(context, DesignSystemR.color.disable_filled)
            )

            MainButtonViewType.CANCEL -> setupButtonBackground(
                normal = ContextCompat.getColor(context, DesignSystemR.color.general_white_gray_primary),
                pressed = ContextCompat.getColor(context, DesignSystemR.color.general_white_gray_secondary),
                disabled = ContextCompat.getColor(context, DesignSystemR.color.disable_filled)
            )
        }
    }

    /**
     * A disabled button gets the disabled icon color whatever iconTint holds; an enabled one uses
     * iconTint, or without it the text's color state list, so the icon changes color with the text
     * on press and select.
     */
    private fun applyButtonIconAttrs() {
        imgIcon.setImageDrawable(icon)
        imgIcon.visibility = if (iconVisible) View.VISIBLE else View.GONE
        imgIcon.imageTintList = if (!isEnabled) {
            ContextCompat.getColorStateList(context, DesignSystemR.color.disable_icon_text)
        } else {
            iconTint ?: tvText.textColors
        }
    }

    /**
     * A text appearance can set a text color, so it is applied first and the type colors applied
     * after it win; a zero appearance leaves in place whatever appearance was applied before.
     */
    private fun applyButtonTextAttrs() {
        if (textAppearance != 0) {
            tvText.setTextAppearance(textAppearance)
        }
        tvText.text = textContent
        applyButtonTextColorAttrs()
    }

    private fun applyButtonTextColorAttrs() {
        when (buttonType) {
            MainButtonViewType.PRIMARY -> setupButtonTextColor(ContextCompat.getColor(context, DesignSystemR.color.button_full_time_text_in_primary_button))

            MainButtonViewType.SECONDARY -> setupButtonTextColor(ContextCompat.getColor(context, DesignSystemR.color.general_white))

            MainButtonViewType.TERTIARY -> setupButtonTextColor(ContextCompat.getColor(context, DesignSystemR.color.general_gray_primary))

            // TIPS uses gray text normally and white when pressed or selected, matching the gray
            // fill its background shows in those states.
            MainButtonViewType.TIPS -> setupButtonTextColor(
                ContextCompat.getColor(context, DesignSystemR.color.general_gray_primary),
                ContextCompat.getColor(context, DesignSystemR.color.general_white)
            )

            MainButtonViewType.CRITICAL -> setupButtonTextColor(ContextCompat.getColor(context, DesignSystemR.color.general_white))

            MainButtonViewType.CANCEL -> setupButtonTextColor(ContextCompat.getColor(context, DesignSystemR.color.general_gray_primary))
        }
    }

    private fun applyLoadingAttrs() {
        ringProgress.visibility = if (loadingVisible) View.VISIBLE else View.GONE
    }

    /**
     * Same order as the button text: appearance first, then color, so the explicit or default info
     * color overrides any color from the appearance.
     */
    private fun applyNoticeAttrs() {
        if (noticeTextAppearance != 0) {
            tvNoticeText.setTextAppearance(noticeTextAppearance)
        }
        tvNoticeText.setTextColor(getNoticeTextColor())
        tvNoticeText.text = noticeText

        // getNoticeIconDrawable supplies a default info drawable when none is set, but
        // imgNoticeIcon visibility depends only on noticeIconVisible.
        imgNoticeIcon.setImageDrawable(getNoticeIconDrawable())
        imgNoticeIcon.visibility = if (noticeIconVisible) View.VISIBLE else View.GONE
        imgNoticeIcon.imageTintList = getNoticeIconTint()
    }

    /**
     * Notice row visibility is recomputed only here, and only init and setNoticeLocated call this;
     * setNoticeText and setNoticeIcon update the notice contents without recomputing it.
     */
    private fun applyNoticeLocated() {
        // Because && binds tighter than ||, the row shows when the location is not HIDDEN and
        // there is either non-blank text or a visible, explicitly set icon; with blank text,
        // noticeIconVisible true and noticeIcon null, it stays hidden even though a default icon
        // would be drawn.
        val isVisible =
            (noticeText.isNotBlank() || noticeIconVisible && noticeIcon != null) && noticeLocated != NoticeLocated.HIDDEN
        clNotice.isVisible = isVisible
        if (!isVisible) {
            return
        }
        // Copies the root's current constraints, clears the vertical anchors of both blocks, then
        // stacks them with a 6dp gap; the bare TOP and BOTTOM here are ConstraintSet sides, not
        // NoticeLocated entries.
        ConstraintSet().apply {
            clone(binding.root)
            clear(clNotice.id, TOP)
            clear(clNotice.id, BOTTOM)
            clear(clButton.id, TOP)
            clear(clButton.id, BOTTOM)
            when (noticeLocated) {
                // The TOP chain runs parent top, notice, 6dp gap, button, parent bottom; the
                // BOTTOM branch mirrors it with the button first.
                NoticeLocated.TOP -> {
                    connect(clNotice.id, TOP, PARENT_ID, TOP)
                    connect(clButton.id, TOP, clNotice.id, BOTTOM, 6f.dp.toInt())
                    connect(clButton.id, BOTTOM, PARENT_ID, BOTTOM)
                }

                NoticeLocated.BOTTOM -> {
                    connect(clButton.id, TOP, PARENT_ID, TOP)
                    connect(clNotice.id, TOP, clButton.id, BOTTOM, 6f.dp.toInt())
                    connect(clNotice.id, BOTTOM, PARENT_ID, BOTTOM)
                }

                else -> { /* Do nothing */
                }
            }
        }.applyTo(binding.root)
    }

    /**
     * These three getters fall back to the design system's info drawable and info color when no
     * notice icon, icon tint or text color has been set.
     */
    private fun getNoticeIconDrawable(): Drawable? {
        return noticeIcon ?: ContextCompat.getDrawable(context, DesignSystemR.drawable.vector_info)
    }

    private fun getNoticeIconTint(): ColorStateList? {
        return noticeIconTint ?: ContextCompat.getColorStateList(context, DesignSystemR.color.state_info)
    }

    private fun getNoticeTextColor(): ColorStateList? {
        return noticeTextColor ?: ContextCompat.getColorStateList(context, DesignSystemR.color.state_info)
    }

    /**
     * An override background from useOldThemeStyle wins over the built drawable; otherwise the
     * fill uses the pressed color for the selected state too, the radius comes from buttonRadius,
     * and there is no stroke unless one is passed.
     */
    private fun setupButtonBackground(
        @ColorInt normal: Int,
        @ColorInt pressed: Int,
        @ColorInt disabled: Int,
        stroke: Float = 0f,
        strokeColors: ColorStateList? = null
    ) {
        clButton.background = overrideBackground ?: ResourceMethod.generateStatefulRoundedBackground(
            fillColors = ResourceMethod.generateColorStateList(
                normal = normal, pressed = pressed, selected = pressed, disabled = disabled
            ),
            radius = buttonRadius,
            stroke = stroke,
            strokeColors = strokeColors
        )
    }

    /**
     * pressed defaults to normal, so every type except TIPS gets one color for normal, pressed and
     * selected, and only the disabled color differs.
     */
    private fun setupButtonTextColor(@ColorInt normal: Int, @ColorInt pressed: Int = normal) {
        tvText.setTextColor(
            overrideTextColor ?: ResourceMethod.generateColorStateList(
                normal = normal,
                pressed = pressed,
                selected = pressed,
                disabled = ContextCompat.getColor(context, DesignSystemR.color.disable_icon_text)
            )
        )
    }

    /**
     * The lambda is wrapped, so passing null still installs a listener that does nothing, whereas
     * setOnClickListener(null) passes null straight to clButton.
     */
    fun setButtonClick(click: (() -> Unit)?) {
        clButton.setOnClickListener { click?.invoke() }
    }

    /**
     * Text color needs no reapplying here because tvText's state list already holds a disabled
     * color; the icon tint is recomputed because applyButtonIconAttrs picks a different tint list
     * when disabled.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        clButton.isEnabled = enabled
        tvText.isEnabled = enabled
        imgIcon.isEnabled = enabled
        applyButtonIconAttrs()
    }

    /**
     * The defaults keep the current values, so setIcon(visible = false) hides the icon while
     * keeping its drawable and tint.
     */
    fun setIcon(icon: Drawable? = this.icon, visible: Boolean = this.iconVisible, tint: ColorStateList? = this.iconTint) {
        this.icon = icon
        this.iconVisible = visible
        this.iconTint = tint
        applyButtonIconAttrs()
    }

    fun setLoading(loadingVisible: Boolean = this.loadingVisible) {
        this.loadingVisible = loadingVisible
        applyLoadingAttrs()
    }

    fun setNoticeIcon(
        noticeIcon: Drawable? = this.noticeIcon,
        noticeIconVisible: Boolean = this.noticeIconVisible,
        noticeIconTint: ColorStateList? = this.noticeIconTint
    ) {
        this.noticeIcon = noticeIcon
        this.noticeIconVisible = noticeIconVisible
        this.noticeIconTint = noticeIconTint
        applyNoticeAttrs()
    }

    fun setNoticeLocated(noticeLocated: NoticeLocated = this.noticeLocated) {
        this.noticeLocated = noticeLocated
        applyNoticeLocated()
    }

    fun setNoticeText(
        noticeText: CharSequence = this.noticeText,
        noticeTextColor: ColorStateList? = this.noticeTextColor,
        @StyleRes noticeTextAppearance: Int = this.noticeTextAppearance
    ) {
        this.noticeText = noticeText
        this.noticeTextColor = noticeTextColor
        this.noticeTextAppearance = noticeTextAppearance

        applyNoticeAttrs()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        clButton.setOnClickListener(l)
    }

    /**
     * Selected states pick the selected colors, which equal the pressed colors in the lists built
     * by this class.
     */
    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        clButton.isSelected = selected
        tvText.isSelected = selected
        imgIcon.isSelected = selected
    }

    /**
     * Passing textAppearance 0 stores it but leaves the view's current appearance in place.
     */
    fun setText(textContent: CharSequence = this.textContent, @StyleRes textAppearance: Int = this.textAppearance) {
        this.textContent = textContent
        this.textAppearance = textAppearance
        applyButtonTextAttrs()
    }

    /**
     * Text attributes are reapplied because text color depends on buttonType, and the icon after
     * them because its default tint follows the text colors.
     */
    fun setType(buttonType: MainButtonViewType = this.buttonType, buttonRadius: Float = this.buttonRadius) {
        this.buttonType = buttonType
        this.buttonRadius = buttonRadius
        // While useOldThemeStyle overrides are set, the background and text color stay the
        // override's, so a new type or radius has no visible effect on them.
        applyButtonBackgroundAttrs()
        applyButtonTextAttrs()
        applyButtonIconAttrs()
    }

    /**
     * Builds override background and text colors for the FULL_TIME, NONE and PART_TIME modes, and
     * any other mode returns with no change. Filled uses the mode's fill color with white text;
     * outlined uses a transparent fill, a 1dp border_regular stroke and text in the mode's color.
     * The radius is fixed at 14dp regardless of buttonRadius.
     */
    fun useOldThemeStyle(appMode: AppMode, isFilled: Boolean) {
        var backgroundNormal: Int
        var backgroundPressed: Int
        when (appMode) {
            AppMode.FULL_TIME, AppMode.NONE -> {
                backgroundNormal = ContextCompat.getColor(context, DesignSystemR.color.old_full_time_primary)
                backgroundPressed = ContextCompat.getColor(context, DesignSystemR.color.old_full_time_primary_pressed)
            }

            AppMode.PART_TIME -> {
                backgroundNormal = ContextCompat.getColor(context, DesignSystemR.color.old_part_time_primary)
                backgroundPressed = ContextCompat.getColor(context, DesignSystemR.color.old_part_time_primary_pressed)
            }

            else -> return
        }
        // Outlined style keeps the mode color for the text
        val textColor = if (isFilled) {
            ContextCompat.getColor(context, DesignSystemR.color.system_base_white)
        } else {
            backgroundNormal
        }
        // textColor has already been taken from backgroundNormal, so clearing the fill colors must
        // come after it; in the opposite order, outlined text would become transparent.
        if (!isFilled) {
            backgroundNormal = Color.TRANSPARENT
            backgroundPressed = Color.TRANSPARENT
        }
        val strokeColor = ContextCompat.getColor(context, DesignSystemR.color.border_regular)
        val strokeWidth = if (isFilled) 0f else 1f.dp
        // Outlined buttons stay transparent when disabled, and only their stroke changes, to
        // disable_border.
        val disableColor = if (isFilled) ContextCompat.getColor(context, DesignSystemR.color.disable_filled) else Color.TRANSPARENT
        overrideBackground = ResourceMethod.generateStatefulRoundedBackground(
            fillColors = ResourceMethod.generateColorStateList(
                normal = backgroundNormal,
                pressed = backgroundPressed,
                selected = backgroundPressed,
                disabled = disableColor
            ),
            stroke = strokeWidth,
            strokeColors = if (!isFilled) {
                ResourceMethod.generateColorStateList(
                    strokeColor,
                    strokeColor,
                    strokeColor,
                    ContextCompat.getColor(context, DesignSystemR.color.disable_border)

                )
            } else {
                null
            },
            radius = 14f.dp
        )
        // One color covers normal, pressed and selected, and disabled uses the same disabled text
        // color as setupButtonTextColor.
        overrideTextColor = ResourceMethod.generateColorStateList(
            normal = textColor,
            pressed = textColor,
            selected = textColor,
            disabled = ContextCompat.getColor(context, DesignSystemR.color.disable_icon_text)
        )
        // Reapplies in the usual order so the overrides reach clButton and tvText, and the icon's
        // fallback tint picks up the new text colors.
        applyButtonBackgroundAttrs()
        applyButtonTextAttrs()
        applyButtonIconAttrs()
    }
}
