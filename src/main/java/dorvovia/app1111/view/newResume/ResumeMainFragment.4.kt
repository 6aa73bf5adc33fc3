package dorvovia.app1111.view.newResume

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.AuthData
import com.lorderel.api.data.JobData.ProfileData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.RecordDetectInfoResponse
import com.lorderel.newapi.model.ResumeUpload
import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.ResumeMainViewData
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.VoiceProcessingWorker
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.adapter.ResumeListAdapter
import dorvovia.app1111.view.newResume.adapter.ResumeTipAdapter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import org.json.JSONObject

@StabilityInferred(parameters = 0)
class ResumeMainFragment : ResumeBaseFragment(), ConnectListener, BelongsToHomeTab {
    internal var userData: UserData? = null

    internal var resumeDataList: Array<ResumeData>? = null

    internal val v5ApiRepository by lazy { V5ApiRepository() }

    private val resumeItemDataList: MutableList<ResumeItemData> = mutableListOf()
    internal val resumeListAdapter by lazy { ResumeListAdapter(resumeItemDataList) }

    private var profileData: ProfileData? = null

    private var authData: AuthData? = null

    private var possition = 0

    private var recordDetectInfoResponse: RecordDetectInfoResponse? = null
    private var voiceCreatedMonthlyCount = 0
    private var isNewFlow = false
    private var isVoiceFeatureBlocked = false

    private fun getLatestReport() {
        try {
            val df = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.TAIWAN)
            //排列 >>>> 最新測驗結果優先顯示
            var i = 0
            var cal: Date? = null
            var date: Date?

            if (profileData !=  null&& (profileData?.payload?.exams?.size ?: 0) > 1) {
                while (i < (profileData?.payload?.exams?.size ?: 0)) {
                    if (i == 0) {
                        date = profileData?.payload?.exams?.get(i)?.examDate?.let { df.parse(it) }
                        cal = date
                    } else {
                        date = profileData?.payload?.exams?.get(i)?.examDate?.let { df.parse(it) }
                        // A later examDate replaces the current newest only when strictly greater,
                        // so on equal dates the earliest index wins; a date that fails to parse
                        // makes df.parse throw and ends the whole report.
                        if (cal?.let { date?.let { it1 -> it.time < it1.time } } == true) {
                            possition = i
                            cal = date
                        }
                    }
                    i++
                }
            }
            // possition keeps its last value when there are zero or one exams, so the report then
            // uses index 0 or the index chosen by an earlier call; a list that has since become
            // shorter makes get throw, which the catch absorbs.
            profileData?.payload?.exams?.get(possition)?.apply {

                ApiManager.getInstance().report(
                    40005,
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
     * For example three resumes give {"resumeCount":3}; a null list counts as 0.
     */
    private fun getOtdResumeCount() = JSONObject().apply {
        put("resumeCount", resumeDataList?.size ?: 0)
    }.toString()

    private fun getResumeListFromApi(shouldAutoUpdate: Boolean = true) {
        // Cleared before the reload so a uuid from the previous load is not reused while the new
        // detect info is pending.
        voiceProcessingUuid = null
        showProgressView()
        lifecycleScope.launch {
            val resumeUploadListResultDeferred =
                async { requestResumeUploadList(owner = this@ResumeMainFragment) }
            val resumeListResultDeferred =
                async { requestResumeList(owner = this@ResumeMainFragment) }
            val recordDetectInfoResultDeferred =
                async { requestRecordDetectInfo(owner = this@ResumeMainFragment) }

            // The three requests run at the same time; awaiting in this order only fixes the order
            // the results are read, not the order they finish.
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

            val voiceProcessingResult: VoiceProcessingWorker.Result? =
                when {
                    // The voice result is fetched only after the detect info arrives, because the
                    // uuid comes from that response; an empty or null uuid skips it.
                    !uuid.isNullOrEmpty() -> async { processVoiceResumeResult(uuid) }.await()
                    else -> null
                }

            dismissProgressView()

            // Every result goes through onResult before the status check, so failed responses are
            // still handled there even though the list is not rebuilt.
            onResult(resumeUploadListResult)
            onResult(resumeListResult)
            onResult(recordDetectInfoResult)

            // If any of the three calls is not 200, the list is left unchanged, while the voice
            // fields above have already been overwritten from whatever detect data came back.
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

    private fun getResumeListImportMethod(it: ResumeUpload): ResumeCreationMethod {
        // The when has no else branch, so ResumeImportFrom holds only PDF and CAMERA; any new
        // value must be mapped here or this will not compile.
        return when (ResumeImportFrom.find(it.resumeFrom)) {
            ResumeImportFrom.PDF -> ResumeCreationMethod.PDF_IMPORT
            ResumeImportFrom.CAMERA -> ResumeCreationMethod.IMAGE_IMPORT
        }
    }

    private val resumeTipAdapter by lazy { ResumeTipAdapter() }

    private val tutorialHelper by lazy { TutorialHelper(baseActivity) }

    private fun handleAddResumeClickEvent() {
        when {
            // at most six resumes can be kept
            resumeItemDataList.size >= 6 -> {
                PromptMessageDialog.newInstance(
                    TextMethod.changeColorFromText(
                        getTranslatedText(core_lib.R.string.resume_resumeLimitReached),
                        ContextCompat.getColor(baseActivity, R.color.core_text_error)
                    ),
                    getTranslatedText(core_lib.R.string.resume_deleteToAddNewResume),
                    null,
                    null,
                    TextMethod.changeColorFromText(
                        getTranslatedText(core_lib.R.string.g_close),
                        ContextCompat.getColor(baseActivity, R.color.core_text_hint)
                    ),
                    true
                ).show(childFragmentManager)
            }

            // An unfinished voice resume takes priority over the analytics branches: the user
            // confirms first and no click event is sent.
            isVoiceResumeNotCompleted() -> {
                showConfirmVoiceImportMessage(
                    confirmButtonText = getTranslatedText(core_lib.R.string.resume_stillToAdd),
                ) {
                    showAddResumeBottomSheet(resumeDataList ?: emptyArray())
                }
            }

            resumeItemDataList.isNotEmpty() -> {
                getString(R.string.event_member_add_resume).apply {
                    FirebaseAnalyticsManager.sendEvent(this, CatchLogEvent.CLICK)
                }
                showAddResumeBottomSheet(resumeDataList ?: emptyArray())
            }

            else -> {
                getString(R.string.event_member_add_resume_first).apply {
                    FirebaseAnalyticsManager.sendEvent(this, CatchLogEvent.CLICK)
                }
                // With no items on screen, the sheet gets an empty array instead of
                // resumeDataList.
                showAddResumeBottomSheet(arrayOf())
            }
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(data: ResumeMainViewData): ResumeMainFragment {
            val fragment = ResumeMainFragment()
            // The key "resume_main_data" must match the key used when reading the arguments back.
            fragment.arguments = bundleOf("resume_main_data" to data)
            return fragment
        }
    }

}
