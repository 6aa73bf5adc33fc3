package dorvovia.app1111.core_lib.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import kotlin.math.ceil

/**
 * 多行文字時，寬度縮到最長的一行，不留換行後右側的空白。
 */
class TightMultilineTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr) {

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        val layout = layout ?: return
        if (layout.lineCount <= 1) return
        var maxLineWidth = 0f
        for (i in 0 until layout.lineCount) {
            maxLineWidth = maxOf(maxLineWidth, layout.getLineWidth(i))
        }
        val tightWidth = ceil(maxLineWidth).toInt() + compoundPaddingLeft + compoundPaddingRight
        if (tightWidth < measuredWidth) {
            super.onMeasure(
                View.MeasureSpec.makeMeasureSpec(tightWidth, View.MeasureSpec.AT_MOST),
                heightMeasureSpec
            )
        }
    }
}
