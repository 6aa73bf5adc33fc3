/*
 * Runs the result screen of voice resume import as a small state machine over ResultMode.
 * setCurrentResultMode stores the mode and, while the view exists, updateResultUI renders it.
 * Entering ResumeGenerating or AutobiographyGenerating also starts generateResume or
 * generateAutobiography, and their outcomes set the next mode. Resume generation either creates
 * the resume directly when no recorded segment exists, or merges and uploads the audio, registers
 * it under a fresh uuid and polls with VoiceProcessingChecker. Button clicks, the guide icon and
 * back presses all branch on currentResultMode and log a mode-specific event first, while optional
 * restep sections from ResumeDataHolder travel with the create calls as a sync JSON.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.lifecycleScope
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.ToOrgan
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.AutobiographyTemplateResponseV5
import com.lorderel.newapi.model.CreateResumeFromVoiceResponse
import com.lorderel.newapi.model.RecordCreateInfoMessageType
import com.lorderel.newapi.model.RecordCreateInfoResponse
import com.lorderel.newapi.model.RecordDetectInfoResponse
import com.lorderel.newapi.model.RecordUploadResponse
import com.lorderel.newapi.model.SearchConditionResponse
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonObject
import core_lib.R.string as I18n
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentVoiceResumeResultBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.VoiceProcessingChecker
import dorvovia.app1111.helper.VoiceProcessingWorker
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import org.json.JSONObject
import java.util.UUID
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import org.koin.android.ext.android.inject

/**
 * Shares currentResultMode, resumeGuid and the polling state between lifecycle callbacks, click
 * handlers and the coroutines started below, so every handler reads the mode at the moment it
 * runs.
 */
class VoiceResumeResultFragment : VoiceResumeBaseFragment() {
    companion object {
        /**
         * Fragment result key set by checkVoiceResumeAvailable, with KEY_SHOW_ADD_METHOD_DIALOG
         * true, when the monthly limit is used up before it navigates back to the intro screen.
         */
        const val REQUEST_KEY = "REQUEST_KEY_VOICE_RESUME_RESULT"
        const val KEY_SHOW_ADD_METHOD_DIALOG = "KEY_SHOW_ADD_METHOD_DIALOG"

        /**
         * Milliseconds doInitialized waits after starting the logo before it fades in the guide
         * icon, the close icon and the body.
         */
        private const val ANIMATION_STEP_DURATION = 800L
        /**
         * Each flag decides whether the matching restep section from ResumeDataHolder is added to
         * the sync JSON sent by createVoiceResume and createVoiceResumeInfo.
         */
        private const val ARG_IS_SYNC_RESTEP_2_DATA = "ARG_IS_SYNC_RESTEP_2_DATA"
        private const val ARG_IS_SYNC_RESTEP_3_DATA = "ARG_IS_SYNC_RESTEP_3_DATA"
        private const val ARG_IS_SYNC_RESTEP_4_DATA = "ARG_IS_SYNC_RESTEP_4_DATA"

        @JvmStatic
        fun newInstance(
            isSyncRestep2Data: Boolean,
            isSyncRestep3Data: Boolean,
            isSyncRestep4Data: Boolean
        ) =
            VoiceResumeResultFragment().apply {
                // Only the three booleans are stored here; the restep objects themselves are read
                // later from ResumeDataHolder, on first use of the lazy properties.
                arguments = bundleOf(
                    ARG_IS_SYNC_RESTEP_2_DATA to isSyncRestep2Data,
                    ARG_IS_SYNC_RESTEP_3_DATA to isSyncRestep3Data,
                    ARG_IS_SYNC_RESTEP_4_DATA to isSyncRestep4Data,
                )
            }
    }

    /**
     * Non-null only between onCreateView and onDestroyView; the binding getter throws after that,
     * which the click handlers use as an early stop.
     */
    private var _binding: FragmentVoiceResumeResultBinding? = null
    private val binding get() = _binding!!

    /**
     * Starts as NotMergedAudioFile, the same mode doInitialized renders once the intro animation
     * ends.
     */
    private var currentResultMode: ResultMode = ResultMode.NotMergedAudioFile
    /**
     * Created anew for each polling run in handleVoiceProcessingStatus; onDestroyView stops it and
     * drops the reference.
     */
    private var voiceProcessingChecker: VoiceProcessingChecker? = null
    /**
     * Uuid of the upload currently being polled; the polling callback reads it to report
     * recordFinished and then clears it through setVoiceProcessingUuid(null).
     */
    private var voiceProcessingUuid: String? = null

    private val tutorialHelper: TutorialHelper by inject()
    private val apiRepository: ApiRepository by inject()
    private val v5ApiRepository: V5ApiRepository by inject()
    /**
     * Internal, like generateResume and generateAutobiography, so code in the same module can
     * reach the record APIs used here.
     */
    internal val i18nApiRepository: I18nApiRepository by inject()
    private val apiManager by lazy { ApiManager.getInstance() }
    private val crashlytics by lazy { Firebase.crashlytics }
    private val gson by lazy { Gson() }
    /**
     * Lazy, so the holder is read once, at the first createSyncJson call; later changes to
     * ResumeDataHolder are not seen by this fragment instance.
     */
    private val syncRestep2Data: JsonObject? by lazy {
        getSyncRestepData(ARG_IS_SYNC_RESTEP_2_DATA) { it.restep2 }
    }
    private val syncRestep3Data: JsonObject? by lazy {
        getSyncRestepData(ARG_IS_SYNC_RESTEP_3_DATA) { it.restep3 }
    }
    private val syncRestep4Data: JsonObject? by lazy {
        getSyncRestepData(ARG_IS_SYNC_RESTEP_4_DATA) { it.restep4 }
    }

    // 錄音管理對象
    private val audioRecordUtil by lazy { VoiceResumeAudioRecordUtil.INSTANCE }

    // 履歷表 ID (在建立履歷 API 成功後取得)
    internal var resumeGuid = ""

    /**
     * Returns the selected section only when the flag is true in the arguments; missing arguments,
     * a false flag or no searchConditionData all give null. Example: ARG_IS_SYNC_RESTEP_3_DATA
     * true and holder data with a restep3 object gives that object.
     */
    private fun getSyncRestepData(argKey: String, select: (SearchConditionResponse.Data) -> JsonObject?): JsonObject? {
        return if (arguments?.getBoolean(argKey) == true) {
            ResumeDataHolder.INSTANCE.searchConditionData?.let(select)
        } else null
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent; the container passed in
        // is not used.
        _binding = FragmentVoiceResumeResultBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Initial rendering runs before listeners are attached; both read binding, so both rely on
        // onCreateView having set it.
        doInitialized()
        setListener()
    }

    /**
     * Settled modes ask for confirmation before leaving, while the two generating modes ignore the
     * press entirely, so back cannot leave mid-generation through this handler.
     */
    override fun handleOnBackPressed() {
        when (currentResultMode) {
            ResultMode.AutobiographyGenerated,
            ResultMode.NotGenerateAutobiography,
            is ResultMode.ResumeBuildFailed,
            ResultMode.ResumeIncomplete -> displayDialog(
                getTranslatedText(I18n.resume_aiVoiceImportConfirmLeaveTitle),
                getTranslatedText(I18n.resume_aiVoiceImportConfirmLeaveTips2),
                getTranslatedText(I18n.g_confirmLeave),
                getTranslatedText(I18n.g_cancel),
                false,
                { handleOnBackPressedLeave() },
                null
            )

            // Same dialog as the settled modes except for the tip text, which differs before any
            // resume exists.
            ResultMode.NotMergedAudioFile -> displayDialog(
                getTranslatedText(I18n.resume_aiVoiceImportConfirmLeaveTitle),
                getTranslatedText(I18n.resume_aiVoiceImportConfirmLeaveTips),
                getTranslatedText(I18n.g_confirmLeave),
                getTranslatedText(I18n.g_cancel),
                false,
                { handleOnBackPressedLeave() },
                null
            )

            ResultMode.AutobiographyGenerating,
            ResultMode.ResumeGenerating -> {}
        }
    }

    /**
     * Logs first so the leave event is chosen from the mode still current, then returns to the
     * intro fragment's tag.
     */
    private fun handleOnBackPressedLeave() {
        leaveClickCatchLog()
        gotoBack(
            FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class),
            true
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the recorder and stops polling before the binding is cleared, so no checker
        // callback keeps running for a destroyed view.
        audioRecordUtil.release(baseActivity.applicationContext)
        voiceProcessingChecker?.stop()
        voiceProcessingChecker = null
        _binding = null
    }

    private fun doInitialized() = with(binding) {
        // Bound to the view lifecycle, so if the view is destroyed during the delay the rest of
        // the sequence never runs.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            videoLogo.initializeLogo()
            delay(ANIMATION_STEP_DURATION)
            imgGuide.visibleWithAnim(true)
            imgClose.visibleWithAnim(true)
            clBody.visibleWithAnim(true)

            // The first render happens only after the fade-ins; the tutorial call shows unwatched
            // pages only and returns at once if the fragment is not resumed.
            setCurrentResultMode(ResultMode.NotMergedAudioFile)
            showGenerateResumeTutorial(false)
        }
    }

    private fun setListener() = with(binding) {
        imgGuide.setOnClickListener {
            handleGuideClickEvent()
        }

        imgClose.setOnClickListener {
            // Close goes through the activity's back dispatcher rather than calling
            // handleOnBackPressed directly.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        clStartButton.setOnClickListener {
            // Taps are dropped whenever Utils.canClickAgain returns false; the mode is read at tap
            // time and passed on.
            if (Utils.canClickAgain()) {
                handleStartBtnClickEvent(currentResultMode)
            }
        }

        tvHintBtnText.setOnClickListener {
            if (Utils.canClickAgain()) {
                handleHintBtnClickEvent(currentResultMode)
            }
        }
    }

    /**
     * Replays the full tutorial only in the two modes that wait for the user to start a
     * generation; other modes neither show nor log anything.
     */
    private fun handleGuideClickEvent() {
        guideClickCatchLog()

        when (currentResultMode) {
            ResultMode.NotGenerateAutobiography -> showGenerateAutobiographyTutorial(true)
            ResultMode.NotMergedAudioFile -> {
                showGenerateResumeTutorial(true)
            }

            else -> {}
        }
    }

    private fun handleStartBtnClickEvent(mode: ResultMode) {
        // 確認畫面尚未銷毀
        binding
        // Logging comes before the branch, so the event reflects the mode at tap time rather than
        // the one the branch switches to.
        startBtnClickCatchLog()
        when {
            // Switching to ResumeGenerating makes updateResultUI show the loader and call
            // generateResume.
            mode == ResultMode.NotMergedAudioFile -> {
                setCurrentResultMode(ResultMode.ResumeGenerating)
            }

            // An unfinished record sends the user back to the intro; any other failure re-checks
            // blocking and the monthly quota before retrying.
            mode is ResultMode.ResumeBuildFailed -> {
                if (mode.hasUnfinishedRecord) {
                    gotoBack(
                        FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class),
                        true
                    )
                } else {
                    checkVoiceResumeAvailable()
                }
            }

            // The new mode shows the loader and calls generateAutobiography from updateResultUI.
            mode == ResultMode.NotGenerateAutobiography -> {
                setCurrentResultMode(ResultMode.AutobiographyGenerating)
            }

            // Both finished modes open the new resume through the same lookup in
            // navigationResumeDetailFragment.
            mode == ResultMode.AutobiographyGenerated -> {
                navigationResumeDetailFragment()
            }

            mode == ResultMode.ResumeIncomplete -> {
                navigationResumeDetailFragment()
            }
        }
    }

    /**
     * The hint button is visible only in NotGenerateAutobiography and ResumeBuildFailed, per
     * updateResultUI, so only those two are handled.
     */
    private fun handleHintBtnClickEvent(mode: ResultMode) {
        // 確認畫面尚未銷毀
        binding
        // Logged before branching, with the mode current at tap time.
        hintBtnClickCatchLog()
        when {
            mode is ResultMode.ResumeBuildFailed -> {
                gotoBack(
                    FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class),
                    true
                )
            }

            // Skipping the autobiography still opens the resume detail.
            mode == ResultMode.NotGenerateAutobiography -> {
                navigationResumeDetailFragment()
            }
        }
    }

    /**
     * Opens the new resume by fetching the user's resume list and finding the entry whose
     * resumeGuid matches; every miss (blank guid or user id, non-array data, no match) just
     * returns to the intro.
     */
    private fun navigationResumeDetailFragment() = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
        val userId = UserPreference.getUserData()?.userID.orEmpty()
        if (resumeGuid.isBlank() || userId.isBlank()) {
            gotoBack(
                FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class),
                true
            )
            return@launch
        }

        showProgressView()
        // The progress view brackets the suspending list call, which runs in this Main-dispatched
        // coroutine.
        val data = v5ApiRepository.getResumeList(userId, ToOrgan.INCLUDE_HUNTER)
        dismissProgressView()

        // Elements that are not ResumeData are dropped; rtnData that is not an array gives null
        // and leads to the last else branch.
        val resumeDataList = (data.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()
        if (resumeDataList != null) {
            val resumeData = resumeDataList.find { it.resumeGuid == resumeGuid }
            if (resumeData != null) {
                DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, resumeData)
                // Removes the guid that createVoiceResume added on success, once the resume is
                // being opened.
                PreferenceHelper.successfulVoiceResumeGuidSet =
                    PreferenceHelper.successfulVoiceResumeGuidSet.minus(resumeGuid)

                // Returns to the intro first, then pushes the detail page, so the detail sits on
                // top of the intro.
                gotoBack(
                    FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class),
                    true
                )
                gotoNextPage(ResumeDetailFragment.newInstance(ResumeDetailViewData.VoiceImported(
                    resumeData.resumeGuid,
                    resumeData.resumeName,
                    resumeData.resume_type,
                    resumeData.resumeStep,
                )))
            } else {
                gotoBack(
                    FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class),
                    true
                )
            }
        } else {
            gotoBack(
                FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class),
                true
            )
        }
    }

    /**
     * The mode is always stored, but rendering, and with it any generation step started from
     * updateResultUI, happens only while the view exists.
     */
    private fun setCurrentResultMode(mode: ResultMode) {
        currentResultMode = mode
        if (_binding != null) {
            updateResultUI(mode)
        }
    }

    /**
     * Launched on Main in the view lifecycle scope, so callers running on IO still render on the
     * main thread; the generating branches also run their suspend work inside this coroutine.
     */
    private fun updateResultUI(mode: ResultMode) = with(binding) {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main) {
            when (mode) {
                // 生成履歷的狀態
                is ResultMode.NotMergedAudioFile -> {
                    ivResultIcon.setImageResource(R.drawable.ic_resume_success)
                    tvResultTitle.text = getTranslatedText(I18n.resume_aiVoiceImportSuccess)
                    tvResultMessage.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessSubTitle)
                    tvResultMessage.isVisible = true
                    tvStartBtnText.text = getTranslatedText(I18n.resume_aiVoiceImportBtnUnGenerateResume)
                    clStartButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_button_main)
                    tvHintBtnText.isVisible = false
                }
                is ResultMode.ResumeGenerating -> {
                    // Hides body, close icon and logo and shows the loader, unless it is already
                    // showing.
                    toggleLoadingUI(true)
                    tvResultTitle.text = getTranslatedText(I18n.resume_aiVoiceImportProgressingResume)
                    tvResultMessage.text = getTranslatedText(I18n.voiceResumeLoadingSubtitle3)
                    tvStartBtnText.text = getTranslatedText(I18n.resume_aiVoiceImportProgressingResumeBtn)
                    clStartButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_button_disable)
                    tvHintBtnText.isVisible = false
                    // Suspends here until generateResume finishes its IO work; its outcome arrives
                    // through setCurrentResultMode.
                    generateResume()
                }

                is ResultMode.ResumeIncomplete -> {
                    // Reached from either create path when the response reports resumeType 0.
                    toggleLoadingUI(false)
                    ivResultIcon.setImageResource(R.drawable.ic_resume_success)
                    tvResultTitle.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessTitle)
                    tvResultMessage.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessTips1)
                    tvResultMessage.isVisible = true
                    tvStartBtnText.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessBtn)
                    clStartButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_button_main)
                    tvHintBtnText.isVisible = false
                }

                // 生成自傳的狀態
                is ResultMode.NotGenerateAutobiography -> {
                    ivResultIcon.setImageResource(R.drawable.ic_resume_success)
                    tvResultTitle.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessTitle)
                    tvResultMessage.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessTips2)
                    tvResultMessage.isVisible = true
                    tvStartBtnText.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessBtnUnGenerateAutobiography)
                    clStartButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_button_main)
                    tvHintBtnText.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessBtnNext)
                    tvHintBtnText.isVisible = true
                    // Shows the autobiography tutorial on first entry only; it is skipped if the
                    // fragment is not resumed.
                    showGenerateAutobiographyTutorial(false)
                }

                is ResultMode.AutobiographyGenerating -> {
                    toggleLoadingUI(true)
                    tvResultTitle.text = getTranslatedText(I18n.resume_aiVoiceImportProgressingAutobiography)
                    tvResultMessage.text = getTranslatedText(I18n.voiceResumeLoadingSubtitle3)
                    tvStartBtnText.text = getTranslatedText(I18n.resume_aiVoiceImportProgressingResumeBtn)
                    clStartButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_button_disable)
                    tvHintBtnText.isVisible = false
                    // Resets to NotGenerateAutobiography on early failures, which re-enables the
                    // start button's generate action.
                    generateAutobiography()
                }

                is ResultMode.AutobiographyGenerated -> {
                    toggleLoadingUI(false)
                    ivResultIcon.setImageResource(R.drawable.ic_resume_success)
                    tvResultTitle.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessTitle)
                    tvResultMessage.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessTips1)
                    tvResultMessage.isVisible = true
                    tvStartBtnText.text = getTranslatedText(I18n.resume_aiVoiceImportSuccessBtn)
                    clStartButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_button_main)
                    tvHintBtnText.isVisible = false
                }

                // 步驟錯誤
                is ResultMode.ResumeBuildFailed -> {
                    // Title, message and start button text depend on hasUnfinishedRecord; the hint
                    // button always offers returning to the intro.
                    toggleLoadingUI(false)
                    ivResultIcon.setImageResource(R.drawable.ic_resume_warning)
                    tvResultTitle.text = if (mode.hasUnfinishedRecord) {
                        getTranslatedText(I18n.resume_aiVoiceImportUncompletedTitle)
                    } else {
                        getTranslatedText(I18n.resume_aiVoiceImportBtnFailedTitle)
                    }
                    tvResultMessage.text = if (mode.hasUnfinishedRecord) {
                        getTranslatedText(I18n.resume_aiVoiceImportUncompletedSubTitle)
                    } else {
                        getTranslatedText(I18n.resume_aiVoiceImportBtnFailedSubTitle)
                    }
                    tvResultMessage.isVisible = true
                    tvStartBtnText.text = if (mode.hasUnfinishedRecord) {
                        getTranslatedText(I18n.resume_aiVoiceImportUncompletedCta)
                    } else {
                        getTranslatedText(I18n.resume_aiVoiceImportBtnFailedCta)
                    }
                    clStartButton.background = AppCompatResources.getDrawable(requireContext(), R.drawable.bg_button_main)
                    tvHintBtnText.text = getTranslatedText(I18n.resume_aiVoiceImportBtnFailedHintCta)
                    tvHintBtnText.isVisible = true
                }
            }
        }
    }

    /**
     * Does nothing unless resumed. When replaying it shows every page of the page's tutorial;
     * otherwise it shows only unwatched pages.
     */
    internal fun showGenerateAutobiographyTutorial(isNeedShowAgain: Boolean) {
        if (!isResumed) {
            return
        }

        if (isNeedShowAgain) {
            tutorialUIUseCase.showTutorial(
                listOf(
                    TutorialSection.Image(
                        Page.VOICE_RESUME_GENERATE_AUTOBIOGRAPHY.tutorials.map {
                            TutorialSection.Page.WithCustomButton(it.drawableResId)
                        })
                )
            )
        } else {
            // 顯示教學圖
            launchAndRepeatStarted {
                // An empty list means every page was seen; pages are marked watched before they
                // are shown, so a dismissed page still counts as watched.
                val unwatchedList = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.VOICE_RESUME_GENERATE_AUTOBIOGRAPHY)
                if (unwatchedList.isEmpty()) return@launchAndRepeatStarted

                tutorialHelper.saveWatchedDrawableIds(requireContext(), unwatchedList.toDrawableIds())
                tutorialUIUseCase.showTutorial(
                    listOf(
                        TutorialSection.Image(
                            unwatchedList.map {
                                TutorialSection.Page.WithCustomButton(it.drawableResId)
                            })
                    )
                )
            }
        }
    }

    /**
     * Same rules as the autobiography tutorial, for the resume page, but launched once in the view
     * lifecycle scope.
     */
    private fun showGenerateResumeTutorial(isNeedShowAgain: Boolean) {
        if (!isResumed) {
            return
        }

        if (isNeedShowAgain) {
            tutorialUIUseCase.showTutorial(
                listOf(
                    TutorialSection.Image(
                        Page.VOICE_RESUME_GENERATE_RESUME.tutorials.map {
                            TutorialSection.Page.WithCustomButton(it.drawableResId)
                        })
                )
            )
        } else {
            // 顯示教學圖
            viewLifecycleOwner.lifecycleScope.launch {
                // Marks pages watched before showing them, so the automatic call from
                // doInitialized shows each page at most once across visits.
                val unwatchedList = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.VOICE_RESUME_GENERATE_RESUME)
                if (unwatchedList.isEmpty()) return@launch

                tutorialHelper.saveWatchedDrawableIds(requireContext(), unwatchedList.toDrawableIds())
                tutorialUIUseCase.showTutorial(
                    listOf(
                        TutorialSection.Image(
                            unwatchedList.map {
                                TutorialSection.Page.WithCustomButton(it.drawableResId)
                            })
                    )
                )
            }
        }
    }

    /**
     * Creates the resume directly when there is no recording: no uuid or analytics, only the token
     * and sync JSON. Success needs rtnCode 200, a typed result and status 1; anything else throws
     * to generateResume's catch.
     */
    private suspend fun createVoiceResume() {
        val response = apiRepository.createResumeFromVoice(
            UserPreference.getUserData()?.getAccessToken().orEmpty(),
            uuid = null,
            analyticsJson = null,
            syncJson = createSyncJson()
        )
        // Null when rtnData has another type; the log then records the serialized null.
        val resultObject = response.rtnData as? CreateResumeFromVoiceResponse
        callApiCatchLog(
            CatchLogEvent.API,
            getString(R.string.event_create_resume_from_voice),
            gson.toJson(resultObject)
        )
        // Logs the next-step event with a voice cost of zero seconds, since nothing was recorded.
        callApiCatchLog(
            itemName = getString(R.string.event_voice_resume_generate_resume_next),
            otd = getVoiceCostOtd(0)
        )
        if (response.rtnCode == 200 && resultObject != null && resultObject.status == 1) {
            resumeGuid = resultObject.resumeGuid
            // Remembers the new guid in preferences; navigationResumeDetailFragment removes it
            // again when the resume is opened.
            PreferenceHelper.successfulVoiceResumeGuidSet =
                PreferenceHelper.successfulVoiceResumeGuidSet + resumeGuid
            setCurrentResultMode(
                if (resultObject.resumeType == 0) {
                    ResultMode.ResumeIncomplete
                } else {
                    ResultMode.NotGenerateAutobiography
                }
            )
        } else {
            // The message falls back in order: result message, raw body text, then a generic text
            // with the serialized response.
            throw IllegalStateException(
                resultObject?.message
                    ?: response.rtnData.let { it as? ResponseBody }?.string()
                    ?: ("CreateResume API 回傳錯誤" + "\n" + "Result：${gson.toJson(response)}")
            )
        }
    }

    /**
     * Example: getVoiceCostOtd(45) returns {"voicecost":45}.
     */
    private fun getVoiceCostOtd(totalSecond: Int): String = JSONObject().run {
        put("voicecost", totalSecond)
        toString()
    }

    /**
     * Registers the uploaded uuid with the talent number and sync JSON. The unfinished-record
     * message is checked first, so it throws HasUnfinishedRecordException even when rtnCode is
     * 200.
     */
    private suspend fun createVoiceResumeInfo(uuid: String) {
        val response = i18nApiRepository.recordCreateInfo(
            UserPreference.getUserData()?.talentNo.orEmpty(),
            uuid,
            createSyncJson()
        )
        // rtnData may already be the typed response or a raw body that needs Gson parsing; any
        // other type gives null and ends in the error branch.
        val resultObject = response.rtnData.let {
            when (it) {
                is RecordCreateInfoResponse -> it
                is ResponseBody -> gson.fromJson(it.string(), RecordCreateInfoResponse::class.java)
                else -> null
            }
        }
        if (resultObject?.message == RecordCreateInfoMessageType.HAS_UNFINISHED_RECORD.value) {
            throw HasUnfinishedRecordException("有未完成的錄音記錄")
        } else if (response.rtnCode == 200 && resultObject != null && resultObject.status) {
            // 成功
        } else {
            throw IllegalStateException(
                resultObject?.message
                    ?: ("RecordCreateInfo API 回傳錯誤" + "\n" + "Result：${gson.toJson(response)}")
            )
        }
    }

    /**
     * 取得語音履歷所需資料
     *
     * @return JsonObject?
     */
    private fun createSyncJson(): JsonObject? {
        // Adds each present restep section under its own key. Example: only restep2 set gives an
        // object with the single key restep2.
        return try {
            val json = JsonObject()
            syncRestep2Data?.also {
                json.add(
                    "restep2",
                    gson.toJsonTree(it).asJsonObject
                )
            }
            syncRestep3Data?.also {
                json.add(
                    "restep3",
                    gson.toJsonTree(it).asJsonObject
                )
            }
            syncRestep4Data?.also {
                json.add(
                    "restep4",
                    gson.toJsonTree(it).asJsonObject
                )
            }

            // With no sections the callers receive null instead of an empty object; any exception
            // is recorded and also yields null.
            if (json.size() > 0) json else null
        } catch (e: Throwable) {
            crashlytics.recordException(e)
            null
        }
    }

    internal fun toggleLoadingUI(isShowLoading: Boolean) {
        // No-op when the loader is already in the requested state, so repeated calls do not replay
        // the animations.
        if ((binding.clLoading.isVisible) == isShowLoading) return

        with(binding) {
            imgClose.visibleWithAnim(!isShowLoading)
            clBody.visibleWithAnim(!isShowLoading)
            videoLogo.visibleWithAnim(!isShowLoading)
            clLoading.visibleWithAnim(isShowLoading)
            if (isShowLoading) {
                videoLoading.initializeLoading()
            }
        }
    }

    /**
     * 上傳語音檔
     */
    private suspend fun uploadVoiceFile(uuid: String) {
        // Merges the recorded segments under this uuid and measures the result, so the logged
        // voice cost is the merged length in seconds.
        val recordFile = audioRecordUtil.mergeAndCompress(uuid)
        val mergedFileSec = audioRecordUtil.getAudioDurationSec(recordFile)

        callApiCatchLog(
            itemName = getString(R.string.event_voice_resume_generate_resume_next),
            otd = getVoiceCostOtd(mergedFileSec)
        )

        // 呼叫上傳 API
        val response = i18nApiRepository.recordUpload(uuid, recordFile)

        // Same typed-or-raw parsing as createVoiceResumeInfo.
        val resultObject = response.rtnData.let {
            when (it) {
                is RecordUploadResponse -> it
                is ResponseBody -> gson.fromJson(it.string(), RecordUploadResponse::class.java)
                else -> null
            }
        }

        // 上傳 API 只回傳是否上傳成功
        if (response.rtnCode == 200 && resultObject != null && resultObject.status) {
            // 成功
        } else {
            throw IllegalStateException(
                resultObject?.message
                    ?: ("RecordUpload API 回傳錯誤" + "\n" + "Result：${gson.toJson(response)}")
            )
        }
    }

    /**
     * 查詢履歷生成狀態
     *
     * @param uuid 錄音 uuid
     */
    private fun setVoiceProcessingUuid(uuid: String?) {
        voiceProcessingUuid = uuid
        handleVoiceProcessingStatus(uuid)
    }

    /**
     * Null or empty stops any running checker; otherwise a new checker polls this uuid and its
     * callback turns terminal results into modes.
     */
    private fun handleVoiceProcessingStatus(uuid: String?) {
        if (uuid.isNullOrEmpty()) {
            voiceProcessingChecker?.stop()
            return
        }

        // 走到這邊代表API成功，但還在處理中，透過自動輪詢取得結果
        voiceProcessingChecker = VoiceProcessingChecker(
            viewLifecycleOwner,
            uuid
        ) { result ->
            when (result) {
                is VoiceProcessingWorker.Result.CreateResumeFailed -> {
                    // Reports the failure message for the current uuid before clearing it, then
                    // shows the retryable failure mode.
                    i18nApiRepository.recordFinished(voiceProcessingUuid!!, result.message)
                    // Clearing the uuid goes back through handleVoiceProcessingStatus, which stops
                    // the checker.
                    setVoiceProcessingUuid(null)
                    setCurrentResultMode(ResultMode.ResumeBuildFailed(hasUnfinishedRecord = false))
                }

                is VoiceProcessingWorker.Result.CreateResumeSuccess -> {
                    // Stores the guid from the polled result; resumeType decides the next mode
                    // exactly as in createVoiceResume.
                    resumeGuid = result.resumeGuid
                    setVoiceProcessingUuid(null)
                    callApiCatchLog(
                        CatchLogEvent.API,
                        getString(R.string.event_create_resume_from_voice),
                        gson.toJson(result.response)
                    )
                    setCurrentResultMode(
                        if (result.response.resumeType == 0) {
                            ResultMode.ResumeIncomplete
                        } else {
                            ResultMode.NotGenerateAutobiography
                        }
                    )
                }

                is VoiceProcessingWorker.Result.VoiceProcessingFailed -> {
                    // Same handling as CreateResumeFailed, for failures in the voice processing
                    // step.
                    i18nApiRepository.recordFinished(voiceProcessingUuid!!, result.message)
                    setVoiceProcessingUuid(null)
                    setCurrentResultMode(ResultMode.ResumeBuildFailed(hasUnfinishedRecord = false))
                }

                else -> {}
            }
        }
        // Polling begins only after the checker and its callback are fully built.
        voiceProcessingChecker?.start()
    }

    /**
     * Retry path from ResumeBuildFailed. It calls recordDetectInfo on IO with the talent number
     * parsed as Int, or 0 when missing or not numeric, then either blocks, reports the limit or
     * allows another try.
     */
    private fun checkVoiceResumeAvailable() = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
        try {
            val response = withContext(Dispatchers.IO) {
                i18nApiRepository.recordDetectInfo(
                    talentNo = UserPreference.getUserData()?.talentNo?.toIntOrNull() ?: 0
                )
            }
            val resultObject = response.rtnData.let {
                when (it) {
                    is RecordDetectInfoResponse -> it
                    is ResponseBody -> gson.fromJson(it.string(), RecordDetectInfoResponse::class.java)
                    else -> null
                }
            }

            if (response.rtnCode == 200 && resultObject != null) {
                // Used as remaining = monthly limit minus this count. Example: limit 3 and count 3
                // give 0, which shows the over-limit dialog.
                val monthlyCount = resultObject.data.monthlyCount // 本月次數

                // The blocked check comes before the quota check, so a blocked account always sees
                // the blocked dialog.
                if (resultObject.blocked) {
                    // 當前帳號被封鎖，無法使用語音生成履歷
                    displayDialog(
                        getTranslatedText(I18n.g_warning),
                        getTranslatedText(I18n.resume_isBlockedTips),
                        getTranslatedText(I18n.g_finish),
                        getTranslatedText(I18n.g_cancel),
                        true,
                        { gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true) },
                        null
                    )
                } else if (FunSwitchDataHolder.INSTANCE.voiceResumeUseLimitPerMonth() - monthlyCount <= 0) {
                    displayDialog(
                        getTranslatedText(I18n.resume_overMax),
                        getTranslatedText(I18n.resume_overMaxMessage),
                        getTranslatedText(I18n.resume_ussOtherMethod),
                        getTranslatedText(I18n.g_close),
                        false,
                        {
                            // 打開新增方式選單
                            setFragmentResult(
                                REQUEST_KEY,
                                bundleOf(
                                    KEY_SHOW_ADD_METHOD_DIALOG to true
                                )
                            )
                            gotoBack(
                                FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true
                            )
                        },
                        null
                    )
                } else {
                    // 可以使用語音生成履歷
                    gotoBack(
                        FragmentSwitchManager.getTag(VoiceResumeResultFragment::class),
                        true
                    )
                }
            } else {
                throw IllegalStateException(
                    resultObject?.message
                        ?: ("RecordDetectInfo API 回傳錯誤" + "\n" + "Result：${gson.toJson(response)}")
                )
            }
        } catch (e: Throwable) {
            // Any failure, including a parse error or a non-200 code, is recorded and sends the
            // user back to the intro.
            crashlytics.recordException(e)

            gotoBack(
                FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true
            )
        }
    }

    /**
     * Runs on IO with a fresh random uuid per attempt. Without recorded segments it creates the
     * resume directly; otherwise the order is upload, then register info, then start polling, each
     * step needing the previous one.
     */
    internal suspend fun generateResume() = withContext(Dispatchers.IO) {
        try {
            val voiceToText = UUID.randomUUID().toString()
            val hasAnySegment = audioRecordUtil.checkAnySegment()
            if (!hasAnySegment) {
                createVoiceResume()
            } else {
                uploadVoiceFile(voiceToText)
                createVoiceResumeInfo(voiceToText)
                // Reaching this line only means the recording was accepted; the final result
                // arrives through the checker callback.
                setVoiceProcessingUuid(voiceToText)
            }
        } catch (t: Throwable) {
            crashlytics.recordException(t)
            // Any failure gives ResumeBuildFailed; hasUnfinishedRecord is true only for
            // HasUnfinishedRecordException from createVoiceResumeInfo.
            setCurrentResultMode(ResultMode.ResumeBuildFailed(hasUnfinishedRecord = t is HasUnfinishedRecordException))
        }
    }

    internal suspend fun generateAutobiography() = withContext(Dispatchers.IO) {
        try {
            // Needs the guid set by a create path and an access token, and fails early without
            // either.
            if (resumeGuid.isEmpty()) {
                throw IllegalStateException("resumeGuid 不能為空")
            }
            val accessToken = UserPreference.getUserData()?.getAccessToken()
                ?: throw IllegalStateException("accessToken 不能為空")

            // 呼叫 V5 API
            apiRepository.getAutobiographyTemplateV5(accessToken, resumeGuid) { response ->
                response!!.handler(
                    baseActivity,
                    {
                        val result = (response.rtnData as? AutobiographyTemplateResponseV5)
                        if (response.rtnCode == 200 && result != null) {
                            // Only the first entry of the result list is used as the autobiography
                            // text.
                            val analyzeResult = result.result?.firstOrNull()
                            if (analyzeResult != null) {
                                // Saving is launched in the view lifecycle scope, so it does not
                                // outlive the view.
                                viewLifecycleOwner.lifecycleScope.launch {
                                    saveAutobiography(resumeGuid, analyzeResult)
                                }
                            } else {
                                showBaseSnackBar(result.message.orEmpty())
                                throw IllegalStateException(
                                    result.message ?: "自傳生成結果為空" + "\n" + "Result：${gson.toJson(response)}"
                                )
                            }
                        } else {
                            throw IllegalStateException(
                                "產生 AI 自傳 API 回傳錯誤" + "\n" + "Result：${gson.toJson(response)}"
                            )
                        }
                    },
                    {
                        throw IllegalStateException("getAutobiographyTemplateV5 Error" + "\n" + "Result：${gson.toJson(response)}")
                    }
                )
            }
        } catch (t: Throwable) {
            crashlytics.recordException(t)
            // Going back to NotGenerateAutobiography re-renders the offer screen, and the start
            // button can then retry.
            setCurrentResultMode(ResultMode.NotGenerateAutobiography)
        }
    }

    /**
     * Loads the resume's autobiography data, replaces its autobiography text and sends it back. A
     * true status moves to AutobiographyGenerated; failures end in NotGenerateAutobiography.
     */
    internal suspend fun saveAutobiography(resumeGuid: String, autobiography: String) = withContext(Dispatchers.IO) {
        try {
            val data = getResumeAutobiographyDataData(resumeGuid)
            data.autobiography = autobiography
            apiManager.sendResumeAutobiographyData(ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY, data, resumeGuid, UserPreference.getUserData()) { response ->
                val result = (response.rtnData as? ResumeStatusResult)
                if (response.rtnCode != 200 || result == null) {
                    throw IllegalStateException("儲存自傳 API 回傳結果錯誤" + "\n" + "Result：${gson.toJson(response)}")
                } else if (result.isStatus) {
                    setCurrentResultMode(ResultMode.AutobiographyGenerated)
                } else {
                    showBaseSnackBar(result.message)
                    throw IllegalStateException(result.message ?: "儲存自傳 API 回傳結果錯誤" + "\n" + "Result：${gson.toJson(response)}")
                }
            }
        } catch (e: Throwable) {
            crashlytics.recordException(e)
            setCurrentResultMode(ResultMode.NotGenerateAutobiography)
        }
    }

    /**
     * Turns the callback-based preview request into a suspend call that resumes with rtnData cast
     * to AutobiographyData.
     */
    private suspend fun getResumeAutobiographyDataData(resumeGuid: String) = suspendCoroutine { conti ->
        apiManager.getResumePreviewData(
            ApiAction.API_JOB_ACTION_RESUME_PREVIEW,
            resumeGuid,
            "",
            "",
            false,
            false,
            UserPreference.getUserData(),
            ConnectListener { response ->
                conti.resume(response.rtnData as AutobiographyData)
            }
        )
    }

    /**
     * Each catch-log helper maps the current mode to an event name and logs nothing for modes that
     * map to the empty string.
     */
    private fun guideClickCatchLog() {
        val eventMessage = when (currentResultMode) {
            ResultMode.NotGenerateAutobiography -> getString(R.string.event_voice_resume_generate_autobiography_guide)
            ResultMode.NotMergedAudioFile -> getString(R.string.event_voice_resume_generate_resume_guide)
            else -> ""
        }

        eventMessage
            .takeIf {
                it.isNotEmpty()
            }
            ?.also {
                callApiCatchLog(itemName = it)
            }
    }

    /**
     * NotMergedAudioFile maps to no event here; its next-step event is logged with the voice cost
     * by createVoiceResume or uploadVoiceFile.
     */
    private fun startBtnClickCatchLog() {
        val eventMessage = when {
            currentResultMode == ResultMode.NotGenerateAutobiography -> getString(R.string.event_voice_resume_generate_autobiography_next)
            currentResultMode == ResultMode.AutobiographyGenerated -> getString(R.string.event_voice_resume_generate_autobiography_watch)
            currentResultMode == ResultMode.ResumeIncomplete -> getString(R.string.event_voice_resume_watch_resume_next)
            currentResultMode is ResultMode.ResumeBuildFailed -> getString(R.string.event_voice_resume_build_failed_restart)

            else -> ""
        }

        eventMessage
            .takeIf {
                it.isNotEmpty()
            }
            ?.also {
                callApiCatchLog(itemName = it)
            }
    }
    /**
     * Covers every mode in which handleOnBackPressed shows the leave dialog.
     */
    private fun leaveClickCatchLog() {
        val eventMessage = when {
            currentResultMode == ResultMode.NotMergedAudioFile -> getString(R.string.event_voice_resume_generate_resume_leave)
            currentResultMode == ResultMode.NotGenerateAutobiography -> getString(R.string.event_voice_resume_generate_autobiography_before_leave)
            currentResultMode == ResultMode.AutobiographyGenerated -> getString(R.string.event_voice_resume_generate_autobiography_after_leave)
            currentResultMode == ResultMode.ResumeIncomplete -> getString(R.string.event_voice_resume_watch_resume_leave)
            currentResultMode is ResultMode.ResumeBuildFailed -> getString(R.string.event_voice_resume_build_failed_leave)

            else -> ""
        }

        eventMessage
            .takeIf {
                it.isNotEmpty()
            }
            ?.also {
                callApiCatchLog(itemName = it)
            }
    }
    /**
     * Covers the two modes in which the hint button is visible.
     */
    private fun hintBtnClickCatchLog() {
        val eventMessage = when {
            currentResultMode == ResultMode.NotGenerateAutobiography -> getString(R.string.event_voice_resume_generate_autobiography_skip)
            currentResultMode is ResultMode.ResumeBuildFailed -> getString(R.string.event_voice_resume_build_failed_goto_resume_list)

            else -> ""
        }

        eventMessage
            .takeIf {
                it.isNotEmpty()
            }
            ?.also {
                callApiCatchLog(itemName = it)
            }
    }

    /**
     * Marks the unfinished-record failure so generateResume can set hasUnfinishedRecord to true.
     */
    private class HasUnfinishedRecordException(message: String) : IllegalStateException(message)

    /**
     * 語音生成履歷結果狀態
     */
    internal sealed class ResultMode {
        data object NotMergedAudioFile : ResultMode()

        data object ResumeGenerating : ResultMode()

        data object ResumeIncomplete : ResultMode()

        data class ResumeBuildFailed(val hasUnfinishedRecord: Boolean) : ResultMode()

        data object NotGenerateAutobiography : ResultMode()

        data object AutobiographyGenerating : ResultMode()

        data object AutobiographyGenerated : ResultMode()
    }
}
