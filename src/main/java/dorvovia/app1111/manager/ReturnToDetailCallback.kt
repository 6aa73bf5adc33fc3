/*
 * Handles the prompt that offers a return to the last viewed job or company detail. Both buttons
 * log an event chosen by popup.isJobDetail, with the skip flag sent as JSON, and both store the
 * skip choice in preferences. Confirm also opens the matching detail page, cancel runs the dismiss
 * action, and a dismissal marks the popup as shown for HomePagePopupManager.
 */
package dorvovia.app1111.manager

import android.content.Context
import com.lorderel.CustomLib.framework.BaseActivity
import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.view.CompanyDetail.CompanyDetailFragment
import dorvovia.app1111.view.JobDetail.JobDetailPageFragment
import org.json.JSONObject

internal class ReturnToDetailCallback(
    private val popup: HomePagePopupManager.PopupType.ReturnToDetailPopup,
    private val manager: HomePagePopupManager,
    private val activity: BaseActivity,
    private val context: Context,
    private val jsonData: JSONObject,
    private val dismissAction: () -> Unit
) : PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(isSkip: Boolean) {
        val jsonObject = JSONObject().apply { put("isSkip", isSkip) }.toString()

        if (popup.isJobDetail) {
            manager.callApiCatchLog(activity, itemName = context.getString(R.string.event_job_home_goto_latest_job), otd = jsonObject)
            // A missing or blank PositionID skips navigation, but the event is still logged and
            // the preference is still written.
            val jobId = jsonData.optString("PositionID", "").takeIf { it.isNotBlank() }
            jobId?.let {
                val jobDetailFragment = JobDetailPageFragment().apply { setId(it) }
                manager.gotoNextPage(activity, jobDetailFragment)
            }
        } else {
            manager.callApiCatchLog(activity, itemName = context.getString(R.string.event_job_home_goto_latest_company), otd = jsonObject)
            // Company ids are read from the id key instead of PositionID, and a blank value skips
            // navigation in the same way.
            val companyId = jsonData.optString("id", "").takeIf { it.isNotBlank() }
            companyId?.let {
                val companyDetailFragment = CompanyDetailFragment.newInstance(it)
                manager.gotoNextPage(activity, companyDetailFragment)
            }
        }
        // Checking skip turns the alert off for later: isSkip true stores false.
        PreferenceHelper.setShouldShowReturnDetailAlert(!isSkip)
    }

    override fun onCancel(isSkip: Boolean) {
        val jsonObject = JSONObject().apply { put("isSkip", isSkip) }.toString()
        if (popup.isJobDetail) {
            manager.callApiCatchLog(activity, itemName = context.getString(R.string.event_job_home_no_goto_latest_job), otd = jsonObject)
        } else {
            manager.callApiCatchLog(activity, itemName = context.getString(R.string.event_job_home_no_goto_latest_company), otd = jsonObject)
        }
        PreferenceHelper.setShouldShowReturnDetailAlert(!isSkip)
        dismissAction()
    }

    override fun onDismiss() {
        // A static flag on the manager class, set whenever the dialog reports dismissal.
        HomePagePopupManager.hasShowReturnDetail = true
    }
}
