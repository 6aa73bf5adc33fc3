package dorvovia.app1111.view.newResume

import android.os.Build
import android.os.Parcelable
import android.text.Spannable
import android.text.SpannableString
import android.view.View
import androidx.fragment.app.setFragmentResultListener
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.FileAttachmentData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.LinkAttachmentItem
import com.lorderel.api.data.JobData.ResumeStep
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.CheckIsPointSessionId
import com.lorderel.newapi.model.SelfImprovement
import com.google.gson.Gson
import dorvovia.app1111.DataEnum.AddBonusItemType
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.helper.ResumeHelper

class ResumeDetailFragment : ResumeBaseFragment() {
    companion object {
        const val FRAGMENT_RESULT_KEY_CHANGE_REQUEST = "result_key_change_request"
        const val FRAGMENT_RESULT_KEY_BONUS_ITEM = "on_item_click"
    }

    private lateinit var experienceData: WorkExperienceData
    private lateinit var mLangSkillData: TalentData
    private lateinit var mAutobiographyData: AutobiographyData
    private lateinit var educationData: EducationData
    private var selfImprovementData: SelfImprovement? = null
    private lateinit var needStepArray: Array<String>
    private lateinit var conditionsData: JobConditionsData
    private var mCollectionsFileList: List<FileAttachmentData>? = mutableListOf()
    private var mCollectionsLinkList: List<LinkAttachmentItem>?  = mutableListOf()
    private fun setJobExperience() {
        experienceData.apply {
            // Only the first corp entry is shown; with none, the content is cleared by passing a
            // null View.
            detailCorpList?.getOrNull(0)?.let { workDetailInfo ->
                getWorkExperienceView()?.setContent(
                    getWorkExperienceInfoView(getTranslatedText(experienceN), workDetailInfo)
                )
            } ?: getWorkExperienceView()?.setContent(null as View?)
            // Sync is offered only with more than one experience and at least one corp entry.
            getWorkExperienceView()?.setSyncButtonVisible(experience > 1 && !detailCorpList.isNullOrEmpty())
            getWorkExperienceView()?.setOnClickListener {
                openResumeExperienceFragment()
            }
        }
    }

    private fun setLanguageExperience() {
        if (isLanguageExperienceFilled()) {
            getLanguageExperienceView()?.visibility = View.VISIBLE
            val langAbleListString = ArrayList<String>()

            mLangSkillData.tDetail1Lang.getOrNull(0)?.run {
                langAbleListString.add(this.langN)
                langLevelN.split(",").run {
                    // Listen, speak, read and write levels are shown only when langLevelN splits
                    // into exactly four parts, for example "A,B,C,D"; any other count shows just
                    // the language name.
                    if (size == 4) {
                        langAbleListString.add(
                                String.format(
                                "%s：%s  %s：%s  %s：%s  %s：%s",
                                getTranslatedText(core_lib.R.string.resume_listen),
                                this[0],
                                getTranslatedText(core_lib.R.string.resume_speak),
                                this[1],
                                getTranslatedText(core_lib.R.string.resume_read),
                                this[2],
                               getTranslatedText(core_lib.R.string.resume_write),
                                this[3]
                            )
                        )
                    }
                }
            }

            getLanguageExperienceView()?.setContentList(langAbleListString)
            getLanguageExperienceView()?.setOnClickListener {
                openLanguageExperiencePage()
            }
        } else {
            getLanguageExperienceView()?.visibility = View.GONE
        }
    }

    /**
     * Runs after the collection view's next layout pass and returns the post() result, or null
     * when the view is absent; visibility and content are set inside the posted block, not at call
     * time.
     */
    private fun setResumeCollection(): Boolean? = getCollectionView()?.post {
            if (isCollectionFilled()) {
                getCollectionView()?.visibility = View.VISIBLE

                val collectAbleListString = ArrayList<CharSequence>()
                // Only the first file and the first link are previewed.
                mCollectionsFileList?.getOrNull(0)?.let { data ->
                    collectAbleListString.add(getFileAttachmentText(data))
                }
                // The leading two spaces give the span a character to replace: the link icon
                // covers index 0 to 1, so "  url" shows as icon, space, url.
                mCollectionsLinkList?.getOrNull(0)?.let { data ->
                    SpannableString("  ${data.fileUrl}").apply {
                        setSpan(
                            baseActivity.run {
                                CenterImageSpan(
                                    this, dorvovia.app1111.R.drawable.icon_16_link
                                )
                            },
                            0,
                            1,
                            Spannable.SPAN_INCLUSIVE_INCLUSIVE
                        )
                       collectAbleListString.add(this)
                    }
                }

                getCollectionView()?.setContentList(collectAbleListString)
                getCollectionView()?.setOnClickListener {
                    openCollectionPage()
                }
            } else {
                getCollectionView()?.visibility = View.GONE
            }
        }

    private fun setResumeRecomm() {

        if (isRecommenderFilled()) {
            getRecommenderView()?.visibility = View.VISIBLE
            // Only the first proposer is listed, and the click listener is set only when a
            // proposer exists, so a filled state with no entry leaves the view visible but
            // unclickable.
            mAutobiographyData?.let { it ->
                it.detail1Propose?.getOrNull(0)?.let { data ->
                    getRecommenderView()?.setContentList(
                        listOf(
                            data.proposeName ?: "",
                            "${data.proposeOrgan}-${data.proposeTitle}"
                        )
                    )
                    getRecommenderView()?.setOnClickListener {
                        openRecommenderPage()
                    }
                }
            }
        } else {
            getRecommenderView()?.visibility = View.GONE
        }
    }

    private fun setResumeStep(resumeStep: List<ResumeStep>) {
        for ((index, data) in resumeStep.withIndex()) {
            // Steps past the length of needStepArray are dropped, because the array size is fixed
            // and is never grown here; a missing setpRequired becomes an empty string.
            if (index < needStepArray.size) {
                // 將 setpRequired 放到 needStepArray
                needStepArray[index] = data.setpRequired ?: ""
            }
        }

        // 儲存結果
        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_NEED_STEP, needStepArray)
    }

    private fun setResumeUpdateReminderView(data: CheckIsPointData) {
        // Keeps only entries whose sessionID matches a CheckIsPointSessionId value, and keeps one
        // entry per sessionID, the first one seen; a null result gives an empty list and hides the
        // reminder.
        val dataList = data.result?.data?.let { source ->
            source
                .filter { it.sessionID in CheckIsPointSessionId.entries.map { it.value } }
                .distinctBy { it.sessionID }
        } ?: emptyList()

        if (dataList.isNotEmpty()) {
            getResumeUpdateReminderLayout()?.root?.visibility = View.VISIBLE
            val message = data.result?.profileTopicMessage
            getResumeUpdateReminderLayout()?.resumeConfirmMessage?.text = message

            // Old chips are removed first, so that repeated calls do not pile up duplicate chips.
            getResumeUpdateReminderLayout()?.resumeUpdateReminderChipGroup?.removeAllViews()
            getResumeUpdateReminderLayout()?.resumeUpdateReminderChipGroup?.apply {
                for (item in dataList) {
                    createResumeUpdateReminderChip(
                        item.sessionID ?: "",
                       item.sessionName ?: ""
                    ).run {
                        this@apply.addView(this)
                    }
                }
            }
        } else {
            // The message is cleared as well, so stale text does not show if the layout is made
            // visible again.
            getResumeUpdateReminderLayout()?.root?.visibility = View.GONE
            getResumeUpdateReminderLayout()?.resumeConfirmMessage?.text= ""
        }
    }

    private fun setSchoolExperience() {
        if (isSchoolExperienceFilled()) {
            getSchoolExperienceView()?.visibility = View.VISIBLE
            educationData.detailExtraExp.getOrNull(0)?.let { item ->
                getSchoolExperienceView()?.setContentList(getSchoolExperienceText(item))
                getSchoolExperienceView()?.setOnClickListener {
                    openSchoolExperiencePage()
                }
            }
        } else {
            getSchoolExperienceView()?.visibility = View.GONE
        }
    }
    private fun setSelfImprovement() {
        if (isSelfImprovementFilled()) {
            getSelfImprovementView()?.visibility = View.VISIBLE
            // The click listener is set even when the list has no first item, unlike the school
            // and recommender sections.
            selfImprovementData?.improvementList?.getOrNull(0)?.let { data ->
                getSelfImprovementView()?.setContentList(
                    listOf(
                        data.organ,
                        data.name,
                        ResumeHelper.getSelfImprovementDateRangeText(data.startDate, data.endDate))
                )
            }
            getSelfImprovementView()?.setOnClickListener {
                openSelfImprovementPage()
            }
        } else {
            getSelfImprovementView()?.visibility = View.GONE
        }
        // Runs on every call, whichever branch was taken, so the bonus layout tracks the
        // self-improvement state.
        setBonusItemLayoutVisible()
    }

    private fun setFragmentResultListener() {
        setFragmentResultListener(FRAGMENT_RESULT_KEY_CHANGE_REQUEST) { _, bundle ->
            setSend(
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getSerializable("result_http_data", ResultHttpData::class.java)
                } else {
                    bundle.getSerializable("result_http_data") as? ResultHttpData
                }
            )
            // Gson returns null when condition_data is missing, and that null is stored in the
            // non-null lateinit field.
            conditionsData = Gson().fromJson(
                bundle.getString("condition_data"),
                JobConditionsData::class.java
            )
            setConditionText(conditionsData)

        }

        setFragmentResultListener(FRAGMENT_RESULT_KEY_BONUS_ITEM) { _, bundle ->
      if (bundle.containsKey("on_item_click")) {
                // The same version split is used for getParcelable; an unknown or missing type
                // falls through to the no-op branch.
                val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    bundle.getParcelable("on_item_click", AddBonusItemType::class.java)
                } else {
                    bundle.getParcelable<Parcelable>("on_item_click") as? AddBonusItemType
                }
                when (type) {
                    AddBonusItemType.CERTIFICATE -> openCertificatePage()
                    AddBonusItemType.AUTOBIOGRAPHY -> openAutobiographyPage()
                    AddBonusItemType.SCHOOL_EXPERIENCE -> openSchoolExperiencePage()
                    AddBonusItemType.COLLECTION -> openCollectionPage()
                    AddBonusItemType.LANGUAGE_EXPERIENCE -> openLanguageExperiencePage()
                    AddBonusItemType.RECOMMENDER -> openRecommenderPage()
                    AddBonusItemType.SELF_IMPROVEMENT -> openSelfImprovementPage()
                    else -> {
                        // Do nothing
                    }
                }
            }
        }
    }
}
