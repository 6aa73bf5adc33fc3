/*
 * Shows one result card per planet entry, with its type, match percentage, description, tappable
 * recommendation chips, a radar chart and a nested score list. The dimes, norms and scores lists
 * act as parallel lookup tables, and each planet names the dimensions it uses by their indexes
 * into them. From those lookups each bind builds a Point list, which feeds both the radar chart,
 * as two series scaled by dividing by 100, and a nested PointAdapter. Tapping a chip wraps that
 * one recommendation in a SearchData and hands it to StarResultCallback.ChipCallback.
 */
package dorvovia.app1111.view.CStar.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.view.RadarChartView
import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup
import dorvovia.app1111.InterViewCallback.StarResultCallback
import dorvovia.app1111.R
import dorvovia.app1111.view.CStar.Data.Point
import java.util.ArrayList

/**
 * dimes, norms and scores must be index-aligned, so one index gives a dimension's name, the user's
 * score and the everyone norm.
 */
class TypeOfWorkAdapter(val context: Context, private var planets: ArrayList<ReportData.planets>,
                        private var dimes: ArrayList<String>,
                        private var norms: ArrayList<Int>,
                        private var scores: ArrayList<Int>,
                        private var callback: StarResultCallback
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(){
    private var inflater:LayoutInflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    override fun getItemCount(): Int = planets.size

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as MyViewHolder
        val planets = planets[position]
        val point = ArrayList<Point>()
        // Each entry in the planet's dimes is an index into the adapter's three lists; for
        // example, [0, 2] builds two Points from entries 0 and 2, each as name, own score, norm.
        for (j in 0 until planets.dimes.size){
            val dime = planets.dimes[j]!!
            val scoreName = this.dimes[dime]
            val scoreGet = this.scores[dime]
            val scoreNorm = this.norms[dime]
            point.add(
                Point(
                    scoreName, scoreGet,
                    scoreNorm
                )
            )
        }
        // Each recommendation becomes a BaseOptionType holding its code and name, used both for
        // chip labels and for the search passed on click.
        val chips = ArrayList<BaseOptionType>()
        for (k in 0 until planets.recs.size){
            chips.add(newBaseOptionType((planets.recs[k] as ReportData.planets.recs).code,(planets.recs[k] as ReportData.planets.recs).name))
        }

        viewHolder.type.text = "${planets.planet} ${planets.mode}"
        // The text is the match string resource, a full-width colon, then pv with a percent sign.
        viewHolder.conformance.text = "${context.getString(R.string.match)}："+"${planets.pv}%"
        viewHolder.detail.text = planets.desc
        // a recycled holder still carries the chips of its previous item
        viewHolder.chipGroup.removeAllViews()
        for (l in chips.indices){
            // The chip is inflated against the group for its layout params but not attached, then
            // added explicitly below.
            val view = inflater.inflate(R.layout.single_chip_background_gray_layout, viewHolder.chipGroup, false)
            val tempChip = view as Chip
            tempChip.text = chips[l].nameA
            val mChipDrawable = tempChip.chipDrawable as ChipDrawable
            mChipDrawable.setChipBackgroundColorResource(R.color.result_item_normal_gray)
            viewHolder.chipGroup.addView(tempChip)

            // Each chip captures its own one-item list, so a tap searches only that chip's
            // recommendation.
            val tempSelectList = ArrayList<BaseOptionType>()
            tempSelectList.add(0,chips[l])
            tempChip.setOnClickListener {
                val searchData = SearchData()
                searchData.dutyList = tempSelectList
                callback.ChipCallback(searchData)
            }
        }

        // The names, own values and norm values stay in Point order, so chart labels line up with
        // both series; a score of 75 becomes 0.75.
        val points = ArrayList<String>()
        for (i in point.indices){
            points.add(point[i].name)
        }
        val myPoint = ArrayList<Double>()
        for (i in point.indices){
            myPoint.add(point[i].myPoint.toDouble()/100)
        }
        val otherPoint = ArrayList<Double>()
        for (i in point.indices){
            otherPoint.add(point[i].otherPoint.toDouble()/100)
        }
        // The first series plots the user's scores and the second the everyone norms, each with
        // its own pair of colour resources.
        viewHolder.radarChartView.insertCompareData(context?.getString(R.string.myself),myPoint,R.color.radar_purple_new, R.color.radar_purple_deep_new)
        viewHolder.radarChartView.insertCompareData(context?.getString(R.string.everyone),otherPoint,R.color.language_text_blue, R.color.checkbox_green_color)
        val config = RadarChartView.Config()
            .setItemNames(points)
            .setItemText(10,false, R.color.normal_text_color)
            .setNameText(14,false )
            .setValueBackgroundAlpha(76)
        viewHolder.radarChartView.setConfig(config)

        // A new PointAdapter and layout manager are set on each bind, so the nested list shows
        // this planet's points.
        val adapter = PointAdapter(context,point)
        viewHolder.pointRecycler.layoutManager = LinearLayoutManager(context)
        viewHolder.pointRecycler.adapter = adapter

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.type_of_work_item,parent,false)
        return MyViewHolder(view)
    }


    private inner class MyViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val type: TextView = itemView.findViewById(R.id.type_text)
        val conformance: TextView = itemView.findViewById(R.id.conformance_text)
        val detail: TextView = itemView.findViewById(R.id.type_detail_text)
        val chipGroup: ChipGroup = itemView.findViewById(R.id.chip_group)
        val radarChartView: RadarChartView = itemView.findViewById(R.id.radar_view)
        val pointRecycler: RecyclerView = itemView.findViewById(R.id.result_point_recycler)
    }

}
