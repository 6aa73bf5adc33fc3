package com.jaldelin.activity

import android.Manifest
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.IBinder
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.content.IntentCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.jaldelin.IncomingCallService
import com.jaldelin.base.SimpleModalDialog
import com.jaldelin.model.IncomingCallPayload
import com.jaldelin.model.OrganizationNo
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.parcelize.Parcelize
import se.talvitec.humla.HumlaService
import se.talvitec.mumla.databinding.ActivityCallBinding
import java.util.UUID

/**
 * Whom an outgoing call goes to and about which job.
 */
@Parcelize
data class CallParam(
    val id: OrganizationNo,
    val name: String,
    val logo: String?,
    val jobId: Int,
    val jobName: String,
    val companyId: String,
    val uNos: List<Int>,
) : Parcelable

/**
 * The call screen: rings with answer and decline for an incoming call (ACTION_ANSWER_CALL answers at once), calls an
 * organization when started by intentCallOrganization, and controls the call: mute, speaker, hang up, minimise.
 * The call itself lives in IncomingCallService, which this screen binds to and follows.
 */
class CallActivity : AppCompatActivity() {

    lateinit var binding: ActivityCallBinding
    lateinit var callService: IncomingCallService

    /** The voice link, once the call service is bound. */
    val mumbleService: HumlaService?
        get() = if (::callService.isInitialized) callService.mumbleService else null

    /** The server list the voice link is told about; this build keeps none. */
    val mDatabase: Any? = null

    /** Set for an outgoing call. */
    var callParam: CallParam? = null
        private set

    /** The channel an outgoing call meets in. */
    var sqid: String = ""
        private set

    private var callPayload: IncomingCallPayload? = null
    private var bound = false

    private val connection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName?, service: IBinder?) {
            callService = (service as IncomingCallService.CallBinder).service
            onCallServiceReady()
        }

        override fun onServiceDisconnected(name: ComponentName?) {}
    }

    private val microphonePermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) bindCallService() else showPermissionDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setShowWhenLocked(true)
        setTurnScreenOn(true)
        binding = ActivityCallBinding.inflate(layoutInflater)
        setContentView(binding.root)
        callParam = IntentCompat.getParcelableExtra(intent, EXTRA_CALL_PARAM, CallParam::class.java)
        callPayload = IntentCompat.getParcelableExtra(intent, "CALL_PAYLOAD", IncomingCallPayload::class.java)
        if (callParam != null) sqid = "call_" + UUID.randomUUID().toString().replace("-", "").take(12)
        binding.statusTv.text = "撥號中…"
        binding.durationTv.isVisible = false
        binding.cancelTv.text = if (callParam != null) "取消" else "拒絕"
        setListeners()
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
            bindCallService()
        } else {
            microphonePermission.launch(Manifest.permission.RECORD_AUDIO)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        IntentCompat.getParcelableExtra(intent, "CALL_PAYLOAD", IncomingCallPayload::class.java)?.let { callPayload = it }
        if (intent.action == "ACTION_ANSWER_CALL" && ::callService.isInitialized) answer()
    }

    override fun onDestroy() {
        if (bound) unbindService(connection)
        super.onDestroy()
    }

    private fun bindCallService() {
        val intent = Intent(this, IncomingCallService::class.java)
        // Started as well as bound, so the call goes on while this screen is minimised.
        if (callParam != null) startService(intent)
        bound = bindService(intent, connection, Context.BIND_AUTO_CREATE)
    }

    private fun showPermissionDialog() {
        SimpleModalDialog.newInstance(
            title = "需要麥克風權限",
            message = "請到設定開啟麥克風權限，才能進行語音通話",
            cancelText = "取消",
            confirmText = "前往設定",
            isCancelable = false
        ).setCallback(PermissionSettingsCallback(this)).show(supportFragmentManager)
    }

    private fun setListeners() = with(binding) {
        answerBtn.setOnClickListener { if (::callService.isInitialized) answer() }
        rejectBtn.setOnClickListener { lifecycleScope.launch { HangupOrCancelAction(this@CallActivity).run() } }
        hangUpBtn.setOnClickListener { lifecycleScope.launch { HangupOrCancelAction(this@CallActivity).run() } }
        micImg.setOnClickListener { if (::callService.isInitialized) callService.toggleMic() }
        ampImg.setOnClickListener { if (::callService.isInitialized) callService.toggleAudioOutput() }
        // The call goes on in the service; the main screen shows it as the floating call icon.
        minimizeBtn.setOnClickListener { moveTaskToBack(true) }
    }

    private fun onCallServiceReady() {
        lifecycleScope.launch { observeCallState() }
        lifecycleScope.launch { observeCallPayload() }
        lifecycleScope.launch { CallDurationObserver(this@CallActivity).run() }
        lifecycleScope.launch { callService.callInfoFlow.filterNotNull().collect(CallInfoCollector(this@CallActivity)) }
        lifecycleScope.launch { callService.serviceStateFlow.filterNotNull().collect(ServiceStateCollector(this@CallActivity)) }
        lifecycleScope.launch { callService.serviceActionFlow.collect(CallActivityActionCollector(this@CallActivity)) }
        lifecycleScope.launch { callService.micStateFlow.collect(MicStateCollector(this@CallActivity)) }
        lifecycleScope.launch { callService.audioOutputFlow.filterNotNull().collect(AudioOutputCollector(this@CallActivity)) }
        callParam?.let { callService.startOutgoing(it, sqid) }
        if (intent.action == "ACTION_ANSWER_CALL") answer()
    }

    private fun answer() {
        val payload = callPayload ?: callService.callPayloadFlow.value ?: return
        lifecycleScope.launch { callService.answer(payload) }
    }

    /** Shows who is calling about what. */
    fun updateCallPayload(payload: IncomingCallPayload) {
        callPayload = payload
        binding.incomingTv.isVisible = true
        binding.incomingTv.text = "來電"
        binding.titleTv.text = payload.mumbleInfo.callerName
        binding.jobTv.text = payload.mumbleInfo.jobName
    }

    /** Opens a temporary channel under parentId, for the other side to join. */
    fun createNewChannel(name: String, parentId: Int, description: String) {
        mumbleService?.HumlaSession()?.createChannel(parentId, name, description, 0, true)
    }

    /** This side waits in its channel: the organization can now be rung. */
    fun callOutConnected(channelName: String, welcomeText: String, param: CallParam) {
        lifecycleScope.launch { callService.makeCall(param, channelName) }
    }

    companion object {
        private const val EXTRA_CALL_PARAM = "CALL_PARAM"

        @JvmStatic
        fun intentCallOrganization(
            context: Context,
            organizationNo: OrganizationNo,
            companyName: String,
            companyLogo: String?,
            jobId: Int,
            jobName: String,
            companyId: String,
            uNos: List<Int>,
        ): Intent = Intent(context, CallActivity::class.java).putExtra(
            EXTRA_CALL_PARAM,
            CallParam(organizationNo, companyName, companyLogo, jobId, jobName, companyId, uNos)
        )
    }
}

/**
 * The organization declined: the call is written into the chat, then the service stops and the screen closes.
 */
internal suspend fun handleRejectedCall(activity: CallActivity) {
    activity.callService.onOtherRejected()
    StopServiceAndFinish(activity).run()
}
