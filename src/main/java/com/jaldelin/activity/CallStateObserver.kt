/*
 * Collects non-null call states from the call service and mirrors each one on the activity's
 * views. The status text and two button groups change with the state, and the idle state starts a
 * server connection. Hangup and every error path end with finishAndRemoveTask. Errors end it after
 * a blocking dialog, after a timed toast, or at once. The caller's coroutine stays suspended
 * inside collect for as long as the state flow runs.
 */
package com.jaldelin.activity

import android.content.Intent

import androidx.core.view.isVisible

import com.jaldelin.base.SimpleModalDialog
import com.jaldelin.model.CallActivityStatus
import com.jaldelin.model.CallError
import com.jaldelin.toast.CustomToastDialog

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.filterNotNull

import kotlin.time.Duration.Companion.seconds

import se.talvitec.mumla.R

import timber.log.Timber

suspend fun CallActivity.observeCallState() {
    callService.callStateFlow.filterNotNull().collect { state ->
        Timber.d("callState $state")
        // This is set before the when, so every state updates it, even states whose branch is
        // empty: the status text is visible only while an outgoing call waits.
        binding.statusTv.isVisible = state is CallActivityStatus.OUTGOING_WAITING
        when (state) {
            is CallActivityStatus.COMMUNICATING -> {
                // The communicating and outgoing-waiting states both show the in-call buttons and
                // hide the answer buttons.
                binding.groupCallingBtn.isVisible = true
                binding.groupPendingAnswerBtn.isVisible = false
            }

            is CallActivityStatus.HANGUP -> {
                // Hangup closes the activity and removes its task without touching the button
                // groups first.
                finishAndRemoveTask()
            }

            is CallActivityStatus.INCOMING_END -> {}

            is CallActivityStatus.INCOMING_WATING -> {
                // An incoming call awaiting an answer shows only the answer group.
                binding.groupCallingBtn.isVisible = false
                binding.groupPendingAnswerBtn.isVisible = true
            }

            is CallActivityStatus.OUTGOING_END -> {}

            is CallActivityStatus.OUTGOING_WAITING -> {
                binding.groupCallingBtn.isVisible = true
                binding.groupPendingAnswerBtn.isVisible = false
            }

            // Idle hides both groups and connects using sqid, but only when callParam is non-null.
            CallActivityStatus.IDLE -> {
                binding.groupCallingBtn.isVisible = false
                binding.groupPendingAnswerBtn.isVisible = false
                callParam?.let {
                    callService.connectServer(sqid)
                }
            }
            is CallActivityStatus.ERROR -> {
                // Each error branch ends the task: the dialogs do it from their callbacks, the
                // toast after a delay, and any other error at once.
                when (val error = state.error) {
                    is CallError.ErrorTitleMessage -> {
                        // This shows the error's own title and message, and the dialog is not
                        // cancelable, so the task ends only when the dialog is dismissed.
                        SimpleModalDialog.newInstance(
                            title = error.title,
                            message = error.message,
                            confirmText = getString(R.string.confirm),
                            isCancelable = false
                        )
                            .setCallback(object : SimpleModalDialog.Callback {
                                override fun onDismiss() {
                                    // The interface's default onDismiss runs before the task is
                                    // finished.
                                    super.onDismiss()
                                    finishAndRemoveTask()
                                }
                            })
                            .show(supportFragmentManager)
                    }

                    is CallError.ErrorToast -> {
                        CustomToastDialog.show(
                            fragmentManager = supportFragmentManager,
                            text = error.message
                        )

                        // This suspends the collect block, so no later state is handled until the
                        // three seconds pass and the task is finished.
                        delay(3.seconds)

                        finishAndRemoveTask()
                    }

                    // An unknown error falls back to a generic error title and a
                    // connection-failure message from resources.
                    CallError.UnknownError -> {
                        SimpleModalDialog.newInstance(
                            title = getString(R.string.g_error_0),
                            message = getString(R.string.error_internet_connection_failed),
                            confirmText = getString(R.string.confirm),
                            isCancelable = false
                        )
                            .setCallback(object : SimpleModalDialog.Callback {
                                override fun onDismiss() {
                                    super.onDismiss()
                                    finishAndRemoveTask()
                                }
                            })
                            .show(supportFragmentManager)
                    }

                    // The dialog offers two choices, and both end the task.
                    CallError.CallerBlockVoIP -> {
                        SimpleModalDialog.newInstance(
                            title = getString(R.string.error_voip_not_enabled_title),
                            message = getString(R.string.error_voip_not_enabled_message),
                            cancelText = getString(R.string.later),
                            confirmText = getString(R.string.go_voip_setting),
                            isCancelable = false
                        )
                            .setCallback(object : SimpleModalDialog.Callback {
                                override fun onCancel() {
                                    super.onCancel()
                                    finishAndRemoveTask()
                                }

                                override fun onConfirm() {
                                    super.onConfirm()
                                    // The activity for this fixed intent action is started, then
                                    // the task finishes right away.
                                    startActivity(Intent("com.1111.voip_setting"))
                                    finishAndRemoveTask()
                                }
                            })
                            .show(supportFragmentManager)
                    }

                    else -> {
                        // Any other error type closes the task without showing anything.
                        finishAndRemoveTask()
                    }
                }
            }
        }
    }
}
