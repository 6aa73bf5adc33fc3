/*
 * A screen where a foreign applicant accepts job rules and, when required, picks an image or PDF
 * to upload before the application goes on. The two flags from newInstance decide whether an
 * expiry warning is shown and whether an upload is required. Clicks and picked files go to
 * ForeignersVerifyViewModel, and each state it emits is drawn by handleUIState, which switches the
 * upload widgets and the send button. When that state reaches FileState.DONE, or no upload is
 * needed and send is pressed, the screen pops itself and posts an empty result under
 * REQUEST_KEY_SEND.
 */
package dorvovia.app1111.view.Application.foreignersVerify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.core.text.buildSpannedString
import androidx.core.text.color
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResult
import com.android.designsystem.extension.getDP
import com.android.presentation.extension.launchAndRepeatStarted
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentForeignersVerifyBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.Application.SimilarApplyFragment
import dorvovia.app1111.view.Application.foreignersVerify.ForeignersVerifyViewModel.FileState
import dorvovia.app1111.view.Application.foreignersVerify.ForeignersVerifyViewModel.UIState
import org.koin.androidx.viewmodel.ext.android.viewModel
import core.designSystem.R as CoreUiR

class ForeignersVerifyFragment : JobBaseFragment() {
    companion object {
        /**
         * Public so the receiving side can listen for the same key that handleResumeSendEvent
         * posts.
         */
        const val REQUEST_KEY_SEND = "request_key_send"

        private const val ARG_IS_EXPIRED = "arg_is_expired"
        private const val ARG_NEED_UPLOAD = "arg_need_upload"

        /**
         * Used here only as a number inside translated texts: the upload hint and the size error
         * message.
         */
        private const val MAX_FILE_SIZE_MB = 10
        /**
         * Day count inserted into the red expiry warning.
         */
        private const val MAX_EXPIRE_DAYS = 60

        @JvmStatic
        fun newInstance(isExpired: Boolean, needUpload: Boolean) =
            ForeignersVerifyFragment().apply {
                arguments = bundleOf(
                    ARG_IS_EXPIRED to isExpired,
                    ARG_NEED_UPLOAD to needUpload
                )
            }
    }

    private var _binding: FragmentForeignersVerifyBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    /**
     * Missing arguments fall back to false, so a fragment not built through newInstance shows no
     * warning and requires no upload.
     */
    private val isExpired by lazy { arguments?.getBoolean(ARG_IS_EXPIRED) ?: false }
    private val needUpload by lazy { arguments?.getBoolean(ARG_NEED_UPLOAD) ?: false }

    private val viewModel: ForeignersVerifyViewModel by viewModel()

    /**
     * Lazy because requireContext() throws before the fragment is attached; it is first read in
     * doInitialized, once the view exists.
     */
    private val filePickerLauncher by lazy {
        ForeignersVerifyFilePicker(
            context = requireContext(),
            onImagePicked = ::handleImagePicked,
            onPdfPicked = ::handlePdfPicked
        )
    }

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentForeignersVerifyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    /**
     * The top bar is padded by the status bar height and the cancel text is lifted above the
     * navigation bar; with a bottom inset of 48 and 10.getDP() giving 30, its bottom padding
     * becomes 78.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding.navTopBar.setPadding(
            binding.navTopBar.paddingLeft,
            systemBars.top,
            binding.navTopBar.paddingRight,
            binding.navTopBar.paddingBottom
        )
        binding.tvCancel.setPadding(
            binding.tvCancel.paddingLeft,
            binding.tvCancel.paddingTop,
            binding.tvCancel.paddingRight,
            systemBars.bottom + 10.getDP()
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Listeners are set last, so no pick button can reach the file picker before doInitialized
        // has registered it.
        translatedTextOnView()
        doInitialized()
        setObserver()
        setListener()
    }

    private fun translatedTextOnView() = with(binding) {
        navTopBar.title = getTranslatedText(core_lib.R.string.apply_applyJobTips)
        // The gray rule text is always shown; the red expiry warning is added on a new line only
        // when isExpired is true.
        tvContent.text = buildSpannedString {
            color(ContextCompat.getColor(requireContext(), CoreUiR.color.general_gray_primary)) {
                append(getTranslatedText(core_lib.R.string.apply_applyTaiwanJobRule))
            }
            if (isExpired) {
                append("\n")
                color(ContextCompat.getColor(requireContext(), CoreUiR.color.state_danger)) {
                    append(
                        getTranslatedText(
                            core_lib.R.string.apply_jobQualificationsExpired,
                            MAX_EXPIRE_DAYS
                        )
                    )
                }
            }
        }
        avUploadHint.setAlertText(
            getTranslatedText(
                core_lib.R.string.apply_jobQualificationsSupportFormat,
                MAX_FILE_SIZE_MB
            )
        )
        btnReUpload.setText(getTranslatedText(core_lib.R.string.apply_clickToReUpload))
        btnUploadPhoto.setText(getTranslatedText(core_lib.R.string.apply_uploadRelatedImages))
        tvDivider.text = getTranslatedText(core_lib.R.string.g_or)
        btnUploadFile.setText(getTranslatedText(core_lib.R.string.apply_uploadRelatedDocs))
        cbAgree.setText(getTranslatedText(core_lib.R.string.apply_agreeApplyTaiwanJobRule))
        btnSend.setText(getTranslatedText(core_lib.R.string.apply_sendApplyJob))
        tvCancel.text = getTranslatedText(core_lib.R.string.apply_cancelApplyJob)
        tvUploading.text = getTranslatedText(core_lib.R.string.g_uploading)
    }

    private fun doInitialized() = with(binding) {
        // checkUploadedFileState applies the same needUpload rule again on every state, so these
        // start values last only until the first emission.
        avUploadHint.isVisible = needUpload
        clUploadTools.isVisible = needUpload
        filePickerLauncher.register(this@ForeignersVerifyFragment)
    }

    private fun setObserver() {
        launchAndRepeatStarted({
            viewModel.state.collect { handleUIState(it) }
        })
    }

    private fun setListener() = with(binding) {
        fun handleClickCancel() {
            // Cancel does nothing while an upload is running.
            if (viewModel.checkIsUploading()) return

            val switchTagSimilarApply = FragmentSwitchManager.getTag(SimilarApplyFragment::class)
            val switchTagDeliveryFragment = FragmentSwitchManager.getTag(DeliveryFragment::class)

            // The first match wins: back to SimilarApplyFragment if its tag is in the back stack,
            // otherwise to DeliveryFragment, otherwise a plain pop.
            when {
                FragmentSwitchManager.isTagInBackStack(
                    requireActivity(),
                    switchTagSimilarApply
                ) -> {
                    gotoBack(switchTagSimilarApply, isIncludeSelf = true)
                }
                FragmentSwitchManager.isTagInBackStack(
                    requireActivity(),
                    switchTagDeliveryFragment
                ) -> {
                    gotoBack(switchTagDeliveryFragment, isIncludeSelf = true)
                }
                else -> {
                    gotoBack()
                }
            }
        }

        fun handleClickSend() {
            if (viewModel.checkIsUploading()) return

            if (needUpload) {
                // With no user or no access token, the click does nothing. The upload result comes
                // back through state, and DONE then calls handleResumeSendEvent.
                viewModel.uploadFile(getUserData()?.getNcAccessToken() ?: return)
            } else handleResumeSendEvent()
        }

        // Goes through the activity's back dispatcher, the same path the system back gesture
        // takes.
        navTopBar.setLeadingIconClick { activity?.onBackPressedDispatcher?.onBackPressed() }
        cbAgree.setOnTriStateChangedListener { viewModel.toggleAgreeState() }
        btnSend.setButtonClick { handleClickSend() }
        tvCancel.setOnClickListener { handleClickCancel() }
        // Removing the file and re-uploading both clear the selection, which makes
        // checkUploadedFileState show the picker tools again.
        imgRemoveFile.setOnClickListener { viewModel.updatedSelectedFile(null) }
        btnReUpload.setButtonClick { viewModel.updatedSelectedFile(null) }
        btnUploadPhoto.setButtonClick { filePickerLauncher.pickImage() }
        btnUploadFile.setButtonClick { filePickerLauncher.pickPdf() }
    }

    /**
     * Pops this screen first, then posts an empty result under REQUEST_KEY_SEND; the listener
     * reacts only to the key, so the bundle carries nothing.
     */
    private fun handleResumeSendEvent() {
        activity?.onBackPressedDispatcher?.onBackPressed()
        setFragmentResult(REQUEST_KEY_SEND, bundleOf())
    }

    // Back navigation is ignored while a file upload is in progress
    override fun handleOnBackPressed() {
        if (viewModel.checkIsUploading()) return
        super.handleOnBackPressed()
    }

    private fun handleUIState(state: UIState) = with(binding) {
        checkUploadedFileState(state.selectedFile, state.fileState)

        // The checkbox mirrors the view model's flag; toggleAgreeState flips that flag, and the
        // new state sets the box.
        cbAgree.setChecked(state.isAgree)

        // A file in UPLOAD_FAILED, FORMAT_ERROR or SIZE_ERROR does not count as ready, so send
        // stays disabled until it is removed or replaced.
        val isFileReady =
            state.selectedFile != null &&
                    (state.fileState == FileState.DEFAULT ||
                            state.fileState == FileState.UPLOADING ||
                            state.fileState == FileState.DONE)
        // For example, with needUpload false and the box checked, send is enabled even with no
        // file. With needUpload true, the box checked and the file in SIZE_ERROR, send stays
        // disabled.
        btnSend.isEnabled = state.isAgree && (!needUpload || isFileReady)

        // Finishing the upload leaves this screen the same way as sending without an upload.
        if (state.fileState == FileState.DONE) handleResumeSendEvent()
    }

    private fun checkUploadedFileState(uploadedFile: FileInfo?, fileState: FileState) =
        with(binding) {
            val exist = uploadedFile != null
            clUploaded.isVisible = exist
            // The pick tools show only when no file is chosen and an upload is required; the
            // uploaded-file row takes their place once a file exists.
            clUploadTools.isVisible = !exist && needUpload
            // The progress card depends only on the state, not on whether a file is set.
            cardUploading.isVisible = fileState == FileState.UPLOADING

            uploadedFile?.run {
                // Any of these three states greys the filename, hides the remove icon, and shows
                // the error alert and the re-upload button.
                val isError = (fileState == FileState.UPLOAD_FAILED ||
                        fileState == FileState.FORMAT_ERROR ||
                        fileState == FileState.SIZE_ERROR)
                tvUploadFilename.text = fileName
                tvUploadFilename.setTextColor(
                    if (isError) ContextCompat.getColor(requireContext(), CoreUiR.color.disable_icon_text)
                    else ContextCompat.getColor(requireContext(), CoreUiR.color.general_full_time_primary_start)
                )
                imgRemoveFile.isVisible = !isError
                avUploadFailed.isVisible = isError
                avUploadFailed.setAlertText(
                    when (fileState) {
                        FileState.UPLOAD_FAILED -> getTranslatedText(core_lib.R.string.apply_fileUploadFailed)
                        FileState.FORMAT_ERROR -> getTranslatedText(core_lib.R.string.apply_onlyJobQualificationsSupportFormat)
                        // The size message gets the same MAX_FILE_SIZE_MB figure as the upload
                        // hint.
                        FileState.SIZE_ERROR -> getTranslatedText(core_lib.R.string.apply_fileSizeLimit, MAX_FILE_SIZE_MB)
                        else -> ""
                    }
                )
                btnReUpload.isVisible = isError
            }
        }

    /**
     * Image and PDF picks take the same path; this screen only passes the FileInfo on, and the
     * view model's state decides any format or size error.
     */
    private fun handleImagePicked(info: FileInfo) {
        viewModel.updatedSelectedFile(info)
    }
    private fun handlePdfPicked(info: FileInfo) {
        viewModel.updatedSelectedFile(info)
    }

}
