/*
 * A wheel-style time picker built from up to three vertical RecyclerView wheels: AM/PM, hour and
 * minute. doInitialized must be called before anything is shown, because updateTimeContent returns
 * early until it runs. doInitialized stores the mode, step and defaults, derives the wheel states,
 * attaches the wheels and then fills them, scrolling each to its current value. When a wheel comes
 * to rest, its scroll listener writes the centred value into the matching state field, re-marks
 * the selected row and reports getSelectedTime to the listener.
 */
package dorvovia.app1111.core_lib.widget.timePicker.timePicker

import android.annotation.SuppressLint
import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.annotation.AttrRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import core_lib.R
import core_lib.databinding.WidgetTimePickerViewBinding
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import kotlinx.parcelize.Parcelize
import java.time.LocalTime

/**
 * 滾輪式時間選擇器，支援 24 小時制、12 小時制與分鐘間隔。
 *
 * ## 主要功能
 * - 24/12 小時制切換
 * - 分鐘間隔（1/15/30/60 分）
 * - 垂直 RecyclerView 滾輪選取
 * - 自動居中對齊與時間變更通知
 */
class TimePickerView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : ConstraintLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    companion object {

        /**
         * Padding in dp that SpacesItemDecoration puts before the first row and after the last, so
         * the end rows can scroll to the snap position.
         */
        private const val ITEM_DECORATION_START_DP = 85
        private const val ITEM_DECORATION_END_DP = 86
        private const val ITEM_DECORATION_SPACE_DP = 8
        /**
         * Offset in dp from the RecyclerView's top edge at which scrollTo places the selected row.
         */
        private const val SCROLL_OFFSET_DP = 80
    }

    /**
     * 0 means AM and 1 means PM, matching the values of the two rows built in updateTimeContent;
     * it is only read in 12-hour mode.
     */
    private var amPmState: Int = 0

    /**
     * Holds 0–23 in 24-hour mode and 1–12 in 12-hour mode; getSelectedTime converts it back to a
     * 24-hour value.
     */
    private var hourState: Int = 0

    private var minuteState: Int = 0

    private var is24Hour: Boolean = true

    private var minuteStep: MinuteStep = MinuteStep.ONE

    /**
     * The defaults are kept so that a later doInitialized call that passes only some arguments
     * reuses the earlier values.
     */
    private var defaultHour: Int = 0

    private var defaultMinute: Int = 0

    private var isInitialized: Boolean = false

    private fun buildMinuteModels(step: MinuteStep, selected: Int): List<TimePickerAdapter.Model> {
        val stepValue = step.step.coerceAtLeast(1)
        // For FIFTEEN this gives 0, 15, 30 and 45, and for ONE it gives 0 through 59; SIXTY is
        // special-cased to a single 0 row.
        val range = if (stepValue == 60) listOf(0) else IntProgression.fromClosedRange(0, 59, stepValue)
        return range.map { v ->
            TimePickerAdapter.Model(
                label = v.toString().padStart(2, '0'),
                value = v,
                selected = v == selected
            )
        }
    }

    private var onTimeChangeListener: ((LocalTime) -> Unit)? = null

    //UI
    private val binding by lazy {
        // The layout is inflated and attached to this view on first access, which happens in init
        // through the label setters.
        WidgetTimePickerViewBinding.inflate(LayoutInflater.from(context), this, true)
    }

    private val tvCenterScrollerText: TextView get() = binding.tvCenterScrollerText
    private val tvLeftScrollerText: TextView get() = binding.tvLeftScrollerText
    private val tvRightScrollerText: TextView get() = binding.tvRightScrollerText

    private val rvCenterScroller: RecyclerView get() = binding.rvCenterScroller
    private val rvLeftScroller: RecyclerView get() = binding.rvLeftScroller
    private val rvRightScroller: RecyclerView get() = binding.rvRightScroller

    private val groupLeftScroller: Group get() = binding.groupLeftScroller
    private val groupCenterScroller: Group get() = binding.groupCenterScroller
    private val groupRightScroller: Group get() = binding.groupRightScroller

    //Adapter
    private val amPmAdapter by lazy {
        TimePickerAdapter()
    }
    private val hourAdapter by lazy {
        TimePickerAdapter()
    }
    private val minuteAdapter by lazy {
        TimePickerAdapter()
    }

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.TimePickerView,
            defStyleAttr,
            0
        ).apply {
            try {
                // No styled attribute is read here; the typed array is only obtained and recycled,
                // while the headers get translated text.
                fun translateText(resId: Int): String =
                    LanguageHelper.INSTANCE.getTranslatedText(resId)

                /**
                 * 初始化預設值
                 */
                tvLeftScrollerText.text = ""
                tvCenterScrollerText.text = translateText(R.string.picker_hour)
                tvRightScrollerText.text = translateText(R.string.picker_minute)
            } finally {
                recycle()
            }
        }
    }

    /**
     * 通知時間改變
     */
    private fun notifyTimeChange() {
        onTimeChangeListener?.invoke(getSelectedTime())
    }

    /**
     * runCatching turns any failure during the scroll into a no-op, and a negative index from a
     * failed lookup is skipped.
     */
    private fun scrollTo(rv: RecyclerView, index: Int) {
        runCatching {
            if (index < 0) return@runCatching
            val lm = rv.layoutManager as? LinearLayoutManager ?: return@runCatching
            lm.scrollToPositionWithOffset(index, SCROLL_OFFSET_DP.getDP())
        }
    }

    /**
     * 初始化滾動時間
     */
    private fun setupRecyclerViews() {
        // Each wheel is set up only when its mode needs it: AM/PM in 12-hour mode and minutes
        // unless the step is SIXTY.
        if (!is24Hour && rvLeftScroller.adapter == null) {
            setupTimePick(rvLeftScroller, amPmAdapter) {
                amPmState = it
                notifyTimeChange()
            }
        }
        if (rvCenterScroller.adapter == null) {
            setupTimePick(rvCenterScroller, hourAdapter) {
                hourState = it
                notifyTimeChange()
            }
        }
        if (minuteStep != MinuteStep.SIXTY && rvRightScroller.adapter == null) {
            setupTimePick(rvRightScroller, minuteAdapter) {
                minuteState = it
                notifyTimeChange()
            }
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupTimePick(
        rv: RecyclerView,
        adapter: TimePickerAdapter,
        onCenteredChanged: (value: Int) -> Unit
    ) {
        // Stops parents such as a scrolling container from taking over the vertical drag;
        // returning false still lets the RecyclerView handle the touch.
        rv.setOnTouchListener { v, _ ->
            v.parent?.requestDisallowInterceptTouchEvent(true)
            false
        }
        // This guard keeps repeated setup from stacking spacing decorations on the same wheel.
        if (rv.itemDecorationCount <= 0) {
            rv.addItemDecoration(
                SpacesItemDecoration(
                    Direction.VERTICAL, ITEM_DECORATION_SPACE_DP.getDP(), 0,
                    ITEM_DECORATION_START_DP.getDP(), ITEM_DECORATION_END_DP.getDP()
                )
            )
        }
        rv.adapter = adapter
        // With no item animator, resubmitting a list that only changes the selected flag updates
        // the rows without change animations.
        rv.itemAnimator = null
        val layoutManager = LinearLayoutManager(rv.context, LinearLayoutManager.VERTICAL, false)
        rv.layoutManager = layoutManager

        val snapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(rv)

        rv.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // The value is read only once the snap has finished, so the listener fires once
                // per settle and not on every scroll frame, even if the value did not change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    val centerView = snapHelper.findSnapView(layoutManager) ?: return
                    val position = rv.getChildAdapterPosition(centerView)
                    if (position == RecyclerView.NO_POSITION) return
                    val model = adapter.currentList.getOrNull(position) ?: return
                    onCenteredChanged(model.value)
                    // The list is rebuilt so that only the row at the snapped position has
                    // selected set.
                    val updated = adapter.currentList.mapIndexed { i, m -> m.copy(selected = i == position) }
                    adapter.submitList(updated)
                }
            }
        })
    }

    /**
     * 初始化時間內容
     */
    private fun updateTimeContent() {
        if (!isInitialized) return

        if (!is24Hour) {
            val list = listOf(
                TimePickerAdapter.Model("AM", 0, amPmState == 0),
                TimePickerAdapter.Model("PM", 1, amPmState == 1)
            )
            // The scroll runs in the commit callback, so the target row already exists in the
            // adapter.
            amPmAdapter.submitList(list) {
                scrollTo(rvLeftScroller, if (amPmState == 0) 0 else 1)
            }
        }

        val hourRange = if (is24Hour) 0..23 else 1..12
        val hourModels = hourRange.map {
            TimePickerAdapter.Model(
                label = if (is24Hour) it.toString().padStart(2, '0') else it.toString(),
                value = it,
                selected = it == hourState
            )
        }
        hourAdapter.submitList(hourModels) {
            val idx = hourModels.indexOfFirst { it.value == hourState }
            // If hourState is not in the range, indexOfFirst gives -1, and coercing it to 0
            // scrolls to the first row.
            scrollTo(rvCenterScroller, idx.coerceAtLeast(0))
        }

        if (minuteStep != MinuteStep.SIXTY) {
            val minuteModels = buildMinuteModels(minuteStep, minuteState)
            minuteAdapter.submitList(minuteModels) {
                val idx = minuteModels.indexOfFirst { it.value == minuteState }
                scrollTo(rvRightScroller, idx.coerceAtLeast(0))
            }
        }
    }

    /**
     * 初始化計算
     */
    fun doInitialized(
        is24Hour: Boolean = this.is24Hour,
        minuteStep: MinuteStep = this.minuteStep,
        defaultHour: Int = this.defaultHour,
        defaultMinute: Int = this.defaultMinute
    ) {
        this.is24Hour = is24Hour
        this.minuteStep = minuteStep

        this.defaultHour = defaultHour
        this.defaultMinute = defaultMinute

        groupLeftScroller.isVisible = !is24Hour
        groupCenterScroller.isVisible = true
        groupRightScroller.isVisible = minuteStep != MinuteStep.SIXTY
        if (is24Hour) {
            hourState = defaultHour.coerceIn(0, 23)
        } else {
            // Example: defaultHour 0 gives AM and 12, 13 gives PM and 1, and 12 gives PM and 12.
            amPmState = if (defaultHour >= 12) 1 else 0
            hourState = defaultHour % 12
            if (hourState == 0) hourState = 12
        }

        val step = minuteStep.step
        // The default is rounded down to the step, so 37 with FIFTEEN becomes 30; with SIXTY it
        // becomes 0 for any minute from 0 to 59.
        minuteState = (defaultMinute / step) * step
        // Listeners, decorations and snap helpers are attached to each wheel only on the first call
        // that shows it. Later calls only refresh the lists, so a scroll listener is never
        // registered twice.
        setupRecyclerViews()
        // The flag must be set before updateTimeContent, which does nothing while it is false.
        isInitialized = true
        updateTimeContent()
    }

    fun getSelectedTime(): LocalTime {
        val hour = if (is24Hour) hourState else {
            // 12 is mapped to 0 first, so 12 AM gives 00 and 12 PM gives 12, while 1 PM gives 13.
            val base = (hourState % 12)
            if (amPmState == 0) base else base + 12
        }
        return LocalTime.of(hour, minuteState)
    }

    /**
     * Passing null removes the listener. It is only called when a wheel settles after scrolling,
     * and never from doInitialized.
     */
    fun setOnTimeChangeListener(listener: ((LocalTime) -> Unit)?) {
        onTimeChangeListener = listener
    }

    /**
     * Parcelable so the chosen step can be passed through a Bundle or saved state.
     */
    @Parcelize
    enum class MinuteStep(val step: Int) : Parcelable {
        ONE(1), FIFTEEN(15), THIRTY(30), SIXTY(60)
    }
}
