/*
 * Shows a paged job search result list and lets the user refine the search in place. Conditions
 * arrive as SearchData and, optionally, SearchParam in the arguments. updateSearchData sends one
 * of them through ApiManager, and replies tagged API_JOB_ACTION_SEARCH_JOB reach onResult, which
 * merges pages into itemJobList, refreshes header counts and feeds SearchResultAdapter. Each
 * filter control edits searchJobData or searchParam, usually saves a search history record, and
 * calls resetSearchCallApi to reload page 1. moreItemPage, isMoreItemPage and updateResetFlag
 * carry paging and scroll-to-top state from request to result, and outlive the view so a rebuilt
 * view reuses the loaded list.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import com.lorderel.api.data.ApiAction
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.appcompat.widget.AppCompatImageView
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.designsystem.extension.getDP
import com.android.presentation.extension.launchAndRepeatStarted
import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.api.data.JobData.JobListData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.api.data.JobData.toSearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.ChangeConditionResponse
import com.lorderel.newapi.model.EnterSearchResultResponse
import com.lorderel.newapi.model.convertToSearchMap
import core_lib.R as CoreLibR
import dorvovia.app1111.Data.MoreBottomSheetViewData
import dorvovia.app1111.Data.SearchResultViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.DataEnum.JobSearchResultMoreType
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.FindJobMasaLogConnectListener
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.dialog.moreDialog.MoreBottomSheetDialogFragment
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantViewMasaLogEvent
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ResultSearchJobListLayoutBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.helper.AIAssistantLogHelper
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.helper.MatchDataHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.helper.SearchResultListHelper
import dorvovia.app1111.helper.SearchResultsLogHelper
import dorvovia.app1111.helper.SearchWorkTreatmentHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.AIAssistantDataHolder
import dorvovia.app1111.holder.ApplicationBoxDataHolder
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.holder.SearchAndJobConditionSyncDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Application.ApplicationBoxFragment
import dorvovia.app1111.view.CustomView.PartTreatBottomSheet
import dorvovia.app1111.view.CustomView.StickyView
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Match.MatchConditionSetFragment
import dorvovia.app1111.view.Match.ResumePairFragmentNew
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.JobKeyWordSearchFragment
import dorvovia.app1111.view.Search.SearchAdapter.SearchResultAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import dorvovia.app1111.view.Search.SearchJobMoreFragment
import dorvovia.app1111.view.Search.SearchList.ConvertUtils
import dorvovia.app1111.view.Search.SearchList.MatterDialogFragment
import dorvovia.app1111.view.Search.SearchWorkMoreFragment
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.PageType
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog
import java.util.ArrayList
import kotlin.sequences.asSequence
import kotlin.sequences.joinToString
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject



/**
 * Implements OnJobListHandle, so the list's callbacks come back here: item click, collect toggle,
 * the per-item menu, load-more and retry after an error. It also receives the search API results
 * through onResult.
 */
class JobSearchResultFragment : SearchBaseFragment(), OnJobListHandle {


    /**
     * Set in onCreateView and cleared in onDestroyView. Every view access goes through the
     * nullable binding, so a callback that arrives after the view is gone does nothing instead of
     * touching a dead view.
     */
    private var _binding: ResultSearchJobListLayoutBinding? = null
    /**
     * The current search conditions. Filter handlers change it in place or replace it, and it is
     * the request body whenever searchParam is null. It is also the source for history records,
     * header counts and log payloads.
     */
    internal var searchJobData: SearchData? = null
    private var excludeData: SearchResultViewData.ExcludeData? = null
    /**
     * When non-null, updateSearchData sends this instead of searchJobData. Sort changes are
     * written to both objects so the two request paths agree. KeyWordListener drops it when a
     * non-empty keyword is entered.
     */
    private var searchParam: SearchParam? = null
    /**
     * Last header data shown. checkIsCallSearchApi reuses it to redraw the header counts when the
     * view is rebuilt without a new request.
     */
    private var conditionsData: SearchResultViewData.HeaderResultData? = null
    /**
     * -1 (PAGE_INITIAL_INDEX) means no search has run yet, which makes checkIsCallSearchApi start
     * one. Each reset sets it to 2, the page a load-more asks for next, and setupRecycleViewData
     * adds one after each successful load-more. Example: reset sets 2, first scroll to the end
     * requests page 2, its success makes it 3.
     */
    private var moreItemPage: Int = PAGE_INITIAL_INDEX
    /**
     * All loaded rows across pages. dataHelper.getNewJobDataList appends or replaces depending on
     * isMoreItemPage. The same list is handed to the job detail page when an item is opened.
     */
    private var itemJobList: ArrayList<JobData> = ArrayList()
    private var adapter: SearchResultAdapter? = null
    /**
     * Holds only the most recent snapshot animation, so onPause can cancel it.
     */
    private var valueAnimator: ValueAnimator? = null
    /**
     * mLastOffset and mLastPosition are recorded whenever the scroll state changes.
     * setAdapterItemType restores them after it builds a new adapter, so a view-mode switch keeps
     * the user's place.
     */
    private var mLastOffset = 0
    private var mLastPosition = 0
    /**
     * dy from the previous onScrolled call, compared with the new dy to decide whether the
     * application box button extends or shrinks.
     */
    private var oldDy = 0

    /**
     * Cleared in onViewCreated just before the enter-search-result request. onViewCreated runs
     * again when the user comes back to this page, and this flag keeps that request to once per
     * fragment instance.
     */
    private var isFirstCreate = true
    /**
     * Set by each reset. updateSmoothScrollToPositionOne consumes it once: it stops the
     * pull-to-refresh indicator and scrolls to the top after the new list is committed.
     */
    private var updateResetFlag = false
    /**
     * True while a load-more or retry request is outstanding. It makes getNewJobDataList append
     * rather than replace, and tells setupRecycleViewData to advance moreItemPage once the page
     * arrives.
     */
    private var isMoreItemPage = false
    /**
     * View mode, 0 or 1. The VIEW_MODE menu entry flips it, and the adapter reads it through
     * itemChangeType.
     */
    private var itemTypeFlag = 0
    private val apiRepository by inject<ApiRepository>()
    private val tutorialHelper by inject<TutorialHelper>()
    private val gson by inject<Gson>()
    internal val searchRecordKey by lazy {
        // A record type passed to newInstance is used as given. Otherwise the record type follows
        // mFragmentInt when first used. It does not change for the life of the fragment.
        (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            arguments?.getParcelable(SEARCH_RECORD_KEY, PreferenceHelper.SearchRecordType::class.java)
        } else {
            @Suppress("DEPRECATION") arguments?.getParcelable<PreferenceHelper.SearchRecordType>(SEARCH_RECORD_KEY)
        }) ?: when (mFragmentInt) {
            JobBaseFragment.PARTJOB -> PreferenceHelper.SearchRecordType.Work
            JobBaseFragment.FASTJOB -> PreferenceHelper.SearchRecordType.FastOnJob
            else -> PreferenceHelper.SearchRecordType.Job
        }
    }
    /**
     * Lazy, and bound to baseActivity, so it may only be touched once the fragment is attached to
     * an activity.
     */
    private val dataHelper by lazy { SearchResultListHelper.init(baseActivity) }

    private val searchWorkTreatmentHelper by lazy { SearchWorkTreatmentHelper() }
    companion object {

        private const val FRAGMENT_REQUEST_KEY = "FRAGMENT_REQUEST_KEY"
        private const val JOB_SEARCH_KEYWORD_KEY = "JOB_SEARCH_KEYWORD_KEY"
        private const val JOB_SEARCH_TYPE_KEY = "JOB_SEARCH_TYPE_KEY"
        private const val JOB_SEARCH_DATA_KEY = "JOB_SEARCH_DATA_KEY"
        /**
         * Starting value of moreItemPage. checkIsCallSearchApi compares against the literal -1, so
         * the two must stay equal.
         */
        private const val PAGE_INITIAL_INDEX = -1
        private const val SEARCH_RECORD_KEY = "SEARCH_RECORD_KEY"
        const val ON_BACK_PRESSED = "ON_BACK_PRESSED"
        const val JOB_SEARCH_RESULT_MORE_BOTTOM_SHEET_REQUEST_KEY = "JOB_SEARCH_RESULT_MORE_BOTTOM_SHEET_REQUEST_KEY"
        const val JOB_SEARCH_RESULT_FRAGMENT_REQUEST_KEY = "JOB_SEARCH_RESULT_FRAGMENT_REQUEST_KEY"

        /**
         * Any null argument is left out of the bundle, so onCreate reads null for it and
         * searchRecordKey falls back on mFragmentInt. searchType is always stored, defaulting to
         * 1. fragmentRequestKey, when given, is where handleOnBackPressed reports ON_BACK_PRESSED.
         */
        @JvmStatic
        fun newInstance(
            searchData: SearchData? = null,
            searchParam: SearchParam? = null,
            searchType: Int = 1,
            fragmentRequestKey: String? = null,
            searchRecordKey: PreferenceHelper.SearchRecordType? = null,
        ) = JobSearchResultFragment().apply {
            arguments = Bundle().apply {
                // These literal keys match the private constants, and onCreate and
                // handleOnBackPressed read the same literals, so a renamed constant would not
                // change the keys written or read here.
                searchData?.let { putSerializable("JOB_SEARCH_DATA_KEY", it) }
                searchParam?.let { putSerializable("JOB_SEARCH_KEYWORD_KEY", it) }
                putInt(JOB_SEARCH_TYPE_KEY, searchType)
                fragmentRequestKey?.let { putString("FRAGMENT_REQUEST_KEY", it) }
                searchRecordKey?.let { putParcelable("SEARCH_RECORD_KEY", it) }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Reads both Serializable arguments with the typed overload on API 33 and later, and with a
     * cast on older versions; in both cases a value of another type yields null. It then sets
     * mFragmentInt from the stored search type.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            searchJobData = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("JOB_SEARCH_DATA_KEY", SearchData::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable("JOB_SEARCH_DATA_KEY") as? SearchData
            }

            searchParam = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getSerializable("JOB_SEARCH_KEYWORD_KEY", SearchParam::class.java)
            } else {
                @Suppress("DEPRECATION") bundle.getSerializable("JOB_SEARCH_KEYWORD_KEY") as? SearchParam
            }
            // mFragmentInt is also read as JobBaseFragment.mFragmentInt, so it is not held per
            // instance. Reading it from the arguments again here, in onCreateView and in onResume
            // makes the checks in this fragment use its own search type.
            mFragmentInt = bundle.getInt(JOB_SEARCH_TYPE_KEY)
        }
    }

    /**
     * Runs on every return to this page, so the one-shot subscription banner and the search bar
     * choice are reapplied each time.
     */
    override fun onResume() {
        super.onResume()
        arguments?.let { mFragmentInt = it.getInt(JOB_SEARCH_TYPE_KEY) }
        // A one-shot flag. When it is true the success banner replaces the application box button
        // and the flag is removed, so the next resume shows the button again.
        val result = dataManager.getData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS)
        if (result == true) {
            binding?.applicationBoxButton?.visibility = View.GONE
            binding?.subscriptSuccessLayout?.visibility = View.VISIBLE
            dataManager.removeData(DataManagerKey.MATCH_SUBSCRIPT_SUCCESS)
        } else {
            binding?.applicationBoxButton?.visibility = View.VISIBLE
            binding?.subscriptSuccessLayout?.visibility = View.GONE
        }
        // mFragmentInt 6 swaps the keyword search bar for the voice search layout. The same value
        // also enables the relevance and latest chips in initView.
        binding?.layoutJobSearch?.visibility =
            if (mFragmentInt == 6) View.GONE else View.VISIBLE
        binding?.layoutVoiceSearch?.visibility =
            if (mFragmentInt == 6) View.VISIBLE else View.GONE
    }

    /**
     * Inflates the binding without attaching it to the container; the caller adds the returned
     * root.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        arguments?.let { mFragmentInt = it.getInt(JOB_SEARCH_TYPE_KEY) }
        _binding = ResultSearchJobListLayoutBinding.inflate(layoutInflater, container, false)
        return binding?.root
    }

    /**
     * Adds a snapshot of the tapped row to the root view and flies it along a curve toward the
     * right while it shrinks, then calls onAnimateEndListener. When isFavorite is false the
     * listener runs at once with no animation. The listener also runs if the animation is
     * cancelled, because Animator calls onAnimationEnd after onAnimationCancel.
     */
    private fun animateSnapshot(isFavorite: Boolean, itemView: View, onAnimateEndListener: () -> Unit) {
        if (!isFavorite) {
            onAnimateEndListener.invoke()
            return
        }

        // 透過 View 得到充滿該 View 圖片的 Bitmap
        val measuredWidth = itemView.width;
        val measuredHeight = itemView.height;
        // The bitmap is the exact size of the item view and holds what it currently draws. It is
        // recycled in onAnimationEnd.
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        itemView.draw(Canvas(bitmap));

        val newViewImage = ImageView(itemView.context)
        newViewImage.setImageBitmap(bitmap)
        val startLocation = IntArray(2)
        // The snapshot starts at the item's on-screen position; those screen coordinates are used
        // as its x and y inside the root view.
        itemView.getLocationOnScreen(startLocation);
        val layoutParams = ViewGroup.LayoutParams(
            itemView.width,
            itemView.height
        )
        val startX = startLocation[0].toFloat()
        val startY = startLocation[1].toFloat()
        newViewImage.x = startX
        newViewImage.y = startY
        (itemView.rootView as ViewGroup).addView(newViewImage, layoutParams)

        // The end point is 250 px right of and 50 px below the start. The curve's control point
        // sits halfway in x and 200 px above the start, so the snapshot arcs up before it drops.
        val endX = startX + 250f
        val endY = startY + 50f

        val path = Path();
        path.moveTo(startX, startY) //起点
        path.quadTo(
            (startX + endX) / 2,
            startY - 200,
            endX,
            endY
        )   //设置贝塞尔曲线的控制点和终点坐标

        // PathMeasure lets the animator interpolate a distance along the curve; getPosTan turns
        // that distance back into a point.
        val pathMeasure = PathMeasure(path, false)
        val pathLength = pathMeasure.length

        //属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        valueAnimator = ValueAnimator.ofFloat(0f, pathLength)

        // 750 ms. setupUpdateItemData waits the same 750 ms before submitting a loaded page.
        valueAnimator?.duration = 750

        valueAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val currentPosition = FloatArray(2)

            pathMeasure.getPosTan(value, currentPosition, null)

            newViewImage.x = currentPosition[0]
            newViewImage.y = currentPosition[1]
            // Shrinks linearly to half size along the path. Example: at 0 the scale is 1, at half
            // the length it is 0.75, at the end it is 0.5.
            val scale = 1 - value / pathLength * 0.5f
            newViewImage.scaleX = scale
            newViewImage.scaleY = scale
        }

        valueAnimator?.addListener(object: Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationEnd(animation: Animator) {
                //将自定义的view移除
                (itemView.rootView as ViewGroup).removeView(newViewImage)
                // Recycled only after the ImageView is removed from the root, so the view never
                // draws a recycled bitmap.
                bitmap.recycle()
                onAnimateEndListener.invoke()
            }

            override fun onAnimationCancel(animation: Animator) {
            }

            override fun onAnimationRepeat(animation: Animator) {
            }
        })

        valueAnimator?.start()
    }

    /**
     * Only mFragmentInt 1, 4 and 10 map to a record type; any other value returns without doing
     * anything. The current search is turned into a description, sent as a chat message through
     * MainActivity's AI assistant socket, and then the chat page opens.
     */
    private fun askAIAssistantHelpSearch() {
        val keyWordData = when(mFragmentInt) {
            1 -> PreferenceHelper.SearchRecordType.Job
            4 -> PreferenceHelper.SearchRecordType.Work
            10 -> PreferenceHelper.SearchRecordType.FastOnJob
            else -> {
                null
            }
        } ?: return

        // Wraps the current conditions in a record so SearchHistoryHelper can describe them in
        // text.
        val searchRecord = SearchRecordData().apply {
            searchData = searchJobData
        }

        // The text this returns fills the searchResult_helpMeFindWith template sent to the
        // assistant. The message is sent only when baseActivity is a MainActivity with a service.
        val result = SearchHistoryHelper.init(baseActivity)
                        .checkSearchDataNotMatter(keyWordData, searchRecord)


        (baseActivity as? MainActivity)?.aiAssistantWebSocketService?.sendMessage(
            baseActivity, getTranslatedText(CoreLibR.string.searchResult_helpMeFindWith,  result))

        I18nApiLogHelper.INSTANCE.callApiCatchLog(baseActivity, CatchLogName.APP_JOB,
            CatchLogEvent.CLICK, CatchLogGroup.AI_SECRETARY, getString(R.string.event_ai_assistant_search_job_result_recommend))
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_ai_assistant_search_job_result_recommend),
            CatchLogEvent.CLICK
        )

        // The chat page opens even when no message could be sent.
        gotoNextPage(AIAssistantChatFragment.newInstance())

    }

    /**
     * searchParam is tried first. The pageIndex branch runs when the first branch yields null,
     * which includes a null searchParam; with both null, nothing is requested. Each request gets a
     * FindJobMasaLogConnectListener that carries the search as JSON and whether this is page 1.
     */
    private fun callAPIGetJobDataList(searchData: SearchData? = null,
                                      pageIndex: Int? = null,
                                      searchParam: SearchParam? = null,
                                      userData: UserData?) {

        // Inside run, currentPage is searchParam's own page, which updateSearchData has already
        // set, so the first-page flag follows it.
        searchParam?.run {
            ApiManager.getInstance().getJobDataList(
                    ApiAction.API_JOB_ACTION_SEARCH_JOB,
                    searchParam,
                    userData,
                    FindJobMasaLogConnectListener(baseActivity,
                            searchParam.toSearchData().toJSONObject().toString(),
                            currentPage == 1,
                            this@JobSearchResultFragment)
            )
        } ?:
        pageIndex?.let {
            // pageIndex is the page sent, and page 1 is the first-page case.
            ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, searchData, pageIndex,
                    userData, FindJobMasaLogConnectListener(baseActivity, searchData.toJSONObject()
                    .toString(), pageIndex == 1, this@JobSearchResultFragment))
        }
    }

    /**
     * Logs a search-list event under SEARCH_JOB_LIST, using the resolved string of itemNameRes as
     * the item name and otd as the extra value.
     */
    private fun callApiCatchLog(
        event: CatchLogEvent,
        @StringRes itemNameRes: Int,
        otd: String? = null
    ){
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.SEARCH_JOB_LIST,
            event,
            baseActivity.getString(itemNameRes),
            otd
        )
    }

    /**
     * Asks the server whether an alert should show on entering the result page, and shows the
     * first alert found. It requires searchJobData to be non-null. An empty string is sent as the
     * token when there is no user.
     */
    private fun callApiEnterSearchResult() {
        showProgressView()

        lifecycleScope.launch {
            // Runs in lifecycleScope, so it is cancelled with the fragment.
            apiRepository.enterSearchResult(
                UserPreference.getUserData()?.getNcAccessToken() ?: "",
                searchJobData!!
            ) { data ->

                dismissProgressView()
                // Only a response whose status is 1 counts. From its data list only element 0 is
                // used, and a missing or empty list shows nothing.
                data.handler(baseActivity, {
                    val list = (data.rtnData as? EnterSearchResultResponse)
                        ?.takeIf { it.status == 1 }
                        ?.data
                    list?.getOrNull(0)?.run(::showEnterSearchResultAlertDialog)
                })
            }
        }
    }
    private val binding get() = _binding

    private lateinit var apiRepositoryLazy: Lazy<ApiRepository>

    private lateinit var tutorialHelperLazy: Lazy<TutorialHelper>

    private lateinit var gsonLazy: Lazy<Gson>

    private lateinit var searchWorkTreatmentHelperLazy: Lazy<SearchWorkTreatmentHelper>

    private lateinit var searchRecordKeyLazy: Lazy<PreferenceHelper.SearchRecordType>

    /**
     * View
     */
    private val tvKeyword get() = binding?.searchKeywordText
    private val refreshLayout get() = binding?.refreshLayout
    private val searchNullLayout get() = binding?.searchNullLayout
    private val textAreaOption get() = binding?.textAreaOption
    private val imageAreaOption get() = binding?.imageAreaOption
    private val imageWorkType get() = binding?.imageWorkType
    private val textWorkType get() = binding?.textWorkType
    private val chipCommendButton get() = binding?.chipCommendButton
    private val chipUpToDateButton get() = binding?.chipUpToDateButton
    private val customStickyRecyclerView get() = binding?.customStickyRecyclerView


    /**
     * Called from onResult when a search returns fewer than 10 jobs. It asks the server for
     * suggested condition changes, takes the first entry's data list, picks the item with the
     * highest count, and sends the AI assistant an insufficient-keywords event with {KEY} replaced
     * by that item's conditions. Any exception is reported to Crashlytics and stops the coroutine.
     */
    private fun changeConditionToSendEvent(): Job = lifecycleScope.launch {
        try {
            // The local copy shields the rest of the block from the field being replaced while the
            // request is pending.
            val searchJobData = this@JobSearchResultFragment.searchJobData ?: return@launch
            val response = apiRepository.changeCondition(
                body = with(SearchHelper) { searchJobData.convertToChangeConditionBody() }
            )
            val data = (response.rtnData as? ChangeConditionResponse)
            // An unsuccessful or missing response ends the coroutine without an event.
            val itemObj = if (data?.isSuccess == true) data.data else return@launch
            val dataList = itemObj?.getOrNull(0)?.dataList
            // A null count counts as 0. maxByOrNull keeps the first item among equal counts.
            val mostPopularItem = dataList?.maxByOrNull { it.count ?: 0 }

            // An item whose count is 0 or null sends nothing, so an event always names a condition
            // with at least one hit.
            if (mostPopularItem != null && (mostPopularItem.count ?: 0) > 0) {
                val item = mostPopularItem.item ?: return@launch
                val map = item.convertToSearchMap() ?: return@launch
                // Drops null and blank values. Example: {area=A1, keyword= } becomes {area=A1},
                // which joins to "area=A1".
                val filteredMap = map.filterValues {
                    it != null && it.toString().isNotBlank()
                }

                // 組成以 & 串接的 key=value 查詢字串
                val result = filteredMap.entries.joinToString("&") { "${it.key}=${it.value}" }
                sendAIAssistantEventMessage(
                    AIAssistantDataHolder.TriggerEvent.USER_SEARCH_KEYWORDS_INSUFFICIENT.message
                        .replace("{KEY}", result)
                )
            }
        } catch (e: Throwable) {
            // The message carries the exception's message and cause.
            FirebaseCrashlytics.getInstance()
                .recordException(Exception("changeConditionToSendEvent 記錄錯誤\n${e.message}\n${e.cause}"))
        }
    }

    /**
     * 檢查是否需要呼叫 API 更新資料
     */
    private fun checkIsCallSearchApi() {
        // -1 means this fragment has not searched yet, so it runs the first search and stores its
        // conditions. Otherwise the view was rebuilt, for example after going back from the detail
        // page, and the rows already held in itemJobList are shown again without a new request.
        if (moreItemPage == -1) {
            performSearchCallApi()

            // 儲存紀錄用
            saveNowSearchData(searchJobData)
        } else {

            // Refreshes each row's application box flag from ApplicationBoxDataHolder, since the
            // box can change while this page is covered. An ID that does not parse as Int is
            // passed as null.
            itemJobList.forEach { data ->
                data.setDeliverFolder(ApplicationBoxDataHolder.INSTANCE.containsJobId(data.positionID.toIntOrNull()))
            }

            // 更新列表 UI
            customStickyRecyclerView?.setStickyViewDiffAdapter(adapter)

            // 顯示或隱藏空白 UI
            setListViewVisible(itemJobList.size != 0)

            // 統計
            conditionsData?.let { setupConditionsCount(it) }

            // 設置項目顯示類型
            setupItemViewType(itemTypeFlag)
        }
    }

    /**
     * launchAndRepeatStarted runs the block each time the lifecycle reaches STARTED. Because the
     * tutorials are saved as watched before they are shown, a later start finds nothing unwatched
     * and returns.
     */
    private fun checkTutorial() {
        launchAndRepeatStarted {
            val contents = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.SEARCH_CHAT)
            if (contents.isEmpty()) {
                return@launchAndRepeatStarted
            }
            // Saving first means one STARTED pass shows each tutorial at most once, even if the
            // user leaves while it is on screen.
            tutorialHelper.saveWatchedDrawableIds(requireContext(), contents.toDrawableIds())
            tutorialUIUseCase.showTutorial(
                listOf(
                    TutorialSection.BottomControl(
                        contents.map { content ->
                            TutorialSection.Page.WithText(
                                imageResId = content.drawableResId,
                                textResId = content.stringResId ?: throw IllegalStateException("stringResId cannot be null for this tutorial type")
                            )
                        }
                    )
                )
            )
        }
    }

    /**
     * Call after the view is inflated. A single onClickListener dispatches by view id, and each
     * view gets its own instance because onClickListener() builds a new one per call.
     */
    private fun initView() {
        binding?.apply {
            icBack.setOnClickListener(onClickListener())
            imgItemSortingNew.setOnClickListener(onClickListener())
            searchKeyword.setOnClickListener(onClickListener())
            workTypeLayout.setOnClickListener(onClickListener())
            areaOptionLayout.setOnClickListener(onClickListener())
            resetFilterLayout.setOnClickListener(onClickListener())
            applicationBoxButton.setOnClickListener(onClickListener())
            gotoMatchButton.setOnClickListener(onClickListener())
            // Pull-to-refresh reloads page 1 without the progress view;
            // updateSmoothScrollToPositionOne stops the refresh indicator once the list is in.
            refreshLayout.setOnRefreshListener { resetSearchCallApi(isShowProgressView = false) }
            moreButton.setOnClickListener(onClickListener())
            searchNullButton.setOnClickListener(onClickListener())
            fastOnJobCategoryOptionLayout.setOnClickListener(onClickListener())
            workLocationOptionLayout.setOnClickListener(onClickListener())
        }
        customStickyRecyclerView?.apply {
            hideDivider()
            stickyView?.setBackgroundColor(
                ContextCompat.getColor(
                    baseActivity,
                    R.color.read_background_2
                )
            )
            // See scrollViewChangeDataListener: it records the scroll position and drives the
            // application box button and the AI assistant view.
            getmRecyclerView()?.addOnScrollListener(scrollViewChangeDataListener())
            // Room under the last card, so it scrolls clear of the floating application-box button.
            getmRecyclerView()?.apply { setPadding(0, 0, 0, Utils.getdp(baseActivity, 88f)); clipToPadding = false }
        }

        setAIAssistantView()
        // Only mFragmentInt 6 gets the chip sort controls and the img_sorting_new icon.
        if (mFragmentInt == 6) {
            binding?.apply {
                imgSortingNew?.setOnClickListener(onClickListener())
            }
            chipCommendButton?.setOnClickListener(onClickListener())
            chipCommendButton?.setOnCheckedChangeListener(onChipCheckChangeListener())
            chipUpToDateButton?.setOnClickListener(onClickListener())
            chipUpToDateButton?.setOnCheckedChangeListener(onChipCheckChangeListener())
            // This is always true inside this branch, so relevance starts checked. Setting
            // isChecked runs the checked-change listener, which unchecks the other chip, but it
            // does not fire the click listener, so no search starts here.
            chipCommendButton?.isChecked = mFragmentInt == 6
        }
        setApplicationBoxCount()
    }

    /**
     * Handles the two row buttons. Both need a signed-in user or a reachable detail request.
     */
    private fun jobSearchListButtonListener() = object : JobSearchListButtonCallback {
        override fun JobInterviewed(jobDetailData: JobDetailData) {
            if (!isLogin()) {
                gotoNextPage(LoginFragment())
                return
            }
            // Interview requests go through the age check with JobInterviewedAction; signed-out
            // users are sent to login first.
            checkUnderageState(JobInterviewedAction(this@JobSearchResultFragment, jobDetailData))
        }

        /***
         * 接收列表徵才訊息按鈕點選監聽
         * @param postionId 資料ID
         */
        override fun RecruitFlag(postionId: String?) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_job_search_list_contact_company), CatchLogEvent.CLICK)
            showProgressView()
            // Requests the job detail with this fragment as the listener, so the reply is tagged
            // API_JOB_ACTION_JOB_DETAIL.
            ApiManager.getInstance().getJobDetail(ApiAction.API_JOB_ACTION_JOB_DETAIL, postionId, userId, this@JobSearchResultFragment)
        }
    }

    /**
     * Keeps the two sort chips mutually exclusive: checking one unchecks the other. Unchecking
     * does nothing, so both can end up unchecked.
     */
    private fun onChipCheckChangeListener(): CompoundButton.OnCheckedChangeListener {
        return CompoundButton.OnCheckedChangeListener { view, isChecked ->
            when (view.id) {
                R.id.chip_up_to_date_button -> {
                    if (isChecked) {
                        chipCommendButton?.isChecked = false
                    }
                }
                R.id.chip_commend_button -> {
                    if (isChecked) {
                        chipUpToDateButton?.isChecked = false
                    }
                }
            }
        }
    }

    /**
     * Builds the completion handler for removing a job from the collection. On success it flips
     * isCollected, redraws row index and shows the unfavorite snackbar; on failure it does
     * nothing.
     */
    private fun onUncollectResult(data: JobData, fragment: JobSearchResultFragment, index: Int): (Boolean) -> Unit {
        return { isCollect ->
            if (isCollect) {
                // Flips the stored value instead of setting it to false, so the row shows the
                // opposite of what it held when the request started.
                data.isCollected = !data.isCollected
                adapter?.notifyItemChanged(index)

                JobCollectHelper.INSTANCE.showUnfavoriteSnackbar(fragment.view)

                // The analytics event is sent only for mFragmentInt 1 and 4.
                if (mFragmentInt == 1 || mFragmentInt == 4) {
                    FirebaseAnalyticsManager.sendEvent(
                        fragment.baseActivity.getString(R.string.event_job_search_result_collect_cancel),
                        CatchLogEvent.CLICK
                    )
                }
            }
        }
    }

    /**
     * Builds the completion handler for collecting a job. Success flips isCollected, redraws the
     * row and shows the favorite snackbar with the server message; failure shows that message as
     * an error snackbar.
     */
    private fun onCollectResult(data: JobData, fragment: JobSearchResultFragment, index: Int): (Boolean, String) -> Unit {
        return { isCollect, message ->
            if (isCollect) {
                data.isCollected = !data.isCollected
                adapter?.notifyItemChanged(index)
                fragment.showFavoriteSnackbar(message)

                if (mFragmentInt == 1 || mFragmentInt == 4) {
                    FirebaseAnalyticsManager.sendEvent(
                        fragment.baseActivity.getString(R.string.event_job_search_result_collect),
                        CatchLogEvent.CLICK
                    )
                }
            } else {
                // message is never null here, since onClickCollect turns null into "".
                fragment.showBaseSnackBar(message, SnackBarType.ERROR)
            }
        }
    }

    // Loads the next page of the search result for the opened job detail page.
    private fun loadNextJobPage(jobDetailPage: JobDetailPageFragment, page: Int) {
        // Always sends searchJobData, even when searchParam is set. The reply goes to the lambda
        // rather than onResult, so itemJobList and moreItemPage here stay as they are.
        showProgressView()
        ApiManager.getInstance().getJobDataList(ApiAction.API_JOB_ACTION_SEARCH_JOB, searchJobData, page, getUserData()) { data ->
            onNextJobPageLoaded(page, jobDetailPage, data)
        }
    }

    /**
     * Passes a loaded page to the detail page; a reply that is not JobListData gives it nothing.
     */
    private fun onNextJobPageLoaded(page: Int, jobDetailPage: JobDetailPageFragment, data: ResultHttpData) {
        dismissProgressView()
        val jobListData = data.rtnData as? JobListData
        // Only the first page is logged, with the total count in the event name and the search as
        // JSON.
        if (page == 1) {
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                baseActivity,
                CatchLogName.JOB_SEARCH_RESULT_JOBS,
                CatchLogEvent.API,
                baseActivity.getString(R.string.event_job_search_result_jobs, jobListData?.totalCount()),
                searchJobData.toJSONObject().toString()
            )
        }
        // ConvertUtils reshapes the rows into the form the detail page expects.
        if (jobListData != null) {
            jobDetailPage.setNextData(ConvertUtils.INSTANCE.convertJobDataList(jobListData))
        }
    }

    /**
     * Publishes the match condition built from the search, with the custom resumes it counts
     * against, as a new condition (not edited, not from a resume, not empty) for the match setup
     * page opened next.
     */
    private fun onMatchDataSet(fragment: JobSearchResultFragment, pairArray: ArrayList<ResumeData>, matchData: CustomMatchData) {
        fragment.dataManager.apply {
            setData(DataManagerKey.MATCH_ALL_DATA, pairArray)
            setData(DataManagerKey.MATCH_DATA, matchData)
            setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
            setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)
            setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
        }
    }

    /**
     * One listener for every clickable control, chosen by view id. Most filter branches end,
     * directly or through a SearchDataUpdateListener callback, in resetSearchCallApi.
     */
    private fun onClickListener() = View.OnClickListener { view ->
        when (view.id) {
            R.id.ic_back -> {
                activity?.onBackPressedDispatcher?.onBackPressed()
            }
            // Both sort icons open the same sort menu. The choice comes back through
            // searchDataUpdateListener().sortWorkType.
            R.id.img_item_sorting_new, R.id.img_sorting_new -> {
                dataHelper.getSortMenuSelectList(searchJobData?.fieldSort, allSearchConditionTypeData.arrFieldSort,
                        searchDataUpdateListener())
            }
            // Builds the more sheet. Sort and view mode are always present, matching is left out
            // when mFragmentInt is 10. The chosen entry returns through the childFragmentManager
            // result listener set up in setFragmentResultListener.
            R.id.more_button -> {
                val result = ArrayList<MoreBottomSheetViewData>()
                result.add(MoreBottomSheetViewData(JobSearchResultMoreType.SORT.code,
                        getTranslatedText(core_lib.R.string.searchResult_sort),
                        R.drawable.icon_control_16_sort,
                        ContextCompat.getColor(baseActivity, R.color.gray)))
                result.add(MoreBottomSheetViewData(JobSearchResultMoreType.VIEW_MODE.code,
                        getTranslatedText(core_lib.R.string.searchResult_viewToggle),
                        R.drawable.icon_view_agenda))
                if (JobBaseFragment.mFragmentInt != 10) {
                    result.add(MoreBottomSheetViewData(JobSearchResultMoreType.PAIR.code,
                                                       getTranslatedText(core_lib.R.string.searchResult_addToMatching),
                                                       R.drawable.icon_pair))
                }

                // Shown on childFragmentManager, the same manager that listens for
                // MoreBottomSheetDialogFragment.REQUEST_KEY.
                MoreBottomSheetDialogFragment.newInstance(result).show(childFragmentManager, "")
            }
            R.id.search_keyword -> {
                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_job_search_select_keyword), CatchLogEvent.CLICK)

                val searchKeyWordFragment = JobKeyWordSearchFragment()
                // The keyword page starts from the current keyword text; its result returns
                // through KeyWordListener.
                searchKeyWordFragment.setData(tvKeyword?.text.toString(), searchDataUpdateListener(), 51)
                searchKeyWordFragment.isFromList = true
                gotoNextPage(searchKeyWordFragment, null, true)
            }
            R.id.work_type_layout -> {
                // mFragmentInt 5 or full-time mode opens the job category picker. Other modes open
                // the work time picker, but only when the condition data has work time entries;
                // when the list is empty the tap does nothing.
                if (JobBaseFragment.mFragmentInt == 5 || AppModeHelper.getAppMode() == AppMode.FULL_TIME) {
                    dataHelper.getWorkRoleData(searchJobData?.type, allSearchConditionTypeData.arrRole, searchDataUpdateListener())
                } else {
                    if (!allSearchConditionTypeData.arrWorktime.isNullOrEmpty()) {
                        dataHelper.getWorkTime(searchJobData, allSearchConditionTypeData,
                                searchDataUpdateListener())
                    }
                }
            }
            R.id.area_option_layout -> {

                if (JobBaseFragment.mFragmentInt == 5 || AppModeHelper.getAppMode() == AppMode.FULL_TIME) {
                    // In the full-time case this control picks areas; the page's callback stores
                    // the new list, saves a Work history record and reloads page 1.
                    val searchJobAreaFragment = SearchJobAreaFragment.newInstance(searchJobData?.areaList
                            ?: ArrayList(), 10)
                    { _, searchArea ->
                        searchJobData?.areaList = searchArea!!

                        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, searchJobData)

                        resetSearchCallApi()
                    }
                    hideAndGoToNextPage(searchJobAreaFragment!!)
                } else {
                    // In the other modes it opens the salary sheet, starting from a fresh
                    // SearchData when none is held. A negative max is passed as an empty end.
                    // Example: min 30000 and max -1 become ("30000", "").
                    PartTreatBottomSheet.show(baseActivity.supportFragmentManager, searchJobData ?: SearchData()) { min, max, salaryType ->
                        selectTreatment(min.toString(), if (max < 0) "" else max.toString(), salaryType)
                    }
                }
            }
            R.id.reset_filter_layout -> {
                // Opens the advanced filter page for the current mode. Mode 1 hands the conditions
                // over through DataManager SEARCH_DATA; modes 5 and 8 through newInstance; all
                // others through SEARCH_DATA_WORK. The edited conditions return through
                // onFilterSearch.
                when (JobBaseFragment.mFragmentInt) {
                    1 -> {
                        val searchJobMoreFragment = SearchJobMoreFragment()
                        dataManager.setData(DataManagerKey.SEARCH_DATA, searchJobData)
                        searchJobMoreFragment.setData(0)
                        searchJobMoreFragment.setFromReset(true)
                        searchJobMoreFragment.setFilter(true, searchDataUpdateListener())
                        gotoNextPage(searchJobMoreFragment)
                    }
                    5 -> {
                        val fragment = SearchJobMoreFragment.newInstance(5, searchJobData)
                        fragment.setFromReset(true)
                        fragment.setFilter(true, searchDataUpdateListener())
                        gotoNextPage(fragment)
                    }
                    8 -> {
                        val fragment = SearchJobMoreFragment.newInstance(8, searchJobData)
                        fragment.setFromReset(true)
                        fragment.setFilter(true, searchDataUpdateListener())
                        gotoNextPage(fragment)
                    }
                    else -> {
                        val fragment = SearchWorkMoreFragment()
                        dataManager.setData(DataManagerKey.SEARCH_DATA_WORK, searchJobData)
                        fragment.setFromReset(true)
                        fragment.setFilter(true, searchDataUpdateListener())
                        gotoNextPage(fragment)
                    }
                }
            }
            R.id.application_box_button -> {
                // The application box needs a signed-in user; otherwise login opens.
                if (isLogin()) {
                    gotoNextPage(ApplicationBoxFragment())
                } else {
                    gotoNextPage(LoginFragment())
                }
            }
            R.id.goto_match_button -> {
                gotoNextPage(ResumePairFragmentNew())

                FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_job_search_list_read_look), CatchLogEvent.CLICK)

            }
            R.id.chip_commend_button -> {
                showProgressView()
                // The sort is written to the search data, the search param (the voice search's list searches with it)
                // and to DataManager under JOB_LIST_FILTER, so the list request and the stored filter use the same value.
                searchJobData?.fieldSort = 1
                // fieldSort 1 here and 3 for the other chip are the same values
                // performSearchCallApi chooses from.
                searchParam?.setFieldSort(1)
                DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, 1)

                resetSearchCallApi()
            }
            R.id.chip_up_to_date_button -> {
                showProgressView()
                searchJobData?.fieldSort = 3
                searchParam?.setFieldSort(3)
                DataManager.getInstance(baseActivity).setData(DataManagerKey.JOB_LIST_FILTER, 3)
                resetSearchCallApi()
            }
            // Only visible when setListViewVisible shows the AI tips text.
            R.id.search_null_button -> {
                askAIAssistantHelpSearch()
            }
            R.id.fastOnJobCategoryOptionLayout -> {
                // Does nothing while searchJobData is null. The dialog's callback class receives
                // the chosen job categories.
                searchJobData?.apply {

                    val searchRecommendDialog = SearchRecommendDialog.newInstance(colorMode = AppMode.FULL_TIME,
                            dataMode = AppMode.FAST_ON_JOB,
                            pageType = PageType.JobRecommend(this@apply),
                            false)
                            .setCallback(SearchHotkeyResultCallback(this@JobSearchResultFragment))
                    // Shown on parentFragmentManager rather than childFragmentManager.
                    searchRecommendDialog.show(parentFragmentManager)
                }
            }
            R.id.workLocationOptionLayout -> {
                searchJobData?.apply {

                    val searchRecommendDialog = SearchRecommendDialog.newInstance(colorMode = AppMode.FULL_TIME,
                            dataMode = AppMode.FAST_ON_JOB,
                            pageType = PageType.WorkArea(this@apply),
                            false)
                            .setCallback(SearchLocationResultCallback(this@JobSearchResultFragment))
                    searchRecommendDialog.show(parentFragmentManager)
                }
            }
        }
    }

    /**
     * Applies a job category choice from the base bottom sheet. It expects at least one entry in
     * des and looks only at the first. When that entry's no is 6 a second sheet with arrXJT opens
     * for a finer choice; otherwise xjt is reset and the search reloads at once.
     */
    private fun onMenuListClickListener() = View.OnClickListener {
        // The sheet stays open on this path; the second sheet's callback saves and reloads.
        if ((bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).no == 6) {
            dataHelper.setupPartTimeCustomBottomSheet(customBottomSheet, searchJobData, bottomSheetCheckBoxAdapter.des[0] as BaseMenuType, allSearchConditionTypeData.arrXJT)
            {
                searchJobData?.apply {
                    // Distinct no values joined by commas, or "-1" when the sheet returns nothing.
                    // Example: picks with no 2, 5, 2 give "2,5".
                    xjt = it?.des?.map { des -> des.no }?.toSet()?.joinToString(",") ?: "-1"
                }

                saveToSearch()
                resetSearchCallApi()
            }
        } else {
            // "-1" is the same value used when the second sheet returns nothing.
            searchJobData?.apply { xjt = "-1" }

            saveToSearch()

            resetSearchCallApi()

            customBottomSheet.dismiss()
        }
    }

    private fun handleMatchResult(result: ArrayList<*>?, matchData: CustomMatchData) {
        dataManager.setData(DataManagerKey.MATCH_ALL_DATA, result)

        dataManager.setData(DataManagerKey.MATCH_DATA, matchData)

        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)
        dataManager.setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
    }

    /**
     * First search of this fragment. It resets paging like resetSearchCallApi and also forces the
     * sort from the keyword before asking for page 1.
     */
    private fun performSearchCallApi() {
        showProgressView()

        isMoreItemPage = false
        moreItemPage = 2      // 第一次搜尋後, 下拉更多時，page帶2
        updateResetFlag = true

        searchJobData?.apply {
            // A blank keyword sorts with 3, and anything else with 1, including a null keyword,
            // because null?.isBlank() is not true. Example: keyword "" gives 3, "cook" gives 1.
            fieldSort = when {
                keyword?.isBlank() == true -> { 3 }
                else                       -> { 1 }
            }
        }

        updateSearchData(1)
    }

    /**
     * Reloads page 1 with the current conditions. Unlike performSearchCallApi it leaves fieldSort
     * alone, so a sort the user chose survives filter changes. The next load-more asks for page 2.
     */
    internal fun resetSearchCallApi(isShowProgressView: Boolean = true) {
        if (isShowProgressView) showProgressView()
        isMoreItemPage = false
        moreItemPage = 2      // 第一次搜尋後, 下拉更多時，page帶2
        updateResetFlag = true
        updateSearchData(1)
    }

    /**
     * Copies the first selected type into both searchJobData and searchParam, turns the arrow back
     * up and logs the change. It expects at least one entry in bottomSheetCheckBoxAdapter.des.
     */
    private fun saveToSearch() {
        searchJobData?.type = (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).no
        searchParam?.type = (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).no
        imageWorkType?.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
        // Mode 8 never writes search history here, and the same holds in the other history saves
        // below.
        if (JobBaseFragment.mFragmentInt != 8) {
            SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, searchJobData)
        }
        FirebaseAnalyticsManager.sendEvent(String.format(getString(R.string.event_job_search_change_type), (bottomSheetCheckBoxAdapter.des[0] as BaseMenuType).des), CatchLogEvent.CLICK)
    }

    /**
     * Tracks scrolling to drive three things: the floating application box button, the saved
     * scroll position used by setAdapterItemType, and the AI assistant view's embedded mode.
     */
    private fun scrollViewChangeDataListener(): RecyclerView.OnScrollListener {
        return object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // When the list cannot scroll up any further it is at the top, and the button
                // always extends there.
                if(binding?.customStickyRecyclerView?.getmRecyclerView()?.canScrollVertically(-1) == false){
                    binding?.applicationBoxButton?.extend()
                }

                // The position and offset are taken on every state change, so the last stored
                // value is where the list came to rest.
                recyclerView.layoutManager?.run {
                    dataHelper.getPositionAndOffset(recyclerView) { offset, position ->
                        mLastOffset = offset.toInt()
                        mLastPosition = position.toInt()
                    }
                }

                // The assistant view enters embedded mode while the user drags and is asked to
                // leave it on idle.
                when(newState){
                    RecyclerView.SCROLL_STATE_IDLE ->{
                        binding?.aiAssistantView?.setAutoExitEmbeddedMode(1)
                    }

                    RecyclerView.SCROLL_STATE_DRAGGING->{
                        binding?.aiAssistantView?.setEnterEmbeddedMode()
                    }

                }
            }

            /**
             * Extends or shrinks the button from the change in dy between calls. Example: oldDy
             * -20, dy -5 gives -15 ≤ -10, so it extends; oldDy 8, dy 12 gives -4 ≥ -10, so it
             * shrinks; oldDy 0, dy 15 gives -15, so nothing changes.
             */
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)

                binding?.applicationBoxButton?.let { button ->
                    if (dy < 0 && (oldDy - dy) <= -10){
                        button.extend()
                    } else if(dy > 0 && (oldDy - dy) >= -10){
                        button.shrink()
                    }
                    oldDy = dy
                }
            }
        }
    }

    /**
     * Returns a new listener object on every call. Each handler edits this fragment's fields, so
     * one listener given to the adapter, a picker or the detail page acts on the live search
     * state.
     */
    private fun searchDataUpdateListener(): SearchResultListHelper.SearchDataUpdateListener {
        return object : SearchResultListHelper.SearchDataUpdateListener {
            /**
             * Rebuilds the rows from itemJobList with read marks from the local "DBJob" table and
             * the current collected IDs, then submits them; no request is made.
             */
            override fun oCollectUpdate() {
                val newList = dataHelper.getSearchNewJobList(
                    itemJobList,
                    localSQLiteManager.loadReadData("DBJob"),
                    ArrayList(JobCollectHelper.INSTANCE.collectJobIds),
                )

                adapter?.run {
                    submitList(newList)
                }
            }

            /**
             * Opens the sort sheet. The chosen value goes to DataManager JOB_LIST_FILTER,
             * searchJobData and searchParam so every request path and the stored filter match,
             * then page 1 reloads.
             */
            override fun sortWorkType(selectItemList: ArrayList<BaseMenuType>) {
                customBottomSheet = CustomBottomSheet(baseActivity, 1)

                dataHelper.setupSortCustomBottomSheet(customBottomSheet, allSearchConditionTypeData, selectItemList) { sortValue ->
                    dataManager.run { setData(DataManagerKey.JOB_LIST_FILTER, sortValue) }
                    searchJobData?.fieldSort = sortValue
                    searchParam?.setFieldSort(sortValue)
                    // In mode 6 the chips follow the sheet: 1 checks relevance, 3 checks latest,
                    // and any other value leaves both unchecked.
                    if (JobBaseFragment.mFragmentInt == 6) {
                        chipCommendButton?.isChecked = sortValue == 1
                        chipUpToDateButton?.isChecked = sortValue == 3
                    }

                    resetSearchCallApi()
                }
            }

            /**
             * Adds the company to the exclusions through the helper, which returns updated data
             * and param. It saves history by mode, reloads, and then records excludeData for the
             * toast.
             */
            override fun onHideCompany(companyId: String?, companyName: String?) {
                dataHelper.getExcludeCompany(searchJobData, searchParam, companyId, companyName) { data, param ->
                    searchJobData = data
                    searchParam = param
                }

                // Mode 1 saves a Job record, mode 8 saves nothing, and every other mode saves a
                // Work record.
                when (JobBaseFragment.mFragmentInt) {
                    1 -> {
                        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, searchJobData)
                    }
                    8 -> {}

                    else -> {
                        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, searchJobData)
                    }
                }

                resetSearchCallApi()
                // setupExclusionsSaveAndToast reads this when the next search result reaches
                // setupRecycleViewData; it then saves the exclusion into the stored snapshot,
                // shows the toast and clears it.
                excludeData = SearchResultViewData.ExcludeData(true, companyName, core_lib.R.string.searchResult_successfullyHiddenWord)
            }

            /**
             * Same flow as onHideCompany for an industry, but all of it runs inside the helper's
             * callback, and the name shown comes from the returned menu item.
             */
            override fun onExcludeIndustry(companyTradeID: String) {
                dataHelper.getExcludeTrade(searchJobData, searchParam, companyTradeID) { data, param, baseMenu ->
                    searchJobData = data
                    searchParam = param
                    when (JobBaseFragment.mFragmentInt) {
                        8 -> {}
                        1 -> {
                            SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, searchJobData)
                        }

                        else -> {
                            SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, searchJobData)
                        }
                    }

                    resetSearchCallApi()

                    // false marks an industry exclusion rather than a company one when
                    // setupExcludeData merges it.
                    excludeData = SearchResultViewData.ExcludeData(false, baseMenu?.name, core_lib.R.string.searchResult_successfullyExcludeWord)
                }
            }

            /**
             * Does nothing while searchJobData is null. A null key is stored as "".
             */
            override fun KeyWordListener(key: String?) {
                searchJobData?.run {
                    keyword = key ?: ""
                    // A non-empty keyword drops searchParam so the reload uses searchJobData with
                    // the new keyword. An empty keyword keeps searchParam, and its own keyword
                    // then still applies.
                    if (key?.isNotEmpty() == true) {
                        searchParam = null
                    }

                    tvKeyword?.text = key

                    resetSearchCallApi()
                }
            }

            /**
             * Replaces the conditions wholesale, null included, and reloads page 1.
             */
            override fun onFilterSearch(searchData: SearchData?) {
                searchJobData = searchData

                SearchRecordData().setSearchData(searchData)
                resetSearchCallApi()
            }

            /**
             * Applies a job category selection. A null list keeps the old dutyList. The category
             * codes reach searchParam only when non-empty, so an empty selection leaves
             * searchParam's earlier categories.
             */
            override fun searchPosition(type: Int, arrayList: ArrayList<BaseOptionType>?) {
                searchJobData?.run {
                    arrayList?.let {
                        dutyList = it
                    }

                    if(dutyCodeListString.isNotEmpty()){
                        searchParam?.setJobCategory(dutyCodeListString)
                    }

                    // The area option label shows the category count here; for example 3
                    // categories give the label followed by "(3)".
                    setupCompanyDutyView(dutyList.size)

                    // One analytics event per selected category.
                    dutyList.forEach {
                        FirebaseAnalyticsManager.sendEvent(
                            String.format(
                                baseActivity.getString(R.string.event_job_search_change_work_position),
                                it.name
                            ), CatchLogEvent.CLICK
                        )
                    }
                }

                if (JobBaseFragment.mFragmentInt != 8) {
                    SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Job, searchJobData)
                }
                resetSearchCallApi()
            }

            /**
             * Full-time or mode 5 uses the base class's checkbox sheet with translated menus;
             * other modes handle only bottomSheetTypeCode 1, a work time sheet, and any other code
             * does nothing.
             */
            override fun searchWorkType(bottomSheetTypeCode: Int?, menuList: ArrayList<BaseMenuType>, selectedItemList: ArrayList<BaseMenuType>) {
                if (JobBaseFragment.mFragmentInt == 5 || AppModeHelper.getAppMode() == AppMode.FULL_TIME) {
                    setCustomBottomViewSheet(getTranslatedText(core_lib.R.string.g_jobCategoryType),
                            onMenuListClickListener(),
                        menuList.menuTranslate(),
                        selectedItemList.menuTranslate(), true)

                    // Cancelling or closing turns the arrow back up; opening turns it down.
                    customBottomSheet.setOnCancelListener {
                        imageWorkType?.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
                    }

                    customBottomSheet?.closeButton?.setOnClickListener {
                        imageWorkType?.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_up))
                        customBottomSheet?.dismiss()
                    }

                    // The checkbox sheet saves through onMenuListClickListener when confirmed.
                    imageWorkType?.setImageDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.icon_16_arrow_gray_down))

                    // 根據不同條件 click checkbox
                    if (selectedItemList.isNotEmpty() && customBottomSheet.isFirst) {
                        when (searchJobData?.type) {
                            6 -> customBottomSheet?.checkButton?.callOnClick()
                        }
                    }
                    customBottomSheet?.show()
                } else {
                    // Work time picks are stored under SEARCH_DATA_WORK and saved as a Work
                    // history record before the reload.
                    when (bottomSheetTypeCode) {
                        1 -> {
                            customBottomSheet = CustomBottomSheet(baseActivity, bottomSheetTypeCode)
                            dataHelper.setupWorkTimeCustomBottomSheet(
                                customBottomSheet,
                                searchJobData,
                                menuList,
                                selectedItemList,
                                imageWorkType,
                            ) {
                                // A first pick whose no is 0 counts as no selection. Example: [no
                                // 0] gives 0 and a plain label; [no 2, no 5] gives "(2)".
                                setupWorkTimeView(if ((it.des[0] as BaseMenuType).no == 0) {0} else {it.des.size })

                                dataManager.setData(DataManagerKey.SEARCH_DATA_WORK, searchJobData)

                                SearchHistoryManager.saveSearchRecord(
                                    PreferenceHelper.SearchRecordType.Work, searchJobData
                                )
                                resetSearchCallApi()
                            }
                        }
                    }
                }
            }
        }
    }
    private val layoutManagerKey = "RecycleViewScrollKey"

    /**
     * 1 maps to job search and 10 to fast-on-job; every other mode, 4, 5, 6 and 8 included, counts
     * as work search for the header.
     */
    private fun searchFlagType() : SearchResultListHelper.SearchFlagType {
        return when(mFragmentInt) {
            1 -> SearchResultListHelper.SearchFlagType.JOB_SEARCH
            10 -> SearchResultListHelper.SearchFlagType.FAST_ON_JOB_SEARCH
            else -> SearchResultListHelper.SearchFlagType.WORK_SEARCH
        }
    }

    /**
     * Stores the salary range and type in advancedData; nothing is stored while searchJobData or
     * its advancedData is null. It always saves a Work history record, logs the change and reloads
     * page 1.
     */
    private fun selectTreatment(salaryRangeStart: String, salaryRangeEnd: String, salaryTypeData: BaseMenuType) {
        searchJobData?.advancedData?.salaryRangeStart = salaryRangeStart
        searchJobData?.advancedData?.salaryRangeEnd = salaryRangeEnd
        searchJobData?.advancedData?.salaryData = salaryTypeData
        SearchHistoryManager.saveSearchRecord(PreferenceHelper.SearchRecordType.Work, searchJobData)
        // A type whose no is 0 logs only its label; any other type adds the range. Example: label
        // "A" with 30000 and "" logs "A30000 ~ ".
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
        resetSearchCallApi()
    }

    /**
     * Logs only while the ProcessActiveDelivery flow has step A recorded. The search is sent as
     * key=value pairs joined by commas, with the result count in the event name.
     */
    private fun sendAIAssistantResumePairEvent(totalCount: Int) {
        if (AIAssistantLogHelper.INSTANCE
                .isContainsStep(
                    AIAssistantLogHelper.Event.ProcessActiveDelivery,
                    AIAssistantLogHelper.Event.ActiveDeliveryStep.A
                )
        ) {
            val jsonObject = searchJobData.toJSONObject()
            // Example: {"keyword":"cook","area":"A1"} becomes "keyword=cook,area=A1", keys in
            // JSONObject order.
            val allContent = jsonObject.keys().asSequence().joinToString(",") { key ->
                "$key=${jsonObject[key]}"
            }
            I18nApiLogHelper.INSTANCE.callApiCatchLog(
                baseActivity,
                CatchLogName.APP_JOB,
                CatchLogEvent.CLICK,
                CatchLogGroup.AI_SECRETARY,
                getString(R.string.event_ai_assistant_resume_pair_count,totalCount),
                allContent
            ) {
                // Step B is recorded only in the log call's completion callback.
                AIAssistantLogHelper.INSTANCE.recordStep(AIAssistantLogHelper.Event.ProcessActiveDelivery, AIAssistantLogHelper.Event.ActiveDeliveryStep.B)
            }
        }
    }

    /**
     * Modes 1 and 4 send the same events, mode 6 sends the voice search events, and any other mode
     * sends nothing. isClick picks the preview event over the list event.
     */
    private fun sendFirebaseEvent(isClick: Boolean) {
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
     * Returns the configured view, or null while there is no binding.
     */
    private fun setAIAssistantView(): AIAssistantAndMessageView? = binding?.aiAssistantView?.apply {
        updateAIAssistantName(getTranslatedText(core_lib.R.string.search_aiAssistant))
        // Margins are converted from 20 and 170 dp.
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
     * Builds a new adapter for the given view mode, fills it with itemJobList, restores the last
     * scroll position and attaches it. A new adapter is needed because the view mode is fixed when
     * the adapter is built.
     */
    private fun setAdapterItemType(itemType: Int) {
        itemTypeFlag = itemType
        adapter = SearchResultAdapter(
            this,
            searchDataUpdateListener(),
            jobSearchListButtonListener(),
            { holder, data, v ->
                if (Utils.canClickAgain().not()) return@SearchResultAdapter
                // The application box button on a row. A fast second tap is ignored by
                // Utils.canClickAgain, signed-out users go to login, and the snapshot only flies
                // when a job is being added.
                if (isLogin().not()) {
                    //未登入 進登入頁
                    gotoNextPage(
                        LoginFragment()
                    )
                    return@SearchResultAdapter
                }
                // isDeliverFolder false means the job is not in the box yet, so animateSnapshot
                // gets true and flies the row; a removal skips straight to the request.
                animateSnapshot(data.isDeliverFolder.not(),v){
                    // isAdded tells the holder the current state, so it removes when true and adds
                    // when false. Each success sets the row flag, redraws that row and refreshes
                    // the badge.
                    ApplicationBoxDataHolder.INSTANCE.changApplicationBoxState(
                        baseActivity,
                        data.positionID.toInt(),
                        isAdded = data.isDeliverFolder,
                        addSuccess = { isSuccess, message ->
                            if (isSuccess) {
                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                data.isDeliverFolder = true
                                adapter?.notifyItemChanged(holder)
                                setApplicationBoxCount()
                            } else {
                                showBaseSnackBar(message, SnackBarType.ERROR)
                            }
                        },
                        removeSuccess = { isSuccess, message ->
                            if (isSuccess) {
                                showBaseSnackBar(message, SnackBarType.SUCCESS)
                                data.isDeliverFolder = false
                                adapter?.notifyItemChanged(holder)
                                setApplicationBoxCount()
                            } else {
                                showBaseSnackBar(message, SnackBarType.ERROR)
                            }
                        },
                        ignoreClickAgain = true
                    )
                }
            },
            forceMenuButtonInvisible = mFragmentInt == 10
        )

        // itemJobList is submitted as is, without the read and collected marks that onResult adds.
        adapter?.submitList(itemJobList)
        // The lambda reads fieldSort when called, so a later sort change regroups without a new
        // adapter.
        adapter?.sortGroupFlag = {
            dataHelper.convertFieldSortType(this.searchJobData?.fieldSort ?: 0)
        }
        // Captures this call's itemType; changing the mode means calling this method again.
        adapter?.itemChangeType = { itemType }

        // Restores the position and offset saved by the scroll listener.
        customStickyRecyclerView?.scrollToPosition(
            mLastPosition,
            mLastOffset
        )
        customStickyRecyclerView?.setStickyViewDiffAdapter(adapter)
    }

    /**
     * The badge hides at 0 and otherwise shows the count from ApplicationBoxDataHolder.
     */
    private fun setApplicationBoxCount(){
        val applicationBoxCount = ApplicationBoxDataHolder.INSTANCE.applicationBoxCount
        if (applicationBoxCount == 0){
            binding?.applicationBoxCount?.visibility = View.GONE
        }else{
            binding?.applicationBoxCount?.visibility = View.VISIBLE
            binding?.applicationBoxCount?.text = applicationBoxCount.toString()
        }
    }

    /**
     * Registers three result channels: the more sheet's choice on childFragmentManager, a dismiss
     * notice on this fragment's own manager, and the collection folder flows through
     * JobCollectHelper. Listeners use this as the lifecycle owner and are removed when it is
     * destroyed.
     */
    private fun setFragmentResultListener() {
        // more bottom sheet dialog fragment
        childFragmentManager.setFragmentResultListener(MoreBottomSheetDialogFragment.REQUEST_KEY, this) { _: String, bundle: Bundle ->
            if (bundle.containsKey(MoreBottomSheetDialogFragment.ON_CLICK)) {
                when (JobSearchResultMoreType.fromCode(bundle.getInt(MoreBottomSheetDialogFragment.ON_CLICK))) {
                    JobSearchResultMoreType.VIEW_MODE -> {
                        // Toggles between 0 and 1 and rebuilds the adapter, which keeps the scroll
                        // position.
                        val isDataShow = itemTypeFlag == 0
                        itemTypeFlag = if (isDataShow) 1 else 0
                        setAdapterItemType(itemTypeFlag)
                    }

                    JobSearchResultMoreType.SORT -> {
                        dataHelper.getSortMenuSelectList(
                            searchJobData?.fieldSort,
                            allSearchConditionTypeData.arrFieldSort,
                            searchDataUpdateListener()
                        )
                    }

                    JobSearchResultMoreType.PAIR -> {
                        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_job_search_list_read), CatchLogEvent.CLICK)
                        // Matching needs a signed-in user; signed-out users go to login.
                        if (isLogin()) {
                            checkUnderageState(object : OnCheckAgeStateListener {
                                override fun adultState() {
                                }

                                override fun underageState() {
                                }

                            })
                        } else {
                            gotoNextPage(LoginFragment())
                        }
                    }
                }
            }
        }

        // Shows a full-screen guide image over the root when the key carries ON_DISMISS. A tap
        // removes it.
        setFragmentResultListener("JOB_SEARCH_RESULT_MORE_BOTTOM_SHEET_REQUEST_KEY") { _: String, bundle: Bundle ->
            if (bundle.containsKey("ON_DISMISS")) {
                val actionView = ImageView(baseActivity)
                actionView.scaleType = ImageView.ScaleType.CENTER_CROP
                actionView.setImageResource(R.drawable.job_search_result_guide_1)
                actionView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                actionView.setOnClickListener {
                    binding?.root?.removeView(actionView)
                }
                binding?.root?.addView(actionView)
            }
        }

        // Moving to a folder, asking for a folder name and creating a folder all show the progress
        // view while loading and end in the favorite snackbar.
        JobCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            moveFolder = { keys ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this,
                    movedFolderInfo = keys,
                    showLoading = { show ->
                        if (show) showProgressView() else dismissProgressView()
                    }, showFavoriteSnackbar = { showFavoriteSnackbar(it) }
                )
            },
            showFolderNameInputDialog = { JobCollectHelper.INSTANCE.showFolderNameInputDialog(this) },
            createFolder = { folderTitle ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this, folderName = folderTitle, showLoading = { show ->
                        if (show) showProgressView() else dismissProgressView()
                    }, showFavoriteSnackbar = { showFavoriteSnackbar(it) }
                )
            }
        )
    }

    /**
     * Runs after each result and acts only when a hide or exclude left excludeData. It merges that
     * exclusion into the saved nowSearchData snapshot, saves it, shows a long toast with the name
     * ("" when null) and clears excludeData, so each exclusion toasts once.
     */
    private fun setupExclusionsSaveAndToast() {
        if (null != excludeData) {
            nowSearchData?.let {
                val data = dataHelper.setupExcludeData(
                    it, searchJobData, excludeData!!.isExcludeCompany, excludeData!!.excludeName
                )
                saveNowSearchData(data)
            }

            Toast.makeText(
                baseActivity, getTranslatedText(
                    excludeData!!.hintMsg,
                    excludeData!!.excludeName ?: ""
                ), Toast.LENGTH_LONG
            ).show()
            excludeData = null
        }
    }

    /**
     * A count of 0 shows the plain label in black; any other count adds it in brackets in the
     * button color. Example: 3 gives the label followed by "(3)".
     */
    private fun setupCompanyDutyView(count: Int?) {
        if (0 == count) {
            textAreaOption?.text = getTranslatedText(core_lib.R.string.g_regionalOptions)
            textAreaOption?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
            imageAreaOption?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
        } else {
            textAreaOption?.text = "${getTranslatedText(core_lib.R.string.g_regionalOptions)} ($count)"
            textAreaOption?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
            imageAreaOption?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
        }
    }

    /**
     * Shows either the list or the empty layout, and picks the empty text.
     */
    private fun setListViewVisible(isHasData: Boolean) {
        searchNullLayout?.visibility = if (isHasData) View.GONE else View.VISIBLE
        refreshLayout?.visibility = if (isHasData) View.VISIBLE else View.GONE
        binding?.searchJobList?.visibility = if (isHasData) View.VISIBLE else View.GONE

        // Modes 1 and 4, with the AI assistant display preference off and the assistant not
        // hidden, show the AI tips text and the try-it button.
        var isLongWaitingTime = (mFragmentInt == 1 || mFragmentInt == 4)
            && !PreferenceHelper.getAiAssistantDisplay() && !FunSwitchDataHolder.INSTANCE.isHideAIAssistant()

        binding?.searchNullText?.text = if (isLongWaitingTime) {
            getTranslatedText(core_lib.R.string.searchResult_noDataElfTips)
        } else {
            // Otherwise an empty keyword suggests resetting conditions. A null keyword is not
            // length 0, so it gets the different-keywords text.
            val isResetFilter = searchJobData?.keyword?.length == 0
            if (isResetFilter) getTranslatedText(core_lib.R.string.home_resetConditionsTryAgain) else getTranslatedText(core_lib.R.string.searchResult_tryDifferentKeywordsForBetterResults)
        }

        binding?.searchNullButton?.visibility = if (isLongWaitingTime) View.VISIBLE else View.GONE
    }

    private fun setupItemViewType(flag: Int) {
    }

    /**
     * The page counter moves only after a load-more result lands. Example: moreItemPage 2 and a
     * load-more reply make it 3 before the rows are applied.
     */
    private fun setupRecycleViewData(total: Int, data: ArrayList<JobData>) {
        if (isMoreItemPage) {
            moreItemPage++
            isMoreItemPage = false
        }
        setupUpdateItemData(data, total)
        setupExclusionsSaveAndToast()
    }

    /**
     * Same label pattern as setupCompanyDutyView for the fast-on-job category option. Returns the
     * binding, or null when there is none.
     */
    private fun setupPartTimeJobCategoryView(count: Int?): ResultSearchJobListLayoutBinding? {
        binding?.apply {
            if (0 == count) {
                tvFastOnJobCategoryOption.text = getTranslatedText(core_lib.R.string.resume_jobCategory)
                tvFastOnJobCategoryOption.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                ivFastOnJobCategoryOption.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
            } else {
                tvFastOnJobCategoryOption.text = "${getTranslatedText(core_lib.R.string.resume_jobCategory)} ($count)"
                tvFastOnJobCategoryOption.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                ivFastOnJobCategoryOption.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
            }

            return this
        }

        return null
    }

    /**
     * Stores the header data for reuse in checkIsCallSearchApi, then shows the title, the keyword
     * and one of three filter rows by mode. Returns the binding, or null without one.
     */
    private fun setupConditionsCount(data: SearchResultViewData.HeaderResultData): ResultSearchJobListLayoutBinding? {
        binding?.apply {
            conditionsData = data

            titleName.text = data.titleCount
            tvKeyword?.text = data.enterKeyword
            // Mode 10 hides the regular filter row and shows the category and location options.
            if (mFragmentInt == 10) {
                workTypeLayout?.visibility = View.GONE
                areaOptionLayout?.visibility = View.GONE
                resetFilterLayout?.visibility = View.GONE

                fastOnJobCategoryOptionLayout?.visibility = View.VISIBLE
                workLocationOptionLayout?.visibility = View.VISIBLE

                setupPartTimeJobCategoryView(data.partTimeJobCategoryCount)
                setupWorkLocationView(data.workLocationCount)
            } else if (mFragmentInt == 5 || AppModeHelper.getAppMode() == AppMode.FULL_TIME) {
                // Mode 5 or full-time mode shows the category count on the area label.
                workTypeLayout?.visibility = View.VISIBLE
                areaOptionLayout?.visibility = View.VISIBLE
                resetFilterLayout?.visibility = View.VISIBLE

                setupCompanyDutyView(data.companyDutyCount)
                // Any non-null workNatureCount marks the work type as "(1)". The area label is
                // then redrawn with the area list size, replacing the category count just set.
                if (data.workNatureCount != null) {
                    textWorkType?.text = "" + getTranslatedText(core_lib.R.string.g_jobCategoryType) + "(1)"
                    textWorkType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                    imageWorkType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))

                    setupCompanyDutyView(searchJobData?.areaList?.size ?: 0)
                }
            } else {
                // Other modes use the same two labels for salary and work time.
                workTypeLayout?.visibility = View.VISIBLE
                areaOptionLayout?.visibility = View.VISIBLE
                resetFilterLayout?.visibility = View.VISIBLE

                setupTreatmentView(data.companyDutyCount)
                setupWorkTimeView(data.workNatureCount)
            }

            return this
        }

        return null
    }

    /**
     * Same label pattern for salary: 0 shows the plain label, any other value shows it in
     * brackets.
     */
    private fun setupTreatmentView(selectCode: Int?) {
        if (0 == selectCode) {
            textAreaOption?.text = getTranslatedText(core_lib.R.string.search_workSalary)
            textAreaOption?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
            imageAreaOption?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
        } else {
            textAreaOption?.text = "${getTranslatedText(core_lib.R.string.search_workSalary)} ($selectCode)"
            textAreaOption?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
            imageAreaOption?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
        }
    }

    /**
     * Sends the rows to the adapter and sets SearchResultAdapter.nextFlag, which is 1 while count,
     * the server total, differs from the rows held. Example: total 45 with 20 rows gives 1; 45
     * rows gives 0.
     */
    private fun setupUpdateItemData(jobData: ArrayList<JobData>?, count: Int) {
        //Update ListView
        if (customStickyRecyclerView?.getmRecyclerView()?.adapter == null) {
            //尚未有 Adapter 時依目前的項目型態建立
            setAdapterItemType(itemTypeFlag)
            //設置下一頁Flag
            SearchResultAdapter.nextFlag = { if (count != jobData?.size) 1 else 0 }
        } else {
            (customStickyRecyclerView?.getmRecyclerView()?.adapter as? SearchResultAdapter).also { adapter = it }?.apply {
                // The adapter attached to the view is adopted as this.adapter, and its sort
                // grouping is pointed at the current fieldSort.
                sortGroupFlag = {
                    dataHelper.convertFieldSortType(searchJobData?.fieldSort ?: 0)
                }
                // moreItemPage is above 2 only after a load-more has landed, since a reset sets 2
                // and the first page does not advance it. Those pages are submitted 750 ms later.
                if (moreItemPage > 2) {
                    customStickyRecyclerView?.getmRecyclerView()?.postDelayed({
                        if (jobData != null) {
                            submitList(jobData)
                        }
                        //設置下一頁Flag
                        SearchResultAdapter.nextFlag = { if (count != jobData?.size) 1 else 0 }
                    }, 750)
                } else if ((count ?: 0) != 0) {
                    // A reset with results submits at once and scrolls to the top after the diff
                    // commits. A reset with a count of 0 submits nothing and leaves nextFlag as it
                    // was.
                    if (jobData != null) {
                        // A reset result scrolls to the top once the new list is in (the diff commits later).
                        submitList(jobData) { updateSmoothScrollToPositionOne() }
                    }
                    //設置下一頁Flag
                    SearchResultAdapter.nextFlag = { if (count != jobData?.size) 1 else 0 }
                }
            }
        }
    }

    /**
     * Same label pattern for the work location option; returns the binding, or null without one.
     */
    private fun setupWorkLocationView(count: Int?): ResultSearchJobListLayoutBinding? {
        return binding?.also { binding ->
            if (count == 0) {
                binding.tvWorkLocationOption.text = getTranslatedText(core_lib.R.string.resume_workingPlace)
                binding.tvWorkLocationOption.setTextColor(
                    ContextCompat.getColor(baseActivity, R.color.black)
                )
                binding.ivWorkLocationOption.setColorFilter(
                    ContextCompat.getColor(baseActivity, R.color.black)
                )
            } else {
                binding.tvWorkLocationOption.text = "${getTranslatedText(core_lib.R.string.resume_workingPlace)} ($count)"
                binding.tvWorkLocationOption.setTextColor(
                    ContextCompat.getColor(baseActivity, R.color.button_color)
                )
                binding.ivWorkLocationOption.setColorFilter(
                    ContextCompat.getColor(baseActivity, R.color.button_color)
                )
            }
        }
    }

    /**
     * Same label pattern for work time; 0 shows the plain label.
     */
    private fun setupWorkTimeView(selectCode: Int?) {
        if (selectCode == 0) {
            textWorkType?.text = getTranslatedText(core_lib.R.string.search_workShift)
            textWorkType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
            imageWorkType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
        } else {
            textWorkType?.text = "${getTranslatedText(core_lib.R.string.search_workShift)} ($selectCode)"
            textWorkType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
            imageWorkType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
        }
    }

    /**
     * Shows the entry alert only when it has exactly two actions, with action 1 as confirm and
     * action 0 as cancel. Alerts with any other number of actions are not shown.
     */
    private fun showEnterSearchResultAlertDialog(response: EnterSearchResultResponse.Alert) {
        val alertTitle = getTranslatedText(response.alertTitle)
        val alertMessage = getTranslatedText(response.alertMessage)
        val action = response.alertAction
        if (action.size == 2) {
            PromptMessageDialog.newInstanceWithDefaultStyle(
                context = baseActivity,
                title = alertTitle,
                message = alertMessage,
                confirmText = getTranslatedText(action.getOrNull(1)?.actionTitle ?: ""),
                cancelText = getTranslatedText(action.getOrNull(0)?.actionTitle ?: ""),
                isSingleButton = false
            ).setCallback(
                EnterSearchResultAlertCallback(
                    alertActionList = action,
                    fragment = this
                )
            ).show(childFragmentManager)
        }
    }

    /**
     * The snackbar's action loads the collection folders with the progress view, then opens the
     * folder chooser.
     */
    private fun showFavoriteSnackbar(message: String) {
        JobCollectHelper.INSTANCE.showFavoriteSnackbar(
            view = view,
            message = message
        ) {
            JobCollectHelper.INSTANCE.callApiGetJobCollectFolder(
                this,
                { isLoading ->
                    if (isLoading) showProgressView() else dismissProgressView()
                },
                {
                    JobCollectHelper.INSTANCE.showChooseFolderBottomSheet(this, it)
                }
            )
        }
    }

    /**
     * Sets the translated static texts. setupConditionsCount later replaces some of them with
     * counted labels, so this must run before the first header update, as onViewCreated does.
     */
    private fun translatedTextOnView(): ResultSearchJobListLayoutBinding? {
        return binding?.apply {
            searchKeywordText.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
            textWorkType.text = getTranslatedText(core_lib.R.string.g_jobCategoryType)
            textAreaOption.text = getTranslatedText(core_lib.R.string.g_regionalOptions)
            textAdvancedSearch.text = getTranslatedText(core_lib.R.string.searchResult_advancedSearch)
            chipCommendButton.text = getTranslatedText(core_lib.R.string.searchResult_relevance)
            chipUpToDateButton.text = getTranslatedText(core_lib.R.string.searchResult_latest)
            tvItemSorting.text = getTranslatedText(core_lib.R.string.searchResult_sort)
            applicationBoxButton.text = getTranslatedText(core_lib.R.string.g_applyBox)
            textSubscriptSuccess.text = getTranslatedText(core_lib.R.string.searchResult_subscribeJobAlertsSuccess)
            textGoSee.text = getTranslatedText(core_lib.R.string.searchResult_viewNow)
            searchNullButton.text = getTranslatedText(core_lib.R.string.searchResult_tryItNow)
        }
    }

    /**
     * With searchParam set, page 1 sets its currentPage to 1 and any other pageIndex sends
     * moreItemPage; without it, pageIndex goes to the request directly. Page 1 logs the list event
     * on both paths. Example: load-more with moreItemPage 3 sends page 3.
     */
    private fun updateSearchData(pageIndex: Int?) {
        if (searchParam != null) {
            if (pageIndex == 1) {
                searchParam?.currentPage = 1
                val eventName = baseActivity.getString(R.string.event_job_search_list)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            } else {
                searchParam?.currentPage = moreItemPage
            }
            searchParam?.let { callAPIGetJobDataList(searchParam = it, userData = getUserData()) }
        } else {
            if (pageIndex == 1) {
                val eventName = baseActivity.getString(R.string.event_job_search_list)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            }
            callAPIGetJobDataList(searchData = searchJobData, pageIndex = pageIndex, userData = getUserData())
        }
    }

    /**
     * Acts once per reset: it stops the pull-to-refresh indicator, clears updateResetFlag and
     * scrolls to the top when the adapter has items.
     */
    private fun updateSmoothScrollToPositionOne() {
        if (updateResetFlag) {
            refreshLayout?.isRefreshing = false
            updateResetFlag = false
            if (customStickyRecyclerView?.getmRecyclerView()?.adapter != null) {
                if ((customStickyRecyclerView?.getmRecyclerView()?.adapter?.itemCount ?: 0) > 0) {
                    customStickyRecyclerView?.getmRecyclerView()?.scrollToPosition(0)
                }
            }
        }
    }

    /**
     * Before leaving, it drops the stored JOB_LIST_FILTER sort so it does not carry over to the
     * next search, clears the AI delivery steps, and tells the opener through its request key,
     * when one was given.
     */
    override fun handleOnBackPressed() {
        if (dataManager.getData(DataManagerKey.JOB_LIST_FILTER) != null) {
            dataManager.removeData(DataManagerKey.JOB_LIST_FILTER)
        }

        AIAssistantLogHelper.INSTANCE.clearProcessSteps(AIAssistantLogHelper.Event.ProcessActiveDelivery)
        arguments?.getString("FRAGMENT_REQUEST_KEY")?.let { requestKey ->
            setFragmentResult(
                requestKey,
                bundleOf("ON_BACK_PRESSED" to true)
            )
        }

        gotoBack()
    }

    /**
     * Signed-out users go to login. Otherwise the current isCollected decides whether this removes
     * or adds; the handlers from onUncollectResult and onCollectResult apply the reply.
     */
    override fun onClickCollect(position: Int, data: Any) {
        val jobInfo = data as JobData
        if (isLogin()) {
            if (jobInfo.isCollected) {
                JobCollectHelper.INSTANCE.delCollectJob(
                    activity = baseActivity,
                    jobId = jobInfo.positionID,
                    onComplete = { isSuccess ->
                        onUncollectResult(jobInfo, this, position)(isSuccess)
                    }
                )
            } else {
                JobCollectHelper.INSTANCE.collectJob(
                    activity = baseActivity,
                    jobId = jobInfo.positionID,
                    onComplete = { isSuccess, msg ->
                        onCollectResult(jobInfo, this, position)(isSuccess, msg ?: "")
                    }
                )
            }
        } else {
            gotoNextPage(LoginFragment())
        }
    }

    /**
     * Stores the next page number under JOBRESULT_PAGEKEY, then opens the detail page with the
     * whole list and the tapped position. The detail page asks for more pages through
     * loadNextJobPage and reports collection changes through searchDataUpdateListener.
     */
    override fun onClickJobItem(position: Int, data: Any) {
        DataManager.getInstance(baseActivity).setData(
            DataManagerKey.JOBRESULT_PAGEKEY, moreItemPage
        )
        gotoNextPage(JobDetailPageFragment().apply {
            setData(itemJobList, position, true) { collect ->
                loadNextJobPage(this, collect)
            }
            // In mode 6 the detail page is marked as opened from voice search and the preview
            // event is logged.
            if (mFragmentInt == 6) {
                this.setFromVoice(true)
                val eventName = this@JobSearchResultFragment.getString(R.string.event_voice_search_job_detail_preview)
                FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
            }
            this.setCollecUpdateListListener(searchDataUpdateListener())
        })
    }

    /**
     * Only JobData opens the item menu, but the preview event is sent for any data.
     */
    override fun onClickJobMore(position: Int, data: Any) {
        if (data is JobData) {
            MatterDialogFragment.newInstance(data).apply {
                isCancelable = true
                show(baseActivity.supportFragmentManager, TAG)
            }
        }
        sendFirebaseEvent(true)
    }

    /**
     * Clears only the view. Fields such as itemJobList, moreItemPage and conditionsData stay, so a
     * rebuilt view can redraw without a request. JOBRESULT_PAGEKEY goes back to 1.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        dataManager.setData(DataManagerKey.JOBRESULT_PAGEKEY, 1)
    }


    /**
     * A retry asks again for moreItemPage in append mode, the same as a load-more.
     */
    override fun onErrorClickHandle() {
        isMoreItemPage = true
        updateSearchData(moreItemPage)
    }

    override fun onLoadMoreLHandle() {
        isMoreItemPage = true
        updateSearchData(moreItemPage)
    }

    /**
     * Cancelling ends the snapshot animation: Animator calls onAnimationEnd after a cancel, which
     * removes the snapshot and still runs the application box request.
     */
    override fun onPause() {
        super.onPause()
        valueAnimator?.cancel()
    }

    /**
     * Applies search results and the resume list for match setup.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)

        when (data?.tag) {
            // job search result
            ApiAction.API_JOB_ACTION_SEARCH_JOB -> {
                // Success needs code 200 and data. A code of -2 shows no dialog; any other failure
                // shows the fail dialog. The progress view is dismissed either way.
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val jobListData = data.rtnData as? JobListData
                    val totalCount = jobListData?.totalCount()
                    val total = totalCount
                        ?: 0
                    // A total of 0 leaves itemJobList as it was; setupUpdateItemData then submits
                    // nothing on a reset.
                    if (total != 0) {
                        itemJobList = dataHelper.getNewJobDataList(
                            itemJobList, jobListData, isMoreItemPage
                        )
                    }
                    // Only a list of size 0 shows the empty layout. A missing list compares null
                    // with 0, so the list stays visible.
                    val isNoLoadMoreFlag = jobListData?.getList()?.size == 0
                    setListViewVisible(!isNoLoadMoreFlag)
                    // The header is rebuilt from the current conditions and the total on every
                    // reply, load-more included.
                    val headerResultData = dataHelper.getConditions(
                        searchFlagType(), searchJobData, total
                    )
                    setupConditionsCount(headerResultData)
                    val jobList =
                        jobListData?.getList()?.map { it.getJob_id() }
                            ?: emptyList()
                    setupRecycleViewData(
                        total, dataHelper.getSearchNewJobList(
                            itemJobList,
                            localSQLiteManager.loadReadData("DBJob"),
                            ArrayList(JobCollectHelper.INSTANCE.collectJobIds),
                        )
                    )

                    SearchResultsLogHelper.callApiSearchResultsLogForFindJob(
                        baseActivity, searchJobData, jobList, moreItemPage, total
                    )
                    // Fewer than 10 results trigger the suggestion event, but only when the server
                    // sent a total; total falls back to 0 without one, so this check keeps a
                    // missing total from triggering it.
                    if (totalCount != null && total < 10 && searchJobData != null) {
                        changeConditionToSendEvent()
                    }
                    sendAIAssistantResumePairEvent(total)
                } else if (data.rtnCode != -2) {
                    // -2 shows no dialog.
                    showResultFailDialog(data.rtnCode)
                }
                dismissProgressView()
            }

            // resume list for the match subscription setup
            ApiAction.API_JOB_ACTION_RESUME_MATCH -> {
                // Keeps only ResumeData entries, so other element types and a null array give no
                // resumes.
                val getDataArray = data.rtnData as? Array<*>
                val resumeList =
                    getDataArray?.filterIsInstance<ResumeData>()
                        ?.let { ArrayList(it) }
                val customResumeList = ArrayList<ResumeData>()
                // A resume is kept when the first two characters of its role contain the
                // R.string.set text.
                resumeList?.forEach { data ->
                    if (data.getResumeRole().substring(0, 2).contains(baseActivity.getString(R.string.set))
                    ) {
                        data.let { customResumeList.add(it) }
                    }
                }
                // onMatchDataSet publishes the match data for the setup page when the helper calls
                // back.
                MatchDataHelper.init(baseActivity).setMatchData(
                    searchJobData, customResumeList
                ) { onMatchDataSet(this, customResumeList, it) }
                // The setup page opens in subscription mode right after the call to setMatchData.
                val matchConditionSetFragment = MatchConditionSetFragment().apply {
                    this.setSubscript(true)
                }
                gotoNextPage(matchConditionSetFragment)
                dismissProgressView()
            }

        }
    }

    /**
     * Order matters: translations go before the first header update, initView wires the list
     * before checkIsCallSearchApi fills it, and the result listeners are registered before the
     * optional entry alert.
     */
    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_search_job_list_screen_view)
        translatedTextOnView()
        checkTutorial()

        sendFirebaseEvent(false)
        initView()
        // Starts the first search, or redraws the kept list when the view is rebuilt.
        checkIsCallSearchApi()
        setFragmentResultListener()
        // 如果EnterSearchResult已經被呼叫過 只顯示SearchResult
        if (isFirstCreate && !SearchAndJobConditionSyncDataHolder.INSTANCE.skipCallApiEnterSearchResult)
            // Only modes 1 and 4 ask for the entry alert.
            when (mFragmentInt) {
                1, 4 -> {
                    // Cleared before the request, so a view rebuilt after returning from another
                    // page does not ask again.
                    isFirstCreate = false
                    callApiEnterSearchResult()
                }

                else -> {}
            }
    }
}
