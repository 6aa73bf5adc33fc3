package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.os.Build
import android.view.View
import androidx.annotation.StringRes
import com.android.designsystem.extension.getDP
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantViewMasaLogEvent
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.AIAssistantLogHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.SearchResultListHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.Search.SearchAdapter.SearchResultAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import kotlin.sequences.joinToString
import kotlin.sequences.asSequence

class JobSearchResultFragment : SearchBaseFragment(), OnJobListHandle {

    /**
     * 查詢紀錄
     */
    @Suppress("DEPRECATION")
    private val searchRecordKey: PreferenceHelper.SearchRecordType? by lazy {
        // Returns null when there are no arguments or the stored value is not a SearchRecordType.
        // API 33+ uses the typed getParcelable and older versions use the deprecated untyped one
        // with a safe cast.
        arguments?.let {
            if (Build.VERSION.SDK_INT >= 33) {
                it.getParcelable("SEARCH_RECORD_KEY", PreferenceHelper.SearchRecordType::class.java)
            } else {
                it.getParcelable("SEARCH_RECORD_KEY") as? PreferenceHelper.SearchRecordType
            }
        }
    }

    private val searchWorkTreatmentHelper by lazy { SearchWorkTreatmentHelper() }

    private var itemTypeFlag = 0

    private var adapter: SearchResultAdapter? = null

    private var itemJobList: ArrayList<JobData> = arrayListOf()

    internal var searchJobData : SearchData? = null

    private var mLastPosition =0
    private var mLastOffset =0
    private val layoutManagerKey = "RecycleViewScrollKey"

    /**
     * Only 1 and 10 have their own flag. Any other mFragmentInt value falls back to WORK_SEARCH.
     */
    private fun searchFlagType() : SearchResultListHelper.SearchFlagType {
        return when(mFragmentInt) {
            1 -> SearchResultListHelper.SearchFlagType.JOB_SEARCH
            10 -> SearchResultListHelper.SearchFlagType.FAST_ON_JOB_SEARCH
            else -> SearchResultListHelper.SearchFlagType.WORK_SEARCH
        }
    }

    /**
     * Writes the chosen salary into the current search and saves it as a Work search record before
     * searching again. This does nothing to searchJobData while it or its advancedData is null.
     */
    private fun selectTreatment(salaryRangeStart: String, salaryRangeEnd: String, salaryTypeData: BaseMenuType) {
        searchJobData?.advancedData?.salaryRangeStart = salaryRangeStart
        searchJobData?.advancedData?.salaryRangeEnd = salaryRangeEnd
        searchJobData?.advancedData?.salaryData = salaryTypeData
        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, searchJobData)
        // When the salary type's no is 0, only its description is logged. Otherwise the range is
        // appended, e.g. des "X", start "30000", end "50000" gives "X30000 ~ 50000".
        if (searchJobData?.advancedData?.salaryData?.no == 0) {
            FirebaseAnalyticsManager.sendEvent(
                String.format(
                    getString(R.string.event_job_search_change_salary),
                    searchJobData?.advancedData?.salaryData?.des
                ),
                CatchLogEvent.CLICK
            )
        } else {
            val advancedData = searchJobData?.advancedData
            // Salary label followed by the chosen range
            FirebaseAnalyticsManager.sendEvent(
                String.format(
                    getString(R.string.event_job_search_change_salary),
                    "${advancedData?.salaryData?.des}${advancedData?.salaryRangeStart} ~ ${advancedData?.salaryRangeEnd}"
                ),
                CatchLogEvent.CLICK
            )
        }
        // Runs after the record is saved, so the new search and the stored record carry the same
        // salary values.
        resetSearchCallApi()
    }

    /**
     * Logs only while the active-delivery process has reached step A.
     */
    private fun sendAIAssistantResumePairEvent(totalCount: Int) {
        if (AIAssistantLogHelper.getINSTANCE()
                .isContainsStep(
                    AIAssistantLogHelper.Event.ProcessActiveDelivery,
                    AIAssistantLogHelper.Event.ActiveDeliveryStep.A
                )
        ) {
            val jsonObject = searchJobData.toJSONObject()
            // Flattens the search into comma-joined key=value pairs, e.g. {a:1, b:2} becomes
            // "a=1,b=2".
            val allContent = jsonObject.keys().asSequence().joinToString(",") { key ->
                "$key=${jsonObject[key]}"
            }
            I18nApiLogHelper.getINSTANCE().callApiCatchLog(
                baseActivity,
                CatchLogName.APP_JOB,
                CatchLogEvent.CLICK,
                CatchLogGroup.AI_SECRETARY,
                getString(R.string.event_ai_assistant_resume_pair_count,totalCount),
                allContent
            ) {
                // Step B is recorded only inside the log call's callback, so it follows the log
                // request.
                AIAssistantLogHelper.getINSTANCE().recordStep(AIAssistantLogHelper.Event.ProcessActiveDelivery, AIAssistantLogHelper.Event.ActiveDeliveryStep.B)
            }
        }
    }

    private fun sendFirebaseEvent(isClick: Boolean) {
        // Values 1 and 4 send the same search-result events. Any value other than 1, 4 or 6 sends
        // nothing.
        when(mFragmentInt) {
            1 -> if (isClick) FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_job_search_result_preview),
                CatchLogEvent.CLICK
            )else FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_job_search_result),
                CatchLogEvent.CLICK
            )
            4 -> if (isClick) FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_job_search_result_preview),
                CatchLogEvent.CLICK
            )else FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_job_search_result),
                CatchLogEvent.CLICK
            )
            6 -> if (isClick) FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_voice_search_job_detail_preview),
                CatchLogEvent.CLICK
            ) else FirebaseAnalyticsManager.sendEvent(
                baseActivity.getString(R.string.event_voice_search_list),
                CatchLogEvent.CLICK
            )
        }
    }

    /**
     * Returns null and configures nothing when the binding is absent.
     */
    private fun setAIAssistantView(): AIAssistantAndMessageView? = binding?.aiAssistantView?.apply {
        updateAIAssistantName(getTranslatedText(core_lib.R.string.search_aiAssistant))
        // The margins are given in dp and converted to pixels for the current screen.
        setAIAssistantMargin(getDP(20f),getDP(170f))
        setAIAssistantClickListener {
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_ai_assistant_search_result_enter),
                CatchLogEvent.CLICK
            )
            gotoNextPage(AIAssistantChatFragment.newInstance())
        }

        setAIAssistantViewMasaLogEvent(object : AIAssistantViewMasaLogEvent {
            override fun onAIAssistantClickEvent(
                event: CatchLogEvent,
                @StringRes
                itemName: Int
            ) {
                callApiCatchLog(event,itemName)
            }

        })
    }

    /**
     * A new adapter is built on every call. The current list, sort flag and item type are then
     * given to it again.
     */
    private fun setAdapterItemType(itemType: Int) {
        itemTypeFlag = itemType
        adapter = SearchResultAdapter(
            this,
            searchDataUpdateListener(),
            jobSearchListButtonListener(),
            { holder, data, v ->
                if (Utils.canClickAgain().not()) return@SearchResultAdapter
                // The application box needs a logged-in user, so guests are sent to the login page
                // instead.
                if (isLogin().not()) {
                    //未登入 進登入頁
                    gotoNextPage(
                        LoginFragment()
                    )
                    return@SearchResultAdapter
                }
                // The animation gets the inverse of the current box state. The state change itself
                // is requested in the callback.
                animateSnapshot(data.isDeliverFolder.not(),v){
                    ApplicationBoxDataHolder.getINSTANCE().changApplicationBoxState(
                        baseActivity,
                        data.positionID.toInt(),
                        isSelect = data.isDeliverFolder,
                        onDeleteSuccess = { isSuccess, message ->
                            if (isSuccess) {
                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                data.isDeliverFolder = true
                                // Refreshes only the tapped row. The badge is then recounted from
                                // the holder.
                                adapter?.notifyItemChanged(holder)
                                setApplicationBoxCount()
                            } else {
                                showBaseSnackBar(message, SnackBarType.ERROR)
                            }
                        },
                        onInsertSuccess = { isSuccess, message ->
                            if (isSuccess) {
                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                data.isDeliverFolder = false
                                adapter?.notifyItemChanged(holder)
                                setApplicationBoxCount()
                            } else {
                                showBaseSnackBar(message, SnackBarType.ERROR)
                            }
                        },
                        isCanDelete = true
                    )
                }
            },
            isVoiceSearch = mFragmentInt == 10
        )

        // The list is submitted before the scroll restore, so the saved position refers to rows
        // that are already present.
        adapter?.submitList(itemJobList)
        adapter?.setSortGroupFlag {
            getDataHelper().convertFieldSortType(this.searchJobData?.fieldSort ?: 0)
        }
        adapter?.setItemChangeType { itemType }

        // Restores the position and offset saved earlier, so rebuilding the adapter keeps the
        // user's place.
        getCustomStickyRecyclerView()?.scrollToPosition(
            mLastPosition,
            mLastOffset
        )
        getCustomStickyRecyclerView()?.setStickyViewDiffAdapter(adapter)
    }

    private fun setApplicationBoxCount(){
        val applicationBoxCount = ApplicationBoxDataHolder.getINSTANCE().applicationBoxCount
        // A zero count hides the badge rather than showing "0".
        if (applicationBoxCount == 0){
            binding?.applicationBoxCount?.visibility = View.GONE
        }else{
            binding?.applicationBoxCount?.visibility = View.VISIBLE
            binding?.applicationBoxCount?.text = applicationBoxCount.toString()
        }
    }

}
