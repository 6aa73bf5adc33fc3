/*
 * Renders report entries as cards in a RecyclerView and forwards taps to a StarResultCallback.
 * Each bind reads only the first entry of the payload's planets list. From it the card gets an
 * image, a result line and one chip per recommendation, and it also gets a countdown title and a
 * reformatted date. Chip taps send a SearchData holding that chip's option, and the report row
 * sends the bound position.
 */
package dorvovia.app1111.view.CStar.Adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseOptionType
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipDrawable
import com.google.android.material.chip.ChipGroup

import dorvovia.app1111.InterViewCallback.StarResultCallback
import dorvovia.app1111.R

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class ResultAdapter(val context: Context, val datas: ArrayList<ReportData>, val callback: StarResultCallback) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var inflater : LayoutInflater? = null

    init {
        this.inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItemCount(): Int {
        return datas.size
    }

    @SuppressLint("ResourceType")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = datas[position]
        val myHolder = holder as MyViewHolder

        // Titles count down from the list size: with 5 entries, position 0 is titled with "5" and
        // position 4 with "1".
        myHolder.title.text = context.getString(R.string.test_number_report ,(datas.size - position).toString())
        // The same yyyy-MM-dd pattern both parses the payload date and formats it for display. If
        // parsing fails, date keeps the current time from Date(), so the row shows the device's
        // current date.
        val sdf = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
        var date = Date()
        try {
            date = sdf.parse(data.payload.getsDate())
        }
        catch (e: ParseException) {
            e.printStackTrace()
        }
        // planets must be non-empty, or indexing [0] throws. Only pn values 1 to 9 set an image;
        // any other value leaves the ImageView with whatever drawable it already held.
        when (data.payload.planets[0].pn) {
            9 -> // 地球
                myHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.earth_85x85))
            8 -> // 木星
                myHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.jupiter_85x85))
            7 -> // 土星
                myHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.saturn_85x85))
            1 -> // 天王星
                myHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.uranus_85x85))
            3 -> // 海王星
                myHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.neptune_85x85))
            4 -> // 冥王星
                myHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.pluto_85x85))
            6 -> // 火星
                myHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mars_85x85))
            2 -> // 水星
                myHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.mercury_85x85))
            5 -> // 金星
                myHolder.imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.venus_85x85))
        }
        myHolder.date.text = sdf.format(date)
        // The line is built as planet, a space, mode, the semicolon string, the match string, then
        // pv with a percent sign. A pv of 80 ends in "80%".
        val result = "${data.payload.planets[0].planet} ${data.payload.planets[0].mode}${context.getString(R.string.semicolon)}" +
                "${context.getString(R.string.match)}${data.payload.planets[0].pv}%"
        myHolder.result.text = result

        // Each recommendation is turned into a BaseOptionType from its code and name, keeping the
        // order of recs, so chips appear in the same order.
        val baseOptionType: ArrayList<BaseOptionType> = ArrayList()
        for (i in data.payload.planets[0].recs.indices) {
            val code = data.payload.planets[0].recs[i].code
            val name = data.payload.planets[0].recs[i].name
            baseOptionType.add(newBaseOptionType(code, name))
        }

        // Recycled holders still carry the chips of their previous item
        myHolder.chipGroup.removeAllViews()
        for (i in baseOptionType.indices) {
            // The chip is inflated with attachToRoot false so it can be cast to Chip and styled
            // before addView attaches it.
            val chip = inflater!!.inflate(R.layout.single_chip_layout, myHolder.chipGroup, false) as Chip
            chip.text = baseOptionType[i].nameA
            val cd = chip.chipDrawable as ChipDrawable
            // Setting a color resource on the chip's drawable replaces the layout's background
            // with R.color.chip_transparent.
            cd.setChipBackgroundColorResource(R.color.chip_transparent)
            myHolder.chipGroup.addView(chip)
            // Each chip gets its own one-element list captured by its listener, so a tap sends a
            // SearchData whose dutyList holds only that chip's option.
            val dutyList = ArrayList<BaseOptionType>()
            dutyList.add(0, baseOptionType[i])
            chip.setOnClickListener {
                val data = SearchData()
                data.dutyList = dutyList
                callback.ChipCallback(data)
            }
        }

        // The listener captures the position given at bind time and passes that index to
        // ResultCallback.
        myHolder.gotoReport.setOnClickListener {
            callback.ResultCallback(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater!!.inflate(R.layout.star_result_item, parent, false)
        return MyViewHolder(view)
    }

    private inner class MyViewHolder (itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.result_title)
        val date: TextView = itemView.findViewById(R.id.test_date)
        val result: TextView = itemView.findViewById(R.id.result_text)
        val chipGroup: ChipGroup = itemView.findViewById(R.id.chip_group)
        val gotoReport: RelativeLayout = itemView.findViewById(R.id.look_report_layout)
        val imageView: ImageView = itemView.findViewById(R.id.image_view)
    }
}
