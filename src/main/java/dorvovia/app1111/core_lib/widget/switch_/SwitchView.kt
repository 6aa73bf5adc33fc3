/*
 * Draws a pill-shaped on/off switch on a Canvas and handles taps and horizontal drags to change
 * it. A single animationProgress value from 0 to 1 drives both the thumb position and the blended
 * track and thumb colors. Taps, drags, setChecked and ValueAnimator ticks all write that value,
 * and each write triggers a redraw. Every state change goes through setCheckedInternal, which
 * updates _isChecked, notifies the listener and then animates or snaps the progress.
 */
package dorvovia.app1111.core_lib.widget.switch_

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.android.designsystem.extension.getDP
import core_lib.R
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor

class SwitchView @JvmOverloads constructor(
    baseContext: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {

    // 繪製用的 Paint
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // 元件尺寸、位置與顏色
    private val trackRect = RectF()
    /**
     * Color setters only redraw because colors do not affect size, while the dimension setters
     * below request a new layout.
     */
    var trackColorOn: Int = context.themeColor(R.attr.general_primary_start)
        set(value) {
            field = value
            invalidate()
        }
    var trackColorOff: Int = ContextCompat.getColor(getContext(), core.designSystem.R.color.disable_filled)
        set(value) {
            field = value
            invalidate()
        }
    var thumbColorOn: Int = ContextCompat.getColor(getContext(), core.designSystem.R.color.general_white)
        set(value) {
            field = value
            invalidate()
        }
    var thumbColorOff: Int = ContextCompat.getColor(getContext(), core.designSystem.R.color.general_white)
        set(value) {
            field = value
            invalidate()
        }

    var switchWidth: Float = getDP(DEFAULT_WIDTH_DP)
        set(value) {
            field = value
            requestLayout()
        }
    var switchHeight: Float = getDP(DEFAULT_HEIGHT_DP)
        set(value) {
            field = value
            requestLayout()
        }
    /**
     * Holds the committed state. During a drag, animationProgress can move away from it until the
     * finger lifts.
     */
    private var _isChecked: Boolean = false

    // 動畫與狀態控制
    private var animationProgress: Float = 0f
        set(value) {
            // Every write is clamped, so drag math and animator overshoot can never push the thumb
            // outside the track.
            field = value.coerceIn(0f, 1f)
            invalidate() // 動畫更新時重繪
        }
    private var animator: ValueAnimator? = null

    // 觸控狀態
    private var isDragging: Boolean = false
    private var startX: Float = 0f

    /**
     * The callback receives (newChecked, isUserInput). It is invoked only from setCheckedInternal.
     */
    private var onCheckedChangeListener: ((Boolean, Boolean) -> Unit)? = null

    val isChecked: Boolean get() = _isChecked

    companion object {
        private const val DEFAULT_WIDTH_DP = 52f
        private const val DEFAULT_HEIGHT_DP = 30f
        private const val DEFAULT_ANIMATION_DURATION = 200L
    }

    /**
     * The defaults above are built from the theme first, so any attribute missing from XML keeps
     * that default value.
     */
    init {
        isClickable = true
        isFocusable = true

        // 從自定義屬性讀取設定或使用預設值
        context.theme.obtainStyledAttributes(attrs, R.styleable.SwitchView, defStyleAttr, 0).apply {
            try {
                trackColorOn = getColor(R.styleable.SwitchView_switchView_trackColorOn, trackColorOn)
                trackColorOff = getColor(R.styleable.SwitchView_switchView_trackColorOff, trackColorOff)
                thumbColorOn = getColor(R.styleable.SwitchView_switchView_thumbColorOn, thumbColorOn)
                thumbColorOff = getColor(R.styleable.SwitchView_switchView_thumbColorOff, thumbColorOff)
                // The initial checked state is written to the backing field directly, so inflation
                // never fires the listener or starts an animation.
                _isChecked = getBoolean(R.styleable.SwitchView_switchView_checked, false)
                switchWidth = getDimension(R.styleable.SwitchView_switchView_switchWidth, switchWidth)
                switchHeight = getDimension(R.styleable.SwitchView_switchView_switchHeight, switchHeight)
                isEnabled = getBoolean(R.styleable.SwitchView_android_enabled, true)

                // 設置初始動畫狀態
                animationProgress = if (_isChecked) 1f else 0f

                setLayerType(LAYER_TYPE_SOFTWARE, null)
            } finally {
                // TypedArray must be recycled even if a lookup throws, so recycle sits in finally.
                recycle()
            }
        }
    }

    /**
     * 觸發切換狀態動畫
     * @param checked 目標狀態
     */
    private fun animateToState(checked: Boolean) {
        // Cancelling first and starting from the current animationProgress lets a reversed tap, or
        // a release after a drag, continue from where the thumb is without jumping.
        animator?.cancel() // 取消當前動畫

        val targetProgress = if (checked) 1f else 0f
        animator = ValueAnimator.ofFloat(animationProgress, targetProgress).apply {
            duration = DEFAULT_ANIMATION_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener { animation ->
                animationProgress = animation.animatedValue as Float
            }
            start()
        }
    }

    /**
     * 線性插值計算中間色
     * @param color1 起始顏色
     * @param color2 目標顏色
     * @param fraction 進度 (0f-1f)
     * @return 插值後的顏色
     */
    @ColorInt
    private fun interpolateColor(@ColorInt color1: Int, @ColorInt color2: Int, fraction: Float): Int {
        // Each ARGB channel is masked to 0..255 and blended linearly, with truncation toward zero.
        // For example, a red channel going from 0x00 to 0xFF at fraction 0.5 gives 0 + (255 *
        // 0.5).toInt() = 127.
        val alpha = ((color1 shr 24) and 0xFF) + ((((color2 shr 24) and 0xFF) - ((color1 shr 24) and 0xFF)) * fraction).toInt()
        val red = ((color1 shr 16) and 0xFF) + ((((color2 shr 16) and 0xFF) - ((color1 shr 16) and 0xFF)) * fraction).toInt()
        val green = ((color1 shr 8) and 0xFF) + ((((color2 shr 8) and 0xFF) - ((color1 shr 8) and 0xFF)) * fraction).toInt()
        val blue = (color1 and 0xFF) + (((color2 and 0xFF) - (color1 and 0xFF)) * fraction).toInt()

        // Shifting alpha back into the top byte restores the sign bit, so opaque colors come back
        // as negative Ints, as Android color ints normally do.
        return (alpha shl 24) or (red shl 16) or (green shl 8) or blue
    }

    /**
     * 設定開關狀態（內部使用，統一處理狀態變更）
     * @param newState 新狀態
     * @param animate 是否使用動畫
     * @param isUserInput 是否由使用者操作觸發
     */
    private fun setCheckedInternal(newState: Boolean, animate: Boolean = true, isUserInput: Boolean = false) {
        // The listener fires only on a real change while enabled, and it fires before the
        // animation starts. When the view is disabled, the state stays unchanged.
        if (_isChecked != newState && isEnabled) {
            _isChecked = newState
            onCheckedChangeListener?.invoke(_isChecked, isUserInput)
        }
        if (animate && isEnabled) {
            animateToState(newState)
        } else {
            // When disabled, or when animate is false, the thumb snaps to the committed state.
            // After a drag on a disabled view, this snaps it back.
            animationProgress = if (_isChecked) 1f else 0f
        }
    }

    /**
     * 繪製開關元件
     */
    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // 計算中心點與動態尺寸
        val centerX = width / 2f
        val centerY = height / 2f
        val thumbSize = switchHeight - getDP(4.5F)
        val thumbRadius = thumbSize / 2f

        // 插值計算當前顏色（使用 animationProgress 確保與拖動同步）
        val currentTrackColor = interpolateColor(trackColorOff, trackColorOn, animationProgress)
        val currentThumbColor = interpolateColor(thumbColorOff, thumbColorOn, animationProgress)

        // 設定軌道矩形
        trackRect.set(
            centerX - switchWidth / 2f,
            centerY - switchHeight / 2f,
            centerX + switchWidth / 2f,
            centerY + switchHeight / 2f
        )

        // 繪製軌道背景（圓角矩形）
        trackPaint.color = currentTrackColor
        trackPaint.style = Paint.Style.FILL
        canvas.drawRoundRect(trackRect, switchHeight / 2f, switchHeight / 2f, trackPaint)

        // 計算圓形滑塊位置
        val thumbPadding = getDP(2f)
        // The thumb center slides from left+padding+radius across thumbTravel. For example, with
        // width 100, thumbSize 50 and padding 4, the travel is 42, so at progress 0.5 the center
        // sits at left+4+25+21.
        val thumbTravel = switchWidth - thumbSize - 2 * thumbPadding
        val thumbX = trackRect.left + thumbPadding + thumbRadius + (thumbTravel * animationProgress)

        // 繪製圓形滑塊
        thumbPaint.color = currentThumbColor
        thumbPaint.style = Paint.Style.FILL
        canvas.drawCircle(thumbX, centerY, thumbRadius, thumbPaint)
    }

    /**
     * 設定元件尺寸
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // resolveSize keeps this desired size unless the parent gives an exact size, or an at-most
        // limit smaller than it.
        val desiredWidth = (switchWidth.toInt() + paddingLeft + paddingRight)
        val desiredHeight = (switchHeight.toInt() + paddingTop + paddingBottom)
        val resolvedWidth = resolveSize(desiredWidth, widthMeasureSpec)
        val resolvedHeight = resolveSize(desiredHeight, heightMeasureSpec)
        setMeasuredDimension(resolvedWidth, resolvedHeight)
    }

    /**
     * 處理觸控事件
     * @param event 觸控事件
     * @return 是否處理事件
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!isEnabled) return false
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                startX = event.x
                isDragging = false // 重置拖動狀態
                // This stops a scrolling parent from stealing the gesture while the finger may be
                // dragging the thumb.
                parent?.requestDisallowInterceptTouchEvent(true)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                val currentX = event.x
                val deltaX = currentX - startX
                // Small movements below the 8dp threshold still count as a tap on release. Once
                // the threshold is crossed, the gesture counts as a drag until the next
                // ACTION_DOWN or release.
                if (!isDragging && Math.abs(deltaX) > getDP(8f)) { // 拖動閾值 8dp
                    isDragging = true
                }
                if (isDragging) {
                    // Progress is measured from the committed state. For example, if the divisor
                    // is 92 and the switch is checked, dragging 46 px left gives 1 + (-0.5) = 0.5.
                    val dragProgress = deltaX / (switchWidth - getDP(4f)) // 計算拖動進度
                    animationProgress = if (_isChecked) {
                        (1f + dragProgress).coerceIn(0f, 1f) // ON->OFF，向左拖動減少進度
                    } else {
                        (0f + dragProgress).coerceIn(0f, 1f) // OFF->ON，向右拖動增加進度
                    }
                }
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                parent?.requestDisallowInterceptTouchEvent(false)
                if (isDragging) {
                    // 拖動後根據阈值決定狀態
                    setCheckedInternal(animationProgress > 0.5f, animate = true, isUserInput = true)
                    // isDragging is cleared only after the commit, so a drag release never goes on
                    // to run the click toggle.
                    isDragging = false
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    // 無拖動，觸發點擊
                    performClick()
                }
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    /**
     * Accessibility clicks and programmatic clicks also toggle here, marked as user input.
     */
    override fun performClick(): Boolean {
        super.performClick()
        if (!isDragging) {
            // 觸發點擊狀態切換
            setCheckedInternal(!_isChecked, animate = true, isUserInput = true)
        }
        return true
    }

    /**
     * 設定開關狀態
     * @param value 狀態值
     */
    fun setChecked(value: Boolean) {
        // Programmatic changes still animate when enabled. The listener is told isUserInput =
        // false.
        setCheckedInternal(value, isUserInput = false)
    }

    /**
     * 設定監聽器
     * @param listener 狀態變更回調，參數為 (isChecked, isUserInput)
     */
    fun setOnCheckedChangeListener(listener: (Boolean, Boolean) -> Unit) {
        onCheckedChangeListener = listener
    }

    /**
     * 設定啟用狀態
     * @param enabled 啟用狀態
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // The init block writes isEnabled, so this dimming also applies to views declared disabled
        // in XML.
        alpha = if (enabled) 1f else 0.5f // 禁用時降低透明度
        invalidate()
    }
}
