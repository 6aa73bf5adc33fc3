/*
 * Shows and edits the work-experience section of one resume. When the view is created it loads the
 * experience data for the user taken in onCreate and keeps it in workExperienceData;
 * refreshAllState then renders it into ExperienceAdapter and the header controls. Adding or
 * editing opens EditExperienceFragment, which returns the changed entry through a fragment result;
 * deleting goes through a confirmation dialog, and the total-years value is set through a bottom
 * sheet, a checkbox or a recalculate button. Each network call runs in the view lifecycle scope
 * and passes this fragment to a request object and then to a result handler.
 */
package dorvovia.app1111.view.newResume

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.android.designsystem.extension.getDP
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentResumeExperienceBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.adapter.ExperienceAdapter
import dorvovia.app1111.view.newResume.resumeOptions.EditExperienceFragment
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.android.ext.android.inject
import timber.log.Timber

/**
 * 工作經歷頁面
 */
class ResumeExperienceFragment : ResumeBaseFragment() {

    /**
     * Holds the argument key, the factory and the cap on entries that the add buttons and the
     * counter use.
     */
    companion object {
        private const val RESUME_GUID = "RESUME_GUID"

        /**
         * The GUID goes into the fragment arguments, so the framework restores it after recreation
         * and resumeGuid reads it lazily from there.
         */
        fun newInstance(resumeGuid: String): ResumeExperienceFragment {
            val fragment = ResumeExperienceFragment()
            val args = bundleOf(
                RESUME_GUID to resumeGuid
            )
            fragment.arguments = args
            return fragment
        }

        // 最多輸入幾筆工作經驗
        private const val MAX_WORK_EXPERIENCE_COUNT = 20
    }

    /**
     * The binding is non-null only between onCreateView and onDestroyView. Every UI helper goes
     * through binding?.apply, so a call that arrives after the view is gone does nothing.
     */
    private var _binding: FragmentResumeExperienceBinding? = null
    private val binding get() = _binding
    override val edgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    internal val apiRepository by inject<ApiRepository>()
    internal val v5ApiRepository by inject<V5ApiRepository>()

    /**
     * Shared with the request and result-handler objects. It stays null until a fetch succeeds,
     * and refreshAllState, updateTotalWorkExpState and the bottom sheet all read it.
     */
    var workExperienceData: WorkExperienceData? = null
    private var userData: UserData? = null

    internal val experienceAdapter by lazy { ExperienceAdapter() }
    /**
     * Computed once on first access and then cached. A missing user or age counts as 0, so the
     * result is false; for example, age 15 gives true and age 14 gives false.
     */
    private val isOver15Age by lazy {
        val userAge = userData?.age ?: 0
        userAge >= 15
    }

    /**
     * Falls back to an empty string when no arguments were set.
     */
    internal val resumeGuid by lazy { arguments?.getString(RESUME_GUID) ?: "" }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Read here because doInitialized and the fetch both run later in onViewCreated and depend
        // on it.
        userData = getUserData()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated with the fragment's own layoutInflater and without the container, so the root
        // is not attached here.
        _binding = FragmentResumeExperienceBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: texts first, then initialization, which may leave the page and starts the
        // fetch, then the result listener, then the click listeners.
        translatedTextOnView()
        doInitialized()
        setFragmentResultListener()
        setListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResume() {
        // Set before super.onResume() so the value is already in place when the base
        // implementation runs.
        mFireBaseEvent = getString(R.string.event_my_resume_job_look_all_list)
        super.onResume()
    }

    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        // ActionBar 加上狀態列高度
        binding?.clActionBar?.apply {
            // The top padding equals the status-bar inset, and the height grows by the same
            // amount. The area below the status bar therefore keeps the normal action-bar height.
            setPadding(paddingLeft, systemBars.top, paddingRight, paddingBottom)
            layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }
    }

    /**
     * Sends a null WORK_EXPERIENCE_DATA under ResumeDetailFragment.UPDATE_DATA.
     */
    fun setResult() {
        val result = bundleOf(ResumeDetailFragment.WORK_EXPERIENCE_DATA to null)
        setFragmentResult(ResumeDetailFragment.UPDATE_DATA, result)
    }

    /**
     * 設置畫面元件的文字
     */
    private fun translatedTextOnView() = binding?.apply {
        // Each label is resolved through getTranslatedText instead of being fixed in the layout.
        cbvNoWorkExp.setText(getTranslatedText(core_lib.R.string.resume_noWorkExp)) // 無工作經驗
        tvTitle.setText(getTranslatedText(core_lib.R.string.resume_workExperience)) // 工作經驗(此為TopBar標題)
        tvDeleteBtn.setText(getTranslatedText(core_lib.R.string.g_delete)) // 刪除(TopBar編輯按鈕)
        tvWorkTotalExpTitle.setText(getTranslatedText(core_lib.R.string.resume_totalYearOfWorkExperience)) // 年資計算
        tvWorkTotalExpRequired.setText(getTranslatedText(core_lib.R.string.resume_requiredWithBrackets)) // 必填
        tvWorkTotalExpText.setHint(getTranslatedText(core_lib.R.string.search_noWorkExperience))
        tvReCalculate.setText(getTranslatedText(core_lib.R.string.resume_reCount)) // 重新計算
        tvWorkExpTitle.setText(getTranslatedText(core_lib.R.string.resume_workExperience)) // 工作經驗
        tvAddWorkExpInTop.setText(getTranslatedText(core_lib.R.string.resume_addWorkExperience)) // 新增工作經驗(右上顯示時)
        tvAddWorkExpInBottom.setText(getTranslatedText(core_lib.R.string.resume_addWorkExperience)) // 新增工作經驗(右上無顯示時，右下Button顯示)
        tvWarningText.setText(getTranslatedText(core_lib.R.string.resume_countExpTips))
    }

    /**
     * 初始化頁面
     */
    private fun doInitialized() = binding?.apply {
        // Without user data the page goes back and skips setup. The return only leaves this apply
        // block, so onViewCreated still registers the listeners.
        if (userData == null) {
            gotoBack()
            return@apply
        }

        cbvNoWorkExp.useOldThemeStyle(AppMode.FULL_TIME)

        // Adds 10dp of vertical spacing between list items.
        rvWorkExp.addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, getDP(10)))
        rvWorkExp.adapter = experienceAdapter

        // The fetch starts only after the adapter is attached, so its result handler has a list to
        // fill.
        callApiFetchResumeWorkExperienceData()
    }

    private fun setFragmentResultListener() {
        // 編輯工作經歷 (更新結果)
        setFragmentResultListener("REQUEST_KEY_UPDATE_EXPERIENCE_DATA") { _, bundle ->
            val newWorkDetailInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // API 33+ uses the typed getSerializable. Older versions cast with as?, so a value
                // of the wrong type becomes null and is ignored.
                bundle.getSerializable("ARG_UPDATE_EXPERIENCE_DATA", WorkDetailInfo::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getSerializable("ARG_UPDATE_EXPERIENCE_DATA") as? WorkDetailInfo
            }

            if (newWorkDetailInfo != null) {
                try {

                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_job_look_all_add_save), CatchLogEvent.CLICK)

                    // isLastItem is true only when the list holds exactly one entry at the moment
                    // the result arrives.
                    callApiEditWorkExperienceItem(
                        item = newWorkDetailInfo,
                        isDelete = false,
                        isLastItem = experienceAdapter.itemCount == 1,
                    )
                } catch (e: Throwable) {
                    // Errors are logged and reported to Crashlytics but not rethrown, so a bad
                    // result does not crash the page.
                    Timber.e(e, "新增/編輯工作經歷錯誤")
                    Firebase.crashlytics.recordException(e)
                }
            }
        }
    }

    /**
     * 設置事件監聽器
     */
    private fun setListener() = binding?.apply {
        // (第一個元件)上一頁
        imgBack.setOnClickListener { gotoBack() }

        // 無工作經驗勾選框變動監聽器
        cbvNoWorkExp.setOnTriStateChangedListener {
            // 目前為 1 (無經驗) 時送出 0，否則送出 1
            val value = if (workExperienceData?.experience == 1) 0 else 1
            callApiUpdateTotalWorkExperience(value)
        }

        // 編輯/取消編輯按鈕
        tvDeleteBtn.setOnClickListener {
            // The analytics event depends on the state before the toggle: leaving edit mode sends
            // the edit_save event, and entering it sends the edit event.
            val editMode = experienceAdapter.isEditMode

            if (editMode) {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_job_look_all_edit_save), CatchLogEvent.CLICK)
            } else {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_job_look_all_edit), CatchLogEvent.CLICK)
            }

            // Flips the adapter flag, then redraws only the two button states that depend on it.
            experienceAdapter.isEditMode = !editMode

            updateDeleteButtonState()
            updateAddExperienceButtonState()
        }

        // 新增工作經驗按鈕
        listOf(
            imgAddWorkExpInTop, // 新增工作經驗UI 右上顯示時
            tvAddWorkExpInTop,  // 新增工作經驗UI 右上顯示時 (文字)
            cardAddWorkExpInBottom // 右下按鈕
        ).forEach {
            // All three add controls share this handler. Passing null opens the editor with an
            // empty WorkDetailInfo for a new entry.
            it.setOnClickListener {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_job_look_all_add), CatchLogEvent.CLICK)
                gotoEditExperienceFragment(null)
            }
        }

        // 工作年資計算
        clWorkTotalExp.setOnClickListener {
            displayTotalWorkExpBottomSheetDialog()
        }

        //重新計算
        cardReCalculate.setOnClickListener {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_member_resume_sum), CatchLogEvent.CLICK)
            // null asks the server to recalculate the total instead of setting a value.
            callApiUpdateTotalWorkExperience(null)
        }

        // The age check sits in gotoEditExperienceFragment, so tapping an item is blocked the same
        // way as adding.
        experienceAdapter.onItemClick = {
            //進入詳情頁面 如果年紀沒有到15歲，不允許進入詳情頁面
            gotoEditExperienceFragment(it)
        }

        // The dialog message includes the entry's corp_organ. The callback object receives both
        // this fragment and the entry to delete.
        experienceAdapter.onDeleteClick = { workDetailInfo ->
            PromptMessageDialog.newInstanceWithDefaultStyle(
                context = requireContext(),
                title = getTranslatedText(core_lib.R.string.g_delete), // 刪除
                message = getTranslatedText(core_lib.R.string.resume_confirmDeleteContent, workDetailInfo.corp_organ),
                cancelText = getTranslatedText(core_lib.R.string.g_cancel), // 取消
                confirmText = getTranslatedText(core_lib.R.string.g_sure), // 確定
            ).setCallback(WorkExperienceItemPromptCallback(this@ResumeExperienceFragment, workDetailInfo))
                .show(childFragmentManager)
        }
    }

    /**
     * 打開[EditExperienceFragment]
     * @param workDetailInfo WorkDetailInfo? 列表點選項目 或 null(新增)
     */
    private fun gotoEditExperienceFragment(workDetailInfo: WorkDetailInfo?) {
        // 如果年紀沒有到15歲，不允許進入詳情頁面
        if(!isOver15Age){
            // Shows the notice and returns without opening the editor.
            return displayCannotAddWorkExpDialog()
        }

        gotoNextPage(
            EditExperienceFragment.newInstance(
                resumeGuid = resumeGuid,
                workDetail = workDetailInfo ?: WorkDetailInfo(),
            )
        )
    }

    /**
     * 刷新工作經歷頁面所有元件狀態
     */
    internal fun refreshAllState() {
        // A missing list is treated as empty, so the later steps never see null.
        val resumeWorkExpList = workExperienceData?.detailCorpList ?: arrayListOf()

        // 編輯按鈕
        val showEditButton = resumeWorkExpList.isNotEmpty() && experienceAdapter.isEditMode
        // Must run first: the counter and button-state helpers below read
        // experienceAdapter.itemCount, which this call updates.
        experienceAdapter.setDataList(resumeWorkExpList, showEditButton)

        // "重新計算"
        updateReCalculateButtonState()

        // "工作經驗(#.#)"
        updateExperienceCount()

        // "新增工作經驗"按鈕狀態
        updateAddExperienceButtonState()

        // "編輯"/"取消"按鈕狀態
        updateDeleteButtonState()

        // 工作年資
        updateTotalWorkExpState()
    }

    /**
     * 更新畫面內 工作年資狀態
     */
    internal fun updateTotalWorkExpState() = binding?.apply {
        try {
            // 更新畫面
            workExperienceData?.let {
                // 設定工作經驗
                if (it.experience >= 1 && it.experienceN.isNotEmpty()) {
                    tvWorkTotalExpText.text = getTranslatedText(it.experienceN)
                } else {
                    // 調整資料防呆
                    it.experience = mExperienceYearTypes[0].no
                    it.experienceN = mExperienceYearTypes[0].des

                    // 重新設定
                    tvWorkTotalExpText.text = getTranslatedText(it.experienceN)
                }

                // 設定無工作經驗勾選框
                cbvNoWorkExp.setChecked(it.experience == 1)
                // The checkbox is ticked only at value 1. It can be toggled only while the value
                // is at most 1, so once a specific number of years is set it is locked.
                cbvNoWorkExp.setEnabled(it.experience <= 1)
            }
        } catch (e: Throwable) {
            Timber.e(e, "updateTotalWorkExpState 錯誤")
            Firebase.crashlytics.recordException(e)
        }
    }

    /**
     * 更新"重新計算"狀態
     */
    private fun updateReCalculateButtonState() = binding?.apply {
        // 沒有資料
        if (workExperienceData?.detailCorpList.isNullOrEmpty()) {
            // With no entries, recalculation is disabled and both its outline and text use the
            // hint color.
            cardReCalculate.apply {
                isEnabled = false
                val color = ContextCompat.getColor(requireContext(), R.color.core_text_hint)
                setStrokeColor(color)
            }

            tvReCalculate.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.core_text_hint)
            )
        }
        // 有資料
        else {
            cardReCalculate.apply {
                isEnabled = true
                setStrokeColor(
                    ContextCompat.getColor(requireContext(), R.color.blue_green)
                )
            }

            tvReCalculate.setTextColor(
                ContextCompat.getColor(requireContext(), R.color.blue_green)
            )
        }
    }

    /**
     * 更新"工作經驗(x/20)"上數字
     */
    private fun updateExperienceCount(): FragmentResumeExperienceBinding? = binding?.apply {
        val count = experienceAdapter.itemCount
        // For example, three entries show "(3/20)". The default locale is used to format the
        // digits.
        tvWorkExpCount.text = String.format(Locale.getDefault(), "(%d/%d)", count, MAX_WORK_EXPERIENCE_COUNT)
    }

    /**
     * 刷新 "新增工作經驗" 圖示顯示
     */
    private fun updateAddExperienceButtonState(): FragmentResumeExperienceBinding? = binding?.apply {
        // 1.編輯狀態時，隱藏
        // 2.工作經驗資料空 不顯示右上圖示，改顯示於右下Button顯示
        // 3.若工作經驗資料筆數大於等於20筆，則不顯示
        val count = experienceAdapter.itemCount
        val editMode = experienceAdapter.isEditMode

        // The top add control appears for 1 to 19 entries and the bottom one only at 0, both
        // outside edit mode. At 20 entries neither appears, which is how the cap is enforced.
        clAddWorkExpInTop.isVisible = count in 1..<MAX_WORK_EXPERIENCE_COUNT && !editMode
        cardAddWorkExpInBottom.isVisible = count == 0 && !editMode
    }

    /**
     * 設置"編輯"或"取消"按鈕狀態
     */
    private fun updateDeleteButtonState() = binding?.apply {
        // 有資料時顯示，文字依編輯狀態切換
        val count = experienceAdapter.itemCount
        val editMode = experienceAdapter.isEditMode
        // Hidden when the list is empty. The text reads Cancel in edit mode and Delete otherwise.
        tvDeleteBtn.isVisible = count > 0
        tvDeleteBtn.text = getTranslatedText(
            if (editMode) core_lib.R.string.g_cancel /*取消*/
            else core_lib.R.string.g_delete/*刪除*/
        )
    }

    /**
     * 呼叫 API 取得履歷工作經歷資料
     */
    internal fun callApiFetchResumeWorkExperienceData() {
        // No request is made without user data.
        val rData = userData ?: return

        // Runs in the view lifecycle scope, so the work is cancelled when the view is destroyed.
        // Main.immediate starts it without waiting for the next frame.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            try {
                // 準備畫面
                withContext(Dispatchers.Main) {
                    // The progress view is shown before the request starts.
                    ShowFetchProgress(this@ResumeExperienceFragment).show()
                }

                // 呼叫API
                val data = withContext(Dispatchers.IO) {
                    // The request runs on the IO dispatcher, and its result is passed to the
                    // handler on Main.
                    FetchWorkExperienceRequest(this@ResumeExperienceFragment, rData).request()
                }

                // 顯示內容
                withContext(Dispatchers.Main) {
                    FetchWorkExperienceResultHandler(this@ResumeExperienceFragment, data).handle()
                }
            } catch (e: Throwable) {
                Timber.e(e, "callApiFetchResumeWorkExperienceData 錯誤")
                Firebase.crashlytics.recordException(e)
                // On failure only the progress view is dismissed; no message is shown, unlike the
                // edit call.
                dismissProgressView()
            }
        }
    }

    /**
     * 呼叫 API 更新工作年資 ( null:重新計算 )
     * @param experience Int?
     * @param isShowHint Boolean 是否需要顯示提示視窗
     * @param isShowProgress Boolean
     * @param onCompleted (() -> Unit)? 呼叫 API後，執行的事件
     */
    internal fun callApiUpdateTotalWorkExperience(
        experience: Int?,
        isShowHint: Boolean = false,
        isShowProgress: Boolean = true,
        onCompleted: (() -> Unit)? = null,
    ) {
        // Wraps the suspend updateTotalWorkExperience in a coroutine so click handlers can call it
        // directly. All arguments are forwarded unchanged.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            updateTotalWorkExperience(
                experience = experience,
                isShowHint = isShowHint,
                isShowProgress = isShowProgress,
                onCompleted = onCompleted,
            )
        }
    }

    /**
     * 呼叫 API 編輯工作經歷項目
     * @param item WorkDetailInfo
     * @param isDelete Boolean 是否為刪除請求 true:刪除 false:更新
     * @param isLastItem Boolean 是否為最後一個項目
     */
    fun callApiEditWorkExperienceItem(
        item: WorkDetailInfo,
        isDelete: Boolean,
        isLastItem: Boolean,         // 是否為最後一個項目
    ) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            try {
                // 顯示進度條
                showProgressView()

                // 呼叫API
                val data = withContext(Dispatchers.IO) {
                    // isDelete tells the request whether to remove or update the entry.
                    EditWorkExperienceItemRequest(this@ResumeExperienceFragment, item, isDelete).request()
                }

                // 刷新畫面
                withContext(Dispatchers.Main) {
                    // The handler receives isLastItem and isDelete along with the response.
                    EditWorkExperienceItemResultHandler(data, this@ResumeExperienceFragment, isLastItem, isDelete).handle()
                }
            } catch (e: Throwable) {
                Timber.e(e, "callApiEditWorkExperienceItem 錯誤")
                Firebase.crashlytics.recordException(e)
                // On failure an update-failed snackbar is shown and the progress view is
                // dismissed.
                showBaseSnackBar(getTranslatedText(core_lib.R.string.g_updateFailed), SnackBarType.ERROR)
                dismissProgressView()
            }
        }
    }

    /**
     * 提示無法新增工作經驗，顯示當日未滿15歲，限制功能暫時無法使用文字
     */
    private fun displayCannotAddWorkExpDialog() {
        // Uses a single button and cannot be cancelled, so the user must confirm to close it.
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = requireContext(),
            title = getTranslatedText(core_lib.R.string.resume_cannotAddWorkExp), //無法新增工作經驗
            message = getTranslatedText(core_lib.R.string.resume_cannotAddWorkExpReason),
            confirmText = getTranslatedText(core_lib.R.string.g_sure), // 確定
            isSingleButton = true,
            isCancelable = false,
        ).show(childFragmentManager)
    }

    /**
     * 顯示 工作經歷年資計算 底部彈出視窗
     */
    private fun displayTotalWorkExpBottomSheetDialog() {
        try {
            // Without loaded data the sheet is not shown.
            val _workExperienceData = workExperienceData ?: return
            val workExperienceList = arrayListOf<BaseMenuType>()

            // 依年齡過濾可選年資
            // 注意 用戶年齡 若是未填 則不處理
            val userAge = userData?.age
            // Each year past 14 unlocks one option. For example, age 17 gives 3 and age 14 gives
            // 0; an unknown age bypasses the limit below.
            val age = if (userAge != null && userAge >= 15) userAge - 14 else 0
            // The first two entries of mExperienceYearTypes are never offered here.
            val experienceList = mExperienceYearTypes.drop(2) // 跳過前兩個選項

            // A null age keeps every option. Otherwise the count is capped at the list size; for
            // example, age 60 gives 46, which is cut to the list length.
            workExperienceList.addAll(if (userAge == null) experienceList else experienceList.take(age.coerceAtMost(experienceList.size)))

            // An age below 15 leaves nothing to choose, so the cannot-add notice is shown instead.
            if (workExperienceList.isEmpty()) {
                // 沒有可選的年資選項時，提示無法新增
                displayCannotAddWorkExpDialog()
                return
            }

            // 篩選出目前這項資料的BaseMenuType資訊
            val selectExperience = workExperienceList.find { it.no == _workExperienceData.experience }

            // 設定為清單
            val selectExperienceList = selectExperience?.let { arrayListOf(it) } ?: arrayListOf()

            setCustomBottomSheet(ArrayList(workExperienceList), selectExperienceList, true, 1)

            customBottomSheet.apply {
                setBottomSheetTitle(getTranslatedText(core_lib.R.string.resume_totalYearOfWorkExperience))

                checkButton.setOnClickListener {
                    // Only the first selected option is used.
                    val selectedList = bottomSheetCheckBoxAdapter.des
                    val selected = selectedList.firstOrNull()

                    if (selected != null) {
                        // 尚無工作經歷資料時，先進入新增工作經歷
                        if (selected.no != 1) {
                            if (_workExperienceData.detailCorpList.isNullOrEmpty()) {
                                gotoEditExperienceFragment(null)
                            } else {
                                callApiUpdateTotalWorkExperience(selected.no)
                            }
                        } else {
                            callApiUpdateTotalWorkExperience(selected.no)
                        }
                    }

                    // The sheet closes even when nothing was selected.
                    dismiss()
                }

                show()
            }
        } catch (e: Throwable) {
            Timber.e(e, "displayTotalWorkExpBottomSheetDialog 錯誤")
            Firebase.crashlytics.recordException(e)
        }
    }
}
