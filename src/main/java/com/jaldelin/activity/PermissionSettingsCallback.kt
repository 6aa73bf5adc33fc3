/*
 * Handles SimpleModalDialog events for CallActivity: confirming opens this app's system settings
 * page, and dismissal stops IncomingCallService and removes the activity's task.
 */
package com.jaldelin.activity

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.jaldelin.IncomingCallService
import com.jaldelin.base.SimpleModalDialog
import timber.log.Timber

class PermissionSettingsCallback(private val activity: CallActivity) : SimpleModalDialog.Callback {
    override fun onCancel() {
        super.onCancel()
    }

    override fun onClose() {
        super.onClose()
    }

    override fun onConfirm() {
        try {
            val intent = Intent(
                Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.parse("package:${activity.packageName}")
            )
            // The new-task flag lets settings start outside the call activity's task, and a failed
            // launch is only logged.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            activity.startActivity(intent)
        } catch (e: Exception) {
            Timber.e(e)
        }
    }

    override fun onDismiss() {
        // SimpleModalDialog dismisses itself after each button, so this can follow onConfirm.
        super.onDismiss()
        activity.startService(Intent(activity, IncomingCallService::class.java).apply {
            action = "ACTION_STOP"
        })
        activity.finishAndRemoveTask()
    }


}
