/*
 * A RelativeLayout that inflates a text-and-image item and switches it between a plain look and a
 * chosen look. setData sets the title and both icons and shows the plain icon. isSelete then sets
 * the selected state of the text and the layout and swaps in the matching icon, so setData should
 * run first or the image is cleared.
 */
package dorvovia.app1111.view.CustomView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.compose.runtime.internal.StabilityInferred

import dorvovia.app1111.R

@StabilityInferred(parameters = 0)
class ChoseImageText : RelativeLayout {

    var mContext: Context? = null
    var layout: RelativeLayout? = null
    var titleText: TextView? = null
    var img: ImageView? = null
    var icon: Drawable? = null
    var iconChose: Drawable? = null


    constructor(context: Context) : super(context) {
        mContext = context
        init()
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(
        context,
        attributeSet
    ) {
        mContext = context
        init()
    }

    private fun init() {
        // Inflating with this view as the root attaches the item layout's views to it, so the
        // findViewById calls below can find them.
        inflate(context, R.layout.chose_image_text, this)
        layout = findViewById(R.id.item_layout)
        titleText = findViewById(R.id.item_text)
        img = findViewById(R.id.item_img)
    }

    fun isSelete(isClick: Boolean) {
        titleText?.isSelected = isClick
        layout?.isSelected = isClick
        img?.setImageDrawable(if (isClick) iconChose else icon)
    }

    fun setData(title: String, icon: Drawable?, iconChose: Drawable?) {
        titleText?.text = title
        img?.setImageDrawable(icon)
        this.icon = icon
        this.iconChose = iconChose
    }
}
