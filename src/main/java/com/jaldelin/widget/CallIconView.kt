/*
 * Shows a draggable call bubble with an avatar and an optional status icon, built on
 * DraggableViewGroup and registered as its own listener once attached. Edge and embed callbacks
 * from the base class decide which side of the bubble the icon is anchored to. Every snap puts the
 * bubble's top snapHeightBias above the parent's bottom, so only the horizontal side of a drag is
 * kept. Margins passed to setMargin replace the dp-based defaults before the base class runs its
 * posted snap.
 */
package com.jaldelin.widget

import android.content.Context
import android.content.res.Resources
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import se.talvitec.mumla.R
import se.talvitec.mumla.databinding.WidgetCallAssistantBinding
import timber.log.Timber

/**
 * 可拖动的广播控件
 */
class CallIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : DraggableViewGroup(context, attrs, defStyleAttr), DraggableViewGroup.Listener {

    /**
     * Bound lazily to this view, so binding happens on first use, after init has inflated the
     * layout's children into it.
     */
    private val binding by lazy { WidgetCallAssistantBinding.bind(this) }
    /**
     * Last side reported by a snap; read together with the embed state to choose the icon's side.
     */
    private var isRightEdge = true
    private var listener: Listener? = null

    /**
     * 通知数量
     */
    var notifyCount = 0

    /**
     * Side the icon is currently anchored to; it starts true, so a first request for the right
     * side leaves the layout untouched.
     */
    private var isNotifyRightEdge = true

    /**
     * 边缘吸附高度
     */
    var snapHeightBias = 150f.getDP()
        private set

    /**
     * 边缘吸附宽度
     */
    var snapWidthBias = 32f.getDP()
        private set

    init {
        inflate(context, R.layout.widget_call_assistant, this)
        Timber.d("Init $isFocusable ${isClickable}")
        // Being clickable lets the inherited touch handling, which the base falls back to while
        // embedded, consume taps on the bubble.
        isFocusable = true
        isClickable = true
    }

    /**
     * 更改图标所在的边
     */
    private fun displacementImgNotify(isRight: Boolean) {
        binding.run {
            // Skips rewriting the layout params, and the relayout that assigning them triggers,
            // when the icon is already on the requested side.
            if (isNotifyRightEdge != isRight) {
                isNotifyRightEdge = isRight
                val layoutParams = icon.layoutParams as LayoutParams
                // Both anchors are cleared first so only one horizontal constraint remains; 0 is
                // the parent id, pinning the icon to the bubble's end or start.
                layoutParams.startToStart = LayoutParams.UNSET
                layoutParams.endToEnd = LayoutParams.UNSET
                if (isRight) {
                    layoutParams.endToEnd = 0
                } else {
                    layoutParams.startToStart = 0
                }
                icon.layoutParams = layoutParams
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Posted so the parent has been laid out and has a real height before snapping; the
        // listener is also attached only then, so edge callbacks from this first snap go nowhere.
        // An icon still gone (no call minimised yet) has no width: snapped, it would sit off the
        // edge once shown, so it keeps its place in the layout.
        post {
            if (width > 0) snapToEdge()
            setListener(this)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        setListener(null)
    }

    override fun onViewIsEmbeddedMode(isEmbedded: Boolean) {
        post {
            // Keeps the icon on the half that stays on screen: embedded at the right edge gives
            // false (start), embedded at the left gives true (end), and not embedded always gives
            // the right side.
            displacementImgNotify(!isEmbedded || !isRightEdge)
        }
        listener?.onViewIsEmbeddedMode(isEmbedded)
    }

    override fun onViewIsRightEdge(isRightEdge: Boolean) {
        this.isRightEdge = isRightEdge
        listener?.onViewIsRightEdge(isRightEdge)
    }

    override fun onViewStabled(isStabled: Boolean) {
        listener?.onViewStabled(isStabled)
    }

    fun setAvatar(url: String?, name: String) {
        binding.logoImage.setAvatar(url, name)
    }

    fun setIcon(@DrawableRes iconRes: Int?) {
        binding.run {
            // A null resource hides the icon and loads nothing.
            icon.visibility = if (iconRes != null) VISIBLE else GONE
            iconRes?.let {
                // The calling drawable is set as a background so it can run as an
                // AnimationDrawable; any other resource is loaded by Glide with corners rounded by
                // 15 dp.
                if (iconRes == R.drawable.ic_calling) {
                    binding.icon.setBackgroundResource(iconRes)
                    (binding.icon.background as? AnimationDrawable)?.start()
                } else {
                    Glide.with(context)
                        .load(iconRes)
                        .transform(RoundedCorners(15f.getDP().toInt()))
                        .into(icon)
                }
            }
        }
    }

    override fun setMargin(horizontalMargin: Float, verticalMargin: Float) {
        // Stored before super, whose snap is posted, so that snap already sees the new bias
        // through the override below.
        snapHeightBias = verticalMargin
        snapWidthBias = horizontalMargin
        super.setMargin(horizontalMargin, verticalMargin)
    }

    /**
     * 设置点击事件
     */
    fun setOnClick(clickListener: View.OnClickListener) {
        // The listener sits on the avatar child, so it fires only for taps: once a move passes
        // touch slop the base class intercepts and the child receives a cancel instead.
        binding.logoImage.setOnClickListener { clickListener.onClick(it) }
    }

    /**
     * 边缘吸附函数，以父布局高度减去 snapHeightBias 作为 fixedY。
     */
    override fun snapToEdge(fixedY: Float) {
        // The passed fixedY is ignored: with a 2000 px parent and a 300 px bias the top goes to
        // 1700, and every snap, including the one after a drag, returns to that height.
        super.snapToEdge((parent as View).height - snapHeightBias)
    }
}

/**
 * Converts dp to pixels with the system display metrics rather than the view's context; at density
 * 2.0, 150f becomes 300f.
 */
fun Float.getDP(): Float {
    return TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        this,
        Resources.getSystem().displayMetrics
    )
}
