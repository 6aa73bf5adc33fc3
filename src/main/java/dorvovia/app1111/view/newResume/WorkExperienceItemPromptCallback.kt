/*
 * Handles the delete prompt for one work experience item. Confirming logs an analytics click and
 * asks the fragment to delete that item; the other callbacks only defer to the interface defaults.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class WorkExperienceItemPromptCallback(
    private val fragment: ResumeExperienceFragment,
    private val item: WorkDetailInfo
) : PromptMessageDialog.PromptMessageCallback {
    override fun onSingleButton(isCheckbox: Boolean) {
        super.onSingleButton(isCheckbox)
    }

    /**
     * The item count is read when the user confirms, so exactly one remaining entry passes true as
     * the last-item flag.
     */
    override fun onConfirm(isCheckbox: Boolean) {
        FirebaseAnalyticsManager.sendEvent(
            fragment.getString(R.string.event_my_resume_job_look_all_edit_delete),
            CatchLogEvent.CLICK
        )
        // 刪除項目；最後一個參數表示刪除的是否為最後一筆
        fragment.callApiEditWorkExperienceItem(
            item,
            true,
            fragment.experienceAdapter.itemCount == 1
        )
    }

    override fun onCancel(isCheckbox: Boolean) {
        super.onCancel(isCheckbox)
    }

    override fun onDismiss() {
        super.onDismiss()
    }
}
