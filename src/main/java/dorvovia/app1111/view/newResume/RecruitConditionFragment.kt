/*
 * Lets a user edit the job conditions of one resume and save them together with its education
 * data. Both records are loaded in parallel. Once the condition data arrives, the views are wired
 * and filled from it. mJobConditionsData is the shared mutable model: the bottom sheets, the
 * keyword field, the recommended-category chips and the child search pages all write into it. Its
 * onValueUpdated hook debounces a request for the matching-job count. Many handlers dereference
 * the model with !!, so they depend on recruitConditionViewSet running only after a successful
 * load. Saving validates the required fields, sends both records, and on success posts a fragment
 * result and navigates back.
 */
package dorvovia.app1111.view.newResume

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.newBaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.PredictJobCategoryResponse
import com.google.android.material.chip.Chip
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.SoftKeyBoardListener
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.CustomEditText
import dorvovia.app1111.UtilsView.widget.ErrorRule
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.core_lib.extension.toStringList
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ResumeRecruitconditionViewBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.extension.optionTranslate
import dorvovia.app1111.extension.replaceAll
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.holder.SearchAndJobConditionSyncDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CustomView.BottomSheetSalaryLayoutNew
import dorvovia.app1111.view.CustomView.CustomDatePicker
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.newResume.data.CopyData
import java.util.Locale
import kotlin.coroutines.cancellation.CancellationException
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.parcelize.Parcelize
import org.json.JSONObject
import org.koin.android.ext.android.inject

/**
 * Implements SearchCallback so the area page and the industry picker can report their selections
 * through searchPosition, which uses the from code to decide which field is written.
 */
class RecruitConditionFragment : ResumeBaseFragment(), SearchCallback {

    /**
     * Set in onCreateView and cleared in onDestroyView; all UI code reaches it through
     * getBinding() and does nothing when it is null.
     */
    private var _binding: ResumeRecruitconditionViewBinding? = null

    private val v5ApiRepository by inject<V5ApiRepository>()
    private val dataScienceApiRepository by inject<DataScienceApiRepository>()

    /**
     * On TIRAMISU and later the typed getParcelable overload is used, and older versions cast the
     * untyped result. A missing argument or a value of another type falls back to UnKnown.
     */
    private val fromPage: FromPage by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(FROM_PAGE, FromPage::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(FROM_PAGE) as? FromPage
            }
        } ?: FromPage.UnKnown
    }
    /**
     * Empty when no argument was given; it is passed unchanged to every load, save and log call.
     */
    private val resumeGuid: String by lazy { arguments?.getString(RESUME_GUID) ?: "" }

    /**
     * Null until the conditions request returns rtnCode 200, and stays null if it fails.
     */
    private var mJobConditionsData: JobConditionsData? = null
    private var educationData: EducationData? = null
    /**
     * These three flags are set when the matching picker is opened, not when a value actually
     * changes; sendFirebaseEvent reads them at save time.
     */
    private var isJobChange = false
    private var isSalaryChange = false
    private var isLocationChange = false
    private var userData: UserData? = null
    /**
     * The two request jobs are kept so that each keystroke can cancel the previous requests before
     * starting new ones.
     */
    private var recommendKeyJob: Job? = null
    private var predictJobCategoryJob: Job? = null
    /**
     * Holds the pending count request so that a newer call, or onDestroyView, can cancel it.
     */
    private var searchDebounceJob: Job? = null

    /**
     * The full prediction list from callApiPredictJobCategory; setRecommendJobCategoryChipGroup
     * shows at most five entries that are not already selected.
     */
    private val recommendJobCategories = mutableListOf<BaseOptionType>()
    /**
     * The single source for duty and dutyN. Chip clicks refuse to add a sixth entry, and the duty
     * picker is opened with a limit of 5.
     */
    private val selectedJobCategories = mutableListOf<BaseOptionType>()
    /**
     * Lazy so that the adapter is built on first use inside recruitConditionViewSet; clicking a
     * suggestion goes through updateRelatedKeywordView.
     */
    private val keywordAdapter by lazy {
        RelatedKeywordAdapter(
            textColorRes = R.color.core_home_guide_job_condition_text_primary,
            highlightTextColorRes = R.color.blue_color,
            onItemClick = { text -> updateRelatedKeywordView(text) }
        )
    }
    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

    /**
     * Derived by setCurrentGotoWorkDayType from hireToOnboard and expire, and used as the
     * preselected entry when the start-date sheet opens.
     */
    private var mCurrentGotoWorkDayType: BaseMenuType? = null

    companion object {
        /**
         * RESULT_HTTP_DATA and CONDITION_DATA are the bundle keys of the UPDATE_DATA_SUCCESS
         * result posted after a successful save.
         */
        const val RESULT_HTTP_DATA = "result_http_data"
        const val UPDATE_DATA_SUCCESS = "update_data_success"
        const val CONDITION_DATA = "condition_data"
        private const val RESUME_GUID = "resume_guid"
        private const val FROM_PAGE = "from_page"
        /**
         * Serves as a marker: when expire equals this value, setCurrentGotoWorkDayType takes the
         * start-date choice from hireToOnboard instead of treating expire as a chosen date.
         */
        private const val DEFAULT_EXPIRE_DATE = "1911/01/01"

        /**
         * Character limits applied to the description and keyword editors, which also feed their
         * counters.
         */
        const val JOB_DESCRIPTION_NAX_LENGTH = 2000
        const val JOB_APPLY_KEYWORD_NAX_LENGTH = 50

        /**
         * Both values travel in the arguments bundle, so they survive recreation and are read back
         * lazily by resumeGuid and fromPage.
         */
        fun newInstance(resumeGuid: String, fromPage: FromPage): RecruitConditionFragment =
            RecruitConditionFragment().apply { arguments = bundleOf(RESUME_GUID to resumeGuid, FROM_PAGE to fromPage) }
    }

    /**
     * Only ResumeMatchSource changes behaviour. It triggers the screen-view and save logs, and its
     * resumeCount goes into the save log payload.
     */
    @Parcelize
    sealed class FromPage : Parcelable {
        @Parcelize
        data object ResumeDetail : FromPage()

        @Parcelize
        data class ResumeMatchSource(val resumeCount: Int) : FromPage()

        @Parcelize
        data object UnKnown : FromPage()
    }

    /* <editor-fold desc="LifeCycle"> */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once per fragment instance and reused for every API call.
        userData = getUserData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated through the fragment's own layoutInflater without a parent, so the container is
        // ignored and the host attaches the returned root.
        _binding = ResumeRecruitconditionViewBinding.inflate(layoutInflater)
        return getBinding()?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The screen-view log is sent only when the screen was opened from the resume-match
        // source.
        if (fromPage is FromPage.ResumeMatchSource) {
            callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_job_resumedetailcondition_screen_view)
        }
        // Static texts are set first, including a job count of 0. The loads run next, and
        // recruitConditionViewSet waits for their results before installing any click handlers.
        translatedTextOnView()
        callApiEducationAndCondition()
        setKeyboardLister()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Removes an UPDATE_DATA_SUCCESS result that is still stored on the parent manager because
        // no started listener has consumed it.
        parentFragmentManager.clearFragmentResult(UPDATE_DATA_SUCCESS)
        // Detaches the model hook, so a later write to the model cannot launch a count request
        // that points back at this destroyed view.
        mJobConditionsData?.onValueUpdated = null
        searchDebounceJob?.cancel()
        searchDebounceJob = null
        _binding = null
    }

    /**
     * 接收系統列 insets，套用到標題列和底部按鈕列。
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        // The status-bar inset is added both as top padding and to the bar height. For example, an
        // action bar size of 56 px plus a top inset of 24 px gives 80 px, which keeps the original
        // content height.
        getBinding()?.resumeTitleBar?.apply {
            updatePadding(top = systemBars.top)
            layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }
        // While the keyboard reports a bottom inset, the button bar drops its navigation-bar
        // padding; otherwise it is padded by the navigation-bar height.
        getBinding()?.bottomLayout?.updatePadding(
            bottom = if (imeBars.bottom > 0) 0 else systemBars.bottom
        )
    }

    /* </editor-fold> */

    /* <editor-fold desc="Api"> */

    private fun callApiEducationAndCondition() {
        // The progress view stays up until both requests have answered, so the wait equals the
        // slower of the two.
        showProgressView()
        lifecycleScope.launch {
            // async starts both suspending wrappers at once inside lifecycleScope, so they run
            // concurrently and are cancelled with the view lifecycle.
            val jobConditionsDeferred = async { callApiGetResumeJobConditionsData() }
            val educationDeferred = async { callApiGetResumeEducationData() }

            val conditionData = jobConditionsDeferred.await()
            val educationData = educationDeferred.await()

            dismissProgressView()

            // Education is handled before conditions because setTypeText, reached through
            // recruitConditionViewSet, reads educationData for the internship suffix.
            onResult(educationData)
            if (educationData.rtnCode == 200) {
                this@RecruitConditionFragment.educationData = educationData.rtnData as EducationData
            }

            onResult(conditionData)
            if (conditionData.rtnCode == 200) {
                // The model is replaced only on rtnCode 200. On failure the views are never wired,
                // so the !! handlers cannot be reached.
                mJobConditionsData = CopyData.getInstance().copyConditionsData(
                    (conditionData.rtnData as JobConditionsData)
                )
                // The first count request is made for the loaded conditions; later ones come from
                // the hook below.
                debounceGetTotalSearchCount(
                    SearchHelper.convertToSearchData(baseActivity, mJobConditionsData!!, -1)
                )
                // Each model update requests a new count, and the debounce collapses bursts of
                // writes into one request.
                mJobConditionsData?.onValueUpdated = {
                    debounceGetTotalSearchCount(
                        SearchHelper.convertToSearchData(baseActivity, mJobConditionsData!!, -1)
                    )
                }

                if (mJobConditionsData != null) {
                    selectedJobCategories.clear()
                    val dutyTypes = mDutyTypes
                    // Rebuilds the selected categories from the comma-separated duty string. For
                    // example, duty "34,12" selects the mDutyTypes entries numbered 12 and 34 in
                    // mDutyTypes order, not in the string's order.
                    val matchingTypes = dutyTypes.filter { dutyType ->
                        mJobConditionsData
                            ?.duty
                            ?.toStringList()
                            ?.contains(dutyType.no.toString()) == true
                    }
                    selectedJobCategories.addAll(matchingTypes)

                    // Handlers are installed and values filled only now, once the model exists.
                    recruitConditionViewSet()
                    // Runs validation right away, so the unfilled-fields prompt is visible as soon
                    // as the screen appears.
                    isRequiredFieldsValid()

                    // A search condition left in the shared holder leads to the offer to overwrite
                    // the job conditions with it.
                    if (SearchAndJobConditionSyncDataHolder.INSTANCE.searchData != null) {
                        showSearchAndJobConditionMismatchMessage()
                    }
                }
            }
        }
    }

    /**
     * Turns the callback API into a suspending call that resumes with whatever ResultHttpData the
     * callback delivers. If the coroutine is already cancelled when the callback fires, that
     * resume is ignored.
     */
    internal suspend fun callApiGetResumeEducationData(): ResultHttpData =
        suspendCancellableCoroutine { continuation ->
            ApiManager.getInstance().getResumeEducationData(ApiAction.API_JOB_ACTION_RESUME_EDUCATION, resumeGuid, userData, true) { data ->
                continuation.resume(data)
            }
        }

    /**
     * Same wrapper as the education call, for the job-conditions endpoint.
     */
    internal suspend fun callApiGetResumeJobConditionsData(): ResultHttpData =
        suspendCancellableCoroutine { continuation ->
            ApiManager.getInstance().getResumeJobConditionsData(ApiAction.API_JOB_ACTION_GET_RESUME_JOB_CONDITIONS, resumeGuid, userData, true) { data ->
                continuation.resume(data)
            }
        }

    // 100ms 內重複呼叫只取最後一次
    private fun debounceGetTotalSearchCount(data: SearchData) {
        // Cancelling the previous job means only the newest data reaches getJobSearchTotalCount
        // once 100 ms pass without another call.
        searchDebounceJob?.cancel()
        searchDebounceJob = lifecycleScope.launch {
            // runCatching also swallows the CancellationException thrown by delay, so a cancelled
            // job ends quietly, and the filter below keeps it out of Crashlytics.
            runCatching {
                delay(100L)
                // Checked after the delay because the fragment can be detached during the wait.
                if (isAdded) {
                    SearchHelper.getJobSearchTotalCount(data) { count -> setJobCountTextView(count) }
                }
            }.exceptionOrNull()?.let { e ->
                if (e !is CancellationException) {
                    FirebaseCrashlytics.getInstance().recordException(
                        Exception("debounceGetTotalSearchCount 記錄錯誤\n${e.message}\n${e.cause}")
                    )
                }
            }
        }
    }

    /* </editor-fold> */

    /* <editor-fold desc="UI"> */

    private fun setSelectedJobCategoryCountText() = getBinding()?.apply {
        // Shows the selection size against the limit of 5, such as "3/5" with the "3" coloured by
        // getCounterText.
        etJobCategory.setCounterText(getCounterText(selectedJobCategories.size, 5))
    }

    private fun setSelectedJobCategoryViewText() = getBinding()?.apply {
        // Names are joined with a plain comma, and the field is revalidated because it carries a
        // required rule.
        etJobCategory.text = selectedJobCategories.joinToString(",") { it.nameA }
        isRequiredFieldsValid()
    }

    private fun setRecommendJobCategoryChipGroup() {
        // The chips are rebuilt from scratch each time, so a chip whose category was just selected
        // disappears.
        getRecommendJobCategoryChipGroup()?.removeAllViews()
        // Selected ids are filtered out before taking five. For example, with 8 predictions of
        // which 2 are selected, the first 5 of the remaining 6 are shown.
        val recommend = recommendJobCategories
            .filterNot { getSelectedJobCategoryIds().contains(it.no) }
            .take(5)
        // The whole recommendation group is hidden when nothing is left to suggest.
        if (recommend.isEmpty()) {
            getRecommendJobCategoryGroup()?.visibility = View.GONE
        } else {
            getRecommendJobCategoryGroup()?.visibility = View.VISIBLE
            recommend.forEach {
                val chip = createRecommendJobCategoryChip(it)
                getRecommendJobCategoryChipGroup()?.addView(chip)
            }
        }
    }

    private fun setRelatedKeywordView(
        keywordDataArrayList: List<KeywordData>,
        keyword: String
    ) = getBinding()?.apply {
        // The suggestion card is hidden for an empty list; each suggestion is paired with the
        // typed keyword before it goes to the adapter.
        cvRelatedKeyword.isVisible = keywordDataArrayList.isNotEmpty()
        keywordAdapter.submitList(keywordDataArrayList.map { RelatedKeywordData(it.keyword, keyword) })
    }

    /* </editor-fold> */

    /* <editor-fold desc="InterViewCallback"> */

    override fun searchPosition(from: Int, arrayList: ArrayList<BaseOptionType>) {
        // The from code chooses the target field: 1 writes duty, 2 writes city and 3 writes trade.
        // Each branch builds a comma-joined number string, such as items 5 and 9 giving "5,9".
        if (from == 1) {
            val data = StringBuilder()
            val show = StringBuilder()
            for (item in arrayList.indices) {
                data.append(arrayList[item].no)
                show.append(arrayList[item].name)
                if (item < arrayList.size - 1) {
                    data.append(",")
                    show.append(",")
                }
            }
            // The !! requires that the conditions have loaded, which holds because the picker is
            // reachable only from wired views.
            mJobConditionsData!!.duty = data.toString()
            mJobConditionsData!!.dutyN = show.toString()
            getBinding()?.etJobCategory?.apply {
                text = getChangeCommaText(ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.dutyN))
            }
        } else if (from == 2) {
            val data = StringBuilder()
            // The city display text comes from getHasNameBText rather than from the item names
            // used in the other branches.
            val show = StringBuilder(getHasNameBText(arrayList))
            for (item in arrayList.indices) {
                data.append(arrayList[item].no)
                if (item < arrayList.size - 1) {
                    data.append(",")
                }
            }
            mJobConditionsData!!.city = data.toString()
            mJobConditionsData!!.cityN = show.toString()
            getBinding()?.etJobArea?.apply {
                // The field shows names translated from the city numbers, not the cityN string
                // stored just above.
                text = ResumeHelper.getTranslatedCityName(mJobConditionsData!!.city)
            }
            // Only this branch revalidates, because work place is a required field and trade is
            // not.
            isRequiredFieldsValid()
        } else if (from == 3) {
            val data = StringBuilder()
            val show = StringBuilder()
            for (item in arrayList.indices) {
                data.append(arrayList[item].no)
                show.append(arrayList[item].name)
                if (item < arrayList.size - 1) {
                    data.append(",")
                    show.append(",")
                }
            }
            mJobConditionsData!!.trade = data.toString()
            mJobConditionsData!!.tradeN = show.toString()
            getBinding()?.etIndustryKind?.apply {
                text = ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.tradeN)
            }
        }
    }

    /* </editor-fold> */

    /* <editor-fold desc="傳遞結果"> */

    private fun setDateBottomSheet(datePicker: CustomDatePicker, onConfirm: (String) -> Unit) =
        getBinding()?.apply {
            // The confirm action hands the picker's selectDate to onConfirm. The check button
            // starts selected and the right text view is hidden for this sheet.
            getCustomBottomSheet().addView(
                getTranslatedText(core_lib.R.string.g_canStartWorkDate),
                {
                    onConfirm(datePicker.selectDate)
                },
                getTranslatedText(core_lib.R.string.resume_specifiedDate),
                datePicker, true
            )
            getCustomBottomSheet().getCheckButton().isSelected = true
            getCustomBottomSheet().getRightTextView().visibility = View.INVISIBLE
            getCustomBottomSheet().show()
        }

    private fun setInternship(title: String, onConfirm: (isYes: Boolean) -> Unit) {

        // Two fixed options: number 0 with the not-accept label and number 1 with the accept
        // label.
        val yesNoBean0 = newBaseMenuType(0, getTranslatedText(core_lib.R.string.resume_internNotAccept))
        val yesNoBean1 = newBaseMenuType(1, getTranslatedText(core_lib.R.string.resume_internAccept))
        val mBeanList = ArrayList<BaseMenuType>()
        mBeanList.add(yesNoBean0)
        mBeanList.add(yesNoBean1)

        val recyclerView = RecyclerView(baseActivity)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)

        // Preselection follows educationData.practice. A null value preselects nothing, an empty
        // string or "0" preselects option 0, and any other value, such as "2,4", preselects option
        // 1. educationData must already be loaded.
        var initialList: ArrayList<BaseMenuType> = ArrayList()
        if (educationData!!.practice != null) {
            if (educationData!!.practice!!.isNotEmpty()) {
                initialList = if (educationData!!.practice != "0") {
                    getDeslist(1, mBeanList)
                } else {
                    getDeslist(0, mBeanList)
                }
            } else {
                initialList = getDeslist(0, mBeanList)
            }
        }

        val bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(
            baseActivity, mBeanList, initialList,
            true, this
        )
        recyclerView.adapter = bottomSheetCheckBoxAdapter

        getCustomBottomSheet().setCountArray(initialList.size)
        getCustomBottomSheet().addView(
            getTranslatedText(core_lib.R.string.resume_internWillingness),
            {
                // Only the first selected entry counts; with nothing selected, confirming does
                // nothing and the sheet stays open.
                val list = bottomSheetCheckBoxAdapter.getDes()
                val type = list.firstOrNull()
                if (type != null) {
                    val isYes = type.no == 1
                    onConfirm(isYes)
                }
            },
            title, recyclerView, false
        )
        getCustomBottomSheet().getCheckButton().isSelected = true

        // When the saved answer is "accept", the first opening of the sheet confirms it
        // programmatically, which moves straight on to the internship-time sheet.
        if (initialList.size > 0 && initialList[0].no == 1 && getCustomBottomSheet().getIsFirst()) {
            getCustomBottomSheet().getCheckButton().callOnClick()
        }
    }

    private fun setInternshipTime(onConfirm: (ArrayList<BaseMenuType>) -> Unit) {  // 設置實習時間

        val recyclerView = RecyclerView(baseActivity)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)

        val list = ArrayList<BaseMenuType>()
        // The practice string is split on commas with trailing empty parts dropped, so "3,7,"
        // becomes ["3","7"]. Each number is looked up in mInternShipTypes, and the preselection
        // keeps practice order.
        val resultData: Array<String> =
            (educationData!!.practice ?: "").split(",".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        if (resultData.isNotEmpty() && resultData[0].isNotEmpty()) {
            for (item in resultData) {
                val practiceNo = item.toInt()
                for (item2 in mInternShipTypes) {
                    if (practiceNo == item2.no) {
                        list.add(item2)
                        break
                    }
                }
            }
        }

        val bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(
            baseActivity, mInternShipTypes,
            list, false, this
        )
        recyclerView.adapter = bottomSheetCheckBoxAdapter
        getCustomBottomSheet().setCountArray(list.size)
        getCustomBottomSheet().addView(
            getTranslatedText(core_lib.R.string.resume_internSchedule),
            {
                // A copy of the selection is passed on, and the sheet is dismissed even when the
                // selection is null.
                bottomSheetCheckBoxAdapter.getDes()?.let {
                    onConfirm(ArrayList(it))
                }
                getCustomBottomSheet().dismiss()
            },
            getTranslatedText(core_lib.R.string.resume_internAccept), recyclerView, true
        )
        getCustomBottomSheet().getCheckButton().isSelected = true
    }

    /**
     * 設置工作型態選單
     */
    private fun setWorkType(
        title: String,
        selectedRole: Int,
        onConfirm: (ArrayList<BaseMenuType>) -> Unit
    ) {
        // A synthetic "all" entry with number 0 always comes first in the list.
        val arrJobTypeBean = mutableListOf<BaseMenuType>()
        arrJobTypeBean.add(
            BaseMenuType(0, getTranslatedText(core_lib.R.string.searchResult_all))
        )

        // Role 2 is offered the work types numbered 32 or lower, role 4 those above 32, and any
        // other role only the "all" entry.
        when (selectedRole) {
            2 -> {
                arrJobTypeBean.addAll(mArrWorkType.filter { it.no <= 32 })
            }

            4 -> {
                arrJobTypeBean.addAll(mArrWorkType.filter { it.no > 32 })
            }

            else -> {}
        }

        // Preselection is a bitmask test against jobType. With jobType 5, entries 1 and 4 match (5
        // and 1 = 1, 5 and 4 = 4) but entry 2 does not; the "all" entry never matches, since 0 and
        // anything is 0.
        val arrTypeSelectedBean1 = arrJobTypeBean.filter {
            val jobTypeValue = it.no and (mJobConditionsData?.jobType ?: 0)
            jobTypeValue > 0
        }.toMutableList()
        // For example, if role 2 offers entries 1, 2 and 4 and jobType is 7, the selected set
        // equals the offered set, so only "all" is preselected.
        val arrWithoutAll = arrJobTypeBean.drop(1)   // 排除掉前面新增的預設選中項目
        val bottomSheetList = arrWithoutAll.map { it.no }.toSet()
        val selectedList = arrTypeSelectedBean1.map { it.no }.toSet()   // 當前選中的列表
        if (title.isNotEmpty() && (arrTypeSelectedBean1.isEmpty() || selectedList == bottomSheetList)) {  // 全空或全選時，改為只選「全部」
            arrTypeSelectedBean1.clear()
            arrTypeSelectedBean1.add(arrJobTypeBean.first())
        }

        val recyclerView = RecyclerView(baseActivity)
        recyclerView.layoutManager = LinearLayoutManager(baseActivity)

        val bottomSheetCheckBoxAdapter = BottomSheetCheckBoxAdapter(
            baseActivity,
            ArrayList<BaseMenuType>(arrJobTypeBean),
            ArrayList<BaseMenuType>(arrTypeSelectedBean1),
            false, this
        )
        recyclerView.adapter = bottomSheetCheckBoxAdapter

        // The sheet's count starts at the number of preselected entries.
        getCustomBottomSheet().setCountArray(arrTypeSelectedBean1.size)
        getCustomBottomSheet().addView(
            "$title ${getTranslatedText(core_lib.R.string.resume_jobType)}",
            {
                // With an empty selection, confirming does nothing. When getTotalNo of the
                // selection is 0, which is the case for the lone "all" entry, every real work type
                // is sent instead, so choosing "all" expands to the full list.
                val list = bottomSheetCheckBoxAdapter.getDes() ?: listOf()
                if (list.isNotEmpty()) {
                    val bTotalIsZero = (getTotalNo(ArrayList(list)) == 0)
                    val arraySend = if (bTotalIsZero) arrWithoutAll else list
                    onConfirm(ArrayList<BaseMenuType>(arraySend))
                }
            },
            title, recyclerView, true
        )
        getCustomBottomSheet().getCheckButton().isSelected = true

        // On first opening, an existing selection is confirmed automatically, but only when the
        // internship step applies to the loaded education data.
        if (arrTypeSelectedBean1.isNotEmpty() && getCustomBottomSheet().getIsFirst() && checkInternship(educationData)) {
            getCustomBottomSheet().getCheckButton().callOnClick()
        }
    }

    private fun salaryDialogListener(text: String) {
        showCustomDialog(getTranslatedText(core_lib.R.string.g_remind), text, null)
    }

    /* </editor-fold> */

    /* <editor-fold desc="佈局"> */

    private fun recruitConditionViewSet() = getBinding()?.apply {

        // Back leaves without saving; nothing is written to the server unless the save button
        // passes validation.
        titleBack.setOnClickListener { gotoBack() }
        saveButton.setOnClickListener {
            if (fromPage is FromPage.ResumeMatchSource) {
                // The save log carries the resume GUID and resumeCount as a JSON string, and is
                // sent before validation even when saving is then refused.
                callApiCatchLog(
                    itemName = R.string.event_job_resumedetailcondition_save,
                    otd = JSONObject().apply {
                        put("resumeGUID", resumeGuid)
                        put("resumeCount", (fromPage as FromPage.ResumeMatchSource).resumeCount)
                    }.toString()
                )
            }
            if (isRequiredFieldsValid()) {
                callApiSendJobConditionAndEducation()
            }
        }

        // Returns true for blank text. Each required field pairs it with its own message, so an
        // empty field reports that message.
        val requiredIfActiveRule = { input: String -> input.isBlank() }

        etJobType.apply {
            setTitle(getTranslatedText(core_lib.R.string.g_jobCategoryType))
            hint = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            setValidationRules(
                listOf(
                    ErrorRule(requiredIfActiveRule, getTranslatedText(core_lib.R.string.resume_selectJobType)),
                )
            )
            setOnClickListener { openJobTypeBottomSheet() }
        }

        doJobNowTitle.text = getTranslatedText(core_lib.R.string.resume_canYouDoJobNow)
        doJobNowYes.text = getTranslatedText(core_lib.R.string.resume_acceptable)
        doJobNowNo.text = getTranslatedText(core_lib.R.string.resume_notAccepted)
        // The listener is registered before the initial check. Checking "No" for any fastOnJob
        // other than 1, including null, therefore writes 0 back into the model.
        doJobNowRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                doJobNowYes.id -> mJobConditionsData?.fastOnJob = 1
                doJobNowNo.id -> mJobConditionsData?.fastOnJob = 0
            }
        }
        if (mJobConditionsData?.fastOnJob == 1) {
            doJobNowYes.isChecked = true
        } else {
            doJobNowNo.isChecked = true
        }

        etJobCategory.apply {
            setTitle(getTranslatedText(core_lib.R.string.resume_applyJobCategory))
            hint = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            showCounter = true
            setValidationRules(
                listOf(
                    ErrorRule(requiredIfActiveRule, getTranslatedText(core_lib.R.string.resume_selectJobCategory)),
                )
            )
            setOnClickListener { openJobDutyBottomSheet() }
        }

        etSalary.apply {
            setTitle(getTranslatedText(core_lib.R.string.g_salaryWish))
            hint = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            setValidationRules(
                listOf(
                    ErrorRule(requiredIfActiveRule, getTranslatedText(core_lib.R.string.resume_selectSalary)),
                )
            )
            setOnClickListener { showSalaryBottomSheet() }
        }

        etJobArea.apply {
            setTitle(getTranslatedText(core_lib.R.string.g_workPlace))
            hint = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            setValidationRules(
                listOf(
                    ErrorRule(requiredIfActiveRule, getTranslatedText(core_lib.R.string.resume_selectLocation)),
                )
            )
            setOnClickListener { openJobAreaPage() }
        }

        // Both dispatch buttons share one listener. The model changes only on a click, not when
        // getConditionsDataSuccessAndShow sets the initial check.
        rbAgree.setOnClickListener(onClickListener)
        rbUnagree.setOnClickListener(onClickListener)

        etJobApplyKeyword.apply {
            setTitle(getTranslatedText(core_lib.R.string.g_applyJobName))
            hint = getTranslatedText(core_lib.R.string.resume_jobTitleSuggestion)
            maxLength = JOB_APPLY_KEYWORD_NAX_LENGTH
            showCounter = true
            setCounterFormatter { _, current, maxLength -> getCounterText(current, maxLength) }
            setValidationRules(
                listOf(
                    ErrorRule(requiredIfActiveRule, getTranslatedText(core_lib.R.string.resume_pleaseEnterJobApplicationKeywords)),
                )
            )
        }
        rvRelatedKeyword.layoutManager = LinearLayoutManager(baseActivity)
        rvRelatedKeyword.adapter = keywordAdapter
        // The saved keyword is written before the watcher is attached, so loading the screen does
        // not start suggestion or prediction requests.
        etJobApplyKeyword.editText.setText(mJobConditionsData?.position0)
        setApplyKeywordTextWatcher()

        etJobDescription.apply {
            setTitle(getTranslatedText(core_lib.R.string.resume_applyNote))
            hint = getTranslatedText(core_lib.R.string.resume_pleaseSpecifyJobContent)
            maxLength = JOB_DESCRIPTION_NAX_LENGTH
            showCounter = true
            setCounterFormatter { _, current, maxLength -> getCounterText(current, maxLength) }
        }

        etIndustryKind.apply {
            setTitle(getTranslatedText(core_lib.R.string.g_industryType))
            hint = getTranslatedText(core_lib.R.string.resume_noLimitAnyIndustry)
            setOnClickListener { onIndustryClick() }
        }

        etWorkTime.apply {
            setTitle(getTranslatedText(core_lib.R.string.resume_workTime))
            hint = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            setOnClickListener { onWorkTimeClick(this) }
        }

        etVacation.apply {
            setTitle(getTranslatedText(core_lib.R.string.g_vacationSystem))
            hint = getTranslatedText(core_lib.R.string.g_pleaseSelect)
            setOnClickListener { onVacationClick(this) }
        }

        etCanWorkDay.apply {
            setTitle(getTranslatedText(core_lib.R.string.g_canStartWorkDate))
            // The binding is passed on so the confirm step can update the date field.
            setOnClickListener { getBinding()?.let { onCanWorkDayClick(it) } }
        }

        // Values are filled last, after every handler and validation rule is in place.
        getConditionsDataSuccessAndShow()
    }

    private fun translatedTextOnView() = getBinding()?.apply {
        title.text = getTranslatedText(core_lib.R.string.resume_deliverConditions)
        save.text = getTranslatedText(core_lib.R.string.resume_save)

        tvNeedwrite.text = getTranslatedText(core_lib.R.string.resume_requiredItems)
        tvChosewrite.text = getTranslatedText(core_lib.R.string.resume_optionalItems)

        titleWishOfDispatch.text = getTranslatedText(core_lib.R.string.resume_willingnessToDispatch)
        rbAgree.text = getTranslatedText(core_lib.R.string.g_acceptDispatch)
        rbUnagree.text = getTranslatedText(core_lib.R.string.g_notDispatch)

        saveButton.text = getTranslatedText(core_lib.R.string.resume_save)

        tvRecommendJobCategory.text = getTranslatedText(core_lib.R.string.firstSelectJobConditions_pleaseSelectSuggestedCategory)

        // The job count reads 0 until the first count response arrives.
        setJobCountTextView(0)
    }

    @SuppressLint("SetTextI18n")
    private fun getConditionsDataSuccessAndShow() = getBinding()?.apply {
        // The role passed in equals the current role, so setTypeText keeps the loaded categories
        // and only rebuilds the display text.
        setTypeText(
            mJobConditionsData?.role ?: 0,
            mJobConditionsData?.roleN ?: "",
            mJobConditionsData?.jobType ?: 0,
            mJobConditionsData?.jobTypeN ?: "",
        )

        // Calling setSalary here also resets salary1 to 0 in the model during loading.
        setSalary(
            mJobConditionsData?.salaryType ?: 0,
            mJobConditionsData?.salaryTypeN ?: "",
            mJobConditionsData?.salary0 ?: 0
        )

        // A dispatch of 0 checks the "not dispatch" button; any other value checks the "accept"
        // button.
        if (mJobConditionsData!!.dispatch == 0) {
            rbUnagree.isChecked = true
        } else {
            rbAgree.isChecked = true
        }

        etWorkTime.text = ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.worktimeN)

        setSelectedJobCategoryCountText()
        // Categories are shown from the stored dutyN string, while later selections are shown from
        // selectedJobCategories.
        etJobCategory.text = getChangeCommaText(ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.dutyN))

        etVacation.text = ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.vacationN)
        etIndustryKind.text = ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.tradeN)
        etJobArea.text = ResumeHelper.getTranslatedCityName(mJobConditionsData!!.city)
        // The start-date text is set first, then mCurrentGotoWorkDayType is derived so the next
        // opening of the sheet preselects the matching entry.
        etCanWorkDay.text = canWorkDay(mJobConditionsData)
        setCurrentGotoWorkDayType()
        etJobDescription.text = mJobConditionsData?.position0_des ?: ""
    }

    private fun showSearchAndJobConditionMismatchMessage() {
        // Confirming copies the held search condition into the form. The holder is cleared in
        // onDismiss, so the offer is tied to one held condition.
        PromptMessageDialog.newInstanceWithDefaultStyle(
            baseActivity,
            title = getTranslatedText(core_lib.R.string.g_tips),
            message = getTranslatedText(core_lib.R.string.resume_searchAndJobConditionMismatchMessage),
            cancelText = getTranslatedText(core_lib.R.string.resume_searchAndJobConditionMismatchActionLater),
            confirmText = getTranslatedText(core_lib.R.string.resume_searchAndJobConditionMismatchActionReplace)
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm(checked: Boolean) {
                replaceJobConditionWithSearchCondition()
            }

            override fun onDismiss() {
                SearchAndJobConditionSyncDataHolder.INSTANCE.searchData = null
            }
        }).show(childFragmentManager)
    }

    private fun replaceJobConditionWithSearchCondition() {
        // Returns when the holder has already been cleared.
        val searchData = SearchAndJobConditionSyncDataHolder.INSTANCE.searchData ?: return

        // Search type 23 leaves role and work type untouched. Type 6 becomes the role numbered 2,
        // with every work type of 32 or lower selected. Any other type becomes the role with the
        // same number, if one exists.
        if (searchData.type != 23) {
            var newRole: Int = mJobConditionsData?.role ?: 0
            var newRoleN: String? = mJobConditionsData?.roleN
            if (searchData.type == 6) {
                mJobTypes.find { it.no == 2 }?.let { roleType ->
                    newRole = roleType.no
                    newRoleN = roleType.des
                    // jobType is the sum of the chosen numbers, for example 1+2+4 = 7, which
                    // matches the bitmask test used in setWorkType; the names are joined with
                    // commas.
                    mJobConditionsData?.jobType = (mArrWorkType.filter {
                        it.no <= 32
                    }
                        .sumOf { it.no })
                    mJobConditionsData?.jobTypeN = (mArrWorkType.filter {
                        it.no <= 32
                    }
                        .map { it.des }
                        .joinToString(","))
                }
            } else {
                mJobTypes.find { it.no == searchData.type }?.let { jobType ->
                    newRole = jobType.no
                    newRoleN = jobType.des
                }
            }

            // If the role actually changed, setTypeText also clears the selected categories and
            // the duty strings.
            setTypeText(
                newRole,
                newRoleN,
                mJobConditionsData?.jobType,
                mJobConditionsData?.jobTypeN,
            )
        }

        // The keyword is written with the watcher detached, so it triggers no requests, and the
        // old categories are dropped because they belonged to the old keyword.
        if (searchData.keyword.isNotEmpty()) {
            removeApplyKeywordTextWatcher()
            getEtJobApplyKeyword()?.editText?.setText(searchData.keyword)
            setApplyKeywordTextWatcher()

            selectedJobCategories.clear()
        }

        if (searchData.dutyList.isNotEmpty()) {
            // Categories carried by the search replace the selection, limited to the first five.
            selectedJobCategories.replaceAll(searchData.dutyList.take(5))
        }

        // With no categories, a prediction is requested from the keyword; an empty keyword makes
        // that call return at once.
        if (selectedJobCategories.isEmpty()) {
            callApiPredictJobCategory(searchData.keyword)
        }

        // Rewrites duty and dutyN from the selection, then refreshes the counter and the field
        // text.
        updateJobCategoriesData()
        setSelectedJobCategoryCountText()
        setSelectedJobCategoryViewText()

        if (searchData.areaList.isNotEmpty()) {
            // City numbers and "nameB nameA" labels are rebuilt from the search's area list; the
            // field shows names translated from the numbers.
            mJobConditionsData?.city = (
                searchData.areaList.map { it.no }.joinToString(",")
            )
            mJobConditionsData?.cityN = (
                searchData.areaList.joinToString(",") { "${it.nameB} ${it.nameA}" }
            )
            getBinding()?.etJobArea?.apply {
                text = ResumeHelper.getTranslatedCityName(mJobConditionsData?.city)
            }
        }
    }

    private fun setSalary(
        selectedSalaryType: Int,
        selectedSalaryTypeN: String,
        minSalary: Int
    ) = getBinding()?.apply {
        // salary1 is always reset to 0 here.
        mJobConditionsData?.apply {
            salaryType = selectedSalaryType
            salary0 = minSalary
            salary1 = 0

            // Salary type 0 shows nothing and type 16 shows only its label. Any other type shows
            // the label followed by resume_above formatted with the amount, for example label plus
            // the text for 30000.
            etSalary.text = (
                when (salaryType) {
                    0 -> ""
                    16 -> getTranslatedText(selectedSalaryTypeN)
                    else -> getTranslatedText(selectedSalaryTypeN) + getTranslatedText(core_lib.R.string.resume_above, minSalary)
                }
            )
        }
    }

    /**
     * Colours only the current count. For "12/50", the span covers the first two characters, since
     * "12" has length 2.
     */
    fun getCounterText(current: Int, maxLength: Int): SpannableString {
        val text = SpannableString("$current/$maxLength")
        val spannableLength = current.toString().length
        text.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.core_text_on_primary)),
            0,
            spannableLength,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return text
    }

    /**
     * Only hiding the keyboard triggers revalidation; showing it does nothing.
     */
    private fun setKeyboardLister() {
        SoftKeyBoardListener.setListener(
            baseActivity,
            object : SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
                override fun keyBoardShow(height: Int) {
                }

                override fun keyBoardHide(height: Int) {
                    isRequiredFieldsValid()
                }
            })
    }

    private fun updateJobCategoriesData() {
        // For example, selections (12, "A") and (34, "B") give duty "12,34" and dutyN "A,B". Here
        // nameA is used, while searchPosition uses name.
        mJobConditionsData?.duty = selectedJobCategories.joinToString(",") { it.no.toString() }
        mJobConditionsData?.dutyN = selectedJobCategories.joinToString(",") { it.nameA }
    }

    /**
     * Detaching the callback lets code set the keyword programmatically without firing requests;
     * callers reattach it with setApplyKeywordTextWatcher.
     */
    fun removeApplyKeywordTextWatcher() {
        getEtJobApplyKeyword()?.doAfterTextChanged = null
    }

    private fun setApplyKeywordTextWatcher() = getBinding()?.apply {
        // Each change cancels the in-flight suggestion and prediction requests before starting new
        // ones, with no delay in between. Clearing the text hides both result areas.
        etJobApplyKeyword.doAfterTextChanged = { input ->
            recommendKeyJob?.cancel()
            predictJobCategoryJob?.cancel()
            if (input.isNotEmpty()) {
                callApiRecommendKey(input)
                callApiPredictJobCategory(input)
            } else {
                cvRelatedKeyword.isVisible = false
                recommendJobCategoryGroup.isVisible = false
            }
        }
    }

    /* </editor-fold> */

    /* <editor-fold desc="EventListener"> */

    private val onClickListener = View.OnClickListener { view -> onClickListener(view) }

    private fun onClickListener(view: View) {
        when (view.id) {
            R.id.rb_agree -> {
                // "Accept" stores dispatch 16777216 with its label, and "not dispatch" stores 0.
                // getConditionsDataSuccessAndShow treats any non-zero value as accept.
                mJobConditionsData!!.dispatch = 16777216
                mJobConditionsData!!.dispatchN = getTranslatedText(core_lib.R.string.g_acceptDispatch)
            }

            R.id.rb_unagree -> {
                mJobConditionsData!!.dispatch = 0
                mJobConditionsData!!.dispatchN = getTranslatedText(core_lib.R.string.g_notDispatch)
            }
        }
    }

    /**
     * Only the entry whose number equals the current role is preselected; with no loaded model,
     * nothing is.
     */
    private fun openJobTypeBottomSheet() {
        val array: ArrayList<BaseMenuType> = ArrayList()
        for (item in mJobTypes) {
            if (mJobConditionsData != null && item.no == mJobConditionsData?.role) {
                array.add(item)
            }
        }
        val arrTypeSelectedBean: ArrayList<BaseMenuType> = ArrayList(array)

        setCustomBottomViewSheet(
            getTranslatedText(core_lib.R.string.g_jobCategoryType),
            ::openJobTypeBottomSheetConfirm,
            mJobTypes,
            arrTypeSelectedBean,
            true
        )
        getCustomBottomSheet().setCountArray(array.size)
        // On the first opening, an existing role is confirmed automatically, which continues into
        // the work-type or internship steps.
        if (array.isNotEmpty() && getCustomBottomSheet().getIsFirst()) {
            getCustomBottomSheet().getCheckButton().callOnClick()
        }
        getCustomBottomSheet().show()
    }

    private fun openJobAreaPage() {
        // The flag records that the picker was opened, whether or not the area changes.
        isLocationChange = true

        // Converts the stored city string into option objects. Numbers missing from mCityTypes are
        // skipped, and areaList is set only when at least one matched.
        val data = SearchData().also { searchData ->
            val options = mJobConditionsData?.city?.split(",".toRegex())
                ?.dropLastWhile { it.isEmpty() }
                ?.toTypedArray() ?: arrayOf()
            val areaList = ArrayList<BaseOptionType>()

            if (options.isNotEmpty() && options[0].isNotEmpty()) {

                for (option in options) {
                    val matchedOption = mCityTypes.find { option.toInt() == it.no }
                    matchedOption?.let { areaList.add(it) }
                }
            }
            if (areaList.size > 0) {
                searchData.areaList = areaList
            }
        }
        // The current areas are handed over through DataManager under RESUME_AREA, the key also
        // passed to the area page.
        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_AREA, data)

        val mJobAreaFragment =
            SearchJobAreaFragment.newInstanceWithMaxCount(this, DataManagerKey.RESUME_AREA, 10)
        gotoNextPage(mJobAreaFragment!!, null, true)
    }

    private fun onCanWorkDayClick(binding: ResumeRecruitconditionViewBinding) {
        val arrTypeSelectedBean: ArrayList<BaseMenuType> = ArrayList()
        // Defaults to the first start-date type when none has been derived yet.
        if (mCurrentGotoWorkDayType == null) {
            mCurrentGotoWorkDayType = mGotoWorkDayTypes.firstOrNull()
        }
        arrTypeSelectedBean.add(mCurrentGotoWorkDayType!!)

        setCustomBottomViewSheet(
            getTranslatedText(core_lib.R.string.g_canStartWorkDate),
            {
                onCanWorkDayConfirm(binding, it)
            },
            mGotoWorkDayTypes,
            arrTypeSelectedBean,
            true
        )
        // When the preselected entry is number 1, the confirm button is pressed programmatically
        // before the sheet is shown.
        if (arrTypeSelectedBean.getOrNull(0)?.no == 1) {
            getCustomBottomSheet().getCheckButton().callOnClick()
        }
        getCustomBottomSheet().show()
    }

    private fun onCanWorkDayConfirm(
        binding: ResumeRecruitconditionViewBinding,
        it: View,
    ) {
        // Reads the selection from the bottomSheetCheckBoxAdapter property; with nothing selected,
        // confirming does nothing.
        val boolArray: List<BaseMenuType>? = bottomSheetCheckBoxAdapter.getDes()
        if (boolArray.isNullOrEmpty()) return
        // Number 0 stores the marker date and hireToOnboard 0. Number 1 opens a date picker preset
        // from expire and stores the chosen date with hireToOnboard 0. Any other number, such as
        // 7, stores the marker date with hireToOnboard 7.
        when (val no = bottomSheetCheckBoxAdapter.getDes()[0].no) {
            0 -> {
                mJobConditionsData?.expire = DEFAULT_EXPIRE_DATE
                mJobConditionsData?.hireToOnboard = 0
                binding.etCanWorkDay.text = canWorkDay(mJobConditionsData)
                setCurrentGotoWorkDayType()
                getCustomBottomSheet().dismiss()
            }

            1 -> {
                val datePicker: CustomDatePicker = getDatePicker(mJobConditionsData?.expire, 2)
                setDateBottomSheet(datePicker) { date ->
                    mJobConditionsData?.expire = date
                    mJobConditionsData?.hireToOnboard = 0
                    binding.etCanWorkDay.text = canWorkDay(mJobConditionsData)
                    setCurrentGotoWorkDayType()
                    getCustomBottomSheet().dismiss()
                }
            }

            else -> {
                mJobConditionsData?.expire = DEFAULT_EXPIRE_DATE
                mJobConditionsData?.hireToOnboard = no
                binding.etCanWorkDay.text = canWorkDay(mJobConditionsData)
                setCurrentGotoWorkDayType()
                getCustomBottomSheet().dismiss()
            }
        }
    }

    private fun setCurrentGotoWorkDayType() {
        val hireToOnboard = mJobConditionsData?.hireToOnboard
        // hireToOnboard 0 with a real date selects the last start-date type. Otherwise the type
        // whose number equals hireToOnboard is chosen; for example, 0 with the marker date gives
        // entry 0, and the result is null when nothing matches.
        if (hireToOnboard == 0 && mJobConditionsData?.expire != DEFAULT_EXPIRE_DATE) {
            mCurrentGotoWorkDayType = mGotoWorkDayTypes.lastOrNull()
        } else {
            mCurrentGotoWorkDayType = mGotoWorkDayTypes.find { it.no == hireToOnboard }
        }
    }

    private fun onIndustryClick() {
        // Utils.canClickAgain gates repeated taps; the picker opens with the current trades
        // preselected, from code 3 and a limit of 5.
        if (Utils.canClickAgain()) {

            var selectedTypes = mJobConditionsData!!.trade.toStringList()
            var trade = mTradesTypes
            var tradeTemp: List<BaseOptionType> =
                trade.filter { mType -> selectedTypes.contains(mType.no.toString()) }
            searchTypeAndTrade(
                PreferenceHelper.tradeList,
                ArrayList(tradeTemp),
                this,
                3,
                5,
                true
            )

        }
    }

    private fun onWorkTimeClick(tvWorkTime: CustomEditText) {

        var selectedType = mJobConditionsData!!.worktime.toStringList()
        var workTimeTypes = mWorkTimeTypes
        // Preselects the work-time types whose numbers appear in the stored worktime string.
        var filteredList = workTimeTypes.filter { mType -> selectedType.contains(mType.no.toString())}
        setCustomBottomSheet(mWorkTimeTypes, ArrayList(filteredList), false, 1)
        val customBottomSheet = getCustomBottomSheet()
        customBottomSheet.getRightTextView().visibility = View.VISIBLE
        customBottomSheet.setBottomSheetTitle(getTranslatedText(core_lib.R.string.resume_workTime))
        // The check button's listener is replaced so that confirming goes to bottomSheetWorkTime.
        customBottomSheet.getCheckButton().setOnClickListener {
            bottomSheetWorkTime(it, tvWorkTime, customBottomSheet)
        }
        customBottomSheet.show()
    }

    private fun bottomSheetWorkTime(
        it: View?,
        tvWorkTime: CustomEditText,
        bottomSheet: CustomBottomSheet
    ) {
        val list = bottomSheetCheckBoxAdapter.getDes()
        // An empty selection is stored as "0" rather than an empty string, while the names are
        // stored as returned by getDataDes.
        if (TextUtils.isEmpty(getDataNos(list))) {
            mJobConditionsData!!.worktime = "0"
        } else {
            mJobConditionsData!!.worktime = getDataNos(list)
        }
        mJobConditionsData!!.worktimeN = getDataDes(list)
        tvWorkTime.text = (
            ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.worktimeN)
        )
        bottomSheet.dismiss()
    }

    private fun onVacationClick(tvVacation: CustomEditText) {
        var selectedType = mJobConditionsData!!.vacation.toStringList()
        var vacationTypes = mVacationTypes
        var filteredList = vacationTypes.filter { mType -> selectedType.contains(mType.no.toString())}

        setCustomBottomSheet(mVacationTypes, ArrayList(filteredList), false, 1)
        val customBottomSheet = getCustomBottomSheet()
        customBottomSheet.getRightTextView().visibility = View.VISIBLE
        customBottomSheet.setBottomSheetTitle(getTranslatedText(core_lib.R.string.g_vacationSystem))
        customBottomSheet.getCheckButton().setOnClickListener {
            bottomSheetVacation(it, tvVacation, customBottomSheet)
        }
        customBottomSheet.show()
    }

    private fun bottomSheetVacation(
        v: View?,
        tvVacation: CustomEditText,
        bottomSheet: CustomBottomSheet
    ) {
        val listNo = bottomSheetCheckBoxAdapter.getDes()
        // Same rule as work time: no selection is stored as "0".
        mJobConditionsData!!.vacation = (if (getDataNos(listNo)
                .isEmpty()
        ) "0" else getDataNos(listNo)
        )
        mJobConditionsData!!.vacationN = getDataDes(listNo)

        tvVacation.text = (
            ResumeHelper.getTranslatedOptionsText(mJobConditionsData!!.vacationN)
        )
        bottomSheet.dismiss()
    }

    private fun openJobDutyBottomSheet() {
        if (Utils.canClickAgain()) {
            // The flag records the opening; the picker is limited to 5 and reports through
            // jobDutySearchCallback, not through searchPosition.
            isJobChange = true
            val role = mJobConditionsData!!.role
            // Role 32 loads the category list for 16; every other role loads its own list.
            val bottomSheetType = if (role == 32) 16 else role
            searchTypeAndTrade(
                PreferenceHelper.getWorkTypeList(bottomSheetType),
                ArrayList(selectedJobCategories).optionTranslate(),
                jobDutySearchCallback,
                1,
                5,
                false
            )
        }
    }

    private val jobDutySearchCallback = SearchCallback { _, list ->
        selectedJobCategories.replaceAll(list)
        updateJobCategoriesData()
        setSelectedJobCategoryCountText()
        setSelectedJobCategoryViewText()
    }

    private fun openJobTypeBottomSheetConfirm(view: View) {
        val list = bottomSheetCheckBoxAdapter.getDes()
        // Only the first selected entry is used; with none selected, confirming does nothing.
        val type = list.firstOrNull() ?: return
        val role = type.no
        val roleN = type.des.orEmpty()
        // Roles other than 2 and 4 skip the work-type sheet and go straight to the internship
        // step. For roles 2 and 4, the chosen work types' total and description are carried
        // through to finalize.
        if (role != 2 && role != 4) {
            runInternshipFlow(roleN) {
                openJobTypeBottomSheetFinalize(role, roleN)
            }
            return
        }
        setWorkType(roleN, role) { finalList ->
            val calTotalNo = getTotalNo(finalList)
            val totalDes: String = getDesText(finalList)
            runInternshipFlow(totalDes) {
                openJobTypeBottomSheetFinalize(role, roleN, calTotalNo, totalDes)
            }
        }
    }

    private fun runInternshipFlow(title: String, onFinish: () -> Unit) {
        // When checkInternship is false, the result is applied immediately.
        if (!checkInternship(educationData)) {
            onFinish()
            return
        }
        setInternship(title) { isYes ->
            if (isYes) {
                setInternshipTime { list ->
                    educationData?.practice = getDataNos(list)
                    educationData?.practiceN = getDataDes(list)
                    onFinish()
                }
            } else {
                educationData?.practice = ""
                educationData?.practiceN = ""
                onFinish()
                getCustomBottomSheet().dismiss()
            }
        }
    }

    private fun showSalaryBottomSheet() {
        // The flag records the opening. The DataManager flag for negotiable salary is set to true
        // each time the sheet opens.
        isSalaryChange = true
        val salaryTypes = mSalaryTypes.map { newBaseMenuType(it.no, it.des) }
        val selectedTypes = salaryTypes.filter {
            mJobConditionsData != null && it.no == mJobConditionsData!!.salaryType
        }
        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_SALARY_NEGOTIABLE, true)
        setCustomBottomViewSheet(
            getTranslatedText(core_lib.R.string.g_salaryWish),
            { onSalaryTypeConfirm() },
            ArrayList(salaryTypes).menuTranslate(),
            ArrayList(selectedTypes),
            true
        )
        // A non-empty salaryTip from the condition data is used as is. Otherwise the tip is
        // formatted from the minimums of arrSalaryType entries 2 and 1, each defaulting to 0.
        val salaryTip = allSearchConditionTypeData.salaryTip?.takeIf { it.isNotEmpty() } ?: run {
            val min = allSearchConditionTypeData.arrSalaryType.getOrNull(2)?.min ?: 0
            val dailyMin = allSearchConditionTypeData.arrSalaryType.getOrNull(1)?.min ?: 0
            getTranslatedText(core_lib.R.string.resume_salaryTips, min, min, dailyMin)
        }
        getCustomBottomSheet().setSalaryTab(salaryTip)
        getCustomBottomSheet().getRightTextView().visibility = View.VISIBLE
        // Auto-confirm happens when the preselected type is not 0, including when nothing was
        // preselected, because null is not equal to 0.
        if (selectedTypes.getOrNull(0)?.no != 0 && getCustomBottomSheet().getIsFirst()) {
            getCustomBottomSheet().getCheckButton().callOnClick()
        }
        getCustomBottomSheet().show()
    }

    private fun onSalaryTypeConfirm() {
        val des = bottomSheetCheckBoxAdapter.getDes()
        if (des.isNullOrEmpty()) return
        val type = bottomSheetCheckBoxAdapter.getDes()[0]
        val salaryType = type.no
        val salaryTypeN = type.des ?: ""
        // Type 16 is saved immediately with amount 0; every other type opens the minimum-salary
        // sheet preset with the current salary0.
        if (salaryType == 16) {
            getCustomBottomSheet().dismiss()
            setSalary(salaryType, salaryTypeN, 0)
            return
        }
        val minSalary = getMinSalary(salaryType)
        showMinSalaryBottomSheet(salaryType, salaryTypeN, mJobConditionsData?.salary0 ?: 0) { salary ->
            if (salary == 0) {
                showCustomDialog(
                    getTranslatedText(core_lib.R.string.g_remind),
                    getTranslatedText(core_lib.R.string.resume_preferredSalary, salaryTypeN),
                    null
                )
            } else if (salary < minSalary) {
                val messageRes = when (salaryType) {
                    1 -> core_lib.R.string.resume_monthlyWageMin
                    2 -> core_lib.R.string.resume_dailyWageMin
                    4 -> core_lib.R.string.resume_hourlyWageMin
                    8 -> core_lib.R.string.resume_annualWageMin
                    else -> null
                }
                if (messageRes != null) {
                    salaryDialogListener(getTranslatedText(messageRes, minSalary))
                }
            } else {
                getCustomBottomSheet().dismiss()
                setSalary(salaryType, salaryTypeN, salary)
            }
        }
    }

    private fun showMinSalaryBottomSheet(
        selectedSalaryType: Int,
        selectedSalaryTypeN: String,
        minSalary: Int,
        onConfirmButtonClick: (minSalary: Int) -> Unit
    ) {
        val customBottomSheet = getCustomBottomSheet()
        customBottomSheet.getBook().visibility = View.GONE
        customBottomSheet.setRightTextViewConfirm()
        customBottomSheet.setWrapHeight()
        val bottomSheetSalaryLayoutNew = BottomSheetSalaryLayoutNew(baseActivity, selectedSalaryType)
        bottomSheetSalaryLayoutNew.setSalaryHint(getTranslatedText(core_lib.R.string.resume_pleaseFillin))
        customBottomSheet.addView(
            getTranslatedText(core_lib.R.string.resume_minSalary),
            {
                // Empty or non-numeric input becomes 0 through toIntOrNull, so it reaches the zero
                // reminder.
                onConfirmButtonClick(bottomSheetSalaryLayoutNew.getSalary().toIntOrNull() ?: 0)
            },
            selectedSalaryTypeN,
            bottomSheetSalaryLayoutNew,
            false
        )
        // The field is prefilled only when a positive amount already exists.
        if (minSalary > 0) {
            bottomSheetSalaryLayoutNew.run {
                setSalary(minSalary.toFloat())
                setSalaryText(minSalary.toFloat())
            }
        }
    }

    private fun openJobTypeBottomSheetFinalize(
        key: Int,
        des: String,
        totalNo: Int? = null,
        totalDes: String? = null
    ) {
        // Applies the chosen role and work type, then closes the sheet.
        setTypeText(key, des, totalNo, totalDes)
        getCustomBottomSheet().dismiss()
    }

    /**
     * 設置工作類型及工作性質的顯示文字
     */
    private fun setTypeText(
        selectedRole: Int,
        selectedRoleN: String?,
        selectedJobType: Int? = null,
        selectedJobTypeN: String? = null,
    ) = getBinding()?.apply {
        // Changing the role clears the selected categories and duty strings, because categories
        // are listed per role.
        if (mJobConditionsData?.role != selectedRole) {
            selectedJobCategories.clear()
            etJobCategory.text = ""
            mJobConditionsData?.duty = ""
            mJobConditionsData?.dutyN = ""

            if (selectedRole != 2 && selectedRole != 4) {
                mJobConditionsData?.jobType = 0
                mJobConditionsData?.jobTypeN = ""
            }
        }
        mJobConditionsData?.role = selectedRole
        mJobConditionsData?.roleN = selectedRoleN
        // A null job type is stored as 0, so roles without work types end up with jobType 0.
        mJobConditionsData?.jobType = selectedJobType ?: 0
        mJobConditionsData?.jobTypeN = selectedJobTypeN

        // Builds "role (work types,accept label,internship times)", for example "RoleName
        // (A,B,Accept,C)". The parenthesis is omitted when both parts are empty.
        etJobType.text = (buildString {
            append(getTranslatedText(mJobConditionsData?.roleN))

            val conditionList = ArrayList<String>()
            mJobConditionsData?.jobTypeN?.let {
                if (it.isNotEmpty()) {
                    conditionList.add(ResumeHelper.getTranslatedOptionsText(it))
                }
            }
            if (checkInternship(educationData)) {
                if (!educationData?.practiceN.isNullOrEmpty()) {
                    val internshipAccept = getTranslatedText(core_lib.R.string.resume_internAccept)
                    val internshipDesc = getTranslatedText(educationData?.practiceN)
                    conditionList.add("$internshipAccept,$internshipDesc")
                }
            }
            if (conditionList.isNotEmpty()) {
                append(" (${conditionList.joinToString(",")})")
            }
        })
    }

    private fun callApiSendJobConditionAndEducation() {
        // Copies the keyword and description editors into the model first, so the sent data
        // includes them.
        val data = getmJobConditionsData()
        showProgressView()

        sendFirebaseEvent()

        // The same data is stored in dataManager under RESUME_RSTEP_3 before sending.
        dataManager.setData(DataManagerKey.RESUME_RSTEP_3, data)

        // Only the conditions request has a callback, and it alone dismisses the progress view and
        // decides whether to leave. The education request passes null as its callback.
        ApiManager.getInstance().sendResumeJobConditionsData(
            ApiAction.API_JOB_ACTION_SEND_RESUME_JOB_CONDITIONS,
            data,
            resumeGuid,
            userData
        ) { result -> callApiSendJobConditionAndEducation(data, result) }

        ApiManager.getInstance().sendResumeEducationData(
            ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION,
            educationData,
            resumeGuid,
            userData,
            null
        )
    }

    private fun callApiSendJobConditionAndEducation(
        data: JobConditionsData?,
        resultData: ResultHttpData
    ) {

        dismissProgressView()
        onResult(resultData)

        // A result of another type, or a failed status, keeps the user on the screen. A failed
        // status shows its message in a dialog.
        val result = resultData.rtnData as? ResumeStatusResult
        if (result != null) {
            if (!result.isStatus) {
                showCustomDialog(getTranslatedText(core_lib.R.string.g_systemMessage), result.message, null)
                return
            }
            // Success with a resumeStep posts the raw result and the conditions as JSON, marks
            // this resume as selected, flags the home page for refresh and navigates back.
            if (result.resumeStep != null) {
                val bundle = Bundle()
                bundle.putSerializable(RESULT_HTTP_DATA, resultData)
                bundle.putString(CONDITION_DATA, Gson().toJson(data))
                parentFragmentManager.setFragmentResult(UPDATE_DATA_SUCCESS, bundle)
                PreferenceHelper.setSelectedResumeGuid(resumeGuid)
                HomeFragment.refreshResumePage = true
                gotoBack()
            }
        }
    }

    private fun getmJobConditionsData(): JobConditionsData? {
        mJobConditionsData?.apply {
            position0 = getEtJobApplyKeyword()?.editText?.text.toString()
            position0_des = getBinding()?.etJobDescription?.text.toString()
        }
        return mJobConditionsData
    }

    private fun isRequiredFieldsValid(): Boolean {
        val binding = getBinding() ?: return false
        // Every field is validated before combining, so all errors are shown at once instead of
        // stopping at the first.
        val isJobTypeValid = binding.etJobType.isValid()
        val isJobApplyKeywordValid = binding.etJobApplyKeyword.isValid()
        val isJobCategoryValid = binding.etJobCategory.isValid()
        val isSalaryValid = binding.etSalary.isValid()
        val isJobAreaValid = binding.etJobArea.isValid()
        val errorTitleList = mutableListOf<String>().apply {
            if (!isJobTypeValid) add(getTranslatedText(core_lib.R.string.g_jobCategoryType))
            if (!isJobApplyKeywordValid) add(getTranslatedText(core_lib.R.string.resume_jobApplicationKeywords))
            if (!isJobCategoryValid) add(getTranslatedText(core_lib.R.string.resume_applyJobCategory))
            if (!isSalaryValid) add(getTranslatedText(core_lib.R.string.g_salaryWish))
            if (!isJobAreaValid) add(getTranslatedText(core_lib.R.string.g_workPlace))
        }
        setUnfilledPrompt(errorTitleList)
        return isJobTypeValid && isJobApplyKeywordValid && isJobCategoryValid && isSalaryValid && isJobAreaValid
    }

    private fun setUnfilledPrompt(errorTitleList: List<String>) {
        if (errorTitleList.isNotEmpty()) {
            getBinding()?.tvUnfilledPrompt?.isVisible = true
            // For example, two missing fields give the pleaseFill text, a space, "A、B" and a
            // closing "。".
            getBinding()?.tvUnfilledPrompt?.text = errorTitleList.joinToString(
                separator = "、",
                prefix = "${getTranslatedText(core_lib.R.string.resume_pleaseFill)} ",
                postfix = "。"
            )
        } else {
            getBinding()?.tvUnfilledPrompt?.isVisible = false
            getBinding()?.tvUnfilledPrompt?.text = ""
        }
    }

    private fun updateRelatedKeywordView(keyword: String) = getBinding()?.apply {
        // Hides the keyboard and the suggestion card before writing the picked keyword, so the
        // card does not reappear.
        Utils.hideKeyboard(baseActivity)
        etJobApplyKeyword.clearFocus()
        cvRelatedKeyword.isVisible = false

        // The keyword is set with the watcher detached and the cursor placed at its end. Only a
        // category prediction is requested, not new suggestions.
        removeApplyKeywordTextWatcher()
        etJobApplyKeyword.editText.setText(keyword)
        etJobApplyKeyword.editText.setSelection(keyword.length)
        setApplyKeywordTextWatcher()

        callApiPredictJobCategory(keyword)
    }

    private fun getRecommendJobCategoryChipGroup() = getBinding()?.cgRecommendJobCategory

    private fun getRecommendJobCategoryGroup() = getBinding()?.recommendJobCategoryGroup

    private fun getEtJobApplyKeyword() = getBinding()?.etJobApplyKeyword

    private fun getBinding() = _binding

    private fun getSelectedJobCategoryIds(): List<Int> = selectedJobCategories.map { it.no }

    private fun setJobCountTextView(jobCount: Int) {
        // Formats "label：count" using the device locale and toCountDisplayText for the number.
        getBinding()?.jobCount?.text = String.format(
            Locale.getDefault(),
            "%s：%s",
            getTranslatedText(core_lib.R.string.resume_matchingJobOpenings),
            jobCount.toCountDisplayText()
        )
    }

    /**
     * Returns 0 when the salary type has no entry or no minimum.
     */
    private fun getMinSalary(salaryType: Int) = allSearchConditionTypeData.arrSalaryType
        ?.find { it.no == salaryType }?.min ?: 0

    private fun createRecommendJobCategoryChip(data: BaseOptionType): Chip =
        Chip(baseActivity).also { chip ->
            chip.setChipBackgroundColorResource(R.color.core_resume_recruit_condition_chip_background)
            chip.setTextColor(ContextCompat.getColor(baseActivity, R.color.core_text_on_primary))
            chip.text = data.nameA
            chip.setOnClickListener { onRecommendChipClick(data, it) }
        }

    private fun onRecommendChipClick(data: BaseOptionType, it: View) {
        // A sixth category is refused. Adding one rebuilds the chips, so the chosen chip
        // disappears and the next prediction moves up.
        if (selectedJobCategories.size >= 5) {
            return
        }
        selectedJobCategories.add(data)

        updateJobCategoriesData()
        setRecommendJobCategoryChipGroup()
        setSelectedJobCategoryCountText()
        setSelectedJobCategoryViewText()
    }

    private fun callApiRecommendKey(keyword: String) {
        recommendKeyJob = lifecycleScope.launch {
            val recommendKeyResult = v5ApiRepository.getRecommendKey(keyword)
            // Skips results that arrive after the job was cancelled by newer input or by the
            // lifecycle.
            if (!coroutineContext.isActive) return@launch
            recommendKeyResult.handler(baseActivity, {
                val rtnData = recommendKeyResult.rtnData
                // Anything that is not a list is treated as no suggestions, which hides the card.
                val apiRes = if (rtnData is List<*>) {
                    rtnData.filterIsInstance<KeywordData>()
                } else {
                    emptyList()
                }
                setRelatedKeywordView(apiRes, keyword)
            })
        }
    }

    private fun callApiPredictJobCategory(keyword: String) {
        // An empty keyword never reaches the prediction service.
        if (keyword.isEmpty()) {
            return
        }
        predictJobCategoryJob = lifecycleScope.launch {
            val predictJobCategoryResult = dataScienceApiRepository.predictJobCategory(keyword)
            if (!coroutineContext.isActive) return@launch
            predictJobCategoryResult.handler(baseActivity, {
                val rtnData = predictJobCategoryResult.rtnData as? PredictJobCategoryResponse
                val output = rtnData?.apiRes?.output
                // Each output row is read as [number, name]; for example [123.0, "X"] becomes
                // BaseOptionType(123, 3, "X"). A number not read as Double becomes 0 and a missing
                // name becomes "".
                val recommend = output?.map {
                    BaseOptionType(
                        (it.getOrNull(0) as? Double)?.toInt() ?: 0,
                        3,
                        (it.getOrNull(1) as? String).orEmpty()
                    )
                }
                // The prediction list is replaced, not merged, and the chips are rebuilt from it.
                recommendJobCategories.replaceAll(recommend.orEmpty())
                setRecommendJobCategoryChipGroup()
            })
        }
    }

    private fun callApiCatchLog(
        event: CatchLogEvent = CatchLogEvent.CLICK,
        @StringRes itemName: Int,
        otd: String? = null
    ) {
        // Every log goes under JOB_RESUME_DETAIL_CONDITION, with the string resource resolved to
        // its text for the current locale.
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            baseActivity,
            CatchLogName.JOB_RESUME_DETAIL_CONDITION,
            event,
            getString(itemName),
            otd
        )
    }

    private fun sendFirebaseEvent() {
        // One analytics event is sent for each picker opened before saving.
        if (isJobChange) {
            val eventName = getString(R.string.event_my_resume_modify_job)
            FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
        }
        if (isSalaryChange) {
            val eventName = getString(R.string.event_my_resume_modify_salary)
            FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
        }
        if (isLocationChange) {
            val eventName = getString(R.string.event_my_resume_modify_location)
            FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
        }
    }

    /* </editor-fold> */
}
