/*
 * Serves as a base adapter for job lists with ViewBinding rows, giving subclasses header hooks,
 * shared row helpers, a DiffUtil callback for JobData and date helpers. Each DiffViewHolder looks
 * up the shared CropAndJobStatusData once when created and uses it to tell whether a job was
 * applied to. Apart from changeCollectButtonView, the helpers hand results back through callbacks
 * or an ItemData value instead of touching views.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.content.Context
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.JobData
import dorvovia.app1111.Data.SearchResultViewData
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetListener
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

abstract class StickyViewDiffAdapter : RecyclerView.Adapter<StickyViewDiffAdapter.DiffViewHolder>() {
    /**
     * Returns false for every position by default; subclasses override it, and getGroupName, to
     * mark header rows.
     */
    open fun isItemHeader(context: Context, position: Int) : Boolean{
        return false
    }

    open fun getGroupName(context: Context, position:Int) : String{
        return ""
    }

    open class DiffViewHolder(open val view: ViewBinding): RecyclerView.ViewHolder(view.root) {

        /**
         * Read once per holder from DataManager; the safe cast leaves it null when nothing is
         * stored or the value has another type, which sends getJobDeliverState to its fallback.
         */
        val cropAndJobStatusData: CropAndJobStatusData? = DataManager.getInstance(itemView.context).getData(DataManagerKey.CORP_AND_JOB) as? CropAndJobStatusData

        open fun changeCollectButtonView(context: Context, isCollect: Boolean, imageView: ImageView) {
            if (isCollect) {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.list_heart_selected))
            } else {
                imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.list_heart))
            }
        }

        open fun getJobDeliverState(
                jobData: JobData,
                callback: (isApply: Boolean, color: Int) -> Unit
        ) {
            cropAndJobStatusData?.apply {
                setup()
                // setup runs before every check, and a job counts as applied when its positionID
                // is in jobDeliverHashSet.
                val isApply = jobDeliverHashSet.contains(jobData.positionID)
                // The colour depends only on jobData.isRead, and the callback gets a resource ID,
                // not a resolved colour.
                val colorID = if (isApply) {
                    if(jobData.isRead)
                        R.color.list_read_background
                    else
                        R.color.list_background
                } else {
                    if(jobData.isRead)
                        R.color.list_read_background
                    else
                        R.color.list_background
                }
                callback.invoke(isApply, colorID)
            }?: kotlin.run {
                val colorID = if(jobData.isRead)
                    R.color.list_read_background
                else
                    R.color.list_background
                callback.invoke(false, colorID)
            }

        }

        /**
         * Forwards the bottom sheet's menu actions with the bound job's IDs: its company trade ID
         * to exclude an industry, or its company ID and name to hide a company.
         */
        open fun onMenuBottomSheetListener(addMenuBottomSheetIDListener : MenuBottomSheetIDListener, data: JobData): MenuBottomSheetListener{
            return object :
                    MenuBottomSheetListener {
                override fun onExcludeIndustry() {
                    addMenuBottomSheetIDListener.onExcludeIndustry(
                            data.getCompanyTradeID()
                    )

                }

                override fun onHideCompany() {
                    addMenuBottomSheetIDListener.onHideCompany(
                            data.companyID,
                            data.getCompanyName()
                    )

                }
            }
        }

        /**
         * ItemData takes its values by position, so data.matter fills the slot after companyName
         * and data.experience the one after salary.
         */
        open fun setupItemCompanyInfo(data: JobData): SearchResultViewData.ItemData {

            val positionName = data.position

            val companyName = data.companyName

            var experience = data.matter

            val salary = data.salary

            val exp = data.experience

            val district = data.district

            val timing = Utils.getUtils(itemView.context).getToday(data.postTime, itemView.context)

            return SearchResultViewData.ItemData(
                    positionName,companyName,experience,salary,exp,district,timing
            )
        }

        /**
         * Does nothing for an empty positionID. Otherwise it reports an elevation of 3, then calls
         * layoutParams twice: first with 2-pixel margins, then with 15 dp left and right and 6 dp
         * top and bottom, converted by Utils.getdp.
         */
        open fun setupItemMargin(
                positionID: String,
                elevation: ((elevation: Float) -> Unit),
                layoutParams: ((layoutParams: LinearLayout.LayoutParams) -> Unit),
        ){
            if(positionID.isNotEmpty()){
                elevation.invoke(3f)
                layoutParams.invoke(
                        LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(2,2,2,2)
                        }
                )
                layoutParams.invoke(
                        LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(
                                    Utils.getdp(itemView.context , 15f),
                                    Utils.getdp(itemView.context , 6f),
                                    Utils.getdp(itemView.context , 15f),
                                    Utils.getdp(itemView.context , 6f)
                            )
                        }
                )
            }
        }
    }

    /**
     * Both checks use JobData equality, so any difference equals detects makes DiffUtil treat the
     * rows as different items rather than updating one in place.
     */
    inner class DiffItemCallback : DiffUtil.ItemCallback<JobData>() {
        override fun areItemsTheSame(oldItem: JobData, newItem: JobData): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: JobData, newItem: JobData): Boolean {
            if(oldItem != newItem)
                return false
            return true
        }
    }

    companion object {

        /**
         * Only strings containing '/' or '-' are parsed, and all other strings give null. A string
         * with '-' is read as if each '-' were '/', then has to match yyyy/MM/dd, or parse throws ParseException.
         */
        fun getDateFormat(postTime: String): Date? {
            return if(postTime.contains("/") || postTime.contains("-"))
                SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN).parse(postTime.replace("-", "/"))
            else
                null
        }

        /**
         * Counts days the same way as StickyViewAdapter.getGapCount: both dates go to local
         * midnight, null means now, and the millisecond gap is divided by 86,400,000, truncating
         * toward zero.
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
