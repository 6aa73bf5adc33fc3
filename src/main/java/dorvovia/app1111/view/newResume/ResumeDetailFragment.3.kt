package dorvovia.app1111.view.newResume

import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.android.designsystem.extension.getDP
import com.lorderel.api.data.JobData.FileAttachmentData
import com.lorderel.api.data.JobPost.EducationInfo
import com.lorderel.api.data.JobPost.ExtraExpInfo
import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.google.android.material.chip.Chip
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.reformatDate
import dorvovia.app1111.databinding.FragmentResumeDetailBinding
import dorvovia.app1111.databinding.ViewAddBonusReminderBinding
import dorvovia.app1111.databinding.ViewResumeBonusBinding
import dorvovia.app1111.databinding.ViewResumeDetailResumeImportConfirmBinding
import dorvovia.app1111.databinding.ViewResumeDetailResumeUpdateReminderBinding
import dorvovia.app1111.databinding.ViewResumeDetailWorkExperienceBinding
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.view.CustomView.ResumeDetailItemView

class ResumeDetailFragment : ResumeBaseFragment() {

    private var _binding: FragmentResumeDetailBinding? = null

    /**
     * The repositories and helper are built on first use, when the hosting activity is attached.
     */
    private val apiRepositoryDelegate = lazy { ApiRepository(getBaseActivity()) }

    private val v5ApiRepositoryDelegate = lazy { V5ApiRepository(getBaseActivity()) }

    private val tutorialHelperDelegate = lazy { TutorialHelper(getBaseActivity()) }

    /**
     * The fragment cannot work without its data: a missing or wrongly typed argument fails with a
     * null pointer on first use, so it must be created through newInstance.
     */
    private val viewDataDelegate = lazy { requireArguments().getParcelableCompat<ResumeDetailViewData>(ARG_RESUME_DATA)!! }

    /**
     * The binding is null outside the view lifecycle, so every view accessor below returns null
     * then instead of throwing.
     */
    private val binding get() = _binding

    private val educationInfoView: ResumeDetailItemView? get() = binding?.requiredItemLayout?.educationInfoView

    private val workExperienceView: ResumeDetailItemView? get() = binding?.requiredItemLayout?.workExperienceView

    private val jobConditionView: ResumeDetailItemView? get() = binding?.requiredItemLayout?.jobConditionView

    private val basicInfoView: ResumeDetailItemView? get() = binding?.requiredItemLayout?.basicInfoView

    private val bonusItemLayout: ViewResumeBonusBinding? get() = binding?.bonusItemLayout

    private val languageExperienceView: ResumeDetailItemView? get() = binding?.bonusItemLayout?.languageExperienceView

    private val addBonusButton: AppCompatTextView? get() = binding?.addBonusButton

    private val autobiographyView: ResumeDetailItemView? get() = binding?.bonusItemLayout?.autobiographyView

    private val selfImprovementView: ResumeDetailItemView? get() = binding?.bonusItemLayout?.selfImprovementView

    private val schoolExperienceView: ResumeDetailItemView? get() = binding?.bonusItemLayout?.schoolExperienceView

    private val computerSkillView: ResumeDetailItemView? get() = binding?.bonusItemLayout?.computerSkillView

    private val recommenderView: ResumeDetailItemView? get() = binding?.bonusItemLayout?.recommenderView

    private val collectionView: ResumeDetailItemView? get() = binding?.bonusItemLayout?.collectionView

    private val addBonusReminderView: ViewAddBonusReminderBinding? get() = binding?.addBonusReminderView

    private val resumeImportConfirmLayout: ViewResumeDetailResumeImportConfirmBinding? get() = binding?.resumeImportConfirmLayout

    private val resumeUpdateReminderLayout: ViewResumeDetailResumeUpdateReminderBinding? get() = binding?.resumeUpdateReminderLayout

    private val apiRepository get() = apiRepositoryDelegate.value

    private val v5ApiRepository get() = v5ApiRepositoryDelegate.value

    private val tutorialHelper get() = tutorialHelperDelegate.value

    private val viewData get() = viewDataDelegate.value

    // The chip keeps its key in the tag and hands it back on click
    private fun createResumeUpdateReminderChip(tag: String, title: String): Chip {
        val chip = Chip(getBaseActivity())
        chip.tag = tag
        chip.text = title
        chip.setTextColor(ContextCompat.getColor(getBaseActivity(), dorvovia.app1111.R.color.only_white))
        chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        chip.setChipBackgroundColorResource(dorvovia.app1111.R.color.blue_color)
        chip.chipStartPadding = getDP(12).toFloat()
        chip.chipEndPadding = getDP(12).toFloat()
        chip.setOnClickListener { onResumeUpdateReminderChipClick(tag) }
        return chip
    }

    private fun getEducationInfoTextList(educationInfo: EducationInfo): List<String> {
        val educationN = educationInfo.getEducationN()
        val educationUpN = educationInfo.getEducationUpN()
        val school = educationInfo.getSchool()
        // The upper education level is appended in brackets only when the main level exists; on
        // its own it is never shown.
        val educationText = if (!educationN.isNullOrEmpty()) {
            val builder = StringBuilder()
            builder.append(getTranslatedText(educationN))
            if (!educationUpN.isNullOrEmpty()) {
                builder.append(" (${getTranslatedText(educationUpN)})")
            }
            builder.toString()
        } else {
            "${getTranslatedText(core_lib.R.string.g_educationLevel)}：${getTranslatedText(core_lib.R.string.resume_notFillYet)}"
        }
        val schoolText = if (!school.isNullOrEmpty()) {
            getTranslatedText(school)
        } else {
            "${getTranslatedText(core_lib.R.string.g_schoolName)}：${getTranslatedText(core_lib.R.string.resume_notFillYet)}"
        }
        val startDate = Utils.excludeDefaultEducationDate(educationInfo.getEducation_sdate())
        val endDate = Utils.excludeDefaultEducationDate(educationInfo.getEducation_edate())
        // Both dates must be present after default dates are excluded; a range with only one end
        // is shown as nothing rather than half a range.
        val dateRangeText = if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
            val dateFormat = getTranslatedText(core_lib.R.string.resume_yyyyMonth)
            "${startDate.reformatDate("yyyy/MM/dd", dateFormat)} ~ ${endDate.reformatDate("yyyy/MM/dd", dateFormat)}"
        } else {
            ""
        }
        // Empty entries are dropped so a missing date range leaves no blank line; education and
        // school never come out empty because each falls back to a "not filled yet" label.
        return listOf(educationText, schoolText, dateRangeText).filter { it.isNotEmpty() }
    }

    private fun getImportedResumeCheckMessage(resumeCreationMethod: ResumeCreationMethod): String {
        return when (resumeCreationMethod) {
            ResumeCreationMethod.PDF_IMPORT -> {
                getTranslatedText(core_lib.R.string.resume_pdfImportResumeCheck)
            }

            ResumeCreationMethod.IMAGE_IMPORT -> {
                getTranslatedText(core_lib.R.string.resume_imageImportResumeCheck)
            }

            ResumeCreationMethod.VOICE -> {
                ""
            }
        }
    }

    /**
     * Returns null and wires nothing when the view binding is already gone.
     */
    private fun initView(): FragmentResumeDetailBinding? = binding?.apply {
        resumeName.text = viewData.resumeName
        resumeNameEditIcon.setOnClickListener { showResumeRenameDialog() }
        tvResumeReview.setOnClickListener { resumeReview() }
        tvResumePreview.setOnClickListener(::onResumePreviewClick)
        titleBack.setOnClickListener(::onTitleBackClick)
        // The binding is passed on so the handler works on this same binding instead of reading
        // the nullable one again.
        tvMore.setOnClickListener { onMoreClick(binding = this, it) }
        educationInfoView?.setSyncButtonClickListener(::onEducationSyncClick)
        workExperienceView?.setSyncButtonClickListener(::onWorkExperienceSyncClick)
        selfImprovementView?.setSyncButtonClickListener(::onSelfImprovementSyncClick)
        schoolExperienceView?.setSyncButtonClickListener(::onSchoolExperienceSyncClick)
        languageExperienceView?.setSyncButtonClickListener(::onLanguageExperienceSyncClick)
        // The labels are qualified with the fragment because the apply receiver is the binding and
        // could otherwise resolve these names first.
        this@ResumeDetailFragment.computerSkillView?.setSyncButtonClickListener {
            // The computer skill section syncs under the LICENSE field type.
            val type = ResumeSyncFieldType.LICENSE
            showResumeSyncDialog(
                type = type,
                onConfirmButtonClick = { callApiResumeSync(type) },
            )
        }
        this@ResumeDetailFragment.recommenderView?.setSyncButtonClickListener {
            val type = ResumeSyncFieldType.RECOMMENDER
            showResumeSyncDialog(
                type = type,
                onConfirmButtonClick = { callApiResumeSync(type) },
            )
        }
        // The collection section never offers sync, so its button is hidden instead of given a
        // listener.
        this@ResumeDetailFragment.collectionView?.setSyncButtonVisible(false)
        addBonusReminderView?.closeButton?.setOnClickListener { onCloseBonusReminderClick(binding = this, it) }
        addBonusButton?.setOnClickListener { onAddBonusClick(it) }
        setResumeStep(viewData.resumeStep)
        // The local val shadows the lazy property so the smart cast inside each branch applies to
        // a single read of it.
        when (val viewData = viewData) {
            is ResumeDetailViewData.Default -> {
                resumeImportConfirmLayout?.root?.isGone = true
                // The point check runs for default and voice-created resumes but not for imported
                // ones, which first wait for the user to confirm the content.
                callApiCheckIsPoint(resumeGuid = viewData.resumeGuid)
            }

            is ResumeDetailViewData.PdfImported -> {
                // Imported resumes show the confirm bar whose message depends on the creation
                // method; a VOICE method gives an empty message here.
                resumeImportConfirmLayout?.apply {
                    root.isVisible = true
                    resumeConfirmMessage.text = getImportedResumeCheckMessage(viewData.resumeCreationMethod)
                    resumeConfirmButton.text = getTranslatedText(core_lib.R.string.resume_alreadyContentVerified)
                    resumeConfirmButton.setOnClickListener { onResumeConfirmClick(viewData, resumeImportConfirmLayout = this, it) }
                }
            }

            is ResumeDetailViewData.VoiceImported -> {
                resumeImportConfirmLayout?.root?.isGone = true
                callApiCheckIsPoint(resumeGuid = viewData.resumeGuid)
                // The generated-resume notice is shown on every call of initView for voice data,
                // so calling it again shows the dialog again.
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    activity = getBaseActivity(),
                    message = getTranslatedText(core_lib.R.string.resume_resumeGenerated),
                    description = getTranslatedText(core_lib.R.string.resume_resumeNote),
                    confirmButtonText = getTranslatedText(core_lib.R.string.g_sure),
                    cancelable = true,
                    hasImageHeader = false
                ).show(childFragmentManager)
            }
        }
    }

    private fun getWorkExperienceInfoView(
        workExperienceTotal: String,
        info: WorkDetailInfo,
    ): View {
        // Inflated without a parent, so the caller must add the returned root to a container
        // itself.
        val binding = ViewResumeDetailWorkExperienceBinding.inflate(LayoutInflater.from(context))
        // The total years is repeated inside every row built by this method.
        binding.workExperienceTotal.text =
            "%s：%s".format(
                getTranslatedText(core_lib.R.string.resume_totalYearOfWorkExperience),
                workExperienceTotal
            )
        binding.companyName.text = info.getCorp_organ()
        binding.positionName.text = info.getCorp_position()
        binding.dateRange.text = ResumeHelper.getWorkExperienceDateRangeText(info)
        return binding.root
    }

    // 取得學校經歷資料
    private fun getSchoolExperienceText(extraExpInfo: ExtraExpInfo): List<String> {
        val textList = mutableListOf<String>()

        // 社團工讀經驗名稱
        val expName = extraExpInfo.getExpName()
        // Name, position and date range are always added in this order, even when empty, so every
        // list has three entries.
        textList.add(expName)

        // 社團工讀經驗職位
        val expPositionName = extraExpInfo.getExpPositionName()
        textList.add(expPositionName)

        // 社團工讀經驗起迄日期
        val expDateRange = ResumeHelper.getDateRangeText(extraExpInfo.getExpMonths())
        textList.add(expDateRange)

        return textList
    }

    private fun getFileAttachmentText(data: FileAttachmentData): CharSequence {
        // The icon span covers index 0, the first of the two leading spaces, so the image replaces
        // that space and the second space separates it from the name. Example: attach name "cv"
        // with file name "a.pdf" gives "  cv.pdf" if the extension comes back without its dot. The
        // extension is taken from the stored file name while the shown name comes from the attach
        // name, so a renamed attachment still gets the icon of its real file type.
        val fileExtension = Utils.getFileExtension(data.getFileName(), false)
        val fileName = data.getAttachName()
        val text = "  $fileName.$fileExtension"
        val spannableString = SpannableString(text)
        val iconResId = ResumeHelper.getFileIconResIdByExtension(fileExtension)
        val imageSpan = CenterImageSpan(getBaseActivity(), iconResId)
        // Start 0 and end 1 cover exactly one character; SPAN_INCLUSIVE_INCLUSIVE lets the span
        // grow if text is inserted at either edge of that character.
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    private fun highlightItemView(itemView: ResumeDetailItemView?) {
        // A highlighted item gets a 2 dp border in the detail item border colour; nothing here
        // clears it again.
        itemView?.setStrokeWidth(getDP(2))
        itemView?.setStrokeColor(ContextCompat.getColor(getBaseActivity(), dorvovia.app1111.R.color.core_resume_detail_item_border))
    }

    companion object {
        private const val ARG_RESUME_DATA = "RESUME_DATA"

        @JvmStatic
        fun newInstance(data: ResumeDetailViewData): ResumeDetailFragment = ResumeDetailFragment().apply {
            arguments = bundleOf(ARG_RESUME_DATA to data)
        }
    }

}
