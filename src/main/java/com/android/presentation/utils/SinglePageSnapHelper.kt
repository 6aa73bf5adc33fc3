/*
 * Limits PagerSnapHelper flings to at most one item away from the view that is snapped now,
 * whatever the speed. The direction comes only from the sign of velocityX, and the target is
 * clamped to the adapter range. The attached RecyclerView is kept in a field.
 */
package com.android.presentation.utils

import android.view.View
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost

/**
 * 單頁snap helper，確保一次只能移動一頁，無論滑動速度如何
 */
class SinglePageSnapHelper : PagerSnapHelper() {
    private var recyclerView: RecyclerView? = null

    override fun attachToRecyclerView(recyclerView: RecyclerView?) {
        this.recyclerView = recyclerView
        super.attachToRecyclerView(recyclerView)
    }

    /**
     * Returns NO_POSITION when no view can be snapped, so nothing is targeted.
     */
    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        // 獲取目前最佳對齊的位置
        val currentSnapView = findSnapView(layoutManager)
            ?: return RecyclerView.NO_POSITION

        val currentPosition = layoutManager.getPosition(currentSnapView)

        // 根據速度方向決定目標位置，但限制最多只能移動一頁
        return when {
            velocityX > 0 -> {
                // 向右滑動，移動到下一頁
                val targetPosition = currentPosition + 1
                // E.g. 5 items with current 4: 5 is clamped to 4.
                targetPosition.coerceAtMost(layoutManager.itemCount - 1)
            }
            velocityX < 0 -> {
                // 向左滑動，移動到上一頁
                val targetPosition = currentPosition - 1
                // At position 0, -1 is clamped to 0.
                targetPosition.coerceAtLeast(0)
            }
            else -> {
                // 速度為 0，保持在當前位置
                currentPosition
            }
        }
    }
}
