package dorvovia.app1111.view.Search.SearchList

import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.data.JobData.AllSearchConditionTypeData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.FilterSearchListener
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.KeyWordListener
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.JobDetail.DetailAdapter.DetailContentAdapterK
import dorvovia.app1111.view.Search.SearchAdapter.JobSearchListRecycleAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener

class JobSearchListFragment : SearchBaseFragment(), DataPageListener, FilterSearchListener, MenuBottomSheetIDListener, KeyWordListener, SearchCallback, JobSearchListButtonCallback, OnJobListHandle {

    private var tvType: TextView? = null
    private var ivType: ImageView? = null
    private var adapter: JobSearchListRecycleAdapter? = null
    private var bottomSheetDialog: CustomBottomSheet? = null
    private var categoryCount = 0
    private var mSearchCount = 0
    private var mJobList: ArrayList<JobData>? = null

    private lateinit var allSearchConditionTypeData: AllSearchConditionTypeData

    private fun setNews() {
        // Sorting by field 3 is applied only when not in category mode, while the filter count of
        // 3 is always set and stored.
        if (!isCate) {
            searchData?.setFieldSort(3)
        }
        categoryCount = 3
        refreshPage()
        // The filter value is stored after refreshPage() has been started. Any code that reads
        // JOB_LIST_FILTER during that refresh may therefore still see the old value.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, categoryCount)

    }

    private fun setPageTitle() {
        // The title is the formatted result count, then a space, then the vacancy label.
        setTitle(toCountDisplayText(mSearchCount) + " " + getString(R.string.job_vacancies))
    }

    private fun setReadList() {
        val set = HashSet<String>()
        val readList = localSQLiteManager?.loadReadData("DBJob")

        // If no read store is available, this throws. Ids that are null or empty are skipped, so
        // they never mark a job as read.
        for (aRead in readList!!) {
            val data = aRead
            if (!TextUtils.isEmpty(data.readId)) {
                set.add(data.readId)
            }
        }

        try {
            if (mJobList != null) {
                for (i in mJobList!!.indices) {
                    // The read flag is rebuilt in full each time, so jobs that drop out of the
                    // read store become unread again.
                    mJobList!![i].isRead = set.contains(mJobList!![i].positionID)
                }
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    private fun setWorkTime() {
        val allMenuType = ArrayList<BaseMenuType>()
        val inUseMenuType = ArrayList<BaseMenuType>()

        if (getAllSearchConditionTypeData() == null || getAllSearchConditionTypeData()!!.arrWorktime == null) {
            return
        }
        inUseMenuType.clear()
        if (searchData!!.advancedData.workTimeTypeList != null) {
            inUseMenuType.addAll(searchData!!.advancedData.workTimeTypeList ?: ArrayList())
        }
        // The option list is rebuilt from the "FIND_WK" lookup each time the sheet opens. If the
        // context is gone it becomes null, and the addAll call that follows would then throw.
        getAllSearchConditionTypeData().arrWorktime = context?.let { ConvertUtils.INSTANCE.getSearchJobEmpInfo(it, "FIND_WK") }
        allMenuType.clear()
        allMenuType.addAll(getAllSearchConditionTypeData()!!.arrWorktime)

        //設定無限制
        allMenuType.add(0, BaseMenuType( 0 , getString(R.string.job_no_matter)))

        customBottomSheet = CustomBottomSheet(baseActivity, 1)
        val bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(baseActivity, allMenuType, inUseMenuType, false) { isSingle: Boolean, isCheckCount: Int, moreCount: Int ->
            BottomSheetCountListener(
                isSingle,
                isCheckCount,
                moreCount
            )
        }
        customBottomSheet!!.recyclerView!!.adapter = bottomSheetCheckBoxAdapter
        customBottomSheet!!.setBottomSheetTitle(getString(R.string.work_time))
        customBottomSheet!!.rightTextView!!.visibility = View.INVISIBLE

        // Whichever way the sheet closes, by cancel or by the close button, the arrow goes back to
        // pointing up. It only points down while the sheet is open.
        customBottomSheet!!.setOnCancelListener {
            ivType!!.setImageDrawable(
                ContextCompat.getDrawable(
                    baseActivity, R.drawable.icon_16_arrow_gray_up
                )
            )
        }

        customBottomSheet!!.closeButton!!.setOnClickListener {
            ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
            customBottomSheet!!.dismiss()
        }

        ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_down))

        customBottomSheet!!.checkButton!!.setOnClickListener {
            showProgressView()

            var advancedData = searchData!!.advancedData
            advancedData.workTimeTypeList = bottomSheetCheckBoxAdapter.getDes()
            searchData!!.advancedData = advancedData

            // The search data is stored under SEARCH_DATA_WORK and saved before refreshPage(). The
            // reload then runs with the new work-time list.
            DataManager.getInstance(baseActivity).setData(DataManagerKey.SEARCH_DATA_WORK, searchData)
            saveSearchData()

            refreshPage()

            // The no-limit entry has number 0 and is put at index 0. A first checked number of 0
            // therefore means no filter, and the title carries no count. This indexing assumes
            // getDes() is never empty here.
            if (bottomSheetCheckBoxAdapter.getDes()[0].no==0) {
                tvType!!.text = baseActivity.getString(R.string.work_time)
                tvType!!.setTextColor(ContextCompat.getColor(baseActivity,R.color.black))
                ivType!!.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
            } else {
                // The count in brackets is the number of checked entries, for example two picks
                // give a title of the work time label followed by "(2)".
                tvType!!.text = baseActivity.getString(R.string.work_time) + "(" + bottomSheetCheckBoxAdapter.getDes()
                        .size + ")"
                tvType!!.setTextColor(ContextCompat.getColor(baseActivity,R.color.button_color))
                ivType!!.setColorFilter(ContextCompat.getColor(baseActivity,R.color.button_color))
            }

            ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))

            // One analytics event is sent for each checked entry, so three picks send three
            // events.
            for (i in bottomSheetCheckBoxAdapter.getDes().indices) {
                val eventTitle = String.format(
                    getString(R.string.event_job_search_change_time),
                    bottomSheetCheckBoxAdapter.getDes()[i].des
                )
                FirebaseAnalyticsManager.sendEvent(eventTitle, CatchLogEvent.CLICK)
            }
            customBottomSheet!!.dismiss()
        }

        customBottomSheet!!.show()
    }

    private fun setWorkType() {
        if (getAllSearchConditionTypeData() == null || getAllSearchConditionTypeData()!!.arrRole == null) {
            return
        }

        val allArrRole = ArrayList<BaseMenuType>()
        val inUseMenuType = ArrayList<BaseMenuType>()
        try {
            for (baseMenuType in getAllSearchConditionTypeData()!!.arrRole) {
                if (baseMenuType.no != 4) {
                    allArrRole.add(baseMenuType)
                }

                // Entries numbered 4 are never offered as choices. A role counts as already
                // selected when its number shares a bit with searchData.type, for example no = 2
                // and type = 6 gives 2 and 6 = 2, which is above zero. A type of 23 stands for no
                // limit, so no single role is preselected in that case.
                if ((searchData!!.type != 23) && baseMenuType.no and searchData!!.type > 0) {
                    inUseMenuType.add(baseMenuType)
                }
            }

            val des = baseActivity.getString(R.string.all)

            // When the saved type is 23, the added "all" entry with number 23 is preselected to
            // match that value.
            if (searchData!!.type == 23) {
                inUseMenuType.add(BaseMenuType(23, des))
            }

            //設定無限制
            allArrRole.add(0, BaseMenuType(23, des))
            setCustomBottomViewSheet(baseActivity.getString(R.string.work_type), {
                try {
                    val baseMenuType = bottomSheetCheckBoxAdapter.des[0] as BaseMenuType
                    // The confirm action reads only the first checked entry. A number of 6 opens a
                    // second list built from arrXJT, and any other choice resets xjt to "-1".
                    if (baseMenuType.no == 6) {
                        val allMenuType = java.util.ArrayList<BaseMenuType>()
                        allMenuType.clear()
                        // Number 0 at index 0 stands for every category. It sits first so that it
                        // heads the list even when arrXJT is null or empty.
                        allMenuType.add(0, BaseMenuType(0, getString(com.lorderel.R.string.jobcategory_all)))

                        if (getAllSearchConditionTypeData().arrXJT != null && getAllSearchConditionTypeData().arrXJT.size > 0) {
                            allMenuType.addAll(getAllSearchConditionTypeData()!!.arrXJT)
                        }

                        val menuTypes = getJobtypeDeslist(allMenuType)
                        val recyclerView = RecyclerView(baseActivity)
                        recyclerView.layoutManager = LinearLayoutManager(baseActivity)
                        val bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(
                            baseActivity,
                            allMenuType,
                            menuTypes,
                            false
                        ) { isSingle, isCheckCount, moreCount ->
                            BottomSheetCountListener(
                                isSingle,
                                isCheckCount,
                                moreCount
                            )
                        }
                        recyclerView.adapter = bottomSheetCheckBoxAdapter

                        val title = baseMenuType.des

                        customBottomSheet!!.addView(title + getString(R.string.nature_1), {

                            // An empty selection is stored as "0". Otherwise the numbers are
                            // joined with commas after duplicates are dropped, so picks of 3, 5
                            // and 3 give "3,5".
                            val workType = if (bottomSheetCheckBoxAdapter.getDes().isEmpty()) {
                                "0"
                            } else {
                                // one entry per category number
                                val type_xjt = bottomSheetCheckBoxAdapter.getDes().distinctBy { it.no }.joinToString(separator = ",") { menuType ->
                                        menuType.no.toString() }
                                type_xjt
                            }
                            searchData?.xjt = workType
                            saveToSearch()
                            customBottomSheet!!.dismiss()
                        }, title, recyclerView, true)
                        // The confirm button is marked selected right after the nature view is
                        // added, so that it shows as active for the new page.
                        customBottomSheet!!.checkButton!!.isSelected = true
                    } else {
                        searchData?.xjt = "-1"
                        saveToSearch()
                        customBottomSheet!!.dismiss()
                    }
                } catch (e: Exception) {
                    e.stackTrace
                }
            }, allArrRole, inUseMenuType, true)

            customBottomSheet!!.setOnCancelListener {
                ivType!!.setImageDrawable(
                    ContextCompat.getDrawable(
                        baseActivity, R.drawable.icon_16_arrow_gray_up
                    )
                )
            }

            customBottomSheet!!.closeButton!!.setOnClickListener {
                ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
                customBottomSheet!!.dismiss()
            }

            ivType!!.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_down))

            customBottomSheet!!.show()
            // This fires only on the sheet's first showing, with a preselection and a saved type
            // of 6. It presses confirm by code so that the follow-up nature list for that role
            // opens at once, without a second tap.
            if (!inUseMenuType.isEmpty() && customBottomSheet!!.isFirst && searchData!!.type == 6) {
                customBottomSheet!!.checkButton!!.callOnClick()
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    private fun showBottomSheetDialog(adapter: DetailContentAdapterK?) {
        // A new sheet is built on every call and replaces the earlier reference. The
        // recruit-information header is added above the shared list, and both the confirm button
        // and the right-hand text are hidden, because the sheet is only for reading.
        bottomSheetDialog = CustomBottomSheet(baseActivity, 1)
        bottomSheetDialog!!.setBottomSheetTitle(getString(R.string.title_deliver))
        bottomSheetDialog!!.checkButton!!.visibility = View.GONE
        bottomSheetDialog!!.rightTextView!!.visibility = View.INVISIBLE

        val vi = layoutInflater.inflate(R.layout.recruit_information, null)
        bottomSheetDialog!!.addCustomViewLayout.addView(vi)
        val recyclerView = bottomSheetDialog!!.recyclerView
        recyclerView!!.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView.itemAnimator = DefaultItemAnimator()
        recyclerView.adapter = adapter
        bottomSheetDialog!!.show()
    }

    /**
     * isCate and searchData live in the companion object. They are therefore shared by every
     * instance of this fragment and outlast any single one.
     */
    companion object {
        private var isCate = false
        private var searchData: SearchData? = null
        /**
         * Leaving category mode also clears mMatchData, so both values are reset together.
         */
        private fun clearCate() {
            mMatchData = null
            isCate = false
        }
    }

}
