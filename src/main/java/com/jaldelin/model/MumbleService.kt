package com.jaldelin.model

import android.content.Context
import com.jaldelin.CallInfo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Process-wide VoIP settings, set once at start by the application, and the call now shown, which the main screen's
 * floating call icon follows.
 */
object MumbleService {
    lateinit var applicationContext: Context
        private set

    /** Whether the test back ends are used. */
    var isTest: Boolean = false
        private set

    /** The key every VoIP request carries. */
    var apiKey: String = ""
        private set

    var appType: AppType = AppType.JOB
        private set

    private val _callInfoFlow = MutableStateFlow<CallInfo?>(null)
    val callInfoFlow: StateFlow<CallInfo?> = _callInfoFlow.asStateFlow()

    private val _callStatusFlow = MutableStateFlow<CallActivityStatus?>(null)
    /** The state of the call in progress, or null when there is none. */
    val callStatusFlow: StateFlow<CallActivityStatus?> = _callStatusFlow.asStateFlow()

    fun init(context: Context, isTest: Boolean, apiKey: String, appType: AppType) {
        applicationContext = context.applicationContext
        this.isTest = isTest
        this.apiKey = apiKey
        this.appType = appType
    }

    fun updateCallInfo(callInfo: CallInfo) {
        _callInfoFlow.value = callInfo
    }

    fun updateCallStatus(status: CallActivityStatus?) {
        _callStatusFlow.value = status
    }
}
