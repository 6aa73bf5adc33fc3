/*
 * Shows reminder dialogs for login problems and clears the local session after a server logout. In
 * the dialog from createPermissionDialog, both confirm and cancel call callLogoutApi, which runs
 * its callback only on a successful reply. Confirm then runs logoutRemoveDataOK, which opens the
 * forget-password feedback page. Cancel runs logoutRemoveData, which returns a MainActivity to
 * home. Both paths bracket removeAllData with the settings copy and reset, show a snackbar and
 * stop the IM service last.
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ExtensionData

import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.FeedbackType
import dorvovia.app1111.MainActivity
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.Others.FeedBackData
import dorvovia.app1111.view.Others.FeedbackFragment
import dorvovia.app1111.view.Others.FeedbackMainFragment
import dorvovia.app1111.view.home.HomeFragment

object ReLoginHelper {
    fun callLogoutApi(baseActivity: BaseActivity, onLogoutSuccess: () -> Unit){
        // The callback runs only when rtnCode is 200 and rtnData is non-null; any other reply is
        // ignored, so nothing local is removed.
        ApiManager.getInstance().LogoutJob(ApiAction.API_JOB_ACTION_LOGOUT, Utils.getDeviceUUID(baseActivity)) { data ->
            if (data.rtnCode == 200 && data.rtnData != null && data.rtnData != null) {
                onLogoutSuccess.invoke()
            }
        }
    }

    /**
     * The message may be null and is passed through unchanged. Both callbacks are empty, so the OK
     * button starts no follow-up action. The !! throws if newInstance returns null.
     */
    fun createLoginFailedDialog(baseActivity: BaseActivity, message: String?): CustomAlertDialogNew {
        return CustomAlertDialogNew.newInstance(baseActivity, baseActivity.getString(R.string.remind_title),
                message, false,
                "",
                baseActivity.getString(R.string.tips_ok), object : CustomDialogCallBack {
            override fun dataCallBack() {}
            override fun dataCallBack(editstr: String) {}
        }, null, null)!!
    }

    /**
     * The text is the server's responseInfo.message when it is non-null and non-empty, otherwise
     * the generic permission-denied string, with the try-again text appended either way. For
     * example, an empty message gives the generic string plus the try-again text.
     */
    fun createPermissionDialog(baseActivity: BaseActivity, extensionData: ExtensionData): CustomAlertDialogNew {
        return CustomAlertDialogNew.newInstance(baseActivity,
                baseActivity.resources.getString(R.string.error_title_notice),
                ((if (extensionData.responseInfo.message != null && extensionData.responseInfo.message.isNotEmpty())
                    extensionData.responseInfo.message else
                    baseActivity.resources.getString(R.string.error_permission_deined))
                        + baseActivity.getString(R.string.error_permission_try)),
                false,
                "",
                null, object : CustomDialogCallBack {
            override fun dataCallBack(editstr: String) {}
            override fun dataCallBack() {
                // When no device id is stored, the logout call is skipped and no data is cleared.
                if (PreferenceHelper.getDeviceId().isNotEmpty()) {
                    callLogoutApi(baseActivity){ logoutRemoveDataOK(baseActivity) }
                }
            }
        }, null,
                object : CustomDialogCancelCallBack {
                    // The cancel path ends on home through logoutRemoveData instead of the
                    // feedback pages.
                    override fun cancelCallBack() {
                        if (PreferenceHelper.getDeviceId().isNotEmpty()) {
                            callLogoutApi(baseActivity){ logoutRemoveData(baseActivity) }
                        }
                    }
                })
    }

    fun logoutRemoveData(baseActivity: BaseActivity) {
        // The settings copy runs before removeAllData and the reset after it; keep this order.
        Utils.copyAppSetting()
        DataManager.getInstance(baseActivity).removeAllData()
        Utils.reSetAppSetting()
        Utils.getUtils(baseActivity.applicationContext).removeSaveData(baseActivity)
        Utils.showBaseSnackBar(
                baseActivity, baseActivity.getString(R.string.tips_logout_success),
                SnackBarType.SUCCESS
        )

        // Navigation happens only when the host is a MainActivity, where home is pushed and the
        // back stack is then cleared. Other hosts get only the wipe and the snackbar.
        if (baseActivity is MainActivity) {
            FragmentSwitchManager.gotoNextPage(baseActivity, HomeFragment())
            FragmentSwitchManager.clearBackstack(baseActivity)
        }
        Utils.stopIMService(baseActivity, false)
    }

    fun logoutRemoveDataOK(baseActivity: BaseActivity) {
        Utils.copyAppSetting()
        DataManager.getInstance(baseActivity).removeAllData()
        Utils.reSetAppSetting()
        Utils.getUtils(baseActivity.applicationContext).removeSaveData(baseActivity)
        Utils.showBaseSnackBar(baseActivity, baseActivity.getString(R.string.tips_logout_success), 0)
        // The FeedbackMainFragment is pushed first, then a FeedbackFragment preset to
        // FORGET_PASSWORD with its title and tips. Unlike logoutRemoveData, there is no
        // MainActivity check and no back stack clear.
        FragmentSwitchManager.gotoNextPage(baseActivity, FeedbackMainFragment())
        val fragment = FeedbackFragment()
        fragment.data = FeedBackData(
                FeedbackType.FORGET_PASSWORD, baseActivity.getString(R.string.forget_psw),
                baseActivity.getString(R.string.member_tip_3),
                baseActivity.getString(R.string.member_tip_4)
        )
        FragmentSwitchManager.gotoNextPage(baseActivity, fragment, true)
        // The IM service stops only after navigation has been queued.
        Utils.stopIMService(baseActivity, false)
    }
}
