/*
 * Plays video stretched to fill the space its parent offers, with no aspect-ratio correction.
 */
package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.VideoView

class FitXYVideoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : VideoView(context, attrs, defStyleAttr) {

    /**
     * Takes the spec sizes whatever their mode, ignoring the video's own dimensions.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val widthSize = View.MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = View.MeasureSpec.getSize(heightMeasureSpec)
        // 直接使用父容器尺寸（相當於 fitXY）
        setMeasuredDimension(widthSize, heightSize)
    }
}
