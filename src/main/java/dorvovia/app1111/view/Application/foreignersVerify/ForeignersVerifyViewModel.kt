/*
 * Holds the state of a screen where the user picks one verification file, ticks an agreement and
 * uploads the file, all in a single StateFlow of UIState. A picked file is checked for extension
 * and size, which sets fileState. uploadFile then sends it with an access token on the IO
 * dispatcher, moving fileState through UPLOADING to DONE or UPLOAD_FAILED. New picks are ignored
 * while an upload runs.
 */
package dorvovia.app1111.view.Application.foreignersVerify

import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.UploadApplyFileResponse
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.core_lib.utils.Method
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class ForeignersVerifyViewModel(
    private val apiRepository: ApiRepository
) : BaseViewModel() {

    /**
     * DEFAULT covers both no file and a file that passed both checks.
     */
    enum class FileState {
        DEFAULT, UPLOADING, DONE, UPLOAD_FAILED, FORMAT_ERROR, SIZE_ERROR
    }

    data class UIState(
        val isAgree: Boolean = false,
        val selectedFile: FileInfo? = null,
        val fileState: FileState = FileState.DEFAULT
    )

    private val _state = MutableStateFlow(UIState())
    val state: StateFlow<UIState> = _state.asStateFlow()

    /**
     * A size counts as valid when Method.checkFileSize returns false for this limit.
     */
    private fun isFileSizeValid(fileSize: Long) = !Method.checkFileSize(fileSize, 10f)

    private fun isValidImageFormat(fileName: String): Boolean {
        val allowedExtensions = listOf(".jpg", ".jpeg", ".png", ".pdf")
        /**
         * Lowercases the name before matching, so "SCAN.PDF" passes, and a name with no extension
         * fails.
         */
        return allowedExtensions.any { fileName.lowercase().endsWith(it) }
    }

    fun checkIsUploading(): Boolean = state.value.fileState == FileState.UPLOADING

    fun toggleAgreeState() {
        _state.update { it.copy(isAgree = !it.isAgree) }
    }

    fun updatedSelectedFile(fileInfo: FileInfo?) {
        if (!checkIsUploading()) {
            _state.update {
                it.copy(
                    selectedFile = fileInfo,
                    fileState = when {
                        fileInfo == null -> FileState.DEFAULT
                        !isValidImageFormat(fileInfo.fileName) -> FileState.FORMAT_ERROR
                        !isFileSizeValid(fileInfo.fileSize) -> FileState.SIZE_ERROR
                        else -> FileState.DEFAULT
                    }
                )
            }
        }
    }

    fun uploadFile(accessToken: String) {
        // With no file selected, nothing happens and fileState stays as it is.
        val selectedFile = state.value.selectedFile ?: return
        viewModelScope.launch(Dispatchers.IO) {
            try {
                _state.update { it.copy(fileState = FileState.UPLOADING) }

                val response = apiRepository.uploadApplyFile(
                    accessToken, selectedFile.file
                )
                // A missing or wrong-typed payload, or a status other than true, throws into the
                // catch below.
                val data = (response.rtnData as? UploadApplyFileResponse) ?: error("Upload failed：$response")
                if (data.data?.status != true) error("Upload failed：$data")
                _state.update { it.copy(fileState = FileState.DONE) }
            } catch (e: Throwable) {
                Timber.e(e)
                Firebase.crashlytics.recordException(e)
                _state.update { it.copy(fileState = FileState.UPLOAD_FAILED) }
            }
        }
    }
}
