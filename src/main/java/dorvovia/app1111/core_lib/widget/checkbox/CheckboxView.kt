package dorvovia.app1111.core_lib.widget.checkbox

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.content.ContextCompat
import androidx.core.widget.CompoundButtonCompat
import core_lib.R
import dorvovia.app1111.core_lib.enumeration.AppMode

/**
 * 三態勾選框：未勾選、勾選、部分勾選；cycleTriState 時點擊會依序經過三種狀態。
 * errorShown 時框線為錯誤色，clearErrPolicy 為 1 時一勾選就清除錯誤。
 */
class CheckboxView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = androidx.appcompat.R.attr.checkboxStyle
) : AppCompatCheckBox(context, attrs, defStyleAttr) {

    enum class TriState { UNCHECKED, CHECKED, INDETERMINATE }

    private var cycleTriState = false
    private var clearErrPolicy = 0
    private var errorShown = false
    private var onTriStateChanged: ((TriState) -> Unit)? = null
    /** Set while a tap toggles the box: the listener hears taps only, not setChecked or setTriState. */
    private var tapped = false
    private var normalTint: ColorStateList? = null

    var triState: TriState = TriState.UNCHECKED
        private set

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.CheckboxView, defStyleAttr, 0)
        try {
            isEnabled = array.getBoolean(R.styleable.CheckboxView_android_enabled, true)
            cycleTriState = array.getBoolean(R.styleable.CheckboxView_checkboxView_cycleTriState, false)
            clearErrPolicy = array.getInt(R.styleable.CheckboxView_checkboxView_clearErrPolicy, 0)
            errorShown = array.getBoolean(R.styleable.CheckboxView_checkboxView_errorShown, false)
        } finally {
            array.recycle()
        }
        normalTint = CompoundButtonCompat.getButtonTintList(this)
        triState = if (isChecked) TriState.CHECKED else TriState.UNCHECKED
        applyError()
        setOnCheckedChangeListener { _, checked ->
            updateState(if (checked) TriState.CHECKED else TriState.UNCHECKED)
        }
    }

    override fun toggle() {
        tapped = true
        if (!cycleTriState) {
            super.toggle()
            tapped = false
            return
        }
        val next = when (triState) {
            TriState.UNCHECKED -> TriState.INDETERMINATE
            TriState.INDETERMINATE -> TriState.CHECKED
            TriState.CHECKED -> TriState.UNCHECKED
        }
        super.setChecked(next == TriState.CHECKED)
        updateState(next)
        tapped = false
    }

    fun setTriState(state: TriState) {
        super.setChecked(state == TriState.CHECKED)
        updateState(state)
    }

    private fun updateState(state: TriState) {
        if (state == triState) return
        triState = state
        if (state == TriState.CHECKED && clearErrPolicy == 1) setErrorShown(false)
        if (tapped) onTriStateChanged?.invoke(state)
    }

    fun setOnTriStateChangedListener(listener: (TriState) -> Unit) {
        onTriStateChanged = listener
    }

    fun setErrorShown(shown: Boolean) {
        errorShown = shown
        applyError()
    }

    private fun applyError() {
        CompoundButtonCompat.setButtonTintList(
            this,
            if (errorShown) ColorStateList.valueOf(ContextCompat.getColor(context, core.designSystem.R.color.state_danger)) else normalTint
        )
    }

    /**
     * use old theme style
     */
    fun useOldThemeStyle(appMode: AppMode) {
        val color = when (appMode) {
            AppMode.PART_TIME -> ContextCompat.getColor(context, core.designSystem.R.color.old_part_time_primary)
            AppMode.FULL_TIME, AppMode.NONE -> ContextCompat.getColor(context, core.designSystem.R.color.old_full_time_primary)
            else -> return
        }
        normalTint = ColorStateList(
            arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
            intArrayOf(color, ContextCompat.getColor(context, core.designSystem.R.color.general_gray_secondary))
        )
        applyError()
    }
}
