/*
 * Inflates the ability_item layout into itself and, for the first showSize entries of payloadData,
 * appends to point_layout a name label and two strip bars, one for myPoint and one for otherPoint,
 * each tagged with a unit string. All views are built once during construction, so later changes
 * to the list do not show up in this view.
 */
package dorvovia.app1111.view.CStar.dataItem

import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.lorderel.CustomLib.view.CustomStripBar.CustomRangeData
import com.lorderel.CustomLib.view.CustomStripBar.CustomStripBar

import dorvovia.app1111.R
import dorvovia.app1111.view.CStar.Data.Point

/**
 * showSize must not exceed payloadData.size, or payloadData[i] throws IndexOutOfBoundsException; a
 * showSize of zero or less adds nothing.
 */
class AbilityItem(context: Context, private val payloadData: ArrayList<Point>, private val showSize: Int): LinearLayout(context)
{
    private val mContext = context

    init
    {
        val layoutInflater = LayoutInflater.from(context)
        // Inflation must come before init(), because init() looks up point_layout through
        // findViewById on this view.
        layoutInflater.inflate(R.layout.ability_item, this)
        init()
    }

    private fun getCustomStripBar(dataArrayList: ArrayList<CustomRangeData>): CustomStripBar
    {
        val stripBar = CustomStripBar(mContext)
        stripBar.onDrawStripBar(dataArrayList, 5)
        return stripBar
    }

    private fun init()
    {
        val layout = findViewById<LinearLayout>(R.id.point_layout)
        for(i in 0 until showSize)
        {
            val textView = TextView(mContext)
            textView.setTextColor(ContextCompat.getColor(this.context, R.color.black))
            textView.text = payloadData[i].name
            // Each value gets its own one-element list, so myPoint and otherPoint are drawn by
            // separate CustomStripBar instances.
            val dataArrayList = ArrayList<CustomRangeData>()
            val dataArrayList2 = ArrayList<CustomRangeData>()
            val customRangeData = CustomRangeData(mContext.getString(R.string.myself), payloadData[i].myPoint, false)
            customRangeData.setUnit(mContext.getString(R.string.sec))
            val customRangeData2 = CustomRangeData(mContext.getString(R.string.everyone), payloadData[i].otherPoint, false)
            customRangeData2.setUnit(mContext.getString(R.string.sec))
            dataArrayList.add(customRangeData)
            dataArrayList2.add(customRangeData2)
            // The order of addView calls sets the order on screen: the name first, then the
            // myPoint bar, then the otherPoint bar, repeated for each entry.
            layout.addView(textView)
            layout.addView(getCustomStripBar(dataArrayList))
            layout.addView(getCustomStripBar(dataArrayList2))
        }
    }
}
