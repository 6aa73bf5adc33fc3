package dorvovia.app1111.view.newResume

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.FileAttachmentData
import com.lorderel.api.data.JobData.LinkAttachmentItem
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.newapi.element.CheckIsPointSessionId
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.Data.AddBonusItemViewData
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.AddBonusItemType
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.databinding.FragmentResumeDetailBinding
import dorvovia.app1111.databinding.ViewResumeDetailResumeImportConfirmBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager

// Resume detail screen: checks whether each resume section is filled in,
// shows the add-bonus sheet and opens the edit page of each section.
@StabilityInferred(parameters = 0)
class ResumeDetailFragment : ResumeBaseFragment() {

    private fun onMoreMenuClick(binding: FragmentResumeDetailBinding, view: View) {
        showMorePopupMenu(binding.resumeTitleBar)
    }

    private fun onBackClick(view: View) {
        gotoBack()
    }

    private fun onResumePreviewClick(view: View) {
        openResumePreviewPage()
    }

    private fun onPdfImportConfirmClick(
        binding: ViewResumeDetailResumeImportConfirmBinding,
        viewData: ResumeDetailViewData,
        view: View,
    ) {

        // The cast throws ClassCastException unless this confirm view is bound only to PdfImported
        // view data.
        val importResumeGuid = (viewData as ResumeDetailViewData.PdfImported).importResumeGuid
        // Runs only when the callback is called. The event, snackbar, hiding the view and going
        // back all happen in that callback.
        callApiHideResumeUploaded(importResumeGuid) {
            sendImportedResumeCheckSuccessEvent()
            showBaseSnackBar(it, SnackBarType.SUCCESS)
            // The confirm view is hidden before going back, so it does not show again if this
            // screen is returned to.
            binding.root.visibility = View.GONE
            gotoBack()
        }
    }

    private fun hideAddBonusReminder(binding: FragmentResumeDetailBinding, view: View) {
        binding.addBonusReminderView?.root?.visibility = View.GONE
    }

    private fun onAddBonusClick(view: View) {
        onAddBonusButtonClick()
    }

    /**
     * A null selfImprovementData counts the same as an empty list, so this is false before the
     * data arrives.
     */
    private fun isSelfImprovementFilled(): Boolean {
        val improvementList = selfImprovementData?.improvementList

        return improvementList.isNullOrEmpty().not()
    }

    private fun isSchoolExperienceFilled(): Boolean {
        return educationData.detailExtraExp.isNullOrEmpty().not()
    }

    /**
     * Either the language list or the dialect list is enough to mark the section filled.
     */
    private fun isLanguageExperienceFilled(): Boolean {
        return mLangSkillData.tDetail1Lang.isNullOrEmpty().not() ||
                mLangSkillData.tDetail1Dialect.isNullOrEmpty().not()
    }

    /**
     * Either the Chinese or the English autobiography is enough to mark the section filled.
     */
    private fun isAutobiographyFilled(): Boolean {
        return mAutobiographyData.autobiography.isNullOrEmpty().not()
                || mAutobiographyData.autobiographyENG.isNullOrEmpty().not()
    }

    private fun isRecommenderFilled(): Boolean {
        return mAutobiographyData.detail1Propose.isNullOrEmpty().not()
    }

    /**
     * Either a file or a link is enough; both lists may be null before loading and then count as
     * empty.
     */
    private fun isCollectionFilled(): Boolean {
        return mCollectionsFileList.isNullOrEmpty().not() ||
                mCollectionsLinkList.isNullOrEmpty().not()
    }

    /**
     * A section counts as empty only when every list and text is null or empty and both keyin
     * counts are 0; any one value set marks it filled.
     */
    private fun isCertificateFilled(): Boolean {
        // A keyinC or keyinE other than 0, negative values included, makes the section count as
        // filled.
        return !(mLangSkillData.compSkill.isNullOrEmpty() &&
                mLangSkillData.otherCompSkill.isNullOrEmpty() &&
                mLangSkillData.certify.isNullOrEmpty() &&
                mLangSkillData.otherCertify.isNullOrEmpty() &&
                mLangSkillData.workAbility.isNullOrEmpty() &&
                mLangSkillData.otherSkill.isNullOrEmpty() &&
                mLangSkillData.keyinC == 0 &&
                mLangSkillData.keyMethodN.isNullOrEmpty() &&
                mLangSkillData.keyinE == 0)
    }

    private fun onEducationSyncClick(view: View) {
        val resumeSyncFieldType = ResumeSyncFieldType.EDUCATION
        // The sync API call runs only from the dialog's callback, and each handler passes the same
        // field type to the dialog and to the call.
        showResumeSyncDialog(resumeSyncFieldType) {
            callApiResumeSync(resumeSyncFieldType)
        }

    }

    private fun onWorkExperienceSyncClick(view: View) {
        val resumeSyncFieldType = ResumeSyncFieldType.WORK_EXPERIENCE
        showResumeSyncDialog(resumeSyncFieldType) {
            callApiResumeSync(resumeSyncFieldType)
        }
    }

    private fun onSelfImprovementSyncClick(view: View) {
        val resumeSyncFieldType = ResumeSyncFieldType.SELF_IMPROVEMENT
        showResumeSyncDialog(resumeSyncFieldType) {
            callApiResumeSync(resumeSyncFieldType)
        }
    }

    private fun onSchoolSyncClick(view: View) {
        val resumeSyncFieldType = ResumeSyncFieldType.SCHOOL
        showResumeSyncDialog(resumeSyncFieldType) {
            callApiResumeSync(resumeSyncFieldType)
        }
    }

    private fun onSkillSyncClick(view: View) {
        val resumeSyncFieldType = ResumeSyncFieldType.SKILL
        showResumeSyncDialog(resumeSyncFieldType) {
            callApiResumeSync(resumeSyncFieldType)
        }
    }

    private fun onAddBonusButtonClick() {
        // The sheet shows items in the order they are added here, and each isFilled flag is worked
        // out at the moment of the click.
        val addBonusItemViewData =
            buildList<AddBonusItemViewData> {
                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.SELF_IMPROVEMENT,
                        iconDrawableId = R.drawable.icon_self_improvement,
                        title = getTranslatedText(core_lib.R.string.resume_selfImprovement),
                        isFilled = isSelfImprovementFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.SCHOOL_EXPERIENCE,
                        iconDrawableId = R.drawable.icon_school_experience,
                        title = getTranslatedText(core_lib.R.string.resume_schoolSociety),
                        isFilled = isSchoolExperienceFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.LANGUAGE,
                        iconDrawableId = R.drawable.translation,
                        title = getTranslatedText(core_lib.R.string.resume_languageAbility),
                        isFilled = isLanguageExperienceFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.CERTIFICATE,
                        iconDrawableId = R.drawable.medal_star,
                        title = getTranslatedText(core_lib.R.string.resume_skillsCertificate),
                        isFilled = isCertificateFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.AUTOBIOGRAPHY,
                        iconDrawableId = R.drawable.icon_autobiography,
                        title = getTranslatedText(core_lib.R.string.resume_personalAutobiography),
                        isFilled = isAutobiographyFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.RECOMMENDER,
                        iconDrawableId = R.drawable.like,
                        title = getTranslatedText(core_lib.R.string.resume_recommender),
                        isFilled = isRecommenderFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.COLLECTION,
                        iconDrawableId = R.drawable.attach_circle,
                        title = getTranslatedText(core_lib.R.string.resume_portfolio),
                        isFilled = isCollectionFilled()
                    )
                )
            }
        // The sheet is shown on the activity's fragment manager with an empty tag, so it cannot be
        // looked up by tag later.
        AddBonusItemBottomSheetFragment.newInstance(addBonusItemViewData).show(
            getBaseActivity().supportFragmentManager,
            ""
        )
    }

    private fun onResumeUpdateReminderChipClick(code: String?) {
        // Sections from basic info through work experience scroll to the space at the top minus
        // 16dp, while the sections below use the bottom of the required-item layout as the base,
        // because they sit under that block.
        var offset = (binding?.spaceTop?.top ?: 0) - getDP(16)
        // Falls back to 0 when the binding or layout is missing, and the scroll then goes to the
        // section's own top.
        val tipHeight = binding?.requiredItemLayout?.root?.bottom ?: 0
        if (code == CheckIsPointSessionId.BASIC_INFO.value) {
            // Each branch clears the old highlight before marking the new one, so only one section
            // is marked at a time.
            clearAllHighlightItemView()
            highlightItemView(getBasicInfoView())
            // A missing section view adds 0, so the scroll lands on the base offset instead of
            // failing.
            binding?.scrollView?.smoothScrollTo(0, offset + (getBasicInfoView()?.top ?: 0))
        } else if (code == CheckIsPointSessionId.EDUCATION_INFO.value) {
            clearAllHighlightItemView()
            highlightItemView(getEducationInfoView())
            binding?.scrollView?.smoothScrollTo(0, offset + (getEducationInfoView()?.top ?: 0))
        } else if (code == CheckIsPointSessionId.JOB_CONDITION.value) {
            clearAllHighlightItemView()
            highlightItemView(getJobConditionView())
            binding?.scrollView?.smoothScrollTo(0, offset + (getJobConditionView()?.top ?: 0))
        } else if (code == CheckIsPointSessionId.WORK_EXPERIENCE.value) {
            clearAllHighlightItemView()
            highlightItemView(getWorkExperienceView())
            binding?.scrollView?.smoothScrollTo(0, offset + (getWorkExperienceView()?.top ?: 0))
        } else if (code == CheckIsPointSessionId.SCHOOL_EXPERIENCE.value) {
            clearAllHighlightItemView()
            highlightItemView(getSchoolExperienceView())
            binding?.scrollView?.smoothScrollTo(
                0,
                tipHeight + (getSchoolExperienceView()?.top ?: 0)
            )
        } else if (code == CheckIsPointSessionId.LANGUAGE_SKILL.value) {
            clearAllHighlightItemView()
            highlightItemView(getLanguageExperienceView())
            binding?.scrollView?.smoothScrollTo(
                0,
                tipHeight + (getLanguageExperienceView()?.top ?: 0)
            )
        } else if (code == CheckIsPointSessionId.PROFESSIONAL_SKILL.value) {
            clearAllHighlightItemView()
            highlightItemView(getComputerSkillView())
            binding?.scrollView?.smoothScrollTo(0, tipHeight + (getComputerSkillView()?.top ?: 0))
        } else if (code == CheckIsPointSessionId.AUTOBIOGRAPHY.value) {
            clearAllHighlightItemView()
            highlightItemView(getAutobiographyView())
            binding?.scrollView?.smoothScrollTo(0, tipHeight + (getAutobiographyView()?.top ?: 0))
        } else if (code == CheckIsPointSessionId.RECOMMENDER.value) {
            clearAllHighlightItemView()
            highlightItemView(getRecommenderView())
            binding?.scrollView?.smoothScrollTo(0, tipHeight + (getRecommenderView()?.top ?: 0))
        } else if (code == CheckIsPointSessionId.PORTFOLIO.value) {
            clearAllHighlightItemView()
            highlightItemView(getCollectionView())
            binding?.scrollView?.smoothScrollTo(0, tipHeight + (getCollectionView()?.top ?: 0))
        } else if (code == CheckIsPointSessionId.ADD_BONUS.value) {
            onAddBonusButtonClick()
        }
    }

    // Item click events

    //基本資料
    private fun openBasicInfoPage() {
        val frag = ResumePersonalFragment.newInstance(getViewData().resumeGuid)

        gotoNextPage(frag, null, true)
    }

    //學歷資料
    private fun openEducationDetailPage() {
        val frag = EducationDetailFragment.newInstance(getViewData().resumeGuid, educationData)
        gotoNextPage(frag, null, true)
    }

    //求職條件
    private fun openJobConditionPage() {
        val frag =
            RecruitConditionFragment.newInstance(
                getViewData().resumeGuid, RecruitConditionFragment.FromPage.ResumeDetail
            )
        gotoNextPage(frag)
    }

    //工作經歷
    private fun openResumeExperienceFragment() {
        val frag = ResumeExperienceFragment.newInstance(getViewData().resumeGuid)

        // Opens the work experience page with hideAndGoToNextPage, not gotoNextPage.
        hideAndGoToNextPage(frag)
    }

    //自傳
    private fun openAutobiographyPage() {
        // When getInstance returns null, the flag is not written.
        DataManager.getInstance(getBaseActivity())?.apply {

            // Stores true only when every required step is complete, and otherwise clears the key
            // with null, so the autobiography page never reads a stale true from an earlier visit.
            setData(
                DataManagerKey.RESUME_NEED_STEP_ALL_WRITE, if (isRequiredItemCompleted())
                    true
                else
                    null
            )
        }


        val frag = AutobiographyFragment.newInstance(getViewData().resumeGuid, mAutobiographyData)
        // Wires the listener into the fragment, which is created with the current autobiography
        // data.
        frag.setData(autobiographyListener)
        gotoNextPage(frag, null, true)
    }

    //語言能力
    private fun openLanguageExperiencePage() {
        val frag =
            ResumeLanguageDetailFragment.newInstance(getViewData().resumeGuid, mLangSkillData)

        gotoNextPage(frag, null, true)
    }

    //專長技能
    private fun openCertificatePage() {
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_my_resume_expertise),
            CatchLogEvent.CLICK
        )

        val frag = TalentSkillFragment.newInstance(getViewData().resumeGuid, mLangSkillData)

        gotoNextPage(frag, null, true)
    }

    //推薦人
    private fun openRecommenderPage() {

        val frag = ResumeRefererFragment.newInstance(getViewData().resumeGuid, mAutobiographyData)

        gotoNextPage(frag, null, true)
    }

    //個人作品集
    private fun openCollectionPage() {
        val frag = ResumeCollectionFragment.newInstance(
            getViewData().resumeGuid,
            mCollectionsLinkList.orEmpty(),
            mCollectionsFileList.orEmpty()
        )

        gotoNextPage(frag, null, true)
    }

    /**
     * Starts as empty objects rather than null, so the filled checks and page openers can read
     * them before loading.
     */
    private var educationData: EducationData =
        EducationData()

    private var mLangSkillData: TalentData =
        (TalentData())

    /**
     * Stays null until loaded, and the checks above treat it as empty.
     */
    private var selfImprovementData: SelfImprovement? = null

    private var mCollectionsLinkList: List<LinkAttachmentItem>? = null

    private var mCollectionsFileList: List<FileAttachmentData>? = null

    private val autobiographyListener =
        AutobiographyListener(this)

    private var mAutobiographyData: AutobiographyData =
        AutobiographyData()

    /**
     * Starts empty, so isRequiredItemCompleted returns true until steps are set.
     */
    private var needStepArray: Array<String> = emptyArray()

    // Every required step reports "100" once it is complete
    private fun isRequiredItemCompleted(): Boolean {
        // An empty needStepArray counts as complete, since all() on an empty array is true; any
        // step other than "100", including "0" or "", makes it false.
        return needStepArray.all { it == "100" }
    }
}
