package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.PathMeasure
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.annotation.StringRes
import androidx.lifecycle.lifecycleScope
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.SearchParam
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.toJSONObject
import com.lorderel.api.data.JobData.toSearchData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogGroup
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.EnterSearchResultResponse
import com.google.gson.Gson
import dorvovia.app1111.Data.SearchResultViewData
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.FindJobMasaLogConnectListener
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ResultSearchJobListLayoutBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.ncAccessToken
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.SearchHistoryHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.Search.Data.SearchRecordData
import dorvovia.app1111.view.Search.SearchAdapter.SearchResultAdapter
import dorvovia.app1111.view.Search.SearchBaseFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import core_lib.R as CoreLibR

class JobSearchResultFragment : SearchBaseFragment(), OnJobListHandle {

    private var _binding: ResultSearchJobListLayoutBinding? = null
    private var searchJobData: SearchData? = null
    private var excludeData: SearchResultViewData.ExcludeData? = null
    private var searchParam: SearchParam? = null
    private var conditionsData: SearchResultViewData.HeaderResultData? = null
    private var moreItemPage: Int = PAGE_INITIAL_INDEX
    private var itemJobList: ArrayList<JobData> = ArrayList()
    private var adapter: SearchResultAdapter? = null
    private var valueAnimator: ValueAnimator? = null
    private var mLastOffset = 0
    private var mLastPosition = 0
    private var oldDy = 0

    private var isFirstCreate = true
    private var updateResetFlag = false
    private var isMoreItemPage = false
    private var itemTypeFlag = 0
    private val apiRepository by inject<ApiRepository>()
    private val tutorialHelper by inject<SearchResultTutorialHelper>()
    private val gson by inject<Gson>()
    private val searchRecordKey by lazy {
        // The record type follows mFragmentInt when first used and does not change for the life of
        // the fragment.
        when (mFragmentInt) {
            JobBaseFragment.PARTJOB -> PreferenceHelper.SearchRecordType.Work
            JobBaseFragment.FASTJOB -> PreferenceHelper.SearchRecordType.FastOnJob
            else -> PreferenceHelper.SearchRecordType.Job
        }
    }
    private val dataHelper by lazy { SearchResultListHelper(this) }

    private val searchWorkTreatmentHelper by lazy { SearchWorkTreatmentHelper() }

    companion object {
        private const val FRAGMENT_REQUEST_KEY = "FRAGMENT_REQUEST_KEY"
        private const val JOB_SEARCH_KEYWORD_KEY = "JOB_SEARCH_KEYWORD_KEY"
        private const val JOB_SEARCH_TYPE_KEY = "JOB_SEARCH_KEYWORD_KEY"
        private const val JOB_SEARCH_DATA_KEY = "JOB_SEARCH_DATA_KEY"
        private const val PAGE_INITIAL_INDEX = -1
        private const val SEARCH_RECORD_KEY = "SEARCH_RECORD_KEY"
        const val ON_BACK_PRESSED = "ON_BACK_PRESSED"
        const val JOB_SEARCH_RESULT_MORE_BOTTOM_SHEET_REQUEST_KEY = "JOB_SEARCH_RESULT_MORE_BOTTOM_SHEET_REQUEST_KEY"
        const val JOB_SEARCH_RESULT_FRAGMENT_REQUEST_KEY = "JOB_SEARCH_RESULT_FRAGMENT_REQUEST_KEY"
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        // The search runs on resume only while isFirstCreate is true, so returning to this screen
        // does not reload the list unless the flag is still set.
        if (isFirstCreate)
            callApiGetJob()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = ResultSearchJobListLayoutBinding.inflate(inflater, container, false)

        searchParam = arguments?.getParcelable(JOB_SEARCH_KEYWORD_KEY)
        // Without search data in the arguments the view is returned before initView runs, so the
        // list is never set up; isFirstCreate stays true, so onResume still calls callApiGetJob.
        searchJobData = arguments?.getParcelable(JOB_SEARCH_DATA_KEY)?: return binding.root
        excludeData = arguments?.getParcelable(JOB_SEARCH_TYPE_KEY)
        // Exclude data always holds a value past this point, either from the arguments or the
        // helper's default.
        if (excludeData == null)
            excludeData = dataHelper.getDefaultExcludeData()

        initView()
        setHasOptionsMenu(true)
        return binding.root
    }

    private fun animateSnapshot(isFavorite: Boolean, itemView: View, onAnimateEndListener: () -> Unit) {
        // Non-favorite items skip the flying snapshot; the callback runs at once, so the caller
        // always gets exactly one call on this path.
        if (!isFavorite) {
            onAnimateEndListener.invoke()
            return
        }

        // 透過 View 得到充滿該 View 圖片的 Bitmap
        val measuredWidth = itemView.width;
        val measuredHeight = itemView.height;
        // The snapshot matches the view's current size, so the view must already be laid out;
        // Bitmap.createBitmap throws on a zero width or height.
        val bitmap = Bitmap.createBitmap(measuredWidth, measuredHeight, Bitmap.Config.ARGB_8888);
        itemView.draw(Canvas(bitmap));

        val newViewImage = ImageView(itemView.context)
        newViewImage.setImageBitmap(bitmap)
        val startLocation = IntArray(2)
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

        // The end point is 250 px right and 50 px below the start, e.g. a start of (100, 400) ends
        // at (350, 450).
        val endX = startX + 250f
        val endY = startY + 50f

        val path = Path();
        path.moveTo(startX, startY) //起点
        // The control point sits midway in x and 200 px above the start, so the copy arcs upward
        // before coming down to the end point.
        path.quadTo(
            (startX + endX) / 2,
            startY - 200,
            endX,
            endY
        )   //设置贝塞尔曲线的控制点和终点坐标

        val pathMeasure = PathMeasure(path, false)
        val pathLength = pathMeasure.length

        //属性动画实现（从0到贝塞尔曲线的长度之间进行插值计算，获取中间过程的距离值）
        valueAnimator = ValueAnimator.ofFloat(0f, pathLength)

        valueAnimator?.duration = 750

        valueAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            val currentPosition = FloatArray(2)

            pathMeasure.getPosTan(value, currentPosition, null)

            newViewImage.x = currentPosition[0]
            newViewImage.y = currentPosition[1]
            // Scale shrinks in step with distance, from 1 at the start to 0.5 at the end; halfway
            // along the path it is 0.75.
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

    private fun askAIAssistantHelpSearch() {
        // Fragment types with no record type end the method here, so no message, log or page
        // change happens for them.
        val keyWordData = when(mFragmentInt) {
            1 -> PreferenceHelper.SearchRecordType.Job
            4 -> PreferenceHelper.SearchRecordType.Work
            10 -> PreferenceHelper.SearchRecordType.FastOnJob
            else -> {
                null
            }
        } ?: return

        val searchRecord = SearchRecordData().apply {
            searchData = searchJobData
        }

        // The matching record type decides which history entry the current search data is checked
        // against; the result goes into the message sent to the assistant.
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

        gotoNextPage(AIAssistantChatFragment.newInstance())

    }

    private fun callAPIGetJobDataList(searchData: SearchData? = null,
                                      pageIndex: Int? = null,
                                      searchParam: SearchParam? = null,
                                      userData: UserData?) {

        // A search param takes precedence over a page index. With neither, no request is made. The
        // third listener argument is true only for the first page.
        searchParam?.run {
            ApiManager.getInstance().getJobDataList(
                    20003,
                    searchParam,
                    userData,
                    FindJobMasaLogConnectListener(baseActivity,
                            searchParam.toSearchData().toJSONObject().toString(),
                            currentPage == 1,
                            this@JobSearchResultFragment)
            )
        } ?:
        pageIndex?.let {
            ApiManager.getInstance().getJobDataList(20003, searchData, pageIndex,
                    userData, FindJobMasaLogConnectListener(baseActivity, searchData.toJSONObject()
                    .toString(), pageIndex == 1, this@JobSearchResultFragment))
        }
    }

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
     * The progress view is dismissed inside the callback, before the response is handled, so it
     * closes on every reply.
     */
    private fun callApiEnterSearchResult() {
        showProgressView()

        lifecycleScope.launch {
            apiRepository.enterSearchResult(
                UserPreference.getUserData()?.ncAccessToken ?: "",
                searchJobData!!
            ) { data ->

                dismissProgressView()
                data.handler(baseActivity, {
                    // The dialog appears only for a response of this type with status 1, and only
                    // for the first element; an empty or missing list shows nothing.
                    val list = (data.rtnData as? EnterSearchResultResponse)
                        ?.takeIf { it.status == 1 }
                        ?.data
                    list?.getOrNull(0)?.run(::showEnterSearchResultAlertDialog)
                })
            }
        }
    }

}
