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

/**
 * Main page of the resume tab. It lists the user's resumes and offers the ways to add one: empty,
 * copy, PDF, image and voice.
 */
class ResumeMainFragment : ResumeBaseFragment(), ConnectListener, BelongsToHomeTab {
    var userData: UserData? = null
    private var btCStar: TextView? = null
    private var authData: AuthData? = null
    private var cStarQuestion: ImageView? = null
    private var viewNoResume: LinearLayout? = null
    private var exampleResume: LinearLayout? = null
    private var btAddResume: ExtendedFloatingActionButton? = null
    private var rvResumeTip: RecyclerView? = null

    val apiRepository: JobApiRepository by inject()
    private val v5ApiRepository: V5APIRepo by inject()

    private val i18nApiRepository: I18nApiRepository by inject()
    private val i18nParamFactory: I18nParamFactory by inject()

    private val tutorialHelper: TutorialHelper by inject()

    private var _binding: ResumeMainFragmentBinding? = null

    private var resumeData: ResumeData? = null

    private var mNeedBottomMenu = false
    private var isFromTip = false

    private var isOnResume = false

    private var isResumeNeedTutorialShow = false
    private var mDataManager: DataManager? = null
    private var possition = 0
    var resumeDataList: Array<ResumeData>? = null
    private var openCameraCaller: ActivityResultLauncher<Intent>? = null
    private var cropImageCaller: ActivityResultLauncher<Intent>? = null
    private var takePhotoUri: Uri? = null
    private var chooserPhotoCaller: ActivityResultLauncher<String>? = null
    private var permissionsCaller: ActivityResultLauncher<Array<String>>? = null
    private var autoShowAddResumeMethodDialog = false
    private var isNewFlow = false
    private var resumeUploadCount = 0
    private var resumeUploadMax = 0
    private var resumeListView: RecyclerView? = null
    private var nestedScrollView: NestedScrollView? = null
    private var mRefreshLayout: SwipeRefreshLayout? = null
    private var profileData: ProfileData? = null

    // --------------------------------------------------------------- AI 履歷匯入
    private var voiceCreatedMonthlyCount = 0
    private var isVoiceFeatureBlocked: Boolean = false
    private var voiceProcessingChecker: VoiceProcessingChecker? = null
    private var voiceProcessingUuid: String? = null
    private var recordDetectInfoResponse: RecordDetectInfoResponse? = null

    /**
     * Built lazily so the holder is created on first use rather than at construction.
     */
    private val funSwitchDataHolder: FunSwitchDataHolder by lazy { createFunSwitchDataHolder() }

    private var addResumeBottomSheetDialog: AddResumeBottomSheetDialog? = null

    private val resumeItemDataList: MutableList<ResumeItemData> = mutableListOf()

    /**
     * Both adapters are created lazily, on first access.
     */
    private val resumeTipAdapter by lazy { createResumeTipAdapter() }

    private val resumeListAdapter by lazy { createResumeListAdapter(this) }

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    override val tabBarType: TabBarType = TabBarType.RESUME

    /**
     * The click listener, avatar callbacks and switch listener hand this fragment to shared
     * handlers instead of capturing logic inline.
     */
    private val onClickListener = View.OnClickListener { view ->
        handleClick(this, view)
    }

    private val onDeleteAvatar = { data: ResultHttpData -> handleDeleteAvatar(this, data) }

    private val onUploadAvatar = { data: ResultHttpData ->
        handleUploadAvatar(this, data)
    }

    private val onAutoUpdateSwitchCheckChangeListener =
        CompoundButton.OnCheckedChangeListener { button: CompoundButton, z: Boolean ->
            handleAutoUpdateSwitchChange(this, button, z)
        }

    private fun addResumeBottomSheetClickEventCallback() =
        object : AddResumeBottomSheetDialog.ClickEventCallback {
            override fun onAddMethodItemClick(mode: AddResumeBottomSheetDialog.Mode) {
                when (mode) {
                    // Only the voice mode is logged here. The other add methods are logged in the
                    // item callbacks below.
                    AddResumeBottomSheetDialog.Mode.VOICE -> callApiCatchLog(
                        CatchLogEvent.CLICK,
                        R.string.event_add_resume_method_voice_resume_button,
                        getOtdResumeCount()
                    )

                    else -> {}
                }
            }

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

    private fun addResumeBottomSheetItemClickListener() =
        object : AddResumeBottomSheetDialog.AddResumeCallback {
            override fun onEmptyResume() {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_resume_add_new_simplified),
                    CatchLogEvent.CLICK
                )

                // The entered name is carried into the simplified-resume page through its view
                // data. No resume is created on this page.
                showInputResumeNameDialog(getTranslatedText(core_lib.R.string.resume_nameToYourResume),
                    addButtonClick = { resumeName ->
                        gotoNextPage(
                            CreateSimplifiedResumeFragment.newInstance(
                                simplifiedResumeViewData = CreateSimplifiedResumeViewData.ResumeMain(resumeName = resumeName)
                            )
                        )
                    }
                )
            }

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
                // If the uri cannot be turned into a file, the upload is skipped without feedback,
                // although the confirm event has already been logged above.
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

            override fun onVoiceCreate() {
                gotoNextPage(
                    VoiceResumeIntroFragment.newInstance(isNewFlow, resumeItemDataList.size)
                )
                // The page change runs before the log call, so navigation happens even if
                // serializing or sending the log is slow.
                callApiCatchLog(
                    CatchLogEvent.CLICK, R.string.event_add_voice_resume_create,
                    Gson().toJson(recordDetectInfoResponse)
                )
            }

            override fun onDismiss() {
                // Clearing the reference on dismiss lets a later request create a fresh dialog
                // instead of reusing one that is already closed.
                addResumeBottomSheetDialog = null
            }
        }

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
        // The option is enabled only when none of the four blocking conditions hold, so the
        // enabled flag and the advice text always agree: whenever the advice is non-empty, the
        // option is disabled.
        return AddResumeMethodAdapter.MethodData.VoiceResume(
            isEnable = !isVoiceResumeProcessing && !isVoiceFeatureBlocked && !isVoiceResumeOverLimit() && !isVoiceResumeNotCompleted(),
            additionalAdvice = additionalAutoAdvice
        )
    }

    companion object {
        private const val ARG_RESUME_MAIN_DATA = "resume_main_data"

        @JvmStatic
        fun newInstance(data: ResumeMainViewData): ResumeMainFragment {
            return ResumeMainFragment().apply {
                // The view data travels in the arguments bundle so it survives fragment
                // recreation, and bundleOf requires it to be a type that a Bundle can hold.
                arguments = bundleOf(ARG_RESUME_MAIN_DATA to data)
            }
        }

        /**
         * The maximum number of resumes the list allows.
         */
        private const val MAX_RESUME_COUNT = 6

        // Starts polling the processing state of the voice resume once a uuid is set
        private fun onVoiceProcessingUuidSet(
            resumeMainFragment: ResumeMainFragment,
            lifecycleOwner: LifecycleOwner,
        ) {
            // Without a uuid there is nothing to poll, so no checker is created and any previous
            // checker reference is left as it is.
            val uuid = resumeMainFragment.voiceProcessingUuid ?: return
            // The checker is tied to the given lifecycle owner, so polling follows that owner's
            // lifecycle rather than the fragment's field lifetime. It is started right away, and
            // the result goes to the callback built for this fragment.
            resumeMainFragment.voiceProcessingChecker = VoiceProcessingChecker(
                lifecycleOwner = lifecycleOwner,
                uuid = uuid,
                callback = resumeMainFragment.voiceProcessingUuidCallback(resumeMainFragment)
            ).apply { start() }
        }
    }

    /**
     * Every log from this page is recorded under the resume-list log name. The string resource is
     * resolved through the activity before sending, and otd is optional extra payload.
     */
    fun callApiCatchLog(
        clickEvent: CatchLogEvent,
        @StringRes itemNameRes: Int,
        otd: String? = null,
    ) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = baseActivity,
            catchLogName = CatchLogName.JOB_RESUME_LIST,
            event = clickEvent,
            itemName = baseActivity.getString(itemNameRes),
            otd = otd,
        )
    }

}
