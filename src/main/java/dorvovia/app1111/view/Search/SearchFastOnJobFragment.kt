/*
 * Runs a job-search filter screen with a keyword field, work area, a near-MRT switch, job
 * category, salary type, a date range and a shift time, plus a search button that shows a live
 * result count. The single working SearchData in mSearchData is mirrored into DataManager under
 * SEARCH_FAST_ON_JOB, and bindData reloads it and redraws every row on each onResume. Dialogs and
 * bottom sheets write only their own fields back and refresh their own row. A separate keyword
 * overlay fetches suggestions as the user types, shows history chips, and on commit copies the
 * trimmed text into mSearchData.keyword and notifies the callback. Views are reached through a
 * nullable binding that lives from onCreateView to onDestroyView, so UI updates outside that
 * window do nothing.
 */
package dorvovia.app1111.view.Search

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.MultiPicker.DateData
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.Role
import com.lorderel.newapi.element.WorkToMrtDistanceType
import com.google.android.material.chip.Chip
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.SearchKeywordRecordViewData
import dorvovia.app1111.Data.toRelatedKeywordDataList
import dorvovia.app1111.InterViewCallback.KeywordSearchCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.extension.reformatDate
import dorvovia.app1111.core_lib.extension.toCalendar
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentSearchFastOnJobBinding
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.toCountDisplayText
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.view.CustomView.CustomDatePicker
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment
import dorvovia.app1111.view.Search.filterDialog.salaryType.SalaryTypeDialog
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.PageType
import dorvovia.app1111.view.Search.filterDialog.searchRecommend.SearchRecommendDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import java.util.Calendar
import java.util.Locale
import java.util.concurrent.CancellationException

class SearchFastOnJobFragment : SearchBaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; all view access goes through the nullable
     * binding getter below, so late callbacks skip the UI instead of touching a destroyed view.
     */
    private var _binding: FragmentSearchFastOnJobBinding? = null

    /**
     * Its two switches decide in bindData whether the salary row and the date and time rows are
     * shown at all.
     */
    private val funSwitchDataHolder: FunSwitchDataHolder by lazy {
        FunSwitchDataHolder.INSTANCE
    }

    /**
     * True while the keyword overlay is visible; handleOnBackPressed uses it to close the overlay
     * first, and onViewCreated re-applies it when the view is recreated.
     */
    private var isShowKeyword = false

    /**
     * Holds the one pending count request, so each new request cancels the previous one before it
     * reaches the server.
     */
    private var searchDebounceJob: Job? = null

    /**
     * Receives true when the keyword overlay opens and false each time it closes, always with the
     * same second argument.
     */
    private var callback: KeywordSearchCallback? = null

    /**
     * Kept as a field so showKeyBoard posts the same Runnable instance each time.
     */
    private val runnableShow = Runnable { Utils.showKeyboard(baseActivity) }

    /**
     * Created on first use; a tapped suggestion goes through updateSearchKeywordView, which
     * commits it and closes the overlay.
     */
    private val keywordAdapter: RelatedKeywordAdapter by lazy {
        RelatedKeywordAdapter(
            startIconRes = R.drawable.search_gray_16,
            textColorRes = R.color.core_search_text_secondary,
            highlightTextColorRes = R.color.blue_color,
            onItemClick = { keyword ->
                updateSearchKeywordView(keyword)
            }
        )
    }

    /**
     * Builds the shift start choices in half-hour steps, 48 values from "00:00" to "23:30". The
     * hour-23 branch adds the same text the formatter would give and ends the inner loop, which is
     * on its last minute anyway.
     */
    fun generateStartTimeOptions(): Array<String> {
        val startTimes = mutableListOf<String>()
        val minutes = listOf(0, 30)
        for (hour in 0..23) {
            for (minute in minutes) {
                if (hour == 23 && minute == 30) {
                    startTimes.add("23:30")
                    break
                }
                val time = String.format("%02d:%02d", hour, minute)
                startTimes.add(time)
            }
        }
        return startTimes.toTypedArray()
    }

    /**
     * Builds the shift end choices, 48 values from "00:30" to "24:00". This is the start list
     * moved forward by half an hour, so every start time has at least one later end time.
     */
    fun generateEndTimeOptions(): Array<String> {
        val allTimes = mutableListOf<String>()
        val minutes = listOf(0, 30)
        for (hour in 0..23) {
            for (minute in minutes) {
                val totalMinutes = hour * 60 + minute
                // Midnight is left out because an end time of "00:00" would not come after any
                // start.
                if (totalMinutes == 0) continue
                val time = String.format("%02d:%02d", hour, minute)
                allTimes.add(time)
            }
        }
        // "24:00" is appended by hand because the hour loop stops at 23, so a shift can run to the
        // end of the day.
        allTimes.add("24:00")
        return allTimes.toTypedArray()
    }

    private val binding get() = _binding

    override val shouldEnableBackCallback: Boolean = true

    // Looks up the binding when focus changes, so it is safe after the view is recreated
    private val onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
        binding?.keywordLayout?.let { kwLayout ->
            if (hasFocus) {
                // The focused background marks the search bar as active while the user types.
                kwLayout.searchBarContainer.background =
                    ContextCompat.getDrawable(
                        baseActivity,
                        R.drawable.search_hotkey_edit_background
                    )
            } else {
                kwLayout.searchBarContainer.background =
                    ContextCompat.getDrawable(
                        baseActivity,
                        R.drawable.item_border_gray_40
                    )
                // Losing focus also closes the soft keyboard that showKeyBoard opened for this
                // field.
                Utils.hideKeyboard(baseActivity, kwLayout.root)
            }
        }
    }

    // Every assignment stores a copy that refreshes the result count whenever one of its values changes
    private var mSearchData: SearchData = SearchData()
        set(value) {
            // The old instance's hook is cleared so that changes to a replaced SearchData no
            // longer start count requests.
            field.onValueUpdated = null
            // The field holds a copy, not the caller's object; later edits must go through
            // mSearchData to reach the stored data and its hook.
            val data = value.copy()
            data.onValueUpdated = {
                debounceGetTotalSearchCount(data)
            }
            // The copy goes to the shared store right away, so the next bindData reloads this
            // version.
            DataManager.getInstance(baseActivity).setData(
                DataManagerKey.SEARCH_FAST_ON_JOB,
                data
            )
            field = data
        }

    /**
     * Refreshes the result count on the search button after a 100 ms pause. A newer call within
     * that pause cancels this one, so a burst of filter changes sends one request. The binding is
     * captured at call time, and nothing happens when there is no view.
     */
    private fun debounceGetTotalSearchCount(data: SearchData) {
        binding?.let { currentBinding ->
            searchDebounceJob?.cancel()
            searchDebounceJob = lifecycleScope.launch {
                runCatching {
                    delay(100) // Debounce delay
                    // The fragment may have been detached during the delay; in that case the
                    // request is not sent.
                    if (!isAdded) return@launch
                    SearchHelper.isInputWorkSearch = true
                    // A count of -1 means no usable total: the button falls back to its plain
                    // label; any other value shows the label followed by the formatted count in
                    // brackets.
                    SearchHelper.getJobSearchTotalCount(data) { count ->
                        if (count != -1) {
                            currentBinding.tvSearch.text = String.format(
                                Locale.getDefault(), "%s (%s)",
                                getTranslatedText(core_lib.R.string.search_search),
                                count.toCountDisplayText()
                            )
                        } else {
                            currentBinding.tvSearch.text =
                                getTranslatedText(core_lib.R.string.search_search)
                        }
                    }
                }.onFailure { throwable ->
                    if (throwable is CancellationException) {
                        return@onFailure
                    }
                    // Other failures are wrapped with their message and cause and sent to
                    // Crashlytics rather than thrown to the caller.
                    val exception = Exception(
                        "debounceGetTotalSearchCount 記錄錯誤\n" +
                                throwable.message + "\n" +
                                throwable.cause
                    )
                    FirebaseCrashlytics.getInstance().recordException(exception)
                }
            }
        }
    }

    /**
     * Latest trimmed text from the overlay search bar, written by its TextWatcher;
     * setCurrentKeyword and setKeyword copy it into mSearchData.keyword.
     */
    var keyword: String = ""

    @SuppressLint("DiscouragedApi")
    private fun getDatePicker(dateData: DateData): CustomDatePicker {
        val datePicker = CustomDatePicker(requireContext())
        datePicker.setDefultDate(dateData)
        return datePicker
    }

    companion object {
        /**
         * Stored start and end dates use this pattern; the date rows parse it and reformat it for
         * display, and the pickers parse it to preselect a day.
         */
        private const val API_DATE_FORMAT = "yyyy/MM/dd"
        /**
         * The same key goes to SearchKeywordRecordFragment in setListener, and the result listener
         * waits on it for a chosen keyword.
         */
        private const val SEARCH_FAST_ON_JOB_FRAGMENT_RESULT_REQUEST_KEY =
            "search_fast_on_job_fragment_result_request_key"

        @JvmStatic
        fun newInstance(): SearchFastOnJobFragment {
            return SearchFastOnJobFragment()
        }
    }

    /**
     * Replaces any earlier callback; passing null stops all overlay notifications.
     */
    fun setListener(callback: KeywordSearchCallback?) {
        this.callback = callback
    }

    /**
     * Reloads the stored search data and redraws every row first, so the count request that
     * follows uses the current filters.
     */
    override fun onResume() {
        super.onResume()
        bindData()
        debounceGetTotalSearchCount(mSearchData)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Inflated without attaching; the fragment manager adds the returned root to the
        // container.
        _binding = FragmentSearchFastOnJobBinding.inflate(inflater, container, false)
        return binding?.root
    }

    /**
     * Text and listeners are set up before the overlay visibility is restored; the data itself is
     * bound later in onResume.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        setListener()
        initKeywordSearch()
        showKeywordLayout(isShowKeyword)
    }

    /**
     * Loads the shared SearchData or creates a default one, then redraws the keyword fields, the
     * location and category badges, the switch, and the feature-switched sections. Does nothing
     * when there is no view.
     */
    private fun bindData() {
        binding?.let {
            val defaultSearchData = DataManager.getInstance(baseActivity)
                .getData(DataManagerKey.SEARCH_FAST_ON_JOB)
            if (defaultSearchData != null) {
                // Assigning through the setter stores a fresh copy with the count hook attached,
                // even when the loaded object is reused.
                mSearchData = defaultSearchData as SearchData
                gson.toJson(mSearchData)
            } else {
                // With nothing stored yet, a new SearchData gets the role code and is stored again
                // after the type has been set on it.
                mSearchData = SearchData()
                mSearchData.type = Role.FAST_ON_JOB.code
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.SEARCH_FAST_ON_JOB, mSearchData)
                gson.toJson(mSearchData)
            }
            binding?.run { setSearchTextChange(searchText, removeKeyword, searchBarImg, searchKeyword) }
            binding?.keywordLayout?.run { searchTrendsList.visibility = View.GONE }
            // The main field and the overlay bar both start from the stored keyword, so opening
            // the overlay shows the same text.
            binding?.searchText?.setText(mSearchData.keyword)
            binding?.keywordLayout?.etSearchBar?.setText(mSearchData.keyword)

            toggleWorkLocationCount(mSearchData.workAreaCount)

            // Any non-empty distance value counts as on. Setting isChecked here can fire the
            // listener from setListener, which writes the short-distance value or an empty string
            // back.
            binding?.swNearMrt?.isChecked = !mSearchData.workToMRTDistance.isNullOrEmpty()
            togglePartTimeJobCategoryCount(mSearchData.searchRecommendHotkeyList.orEmpty().size)
            // When the switch hides the salary filter, its row is not redrawn either; stored
            // salary values stay in mSearchData.
            if (funSwitchDataHolder.hideFastOnJobSearchSalaryFilters()) {
                binding?.workTreatmentLayout?.visibility = View.GONE
            } else {
                binding?.workTreatmentLayout?.visibility = View.VISIBLE
                updateWorkTreatmentState()
            }
            // The header and the three date and time rows are shown or hidden together, and their
            // text is only refreshed when they are shown.
            if (funSwitchDataHolder.hideFastOnJobSearchDateFilters()) {
                binding?.tvWorkTimeHeader?.visibility = View.GONE
                binding?.startDateLayout?.visibility = View.GONE
                binding?.endDateLayout?.visibility = View.GONE
                binding?.workTimeLayout?.visibility = View.GONE
            } else {
                binding?.tvWorkTimeHeader?.visibility = View.VISIBLE
                binding?.startDateLayout?.visibility = View.VISIBLE
                binding?.endDateLayout?.visibility = View.VISIBLE
                binding?.workTimeLayout?.visibility = View.VISIBLE
                updateWorkDateState()
                updateWorkTimeState()
            }
        }
    }

    /**
     * Shows the shift only when both ends are set, for example "08:30 ~ 17:00"; with either end
     * missing the row is blank so its hint shows. Exceptions are recorded and the result is null.
     */
    private fun updateWorkTimeState() = binding?.runCatching {
        if (mSearchData.fastOnJobSTime.isNullOrEmpty() || mSearchData.fastOnJobETime.isNullOrEmpty()) {
            tvWorkTimeContent.text = ""
        } else {
            tvWorkTimeContent.text = mSearchData.fastOnJobSTime + " ~ " + mSearchData.fastOnJobETime
        }
    }?.getOrElse { e ->
        Firebase.crashlytics.recordException(e)
        null
    }

    /**
     * Converts the stored dates from API_DATE_FORMAT into the translated display format; a null
     * date leaves that row's text null so its hint shows.
     */
    private fun updateWorkDateState() = binding?.runCatching {
        tvStartDateContent.text = mSearchData.fastOnJobSDate?.reformatDate(
            API_DATE_FORMAT,
            getTranslatedText(core_lib.R.string.search_dateFormatFull)
        )
        tvEndDateContent.text = mSearchData.fastOnJobEDate?.reformatDate(
            API_DATE_FORMAT,
            getTranslatedText(core_lib.R.string.search_dateFormatFull)
        )
    }?.getOrElse { e ->
        Firebase.crashlytics.recordException(e)
        null
    }

    /**
     * Zero or negative shows the placeholder text; a positive count hides it and shows the badge.
     * The badge text is set in both cases.
     */
    fun togglePartTimeJobCategoryCount(totalJobCategory: Int) = binding?.apply {
        tvJobCategoryContent.visibility = if (totalJobCategory <= 0) View.VISIBLE else View.GONE
        ivJobCategoryCount.visibility = if (totalJobCategory <= 0) View.GONE else View.VISIBLE
        ivJobCategoryCount.setCircleImageCenterText(totalJobCategory.toString())
    }

    /**
     * Same rule as the category badge, applied to the work-location row.
     */
    fun toggleWorkLocationCount(totalWorkAreaCount: Int) = binding?.apply {
        tvWorkLocationContent.visibility = if (totalWorkAreaCount <= 0) View.VISIBLE else View.GONE
        ivWorkLocationCount.visibility = if (totalWorkAreaCount <= 0) View.GONE else View.VISIBLE
        ivWorkLocationCount.setCircleImageCenterText(totalWorkAreaCount.toString())
    }

    /**
     * Joins salary-type and salary-item descriptions from both lists into one comma-separated
     * line, for example "A" and "B" become "A,B", with a null description adding an empty entry.
     * Errors are sent to Crashlytics.
     */
    fun updateWorkTreatmentState() = binding?.runCatching {

        val combinedList = mSearchData.fastOnJobSalaryType.plus(mSearchData.salaryItem)

        // An entry with no == 0 anywhere in the combined list blanks the row so its hint shows,
        // whatever else was chosen.
        val firstItem = combinedList.firstOrNull { it.no == 0 }

        if (firstItem != null) {
            tvWorkTreatmentContent.text = ""
        } else {
            val data = combinedList.joinToString(",") { it.des ?: "" }
            tvWorkTreatmentContent.text = data
        }
    }?.getOrElse { e ->
        Firebase.crashlytics.recordException(e)
        null
    }

    /**
     * Wires every control on the form. Each dialog result copies only the fields that dialog edits
     * into mSearchData and redraws that row.
     */
    private fun setListener() = binding?.apply {
        (parentFragment)?.setFragmentResultListener(SEARCH_FAST_ON_JOB_FRAGMENT_RESULT_REQUEST_KEY) { _, bundle ->
            if (bundle.containsKey("on_item_click")) {
                // A keyword picked on the record page arrives under "on_item_click" and goes
                // through setKeyword, like a history chip tap.
                val historyRecord =
                    bundle.getString("on_item_click", "")
                setKeyword(historyRecord!!)
            }
        }

        searchHistory.setOnClickListener {
            hideAndGoToNextPage(
                HistoricalRecordFragment.newInstance(
                    recordType = PreferenceHelper.SearchRecordType.FastOnJob,
                    type = 10
                )
            )
        }

        workLocationLayout.setOnClickListener {
            // The dialog receives the current mSearchData; from its result only
            // searchRecommendLocations is taken, and the badge count is read back from
            // workAreaCount.
            val dialog = SearchRecommendDialog.newInstance(AppMode.FULL_TIME, AppMode.FAST_ON_JOB, PageType.WorkArea(mSearchData), isPreviewJobCount = false)
                .setCallback(object : SearchRecommendDialog.Callback {
                    override fun onResult(item: SearchData) {
                        mSearchData.searchRecommendLocations = item.searchRecommendLocations
                        DataManager.getInstance(baseActivity)
                            .setData(DataManagerKey.SEARCH_FAST_ON_JOB, mSearchData)
                        toggleWorkLocationCount(mSearchData.workAreaCount)
                    }
                })
            dialog.show(requireActivity().supportFragmentManager)
        }

        // Checked stores the short-distance value, unchecked stores an empty string; bindData
        // reads both null and empty as off.
        swNearMrt.setOnCheckedChangeListener { _, isChecked ->
            mSearchData.workToMRTDistance = if (isChecked) {
                WorkToMrtDistanceType.SHORT_DISTANCE.value
            } else {
                ""
            }
        }

        jobCategoryLayout.setOnClickListener {
            val dialog = SearchRecommendDialog.newInstance(AppMode.FULL_TIME, AppMode.FAST_ON_JOB, PageType.JobRecommend(mSearchData), isPreviewJobCount = false)
                .setCallback(object : SearchRecommendDialog.Callback {
                    override fun onResult(item: SearchData) {
                        // Only the hotkey list is taken from the dialog, and its size becomes the
                        // badge count, so an empty or null list shows the placeholder.
                        mSearchData.searchRecommendHotkeyList = item.searchRecommendHotkeyList
                        val total = mSearchData.searchRecommendHotkeyList.orEmpty().size
                        togglePartTimeJobCategoryCount(total)
                    }
                })
            dialog.show(requireActivity().supportFragmentManager)
        }

        workTreatmentLayout.setOnClickListener {
            // The salary dialog is shown with this fragment's child manager, unlike the other two
            // dialogs, which use the activity's manager.
            val dialog = SalaryTypeDialog.newInstance(AppMode.FULL_TIME, mSearchData, isPreviewJobCount = false)
                .setCallback(object : SalaryTypeDialog.Callback {
                    override fun onResult(item: SearchData) {
                        mSearchData.fastOnJobSalaryType = item.fastOnJobSalaryType
                        mSearchData.salaryItem = item.salaryItem
                        DataManager.getInstance(baseActivity)
                            .setData(DataManagerKey.SEARCH_FAST_ON_JOB, mSearchData)
                        updateWorkTreatmentState()
                    }
                })
            dialog.show(childFragmentManager)
        }

        // Both rows open the same two-step sheet; the end-date row skips ahead to its second
        // screen when a start date is already stored.
        startDateLayout.setOnClickListener { displayWorkDateBottomSheetDialog(false) }

        endDateLayout.setOnClickListener { displayWorkDateBottomSheetDialog(true) }

        workTimeLayout.setOnClickListener { displayWorkTimeBottomSheetDialog() }

        // Opens the overlay, then shows the keyboard after a short delay, and tells the callback
        // that the overlay is open.
        searchKeyword.setOnClickListener {
            showKeywordLayout(true)
            showKeyBoard()
            callback?.callBack(true, 0x00000038.toInt())
        }

        // Clears the keyword in the data and the main field only; the overlay bar keeps its text
        // until the overlay is opened again.
        removeKeyword.setOnClickListener {
            mSearchData.keyword = ""
            searchText.setText("")
        }

        keywordLayout.ivSearchBarClear.setOnClickListener { setKeywordSearchBarText("") }
        keywordLayout.confirmSearchButton.setOnClickListener { setCurrentKeyword() }
        keywordLayout.checkKeywordRecordButton.setOnClickListener {
            hideAndGoToNextPage(
                SearchKeywordRecordFragment.newInstance(
                    SearchKeywordRecordViewData(
                        fragmentResultRequestKey = SEARCH_FAST_ON_JOB_FRAGMENT_RESULT_REQUEST_KEY,
                        recordDataType = PreferenceHelper.KeywordRecordType.FastOnJob
                    )
                )
            )
        }

        // Removes the stored keyword history and hides the chip area at once, without waiting for
        // getRecordData.
        keywordLayout.tvKeywordHistoryClear.setOnClickListener {
            SearchKeywordManager.clearKeywordHistory(
                type = PreferenceHelper.KeywordRecordType.FastOnJob
            )
            keywordLayout.keywordRecordLayoutGroup.visibility = View.GONE
            keywordLayout.keywordRecordChip.visibility = View.GONE
        }

        tvClear.setOnClickListener {
            // The new SearchData gets the role code before assignment, since the setter stores a
            // copy of it.
            val clearedData = SearchData()
            clearedData.type = Role.FAST_ON_JOB.code
            mSearchData = clearedData
            DataManager.getInstance(baseActivity)
                .setData(DataManagerKey.SEARCH_FAST_ON_JOB, mSearchData)

            searchText.setText("")

            setKeywordSearchBarText("")

            toggleWorkLocationCount(0)

            // Unchecking fires the switch listener, which writes an empty distance value into the
            // new data.
            swNearMrt.isChecked = false

            togglePartTimeJobCategoryCount(0)

            tvWorkTreatmentContent.text = ""

            updateWorkDateState()

            updateWorkTimeState()

            // The label is reset here because the count is only redrawn when a count request
            // returns.
            tvSearch.text = getTranslatedText(core_lib.R.string.search_search)
        }

        tvSearch.setOnClickListener {
            searchFastOnJob()
        }
    }

    /**
     * Saves the filters to the search history and the keyword to the keyword history, stores the
     * current data, then opens the result page with it.
     */
    private fun searchFastOnJob() {
        val searchRecordType = PreferenceHelper.SearchRecordType.FastOnJob
        SearchHistoryManager.saveSearchRecord(
            type = searchRecordType,
            searchData = mSearchData
        )
        SearchKeywordManager.saveSearchKeyword(
            type = PreferenceHelper.KeywordRecordType.FastOnJob,
            keyword = mSearchData.keyword
        )
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.SEARCH_FAST_ON_JOB, mSearchData)
        SearchHelper.isInputWorkSearch = true
        val fragment =
            JobSearchResultFragment.newInstance(
                searchData = mSearchData,
                searchType = 10,
                searchRecordKey = searchRecordType,
            )
        gotoNextPage(fragment)
    }

    /**
     * Opens the start-date screen with a range from today to 90 days ahead, preset to the stored
     * start date or today when it is empty or does not parse. Confirming moves the same sheet to
     * the end-date screen. Any error is sent to Crashlytics and no sheet is shown.
     */
    private fun displayWorkDateBottomSheetDialog(fromEndDate: Boolean) {
        try {
            val today = DateData()
            val currentDate = Calendar.getInstance()
            today.startDate = currentDate.timeInMillis
            val startMax = Calendar.getInstance()
            startMax.add(Calendar.DATE, 90)
            today.endDate = startMax.timeInMillis
            today.setSelectDate(mSearchData.fastOnJobSDate?.takeIf { it.isNotEmpty() }?.let {
                it.toCalendar(API_DATE_FORMAT)?.time ?: currentDate.time
            } ?: currentDate.time)
            val startDatePicker = getDatePicker(today)
            lateinit var datesBottomSheet: CustomBottomSheet
            // The confirm listener reads datesBottomSheet, which is only assigned after
            // construction; this works because the listener runs on a later click.
            val bottomSheet = CustomBottomSheet(
                requireContext(),
                8,
                getTranslatedText(core_lib.R.string.resume_startDate),
                View.OnClickListener {
                    val startDate = startDatePicker.selectDate
                    switchToEndWorkDateScreen(datesBottomSheet, startDate!!)
                },
                startDatePicker,
                true
            )
            bottomSheet.checkButton.isSelected = true
            bottomSheet.rightTextView.visibility = View.INVISIBLE
            datesBottomSheet = bottomSheet
            bottomSheet.show()
            // Opened from the end-date row with a start date already stored, the sheet clicks its
            // own confirm button, so the user lands on the end-date screen with that start date.
            if (fromEndDate) {
                if (!mSearchData.fastOnJobSDate.isNullOrBlank()) {
                    datesBottomSheet.checkButton.callOnClick()
                }
            }
        } catch (t: Throwable) {
            Firebase.crashlytics.recordException(t)
        }
    }

    /**
     * Opens the shift sheet on the start-time screen. Confirming passes the chosen start to
     * switchToEndWorkTimeScreen on the same sheet.
     */
    private fun displayWorkTimeBottomSheetDialog() {
        val startTimes = generateStartTimeOptions()
        val numberPicker = NumberPicker(baseActivity).apply {
            minValue = 0
            maxValue = startTimes.size - 1
            displayedValues = startTimes
            // Without a stored start the picker preselects "08:30", which is index 17 (two entries
            // per hour, 8 × 2 + 1); a stored value not in the list leaves the picker at index 0.
            val target = mSearchData.fastOnJobSTime.orEmpty().ifEmpty { "08:30" }
            val defaultIndex = startTimes.indexOf(target)
            if (defaultIndex != -1) {
                value = defaultIndex
            }
        }

        customBottomSheet = (
            CustomBottomSheet(
                requireContext(),
                8,
                getTranslatedText(core_lib.R.string.search_workShift),
                View.OnClickListener { switchToEndWorkTimeScreen(getCustomBottomSheet(), startTimes[numberPicker.value]) },
                numberPicker,
                true
            )
        )

        getCustomBottomSheet().run {
            showClearButton(false)
            setWrapHeight()
            checkButton.isSelected = true
            show()
        }
        // With a stored start time the sheet confirms itself at once and opens the end-time
        // screen, as the end-date row does.
        if (!mSearchData.fastOnJobSTime.isNullOrBlank()) {
            getCustomBottomSheet().checkButton?.callOnClick()
        }
    }

    /**
     * Adds the end-date screen to the open sheet. Its earliest day is the chosen start, or today
     * when the start does not parse, and its latest is 90 days from today. It preselects the
     * stored end date, else the start date.
     */
    private fun switchToEndWorkDateScreen(
        datesBottomSheet: CustomBottomSheet?,
        startDate: String
    ) {
        try {
            val start = startDate.toCalendar(API_DATE_FORMAT)
            val today = DateData().apply {
                start?.let { calendar -> this.startDate = calendar.timeInMillis }
                with(Calendar.getInstance()) {
                    add(Calendar.DATE, 90)
                    endDate = timeInMillis
                }
            }
            val selectedEndDate = mSearchData.fastOnJobEDate?.let {
                it.takeIf { it.isNotEmpty() }?.let { str ->
                    str.toCalendar(API_DATE_FORMAT)
                }?.time
            } ?: start?.time
            today.setSelectDate(selectedEndDate)

            val endDatePicker = getDatePicker(today)
            datesBottomSheet?.addView(
                getTranslatedText(core_lib.R.string.resume_endDate),
                View.OnClickListener {
                    val endDate = endDatePicker.selectDate
                    // Start and end are written only here, together, so cancelling on the end-date
                    // screen leaves both stored dates as they were.
                    mSearchData.fastOnJobSDate = startDate
                    mSearchData.fastOnJobEDate = endDate
                    updateWorkDateState()
                    datesBottomSheet.dismiss()
                },
                startDate,
                endDatePicker,
                true
            )
        } catch (t: Throwable) {
            Firebase.crashlytics.recordException(t)
        }
    }

    /**
     * Adds the end-time screen, offering only end times after the chosen start. Both times are
     * stored together on confirm, so backing out keeps the old shift.
     */
    private fun switchToEndWorkTimeScreen(
        dialog: CustomBottomSheet?,
        startTime: String
    ) {
        try {
            val numberPicker = NumberPicker(baseActivity)
            val startTimes = generateEndTimeOptions()
            // End times begin half an hour later than start times. Start "08:30" is at index 16
            // here, so dropping 17 entries makes "09:00" the first end choice; start "23:30"
            // leaves only "24:00". Start "00:00" is not in this list, so indexOf gives -1 and
            // nothing is dropped.
            val indexForEndTime = startTimes.indexOf(startTime)
            val endTimes = startTimes.drop(indexForEndTime + 1).toTypedArray()
            numberPicker.apply {
                minValue = 0
                maxValue = endTimes.size - 1
                displayedValues = endTimes
                // A stored end time that is not among the offered choices leaves the picker on the
                // first entry.
                val defaultIndex = endTimes.indexOf(mSearchData.fastOnJobETime)
                if (defaultIndex != -1) {
                    value = defaultIndex
                }
            }

            dialog?.addView(
                getTranslatedText(core_lib.R.string.resume_endTime),
                View.OnClickListener {
                    mSearchData.fastOnJobSTime = startTime
                    // getOrNull guards the lookup, so an index outside endTimes stores null rather
                    // than throwing.
                    mSearchData.fastOnJobETime = endTimes.getOrNull(numberPicker.value)
                    updateWorkTimeState()
                    dialog.dismiss()
                },
                getTranslatedText(core_lib.R.string.resume_startTime),
                numberPicker,
                true
            )
        } catch (t: Throwable) {
            Firebase.crashlytics.recordException(t)
        }
    }

    /**
     * Moving the cursor to the end lets the user keep typing after text placed by code; setting
     * the text also runs the bar's TextWatcher.
     */
    private fun setKeywordSearchBarText(text: CharSequence) = binding?.keywordLayout?.apply {
        etSearchBar.setText(text)
        etSearchBar.setSelection(text.length)
    }

    /**
     * Commits the overlay text as the keyword; it reads the field kept by the TextWatcher, so the
     * value is already trimmed.
     */
    private fun setCurrentKeyword() = binding?.apply {
        showKeywordLayout(false)
        mSearchData.keyword = this@SearchFastOnJobFragment.keyword
        searchText.setText(this@SearchFastOnJobFragment.keyword)
        callback?.callBack(false, 0x00000038.toInt())
    }

    /**
     * The bar is set first so its TextWatcher stores the trimmed text in keyword before the next
     * lines copy it; for example a chip " cook " ends up as "cook" in mSearchData.
     */
    private fun setKeyword(text: String) = binding?.apply {
        setKeywordSearchBarText(text)
        searchText.setText(keyword)
        mSearchData.keyword = this@SearchFastOnJobFragment.keyword
        isShowKeyword = false
        keywordLayout.root.visibility = View.GONE
        callback?.callBack(false, 0x00000038.toInt())
    }

    /**
     * Opening the overlay focuses the bar, copies the main field's text into it, which also asks
     * for suggestions, and rebuilds the history chips. Closing only hides it.
     */
    fun showKeywordLayout(isShow: Boolean) = binding?.apply {
        isShowKeyword = isShow
        keywordLayout.root.visibility = if (isShow) View.VISIBLE else View.GONE

        if (isShow) {
            keywordLayout.etSearchBar.requestFocus()
            setKeywordSearchBarText(searchText.text)
            getRecordData()
        }
    }

    /**
     * The 100 ms delay gives the overlay time to become visible and take focus before the keyboard
     * is requested.
     */
    private fun showKeyBoard() {
        val handler = Handler(Looper.getMainLooper())
        handler.postDelayed(runnableShow, 100)
    }

    /**
     * Fills every label and hint with translated text; called once per view, before the data is
     * bound.
     */
    private fun translatedTextOnView() = binding?.apply {
        searchText.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
        tvHistory.text = getTranslatedText(core_lib.R.string.search_historyRecords)
        tvLocationByHeader.text = getTranslatedText(core_lib.R.string.search_locationBasedOn)
        tvWorkLocation.text = getTranslatedText(core_lib.R.string.resume_workingPlace)
        tvWorkLocationContent.hint = getTranslatedText(core_lib.R.string.g_pleaseSelect)
        tvNearMrt.text = getTranslatedText(core_lib.R.string.search_nearMRTStation)
        tvWorkConditionHeader.text = getTranslatedText(core_lib.R.string.search_jobConditions)
        tvJobCategory.text = getTranslatedText(core_lib.R.string.resume_jobCategory)
        tvJobCategoryContent.text = getTranslatedText(core_lib.R.string.resume_nomatter)
        tvWorkTreatment.text = getTranslatedText(core_lib.R.string.search_workSalary)
        tvWorkTreatmentContent.hint = getTranslatedText(core_lib.R.string.resume_nomatter)
        tvWorkTimeHeader.text = getTranslatedText(core_lib.R.string.search_workingHours)
        tvStartDate.text = getTranslatedText(core_lib.R.string.resume_startDate)
        tvStartDateContent.hint = getTranslatedText(core_lib.R.string.g_pleaseSelect)
        tvEndDate.text = getTranslatedText(core_lib.R.string.resume_endDate)
        tvEndDateContent.hint = getTranslatedText(core_lib.R.string.g_pleaseSelect)
        tvWorkTime.text = getTranslatedText(core_lib.R.string.search_workShift)
        tvWorkTimeContent.hint = getTranslatedText(core_lib.R.string.g_pleaseSelect)
        tvClear.text = getTranslatedText(core_lib.R.string.resume_clean)
        tvSearch.text = getTranslatedText(core_lib.R.string.search_search)
        keywordLayout.etSearchBar.hint = getTranslatedText(core_lib.R.string.home_keywordHint)
        keywordLayout.confirmSearchButton.text = getTranslatedText(core_lib.R.string.g_sure)
        keywordLayout.keywordRecord.text = getTranslatedText(core_lib.R.string.search_keywordHistory)
        keywordLayout.tvKeywordHistoryClear.text = getTranslatedText(core_lib.R.string.resume_clean)
        keywordLayout.checkKeywordRecordButton.text = getTranslatedText(core_lib.R.string.home_viewKeywordHistory)
    }

    /**
     * Back first closes an open keyword overlay and notifies the callback; only with the overlay
     * closed does the base class handle it.
     */
    override fun handleOnBackPressed() { when {
        isShowKeyword -> {
            showKeywordLayout(false)
            callback?.callBack(false, 0x00000038.toInt())
        }

        else -> super.handleOnBackPressed()
    } }

    override fun onDestroyView() {
        super.onDestroyView()
        // After this, every binding-guarded method becomes a no-op until the next onCreateView.
        _binding = null
    }

    /**
     * Replaces the suggestion list and hides it when empty, so a request with no matches clears
     * old rows.
     */
    fun updateKeywordResults(keywordList: List<RelatedKeywordData>) =
        binding?.keywordLayout?.apply {
            keywordAdapter.submitList(keywordList)
            rvKeywordSearchResult.visibility = if (keywordList.isNotEmpty()) View.VISIBLE else View.GONE
        }

    private val gson: Gson by inject()
    /**
     * Rebuilds the keyword history chips from scratch on each call, so reopening the overlay does
     * not duplicate them. Each chip commits its keyword through setKeyword. With no history the
     * whole record group is hidden.
     */
    private fun getRecordData() = binding?.apply {
        val keywordListTemp = SearchKeywordManager.getKeywordHistory(
            type = PreferenceHelper.KeywordRecordType.FastOnJob
        )
        if (keywordListTemp.isNotEmpty()) {
            keywordLayout.keywordRecordLayoutGroup.visibility = View.VISIBLE
            keywordLayout.keywordRecordChip.visibility = View.VISIBLE
            keywordLayout.keywordRecordChip.removeAllViews()
            for (index in 0 until keywordListTemp.size) {
                val chip = LayoutInflater.from(baseActivity)
                    ?.inflate(R.layout.key_chip_layout, null, false) as Chip
                chip.setChipBackgroundColorResource(R.color.chip_gray)
                val k = keywordListTemp[index].orEmpty()
                chip.text = k
                keywordLayout.keywordRecordChip.addView(chip)
                chip.setOnClickListener { setKeyword(k) }
            }
        } else {
            keywordLayout.keywordRecordLayoutGroup.visibility = View.GONE
        }
    }

    /**
     * Commits a tapped suggestion: stores it, shows it in both fields, closes the overlay and
     * notifies the callback.
     */
    private fun updateSearchKeywordView(keyword: String) {
        mSearchData.keyword = keyword
        binding?.searchText?.setText(keyword)
        setKeywordSearchBarText(keyword)
        showKeywordLayout(false)
        callback?.callBack(false, 0x00000038.toInt())
    }

    /**
     * Sets up the overlay bar: the editor action, suggestion lookups on each text change, the
     * focus styling, and the suggestion list.
     */
    private fun initKeywordSearch() = binding?.apply {
        keywordLayout.run {
            // An editor action commits the keyword and starts the search right away, once per key
            // press.
            etSearchBar.setOnEditorActionListener { _, _, event ->
                if (event == null || event.action == KeyEvent.ACTION_DOWN) {
                    setCurrentKeyword()
                    searchFastOnJob()
                }
                true
            }

            etSearchBar.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                    // Each change stores the trimmed text in keyword; the request below then uses
                    // it, so leading or trailing spaces alone do not change the query.
                    val input = s?.trim().toString()
                    keyword = input

                    if (keyword.isNotEmpty()) {
                        ivSearchBarClear.visibility = View.VISIBLE
                        // Each non-empty edit sends a suggestion request for the current text and
                        // userId; responses can return after later edits.
                        ApiManager.getInstance().getKeywordsList(
                            ApiAction.API_JOB_ACTION_GET_KEYWORD_LIST, keyword, userId,
                            object : ConnectListener {
                                override fun onResult(result: ResultHttpData) {
                                    // Only KeywordData entries are kept; a result that is not an
                                    // array gives an empty list, which hides the suggestions.
                                    val keywordDataList = (result.rtnData as? Array<*>)
                                        ?.filterIsInstance<KeywordData>() ?: emptyList()

                                    // Drops a stale response: if the bar has changed since this
                                    // request was sent, its suggestions are not shown.
                                    if (input != keyword) return
                                    updateKeywordResults(keywordDataList.toRelatedKeywordDataList(input))
                                }
                            }
                        )
                    } else {
                        // An empty bar hides both the clear button and the suggestions without
                        // sending a request.
                        ivSearchBarClear.visibility = View.GONE
                        rvKeywordSearchResult.visibility = View.GONE
                    }
                }

                override fun afterTextChanged(s: Editable?) {
                }
            })
        }

        keywordLayout.run {
            // The shared listener reads the binding on each focus change rather than holding this
            // view.
            etSearchBar.onFocusChangeListener = this@SearchFastOnJobFragment.onFocusChangeListener

            confirmSearchButton.setOnClickListener {
                setCurrentKeyword()
            }

            // The list uses the lazily created keywordAdapter, so the adapter and its click
            // handler are reused for each new view.
            rvKeywordSearchResult.layoutManager = LinearLayoutManager(requireActivity())
            rvKeywordSearchResult.itemAnimator = DefaultItemAnimator()
            rvKeywordSearchResult.adapter = keywordAdapter
        }
    }
}
