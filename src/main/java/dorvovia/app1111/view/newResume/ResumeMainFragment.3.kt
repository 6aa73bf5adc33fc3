package dorvovia.app1111.view.newResume

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.SwitchCompat
import androidx.lifecycle.lifecycleScope
import com.android.data.enumeration.activity.JobActivityViewKey
import com.lorderel.CustomLib.utils.DimensionUtil
import com.lorderel.CustomLib.utils.ImageUtils
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.core.I18nParamFactory
import com.lorderel.newapi.element.PdfResumeLogStatus
import com.lorderel.newapi.model.ResumeUpload
import dorvovia.app1111.Data.ResumeImportFailureItemData
import dorvovia.app1111.Data.ResumeImportSuccessItemData
import dorvovia.app1111.Data.ResumeImportingItemData
import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.VoiceImportFailureItemData
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.R
import dorvovia.app1111.RemoteConfig.AppConfigUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.ResumeMainFragmentBinding
import dorvovia.app1111.extension.accessToken
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.helper.VoiceProcessingWorker
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.manager.ActivitySheetManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter.MethodData.CopyResume
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter.MethodData.ImageImportResume
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter.MethodData.NewResume
import dorvovia.app1111.view.newResume.adapter.AddResumeMethodAdapter.MethodData.PdfImportResume
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ResumeMainFragment : ResumeBaseFragment(), ConnectListener, BelongsToHomeTab {
    var userData: UserData? = null
    var resumeDataList: Array<ResumeData>? = null

    internal val apiRepository: ApiRepository by inject()

    internal val i18nApiRepository: I18nApiRepository by inject()

    private val i18nParamFactory: I18nParamFactory by inject()

    private val funSwitchDataHolder: FunSwitchDataHolder by lazy { FunSwitchDataHolder.INSTANCE }

    private var _binding: ResumeMainFragmentBinding? = null
    private val binding: ResumeMainFragmentBinding?
        get() = _binding
    private val onDeleteAvatar: (ResultHttpData) -> Unit = { resultData -> parseApi(API_ACTION_DELETE_AVATAR, resultData) }
    private var takePhotoUri: Uri? = null
    private var openCameraCaller: ActivityResultLauncher<Intent>? = null

    // Opens the camera once the camera permission has been granted.
    private fun contractsPermissionResult(): ActivityResultLauncher<Array<String>> = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions()
    ) { map ->
        if (map.containsKey(Manifest.permission.CAMERA)) {
            // The camera opens only when the permission is in the result map and marked granted; a
            // denial or a missing entry does nothing.
            if (map[Manifest.permission.CAMERA] == true) {
                // A fresh output Uri is made for each capture and kept in takePhotoUri, so the
                // result handler can read the image written there.
                takePhotoUri = Utils.getOutputMediaFileUri(baseActivity)
                val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                intent.putExtra(MediaStore.EXTRA_OUTPUT, takePhotoUri)
                // If the camera launcher has not been registered, the permission result is ignored
                // and nothing opens.
                openCameraCaller?.launch(intent)
            }
        }
    }

    internal fun deletePhotoImage() {
        // Deleting the avatar needs a login password; without one a warning with the action code
        // is shown and no request is sent.
        if (UserPreference.loginSourcePassword == null) {
            showBaseSnackBar(this@ResumeMainFragment.baseActivity.getString(R.string.error_api_request_password_param) + "[ApiAction:20105]", SnackBarType.WARNING)
            return
        }
        // With no user data or no access token, nothing happens and no message is shown.
        userData?.let {
            it.accessToken?.let { token ->
                apiRepository.deleteAvatar(token, onDeleteAvatar)
            }
        }
    }

    private fun createVoiceItem(uuid: String, voiceProcessingResult: VoiceProcessingWorker.Result): List<ResumeItemData> {
        return when (voiceProcessingResult) {
            is VoiceProcessingWorker.Result.Processing -> {
                // While processing, the uuid is remembered so the worker can be matched later;
                // every terminal result below clears it with null.
                setVoiceProcessingUuid(uuid)
                listOf(
                    ResumeItemData.Importing(
                        ResumeImportingItemData(
                            method = ResumeCreationMethod.VOICE,
                            title = ResumeHelper.getVoiceResumeCreateDate(voiceProcessingResult.createTime) + " " + getTranslatedText(com.android.core_lib.R.string.resume_voiceResume),
                            message = getTranslatedText(com.android.core_lib.R.string.resume_processingNotice),
                            statusText = getTranslatedText(com.android.core_lib.R.string.resume_processing)
                        )
                    )
                )
            }
            is VoiceProcessingWorker.Result.VoiceProcessingFailed, is VoiceProcessingWorker.Result.CreateResumeFailed -> {
                setVoiceProcessingUuid(null)
                // Both failure results carry createTime and message, but they are different types,
                // so each has to be smart-cast separately; the empty-string branch is never
                // reached inside this case.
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
                            title = ResumeHelper.getVoiceResumeCreateDate(createTime) + " " + getTranslatedText(com.android.core_lib.R.string.resume_voiceResume),
                            statusText = getTranslatedText(com.android.core_lib.R.string.resume_processFailed),
                            message = message,
                            uuid = uuid
                        )
                    )
                )
            }
            is VoiceProcessingWorker.Result.CreateResumeSuccess -> {
                setVoiceProcessingUuid(null)
                // The guid is added to the stored set before the finish call, so the success is
                // kept even if that request fails.
                PreferenceHelper.successfulVoiceResumeGuidSet = PreferenceHelper.successfulVoiceResumeGuidSet + voiceProcessingResult.resumeGuid
                // The success result yields no list item of its own; the new resume shows up only
                // after the refreshed list comes back from getResumeListFromApi.
                callApiRecordFinished(uuid, voiceProcessingResult.resumeGuid) {
                    getResumeListFromApi()
                }
                emptyList()
            }
            else -> emptyList()
        }
    }

    private fun createResumeImportItem(resumeUploadList: List<ResumeUpload>): List<ResumeItemData> {
        return resumeUploadList.map {
            when (it.pdfResumeLogStatus) {
                // Both UPLOADING and CONVERTED count as still in progress; only CREATED is a
                // success, and any other status, including unknown ones, is shown as a failure.
                PdfResumeLogStatus.UPLOADING.value, PdfResumeLogStatus.CONVERTED.value -> {
                    ResumeItemData.Importing(
                        ResumeImportingItemData(
                            method = getResumeListImportMethod(it),
                            title = TextMethod.formatDateString(
                                it.dateCreate,
                                "yyyy/MM/dd HH:mm:ss",
                                "yyyy-MM-dd"
                            ) + " " + getTranslatedText(com.android.core_lib.R.string.resume_resumeFromImport),
                            message = it.message,
                            statusText = getTranslatedText(com.android.core_lib.R.string.resume_importing)
                        )
                    )
                }
                PdfResumeLogStatus.CREATED.value -> {
                    ResumeItemData.ImportSuccess(
                        ResumeImportSuccessItemData(
                            uuid = it.importResumeGuid,
                            message = it.message,
                            method = getResumeListImportMethod(it),
                            title = TextMethod.formatDateString(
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
                    ResumeItemData.ImportFailure(
                        ResumeImportFailureItemData(
                            uuid = it.importResumeGuid,
                            method = getResumeListImportMethod(it),
                            title = TextMethod.formatDateString(
                                it.dateCreate,
                                "yyyy/MM/dd HH:mm:ss",
                                "yyyy-MM-dd"
                            ) + "  " + getTranslatedText(com.android.core_lib.R.string.resume_resumeFromImport),
                            message = it.message
                        )
                    )
                }
            }
        }
    }

    /**
     * Returns null when the view binding is gone, meaning the view was destroyed, so callers must
     * not touch views after that.
     */
    private fun defaultDataSet(): ResumeMainFragmentBinding? {
        val binding = binding ?: return null
        // A non-empty photo URL hides the red badge and adds 1.5dp padding around the photo;
        // otherwise the default picture is shown with no padding and the badge is visible.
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
        // A null talentNo is shown as the text "null" after the label.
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

    private fun displayActivitySheet() {
        // Runs on the view lifecycle so the launch is cancelled when the view is destroyed;
        // Main.immediate starts it right away if already on the main thread.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            ActivitySheetManager.checkAndDisplayActivitySheetDialog(
                this@ResumeMainFragment,
                JobActivityViewKey.TAB_RESUME,
                onDismiss = ::showTutorial
            )
        }
    }

    private fun getAddResumeMethods(): List<AddResumeMethodAdapter.MethodData> {
        // Copying needs at least one existing resume; a null or empty list turns the copy option
        // off, but it is still listed.
        val hasResumeData = !resumeDataList.isNullOrEmpty()

        val addMethodList = mutableListOf<AddResumeMethodAdapter.MethodData>(
            NewResume(),
            CopyResume(copyEnabled = hasResumeData)
        )

        // The PDF and image import options are added or left out together under the same remote
        // config switch.
        if (!AppConfigUtils.INSTANCE.isHideResumeImport(baseActivity)) {
            addMethodList.add(PdfImportResume())
            addMethodList.add(ImageImportResume())
        }

        // The voice option is added last and only when the voice method switch is not closed.
        if (!funSwitchDataHolder.isCloseVoiceResumeMethod()) {
            addMethodList.add(buildVoiceResumeMethod())
        }

        return addMethodList
    }
}
