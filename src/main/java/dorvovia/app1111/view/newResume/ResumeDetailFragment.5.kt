package dorvovia.app1111.view.newResume

import android.annotation.SuppressLint
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.SelfImprovement
import com.google.gson.Gson
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager

@StabilityInferred(parameters = 0)
class ResumeDetailFragment : ResumeBaseFragment() {
    private var basicInfoData: BasicInfoData? = null
    private var selfImprovementData: SelfImprovement? = null
    private lateinit var educationData: EducationData
    private lateinit var conditionsData: JobConditionsData
    private lateinit var mLangSkillData: TalentData
    private lateinit var mAutobiographyData: AutobiographyData

    private fun openResumePreviewPage() {
        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_my_resume_review), CatchLogEvent.CLICK)
        hideAndGoToNextPage(ResumePreviewFragment.newInstance(getViewData().resumeGuid))
    }

    private fun openSchoolExperiencePage() {
        gotoNextPage(SchoolDetailFragment.newInstance(getViewData().resumeGuid, educationData), null, true)
    }

    private fun openSelfImprovementPage() {
        hideAndGoToNextPage(SelfImprovementListFragment.newInstance(getViewData().resumeGuid))
    }

    private fun recordResumeUpdated() {
        // Sets a pending flag in DataManager; nothing here sends the event or clears the flag.
        DataManager.getInstance(baseActivity).setData("resume_updated_wait_send_event", true)
    }

    private fun sendImportedResumeCheckSuccessEvent() {
        (getViewData() as? ResumeDetailViewData.PdfImported)?.let {
            when(it.resumeCreationMethod) {
                ResumeCreationMethod.PDF_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_resume_import_pdf_check_confirm),
                        CatchLogEvent.CLICK
                    )
                }

                ResumeCreationMethod.IMAGE_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_resume_import_photo_check_confirm),
                        CatchLogEvent.CLICK
                    )
                }

                else -> {}
            }
        }
    }

    private fun sendImportedResumeDeleteSuccessEvent() {
        (getViewData() as? ResumeDetailViewData.PdfImported)?.let {
            when(it.resumeCreationMethod) {
                ResumeCreationMethod.PDF_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_resume_import_pdf_check_delete),
                        CatchLogEvent.CLICK
                    )
                }

                ResumeCreationMethod.IMAGE_IMPORT -> {
                    FirebaseAnalyticsManager.sendEvent(
                        getString(R.string.event_resume_import_photo_check_delete),
                        CatchLogEvent.CLICK
                    )
                }

                else -> {}
            }
        }
    }

    private fun setAutobiography() {
        // An unfilled autobiography hides the row and sets no click listener.
        if (isAutobiographyFilled()) {
            getAutobiographyView()?.visibility = View.VISIBLE
            getAutobiographyView()?.setOnClickListener { openAutobiographyPage() }
        } else {
            getAutobiographyView()?.visibility = View.GONE
        }
    }

    private fun setBasicInfo() {
        getBasicInfoView()?.setOnClickListener {
            // Utils.canClickAgain guards against repeated taps opening the page more than once.
            if (Utils.canClickAgain()) openBasicInfoPage()
        }
    }

    /**
     * The bonus area is shown if any one extra section has content and hidden only when all are
     * empty.
     */
    private fun setBonusItemLayoutVisible() {
        if (isSelfImprovementFilled() || isSchoolExperienceFilled() ||
            isLanguageExperienceFilled() || isCertificateFilled() ||
            isAutobiographyFilled() || isRecommenderFilled() ||
            isCollectionFilled()) {
            getBonusItemLayout()?.root?.visibility = View.VISIBLE
        } else {
            getBonusItemLayout()?.root?.visibility = View.GONE
        }
    }

    private fun setComputerSkill() {
        // The row is shown whenever the certificate check passes, even if compSkillN is empty and
        // the content list stays empty.
        if (isCertificateFilled()) {
            val words = mutableListOf<String>()
            if (!mLangSkillData.compSkillN.isNullOrEmpty()) {
                words.add(
                    "${getTranslatedText(core_lib.R.string.resume_computerSkills)} : " +
                            ResumeHelper.getTranslatedOptionsText(mLangSkillData.compSkillN)
                )
            }

            getComputerSkillView()?.visibility = View.VISIBLE
            getComputerSkillView()?.setContentList(words)
            getComputerSkillView()?.setOnClickListener { openCertificatePage() }
        } else {
            getComputerSkillView()?.visibility = View.GONE
        }
    }

    @SuppressLint("SetTextI18n")
    private fun setConditionText(jobConditionsData: JobConditionsData?) {
        // Each line stays empty when its source field is null; an empty but non-null field instead
        // shows the label followed by the not-filled text.
        var dutyN: String = ""
        var cityN = ""
        var roleN = ""
        var position0 = ""
        val desiredText = getTranslatedText(core_lib.R.string.resume_notFillYet)

        getJobConditionView()?.setOnClickListener {
            if (Utils.canClickAgain()) {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_my_resume_modify), CatchLogEvent.CLICK)
                openJobConditionPage()
            }
        }

        jobConditionsData?.let { data ->
            data.roleN?.let {
                if (it.isNotEmpty()) {
                    // 希望性質
                    var appendTranslateText = ""
                    // Despite the name, this is true when jobTypeN is null or empty, so the
                    // job-type text is appended only when haveFullTime is false.
                    val haveFullTime = data.jobTypeN.isNullOrEmpty()
                    // Internship text needs both checkInternship to accept educationData and a
                    // non-empty practiceN; educationData is lateinit, so it must be assigned
                    // before this runs or access throws.
                    val haveInternship = checkInternship(educationData) && educationData.practiceN?.isNotEmpty() == true

                    // The bracket group is built only when there is job-type text or internship
                    // text, so an empty "()" never appears. With both present the result reads "
                    // (types,internAccept,practice)".
                    if (!haveFullTime || haveInternship) {
                        appendTranslateText += " ("

                        if (!haveFullTime) {
                            appendTranslateText += getRemoveKeyDes(
                                ResumeHelper.getTranslatedOptionsText(data.jobTypeN),
                                getTranslatedText(it)
                            )
                        }

                        if (haveInternship) {
                            // The comma separator is added only when job-type text came before it,
                            // so the internship part never starts with a comma.
                            if (!haveFullTime) {
                                appendTranslateText += ","
                            }
                            appendTranslateText += "${getTranslatedText(core_lib.R.string.resume_internAccept)},${getTranslatedText(educationData.practiceN)}"
                        }

                        appendTranslateText += ")"
                    }

                    roleN = "${getTranslatedText(core_lib.R.string.resume_natureOfJobApplication)}${getTranslatedText(it)}${appendTranslateText}"
                } else {
                    roleN = getTranslatedText(core_lib.R.string.resume_deliverConditions) + desiredText
                }
            }

            data.position0?.let {
                // 希望職稱
                if (it.isNotEmpty()) {
                    position0 = getTranslatedText(core_lib.R.string.resume_lookingToApplyForPositions) + data.position0
                } else {
                    position0 = getTranslatedText(core_lib.R.string.resume_lookingToApplyForPositions) + desiredText
                }
            }

            data.dutyN?.let {
                if (it.isNotEmpty()) {
                    dutyN = getTranslatedText(core_lib.R.string.resume_jobCategoriesToApplyFor) + ResumeHelper.getTranslatedOptionsText(data.dutyN)
                } else {
                    dutyN = getTranslatedText(core_lib.R.string.resume_jobCategoriesToApplyFor) + desiredText
                }
            }

            // 希望工作地點
            data.cityN?.let {
                if (it.isNotEmpty()) {
                    // Emptiness is checked on cityN, but the text shown is built from the city
                    // field.
                    cityN = getTranslatedText(core_lib.R.string.resume_desiredWorkingLocation) + ResumeHelper.getTranslatedCityName(data.city)
                } else {
                    cityN = getTranslatedText(core_lib.R.string.resume_desiredWorkingLocation) + desiredText
                }
            }
        }

        // The order here fixes the on-screen order: role, position, duty, city. Empty strings are
        // still passed, so the list always has four entries.
        getJobConditionView()?.setContentList(
            listOf(roleN, position0, dutyN, cityN)
        )
    }

    private fun setEducation(educationData: EducationData) {
        getEducationInfoView()?.setOnClickListener {
            if (Utils.canClickAgain()) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_my_resume_look_all),
                    CatchLogEvent.CLICK
                )
                openEducationDetailPage()
            }
        }
        val educationInfo = mutableListOf<String>()
        // Only the first education entry is shown; a null or empty list leaves the view with an
        // empty content list.
        educationData.detailEducation?.getOrNull(0)?.let {
            educationInfo.addAll(getEducationInfoTextList(it))
        }
        getEducationInfoView()?.setContentList(educationInfo)
    }

    private fun setFragmentResultListener() {
        setFragmentResultListener(
            "UPDATE_DATA") { _, bundle ->

            if (bundle.containsKey("BASIC_INFO_DATA")) {

                // The HTTP result is read with the same key in each branch that passes it to
                // setSend.
                setSend(bundle.getSerializableCompat("RESULT_HTTP_DATA", ResultHttpData::class.java))

                // A missing BASIC_INFO_DATA string makes fromJson return null, which the nullable
                // field accepts.
                basicInfoData = Gson().fromJson(bundle.getString("BASIC_INFO_DATA"), BasicInfoData::class.java)

                setBasicInfo()

            } else if (bundle.containsKey("EDUCATION_DATA")) {

                setSend(bundle.getSerializableCompat("RESULT_HTTP_DATA", ResultHttpData::class.java))

                // The parsed data is also stored in DataManager under the education key, so later
                // reads of that key see the update.
                educationData = Gson().fromJson(bundle.getString("EDUCATION_DATA"), EducationData::class.java)
                DataManager.getInstance(baseActivity).setData(DataManagerKey.API_JOB_ACTION_RESUME_EDUCATION, educationData)
                setEducation(educationData)
                // The condition text is rebuilt here because its internship part depends on
                // educationData.
                setConditionText(conditionsData)

            } else if (bundle.containsKey("WORK_EXPERIENCE_DATA")) {
                // 更新工作經歷回來
                recordResumeUpdated()

            } else if (bundle.containsKey("SELF_IMPROVEMENT_DATA")) {
                // 檢視自我進修
                selfImprovementData = BundleCompat.getParcelable(bundle, "SELF_IMPROVEMENT_DATA",
                    SelfImprovement::class.java
                )
                setSelfImprovement()

            }else if (bundle.containsKey("SCHOOL_EXPERIENCE_DATA")) {
                // 取得之前建立的資料

                educationData = Gson().fromJson(bundle.getString("SCHOOL_EXPERIENCE_DATA"), EducationData::class.java)
                setBonusItemLayoutVisible()
                setSchoolExperience()

                setSend(bundle.getSerializableCompat("RESULT_HTTP_DATA", ResultHttpData::class.java))

            } else if (bundle.containsKey("LANGUAGE_SKILL_DATA")) {
                // Language and computer skills share mLangSkillData, so either result overwrites
                // the other's last parsed data.
                mLangSkillData = Gson().fromJson(bundle.getString("LANGUAGE_SKILL_DATA"), TalentData::class.java)
                setBonusItemLayoutVisible()
                setLanguageExperience()
                setSend(bundle.getSerializableCompat("RESULT_HTTP_DATA", ResultHttpData::class.java))

            } else if (bundle.containsKey("COMPUTER_SKILL_DATA")) {
                // Same shared TalentData field as the language result, parsed from a different
                // bundle key.
                mLangSkillData = Gson().fromJson(bundle.getString("COMPUTER_SKILL_DATA"), TalentData::class.java)
                setBonusItemLayoutVisible()
                setComputerSkill()

                setSend(bundle.getSerializableCompat("RESULT_HTTP_DATA", ResultHttpData::class.java))
                
            } else if (bundle.containsKey("RECOMMEND_DATA")) {
                mAutobiographyData = Gson().fromJson(bundle.getString("RECOMMEND_DATA"), AutobiographyData::class.java)
                setBonusItemLayoutVisible()
                setResumeRecomm()

                setSend(bundle.getSerializableCompat("RESULT_HTTP_DATA", ResultHttpData::class.java))

            } else if (bundle.containsKey("COLLECTION_DATA")) {
                // A collection update reloads everything through callApiRStepAll instead of
                // parsing data from the bundle.
                callApiRStepAll()
            }
        }

        setFragmentResultListener("update_data_success") { _, bundle ->
            if (bundle.containsKey(DataManagerKey.DATA_BASIC_INFO)) {
                setSend(bundle.getSerializableCompat(DataManagerKey.RESULT_HTTP_DATA, ResultHttpData::class.java))
            }
        }

        setFragmentResultListener("add_bonus_item_bottom_sheet_fragment_request_key") { _, bundle ->
            if (bundle.containsKey(DataManagerKey.DATA_BASIC_INFO)) {
                setSend(bundle.getSerializableCompat(DataManagerKey.RESULT_HTTP_DATA, ResultHttpData::class.java))
            }
        }
    }
}
