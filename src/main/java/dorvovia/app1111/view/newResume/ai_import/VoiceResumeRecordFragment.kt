/*
 * Walks the user through a list of voice-resume questions: for each one, they can record an
 * answer, replay it, delete it, skip it or sync it from an existing resume, and after the last
 * question the fragment opens the result fragment. currentTipsIndex chooses the question and
 * currentRecordMode holds the recorder state. Every state change goes through setCurrentTipsIndex
 * or setCurrentRecordMode, which redraw the question text or the controls only while a view
 * binding exists. Button handlers call the shared audioRecordUtil and log an analytics event keyed
 * by the current question's number, and failures are sent to Crashlytics.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.Bundle
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.inSpans
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.android.designsystem.extension.getDP
import com.android.presentation.extension.launchAndRepeatStarted
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import com.google.gson.JsonObject
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmentVoiceResumeRecordBinding
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.newResume.data.VoiceResumeTipData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import java.io.File
import java.util.Locale

/**
 * Loading a question always resets the mode to Idle. Reaching index == voiceResumeTipsData.size
 * hands off to VoiceResumeResultFragment, with flags telling it which resume sections were synced.
 */
class VoiceResumeRecordFragment : VoiceResumeBaseFragment() {

    companion object {

        /**
         * Delay in milliseconds between initializing the logo and fading in the guide, close and
         * body views.
         */
        private const val ANIMATION_STEP_DURATION = 300L
        /**
         * Bundle key under which newInstance stores the resume count. The lazy hasResumeCount
         * reads it back and falls back to 0 when the key or the arguments are missing.
         */
        private const val ARG_HAS_RESUME_COUNT = "ARG_HAS_RESUME_COUNT"

        /**
         * 建立 VoiceResumeRecordFragment 的實例。
         * @param hasResumeCount 已有的履歷數量，用於決定是否顯示同步履歷功能。
         */
        @JvmStatic
        fun newInstance(hasResumeCount: Int) =
            VoiceResumeRecordFragment().apply {
                // The count is passed through arguments rather than a constructor field, so it is
                // read back lazily by hasResumeCount.
                arguments = bundleOf(ARG_HAS_RESUME_COUNT to hasResumeCount)
            }
    }

    // region 變數
    private val tutorialHelper: TutorialHelper by inject()

    /** 取得已有的履歷數量，用於決定是否顯示同步履歷功能。 */
    private val hasResumeCount by lazy { arguments?.getInt(ARG_HAS_RESUME_COUNT) ?: 0 }

    /**
     * Set in onCreateView and cleared in onDestroyView. The mode and index setters check this
     * field directly, so late callbacks after the view is gone skip the UI update.
     */
    private var _binding: FragmentVoiceResumeRecordBinding? = null
    /**
     * Throws if used outside the view's lifetime. Code that can run after onDestroyView checks
     * _binding first.
     */
    private val binding get() = _binding!!

    /**
     * Every runCatching block in this fragment reports its exception here instead of rethrowing
     * it.
     */
    private val crashlytics by lazy { Firebase.crashlytics }
    private val gson by lazy { Gson() }

    /** 取得要顯示的提示資料清單。 */
    private val voiceResumeTipsData: List<VoiceResumeTipData> by lazy { VoiceResumeTipData.getDefaultData() }
    /** 取得音檔錄製工具類別。 */
    private val audioRecordUtil: VoiceResumeAudioRecordUtil by lazy { VoiceResumeAudioRecordUtil.INSTANCE }
    /**
     * Existing resume sections (restep2, restep3, restep4) used to decide whether to offer sync,
     * to record which sections were synced, and as analytics payloads. It may be null.
     */
    private val resumeData by lazy { ResumeDataHolder.INSTANCE.searchConditionData }

    /**
     * Starts at -1 so nothing is indexed before doInitialized selects question 0. loadTipsData
     * ignores negative values.
     */
    private var currentTipsIndex = -1
    /** 儲存最新的 restep2 區塊資料。nullable。 */
    private var syncRestep2Data: JsonObject? = null
    /** 儲存最新的 restep3 區塊資料。nullable。 */
    private var syncRestep3Data: JsonObject? = null
    /** 儲存最新的 restep4 區塊資料。nullable。 */
    private var syncRestep4Data: JsonObject? = null

    /**
     * The segment being recorded or last recorded for the current question. It is null before any
     * recording and after a delete.
     */
    private var currentRecordFile: File? = null
    /**
     * Drives both the record button's action (handleRecordBtnClickEvent) and the control layout
     * (updateRecordControllerUI).
     */
    private var currentRecordMode = RecordMode.Idle
    // endregion

    // region 初始化
    /**
     * 執行元件初始化流程：顯示 Logo 與動畫，重置錄音工具，載入第一題並顯示開始錄音的教學。
     */
    private fun doInitialized() = viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
        // Runs on Main.immediate, so the logo starts in the same frame when the caller is already
        // on the main thread, and the fade-ins follow after ANIMATION_STEP_DURATION.
        binding.videoLogo.initializeLogo()
        delay(ANIMATION_STEP_DURATION)
        binding.imgGuide.visibleWithAnim(true)
        binding.imgClose.visibleWithAnim(true)
        binding.clBody.visibleWithAnim(true)

        // Resets the shared recorder instance before the first question is shown.
        audioRecordUtil.release(baseActivity.applicationContext)
        // Loading index 0 also sets the mode to Idle through loadTipsData, so the next line
        // repeats that state and redraws the controls again.
        setCurrentTipsIndex(0)
        setCurrentRecordMode(RecordMode.Idle)
        // false shows only the start-record tutorial pages the user has not seen yet. Because this
        // runs after the delay, the isResumed check inside usually sees the fragment already
        // resumed.
        showStartRecordTutorial(false)
    }
    // endregion

    // region 頁面生命週期
    override fun handleOnBackPressed() {
        // Leaving needs confirmation. On confirm, the leave event is logged for the current
        // question, the recorder is released, and the stack returns to the intro fragment's tag.
        displayDialog(
            title = getTranslatedText(core_lib.R.string.resume_aiVoiceImportConfirmLeaveTitle),
            message = getTranslatedText(core_lib.R.string.resume_aiVoiceImportConfirmLeaveTips),
            confirmText = getTranslatedText(core_lib.R.string.g_confirmLeave),
            onConfirm = {
                leaveClickCatchLog()
                audioRecordUtil.release(baseActivity.applicationContext)
                gotoBack(FragmentSwitchManager.getTag(VoiceResumeIntroFragment::class), true)
            }
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentVoiceResumeRecordBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Passing the current mode reuses the button logic: Recording stops the segment and
        // Playing stops playback, and both end in Recorded. Idle and Recorded are left as they
        // are.
        if (currentRecordMode == RecordMode.Recording) handleRecordBtnClickEvent(RecordMode.Recording)
        else if (currentRecordMode == RecordMode.Playing) handleRecordBtnClickEvent(RecordMode.Playing)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: default texts first, then the animated initialization, then listeners.
        // doInitialized only launches a coroutine, so setListener runs before the first question
        // is drawn.
        translatedTextOnView()
        doInitialized()
        setListener()
    }
    // endregion

    // region 方法
    // region 處理按鈕事件
    /**
     * 處理同步履歷的確認按鈕點擊事件。
     */
    private fun handleResumeSync() {
        syncResumeConfirmClickCatchLog()
        // Marks a section as synced by storing that resume block. questionIndex 1 stores restep2,
        // 2 stores restep4 and 3 stores restep3. The result fragment only receives whether each
        // field is non-null.
        when (voiceResumeTipsData[currentTipsIndex].questionIndex) {
            1 -> syncRestep2Data = resumeData?.restep2
            2 -> syncRestep4Data = resumeData?.restep4
            3 -> syncRestep3Data = resumeData?.restep3
        }
        // Syncing answers the current question, so this jumps past optional follow-ups to the next
        // required question. If none remains, it uses size, which makes loadTipsData open the
        // result fragment.
        findNextRequiredQuestionIndex(voiceResumeTipsData, currentTipsIndex)?.let {
            setCurrentTipsIndex(it)
        } ?: setCurrentTipsIndex(voiceResumeTipsData.size)
    }

    /**
     * 依目前錄音模式處理錄音按鈕：開始錄音、停止錄音、播放音檔或停止播放。
     * @param mode 目前的錄音模式。
     */
    private fun handleRecordBtnClickEvent(mode: RecordMode): Result<Unit> {
        // Captured once so the recorder callbacks update this binding directly instead of going
        // through the throwing binding getter later.
        val viewBinding = binding
        return runCatching {
            when (mode) {
                RecordMode.Idle -> {
                    // 尚未取得錄音權限時，先要求權限
                    if (!audioRecordUtil.hasRecordAudioPermission(baseActivity)) {
                        // The mode stays Idle, so the user taps again after granting permission.
                        audioRecordUtil.requestRecordAudioPermission(baseActivity)
                        return@runCatching
                    }
                    // The first callback shows the elapsed seconds while recording. The second,
                    // whenever the util invokes it, shows the file's duration and switches to
                    // Recorded without stopSegment being called here.
                    currentRecordFile = audioRecordUtil.startNewSegment(
                        baseActivity,
                        { second -> viewBinding.tvActionText.text = TextMethod.formatSecondsString(second) },
                        {
                            // Reads currentRecordFile at callback time, which by then holds the
                            // segment returned by startNewSegment. A null file shows 0 seconds.
                            viewBinding.tvActionText.text = TextMethod.formatSecondsString(
                                currentRecordFile?.let { file -> audioRecordUtil.getAudioDurationSec(file) } ?: 0
                            )
                            setCurrentRecordMode(RecordMode.Recorded)
                        }
                    )
                    startRecordClickCatchLog()
                    setCurrentRecordMode(RecordMode.Recording)
                }

                RecordMode.Recording -> {
                    // A null file from stopSegment still moves to Recorded and shows and logs 0
                    // seconds.
                    val file = audioRecordUtil.stopSegment()
                    currentRecordFile = file
                    // The duration in seconds is both displayed and sent as the voicecost payload
                    // of the stop event.
                    val totalSecond = file?.let { audioRecordUtil.getAudioDurationSec(it) } ?: 0
                    viewBinding.tvActionText.text = TextMethod.formatSecondsString(totalSecond)
                    stopRecordClickCatchLog(totalSecond)
                    setCurrentRecordMode(RecordMode.Recorded)
                }

                RecordMode.Recorded -> {
                    // Computed before playback starts so the play event logs the full length. For
                    // example, a 12-second file logs {"voicecost":12}.
                    val totalSecond = currentRecordFile?.let { audioRecordUtil.getAudioDurationSec(it) } ?: 0
                    // The progress callback updates the seconds label. The completion callback
                    // returns the mode to Recorded so the play icon comes back.
                    currentRecordFile?.let { file ->
                        audioRecordUtil.playAudio(
                            file,
                            { second -> viewBinding.tvActionText.text = TextMethod.formatSecondsString(second) },
                            { setCurrentRecordMode(RecordMode.Recorded) }
                        )
                    }
                    // Logged and switched to Playing even when currentRecordFile is null and
                    // nothing was started.
                    startPlayClickCatchLog(totalSecond)
                    setCurrentRecordMode(RecordMode.Playing)
                }

                RecordMode.Playing -> {
                    // After stopping, the label is reset to the full file length rather than left
                    // at the playback position.
                    audioRecordUtil.stopAudio()
                    viewBinding.tvActionText.text = TextMethod.formatSecondsString(
                        currentRecordFile?.let { file -> audioRecordUtil.getAudioDurationSec(file) } ?: 0
                    )
                    setCurrentRecordMode(RecordMode.Recorded)
                }
            }
        }.onFailure { ex -> crashlytics.recordException(ex) }
    }

    /**
     * 刪除音檔事件按鈕
     */
    private fun displayDeleteFileDialog() {
        displayDialog(
            title = getTranslatedText(core_lib.R.string.resume_aiVoiceImportResumeDeleteAudioTitle),
            message = getTranslatedText(core_lib.R.string.resume_aiVoiceImportResumeDeleteAudioContent),
            confirmText = getTranslatedText(core_lib.R.string.resume_aiVoiceImportResumeReRecording),
            onConfirm = {
                runCatching {
                    // Stopping first means the file is not deleted while the player may still be
                    // reading it.
                    audioRecordUtil.stopAudio() // 1. 不管如何，先停止播放音檔
                    // 2. 刪除目前的錄音檔
                    currentRecordFile?.let { file -> audioRecordUtil.deleteSegment(file) }
                    // Cleared so later duration lookups, such as the next-question log, fall back
                    // to 0.
                    currentRecordFile = null

                    reRecordClickCatchLog()
                    // Going back to Idle restores the mic button and hides delete and next until a
                    // new recording exists.
                    setCurrentRecordMode(RecordMode.Idle)
                }.onFailure { ex -> crashlytics.recordException(ex) }
            }
        )
    }

    /**
     * 設定語音履歷錄製模式並更新 UI。
     */
    private fun setCurrentRecordMode(value: RecordMode) {
        // The mode is always stored, even without a view, so onPause and later clicks act on the
        // true state.
        currentRecordMode = value
        if (_binding != null) {
            updateRecordControllerUI(currentRecordMode)
        }
    }

    /**
     * 設定目前顯示的語音提示問題索引。
     * @param value 提示清單索引。
     */
    private fun setCurrentTipsIndex(value: Int) {
        // The index is stored even without a view. loadTipsData also decides when the flow is
        // finished, at index == size.
        currentTipsIndex = value
        if (_binding != null) {
            loadTipsData(currentTipsIndex) // 載入並更新畫面上的提示文字
        }
    }

    /**
     * The cycle is Idle → Recording → Recorded ⇄ Playing, and Recorded goes back to Idle only
     * through delete or loading a question.
     */
    private enum class RecordMode {
        Idle, Recording, Recorded, Playing
    }
    // endregion

    // region 翻譯 UI
    private fun translatedTextOnView() {
        binding.tvActionText.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportClickToRecord)
        binding.tvHintText.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportSyncFromOtherResume)
    }
    // endregion

    // region 設定監聽器
    /**
     * 為 UI 元件設定點擊監聽器，處理錄音、返回、提示、刪除、繼續等操作。
     */
    private fun setListener() {
        // 開啟指導頁面
        binding.imgGuide.setOnClickListener {
            handleGuideClickEvent()
        }

        // 關閉當前頁面
        binding.imgClose.setOnClickListener {
            // Routes through the activity's back dispatcher instead of leaving directly.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // 根據是否已有履歷，切換同步履歷或略過此題
        binding.tvHintText.setOnClickListener {
            runCatching {
                // For optional questions, this link skips to the next required question, or to the
                // end when none remains.
                if (!voiceResumeTipsData[currentTipsIndex].isRequired) {
                    hintTextClickCatchLog()
                    findNextRequiredQuestionIndex(voiceResumeTipsData, currentTipsIndex)?.let {
                        setCurrentTipsIndex(it)
                    } ?: setCurrentTipsIndex(voiceResumeTipsData.size)
                }
                else {
                    // For required questions, the link offers sync, and only when the user has at
                    // least one resume. Otherwise the click does nothing.
                    if (hasResumeCount <= 0) return@runCatching

                    hintTextClickCatchLog()
                    displayDialog(
                        title = getTranslatedText(core_lib.R.string.resume_aiVoiceImportWantSyncFromOtherResume),
                        message = getTranslatedText(core_lib.R.string.resume_aiVoiceImportSyncFromOtherResumeTips),
                        confirmText = getTranslatedText(core_lib.R.string.resume_aiVoiceImportConfirmSync),
                        onConfirm = { handleResumeSync() },
                        onCancel = {
                            syncResumeCancelClickCatchLog()
                        }
                    )
                }
            }.onFailure { ex -> crashlytics.recordException(ex) }
        }

        // 打開錄音機
        binding.imgRecordBtn.setOnClickListener {
            // Returns early when Utils.canClickAgain() refuses, so rapid taps don't fire several
            // state changes against the recorder.
            if (!Utils.canClickAgain()) return@setOnClickListener
            handleRecordBtnClickEvent(currentRecordMode)
        }

        // 刪除當前已錄取的音檔。如果當前音檔是在播放中，則必須先停止播放後，才刪除
        binding.imgDeleteBtn.setOnClickListener {
            displayDeleteFileDialog()
        }

        // 停止播放當前音檔，然後進到下一題
        binding.imgNextBtn.setOnClickListener {
            // Logs the current recording's length, then stops playback and advances by exactly
            // one, including to optional questions. Advancing from the last question reaches size
            // and opens the result fragment.
            runCatching {
                // 記錄 API Call
                nextQuestionClickCatchLog(currentRecordFile?.let { file ->
                    audioRecordUtil.getAudioDurationSec(file)
                } ?: 0)

                // 1. 先停止音檔播放
                audioRecordUtil.stopAudio()

                // 2. 前往下一頁
                setCurrentTipsIndex(currentTipsIndex + 1)
            }.onFailure { ex -> crashlytics.recordException(ex) }
        }
    }
    // endregion

    /**
     * 從指定提示中載入內容到 TextView。
     * @param index 提示清單索引。
     */
    private fun loadTipsData(index: Int) {
        // Valid range is 0..size. size itself means the list is done and navigates to the result,
        // with each isSync flag true when that section's JsonObject was stored by
        // handleResumeSync.
        if (index < 0 || index > voiceResumeTipsData.size) return
        else if (index == voiceResumeTipsData.size) {
            fadeOutPageAndGotoNextPage(
                VoiceResumeResultFragment.newInstance(
                    isSyncRestep2Data = syncRestep2Data != null,
                    isSyncRestep3Data = syncRestep3Data != null,
                    isSyncRestep4Data = syncRestep4Data != null
                )
            )
            return
        }

        // Only reached for 0 <= index < size, so this lookup is in range.
        val item = voiceResumeTipsData[index]

        // Shows the question number with a trailing dot. For example, "2-1" becomes "2-1.".
        binding.tvQuestionNumber.text = String.format(Locale.getDefault(), "%s.", item.questionNumber)
        binding.tvExplainText.text = item.explainText
        binding.tvTips.text = buildSpannedString {
            for ((tipIndex, tip) in item.tips.withIndex()) {
                // New span objects are created each iteration because one span instance applied
                // twice to the same text would move rather than repeat.
                val spans = arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.core_voice_resume_record_text_key)),
                    StyleSpan(Typeface.BOLD)
                )
                // Each tip renders as its key (bold, key colour), then a narrow spacer line, then
                // its value (value colour).
                inSpans(*spans) { append(tip.key).append("\n") }

                val spans_04 = arrayOf(
                    RelativeSizeSpan(0.5f)
                )
                // The zero-width space gives the half-size span a character to act on, so this
                // line is a gap about half as tall as a normal blank line.
                inSpans(*spans_04) { append("\u200B\n") }

                val spans01 = arrayOf(
                    ForegroundColorSpan(ContextCompat.getColor(baseActivity, R.color.core_voice_resume_record_text_value))
                )
                inSpans(*spans01) {
                    append(tip.value)

                    // Tips are separated by a blank line, with none after the last. Two tips give
                    // key1, spacer, value1, blank, key2, spacer, value2.
                    if (tipIndex != item.tips.lastIndex) {
                        append("\n\n")
                    }
                }
            }
        }
        // A new question may be shorter than the previous one, so the scroll view returns to the
        // top.
        binding.sclText.fullScroll(View.FOCUS_UP)

        // Every question starts unrecorded, which also redraws the hint link for this question's
        // required or optional state.
        setCurrentRecordMode(RecordMode.Idle)
    }

    /**
     * 找到下一個需要錄製的提示索引。
     * @param data 提示資料清單。
     * @param currentTipsIndex 當前提示索引。
     * @return 下一個需要錄製的索引，若無則為 null。
     */
    private fun findNextRequiredQuestionIndex(data: List<VoiceResumeTipData>, currentTipsIndex: Int): Int? {
        // An out-of-range start, including -1 or size, yields null, which the callers turn into
        // "go to the end".
        if (currentTipsIndex !in data.indices) return null
        // Scans only later items. For example, with isRequired = [true, false, false, true] and a
        // start of 1, it returns 3, and with a start of 3 it returns null.
        for (index in currentTipsIndex + 1 until data.size) {
            if (data[index].isRequired) return index
        }
        return null
    }

    /** 建立 voicecost 的 JSON 字串。 */
    private fun getVoiceCostOtd(totalSecond: Int) = JSONObject().apply { put("voicecost", totalSecond) }
        .toString()

    /**
     * 開始播放音檔時記錄統計。
     * @param totalSecond 總秒數。
     */
    private fun startPlayClickCatchLog(totalSecond: Int) {
        // Only the five known question numbers log. Any other number returns without an event, and
        // so does an empty resource string.
        val key = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> R.string.event_voice_resume_education_play_record
            "2-1" -> R.string.event_voice_resume_work_exp_1_play_record
            "2-2" -> R.string.event_voice_resume_work_exp_2_play_record
            "2-3" -> R.string.event_voice_resume_work_exp_3_play_record
            "3" -> R.string.event_voice_resume_position_play_record
            else -> return
        }
        // An event name defined as empty in resources turns the event off instead of sending a
        // blank name.
        val event = getString(key).takeIf { it.isNotEmpty() } ?: return
        callApiCatchLog(
            itemName = event,
            otd = getVoiceCostOtd(totalSecond)
        )
    }

    /**
     * 開始錄音時記錄統計。
     */
    private fun startRecordClickCatchLog() {
        val key = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> R.string.event_voice_resume_education_start_record
            "2-1" -> R.string.event_voice_resume_work_exp_1_start_record
            "2-2" -> R.string.event_voice_resume_work_exp_2_start_record
            "2-3" -> R.string.event_voice_resume_work_exp_3_start_record
            "3" -> R.string.event_voice_resume_position_start_record
            else -> return
        }
        val event = getString(key).takeIf { it.isNotEmpty() } ?: return
        callApiCatchLog(
            itemName = event
        )
    }

    /**
     * 停止錄音時記錄統計。
     * @param totalSecond 總秒數。
     */
    private fun stopRecordClickCatchLog(totalSecond: Int) {
        val key = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> R.string.event_voice_resume_education_stop_record
            "2-1" -> R.string.event_voice_resume_work_exp_1_stop_record
            "2-2" -> R.string.event_voice_resume_work_exp_2_stop_record
            "2-3" -> R.string.event_voice_resume_work_exp_3_stop_record
            "3" -> R.string.event_voice_resume_position_stop_record
            else -> return
        }
        val event = getString(key).takeIf { it.isNotEmpty() } ?: return
        callApiCatchLog(
            itemName = event,
            otd = getVoiceCostOtd(totalSecond)
        )
    }

    /**
     * 重新錄音時記錄統計。
     */
    private fun reRecordClickCatchLog() {
        val key = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> R.string.event_voice_resume_education_again_record
            "2-1" -> R.string.event_voice_resume_work_exp_1_again_record
            "2-2" -> R.string.event_voice_resume_work_exp_2_again_record
            "2-3" -> R.string.event_voice_resume_work_exp_3_again_record
            "3" -> R.string.event_voice_resume_position_again_record
            else -> return
        }
        val event = getString(key).takeIf { it.isNotEmpty() } ?: return
        callApiCatchLog(
            itemName = event
        )
    }

    /**
     * 取消同步履歷時記錄統計。
     */
    private fun syncResumeCancelClickCatchLog() {
        // Sync events exist only for questions "1", "2-1" and "3", matching the questions where a
        // sync can be offered.
        val key = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> R.string.event_voice_resume_education_sync_resume_cancel
            "2-1" -> R.string.event_voice_resume_work_exp_1_sync_resume_cancel
            "3" -> R.string.event_voice_resume_position_sync_resume_cancel
            else -> return
        }
        val event = getString(key).takeIf { it.isNotEmpty() } ?: return
        callApiCatchLog(
            itemName = event
        )
    }

    /**
     * 確認同步履歷時記錄統計。
     */
    private fun syncResumeConfirmClickCatchLog() {
        val key = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> R.string.event_voice_resume_education_sync_resume_confirm
            "2-1" -> R.string.event_voice_resume_work_exp_1_sync_resume_confirm
            "3" -> R.string.event_voice_resume_position_sync_resume_confirm
            else -> return
        }
        val event = getString(key).takeIf { it.isNotEmpty() } ?: return
        callApiCatchLog(
            itemName = event
        )
    }

    /** 點擊同步履歷或略過本題時記錄統計 */
    private fun hintTextClickCatchLog() {
        // Stays empty for unmatched question numbers, so the early return in the callApiCatchLog
        // argument skips logging.
        var event = ""
        var otd: String? = null

        when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> {
                event = getString(R.string.event_voice_resume_education_sync_resume)
                // For sync events, the payload is the resume section as JSON. Skip events ("2-2",
                // "2-3") send no payload.
                otd = gson.toJson(resumeData?.restep2)
            }
            "2-1" -> {
                event = getString(R.string.event_voice_resume_work_exp_1_sync_resume)
                otd = gson.toJson(resumeData?.restep4)
            }
            "2-2" -> {
                event = getString(R.string.event_voice_resume_work_exp_2_skip)
            }
            "2-3" -> {
                event = getString(R.string.event_voice_resume_work_exp_3_skip)
            }
            "3" -> {
                event = getString(R.string.event_voice_resume_position_sync_resume)
                otd = gson.toJson(resumeData?.restep3)
            }
        }
        // The Elvis return leaves hintTextClickCatchLog before the call when no event name was
        // chosen.
        callApiCatchLog(
            itemName = event.takeIf { it.isNotEmpty() } ?: return,
            otd = otd
        )
    }

    /**
     * 進到下一題時記錄統計
     */
    private fun nextQuestionClickCatchLog(totalSecond: Int) {
        val key = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> R.string.event_voice_resume_education_next_record
            "2-1" -> R.string.event_voice_resume_work_exp_1_next_record
            "2-2" -> R.string.event_voice_resume_work_exp_2_next_record
            "2-3" -> R.string.event_voice_resume_work_exp_3_next_record
            "3" -> R.string.event_voice_resume_position_next_record
            else -> return
        }
        val event = getString(key).takeIf { it.isNotEmpty() } ?: return
        callApiCatchLog(
            itemName = event,
            otd = getVoiceCostOtd(totalSecond)
        )
    }

    /**
     * 確認離開當前頁面時記錄統計。
     */
    private fun leaveClickCatchLog() {
        val key = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> R.string.event_voice_resume_education_leave
            "2-1" -> R.string.event_voice_resume_work_exp_1_leave
            "2-2" -> R.string.event_voice_resume_work_exp_2_leave
            "2-3" -> R.string.event_voice_resume_work_exp_3_leave
            "3" -> R.string.event_voice_resume_position_leave
            else -> return
        }
        val event = getString(key).takeIf { it.isNotEmpty() } ?: return
        callApiCatchLog(
            itemName = event
        )
    }

    /**
     * 根據錄音模式更新錄音控制元件 UI。
     * @param mode 錄音模式。
     */
    private fun updateRecordControllerUI(mode: RecordMode) {
        when (mode) {
            // 尚未錄音
            RecordMode.Idle -> {
                // region 尚未錄音
                binding.imgDeleteBtn.isVisible = false
                binding.imgNextBtn.isVisible = false
                binding.tvHintText.isInvisible = true
                // Restores the prompt that may have been overwritten by a timer or duration during
                // recording or playback.
                binding.tvActionText.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportClickToRecord)

                // Reads the current question, so currentTipsIndex must already point to a valid
                // item when Idle is drawn.
                val currItem = voiceResumeTipsData[currentTipsIndex]
                // The hint link starts invisible but still takes layout space. It becomes "skip"
                // for optional questions, or "sync" when it applies.
                if (!currItem.isRequired) {
                    binding.tvHintText.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportSkipQuestion)
                    binding.tvHintText.isVisible = true
                }
                else if (hasResumeCount > 0) {
                    // Sync is offered only when the matching section has content: a non-empty
                    // education array for questionIndex 1, a non-empty corp array for 2, or any
                    // restep3 for 3.
                    val hasEducation = resumeData?.restep2
                        ?.getAsJsonArray("tDetail1Education")
                        ?.run { size() > 0 } == true
                    val hasWorkExp = resumeData?.restep4
                        ?.getAsJsonArray("tDetail1Corp")
                        ?.run { size() > 0 } == true
                    // For restep3, being present is enough, with no inner field checked.
                    val hasDevelopExp = resumeData?.restep3 != null

                    // Missing data leaves the link invisible, so a required question without
                    // matching data shows no hint.
                    if (
                        (hasEducation && currItem.questionIndex == 1) ||
                        (hasWorkExp && currItem.questionIndex == 2) ||
                        (hasDevelopExp && currItem.questionIndex == 3)
                    ) {
                        binding.tvHintText.text = getTranslatedText(core_lib.R.string.resume_aiVoiceImportSyncFromOtherResume)
                        binding.tvHintText.isVisible = true
                    }
                }

                binding.imgRecordBtn.setImageResource(R.drawable.vector_mic)
                // The mic icon uses 16dp of padding, while the stop and play icons use 22dp, which
                // draws them smaller inside the same button.
                getDP(16).let { binding.imgRecordBtn.setPadding(it, it, it, it) }
                binding.imgRecordBtn.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.bg_voice_resume_record_icon))
                binding.imgRecordBtn.setColorFilter(ContextCompat.getColor(baseActivity, R.color.core_voice_resume_record_on_bg_icon), PorterDuff.Mode.SRC_IN)
                // endregion
            }

            // 錄音中
            RecordMode.Recording -> {
                // region 錄音中
                binding.imgDeleteBtn.isVisible = false
                binding.imgNextBtn.isVisible = false
                binding.tvHintText.isInvisible = true

                // The square icon means tapping now stops the recording.
                binding.imgRecordBtn.setImageResource(R.drawable.vector_square)
                getDP(22).let { binding.imgRecordBtn.setPadding(it, it, it, it) }
                binding.imgRecordBtn.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.bg_voice_resume_record_icon))
                binding.imgRecordBtn.setColorFilter(ContextCompat.getColor(baseActivity, R.color.core_voice_resume_record_on_bg_icon), PorterDuff.Mode.SRC_IN)
                // endregion
            }

            // 完成錄音
            RecordMode.Recorded -> {
                // region 完成錄音
                binding.imgDeleteBtn.isVisible = true
                binding.imgNextBtn.isVisible = true
                binding.tvHintText.isInvisible = true

                // The play icon and play background mean tapping now plays the recording. Delete
                // and next become visible.
                binding.imgRecordBtn.setImageResource(R.drawable.vector_play)
                getDP(22).let { binding.imgRecordBtn.setPadding(it, it, it, it) }
                binding.imgRecordBtn.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.bg_voice_resume_play_icon))
                binding.imgRecordBtn.setColorFilter(ContextCompat.getColor(baseActivity, R.color.core_voice_resume_record_on_bg_icon_play), PorterDuff.Mode.SRC_IN)
                // endregion

                showFinishRecordTutorial(false)
            }

            // 播放音檔中
            RecordMode.Playing -> {
                // region 播放音檔中
                binding.imgDeleteBtn.isVisible = true
                binding.imgNextBtn.isVisible = true
                binding.tvHintText.isInvisible = true

                binding.imgRecordBtn.setImageResource(R.drawable.vector_square)
                getDP(22).let { binding.imgRecordBtn.setPadding(it, it, it, it) }
                binding.imgRecordBtn.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.bg_voice_resume_play_icon))
                binding.imgRecordBtn.setColorFilter(ContextCompat.getColor(baseActivity, R.color.core_voice_resume_record_on_bg_icon_play), PorterDuff.Mode.SRC_IN)
                // endregion
            }
        }
    }

    /**
     * 處理教學按鈕點擊事件，並記錄統計
     */
    private fun handleGuideClickEvent() {
        // The event is logged before the tutorial opens, using the mode at the time of the tap.
        guideClickCatchLog()

        // Before a recording exists, the start-record tutorial is replayed. Once one exists, the
        // finish-record tutorial is replayed.
        when (currentRecordMode) {
            RecordMode.Idle, RecordMode.Recording -> {
                showStartRecordTutorial(true)
            }
            RecordMode.Recorded, RecordMode.Playing -> {
                showFinishRecordTutorial(true)
            }
        }
    }

    private fun guideClickCatchLog() {
        // Recorded and Playing both count as finished, which picks the _guide_finish event instead
        // of _guide.
        val isPlaying = currentRecordMode == RecordMode.Recorded || currentRecordMode == RecordMode.Playing
        val event = when (voiceResumeTipsData[currentTipsIndex].questionNumber) {
            "1" -> getString(if (isPlaying) R.string.event_voice_resume_education_guide_finish else R.string.event_voice_resume_education_guide)
            "2-1" -> getString(if (isPlaying) R.string.event_voice_resume_work_exp_1_guide_finish else R.string.event_voice_resume_work_exp_1_guide)
            "2-2" -> getString(if (isPlaying) R.string.event_voice_resume_work_exp_2_guide_finish else R.string.event_voice_resume_work_exp_2_guide)
            "2-3" -> getString(if (isPlaying) R.string.event_voice_resume_work_exp_3_guide_finish else R.string.event_voice_resume_work_exp_3_guide)
            "3" -> getString(if (isPlaying) R.string.event_voice_resume_position_guide_finish else R.string.event_voice_resume_position_guide)
            else -> ""
        }.takeIf { it.isNotEmpty() } ?: return
        // Sent only when the chosen resource string is non-empty.
        callApiCatchLog(itemName = event)
    }

    /**
     * 顯示開始錄音的教學提示
     * @param shouldRewatch 是否重新播放
     */
    private fun showStartRecordTutorial(shouldRewatch: Boolean) {
        // 如果 fragment 不在 resumed 狀態則直接返回
        if (!isResumed) return

        // 根據不同情況顯示對應教學
        if (shouldRewatch) {
            // 顯示完整教學
            val tutorials = Page.VOICE_RESUME_START_RECORD.tutorials
                .mapTo(ArrayList<TutorialSection.Page.WithCustomButton>()) {
                    // When replaying, all pages of the start-record tutorial are shown and nothing
                    // is marked as watched.
                    TutorialSection.Page.WithCustomButton(it.drawableResId)
                }
            // All pages go into one image section.
            val sections = listOf(TutorialSection.Image(tutorials))
            tutorialUIUseCase.showTutorial(sections)
        } else {
            // 檢查是否需要顯示教學 (只顯示未看過的)
            viewLifecycleOwner.lifecycleScope.launch {
                // Only pages not yet watched are loaded. If the fragment is not resumed when this
                // runs, the tutorial is skipped entirely.
                val unwatchedTutorials = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.VOICE_RESUME_START_RECORD)

                // 只有當有未看過的教學時才顯示
                if (unwatchedTutorials.isEmpty()) return@launch

                // 標記這些教學已看過
                val watchedIds = unwatchedTutorials.toDrawableIds()
                // Pages are marked watched before being shown, so they won't appear on their own
                // again even if the user dismisses them early.
                tutorialHelper.saveWatchedDrawableIds(requireContext(), watchedIds)

                // 顯示未看過的教學
                val filteredTutorials = unwatchedTutorials.mapTo(ArrayList<TutorialSection.Page.WithCustomButton>()) {
                    // Only the unwatched pages are shown, in the order returned by the helper.
                    TutorialSection.Page.WithCustomButton(it.drawableResId)
                }

                // Shown through the same use case as a replay.
                val sections = listOf(TutorialSection.Image(filteredTutorials))
                tutorialUIUseCase.showTutorial(sections)
            }
        }
    }

    /**
     * 顯示結束錄音的教學提示
     * @param shouldRewatch 是否重新播放
     */
    private fun showFinishRecordTutorial(shouldRewatch: Boolean) {
        // 如果 fragment 不在 resumed 狀態則直接返回
        if (!isResumed) return

        // 根據不同情況顯示對應教學
        if (shouldRewatch) {
            // 顯示完整教學
            val tutorials = Page.VOICE_RESUME_FINISH_RECORD.tutorials
                .mapTo(ArrayList<TutorialSection.Page.WithCustomButton>()) {
                    // Same flow as the start tutorial, but for the finish-record pages.
                    // updateRecordControllerUI reaches this with false each time the mode becomes
                    // Recorded.
                    TutorialSection.Page.WithCustomButton(it.drawableResId)
                }
            val sections = listOf(TutorialSection.Image(tutorials))
            tutorialUIUseCase.showTutorial(sections)
        } else {
            // 檢查是否需要顯示教學 (只顯示未看過的)
            viewLifecycleOwner.lifecycleScope.launch {
                // After the first viewing, the saved ids make this list empty, so later recordings
                // show nothing.
                val unwatchedTutorials = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.VOICE_RESUME_FINISH_RECORD)

                // 只有當有未看過的教學時才顯示
                if (unwatchedTutorials.isEmpty()) return@launch

                // 標記這些教學已看過
                val watchedIds = unwatchedTutorials.toDrawableIds()
                // Saved before display, as in the start-record flow.
                tutorialHelper.saveWatchedDrawableIds(requireContext(), watchedIds)

                // 顯示未看過的教學
                val filteredTutorials = unwatchedTutorials.mapTo(ArrayList<TutorialSection.Page.WithCustomButton>()) {
                    TutorialSection.Page.WithCustomButton(it.drawableResId)
                }

                // Only the unwatched finish-record pages end up in this section.
                val sections = listOf(TutorialSection.Image(filteredTutorials))
                tutorialUIUseCase.showTutorial(sections)
            }
        }
    }
    // endregion

}
