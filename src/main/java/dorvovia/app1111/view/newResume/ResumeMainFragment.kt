/*
 * Shows the signed-in user's resume tab. It loads import records, saved resumes and
 * voice-recording status in parallel, merges them into ResumeItemData rows for ResumeListAdapter,
 * and drives the add-resume sheets, photo upload, crop and delete, the auto date update switch,
 * the tip list and the star-report button. Data flows from onViewCreated through
 * getResumeListFromApi into handleResumeListResult, which rebuilds resumeItemDataList,
 * resumeDataList and the quota counters that the dialogs, limit checks and voice-method builder
 * later read. Callback-style ApiManager requests report back to onResult by tag and chain: auth
 * leads to profile, profile to report, and check-is-point to type info. A voice job in progress is
 * tracked by voiceProcessingUuid, which starts a VoiceProcessingChecker whenever a view lifecycle
 * owner is present.
 */
package dorvovia.app1111.view.newResume

import android.content.Intent
import android.net.Uri
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.api.data.JobData.FileData
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName
import com.lorderel.newapi.model.RecordDetectInfoResponse
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import com.google.gson.Gson
import dorvovia.app1111.Data.CreateSimplifiedResumeViewData
import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.ResumeMainViewData
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.ResumeMainFragmentBinding
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.helper.VoiceProcessingChecker
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Login.Register.CreateSimplifiedResumeFragment
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter
import dorvovia.app1111.view.newResume.ai_import.VoiceResumeIntroFragment
import dorvovia.app1111.view.newResume.dialog.AddResumeBottomSheetDialog
import org.koin.android.ext.android.inject
import android.app.Activity.RESULT_OK
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.format.DateUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.lifecycle.lifecycleScope
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.HideResumeUploadedResponse
import com.lorderel.newapi.model.ResumeNameResponse
import com.lorderel.newapi.model.UploadResumePDFResponse
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.UtilsView.CropImageActivity
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.prefs.UserPreference
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlinx.coroutines.launch
import android.Manifest
import android.provider.MediaStore
import android.text.TextUtils
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import com.android.data.enumeration.activity.JobActivityViewKey
import com.lorderel.CustomLib.utils.DimensionUtil
import com.lorderel.CustomLib.utils.ImageUtils
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.I18nParamFactory
import com.lorderel.newapi.element.PdfResumeLogStatus
import com.lorderel.newapi.model.ResumeUpload
import dorvovia.app1111.Data.ResumeImportFailureItemData
import dorvovia.app1111.Data.ResumeImportSuccessItemData
import dorvovia.app1111.Data.ResumeImportingItemData
import dorvovia.app1111.Data.VoiceImportFailureItemData
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.VoiceProcessingWorker
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.manager.ActivitySheetManager
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter.MethodData.CopyResume
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter.MethodData.ImageImportResume
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter.MethodData.NewResume
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter.MethodData.PdfImportResume
import kotlinx.coroutines.Dispatchers
import androidx.compose.runtime.internal.StabilityInferred
import com.lorderel.api.ApiManager
import com.lorderel.newapi.core.V5ApiRepository
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.view.newResume.adapter.ResumeListAdapter
import dorvovia.app1111.view.newResume.adapter.ResumeTipAdapter
import java.util.Date
import kotlinx.coroutines.async
import org.json.JSONObject
import android.os.Handler
import android.os.Looper
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.designsystem.extension.getDP
import com.lorderel.newapi.model.GetResumeUploadListResponse
import dorvovia.app1111.Data.VoiceImportSuccessItemData
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import android.widget.Toast
import com.lorderel.api.data.JobData.ReportData
import core_lib.R as CoreR
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.ResumeItemData.ImportSuccess
import dorvovia.app1111.Data.ResumeItemData.Resume
import dorvovia.app1111.Data.ResumeItemData.VoiceImportSuccess
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.CStar.StarMainFragment
import dorvovia.app1111.view.CStar.TestResultDetailFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingHostFragment
import dorvovia.app1111.view.newResume.adapter.OnPdfImportFailureItemClickListener
import dorvovia.app1111.view.newResume.adapter.OnResumeItemClickListener
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog
import android.os.Bundle
import com.lorderel.newapi.model.UploadAvatarState
import dorvovia.app1111.DataEnum.PhotoBottomType
import dorvovia.app1111.DataEnum.ResumeHintCodeType
import dorvovia.app1111.DataEnum.ResumeHintCodeType.*
import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantAndMessageView
import dorvovia.app1111.UtilsView.widget.aiAssistant.AIAssistantViewMasaLogEvent
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.helper.EventFlowHelper
import dorvovia.app1111.view.NoticeMessage.IM.AIAssistantChatFragment
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.home.HomeFragment
import dorvovia.app1111.view.newResume.adapter.OnVoiceImportFailureItemClickListener
import dorvovia.app1111.view.newResume.adapter.PhotoSelectAdapter
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import androidx.lifecycle.Observer
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.BaseResumeResult
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.view.newResume.ai_import.AIImportImageResumeFragment
import android.annotation.SuppressLint
import android.os.Build
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import androidx.core.graphics.Insets
import androidx.fragment.app.setFragmentResultListener
import com.lorderel.api.data.JobData.AllResumeMenuTypeData
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.ResumeStatusResult
import dorvovia.app1111.view.newResume.data.ResumeUtils



/**
 * Implements ConnectListener so that ApiManager requests passing this fragment deliver their
 * results to onResult. Implements BelongsToHomeTab through tabBarType and tabBarVisible.
 */
class ResumeMainFragment : ResumeBaseFragment(), ConnectListener, BelongsToHomeTab {
    /**
     * Read once in onCreate. It supplies the access tokens, talentNo, userID and guidNo for every
     * request. While it is null, each token-guarded request is skipped, and the copy and PDF
     * uploads send an empty token.
     */
    private var userData: UserData? = null

    private var btCStar: TextView? = null

    /**
     * Set from the API_JOB_AUTH result. Its payload value is passed on to the profile and report
     * requests that follow in the chain.
     */
    private var authData: AuthData? = null

    private var cStarQuestion: ImageView? = null

    private var viewNoResume: LinearLayout? = null

    private var exampleResume: LinearLayout? = null

    private var btAddResume: ExtendedFloatingActionButton? = null

    private var rvResumeTip: RecyclerView? = null

    val apiRepository: ApiRepository by inject()

    internal val v5ApiRepository: V5ApiRepository by inject()

    internal val i18nApiRepository: I18nApiRepository by inject()

    private val i18nParamFactory: I18nParamFactory by inject()

    private val tutorialHelper: TutorialHelper by inject()

    private var _binding: ResumeMainFragmentBinding? = null

    /**
     * After each load that yields rows, this is the first remaining entry of resumeDataList. It is
     * the resume used by tip actions, by the publish switch from a tip and by the check-is-point
     * request. When a load gives no rows, it keeps its previous value.
     */
    private var resumeData: ResumeData? = null

    /**
     * Set through setData before the view is built. When true, the back icon is hidden, and the
     * same value is reported as tabBarVisible.
     */
    private var mNeedBottomMenu = false

    /**
     * Read only in onResume, where it chooses which analytics screen name is sent.
     */
    private var isFromTip = false

    /**
     * While false, each check-is-point result is followed by a type-info request. The flag is
     * reset to false after every check-is-point result.
     */
    private var isOnResume = false

    private var isResumeNeedTutorialShow = false

    private var mDataManager: DataManager? = null

    /**
     * Index of the exam chosen by getLatestReport. It starts at 0 and is only changed when a later
     * exam date is found, so with a single exam the report is for index 0.
     */
    private var possition = 0

    /**
     * Ordinary resumes from the last successful load, with any resume produced by a CREATED import
     * removed because that resume is shown as an ImportSuccess row instead. It is null before the
     * first successful load.
     */
    var resumeDataList: Array<ResumeData>? = null

    private var openCameraCaller: ActivityResultLauncher<Intent>? = null

    private var cropImageCaller: ActivityResultLauncher<Intent>? = null

    /**
     * Output file Uri created each time the camera permission is granted. The camera writes to it,
     * and the camera result hands the same Uri to the crop screen.
     */
    private var takePhotoUri: Uri? = null

    private var chooserPhotoCaller: ActivityResultLauncher<String>? = null

    private var permissionsCaller: ActivityResultLauncher<Array<String>>? = null

    /**
     * Set from the ShowAddResumeMethodDialog argument or the voice-resume fragment result. It is
     * consumed once, at the end of the next handleResumeListResult, which opens the add flow as if
     * the add button had been pressed.
     */
    private var autoShowAddResumeMethodDialog = false

    /**
     * Copied from the record-detect response on each load and passed to VoiceResumeIntroFragment.
     */
    private var isNewFlow = false

    /**
     * Number of AI imports already used, from the upload-list response. The remaining count shown
     * to the user is resumeUploadMax minus this value; for example, a max of 5 and a count of 2
     * give 3.
     */
    private var resumeUploadCount = 0

    /**
     * Maximum number of AI imports allowed, from the same response. It is 0 when the field is
     * missing.
     */
    private var resumeUploadMax = 0

    private var resumeListView: RecyclerView? = null

    private var nestedScrollView: NestedScrollView? = null

    private var mRefreshLayout: SwipeRefreshLayout? = null

    /**
     * Profile from API_JOB_PROFILE. Its exam list drives getLatestReport and the period count
     * passed to the test-result detail page.
     */
    private var profileData: ProfileData? = null

    // --------------------------------------------------------------- AI 履歷匯入
    private var voiceCreatedMonthlyCount = 0

    /**
     * Copied from the blocked flag of the record-detect response. When true, the voice method is
     * disabled and shows its text in the error color, ahead of every other voice state.
     */
    private var isVoiceFeatureBlocked: Boolean = false

    /**
     * Polls the job named by voiceProcessingUuid. setVoiceProcessingUuid stops and drops the
     * previous checker before any new one starts, and onDestroyView stops it.
     */
    private var voiceProcessingChecker: VoiceProcessingChecker? = null

    /**
     * Non-null while a voice job is still processing. getResumeListFromApi clears it before each
     * load, and createVoiceItem sets it again only for a Processing result.
     */
    private var voiceProcessingUuid: String? = null

    /**
     * Latest record-detect response. Gson serialises it as the otd payload of the voice back and
     * create log events; a null response serialises to the JSON literal null.
     */
    private var recordDetectInfoResponse: RecordDetectInfoResponse? = null

    /**
     * Receives each new view lifecycle owner from viewLifecycleOwnerLiveData and starts a checker
     * bound to that owner. Polling therefore follows the view, and a null owner, delivered when
     * the view is destroyed, starts nothing.
     */
    private val voiceProcessingObserver = Observer<LifecycleOwner> { owner ->
        owner?.let { onVoiceProcessingUuidSet(this@ResumeMainFragment, it) }
    }

    /**
     * Source of the feature switches and of the monthly voice-resume limit used for the quota and
     * the dialogs.
     */
    private val funSwitchDataHolder: FunSwitchDataHolder by lazy { FunSwitchDataHolder.INSTANCE }

    /**
     * The add-resume sheet currently shown. It is cleared by the sheet's onDismiss callback and in
     * onDestroyView.
     */
    private var addResumeBottomSheetDialog: AddResumeBottomSheetDialog? = null

    /**
     * Rows currently shown, in the order: voice row, import rows, then resumes. Its size is
     * checked against MAX_RESUME_COUNT, so importing and failed rows count toward the limit as
     * well.
     */
    private val resumeItemDataList: MutableList<ResumeItemData> = mutableListOf()

    private val resumeTipAdapter by lazy { ResumeTipAdapter() }

    /**
     * Lazy, so the three item listeners are created when the adapter is first used in initView.
     */
    internal val resumeListAdapter by lazy { ResumeListAdapter(onResumeItemClickListener(), onPdfImportFailureItemClickListener(), onVoiceImportFailureItemClickListener()) }

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    override val tabBarType: TabBarType = TabBarType.RESUME

    /**
     * Shared by the back icon, settings, example link, photo area, no-resume placeholder and add
     * button. handleClick tells them apart by view id.
     */
    private val onClickListener = View.OnClickListener { view ->
        handleClick(this, view)
    }

    /**
     * Kept as a property so deletePhotoImage hands the same callback to every delete request.
     */
    private val onDeleteAvatar = { data: ResultHttpData -> onDeleteAvatarResult(this, data) }

    /**
     * Passed to every avatar upload started from the crop result.
     */
    private val onUploadAvatar = { data: ResultHttpData ->
        onUploadAvatarResult(data)
    }

    /**
     * Attached to the auto-update switch only after each load has finished its own programmatic
     * switch update.
     */
    private val onAutoUpdateSwitchCheckChangeListener =
        CompoundButton.OnCheckedChangeListener { button: CompoundButton, isChecked: Boolean ->
            handleAutoUpdateSwitchChange(this, button, isChecked)
        }

    /**
     * Builds the sheet's logging callbacks. Each one logs only in VOICE mode; other modes do
     * nothing.
     */
    private fun addResumeBottomSheetClickEventCallback() =
        object : AddResumeBottomSheetDialog.ClickEventCallback {
            // The voice method tap is logged together with the current resume count as JSON.
            override fun onAddMethodItemClick(mode: AddResumeBottomSheetDialog.Mode) {
                when (mode) {
                    AddResumeBottomSheetDialog.Mode.VOICE -> callApiCatchLog(
                        CatchLogEvent.CLICK,
                        R.string.event_add_resume_method_voice_resume_button,
                        getOtdResumeCount()
                    )

                    else -> {}
                }
            }

            // Leaving the voice page through back logs the whole last record-detect response as
            // JSON.
            override fun onBackButtonClick(mode: AddResumeBottomSheetDialog.Mode) {
                when (mode) {
                    AddResumeBottomSheetDialog.Mode.VOICE -> {
                        callApiCatchLog(
                            CatchLogEvent.CLICK,
                            R.string.event_add_voice_resume_back,
                            Gson().toJson(recordDetectInfoResponse)
                        )
                    }

                    else -> {}
                }
            }

            override fun onCloseButtonClick(mode: AddResumeBottomSheetDialog.Mode) {
                when (mode) {
                    AddResumeBottomSheetDialog.Mode.VOICE -> {
                        callApiCatchLog(
                            CatchLogEvent.CLICK, R.string.event_add_voice_resume_close
                        )
                    }

                    else -> {}
                }
            }

            override fun onVoiceResumeGuideButtonClick() {
                callApiCatchLog(
                    CatchLogEvent.CLICK, R.string.event_add_voice_resume_guide
                )
            }
        }

    /**
     * Turns the sheet's choices into navigation or requests. Every branch except onDismiss first
     * sends an analytics event or a log.
     */
    private fun addResumeBottomSheetItemClickListener() =
        object : AddResumeBottomSheetDialog.AddResumeCallback {
            // A new empty resume first asks for a name. Only a confirmed name opens the
            // simplified-create page.
            override fun onEmptyResume() {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_resume_add_new_simplified),
                    CatchLogEvent.CLICK
                )

                showInputResumeNameDialog(getTranslatedText(core_lib.R.string.resume_nameToYourResume),
                    addButtonClick = { resumeName ->
                        gotoNextPage(
                            CreateSimplifiedResumeFragment.newInstance(
                                data = CreateSimplifiedResumeViewData.ResumeMain(resumeName = resumeName)
                            )
                        )
                    }
                )
            }

            // Copying prefills the name dialog with a fixed label followed by the source resume's
            // name. The copy request runs only after the user confirms.
            override fun onCopyResume(resumeData: ResumeData) {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_member_copy_resume),
                    CatchLogEvent.CLICK
                )

                showInputResumeNameDialog(getTranslatedText(core_lib.R.string.resume_nameToYourResume),
                    addButtonClick = { resumeName: String ->
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_member_copy_resume_sent),
                            CatchLogEvent.CLICK
                        )
                        val resumeGuid = resumeData.resumeGuid
                        callApiCopyResume(resumeName, resumeGuid)
                    },
                    defaultResumeName = "複製 ${resumeData.resumeName}"
                )
            }

            override fun onPdfImport(fileData: FileData) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_resume_import_pdf_confirm),
                    CatchLogEvent.CLICK
                )
                // A Uri that cannot be turned into a File starts no upload and shows no message.
                Method.getFileFromUri(baseActivity, fileData.uri)?.let { file ->
                    callApiUploadResumePdf(file)
                }
            }

            override fun onImageImport(fromPage: AddResumeBottomSheetDialog.FromPage) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_resume_import_photo),
                    CatchLogEvent.CLICK
                )
                showAIImportImageResumeFragment(fromPage = fromPage)
            }

            // Passes the current row count, which includes importing and failed rows, to the intro
            // page.
            override fun onVoiceCreate() {
                gotoNextPage(
                    VoiceResumeIntroFragment.newInstance(isNewFlow, resumeItemDataList.size)
                )
                callApiCatchLog(
                    CatchLogEvent.CLICK, R.string.event_add_voice_resume_create,
                    Gson().toJson(recordDetectInfoResponse)
                )
            }

            // Dropping the reference lets the other methods see that no sheet is open.
            override fun onDismiss() {
                addResumeBottomSheetDialog = null
            }
        }

    /**
     * The when picks one description in priority order: blocked, still processing, unconfirmed
     * voice rows, then monthly limit reached. For example, a user who is blocked and also over the
     * limit sees only the blocked text. The method is enabled only when none of the four
     * conditions holds, and then its description is an empty string.
     */
    private fun buildVoiceResumeMethod(): AddResumeMethodAdapter.MethodData.VoiceResume {
        // 如果 uuid 不為空，代表 還在處理中
        val isVoiceResumeProcessing = (voiceProcessingUuid != null)
        val additionalAutoAdvice = when {
            isVoiceFeatureBlocked -> TextMethod.changeColorFromText(
                getTranslatedText(core_lib.R.string.resume_aiVoiceImportDidNotFollow),
                ContextCompat.getColor(
                    baseActivity, R.color.core_label_error_background
                )
            )

            isVoiceResumeProcessing -> getTranslatedText(core_lib.R.string.resume_aiVoiceImportUnCompleteTips)
            isVoiceResumeNotCompleted() -> getTranslatedText(core_lib.R.string.resume_unconfirmedReminder)
            isVoiceResumeOverLimit() -> TextMethod.changeColorFromText(
                getTranslatedText(core_lib.R.string.resume_overMaxUseNextMounth),
                ContextCompat.getColor(
                    baseActivity, R.color.core_label_error_background
                )
            )

            else -> ""
        }
        // The enabled check repeats the same four conditions, so the description and the enabled
        // state stay in step.
        return AddResumeMethodAdapter.MethodData.VoiceResume(
            isEnabled = !isVoiceResumeProcessing && !isVoiceFeatureBlocked && !isVoiceResumeOverLimit() && !isVoiceResumeNotCompleted(),
            description = additionalAutoAdvice
        )
    }

    companion object {
        /**
         * Bundle key under which newInstance stores the view data; onViewCreated reads it back.
         */
        private const val ARG_RESUME_MAIN_DATA = "resume_main_data"

        /**
         * Stores the data as a Parcelable argument. onViewCreated acts on it once and then clears
         * it.
         */
        @JvmStatic
        fun newInstance(data: ResumeMainViewData): ResumeMainFragment {
            return ResumeMainFragment().apply {
                arguments = bundleOf(ARG_RESUME_MAIN_DATA to data)
            }
        }

        /**
         * Limit on shown rows, used for the limit dialogs, the "(n/6)" titles and the red count
         * color.
         */
        private const val MAX_RESUME_COUNT = 6

        // Starts polling the processing state of the voice resume once a uuid is set
        private fun onVoiceProcessingUuidSet(
            resumeMainFragment: ResumeMainFragment,
            lifecycleOwner: LifecycleOwner,
        ) {
            // Without a uuid, nothing is polled.
            val uuid = resumeMainFragment.voiceProcessingUuid ?: return
            // The checker is started at once. Its results go to VoiceProcessingResultHandler with
            // this fragment.
            resumeMainFragment.voiceProcessingChecker = VoiceProcessingChecker(
                lifecycleOwner = lifecycleOwner,
                uuid = uuid,
                handler = VoiceProcessingResultHandler(resumeMainFragment)
            ).apply { start() }
        }
    }

    /**
     * Every log from this page goes under the JOB_RESUME_LIST name. The item name is resolved from
     * the string resource through baseActivity, and otd is an optional JSON text.
     */
    fun callApiCatchLog(
        clickEvent: CatchLogEvent,
        @StringRes itemNameRes: Int,
        otd: String? = null,
    ) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = baseActivity,
            logName = CatchLogName.JOB_RESUME_LIST,
            event = clickEvent,
            itemName = baseActivity.getString(itemNameRes),
            otd = otd,
        )
    }

    /**
     * Runs in the fragment's lifecycleScope with the progress view shown. The result of
     * recordFinished is not inspected, so execute runs after the call returns whatever its
     * outcome.
     */
    private fun callApiRecordFinished(uuid: String, result: String, execute: () -> Unit) {
        lifecycleScope.launch {
            showProgressView()
            i18nApiRepository.recordFinished(uuid, result)
            dismissProgressView()
            execute()
        }
    }

    /**
     * Status 1 reloads the list, which then shows the new import row. Any other status shows the
     * server message in an error snack bar. A null user sends an empty token.
     */
    private fun callApiUploadResumePdf(resumePDF: File) {
        showProgressView()
        lifecycleScope.launch {
            apiRepository.uploadResumePdf(
                accessToken = userData?.getNcAccessToken().orEmpty(),
                importFrom = ResumeImportFrom.PDF,
                file = resumePDF,
                listener = { data ->
                    dismissProgressView()
                    data.handler(
                        activity = baseActivity,
                        onSuccess = {
                            val rtnData = data.rtnData as? UploadResumePDFResponse
                            if (rtnData?.status == 1) {
                                // The reload is what makes the import appear as an Importing row.
                                getResumeListFromApi()
                            } else {
                                // A missing message gives an empty snack bar text.
                                val errorMsg = rtnData?.message.orEmpty()
                                showBaseSnackBar(errorMsg, SnackBarType.ERROR)
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * execute runs only when the response handler reports success. A failure shows the server
     * message instead. The request is sent only when the user has an access token.
     */
    fun callApiHideResumeUploaded(importResumeGuid: String, execute: () -> Unit) {
        showProgressView()
        lifecycleScope.launch {
            // With no user or token, no request is made.
            userData?.getNcAccessToken()?.let {
                apiRepository.hideResumeUploaded(
                    accessToken = it,
                    importResumeGuid = importResumeGuid,
                    listener = { data ->
                        dismissProgressView()
                        data.handler(
                            activity = baseActivity,
                            onSuccess =  execute,
                            onFailure = {
                                val rtnData = data.rtnData as? HideResumeUploadedResponse
                                showBaseSnackBar(rtnData?.message.orEmpty(), SnackBarType.ERROR)
                            }
                        )
                    }
                )
            }
        }
    }

    /**
     * Status 1 calls refresh, so the copy appears without an auto-update pass. Any other status
     * shows the server message.
     */
    private fun callApiCopyResume(resumeName: String, resumeGuid: String) {
        showProgressView()
        lifecycleScope.launch {
            apiRepository.copyResume(
                accessToken = userData?.getNcAccessToken().orEmpty(),
                resumeName = resumeName,
                resumeGuid = resumeGuid,
                listener = { data ->
                    dismissProgressView()
                    data.handler(
                        activity = baseActivity,
                        onSuccess = {
                            val rtnData = data.rtnData as? ResumeNameResponse
                            if (rtnData?.status == 1) {
                                refresh()
                            } else {
                                val errorMsg = rtnData?.message.orEmpty()
                                showBaseSnackBar(errorMsg, SnackBarType.ERROR)
                            }
                        }
                    )
                }
            )
        }
    }

    /**
     * Only the first opened resume decides the branch. If the saved preference is on, the switch
     * turns on, and every opened resume whose dateChange is not today is handed to the update
     * step. If the preference is off, the switch turns off. Example: resumes A (closed) and B
     * (opened, changed yesterday) with the preference on give a switch that is on and an update of
     * B only.
     */
    private fun checkResumeAutoUpdate(resumeListArray: Array<ResumeData>) {
        for (resume in resumeListArray) {
            // The loop only looks for the first opened resume; the inner loop then checks all of
            // them.
            if (resume.isResumeOpened) {
                val isResumeAutoUpdate = ResumeHelper.isResumeAutoUpdate()
                if (isResumeAutoUpdate) {
                    setAutoUpdateSwitchOn(true)
                    // Opened resumes not changed today get refreshed
                    val autoUpdateResumeList = ArrayList<ResumeData>()
                    // An item whose date cannot be parsed throws, and the catch skips just that
                    // item.
                    for (item in resumeListArray) {
                        try {
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
                            // dateChange is expected in the form year-month-day
                            // hours:minutes:seconds.
                            val date = simpleDateFormat.parse(item.dateChange)
                            // A parse that gives null falls back to time 0, which is not today, so
                            // that item counts as stale.
                            if (item.isResumeOpened && !DateUtils.isToday(date?.time ?: 0)) {
                                autoUpdateResumeList.add(item)
                            }
                        } catch (_: Exception) {
                        }
                    }

                    // Nothing is sent when every opened resume was changed today or when userData
                    // is null.
                    if (autoUpdateResumeList.isNotEmpty()) {
                        userData?.let {
                            lifecycleScope.launch {
                                ResumeMainFragmentCheckResumeAutoUpdate(this@ResumeMainFragment, autoUpdateResumeList, it).invoke(this)
                            }
                        }
                    }
                } else {
                    setAutoUpdateSwitchOn(false)
                }
                // Returning here keeps the fallback below from overwriting the switch state just
                // set.
                return
            }
        }
        // With no opened resume, the switch is turned off. Because setAutoUpdateSwitchOn also
        // saves the preference, this clears the stored preference too.
        setAutoUpdateSwitchOn(false)
    }

    /**
     * The picked Uri goes straight to the crop screen; a cancelled pick gives null and does nothing.
     * cropImageCaller must be registered before a pick completes or the result is dropped.
     */
    private fun contractsChooserPhoto(): ActivityResultLauncher<String> {
        return registerForActivityResult(GetContent()) { result: Uri? ->
            result?.let { cropImageCaller?.launch(CropImageActivity.newIntent(baseActivity, it)) }
        }
    }

    /**
     * A successful crop decodes the returned image into a Bitmap. A decode IOException is printed
     * and leaves bitmap null, so nothing is uploaded.
     */
    private fun contractsCropImage(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                var bitmap: Bitmap? = null
                // The plain let also runs on a null Uri. It then opens no stream, so bitmap stays
                // null and nothing is uploaded.
                result.data?.data.let {
                    try {
                        bitmap = it?.let { uri -> baseActivity?.contentResolver?.openInputStream(uri) }
                            ?.use { stream -> BitmapFactory.decodeStream(stream) }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                // Only a decoded bitmap goes on to the upload or warning.
                bitmap?.let {
                    // Without a saved login password, a warning snack bar with a fixed code tag is
                    // shown and no upload is sent. Otherwise the upload runs with the access
                    // token, and its result goes to onUploadAvatarResult.
                    if (UserPreference.getLoginSourcePassword() == null) {
                        showBaseSnackBar(
                            baseActivity.getString(R.string.error_api_request_password_param) + "[ApiAction:20105]",
                            SnackBarType.WARNING
                        )
                    } else {
                        userData?.getAccessToken()?.let { accessToken ->
                            apiRepository.uploadAvatar(accessToken, it) { data -> onUploadAvatar(data) }
                        }
                    }
                }
            }
        }
    }

    /**
     * Only RESULT_OK goes on to cropping, using the Uri the camera was told to write to.
     */
    private fun contractsOpenCamera(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                // takePhotoUri is the Uri set in the permission callback just before the camera
                // was launched.
                cropImageCaller?.launch(CropImageActivity.newIntent(baseActivity, takePhotoUri))
            }
        }
    }

    /**
     * Null before onCreateView and after onDestroyView. Each method that touches views either
     * returns early or uses safe calls, so late callbacks change nothing.
     */
    private val binding: ResumeMainFragmentBinding?
        get() = _binding

    // Opens the camera once the camera permission has been granted.
    private fun contractsPermissionResult(): ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        if (map.containsKey(Manifest.permission.CAMERA)) {
            // A denied permission does nothing, and no message is shown.
            if (map[Manifest.permission.CAMERA] == true) {
                // A new output Uri is made for each shot and kept for the camera and crop steps.
                takePhotoUri = Utils.getOutputMediaFileUri(baseActivity)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri)
                openCameraCaller?.launch(intent)
            }
        }
    }

    /**
     * Uses the same password guard and warning as the upload. Otherwise it sends the delete with
     * the access token, and the result goes to onDeleteAvatarResult.
     */
    internal fun deletePhotoImage() {
        if (UserPreference.getLoginSourcePassword() == null) {
            showBaseSnackBar(this@ResumeMainFragment.baseActivity.getString(R.string.error_api_request_password_param) + "[ApiAction:20105]", SnackBarType.WARNING)
            return
        }
        // With no user or token, no request is sent.
        userData?.let {
            it.getAccessToken()?.let { token ->
                apiRepository.deleteAvatar(token, onDeleteAvatar)
            }
        }
    }

    /**
     * Turns the worker result into zero or one row and updates voiceProcessingUuid to match.
     * Processing keeps the uuid, which starts polling. Both failure kinds clear it and give a
     * failure row that carries the uuid for rerecord or discard. Success clears it, records the
     * guid, reports completion and reloads. Any other result gives no row and leaves the uuid
     * unchanged.
     */
    private fun createVoiceItem(uuid: String, voiceProcessingResult: VoiceProcessingWorker.Result): List<ResumeItemData> {
        return when (voiceProcessingResult) {
            is VoiceProcessingWorker.Result.Processing -> {
                // Setting the uuid here starts the checker through the view-owner observer.
                setVoiceProcessingUuid(uuid)
                listOf(
                    ResumeItemData.Importing(
                        ResumeImportingItemData(
                            resumeCreationMethod = ResumeCreationMethod.VOICE,
                            resumeName = ResumeHelper.getVoiceResumeCreateDate(voiceProcessingResult.createTime) + " " + getTranslatedText(com.android.core_lib.R.string.resume_voiceResume),
                            importingMessage = getTranslatedText(com.android.core_lib.R.string.resume_processingNotice),
                            statusText = getTranslatedText(com.android.core_lib.R.string.resume_processing)
                        )
                    )
                )
            }
            is VoiceProcessingWorker.Result.VoiceProcessingFailed, is VoiceProcessingWorker.Result.CreateResumeFailed -> {
                // createTime and message are taken from whichever of the two failure types
                // arrived.
                setVoiceProcessingUuid(null)
                val createTime = if (voiceProcessingResult is VoiceProcessingWorker.Result.VoiceProcessingFailed) {
                    voiceProcessingResult.createTime
                } else if (voiceProcessingResult is VoiceProcessingWorker.Result.CreateResumeFailed) {
                    voiceProcessingResult.createTime
                } else {
                    ""
                }

                val message = if (voiceProcessingResult is VoiceProcessingWorker.Result.VoiceProcessingFailed) {
                    voiceProcessingResult.message
                } else if (voiceProcessingResult is VoiceProcessingWorker.Result.CreateResumeFailed) {
                    voiceProcessingResult.message
                } else {
                    ""
                }

                listOf(
                    ResumeItemData.VoiceImportFailure(
                        VoiceImportFailureItemData(
                            resumeName = ResumeHelper.getVoiceResumeCreateDate(createTime) + " " + getTranslatedText(com.android.core_lib.R.string.resume_voiceResume),
                            analyticsStatus = getTranslatedText(com.android.core_lib.R.string.resume_processFailed),
                            errorMessage = message,
                            uuid = uuid
                        )
                    )
                )
            }
            is VoiceProcessingWorker.Result.CreateResumeSuccess -> {
                setVoiceProcessingUuid(null)
                // The guid is stored in a preference set, so later loads show that resume as a
                // VoiceImportSuccess row until the user opens it.
                PreferenceHelper.successfulVoiceResumeGuidSet = PreferenceHelper.successfulVoiceResumeGuidSet + voiceProcessingResult.resumeGuid
                // The reload runs only after completion has been reported. That reload is what
                // brings the new resume into the list.
                callApiRecordFinished(uuid, voiceProcessingResult.resumeGuid) {
                    getResumeListFromApi()
                }
                // No row is added here; the finished resume arrives through the resume list
                // instead.
                emptyList()
            }
            else -> emptyList()
        }
    }

    /**
     * Maps each upload record to one row by status. UPLOADING and CONVERTED become Importing,
     * CREATED becomes ImportSuccess, and any other value becomes ImportFailure. Each name is the
     * creation date reformatted from slashed date-time to dashed date, plus a translated suffix.
     */
    private fun createResumeImportItem(resumeUploadList: List<ResumeUpload>): List<ResumeItemData> {
        return resumeUploadList.map {
            when (it.pdfResumeLogStatus) {
                // Both statuses count as still in progress, and both show the server message as
                // the importing text.
                PdfResumeLogStatus.UPLOADING.value, PdfResumeLogStatus.CONVERTED.value -> {
                    ResumeItemData.Importing(
                        ResumeImportingItemData(
                            resumeCreationMethod = getResumeListImportMethod(it),
                            resumeName = TextMethod.formatDateString(
                                it.dateCreate,
                                "yyyy/MM/dd HH:mm:ss",
                                "yyyy-MM-dd"
                            ) + " " + getTranslatedText(com.android.core_lib.R.string.resume_resumeFromImport),
                            importingMessage = it.message,
                            statusText = getTranslatedText(com.android.core_lib.R.string.resume_importing)
                        )
                    )
                }
                PdfResumeLogStatus.CREATED.value -> {
                    // The matching ResumeData is looked up in resumeDataList before
                    // handleResumeListResult removes imported resumes from it. When no guid
                    // matches, an empty ResumeData is used.
                    ResumeItemData.ImportSuccess(
                        ResumeImportSuccessItemData(
                            importResumeGuid = it.importResumeGuid,
                            message = it.message,
                            resumeCreationMethod = getResumeListImportMethod(it),
                            resumeName = TextMethod.formatDateString(
                                it.dateCreate,
                                "yyyy/MM/dd HH:mm:ss",
                                "yyyy-MM-dd"
                            ) + " " + getTranslatedText(com.android.core_lib.R.string.resume_resumeFromImport),
                            resumeData = resumeDataList?.firstOrNull { resume -> resume.resumeGuid == it.resumeGuid }
                                ?: ResumeData()
                        )
                    )
                }
                else -> {
                    // The failure row keeps the importResumeGuid that the discard and reimport
                    // actions need.
                    ResumeItemData.ImportFailure(
                        ResumeImportFailureItemData(
                            importResumeGuid = it.importResumeGuid,
                            resumeCreationMethod = getResumeListImportMethod(it),
                            resumeName = TextMethod.formatDateString(
                                it.dateCreate,
                                "yyyy/MM/dd HH:mm:ss",
                                "yyyy-MM-dd"
                            ) + "  " + getTranslatedText(com.android.core_lib.R.string.resume_resumeFromImport),
                            importFailureMessage = it.message
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns null when there is no view.
     */
    private fun defaultDataSet(): ResumeMainFragmentBinding? {
        val binding = binding ?: return null
        // With a photo URL, the red marker is hidden and the photo is loaded with 1.5dp padding
        // under the cache key that upload and delete also use. With no URL or an empty one, the
        // default picture and the red marker are shown.
        if (userData?.photoUrl != null && !TextUtils.isEmpty(userData?.photoUrl)) {
            binding.icRed.visibility = View.GONE
            val imagePadding = DimensionUtil.dip2px(context, 1.5f)
            binding.memberPhoto.setPadding(imagePadding, imagePadding, imagePadding, imagePadding)
            ImageUtils.getInstance(baseActivity).squareDisplay(true, binding.memberPhoto, userData?.photoUrl, "mSelfPhotoImage")
        } else {
            binding.memberPhoto.setPadding(0, 0, 0, 0)
            binding.icRed.visibility = View.VISIBLE
            binding.memberPhoto.setImageResource(R.drawable.pho_default_pic_rectangle)
        }

        binding.memberName.text = userData?.name
        // A null talentNo shows up as the text null after the label.
        binding.memberNumber.text = getTranslatedText(com.android.core_lib.R.string.resume_memberNumber) + "：" + userData?.talentNo
        return binding
    }

    private fun getAutoUpdateLayout(): LinearLayout? {
        val binding = binding ?: return null
        return binding.autoUpdateLayout
    }

    private fun getAutoUpdateSwitch(): SwitchCompat? {
        val binding = binding ?: return null
        return binding.autoUpdateSwitch
    }

    /**
     * Runs on Main.immediate within the view lifecycle. showTutorial is passed as the dismiss
     * callback of the activity sheet.
     */
    private fun displayActivitySheet() {
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            ActivitySheetManager.checkAndDisplayActivitySheetDialog(
                this@ResumeMainFragment,
                JobActivityViewKey.TAB_RESUME,
                onDismiss = ::showTutorial
            )
        }
    }

    /**
     * Builds the methods in a fixed order: new, then copy, which is enabled only when resumes
     * exist. PDF and image import follow unless import is hidden by remote config, and voice comes
     * last unless it is switched off. For example, with no resumes and both switches open, the
     * list has five methods and copy is disabled.
     */
    private fun getAddResumeMethods(): List<AddResumeMethodAdapter.MethodData> {
        val hasResumeData = !resumeDataList.isNullOrEmpty()

        // resumeDataList excludes imported resumes, so copy is disabled when the only resumes came
        // from imports.
        val addMethodList = mutableListOf<AddResumeMethodAdapter.MethodData>(
            NewResume(),
            CopyResume(isEnabled = hasResumeData)
        )

        // Both import methods depend on the same remote-config check.
        if (!AppConfigUtils.INSTANCE.isHideResumeImport(baseActivity)) {
            addMethodList.add(PdfImportResume())
            addMethodList.add(ImageImportResume())
        }

        // The voice entry is built fresh each time, so it reflects the current processing, quota
        // and block state.
        if (!funSwitchDataHolder.isCloseVoiceResumeMethod()) {
            addMethodList.add(buildVoiceResumeMethod())
        }

        return addMethodList
    }

    /**
     * Finds the exam with the latest date and requests its report. For example, exam dates in the
     * order early, latest, middle select index 1. The scan runs only with more than one exam. An
     * unparsable date, or a talentNo that is empty or not a number, throws and is caught, so no
     * report is requested.
     */
    private fun getLatestReport() {
        try {
            val df = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN)
            //排列 >>>> 最新測驗結果優先顯示
            var i = 0
            var cal: Date? = null
            var date: Date?

            if (profileData !=  null&& (profileData?.payload?.exams?.size ?: 0) > 1) {
                // The scan keeps the first exam's date as the running maximum and moves possition
                // when a later date is found.
                while (i < (profileData?.payload?.exams?.size ?: 0)) {
                    if (i == 0) {
                        date = profileData?.payload?.exams?.get(i)?.examDate?.let { df.parse(it) }
                        cal = date
                    } else {
                        date = profileData?.payload?.exams?.get(i)?.examDate?.let { df.parse(it) }
                        // If either date is null, the comparison is skipped and the current choice
                        // stays.
                        if (cal?.let { date?.let { examDate -> it.time < examDate.time } } == true) {
                            possition = i
                            cal = date
                        }
                    }
                    i++
                }
            }
            // An index past the end of the list throws and is caught below.
            profileData?.payload?.exams?.get(possition)?.apply {

                // The report result comes back to onResult under API_JOB_REPORT.
                ApiManager.getInstance().report(
                    ApiAction.API_JOB_REPORT,
                    (userData?.talentNo ?: "").toInt(), examID,
                    authData?.payload?.ichinokata,
                    this@ResumeMainFragment
                )
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Log payload of the form {"resumeCount":3}. It counts resumeDataList, so it is 0 before the
     * first load and leaves out imported resumes.
     */
    private fun getOtdResumeCount() = JSONObject().apply {
        put("resumeCount", resumeDataList?.size ?: 0)
    }.toString()

    /**
     * Sends the upload-list, resume-list and record-detect requests concurrently in
     * lifecycleScope. When a uuid is present, it then checks the voice job. Each response goes
     * through onResult, and the list is rebuilt only if all three returned 200. refresh passes
     * false to skip the auto-update pass.
     */
    internal fun getResumeListFromApi(shouldAutoUpdate: Boolean = true) {
        // Cleared so that only this response can bring back a processing uuid. createVoiceItem
        // sets it again when the job is still running.
        voiceProcessingUuid = null
        showProgressView()
        lifecycleScope.launch {
            // The three async blocks start together, and the awaits below wait for all of them in
            // turn.
            val resumeUploadListResultDeferred =
                async { ResumeMainFragmentResumeUploadListDeferred(this@ResumeMainFragment).invoke() }
            val resumeListResultDeferred =
                async { ResumeMainFragmentResumeListDeferred(this@ResumeMainFragment).invoke() }
            val recordDetectInfoResultDeferred =
                async { ResumeMainFragmentRecordDetectInfo(this@ResumeMainFragment).invoke() }

            val resumeUploadListResult = resumeUploadListResultDeferred.await()
            val resumeListResult = resumeListResultDeferred.await()
            val recordDetectInfoResult = recordDetectInfoResultDeferred.await()

            val recordDetectInfo =
                recordDetectInfoResult.rtnData as? RecordDetectInfoResponse
            recordDetectInfoResponse = recordDetectInfo
            val uuid = recordDetectInfo?.data?.uuid
            voiceCreatedMonthlyCount = recordDetectInfo?.data?.monthlyCount ?: 0
            isNewFlow = recordDetectInfo?.data?.newFlow ?: false
            isVoiceFeatureBlocked = recordDetectInfo?.blocked ?: false

            // The voice check starts only after the three responses are in, and it is awaited
            // straight away.
            val voiceProcessingResult: VoiceProcessingWorker.Result? =
                when {
                    !uuid.isNullOrEmpty() -> async { ResumeMainFragmentCheckAndProcessVoiceResumeResult(uuid).invoke() }.await()
                    else -> null
                }

            // The progress view is dismissed before any result is handled, so a failure does not
            // leave it shown.
            dismissProgressView()

            // Each response is passed to onResult so the shared handling runs even when the list
            // is not rebuilt.
            onResult(resumeUploadListResult)
            onResult(resumeListResult)
            onResult(recordDetectInfoResult)

            // If any request failed, the previous rows, counters and list stay as they were.
            if (resumeUploadListResult.rtnCode != 200 ||
                resumeListResult.rtnCode != 200 ||
                recordDetectInfoResult.rtnCode != 200
            ) {
                return@launch
            }

            handleResumeListResult(
                resumeUploadListResult,
                resumeListResult,
                uuid,
                voiceProcessingResult,
                shouldAutoUpdate
            )
        }
    }

    /**
     * Only the PDF and camera sources are mapped; both are import methods.
     */
    private fun getResumeListImportMethod(it: ResumeUpload): ResumeCreationMethod {
        return when (ResumeImportFrom.find(it.resumeFrom)) {
            ResumeImportFrom.PDF -> ResumeCreationMethod.PDF_IMPORT
            ResumeImportFrom.CAMERA -> ResumeCreationMethod.IMAGE_IMPORT
        }
    }

    /**
     * Checks in order. A full list shows the limit dialog. Unconfirmed voice rows ask for
     * confirmation first. Otherwise the sheet opens, with one of two analytics events depending on
     * whether any rows exist. For example, six rows show the limit dialog even when a voice row is
     * waiting.
     */
    private fun handleAddResumeClickEvent() {
        when {
            // at most six resumes can be kept
            resumeItemDataList.size >= MAX_RESUME_COUNT -> {
                // Title in the error color, close text in the hint color, and empty positional
                // texts for the unused buttons.
                PromptMessageDialog.newInstance(
                    TextMethod.changeColorFromText(
                        getTranslatedText(core_lib.R.string.resume_resumeLimitReached),
                        ContextCompat.getColor(baseActivity, R.color.core_text_error)
                    ),
                    getTranslatedText(core_lib.R.string.resume_deleteToAddNewResume),
                    "",
                    "",
                    TextMethod.changeColorFromText(
                        getTranslatedText(core_lib.R.string.g_close),
                        ContextCompat.getColor(baseActivity, R.color.core_text_hint)
                    ),
                    true
                ).show(childFragmentManager)
            }

            // Choosing the "still add" button opens the sheet anyway; closing the dialog does
            // nothing more.
            isVoiceResumeNotCompleted() -> {
                showConfirmVoiceImportMessage(
                    confirmButtonText = getTranslatedText(core_lib.R.string.resume_stillToAdd),
                ) {
                    showAddResumeBottomSheet(resumeDataList ?: emptyArray())
                }
            }

            // The sheet is given the ordinary resumes, which are the ones it can copy from.
            resumeItemDataList.isNotEmpty() -> {
                getString(R.string.event_member_add_resume).apply {
                    FirebaseAnalyticsManager.sendEvent(this, CatchLogEvent.CLICK)
                }
                showAddResumeBottomSheet(resumeDataList ?: emptyArray())
            }

            else -> {
                // First-resume case: the sheet gets an empty array, so it has nothing to copy.
                getString(R.string.event_member_add_resume_first).apply {
                    FirebaseAnalyticsManager.sendEvent(this, CatchLogEvent.CLICK)
                }
                showAddResumeBottomSheet(arrayOf())
            }
        }
    }

    /**
     * Rebuilds every list and counter from the three responses. Rows are ordered voice row, import
     * rows, then resumes, with CREATED imports removed from the plain resumes. Example: uploads
     * CREATED X and UPLOADING, resumes X and Y give ImportSuccess(X), Importing, Resume(Y). It
     * then updates visibility, count, auto-update, the pending add dialog and the tip check.
     */
    private fun handleResumeListResult(
        resumeUploadListResult: ResultHttpData,
        resumeListResult: ResultHttpData,
        uuid: String?,
        result: VoiceProcessingWorker.Result?,
        shouldAutoUpdate: Boolean
    ) {
        val responseData = resumeUploadListResult.rtnData as? GetResumeUploadListResponse

        // Elements that are not ResumeData are dropped, and a non-array result gives null.
        @Suppress("UNCHECKED_CAST")
        resumeDataList = (resumeListResult.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()?.toTypedArray()

        resumeUploadMax = responseData?.data?.uploadMax ?: 0
        resumeUploadCount = responseData?.data?.uploadCount ?: 0
        val resumeUploadList = responseData?.data?.resumeList ?: emptyList()

        // Cleared first, so the rows reflect only this response.
        resumeItemDataList.clear()

        val newItems = mutableListOf<ResumeItemData>()
        // A voice row is possible only when the uuid and the worker result both exist.
        if (uuid != null && result != null) {
            newItems += createVoiceItem(uuid, result)
        }
        // Import rows are matched against the full resume list here, before the filter below.
        newItems += createResumeImportItem(resumeUploadList)

        // 列出list中以解析的頁面
        val resumeCriteriaList = resumeUploadList
            .filter { resume ->
                resume.pdfResumeLogStatus == PdfResumeLogStatus.CREATED.value
            }
            .map {
                it.resumeGuid
            }
        // Removes resumes that a CREATED import produced, so each appears once, as its
        // ImportSuccess row.
        resumeDataList = resumeDataList
            ?.filter { data -> resumeCriteriaList.contains(data.resumeGuid).not() }
            ?.toTypedArray()

        // 將已解析完成的list放入adapter中
        resumeDataList?.let { nonNullResumeDataList ->
            newItems += nonNullResumeDataList.map { resumeData ->
                if (PreferenceHelper.successfulVoiceResumeGuidSet.contains(resumeData.resumeGuid)) {
                    // One confirmation dialog is shown for each resume still in the success set.
                    showConfirmVoiceImportMessage(getTranslatedText(R.string.resume_goToConfirm))
                    val voiceSuccessItemData = VoiceImportSuccessItemData(
                        message = getTranslatedText(R.string.resume_processSuccess),
                        resumeName = resumeData.resumeName,
                        resumeData = resumeData
                    )
                    ResumeItemData.VoiceImportSuccess(voiceSuccessItemData)
                } else {
                    ResumeItemData.Resume(resumeData)
                }
            }
        }
        // Row order: voice result, import rows, then resumes.
        resumeItemDataList += newItems

        resumeListViewSet(resumeItemDataList.size)
        updateResumeCountText(resumeItemDataList.size)
        // When no rows exist, resumeData keeps its previous value.
        if (resumeItemDataList.isNotEmpty()) {
            resumeData = resumeDataList?.getOrNull(0)
        }

        // A copy is submitted, so clearing resumeItemDataList on the next load does not change the
        // list already given to the adapter.
        resumeListAdapter.submitList(resumeItemDataList.toMutableList())

        // 取得重新更新履歷狀態
        if (shouldAutoUpdate) {
            // Skipped on refresh, so pulling to refresh does not resend date updates.
            checkResumeAutoUpdate(resumeDataList ?: emptyArray())
        }
        // Attached after the check above, so on the first load the programmatic switch change does
        // not reach handleAutoUpdateSwitchChange.
        getAutoUpdateSwitch()?.setOnCheckedChangeListener(onAutoUpdateSwitchCheckChangeListener)

        // The flag is reset after use, so the add flow opens once per request.
        if (autoShowAddResumeMethodDialog) {
            handleAddResumeClickEvent()
            autoShowAddResumeMethodDialog = false
        }
        // 判斷履歷是否有金流廣告
        ApiManager.getInstance().checkIsPoint(ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT, userData?.userID, userData?.guidNo, userData?.talentNo, resumeData?.resumeGuid, this)
    }

    /**
     * Sets the translated texts, wires the click, scroll and refresh listeners, and attaches both
     * adapters and the assistant view. Returns null when there is no view.
     */
    private fun initView(): ResumeMainFragmentBinding? {
        val binding = this.binding ?: return null
        binding.pageTitle.text = getTranslatedText(R.string.resume_resumes)
        binding.resumeTemplate.text = getTranslatedText(R.string.resume_resumeTemplate)
        binding.myResume.text = getTranslatedText(R.string.resume_myResumes)
        binding.cStartButton.text = getTranslatedText(R.string.resume_goToNineStar)
        binding.addResumeImgMain.text = getTranslatedText(R.string.resume_addResume)
        binding.noResumeDes1.text = getTranslatedText(R.string.resume_addResumeToLetCompaniesSeeYou)
        binding.noResumeAddButton.text = getTranslatedText(R.string.resume_goToAddResume)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.backPressIcon?.setOnClickListener(onClickListener)
        // The back icon shows only when the bottom menu is not needed.
        if (mNeedBottomMenu) binding.backPressIcon?.visibility = View.GONE
        else binding.backPressIcon?.visibility = View.VISIBLE

        binding.imSetting?.setOnClickListener(onClickListener)

        /* 九星 */
        btCStar = binding.cStartButton
        cStarQuestion = binding.cStartQuestion
        //定義九星範例連結
        exampleResume = binding.exampleResumeLayout
        exampleResume?.setOnClickListener(onClickListener)

        nestedScrollView = binding.resumeNestedScrollView
        // Drives the add-button shrink and extend and the assistant's embedded mode.
        nestedScrollView?.setOnScrollChangeListener(mOnScrollListener())

        resumeListView = binding.hasResume
        resumeListView?.layoutManager = linearLayoutManager
        // 16dp spacing in both settings of the item decoration.
        resumeListView?.addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, getDP(16), getDP(16)))

        binding.layoutResumePhoto?.setOnClickListener(onClickListener)   //履歷頭貼
        viewNoResume = binding.noResume
        viewNoResume?.setOnClickListener(onClickListener)

        btAddResume = binding.addResumeImgMain
        btAddResume?.setOnClickListener(onClickListener)

        defaultDataSet()

        // 重新整理
        mRefreshLayout = binding.refreshLayout
        // Pull to refresh reloads without the auto-update pass.
        mRefreshLayout?.setOnRefreshListener { refresh() }

        // 履歷小提示列表
        rvResumeTip = binding.unfinishTipRecycler
        val linearLayoutManagerTip = LinearLayoutManager(context)
        linearLayoutManagerTip.orientation = LinearLayoutManager.VERTICAL
        rvResumeTip?.adapter = resumeTipAdapter
        rvResumeTip?.layoutManager = linearLayoutManagerTip
        // A tapped tip passes its view id and data to setButtonClick.
        resumeTipAdapter.onItemClick = {
            var viewData = it.viewData
            if(com.lorderel.function.utils.Utils.isTestFileExist()){
                // When Utils.isTestFileExist() is true, the first www in the link (in any case) is
                // changed to wwwtest before use.
                viewData = viewData.replace("www", "wwwtest", ignoreCase = true)
            }
            setButtonClick(it.viewID, viewData)
        }

        // 履歷自動更新說明
        binding.autoUpdateHint.setOnClickListener {
            // Shows the auto-update explanation with no callback.
            showCustomDialog(
                title = getTranslatedText(R.string.g_remind),
                message = getTranslatedText(R.string.resume_autoUpdateResumeTips),
                callBack = null
            )
        }

        // 綁定履歷list
        resumeListView?.adapter = resumeListAdapter

        // 設定AI小幫手
        setAIAssistantView()

        return binding
    }

    // 解析中
    private fun isPdfImporting(): Boolean {
        // True only when an Importing row comes from PDF or image import. Voice Importing rows do
        // not count. The result becomes the isImporting flag of the add sheets.
        val resumeItemDataImportingList = resumeItemDataList.filterIsInstance<ResumeItemData.Importing>()

        if (resumeItemDataImportingList.isEmpty()) {
            return false
        }

        resumeItemDataImportingList.forEach { importing ->
            when (importing.data.resumeCreationMethod) {
                // Returns at the first matching row.
                ResumeCreationMethod.PDF_IMPORT, ResumeCreationMethod.IMAGE_IMPORT -> return true
                else -> {}
            }
        }

        return false
    }

    // 有語音未完成
    // TODO 會包含未成功的
    private fun isVoiceResumeNotCompleted(): Boolean =
        resumeItemDataList.any { it is ResumeItemData.VoiceImportSuccess || it is ResumeItemData.VoiceImportFailure }

    // 是否超過次數以上
    private fun isVoiceResumeOverLimit(): Boolean = remainingVoiceResumeQuota() <= 0

    // 手機本身我的履歷滑動，雙向，將小視窗給關閉或打開
    private fun mOnScrollListener(): NestedScrollView.OnScrollChangeListener {
        // One handler and runnable per listener. Every deep scroll removes the pending exit and
        // posts it again, so embedded mode ends 200ms after the last scroll event past 150px.
        val handler = Handler(Looper.getMainLooper())
        // Argument 1 is passed to setAutoExitEmbeddedMode when the delay runs out.
        val closePreview = Runnable {
            binding?.aiAssistantView?.setAutoExitEmbeddedMode(1)
        }
        // A change of more than 20px between two events shrinks or extends the button. Reaching
        // the top always extends it. For example, scrollY 300 from 250 is a 50px change toward the
        // bottom, so the button shrinks, and because 300 is past 150 the assistant enters embedded
        // mode.
        return NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            // 向上滑
            if (scrollY > oldScrollY && scrollY - oldScrollY > 20) {
                btAddResume?.shrink()
            }
            // 向下滑
            if (scrollY < oldScrollY && oldScrollY - scrollY > 20) {
                btAddResume?.extend()
            }
            // 回到頂部
            if (scrollY == 0){
                btAddResume?.extend()
            }

            // Past 150px, the assistant enters embedded mode and the delayed exit is rescheduled.
            if (scrollY > 150) {
                binding?.aiAssistantView?.setEnterEmbeddedMode()
                handler.removeCallbacks(closePreview)
                // Removing the previous runnable first keeps only one exit pending.
                handler.postDelayed(closePreview, 200L)
            }
        }
    }

    /**
     * Listener used when the profile has no exams, so the star button opens the star main page.
     */
    private val openStarPage = View.OnClickListener {
        gotoNextPage(StarMainFragment())
    }

    /**
     * The title joins the first planet's name and mode, so at least one planet is expected. The
     * confirm action does nothing.
     */
    private val showResultDialog: (ReportData, String, View) -> Unit =
        { item: ReportData, otd: String, _: View ->
            CustomResumeDialog.newInstance(
                context,
                "${item.payload.planets[0].planet} ${item.payload.planets[0].mode}",
                otd,
                false,
                getTranslatedText(CoreR.string.g_sure)
            ) {
            }.show(parentFragmentManager)
        }

    /**
     * The period count is the number of profile exams, or 0 when there is no profile.
     */
    private val openTestResultDetail: (ReportData, ResumeMainFragment, View) -> Unit = { item, pf, v ->
        val fragment = TestResultDetailFragment()
        var periodNum = 0
        profileData?.payload?.exams?.let {
            periodNum = it.size
        }
        fragment.setData(item, periodNum)
        gotoNextPage(fragment)
    }

    /**
     * Posted in onResume so that it runs after the assistant view has been laid out.
     */
    private val snapAiAssistantToEdge = Runnable {
        binding?.aiAssistantView?.setAIAssistantSnapToEdge()
    }

    /**
     * Routes the shared click listener by view id. Ids not listed do nothing.
     */
    private fun handleClick(fragment: ResumeMainFragment, view: View) {
        when (view.id) {
            R.id.layout_resume_photo -> setPhotoBottomSheet()

            R.id.no_resume -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_member_add_resume_first),
                    CatchLogEvent.CLICK
                )
                // The empty placeholder opens the sheet directly and skips the limit and voice
                // checks.
                showAddResumeBottomSheet(emptyArray())
            }

            R.id.add_resume_img_main -> {
                handleAddResumeClickEvent()
                // Logged after the add handling, together with the current resume count.
                callApiCatchLog(CatchLogEvent.CLICK, R.string.event_resume_list_add_resume, getOtdResumeCount())
            }

            R.id.back_press_icon -> gotoBack()

            R.id.im_setting -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_setting),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(SettingHostFragment.newInstance(SettingHostFragment.ToPage.MemberSetting))
            }

            R.id.example_resume_layout -> {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_my_resume_exp),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(ResumeExampleFragment())
            }
        }
    }

    // The user's toggle is saved and relabelled; turning it on refreshes the opened resumes' dates.
    private fun handleAutoUpdateSwitchChange(fragment: ResumeMainFragment, button: CompoundButton, isChecked: Boolean) {
        // Turning the switch off only saves and relabels; it sends no update.
        setAutoUpdateSwitchOn(isChecked)
        if (isChecked) checkResumeAutoUpdate(resumeDataList ?: emptyArray())
    }

    /**
     * Success needs code 200 and non-null data. It clears the stored photo URL and the cached
     * image, then shows the default picture and the red marker. Any other result shows the raw
     * response text as a toast.
     */
    private fun onDeleteAvatarResult(fragment: ResumeMainFragment, data: ResultHttpData) {
        fragment.onResult(data)
        // onResult has already run for this response, so the progress view is dismissed.
        if (data.rtnCode == 200 && data.rtnData != null) {
            saveUserPhotoData("")
            ImageUtils.getInstance(baseActivity.baseContext).deleteIcon("mSelfPhotoImage")
            binding?.memberPhoto?.setPadding(0, 0, 0, 0)
            binding?.memberPhoto?.setImageResource(R.drawable.pho_default_pic_rectangle)
            binding?.icRed?.setVisibility(View.VISIBLE)
            Toast.makeText(
                baseActivity.baseContext,
                R.string.tips_delete_photo_success,
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // A null response text gives an empty toast.
            Toast.makeText(
                baseActivity,
                data.rtnDataString ?: "",
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    /**
     * Handles actions from the resume list rows. Each view action stores the chosen ResumeData in
     * DataManager under RESUME_DATA before opening the detail page.
     */
    private fun onResumeItemClickListener(): OnResumeItemClickListener {
        return object : OnResumeItemClickListener {
            /**
             * Two analytics events are sent for each preview tap.
             */
            override fun onPreviewButtonClick(resumeData: ResumeData) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_member_resume_review),
                    CatchLogEvent.CLICK
                )
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_my_resume_review),
                    CatchLogEvent.CLICK
                )
                val resumeGuid = resumeData.resumeGuid
                // A null guid opens nothing.
                if (resumeGuid != null) {
                    gotoNextPage(ResumePreviewFragment.newInstance(resumeGuid))
                }
            }

            override fun onInspectButtonClick() {
                resumeReview()
            }

            override fun onJobPairButtonClick(resumeData: ResumeData) {
                // Pairing needs a signed-in user; otherwise the tap does nothing.
                userData?.let { user ->
                    val resumeGuid = resumeData.resumeGuid
                    resumePair(user, resumeGuid)
                }
            }

            override fun onDownloadButtonClick(resumeData: ResumeData) {
                val resumeGuid = resumeData.resumeGuid
                // The resume type is passed along with the guid.
                downloadResume(resumeGuid, resumeData.resume_type)
            }

            override fun onSwitchButtonCheckedChanged(resumeData: ResumeData, isChecked: Boolean) {
                if(isChecked) FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_member_resume_open), CatchLogEvent.CLICK)
                else FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_member_resume_close), CatchLogEvent.CLICK)

                // Opening goes through the age check in swithChange; closing is sent directly.
                swithChange(resumeData,isChecked)
            }

            override fun onUpdateDateTipButtonClick() {
                // Shows the regular-update tip using UpdateDateTipCallback.
                showSingleCustomDialog(getTranslatedText(CoreR.string.g_remind), getTranslatedText(CoreR.string.resume_regularlyUpdateResumeTips), UpdateDateTipCallback(), true)
            }

            /**
             * Plain resumes open the default detail. Voice results also remove their guid from the
             * success set, so the next load shows them as plain resumes. PDF and image imports
             * open the imported detail with empty-string fallbacks. Other row types do nothing.
             */
            override fun onViewResumeButtonClick(itemData: ResumeItemData) {
                when (itemData) {
                    is Resume -> {
                        itemData.data.let {
                            // DataManager is fetched here with the current context rather than
                            // through mDataManager.
                            DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, it)
                            gotoNextPage(
                                ResumeDetailFragment.newInstance(it.convertToResumeDetailDefaultViewData()),
                            )
                        }
                    }

                    is VoiceImportSuccess -> {
                        callApiCatchLog(
                            CatchLogEvent.CLICK,
                            R.string.event_voice_resume_view,
                            getOtdResumeCount()
                        )
                        // Removing the guid stops the confirm dialog and the voice-success row
                        // from coming back on later loads.
                        PreferenceHelper.successfulVoiceResumeGuidSet =
                            PreferenceHelper.successfulVoiceResumeGuidSet -
                                itemData.data.resumeData.resumeGuid
                        itemData.data.resumeData.let {
                            DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, it)
                            gotoNextPage(
                                ResumeDetailFragment.newInstance(
                                    ResumeDetailViewData.VoiceImported(
                                        resumeGuid = it.resumeGuid,
                                        resumeName = it.resumeName,
                                        resumeType = it.resume_type,
                                        resumeStep = it.resumeStep,
                                    ),
                                ),
                            )
                        }
                    }

                    is ImportSuccess -> {
                        // Only PDF and image imports open the imported detail; other creation
                        // methods do nothing.
                        when (itemData.data.resumeCreationMethod) {
                            ResumeCreationMethod.PDF_IMPORT,
                            ResumeCreationMethod.IMAGE_IMPORT,
                            -> {
                                itemData.data.resumeData.let {
                                    DataManager.getInstance(context).setData(DataManagerKey.RESUME_DATA, it)
                                    gotoNextPage(
                                        ResumeDetailFragment.newInstance(
                                            ResumeDetailViewData.PdfImported(
                                                resumeGuid = it.resumeGuid.orEmpty(),
                                                resumeName = it.resumeName.orEmpty(),
                                                resumeType = it.resume_type,
                                                resumeStep = it.resumeStep.orEmpty(),
                                                importResumeGuid = itemData.data.importResumeGuid.orEmpty(),
                                                resumeCreationMethod = itemData.data.resumeCreationMethod,
                                            ),
                                        ),
                                    )
                                }
                            }

                            else -> {
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Handles actions on failed import rows. Only PDF and image imports are acted on.
     */
    private fun onPdfImportFailureItemClickListener(): OnPdfImportFailureItemClickListener {
        return object : OnPdfImportFailureItemClickListener {
            /**
             * Asks for confirmation in a dialog that cannot be dismissed by tapping outside. The
             * discard itself is left to OnPdfImportFailureDiscardCallback.
             */
            override fun onDiscardButtonClick(data: ResumeImportFailureItemData) {
                when (data.resumeCreationMethod) {
                    ResumeCreationMethod.PDF_IMPORT, ResumeCreationMethod.IMAGE_IMPORT -> {
                        // Title and confirm text use the error color, and the cancel text uses the
                        // cancel-button color.
                        PromptMessageDialog.newInstance(
                            TextMethod.changeColorFromText(
                                getTranslatedText(core_lib.R.string.resume_discardResume),
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.core_resume_list_error,
                                ),
                            ),
                            getTranslatedText(core_lib.R.string.resume_confirmDiscardResume, data.resumeName),
                            cancelText = TextMethod.changeColorFromText(
                                getTranslatedText(core_lib.R.string.g_cancel),
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.core_resume_list_cancel_button,
                                ),
                            ),
                            confirmText = TextMethod.changeColorFromText(
                                getTranslatedText(core_lib.R.string.resume_discard),
                                ContextCompat.getColor(
                                    baseActivity,
                                    R.color.core_resume_list_error,
                                ),
                            ),
                            isCancelable = false,
                        ).setCallback(OnPdfImportFailureDiscardCallback(this@ResumeMainFragment, data))
                            .show(childFragmentManager)
                    }

                    else -> {
                    }
                }
            }

            /**
             * Hides the failed record first. After success it reloads, and then reopens the
             * matching import flow: the PDF sheet or the image import page.
             */
            override fun onReimportButtonClick(data: ResumeImportFailureItemData) {
                when (data.resumeCreationMethod) {
                    ResumeCreationMethod.PDF_IMPORT -> {
                        // The failure row must carry an importResumeGuid here.
                        data.importResumeGuid!!.let { importResumeGuid ->
                            callApiHideResumeUploaded(importResumeGuid) {
                                getResumeListFromApi()
                                showImportPdfBottomSheet()
                            }
                        }
                    }

                    ResumeCreationMethod.IMAGE_IMPORT -> {
                        // The image import page gets the AI import counts as they were before the
                        // reload finishes.
                        data.importResumeGuid!!.let { importResumeGuid ->
                            callApiHideResumeUploaded(importResumeGuid) {
                                getResumeListFromApi()
                                showAIImportImageResumeFragment(AddResumeBottomSheetDialog.FromPage.ResumeMain)
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * 不同履歷列表各自的點擊事件
     */
    private fun onVoiceImportFailureItemClickListener() =
        object : OnVoiceImportFailureItemClickListener {
            // Logs the record-finished body. Then the resume limit blocks first and the monthly
            // voice limit second. Otherwise the failed job is reported as finished, the list
            // reloads and the intro page opens.
            override fun onRerecordButtonClick(data: VoiceImportFailureItemData) {
                val bodyData =
                    i18nParamFactory.recordFinishedBody(data.uuid, data.analyticsStatus)
                callApiCatchLog(
                    CatchLogEvent.CLICK,
                    R.string.event_voice_resume_rerecord,
                    Gson().toJson(bodyData)
                )
                // Failed and importing rows count toward the limit too.
                val isResumeLimitExceeded =
                    resumeItemDataList.size >= MAX_RESUME_COUNT
                val isVoiceLimitExceeded = isVoiceResumeOverLimit()
                // Example: six rows show the resume-limit message even when the voice quota is
                // also used up.
                when {
                    isResumeLimitExceeded -> showResumeLimitReachedMessage()
                    isVoiceLimitExceeded -> showVoiceResumeOverLimitMessage()
                    else -> callApiRecordFinished(
                        bodyData.uuid,
                        bodyData.analyticsStatus,
                        execute = {
                            getResumeListFromApi()
                            gotoNextPage(
                                VoiceResumeIntroFragment.newInstance(
                                    isNewFlow,
                                    resumeItemDataList.size
                                )
                            )
                        }
                    )
                }
            }

            // Discarding logs the body, reports the job as finished with its status text, and
            // reloads so the failure row goes away.
            override fun onDiscardButtonClick(data: VoiceImportFailureItemData) {
                val bodyData =
                    i18nParamFactory.recordFinishedBody(data.uuid, data.analyticsStatus)
                callApiCatchLog(
                    CatchLogEvent.CLICK,
                    R.string.event_voice_resume_discard,
                    Gson().toJson(bodyData)
                )
                // The reload runs whether or not the report succeeded.
                callApiRecordFinished(data.uuid, data.analyticsStatus) {
                    getResumeListFromApi()
                }
            }

        }

    /**
     * Reloads without the auto-update pass and redraws the member header.
     */
    fun refresh() {
        // The refresh indicator is cleared straight after the reload is launched, because the load
        // runs in a coroutine.
        mRefreshLayout?.isRefreshing = true
        getResumeListFromApi(false)
        mRefreshLayout?.isRefreshing = false
        // Updates the photo, name and member number from userData.
        defaultDataSet()
    }

    /**
     * 本月剩餘可建立語音履歷數量
     * */
    private fun remainingVoiceResumeQuota(): Int =
        funSwitchDataHolder.voiceResumeUseLimitPerMonth() - voiceCreatedMonthlyCount

    /**
     * Zero rows show the empty placeholder and hide the list and the auto-update row. Any other
     * count does the opposite.
     */
    private fun resumeListViewSet(listCounts: Int) {
        if (listCounts == 0) {
            resumeListView?.visibility = View.GONE
            viewNoResume?.visibility = View.VISIBLE
            getAutoUpdateLayout()?.visibility = View.GONE
        } else {
            resumeListView?.visibility = View.VISIBLE
            viewNoResume?.visibility = View.GONE
            getAutoUpdateLayout()?.visibility = View.VISIBLE
        }
    }

    /**
     * Sets the assistant's name and margins. A tap logs an event and opens the chat page, and the
     * assistant's own log events go through callApiCatchLog.
     */
    private fun setAIAssistantView(): AIAssistantAndMessageView? {
        return binding?.aiAssistantView?.apply {
            updateAIAssistantName(getTranslatedText(core_lib.R.string.resume_aiAssistant))
            // Margins of 20dp and 170dp.
            setAIAssistantMargin(
                getDP(20f),
                getDP(170f)
            )
            setAIAssistantClickListener {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_ai_assistant_resume_list_enter),
                    CatchLogEvent.CLICK
                )
                gotoNextPage(
                    AIAssistantChatFragment.newInstance()
                )
            }
            setAIAssistantViewMasaLogEvent(object : AIAssistantViewMasaLogEvent {
                override fun onAIAssistantClickEvent(masaLogEvent: CatchLogEvent, @StringRes masaLogItemName: Int) {
                    callApiCatchLog(masaLogEvent, masaLogItemName)
                }
            })
        }
    }

    /**
     * Saves the preference before changing the switch, so every call also changes the stored
     * setting.
     */
    private fun setAutoUpdateSwitchOn(isOn: Boolean) {
        // Setting isChecked below reaches the attached change listener only when the checked state
        // actually changes.
        ResumeHelper.setResumeAutoUpdate(isOn)
        getAutoUpdateSwitch()?.apply {
            isChecked = isOn
            text = if (isOn) {
                getTranslatedText(core_lib.R.string.resume_automaticDateUpdateOn)
            } else {
                getTranslatedText(core_lib.R.string.resume_automaticDateUpdateOff)
            }
        }
    }

    /**
     * Carries out a tip's action by its hint code. The detail codes need resumeData, the publish
     * code passes the age check first, and the web and pair codes use viewData. An unknown code
     * maps to ERROR, which shows a generic dialog.
     */
    private fun setButtonClick(viewId: String, viewData: String) {
        when (ResumeHintCodeType.find(viewId)) {
            // 顯示BottomSheet，前往「變更目前照片」
            VIEW_ID_1_USER_PHOTO -> {
                setPhotoBottomSheet()
            }
            // 前往「個人履歷列表」
            VIEW_ID_2_USER_BASIC_INFORMATION,
            VIEW_ID_3_USER_EDUCATIONAL,
            VIEW_ID_4_USER_APPLY_CONDITION,
            VIEW_ID_9_USER_EDUCATIONAL_STATUS -> {
                // Without a resumeData, nothing happens. mDataManager is created in onCreateView.
                resumeData?.run {
                    mDataManager?.setData(DataManagerKey.RESUME_DATA, this)
                    gotoNextPage(
                        ResumeDetailFragment.newInstance(
                            this.convertToResumeDetailDefaultViewData()
                        )
                    )
                }
            }
            // 刊登履歷，切換"公開"
            VIEW_ID_5_USER_RESUME_STATUS -> {
                // Only the adult branch publishes; the underage branch does nothing.
                checkUnderageState(object : OnCheckAgeStateListener {
                    override fun underageState() {}
                    override fun adultState() {
                        ApiManager.getInstance().updateResumeSwitch(
                            ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH,
                            resumeData?.resumeGuid,
                            true,
                            userData,
                            this@ResumeMainFragment
                        )
                    }
                })
            }
            // 推薦關聯度，前往「選填內容」
            VIEW_ID_6_USER_RESUME_STATUS_EDUCATIONAL,
            VIEW_ID_8_USER_RESUME_STATUS_EDUCATIONAL -> {
                resumeData?.run {
                    mDataManager?.setData(DataManagerKey.RESUME_DATA, this)
                    // The extra flag asks the detail page for its second section.
                    mDataManager?.setData(DataManagerKey.RESUME_DETAIL_PAGE2, true)
                    gotoNextPage(
                        ResumeDetailFragment.newInstance(
                            this.convertToResumeDetailDefaultViewData()
                        )
                    )
                }
            }
            // 前往「產業/職類」
            VIEW_ID_7_USER_RESUME_STATUS_EDUCATIONAL -> {
                // Opens search with argument 1.
                gotoNextPage(SearchFragment.newInstance(1))
            }
            // 前往「個人履歷」
            VIEW_ID_10_USER_AGE_STATUS -> {
                // The tip's link opens with a translated page title.
                DeepLinkHelper.INSTANCE.openWebLink(
                    this@ResumeMainFragment,
                    viewData,
                    getTranslatedText(core_lib.R.string.resume_personDetail))
            }
            // 前往配對工作頁籤
            VIEW_ID_11_OPEN_PAIR_PAGE -> {
                gotoNextPage(HomeFragment.newInstance(viewData))
            }
            // error
            ERROR -> {
                // The message comes from baseActivity resources rather than from the translation
                // lookup.
                showSingleCustomDialog(
                    getTranslatedText(core_lib.R.string.g_tips),
                    baseActivity?.getString(R.string.replace_api_no_200),
                    getTranslatedText(core_lib.R.string.g_sure),
                    SetButtonClickCallback(),
                    true
                )
            }
        }
    }

    /**
     * 監聽其他頁面事件變動
     * */
    private fun setListener() {
        viewLifecycleOwner.lifecycleScope.launch {
            // The collector runs while the view lifecycle lives; each new view starts its own
            // collector after the previous one has ended.
            EventFlowHelper.updateResumeListEventFlow.collect(SetListenerCollector(this@ResumeMainFragment))
        }
    }

    /**
     * Offers choose, take and delete in that order. The selection listener is added after the
     * sheet is shown.
     */
    private fun setPhotoBottomSheet() {
        val bottomSheet = CropPhotoBottomSheet(baseActivity, baseActivity)
        val photoSelectAdapter =
            PhotoSelectAdapter(
                arrayOf(
                    PhotoBottomType.CHOOSER_PHOTO,
                    PhotoBottomType.TAKE_PHOTO,
                    PhotoBottomType.DELETE_PHOTO
                )
            )
        bottomSheet.recyclerView.adapter = photoSelectAdapter
        bottomSheet.show()
        // The lambda holds this fragment and the sheet so it can launch and dismiss.
        photoSelectAdapter.addOnItemSelectedListener(setPhotoLambda(this, bottomSheet))
    }

    /**
     * 處理上傳照片後的通知資料
     */
    private fun onUploadAvatarResult(data: ResultHttpData) {

        // Runs the shared result handling first, which also dismisses the progress view.
        onResult(data)

        // Success needs code 200 and non-null data.
        if (data.rtnCode == 200 && data.rtnData != null) {
            val stateObject = data.rtnData as? UploadAvatarState
            binding?.run {
                val dip = DimensionUtil.dip2px(baseActivity.baseContext, 1.5f)
                memberPhoto.setPadding(dip, dip, dip, dip)
                // The new URL is saved only when present. The image view shows it under the shared
                // cache key, or an empty URL.
                stateObject?.result?.let { saveUserPhotoData(it) }
                ImageUtils.getInstance(baseActivity.baseContext).display(
                    true,
                    memberPhoto,
                    stateObject?.result.orEmpty(),
                    "mSelfPhotoImage"
                )
                icRed.visibility = View.GONE
            }
            Toast.makeText(
                baseActivity.baseContext,
                getTranslatedText(core_lib.R.string.resume_uploadImageSuccess),
                Toast.LENGTH_SHORT
            ).show()
            val event = getString(R.string.event_upload_image_success)
            FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
        } else {
            // A null response text gives an empty toast.
            Toast.makeText(
                baseActivity,
                data.rtnDataString ?: "",
                Toast.LENGTH_SHORT
            ).show()

        }
    }

    /**
     * 處理視圖建立後的資訊
     */
    private fun onViewCreatedResult(key: String, bundle: Bundle) {
        // The request key is ignored. A true flag makes the next completed load open the add flow.
        autoShowAddResumeMethodDialog = bundle.getBoolean("KEY_SHOW_ADD_METHOD_DIALOG", false)
    }

    // region properties

    override val tabBarVisible: Boolean
        get() = mNeedBottomMenu

    // region observer

    private fun setPhotoLambda(fragment: ResumeMainFragment, setPhoto: CropPhotoBottomSheet): (PhotoBottomType?) -> Unit =
        { type ->
            when (type) {
                // Only permission is requested here; the camera opens from the permission result.
                PhotoBottomType.TAKE_PHOTO -> {
                    fragment.permissionsCaller?.launch(
                        arrayOf(
                            Manifest.permission.CAMERA
                        )
                    )
                }
                PhotoBottomType.CHOOSER_PHOTO -> {
                    // Any image type can be picked; the picked Uri then goes to the crop step.
                    fragment.chooserPhotoCaller?.launch("image/*")
                }
                PhotoBottomType.DELETE_PHOTO -> {
                    // Deletion waits for confirmation; PhotoBottomSheetCallback handles the
                    // answer.
                    PromptMessageDialog.newInstanceWithDefaultStyle(
                        context = fragment.requireContext(),
                        title = fragment.getTranslatedText(core_lib.R.string.g_systemMessage),
                        message = fragment.getTranslatedText(core_lib.R.string.resume_confirmDeletePhoto),
                        cancelText = fragment.getTranslatedText(core_lib.R.string.g_cancel),
                        confirmText = fragment.getTranslatedText(core_lib.R.string.g_sure)
                    ).setCallback(PhotoBottomSheetCallback(fragment))
                        .show(fragment.childFragmentManager)
                }
                else -> {
                    setPhoto.dismiss()
                }
            }
            setPhoto.dismiss()
        }

    /**
     * 設定語音轉履歷上傳的狀態
     */
    internal fun setVoiceProcessingUuid(uuid: String?) {
        // Stops and drops any running checker and removes the owner observer. With a non-empty
        // uuid it observes again with this fragment as owner. LiveData then delivers the current
        // view owner once the fragment is started, and that starts the new checker.
        voiceProcessingUuid = uuid
        voiceProcessingChecker?.stop()
        voiceProcessingChecker = null
        // Removing the observer first avoids a second registration of the same observer.
        viewLifecycleOwnerLiveData.removeObserver(voiceProcessingObserver)
        // 有uuid的話才需要開始檢查
        if (!uuid.isNullOrEmpty()) {
            // 當 UI 載入時, 觀察 AI 語音任務的狀態
            viewLifecycleOwnerLiveData.observe(this, voiceProcessingObserver)
        }
    }

    /**
     * The remaining count is max minus used; for example, 5 and 2 give 3.
     */
    private fun showAIImportImageResumeFragment(fromPage: AddResumeBottomSheetDialog.FromPage) {
        gotoNextPage(
            fragment = AIImportImageResumeFragment.newInstance(
                fromPage = fromPage.ordinal,
                maxAiImportTimes = resumeUploadMax,
                aiRemainingTimes = resumeUploadMax - resumeUploadCount
            )
        )
    }

    // endregion observer

    // region dialog

    internal fun showAddResumeBottomSheet(resumeItems: Array<ResumeData>) {
        // Opens the sheet in ADD_RESUME mode. The title shows the row count against the limit, so
        // four rows give "(4/6)". The AI and voice remaining counts are limit minus used. The
        // voice count is not clamped, so it can be negative.
        addResumeBottomSheetDialog =
            AddResumeBottomSheetDialog.newInstance(
                mode = AddResumeBottomSheetDialog.Mode.ADD_RESUME.ordinal,
                fromPage = AddResumeBottomSheetDialog.FromPage.ResumeMain.ordinal,
                addResumeTitle = "${getTranslatedText(core_lib.R.string.resume_addResume)} (${resumeItemDataList.size}/$MAX_RESUME_COUNT)",
                resumeDataList = resumeItems.toList(),
                isImporting = isPdfImporting(),
                maxAiImportTimes = resumeUploadMax,
                aiRemainingTimes = resumeUploadMax - resumeUploadCount,
                maxVoiceImportTimes = funSwitchDataHolder.voiceResumeUseLimitPerMonth(),
                voiceRemainingTimes = funSwitchDataHolder.voiceResumeUseLimitPerMonth() - voiceCreatedMonthlyCount,
                addResumeMethods = getAddResumeMethods()
            ).setCallback(addResumeBottomSheetItemClickListener())
                .setClickEventCallback(addResumeBottomSheetClickEventCallback())
                .show(childFragmentManager) as AddResumeBottomSheetDialog
    }

    /**
     * Opens the sheet straight in PDF_IMPORT mode with the ordinary resumes. Only the action
     * callback is set, so no click-event logging happens in this mode.
     */
    private fun showImportPdfBottomSheet() {
        addResumeBottomSheetDialog =
            AddResumeBottomSheetDialog.newInstance(
                mode = AddResumeBottomSheetDialog.Mode.PDF_IMPORT.ordinal,
                fromPage = AddResumeBottomSheetDialog.FromPage.ResumeMain.ordinal,
                addResumeTitle = "${getTranslatedText(core_lib.R.string.resume_addResume)} (${resumeItemDataList.size}/$MAX_RESUME_COUNT)",
                resumeDataList = resumeDataList?.toList() ?: listOf(),
                isImporting = isPdfImporting(),
                maxAiImportTimes = resumeUploadMax,
                aiRemainingTimes = resumeUploadMax - resumeUploadCount,
                maxVoiceImportTimes = funSwitchDataHolder.voiceResumeUseLimitPerMonth(),
                voiceRemainingTimes = remainingVoiceResumeQuota(),
                addResumeMethods = getAddResumeMethods()
            ).setCallback(addResumeBottomSheetItemClickListener())
                .show(childFragmentManager) as AddResumeBottomSheetDialog
    }

    /**
     * Shows an edit dialog prefilled with defaultResumeName. Only the text callback passes the
     * name on. A separate hint is set after the dialog is created.
     */
    private fun showInputResumeNameDialog(
        title: String,
        addButtonClick: (name: String) -> Unit,
        defaultResumeName: String = ""
    ) {
        // The cancel button has no callback, so cancelling does nothing more.
        showCustomDialog(
            title = title,
            message = null,
            hasEditText = true,
            editText = defaultResumeName,
            checkText = getTranslatedText(core_lib.R.string.resume_add),
            additionText = null,
            editHint = getTranslatedText(core_lib.R.string.resume_resumeName),
            callBack = object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {
                    addButtonClick(editstr)
                }

                override fun dataCallBack() {
                }
            },
            dismissText = getTranslatedText(core_lib.R.string.g_cancel),
            cancelCallBack = null
        ).setmEditTextHint(getTranslatedText(core_lib.R.string.resume_fillName20word))
    }

    /**
     * The callback runs onConfirmButtonClicked when it is given; handleResumeListResult passes
     * none, so the dialog there only informs.
     */
    private fun showConfirmVoiceImportMessage(
        confirmButtonText: String,
        onConfirmButtonClicked: (() -> Unit)? = null
    ) {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = baseActivity,
            title = getTranslatedText(core_lib.R.string.resume_confirmImportTitle),
            message = getTranslatedText(core_lib.R.string.resume_confirmImportMessage),
            cancelText = getTranslatedText(core_lib.R.string.g_close),
            confirmText = confirmButtonText
        ).setCallback(ConfirmVoiceImportCallback(onConfirmButtonClicked)).show(childFragmentManager)
    }

    /**
     * Confirming pairs this resume with jobs for the signed-in user; "not now" does nothing.
     */
    private fun showResumePairDialog(resumeData: ResumeData) {
        showCustomDialog(
            title = getTranslatedText(core_lib.R.string.resume_matchJobNow),
            message = getTranslatedText(core_lib.R.string.resume_matchJobNowTips),
            checkText = getTranslatedText(core_lib.R.string.resume_goNow),
            callBack = object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {
                }
                override fun dataCallBack() {
                    // No pairing happens without a user.
                    val userData = userData ?: return
                    resumePair(userData, resumeData.resumeGuid)
                }
            },
            dismissText = getTranslatedText(core_lib.R.string.resume_notNow),
            cancelCallBack = null
        )
    }

    /**
     * Has only a close button; the title uses the error color.
     */
    private fun showResumeLimitReachedMessage() {
        PromptMessageDialog.newInstance(
            title = TextMethod.changeColorFromText(
                text = getTranslatedText(core_lib.R.string.resume_resumeLimitReached),
                color = ContextCompat.getColor(baseActivity, R.color.core_text_error)
            ),
            message = getTranslatedText(core_lib.R.string.resume_deleteToAddNewResume),
            cancelText = TextMethod.changeColorFromText(
                text = getTranslatedText(core_lib.R.string.g_close),
                color = ContextCompat.getColor(baseActivity, R.color.core_text_hint)
            )
        ).show(childFragmentManager)
    }

    /**
     * 顯示首次進入頁面教學
     */
    private fun showTutorial() {
        // Shows only tutorials not seen yet, drops pages whose feature is hidden, and saves them
        // as watched before showing them, so each page is shown once.
        launchAndRepeatStarted {
            // 取得未觀看過的教學圖片
            val unwatchedTutorials = tutorialHelper.getUnwatchedTutorials(
                context = requireContext(),
                page = Page.RESUME_MAIN
            ).filter {
                // 根據條件過濾掉不符合顯示條件的教學
                when (it.drawableResId) {
                    R.drawable.resume_main_guide_1 -> {
                        // 履歷上傳教學：條件是 AppConfigUtils.isHideResumeImport == false
                        !AppConfigUtils.INSTANCE.isHideResumeImport(baseActivity)
                    }

                    R.drawable.resume_main_guide_2 -> {
                        // 履歷自評教學：條件是 isHideResumeReview == false
                        !funSwitchDataHolder.isHideResumeReview()
                    }

                    // 其他教學不需要特別條件
                    else -> true
                }
            }

            // Nothing is saved or shown when every page has been seen or filtered out.
            if (unwatchedTutorials.isEmpty()) return@launchAndRepeatStarted

            // 儲存已觀看的教學資料
            tutorialHelper.saveWatchedDrawableIds(
                context = requireContext(),
                drawableIds = unwatchedTutorials.toDrawableIds()
            )

            // Every remaining page goes into one image section with a custom button.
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

    private fun showVoiceResumeOverLimitMessage() {
        // Confirmation is handled by VoiceResumeOverLimitCallback with this dialog and fragment.
        val dialog = PromptMessageDialog.newInstanceWithDefaultStyle(
            context = baseActivity,
            title = getTranslatedText(core_lib.R.string.resume_overMax),
            message = getTranslatedText(core_lib.R.string.resume_overMaxMessage),
            cancelText = getTranslatedText(core_lib.R.string.g_close),
            confirmText = getTranslatedText(
                core_lib.R.string.resume_ussOtherMethod
            )
        )
        // Confirming dismisses this dialog first and then reopens the add-resume sheet, using an
        // empty array when the resume list has not loaded.
        dialog.setCallback(VoiceResumeOverLimitCallback(dialog, this)).show(childFragmentManager)
    }

    // endregion dialog

    // region api

    private fun switchResumeSuccess(baseResumeResult: BaseResumeResult?) {
        // 檢查傳入的baseResumeResult是否為null
        if (baseResumeResult != null) {
            // 檢查listAdapter是否存在
            if (resumeListView != null && resumeListView?.adapter != null) {
                // 切換成功：顯示成功訊息並刷新履歷列表
                if (baseResumeResult.isStatus) {
                    // The success dialog and the refresh run only when the list view and its
                    // adapter exist.
                    showCustomDialog(
                        getTranslatedText(core_lib.R.string.g_tips),
                        baseResumeResult.message,
                        null
                    )
                    refresh()
                } else {
                    // A failed switch shows the server message as an error snack bar.
                    showBaseSnackBar(message = baseResumeResult.message, type = SnackBarType.ERROR)
                }
            }
        }

        /**
         * 不管切換成功與否都呼叫 API 檢查點數
         */
        ApiManager.getInstance()
            .checkIsPoint(
                ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT,
                userData?.userID,
                userData?.guidNo,
                userData?.talentNo,
                resumeData?.resumeGuid,
                this
            )
    }

    // endregion api

    // region method

    private fun updateResumeCountText(size: Int): ResumeMainFragmentBinding? {
        // Shows "(n/6)" with n colored. The span runs from index 1 to the end of the number, so 6
        // rows give "(6/6)" with the first 6 in red, and 3 rows give "(3/6)" with the 3 in blue.
        return binding?.apply {
            // At MAX_RESUME_COUNT or more, the number is red; below it, blue.
            resumeCount.text = SpannableString("(" + size + "/" + MAX_RESUME_COUNT + ")").apply {
                this.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            baseActivity,
                            if (size >= MAX_RESUME_COUNT) R.color.red else R.color.blue_color
                        )
                    ),
                    1,
                    size.toString().length + 1,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }
        }
    }

    // endregion method

    override fun onCreate(savedInstanceState: Bundle?) {
        // The user is read once per fragment instance; later changes need a new instance or a new
        // read.
        super.onCreate(savedInstanceState)
        userData = getUserData()
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The binding lives until onDestroyView.
        _binding = ResumeMainFragmentBinding.inflate(inflater, container, false)
        // The shared DataManager is used by the tip actions in setButtonClick.
        mDataManager = DataManager.getInstance(baseActivity)

        return binding?.root
    }

    /**
     * Dismisses any snack bar, drops the sheet reference, stops voice polling and releases the
     * binding.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        Utils.dismissSnackBar()
        addResumeBottomSheetDialog = null
        voiceProcessingChecker?.stop()
        voiceProcessingChecker = null
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Snapping waits for the next layout pass through post.
        binding?.aiAssistantView?.post(snapAiAssistantToEdge)
        // Sends one of two screen names depending on isFromTip.
        if (!this.isFromTip) {
            FirebaseAnalyticsManager.sendScreenName(
                baseActivity,
                baseActivity.getString(R.string.event_member)
            )
        } else {
            FirebaseAnalyticsManager.sendScreenName(
                baseActivity, getString(R.string.event_resume_tip_to_resume_main)
            )
        }

        // The flag is only cleared here; no tutorial is shown from onResume.
        if (isResumeNeedTutorialShow) {
            isResumeNeedTutorialShow = false
        }
    }

    override fun onPause() {
        super.onPause()
        // Hides any snack bar when the page leaves the foreground.
        Utils.dismissSnackBar()
    }

    @SuppressLint("SetTextI18n")
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Dismissed for every response, including the three list responses passed in by
        // getResumeListFromApi.
        dismissProgressView()
        when (data?.tag) {
            ApiAction.API_JOB_ACTION_SEND_RESUME_BASIC_INFO -> {
                // A status of true shows a success snack bar and refreshes; anything else does
                // nothing.
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val result = data.rtnData as? ResumeStatusResult
                    if (result?.isStatus == true) {
                        showBaseSnackBar(getTranslatedText(core_lib.R.string.resume_updateResumeSuccess))
                        refresh()
                    }
                }
            }

            ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH -> {
                // Only a BaseResumeResult goes on to the switch handling.
                if (data.rtnCode == 200 && data.rtnData is BaseResumeResult) {
                    switchResumeSuccess(data.rtnData as BaseResumeResult)
                }
            }

            ApiAction.API_JOB_PROFILE -> {
                when (data?.rtnCode) {
                    200 -> {
                        // With exams, the latest report is requested. With none, the star button
                        // opens the star page. A null profile does nothing.
                        profileData = data.rtnData as? ProfileData
                        if (null != profileData) {
                            DataManager.getInstance(context)
                                .setData(DataManagerKey.PROFILE_DATA, profileData)
                            val size = profileData?.payload?.exams?.size ?: 0
                            // The profile is stored in DataManager under PROFILE_DATA before
                            // either branch.
                            if (size > 0) {
                                getLatestReport()
                            } else {
                                // The early return skips the rest of onResult for this response.
                                btCStar?.visibility = View.VISIBLE
                                btCStar?.setOnClickListener(openStarPage)
                                dismissProgressView()
                                return
                            }
                        }
                    }
                }

            }

            ApiAction.API_JOB_AUTH -> {
                when (data?.rtnCode) {
                    200 -> {
                        // The auth payload is stored in DataManager, and then the profile is
                        // requested for this talentNo.
                        authData = data.rtnData as? AuthData
                        authData?.let {
                            DataManager.getInstance(context)
                                .setData(DataManagerKey.AUTH_DATA, authData)
                            // The profile result comes back under API_JOB_PROFILE and continues
                            // the chain.
                            ApiManager.getInstance().profile(
                                ApiAction.API_JOB_PROFILE,
                                Integer.valueOf(userData?.talentNo ?: ""),
                                authData?.payload?.ichinokata,
                                this
                            )

                        }
                    }
                }

            }

            ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT -> {
                // A 200 with data shows up to three tips when the status is true. An empty tip
                // list hides the tip list. A false status with tips leaves the list visibility
                // unchanged.
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val result = data.rtnData as CheckIsPointData
                    // The null-or-empty test covers the result, its inner result and the data
                    // list.
                    if (result?.result?.data.isNullOrEmpty().not()) {
                        // For example, five tips show indices 0, 1 and 2.
                        if (result.result.status) {
                            // At most the first three tips are shown
                            val filterData =
                                if (result.result.data.size > 3) {
                                    arrayListOf<CheckIsPointData.Result.Data>().apply {
                                        for (i in 0..2) {
                                            this.add(result.result.data[i])
                                        }
                                    }
                                } else {
                                    result.result.data
                                }
                            // The tip list is shown only when tips are submitted.
                            rvResumeTip?.visibility = View.VISIBLE
                            resumeTipAdapter.submitList(filterData)
                        }
                    } else {
                        // Empty data hides the tip list.
                        rvResumeTip?.visibility = View.GONE
                    }
                }

                // Runs whatever the response code, then resets the flag so the next check also
                // asks for type info unless it is set again.
                if (!isOnResume) {
                    ApiManager.getInstance().getTypeInfoData(ApiAction.API_JOB_ACTION_GET_TYPE_INFO, this)
                }
                isOnResume = false
            }

            ApiAction.API_JOB_ACTION_GET_TYPE_INFO -> {
                // Only a result of the expected type is saved through ResumeUtils.
                if (data.rtnCode == 200 && data.rtnData is AllResumeMenuTypeData) {
                    val allResumeMenuTypeData = data.rtnData as AllResumeMenuTypeData
                    ResumeUtils.saveResumeUseData(baseActivity, allResumeMenuTypeData)
                }
                dismissProgressView()
            }

            // A report with a payload shows the star button and the question icon. The button text
            // is the first planet's name and mode. The icon shows that planet's description, and
            // the button shows the payload HTML, each in a WebView dialog.
            ApiAction.API_JOB_REPORT ->
                if (data.rtnCode == 200 && data.rtnData != null) {
                    val natalProfileData = data.rtnData as? ReportData
                    if (natalProfileData != null && natalProfileData.payload != null) {
                        btCStar?.visibility = View.VISIBLE
                        cStarQuestion?.visibility = View.VISIBLE
                        // The first planet is read without a size check, so the payload is
                        // expected to hold at least one planet.
                        val planetsList = natalProfileData.payload.planets[0].desc
                        cStarQuestion?.setOnClickListener {
                            // The HTML is loaded as UTF-8 text, and a null description gives an
                            // empty page.
                            val customBuilder: WebView = WebView(requireContext()).apply {
                                settings.defaultTextEncodingName = "UTF-8"
                                loadData(planetsList.orEmpty(), "text/html", "UTF-8")
                            }
                            AlertDialog.Builder(requireContext())
                                .setView(customBuilder)
                                .show()
                        }
                        // Same name and mode format as in showResultDialog.
                        btCStar?.text =
                            """${natalProfileData.payload.planets[0].planet} ${natalProfileData.payload.planets[0].mode}"""
                        // Each tap builds a new WebView and dialog.
                        btCStar?.setOnClickListener {
                            val customBuilder: WebView = WebView(requireContext()).apply {
                                settings.defaultTextEncodingName = "UTF-8"
                                loadData(natalProfileData.payload?.html.orEmpty(), "text/html", "UTF-8")
                            }

                            AlertDialog.Builder(requireContext())
                                .setView(customBuilder)
                                .show()
                        }
                    }
                }
        }
    }

    /**
     * Must be called before the view is created for the back icon state to apply.
     */
    fun setData(needBottomMenu: Boolean) {
        mNeedBottomMenu = needBottomMenu
    }

    /**
     * Pads the title by the status bar height; the IME insets are ignored.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding?.titleMain?.setPadding(0, systemBars.top, 0, 0)
    }

    /**
     * Opening a resume goes through the age check, and ResumeSwitchAgeListener decides whether the
     * request is sent. Closing sends the switch request at once. The result comes back to
     * onResult.
     */
    fun swithChange(resumeData: ResumeData, isCheck: Boolean) {
        if (isCheck) {
            // The listener gets the resume and this fragment so it can send the request later.
            checkUnderageState(ResumeSwitchAgeListener(resumeData, this))
        } else {
            // isCheck is false on this branch.
            ApiManager.getInstance()
                .updateResumeSwitch(ApiAction.API_JOB_ACTION_UPDATE_RESUME_SWITCH, resumeData.resumeGuid, isCheck, userData, this)
        }
    }

    /**
     * Order matters here. The four launchers are registered before anything can trigger a photo
     * flow. The views are built before the first load fills them. The result listener and argument
     * flags are set so the pending add dialog is picked up by a later load. The event-flow
     * listener starts last.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        callApiCatchLog(CatchLogEvent.SCREEN_VIEW, R.string.event_resume_list_screen_view)

        // The permission, picker and camera launchers all hand off to cropImageCaller, which is
        // registered in the same block.
        this.permissionsCaller = contractsPermissionResult()
        this.chooserPhotoCaller = contractsChooserPhoto()
        this.cropImageCaller = contractsCropImage()
        this.openCameraCaller = contractsOpenCamera()


        // initView needs the binding created in onCreateView.
        initView()
        displayActivitySheet()

        // The voice flow's result only sets the auto-open flag for a later load.
        setFragmentResultListener("REQUEST_KEY_VOICE_RESUME_RESULT") { s, bundle ->
            onViewCreatedResult(s, bundle)
        }

        // The load reports back through its own coroutine; auth goes through onResult.
        getResumeListFromApi()
        // An empty or non-numeric talentNo makes Integer.valueOf throw a NumberFormatException
        // here.
        ApiManager.getInstance()
            .auth(ApiAction.API_JOB_AUTH, Integer.valueOf(userData?.talentNo ?: ""), this)


        // API 33 and above uses the typed getParcelable; older versions cast the untyped result.
        val resumeMainData = arguments?.let {
            // A missing or different argument type gives null, which matches neither branch below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelable(ARG_RESUME_MAIN_DATA, ResumeMainViewData::class.java)
            } else {
                it.getParcelable<Parcelable>(ARG_RESUME_MAIN_DATA) as? ResumeMainViewData
            }
        }
        when (resumeMainData) {
            is ResumeMainViewData.ShowResumePairDialog -> {
                // Clearing the argument keeps the pair dialog from appearing again when the view
                // is rebuilt.
                arguments?.putParcelable(ARG_RESUME_MAIN_DATA, null)
                showResumePairDialog(resumeMainData.resumeData)
            }

            is ResumeMainViewData.ShowAddResumeMethodDialog -> {
                // The argument is removed and only the flag is set; the sheet opens after the
                // first load completes.
                arguments?.remove(ARG_RESUME_MAIN_DATA)
                autoShowAddResumeMethodDialog = true
            }

            else -> {}
        }

        // Starts collecting list-update events for this view.
        setListener()
    }
}
