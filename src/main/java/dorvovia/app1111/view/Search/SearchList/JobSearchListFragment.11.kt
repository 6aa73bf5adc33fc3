package dorvovia.app1111.view.Search.SearchList

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Match.MatchCategoryData
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener,
        SearchCallback, JobSearchListButtonCallback, OnJobListHandle {


    private var searchParam: SearchParam? = null
    override lateinit var allSearchConditionTypeData: AllSearchConditionTypeData
    private var tvDuty: TextView? = null
    private var ivDuty: ImageView? = null

    /**
     * Acts only when type is 1 and searchData is set. Any other type value, or a null searchData,
     * leaves the filter, the duty label and the page untouched.
     */
    override fun searchPosition(type: Int, arrayList: ArrayList<BaseOptionType>) {
        searchData?.apply {
            if (type == 1) {
                dutyList = arrayList
                searchParam?.apply {
                    // jobCategory is copied only from a non-empty duty code string. An empty one
                    // leaves the previous jobCategory in searchParam, so clearing every duty does
                    // not reset it here.
                    searchData?.dutyCodeListString?.apply {
                        if (isNotEmpty()) {
                            jobCategory = searchData?.dutyCodeListString
                        }
                    }
                }
                showProgressView()
                if (arrayList.isNotEmpty()) {
                    // The label shows the selected count from searchData.dutyList, which was just
                    // set to arrayList. With three duties picked it reads as the company_duty
                    // string followed by "(3)".
                    tvDuty!!.text =
                        "${baseActivity.getString(R.string.company_duty)}(${searchData!!.dutyList.size})"
                    tvDuty!!.setTextColor(
                        ContextCompat.getColor(
                            baseActivity,
                            R.color.button_color
                        )
                    )
                    ivDuty!!.setColorFilter(
                        ContextCompat.getColor(
                            baseActivity,
                            R.color.button_color
                        )
                    )

                } else {
                    tvDuty!!.text = baseActivity.getString(R.string.company_duty)
                    tvDuty!!.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                    ivDuty!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
                }
                // One analytics click event is sent per selected duty, so picking five duties
                // sends five events.
                for (i: Int in searchData!!.dutyList.indices) {
                    val event: String = String.format(
                        getString(R.string.event_job_search_change_work_position),
                        searchData!!.dutyList.get(i).name
                    )
                    FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                }
                // The selection is saved before refreshPage, so the reloaded list uses the new
                // filter.
                saveSearchData()
                refreshPage()
            }

        }
    }

    companion object {
        /**
         * These live in the companion object, so they are shared by every instance of this
         * fragment and keep their values after it is recreated.
         */
        private var searchData: SearchData? = null
        private var mMatchData: MatchCategoryData? = null
        private var isCate = false


        /**
         * Resets the match category and the isCate flag together.
         */
        private fun clearCate() {
            mMatchData = null
            isCate = false
        }

    }
}
