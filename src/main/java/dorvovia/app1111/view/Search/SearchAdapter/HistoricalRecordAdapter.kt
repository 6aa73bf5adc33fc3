/*
 * Shows saved search keywords in a list, each row pairing a keyword with its timestamp reformatted
 * to a 12-hour clock. dataList sets the row count, and timeList is read at the same index. Tapping
 * a row reports its current adapter position to SearchRecordCallback. The delete button removes
 * the keyword from dataList in place, reports the index, then notifies RecyclerView.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.InterViewCallback.SearchRecordCallback
import dorvovia.app1111.databinding.KeywordRecordItemBinding
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class HistoricalRecordAdapter(
    val dataList: ArrayList<String>,
    val timeList: ArrayList<String>?,
    var searchRecordCallback: SearchRecordCallback,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private inner class ViewHolder(val binding: KeywordRecordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val title: TextView
            get() = binding.itemTitle
        private val time: TextView
            get() = binding.timeTitle

        /**
         * Parses the stored 24-hour time and formats it again with the TAIWAN locale's AM/PM
         * marker and a 12-hour hour, so 14:30:00 becomes the afternoon marker followed by
         * 02:30:00. A null timeList or unparseable text gives an empty string.
         */
        private fun getTimeDate(position: Int): String {
            val locale = Locale.TAIWAN
            val originalFormat: DateFormat = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", locale)
            val targetFormat = SimpleDateFormat("yyyy/MM/dd aahh:mm:ss", locale)
            try {
                val date: Date = originalFormat.parse(timeList?.get(position) ?: "") ?: return ""
                return targetFormat.format(date) ?: ""
            } catch (e: ParseException) {
                e.printStackTrace()
            }
            return ""
        }

        fun bind(position: Int) {
            title.text = dataList[position]
            time.text = getTimeDate(position)
            binding.reportLayout.setOnClickListener {
                // -1 is RecyclerView.NO_POSITION, which a row reports while it is being removed or
                // before layout, so such clicks are ignored.
                if (bindingAdapterPosition == -1) return@setOnClickListener
                searchRecordCallback.SearchRecordCallback(bindingAdapterPosition)
            }
            binding.deleteButton.setOnClickListener {
                // This is the position captured when the row was last bound, which is why the
                // range notification below rebinds the later rows.
                val deletePosition = position
                if (deletePosition in 0 until dataList.size) {
                    dataList.removeAt(deletePosition)
                    searchRecordCallback.SearchRecordDeleteCallback(deletePosition)
                    notifyItemRemoved(deletePosition)
                    // Rows after the removed one are rebound so their captured positions shift
                    // down: removing index 2 from five items leaves four and rebinds indexes 2 and
                    // 3.
                    notifyItemRangeChanged(deletePosition, dataList.size - deletePosition)
                }
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ViewHolder -> holder.bind(position)
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): RecyclerView.ViewHolder {
        return ViewHolder(
            KeywordRecordItemBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun getItemCount(): Int = dataList.size
}
