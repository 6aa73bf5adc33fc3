/*
 * Lets the user gather up to four resume images from the camera or the gallery, turn them into one
 * PDF and upload it for AI parsing. Every change to the selection goes through the selectedImages
 * setter, which refreshes the grid adapter, the count label and the confirm button. Gallery
 * results arrive through the system photo picker or an ACTION_OPEN_DOCUMENT fallback and are
 * merged by handleImageSelected. The camera path asks for permissions and then opens
 * CapturePhotoFragment, whose fragment result replaces the whole list. On confirm, AIResumeHelper
 * builds the PDF, and callApiUploadResumePdf sends it to the logged-in or the not-logged-in
 * endpoint depending on fromPage.
 */
package dorvovia.app1111.view.newResume.ai_import

import android.Manifest
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.activity.result.PickVisualMediaRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager

import com.android.designsystem.extension.getDP
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.element.ResumeImportFrom
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.NotLoginUploadResumePDFResponse
import com.lorderel.newapi.model.UploadResumePDFResponse
import com.google.android.material.snackbar.Snackbar

import dorvovia.app1111.Data.ImageResumeData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.databinding.FragmetAiImportImageResumeBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.AIResumeHelper
import dorvovia.app1111.helper.SignupImportingResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.adapter.SelectImageResumeAdapter
import dorvovia.app1111.view.newResume.dialog.AddResumeBottomSheetDialog
import dorvovia.app1111.view.newResume.dialog.ImageOptionDialog

import java.io.File
import java.util.Locale

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

import timber.log.Timber

import core_lib.R as core_textR

class AIImportImageResumeFragment : JobBaseFragment() {

    /**
     * Backing field for the view binding; it is non-null only between onCreateView and
     * onDestroyView, and the binding getter throws outside that window.
     */
    private var _binding: FragmetAiImportImageResumeBinding? = null
    private val binding get() = _binding!!

    private val apiRepository: ApiRepository by inject()

    /**
     * Read once from the arguments as a FromPage ordinal; when no arguments exist it falls back to
     * the ResumeMain ordinal, so the screen behaves as the logged-in resume flow.
     */
    private val fromPage: AddResumeBottomSheetDialog.FromPage by lazy {
        AddResumeBottomSheetDialog.FromPage.findMode(
            arguments?.getInt(ARG_FROM_PAGE) ?: AddResumeBottomSheetDialog.FromPage.ResumeMain.ordinal
        )
    }

    companion object {
        private const val ARG_FROM_PAGE = "ARG_FROM_PAGE"
        private const val ARG_MAX_AI_IMPORT_TIMES = "ARG_MAX_AI_IMPORT_TIMES"
        private const val ARG_AI_REMAINING_TIMES = "ARG_AI_REMAINING_TIMES"
        /**
         * The single limit shared by the adapter, the "n/4" counter, the slot calculation in
         * maxSelectable and the camera screen.
         */
        private const val MAX_SELECTED_IMAGE: Int = 4

        /**
         * fromPage must be a FromPage ordinal because fromPage is read back through findMode; the
         * two AI counts only affect the hint text and the confirm button.
         */
        @JvmStatic
        fun newInstance(
            fromPage: Int,
            maxAiImportTimes: Int,
            aiRemainingTimes: Int
        ): AIImportImageResumeFragment {
            val fragment = AIImportImageResumeFragment()
            val arguments = bundleOf(
                ARG_FROM_PAGE to fromPage,
                ARG_MAX_AI_IMPORT_TIMES to maxAiImportTimes,
                ARG_AI_REMAINING_TIMES to aiRemainingTimes,
            )
            fragment.arguments = arguments
            return fragment
        }
    }

    private val selectImageResumeAdapter: SelectImageResumeAdapter by lazy {
        SelectImageResumeAdapter(MAX_SELECTED_IMAGE)
    }

    /**
     * Every assignment, even of the same list instance, runs updateUI, so any in-place change to
     * the list must be followed by a reassignment for the screen to refresh.
     */
    private var selectedImages: MutableList<ImageResumeData> = mutableListOf()
        set(value) {
            field = value
            updateUI(value)
        }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmetAiImportImageResumeBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment holds no destroyed views while it sits on the back
        // stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: texts need the binding, and doInitialized attaches the adapter before its
        // first selectedImages assignment calls submitList.
        translatedTExtOnView()
        doInitialized()
        setListener()
        setResultCallback()
    }

    private fun doInitialized() {
        // Picks the column count by comparing the pixel width with Utils.dpToPx(600); for example,
        // a screen that is 1200 px wide passes the check if dpToPx returns 1200 or less, giving 4
        // columns instead of 2.
        val isLandscapeTablet = resources.displayMetrics.widthPixels >= Utils.dpToPx(600)

        binding.rvImages.apply {
            layoutManager = GridLayoutManager(requireContext(), if (isLandscapeTablet) 4 else 2, GridLayoutManager.VERTICAL, false)
            adapter = selectImageResumeAdapter
        }
        // Assigning an empty list runs the setter, so the counter starts at 0/4 and the confirm
        // button starts disabled.
        this@AIImportImageResumeFragment.selectedImages = mutableListOf()
    }

    private fun setListener() {
        binding.imgBack.setOnClickListener {
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
        binding.imgTutorial.setOnClickListener {
            Method.launchBrowser(baseActivity, "https://jobsite.example/249829/")
        }

        selectImageResumeAdapter.onImageSelectorClick = {
            ImageOptionDialog.newInstance()
                .setCallback(object : ImageOptionDialog.Callback {
                    override fun onCamera() {
                        val permissions = mutableListOf(Manifest.permission.CAMERA)
                        // On Android 9 and below, storage write permission is requested together
                        // with CAMERA, and both go through the same result callback.
                        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                            permissions += Manifest.permission.WRITE_EXTERNAL_STORAGE
                        }
                        requestCameraPermissionLauncher.launch(permissions.toTypedArray())
                    }

                    override fun onGallery() {
                        // Uses the system photo picker when the device offers it; the picker's
                        // result goes to multiplePhotoPicker.
                        if (ActivityResultContracts.PickVisualMedia.isPhotoPickerAvailable(requireContext())) {
                            multiplePhotoPicker.launch(
                                PickVisualMediaRequest(ActivityResultContracts.PickVisualMedia.ImageOnly)
                            )
                        } else {
                            // 照片選擇器不可用時，改用 ACTION_OPEN_DOCUMENT
                            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT).apply {
                                addCategory(Intent.CATEGORY_OPENABLE)
                                type = "image/*"
                                // 支援多選
                                if (maxSelectable > 1) {
                                    putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
                                }
                            }
                            photoPickerFallback.launch(intent)
                        }
                    }

                })
                .show(childFragmentManager)
        }

        selectImageResumeAdapter.onImageItemClick = { }

        // Removes the item in place and then reassigns the same list, because only the setter
        // refreshes the UI.
        selectImageResumeAdapter.onImageRemoveClick = { image ->
            val images = selectedImages
            images.remove(image)
            selectedImages = images
        }

        binding.btnConfirmImport.setOnClickListener {
            // Analytics are sent only from the logged-in resume flow, never from the login page
            // flow.
            if (fromPage == AddResumeBottomSheetDialog.FromPage.ResumeMain) {
                sendConfirmButtonClickEvent()
            }

            // 生成 Pdf
            viewLifecycleOwner.lifecycleScope.launch {
                AIResumeHelper.generatePdfWithImages(
                    context = requireContext(),
                    imageUris = selectedImages
                        .filterIsInstance<ImageResumeData.SelectedImage>()
                        .map { image ->
                            if (image.uri.scheme == ContentResolver.SCHEME_CONTENT) {
                                image.uri
                            } else {
                                File(image.uri.path.toString()).toUri()
                            }
                        },
                    onLoadingStart = {
                        showProgressView()
                    },
                    onPdfGenerated = { pdfFile ->
                        dismissProgressView()
                        callApiUploadResumePdf(pdfFile)
                    },
                    onError = {
                        dismissProgressView()
                        Toast.makeText(requireContext(), getTranslatedText(core_textR.string.home_aMinorError), Toast.LENGTH_SHORT).show()
                        this@AIImportImageResumeFragment.selectedImages = mutableListOf()
                    }
                )
            }
        }
    }

    /**
     * The callback receives a permission-to-granted map; the first denied entry shows an
     * indefinite snackbar whose action opens the app settings, and the return skips navigation, so
     * the camera screen opens only when no entry is denied.
     */
    private val requestCameraPermissionLauncher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { permissions ->
        for (permission in permissions) {
            if (permission.value.not()) {
                Snackbar.make(binding.root, getTranslatedText(core_textR.string.resume_cameraPermissionDenied), Snackbar.LENGTH_INDEFINITE).apply {
                    setAction(getTranslatedText(core_textR.string.g_sure)) {
                        try {
                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                                data = Uri.parse("package:${requireContext().packageName}")
                                // NEW_TASK is set so the settings screen is launched as its own
                                // task.
                                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                            }
                            startActivity(intent)
                        } catch (e: Exception) {
                            Timber.e(e, "開啟權限設定失敗")
                        }
                    }
                    setTextMaxLines(5)
                    animationMode = Snackbar.ANIMATION_MODE_FADE
                }.show()
                return@registerForActivityResult
            }
        }

        // Hands the current SelectedImage items to the camera screen so it starts with them; its
        // result comes back through setResultCallback.
        gotoNextPage(
            CapturePhotoFragment.newInstance(
                maxImages = MAX_SELECTED_IMAGE,
                images = selectedImages.filterIsInstance<ImageResumeData.SelectedImage>()
            )
        )
    }

    /**
     * An empty result means nothing was picked, so the earlier gallery images stay; otherwise the
     * URIs are cut to the free slots before merging.
     */
    private val multiplePhotoPicker = registerForActivityResult(ActivityResultContracts.PickMultipleVisualMedia()) { uris ->
        if (uris.isEmpty()) return@registerForActivityResult
        val limited = uris.take(maxSelectable)
        handleImageSelected(limited)
    }

    private fun handleImageSelected(uris: List<Uri>) {
        // Every new gallery image starts with index 0; the real positions are assigned by
        // reindexed after merging.
        val selectedImagesFromGallery = uris.map { ImageResumeData.SelectedImage(
            index = 0,
            uri = it,
            source = ImageResumeData.Source.GALLERY
        ) }
        // Gallery picks replace the previous gallery picks instead of adding to them, while camera
        // images and any non-SelectedImage items are kept. An empty pick therefore clears all
        // gallery images.
        val currentList = selectedImages.filterNot {
            when (it) {
                is ImageResumeData.SelectedImage -> it.source == ImageResumeData.Source.GALLERY
                else -> false
            }
        }
        this@AIImportImageResumeFragment.selectedImages = (currentList + selectedImagesFromGallery).reindexed().toMutableList()
    }

    /**
     * Numbers only SelectedImage items in list order and leaves other items unchanged; for
     * example, [camera, X, gallery] becomes camera 0, X unchanged, gallery 1.
     */
    private fun List<ImageResumeData>.reindexed(): List<ImageResumeData> {
        var i = 0
        return map { item ->
            if (item is ImageResumeData.SelectedImage) item.copy(index = i++) else item
        }
    }

    /**
     * Fallback path for the document picker: an OK result with no data is treated as an empty
     * pick, so unlike the photo picker it clears the gallery images.
     */
    private val photoPickerFallback = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == android.app.Activity.RESULT_OK) {
            val uris = mutableListOf<Uri>()
            val data = result.data ?: return@registerForActivityResult Unit.also {
                handleImageSelected(emptyList())
            }
            
            // 多選處理
            data.clipData?.let { clip ->
                val count = clip.itemCount.coerceAtMost(maxSelectable)
                // Multi-select results come in clipData, and at most maxSelectable of them are
                // read.
                for (i in 0 until count) {
                    uris += clip.getItemAt(i).uri
                }
            }

            // 單選處理
            if (uris.isEmpty() && maxSelectable > 0) {
                // The single-item result is used only when clipData gave nothing; with 0 free
                // slots it is ignored.
                data.data?.let { uris += it }
            }

            handleImageSelected(uris)
        } else {
            // A cancelled picker keeps the previous gallery images.
        }
    }

    /**
     * Sends a confirm click event and then a second event whose name is formatted with the number
     * of items in the list, counting every item type.
     */
    private fun sendConfirmButtonClickEvent() {
        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_resume_import_photo_confirm), CatchLogEvent.CLICK)
        val selectedImageCount = selectedImages.size
        val eventName = getString(R.string.event_resume_import_photo_import_count, selectedImageCount)
        FirebaseAnalyticsManager.sendEvent(eventName, CatchLogEvent.CLICK)
    }

    /**
     * Shows progress before the upload. ResumeMain uploads with the user's access token, or an
     * empty string when there is no user. Login uploads with the device ID instead. In both
     * branches a status of 1 leaves the screen, and any other status shows the server message in
     * an error snackbar.
     */
    private fun callApiUploadResumePdf(pdfFile: File) {
        showProgressView()
        lifecycleScope.launch {
            when (fromPage) {
                AddResumeBottomSheetDialog.FromPage.ResumeMain -> {
                    apiRepository.uploadResumePdf(
                        accessToken = UserPreference.getUserData()?.getNcAccessToken().orEmpty(),
                        importFrom = ResumeImportFrom.CAMERA,
                        file = pdfFile,
                        listener = ConnectListener { data ->
                            dismissProgressView()
                            data!!.handler(baseActivity, {
                                val response = (data.rtnData as? UploadResumePDFResponse)
                                if (response?.status == 1) {
                                    gotoBack()
                                } else {
                                    showBaseSnackBar(response?.message.orEmpty(), SnackBarType.ERROR)
                                }
                            })
                        }
                    )
                }

                AddResumeBottomSheetDialog.FromPage.Login -> {
                    apiRepository.notLoginUploadResumePdf(ResumeImportFrom.CAMERA, PreferenceHelper.getDeviceId(), pdfFile, ConnectListener { data ->
                        dismissProgressView()
                        val response = (data.rtnData as? NotLoginUploadResumePDFResponse)
                        if (response?.status == 1) {
                            // On a login-page upload, the returned uuid is stored with the camera
                            // import source so the signup flow can find this import, and then the
                            // completion event is sent.
                            SignupImportingResumeHelper.INSTANCE.setupImportingResumeId(
                                ResumeImportFrom.CAMERA.value,
                                response.data.uuid
                            )
                            SignupImportingResumeHelper.INSTANCE.sendEvent(baseActivity, baseActivity.getString(R.string.event_login_page_click_resume_photo_import_complete))
                            gotoBack()
                        } else {
                            showBaseSnackBar(response?.message.orEmpty(), SnackBarType.ERROR)
                        }
                    })
                }
            }
        }
    }

    /**
     * The counter counts every item in the list; confirm is enabled only when at least one AI
     * import remains and the list is not empty, so with 0 remaining it stays disabled whatever is
     * selected.
     */
    private fun updateUI(selectedImages: List<ImageResumeData>) {
        selectImageResumeAdapter.submitList(selectedImages)
        binding.tvImageImportCount.text = String.format(Locale.getDefault(), "%d/%d", selectedImages.size, MAX_SELECTED_IMAGE)
        binding.btnConfirmImport.isEnabled = aiRemainingTimes > 0 && selectedImages.isNotEmpty()
    }

    /**
     * The camera screen's result replaces the whole list, gallery images included; Android 13 and
     * later use the typed getter, and a missing list leaves the current selection unchanged.
     */
    private fun setResultCallback() {
        // CapturePhotoFragment
        setFragmentResultListener(CapturePhotoFragment.RESULT_KEY) { _, bundle ->
            val images = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList(CapturePhotoFragment.KEY_SELECTED_IMAGES, ImageResumeData::class.java)
            } else {
                @Suppress("DEPRECATION")
                bundle.getParcelableArrayList(CapturePhotoFragment.KEY_SELECTED_IMAGES)
            }
            if (images != null) selectedImages = images
        }
    }

    private fun translatedTExtOnView() {
        binding.tvTitle.text = getTranslatedText(core_textR.string.resume_aIImportImageResume)
        binding.tvImageImportTitle.text = getTranslatedText(core_textR.string.resume_captureResumeForAiParsing)
        binding.tvImageImportHint.apply {
            // 設定行距
            setLineSpacing(getDP(4f), 1f)
        }
        // The hint shows two bullets on every page, plus two more on ResumeMain, one of them the
        // daily limit (-1 when no arguments exist), or one login-only bullet otherwise.
        binding.tvImageImportHint.text = TextMethod.createBulletListText(
            context = requireContext(),
            bulletGapWidth = getDP(10),
            bulletSize = getDP(4f),
            textColor = R.color.core_text_header,
            originTexts = arrayOf(
                getTranslatedText(core_textR.string.resume_aiResumeParsingLimitHint),
                getTranslatedText(core_textR.string.resume_maxImageUploadLimit)
            ) + when (fromPage) {
                AddResumeBottomSheetDialog.FromPage.ResumeMain -> arrayOf(
                    getTranslatedText(core_textR.string.resume_oneImportAtATime),
                    getTranslatedText(core_textR.string.resume_dailyImportLimit, arguments?.getInt(ARG_MAX_AI_IMPORT_TIMES) ?: -1)
                )
                else -> arrayOf(getTranslatedText(core_textR.string.resume_oneImportAtLogin))
            }
        )
        
        // 設置確認導入按鈕文本
        binding.btnConfirmImport.text = when (fromPage) {
            // On ResumeMain the button label includes the remaining AI import count; other pages
            // use a plain label.
            AddResumeBottomSheetDialog.FromPage.ResumeMain -> getTranslatedText(core_textR.string.resume_confirmImportRemainingTimes, aiRemainingTimes)
            else -> getTranslatedText(core_textR.string.resume_confirmImport)
        }
    }

    /**
     * A missing argument reads as 0, which keeps the confirm button disabled.
     */
    private val aiRemainingTimes: Int get() = requireArguments().getInt(ARG_AI_REMAINING_TIMES, 0)

    /**
     * Slots left for new picks: 4 minus every item that a gallery pick keeps, adapter placeholders
     * included. Gallery images are not counted because a new pick replaces them. Floored at 0;
     * with 3 camera images held, only 1 more URI is taken.
     */
    private val maxSelectable: Int
        get() = (MAX_SELECTED_IMAGE - selectedImages.count {
            !(it is ImageResumeData.SelectedImage && it.source == ImageResumeData.Source.GALLERY)
        }).coerceAtLeast(0)


    /**
     * With images selected, back asks for confirmation first. Only onCancel, the discard action,
     * is handled here: it deletes the cached camera and PDF files and then leaves. With no images,
     * the cache is deleted and the screen closes at once.
     */
    override fun handleOnBackPressed() {
        if (selectedImages.isNotEmpty()) {
            PromptMessageDialog.newInstance(
                title = TextMethod.changeColorFromText(
                    text = getTranslatedText(core_textR.string.g_return),
                    color = ContextCompat.getColor(baseActivity, R.color.core_text_error)
                ),
                message = getTranslatedText(core_textR.string.resume_unsavedChangesWarning),
                cancelText = TextMethod.changeColorFromText(
                    text = getTranslatedText(core_textR.string.resume_discard),
                    color = ContextCompat.getColor(baseActivity, R.color.core_text_error)
                ),
                confirmText = TextMethod.changeColorFromText(
                    text = getTranslatedText(core_textR.string.g_continueOperation),
                    color = ContextCompat.getColor(baseActivity, R.color.core_text_hint)
                )
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onCancel(isCancel: Boolean) {
                    AIResumeHelper.deleteAllCameraXAndPdfCachedFiles(requireContext())
                    gotoBack()
                }
            }).show(childFragmentManager)
        } else {
            AIResumeHelper.deleteAllCameraXAndPdfCachedFiles(requireContext())
            gotoBack()
        }
    }
}
