/*
 * Shows job details as a horizontally swiped pager and runs the actions offered on each page.
 * Callers hand over a list of JobData and a start position through setData, setJobData or setId.
 * onCreateView then requests the start entry's detail. Each detail result in onResult is inserted
 * into jobDetailDataArrayList at arrayPos, and setupNearbyPage chains one preload to the right and
 * one to the left. After that, getShowPos fetches further neighbours as the user swipes to either
 * end. The adapter is JobDetailAdapterK in full-time, fast-on-job and none modes, and
 * PartTimeJobDetailAdapter in part-time mode; both share the fragment's lists and its callbacks.
 * Actions that need an account stash their context in DataManager under DataManagerKey entries and
 * open LoginFragment, and onResume reads some of those keys back. Similar-job lists are cached per
 * position ID and fetched only while the nesting depth from newInstance stays below
 * SIMILAR_JOB_MAX_VISIBLE_DEPTH.
 */
package dorvovia.app1111.view.JobDetail

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.DisplayMetrics
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SimilarJobData
import com.lorderel.api.data.JobData.SimilarJobListData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.OthersApiRepository
import com.lorderel.newapi.core.OthersRetrofitApiManager
import com.lorderel.newapi.element.AwsEventType
import com.lorderel.newapi.element.SalaryTipType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.toAwsLog
import com.lorderel.newapi.model.GetPositionDetailBody
import com.facebook.appevents.AppEventsConstants
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.gson.Gson

import core_lib.R as CoreR
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.BuildConfig
import dorvovia.app1111.R
import dorvovia.app1111.Data.toDeliveryData
import dorvovia.app1111.Data.IMJobOnlineAskMagData
import dorvovia.app1111.Data.MoreBottomSheetViewData
import dorvovia.app1111.Data.SimilarJobViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.JobDetailPageMoreType
import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType
import dorvovia.app1111.InterViewCallback.DataPageListener
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.InterViewCallback.JobDetailListener
import dorvovia.app1111.InterViewCallback.JobInterViewBottomHandle
import dorvovia.app1111.InterViewCallback.MapListListener
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.PageSwipeLayoutManager
import dorvovia.app1111.Utils.ScrollLeftAndRightSnapHelper
import dorvovia.app1111.Utils.ShareHelper
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.WebViewFragment
import dorvovia.app1111.UtilsView.dialog.moreDialog.MoreBottomSheetDialogFragment
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantViewMasaLogEvent
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.ApiLogHelper
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.JobOnlineAskIMDataHelper
import dorvovia.app1111.helper.SearchResultListHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.ApplicationBoxFragment
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.CompanyDetail.CompanyPlaceFragment
import dorvovia.app1111.view.CustomView.SelfEmployedReminderDialogFragment
import dorvovia.app1111.view.JobDetail.DetailAdapter.DetailContentAdapterK
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailAdapterK
import dorvovia.app1111.view.JobDetail.DetailAdapter.PartTimeJobDetailAdapter
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.NoticeMessage.IM.chatroom.IMDetailFragment
import dorvovia.app1111.view.Search.Data.ReadData

import java.util.ArrayList
import java.util.Date
import java.util.HashMap

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * A fragment that is also the detail adapters' JobDetailListener, the JobInterViewBottomHandle for
 * contact buttons, and the OnMapReadyCallback for the map it toggles in over the pager.
 */
class JobDetailPageFragment : JobBaseFragment(), JobInterViewBottomHandle, JobDetailListener, OnMapReadyCallback {

    private var mapFrag: SupportMapFragment? = null
    /**
     * Index in jobDataArrayList of the rightmost entry whose detail has been requested;
     * loadNextPage advances it before fetching.
     */
    private var rightPos:Int = 0
    private var mapContainer: FrameLayout? = null
    private var mMapLayout: FrameLayout? = null
    private var titleName:TextView? = null
    private var recyclerJobDetail:RecyclerView? = null
    private var jobDetailAdapter: JobDetailAdapterK? = null
    private var partTimeJobDetailAdapter: PartTimeJobDetailAdapter? = null
    private var bottomSheetDialog: CustomBottomSheet? = null
    /**
     * When true, setupNearbyPage preloads neighbours and the first-open hint image may be shown;
     * setJobData and setId always pass false.
     */
    private var isPage: Boolean = false
    private var dataPageListener: DataPageListener? = null
    /**
     * Result of isHasNext; decides whether loadNextPage asks dataPageListener for another page or
     * shows the last-item hint.
     */
    private var hasNextPage: Boolean = false
    /**
     * True from getJobDetail until setupNearbyPage runs after the result; while set, getShowPos
     * ignores scroll settles so the current page is not switched mid-insert.
     */
    private var isLoading = false
    /**
     * Set by loadLastPage so that updateDetailDataToJobDetailAdapter scrolls back to showPos after
     * a detail is prepended at index 0.
     */
    private var isLoadLast = false
    /**
     * Current page of results for dataPageListener; derived from the list size as size / 20 + 1.
     */
    private var mPageIndex: Int = 0
    /**
     * Total result count taken from the first non-top entry by getAllCount; used by isHasNext.
     */
    private var mSearchCount: Int = 0
    private var isMapMode = false
    /**
     * Index in jobDataArrayList of the leftmost entry whose detail has been requested;
     * loadLastPage decrements it before fetching.
     */
    private var leftPos = 0
    /**
     * Start index given to setData; onCreateView fetches this entry first, and setupNearbyPage
     * compares both edges against it.
     */
    private var firstPos = 0
    /**
     * Index in jobDetailDataArrayList where the next detail result is inserted: the list size for
     * an append, 0 for a prepend.
     */
    private var arrayPos = 0
    /**
     * Adapter position of the page on screen; it indexes jobDetailDataArrayList and is the target
     * of every scroll restore.
     */
    private var showPos = 0
    private var mapListLintener: MapListListener? = null
    /**
     * The entry most recently passed to getJobDetail.
     */
    private var jobData: JobData? = null
    /**
     * Detail of the page the user is looking on. It is set by onResult only for the first result,
     * and by getShowPos when a swipe settles; most click handlers read it.
     */
    internal var jobDetailData: JobDetailData? = null
    /**
     * Set when the self-employed reminder is dismissed to open a web link, so that onHiddenChanged
     * shows the dialog again when this fragment returns.
     */
    private var isSelfEmployedReminderDialogShow = false
    private var selfEmployedReminderdialogFragment: SelfEmployedReminderDialogFragment? = null
    /**
     * Main-thread handler used to delay getShowPos slightly after scrolling stops.
     */
    private val handler = Handler(Looper.getMainLooper())
    private var isFromVoice = false
    /**
     * Prefix for analytics event and screen names, set through setType; empty when never set.
     */
    private var typeString = ""
    private var searchListListener: SearchResultListHelper.SearchDataUpdateListener? = null
    /**
     * Lazily created because baseActivity is only usable once the fragment is attached.
     */
    private val mDataManager: DataManager by lazy {
        DataManager.getInstance(baseActivity)
    }
    private var collectButton: ImageView? = null
    private var imageToast: ImageView? = null
    private var aiAssistantView: AIAssistantAndMessageView? = null
    private var mSubButton: TextView? = null
    /**
     * Job summaries in result order. It is a var because setNextData assigns it, but getJobList
     * returns this same list object, so the part-time adapter's reference stays valid.
     */
    private var jobDataArrayList = arrayListOf<JobData>()
    /**
     * Loaded details in adapter order; both adapters receive this list through setData and read it
     * by position.
     */
    private val jobDetailDataArrayList = arrayListOf<JobDetailData>()
    /**
     * Similar jobs keyed by position ID; a missing key means no fetch has succeeded yet, which
     * getShowPos uses to decide whether to call the API.
     */
    private val similarJobDataList = hashMapOf<String, ArrayList<SimilarJobData>>()
    internal val distinctSimilarList = hashMapOf<String, List<SimilarJobData>>()
    /**
     * Holds the anchor and no-resume dialog flags read by checkIsShowKeepDialog; they are cleared
     * when the hint dialog is cancelled and in onDestroy.
     */
    internal val imDataHolder: JobOnlineAskIMDataHelper by lazy {
        JobOnlineAskIMDataHelper()
    }

    /**
     * Nesting depth read from the arguments, 0 when absent; each similar-job tap opens a new
     * fragment one level deeper.
     */
    private val depthLevel: Int by lazy {
        arguments?.getInt(ARG_DEPTH_LEVEL) ?: 0
    }

    /**
     * Logs the tapped similar job's index, then opens that job in a new detail fragment one level
     * deeper. An empty jobId only logs.
     */
    private fun handleSimilarJobItemClick(pos: Int, jobId: String) {
        var title = baseActivity.getString(R.string.event_description_index)
        title = String.format(title, pos)

        FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
        FirebaseAnalyticsManager.sendGAEvent(title)

        if (jobId.isNotEmpty()) {
            // setId must run before the fragment is shown, because onCreateView only fetches when
            // jobDataArrayList already holds an entry.
            val nextFragment = newInstance(depthLevel + 1).also {
                it.setId(jobId)
            }
            hideAndGoToNextPage(nextFragment)
        }
    }

    /**
     * Extends the pager to the right. If more summaries are loaded it fetches the next one, for
     * example rightPos 2 of 5 fetches index 3. At the end of the loaded list it asks
     * dataPageListener for the next page, and otherwise it shows the last-item hint. setNextData
     * feeds a new page back in and calls this again.
     */
    fun loadNextPage() {
        if (jobDataArrayList.size - 1>rightPos) {
            val data = jobDataArrayList[++rightPos]
            // Appending: the result goes after every loaded detail.
            arrayPos = jobDetailDataArrayList.size
            getJobDetail(data)
        } else {
            if (hasNextPage) {
                // Pages hold 20 entries, so with 40 loaded entries this asks for page 40 / 20 + 1
                // = 3, the page after the loaded ones.
                mPageIndex = jobDataArrayList.size / 20 + 1
                dataPageListener?.LoadMorePage(mPageIndex)
            } else {
                imageToast?.setImageResource(R.drawable.hint_last_3sec)
                // The last-item hint stays visible for 3000 ms.
                showImage(3000)
            }
        }
    }

    /**
     * Extends the pager to the left by fetching the summary before leftPos. Nothing happens at
     * index 0 or when leftPos is outside the list.
     */
    fun loadLastPage() {
        if (leftPos > 0 && jobDataArrayList.size>leftPos) {
            val data = jobDataArrayList[--leftPos]
            // After the result is inserted at index 0, the page that was on screen at 0 shifts to
            // 1, so showPos follows it.
            showPos = 1
            arrayPos=0
            isLoadLast = true
            getJobDetail(data)
        }
    }

    /**
     * Makes the hint image visible and hides it again after time milliseconds, using a delayed
     * post on the image view itself.
     */
    private fun showImage(time: Int) {
        imageToast?.apply {
            visibility = View.VISIBLE
            postDelayed({
                imageToast?.visibility = View.GONE
            }, time.toLong())
        }
    }

    /**
     * Starts one detail fetch and blocks getShowPos until setupNearbyPage clears isLoading after
     * the result.
     */
    private fun getJobDetail(jobData: JobData) {
        this.jobData = jobData
        isLoading = true
        callApiGetJobDetail(jobData)
    }

    /**
     * Passes this fragment as listener, so the result comes back to onResult tagged
     * API_JOB_ACTION_JOB_DETAIL; the request body is recorded for ApiLogHelper, which onResult
     * invokes on success.
     */
    private fun callApiGetJobDetail(jobData: JobData) {
        showProgressView()
        ApiManager.getInstance().getJobDetail(
            ApiAction.API_JOB_ACTION_JOB_DETAIL, jobData.positionID, UserPreference.getUserData()?.userID, this, true
        )
        ApiLogHelper.setRequestData(GetPositionDetailBody(jobData.positionID))
    }

    /**
     * Fetches similar jobs for one position. The shared onResult runs first, so network errors get
     * the usual dialog and progress handling. On success the list is cached, an empty list when
     * the payload has none, and the adapter is updated for the page holding that position.
     */
    private fun callSimilarJobApi(positionId: String) {
        ApiManager.getInstance().getSimilarJob(
            ApiAction.API_JOB_ACTION_SAME_POSITION_NEW,
            false,
            positionId,
            getUserData(),
            true,
            object : ConnectListener {
                override fun onResult(data: ResultHttpData) {
                    this@JobDetailPageFragment.onResult(data)
                    when {
                        data.rtnCode == 200 && data.rtnData != null -> {
                            val similarJobData = data.rtnData as SimilarJobListData?
                            val similarJobList = similarJobData?.similar_job_list ?: arrayListOf()
                            similarJobDataList[positionId] = similarJobList
                            // indexOfFirst gives -1 when that detail has not arrived yet, which
                            // happens when onCreateView starts both calls together.
                            val index = jobDetailDataArrayList.indexOfFirst { jobDetailData ->
                                jobDetailData.positionID == positionId
                            }
                            updateSimilarJobList(index)
                        }
                    }
                }
            })
    }

    /**
     * Builds a new map on every call from the current collected IDs, the read history stored under
     * the DBJob type and the application-box holder, so calling it again after a change refreshes
     * every flag.
     */
    private fun convertToSimilarJobViewData(similarJobData: HashMap<String, ArrayList<SimilarJobData>>): HashMap<String, ArrayList<SimilarJobViewData>> {
        val collectJobIds = JobCollectHelper.INSTANCE.collectJobIds
        val readJobsIds = localSQLiteManager.loadReadData("DBJob")
            .map { readData ->
                readData.readId
            }

        return HashMap(similarJobData.mapValues { (_, similarJobDataList) ->

            ArrayList(similarJobDataList.map { similarJob ->
                val isCollect = collectJobIds.contains(similarJob.job_id)
                val isRead = readJobsIds.contains(similarJob.job_id)
                // A job_id that is not numeric becomes null before the lookup.
                val isAddToApplicationBox = ApplicationBoxDataHolder.INSTANCE.containsJobId(similarJob.job_id.toIntOrNull())

                SimilarJobViewData(
                    isCollect = isCollect,
                    isRead = isRead,
                    isAddToApplicationBox = isAddToApplicationBox,
                    similarJobData = similarJob
                )
            })
        })
    }

    /**
     * Sets mSearchCount from the first entry that is not pinned to the top, and logs an event for
     * an empty list. For example, with [top, normal with totalCount 57] the count becomes 57; if
     * every entry is pinned it stays 0.
     */
    private fun getAllCount(dataList: ArrayList<JobData>?) {
        dataList?.apply {
            if (isEmpty()) {
                val title = getString(R.string.event_job_search_null)
                FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
            }
            mSearchCount = 0
            for (jobData in dataList) {
                // 置頂職缺不計入
                if (jobData.isTop) {
                    continue
                }
                mSearchCount = jobData.totalCount
                return
            }
        }
    }

    /**
     * Keeps the compete button so that its selected state and text can be passed to
     * CompeteDetailFragment later.
     */
    override fun CompeteDetailListener(btn: TextView?) {
        mSubButton = btn
    }

    /**
     * Routes taps from the detail pages by view ID; taps on other IDs do nothing.
     */
    override fun DetailClickListener(view: View?) {
        if (baseActivity == null) return
        when (view?.id) {
            R.id.resume_experience_layout -> {
                if (jobDetailData != null && jobDetailData?.companyID != null) {
                    val title = baseActivity.getString(R.string.event_description_application)
                    FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                    DeepLinkHelper.INSTANCE.openWebLink(
                        this,
                        experienceURL + jobDetailData?.companyID,
                        baseActivity.getString(R.string.resume_experience)
                    )
                }
            }

            R.id.companyNameText, R.id.company_name -> openCompanyDetail()

            R.id.compete_layout -> {
                val title = baseActivity.getString(R.string.event_compete_analysis)
                FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                // Stored before the login check so that the login flow can bring the current job
                // back; FROM_COMPETE is consumed in onResume.
                mDataManager.setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
                if (isLogin()) {
                    if (mSubButton != null && jobDetailData?.positionID != null) {
                        CompeteDetailFragment().let { fragment ->
                            fragment.setData(
                                jobDetailData?.positionID,
                                mSubButton?.isSelected == true,
                                mSubButton?.text.toString()
                            )
                            gotoNextPage(fragment)
                        }
                    }
                } else {
                    mDataManager.setData(DataManagerKey.IS_FROM_JOB_LIST, true)
                    mDataManager.setData(DataManagerKey.FROM_COMPETE, true)
                    gotoNextPage(LoginFragment())
                }
            }

            R.id.bt_chat_chat -> {
                val title = baseActivity.getString(R.string.event_job_chat_chat)
                FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                if (isLogin()) {
                    // Drops repeated taps that arrive too quickly.
                    if (!Utils.canClickAgain()) return
                    // Starts the online-ask checks with the age step; getHintMessage continues the
                    // chain from each result.
                    checkJobOnlineAskProcess(JobOnlineAskMsgEventType.ProcessEvent.CHECK_USER_AGE_STATE) {
                        it?.let { hintMsg -> getHintMessage(hintMsg) }
                    }
                } else {
                    mDataManager.setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
                    mDataManager.setData(DataManagerKey.FROM_CHAT_CHAT, true)
                    gotoNextPage(LoginFragment())
                }
            }
        }
    }

    private fun openCompanyDetail() {
        gotoNextPage(CompanyDetailFragment.newInstance(jobDetailData?.companyID), null, true)
    }

    /**
     * Handles the apply or contact button. The event name depends on whether the job is recruiting
     * and on the voice or typeString source. Adults go through checkToken with the stored
     * credentials; logged-out users are sent to login with the job stashed. jobDetailData must be
     * non-null here because of the !! below.
     */
    override fun onActionButtonClickListener(data: JobDetailData?) {
        if (baseActivity != null && Utils.canClickAgain()) {
            val title: String?
            if (!jobDetailData!!.isRecruitFlag) {
                title = baseActivity.getString(R.string.event_description_contact_company)
                FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
            } else {
                if (isFromVoice) {
                    title = baseActivity.getString(R.string.event_voice_search_job_i_want)
                    FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                } else {
                    // For example, with typeString "search" the event is "search_" followed by the
                    // i-want event text.
                    title = typeString + "_" + baseActivity.getString(R.string.event_description_i_want)
                    FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                }
            }
            facebookLogEvent(AppEventsConstants.EVENT_NAME_VIEWED_CONTENT, Bundle())
            if (isLogin()) {
                checkUnderageState(object : OnCheckAgeStateListener {
                    override fun adultState() {
                        showProgressView()
                        // The stored account and password are passed to checkToken, and the
                        // AdultLoginSuccessCallBack continues with the tapped job's data.
                        val strAccount = userId
                        val strPwd = userPwd
                        checkToken(
                            strAccount, strPwd, AdultLoginSuccessCallBack(this@JobDetailPageFragment, data)
                        )
                    }

                    // Underage users get no further action here.
                    override fun underageState() = Unit
                })
            } else {
                mDataManager.apply {
                    setData(DataManagerKey.IS_FROM_JOB_LIST, true)
                    setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
                }
                gotoNextPage(LoginFragment())
            }
        }
    }

    /**
     * Registers the child result channels. The self-employed dialog's link opens a web page. The
     * more sheet's code chooses share or report. JobCollectHelper's folder move, folder-name input
     * and folder creation results are routed to the same progress and snackbar handling.
     */
    private fun setFragmentResultListener() {
        childFragmentManager.setFragmentResultListener(SelfEmployedReminderDialogFragment.FRAGMENT_RESULT_REQUEST_KEY, this) { _, bundle ->
            if (bundle.containsKey(SelfEmployedReminderDialogFragment.LINK_TEXT_CLICK)) {
                val url = bundle.getString(SelfEmployedReminderDialogFragment.LINK_TEXT_CLICK)
                if (url != null) {
                    // Remembered so that onHiddenChanged can reopen the dialog after the web page
                    // is closed.
                    isSelfEmployedReminderDialogShow = true
                    selfEmployedReminderdialogFragment?.dismiss()
                    hideAndGoToNextPage(
                        WebViewFragment.newInstance(url, "", false)
                    )
                }
            }
        }

        childFragmentManager.setFragmentResultListener(MoreBottomSheetDialogFragment.REQUEST_KEY, this) { _, result ->
            if (result.containsKey(MoreBottomSheetDialogFragment.ON_CLICK)) {
                when (JobDetailPageMoreType.fromCode(result.getInt(MoreBottomSheetDialogFragment.ON_CLICK))) {
                    JobDetailPageMoreType.SHARE -> shareJob()
                    JobDetailPageMoreType.REPORT -> reportJob()
                }
            }
        }
        // For the folder callbacks, true shows the progress view and false hides it; the message
        // callback shows the favourite snackbar.
        JobCollectHelper.INSTANCE.setFragmentResultListener(this, {
            JobCollectHelper.INSTANCE.moveCollectFolder(this@JobDetailPageFragment, it, {
                if (it) {
                    showProgressView()
                } else {
                    dismissProgressView()
                }
            }, {
                showFavoriteSnackbar(it)
            })
        }, {
            JobCollectHelper.INSTANCE.showFolderNameInputDialog(this@JobDetailPageFragment)
        }, {
            JobCollectHelper.INSTANCE.createJobCollectFolder(this@JobDetailPageFragment, it, {
                if (it) {
                    showProgressView()
                } else {
                    dismissProgressView()
                }
            }, {
                showFavoriteSnackbar(it)
            })
        })
    }

    /**
     * Opens the list of company places with a translated title.
     */
    private fun openCompanyPlaceFragment(
        @StringRes titleRes: Int,
        placeList: ArrayList<CompanyDetail.Place>
    ) {
        FragmentSwitchManager.gotoNextPage(
            requireActivity(),
            CompanyPlaceFragment.newInstance(getTranslatedText(titleRes), placeList),
            true
        )
    }

    /**
     * Places the assistant bubble, opens the assistant chat when tapped and forwards its log
     * events to callApiCatchLog; returns null when the layout has no assistant view.
     */
    private fun setAIAssistantView(): AIAssistantAndMessageView? =
        aiAssistantView?.apply {
            setAIAssistantMargin(marginBottom = getDP(dp = 20f), marginEnd = getDP(dp = 190f))

            setAIAssistantClickListener {
                val title = getString(R.string.event_ai_assistant_job_detail_enter)
                FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)

                gotoNextPage(AIAssistantChatFragment.newInstance())
            }

            setAIAssistantViewMasaLogEvent(
                listener = object : AIAssistantViewMasaLogEvent {
                    override fun onAIAssistantClickEvent(eventType: CatchLogEvent, itemName: Int) {
                        callApiCatchLog(eventType, itemName)
                    }
                })
        }


    /**
     * Reuses an existing full-time adapter when the view is recreated and only restores the scroll
     * position. Otherwise it creates the adapter with every callback, hands it the shared detail
     * list and the converted similar jobs, and stores and attaches it.
     */
    private fun setJobDetailAdapter() {
        jobDetailAdapter?.also {
            recyclerJobDetail?.adapter = it
            // A one-shot layout listener: it scrolls to showPos after the next layout pass, then
            // removes itself so later layouts keep the user's position.
            recyclerJobDetail?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerJobDetail?.scrollToPosition(showPos)
                    recyclerJobDetail?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        } ?: JobDetailAdapterK(
            when (AppModeHelper.getAppMode()) {
                AppMode.FAST_ON_JOB -> R.color.core_fast_on_job_primary
                else -> R.color.blue_color
            },
            similarJobCollectButtonClick = { position, similarJobViewData ->
                handleSimilarJobCollectButtonClick(similarJobViewData) {
                    // The flags are recomputed from the global collect state, so the tapped item
                    // shows its new heart state.
                    jobDetailAdapter?.refreshSimilarJobList(
                        convertToSimilarJobViewData(similarJobDataList),
                        position
                    )
                }
            },
            similarJobApplicationBoxClick = { position, similarJobViewData ->
                handleSimilarJobApplicationBoxButtonClick(similarJobViewData) {
                    jobDetailAdapter?.refreshSimilarJobList(convertToSimilarJobViewData(similarJobDataList), position)
                    setJobDetailAdapterApplicationBoxCount(position)
                }
            },
            similarJobTypeTabSelected = { position ->
                jobDetailAdapter?.refreshSimilarJobList(convertToSimilarJobViewData(similarJobDataList), position)
            },
            similarJobItemClick = { position, positionId ->
                handleSimilarJobItemClick(position, positionId)
            },
            salaryTipTypeIconClick = { salaryType ->
                when (SalaryTipType.fromCode(salaryType)) {
                    // Only the self-employed salary type opens a dialog; other tip types are
                    // ignored.
                    SalaryTipType.NO_BASIC_SALARY_SELF_EMPLOYED -> {
                        showSelfEmployedReminderDialog(R.color.blue_color)
                    }

                    else -> {
                        // 不執行任何操作
                    }
                }
            },
            applicationBoxButtonClick = {
                handleApplicationBoxButtonClick()
            },
            applicationBoxAddRemoveButtonClick = { position, jobDetailData ->
                updateApplicationBoxState(
                    jobDetailData = jobDetailData,
                    onAddJobSuccess = {
                        jobDetailAdapter?.notifyItemChanged(position, JobDetailAdapterK.NOTIFY_ADD_TO_APPLICATION_BOX_BUTTON)
                        setJobDetailAdapterApplicationBoxCount(position)
                    },
                    onRemoveJobSuccess = {
                        jobDetailAdapter?.notifyItemChanged(position, JobDetailAdapterK.NOTIFY_ADD_TO_APPLICATION_BOX_BUTTON)
                        setJobDetailAdapterApplicationBoxCount(position)
                    },
                )
            },
            companyIntroductionMoreButtonClick = {
                openCompanyPlaceFragment(
                    titleRes = R.string.job_and_company_stay,
                    placeList = it
                )
            }
        ).also { newJobDetailAdapter ->
            newJobDetailAdapter.setData(
                jobDetailDataArrayList = jobDetailDataArrayList,
                sameJobList = convertToSimilarJobViewData(similarJobDataList),
                jobDetailPageFragmentK = this,
                jobDetailListener = this,
                conentCallback = conentCallback,
                applicationBoxCount = ApplicationBoxDataHolder.INSTANCE.applicationBoxCount
            )
        }.also {
            jobDetailAdapter = it
            recyclerJobDetail?.adapter = it
        }
    }

    /**
     * Handles taps inside the detail content; most branches log an event and then act on the
     * current jobDetailData.
     */
    private val conentCallback = object : DetailConentCallback {
        override fun DetailContentMailCallback(mail: String) {
            val title = baseActivity.getString(R.string.event_work_apply_type_email)
            FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
            actionSendEmail(mail)
        }

        override fun SalaryWebView(url: String?) {
            DeepLinkHelper.INSTANCE.openWebLink(
                this@JobDetailPageFragment,
                url ?: "",
                baseActivity.getString(R.string.work_treatment)
            )
        }

        override fun ShowSameList(pos: Int) {}

        override fun DetailConentCallback(type: String) {
            // Every type below needs the current detail, so nothing happens before the first
            // result.
            if (baseActivity == null || jobDetailData == null) return
            when (type) {
                "MOBILE" -> {
                    val title = baseActivity.getString(R.string.event_work_apply_type_phone)
                    FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                    jobDetailData?.mobile?.let { mobile ->
                        actionToCallPhone(mobile)
                    }
                }

                "TEL" -> {
                    val title = baseActivity.getString(R.string.event_work_apply_type_tel)
                    FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                    jobDetailData?.tel?.let { tel ->
                        actionToCallPhone(tel)
                    }
                }

                "MAIL" -> {
                    val title = baseActivity.getString(R.string.event_work_apply_type_email)
                    FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                    actionSendEmail(jobDetailData?.email)
                }

                "FAX" -> {
                    jobDetailData?.fax?.let { fax ->
                        actionToCallPhoneWithoutAlert(fax)
                    }
                }

                "WEB" -> {
                    jobDetailData?.interViewFileWeb?.let { interViewFileWeb ->
                        val iaLink = interViewFileWeb.ifEmpty { null }
                        iaLink?.let { openActivityWeb(it, false) }
                    }
                }

                "MAP" -> setMap(jobDetailData?.workAddress)
                "TYPE" -> {
                    val title = baseActivity.getString(R.string.event_work_apply_type)
                    FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                }

                "SPECIALURL" -> DeepLinkHelper.INSTANCE.openWebLink(
                    this@JobDetailPageFragment,
                    jobDetailData?.specialTipLinkUrl ?: ""
                )

                "COMPANYWORK" -> {
                    val title = baseActivity.getString(R.string.event_description_other)
                    FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                    jobDetailData?.companyID?.let { companyID ->
                        gotoNextPage(OtherJobFragment.newInstance(companyID), null, true)
                    }
                }

                "EXPERIENCE" -> {
                    val title = baseActivity.getString(R.string.event_description_application)
                    FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                    DeepLinkHelper.INSTANCE.openWebLink(
                        this@JobDetailPageFragment,
                        experienceURL + jobDetailData?.companyID,
                        getString(R.string.resume_experience)
                    )
                }

                "MAP_VISIT" -> {
                    // The contact bottom sheet is closed before the map takes over the screen.
                    bottomSheetDialog?.dismiss()
                    setMap(jobDetailData?.contactAddress)
                }

                "MAP_MAIL" -> {
                    bottomSheetDialog?.dismiss()
                    setMap(jobDetailData?.mailAddress)
                }
            }
        }
    }

    /**
     * Shared click listener; only the back icon's ID triggers gotoBack, so the path-planning
     * button it is also set on does nothing.
     */
    private val myOnClickListener =
        View.OnClickListener { v -> if (v.id == R.id.ic_back) gotoBack() }

    /**
     * Shared result handler for detail, similar-job, resume-list and report calls. A null result
     * only hides progress. rtnCode -1 shows a connection-failure dialog, any other code except 200
     * only hides progress, and 200 results are handled by tag.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        data ?: return dismissProgressView()
        when {
            data.rtnCode == -1 -> {
                dismissProgressView()
                if (baseActivity == null) return
                showCustomDialog(
                    baseActivity.getString(R.string.title_tip),
                    baseActivity.getString(R.string.error_internet_connection_failed_tryLater),
                    OnResultCallBack(),
                    true
                )
            }

            data.rtnCode != 200 -> {
                dismissProgressView()
            }

            else -> {
                when (data.tag) {
                    ApiAction.API_JOB_ACTION_JOB_DETAIL -> {
                        ApiLogHelper.callApi(baseActivity)
                        if (data.rtnCode == 200) {
                            val rtnData = data.rtnData
                            if (rtnData != null) {
                                val jobDetailData = rtnData as JobDetailData
                                // Keeps one copy of a detail; duplicate detection relies on
                                // JobDetailData's equals.
                                if (!jobDetailDataArrayList.contains(jobDetailData)) {
                                    jobDetailDataArrayList.add(
                                        arrayPos, jobDetailData
                                    ) // 將jobDetailData加入ArrayList
                                }
                                // Only the first detail becomes current here and is recorded as
                                // read; later details become current when getShowPos lands on
                                // them.
                                if (jobDetailDataArrayList.size < 2) { // 如果ArrayList的數量小於2則一筆詳細，搜尋起手式使用
                                    this.jobDetailData = jobDetailData
                                    setJobDetailData(jobDetailData)
                                    setCollectButtonStatus(
                                        this.jobDetailData?.isCollect ?: false
                                    )
                                }
                                // Pushes the loaded details' collect flags into the global
                                // collected-ID list.
                                updateCollectData()
                                updateDetailDataToJobDetailAdapter(arrayPos)
                                dismissProgressView()
                                // Chains the next preload while paging; see setupNearbyPage.
                                setupNearbyPage() // 統一設定上下頁面
                            }
                        } else {
                            dismissProgressView()
                            if (data.rtnCode == -5) return
                            else if (data.rtnCode == -2) return
                            if (data.rtnDataString != null && data.rtnDataString.isNotEmpty()) {
                                this.showPromptMessageSingleButton(message = data.rtnDataString) {
                                    gotoBack()
                                }
                            }
                        }
                    }

                    // Result of sendReport: logs and shows a success snackbar on 200, otherwise an
                    // error snackbar.
                    ApiAction.API_JOB_ACTION_SUGGEST_REPORT -> {
                        dismissProgressView()
                        if (data.rtnCode == 200) {
                            val title =
                                baseActivity.getString(R.string.event_description_report_success)
                            FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)
                            showBaseSnackBar(baseActivity.getString(R.string.submit_success), SnackBarType.SUCCESS)
                        } else {
                            showBaseSnackBar(baseActivity.getString(R.string.submit_failure), SnackBarType.ERROR)
                        }
                    }
                }
            }
        }
    }

    /**
     * Sends the screen name: the voice variant when isFromVoice is set, otherwise
     * typeString_event, and nothing when typeString is empty. It then acts once on flags left in
     * DataManager by other pages.
     */
    override fun onResume() {
        super.onResume()

        if (!isFromVoice) {
            mFireBaseEvent = baseActivity?.getString(R.string.event_job_detail)
            if (typeString.isNotEmpty()) {
                FirebaseAnalyticsManager.sendScreenName(
                    baseActivity, "${typeString}_$mFireBaseEvent"
                )
            }
        } else {
            val title = getString(R.string.event_voice_search_job_detail)
            FirebaseAnalyticsManager.sendScreenName(baseActivity, title)
        }

        // 判斷檢舉打開
        if (mDataManager.getData(DataManagerKey.OPEN_REPORT_DIALOG) != null) {
            // The flag is removed before the dialog opens, so it triggers only once.
            val isReport = mDataManager.getData(DataManagerKey.OPEN_REPORT_DIALOG) as Boolean
            if (isReport) {
                mDataManager.removeData(DataManagerKey.OPEN_REPORT_DIALOG)
                showReportDialog()
            }
        }

        //判断打开競爭力分析頁
        if (jobDetailData != null && mDataManager.getData(DataManagerKey.FROM_COMPETE) != null) {
            val isCompeteDetail = mDataManager.getData(DataManagerKey.FROM_COMPETE) as Boolean
            // While not logged in, FROM_COMPETE is kept, so a later resume after login still opens
            // the compete page.
            if (isCompeteDetail && isLogin()) {
                if (mDataManager.getData(DataManagerKey.FROM_COMPETE) != null) {
                    if (mDataManager.getData(DataManagerKey.FROM_COMPETE) as Boolean) {
                        showProgressView()
                        mDataManager.removeData(DataManagerKey.FROM_COMPETE)
                        mDataManager.setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
                        // The compete page always opens as selected here, whatever the button's
                        // current state is.
                        CompeteDetailFragment().let { fragment ->
                            fragment.setData(jobDetailData?.positionID, true, mSubButton?.text.toString())
                            gotoNextPage(fragment)
                        }
                    } else mDataManager.removeData(DataManagerKey.FROM_COMPETE)
                } else mDataManager.removeData(DataManagerKey.FROM_COMPETE)
            }
        }

        // These two flags are cleared on every resume.
        mDataManager.removeData(DataManagerKey.FROM_CHAT_CHAT)
        mDataManager.removeData(DataManagerKey.FROM_JOB_DETAIL_COLLECT)
    }

    /**
     * Toggles map mode for the current detail through switchMode.
     */
    private fun setMap(mAddress: String?) {
        switchMode()
    }

    /**
     * Sets up the paging layout with a 2 dp child peek converted to pixels, snaps one page per
     * swipe, and checks the visible page shortly after each scroll settles.
     */
    private fun setRecyclerView() {
        recyclerJobDetail?.let {
            it.itemAnimator = DefaultItemAnimator()
            it.layoutManager = PageSwipeLayoutManager().apply {
                setData(
                    1f,
                    0.85f,
                    2,
                    0
                )
                setChildPeekSize(
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        resources.displayMetrics
                    ).toInt()
                )
            }
            ScrollLeftAndRightSnapHelper().attachToRecyclerView(it)
        }

        recyclerJobDetail?.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Only an idle state with laid-out children can give a stable first child to read.
                if (recyclerView.childCount > 0 && newState == RecyclerView.SCROLL_STATE_IDLE) {
                    try {
                        handler.postDelayed(
                            {
                                getShowPos(recyclerView)
                            },
                            5
                        )
                    } catch (_: Exception) {
                    }
                }
            }
        })
    }

    /**
     * Reacts to a settled swipe. It reads the first child's adapter position; if the position
     * changed it logs the direction and makes that page current. It saves a JSON snapshot of the
     * page, fetches its similar jobs when they are not cached, and at either end of the loaded
     * details loads the next neighbour.
     */
    private fun getShowPos(recyclerView: RecyclerView) {
        if (recyclerView.getChildAt(0) == null || recyclerView.getChildAt(0).layoutParams == null) return
        if (isLoading || baseActivity == null) return
        val index =
            (recyclerView.getChildAt(0).layoutParams as RecyclerView.LayoutParams).viewAdapterPosition
        if (showPos != index) {
            // A larger index means the user swiped towards the next job, which is logged as the
            // scroll-left event.
            if (showPos < index) {
                val title = baseActivity.getString(R.string.event_search_jobdetail_scroll_left)
                FirebaseAnalyticsManager.sendScreenName(baseActivity, title)
            } else {
                val title = baseActivity.getString(R.string.event_search_jobdetail_scroll_right)
                FirebaseAnalyticsManager.sendScreenName(baseActivity, title)
            }
            showPos = index
            // The adapter position indexes jobDetailDataArrayList directly because the adapter
            // reads that same list.
            jobDetailData = jobDetailDataArrayList[showPos]
            setCollectButtonStatus(jobDetailData?.isCollect ?: false)

            val jobData = Gson().toJson(jobDetailData)
            PreferenceHelper.setCompanyDetailFragmentData(value = "")
            PreferenceHelper.setJobDetailFragmentData(value = jobData)

            jobDetailData?.let {
                if (similarJobDataList[it.positionID] == null) {
                    callSimilarJobApi(it.positionID)
                }
            }

            // For example, with 3 details and a swipe to index 2, the page is recorded as read and
            // loadNextPage appends the next job; a swipe to index 0 prepends the previous one
            // instead.
            if (showPos == jobDetailDataArrayList.size - 1) {
                setJobDetailData(jobDetailData)
                loadNextPage()
            } else if (showPos == 0) {
                setJobDetailData(jobDetailData)
                loadLastPage()
            } else {
                // Middle pages only refresh their item in whichever adapter the mode uses.
                when (AppModeHelper.getAppMode()) {
                    AppMode.FULL_TIME, AppMode.FAST_ON_JOB, AppMode.NONE -> jobDetailAdapter?.notifyItemChanged(
                        showPos
                    )

                    AppMode.PART_TIME -> partTimeJobDetailAdapter?.notifyItemChanged(showPos)
                }
            }
        }
    }

    /**
     * Part-time counterpart of setJobDetailAdapter; this adapter also receives jobDataArrayList,
     * and its company place list uses the work-environment title.
     */
    private fun setParTimeJobDetailAdapter() {
        partTimeJobDetailAdapter?.also {
            recyclerJobDetail?.adapter = it
            recyclerJobDetail?.viewTreeObserver?.addOnGlobalLayoutListener(object :
                ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    recyclerJobDetail?.scrollToPosition(showPos)
                    recyclerJobDetail?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                }
            })
        } ?: PartTimeJobDetailAdapter(
            similarJobCollectButtonClick = { position, similarJobViewData ->
                handleSimilarJobCollectButtonClick(similarJobViewData) {
                    partTimeJobDetailAdapter?.updateSimilarJobList(
                        convertToSimilarJobViewData(similarJobDataList),
                        position
                    )
                }
            },
            similarJobApplicationBoxClick = { position, similarJobViewData ->
                handleSimilarJobApplicationBoxButtonClick(similarJobViewData) {
                    partTimeJobDetailAdapter?.updateSimilarJobList(
                        convertToSimilarJobViewData(similarJobDataList),
                        position
                    )
                    setPartTimeJobDetailAdapterApplicationBoxCount(position)
                }
            },
            similarJobItemClick = { position, positionId ->
                handleSimilarJobItemClick(position, positionId)
            },
            salaryTipTypeIconClick = { salaryType ->
                when (SalaryTipType.fromCode(salaryType)) {
                    SalaryTipType.NO_BASIC_SALARY_SELF_EMPLOYED -> {
                        showSelfEmployedReminderDialog(R.color.blue_color)
                    }

                    else -> {
                        // 不執行任何操作
                    }
                }
            },
            applicationBoxButtonClick = {
                handleApplicationBoxButtonClick()
            },
            applicationBoxAddRemoveButtonClick = { position, jobDetailData ->
                updateApplicationBoxState(
                    jobDetailData = jobDetailData,
                    onAddJobSuccess = {
                        partTimeJobDetailAdapter?.notifyItemChanged(position, PartTimeJobDetailAdapter.NOTIFY_ADD_TO_APPLICATION_BOX_BUTTON)
                        setPartTimeJobDetailAdapterApplicationBoxCount(position)
                    },
                    onRemoveJobSuccess = {
                        partTimeJobDetailAdapter?.notifyItemChanged(position, PartTimeJobDetailAdapter.NOTIFY_ADD_TO_APPLICATION_BOX_BUTTON)
                        setPartTimeJobDetailAdapterApplicationBoxCount(position)
                    }
                )
            },
            companyPlaceMoreButtonClick = {
                openCompanyPlaceFragment(
                    titleRes = CoreR.string.detailJob_workEnvironment,
                    placeList = it
                )
            }
        ).also { newPartTimeJobDetailAdapter ->
            newPartTimeJobDetailAdapter.setData(
                jobDataList = jobDataArrayList,
                jobDetailDataArrayList = jobDetailDataArrayList,
                similarJobMap = convertToSimilarJobViewData(similarJobDataList),
                jobDetailPageFragmentK = this,
                jobDetailListener = this,
                conentCallback = conentCallback,
                applicationBoxCount = ApplicationBoxDataHolder.INSTANCE.applicationBoxCount
            )
        }.also {
            partTimeJobDetailAdapter = it
            recyclerJobDetail?.adapter = it
        }
    }

    /**
     * Base address for the company experience page; the company ID is appended to it.
     */
    private val experienceURL = "https://www.jobbank.example/1000w/fanshome/discuss.asp?cat=FANS&organNo="

    /**
     * Shows the filled or empty heart for the page on screen.
     */
    private fun setCollectButtonStatus(isCollect: Boolean) {
        collectButton?.setImageResource(if (isCollect) R.drawable.list_heart_selected else R.drawable.list_heart)
    }

    /**
     * Records that a job was viewed. An empty company ID is treated as a closed position: it goes
     * back and shows a toast. Otherwise it saves a JSON snapshot to preferences, clears the
     * company snapshot and stores a DBJob read record. That record later marks the job as read in
     * convertToSimilarJobViewData and getJobList. It then sends the view log.
     */
    private fun setJobDetailData(jobDetailData: JobDetailData?) {
        if (baseActivity == null || jobDetailData == null) return

        if (jobDetailData.companyID.isEmpty()) {
            gotoBack()
            Toast.makeText(
                baseActivity,
                baseActivity.getString(R.string.tips_position_close),
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        //保存歷史紀錄
        val jsonObject = Gson().toJson(jobDetailData)
        PreferenceHelper.setCompanyDetailFragmentData(value = "")
        PreferenceHelper.setJobDetailFragmentData(value = jsonObject)

        val readData = ReadData()
        readData.type = "DBJob"
        readData.readId = jobDetailData.positionID
        readData.positionName = jobDetailData.position
        readData.positionCompany = jobDetailData.companyName
        readData.salary = jobDetailData.salary
        localSQLiteManager.saveReadData(readData)

        // 送出 View Log To Aws
        sendViewLogFromDetail()
    }

    /**
     * Sends the view event on the IO dispatcher within the fragment's lifecycle scope. It reads
     * jobDetailData when the coroutine runs, so it logs whichever detail is current then, and
     * skips when the user or the detail is missing.
     */
    private fun sendViewLogFromDetail() {
        lifecycleScope.launch(context = Dispatchers.IO) {
            val userData = getUserData() ?: return@launch
            val jobDetailData = jobDetailData ?: return@launch

            val api = OthersApiRepository(OthersRetrofitApiManager)
            val awsLog = jobDetailData.toAwsLog(userData.talentNo, AwsEventType.VIEW)
            // Nothing to be done
            api.awsLog(awsLog) {}
        }
    }

    /**
     * Matches the tapped bottom-sheet button by its translated text and calls or emails using the
     * current detail. The cancel text closes the sheet, and exceptions end the handler without any
     * action.
     */
    override fun OnBottomItemClick(btnText: String?) {
        if (baseActivity == null) return
        try {
            if (btnText == baseActivity.getString(R.string.resume_btn_tel_call)) {
                jobDetailData?.apply {
                    if (tel != null) {
                        actionToCallPhone(tel)
                    }
                }
            } else if (btnText == baseActivity.getString(R.string.resume_btn_phone_call)) {
                jobDetailData?.apply {
                    if (mobile != null) {
                        actionToCallPhone(mobile)
                    }
                }
            } else if (btnText == baseActivity.getString(R.string.resume_btn_send_email)) {
                if (jobDetailData?.email != null) {
                    // Ideographic spaces between addresses become commas before the mailto URI is
                    // built.
                    actionSendEmail(jobDetailData?.email?.replace("\u3000", ","))
                }
            } else if (btnText == baseActivity.getString(R.string.btn_cancel)) {
                bottomSheetDialog?.dismiss()
            }
        } catch (e: Exception) {
            e.stackTrace
            return
        }
    }

    /**
     * Opens a mail app with a mailto URI for the given address; failures such as no app handling
     * the intent are caught and produce no action.
     */
    fun actionSendEmail(emailStr: String?) {
        try {
            Intent(
                Intent.ACTION_SENDTO, Uri.parse(
                    String.format(
                        "mailto:%s", emailStr
                    )
                )
            ).apply {
                startActivity(this)
            }
        } catch (e: Exception) {
            e.stackTrace
        }
    }

    /**
     * Logs the screen view, binds the heart to the page at showPos, shows any pending online-ask
     * dialog, syncs collect flags that changed on other pages, and registers the result listeners.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_job_detail_screen_view)

        collectButton = view.findViewById(R.id.collect_button)
        collectButton?.setOnClickListener {
            // Before any detail has loaded, getOrNull makes the heart do nothing.
            jobDetailDataArrayList.getOrNull(showPos)?.let {
                onCollectButtonClickListener(it)
            }
        }

        setAIAssistantView()
        checkIsShowKeepDialog()
        checkBackPageCollectJobStatus()
        setFragmentResultListener()
    }

    /**
     * Clears the pending dialog flags so a later detail page does not show them, then notifies the
     * map list listener.
     */
    override fun onDestroy() {
        super.onDestroy()
        imDataHolder.run {
            setAnchorDialogFlag(false)
            setNoResumeDialogFlag(false)
        }
        mapListLintener?.onMapListListener()
    }

    /**
     * Toggles the map only when the current job has valid coordinates; otherwise the tap does
     * nothing.
     */
    private fun switchMode() {
        jobDetailData?.let {
            if (Utils.isValidPosition(
                    it.xpoint,
                    it.ypoint
                )
            ) {
                showMode()
            }
        }
    }

    /**
     * Toggles between the pager and the map. Turning the map on adds a new SupportMapFragment and
     * shows progress until onMapReady makes the map layout visible. Turning it off removes the
     * fragment, hides the layout and restores the title. isMapMode flips either way.
     */
    private fun showMode() {
        if (isMapMode) {
            mapFrag?.let {
                // commitAllowingStateLoss lets the change go through even after the fragment's
                // state has been saved.
                childFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
            }
            mMapLayout?.visibility = View.GONE
            titleName?.text = getTranslatedText(CoreR.string.detailJob_jobDescription)
        } else {
            mapFrag = SupportMapFragment().also {
                it.getMapAsync(this)
            }
            childFragmentManager.beginTransaction()
                .replace(R.id.mapContainer, mapFrag!!)
                .commitAllowingStateLoss()
            showProgressView()
        }
        isMapMode = !isMapMode
    }

    /**
     * Back first closes an open map; only when the map is hidden does it notify the listeners and
     * leave the page.
     */
    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        try {
            if (mMapLayout?.visibility == View.VISIBLE) {
                switchMode()
            } else {
                mapListLintener?.onMapListListener()
                searchListListener?.oCollectUpdate()
                super.gotoBack(tag, isIncludeSelf)
            }
        } catch (e: Exception) {
            e.message
        }
    }

    /**
     * Inflates the page and wires the back and more buttons, the pager and the map views. It picks
     * the adapter by app mode and starts the first fetch. The fetch runs only when no detail has
     * been loaded yet, so a recreated view reuses the loaded details.
     */
    @SuppressLint("MissingInflatedId")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)
        return inflater.inflate(R.layout.job_detail_page_layout, container, false).apply {
            findViewById<ImageView>(R.id.ic_back)!!.setOnClickListener(myOnClickListener)
            // The more button offers share and report; the choice comes back through the
            // MoreBottomSheetDialogFragment result listener.
            findViewById<ImageView>(R.id.more_button)!!.setOnClickListener {
                MoreBottomSheetDialogFragment.newInstance(
                    listOf(
                        MoreBottomSheetViewData(
                            JobDetailPageMoreType.SHARE.code,
                            baseActivity.getString(R.string.share_job)
                        ),
                        MoreBottomSheetViewData(
                            JobDetailPageMoreType.REPORT.code,
                            baseActivity.getString(R.string.report_job)
                        ),
                    )
                ).show(childFragmentManager, "")
            }

            recyclerJobDetail = findViewById(R.id.recycler_job_detail)
            setRecyclerView()

            mMapLayout = findViewById(R.id.mapLayout)
            titleName = findViewById(R.id.title_name)
            titleName?.text = getTranslatedText(CoreR.string.detailJob_jobDescription)
            mapContainer = findViewById(R.id.mapContainer)
            imageToast = findViewById(R.id.image_toast)
            aiAssistantView = findViewById(R.id.aiAssistantView)

            if (isPage) {
                // The hint image shows only the first time any paged detail opens, since the
                // DataManager flag is set once and never removed here.
                if (mDataManager.getData(DataManagerKey.FIRST_OPEN_JOB_DETAIL) == null) {
                    mDataManager.setData(DataManagerKey.FIRST_OPEN_JOB_DETAIL, true)
                    showImage(3000)
                } else {
                    imageToast?.visibility = View.GONE
                }
            }

            when (AppModeHelper.getAppMode()) {
                AppMode.FULL_TIME, AppMode.FAST_ON_JOB, AppMode.NONE -> {
                    aiAssistantView?.updateAIAssistantName(getTranslatedText(CoreR.string.detailJob_aiAssistant_fullTime))

                    setJobDetailAdapter()
                }

                AppMode.PART_TIME -> {
                    aiAssistantView?.updateAIAssistantName(getTranslatedText(CoreR.string.detailJob_aiAssistant_partTime))

                    setParTimeJobDetailAdapter()
                }
            }

            // The start entry is firstPos; its similar jobs are fetched in parallel only below the
            // depth cap.
            if (jobDetailDataArrayList.size == 0 && jobDataArrayList.size > 0) {
                val jobData = jobDataArrayList[firstPos]
                getJobDetail(jobData)
                if (shouldShowSimilarJob()) {
                    val jobId = jobDataArrayList[firstPos].positionID
                    callSimilarJobApi(jobId)
                }
            }

            findViewById<ImageButton>(R.id.btnPathPlanning).run {
                visibility = View.GONE
                setOnClickListener(myOnClickListener)
            }
        }
    }

    /**
     * When shown again, the similar-job flags are recomputed, because collect or application-box
     * changes may have happened on other pages. A self-employed reminder closed for a web link is
     * reopened, and the full-time adapter's application-box count is refreshed.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            jobDetailAdapter?.refreshSimilarJobList(convertToSimilarJobViewData(similarJobDataList), showPos)
            partTimeJobDetailAdapter?.updateSimilarJobList(convertToSimilarJobViewData(similarJobDataList), showPos)
            if (isSelfEmployedReminderDialogShow) {
                isSelfEmployedReminderDialogShow = false
                selfEmployedReminderdialogFragment?.show(childFragmentManager, "")
            }
            setJobDetailAdapterApplicationBoxCount(showPos)
        }
    }

    /**
     * Opens a single job known only by its position ID.
     */
    fun setId(positionId: String) {
        val jobData = JobData().also {
            it.positionID = positionId
        }
        setJobData(jobData)
    }

    /**
     * Wraps one entry in a list and starts at index 0 with paging turned off.
     */
    fun setJobData(mJobdata: JobData) {
        val jobDataArrayList = arrayListOf<JobData>()
        jobDataArrayList.add(mJobdata)
        setData(jobDataArrayList, 0, false, null)
    }

    /**
     * Must be called before the view is created. Both edges and the start are set to pos, and the
     * entries are appended to any already held. mPageIndex, mSearchCount and hasNextPage are
     * derived from the list given here, and hasNextPage is only computed in this call.
     */
    fun setData(
        jobDataArrayList: ArrayList<JobData>,
        pos: Int,
        isPage: Boolean,
        dataPageListener: DataPageListener?
    ) {
        leftPos = pos
        rightPos = pos
        firstPos = pos
        this.isPage = isPage
        this.jobDataArrayList.addAll(jobDataArrayList)
        this.dataPageListener = dataPageListener
        // For example, 20 entries give mPageIndex 20 / 20 + 1 = 2.
        mPageIndex = jobDataArrayList.size / 20 + 1
        getAllCount(jobDataArrayList)
        isHasNext()
    }

    fun setMapListLintener(mapListLintener: MapListListener?) {
        this.mapListLintener = mapListLintener
    }

    fun setType(typeString: String?) {
        this.typeString = typeString ?: ""
    }

    /**
     * Compares mPageIndex with the full and partial pages in mSearchCount. With 20 entries and
     * total 57: 57 / 20 = 2, 2 == 2 and 57 % 20 = 17 > 0, so true. With 20 entries and total 40:
     * mPageIndex 2, 40 / 20 = 2 and 40 % 20 = 0, so false.
     */
    private fun isHasNext() {
        hasNextPage =
            (mPageIndex < mSearchCount / 20 || (mPageIndex == mSearchCount / 20 && mSearchCount % 20 > 0))
    }

    override fun onScrollChange(isScroll: Boolean) {
        TODO("Not yet implemented")
    }

    /**
     * The assistant bubble leaves embedded mode one second after scrolling stops.
     */
    override fun onScrollStop() {
        aiAssistantView?.setAutoExitEmbeddedMode(seconds = 1)
    }

    override fun onScrollBegin() {
        aiAssistantView?.setEnterEmbeddedMode()
    }

    /**
     * Appends another page of summaries and continues loading to the right; an empty page is
     * ignored.
     */
    fun setNextData(tmpJobList: ArrayList<JobData>) {
        if (tmpJobList.size > 0) {
            jobDataArrayList = getJobList(tmpJobList)
            loadNextPage()
        }
    }

    /**
     * Marks each incoming entry as read or collected from the stored history and global IDs, then
     * appends it to jobDataArrayList and returns that same list. If marking throws, the raw
     * entries are appended instead.
     */
    private fun getJobList(tmpJobList: ArrayList<JobData>): ArrayList<JobData> {
        val jobCollectList = JobCollectHelper.INSTANCE.collectJobIds

        val readIds = arrayListOf<String?>()
        localSQLiteManager.loadReadData("DBJob").forEach {
            if (!TextUtils.isEmpty(it.readId)) {
                readIds.add(it.readId)
            }
        }

        val newList = arrayListOf<JobData>()
        try {
            for (jobData in tmpJobList) {
                jobData.apply {
                    setRead(readIds.contains(jobData.positionID))
                    setCollected(jobCollectList.contains(jobData.positionID))
                    newList.add(this)
                }
            }
            jobDataArrayList.addAll(newList)
        } catch (e: Exception) {
            e.stackTrace
            jobDataArrayList.addAll(tmpJobList)
        }

        return jobDataArrayList
    }

    /**
     * Clears isLoading and, when paging, preloads one neighbour on each side of the start.
     * Starting at 5: the first result sees rightPos == 5 and fetches 6, and the second sees
     * leftPos == 5 and fetches 4. The third result matches neither branch, so the chain stops.
     * Starting at 0, the left step does nothing.
     */
    private fun setupNearbyPage() {
        isLoading = false
        if (isPage) {
            when {
                rightPos == firstPos -> {
                    loadNextPage()
                    dismissProgressView()
                }
                leftPos == firstPos -> {
                    loadLastPage()
                    dismissProgressView()
                }
            }
        }
    }

    fun setFromVoice(isFromVoice: Boolean) {
        this.isFromVoice = isFromVoice
    }

    fun setCollecUpdateListListener(searchListListener: SearchResultListHelper.SearchDataUpdateListener) {
        this.searchListListener = searchListListener
    }

    /**
     * Hides the my-location button, zooms to 17 and places the company marker. Its action opens
     * external directions to the job's coordinates. The map layout is shown and progress dismissed
     * only now, which ends the wait started in showMode.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        googleMap.uiSettings?.isMyLocationButtonEnabled = false
        if (Utils.checkHasMyLocationPermission(activity)) {
            googleMap.isMyLocationEnabled = false
        }
        googleMap.animateCamera(CameraUpdateFactory.zoomTo(17f))

        jobDetailData?.let {
            Utils.setMap(
                googleMap,
                it.companyName,
                it.xpoint,
                it.ypoint
            ) {
                val address = jobDetailData?.xpoint + "," + jobDetailData?.ypoint
                val uri: Uri? =
                    Uri.parse("https://www.google.com/maps/dir/?api=1&destination=$address")
                val intent = Intent(Intent.ACTION_VIEW, uri)
                startActivity(intent)
            }
        }
        mMapLayout?.visibility = View.VISIBLE

        titleName?.text = baseActivity?.getString(R.string.title_company_detail_map)
        dismissProgressView()
    }

    /**
     * Depths 0 to 3 fetch similar jobs; depth 4 and deeper do not.
     */
    private fun shouldShowSimilarJob(): Boolean {
        return depthLevel < SIMILAR_JOB_MAX_VISIBLE_DEPTH
    }

    /**
     * Walks the online-ask checks one after another. Each result either shows a single-button
     * dialog, shows a dialog whose action leads elsewhere, or names the next check, which
     * recurses. The dialog flags are tested before the next step, so a result that sets both shows
     * the dialog and stops.
     */
    private fun getHintMessage(hintMsg: IMJobOnlineAskMagData) {
        checkJobOnlineAskProcess(hintMsg.processEventType) {
            it?.apply {
                when {
                    isShowDialogSingleBtn == true -> showHintConfirmMsg(hintMessage = hintMessageRes, actionTextRes)
                    isShowDialogSingleBtn == false -> btnAction?.let { buttonAction ->
                        showHintMsgHasActionToResumeMain(
                            buttonAction,
                            hintMessage = hintMessageRes,
                            actionTextRes
                        )
                    }

                    processEventType != null -> getHintMessage(it)
                }
            }
        }
    }

    /**
     * Shows a tip dialog with one confirm button; missing string resources become empty text.
     */
    private fun showHintConfirmMsg(@StringRes hintMessage: Int?, @StringRes actionTextRes: Int?) {
        baseActivity?.let { activity ->
            showSingleCustomDialog(
                title = activity.getString(R.string.title_tip),
                message = hintMessage?.let { activity.getString(it) }.orEmpty(),
                checkText = actionTextRes?.let { activity.getString(it) }.orEmpty(),
                callBack = HintConfirmCallBack(),
                singleConfirmBtn = true
            )
        }
    }

    /**
     * Logs an event and shows a confirm-or-cancel tip dialog whose confirm runs buttonAction
     * through HintActionCallBack; cancelling clears both pending dialog flags.
     */
    private fun showHintMsgHasActionToResumeMain(
        buttonAction: JobOnlineAskMsgEventType.ButtonAction,
        @StringRes hintMessage: Int?,
        @StringRes actionTextRes: Int?, ) {
        baseActivity?.let { activity ->
            val title = activity.getString(R.string.event_job_chat_chat_confirm_im_details)
            FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)

            showCustomDialog(
                title = activity.getString(R.string.title_tip),
                message = hintMessage?.let { activity.getString(it) }.orEmpty(),
                checkText = actionTextRes?.let { activity.getString(it) }.orEmpty(),
                dismissText = activity.getString(R.string.btn_cancel),
                callBack = HintActionCallBack(
                    buttonAction = buttonAction,
                    activity = activity,
                    detailFragment = this
                ),
                cancelCallBack = {
                    imDataHolder.run {
                        setAnchorDialogFlag(false)
                        setNoResumeDialogFlag(false)
                    }
                })
        }
    }

    /**
     * Reopens a hint dialog that is still pending when the view is created; the anchor or block
     * hint is checked before the missing-resume hint.
     */
    private fun checkIsShowKeepDialog() {
        val anchorDialogFlag = imDataHolder.isAnchorDialogFlag()
        val noResumeDialogFlag = imDataHolder.isNoResumeDialogFlag()

        when {
            anchorDialogFlag -> {
                showHintMsgHasActionToResumeMain(
                    buttonAction = JobOnlineAskMsgEventType.ButtonAction.GO_TO_SET_MEMBER_MANAGEMENT,
                    hintMessage = R.string.im_msg_hint_user_block_companies,
                    actionTextRes = R.string.go_edit
                )
            }

            noResumeDialogFlag -> {
                showHintMsgHasActionToResumeMain(
                    buttonAction = JobOnlineAskMsgEventType.ButtonAction.GO_TO_RESUME_MAIN_SHOW_DIALOG,
                    hintMessage = R.string.im_msg_hint_no_resume_or_incomplete,
                    actionTextRes = R.string.go_edit
                )
            }
        }
    }

    /**
     * Opens the chat room for the given job's company and position.
     */
    internal fun goToChatPage(jobDetailData: JobDetailData) {
        val companyId = jobDetailData.companyID
        val positionId = jobDetailData.positionID
        gotoNextPage(IMDetailFragment.newInstance(true, companyId, positionId))
    }

    /**
     * Runs one online-ask check and returns its result through callback. The age check is
     * asynchronous through checkUnderageState, and the resume check through callApiResumeList. The
     * job and company block check runs at once on the current detail. Any other or null step
     * returns a generic message with an OK action.
     */
    private fun checkJobOnlineAskProcess(
        processEventType: JobOnlineAskMsgEventType.ProcessEvent?,
        callback: (IMJobOnlineAskMagData?) -> Unit, ) {
        when (processEventType) {
            JobOnlineAskMsgEventType.ProcessEvent.CHECK_USER_AGE_STATE -> {
                checkUnderageState(CheckJobOnlineAskProcessListener(callback))
            }

            JobOnlineAskMsgEventType.ProcessEvent.CHECK_RESUME_STATE -> {
                // The callback only runs when the resume list call returns 200 with data, so a
                // failed call ends the chain without a dialog.
                callApiResumeList { resumeList ->
                    val result = imDataHolder.getIsHasResumeListState(resumeList)
                    callback(result)
                }
            }

            JobOnlineAskMsgEventType.ProcessEvent.CHECK_JOB_AND_USER_STATE -> {
                val result = imDataHolder.getJobAndCompanyState(jobDetailData?.companyBlock, jobDetailData?.positionBlock)
                callback(result)
            }

            else -> callback(
                IMJobOnlineAskMagData(
                    hintMessageRes = R.string.replace_api_no_200,
                    actionTextRes = R.string.tips_ok
                )
            )
        }
    }

    /**
     * Loads the user's resumes with progress shown, routes the result through onResult, and passes
     * only the ResumeData elements of the returned array to callback.
     */
    private fun callApiResumeList(callback: (resumes: List<ResumeData>?) -> Unit) {
        showProgressView()

        ApiManager.getInstance().getResumeList(
            ApiAction.API_JOB_ACTION_GET_RESUME,
            userId,
            2
        ) { resultData ->
            onResult(resultData)
            dismissProgressView()

            if (resultData.rtnData != null && resultData.rtnCode == 200) {
                val resumes = (resultData.rtnData as? Array<*>)
                    ?.mapNotNull { if (it is ResumeData) it else null }
                callback(resumes)
            }
        }
    }

    /**
     * Sends a job-detail log with the translated item name.
     */
    private fun callApiCatchLog(eventType: CatchLogEvent, @StringRes itemNameRes: Int, otd: String? = null) {
        val title = baseActivity.getString(itemNameRes)
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = baseActivity,
            logName = CatchLogName.JOB_DETAIL,
            event = eventType,
            itemName = title,
            otd = otd
        )
    }

    /**
     * Adds the job to the application box or removes it, depending on its current isDeliverFolder
     * flag. Logged-out users are sent to login with the job stashed instead.
     */
    private fun updateApplicationBoxState(
        jobDetailData: JobDetailData,
        onAddJobSuccess: () -> Unit,
        onRemoveJobSuccess: () -> Unit
    ) {
        if (!isLogin()) {
            DataManager.getInstance(context).setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
            DataManager.getInstance(context).setData(DataManagerKey.FROM_JOB_DETAIL_COLLECT, true)
            gotoNextPage(LoginFragment())
            return
        }

        // A null position ID falls back to 0.
        val jobId = jobDetailData.positionID?.toInt() ?: 0

        // Both callbacks show the message, and update the local holder and the detail's flag only
        // when isSuccess is true.
        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity = baseActivity,
            jobId = jobId,
            isAdded = jobDetailData.isDeliverFolder,
            addSuccess = { isSuccess, message ->
                showBaseSnackBar(message, if (isSuccess) SnackBarType.SUCCESS else SnackBarType.ERROR)
                if (isSuccess) {
                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                    jobDetailData.isDeliverFolder = true
                    onAddJobSuccess()
                }
            },
            removeSuccess = { isSuccess, message ->
                showBaseSnackBar(message, if (isSuccess) SnackBarType.SUCCESS else SnackBarType.ERROR)
                if (isSuccess) {
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                    jobDetailData.isDeliverFolder = false
                    onRemoveJobSuccess()
                }
            }
        )
    }

    /**
     * Logs and shares the current job's title, content and link; does nothing before a detail is
     * loaded.
     */
    private fun shareJob() {
        if (jobDetailData == null) return

        val title = baseActivity.getString(R.string.event_description_share)
        FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)

        ShareHelper(
            activity,
            jobDetailData?.shareTitle,
            jobDetailData?.shareContent,
            jobDetailData?.shareLink
        ).share()
    }

    /**
     * Needs the fragment to be attached; logged-out users get the LOGIN_DATA_REPORT flag and the
     * login page.
     */
    private fun reportJob() {
        if (!isAdded) return

        if (isLogin()) {
            showReportDialog()
        } else {
            mDataManager.setData(DataManagerKey.LOGIN_DATA_REPORT, true)
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Builds the report sheet at full display height. Its send action requires login and a chosen
     * subject, then sends and closes the sheet. When a check fails, it prompts in this order:
     * missing happen time, then a question shorter than 5 characters, for example "abc".
     */
    private fun showReportDialog() {
        if (baseActivity == null) return

        val dm = DisplayMetrics()
        baseActivity.windowManager.defaultDisplay.getMetrics(dm)
        val height = dm.heightPixels

        val reportSheet = ReportBottomSheet(baseActivity)
        reportSheet.setHeight(height)
        reportSheet.rightTextView.setOnClickListener {
            if (!isLogin()) {
                mDataManager.setData(DataManagerKey.IS_FROM_JOB_LIST, true)
                gotoNextPage(LoginFragment())
                return@setOnClickListener
            }
            // Starts from the sheet's own empty-checkbox check; a missing subject also blocks
            // sending.
            var isBreak = reportSheet.checkBoxIsEmpty()

            val reportSubject = reportSheet.subject
            val reportQuestion = reportSheet.question
            if (reportSubject.isNullOrEmpty()){
                showCustomDialog(
                    baseActivity.getString(R.string.title_tip),
                    baseActivity.getString(R.string.choseType),
                    ReportDialogCallBackOne(),
                    true
                )
                isBreak = true
            }
            if (!isBreak) {
                val happenDate = reportSheet.happenTime
                // The subject was checked just above; the question is taken as non-null here.
                sendReport(reportSubject!!, reportQuestion!!, happenDate)
                reportSheet.dismiss()
                return@setOnClickListener
            }

            if (reportSheet.happenTime.isNullOrEmpty()) {
                showCustomDialog(
                    baseActivity.getString(R.string.title_tip),
                    baseActivity.getString(R.string.please_full_happen_time),
                    ReportDialogCallBackTwo(),
                    true
                )
            } else if (reportSheet.question.isNullOrEmpty() || reportSheet.question.length < 5) {
                showCustomDialog(
                    baseActivity.getString(R.string.title_tip),
                    baseActivity.getString(R.string.please_input_content),
                    ReportDialogCallBackThree(),
                    true
                )
            }
        }
        reportSheet.show()
    }

    /**
     * Submits the report with the user's contact fields, the device model and OS release, and the
     * app version. Company and position lines carry their IDs. The result returns to onResult
     * under API_JOB_ACTION_SUGGEST_REPORT.
     */
    private fun sendReport(reportSubject: String, reportQuestion: String, happenDate: String) {
        //狀況回報
        if (baseActivity == null) return

        val data = getUserData()
        val date = Date()

        showProgressView()
        val title = baseActivity.getString(R.string.event_description_report_send)
        FirebaseAnalyticsManager.sendEvent(title, CatchLogEvent.CLICK)

        ApiManager.getInstance().suggestReply(
            ApiAction.API_JOB_ACTION_SUGGEST_REPORT,
            userId,
            reportSubject,
            reportQuestion,
            data?.name,
            data?.email,
            data?.mobilePhone,
            Build.MODEL,
            Build.VERSION.RELEASE,
            String.format(
                baseActivity.getString(R.string.job_version),
                BuildConfig.VERSION_NAME,
                BuildConfig.VERSION_CODE
            ),
            "${jobDetailData?.companyName}\n${baseActivity.getString(R.string.company_id)}${jobDetailData?.companyID}",
            "${jobDetailData?.position}\n${baseActivity.getString(R.string.position_id)}${jobDetailData?.positionID}",
            happenDate,
            this
        )
    }

    /**
     * Shows the favourite snackbar; its edit action loads the collect folders with progress and
     * then opens the folder chooser.
     */
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view = view,
            message = message,
            onEditButtonClick = {
                JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                    this,
                    {
                        if (it) {
                            showProgressView()
                        } else {
                            dismissProgressView()
                        }
                    },
                    {
                        JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(
                            this@JobDetailPageFragment,
                            it
                        )
                    }
                )
            }
        )
    }

    /**
     * Toggles the current page's favourite state. The local flag and heart change only after the
     * server call succeeds, and a failed add shows its message. Logged-out users are sent to login
     * with the job stashed.
     */
    private fun onCollectButtonClickListener(jobDetailData: JobDetailData) {
        if (isLogin()) {
            if (jobDetailData.isCollect) {
                JobCollectHelper.INSTANCE.delCollectJob(
                    activity = baseActivity,
                    jobId = jobDetailData.positionID,
                    onComplete = { isSuccess ->
                        if (isSuccess) {
                            jobDetailData.isCollect = !jobDetailData.isCollect
                            setCollectButtonStatus(false)
                            JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                        }
                    }
                )
            } else {
                JobCollectHelper.INSTANCE.collectJob(
                    activity = baseActivity,
                    jobId = jobDetailData.positionID,
                    onComplete = { isSuccess, message ->
                        if (isSuccess) {
                            jobDetailData.isCollect = !jobDetailData.isCollect
                            setCollectButtonStatus(true)
                            showFavoriteSnackbar(message ?: "")
                        } else {
                            showBaseSnackBar(message, SnackBarType.ERROR)
                        }
                    }
                )
            }
        } else {
            DataManager.getInstance(context).setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
            DataManager.getInstance(context).setData(DataManagerKey.FROM_JOB_DETAIL_COLLECT, true)
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Same toggle for a similar job; the success callback lets the caller refresh the list from
     * the new global state. Logged-out users go to login without a job stashed.
     */
    private fun handleSimilarJobCollectButtonClick(
        similarJobViewData: SimilarJobViewData,
        success: () -> Unit
    ) {
        if (isLogin()) {
            if (similarJobViewData.isCollect) {
                JobCollectHelper.INSTANCE.delCollectJob(
                    activity = baseActivity,
                    jobId = similarJobViewData.similarJobData.job_id,
                    onComplete = { isSuccess ->
                        if (isSuccess) {
                            JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(view)
                            success()
                        }
                    }
                )
            } else {
                JobCollectHelper.INSTANCE.collectJob(
                    activity = baseActivity,
                    jobId = similarJobViewData.similarJobData.job_id,
                    onComplete = { isSuccess, message ->
                        if (isSuccess) {
                            showFavoriteSnackbar(message ?: "")
                            success()
                        } else {
                            showBaseSnackBar(message, SnackBarType.ERROR)
                        }
                    }
                )
            }
        } else {
            DataManager.getInstance(context).setData(DataManagerKey.FROM_JOB_DETAIL_COLLECT, true)
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Opens the application box page, or login with the current job stashed.
     */
    private fun handleApplicationBoxButtonClick() {
        if (!isLogin()) {
            DataManager.getInstance(context).setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
            DataManager.getInstance(context).setData(DataManagerKey.FROM_JOB_DETAIL_COLLECT, true)
            gotoNextPage(LoginFragment())
            return
        }
        gotoNextPage(ApplicationBoxFragment())
    }

    /**
     * Toggles a similar job in the application box from its isAddToApplicationBox flag; the
     * success callback runs only when the server confirms.
     */
    private fun handleSimilarJobApplicationBoxButtonClick(
        similarJobViewData: SimilarJobViewData,
        success: () -> Unit,
    ) {
        // The job ID is converted before the login check, so it runs even for logged-out users.
        val jobId = similarJobViewData.similarJobData.job_id.toInt()

        if (!isLogin()) {
            DataManager.getInstance(context).setData(DataManagerKey.FROM_JOB_DETAIL_COLLECT, true)
            gotoNextPage(LoginFragment())
            return
        }

        ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
            baseActivity = baseActivity,
            jobId = jobId,
            isAdded = similarJobViewData.isAddToApplicationBox,
            addSuccess = { isSuccess, message ->
                if (isSuccess) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.addJobId(jobId)
                    success()
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            },
            removeSuccess = { isSuccess, message ->
                if (isSuccess) {
                    showBaseSnackBar(message, SnackBarType.SUCCESS)
                    ApplicationBoxDataHolder.INSTANCE.removeJobId(jobId)
                    success()
                } else {
                    showBaseSnackBar(message, SnackBarType.ERROR)
                }
            }
        )
    }

    /**
     * Kept in a field so that the link result can dismiss it and onHiddenChanged can show it
     * again.
     */
    private fun showSelfEmployedReminderDialog(@ColorRes titleColor: Int) {
        selfEmployedReminderdialogFragment = SelfEmployedReminderDialogFragment.newInstance(
            titleColor = ContextCompat.getColor(baseActivity, titleColor),
        )
        selfEmployedReminderdialogFragment?.show(childFragmentManager, "")
    }

    /**
     * Tells the mode's adapter that the detail at arrayPos changed, after any scroll restore
     * needed by a prepend.
     */
    private fun updateDetailDataToJobDetailAdapter(arrayPos: Int) {
        if (isLoadLast) { // 如果為上一筆執行動畫瞬間會停止，程式移動至最新的一頁
            isLoadLast = false
            recyclerJobDetail?.scrollToPosition(showPos)
        }
        when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME, AppMode.FAST_ON_JOB, AppMode.NONE -> jobDetailAdapter?.notifyItemUpdated(
                position = arrayPos
            )

            AppMode.PART_TIME -> partTimeJobDetailAdapter?.notifyItemUpdated(position = arrayPos)
        }
    }

    /**
     * Merges the details' collect flags into the global list without duplicates. For example,
     * global [A] with detail A not collected and B collected becomes [B].
     */
    private fun updateCollectData() {
        JobCollectHelper.INSTANCE.collectJobIds = (
            mutableListOf<String>().apply {
                addAll(JobCollectHelper.INSTANCE.collectJobIds)
                jobDetailDataArrayList.forEach { jobDetailData ->
                    if (jobDetailData.isCollect) {
                        if (!contains(jobDetailData.positionID)) {
                            add(jobDetailData.positionID)
                        }
                    } else {
                        remove(jobDetailData.positionID)
                    }
                }
            }
        )
    }

    /**
     * Clears the collect flag on any loaded detail whose ID has left the global collected list,
     * and notifies the adapter at arrayPos for each one.
     */
    private fun checkBackPageCollectJobStatus() {
        val collectJobIds = JobCollectHelper.INSTANCE.collectJobIds
        jobDetailDataArrayList.forEach {
            if (!collectJobIds.contains(it.positionID)) {
                it.isCollect = false
                updateDetailDataToJobDetailAdapter(arrayPos)
            }
        }
    }

    /**
     * Pushes the recomputed similar-job map to the mode's adapter for the page at position.
     */
    private fun updateSimilarJobList(position: Int) {
        when (AppModeHelper.getAppMode()) {
            AppMode.FULL_TIME, AppMode.FAST_ON_JOB, AppMode.NONE -> jobDetailAdapter?.addSimilarJobList(
                sameJobList =
                convertToSimilarJobViewData(similarJobDataList),
                position = position
            )

            AppMode.PART_TIME -> partTimeJobDetailAdapter?.updateSimilarJobList(
                convertToSimilarJobViewData(
                    similarJobDataList
                ),
                position
            )
        }
    }

    /**
     * Refreshes the full-time adapter's application-box count for one page from the shared holder.
     */
    private fun setJobDetailAdapterApplicationBoxCount(position: Int) {
        jobDetailAdapter?.setApplicationBoxCount(position, ApplicationBoxDataHolder.INSTANCE.applicationBoxCount)
    }

    /**
     * Part-time counterpart of the count refresh above.
     */
    private fun setPartTimeJobDetailAdapterApplicationBoxCount(position: Int) {
        partTimeJobDetailAdapter?.setApplicationBoxCount(position, ApplicationBoxDataHolder.INSTANCE.applicationBoxCount)
    }

    /**
     * Starts applying for the current job; it does nothing without user data. A non-recruiting job
     * shows its contact options in a bottom sheet. A recruiting job opens the delivery page, or
     * the similar-apply page when similarJobs are given. Logged-out users are sent to login with
     * the job stashed.
     */
    internal fun openDeliverResumePage(similarJobs: List<SimilarJobData>?=null) {
        if (getUserData() != null && baseActivity != null) {
            if (isLogin()) {
                val jobData = jobDetailData
                if (jobData == null) {
                    this.showPromptMessageSingleButton(message = baseActivity.getString(R.string.error_failed_to_load_data)) {
                        gotoBack()
                    }
                    return
                }
                if (!jobData.isRecruitFlag) {
                    // The sheet's adapter gets the job's delivery options and conentCallback, so
                    // its rows route through DetailConentCallback.
                    showBottomSheetDialog(DetailContentAdapterK().apply {
                        DetailContentAdapter(
                            baseActivity,
                            Utils.getUtils(baseActivity)
                                .getDeliveryList(jobDetailData, requireContext()),
                            true,
                            conentCallback
                        )
                    })
                    bottomSheetDialog?.show()
                } else {
                    if(similarJobs == null) {
                        gotoNextPage(
                            DeliveryFragment.newInstance(
                                deliveryFrom = if (isFromVoice)
                                    DeliveryFragment.DeliveryFrom.VOICE
                                else
                                    DeliveryFragment.DeliveryFrom.OTHER,
                                dataList = listOf(jobData.toDeliveryData()),
                                typeString = typeString
                            )
                        )
                    }else{
                        gotoNextPage(SimilarApplyFragment.newInstance(jobData, similarJobs))
                    }
                }
            } else {
                mDataManager.apply {
                    setData(DataManagerKey.IS_FROM_JOB_LIST, true)
                    setData(DataManagerKey.LOGIN_JOB_DATA, jobDetailData)
                }
                gotoNextPage(LoginFragment())
            }
        }
    }

    /**
     * A single-button message dialog; its button runs onConfirm.
     */
    private fun showPromptMessageSingleButton(message: String, onConfirm: () -> Unit) {
        // The dialog's title and confirm text come from translated core strings.
        PromptMessageDialog.newInstanceWithDefaultStyle(
            requireContext(),
            getTranslatedText(CoreR.string.g_systemMessage),
            message,
            confirmText = getTranslatedText(CoreR.string.g_sure),
            isSingleButton = true,
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onSingleButton(checked: Boolean) {
                onConfirm()
            }
        }).show(childFragmentManager)
    }

    /**
     * Builds, but does not show, the contact bottom sheet with a vertical list driven by adapter;
     * callers call show on bottomSheetDialog.
     */
    fun showBottomSheetDialog(adapter: DetailContentAdapterK?) {
        bottomSheetDialog = CustomBottomSheet(baseActivity, 1)
        bottomSheetDialog?.apply {
            setBottomSheetTitle(baseActivity.getString(R.string.title_deliver))
            checkButton?.visibility = View.GONE
            rightTextView?.visibility = View.INVISIBLE
            val addInformation = this@JobDetailPageFragment.layoutInflater.inflate(R.layout.recruit_information, null)
            addCustomViewLayout?.addView(addInformation)
            val recycler = recyclerView
            recycler?.layoutManager = LinearLayoutManager(baseActivity)
            recycler?.itemAnimator = DefaultItemAnimator()
            recycler?.adapter = adapter
        }
    }

    /**
     * newInstance stores the nesting depth in the arguments, where depthLevel reads it back
     * lazily.
     */
    companion object {
        private const val ARG_DEPTH_LEVEL = "depth_level"
        const val SIMILAR_JOB_MAX_VISIBLE_DEPTH = 4

        @JvmStatic
        fun newInstance(depthLevel:Int = 0) = JobDetailPageFragment().apply {
            arguments = bundleOf(
                ARG_DEPTH_LEVEL to depthLevel
            )
        }
    }
}
