/*
 * Reacts to re-login events with a dialog: a login failure also logs the user out, while an
 * account suspension only shows a permission dialog.
 */
package dorvovia.app1111

import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew

import dorvovia.app1111.di.ReLoginEvent
import dorvovia.app1111.helper.ReLoginHelper

import kotlinx.coroutines.flow.FlowCollector

/**
 * 重新登入事件收集器
 */
internal class ReLoginCollector(private val activity: MainActivity) : FlowCollector<ReLoginEvent> {
    override suspend fun emit(event: ReLoginEvent) {
        when (event) {
            is ReLoginEvent.LoginFailed -> {
                val dialog: CustomAlertDialogNew = ReLoginHelper.createLoginFailedDialog(activity, event.message)
                dialog.show()
                // This setting is applied after show(), so it changes a dialog that is already
                // visible.
                dialog.setSingleConfirmButton(true)
                // Local user data is removed only in the logout call's callback, after the dialog
                // is already showing.
                ReLoginHelper.callLogoutApi(activity) {
                    ReLoginHelper.logoutRemoveData(activity)
                }
            }

            is ReLoginEvent.AccountSuspended -> {
                ReLoginHelper.createPermissionDialog(activity, event.extensionData).show()
            }
        }
    }
}
