/*
 * A radio button that draws its own round indicator and adds a custom error state to the normal
 * drawable states. On construction it reads styled attributes for enabled, clear-error policy,
 * initial error and indicator size, then builds a state list of ring and dot drawables from them.
 * Setting errorShown refreshes the drawable state, so onCreateDrawableState merges the error
 * attribute and the state list switches to danger colors. performClick uses the policy to either
 * block clicks while in error or clear the error first. The drawables are built once, so color or
 * size changes only show after rebuildButton runs.
 */
package dorvovia.app1111.core_lib.widget.radio

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.core.content.ContextCompat
import com.android.designsystem.extension.getDP
import core_lib.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor

class RadioButtonView @JvmOverloads constructor(
    baseContext: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : AppCompatRadioButton(baseContext.resolveContextFromAndroidTheme(attrs), attrs,
    defStyleAttr) {
    enum class ClearErrPolicy(val code: Int) {
        NEVER_NO(0), ON_USER_INPUT(1);

        companion object {
            private val codeMap = ClearErrPolicy.entries.associateBy { it.code }

            /**
             * find by code (int)
             * @param code policy code
             */
            fun find(code: Int) = codeMap[code] ?: ON_USER_INPUT
        }
    }

    /**
     *  radio button error shown state
     */
    var errorShown: Boolean = false
        set(value) {
            field = value

            // Makes onCreateDrawableState run again, so the button drawable switches between error
            // and normal colors at once.
            refreshDrawableState()
        }

    /**
     * Zero means no override, and the enabled checked state then uses the theme's
     * general_primary_start color.
     */
    @ColorInt
    private var overrideColor: Int = 0

    /**
     * Indicator diameter in pixels. It defaults to 16dp and is replaced by radioButtonView_size.
     */
    private var size = 16.getDP()

    var clearErrPolicy = ClearErrPolicy.ON_USER_INPUT

    init {
        isClickable = true

        isFocusable = true

        context.theme.obtainStyledAttributes(
            attrs, R.styleable.RadioButtonView, defStyleAttr, 0
        ).run {
            // If reading any attribute fails, the error is logged and the remaining steps in this
            // block are skipped, including building the button drawable.
            runCatching {
                isEnabled = getBoolean(
                    R.styleable.RadioButtonView_android_enabled, true
                )

                gravity = Gravity.CENTER_VERTICAL

                //clear error policy
                clearErrPolicy = ClearErrPolicy.find(
                    getInt(R.styleable.RadioButtonView_radioButtonView_clearErrPolicy,
                        clearErrPolicy.code)
                )

                //init error state
                errorShown = getBoolean(
                    R.styleable.RadioButtonView_radioButtonView_errorShown, false
                )

                // Size must be read before the drawable is built, because dotSize and ringWidth
                // are derived from it.
                size = getDimensionPixelSize(
                    R.styleable.RadioButtonView_radioButtonView_size, size
                )

                buttonDrawable = buildStateListDrawable()
            }.onFailure { Log.e("RadioButtonView", "Failed to read or apply RadioButtonView attributes", it) }
            // Sits outside runCatching, so the TypedArray is released even when reading fails.
            recycle()
        }
    }

    /**
     * A StateListDrawable uses the first entry whose states all match. Because of this order, a
     * disabled button in error shows disabled colors, and the empty default set, which matches
     * everything, must come last.
     */
    private fun buildStateListDrawable(): StateListDrawable =
        StateListDrawable()
            .apply {
                //disabled + checked
                addState(intArrayOf(-android.R.attr.state_enabled, android.R.attr.state_checked),
                    checkedRadio(ContextCompat.getColor(context, core.designSystem.R.color.disable_border),
                        ContextCompat.getColor(context, core.designSystem.R.color.disable_border),
                        ContextCompat.getColor(context, core.designSystem.R.color.disable_filled)))
                //disabled + unchecked
                addState(intArrayOf(-android.R.attr.state_enabled),
                    uncheckedRadio(ContextCompat.getColor(context, core.designSystem.R.color.disable_border),
                        ContextCompat.getColor(context, core.designSystem.R.color.disable_filled)))
                //error + checked
                addState(intArrayOf(R.attr.radio_button_state_error, android.R.attr.state_checked),
                    checkedRadio(ContextCompat.getColor(context, core.designSystem.R.color.state_danger),
                        ContextCompat.getColor(context, core.designSystem.R.color.state_danger),
                        ContextCompat.getColor(context, core.designSystem.R.color.background_danger)))
                //error + unchecked
                addState(intArrayOf(R.attr.radio_button_state_error),
                    uncheckedRadio(ContextCompat.getColor(context, core.designSystem.R.color.state_danger),
                        ContextCompat.getColor(context, core.designSystem.R.color.background_danger)))

                //checked radio, may use old theme style
                //enabled checked
                addState(intArrayOf(android.R.attr.state_checked),
                    checkedRadio(overrideColor.takeIf { it != 0 } ?: context.themeColor(R.attr.general_primary_start),
                        overrideColor.takeIf { it != 0 } ?: context.themeColor(R.attr.general_primary_start),
                        ContextCompat.getColor(context, core.designSystem.R.color.background_component)))

                //default + unchecked
                addState(intArrayOf(),
                    uncheckedRadio(ContextCompat.getColor(context, core.designSystem.R.color.border_regular),
                        ContextCompat.getColor(context, core.designSystem.R.color.background_component)))
            }

    /**
     * Stacks a filled dot over the unchecked ring. With a size of 32px, the dot is 16px and the
     * ring stroke is 4px.
     */
    private fun checkedRadio(
        @ColorInt ringColor: Int, @ColorInt dotColor: Int, @ColorInt fillColor: Int
    ) = uncheckedRadio(ringColor, fillColor).let { ring ->
        GradientDrawable()
            .apply {
                shape = GradientDrawable.OVAL

                setSize(dotSize, dotSize)

                setColor(dotColor)
            }.let {
                LayerDrawable(arrayOf(ring, it))
            }.apply {
                // Gives the dot layer, at index 1, an id, then sizes and centres it over the ring.
                setId(1, 1)
                setLayerSize(1, dotSize, dotSize)
                setLayerGravity(1, Gravity.CENTER)
            }
    }

    /**
     * Half the diameter, but never below 6dp. At density 1 with a size of 10px, 5 is raised to 6.
     */
    private val dotSize
        get() = (size * 0.5F).toInt().coerceAtLeast(6.getDP())

    /**
     * An eighth of the diameter, but never below 1dp.
     */
    private val ringWidth
        get() = (size * 0.125F).toInt().coerceAtLeast(1.getDP())

    private fun uncheckedRadio(
        @ColorInt ringColor: Int, @ColorInt fillColor: Int
    ) = GradientDrawable()
        .apply {
            shape = GradientDrawable.OVAL

            setSize(size, size)

            setColor(fillColor)

            setStroke(ringWidth, ringColor)
        }

    /**
     * Handle error state
     */
    override fun onCreateDrawableState(extraSpace: Int) =
        super.onCreateDrawableState(extraSpace + 1).apply {
            // The extra slot requested from super leaves room for this merged error attribute.
            if (errorShown) View.mergeDrawableStates(this, STATE_ERROR)
        }

    /**
     * Reject clicks in error state when policy is NEVER_NO (return false directly)
     * Clear error on click when policy is ON_USER_INPUT
     */
    override fun performClick() = when {
        // Returns without calling super, so the button does not toggle and click listeners are not
        // notified.
        clearErrPolicy == ClearErrPolicy.NEVER_NO && errorShown ->
            false

        clearErrPolicy == ClearErrPolicy.ON_USER_INPUT && errorShown -> {
            // The error is cleared before super, so the toggle and listeners see the non-error
            // state.
            errorShown = false

            super.performClick()
        }

        else ->
            super.performClick()
    }

    /**
     * rebuild button for late-applied style changes
     */
    fun rebuildButton() {
        // Needed because the drawables capture colors and size when they are built.
        buttonDrawable = buildStateListDrawable()

        refreshDrawableState()

        invalidate()
    }

    /**
     * use old theme style
     */
    fun useOldThemeStyle(appMode: AppMode) {
        // Other modes return early, keeping the previous override and skipping the rebuild.
        overrideColor = when (appMode) {
            AppMode.PART_TIME ->
                ContextCompat.getColor(context, core.designSystem.R.color.old_part_time_primary)

            AppMode.FULL_TIME, AppMode.NONE ->
                ContextCompat.getColor(context, core.designSystem.R.color.old_full_time_primary)

            else ->
                return
        }

        rebuildButton()
    }

    companion object {
        /**
         * Merged into the drawable state whenever errorShown is true.
         */
        private val STATE_ERROR = intArrayOf(R.attr.radio_button_state_error)
    }
}
