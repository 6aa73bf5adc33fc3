/*
 * Scrolls one line of styled text from right to left inside a horizontal scroll view. Items are
 * joined with coloured separators, and clickable items call back a listener. bindText builds one
 * Spannable for an inner TextView. measureAndPlace records the view width and the text's unclipped
 * width, and start posts a per-frame ticker that moves the TextView's translationX. When the text
 * has fully left the viewport it snaps back to zero, waits pauseDurationMs and resumes; measuring
 * waits for the first layout, and detaching stops the animation.
 */
package dorvovia.app1111.core_lib.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.ReplacementSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView
import android.widget.TextView

import androidx.annotation.ColorInt

import com.android.designsystem.extension.getDP

class MarqueeView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0,
) : HorizontalScrollView(context, attrs, defStyleAttr) {
	/**
	 * link is never read in this class; the whole Item is only handed back to the listener, and
	 * clickable alone decides whether click and underline spans are attached.
	 */
	data class Item(
		val text: CharSequence,
		val link: String? = null,
		val clickable: Boolean = false,
	)

	interface OnItemClickListener {
		fun onItemClick(
			item: Item,
			index: Int,
		)
	}

	private val stage =
		FrameLayout(context).apply {
			layoutParams = FrameLayout.LayoutParams(-1, -1)
			isClickable = false
			isFocusable = false
		}

	private val textView: TextView = makeTextView()

	/**
	 * Set by start and cleared by stop; the ticker and resumeRunnable check it, so frames already
	 * posted do nothing after stop.
	 */
	private var animRunning = false
	/**
	 * True from the moment the text leaves the viewport until resumeRunnable runs; while it is
	 * set, the ticker neither moves the text nor posts itself again.
	 */
	private var isPaused = false
	/**
	 * Refreshed by measureAndPlace; if this or textWidth is zero, the ticker stays idle.
	 */
	private var viewport = 0
	private var textWidth = 0
	/**
	 * Until this is true, bindText only sets the text and leaves measuring to the layout callback.
	 */
	private var laidOut = false

	private var items: List<Item> = emptyList()
	private var separator: String = " "
	private var separatorColor: Int = Color.GRAY

	/** 设定 dp 样式与速度 */
	private var underlineThicknessDp: Float = 2f

	// 文字移动速度
	private var speedPxPerFrame: Float = getDP(1f)
	private var pauseDurationMs: Long = 1000L

	private val ticker =
		object : Runnable {
			override fun run() {
				// Returning without posting again ends the frame loop, so start or resumeRunnable
				// must post the ticker anew.
				if (!animRunning || viewport == 0 || textWidth == 0 || isPaused) return
				textView.translationX -= speedPxPerFrame
				// With textWidth 300 and a step of 2 px, translationX reaches -302 on frame 151,
				// so the text jumps back to 0 and pauses instead of posting the next frame.
				if (textView.translationX + textWidth < 0) {
					isPaused = true
					textView.translationX = 0f
					postDelayed(resumeRunnable, pauseDurationMs)
				} else {
					postOnAnimation(this)
				}
			}
		}

	private val resumeRunnable: Runnable =
		Runnable {
			isPaused = false
			// Posts only if stop has not run in the meantime.
			if (animRunning) postOnAnimation(ticker)
		}

	private var listener: OnItemClickListener? = null

	init {
		isHorizontalScrollBarEnabled = false
		overScrollMode = OVER_SCROLL_NEVER
		isFillViewport = true

		addView(stage)
		stage.addView(textView)

		// 已布局则直接量测启动，否则等布局事件回来再初始化
		if (isLaidOut && !isLayoutRequested) {
			laidOut = true
			measureAndPlace()
			maybeStart()
		} else {
			addOnLayoutChangeListener(
				object : OnLayoutChangeListener {
					override fun onLayoutChange(
						v: View,
						left: Int,
						top: Int,
						right: Int,
						bottom: Int,
						oldLeft: Int,
						oldTop: Int,
						oldRight: Int,
						oldBottom: Int,
					) {
						// Removed at once, so later relayouts do not reset translationX in the
						// middle of a scroll.
						v.removeOnLayoutChangeListener(this)
						laidOut = true
						measureAndPlace()
						maybeStart()
					}
				},
			)
		}
	}

	// ======== public API ========

	fun setItems(list: List<Item>) {
		// Each text or style setter rebuilds the whole Spannable, which after layout restarts the
		// scroll at zero.
		items = list
		bindText()
	}

	/** 间隔设定 */
	fun setSeparator(sep: String) {
		separator = sep
		bindText()
	}

	/** 改变间隔顏色(不改變間隔) */
	fun setSeparatorColor(
		@ColorInt color: Int,
	) {
		separatorColor = color
		bindText()
	}

	fun setUnderlineThickness(dp: Float) {
		underlineThicknessDp = dp
		bindText()
	}

	fun setTextSizeSp(
		sp: Float,
	): Unit {
		textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp)
		bindText()
	}

	/** 单位：每秒多少 dp */
	fun setSpeedDpPerSecond(dpPerSec: Float) {
		// Assumes 60 frames per second: 90 dp/s gives 1.5 per frame, passed to getDP; the running
		// ticker picks up the new step on its next frame.
		speedPxPerFrame = getDP(dpPerSec / 60f)
	}

	/** 每一段，停留再繼續滾動的停頓時間長 */
	fun setPauseDuration(millis: Long) {
		pauseDurationMs = millis
	}

	/** 設定事件 */
	fun setOnItemClickListener(l: OnItemClickListener?) {
		listener = l
	}

	/** 绑定Str */
	private fun bindText() {
		// An empty list clears the text and stops scrolling; maybeStart and start also refuse to
		// run without items.
		if (items.isEmpty()) {
			textView.text = ""
			stop()
			return
		}
		val span = buildSpannable(items)
		// If the ticker is already running, start returns early and the ticker carries on from the
		// position reset by measureAndPlace.
		textView.text = span
		// 绑定之后，控制重新量测与启动
		if (laidOut) textView.post { measureAndPlace();maybeStart() }
	}

	/** 组合文字 Spannable */
	private fun buildSpannable(list: List<Item>): SpannableString {
		val builder = SpannableStringBuilder()
		// Items A, B and C with separator " | " give "A | B | C": separators go only between
		// items, and each item's index is captured for its click callback.
		list.forEachIndexed { index, item ->
			val start = builder.length
			builder.append(item.text)
			val end = builder.length

			if (item.clickable) {
				builder.setSpan(
					object : ClickableSpan() {
						override fun onClick(widget: View) {
							listener?.onItemClick(item, index)
						}

						override fun updateDrawState(ds: TextPaint) {
							// Turns off the platform underline, so only CustomUnderlineSpan draws
							// one.
							ds.isUnderlineText = false
						}
					},
					start,
					end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
				)

				// 粗/斜/粗斜体 + 自绘下底线（线宽可控）
				builder.setSpan(
					CustomUnderlineSpan(getDP(underlineThicknessDp)),
					start,
					end,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
				)
			}

			if (index != list.lastIndex) {
				val sepStart = builder.length
				builder.append(separator)
				val sepEnd = builder.length
				builder.setSpan(
					ForegroundColorSpan(separatorColor),
					sepStart,
					sepEnd,
					Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
				)
			}
		}
		return SpannableString(builder)
	}

	/** 建立显示文字的 TextView */
	private fun makeTextView(): TextView =
		TextView(context).apply {
			// Wrap width keeps the single line from being squeezed to the viewport width.
			layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, -1)
			setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
			includeFontPadding = false
			maxLines = 1
			movementMethod = LinkMovementMethod.getInstance() // 让 ClickableSpan 生效
			isClickable = true
			isFocusable = false
		}

	private fun maybeStart() {
		if (items.isEmpty()) return
		if (viewport > 0) start()
	}

	private fun measureAndPlace() {
		viewport = width
		if (viewport == 0) return
		// An UNSPECIFIED width makes measuredWidth the full text width even when it is wider than
		// the viewport.
		textView.measure(
			MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
			MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY),
		)
		textWidth = textView.measuredWidth
		// Each remeasure resets both the translation and the scroll offset, so the text starts
		// again at the left edge.
		textView.translationX = 0f
		scrollTo(0, 0)
	}

	override fun onAttachedToWindow() {
		super.onAttachedToWindow()
		// 若已布局完成但尚未启动，这里兜底
		if (items.isNotEmpty()) maybeStart()
	}

	override fun onDetachedFromWindow() {
		super.onDetachedFromWindow()
		stop()
	}

	/**
	 * Returning false means this scroll view never consumes touches, so the user cannot drag the
	 * text; taps on spans reach the clickable TextView.
	 */
	@SuppressLint("ClickableViewAccessibility")
	override fun onTouchEvent(ev: MotionEvent?): Boolean {
		// 禁用触摸制止滚动功能
		return false
	}

	override fun performClick(): Boolean {
		super.performClick()
		return true
	}

	// ======== control ========

	fun start() {
		if (animRunning) return
		if (items.isEmpty()) return
		// If the sizes are still unknown, start tries once more on a posted pass; if they are
		// still zero, it gives up until a later bindText, attach or start call.
		if (viewport == 0 || textWidth == 0) {
			post {
				measureAndPlace()
				if (viewport > 0 && textWidth > 0) {
					animRunning = true
					removeCallbacks(ticker)
					postOnAnimation(ticker)
				}
			}
			return
		}
		animRunning = true
		// Removing the ticker first keeps at most one queued, so repeated starts do not speed up
		// scrolling.
		removeCallbacks(ticker)
		postOnAnimation(ticker)
	}

	/**
	 * Cancels the frame loop and any pending resume; the text keeps its current translationX.
	 */
	fun stop() {
		animRunning = false
		isPaused = false
		removeCallbacks(ticker)
		removeCallbacks(resumeRunnable)
	}

	/** 自绘下底线的 Span */
	private class CustomUnderlineSpan(
		private val thickness: Float,
	) : ReplacementSpan() {
		/**
		 * Rebuilds the paint that the covering spans would give, because a ReplacementSpan draws
		 * with the raw paint. The last ForegroundColorSpan wins and StyleSpan styles are OR-ed
		 * together; fake bold or a -0.25 skew is added when the created typeface lacks the wanted
		 * style, and a null typeface counts as already having it.
		 */
		private fun styledPaintFromSpans(
			base: Paint,
			text: Spanned,
			start: Int,
			end: Int,
		): Paint {
			val p = Paint(base)

			// Foreground color
			val colors = text.getSpans(start, end, ForegroundColorSpan::class.java)
			colors.lastOrNull()?.let { p.color = it.foregroundColor }

			// Style spans（粗/斜/粗斜）
			val styles = text.getSpans(start, end, StyleSpan::class.java)
			if (styles.isNotEmpty()) {
				var typefaceStyle = Typeface.NORMAL
				for (s in styles) typefaceStyle = typefaceStyle or s.style

				// 先设置字体样式（粗/斜/粗斜）
				val base = p.typeface ?: Typeface.DEFAULT
				p.typeface = Typeface.create(base, typefaceStyle)

				// —— 兜底：若当前字体不支持该样式，则用合成（fake bold / skew）——

				// 合成粗体：当目标包含 BOLD 且当前字体非 BOLD
				val wantsBold = (typefaceStyle and Typeface.BOLD) != 0
				val hasBold = (p.typeface?.style ?: Typeface.BOLD) and Typeface.BOLD != 0
				p.isFakeBoldText = wantsBold && !hasBold

				// 合成斜体：当目标包含 ITALIC 且当前字体非 ITALIC
				val wantsItalic = (typefaceStyle and Typeface.ITALIC) != 0
				val hasItalic = (p.typeface?.style ?: Typeface.ITALIC) and Typeface.ITALIC != 0
				if (wantsItalic && !hasItalic) {
					// 一个温和的倾斜角；你也可以根据视觉效果调整
					p.textSkewX = -0.25f
				}
			}
			return p
		}

		override fun getSize(
			paint: Paint,
			text: CharSequence,
			start: Int,
			end: Int,
			fm: Paint.FontMetricsInt?,
		): Int {
			// Measuring with the styled paint makes the width reserved in layout match what draw
			// covers.
			val p = if (text is Spanned) styledPaintFromSpans(paint, text, start, end) else paint
			return p.measureText(text, start, end).toInt()
		}

		override fun draw(
			canvas: Canvas,
			text: CharSequence,
			start: Int,
			end: Int,
			x: Float,
			top: Int,
			y: Int,
			bottom: Int,
			paint: Paint,
		) {
			val p = if (text is Spanned) styledPaintFromSpans(paint, text, start, end) else paint
			val textWidth = p.measureText(text, start, end)

			// 画字
			canvas.drawText(text, start, end, x, y.toFloat(), p)

			// 下底线
			val lineY = y + p.fontMetrics.descent - thickness / 2f
			// The stroke is centred half its thickness above baseline plus descent, so its lower
			// edge sits on the descent line: with descent 4 px and thickness 2 px, it runs from 2
			// to 4 px below the baseline.
			val linePaint =
				Paint(p).apply {
					this.strokeWidth = thickness
					this.style = Paint.Style.STROKE
					this.isAntiAlias = true
				}
			canvas.drawLine(x, lineY, x + textWidth, lineY, linePaint)
		}
	}
}
