package dorvovia.app1111.view.newResume

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.lifecycleScope
import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.MultiPicker.DateData
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.ImprovementAttachmentType
import com.lorderel.newapi.model.EditSelfImprovementResponse
import com.lorderel.newapi.model.Improvement
import com.lorderel.newapi.model.SelfImprovementAttachment
import com.lorderel.newapi.model.SelfImprovementAttachmentFile
import core_lib.R
import dorvovia.app1111.Data.EditSelfImprovementViewData
import dorvovia.app1111.Data.MoreBottomSheetViewData
import dorvovia.app1111.Data.SelfImprovementAttachmentData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.DataEnum.FeedbackFileStatus
import dorvovia.app1111.DataEnum.FileConstraint
import dorvovia.app1111.DataEnum.SelfImprovementAddAttachmentType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.UtilsView.dialog.moreDialog.MoreBottomSheetDialogFragment
import dorvovia.app1111.UtilsView.widget.ErrorRule
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.extension.formatToString
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.core_lib.extension.toCalendar
import dorvovia.app1111.core_lib.utils.Method
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentEditSelfImprovementBinding
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.helper.FileHelper
import dorvovia.app1111.helper.SelfImprovementHelper
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.CustomView.CustomDatePicker
import dorvovia.app1111.view.newResume.adapter.SelfImprovementAttachmentAdapter
import dorvovia.app1111.widget.AttachmentNamingDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import android.net.Uri
import java.util.Calendar

/**
 * A Fragment that provides the UI for editing self-improvement activities.
 *
 * This fragment is responsible for:
 * - Displaying self-improvement data and handling user interactions.
 * - Binding data from the ViewData class to the UI components.
 * - Directing user actions to the corresponding API calls to fetch or submit data.
 */
class EditSelfImprovementFragment : JobBaseFragment() {

    private var _binding: FragmentEditSelfImprovementBinding? = null
    private var datesBottomSheet: CustomBottomSheet? = null
    private var selectedStartCal: Calendar? = null
    private var selectedEndDateCal: Calendar? = null
    private var birthCalendar: Calendar? = null

    // Launchers for image and file picking.
    private var photoPickerLauncher: ActivityResultLauncher<String>? = null
    private var tempPhotoUri: Uri? = null
    private var tempFileUri: Uri? = null
    private var filePickerLauncher: ActivityResultLauncher<Array<String>>? = null

    private val apiRepository: ApiRepository by inject()
    private val v5ApiRepository: V5ApiRepository by inject()

    companion object {
        // View data is passed via fragment arguments.
        private const val VIEW_DATA = "VIEW_DATA"

        private const val ATTACHMENT_NAME_NAX_LENGTH = 25

        private const val ORGAN_NAME_MAX_LENGTH = 50
        private const val COURSE_NAME_MAX_LENGTH = 50
        private const val TRAINING_RESULT_MAX_LENGTH = 500
        private const val ATTACHMENT_MAX_COUNT = 3

        // The extra key for the fragment result.
        const val BUNDLE_KEY_IS_UPDATED = "BUNDLE_KEY_IS_UPDATED"

        private const val BIRTH_DATE_FORMAT = "yyyy/MM/dd"
        private const val PICKER_SELECTED_DATE_FORMAT = "yyyy/MM/dd"
        private const val DISPLAYED_DATE_FORMAT = "yyyy/MM"
        private const val API_REQUEST_DATE_FORMAT = "yyyy/MM/dd HH:mm:ss"

        /**
         * Creates a new instance of the [EditSelfImprovementFragment].
         * @param viewData The ViewData object containing all necessary information to display and edit a self-improvement item.
         * @return An instance of [EditSelfImprovementFragment].
         */
        @JvmStatic
        fun newInstance(
            viewData: EditSelfImprovementViewData,
        ) = EditSelfImprovementFragment().apply {
            arguments = bundleOf().apply {
                putParcelable(VIEW_DATA, viewData)
            }
        }
    }


    // Stores the view data passed as an argument for displaying and editing self-improvement data.
    // `lazy` is used to initialize it only when first accessed, since the arguments are available by then.
    private val viewData: EditSelfImprovementViewData by lazy {
        (if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            // Before API 33 the untyped getParcelable is used, with a safe cast. From API 33 the
            // class-checked overload is used.
            arguments?.getParcelable<Parcelable>(VIEW_DATA) as? EditSelfImprovementViewData
        } else {
            arguments?.getParcelable(
                VIEW_DATA,
                EditSelfImprovementViewData::class.java
            )
        })!!
    }

    private var attachmentDataList: List<SelfImprovementAttachmentData>? = listOf()
    // Lists to temporarily store the 'no' of attachments (files or links) marked for deletion during editing.
    private var tempDeleteAttachmentFileNoList: MutableList<String> = mutableListOf()
    private var tempDeleteAttachmentLinkNoList: MutableList<String> = mutableListOf()

    private val resumeGuid: String by lazy { viewData.resumeGuid }

    private val attachmentAdapter: SelfImprovementAttachmentAdapter by lazy {
        SelfImprovementAttachmentAdapter(
            onDeleteButtonClick = { attachmentData ->
                val fileName = when (attachmentData) {
                    is SelfImprovementAttachmentData.File -> attachmentData.fileName
                    is SelfImprovementAttachmentData.Link -> attachmentData.linkTitle
                }
                showDeleteAttachmentDialog(fileName) {
                    // Mark the attachment for deletion only once the user confirms.
                    when(attachmentData) {
                        is SelfImprovementAttachmentData.File -> attachmentData.no?.let { tempDeleteAttachmentFileNoList.add(it) }
                        is SelfImprovementAttachmentData.Link -> attachmentData.no?.let { tempDeleteAttachmentLinkNoList.add(it) }
                    }
                    removeAttachment(attachmentData)
                }
            }
        )
    }

    override val edgeToEdgeType: EdgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_RESIZE_IME

    /**
     * Checks all required input fields.
     * Returns true only if every one of them is valid.
     */
    private fun isRequiredFieldsValid(): Boolean = _binding?.let { binding ->
        val results = listOf(
            binding.etOrganName.isValid(),
            binding.etCourseName.isValid(),
            binding.etStartDate.isValid(),
            binding.etEndDate.isValid(),
        )
        // Every field is checked before the results are combined, so each invalid field shows its
        // error; all() alone would stop at the first failure.
        results.all { it }
    } ?: false

    private fun contractsChooserPhoto(): ActivityResultLauncher<String> {
        return registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
            uri ?: return@registerForActivityResult

            // Only one pending pick is kept at a time. Clearing the other URI makes the
            // naming-dialog result attach this photo and not an earlier file.
            tempFileUri = null
            tempPhotoUri = uri

            val fileMetaData = Utils.dumpMetaData(baseActivity, uri)
            val checkFileResult = FileHelper.checkFile(
                fileData = fileMetaData,
                constraint = FileConstraint.AttachmentPhotoConstraint(viewData.attachmentSize)
            )

            when (checkFileResult) {
                is FeedbackFileStatus.Available -> {
                    showAttachmentNamingDialog(
                        fileTitle = getTranslatedText(R.string.resume_photoTitle),
                        fileFormatTips = getTranslatedText(R.string.resume_imageFormatTip)
                    )
                }

                is FeedbackFileStatus.FormatNotAllowed -> {
                    showDialog(
                        getTranslatedText(R.string.resume_unsupportedFileFormat),
                    )
                }

                is FeedbackFileStatus.SizeTooLarge -> {
                    showDialog(
                        getTranslatedText(R.string.resume_useCloudForLargeFile)
                    )
                }
            }
        }
    }

    private fun contractsChooserFile(): ActivityResultLauncher<Array<String>> {
        return registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
            uri ?: return@registerForActivityResult

            // Mirrors the photo picker: the file URI replaces any pending photo URI, so the naming
            // result attaches the latest pick.
            tempPhotoUri = null
            tempFileUri = uri

            val fileMetaData = Utils.dumpMetaData(baseActivity, uri)
            val checkFileResult = FileHelper.checkFile(
                fileData = fileMetaData,
                constraint = FileConstraint.AttachmentFileConstraint(viewData.attachmentSize),
            )

            when (checkFileResult) {
                is FeedbackFileStatus.Available -> {
                    showAttachmentNamingDialog(
                        fileTitle = getTranslatedText(R.string.resume_fileTitle),
                        fileFormatTips = getTranslatedText(R.string.resume_attachmentFormatTip)
                    )
                }

                is FeedbackFileStatus.FormatNotAllowed -> {
                    showDialog(
                        getTranslatedText(R.string.resume_unsupportedFileFormat),
                    )
                }

                is FeedbackFileStatus.SizeTooLarge -> {
                    showDialog(
                        getTranslatedText(R.string.resume_useCloudForLargeFile)
                    )
                }
            }
        }
    }

    private fun addAttachment(attachmentData: SelfImprovementAttachmentData) {
        // If attachmentDataList is null, updatedList is null as well, so the item is dropped and
        // the adapter is cleared.
        val updatedList = attachmentDataList?.toMutableList()?.apply {
            add(attachmentData)
        }

        // Use submitList to update the adapter in sync with attachmentDataList.
        attachmentAdapter.submitList(updatedList)
        // The adapter and the field are given the same new list, so the count view reads the size
        // the adapter now shows.
        attachmentDataList = updatedList
        updateAttachmentCountView()
    }

    private fun removeAttachment(attachmentData: SelfImprovementAttachmentData) {
        // remove relies on equality, so it deletes the first attachment that equals this one.
        val updatedList = attachmentDataList?.toMutableList()?.apply {
            remove(attachmentData)
        }

        // Use submitList to update the adapter in sync with attachmentDataList.
        attachmentAdapter.submitList(updatedList)
        attachmentDataList = updatedList
        updateAttachmentCountView()
    }

    private fun createDatePicker(dateData: DateData): CustomDatePicker {
        // Create the date picker.
        return CustomDatePicker(baseActivity).apply {
            // Find the day picker and hide it using its string resource id name.
            val dayResId = baseActivity.resources.getIdentifier(
                "android:id/day",
                null,
                null
            )
            findViewById<View>(dayResId)?.setVisibility(View.GONE)

            // Call the library's public setDefultDate method with our object.
            setDefultDate(dateData)
        }
    }

    private fun showDateBottomSheet(
        textContent: String,
        datePicker: CustomDatePicker,
        onStartTimeSelectedListener: View.OnClickListener
    ) {
        datesBottomSheet = CustomBottomSheet(
            /* activity = */ baseActivity,
            8,
            /* textTitle = */ textContent,
            /* onStartTimeSelectedListener = */ onStartTimeSelectedListener,
            /* customDatePicker = */ datePicker,
            /* isNotBlack = */ true
        ).apply {
            // The confirm button is shown in its selected state from the start, and the right-hand
            // text is hidden but still takes up its space.
            checkButton?.isSelected = true
            rightTextView?.visibility = View.INVISIBLE
            show()
        }
    }


    private fun setEndDateView(): FragmentEditSelfImprovementBinding? = _binding?.also { binding ->
        selectedEndDateCal?.let { etEndDate ->
            binding.etEndDate.text = etEndDate.formatToString(DISPLAYED_DATE_FORMAT)
        }
    }

    private fun setupEndDatePicker(): FragmentEditSelfImprovementBinding? = _binding?.apply {
        etEndDate.setOnClickListener {
            handleDatePicker(
                title = getTranslatedText(R.string.resume_endTime),
                currentDate = selectedEndDateCal,
                onDateSelected = { newDate ->
                    selectedEndDateCal = newDate
                    setEndDateView()
                }
            )
        }
    }

    private fun setStartDateView(): FragmentEditSelfImprovementBinding? = _binding?.also { binding ->
        selectedStartCal?.let { etStartDate ->
            binding.etStartDate.text = etStartDate.formatToString(DISPLAYED_DATE_FORMAT)
        }
    }

    private fun setupStartDatePicker(): FragmentEditSelfImprovementBinding? = _binding?.apply {
        etStartDate.setOnClickListener {
            handleDatePicker(
                title = getTranslatedText(R.string.resume_startTime),
                currentDate = selectedStartCal,
                onDateSelected = { newDate ->
                    selectedStartCal = newDate
                    setStartDateView()
                }
            )
        }
    }

    private fun setupImprovingSwitch(): FragmentEditSelfImprovementBinding? = _binding?.apply {
        swImproving.setOnCheckedChangeListener { _, isChecked ->
            // Change the current data state
            selectedEndDateCal = null
            if (isChecked) {
                // Clear click and clean text
                etEndDate.setOnClickListener(null)
                // The end field then shows placeholder text instead of a date. The end-date blank
                // rule still passes because the switch is checked, and the range rule passes
                // because selectedEndDateCal is null.
                etEndDate.text = getTranslatedText(R.string.resume_isImprovementing)
            } else {
                // Clean text and restore click
                etEndDate.text = ""
                // This puts back the click listener that was cleared while the switch was on.
                setupEndDatePicker()
            }
        }
    }

    /**
     * Opens a date picker and updates the specified target date.
     *
     * @param title User facing title of the date picker.
     * @param currentDate The currently selected date, or null if none is selected.
     * @param onDateSelected A lambda function that receives the new date once it is selected.
     */
    private fun handleDatePicker(
        title: String,
        currentDate: Calendar?,
        onDateSelected: (Calendar) -> Unit,
    ) {
        val maxDate = Calendar.getInstance()
        // The picker range runs from the birth date up to today. With no birth date loaded, min
        // and max are both today, so only the current month can be picked.
        val minDate = birthCalendar ?: maxDate

        // Set the selected date, start time and end time an assign to DateData Object.
        val dataData = DateData().apply {
            startDate = minDate.timeInMillis
            endDate = maxDate.timeInMillis
            // When nothing has been picked yet, the picker opens on today.
            setSelectDate(currentDate?.time ?: maxDate.time)
        }

        // Create the date picker.
        val datePicker = createDatePicker(dataData)

        // Show BottomSheet
        showDateBottomSheet(
            textContent = title,
            datePicker = datePicker,
        ) {
            // The sheet is dismissed before the date is read, so the callback still fires when
            // parsing fails.
            datesBottomSheet?.dismiss()

            val selectDate = datePicker.getSelectDate()
            // The picker returns its selection as "yyyy/MM/dd" text, which is parsed back into a
            // Calendar. If that parse fails, onDateSelected is not called and the previous date is
            // kept.
            val calendar = selectDate.toCalendar(PICKER_SELECTED_DATE_FORMAT)

            calendar?.let(onDateSelected)
        }
    }

    /**
     * Sets up attachment-related views and listeners.
     */
    private fun setupAttachments(): FragmentEditSelfImprovementBinding? = _binding?.apply {
        // Set the initial count text.
        tvAttachmentCount.text = SelfImprovementHelper.INSTANCE.getColoredCountText(
            baseActivity,
            0,
            ATTACHMENT_MAX_COUNT,
        )

        // Set up the attachment RecyclerView.
        attachmentRecyclerView.apply {
            addItemDecoration(
                SpacesItemDecoration(
                    direction = Direction.VERTICAL,
                    spaceSize = getDP(4),
                    sideSpace = getDP(4)
                )
            )
            adapter = attachmentAdapter
        }

        // Set up the "Add Attachment" button to show a bottom sheet for selecting attachment type.
        btnAddAttachment.setOnClickListener {
            showAddAttachmentBottomSheet()
        }
    }

    /**
     * Shows a bottom sheet dialog for the user to select the type of attachment to add
     * (e.g., photo, file, link).
     */
    private fun showAddAttachmentBottomSheet() {
        // Create a list of options for the attachment type selection bottom sheet.
        val addAttachmentOptions = ArrayList<MoreBottomSheetViewData>().apply {
            add(
                MoreBottomSheetViewData(
                    code = SelfImprovementAddAttachmentType.SELECT_PHOTO.code,
                    title = getTranslatedText(R.string.g_selectPhoto),
                    titleIcon = dorvovia.app1111.R.drawable.bxs_image,
                    titleIconTint = ContextCompat.getColor(
                        /* context = */ baseActivity,
                        /* id = */ dorvovia.app1111.R.color.core_self_improvement_add_attachment_sheet_title_icon
                    ),
                )
            )
            add(
                MoreBottomSheetViewData(
                    code = SelfImprovementAddAttachmentType.UPLOAD_FILE.code,
                    title = getTranslatedText(R.string.resume_fileUpload),
                    titleIcon = dorvovia.app1111.R.drawable.bxs_file,
                    titleIconTint = ContextCompat.getColor(
                        /* context = */ baseActivity,
                        /* id = */ dorvovia.app1111.R.color.core_self_improvement_add_attachment_sheet_title_icon
                    ),
                )
            )
            add(
                MoreBottomSheetViewData(
                    code = SelfImprovementAddAttachmentType.ADD_LINK.code,
                    title = getTranslatedText(R.string.resume_newLink),
                    titleIcon = dorvovia.app1111.R.drawable.flowbite_link_outline,
                    titleIconTint = ContextCompat.getColor(
                        /* context = */ baseActivity,
                        /* id = */ dorvovia.app1111.R.color.core_self_improvement_add_attachment_sheet_title_icon
                    ),
                )
            )
        }

        MoreBottomSheetDialogFragment.newInstance(addAttachmentOptions)
            .show(childFragmentManager, "")
    }

    /**
     * Displays dialog for entering a title for a new attachment.
     *
     * @param fileTitle The expected title, such as "file title" or "photo title".
     * @param fileFormatTips Tips about the allowed file formats.
     */
    private fun showAttachmentNamingDialog(
        fileTitle: String,
        fileFormatTips: String,
    ) {
        val remindContent = listOf(
            TextMethod.changeColorFromText(
                getTranslatedText(
                    R.string.resume_fileSizeLimitTip,
                    viewData.attachmentSize,
                ),
                // Dynamically displays the maximum allowed attachment file size.
                formatFileSize(
                    FileConstraint.AttachmentFileConstraint(viewData.attachmentSize).maxSize()
                ),
                ContextCompat.getColor(
                    /* context = */ baseActivity,
                    /* id = */ dorvovia.app1111.R.color.core_self_improvement_dialog_text_highlight,
                )
            ),
            fileFormatTips,
        )
        AttachmentNamingDialog.newInstance(
            dialogTitle = getTranslatedText(R.string.resume_namingAttachment),
            fieldTitle = fileTitle,
            placeholder = getTranslatedText(R.string.resume_pleaseEnterValidName),
            cancelText = getTranslatedText(R.string.g_cancel),
            confirmText = getTranslatedText(R.string.resume_add),
            reminderText = remindContent,
            maxLength = ATTACHMENT_NAME_NAX_LENGTH
        ).show(childFragmentManager, null)
    }

    /**
     * Formats a file size in bytes into a human-readable string in megabytes (MB).
     *
     * @param sizeInBytes The file size in bytes.
     * @return A formatted string.
     */
    private fun formatFileSize(sizeInBytes: Long): String {
        // Convert bytes to megabytes.
        val sizeInMB = sizeInBytes / (1024 * 1024)
        return getTranslatedText(R.string.resume_fileSizeLimit, sizeInMB)
    }

    /**
     * Sets up the view listeners, including the save button which validates the input
     * and triggers the API call.
     *
     * @return The `_binding` instance for method chaining.
     */
    private fun initView(): FragmentEditSelfImprovementBinding? = _binding?.also { binding ->
        binding.ivBack.setOnClickListener { gotoBack() }

        setupStartDatePicker()
        setupEndDatePicker()
        setupImprovingSwitch()

        setupAttachments()

        binding.tvSave.setOnClickListener {
            // Execute the save only when all required input fields in the form are valid.
            if (isRequiredFieldsValid()) {
                callApiEditSelfImprovement()
            }
        }
    }

    /**
     * Loads the resume basic info using the GUID provided in the ViewData and binds the
     * improvement data. It shows the progress view while the API call runs and dismisses
     * it once complete.
     */
    private fun loadAndBindResumeBasicInfo() {
        // Without logged-in user data, nothing is loaded and no progress view is shown.
        val userData = UserPreference.getUserData() ?: return
        showProgressView()
        lifecycleScope.launch {
            // Fetch the resume basic info, which includes the birth date.
            val data = v5ApiRepository.getResumeBasicInfo(userData, resumeGuid)
            dismissProgressView()
            data.handler(baseActivity, {
                birthCalendar = (data.rtnData as? BasicInfoData)?.birth?.toCalendar(BIRTH_DATE_FORMAT)
                // Without a birth date the stored improvement is still bound; the picker then falls
                // back to today as both its minimum and maximum.
                // Start and end are parsed with the birth-date pattern, which makes the
                // improvement dates "yyyy/MM/dd" strings. An empty end date parses to null here,
                // and bindImprovementData then turns the in-progress switch on.
                viewData.improvement?.let { impData ->
                    selectedStartCal = impData.startDate.toCalendar(BIRTH_DATE_FORMAT)
                    selectedEndDateCal = impData.endDate.toCalendar(BIRTH_DATE_FORMAT)
                    bindImprovementData(impData)
                }
            })
        }
    }

    /**
     * Registers listeners to handle results from other fragments.
     */
    private fun setFragmentResultListener() {
        // Handles results from the `MoreBottomSheetDialogFragment`.
        // When a user selects an option, the matching picker is launched or the link page is opened.
        childFragmentManager.setFragmentResultListener(
            /* requestKey = */ MoreBottomSheetDialogFragment.REQUEST_KEY,
            /* lifecycleOwner = */ this
        ) { _, bundle ->
            val selectedOption = bundle.takeIf {
                // A bundle without the key is ignored, because selectedOption stays null and the
                // listener returns.
                it.containsKey(MoreBottomSheetDialogFragment.ON_CLICK)
            }?.getInt(MoreBottomSheetDialogFragment.ON_CLICK)

            when (SelfImprovementAddAttachmentType.fromCode(selectedOption ?: return@setFragmentResultListener)) {
                SelfImprovementAddAttachmentType.SELECT_PHOTO -> {
                    photoPickerLauncher?.launch("image/*")
                }
                SelfImprovementAddAttachmentType.UPLOAD_FILE -> {
                    filePickerLauncher?.launch(arrayOf("*/*"))
                }
                SelfImprovementAddAttachmentType.ADD_LINK -> {
                    hideAndGoToNextPage(SelfImprovementAttachmentLinkFragment.newInstance())
                }
            }
        }

        // Handles the response from the `AttachmentNamingDialog`.
        childFragmentManager.setFragmentResultListener(
            AttachmentNamingDialog.ATTACHMENT_NAMING_DIALOG_FRAGMENT_REQUEST_KEY,
            this
        ) { _, result: Bundle ->
            val attachmentName = result.getString(AttachmentNamingDialog.INPUT_TEXT) ?: ""
            // The naming result relies on whichever temp URI the latest picker set. The picked URI
            // is kept only in memory.
            val attachmentUri = tempPhotoUri ?: tempFileUri
            // A missing URI or an unknown extension gives an empty extension instead of null.
            val extension = Utils.getFileExtension(attachmentUri, activity)?: ""
            addAttachment(
                SelfImprovementAttachmentData.File(
                    fileName = attachmentName,
                    fileUri = attachmentUri,
                    fileExtension = extension,
                )
            )
        }

        // Handles the response from the `SelfImprovementAttachmentLinkFragment`.
        setFragmentResultListener("SELF_IMPROVEMENT_ATTACHMENT_LINK_FRAGMENT_REQUEST_LEY") { _, result: Bundle ->
            val linkName = result.getString("LINK_TITLE") ?: ""
            val linkUri = result.getString("LINK") ?: ""
            addAttachment(
                SelfImprovementAttachmentData.Link(
                    linkTitle = linkName,
                    link = linkUri,
                )
            )
        }
    }

    /**
     * Binds the provided self-improvement data to the UI fields.
     * This includes the text fields, date pickers, switches, and attachments.
     *
     * @param impData The `Improvement` object containing the data to display. Can be null.
     */
    private fun bindImprovementData(impData: Improvement?): FragmentEditSelfImprovementBinding? =
        _binding?.also { binding ->
            if (impData == null) return@also


            // Binds the data of self-improvement items to UI components.
            binding.etOrganName.text = impData.organ
            binding.etCourseName.text = impData.name
            binding.etTrainingResult.text = impData.result

            setStartDateView()
            setEndDateView()

            if (impData.endDate.isEmpty()) {
                binding.swImproving.isChecked = true
            }

            // Attachments whose type is neither FILE nor LINK are dropped here. They are then
            // missing from the list that is sent on save.
            val processedAttachments = impData.attachmentList.mapNotNull { attachment ->
                when {
                    // Handle file attachments.
                    attachment.type == ImprovementAttachmentType.FILE.value -> {
                        SelfImprovementAttachmentData.File(
                            no = attachment.no,
                            fileName = attachment.title,
                            fileUrl = attachment.data,
                            fileExtension = attachment.fileExtension ?: ""
                        )
                    }
                    // Handle link attachments.
                    attachment.type == ImprovementAttachmentType.LINK.value -> {
                        SelfImprovementAttachmentData.Link(
                            no = attachment.no,
                            linkTitle = attachment.title,
                            link = attachment.data
                        )
                    }
                    // Ignore unknown attachment types.
                    else -> null
                }
            }

            attachmentDataList = processedAttachments
            // The count is refreshed only after the adapter finishes diffing, which keeps the
            // "n/3" text matching the list on screen.
            attachmentAdapter.submitList(attachmentDataList) {
                updateAttachmentCountView()
            }
        }

    /**
     * Collects all data from the form and submits it to the API to add or edit a self-improvement entry.
     * It handles showing a progress indicator, constructing the network request, and processing the result.
     * Upon success, it shows a success message, notifies the parent fragment via `setFragmentResult`, and navigates back.
     *
     * @return The `_binding` instance for method chaining.
     */
    private fun callApiEditSelfImprovement(): FragmentEditSelfImprovementBinding? =
        _binding?.also { binding ->
            val ncAccessToken = UserPreference.getUserData()?.getNcAccessToken() ?: return@also

            showProgressView()

            // Builds the request and calls the API in the lifecycle scope.
            lifecycleScope.launch {
                // Processes attachment data into a list of `SelfImprovementAttachment` objects.
                val processedAttachmentList = attachmentDataList
                    ?.mapNotNull { attachment ->
                        when (attachment) {
                            // Handle link attachments.
                            is SelfImprovementAttachmentData.Link -> {
                                SelfImprovementAttachment(
                                    no = attachment.no,
                                    title = attachment.linkTitle,
                                    type = ImprovementAttachmentType.LINK,
                                    link = attachment.link,
                                )
                            }
                            // Handle file attachments.
                            is SelfImprovementAttachmentData.File -> {
                                // Only file attachments with a local URI are uploaded. Files
                                // loaded from the server have no URI, so mapNotNull drops them
                                // from the request. Deletions of existing files go through the
                                // delete lists instead.
                                attachment.fileUri?.let { uri ->
                                    // Converts a URI into a RequestBody for network transmission.
                                    val fileRequestBody = SelfImprovementHelper.INSTANCE.createRequestBodyFromUri(
                                        baseActivity,
                                        uri
                                    )
                                    val fileName = Method.getFileNameWithExtension(baseActivity, uri)

                                    SelfImprovementAttachment(
                                        no = attachment.no,
                                        title = attachment.fileName,
                                        type = ImprovementAttachmentType.FILE,
                                        file = SelfImprovementAttachmentFile(
                                            requestBody = fileRequestBody,
                                            fileName = fileName,
                                        )
                                    )
                                }
                            }
                        }
                    }?.toList()// Make it immutable.

                // Format dates and handle optional text fields.
                val startDateApiData = selectedStartCal?.formatToString(API_REQUEST_DATE_FORMAT) ?: ""
                val endDateApiData = selectedEndDateCal?.formatToString(API_REQUEST_DATE_FORMAT) ?: ""
                // A blank training result is sent as null rather than as an empty string.
                val trainingResultData = binding.etTrainingResult.text.takeIf { it.isNotBlank() }

                // Make the API call.
                val rtnData: ResultHttpData = apiRepository.editSelfImprovement(
                    accessToken = ncAccessToken,
                    resumeGuid = resumeGuid,
                    no = viewData.improvement?.no,
                    organName = binding.etOrganName.text,
                    courseName = binding.etCourseName.text,
                    startDate = startDateApiData,
                    endDate = endDateApiData,
                    result = trainingResultData,
                    attachments = processedAttachmentList,
                    deleteAttachmentFileNoList = tempDeleteAttachmentFileNoList,
                    deleteAttachmentLinkNoList = tempDeleteAttachmentLinkNoList,
                )

                dismissProgressView()

                rtnData.handler(baseActivity, {
                    val response = rtnData.rtnData as? EditSelfImprovementResponse
                    // Only status 1 counts as success. Any other status, or a response of another
                    // type, shows the server message (or an empty one) as an error and keeps the
                    // user on the page.
                    if (response != null && response.status == 1) {
                        // The deletion lists are cleared only once the server has taken them, so a
                        // save tried again after a failure still sends them.
                        tempDeleteAttachmentFileNoList.clear()
                        tempDeleteAttachmentLinkNoList.clear()
                        showBaseSnackBar(
                            message = response.message,
                            type = SnackBarType.SUCCESS,
                        )

                        // Notify the parent fragment of the result.
                        setFragmentResult(
                            viewData.fragmentRequestKey,
                            bundleOf(BUNDLE_KEY_IS_UPDATED to true)
                        )

                        gotoBack()
                    } else {
                        showBaseSnackBar(
                            message = response?.message ?: "",
                            type = SnackBarType.ERROR,
                        )
                    }
                })
            }
        }

    /**
     * Updates the UI elements related to the attachment count, such as the count text (e.g., "1/3")
     * and the visibility of the "Add Attachment" button.
     *
     * @return The `_binding` instance for method chaining.
     */
    private fun updateAttachmentCountView(): FragmentEditSelfImprovementBinding? =
        _binding?.also { binding ->
            val attachmentCount = attachmentDataList?.size ?: 0

            binding.tvAttachmentCount.text = SelfImprovementHelper.INSTANCE.getColoredCountText(
                context = baseActivity,
                current = attachmentCount,
                max = ATTACHMENT_MAX_COUNT,
            )
            // The add button is hidden once the list reaches three items. It is the only limit on
            // the count; the request builder does not check it.
            binding.btnAddAttachment.visibility = if (attachmentCount >= ATTACHMENT_MAX_COUNT) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }

    /**
     * Translates all static text displayed on the views based on the user's selected language.
     *
     * @return The `_binding` instance for method chaining.
     */
    private fun translatedTextOnView(): FragmentEditSelfImprovementBinding? =
        _binding?.also { binding ->
            // Set the page title.
            binding.title.text = getTranslatedText(R.string.resume_selfImprovement)

            binding.tvRequired.text = getTranslatedText(R.string.resume_requiredItems)
            binding.etOrganName.apply {
                setTitle(getTranslatedText(R.string.resume_trainingOrganizationOrInstitution))
                hint = getTranslatedText(R.string.instantMessage_pleaseTypeContent)
                maxLength = ORGAN_NAME_MAX_LENGTH
                setValidationRules(
                    listOf(
                        ErrorRule({ it.isBlank() }, getTranslatedText(R.string.resume_enterTrainingOrganization)),
                    )
                )
            }
            binding.etCourseName.apply {
                setTitle(getTranslatedText(R.string.resume_courseTitle))
                hint = getTranslatedText(R.string.instantMessage_pleaseTypeContent)
                maxLength = COURSE_NAME_MAX_LENGTH
                setValidationRules(
                    listOf(
                        ErrorRule({ it.isBlank() }, getTranslatedText(R.string.resume_enterCourseTitle)),
                    )
                )
            }
            binding.etStartDate.apply {
                setTitle(getTranslatedText(R.string.resume_startTime))
                hint = getTranslatedText(R.string.g_pleaseSelect)
                setValidationRules(
                    listOf(
                        ErrorRule({ it.isBlank() }, getTranslatedText(R.string.resume_pleaseSelectStartTime)),
                    )
                )
            }
            binding.etEndDate.apply {
                setTitle(getTranslatedText(R.string.resume_endTime))
                hint = getTranslatedText(R.string.g_pleaseSelect)
                setValidationRules(
                    listOf(
                        ErrorRule(
                            // Validates that the end date is not empty when the "is improving" switch is off.
                            { it.isBlank() && !binding.swImproving.isChecked },
                            getTranslatedText(R.string.resume_pleaseSelectStartTimeOrImprovementing)
                        ),
                        ErrorRule({
                            // --- Cross-field date validation ---
                            // 1. Check that both start and end dates are selected.
                            val start = selectedStartCal ?: return@ErrorRule false
                            val end = selectedEndDateCal ?: return@ErrorRule false

                            // 2. Return true if the range is invalid.
                            !isDateRangeValid(start, end)
                        }, getTranslatedText(R.string.resume_endTimeNotEarlyStartTime))
                    )
                )
            }
            binding.tvImproving.text = getTranslatedText(R.string.resume_isImprovementing)
            binding.tvOptional.text = getTranslatedText(R.string.resume_optionalItems)
            binding.etTrainingResult.apply {
                setTitle(getTranslatedText(R.string.resume_trainingResult))
                hint = getTranslatedText(R.string.instantMessage_pleaseTypeContent)
                maxLength = TRAINING_RESULT_MAX_LENGTH
            }
            // --- Attachment section ---
            binding.tvAttachmentTitle.text = getTranslatedText(R.string.resume_attachment)
            binding.btnAddAttachment.text = getTranslatedText(R.string.resume_addAttachment)

            // --- Little reminder section ---
            binding.tvReminderTitle.text = getTranslatedText(R.string.resume_littleReminder)
            val remindItemList = listOf(
                // Dynamically displays the maximum allowed attachment file size.
                TextMethod.changeColorFromText(
                    getTranslatedText(
                        R.string.resume_fileSizeLimitTip,
                        viewData.attachmentSize,
                    ),
                    formatFileSize(
                        FileConstraint.AttachmentFileConstraint(viewData.attachmentSize).maxSize()
                    ),
                    ContextCompat.getColor(
                        /* context = */ baseActivity,
                        /* id = */ dorvovia.app1111.R.color.core_text_on_primary
                    )
                ),
                getTranslatedText(R.string.resume_attachmentFormatTip),
                getTranslatedText(R.string.resume_filePurposeTip),
                getTranslatedText(R.string.resume_fileRestrictionTip),
            )
            binding.tvReminder.text = TextMethod.buildStyledIndentedList(remindItemList, binding.tvReminder)

            // --- Save section ---
            binding.tvSave.text = getTranslatedText(R.string.resume_save)
        }

    private fun showDeleteAttachmentDialog(fileTitle: String, onConfirm: () -> Unit) {
        val title = ""
        val promptMsg = getTranslatedText(R.string.resume_confirmDeleteItem, fileTitle)
        val getDeleteText = getTranslatedText(R.string.g_delete)
        val confirmText = TextMethod.create(getDeleteText)
            .color(
                getDeleteText,
                ContextCompat.getColor(baseActivity, dorvovia.app1111.R.color.core_self_improvement_error_text),
            )
            .bold(getDeleteText)
            .build()

        val cancelText = TextMethod.changeColorFromText(
            getTranslatedText(R.string.g_cancel),
            ContextCompat.getColor(baseActivity, dorvovia.app1111.R.color.core_self_improvement_cancel_button_text),
        )

        // Displays a confirmation dialog before deleting an attachment.
        PromptMessageDialog.newInstance(
            title = title,
            message = promptMsg,
            cancelText = cancelText,
            confirmText = confirmText,
        ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
            override fun onConfirm(clickCheckBox: Boolean) {
                onConfirm.invoke()
            }

            override fun onSingleButton(clickCheckBox: Boolean) {
                super.onSingleButton(clickCheckBox)
            }

            override fun onCancel(clickCheckBox: Boolean) {
                super.onCancel(clickCheckBox)
            }

            override fun onDismiss() {
                super.onDismiss()
            }
        })
            .show(this@EditSelfImprovementFragment.childFragmentManager)
    }

    private fun showDialog(
        message: String,
    ) {
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = baseActivity,
            title = getTranslatedText(R.string.g_remind),
            message = message,
            confirmText = getTranslatedText(R.string.g_sure),
            isSingleButton = true,
        )
            .show(this@EditSelfImprovementFragment.childFragmentManager)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Activity result launchers must be registered before the fragment is started, which is
        // why this happens in onCreate rather than when a picker is opened.
        photoPickerLauncher = contractsChooserPhoto()
        filePickerLauncher = contractsChooserFile()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentEditSelfImprovementBinding.inflate(inflater, container, false)
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        // Apply padding to the top title bar
        _binding?.titleBarLayout?.apply {
            setPadding(paddingLeft, systemBars.top, paddingRight, paddingBottom)
            // The title bar grows by the status-bar inset so its content stays the height of the
            // action bar.
            layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }

        _binding?.bottomLayout?.apply {
            // While the keyboard is open, the navigation-bar padding is dropped so the bottom
            // layout sits directly on the keyboard rather than above a gap.
            val bottomPadding = if (imeBars.bottom > 0) {
                // Keyboard is showing (or animating). Remove all bottom padding.
                0
            } else {
                // The keyboard is not visible. Apply the navigation bar/status bar padding.
                systemBars.bottom
            }
            setPadding(paddingLeft, paddingTop, paddingRight, bottomPadding)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Validation rules are attached here, so this must run before any save click can call
        // isValid.
        translatedTextOnView()
        initView()
        setFragmentResultListener()
        // This runs last so the fields, validation rules and attachment list already exist when
        // the loaded data is bound.
        loadAndBindResumeBasicInfo()
    }

    /**
     * Compares only year and month, ignoring the day, because the dates are shown and picked as
     * "yyyy/MM". For example, start 2020/05/31 and end 2020/05/01 count as valid, since both fall
     * in the same month.
     */
    private fun isDateRangeValid(start: Calendar, end: Calendar): Boolean {
        val startYear = start.get(Calendar.YEAR)
        val startMonth = start.get(Calendar.MONTH)
        val endYear = end.get(Calendar.YEAR)
        val endMonth = end.get(Calendar.MONTH)

        // Compare the year first.
        return when {
            startYear < endYear -> true // A year later is valid.
            // Equal months count as valid, so a course that starts and ends in the same month
            // passes.
            startYear == endYear -> startMonth <= endMonth // In the same year, the end month must be later than or equal to the start month.
            else -> false
        }
    }
}
