package dorvovia.app1111.view.newResume

import android.view.Gravity
import android.view.Menu
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.PopupMenu
import androidx.core.os.bundleOf
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.ResumeStep
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.ResumeSyncFieldType
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import dorvovia.app1111.Data.ResumeDetailViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.R
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class ResumeDetailFragment : ResumeBaseFragment() {
  companion object {
    private const val RESUME_DATA = "RESUME_DATA"

    @JvmStatic
    fun newInstance(data: ResumeDetailViewData) = ResumeDetailFragment().apply {
      arguments = bundleOf(RESUME_DATA to data)
    }
  }

  private var userData: UserData? = null
  /**
   * Holds the completion value of the first three resume steps, which setStep reads by position.
   * It starts as three empty strings, so every section shows its status marker until a save result
   * fills it.
   */
  private var needStepArray = arrayOf("", "", "")
  private val resumeStepArrayList: ArrayList<ResumeStep> = ArrayList()

  private fun setSend(data: ResultHttpData?) {
    dismissProgressView()
    if (data != null && data.rtnCode == 200) {
      val result = data.rtnData as ResumeStatusResult

      // The step list is rebuilt from each result. needStepArray is not reset, so a result with
      // fewer than three steps keeps the older values for the missing positions.
      resumeStepArrayList.clear()
      result.resumeStep?.let {
        val oneArray = it
        resumeStepArrayList.addAll(listOf(*oneArray))
        val arraySize = resumeStepArrayList.size
        for (i in 0 until arraySize) {
          val step = resumeStepArrayList[i]
          if (i < 3) {
            // Only the first three steps are copied, in order: basic info, education, job
            // condition. A null setpRequired becomes "" and so counts as not complete. Steps past
            // the third are ignored.
            needStepArray[i] = if (step.setpRequired != null) step.setpRequired else ""
          }
        }
        setStep(needStepArray)
      }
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
   * "100" marks a step as complete and hides its status marker. Any other value, "" included,
   * shows it. Only the job condition section also swaps content visibility: its content shows only
   * when the step is complete.
   */
  private fun setStep(step: Array<String>) {
    if (step.size >= 3) {
      step[0]?.let {
        when(it) {
          "100" -> {
            getBasicInfoView()?.setStatusVisible(false)
          }
          else -> {
            getBasicInfoView()?.setStatusVisible(true)
          }
        }
      }
      step[1]?.let {
        when(it) {
          "100" -> {
            getEducationInfoView()?.setStatusVisible(false)
          }
          else -> {
            getEducationInfoView()?.setStatusVisible(true)
          }
        }
      }
      step[2]?.let {
        when(it) {
          "100" -> {
            getJobConditionView()?.setStatusVisible(false)
            getJobConditionView()?.setContentVisible(true)
          }
          else -> {
            getJobConditionView()?.setStatusVisible(true)
            getJobConditionView()?.setContentVisible(false)
          }
        }
      }
    }
  }

  private fun showDeleteResumeDialog() {
    FirebaseAnalyticsManager.sendEvent(getBaseActivity().getString(R.string.event_member_resume_delete), CatchLogEvent.CLICK)
    showCustomDialog(
      getTranslatedText(core_lib.R.string.resume_deleteResume),
      getTranslatedText(core_lib.R.string.resume_areYouSureDeleteResume),
      object : CustomDialogCallBack {
        override fun dataCallBack(editstr: String) {
        }

        override fun dataCallBack() {
          // Nothing is deleted while userData is null.
          userData?.let {
            when (val data = getViewData()) {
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

  private fun showMorePopupMenu(
    view: View
  ) {
    val context = view.context
    val wrapper = ContextThemeWrapper(context, R.style.ResumeDetailPopupMenuStyle)
    val popupMenu = PopupMenu(wrapper, view).apply {
      gravity = Gravity.END
    }
    val menu = popupMenu.menu

    // The item ids are string resource ids, so they are unique within this menu. The click handler
    // compares against the ids of the returned items rather than fixed constants. The order values
    // place match first, then download, then delete.
    val resumeMatch = menu.add(Menu.NONE, core_lib.R.string.resume_jobMatch, Menu.NONE, getTranslatedText(core_lib.R.string.resume_jobMatch))
    val download = menu.add(Menu.NONE, core_lib.R.string.resume_download, 1, getTranslatedText(core_lib.R.string.resume_download))
    val delete = menu.add(Menu.NONE, core_lib.R.string.g_delete, 2, getTranslatedText(core_lib.R.string.g_delete))
    popupMenu.setOnMenuItemClickListener { item ->
      when (item.itemId) {
        resumeMatch.itemId -> {
          // The match action does nothing while userData is null, but download never checks it.
          userData?.let { resumePair(it, getViewData().resumeGuid) }
          true
        }
        download.itemId -> {
          downloadResume(getViewData().resumeGuid, getViewData().resumeType)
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

  private fun showResumeGuide() {
    launchAndRepeatStarted {
      runCatching {
        val unwatchedDrawableList = getTutorialHelper().getUnwatchedTutorials(
          context = requireContext(),
          page = Page.RESUME_DETAIL
        ).filter { content ->
          !(FunSwitchDataHolder.INSTANCE.isHideResumeReview &&
              content.drawableResId == R.drawable.edit_resume_guide_3)
        }

        if (unwatchedDrawableList.isNotEmpty()) {
          // Images are marked as watched before the tutorial is shown, so each one appears at most
          // once even if showing fails.
          getTutorialHelper().saveWatchedDrawableIds(
            context = requireContext(),
            ids = unwatchedDrawableList.toDrawableIds()
          )

          getTutorialUIUseCase().showTutorial(
            listOf(
              TutorialSection.Image(
                types = unwatchedDrawableList.map {
                  TutorialSection.Page.WithCustomButton(it.drawableResId)
                }
              )
            )
          )
        }
      }.getOrElse {
        Firebase.crashlytics.recordException(it)
      }
    }
  }

  /**
   * 重新命名履歷
   */
  private fun showResumeRenameDialog() {
    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_member_add_resume_rename), CatchLogEvent.CLICK)
    showCustomDialog(
      getTranslatedText(core_lib.R.string.resume_modify),
      getTranslatedText(core_lib.R.string.resume_resumeName),
      true,
      getViewData().resumeName,
      null,
      object : CustomDialogCallBack {
        override fun dataCallBack() {}
        override fun dataCallBack(editstr: String) {
          // An empty name or a missing userData leaves the name unchanged and gives no feedback.
          if (editstr.isNotEmpty() && userData != null) {
            callApiUpdateResumeName(editstr)
          }
        }
      },
      null,
      null
    ).apply {
      setmEditTextHint(getTranslatedText(core_lib.R.string.resume_fillName20word))
    }
  }

  private fun showResumeSyncDialog(
    type: ResumeSyncFieldType,
    onConfirmButtonClick: () -> Unit
  ) {
    // The dialog names the field being synced in 「」 after the sync prompt, joined by "-".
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
        // The confirm callback is the caller's only hook; cancel does nothing.
        override fun dataCallBack() { onConfirmButtonClick() }
        override fun dataCallBack(editstr: String) {}
      },
      getTranslatedText(core_lib.R.string.g_cancel),
      null
    )
  }
}
