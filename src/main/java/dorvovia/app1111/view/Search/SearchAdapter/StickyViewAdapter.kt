/*
 * Provides a RecyclerView adapter base with no rows, whose defaults say no position is a header
 * and every group name is empty, for subclasses to override, plus a helper counting whole calendar
 * days between two dates.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import java.util.Calendar
import java.util.Date

open class StickyViewAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return null!!
    }

    override fun getItemCount(): Int {
        return 0
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
    }

    open fun isItemHeader(position: Int) : Boolean{
        return false
    }

    open fun getGroupName(position: Int) : String{
        return ""
    }

    companion object {
        /**
         * Both dates move to local midnight before subtracting, so 23:00 on one day to 01:00 two
         * days later gives 2; a null date means now, and an end before the start gives a negative
         * count.
         */
        @JvmStatic
        fun getGapCount(startDate: Date?, endDate: Date?): Int {


            val date1 = Calendar.getInstance()
            if (startDate != null) {
                date1.time = startDate
            }

            date1[Calendar.HOUR_OF_DAY] = 0
            date1[Calendar.MINUTE] = 0
            date1[Calendar.SECOND] = 0
            date1[Calendar.MILLISECOND] = 0


            val date2 = Calendar.getInstance()
            if (endDate != null) {
                date2.time = endDate
            }
            date2[Calendar.HOUR_OF_DAY] = 0
            date2[Calendar.MINUTE] = 0
            date2[Calendar.SECOND] = 0
            date2[Calendar.MILLISECOND] = 0



            val gap = (date2.time.time - date1.time.time) / (24 * 60 * 60 * 1000)
            return gap.toInt()
        }

    }
}
