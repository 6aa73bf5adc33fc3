/*
 * Drives a one-page resume form in two modes, chosen by the parcelled view data: a register flow
 * and an add-resume flow. Each mode inflates its own outer layout, but both share one items
 * layout. The form's fields write into a single EducationInfo, a lazily built JobConditionsData,
 * and the selected duty and city lists. Every field change calls checkConfirmButtonEnable, which
 * runs checkData again to gate the confirm button. Confirming creates a resume, then sends the
 * education data, then the job conditions, and each step starts only after the previous one
 * reports success. The register mode then sets the app mode and opens the finish page, while the
 * add-resume mode shows a success dialog whose result is handled in setFragmentResultListener.
 */
package dorvovia.app1111.view.Login.Register

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.view.updatePadding
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.KeywordData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.ResumeStep
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobPost.EducationInfo
import com.lorderel.api.data.JobPost.newBaseMenuType
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.DataScienceApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.PredictJobCategoryResponse
import com.lorderel.newapi.model.ResumeNameResponse
import com.google.android.material.card.MaterialCardView
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import dorvovia.app1111.ChangeType
import dorvovia.app1111.Data.CreateSimplifiedResumeViewData
import dorvovia.app1111.Data.CustomAlertDialogViewData
import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.SearchCallback
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.CustomEditText
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.core_lib.extension.limitMaxVisibleItems
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.CreateSimplifiedResumeItemsBinding
import dorvovia.app1111.databinding.FragmentRegisterCreateSimplifiedResumeBinding
import dorvovia.app1111.databinding.FragmentResumeMainCreateSimplifiedResumeBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.extension.menuTranslate
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.optionTranslate
import dorvovia.app1111.extension.replaceAll
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.CustomView.BottomSheetSalaryLayoutNew
import dorvovia.app1111.view.CustomView.CustomAlertDialogFragment
import dorvovia.app1111.view.JobDetail.DetailAdapter.BottomSheetCheckBoxAdapter
import dorvovia.app1111.view.Search.Area.SearchJobAreaFragment
import dorvovia.app1111.view.Search.SearchAdapter.RelatedKeywordAdapter
import dorvovia.app1111.view.home.HomeGuideFragment
import dorvovia.app1111.view.newResume.FirstResumeFinishFragment
import dorvovia.app1111.view.newResume.ResumeBaseFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/**
 * Only one of registerBinding and resumeMainBinding is ever set, depending on which view data
 * subtype arrived. itemsBinding always points at the items layout included in whichever one was
 * inflated.
 */
class CreateSimplifiedResumeFragment : ResumeBaseFragment() {

    /**
     * Set only in Register mode. It is null in ResumeMain mode and after onDestroyView, so every
     * use goes through safe calls.
     */
    private val registerBinding: FragmentRegisterCreateSimplifiedResumeBinding?
        get() = _registerBinding

    private var _registerBinding: FragmentRegisterCreateSimplifiedResumeBinding? = null

    /**
     * Set only in ResumeMain mode and cleared again in onDestroyView.
     */
    private val resumeMainBinding: FragmentResumeMainCreateSimplifiedResumeBinding?
        get() = _resumeMainBinding

    private var _resumeMainBinding: FragmentResumeMainCreateSimplifiedResumeBinding? = null

    /**
     * The shared form layout, taken from whichever outer binding was inflated. Every field handler
     * reaches its views through this nullable getter, so view writes are skipped once the view is
     * destroyed.
     */
    private val itemsBinding: CreateSimplifiedResumeItemsBinding?
        get() = _itemsBinding

    private var _itemsBinding: CreateSimplifiedResumeItemsBinding? = null

    /**
     * Read by checkData and callUpdateJobConditionDataApi. When the view is gone it is null, and
     * checkData then treats the keyword as empty, which fails the two-character rule.
     */
    private val etJobApplyKeyword: CustomEditText?
        get() = itemsBinding?.etJobApplyKeyword

    private val apiRepository: ApiRepository by inject()

    private val v5ApiRepository: V5ApiRepository by inject()

    private val dataScienceApiRepository: DataScienceApiRepository by inject()

    private val tutorialHelper: TutorialHelper by inject()

    private val recommendJobCategoryChipGroup: ChipGroup?
        get() = itemsBinding?.cgRecommendJobCategory

    private val recommendJobCategoryGroup: Group?
        get() = itemsBinding?.recommendJobCategoryGroup

    /**
     * At most one of the two confirm getters is non-null at a time, so checkConfirmButtonEnable
     * can set both without checking the mode.
     */
    private val registerConfirmButton: TextView?
        get() = registerBinding?.confirmButton

    private val resumeMainConfirmButton: TextView?
        get() = resumeMainBinding?.confirmButton

    /**
     * Read once from the arguments under VIEW_DATA. On API 33 and above the typed getParcelable is
     * used; below that, the untyped call plus a safe cast. The result is null when the arguments
     * are missing or hold another type, in which case onCreateView returns no view and every mode
     * switch falls to its empty branch.
     */
    private val viewData: CreateSimplifiedResumeViewData? by lazy {
        arguments?.let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(VIEW_DATA, CreateSimplifiedResumeViewData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelable<Parcelable>(VIEW_DATA) as? CreateSimplifiedResumeViewData
            }
        }
    }

    /**
     * The option code handed to searchTypeAndTrade for the school picker. onSchoolItemClick resets
     * it to 0 and then derives it from educationInfo.education.
     */
    private var isSelectOption: Int = 0

    private val relatedKeywordView: MaterialCardView?
        get() = itemsBinding?.cvRelatedKeyword

    private val rvRelatedKeyword: RecyclerView?
        get() = itemsBinding?.rvRelatedKeyword

    /**
     * Created on first use in initItemView. Tapping a suggestion routes to
     * updateRelatedKeywordView, which fills the keyword field without starting a new suggestion
     * lookup.
     */
    private val keywordAdapter: RelatedKeywordAdapter by lazy {
        RelatedKeywordAdapter(
            textColorRes = R.color.core_home_guide_job_condition_text_primary,
            highlightTextColorRes = R.color.blue_color,
            onItemClick = { keyword -> updateRelatedKeywordView(keyword) }
        )
    }

    /**
     * Holds the latest keyword-suggestion coroutine, paired with predictJobCategoryJob below, so
     * each keystroke can cancel the previous pair before starting new lookups.
     */
    private var recommendKeyJob: Job? = null

    private var predictJobCategoryJob: Job? = null

    private var displayDateFormat: SimpleDateFormat? = null

    /**
     * Loaded and translated in onCreate. educationSystemTypeList is indexed by radio button
     * position in onEducationSystemSelected, so its order has to follow the daytime, nighttime and
     * in-service buttons.
     */
    private var educationTypeList: ArrayList<BaseMenuType>? = null

    private var educationLevelTypeList: ArrayList<BaseMenuType>? = null

    private var educationSystemTypeList: ArrayList<BaseMenuType>? = null

    /**
     * Registered in onCreate because activity result launchers must be registered before the
     * fragment starts. It is launched from the work-area end icon.
     */
    private var requestLocationPermissionLauncher: ActivityResultLauncher<Array<String>>? = null

    /**
     * The chosen job categories. The recommendation chips cap it at five, the duty search callback
     * replaces it as a whole, and it is turned into comma-joined numbers when the conditions are
     * sent.
     */
    private val selectedDutyList: ArrayList<BaseOptionType> = ArrayList()

    /**
     * The chosen work places, replaced either by the area search callback or by a single
     * location-based entry.
     */
    private val selectedCityList: ArrayList<BaseOptionType> = ArrayList()

    /**
     * The latest prediction results for the apply keyword, held before the categories already
     * selected are filtered out.
     */
    private val recommendJobCategories: ArrayList<BaseOptionType> = ArrayList()

    /**
     * Filled only in ResumeMain mode, after each successful API step. Read when the success
     * dialog's positive button opens the resume detail page.
     */
    private var createdResumeGuid: String? = null

    private var createdResumeName: String? = null

    private var createdResumeStep: List<ResumeStep>? = null

    /**
     * The lazy defaults preselect role 1, labelled with the g_fullTime string, and salary type 16,
     * labelled as negotiable. Those two fields therefore already pass checkData before the user
     * touches them.
     */
    private val jobConditionsData: JobConditionsData by lazy {
        JobConditionsData().apply {
            role = 1
            roleN = getTranslatedText(R.string.g_fullTime)
            salaryType = 16
            salaryTypeN = getTranslatedText(R.string.resume_negotiable)
        }
    }

    /**
     * Replaced in onCreate by the Register view data's education info when present, so
     * initItemView can prefill from it; otherwise it stays blank.
     */
    private var educationInfo: EducationInfo = EducationInfo()

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

    /**
     * Handles the duty picker result: replaces the whole selection, refreshes the field text and
     * checks the confirm state again.
     */
    private val jobDutySearchCallback = SearchCallback { _, callbackData ->
        selectedDutyList.replaceAll(callbackData)
        setSelectedJobCategoryViewText()
        checkConfirmButtonEnable()
    }

    /**
     * Handles the area picker result: copies the returned items into the list. The comma-separated
     * name text from getHasNameBText has each comma turned into a newline, so two cities show on
     * two lines. An empty result clears the field.
     */
    private val jobAreaSearchCallback = SearchCallback { _, callbackData ->
        selectedCityList.clear()
        selectedCityList.addAll(callbackData)
        if (selectedCityList.isNotEmpty()) {
            itemsBinding?.etJobArea?.text =
                getHasNameBText(selectedCityList.optionTranslate())?.replace(",", "\n") ?: ""
        } else {
            itemsBinding?.etJobArea?.text = ""
        }
        checkConfirmButtonEnable()
    }

    /**
     * Prepares state needed before any view exists: the three education menus, the permission
     * launcher, the back callback and the dialog result listener. The education info is resolved
     * here, before onCreateView and initItemView read it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        educationTypeList = ChangeType.getInstance().getResumeMenuTypeList(13).menuTranslate()
        educationLevelTypeList = ChangeType.getInstance().getResumeMenuTypeList(14).menuTranslate()
        educationSystemTypeList = ChangeType.getInstance().getResumeMenuTypeList(15).menuTranslate()
        requestLocationPermissionLauncher = registerForActivityResult(
            ActivityResultContracts.RequestMultiplePermissions()
        ) { isGranted -> onCreateLocationResultHandler(isGranted) }
        setBackPressedCallback()
        displayDateFormat = SimpleDateFormat(getString(R.string.workexp_date), Locale.getDefault())
        setFragmentResultListener()
        educationInfo = (viewData as? CreateSimplifiedResumeViewData.Register)?.educationInfo
            ?: EducationInfo()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Drops job type 32 from the inherited mJobTypes each time the view is created, so it is
        // never offered in the job type sheet.
        mJobTypes = ArrayList(mJobTypes.filter { it.no != 32 })

        // Inflates the outer layout for the mode and takes the shared items layout from it.
        // Unknown or missing view data yields no view, so the framework then skips onViewCreated.
        return when (viewData) {
            is CreateSimplifiedResumeViewData.Register -> {
                _registerBinding =
                    FragmentRegisterCreateSimplifiedResumeBinding.inflate(inflater, container, false)
                _itemsBinding = registerBinding?.itemsLayout
                registerBinding?.root
            }

            is CreateSimplifiedResumeViewData.ResumeMain -> {
                _resumeMainBinding =
                    FragmentResumeMainCreateSimplifiedResumeBinding.inflate(inflater, container, false)
                _itemsBinding = resumeMainBinding?.itemsLayout
                resumeMainBinding?.root
            }

            else -> return null
        }
    }

    /**
     * Runs mode-specific setup first, then the shared form. The tutorial guide appears only in
     * ResumeMain mode.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        when (viewData) {
            is CreateSimplifiedResumeViewData.Register -> {
                initRegisterView()
            }

            is CreateSimplifiedResumeViewData.ResumeMain -> {
                initResumeMainView()
                showResumeMainGuide()
            }

            else -> {}
        }
        initItemView()
    }

    @SuppressLint("SetTextI18n")
    private fun initItemView() = itemsBinding?.apply {
        educationHeader.text = getTranslatedText(R.string.resume_educationInfo)
        conditionHeader.text = getTranslatedText(R.string.resume_deliverConditions)

        etEducationLevel.apply {
            title = getTranslatedText(R.string.g_highestEducation)
            hint = getTranslatedText(R.string.g_pleaseSelect)
            // The combined level and status text is shown only when both a level and a status name
            // exist. Education 0, for example, leaves the hint visible.
            if (educationInfo.education != 0 && educationInfo.educationUpN.isNullOrEmpty().not()) {
                text =
                    baseActivity.getString(
                        R.string.create_simplified_resume_education_level,
                        getTranslatedText(educationInfo.educationN),
                        getTranslatedText(educationInfo.educationUpN)
                    )
            }
            setOnClickListener {
                onEducationLevelItemClick()
            }
        }

        schoolDaytime.text = getTranslatedText(R.string.resume_dayDivision)
        schoolNighttime.text = getTranslatedText(R.string.resume_nightDivision)
        schoolInservice.text = getTranslatedText(R.string.resume_inServiceProgram)
        // Attached before the initial check below, so a change in checked state there reports
        // through onEducationSystemSelected and writes the matching system number and name into
        // educationInfo.
        educationSystemView.setOnCheckedChangeListener { _, checkedId ->
            onEducationSystemSelected(educationSystemTypeList ?: return@setOnCheckedChangeListener, checkedId)
        }
        // Maps the stored system number to a button: 1 is daytime, 2 nighttime, 4 in-service. Any
        // other value, including 0, falls back to daytime.
        when (educationInfo.educationSystem) {
            1 -> {
                schoolDaytime.isChecked = true
            }

            2 -> {
                schoolNighttime.isChecked = true
            }

            4 -> {
                schoolInservice.isChecked = true
            }

            else -> {
                schoolDaytime.isChecked = true
            }
        }

        etSchoolName.apply {
            title = getTranslatedText(R.string.g_schoolName)
            hint = getTranslatedText(R.string.resume_pleaseFillin)
            text = getTranslatedText(educationInfo.school)
            setOnClickListener {
                onSchoolItemClick()
            }
        }

        etMajorName.apply {
            title =
                getString(
                    R.string.create_simplified_major_name,
                    getTranslatedText(R.string.g_departmentName),
                    getTranslatedText(R.string.resume_major)
                )
            hint = getTranslatedText(R.string.resume_pleaseFillin)
            // Typing the major writes straight into educationInfo.majorDes. checkData requires it
            // to be at least two characters unless education is 1.
            doAfterTextChanged = {
                educationInfo.majorDes = it
                checkConfirmButtonEnable()
            }
            text = getTranslatedText(educationInfo.majorDes)
        }

        etJobType.apply {
            title = getTranslatedText(R.string.g_jobCategoryType)
            hint = getTranslatedText(R.string.g_pleaseSelect)
            // Shows the default role name from jobConditionsData, or nothing if it has none.
            text = jobConditionsData.roleN ?: ""
            setOnClickListener {
                onJobTypeItemClick()
            }
        }

        doJobNowTitle.text = getTranslatedText(R.string.resume_canYouDoJobNow)
        doJobNowYes.text = getTranslatedText(R.string.resume_acceptable)
        doJobNowNo.text = getTranslatedText(R.string.resume_notAccepted)
        // Attached before the default check below, so the radio choice maps to fastOnJob 1 or 0.
        // Any other id leaves fastOnJob unchanged.
        doJobNowRadioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                doJobNowYes.id -> {
                    jobConditionsData.fastOnJob = 1
                }

                doJobNowNo.id -> {
                    jobConditionsData.fastOnJob = 0
                }
            }
        }
        // Defaults the answer to no, which through the listener above sets fastOnJob to 0 when the
        // checked state changes.
        doJobNowNo.isChecked = true

        etJobApplyKeyword.apply {
            title = getTranslatedText(R.string.g_applyJobName)
            hint = getTranslatedText(R.string.resume_pleaseFillin)
            // Caps the keyword at KEYWORD_MAX_COUNT characters.
            maxLength = KEYWORD_MAX_COUNT
        }
        // The suggestion list uses the lazy keywordAdapter. Its visible rows are limited to three
        // in setRelatedKeywordView once data arrives.
        rvRelatedKeyword.layoutManager = LinearLayoutManager(baseActivity)
        rvRelatedKeyword.adapter = keywordAdapter
        setApplyKeywordTextWatcher()

        etJobDuty.apply {
            title = getTranslatedText(R.string.resume_applyJobCategory)
            hint = getTranslatedText(R.string.g_pleaseSelect)
            setOnClickListener {
                onJobDutyItemClick()
            }
        }
        tvRecommendJobCategory.text =
            getTranslatedText(R.string.firstSelectJobConditions_pleaseSelectSuggestedCategory)

        etSalary.apply {
            title = getTranslatedText(R.string.g_salaryWish)
            hint = getTranslatedText(R.string.g_pleaseSelect)
            text = jobConditionsData.salaryTypeN ?: ""
            setOnClickListener {
                onSalaryItemClick()
            }
        }

        etJobArea.apply {
            title = getTranslatedText(R.string.g_workPlace)
            hint = getTranslatedText(R.string.g_pleaseSelect)
            setOnClickListener {
                onJobAreaItemClick()
            }
            // The end icon asks for the location permissions. The answer arrives in
            // onCreateLocationResultHandler through the launcher registered in onCreate.
            setEndIconClickListener {
                requestLocationPermissionLauncher?.launch(locationPermissions)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun initRegisterView() = registerBinding?.apply {
        title.text = getTranslatedText(R.string.resume_createResume)
        registerSuccess.text = getTranslatedText(R.string.resume_registrationSuccessful)
        description.text = getTranslatedText(R.string.resume_helpYouFindSuitableJobTips)
        confirmButton.text = getTranslatedText(R.string.g_sure)
        skipButton.text = getTranslatedText(R.string.resume_skip)

        // Chains the three API calls, each inside the previous one's success callback, so a
        // failure at any step stops the chain and later data is never sent. The resume name is a
        // fixed string resource. After all steps succeed, the app mode follows the chosen role and
        // the finish page receives the new guid.
        registerConfirmButton?.setOnClickListener {
            val resumeName = baseActivity.getString(R.string.first_simplified_resume_name)
            callApiCreateResume(resumeName) { resumeGuid ->
                callUpdateEducationDataApi(resumeGuid) {
                    callUpdateJobConditionDataApi(resumeGuid) {
                        setAppMode()
                        navigateToFirstResumeFinishFragment(resumeGuid)
                    }
                }
            }
        }
        // Skipping sends a user whose app mode is NONE to the home guide. A user with a mode
        // already set has the back stack cleared instead.
        skipButton.setOnClickListener {
            if (AppModeHelper.getAppMode() == AppMode.NONE) {
                gotoNextPage(HomeGuideFragment())
            } else {
                clearBackstack()
            }
        }
    }

    /**
     * ResumeMain mode: both the title back button and system back ask for confirmation before
     * leaving.
     */
    private fun initResumeMainView() = resumeMainBinding?.apply {
        title.text = getTranslatedText(R.string.resume_addResume)
        requiredTitle.text = getTranslatedText(R.string.resume_requiredItems)
        confirmButton.text = getTranslatedText(R.string.resume_save)
        description.text = getTranslatedText(R.string.resume_submitImmediately)
        backButton.setOnClickListener {
            showLeaveReminderDialog {
                gotoBack()
            }
        }

        // Uses the resume name carried in the ResumeMain view data. The guid and name are stored
        // as soon as creation succeeds, and the steps once the job conditions succeed. The
        // analytics event and the success dialog follow only full success.
        resumeMainConfirmButton?.setOnClickListener {
            val resumeData = viewData as? CreateSimplifiedResumeViewData.ResumeMain
            resumeData?.let { data ->
                callApiCreateResume(data.resumeName) { resumeGuid ->
                    createdResumeName = data.resumeName
                    createdResumeGuid = resumeGuid
                    callUpdateEducationDataApi(resumeGuid) {
                        callUpdateJobConditionDataApi(resumeGuid) { resumeStep ->
                            createdResumeStep = resumeStep
                            FirebaseAnalyticsManager.sendEvent(
                                baseActivity.getString(R.string.event_resume_add_new_simplified_done),
                                CatchLogEvent.CLICK
                            )
                            showCreateSuccessDialog()
                        }
                    }
                }
            }
        }
    }

    /**
     * Every keyword change first cancels both pending lookups, so an older keyword's responses
     * cannot be applied once newer ones have started. A non-empty keyword starts both lookups; an
     * empty one hides the suggestion card and the recommendation chips. The confirm state is
     * checked again either way, since checkData needs at least two characters.
     */
    private fun setApplyKeywordTextWatcher() = itemsBinding?.apply {
        etJobApplyKeyword.doAfterTextChanged = {
            recommendKeyJob?.cancel()
            predictJobCategoryJob?.cancel()
            if (it.isNotEmpty()) {
                relatedKeywordView?.visibility = View.VISIBLE
                callApiRecommendKey(it)
                callApiPredictJobCategory(it)
            } else {
                relatedKeywordView?.visibility = View.GONE
                recommendJobCategoryGroup.visibility = View.GONE
            }
            checkConfirmButtonEnable()
        }
    }

    /**
     * Clears the keyword callback so that text set in code, as in updateRelatedKeywordView, does
     * not start new lookups.
     */
    fun removeApplyKeywordTextWatcher() = itemsBinding?.apply {
        etJobApplyKeyword.doAfterTextChanged = null
    }

    /**
     * 呼叫相關關鍵字api
     *
     * @param keyword 關鍵字
     */
    private fun callApiRecommendKey(keyword: String) {
        // The job is stored so setApplyKeywordTextWatcher can cancel it. The isActive check after
        // the repository call drops the result of a lookup that was cancelled meanwhile.
        recommendKeyJob = lifecycleScope.launch {
            val connectListener = v5ApiRepository.getRecommendKey(keyword)
            if (!isActive) return@launch
            connectListener.handler(baseActivity, {
                // Entries that are not KeywordData are dropped, and a response that is not a list
                // becomes an empty list, which hides the card.
                val keywordDataList = (connectListener.rtnData as? List<*>)
                    ?.filterIsInstance<KeywordData>() ?: emptyList()
                setRelatedKeywordView(keywordDataList, keyword)
            })
        }
    }

    private fun callApiPredictJobCategory(keyword: String) {
        // Empty keywords never reach the prediction service. The guard matters because
        // updateRelatedKeywordView calls this directly.
        if (keyword.isEmpty()) {
            return
        }
        predictJobCategoryJob = lifecycleScope.launch {
            val connectListener = dataScienceApiRepository.predictJobCategory(keyword)
            if (!isActive) return@launch
            connectListener.handler(baseActivity, {
                // Each output row is read by position: element 0 as a Double turned into the
                // category number, element 1 as its name. Wrong types fall back to 0 and an empty
                // name. For example, a row holding 123.0 and a name becomes a layer-3 option
                // numbered 123. A missing output list clears the recommendations.
                val result = (connectListener.rtnData as? PredictJobCategoryResponse)?.apiRes?.output
                    ?.map { output ->
                        BaseOptionType(
                            no = (output.getOrNull(0) as? Double)?.toInt() ?: 0,
                            layer = 3,
                            nameA = (output.getOrNull(1) as? String) ?: ""
                        )
                    }
                recommendJobCategories.replaceAll(result ?: emptyList())
                setRecommendJobCategoryChipGroup()
            })
        }
    }

    /**
     * 設定工作關鍵字view顯示資料
     *
     * @param keywordDataArrayList 工作關鍵字資訊的arrayList
     */
    private fun setRelatedKeywordView(
        keywordDataArrayList: List<KeywordData>, keyword: String
    ) {
        // Each suggestion is paired with the typed keyword so the adapter can highlight it. The
        // three-row limit is applied in the submitList callback, once the new list has been
        // committed.
        if (keywordDataArrayList.isNotEmpty()) {
            val relatedKeywordList = keywordDataArrayList.map {
                RelatedKeywordData(it.keyword, keyword)
            }
            keywordAdapter.submitList(relatedKeywordList) {
                rvRelatedKeyword?.limitMaxVisibleItems(3)
            }
            relatedKeywordView?.visibility = View.VISIBLE
        } else {
            relatedKeywordView?.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the chips from scratch, skipping recommendations already in selectedDutyList and
     * showing at most five. For example, with seven predictions of which two are selected, the
     * remaining five all appear. With none left, the chip group is hidden.
     */
    private fun setRecommendJobCategoryChipGroup() {
        recommendJobCategoryChipGroup?.removeAllViews()
        val selectedDutyListIds = selectedDutyList.map { it.no }
        val recommendJobCategoryList = recommendJobCategories
            .filter { it.no !in selectedDutyListIds }
            .take(5)
        if (recommendJobCategoryList.isNotEmpty()) {
            recommendJobCategoryGroup?.visibility = View.VISIBLE
            recommendJobCategoryList.forEach { recommendJobData ->
                recommendJobCategoryChipGroup?.addView(createRecommendJobCategoryChip(recommendJobData))
            }
        } else {
            recommendJobCategoryGroup?.visibility = View.GONE
        }
    }

    /**
     * Tapping a chip adds its category unless five are already selected. It then rebuilds the
     * chips so the added one disappears, and refreshes the duty field and the confirm state.
     */
    private fun createRecommendJobCategoryChip(recommendJobData: BaseOptionType): Chip = Chip(baseActivity).apply {
        setChipBackgroundColorResource(R.color.core_resume_recruit_condition_chip_background)
        setTextColor(ContextCompat.getColor(baseActivity, R.color.core_text_on_primary))
        text = recommendJobData.nameA
        setOnClickListener {
            if (selectedDutyList.size >= 5) return@setOnClickListener
            selectedDutyList.add(recommendJobData)
            setRecommendJobCategoryChipGroup()
            setSelectedJobCategoryViewText()
            checkConfirmButtonEnable()
        }
    }

    /**
     * Looks up the minimum for a salary type in the shared condition data. An unknown type yields
     * 0, so every positive entry passes the minimum check.
     */
    private fun getMinSalary(salaryType: Int): Int =
        allSearchConditionTypeData.arrSalaryType?.find { it.no == salaryType }?.min ?: 0

    /**
     * The field text comes from getWorkText for the whole selection; an empty selection clears it.
     */
    private fun setSelectedJobCategoryViewText() = itemsBinding?.apply {
        if (selectedDutyList.isNotEmpty()) {
            etJobDuty.text = getWorkText(selectedDutyList)
        } else {
            etJobDuty.text = ""
        }
    }

    /**
     * Applying a suggestion hides the keyboard and the list. It then swaps the text with the
     * watcher detached, so setting it starts no new suggestion lookup and does not reopen the
     * card. The cursor moves to the end using the keyword length, and only the category prediction
     * runs for the chosen keyword.
     */
    private fun updateRelatedKeywordView(keyword: String) = itemsBinding?.apply {
        Utils.hideKeyboard(baseActivity)
        etJobApplyKeyword.clearFocus()
        relatedKeywordView?.visibility = View.GONE
        removeApplyKeywordTextWatcher()
        val length = keyword.length
        etJobApplyKeyword.text = keyword
        etJobApplyKeyword.editText.setSelection(length)
        setApplyKeywordTextWatcher()
        callApiPredictJobCategory(keyword)
    }

    private fun onJobDutyItemClick() {
        // Role 32 is mapped to 16 when picking duties; every other role is passed through
        // unchanged.
        val tradeNo = if (jobConditionsData.role == 32) {
            16
        } else {
            jobConditionsData.role
        }
        searchTypeAndTrade(
            tradeNo,
            selectedDutyList,
            jobDutySearchCallback,
            1,
            5,
            false,
            true
        )
    }

    /**
     * A two-stage picker: first the level from educationTypeList, then, on confirm, a status list
     * that showEducationLevelStatusView adds to the same bottom sheet.
     */
    private fun onEducationLevelItemClick() = itemsBinding?.apply {
        // Preselects the current education level; a null result becomes an empty list.
        var checkedList = getDeslist(educationInfo.education, educationTypeList)
        checkedList = (checkedList ?: ArrayList())
        setCustomBottomViewSheet(
            getTranslatedText(R.string.g_educationLevel), View.OnClickListener {
                if (bottomSheetCheckBoxAdapter.des.isNullOrEmpty().not()) {
                    val selectEducationLevel = bottomSheetCheckBoxAdapter.des[0]
                    val selectEducationLevelName = selectEducationLevel.des ?: ""
                    // The status sheet reports the checked statuses. An empty report leaves
                    // educationInfo untouched, so the level and its status are only ever saved
                    // together.
                    showEducationLevelStatusView(selectEducationLevelName) { selectEducationLevelStatus ->
                        run stausView@{
                            if (selectEducationLevelStatus.isEmpty()) {
                                return@stausView
                            }
                            educationInfo.education = selectEducationLevel.no
                            educationInfo.educationN = selectEducationLevelName
                            educationInfo.educationUp = selectEducationLevelStatus[0].no
                            educationInfo.educationUpN =
                                selectEducationLevelStatus[0].des

                            etEducationLevel.text =
                                baseActivity.getString(
                                    R.string.create_simplified_resume_education_level,
                                    educationInfo.educationN,
                                    educationInfo.educationUpN
                                )
                            // Level 1 gets a fixed major code with a general major name and hides
                            // the major field, which checkData then skips. Level 9 gets the same
                            // code but keeps the field visible and prefilled. Any other level
                            // clears majorDes, so the user must enter a major of at least two
                            // characters.
                            when (educationInfo.education) {
                                1 -> {
                                    educationInfo.major = "180101"
                                    educationInfo.majorN =
                                        getTranslatedText(baseActivity.getString(R.string.resume_general_synthesis))
                                    educationInfo.majorDes =
                                        baseActivity.getString(R.string.general)
                                    etMajorName.visibility = View.GONE
                                    etMajorName.text = ""
                                }


                                9 -> {
                                    educationInfo.major = "180101"
                                    educationInfo.majorN =
                                        getTranslatedText(baseActivity.getString(R.string.resume_general_synthesis))
                                    educationInfo.majorDes =
                                        getTranslatedText(baseActivity.getString(R.string.general))

                                    etMajorName.visibility = View.VISIBLE
                                    etMajorName.text = educationInfo.majorDes
                                }


                                else -> {
                                    educationInfo.majorDes = ""
                                    etMajorName.visibility = View.VISIBLE
                                    etMajorName.text = ""
                                }
                            }
                            checkConfirmButtonEnable()
                        }

                    }

                }
            }, educationTypeList, checkedList, true
        )
        customBottomSheet.show()
        // When a level is already chosen, the check button is clicked right after showing, so the
        // sheet goes straight to the status stage for that level.
        if (checkedList.isNotEmpty()) {
            customBottomSheet.checkButton.callOnClick()
        }
    }

    /**
     * Builds a single-choice status list, preselected from educationUp, and adds it as a page of
     * customBottomSheet. Its confirm dismisses the sheet and passes the adapter's checked items
     * back, which may be an empty list.
     */
    private fun showEducationLevelStatusView(
        selectedEducationLevelText: String,
        selectedEducationLevel: (ArrayList<BaseMenuType>) -> Unit
    ) {
        val educationStatusView = RecyclerView(baseActivity).apply {
            layoutManager = LinearLayoutManager(baseActivity)
        }
        val checkedArrays = getDeslist(educationInfo.educationUp, educationLevelTypeList)
        val educationStatusAdapter = BottomSheetCheckBoxAdapter(
            baseActivity,
            educationLevelTypeList,
            checkedArrays,
            true,
            null
        )
        educationStatusView.adapter = educationStatusAdapter
        customBottomSheet.checkButton.isSelected = true
        customBottomSheet.addView(
            getTranslatedText(R.string.g_educationLevel),
            {
                customBottomSheet.dismiss()
                selectedEducationLevel(educationStatusAdapter.des)
            }, selectedEducationLevelText, educationStatusView, true
        )
    }

    /**
     * Stores the current level in DataManager under RESUME_SCHOOL_EDUCATION, then picks the option
     * code by level. Levels 0, 2, 3 and 9 give 1005, level 1 gives 1004, and 4 to 6 give 1003. Any
     * other level leaves 0.
     */
    private fun onSchoolItemClick() {
        isSelectOption = 0
        DataManager.getInstance(baseActivity).setData(
            DataManagerKey.RESUME_SCHOOL_EDUCATION, educationInfo.education
        )
        when (educationInfo.education) {
            9 -> isSelectOption = 1005

            0, 2, 3 -> {
                isSelectOption = 1005
            }

            1 -> {
                isSelectOption = 1004
            }

            4, 5, 6 -> {
                isSelectOption = 1003
            }
        }

        searchTypeAndTrade(
            PreferenceHelper.schoolList,
            ArrayList<BaseOptionType>(),
            schoolSearchCallback,
            isSelectOption,
            1,
            false
        )
    }

    /**
     * Only the last returned item's name is used, so a result with several items keeps the final
     * one. An empty or null result changes nothing.
     */
    private val schoolSearchCallback = SearchCallback { _, callbackData ->
        if (!callbackData.isNullOrEmpty()) {
            educationInfo.school = callbackData[callbackData.size - 1].name
            itemsBinding?.etSchoolName?.text = educationInfo.school
            checkConfirmButtonEnable()
        }
    }

    /**
     * Maps a radio id to list position 0 to 2. An unknown id returns early, and a position beyond
     * the list size is ignored, leaving the previous system in place.
     */
    private fun onEducationSystemSelected(educationSystemTypeList: List<BaseMenuType>, checkedId: Int) {
        val index = when (checkedId) {
            R.id.school_daytime -> 0
            R.id.school_nighttime -> 1
            R.id.school_inservice -> 2
            else -> return
        }
        educationSystemTypeList.getOrNull(index)?.let { item ->
            educationInfo.educationSystem = item.no
            educationInfo.educationSystemN = item.des
        }
    }

    /**
     * Preselects the current role. Roles 2 and 4 open a second page for work types. Other roles
     * dismiss the sheet at once and reset jobType to 0 with no name.
     */
    private fun onJobTypeItemClick() {
        val workTypeAndresumeForeignRole = mJobTypes.filter {
            it.no == jobConditionsData.role
        }

        setCustomBottomViewSheet(
            getTranslatedText(R.string.g_jobCategoryType), View.OnClickListener {
                if (bottomSheetCheckBoxAdapter.des.isNullOrEmpty().not()) {
                    val selectedRole = bottomSheetCheckBoxAdapter.des[0]
                    val selectedRoleNo = selectedRole.no
                    val selectedRoleName = selectedRole.des ?: ""

                    // Applied only when the work type page confirms, so role and jobType always
                    // change together. The field then reads as the role name followed by the work
                    // type names in parentheses.
                    val confirmBtnClickListener: (ArrayList<BaseMenuType>) -> Unit =
                        { selectedWorkType ->
                            jobConditionsData.role = selectedRole.no
                            jobConditionsData.roleN = selectedRole.des
                            jobConditionsData.jobType = getTotalNo(selectedWorkType)
                            jobConditionsData.jobTypeN = getDesText(selectedWorkType)
                            itemsBinding?.etJobType?.text =
                                "$selectedRoleName(${jobConditionsData.jobTypeN})"
                            checkConfirmButtonEnable()
                        }
                    when (selectedRoleNo) {
                        2,
                        4 -> {
                            showPartTimeBottomSheet(selectedRoleName, confirmBtnClickListener)
                        }
                        else -> {
                            customBottomSheet.dismiss()
                            jobConditionsData.role = selectedRole.no
                            jobConditionsData.roleN = selectedRole.des
                            jobConditionsData.jobType = 0
                            jobConditionsData.jobTypeN = null
                            itemsBinding?.etJobType?.text = getTranslatedText(jobConditionsData.roleN)
                            checkConfirmButtonEnable()
                        }
                    }
                }
            }, mJobTypes, ArrayList(workTypeAndresumeForeignRole), true
        )
        // The count and the automatic click use the preselected role. Reopening with role 2 or 4
        // while isFirst is set therefore jumps to that role's work type page.
        customBottomSheet.setCountArray(workTypeAndresumeForeignRole.size)
        if (workTypeAndresumeForeignRole.isNotEmpty()) {
            if (customBottomSheet.isFirst) {
                customBottomSheet.checkButton.callOnClick()
            }
        }
        customBottomSheet.show()
    }


    /**
     * Salary type 16 is saved at once with a minimum of 0. Any other type opens a minimum-salary
     * page that checks the entry before saving. RESUME_SALARY_NEGOTIABLE is set to true in
     * DataManager before the sheet is built.
     */
    private fun onSalaryItemClick() {
        val salaryList =
            mSalaryTypes.map { newBaseMenuType(no = it.no, des = it.des) }
        val salarys = salaryList.filter {
            it.no == jobConditionsData.salaryType
        }
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.RESUME_SALARY_NEGOTIABLE, true)

        setCustomBottomViewSheet(
            getTranslatedText(R.string.g_salaryWish), View.OnClickListener {
                if (bottomSheetCheckBoxAdapter.des.isNullOrEmpty().not()) {
                    val selectedSalaryType = bottomSheetCheckBoxAdapter.des[0]
                    val selectedSalaryTypeNo = selectedSalaryType.no
                    val selectedSalaryTypeN = selectedSalaryType.des ?: ""
                    if (selectedSalaryTypeNo == 16) {
                        customBottomSheet.dismiss()
                        setSalary(selectedSalaryTypeNo, selectedSalaryTypeN, 0)
                    } else {
                        val minSalary = getMinSalary(selectedSalaryTypeNo)
                        // A value of 0, which blank or non-numeric input also produces, is
                        // rejected with a reminder. A value under the table minimum is rejected
                        // with a per-type warning for types 1, 2, 4 and 8; any other value is
                        // saved. For example, if type 1's table minimum is 30000, entering 25000
                        // shows the monthly warning and keeps the sheet open. For any other type
                        // below its minimum, no dialog appears and the sheet stays open.
                        showMinSalaryBottomSheet(
                            selectedSalaryTypeNo, selectedSalaryTypeN, jobConditionsData.salary0
                        ) { newMinSalary: Int ->
                            if (newMinSalary == 0) {
                                val content =
                                    getTranslatedText(R.string.resume_preferredSalary, selectedSalaryTypeN)
                                showCustomDialog(getTranslatedText(R.string.g_remind), content, null)
                            } else if (newMinSalary < minSalary) {
                                val warningResId =
                                    when (selectedSalaryTypeNo) {
                                        /** 月薪 */
                                        1 -> R.string.resume_monthlyWageMin
                                        /** 日薪 */
                                        2 -> R.string.resume_dailyWageMin
                                        /** 時薪 */
                                        4 -> R.string.resume_hourlyWageMin
                                        /** 年薪 */
                                        8 -> R.string.resume_annualWageMin
                                        else -> null
                                    }
                                val warning = warningResId?.let {
                                    getTranslatedText(it, minSalary)
                                }
                                warning?.let {
                                    showCustomDialog(getTranslatedText(R.string.g_remind), it, null)
                                }
                            } else {
                                customBottomSheet.dismiss()
                                setSalary(
                                    selectedSalaryTypeNo,
                                    selectedSalaryTypeN,
                                    newMinSalary
                                )

                            }
                        }
                    }
                }
            }, ArrayList(salaryList).menuTranslate(), ArrayList(salarys), true
        )
        // The tip text comes from salaryTip when it is not empty. Otherwise it is formatted from
        // the minimums of the arrSalaryType entries at positions 2 and 1, with the first used
        // twice and each falling back to 0.
        customBottomSheet.setSalaryTab(
            allSearchConditionTypeData.salaryTip?.takeIf {
                it.isNotEmpty()
            } ?: run {
                val min = allSearchConditionTypeData.arrSalaryType.getOrNull(2)?.min ?: 0
                val max = allSearchConditionTypeData.arrSalaryType.getOrNull(1)?.min ?: 0
                getTranslatedText(
                    R.string.resume_salaryTips, min, min, max
                )
            }
        )
        customBottomSheet.rightTextView.visibility = View.VISIBLE
        // If the current type is missing from the list, getOrNull gives null, which also differs
        // from 0, so the automatic click runs in that case too.
        if ((salarys.getOrNull(0)?.no != 0)) {
            if (customBottomSheet.isFirst) {
                customBottomSheet.checkButton.callOnClick()
            }
        }
        customBottomSheet.show()
    }


    @SuppressLint("SetTextI18n")
    private fun setSalary(selectedSalaryType: Int, selectedSalaryTypeN: String, minSalary: Int) {
        jobConditionsData.salaryType = selectedSalaryType
        jobConditionsData.salary0 = minSalary
        jobConditionsData.salary1 = 0
        itemsBinding?.etSalary?.text =
            when (jobConditionsData.salaryType) {
                0 -> {
                    ""
                }

                16 -> {
                    getTranslatedText(selectedSalaryTypeN)
                }

                else -> {
                    "${getTranslatedText(selectedSalaryTypeN)}${
                        getTranslatedText(R.string.resume_above, minSalary)
                    }"
                }
            }
        checkConfirmButtonEnable()
    }

    /**
     * Reuses the open bottom sheet: hides its book view, switches the right text to confirm and
     * wraps the height before adding the input page. A positive previous minimum is prefilled, and
     * the confirm passes 0 for text that is not an integer.
     */
    private fun showMinSalaryBottomSheet(
        selectedSalaryType: Int, selectedSalaryTypeN: String, minSalary: Int, onConfirmButtonClick: (Int) -> Unit
    ) {
        customBottomSheet.book.visibility = View.GONE
        customBottomSheet.setRightTextViewConfirm()
        customBottomSheet.setWrapHeight()
        val bottomSheetSalaryLayoutNew =
            BottomSheetSalaryLayoutNew(baseActivity, selectedSalaryType)
        bottomSheetSalaryLayoutNew.setSalaryHint(getTranslatedText(R.string.resume_pleaseFillin))
        customBottomSheet.addView(
            getTranslatedText(R.string.resume_minSalary), View.OnClickListener {
                onConfirmButtonClick(bottomSheetSalaryLayoutNew.getSalary().toIntOrNull() ?: 0)
            }, selectedSalaryTypeN, bottomSheetSalaryLayoutNew, false
        )
        if (minSalary > 0) {
            bottomSheetSalaryLayoutNew.setSalary(minSalary.toFloat())
            bottomSheetSalaryLayoutNew.setSalaryText(minSalary.toFloat())
        }
    }

    /**
     * Opens the area search with the current selection. The picker reports back through
     * jobAreaSearchCallback.
     */
    private fun onJobAreaItemClick() {
        val fragment = SearchJobAreaFragment.newInstance(
            selectedCityList,
            10,
            jobAreaSearchCallback
        )
        gotoNextPage(fragment, null, true)
    }

    private fun onCreateLocationResultHandler(isGranted: Map<String, Boolean>) {
        // A single granted permission is enough to fill the area. Only when every requested
        // permission is denied does a warning snackbar appear.
        val anyGranted = isGranted.any { (_, isPermissionGranted) -> isPermissionGranted }
        if (anyGranted) {
            setAreaDataFromLocation()
        } else {
            val message = baseActivity.resources.getString(R.string.permission_location_no_granted_loc)
            showBaseSnackBar(message, SnackBarType.WARNING)
        }
    }

    /**
     * The current location becomes the only selected area, replacing any earlier choices.
     */
    private fun setAreaDataFromLocation() {
        getCurrentLocation({ selectedOption ->
            selectedCityList.clear()
            selectedCityList.add(selectedOption)
            itemsBinding?.etJobArea?.text =
                getHasNameBText(selectedCityList.optionTranslate())?.replace(",", "\n") ?: ""
            checkConfirmButtonEnable()
        })
    }

    /**
     * Shows progress before the request and dismisses it when the listener fires. Only status 1
     * passes the new guid on. Anything else shows the server message, or an empty message when the
     * response has another type.
     */
    private fun callApiCreateResume(resumeName: String, onSuccess: (String) -> Unit) {
        showProgressView()
        lifecycleScope.launch {
            apiRepository.createResume(UserPreference.getUserData()?.getNcAccessToken().orEmpty(), resumeName,
                ConnectListener { data ->
                    dismissProgressView()
                    data.handler(baseActivity, {
                        val response = data.rtnData as? ResumeNameResponse
                        if (response?.status == 1) {
                            onSuccess(response.data.resumeGuid)
                        } else {
                            showSimpleMessage(response?.message ?: "")
                        }
                    })
                })
        }
    }

    /**
     * Sends educationInfo as the only entry of the detail list. After onResult, only a
     * ResumeStatusResult is acted on: success continues the chain and failure shows its message.
     * Any other response ends the flow with no message.
     */
    private fun callUpdateEducationDataApi(resumeGuid: String, onSuccess: () -> Unit) {
        showProgressView()
        val mData = EducationData().apply {
            detailEducation = arrayListOf(educationInfo)
        }

        ApiManager.getInstance().sendResumeEducationData(
            ApiAction.API_JOB_ACTION_SEND_RESUME_EDUCATION, mData, resumeGuid, getUserData()
        ) { data ->
            dismissProgressView()
            onResult(data)
            (data.rtnData as? ResumeStatusResult)?.let {
                if (it.isStatus) {
                    onSuccess()
                } else {
                    showSimpleMessage(it.message)
                }
            }
        }
    }

    private fun callUpdateJobConditionDataApi(
        resumeGuid: String, onSuccess: (List<ResumeStep>) -> Unit
    ) {
        // Turns the selections into strings just before sending. For example, duties 101 and 205
        // become "101,205", with their names joined the same way. Cities become comma-joined
        // numbers, and their names come from getHasNameBText, or empty if that is null.
        jobConditionsData.position0 = etJobApplyKeyword?.text
        jobConditionsData.duty = selectedDutyList.map { it.no }.joinToString(",")
        jobConditionsData.dutyN = selectedDutyList.joinToString(",") { it.name }
        jobConditionsData.city = selectedCityList.map { it.no }.joinToString(",")
        jobConditionsData.cityN = getHasNameBText(selectedCityList) ?: ""

        showProgressView()
        ApiManager.getInstance().sendResumeJobConditionsData(
            ApiAction.API_JOB_ACTION_SEND_RESUME_JOB_CONDITIONS, jobConditionsData, resumeGuid, getUserData()
        ) { response ->
            dismissProgressView()
            onResult(response)
            (response.rtnData as? ResumeStatusResult)?.let { data ->
                if (data.isStatus) {
                    onSuccess(data.resumeStep.toList())
                } else {
                    showSimpleMessage(data.message)
                }
            }
        }
    }

    /**
     * Runs checkData once per button. Only the current mode's button exists, so the other call
     * does nothing.
     */
    private fun checkConfirmButtonEnable() {
        registerConfirmButton?.isEnabled = checkData()
        resumeMainConfirmButton?.isEnabled = checkData()
    }

    /**
     * Everything must hold: a role with a name and a non-zero salary type; a keyword of at least
     * two characters; at least one duty and one city; an education level and system, each with a
     * name; a school name of at least two characters; and, except for level 1, a major of at least
     * two characters. For example, level 1 with keyword "QA" and school "AB" passes without a
     * major.
     */
    private fun checkData(): Boolean {
        if (jobConditionsData.role == 0 || jobConditionsData.roleN.isNullOrEmpty() || jobConditionsData.salaryType == 0) {
            return false
        }
        if ((etJobApplyKeyword?.text ?: "").length < 2) {
            return false
        }
        if (selectedDutyList.isEmpty() || selectedCityList.isEmpty()) {
            return false
        }
        if (educationInfo.education == 0 || educationInfo.educationN.isNullOrEmpty() || educationInfo.educationSystem == 0 || educationInfo.educationSystemN.isNullOrEmpty()) {
            return false
        }
        if ((educationInfo.school ?: "").length < 2) {
            return false
        }
        if (educationInfo.education != 1 && (educationInfo.majorDes ?: "").length < 2) {
            return false
        }
        return true
    }

    /**
     * The register-mode end point, reached only after all three API calls succeed.
     */
    private fun navigateToFirstResumeFinishFragment(resumeGuid: String) {
        gotoNextPage(FirstResumeFinishFragment.newInstance(resumeGuid))
    }

    /**
     * Roles 2 and 4, the same ones that open the work type page, switch to part-time mode; every
     * other role switches to full-time. The bottom tab bar is passed only when the host is
     * MainActivity.
     */
    private fun setAppMode() {
        when (jobConditionsData.role) {
            2,
            4 -> AppModeHelper.setAppMode(AppMode.PART_TIME, (activity as? MainActivity)?.bottomTabBar)
            else -> AppModeHelper.setAppMode(AppMode.FULL_TIME, (activity as? MainActivity)?.bottomTabBar)
        }
    }

    private fun showPartTimeBottomSheet(
        selectedRoleName: String,
        onClickListener: (ArrayList<BaseMenuType>) -> Unit
    ) {
        // Position 0 is an all entry numbered 0, followed by the work types whose name contains
        // the role name.
        val workTypeAndresumeForeignRoleList = ArrayList<BaseMenuType>().apply {
            add(BaseMenuType(0, getTranslatedText(R.string.searchResult_all)))
            addAll(mArrWorkType.filter { it.des?.contains(selectedRoleName) == true })
        }
        // jobType is treated as bit flags: an entry is checked when its number shares a bit with
        // it. For example, jobType 6 checks entries 2 and 4, while entry 0 never matches.
        val checkedJobTypes = workTypeAndresumeForeignRoleList.filter {
            (it.no and jobConditionsData.jobType) > 0
        }.toMutableList()

        val workTypeAndresumeForeignRoleSet = workTypeAndresumeForeignRoleList.drop(1).map {
            it.no
        }.toSet()
        val checkedJobTypesSet = checkedJobTypes.map { it.no }.toSet()

        // When nothing matches, or every real entry matches, the all entry is shown checked on its
        // own instead.
        if (checkedJobTypes.isEmpty() || checkedJobTypesSet == workTypeAndresumeForeignRoleSet) {
            checkedJobTypes.clear()
            checkedJobTypes.add(workTypeAndresumeForeignRoleList.first())
        }

        val partTimeListView = RecyclerView(baseActivity).apply {
            layoutManager = LinearLayoutManager(baseActivity)
        }
        val partTimeTypeAdapter = BottomSheetCheckBoxAdapter(
            baseActivity,
            ArrayList(workTypeAndresumeForeignRoleList),
            ArrayList(checkedJobTypes),
            false,
            this
        )
        partTimeListView.adapter = partTimeTypeAdapter
        customBottomSheet.setCountArray(checkedJobTypes.size)
        customBottomSheet.addView(
            selectedRoleName + " " + getTranslatedText(R.string.resume_jobType),
            {
                // Choosing the all entry expands to every real entry. An empty selection keeps the
                // sheet open.
                val selectedPartTimeTypes = partTimeTypeAdapter.des ?: emptyList()
                if (selectedPartTimeTypes.isNotEmpty()) {
                    val clickedSelectedWorkTypeList = if (selectedPartTimeTypes.find { it.no == 0 } != null) {
                        workTypeAndresumeForeignRoleList.drop(1)
                    } else {
                        selectedPartTimeTypes
                    }
                    onClickListener(ArrayList(clickedSelectedWorkTypeList))
                    customBottomSheet.dismiss()
                }
            }, selectedRoleName, partTimeListView, true
        )
        customBottomSheet.checkButton.isSelected = true
    }

    /**
     * Tutorials for the create-resume page not yet watched are marked as watched before they are
     * shown. A later call therefore finds none and returns early.
     */
    private fun showResumeMainGuide() {
        launchAndRepeatStarted {
            val unwatchedTutorials = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.CREATE_RESUME)
            if (unwatchedTutorials.isEmpty()) return@launchAndRepeatStarted
            tutorialHelper.saveWatchedDrawableIds(requireContext(), unwatchedTutorials.toDrawableIds())
            tutorialUIUseCase.showTutorial(
                listOf(
                    TutorialSection.Image(
                        unwatchedTutorials.map {
                            TutorialSection.Page.WithCustomButton(
                                imageResId = it.drawableResId
                            )
                        }
                    )
                )
            )
        }
    }

    /**
     * Registered with this fragment as lifecycle owner, so it is active only while the fragment is
     * at least started and is removed when the fragment is destroyed. In Register mode, back does
     * nothing while this fragment is the last one in the manager; otherwise it goes back. In
     * ResumeMain mode, back asks for confirmation while this fragment is last.
     */
    private fun setBackPressedCallback() {
        baseActivity.onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                when (viewData) {
                    is CreateSimplifiedResumeViewData.Register -> {
                        val currentFragment: Fragment? = fragmentManager?.fragments?.last()
                        if (currentFragment !is CreateSimplifiedResumeFragment) {
                            gotoBack()
                            return
                        }
                    }

                    is CreateSimplifiedResumeViewData.ResumeMain -> {
                        val currentFragment: Fragment? = fragmentManager?.fragments?.last()
                        if (currentFragment is CreateSimplifiedResumeFragment) {
                            showLeaveReminderDialog {
                                gotoBack()
                            }
                        } else {
                            gotoBack()
                        }
                    }

                    else -> {}
                }
            }
        })
    }

    /**
     * The dialog cannot be cancelled, so only its buttons close it. Confirming logs the leave
     * event before running the action.
     */
    private fun showLeaveReminderDialog(buttonClick: () -> Unit) {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = baseActivity,
            title = getTranslatedText(R.string.g_tips),
            message = getTranslatedText(R.string.resume_exitWithoutSavingWarning),
            cancelText = getTranslatedText(R.string.g_cancel),
            confirmText = getTranslatedText(R.string.g_sure),
            isCancelable = false
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm(checked: Boolean) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_resume_add_new_simplified_leave),
                    CatchLogEvent.CLICK
                )
                buttonClick()
            }
        }).show(childFragmentManager)
    }

    /**
     * Colors the whole of each message. The dialog is shown on parentFragmentManager, the same
     * manager that the result listener from setFragmentResultListener uses, so its button choice
     * comes back there.
     */
    private fun showCreateSuccessDialog() {
        val mainMessage = SpannableString(getTranslatedText(R.string.resume_basicResumeCompletedTips))
        mainMessage.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(baseActivity, R.color.black_text_color)
            ), 0, mainMessage.length, 0
        )
        val subMessage = SpannableString(getTranslatedText(R.string.resume_nextStepFillPlusItemsTips))
        subMessage.setSpan(
            ForegroundColorSpan(
                ContextCompat.getColor(baseActivity, R.color.pink)
            ), 0, subMessage.length, 0
        )
        CustomAlertDialogFragment.newInstance(
            CustomAlertDialogViewData(
                title = getTranslatedText(R.string.resume_completeBasicResume),
                firstMessage = mainMessage,
                secondMessage = subMessage,
                positiveButtonText = getTranslatedText(R.string.resume_save),
                negativeButtonText = getTranslatedText(R.string.searchResult_nextStep),
            )
        ).show(parentFragmentManager, "")
    }

    private fun setFragmentResultListener() {
        // On positive, this page is left, a ResumeData built from the saved guid, name and steps
        // is stored in DataManager under RESUME_DATA, and the detail page opens; a null step list
        // becomes an empty one. On negative, the page is only left.
        setFragmentResultListener("custom_alert_dialog_fragment_request_key") { _, bundle ->
            if (bundle.getBoolean("positive_button_click")) {
                gotoBack()
                val resumeData = ResumeData().apply {
                    resumeGuid = createdResumeGuid
                    resumeName = createdResumeName
                    resumeStep = ArrayList(createdResumeStep ?: emptyList())
                }
                DataManager.getInstance(baseActivity)
                    .setData(DataManagerKey.RESUME_DATA, resumeData)
                gotoNextPage(
                    ResumeDetailFragment.newInstance(resumeData.convertToResumeDetailDefaultViewData())
                )
            } else if (bundle.getBoolean("negative_button_click")) {
                gotoBack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The screen name is reported only in ResumeMain mode, and again on every resume.
        when (viewData) {
            is CreateSimplifiedResumeViewData.ResumeMain -> {
                FirebaseAnalyticsManager.sendScreenName(
                    baseActivity,
                    baseActivity.getString(R.string.event_resume_add_simplified_page)
                )
            }

            else -> {}
        }
    }

    /**
     * A prompt with a single button that cannot be cancelled, used to show API failure messages.
     */
    private fun showSimpleMessage(message: String) {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = baseActivity,
            title = getTranslatedText(R.string.g_tips),
            message = message,
            confirmText = getTranslatedText(R.string.g_sure),
            isSingleButton = true,
            isCancelable = false
        ).show(childFragmentManager)
    }

    /**
     * Clears all three bindings so that every view getter returns null once the view is gone.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        _registerBinding = null
        _resumeMainBinding = null
        _itemsBinding = null
    }

    /**
     * Pads each title bar by the top inset and grows it by the same amount; for example, a 168 px
     * action bar with a 72 px status bar becomes 240 px. The bottom padding drops to 0 while the
     * keyboard shows, so the system-bar inset is not added beneath it.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        registerBinding?.apply {
            titleBar.updatePadding(top = systemBars.top)
            titleBar.layoutParams.height =
                requireContext().getActionBarSize() + systemBars.top
            scrollView.updatePadding(bottom = if (imeBars.bottom > 0) 0 else systemBars.bottom)
        }

        resumeMainBinding?.apply {
            titleBar.updatePadding(top = systemBars.top)
            titleBar.layoutParams.height =
                requireContext().getActionBarSize() + systemBars.top
            bottomLayout.updatePadding(bottom = if (imeBars.bottom > 0) 0 else systemBars.bottom)
        }
    }

    /**
     * Follows the same per-mode rules as the callback registered in setBackPressedCallback.
     */
    override fun handleOnBackPressed() {
        when (viewData) {
            is CreateSimplifiedResumeViewData.Register -> {
                val currentFragment: Fragment? = fragmentManager?.fragments?.last()
                if (currentFragment !is CreateSimplifiedResumeFragment) {
                    gotoBack()
                    return
                }
            }

            is CreateSimplifiedResumeViewData.ResumeMain -> {
                val currentFragment: Fragment? = fragmentManager?.fragments?.last()
                if (currentFragment is CreateSimplifiedResumeFragment) {
                    showLeaveReminderDialog {
                        gotoBack()
                    }
                } else {
                    gotoBack()
                }
            }

            else -> {}
        }
    }

    companion object {

        private const val VIEW_DATA = "view_data"
        /**
         * Used as the maximum length of the keyword field.
         */
        private const val KEYWORD_MAX_COUNT = 50

        /**
         * Puts the view data into the arguments under VIEW_DATA, the same key viewData reads it
         * back from.
         */
        @JvmStatic
        fun newInstance(data: CreateSimplifiedResumeViewData): CreateSimplifiedResumeFragment {
            val fragment = CreateSimplifiedResumeFragment()
            val bundle = bundleOf(VIEW_DATA to data)
            fragment.arguments = bundle
            return fragment
        }
    }
}
