/*
 * Shows search-history records as rows, each with its keyword, an optional timestamp and a delete
 * button. The adapter keeps its own list of records. Tapping a row hands that record to the
 * callback. Delete first reports the record to the callback, then removes it from the local list
 * and notifies the RecyclerView so the rows after it move up.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.MapKeywordItemData

import dorvovia.app1111.InterViewCallback.RecordCallBack
import dorvovia.app1111.R

import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.Locale

class RecordAdapter(context: Context, private val mCallBack: RecordCallBack, arrayList: ArrayList<MapKeywordItemData>?)
    : RecyclerView.Adapter<RecordAdapter.ViewHolder>() {
    private val lastPos = -1
    private var starY = 0f
    private var endY = 0f
    private val dataList =ArrayList<MapKeywordItemData>()
    private val inflater: LayoutInflater
    private val arrayViewHolder: ArrayList<ViewHolder> =ArrayList()
    init {
        // The given list must be non-null. Its items are copied into dataList, so deletions here
        // change only the adapter's own list.
        dataList.addAll(arrayList!!)
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }
    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(viewHolder: ViewHolder, i: Int) {
        val data = dataList[i]
        viewHolder.title.text = data.keyword
        arrayViewHolder.add(viewHolder)
        if (data.time != 0L) {
            val d = Date(data.time)
            // The pattern gives year, month and day followed by an AM/PM marker and a 1–12 hour,
            // formatted with the Taiwan locale.
            viewHolder.time.text = SimpleDateFormat("yyyy年MM月dd日 ah:mm:ss", Locale.TAIWAN).format(d)
        }
        // Visibility is set on every bind because holders are recycled. A row with time 0 must
        // hide a timestamp left over from an earlier record.
        viewHolder.time.visibility = if (data.time != 0L) View.VISIBLE else View.GONE

        // The listener captures the record bound at this moment, so a row must be rebound after a
        // shift to report the right record.
        viewHolder.mainLayout.setOnClickListener { mCallBack.SearchRecordCallback(data) }

        viewHolder.delete.setOnClickListener {
            val pos = viewHolder.adapterPosition
            // NO_POSITION comes back while the holder is being removed, for example on a second
            // tap during the removal animation.
            if (pos == RecyclerView.NO_POSITION) return@setOnClickListener
            mCallBack.SearchRecordDeleteCallback(dataList[pos])
            // Removes by the holder's current adapter position; the range refresh below rebinds the
            // following rows.
            dataList.removeAt(pos)
            notifyItemRemoved(pos)
            // With five rows and row 1 deleted, the size becomes 4 and rows 1 to 3 are rebound,
            // which refreshes the records their click listeners capture.
            notifyItemRangeChanged(pos, dataList.size - pos)
        }
    }
    override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): ViewHolder {
        val view = inflater.inflate(R.layout.keyword_record_item, viewGroup, false)
        return ViewHolder(view)
    }
    override fun getItemCount(): Int {
        return dataList.size
    }
    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var mainLayout: RelativeLayout
        var delete: ImageView
        var title: TextView
        var time: TextView
        init {
            mainLayout = itemView.findViewById<RelativeLayout>(R.id.mainlayout)!!
            delete = itemView.findViewById<ImageView>(R.id.delete_button)!!
            title = itemView.findViewById<TextView>(R.id.item_title)!!
            time = itemView.findViewById<TextView>(R.id.time_title)!!
        }
    }
}
