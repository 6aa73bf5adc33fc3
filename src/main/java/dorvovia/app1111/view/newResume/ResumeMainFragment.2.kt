package dorvovia.app1111.view.newResume

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.format.DateUtils
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.model.HideResumeUploadedResponse
import com.lorderel.newapi.model.ResumeNameResponse
import com.lorderel.newapi.model.UploadResumePDFResponse
import dorvovia.app1111.Data.ResumeMainViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.CropImageActivity
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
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

class ResumeMainFragment : ResumeBaseFragment(), BelongsToHomeTab, ConnectListener {
    /**
     * Both lists are reloaded whatever the upload outcome. The snackbar only chooses the success
     * or failure text.
     */
    private val onUploadAvatar: (ResultHttpData) -> Unit = { apiData: ResultHttpData ->
        refresh()
        getResumeListFromApi()
        if (apiData.isApiRtnStateSuccessFail) {
            showBaseSnackBar(baseActivity.getString(R.string.avatar_upload_successful), SnackBarType.SUCCESS)
        } else {
            showBaseSnackBar(baseActivity.getString(R.string.avatar_upload_fail), SnackBarType.WARNING)
        }
    }

    private var cropImageCaller: ActivityResultLauncher<Intent>? = null
    private var takePhotoUri: Uri? = null

    @JvmField
    var userData : UserData? = null

    /**
     * The progress view is dismissed and execute runs once recordFinished returns inside the
     * coroutine. Both are skipped if the lifecycle scope is cancelled first.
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
     * An absent token is sent as an empty string rather than skipping the request. Status 1 means
     * the import succeeded; any other status shows the server message, which may be empty.
     */
    private fun callApiUploadResumePdf(resumePDF: File) {
        showProgressView()
        lifecycleScope.launch {
            apiRepository.uploadResumePdf(
                accessToken = userData?.getNcAccessToken().orEmpty(),
                importFrom = ResumeImportFrom.PDF,
                data = resumePDF,
                connectListener = { data ->
                    dismissProgressView()
                    data.handler(
                        context = baseActivity,
                        success = {
                            val rtnData = data.rtnData as? UploadResumePDFResponse
                            if (rtnData?.status == 1) {
                                getResumeListFromApi()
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
     * When there is no token, the progress view is shown but never dismissed, and execute never
     * runs.
     */
    fun callApiHideResumeUploaded(importResumeGuid: String, execute: () -> Unit) {
        showProgressView()
        lifecycleScope.launch {
            userData?.getNcAccessToken()?.let {
                apiRepository.hideResumeUploaded(
                    accessToken = it,
                    importResumeGuid = importResumeGuid,
                    connectListener = { data ->
                        dismissProgressView()
                        data.handler(
                            context = baseActivity,
                            success =  execute,
                            faileCallBack = {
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
     * As with the PDF upload, status 1 is success and triggers a refresh; any other status shows
     * the returned message.
     */
    private fun callApiCopyResume(resumeName: String, resumeGuid: String) {
        showProgressView()
        lifecycleScope.launch {
            apiRepository.copyResume(
                accessToken = userData?.getNcAccessToken().orEmpty(),
                resumeName = resumeName,
                originalResumeGuid = resumeGuid,
                connectListener = { data ->
                    dismissProgressView()
                    data.handler(
                        context = baseActivity,
                        success = {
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
     * Only the first opened resume decides the switch state; the method returns after it, so later
     * entries are not checked again. With no opened resume the switch is set off.
     */
    private fun checkResumeAutoUpdate(resumeListArray: Array<ResumeData>) {
        for (resume in resumeListArray) {
            if (resume.isResumeOpened) {
                val isResumeAutoUpdate = ResumeHelper.isResumeAutoUpdate()
                if (isResumeAutoUpdate) {
                    setAutoUpdateSwitchOn(true)
                    // Opened resumes not changed today get refreshed
                    val autoUpdateResumeList = ArrayList<ResumeData>()
                    for (item in resumeListArray) {
                        try {
                            // A new formatter is built for each item because SimpleDateFormat
                            // keeps parse state. dateChange is read as local wall-clock time, e.g.
                            // "2024-01-02 09:30:00".
                            val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.TAIWAN)
                            val date = simpleDateFormat.parse(item.dateChange)
                            // A null parse result falls back to epoch 0, which is never today, so
                            // that opened resume is queued for update.
                            if (item.isResumeOpened && !DateUtils.isToday(date?.time ?: 0)) {
                                autoUpdateResumeList.add(item)
                            }
                        } catch (_: Exception) {
                        }
                    }

                    // No update call is made when every opened resume already changed today.
                    if (autoUpdateResumeList.isNotEmpty()) {
                        userData?.let {
                            lifecycleScope.launch {
                                updateResumeList(autoUpdateResumeList, this@ResumeMainFragment, it)
                            }
                        }
                    }
                } else {
                    setAutoUpdateSwitchOn(false)
                }
                return
            }
        }
        setAutoUpdateSwitchOn(false)
    }

    /**
     * The picked Uri, which may be null if the user cancels, goes straight to the crop screen.
     * cropImageCaller must be registered before a pick completes or the result is dropped.
     */
    private fun contractsChooserPhoto(): ActivityResultLauncher<String> {
        return registerForActivityResult(GetContent()) { result: Uri? ->
            cropImageCaller?.launch(CropImageActivity.newIntent(baseActivity, result))
        }
    }

    private fun contractsCropImage(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                var bitmap: Bitmap? = null
                // The plain let also runs on a null Uri. It then passes null to decodeStream, so
                // bitmap stays null and nothing is uploaded.
                result.data?.data.let {
                    try {
                        bitmap = BitmapFactory.decodeStream(
                            it?.let { uri -> baseActivity?.contentResolver?.openInputStream(uri) }
                        )
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }
                bitmap?.let {
                    // The avatar upload is only attempted when a login source password is stored;
                    // otherwise a warning tagged ApiAction:20105 is shown.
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
     * takePhotoUri must be set before the camera is launched; the camera result itself carries no
     * image data.
     */
    private fun contractsOpenCamera(): ActivityResultLauncher<Intent> {
        return registerForActivityResult(StartActivityForResult()) { result: ActivityResult ->
            if (result.resultCode == RESULT_OK) {
                cropImageCaller?.launch(CropImageActivity.newIntent(baseActivity, takePhotoUri))
            }
        }
    }

    companion object {

        @JvmStatic
        fun newInstance(data: ResumeMainViewData): ResumeMainFragment = ResumeMainFragment().apply {
            arguments = bundleOf("resume_main_data" to data)
        }
    }
}
