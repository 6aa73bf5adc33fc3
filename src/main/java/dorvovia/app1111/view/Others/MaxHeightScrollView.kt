/*
 * The cap comes from the maxHeight styleable attribute and can be changed through the property. It
 * only alters the height spec passed to ScrollView's own measuring.
 */
package dorvovia.app1111.view.Others

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView
import dorvovia.app1111.R

/**
 * ScrollView 不超過 maxHeight 的高度，內容更多時捲動
 */
class MaxHeightScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ScrollView(context, attrs, defStyleAttr) {

    var maxHeight: Int = 0

    init {
        val array = context.obtainStyledAttributes(attrs, R.styleable.MaxHeightScrollView)
        maxHeight = array.getDimensionPixelSize(R.styleable.MaxHeightScrollView_maxHeight, 0)
        array.recycle()
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // A positive cap replaces the parent's height spec with AT_MOST that height. With a 300 px
        // cap, 500 px of content measures 300 px and scrolls, while 120 px measures 120 px. At 0
        // the parent's spec is used unchanged.
        val heightSpec = if (maxHeight > 0) MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST) else heightMeasureSpec
        super.onMeasure(widthMeasureSpec, heightSpec)
    }
}
