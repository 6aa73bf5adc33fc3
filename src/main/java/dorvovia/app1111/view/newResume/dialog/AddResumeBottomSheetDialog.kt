/*
 * Hosts a bottom sheet where the user picks how to start a new resume: blank, copied from an
 * existing resume, imported from a PDF, imported from an image, or created by voice. newInstance
 * packs every input into the fragment arguments. initialize then sets the translated texts, reads
 * the lists and default mode back, and wires the listeners. Mode switches go through
 * setCurrentMode, which records the mode being left and calls updateUIMode to show one sub-layout
 * and refresh the title and button states; the property setters, the permission result and
 * onResume call updateUIMode directly to redraw the current mode. Final choices go out through
 * AddResumeCallback, followed by dismiss(), while ClickEventCallback only reports back, close,
 * item and guide taps.
 */
package dorvovia.app1111.view.newResume.dialog

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.widget.Toast

import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible

import com.android.designsystem.extension.getDP
import com.android.presentation.base.BaseBottomSheetDialogFragment
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.api.data.JobData.FileData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog

import core_lib.R

import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.DialogBottomSheetAddResumeBinding
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.SignupImportingResumeHelper
import dorvovia.app1111.helper.TutorialUIUseCase
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter
import dorvovia.app1111.view.newResume.adapter.CopyResumeAdapter

/**
 * 新增履歷列表/Bottom Sheet
 */
class AddResumeBottomSheetDialog :
    BaseBottomSheetDialogFragment<DialogBottomSheetAddResumeBinding>(
        inflater = DialogBottomSheetAddResumeBinding::inflate
    ) {

    companion object {

        /**
         * Builds the dialog with every input stored in its arguments, so values are read back from
         * the Bundle rather than held in constructor fields. mode and fromPage are ordinals,
         * decoded later by Mode.findMode and FromPage.findMode. Lists are copied into ArrayList
         * instances so the Bundle can hold them. The voice counts may be null, and the later
         * getInt reads give 0 for them.
         */
        @JvmStatic
        fun newInstance(
            mode: Int,
            fromPage: Int,
            addResumeTitle: String,
            resumeDataList: List<ResumeData>,
            isImporting: Boolean,
            maxAiImportTimes: Int,
            aiRemainingTimes: Int,
            maxVoiceImportTimes: Int? = null,
            voiceRemainingTimes: Int? = null,
            addResumeMethods: List<AddResumeMethodAdapter.MethodData>,
        ): AddResumeBottomSheetDialog {
            return AddResumeBottomSheetDialog().apply {
                arguments = bundleOf(
                    ARG_DEFAULT_MODE to mode,
                    ARG_FROM_PAGE to fromPage,
                    ARG_ADD_RESUME_TITLE to addResumeTitle,
                    ARG_RESUME_DATA_LIST to ArrayList(resumeDataList),
                    ARG_IS_AI_IMPORTING to isImporting,
                    ARG_MAX_AI_IMPORT_TIMES to maxAiImportTimes,
                    ARG_AI_REMAINING_TIMES to aiRemainingTimes,
                    ARG_MAX_VOICE_IMPORT_TIMES to maxVoiceImportTimes,
                    ARG_VOICE_REMAINING_TIMES to voiceRemainingTimes,
                    ARG_ADD_RESUME_METHODS to ArrayList(addResumeMethods),
                )
            }
        }

        /**
         * These keys are used both when writing in newInstance and when reading back; a key
         * changed in only one place makes the read return its default.
         */
        private const val ARG_DEFAULT_MODE = "ARG_DEFAULT_MODE"
        private const val ARG_FROM_PAGE = "ARG_FROM_PAGE"
        private const val ARG_ADD_RESUME_TITLE = "ARG_ADD_RESUME_TITLE"
        private const val ARG_RESUME_DATA_LIST = "ARG_RESUME_DATA_LIST"
        private const val ARG_IS_AI_IMPORTING = "ARG_IS_AI_IMPORTING"
        private const val ARG_MAX_AI_IMPORT_TIMES = "ARG_MAX_AI_IMPORT_TIMES"
        private const val ARG_AI_REMAINING_TIMES = "ARG_AI_REMAINING_TIMES"
        private const val ARG_MAX_VOICE_IMPORT_TIMES = "ARG_MAX_VOICE_IMPORT_TIMES"
        private const val ARG_VOICE_REMAINING_TIMES = "ARG_VOICE_REMAINING_TIMES"
        private const val ARG_ADD_RESUME_METHODS = "ARG_ADD_RESUME_METHODS"
    }

    /**
     * 回到初始畫面回復的狀態
     */
    private var defaultMode: Mode = Mode.ADD_RESUME

    /**
     * 上一個狀態/按返回時用
     */
    private var previousMode = Mode.ADD_RESUME

    /**
     * 當前展示Layout
     */
    private var currentMode = Mode.ADD_RESUME

    /**
     * 展示狀態
     */
    enum class Mode {

        /**
         * 新增履歷
         */
        ADD_RESUME,

        /**
         * 複製履歷
         */
        COPY_RESUME,

        /**
         * AI匯入履歷 -> PDF
         */
        PDF_IMPORT,

        /**
         * 圖片匯入履歷
         */
        IMAGE_IMPORT,

        /**
         * 語音建立履歷
         */
        VOICE;

        companion object {

            /**
             * Builds an ordinal-to-entry map on each call. Any value outside 0..4 falls back to
             * ADD_RESUME, so findMode(2) gives PDF_IMPORT and findMode(7) gives ADD_RESUME.
             */
            fun findMode(value: Int): Mode {
                return entries.associateBy(Mode::ordinal)[value] ?: ADD_RESUME
            }
        }
    }

    /**
     * Entry point of the sheet; it changes the PDF confirm label and hint bullets and selects
     * which analytics event a PDF tap sends.
     */
    enum class FromPage {

        /**
         * 注冊流程
         */
        Login,

        /**
         * 履歷列表
         */
        ResumeMain;

        companion object {

            /**
             * Same ordinal lookup as Mode.findMode: 1 gives ResumeMain, and any unknown value,
             * such as 3, gives Login.
             */
            fun findMode(value: Int): FromPage {
                return entries.associateBy(FromPage::ordinal)[value] ?: Login
            }
        }
    }

    /**
     * getInt returns 0 when the key is absent, which maps to Login, so the ResumeMain fallback
     * applies only when arguments itself is null.
     */
    private val fromPage by lazy { FromPage.findMode(arguments?.getInt(ARG_FROM_PAGE) ?: FromPage.ResumeMain.ordinal) }

    /**
     * Created only on the first tap of the voice tutorial icon.
     */
    private val tutorialUIUseCase by lazy { TutorialUIUseCase(fragmentManager = childFragmentManager) }

    /**
     * Both adapters are attached to their RecyclerViews in doInitialized and get their click
     * handlers in setListener.
     */
    private val addResumeMethodAdapter by lazy { AddResumeMethodAdapter() }

    private val copyResumeAdapter by lazy { CopyResumeAdapter() }

    /**
     * 可複製履歷列表
     */
    private var resumeDataList: List<ResumeData> = emptyList()

    /**
     * 新增方式列表
     */
    private var addResumeMethods: List<AddResumeMethodAdapter.MethodData> = emptyList()

    /**
     * 剩餘AI匯入(PDF/圖片)次數
     */
    private val aiRemainingTimes: Int
        get() = requireArguments().getInt(ARG_AI_REMAINING_TIMES, 0)

    /**
     * 剩餘語音匯入次數
     */
    private val voiceRemainingTimes: Int
        get() = requireArguments().getInt(ARG_VOICE_REMAINING_TIMES, 0)

    /**
     * AI匯入(履歷轉職召喚師)進行中為True
     * PDF/圖片匯入項目點擊無反應
     */
    private var isAiImporting: Boolean = false
        set(value) {
            field = value
            // Redraws only while the method list is showing; in other modes the new flag reaches
            // the adapter the next time updateUIMode draws ADD_RESUME.
            if (currentMode == Mode.ADD_RESUME) {
                updateUIMode(currentMode)
            }
        }

    /**
     * PDF匯入選擇的檔案
     */
    private var selectedPdfFile: FileData? = null
        set(value) {
            field = value
            // A null value, or a file chosen while another mode is showing, skips the redraw;
            // PDF_IMPORT shows the stored file when it is next drawn.
            if (value != null && currentMode == Mode.PDF_IMPORT) {
                updateUIMode(currentMode)
            }
        }

    /**
     * Every method has an empty default body, so a host overrides only the outcomes it handles; in
     * this class each outcome except onDismiss is followed by dismiss().
     */
    interface AddResumeCallback {

        /**
         * 匯入履歷 -> PDF
         */
        fun onPdfImport(fileData: FileData) {

        }

        /**
         * 空白履歷
         */
        fun onEmptyResume() {

        }

        /**
         * 複製現有履歷
         */
        fun onCopyResume(resumeData: ResumeData) {

        }

        /**
         * 圖片匯入履歷
         */
        fun onImageImport(fromPage: FromPage) {

        }

        /**
         * 語音建立履歷
         */
        fun onVoiceCreate() {
        }

        /**
         * Dialog Dismiss時觸發
         */
        fun onDismiss() {

        }
    }

    /**
     * Reporting hooks that do not change the dialog's behaviour: back passes the mode being left,
     * close passes the mode that was showing, and item clicks pass the mode after the click was
     * handled.
     */
    interface ClickEventCallback {

        /**
         * 返回按鈕點擊
         */
        fun onBackButtonClick(mode: Mode)

        /**
         * Close按鈕點擊
         */
        fun onCloseButtonClick(mode: Mode)

        /**
         * 點擊新增方式列表項目
         */
        fun onAddMethodItemClick(mode: Mode)

        /**
         * 語音建立履歷說明
         */
        fun onVoiceResumeGuideButtonClick()
    }

    /**
     * Set through setCallback and cleared in destroy; all calls on it are null-safe.
     */
    private var callback: AddResumeCallback? = null

    /**
     * 裡面對應到的操作在AddResumeBottomSheetDialog，若有操作流程不同則在實作AddResumeCallback
     */
    private var clickEventCallback: ClickEventCallback? = null

    /**
     * PDF匯入檔案Selector
     */
    private val pdfFileSelector = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // Only a RESULT_OK result reaches here, so a cancelled picker leaves any earlier
            // selection as it was.
            val fileUri = result.data?.data
            if (fileUri != null) {
                // Reads the metadata of the picked content URI; its size is checked below and its
                // name is shown in the PDF layout.
                val fileData = Utils.dumpMetaData(requireContext(), fileUri)
                // A true result from checkFileSize is treated as over the limit given by 20F. Only
                // a false result keeps the file; an oversized pick keeps the previous selection
                // and shows a toast.
                if (!Method.checkFileSize(fileData.size, 20F)) {
                    // Assigning through the setter redraws the PDF layout with the file name, the
                    // re-select button and the confirm state.
                    selectedPdfFile = fileData
                } else {
                    Toast.makeText(requireContext(), getTranslatedText(R.string.resume_fileSizeExceededReSelect), Toast.LENGTH_SHORT)
                        .show()
                }
            } else {
                Toast.makeText(requireContext(), getTranslatedText(R.string.resume_fileNotFoundReSelect), Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Asks for RECORD_AUDIO from the voice layout. A grant redraws VOICE at once, hiding the
     * permission row and enabling the start button when voice uses remain.
     */
    private val requestAudioPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { isGranted ->
        if (isGranted) {
            updateUIMode(Mode.VOICE)
        } else {
            // On denial a prompt explains the need, and its confirm opens this app's system
            // settings page; onResume redraws VOICE on return, so a grant made there takes effect.
            PromptMessageDialog.newInstanceWithDefaultStyle(
                context = requireContext(),
                title = getTranslatedText(R.string.resume_micPermission),
                message = getTranslatedText(R.string.resume_voiceUsageNote),
                cancelText = getTranslatedText(R.string.resume_reject),
                confirmText = getTranslatedText(R.string.resume_allow)
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onConfirm(isCheck: Boolean) {
                    startActivity(
                        Intent(
                            Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                            Uri.fromParts("package", requireActivity().packageName, null)
                        )
                    )
                }
            }).show(childFragmentManager)
        }
    }

    /**
     * Runs when the binding is torn down; after this, outcomes and dismissals reach no host
     * callback.
     */
    override fun DialogBottomSheetAddResumeBinding.destroy() {
        callback = null
    }

    /**
     * Texts are set first, so the PDF file-name placeholder exists before updateUIMode may replace
     * it. doInitialized then reads the arguments and draws the default mode, and listeners are
     * attached last.
     */
    override fun DialogBottomSheetAddResumeBinding.initialize(view: View, savedInstanceState: Bundle?) {
        translatedTextOnView()
        doInitialized()
        setListener()
    }

    private fun doInitialized() {
        // The resume list is read as a Serializable ArrayList, with the typed getter on API 33 and
        // above and the untyped one below. A missing or differently typed value gives an empty
        // list.
        @Suppress("UNCHECKED_CAST")
        resumeDataList = arguments?.let { args ->
            (
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    args.getSerializable(ARG_RESUME_DATA_LIST, ArrayList::class.java)
                } else {
                    args.getSerializable(ARG_RESUME_DATA_LIST)
                }
                ) as? ArrayList<ResumeData>
        } ?: emptyList()

        // This goes through the property setter. currentMode is still ADD_RESUME here, so this
        // already runs updateUIMode once for the method list.
        isAiImporting = arguments?.getBoolean(ARG_IS_AI_IMPORTING) == true

        // Method entries are read as Parcelables, with the typed call on API 33 and above, and
        // copied to a read-only list; without arguments the method list stays empty.
        addResumeMethods = arguments?.let { args ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                args.getParcelableArrayList(ARG_ADD_RESUME_METHODS, AddResumeMethodAdapter.MethodData::class.java)
            } else {
                args.getParcelableArrayList<AddResumeMethodAdapter.MethodData>(ARG_ADD_RESUME_METHODS)
            }?.toList()
        } ?: emptyList()

        // Adapters are bound and filled before any mode is drawn, so the first visible layout
        // already has its rows.
        binding.layoutAddResume.rvAddResumeMethod.adapter = addResumeMethodAdapter
        addResumeMethodAdapter.setMethods(addResumeMethods)

        binding.layoutCopyResume.rvResume.adapter = copyResumeAdapter
        copyResumeAdapter.setItems(resumeDataList)

        // A missing or unknown mode ordinal falls back to ADD_RESUME.
        defaultMode = Mode.findMode(arguments?.getInt(ARG_DEFAULT_MODE) ?: 0)
        previousMode = defaultMode
        // Drawing defaultMode hides the back arrow, because updateUIMode shows it only for other
        // modes.
        setCurrentMode(defaultMode)
    }

    private fun setListener() {
        binding.apply {
            // Reports the mode being left, then returns to previousMode. setCurrentMode stores the
            // mode left, so back returns one step. Example: default ADD_RESUME, tap copy (previous
            // ADD_RESUME, current COPY_RESUME), tap back, and the result is current ADD_RESUME,
            // previous COPY_RESUME, with the arrow hidden again.
            imgBack.setOnClickListener {
                clickEventCallback?.onBackButtonClick(currentMode)
                setCurrentMode(previousMode)
            }
            // Dismisses first, then reports the mode that was showing; the dismissal also reaches
            // onDismiss, which notifies callback.
            imgCancel.setOnClickListener {
                dismiss()
                clickEventCallback?.onCloseButtonClick(currentMode)
            }
        }
        // The labelled lambda lets the AI-import branches return early, which also skips the
        // onAddMethodItemClick report at the end.
        addResumeMethodAdapter.onItemClick = setOnItemClick@{ dataItem ->
            when (dataItem) {
                is AddResumeMethodAdapter.MethodData.NewResume -> {
                    // A blank resume needs no further screen, so the host is told and the sheet
                    // closes.
                    callback?.onEmptyResume()
                    dismiss()
                }

                is AddResumeMethodAdapter.MethodData.CopyResume -> {
                    setCurrentMode(Mode.COPY_RESUME)
                }

                is AddResumeMethodAdapter.MethodData.PdfImportResume -> {
                    // While an AI import runs, PDF taps are ignored here, and image taps below as
                    // well; updateUIMode also passes the flag to the adapter.
                    if (isAiImporting) return@setOnItemClick

                    // Analytics depend on the entry point. The resume list sends a Firebase click
                    // event; the signup flow sends its own event through
                    // SignupImportingResumeHelper, and only when the host activity is a
                    // BaseActivity.
                    if (fromPage == FromPage.ResumeMain) {
                        FirebaseAnalyticsManager.sendEvent(
                            getString(dorvovia.app1111.R.string.event_resume_import_pdf),
                            CatchLogEvent.CLICK
                        )
                    }

                    val activityContext = activity
                    if (fromPage == FromPage.Login && activityContext is BaseActivity) {
                        SignupImportingResumeHelper.INSTANCE.sendEvent(
                            activityContext,
                            getString(dorvovia.app1111.R.string.event_login_page_click_resume_pdf_import)
                        )
                    }

                    setCurrentMode(Mode.PDF_IMPORT)
                }

                is AddResumeMethodAdapter.MethodData.ImageImportResume -> {
                    // Image import has no screen inside this sheet: the host gets fromPage and the
                    // sheet closes.
                    if (isAiImporting) return@setOnItemClick

                    callback?.onImageImport(fromPage)
                    dismiss()
                }

                is AddResumeMethodAdapter.MethodData.VoiceResume -> {
                    // Voice mode opens even without microphone permission; updateUIMode then shows
                    // the permission row and keeps the start button disabled.
                    setCurrentMode(Mode.VOICE)
                }
            }
            // Reports the mode after the branch has run. For example, it sends COPY_RESUME after a
            // copy tap but still ADD_RESUME after a blank or image tap, which dismiss without
            // switching.
            clickEventCallback?.onAddMethodItemClick(currentMode)
        }

        // Tapping a resume row hands that ResumeData to the host and closes, with no confirm step.
        copyResumeAdapter.onItemClick = { resumeData ->
            callback?.onCopyResume(resumeData)
            dismiss()
        }

        binding.layoutPdfImport.apply {
            // The empty file area and the re-select button open the same PDF picker, whose result
            // lands in pdfFileSelector.
            listOf(
                clFileSelector,
                btnReSelect
            ).forEach { clickableItem ->
                clickableItem.setOnClickListener {
                    val intent = Method.getPdfSelectionIntent()
                    pdfFileSelector.launch(intent)
                }
            }
            btnConfirmImportPdf.setOnClickListener {
                // Without a selected file the tap does nothing; updateUIMode also keeps the button
                // disabled in that case.
                val data = selectedPdfFile ?: return@setOnClickListener
                callback?.onPdfImport(data)
                dismiss()
            }
            imgTutorial.setOnClickListener {
                // Opens the help page in the browser only while the fragment is attached to an
                // activity.
                activity?.let { activityContext ->
                    Method.launchBrowser(activityContext, "https://jobsite.example/249818/")
                }
            }
        }

        binding.layoutVoiceCreateResume.apply {
            clRequestAudioPermission.setOnClickListener {
                requestAudioPermissionLauncher.launch(
                    Manifest.permission.RECORD_AUDIO
                )
            }
            // Enabled only when permission is granted and voice uses remain; the creation itself
            // happens in the host.
            btnConfirmVoiceCreate.setOnClickListener {
                callback?.onVoiceCreate()
                dismiss()
            }
            imgTutorial.setOnClickListener {
                // Builds one image section whose pages are the VOICE_RESUME_ALL tutorial
                // drawables, each as a page with a custom button, then reports the guide tap.
                tutorialUIUseCase.showTutorial(
                    sections = listOf(
                        TutorialSection.Image(
                            pages = Page.VOICE_RESUME_ALL.tutorials.map { TutorialSection.Page.WithCustomButton(it.drawableResId) }
                        )
                    )
                )
                clickEventCallback?.onVoiceResumeGuideButtonClick()
            }
        }
    }

    /**
     * Fills the fixed texts once per view creation; the title, the PDF file name and the button
     * states change later in updateUIMode.
     */
    private fun translatedTextOnView() {
        binding.layoutAddResume.apply {
            tvSelectAddResumeTitle.text = getTranslatedText(R.string.resume_pleaseSelectAddMethod)
        }

        binding.layoutCopyResume.apply {
            tvCopyResumeTitle.text = getTranslatedText(R.string.resume_pleaseSelectCopyResume)
        }

        binding.layoutPdfImport.apply {
            tvPdfImportTitle.text = getTranslatedText(R.string.resume_uploadPdfResumeWithAIParse)
            tvFileName.text = getTranslatedText(R.string.resume_clickChooseFile)
            btnReSelect.text = getTranslatedText(R.string.resume_reSelect)
            // The signup flow shows a plain confirm label, while the resume list embeds the
            // remaining AI imports. For example, aiRemainingTimes of 3 fills the format with 3.
            btnConfirmImportPdf.text = when (fromPage) {
                FromPage.Login -> getTranslatedText(R.string.resume_confirmImport)

                FromPage.ResumeMain -> getTranslatedText(
                    R.string.resume_confirmImportRemainingTimes,
                    aiRemainingTimes
                )
            }
            tvPdfImportHint.setLineSpacing(getDP(4f), 1.0f)
            tvPdfImportHint.text = TextMethod.createBulletListText(
                context = requireContext(),
                bulletGapWidth = getDP(10),
                bulletSize = getDP(4f),
                textColor = dorvovia.app1111.R.color.core_text_header,
                originTexts = buildList {
                    // The hint list has two shared bullets, then one bullet for signup or two for
                    // the resume list, the last carrying the daily AI limit; -1 appears only when
                    // arguments is null.
                    add(getTranslatedText(R.string.resume_verifyAiParsing))
                    add(getTranslatedText(R.string.resume_pdfOnlySupport))
                    when (fromPage) {
                        FromPage.Login -> {
                            add(getTranslatedText(R.string.resume_oneImportAtLogin))
                        }

                        FromPage.ResumeMain -> {
                            add(getTranslatedText(R.string.resume_oneImportAtATime))
                            add(
                                getTranslatedText(
                                    R.string.resume_dailyImportLimit,
                                    arguments?.getInt(ARG_MAX_AI_IMPORT_TIMES) ?: -1
                                )
                            )
                        }
                    }
                }.toTypedArray()
            )
        }

        binding.layoutVoiceCreateResume.apply {
            tvVoiceCreateTitle.text = getTranslatedText(R.string.resume_aiVoiceImportTitleTips)
            tvRequestAudioPermission.text = getTranslatedText(R.string.resume_aiVoiceImportMicrophoneTips)
            // The start label embeds voiceRemainingTimes, which is 0 when the argument was missing
            // or passed as null.
            btnConfirmVoiceCreate.text = getTranslatedText(R.string.resume_startCreation, voiceRemainingTimes)
            tvVoiceCreateHint.setLineSpacing(getDP(4f), 1.0f)
            tvVoiceCreateHint.text = TextMethod.createBulletListText(
                context = requireContext(),
                bulletGapWidth = getDP(10),
                bulletSize = getDP(4f),
                textColor = dorvovia.app1111.R.color.core_text_header,
                originTexts = buildList {
                    add(getTranslatedText(R.string.resume_aiVoiceImportTips1))
                    add(getTranslatedText(R.string.resume_aiVoiceImportTips2))
                    add(getTranslatedText(R.string.resume_aiVoiceImportTips3))
                    add(getTranslatedText(R.string.resume_aiVoiceImportTips4))
                    // The fifth tip embeds the maximum voice uses, which is also 0 when absent or
                    // null.
                    add(
                        getTranslatedText(
                            R.string.resume_aiVoiceImportTips5,
                            arguments?.getInt(ARG_MAX_VOICE_IMPORT_TIMES) ?: 0
                        )
                    )
                }.toTypedArray()
            )
        }
    }

    /**
     * Redraws for mode without touching currentMode or previousMode, so it also refreshes the
     * current screen after state or permission changes. The back arrow follows defaultMode: with
     * defaultMode PDF_IMPORT, the PDF screen has no arrow but ADD_RESUME does.
     */
    private fun updateUIMode(mode: Mode) {
        binding.apply {
            imgBack.isVisible = mode != defaultMode

            tvTitle.text = when (mode) {
                // ADD_RESUME shows the caller's title from the arguments; the other modes use
                // fixed translated titles.
                Mode.ADD_RESUME -> arguments?.getString(ARG_ADD_RESUME_TITLE)

                Mode.COPY_RESUME -> getTranslatedText(R.string.resume_copyExistingResume)

                Mode.PDF_IMPORT -> getTranslatedText(R.string.resume_aIImportPdfResume)

                Mode.IMAGE_IMPORT -> getTranslatedText(R.string.resume_aIImportImageResume)

                Mode.VOICE -> getTranslatedText(R.string.resume_aiVoiceImport)
            }

            // Each of ADD_RESUME, COPY_RESUME, PDF_IMPORT and VOICE shows only its own layout.
            layoutAddResume.root.isVisible = mode == Mode.ADD_RESUME
            layoutCopyResume.root.isVisible = mode == Mode.COPY_RESUME
            layoutPdfImport.root.isVisible = mode == Mode.PDF_IMPORT
            layoutVoiceCreateResume.root.isVisible = mode == Mode.VOICE

            if (mode == Mode.ADD_RESUME) {
                addResumeMethodAdapter.isAiImporting(isAiImporting)
            }

            // Shows the file name or the placeholder, shows re-select only once a file exists, and
            // enables confirm only with a file and aiRemainingTimes above 0. For example, a file
            // picked with 0 remaining shows its name, but confirm stays disabled.
            if (mode == Mode.PDF_IMPORT) {
                layoutPdfImport.tvFileName.text = selectedPdfFile?.name ?: getTranslatedText(R.string.resume_clickChooseFile)
                layoutPdfImport.btnReSelect.isVisible = selectedPdfFile != null
                layoutPdfImport.btnConfirmImportPdf.isEnabled = aiRemainingTimes > 0 && selectedPdfFile != null
            }

            if (mode == Mode.VOICE) {
                // Permission is checked on each redraw rather than cached, so a grant from the
                // system prompt or the settings page is picked up.
                val isGranted = ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.RECORD_AUDIO) ==
                    PackageManager.PERMISSION_GRANTED
                layoutVoiceCreateResume.apply {
                    clRequestAudioPermission.isVisible = !isGranted
                    btnConfirmVoiceCreate.isEnabled = isGranted && voiceRemainingTimes > 0
                }
            }
        }
    }

    /**
     * 设置显示模式
     */
    private fun setCurrentMode(mode: Mode) {
        // Stores the mode being left so back can return to it; calling with the mode already
        // showing makes previousMode equal to currentMode.
        previousMode = currentMode
        currentMode = mode

        updateUIMode(mode)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // Forwards the dismissal to the host through callback, if one is still set.
        callback?.onDismiss()
    }

    override fun onResume() {
        super.onResume()
        // On return from the settings page opened by the permission prompt, this re-checks
        // RECORD_AUDIO for the voice screen.
        if (currentMode == Mode.VOICE) {
            updateUIMode(currentMode)
        }
    }

    override fun onStart() {
        // Finds the material bottom sheet view and sets it to expanded each time the dialog
        // starts, rather than leaving it collapsed.
        super.onStart()
        (dialog as? BottomSheetDialog)?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
            ?.let { BottomSheetBehavior.from(it) }
            ?.apply {
                state = BottomSheetBehavior.STATE_EXPANDED // 初始展開
            }
    }

    /**
     * Returns this so the setter can be chained after newInstance and before the dialog is shown.
     */
    fun setCallback(callback: AddResumeCallback): AddResumeBottomSheetDialog {
        this.callback = callback
        return this
    }

    /**
     * Also chainable; the hooks set here only receive reports and never replace the dialog's own
     * handling.
     */
    fun setClickEventCallback(callback: ClickEventCallback): AddResumeBottomSheetDialog {
        this.clickEventCallback = callback
        return this
    }

    /**
     * Lets the host change the AI-import flag on a dialog that is already showing; the setter
     * redraws only while the method list is visible.
     */
    fun updateParams(
        isAiImporting: Boolean
    ) {
        this@AddResumeBottomSheetDialog.isAiImporting = isAiImporting
    }
}
