/*
 * Inflates advantage_item into itself and fills it from one ReportData.advs entry: the name as the
 * title, the score in a single strip bar, a PR figure derived from adv.pr, and the analysis text.
 * isFirst hides the line view; everything is set once, during construction.
 */
package dorvovia.app1111.view.CStar.dataItem

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.lorderel.CustomLib.view.CustomStripBar.CustomRangeData
import com.lorderel.CustomLib.view.CustomStripBar.CustomStripBar
import com.lorderel.api.data.JobData.ReportData

import dorvovia.app1111.R

class AdvantageItem(context: Context, private val adv: ReportData.advs, private val isFirst: Boolean): LinearLayout(context)
{
    private val mContext: Context = context

    init
    {
        val layoutInflater = LayoutInflater.from(context)
        layoutInflater.inflate(R.layout.advantage_item, this)

        init()
    }

    private fun getCustomStripBar(dataArrayList: ArrayList<CustomRangeData>): CustomStripBar
    {
        val stripBar = CustomStripBar(mContext)
        stripBar.onDrawStripBar(dataArrayList, 5)
        return stripBar
    }

    @SuppressLint("SetTextI18n")
    private fun init()
    {
        val titleText = findViewById<TextView>(R.id.title_text)
        val prText = findViewById<TextView>(R.id.pr_text)
        val detailText = findViewById<TextView>(R.id.detail_text)
        val line = findViewById<View>(R.id.line)
        // GONE removes the line from layout entirely, so it takes no space.
        if (isFirst) line.visibility = View.GONE

        val layout = findViewById<LinearLayout>(R.id.point_layout)
        val dataArrayList = ArrayList<CustomRangeData>()
        val customRangeData = CustomRangeData(mContext.getString(R.string.my_point), adv.score, false)
        customRangeData.setUnit(mContext.getString(R.string.sec))
        dataArrayList.add(customRangeData)
        layout.addView(getCustomStripBar(dataArrayList))

        titleText.text = adv.name
        // The shown figure is 100 minus adv.pr, and a result of zero is raised to 1. For example,
        // adv.pr 85 gives 15 and adv.pr 100 gives 0, which is shown as 1. Values above 100 give a
        // negative number that is shown as is, and any exception falls back to 1.
        var pr: Int
        try
        {
            pr = 100 - adv.pr
            if (pr == 0) pr = 1
        }
        catch (e: java.lang.Exception)
        {
            e.printStackTrace()
            pr = 1
        }
        // The label and the number are joined by plain concatenation, which is why SetTextI18n is
        // suppressed on init().
        prText.text = mContext.getString(R.string.pr_point) + pr
        detailText.text = adv.analysis
    }
}
