/*
 * Lets child views take touches as usual, but treats a gesture that starts outside every visible
 * child as a blank-area gesture. At each ACTION_DOWN it records whether the touch landed on a
 * child, and that choice applies to the whole gesture. Gestures that start on a child return the
 * normal dispatch result. Blank-area gestures are still dispatched first, then consumed, held
 * against parent interception until they end, and passed to the listener.
 */
package com.android.designsystem.widget.viewGroup

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.AttrRes

class TouchBlockFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {

    /**
     * Set at each ACTION_DOWN and cleared on ACTION_UP or ACTION_CANCEL. While it is true, events
     * pass through unchanged.
     */
    private var downInside: Boolean = false

    /**
     * Gets DOWN, MOVE, UP and CANCEL of blank-area gestures only; other actions, such as pointer
     * events, are consumed without being forwarded.
     */
    var onBlankAreaTouchListener: ((event: MotionEvent) -> Unit)? = null

    /**
     * Never takes a gesture away from a child.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) = false

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downInside = isTouchInsideAnyChild(event)
            }
        }


        // Runs for every event, including blank-area ones, before the return value may be
        // overridden below.
        val handled = super.dispatchTouchEvent(event)

        // Reads the flag before ACTION_UP or ACTION_CANCEL resets it, so those events follow the
        // choice made at ACTION_DOWN.
        if (downInside) {
            if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                downInside = false
            }
            return handled
        }

        when (event.action) {
            MotionEvent.ACTION_DOWN,
            MotionEvent.ACTION_MOVE,
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Passing true on DOWN and MOVE stops ancestors from intercepting. Passing false
                // on UP or CANCEL releases that hold.
                parent?.requestDisallowInterceptTouchEvent(
                    event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE
                )
                onBlankAreaTouchListener?.invoke(event)
                // Returning true on DOWN keeps this layout as the target for the rest of the
                // gesture even when no child took it.
                return true
            }
        }
        return true
    }

    private fun isTouchInsideAnyChild(event: MotionEvent): Boolean {
        // Checks only layout bounds, ignoring child translation and this layout's scroll.
        val x = event.x.toInt()
        val y = event.y.toInt()
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            // Invisible and gone children are never hit.
            if (child.visibility != VISIBLE) continue
            // Right and bottom bounds are exclusive, so a touch on the right or bottom edge counts
            // as outside.
            if (x >= child.left && x < child.right && y >= child.top && y < child.bottom) {
                return true
            }
        }
        return false
    }
}
