/*
 * Draws a centred row of carousel dots in which the active position is a rounded bar, and that
 * bar's width is split between two neighbouring dots as a fractional progress value moves. The
 * progress can come from setCurrentIndicator, which animates it with a ValueAnimator, from
 * ViewPager2 page callbacks, or from RecyclerView scroll geometry. Each source writes
 * animatedProgress and invalidates, and onDraw derives every dot's width and colour from that
 * single value. Attaching registers listeners and an adapter observer that recounts the dots on
 * data changes. The detach methods and onDetachedFromWindow unregister them.
 */
package com.android.designsystem.widget.carousel

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.annotation.AttrRes
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.android.designsystem.extension.getDP
import core.designSystem.R

class CarouselIndicatorView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    companion object {
        private const val DEFAULT_TOTAL_INDICATORS = 1
        private const val DEFAULT_CURRENT_INDICATOR = 0
        private const val DEFAULT_DOT_RADIUS_DP = 4f
        private const val DEFAULT_ACTIVE_WIDTH_DP = 13f
        private const val DEFAULT_DOT_SPACING_DP = 6f

        private const val ANIMATOR_DURATION = 300L
    }

    private val dotPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
    }
    private val rectF = RectF()

    /**
     * The number of dots. setTotalIndicators ignores non-positive values, but the XML attribute
     * can still set zero or a negative number, which onDraw guards against.
     */
    private var totalIndicators: Int = DEFAULT_TOTAL_INDICATORS
    /**
     * The whole-number step, kept alongside the fractional progress. Scroll paths set it to the
     * integer part of the progress.
     */
    var currentIndicator: Int = DEFAULT_CURRENT_INDICATOR
        private set

    private var activeColor: Int = Color.BLUE
    private var inactiveColor: Int = Color.GRAY

    private var dotRadius: Float = getDP(DEFAULT_DOT_RADIUS_DP)
    private var activeWidth: Float = getDP(DEFAULT_ACTIVE_WIDTH_DP)
    private var dotSpacing: Float = getDP(DEFAULT_DOT_SPACING_DP)

    /**
     * A fractional dot index that drives all drawing. For example, 1.25 means the bar is a quarter
     * of the way from dot 1 to dot 2.
     */
    private var animatedProgress: Float = DEFAULT_CURRENT_INDICATOR.toFloat()
    private var progressAnimator: ValueAnimator? = null

    /**
     * The registered callback, observer and adapter are kept so that detaching can unregister
     * exactly the objects that were registered.
     */
    private var attachedViewPager2: ViewPager2? = null
    private var pageChangeCallback: ViewPager2.OnPageChangeCallback? = null
    private var viewPager2AdapterObserver: RecyclerView.AdapterDataObserver? = null
    private var viewPager2Adapter: RecyclerView.Adapter<*>? = null

    private var attachedRecyclerView: RecyclerView? = null
    private var scrollListener: RecyclerView.OnScrollListener? = null
    private var recyclerViewAdapterObserver: RecyclerView.AdapterDataObserver? = null
    private var recyclerViewAdapter: RecyclerView.Adapter<*>? = null

    /**
     * A read-only view of the dot count.
     */
    val totaIndicators get() = totalIndicators

    init {
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CarouselIndicatorView,
            defStyleAttr,
            0
        ).run {
            try {
                // Attribute read failures are ignored and the defaults are kept
                runCatching {
                    totalIndicators =
                        getInt(
                            R.styleable.CarouselIndicatorView_carouselIndicatorView_totalIndicators,
                            totalIndicators
                        )
                    currentIndicator =
                        getInt(
                            R.styleable.CarouselIndicatorView_carouselIndicatorView_currentIndicator,
                            currentIndicator
                        )
                    activeColor =
                        getColor(
                            R.styleable.CarouselIndicatorView_carouselIndicatorView_activeColor,
                            activeColor
                        )
                    inactiveColor =
                        getColor(
                            R.styleable.CarouselIndicatorView_carouselIndicatorView_inactiveColor,
                            inactiveColor
                        )
                    dotRadius =
                        getDimension(
                            R.styleable.CarouselIndicatorView_carouselIndicatorView_dotRadius,
                            dotRadius
                        )
                    activeWidth =
                        getDimension(
                            R.styleable.CarouselIndicatorView_carouselIndicatorView_activeWidth,
                            activeWidth
                        )
                    dotSpacing =
                        getDimension(
                            R.styleable.CarouselIndicatorView_carouselIndicatorView_dotSpacing,
                            dotSpacing
                        )
                    // Progress is snapped to the attribute's current indicator, so the first frame
                    // shows it without any animation.
                    animatedProgress = currentIndicator.toFloat()
                }
            } finally {
                // The typed array is recycled after reading, whether or not the reads succeeded.
                recycle()
            }
        }
    }

    fun attachToViewPager2(viewPager: ViewPager2) {
        // Detaching first means that attaching again does not leave an earlier callback or
        // observer registered.
        detachFromViewPager2()
        attachedViewPager2 = viewPager

        // With no adapter yet, the count stays unchanged and no observer is registered.
        viewPager.adapter?.let { adapter ->
            viewPager2Adapter = adapter
            setTotalIndicators(adapter.itemCount)
            viewPager2AdapterObserver = createAdapterDataObserver(::updateIndicatorCountFromViewPager2).also {
                adapter.registerAdapterDataObserver(it)
            }
        }

        val callback = object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                // The running animation is cancelled so it cannot overwrite progress that follows
                // the finger. For example, position 2 with offset 0.4 gives progress 2.4.
                progressAnimator?.cancel()
                animatedProgress = position + positionOffset
                // Because this already sets currentIndicator, a following onPageSelected for the
                // same position returns early in setCurrentIndicator without animating.
                currentIndicator = position
                invalidate()
            }

            override fun onPageSelected(position: Int) = setCurrentIndicator(position)
        }
        pageChangeCallback = callback
        viewPager.registerOnPageChangeCallback(callback)

        // The view syncs to the pager's current page without animation. If the indicator already
        // matches, setCurrentIndicator returns early.
        setCurrentIndicator(viewPager.currentItem, animated = false)
    }

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        detachFromRecyclerView()
        attachedRecyclerView = recyclerView

        recyclerView.adapter?.let { adapter ->
            recyclerViewAdapter = adapter
            setTotalIndicators(adapter.itemCount)
            recyclerViewAdapterObserver = createAdapterDataObserver {
                updateIndicatorCountFromRecyclerView()
            }.also { adapter.registerAdapterDataObserver(it) }
        }

        scrollListener = object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                updateProgressFromRecyclerView(recyclerView)
            }
        }.also { recyclerView.addOnScrollListener(it) }

        // Progress is read once right away so the dots match the list before the first scroll
        // event.
        updateProgressFromRecyclerView(recyclerView)
    }

    fun detachFromViewPager2() {
        attachedViewPager2?.apply {
            pageChangeCallback?.let { unregisterOnPageChangeCallback(it) }
            // Unregistering goes through the adapter the observer was registered on, even if the
            // pager's adapter was swapped after attaching.
            viewPager2Adapter?.let { adapter ->
                viewPager2AdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
            }
        }
        // Clearing the fields makes a repeated detach do nothing.
        attachedViewPager2 = null
        viewPager2Adapter = null
        pageChangeCallback = null
        viewPager2AdapterObserver = null
    }

    fun detachFromRecyclerView() {
        attachedRecyclerView?.apply {
            scrollListener?.let { removeOnScrollListener(it) }
            recyclerViewAdapter?.let { adapter ->
                recyclerViewAdapterObserver?.let { adapter.unregisterAdapterDataObserver(it) }
            }
        }
        attachedRecyclerView = null
        recyclerViewAdapter = null
        scrollListener = null
        recyclerViewAdapterObserver = null
    }

    /**
     * Leaving the window stops the animation and unregisters everything, so the pager, list and
     * adapters stop calling into this view.
     */
    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        progressAnimator?.cancel()
        detachFromViewPager2()
        detachFromRecyclerView()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (totalIndicators <= 0) return

        val centerY = height / 2f
        // The band width is computed with the same activations as the loop below, so the row stays
        // centred. Because the two shares always sum to 1, with 3 dots, dotRadius 4, activeWidth
        // 13 and spacing 6 it is 3·8 + 5 + 2·6 = 41 at every progress.
        val totalBandWidth = calculateTotalBandWidth()
        var currentX = (width - totalBandWidth) / 2f

        for (i in 0 until totalIndicators) {
            val activation = calculateDotActivation(i, animatedProgress)
            val itemWidth = calculateItemWidth(activation)

            // A dot counts as active only when it holds more than half of the activation. At
            // exactly 0.5 both neighbours are drawn as circles, but each still occupies its
            // widened slot.
            dotPaint.color = if (activation > 0.5f) activeColor else inactiveColor

            if (activation > 0.5f) {
                rectF.set(
                    currentX,
                    centerY - dotRadius,
                    currentX + itemWidth,
                    centerY + dotRadius
                )
                canvas.drawRoundRect(rectF, dotRadius, dotRadius, dotPaint)
            } else {
                canvas.drawCircle(
                    currentX + dotRadius,
                    centerY,
                    dotRadius,
                    dotPaint
                )
            }

            // Advancing by the blended width slides the following dots smoothly as the bar moves.
            currentX += itemWidth + dotSpacing
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Every slot is measured at the larger of activeWidth and the diameter. With the example
        // above this gives 3·13 + 2·6 = 51, wider than the 41 that is drawn, and centring splits
        // the extra space.
        val minWidth = activeWidth.coerceAtLeast(dotRadius * 2)
        val desiredWidth = (totalIndicators * minWidth + (totalIndicators - 1) * dotSpacing).toInt()
        // The height is one dot diameter, truncated to whole pixels.
        val desiredHeight = (dotRadius * 2).toInt()

        setMeasuredDimension(
            resolveSize(desiredWidth, widthMeasureSpec),
            resolveSize(desiredHeight, heightMeasureSpec)
        )
    }

    /**
     * The index is clamped. With 5 dots, 9 becomes 4. An unchanged index returns without
     * redrawing.
     */
    fun setCurrentIndicator(indicator: Int, animated: Boolean = true) {
        if (totalIndicators <= 0) return
        val safeIndicator = indicator.coerceIn(0, totalIndicators - 1)
        if (currentIndicator == safeIndicator) return

        currentIndicator = safeIndicator
        if (animated) {
            // The animation starts from the current animatedProgress, so it continues smoothly
            // from a mid-flight value.
            animateToIndicator(safeIndicator.toFloat())
        } else {
            animatedProgress = safeIndicator.toFloat()
            invalidate()
        }
    }

    fun setTotalIndicators(total: Int) {
        // An empty adapter leaves the previous count in place.
        if (total <= 0) return
        totalIndicators = total
        currentIndicator = currentIndicator.coerceIn(0, totalIndicators - 1)
        animatedProgress = currentIndicator.toFloat()
        // A layout is requested because the measured width depends on the count.
        requestLayout()
        invalidate()
    }

    private fun animateToIndicator(targetIndicator: Float) {
        progressAnimator?.cancel()
        progressAnimator = ValueAnimator.ofFloat(animatedProgress, targetIndicator).apply {
            duration = ANIMATOR_DURATION
            interpolator = DecelerateInterpolator()
            addUpdateListener {
                // Each animation frame writes the progress and redraws.
                animatedProgress = it.animatedValue as Float
                invalidate()
            }
            start()
        }
    }

    // Share of the active state held by the dot at index; split between the two dots around progress
    private fun calculateDotActivation(index: Int, progress: Float): Float {
        // For progress 2.3, currentStep is 2 and offset is 0.3. Dot 2 gets 0.7, dot 3 gets 0.3,
        // and every other dot gets 0.
        val currentStep = progress.toInt()
        val offset = progress - currentStep
        return when {
            index == currentStep -> 1 - offset
            index == currentStep + 1 -> offset
            else -> 0f
        }
    }

    /**
     * The width blends linearly from the diameter to activeWidth. Activation 0 gives 8, 1 gives
     * 13, and 0.5 gives 10.5.
     */
    private fun calculateItemWidth(activation: Float): Float =
        dotRadius * 2 + (activeWidth - dotRadius * 2) * activation

    private fun calculateTotalBandWidth(): Float {
        var total = 0f
        for (i in 0 until totalIndicators) {
            val activation = calculateDotActivation(i, animatedProgress)
            total += calculateItemWidth(activation)
            // Spacing is added only between dots, not after the last one.
            if (i < totalIndicators - 1) total += dotSpacing
        }
        return total
    }

    /**
     * Full, inserted, removed and moved changes all trigger a recount. onItemRangeChanged keeps
     * the base no-op, so content-only updates do not recount.
     */
    private fun createAdapterDataObserver(onDatasetChanged: () -> Unit) =
        object : RecyclerView.AdapterDataObserver() {
            override fun onChanged() = onDatasetChanged()
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) =
                onDatasetChanged()

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) =
                onDatasetChanged()

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) =
                onDatasetChanged()
        }

    /**
     * This reads the pager's current adapter, not the stored one the observer is registered on.
     */
    private fun updateIndicatorCountFromViewPager2() {
        attachedViewPager2?.adapter?.let { setTotalIndicators(it.itemCount) }
    }

    private fun updateIndicatorCountFromRecyclerView() {
        attachedRecyclerView?.adapter?.let { setTotalIndicators(it.itemCount) }
    }

    private fun updateProgressFromRecyclerView(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager ?: return
        // Only a LinearLayoutManager reports the first visible item. Any other manager treats item
        // 0 as the first.
        val firstVisible = when (layoutManager) {
            is LinearLayoutManager -> layoutManager.findFirstVisibleItemPosition()
            else -> 0
        }
        // NO_POSITION means nothing is laid out yet, so progress is left alone.
        if (firstVisible == RecyclerView.NO_POSITION) return

        val firstView = layoutManager.findViewByPosition(firstVisible) ?: return
        val width = firstView.width.toFloat()
        // The fraction is how far the first view has moved past the left edge. A view 400 wide at
        // left −100 gives 0.25, so with firstVisible 2 the progress becomes 2.25. A zero-width
        // view gives 0.
        val fraction = if (width > 0) -firstView.left / width else 0f

        // Progress is clamped so it never points past the last dot.
        animatedProgress = (firstVisible + fraction).coerceIn(0f, (totalIndicators - 1).toFloat())
        currentIndicator = animatedProgress.toInt()
        invalidate()
    }
}
