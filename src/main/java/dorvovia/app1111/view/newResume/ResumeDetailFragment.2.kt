package dorvovia.app1111.view.newResume

import android.graphics.Color
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.BasicInfoData
import com.lorderel.api.data.JobData.EducationData
import com.lorderel.api.data.JobData.FileAttachmentData
import com.lorderel.api.data.JobData.JobConditionsData
import com.lorderel.api.data.JobData.LinkAttachmentItem
import com.lorderel.api.data.JobData.ResumePreviewData
import com.lorderel.api.data.JobData.TalentData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobData.WorkExperienceData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.model.ResumeNameResponse
import com.lorderel.newapi.model.ResumeSyncResponse
import com.lorderel.newapi.model.SelfImprovement
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import java.util.Collections
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResumeDetailFragment : ResumeBaseFragment() {

	private var userData: UserData? = null

	private var basicInfoData: BasicInfoData? = null

	private var educationData: EducationData = EducationData()

	private var conditionsData: JobConditionsData = JobConditionsData()

	private var experienceData: WorkExperienceData = WorkExperienceData()

	private var mLangSkillData: TalentData = TalentData()

	private var needStepArray: Array<String?> = arrayOf()

	private var mAutobiographyData: AutobiographyData = AutobiographyData()

	private var selfImprovementData: SelfImprovement? = null

	private var mCollectionsFileList: List<FileAttachmentData>? = null
	private var mCollectionsLinkList: List<LinkAttachmentItem>? = null
	private fun callApiRStepAll() {
		// With no user data, no request is made and no progress view is shown.
		userData?.let { userData ->
			showProgressView()
			lifecycleScope.launch {
				val result = v5ApiRepository.getResumePreviewData(userData, viewData.resumeGuid)
				result.handler(baseActivity, {
					dismissProgressView()
					(result.rtnData as? ResumePreviewData)?.let { resume ->

						if (dataManager?.getData(DataManagerKey.RESUME_NEED_STEP) != null) {
							// The cached step list replaces needStepArray only when the data
							// manager holds a value. Otherwise the previous array, empty at first,
							// is kept and passed to setStep.
							needStepArray = dataManager?.getData(DataManagerKey.RESUME_NEED_STEP) as Array<String?>
						}

						basicInfoData = resume.restep1

						educationData = resume.restep2
						// The education data is saved to the data manager so it can be read
						// through this key after the preview loads.
						dataManager?.setData(DataManagerKey.API_JOB_ACTION_RESUME_EDUCATION, educationData)
						conditionsData = resume.restep3
						experienceData = resume.restep4

						setBasicInfo()
						// These setters run before the language and autobiography fields are
						// assigned, so they only use the step 1–4 data set just above.
						setEducation(resume.restep2)
						setConditionText(resume.restep3)
						setJobExperience()
						setStep(needStepArray)

						mLangSkillData = resume.restep5
						mLangSkillData.gettDetail1Lang().forEach {
							it.langN = getTranslatedText(it.langN)
							// Each level string is treated as a comma-separated list, and every
							// part is translated on its own. For example, "A,B" becomes
							// "tr(A),tr(B)". The empty string splits into one empty part, which is
							// still passed to getTranslatedText.
							it.langLevelN = it.langLevelN.split(",").joinToString(",") { it -> getTranslatedText(it) }
						}
						mLangSkillData.gettDetail1Dialect().forEach {
							it.dialectN = getTranslatedText(it.dialectN)
							it.dialectLevelN = it.dialectLevelN.split(",").joinToString(",") { it -> getTranslatedText(it) }
						}
						mAutobiographyData = resume.restep6


						// A null attachment or link list becomes an empty list, so the collection
						// section always gets a non-null list.
						mCollectionsFileList = resume.attachmentshow  ?: ArrayList()//收藏檔案
						mCollectionsLinkList = resume.linkAttachmentItem ?: emptyList()//收藏網址
						selfImprovementData = resume.selfImprovement

						// This runs after every field is assigned, so the section visibility
						// reflects the data just loaded.
						setBonusItemLayoutVisible()
						setSelfImprovement()
						setSchoolExperience()
						setLanguageExperience()
						setComputerSkill()
						setAutobiography()
						setResumeRecomm()
						setResumeCollection()
					}
				})
			}
		}
	}

	private fun callApiResumeSync(type: ResumeSyncFieldType) {
		showProgressView()
		// This coroutine runs on Dispatchers.IO. The listener then calls dismissProgressView and
		// showBaseSnackBar from whatever thread delivers the callback.
		lifecycleScope.launch(Dispatchers.IO) {
			userData?.let {
				// If there is no user data or no access token, the progress view shown above is
				// never dismissed.
				it.getAccessToken()?.let { token ->
					apiRepository.resumeSync(
						token,
						viewData.resumeGuid,
						emptyList(),
						Collections.singletonList(type),
						ConnectListener {
							dismissProgressView()
							it.handler(baseActivity, {
								// A missing sync response message shows an empty snackbar.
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
						// The local name and the title are updated only on a handled success, so
						// they stay in step with the server.
						viewData.resumeName = editstr
						binding?.resumeName?.text = editstr
					})
				})
		}
	}

	/**
	 * This resets the stroke on all ten section cards, so only a highlight applied afterwards
	 * stays visible.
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

}
