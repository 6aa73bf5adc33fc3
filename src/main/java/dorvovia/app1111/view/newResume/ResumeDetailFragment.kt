/*
 * Drives the edit screen for one resume. callApiRStepAll loads every section in one request and
 * stores each section in a field, and the set* methods then draw the required cards and the
 * optional bonus cards from those fields. Tapping a card opens that section's edit page, which
 * reports back through fragment results under UPDATE_DATA. That listener replaces the matching
 * field, redraws its card, and lets setSend refresh the required-step statuses kept in
 * needStepArray. Reminder chips from checkIsPoint highlight a card and scroll to it. Rename,
 * delete, per-section sync and the tutorial run through dialogs and API callbacks, and gotoBack
 * sends a pending updated-resume event before leaving.
 */
package dorvovia.app1111.view.newResume

import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.FileAttachmentData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.LinkAttachmentItem
import com.lorderel.api.data.JobData.ResumeStep
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.HideResumeUploadedResponse
import com.lorderel.newapi.model.ResumeDeletedResponse
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.InterViewCallback.AutobiographyListener
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentResumeDetailBinding
import dorvovia.app1111.extension.handler
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Application.DeliveryFragment
import dorvovia.app1111.view.home.HomeFragment
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import android.graphics.Color
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.model.ResumeNameResponse
import com.lorderel.newapi.model.ResumeSyncResponse
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.getNcAccessToken
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import android.text.SpannableString
import android.text.Spanned
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.android.designsystem.extension.getDP
import com.lorderel.api.data.JobPost.EducationInfo
import com.lorderel.api.data.JobPost.ExtraExpInfo
import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.google.android.material.chip.Chip
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.Utils.CenterImageSpan
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.reformatDate
import dorvovia.app1111.databinding.ViewAddBonusReminderBinding
import dorvovia.app1111.databinding.ViewResumeBonusBinding
import dorvovia.app1111.databinding.ViewResumeDetailResumeImportConfirmBinding
import dorvovia.app1111.databinding.ViewResumeDetailResumeUpdateReminderBinding
import dorvovia.app1111.databinding.ViewResumeDetailWorkExperienceBinding
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.view.CustomView.ResumeDetailItemView
import androidx.compose.runtime.internal.StabilityInferred
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.newapi.element.CheckIsPointSessionId
import dorvovia.app1111.Data.AddBonusItemViewData
import dorvovia.app1111.DataEnum.AddBonusItemType
import android.annotation.SuppressLint
import androidx.core.os.BundleCompat
import androidx.fragment.app.setFragmentResultListener
import com.google.gson.Gson
import android.os.Build
import android.os.Parcelable
import android.text.Spannable
import android.view.Gravity
import android.view.Menu
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.FunSwitchDataHolder
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import androidx.fragment.app.setFragmentResult
import dorvovia.app1111.core_lib.utils.TextMethod
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.holder.ResumeDataHolder
import dorvovia.app1111.view.CustomView.setViewDefaultTranslatedText

/**
 * Works on a single resume identified by viewData.resumeGuid. Every API call and every child page
 * opened from here is keyed by that guid.
 */
class ResumeDetailFragment : ResumeBaseFragment() {
    companion object {
        /**
         * The bundle keys below are read by the UPDATE_DATA listener in setFragmentResultListener.
         * Each key says which section the returned bundle carries, and only the first key that
         * matches in that if-chain is handled.
         */
        const val COLLECTION_DATA = "COLLECTION_DATA"

        /**
         * Argument key for the ResumeDetailViewData. newInstance writes it and the viewData
         * delegate reads it back. ARG_RESUME_DATA and RESUME_DATA hold the same string.
         */
        private const val VIEW_DATA = "RESUME_DATA"

        const val BASIC_INFO_DATA = "BASIC_INFO_DATA"

        const val COMPUTER_SKILL_DATA = "COMPUTER_SKILL_DATA"

        const val EDUCATION_DATA = "EDUCATION_DATA"

        const val LANGUAGE_SKILL_DATA = "LANGUAGE_SKILL_DATA"

        const val RECOMMEND_DATA = "RECOMMEND_DATA"

        /**
         * Key under which an edit page puts the serialized ResultHttpData that setSend checks for
         * rtnCode and step statuses.
         */
        const val RESULT_HTTP_DATA = "RESULT_HTTP_DATA"

        const val SCHOOL_EXPERIENCE_DATA = "SCHOOL_EXPERIENCE_DATA"

        const val SELF_IMPROVEMENT_DATA = "SELF_IMPROVEMENT_DATA"

        /**
         * Request key of the main fragment-result listener. Edit pages post their saved section
         * data under it.
         */
        const val UPDATE_DATA = "UPDATE_DATA"

        const val WORK_EXPERIENCE_DATA = "WORK_EXPERIENCE_DATA"

        /**
         * Builds the fragment with its one required argument. The viewData delegate calls
         * requireArguments(), so an instance created any other way throws on first access to
         * viewData.
         */
        @JvmStatic
        fun newInstance(data: ResumeDetailViewData): ResumeDetailFragment {
            return ResumeDetailFragment().apply {
                arguments = bundleOf(VIEW_DATA to data)
            }
        }

        private const val ARG_RESUME_DATA = "RESUME_DATA"

        const val FRAGMENT_RESULT_KEY_CHANGE_REQUEST = "result_key_change_request"

        const val FRAGMENT_RESULT_KEY_BONUS_ITEM = "on_item_click"

    private const val RESUME_DATA = "RESUME_DATA"
    }

    /**
     * Logged-in user, read once in onCreate. Most API paths check it before sending a request, and
     * the delete and rename dialogs act only when it is non-null.
     */
    private var userData: UserData? = null

    /**
     * Koin inject resolves lazily on first use. This repository takes a token and reports through
     * a ConnectListener callback.
     */
    private val apiRepository by inject<ApiRepository>()

    /**
     * Unlike apiRepository, calls on this repository are suspend calls that return the
     * ResultHttpData directly inside the coroutine.
     */
    private val v5ApiRepository by inject<V5ApiRepository>()

    /**
     * Non-null only between onCreateView and onDestroyView. All view access goes through the
     * nullable binding getter, so a callback that arrives after the view is gone finds null and
     * does nothing.
     */
    private var _binding: FragmentResumeDetailBinding? = null

    private var selfImprovementData: SelfImprovement?= null

    private var basicInfoData: BasicInfoData?= null

    /**
     * Read from the arguments on first access and kept for the fragment's lifetime. resumeName and
     * resumeRoute are changed in place later, by rename and by the one-time deep-link route.
     */
    private val viewData: ResumeDetailViewData by lazy { requireArguments().get(VIEW_DATA) as ResumeDetailViewData }

    /**
     * Stays null until the first full load, which stores an empty list when the response has none.
     * isCollectionFilled treats null and empty alike.
     */
    private var mCollectionsFileList: List<FileAttachmentData>? = null

    private var mCollectionsLinkList: List<LinkAttachmentItem>? = null

    /**
     * Statuses of the first three required steps, in the order setStep uses: 0 basic info, 1
     * education, 2 job conditions. Slots stay null until setResumeStep or setSend fills them, and
     * setStep leaves a card unchanged when its slot is null.
     */
    private var needStepArray = arrayOfNulls<String>(3)

    /**
     * These section holders start as empty instances so the is*Filled checks and the open*Page
     * calls work before the first load finishes. Each one is later replaced wholesale, never
     * merged.
     */
    private var educationData = EducationData()

    private var conditionsData = JobConditionsData()

    private var experienceData = WorkExperienceData()

    private var mLangSkillData = TalentData()

    private var mAutobiographyData = AutobiographyData()

    /**
     * Scratch list that setSend refills from each save result before copying the first three steps
     * into needStepArray.
     */
    private val resumeStepArrayList = ArrayList<ResumeStep>()

    /**
     * Handed to AutobiographyFragment by openAutobiographyPage. The local copy and the card are
     * refreshed from autobiographyData before the result code is checked, whatever the outcome.
     */
    private val autobiographyListener = object : AutobiographyListener {
        override fun autobiograplyCallback(data: ResultHttpData?, autobiographyData: AutobiographyData) {
            mAutobiographyData = autobiographyData
            setBonusItemLayoutVisible()
            setAutobiography()
            // Code 200 marks the resume as updated for gotoBack. A non-null rtnData with any code
            // other than -2 shows the save-failed dialog, and null data or code -2 shows nothing.
            if (data?.rtnCode == 200) {
                recordResumeUpdated()
                return
            }
            if (data?.rtnData != null && data.rtnCode != -2) {
                showCustomDialog(
                    getTranslatedText(core_lib.R.string.g_systemMessage),
                    baseActivity.getString(R.string.error_failed_to_save),
                    null
                )
            }
        }
    }

    /**
     * Runs inside post so the title and the review button have their measured edges. Example: if
     * the title's right edge is 520px and the review button's left edge is 480px, they overlap and
     * the title is anchored between the back button and the review button. Otherwise the title
     * stays centred. Returns the binding, or null when there is no view.
     */
    private fun adjustPageTitleLayout() = binding?.let {
        it.pageTitle.post {
            // Fresh params replace the old ones entirely, so rules from an earlier pass never
            // carry over.
            var params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                        ViewGroup.LayoutParams.MATCH_PARENT)

            if (it.pageTitle.right > it.tvResumeReview.left) {
                params.addRule(RelativeLayout.END_OF, R.id.title_back )
                params.addRule(RelativeLayout.START_OF, R.id.tvResumeReview)
            } else {
                params.addRule(RelativeLayout.CENTER_HORIZONTAL)
            }

            it.pageTitle.layoutParams = params
         }

         it
    }

    /**
     * Fetches the sections the server suggests updating and draws them as reminder chips. initView
     * calls it only for Default and VoiceImported resumes. It returns before showing the spinner
     * when userData is null.
     */
    private fun callApiCheckIsPoint(resumeGuid: String)  {
        val myUserData = userData ?: return

        lifecycleScope.launch {
            showProgressView()
            //以下進入簡歷更新回報

            val data = v5ApiRepository.checkIsPoint(myUserData, resumeGuid)

            dismissProgressView()

            // The lambda passed to handler ignores a response whose rtnData is not
            // CheckIsPointData.
            data.handler(baseActivity, {

                ((data.rtnData) as? CheckIsPointData)?.let { checkIsPointData ->
                    setResumeUpdateReminderView(checkIsPointData)
                }
            })
        }
    }

    /**
     * Deletes this resume with the nc token. Status 1 counts as success: it logs analytics, flags
     * HomeFragment to refetch resumes, toasts the server message and leaves the page. Any other
     * status, or an rtnData that is not a ResumeDeletedResponse, shows the server message as an
     * error snackbar, or an empty one.
     */
    private fun callApiDeleteResume() {
        showProgressView()
        lifecycleScope.launch {
            apiRepository.deleteResume(userData?.getNcAccessToken() ?: "", viewData.resumeGuid, listener = ConnectListener { resultHttpData ->
                dismissProgressView()
                resultHttpData.handler(baseActivity, {
                    val responseData = resultHttpData.rtnData as? ResumeDeletedResponse
                    if(responseData?.status == 1) {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_member_resume_delete_send), CatchLogEvent.CLICK)
                        // This event is logged only for PdfImported resumes, with a different
                        // event for PDF and for image imports.
                        sendImportedResumeDeleteSuccessEvent()
                        HomeFragment.setNeedReFetchResume(true)
                        Toast.makeText(activity, responseData.message, Toast.LENGTH_SHORT).show()
                        gotoBack()
                    } else {
                        showBaseSnackBar(responseData?.message ?: "", SnackBarType.ERROR)
                    }
                })
            })
        }
    }

    /**
     * Hides the uploaded-import record named by importResumeGuid. onSuccess receives the server
     * message only when status is 1, and both other branches show that message as an error
     * snackbar. It runs before leaving after import confirmation, and before deleting an imported
     * resume.
     */
    private fun callApiHideResumeUploaded(importResumeGuid: String, onSuccess: (String) -> Unit) {
        showProgressView()
        lifecycleScope.launch {
            userData?.getNcAccessToken()?.let { token ->
                apiRepository.hideResumeUploaded(
                    token,
                    importResumeGuid,
                    listener = ConnectListener { resultHttpData ->
                        dismissProgressView()
                        resultHttpData.handler(
                            baseActivity,
                            {
                                val responseData = resultHttpData.rtnData as? HideResumeUploadedResponse
                                if (responseData != null && responseData.status == 1) {
                                    onSuccess(responseData.message)
                                } else {
                                    showBaseSnackBar(
                                        responseData?.message ?: "",
                                        SnackBarType.ERROR
                                    )
                                }
                            },
                            {
                                val responseData = resultHttpData.rtnData as? HideResumeUploadedResponse
                                showBaseSnackBar(
                                    responseData?.message ?: "",
                                    SnackBarType.ERROR
                                )
                            }
                        )
                    })
            }
        }
    }

	/**
	 * Full reload: one getResumePreviewData call returns every section, restep1 to restep6 plus
	 * attachments, links and self-improvement. Fields are assigned before the renderers run
	 * because the renderers read the fields, not the response. It runs when the view is created,
	 * each time the fragment is shown again, and when a collection edit returns.
	 */
	private fun callApiRStepAll() {
		userData?.let { userData ->
			showProgressView()
			lifecycleScope.launch {
				val result = v5ApiRepository.getResumePreviewData(userData, viewData.resumeGuid)
				dismissProgressView()
				result.handler(baseActivity, {
					(result.rtnData as? ResumePreviewData)?.let { resume ->

						if (dataManager?.getData(DataManagerKey.RESUME_NEED_STEP) != null) {
							// Takes the statuses last stored under RESUME_NEED_STEP, which
							// setResumeStep writes, so setStep below draws those statuses.
							needStepArray = dataManager?.getData(DataManagerKey.RESUME_NEED_STEP) as Array<String?>
						}

						basicInfoData = resume.restep1

						// educationData must be set before setConditionText runs, because the
						// internship part of the job-condition text reads
						// educationData.checkInternship and practiceN.
						educationData = resume.restep2
						// The UPDATE_DATA education branch writes this same DataManager key again
						// after an edit.
						dataManager?.setData(DataManagerKey.API_JOB_ACTION_RESUME_EDUCATION, educationData)
						conditionsData = resume.restep3
						experienceData = resume.restep4

						// The required cards are drawn first, then their status markers from
						// needStepArray.
						setBasicInfo()
						setEducation(resume.restep2)
						setConditionText(resume.restep3)
						setJobExperience()
						setStep(needStepArray)

						// Names and comma-separated level lists are translated in place, one part
						// at a time. A level string "a,b,c,d" becomes the four translated parts
						// joined again with commas, and setLanguageExperience later splits it on
						// those commas.
						mLangSkillData = resume.restep5
						mLangSkillData.gettDetail1Lang().forEach {
							it.langN = getTranslatedText(it.langN)
							it.langLevelN = it.langLevelN.split(",").joinToString(",") { it -> getTranslatedText(it) }
						}
						mLangSkillData.gettDetail1Dialect().forEach {
							it.dialectN = getTranslatedText(it.dialectN)
							it.dialectLevelN = it.dialectLevelN.split(",").joinToString(",") { it -> getTranslatedText(it) }
						}
						// This one object feeds both the autobiography card and the recommender
						// card.
						mAutobiographyData = resume.restep6


						mCollectionsFileList = resume.attachmentshow  ?: ArrayList()//收藏檔案
						mCollectionsLinkList = resume.linkAttachmentItem ?: emptyList()//收藏網址
						selfImprovementData = resume.selfImprovement

						// The bonus container's visibility is decided from the freshly loaded data
						// before each bonus card shows or hides itself.
						setBonusItemLayoutVisible()
						setSelfImprovement()
						setSchoolExperience()
						setLanguageExperience()
						setComputerSkill()
						setAutobiography()
						setResumeRecomm()
						// setResumeCollection defers its work with post, so the portfolio card is
						// drawn after the other cards.
						setResumeCollection()
					}
				})
			}
		}
	}

	/**
	 * Asks the server to copy one section of this resume to the user's other resumes. It sends an
	 * empty first list and a one-element list holding type, and shows the server message as a
	 * snackbar. It authenticates with getAccessToken, while the other ApiRepository calls here use
	 * getNcAccessToken.
	 */
	private fun callApiResumeSync(type: ResumeSyncFieldType) {
		showProgressView()
		lifecycleScope.launch(Dispatchers.IO) {
			userData?.let {
				it.getAccessToken()?.let { token ->
					apiRepository.resumeSync(
						token,
						viewData.resumeGuid,
						emptyList(),
						Collections.singletonList(type),
						ConnectListener {
							dismissProgressView()
							it.handler(baseActivity, {
								showBaseSnackBar((it.rtnData as? ResumeSyncResponse)?.message ?: "")
							})
						}
					)
				}
			}
		}
	}

	// 使用 nc Api 修改履歷名稱
	private fun callApiUpdateResumeName(editstr: String) {
		// On success this logs analytics, toasts the server message, and writes the new name into
		// viewData and the header, so the next rename dialog starts from the new name.
		showProgressView()
		lifecycleScope.launch {
			apiRepository.updateResumeName(
				userData?.getNcAccessToken() ?: "",
				viewData.resumeGuid,
				editstr,
				ConnectListener {
					dismissProgressView()
					it.handler(baseActivity, {
						
						baseActivity.getString(R.string.event_member_add_resume_rename_sent).let { event ->
							FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
						}

						Toast.makeText(activity, (it.rtnData as? ResumeNameResponse)?.message, Toast.LENGTH_SHORT).show()
						viewData.resumeName = editstr
						binding?.resumeName?.text = editstr
					})
				})
		}
	}

	/**
	 * Removes the highlight stroke from every card that onResumeUpdateReminderChipClick can
	 * highlight. selfImprovementView has no reminder case and is not reset here.
	 */
	private fun clearAllHighlightItemView() {
		basicInfoView?.strokeWidth = 0
		basicInfoView?.setStrokeColor(Color.TRANSPARENT)
		educationInfoView?.strokeWidth = 0
		educationInfoView?.setStrokeColor(Color.TRANSPARENT)
		jobConditionView?.strokeWidth = 0
		jobConditionView?.setStrokeColor(Color.TRANSPARENT)
		workExperienceView?.strokeWidth = 0
		workExperienceView?.setStrokeColor(Color.TRANSPARENT)
		schoolExperienceView?.strokeWidth = 0
		schoolExperienceView?.setStrokeColor(Color.TRANSPARENT)
		languageExperienceView?.strokeWidth = 0
		languageExperienceView?.setStrokeColor(Color.TRANSPARENT)
		computerSkillView?.strokeWidth = 0
		computerSkillView?.setStrokeColor(Color.TRANSPARENT)
		autobiographyView?.strokeWidth = 0
		autobiographyView?.setStrokeColor(Color.TRANSPARENT)
		recommenderView?.strokeWidth = 0
		recommenderView?.setStrokeColor(Color.TRANSPARENT)
		collectionView?.strokeWidth = 0
		collectionView?.setStrokeColor(Color.TRANSPARENT)
	}

    /**
     * Kept as the Lazy that inject returns. tutorialHelper reads .value, so TutorialHelper is
     * resolved only when the guide runs.
     */
    private val tutorialHelperDelegate = inject<TutorialHelper>()

    private val binding get() = _binding

    /**
     * Each getter reads the binding again on every call, so after onDestroyView it returns null
     * instead of a destroyed view.
     */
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

    /**
     * First access resolves the injected TutorialHelper.
     */
    private val tutorialHelper get() = tutorialHelperDelegate.value

    // The chip keeps its key in the tag and hands it back on click
    private fun createResumeUpdateReminderChip(tag: String, title: String): Chip {
        // Builds a 14sp chip, white text on blue, with 12dp start and end padding. Its click
        // passes the sessionID tag to onResumeUpdateReminderChipClick.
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

    /**
     * Builds up to three lines for one education entry: the level with its upper qualifier in
     * parentheses, the school, and a date range. Example: level L and upper U with school S gives
     * "L (U)" and "S", both translated, plus a date line only when both dates survive
     * excludeDefaultEducationDate.
     */
    private fun getEducationInfoTextList(educationInfo: EducationInfo): List<String> {
        val educationN = educationInfo.getEducationN()
        val educationUpN = educationInfo.getEducationUpN()
        val school = educationInfo.getSchool()
        // A missing level or school does not drop its line. It becomes "label：not filled yet"
        // text.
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
        // excludeDefaultEducationDate can turn a date into null or empty, and either one drops the
        // whole date line below.
        val startDate = Utils.excludeDefaultEducationDate(educationInfo.getEducation_sdate())
        val endDate = Utils.excludeDefaultEducationDate(educationInfo.getEducation_edate())
        // Both dates are parsed as yyyy/MM/dd and rewritten in the translated year-month pattern,
        // then joined with " ~ ".
        val dateRangeText = if (!startDate.isNullOrEmpty() && !endDate.isNullOrEmpty()) {
            val dateFormat = getTranslatedText(core_lib.R.string.resume_yyyyMonth)
            "${startDate.reformatDate("yyyy/MM/dd", dateFormat)} ~ ${endDate.reformatDate("yyyy/MM/dd", dateFormat)}"
        } else {
            ""
        }
        // Drops empty lines, such as the date line when a date is missing.
        return listOf(educationText, schoolText, dateRangeText).filter { it.isNotEmpty() }
    }

    /**
     * Picks the confirmation prompt for an imported resume from how it was created. VOICE maps to
     * an empty message.
     */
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
     * Wires the header clicks and the per-section sync buttons, stores the step statuses, then
     * branches on the viewData subtype. Returns the binding, or null when there is no view.
     */
    private fun initView(): FragmentResumeDetailBinding? = binding?.apply {
        resumeName.text = viewData.resumeName
        resumeNameEditIcon.setOnClickListener { showResumeRenameDialog() }
        tvResumeReview.setOnClickListener { resumeReview() }
        tvResumePreview.setOnClickListener(::onResumePreviewClick)
        titleBack.setOnClickListener(::onBackClick)
        tvMore.setOnClickListener { onMoreMenuClick(binding = this, it) }
        educationInfoView?.setSyncButtonClickListener(::onEducationSyncClick)
        workExperienceView?.setSyncButtonClickListener(::onWorkExperienceSyncClick)
        selfImprovementView?.setSyncButtonClickListener(::onSelfImprovementSyncClick)
        schoolExperienceView?.setSyncButtonClickListener(::onSchoolSyncClick)
        languageExperienceView?.setSyncButtonClickListener(::onSkillSyncClick)
        // License and recommender sync use inline lambdas that follow the same confirm-then-sync
        // flow as the on*SyncClick methods.
        this@ResumeDetailFragment.computerSkillView?.setSyncButtonClickListener {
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
        // The portfolio card has no sync action.
        this@ResumeDetailFragment.collectionView?.setSyncButtonVisible(false)
        // The reminder banner's close button only hides the banner for this view.
        addBonusReminderView?.closeButton?.setOnClickListener { hideAddBonusReminder(binding = this, it) }
        addBonusButton?.setOnClickListener { onAddBonusClick(it) }
        // Stores the viewData step statuses again and saves them to DataManager under
        // RESUME_NEED_STEP.
        setResumeStep(viewData.resumeStep)
        // The local val lets each branch smart-cast to its subtype. Kotlin cannot smart-cast a
        // delegated property such as the lazy viewData.
        when (val viewData = viewData) {
            is ResumeDetailViewData.Default -> {
                resumeImportConfirmLayout?.root?.isGone = true
                callApiCheckIsPoint(resumeGuid = viewData.resumeGuid)
            }

            is ResumeDetailViewData.PdfImported -> {
                // PDF and image imports show the confirm bar and skip the update-reminder fetch.
                // The bar's button hides the uploaded record and then leaves the page.
                resumeImportConfirmLayout?.apply {
                    root.isVisible = true
                    resumeConfirmMessage.text = getImportedResumeCheckMessage(viewData.resumeCreationMethod)
                    resumeConfirmButton.text = getTranslatedText(core_lib.R.string.resume_alreadyContentVerified)
                    resumeConfirmButton.setOnClickListener { onPdfImportConfirmClick(binding = this, viewData, it) }
                }
            }

            is ResumeDetailViewData.VoiceImported -> {
                // A voice-generated resume shows no confirm bar. It fetches reminders like Default
                // and also shows a one-button, cancelable notice dialog.
                resumeImportConfirmLayout?.root?.isGone = true
                callApiCheckIsPoint(resumeGuid = viewData.resumeGuid)
                PromptMessageDialog.newInstanceWithDefaultStyle(
                    context = getBaseActivity(),
                    title = getTranslatedText(core_lib.R.string.resume_resumeGenerated),
                    message = getTranslatedText(core_lib.R.string.resume_resumeNote),
                    confirmText = getTranslatedText(core_lib.R.string.g_sure),
                    isSingleButton = true,
                    isCancelable = true
                ).show(childFragmentManager)
            }
        }
    }

    /**
     * Inflates a standalone row, with no parent, that shows total years of work, company, position
     * and the ResumeHelper date range. setJobExperience puts this row into the work-experience
     * card as its content.
     */
    private fun getWorkExperienceInfoView(
        workExperienceTotal: String,
        info: WorkDetailInfo,
    ): View {
        // This local binding hides the fragment's binding property for the rest of this method.
        val binding = ViewResumeDetailWorkExperienceBinding.inflate(LayoutInflater.from(context))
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
        // Always returns three entries in this fixed order: experience name, position and date
        // range. Nothing is filtered out.
        val textList = mutableListOf<String>()

        // 社團工讀經驗名稱
        val expName = extraExpInfo.getExpName()
        textList.add(expName)

        // 社團工讀經驗職位
        val expPositionName = extraExpInfo.getExpPositionName()
        textList.add(expPositionName)

        // 社團工讀經驗起迄日期
        val expDateRange = ResumeHelper.getDateRangeText(extraExpInfo.getExpMonths())
        textList.add(expDateRange)

        return textList
    }

    /**
     * Builds text with two leading spaces before "name.ext". The span over index 0 to 1 swaps the
     * first space for a centred icon chosen by extension, and the second space keeps a gap.
     * Example: attach name "cv" with extension "pdf" gives "  cv.pdf" with the icon for pdf at
     * position 0.
     */
    private fun getFileAttachmentText(data: FileAttachmentData): CharSequence {
        val fileExtension = Utils.getFileExtension(data.getFileName(), false)
        val fileName = data.getAttachName()
        val text = "  $fileName.$fileExtension"
        val spannableString = SpannableString(text)
        val iconResId = ResumeHelper.getFileIconResIdByExtension(fileExtension)
        val imageSpan = CenterImageSpan(getBaseActivity(), iconResId)
        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        return spannableString
    }

    /**
     * Draws the border-coloured stroke at getDP(2). Every caller clears all the cards first, so
     * only one card stays highlighted.
     */
    private fun highlightItemView(itemView: ResumeDetailItemView?) {
        itemView?.setStrokeWidth(getDP(2))
        itemView?.setStrokeColor(ContextCompat.getColor(getBaseActivity(), dorvovia.app1111.R.color.core_resume_detail_item_border))
    }

    /**
     * The popup is anchored on the whole title bar, not on the tapped view.
     */
    private fun onMoreMenuClick(binding: FragmentResumeDetailBinding, view: View) {
        showMorePopupMenu(binding.resumeTitleBar)
    }

    private fun onBackClick(view: View) {
        gotoBack()
    }

    private fun onResumePreviewClick(view: View) {
        openResumePreviewPage()
    }

    /**
     * The cast below holds because initView attaches this listener only in the PdfImported branch.
     */
    private fun onPdfImportConfirmClick(
        binding: ViewResumeDetailResumeImportConfirmBinding,
        viewData: ResumeDetailViewData,
        view: View,
    ) {

        val importResumeGuid = (viewData as ResumeDetailViewData.PdfImported).importResumeGuid
        // After the hide call succeeds, this logs the check event, shows the server message, hides
        // the bar and leaves the page. A failure keeps the user here with the error snackbar.
        callApiHideResumeUploaded(importResumeGuid) {
            sendImportedResumeCheckSuccessEvent()
            showBaseSnackBar(it, SnackBarType.SUCCESS)
            binding.root.visibility = View.GONE
            gotoBack()
        }
    }

    /**
     * Hides the reminder banner for the current view only. No state is saved.
     */
    private fun hideAddBonusReminder(binding: FragmentResumeDetailBinding, view: View) {
        binding.addBonusReminderView?.root?.visibility = View.GONE
    }

    private fun onAddBonusClick(view: View) {
        onAddBonusButtonClick()
    }

    /**
     * These predicates read the section fields. They decide card visibility, the bonus container's
     * visibility, and the isEdit flag of each entry in the bonus sheet.
     */
    private fun isSelfImprovementFilled(): Boolean {
        val improvementList = selfImprovementData?.improvementList

        return improvementList.isNullOrEmpty().not()
    }

    /**
     * Reads detailExtraExp from educationData, so school experience is replaced whenever the
     * education or school edit pages return a whole EducationData.
     */
    private fun isSchoolExperienceFilled(): Boolean {
        return educationData.detailExtraExp.isNullOrEmpty().not()
    }

    /**
     * Either a language or a dialect entry counts, though only a language entry adds content lines
     * to the card.
     */
    private fun isLanguageExperienceFilled(): Boolean {
        return mLangSkillData.gettDetail1Lang().isNullOrEmpty().not() ||
                mLangSkillData.gettDetail1Dialect().isNullOrEmpty().not()
    }

    private fun isAutobiographyFilled(): Boolean {
        return mAutobiographyData.autobiography.isNullOrEmpty().not()
                || mAutobiographyData.autobiographyENG.isNullOrEmpty().not()
    }

    private fun isRecommenderFilled(): Boolean {
        return mAutobiographyData.detail1Propose.isNullOrEmpty().not()
    }

    private fun isCollectionFilled(): Boolean {
        return mCollectionsFileList.isNullOrEmpty().not() ||
                mCollectionsLinkList.isNullOrEmpty().not()
    }

    /**
     * Filled when any skill, certificate, work-ability or keyMethodN list is non-empty, or when
     * keyinC or keyinE is non-zero. Example: everything empty but keyinC = 40 still counts as
     * filled and shows the card.
     */
    private fun isCertificateFilled(): Boolean {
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

    /**
     * Each on*SyncClick fixes one ResumeSyncFieldType, asks for confirmation, and on confirm syncs
     * only that section.
     */
    private fun onEducationSyncClick(view: View) {
        val resumeSyncFieldType = ResumeSyncFieldType.EDUCATION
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

    /**
     * Builds the seven bonus entries in a fixed order. Each entry is flagged isEdit from its
     * is*Filled predicate, so already-filled sections can be shown differently in the sheet.
     */
    private fun onAddBonusButtonClick() {
        val addBonusItemViewData =
            buildList<AddBonusItemViewData> {
                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.SELF_IMPROVEMENT,
                        icon = R.drawable.icon_self_improvement,
                        title = getTranslatedText(core_lib.R.string.resume_selfImprovement),
                        isEdit = isSelfImprovementFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.SCHOOL_EXPERIENCE,
                        icon = R.drawable.icon_school_experience,
                        title = getTranslatedText(core_lib.R.string.resume_schoolSociety),
                        isEdit = isSchoolExperienceFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.LANGUAGE,
                        icon = R.drawable.translation,
                        title = getTranslatedText(core_lib.R.string.resume_languageAbility),
                        isEdit = isLanguageExperienceFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.CERTIFICATE,
                        icon = R.drawable.medal_star,
                        title = getTranslatedText(core_lib.R.string.resume_skillsCertificate),
                        isEdit = isCertificateFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.AUTOBIOGRAPHY,
                        icon = R.drawable.icon_autobiography,
                        title = getTranslatedText(core_lib.R.string.resume_personalAutobiography),
                        isEdit = isAutobiographyFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.RECOMMENDER,
                        icon = R.drawable.like,
                        title = getTranslatedText(core_lib.R.string.resume_recommender),
                        isEdit = isRecommenderFilled()
                    )
                )

                add(
                    AddBonusItemViewData(
                        type = AddBonusItemType.COLLECTION,
                        icon = R.drawable.attach_circle,
                        title = getTranslatedText(core_lib.R.string.resume_portfolio),
                        isEdit = isCollectionFilled()
                    )
                )
            }
        // Shown on the activity's fragment manager with an empty tag.
        AddBonusItemBottomSheetFragment.newInstance(addBonusItemViewData).show(
            getBaseActivity().supportFragmentManager,
            ""
        )
    }

    /**
     * Maps a chip's sessionID to its card, highlights that card alone and smooth-scrolls to it.
     * ADD_BONUS opens the bonus sheet, and any other code does nothing.
     */
    private fun onResumeUpdateReminderChipClick(code: String?) {
        // Required cards sit inside requiredItemLayout, so their top is shifted by spaceTop.top
        // minus getDP(16). Example: spaceTop.top 300, getDP(16) 48 and educationInfoView.top 200
        // give a scroll to 452.
        var offset = (binding?.spaceTop?.top ?: 0) - getDP(16)
        // Bonus cards are shifted by this value, the bottom of the required block, plus the card's
        // own top.
        val tipHeight = binding?.requiredItemLayout?.root?.bottom ?: 0
        if (code == CheckIsPointSessionId.BASIC_INFO.value) {
            clearAllHighlightItemView()
            highlightItemView(basicInfoView)
            binding?.scrollView?.smoothScrollTo(0, offset + (basicInfoView?.top ?: 0))
        } else if (code == CheckIsPointSessionId.EDUCATION_INFO.value) {
            clearAllHighlightItemView()
            highlightItemView(educationInfoView)
            binding?.scrollView?.smoothScrollTo(0, offset + (educationInfoView?.top ?: 0))
        } else if (code == CheckIsPointSessionId.JOB_CONDITION.value) {
            clearAllHighlightItemView()
            highlightItemView(jobConditionView)
            binding?.scrollView?.smoothScrollTo(0, offset + (jobConditionView?.top ?: 0))
        } else if (code == CheckIsPointSessionId.WORK_EXPERIENCE.value) {
            clearAllHighlightItemView()
            highlightItemView(workExperienceView)
            binding?.scrollView?.smoothScrollTo(0, offset + (workExperienceView?.top ?: 0))
        } else if (code == CheckIsPointSessionId.SCHOOL_EXPERIENCE.value) {
            clearAllHighlightItemView()
            highlightItemView(schoolExperienceView)
            binding?.scrollView?.smoothScrollTo(
                0,
                tipHeight + (schoolExperienceView?.top ?: 0)
            )
        } else if (code == CheckIsPointSessionId.LANGUAGE_SKILL.value) {
            clearAllHighlightItemView()
            highlightItemView(languageExperienceView)
            binding?.scrollView?.smoothScrollTo(
                0,
                tipHeight + (languageExperienceView?.top ?: 0)
            )
        } else if (code == CheckIsPointSessionId.PROFESSIONAL_SKILL.value) {
            clearAllHighlightItemView()
            highlightItemView(computerSkillView)
            binding?.scrollView?.smoothScrollTo(0, tipHeight + (computerSkillView?.top ?: 0))
        } else if (code == CheckIsPointSessionId.AUTOBIOGRAPHY.value) {
            clearAllHighlightItemView()
            highlightItemView(autobiographyView)
            binding?.scrollView?.smoothScrollTo(0, tipHeight + (autobiographyView?.top ?: 0))
        } else if (code == CheckIsPointSessionId.RECOMMENDER.value) {
            clearAllHighlightItemView()
            highlightItemView(recommenderView)
            binding?.scrollView?.smoothScrollTo(0, tipHeight + (recommenderView?.top ?: 0))
        } else if (code == CheckIsPointSessionId.PORTFOLIO.value) {
            clearAllHighlightItemView()
            highlightItemView(collectionView)
            binding?.scrollView?.smoothScrollTo(0, tipHeight + (collectionView?.top ?: 0))
        } else if (code == CheckIsPointSessionId.ADD_BONUS.value) {
            // This chip opens the same bonus sheet as the add-bonus button.
            onAddBonusButtonClick()
        }
    }

    // Item click events

    //基本資料
    private fun openBasicInfoPage() {
        // Only the guid is passed. The page returns basic info under BASIC_INFO_DATA.
        val frag = ResumePersonalFragment.newInstance(viewData.resumeGuid)

        gotoNextPage(frag, null, true)
    }

    //學歷資料
    private fun openEducationDetailPage() {
        // Passes the current educationData, so the page starts from the values last loaded or
        // returned.
        val frag = EducationDetailFragment.newInstance(viewData.resumeGuid, educationData)
        gotoNextPage(frag, null, true)
    }

    //求職條件
    private fun openJobConditionPage() {
        // Its save result arrives under "update_data_success", where only setSend runs and the
        // card text is not redrawn.
        val frag =
            RecruitConditionFragment.newInstance(
                viewData.resumeGuid, RecruitConditionFragment.FromPage.ResumeDetail
            )
        // Unlike the other section pages, this one uses gotoNextPage's default arguments.
        gotoNextPage(frag)
    }

    //工作經歷
    private fun openResumeExperienceFragment() {
        val frag = ResumeExperienceFragment.newInstance(viewData.resumeGuid)

        // Opens with hideAndGoToNextPage. The WORK_EXPERIENCE_DATA result only records the update,
        // and the card is redrawn by the full reload in onHiddenChanged when this fragment is
        // shown again.
        hideAndGoToNextPage(frag)
    }

    //自傳
    private fun openAutobiographyPage() {
        DataManager.getInstance(getBaseActivity())?.apply {

            // Stores true when all three required steps are complete and null otherwise, never
            // false.
            setData(
                DataManagerKey.RESUME_NEED_STEP_ALL_WRITE, if (isRequiredItemCompleted())
                    true
                else
                    null
            )
        }


        val frag = AutobiographyFragment.newInstance(viewData.resumeGuid, mAutobiographyData)
        // The page gets autobiographyListener, which refreshes the autobiography card and the
        // bonus container.
        frag.setData(autobiographyListener)
        gotoNextPage(frag, null, true)
    }

    //語言能力
    private fun openLanguageExperiencePage() {
        // mLangSkillData is shared with the certificate page, so both pages start from the same
        // TalentData.
        val frag =
            ResumeLanguageDetailFragment.newInstance(viewData.resumeGuid, mLangSkillData)

        gotoNextPage(frag, null, true)
    }

    //專長技能
    private fun openCertificatePage() {
        // Only this bonus page logs an analytics event when it opens.
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_my_resume_expertise),
            CatchLogEvent.CLICK
        )

        val frag = TalentSkillFragment.newInstance(viewData.resumeGuid, mLangSkillData)

        gotoNextPage(frag, null, true)
    }

    //推薦人
    private fun openRecommenderPage() {

        // Receives the whole mAutobiographyData, the same object the autobiography page edits.
        val frag = ResumeRefererFragment.newInstance(viewData.resumeGuid, mAutobiographyData)

        gotoNextPage(frag, null, true)
    }

    //個人作品集
    private fun openCollectionPage() {
        // Null lists are passed as empty lists. The COLLECTION_DATA result triggers a full reload
        // instead of parsing the bundle.
        val frag = ResumeCollectionFragment.newInstance(
            viewData.resumeGuid,
            mCollectionsLinkList.orEmpty(),
            mCollectionsFileList.orEmpty()
        )

        gotoNextPage(frag, null, true)
    }

    // Every required step reports "100" once it is complete
    private fun isRequiredItemCompleted(): Boolean {
        // A null or empty slot makes this false. Example: ["100","100",""] is not complete, while
        // ["100","100","100"] is.
        return needStepArray.all { it == "100" }
    }

    /**
     * Logs the preview event and opens the preview with hideAndGoToNextPage, so returning to this
     * fragment reloads it if it was hidden.
     */
    private fun openResumePreviewPage() {
        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_my_resume_review), CatchLogEvent.CLICK)
        hideAndGoToNextPage(ResumePreviewFragment.newInstance(viewData.resumeGuid))
    }

    /**
     * Shares educationData with the education page. The school result replaces the whole object.
     */
    private fun openSchoolExperiencePage() {
        gotoNextPage(SchoolDetailFragment.newInstance(viewData.resumeGuid, educationData), null, true)
    }

    /**
     * Only the guid is passed. The result comes back as a SelfImprovement parcelable under
     * SELF_IMPROVEMENT_DATA.
     */
    private fun openSelfImprovementPage() {
        hideAndGoToNextPage(SelfImprovementListFragment.newInstance(viewData.resumeGuid))
    }

    /**
     * Leaves a flag in DataManager that gotoBack reads and removes, so the update event is sent
     * once per visit however many saves happen.
     */
    private fun recordResumeUpdated() {
        DataManager.getInstance(baseActivity).setData("resume_updated_wait_send_event", true)
    }

    /**
     * Only PdfImported resumes log here. PDF and image imports log separate confirm events, and
     * any other creation method logs nothing.
     */
    private fun sendImportedResumeCheckSuccessEvent() {
        (viewData as? ResumeDetailViewData.PdfImported)?.let {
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

    /**
     * Same split as the confirm event, but for a successful delete of an imported resume.
     */
    private fun sendImportedResumeDeleteSuccessEvent() {
        (viewData as? ResumeDetailViewData.PdfImported)?.let {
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

    /**
     * This card has no content lines. It is only shown or hidden, and the click is wired while it
     * is visible.
     */
    private fun setAutobiography() {
        if (isAutobiographyFilled()) {
            autobiographyView?.visibility = View.VISIBLE
            autobiographyView?.setOnClickListener { openAutobiographyPage() }
        } else {
            autobiographyView?.visibility = View.GONE
        }
    }

    /**
     * Basic info shows no content lines. Only the click is wired, behind Utils.canClickAgain.
     */
    private fun setBasicInfo() {
        basicInfoView?.setOnClickListener {
            if (Utils.canClickAgain()) openBasicInfoPage()
        }
    }

    /**
     * Shows the bonus container when at least one of the seven bonus sections has data. Any code
     * that changes a bonus field must call this again, as the UPDATE_DATA branches and
     * setSelfImprovement do.
     */
    private fun setBonusItemLayoutVisible() {
        if (isSelfImprovementFilled() || isSchoolExperienceFilled() ||
            isLanguageExperienceFilled() || isCertificateFilled() ||
            isAutobiographyFilled() || isRecommenderFilled() ||
            isCollectionFilled()) {
            bonusItemLayout?.root?.visibility = View.VISIBLE
        } else {
            bonusItemLayout?.root?.visibility = View.GONE
        }
    }

    /**
     * The card is visible whenever isCertificateFilled is true, but its only content line is the
     * translated compSkillN options. No line is added when compSkillN is empty.
     */
    private fun setComputerSkill() {
        if (isCertificateFilled()) {
            val words = mutableListOf<String>()
            if (!mLangSkillData.compSkillN.isNullOrEmpty()) {
                words.add(
                    "${getTranslatedText(core_lib.R.string.resume_computerSkills)} : " +
                            ResumeHelper.getTranslatedOptionsText(mLangSkillData.compSkillN)
                )
            }

            computerSkillView?.visibility = View.VISIBLE
            computerSkillView?.setContentList(words)
            computerSkillView?.setOnClickListener { openCertificatePage() }
        } else {
            computerSkillView?.visibility = View.GONE
        }
    }

    /**
     * Builds four lines for the job-condition card: nature of job, desired title, job categories
     * and desired location. A line stays empty when its field is null, and shows the not-filled
     * text when the field is an empty string.
     */
    @SuppressLint("SetTextI18n")
    private fun setConditionText(jobConditionsData: JobConditionsData?) {
        var dutyN: String = ""
        var cityN = ""
        var roleN = ""
        var position0 = ""
        val desiredText = getTranslatedText(core_lib.R.string.resume_notFillYet)

        // The click is rewired on every redraw. It logs the modify event and opens the condition
        // page behind Utils.canClickAgain.
        jobConditionView?.setOnClickListener {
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
                    // haveFullTime is true when jobTypeN is null or empty, so the job-type part of
                    // the suffix is added only when it is false.
                    val haveFullTime = data.jobTypeN.isNullOrEmpty()
                    // The internship part needs both checkInternship(educationData) and a
                    // non-empty practiceN, so an education edit can change this line.
                    val haveInternship = checkInternship(educationData) && educationData.practiceN?.isNotEmpty() == true

                    // Example: jobTypeN "T" plus an internship gives " (types,intern
                    // text,practice)". jobTypeN empty with no internship adds no suffix.
                    if (!haveFullTime || haveInternship) {
                        appendTranslateText += " ("

                        if (!haveFullTime) {
                            // getRemoveKeyDes receives the translated job types and the translated
                            // role text.
                            appendTranslateText += getRemoveKeyDes(
                                ResumeHelper.getTranslatedOptionsText(data.jobTypeN),
                                getTranslatedText(it)
                            )
                        }

                        if (haveInternship) {
                            // The comma appears only when a job-type part was written before the
                            // internship part.
                            if (!haveFullTime) {
                                appendTranslateText += ","
                            }
                            appendTranslateText += "${getTranslatedText(core_lib.R.string.resume_internAccept)},${getTranslatedText(educationData.practiceN)}"
                        }

                        appendTranslateText += ")"
                    }

                    // The final line is the label, then the translated roleN, then the optional
                    // suffix.
                    roleN = "${getTranslatedText(core_lib.R.string.resume_natureOfJobApplication)}${getTranslatedText(it)}${appendTranslateText}"
                } else {
                    roleN = getTranslatedText(core_lib.R.string.resume_deliverConditions) + desiredText
                }
            }

            data.position0?.let {
                // 希望職稱
                if (it.isNotEmpty()) {
                    // The desired title is appended as entered. It is not passed through
                    // translation like the other lines.
                    position0 = getTranslatedText(core_lib.R.string.resume_lookingToApplyForPositions) + data.position0
                } else {
                    position0 = getTranslatedText(core_lib.R.string.resume_lookingToApplyForPositions) + desiredText
                }
            }

            // Categories go through ResumeHelper.getTranslatedOptionsText, the same helper used
            // for job types and computer skills.
            data.dutyN?.let {
                if (it.isNotEmpty()) {
                    dutyN = getTranslatedText(core_lib.R.string.resume_jobCategoriesToApplyFor) + ResumeHelper.getTranslatedOptionsText(data.dutyN)
                } else {
                    dutyN = getTranslatedText(core_lib.R.string.resume_jobCategoriesToApplyFor) + desiredText
                }
            }

            // 希望工作地點
            data.cityN?.let {
                // The presence check uses cityN, but the text comes from data.city through
                // ResumeHelper.getTranslatedCityName.
                if (it.isNotEmpty()) {
                    cityN = getTranslatedText(core_lib.R.string.resume_desiredWorkingLocation) + ResumeHelper.getTranslatedCityName(data.city)
                } else {
                    cityN = getTranslatedText(core_lib.R.string.resume_desiredWorkingLocation) + desiredText
                }
            }
        }

        // All four entries are passed, including empty ones, in this fixed order.
        jobConditionView?.setContentList(
            listOf(roleN, position0, dutyN, cityN)
        )
    }

    /**
     * Logs the look-all event and opens the education page behind Utils.canClickAgain. Only the
     * first detailEducation entry is shown, and a null or empty list leaves the card with no
     * content.
     */
    private fun setEducation(educationData: EducationData) {
        educationInfoView?.setOnClickListener {
            if (Utils.canClickAgain()) {
                FirebaseAnalyticsManager.sendEvent(
                    baseActivity.getString(R.string.event_my_resume_look_all),
                    CatchLogEvent.CLICK
                )
                openEducationDetailPage()
            }
        }
        val educationInfo = mutableListOf<String>()
        educationData.detailEducation?.getOrNull(0)?.let {
            educationInfo.addAll(getEducationInfoTextList(it))
        }
        educationInfoView?.setContentList(educationInfo)
    }

    /**
     * Registers three listeners, called from onCreate. In the UPDATE_DATA listener the keys are
     * tested in a fixed order and only the first key present is handled. Each branch replaces one
     * field, from Gson JSON or a parcelable, and redraws its card. Most branches also pass
     * RESULT_HTTP_DATA to setSend.
     */
    private fun setFragmentResultListener() {
        setFragmentResultListener(
            UPDATE_DATA) { _, bundle ->

            if (bundle.containsKey(BASIC_INFO_DATA)) {

                // setSend runs first, so the status markers update and the save dialog appears
                // before the field is replaced.
                setSend(BundleCompat.getSerializable(bundle, RESULT_HTTP_DATA, ResultHttpData::class.java))

                // Basic info arrives as a JSON string. setBasicInfo then only rewires the click,
                // since this card shows no content.
                basicInfoData = Gson().fromJson(bundle.getString(BASIC_INFO_DATA), BasicInfoData::class.java)

                setBasicInfo()

            } else if (bundle.containsKey(EDUCATION_DATA)) {

                setSend(BundleCompat.getSerializable(bundle, RESULT_HTTP_DATA, ResultHttpData::class.java))

                educationData = Gson().fromJson(bundle.getString(EDUCATION_DATA), EducationData::class.java)
                // Keeps the shared DataManager copy in step with the field.
                DataManager.getInstance(baseActivity).setData(DataManagerKey.API_JOB_ACTION_RESUME_EDUCATION, educationData)
                setEducation(educationData)
                // The job-condition text is rebuilt too, because its internship suffix depends on
                // educationData.
                setConditionText(conditionsData)

            } else if (bundle.containsKey(WORK_EXPERIENCE_DATA)) {
                // 更新工作經歷回來
                recordResumeUpdated()

            } else if (bundle.containsKey(SELF_IMPROVEMENT_DATA)) {
                // 檢視自我進修
                selfImprovementData = BundleCompat.getParcelable(bundle, SELF_IMPROVEMENT_DATA,
                    SelfImprovement::class.java
                )
                // setSelfImprovement also updates the bonus container. This branch does not call
                // setSend.
                setSelfImprovement()

            }else if (bundle.containsKey(SCHOOL_EXPERIENCE_DATA)) {
                // 取得之前建立的資料

                educationData = Gson().fromJson(bundle.getString(SCHOOL_EXPERIENCE_DATA), EducationData::class.java)
                // The SCHOOL_EXPERIENCE_DATA JSON has replaced the whole educationData, which also
                // feeds the education page and the job-condition internship check.
                setBonusItemLayoutVisible()
                setSchoolExperience()

                setSend(BundleCompat.getSerializable(bundle, RESULT_HTTP_DATA, ResultHttpData::class.java))

            } else if (bundle.containsKey(LANGUAGE_SKILL_DATA)) {
                // The language page and the certificate page both return a full TalentData. Either
                // branch replaces the shared mLangSkillData but redraws only its own card.
                mLangSkillData = Gson().fromJson(bundle.getString(LANGUAGE_SKILL_DATA), TalentData::class.java)
                setBonusItemLayoutVisible()
                setLanguageExperience()
                setSend(BundleCompat.getSerializable(bundle, RESULT_HTTP_DATA, ResultHttpData::class.java))

            } else if (bundle.containsKey(COMPUTER_SKILL_DATA)) {
                mLangSkillData = Gson().fromJson(bundle.getString(COMPUTER_SKILL_DATA), TalentData::class.java)
                setBonusItemLayoutVisible()
                setComputerSkill()

                setSend(BundleCompat.getSerializable(bundle, RESULT_HTTP_DATA, ResultHttpData::class.java))
                
            } else if (bundle.containsKey(RECOMMEND_DATA)) {
                // The recommender page returns a whole AutobiographyData. It replaces the object
                // behind the autobiography card as well, though only the recommender card is
                // redrawn.
                mAutobiographyData = Gson().fromJson(bundle.getString(RECOMMEND_DATA), AutobiographyData::class.java)
                setBonusItemLayoutVisible()
                setResumeRecomm()

                setSend(BundleCompat.getSerializable(bundle, RESULT_HTTP_DATA, ResultHttpData::class.java))

            } else if (bundle.containsKey(COLLECTION_DATA)) {
                // A collection result carries no parsed data. It triggers a full reload of every
                // section.
                callApiRStepAll()
            }
        }

        // The job-condition page reports here. Only the status update and the save dialog run, and
        // the card text waits for the next full reload.
        setFragmentResultListener("update_data_success") { _, bundle ->
            if (bundle.containsKey(RecruitConditionFragment.CONDITION_DATA)) {
                setSend(BundleCompat.getSerializable(bundle, RecruitConditionFragment.RESULT_HTTP_DATA, ResultHttpData::class.java))
            }
        }

        // The bonus-item sheet hands back the picked item type; its edit page is opened.
        setFragmentResultListener("add_bonus_item_bottom_sheet_fragment_request_key") { _, bundle ->
            when (BundleCompat.getParcelable(bundle, AddBonusItemBottomSheetFragment.ON_ITEM_CLICK, AddBonusItemType::class.java)) {
                // Each picked type opens the matching edit page, the same pages the cards open
                // when tapped.
                AddBonusItemType.SELF_IMPROVEMENT -> openSelfImprovementPage()
                AddBonusItemType.SCHOOL_EXPERIENCE -> openSchoolExperiencePage()
                AddBonusItemType.LANGUAGE -> openLanguageExperiencePage()
                AddBonusItemType.CERTIFICATE -> openCertificatePage()
                AddBonusItemType.AUTOBIOGRAPHY -> openAutobiographyPage()
                AddBonusItemType.RECOMMENDER -> openRecommenderPage()
                AddBonusItemType.COLLECTION -> openCollectionPage()
                // A bundle without a readable AddBonusItemType gives null and is ignored.
                null -> {}
            }
        }
    }

    /**
     * Shows the first detailCorpList entry as an inflated row, or clears the content with null
     * when the list is null or empty.
     */
    private fun setJobExperience() {
        experienceData.apply {
            detailCorpList?.getOrNull(0)?.let { workDetailInfo ->
                workExperienceView?.setContent(
                    getWorkExperienceInfoView(getTranslatedText(experienceN), workDetailInfo)
                )
            } ?: workExperienceView?.setContent(null as View?)
            // The sync button needs experience greater than 1 and a non-empty list. Example:
            // experience 2 with one company shows the button, and experience 1 hides it.
            workExperienceView?.setSyncButtonVisible(experience > 1 && !detailCorpList.isNullOrEmpty())
            // Unlike the other cards, this click has no canClickAgain guard.
            workExperienceView?.setOnClickListener {
                openResumeExperienceFragment()
            }
        }
    }

    /**
     * Visibility counts languages and dialects, but content comes only from the first language.
     */
    private fun setLanguageExperience() {
        if (isLanguageExperienceFilled()) {
            languageExperienceView?.visibility = View.VISIBLE
            val langAbleListString = ArrayList<String>()

            // The first line is the language name. A second line follows only when the level
            // string splits into exactly four parts.
            mLangSkillData.gettDetail1Lang().getOrNull(0)?.run {
                langAbleListString.add(this.langN)
                langLevelN.split(",").run {
                    // Example: "A,B,C,D" gives "listen：A  speak：B  read：C  write：D" with
                    // translated labels. Three or five parts give the name line only.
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

            languageExperienceView?.setContentList(langAbleListString)
            languageExperienceView?.setOnClickListener {
                openLanguageExperiencePage()
            }
        } else {
            languageExperienceView?.visibility = View.GONE
        }
    }

    /**
     * Runs inside collectionView.post, so it draws after pending layout. It returns post's
     * Boolean, or null when there is no view. At most two lines are shown: the first file and the
     * first link.
     */
    private fun setResumeCollection(): Boolean? = collectionView?.post {
            if (isCollectionFilled()) {
                collectionView?.visibility = View.VISIBLE

                val collectAbleListString = ArrayList<CharSequence>()
                mCollectionsFileList?.getOrNull(0)?.let { data ->
                    collectAbleListString.add(getFileAttachmentText(data))
                }
                mCollectionsLinkList?.getOrNull(0)?.let { data ->
                    SpannableString("  ${data.fileUrl}").apply {
                        // As with files, the first of the two leading spaces is swapped for a
                        // centred link icon.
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

                // Both entries are CharSequence, so the icon spans reach the card.
                collectionView?.setContentList(collectAbleListString)
                collectionView?.setOnClickListener {
                    openCollectionPage()
                }
            } else {
                collectionView?.visibility = View.GONE
            }
        }

    private fun setResumeRecomm() {

        // The click listener is set only when a first recommender entry exists. Its lines are the
        // name and "organ-title".
        if (isRecommenderFilled()) {
            recommenderView?.visibility = View.VISIBLE
            mAutobiographyData?.let { it ->
                it.detail1Propose?.getOrNull(0)?.let { data ->
                    recommenderView?.setContentList(
                        listOf(
                            data.proposeName ?: "",
                            "${data.proposeOrgan}-${data.proposeTitle}"
                        )
                    )
                    recommenderView?.setOnClickListener {
                        openRecommenderPage()
                    }
                }
            }
        } else {
            recommenderView?.visibility = View.GONE
        }
    }

    /**
     * Copies setpRequired from the first three steps into needStepArray, with null becoming an
     * empty string. Extra steps are ignored, and slots beyond a shorter list keep their old
     * values. The array is then stored under RESUME_NEED_STEP, which callApiRStepAll reads back.
     */
    private fun setResumeStep(resumeStep: List<ResumeStep>) {
        for ((index, data) in resumeStep.withIndex()) {
            if (index < needStepArray.size) {
                // 將 setpRequired 放到 needStepArray
                needStepArray[index] = data.setpRequired ?: ""
            }
        }

        // 儲存結果
        DataManager.getInstance(baseActivity).setData(DataManagerKey.RESUME_NEED_STEP, needStepArray)
    }

    /**
     * Keeps only items whose sessionID is a known CheckIsPointSessionId value, first occurrence
     * per id, in server order. Example: ids [unknown, BASIC, BASIC, EDU] give the chips BASIC and
     * EDU.
     */
    private fun setResumeUpdateReminderView(data: CheckIsPointData) {
        val dataList = data.result?.data?.let { source ->
            source
                .filter { it.sessionID in CheckIsPointSessionId.entries.map { it.value } }
                .distinctBy { it.sessionID }
        } ?: emptyList()

        // An empty filtered list hides the panel and clears its message. Chips from an earlier
        // call stay in the hidden group.
        if (dataList.isNotEmpty()) {
            resumeUpdateReminderLayout?.root?.visibility = View.VISIBLE
            val message = data.result?.profileTopicMessage
            resumeUpdateReminderLayout?.resumeConfirmMessage?.text = message

            // Old chips are removed first, so a repeated call does not duplicate them.
            resumeUpdateReminderLayout?.resumeUpdateReminderChipGroup?.removeAllViews()
            resumeUpdateReminderLayout?.resumeUpdateReminderChipGroup?.apply {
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
            resumeUpdateReminderLayout?.root?.visibility = View.GONE
            resumeUpdateReminderLayout?.resumeConfirmMessage?.text= ""
        }
    }

    private fun setSchoolExperience() {
        if (isSchoolExperienceFilled()) {
            schoolExperienceView?.visibility = View.VISIBLE
            // Only the first detailExtraExp entry is shown. The click is wired only when that
            // entry exists.
            educationData.detailExtraExp.getOrNull(0)?.let { item ->
                schoolExperienceView?.setContentList(getSchoolExperienceText(item))
                schoolExperienceView?.setOnClickListener {
                    openSchoolExperiencePage()
                }
            }
        } else {
            schoolExperienceView?.visibility = View.GONE
        }
    }

    /**
     * Unlike the other bonus renderers, this one also refreshes the bonus container, so the
     * SELF_IMPROVEMENT_DATA branch needs no separate call.
     */
    private fun setSelfImprovement() {
        if (isSelfImprovementFilled()) {
            selfImprovementView?.visibility = View.VISIBLE
            selfImprovementData?.improvementList?.getOrNull(0)?.let { data ->
                selfImprovementView?.setContentList(
                    listOf(
                        data.organ,
                        data.name,
                        ResumeHelper.getSelfImprovementDateRangeText(data.startDate, data.endDate))
                )
            }
            // The click is wired whenever the section counts as filled, even if the first entry
            // yields no content.
            selfImprovementView?.setOnClickListener {
                openSelfImprovementPage()
            }
        } else {
            selfImprovementView?.visibility = View.GONE
        }
        setBonusItemLayoutVisible()
    }

  /**
   * Handles a save result from an edit page. The spinner is dismissed whatever the result.
   */
  private fun setSend(data: ResultHttpData?) {
    dismissProgressView()
    // Code 200 takes the success path. Any other non-null code except -2 shows the save-failed
    // dialog, and null data or code -2 shows nothing.
    if (data != null && data.rtnCode == 200) {
      // A 200 result is expected to carry a ResumeStatusResult. This cast throws if it does not.
      val result = data.rtnData as ResumeStatusResult

      resumeStepArrayList.clear()
      result.resumeStep?.let {
        // resumeStep is an array, spread into the list here.
        resumeStepArrayList.addAll(listOf(*it))
        val arraySize = resumeStepArrayList.size
        for (i in 0 until arraySize) {
          val step = resumeStepArrayList[i]
          // Only the first three steps fill needStepArray, as in setResumeStep, and a null
          // setpRequired becomes an empty string.
          if (i < 3) {
            needStepArray[i] = if (step.setpRequired != null) step.setpRequired else ""
          }
        }
        setStep(needStepArray)
      }
      // The server message is shown, and the resume is marked updated, even when resumeStep is
      // null and the markers are not redrawn.
      showCustomDialog(getTranslatedText(
          core_lib.R.string.g_systemMessage),
          result.message,
          null
      )
      // 儲存更新履歷時間
      recordResumeUpdated()
    } else if (data != null && data.rtnCode != -2) {
      showCustomDialog(
          getTranslatedText(core_lib.R.string.g_systemMessage),
          getBaseActivity().getString(R.string.error_failed_to_save),
          null
      )
    }
  }

  /**
   * Arrays shorter than three are ignored, and a null slot leaves its card unchanged. "100" hides
   * a card's status marker and any other value shows it. Example: ["100","",null] hides basic
   * info's marker, shows education's, and leaves job conditions unchanged.
   */
  private fun setStep(step: Array<String?>) {
    if (step.size >= 3) {
      step[0]?.let {
        when(it) {
          "100" -> {
            basicInfoView?.setStatusVisible(false)
          }
          else -> {
            basicInfoView?.setStatusVisible(true)
          }
        }
      }
      step[1]?.let {
        when(it) {
          "100" -> {
            educationInfoView?.setStatusVisible(false)
          }
          else -> {
            educationInfoView?.setStatusVisible(true)
          }
        }
      }
      // The job-condition card also hides its content lines until its status is "100".
      step[2]?.let {
        when(it) {
          "100" -> {
            jobConditionView?.setStatusVisible(false)
            jobConditionView?.setContentVisible(true)
          }
          else -> {
            jobConditionView?.setStatusVisible(true)
            jobConditionView?.setContentVisible(false)
          }
        }
      }
    }
  }

  /**
   * Logs the delete event when the dialog opens. The actual delete happens only on confirm.
   */
  private fun showDeleteResumeDialog() {
    FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.event_member_resume_delete), CatchLogEvent.CLICK)
    showCustomDialog(
      getTranslatedText(core_lib.R.string.resume_deleteResume),
      getTranslatedText(core_lib.R.string.resume_areYouSureDeleteResume),
      object : CustomDialogCallBack {
        override fun dataCallBack(editstr: String) {
        }

        override fun dataCallBack() {
          // Confirm does nothing without a logged-in user.
          userData?.let {
            // A PdfImported resume first hides its uploaded record, and the delete is sent only
            // after that call reports success. All other resumes are deleted directly.
            when (val data = viewData) {
              is ResumeDetailViewData.PdfImported -> {
                // 如果是上傳履歷要多呼叫一次 delete API
                callApiHideResumeUploaded(data.importResumeGuid) { message ->
                  showBaseSnackBar(
                    message = message,
                    type = SnackBarType.SUCCESS
                  )
                  callApiDeleteResume()
                }
              }
              else -> { callApiDeleteResume() }
            }
          }
        }
      }
    )
  }

  /**
   * Adds three items, job match, download and delete, and routes each tap to its action. Returning
   * true marks the tap as handled.
   */
  private fun showMorePopupMenu(
    view: View
  ) {
    val context = view.context
    // The theme wrapper applies ResumeDetailPopupMenuStyle to this popup only.
    val wrapper = ContextThemeWrapper(context, R.style.ResumeDetailPopupMenuStyle)
    val popupMenu = PopupMenu(wrapper, view).apply {
      gravity = Gravity.END
    }
    val menu = popupMenu.menu

    // Item ids reuse the string resource ids, so each is distinct. The order values 0 (Menu.NONE),
    // 1 and 2 fix the display order.
    val resumeMatch = menu.add(Menu.NONE, core_lib.R.string.resume_jobMatch, Menu.NONE, getTranslatedText(core_lib.R.string.resume_jobMatch))
    val download = menu.add(Menu.NONE, core_lib.R.string.resume_download, 1, getTranslatedText(core_lib.R.string.resume_download))
    val delete = menu.add(Menu.NONE, core_lib.R.string.g_delete, 2, getTranslatedText(core_lib.R.string.g_delete))
    // Taps are matched against the ids of the items just added. Anything else returns false.
    popupMenu.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        resumeMatch.itemId -> {
          userData?.let { resumePair(it, viewData.resumeGuid) }
          true
        }
        download.itemId -> {
          downloadResume(viewData.resumeGuid, viewData.resumeType)
          true
        }
        delete.itemId -> {
          showDeleteResumeDialog()
          true
        }
        else -> {
          false
        }
      }
    }
    popupMenu.show()
  }

  /**
   * Collects the unwatched tutorial pages for this screen and saves them as watched before showing
   * them as one image section.
   */
  private fun showResumeGuide() {
    launchAndRepeatStarted {
      runCatching {
        // edit_resume_guide_3 is dropped while FunSwitchDataHolder hides resume review, so no
        // tutorial page is shown for a hidden feature.
        val unwatchedDrawableList = tutorialHelper.getUnwatchedTutorials(
          context = requireContext(),
          page = Page.RESUME_DETAIL
        ).filter { content ->
          !(FunSwitchDataHolder.INSTANCE.isHideResumeReview() &&
              content.drawableResId == R.drawable.edit_resume_guide_3)
        }

        // With nothing unwatched, nothing is saved or shown.
        if (unwatchedDrawableList.isNotEmpty()) {
          tutorialHelper.saveWatchedDrawableIds(
            context = requireContext(),
            drawableIds = unwatchedDrawableList.toDrawableIds()
          )

          tutorialUIUseCase.showTutorial(
            listOf(
              TutorialSection.Image(
                pages = unwatchedDrawableList.map {
                  TutorialSection.Page.WithCustomButton(it.drawableResId)
                }
              )
            )
          )
        }
      }.getOrElse {
        // Any exception in the block is recorded to Crashlytics instead of being thrown.
        Firebase.crashlytics.recordException(it)
      }
    }
  }

  /**
   * 重新命名履歷
   */
  private fun showResumeRenameDialog() {
    // Logs the rename event when the dialog opens.
    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_member_add_resume_rename), CatchLogEvent.CLICK)
    // An editable dialog prefilled with the current name. Only the string callback acts.
    showCustomDialog(
      getTranslatedText(core_lib.R.string.resume_modify),
      getTranslatedText(core_lib.R.string.resume_resumeName),
      true,
      viewData.resumeName,
      null,
      object : CustomDialogCallBack {
        override fun dataCallBack() {}
        override fun dataCallBack(editstr: String) {
          // An empty entry or a missing user closes the dialog without a request.
          if (editstr.isNotEmpty() && userData != null) {
            callApiUpdateResumeName(editstr)
          }
        }
      },
      null,
      null
    ).apply {
      // The hint text comes from the resume_fillName20word resource.
      setmEditTextHint(getTranslatedText(core_lib.R.string.resume_fillName20word))
    }
  }

  /**
   * Builds the prompt "sync-to-all text-「section label」" from the section's translated label.
   * Confirm calls onConfirmButtonClick, and cancel does nothing.
   */
  private fun showResumeSyncDialog(
    type: ResumeSyncFieldType,
    onConfirmButtonClick: () -> Unit
  ) {
    // Each sync type is mapped to the same label its card shows.
    val buttonTxt = when (type) {
      ResumeSyncFieldType.EDUCATION -> getTranslatedText(core_lib.R.string.resume_educationInfo)
      ResumeSyncFieldType.WORK_EXPERIENCE -> getTranslatedText(core_lib.R.string.resume_workExperience)
      ResumeSyncFieldType.SCHOOL -> getTranslatedText(core_lib.R.string.resume_schoolSociety)
      ResumeSyncFieldType.SKILL -> getTranslatedText(core_lib.R.string.resume_languageAbility)
      ResumeSyncFieldType.LICENSE -> getTranslatedText(core_lib.R.string.resume_skillsCertificate)
      ResumeSyncFieldType.RECOMMENDER -> getTranslatedText(core_lib.R.string.resume_recommender)
      ResumeSyncFieldType.PROUD -> getTranslatedText(core_lib.R.string.resume_portfolio)
      ResumeSyncFieldType.SELF_IMPROVEMENT -> getTranslatedText(core_lib.R.string.resume_selfImprovement)
      else -> 0
    }

    showCustomDialog(
      getTranslatedText(core_lib.R.string.g_tips),
      String.format(
          "%s-「%s」",
          getTranslatedText(core_lib.R.string.resume_synchronizeUpdatesToAllResumes),
          buttonTxt
      ),
      getTranslatedText(core_lib.R.string.g_sure),
      object : CustomDialogCallBack {
        // Only the no-argument callback acts, since this dialog has no text field.
        override fun dataCallBack() { onConfirmButtonClick() }
        override fun dataCallBack(editstr: String) {}
      },
      getTranslatedText(core_lib.R.string.g_cancel),
      null
    )
  }

    /**
     * Runs before every exit from this page, including the ones after delete and after import
     * confirmation.
     */
    override fun gotoBack(tag: String?, isIncludeSelf: Boolean) {
        // If a save was recorded, the flag is removed first so the event fires once. Then the
        // job-condition event is sent and the search condition data is refetched.
        if (DataManager.getInstance(baseActivity).getData("resume_updated_wait_send_event") != null) {
            DataManager.getInstance(baseActivity).removeData("resume_updated_wait_send_event")
            ResumeHelper.callApiJobConditionsDataToSendEvent(
                baseActivity,
                viewData.resumeGuid
            )
            ResumeDataHolder.INSTANCE.fetchResumeSearchConditionDataWithoutLifecycle(null)
        }
        // The UPDATE_RESUME result is posted after the base navigation, on every exit.
        super.gotoBack(tag, isIncludeSelf)

        setFragmentResult(DeliveryFragment.DELIVERY_FRAGMENT_REQUEST_KEY, bundleOf(
            DeliveryFragment.UPDATE_RESUME to true
        ))
    }

    /**
     * userData and dataManager are set before anything that reads them. Step statuses are stored
     * before any view exists, and the result listeners are registered once per fragment instance.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        userData = getUserData()
        dataManager = DataManager.getInstance(baseActivity)
        setResumeStep(viewData.resumeStep)
        setFragmentResultListener()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding created here is released in onDestroyView.
        _binding = FragmentResumeDetailBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so view getters return null from now on.
        _binding = null
    }

    /**
     * Each time the fragment becomes visible again, every section is reloaded from the server.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            callApiRStepAll()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the activity window background to this screen's title colour.
        baseActivity.window.setBackgroundDrawable(ColorDrawable(
            ContextCompat.getColor(baseActivity, R.color.core_resume_detail_background_title)))

    }

    /**
     * Order matters: labels are translated and clicks wired before adjustPageTitleLayout measures
     * the title, and the full load starts after initView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        translatedTextOnView()
        initView()
        adjustPageTitleLayout()
        callApiRStepAll()
        showResumeGuide()

        // The route is cleared before acting, so a recreated view does not open the page again.
        // Only JOB_CONDITION navigates anywhere.
        viewData.resumeRoute?.let { route ->
            viewData.resumeRoute = null
            when (route) {
                DeepLinkHelper.ResumeRoute.JOB_CONDITION -> {
                    openJobConditionPage()
                }
                DeepLinkHelper.ResumeRoute.BASIC_INFO,
                DeepLinkHelper.ResumeRoute.EDUCATION,
                DeepLinkHelper.ResumeRoute.WORK_EXPERIENCE,
                DeepLinkHelper.ResumeRoute.SCHOOL_EXPERIENCE,
                DeepLinkHelper.ResumeRoute.LANGUAGE,
                DeepLinkHelper.ResumeRoute.SKILL,
                DeepLinkHelper.ResumeRoute.AUTOBIOGRAPHY,
                DeepLinkHelper.ResumeRoute.RECOMMENDER,
                DeepLinkHelper.ResumeRoute.PORTFOLIO -> {
                    // Do nothing for these routes
                }
            }
        }
    }

    /**
     * Sets every static label from translated resources and returns the binding, or null when
     * there is no view.
     */
    private fun translatedTextOnView(): FragmentResumeDetailBinding? {
        return binding?.apply {
            pageTitle.text = getTranslatedText(R.string.resume_editResume)
            tvResumeReview.text = getTranslatedText(R.string.resume_resumeHealthCheckup)
            tvResumePreview.text = getTranslatedText(R.string.resume_resumePriview)

            // Each card takes its translated title, then its default translated texts through
            // setViewDefaultTranslatedText.
            basicInfoView?.setTitle(getTranslatedText(R.string.resume_normalInfo))
            basicInfoView?.setViewDefaultTranslatedText()
            jobConditionView?.setTitle(getTranslatedText(R.string.resume_deliverConditions))
            jobConditionView?.setViewDefaultTranslatedText()
            educationInfoView?.setTitle(getTranslatedText(R.string.resume_educationInfo))
            educationInfoView?.setViewDefaultTranslatedText()
            workExperienceView?.setTitle(getTranslatedText(R.string.resume_workExperience))
            workExperienceView?.setViewDefaultTranslatedText()
            // Inside apply, bonusItemLayout, addBonusButton and addBonusReminderView resolve to
            // the binding's own properties, which is why no safe call is needed.
            bonusItemLayout.bonusItemTitle.text = getTranslatedText(R.string.resume_plusItems)
            selfImprovementView?.setTitle(getTranslatedText(R.string.resume_selfImprovement))
            selfImprovementView?.setViewDefaultTranslatedText()
            schoolExperienceView?.setTitle(getTranslatedText(R.string.resume_schoolSociety))
            schoolExperienceView?.setViewDefaultTranslatedText()
            languageExperienceView?.setTitle(getTranslatedText(R.string.resume_languageAbility))
            languageExperienceView?.setViewDefaultTranslatedText()
            computerSkillView?.setTitle(getTranslatedText(R.string.resume_skillsCertificate))
            computerSkillView?.setViewDefaultTranslatedText()
            autobiographyView?.setTitle(getTranslatedText(R.string.resume_personalAutobiography))
            autobiographyView?.setViewDefaultTranslatedText()
            recommenderView?.setTitle(getTranslatedText(R.string.resume_recommender))
            recommenderView?.setViewDefaultTranslatedText()
            collectionView?.setTitle(getTranslatedText(R.string.resume_portfolio))
            collectionView?.setViewDefaultTranslatedText()
            addBonusButton.text = getTranslatedText(R.string.resume_editPlusItems)
            addBonusReminderView.title.text =
                getTranslatedText(R.string.resume_fillPlusItemsGetInterview)
            // The full sentence is assembled first, then the marked-feature phrase inside it is
            // coloured blue_color by TextMethod.changeColorFromText.
            addBonusReminderView.description.setText(
                TextMethod.changeColorFromText(
                    getTranslatedText(R.string.resume_fillin) +
                            getTranslatedText(R.string.resume_plusItemsAlertFeatureMarked) +
                            getTranslatedText(R.string.resume_letBossKnowYou),
                    getTranslatedText(R.string.resume_plusItemsAlertFeatureMarked),
                    ContextCompat.getColor(baseActivity, R.color.blue_color)
                )
            )
            // The chip header adds a full-width colon after the translated text.
            resumeUpdateReminderLayout.resumeUpdateReminderChipHeader.text =
                "${getTranslatedText(R.string.resume_needUpdate)}："
        }
    }
}
