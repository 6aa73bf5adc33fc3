/*
 * Backs a call-history detail screen for one job. It takes the job from saved state when built,
 * shows that job's header fields, and loads the current user's call logs for that job into a
 * StateFlow. Call-permission checks report their outcome as one-off effects on a SharedFlow, and
 * IM messages are sent without any result being reported. The init block only fills the job
 * header, so the UI must call loadCallHistory itself to get records.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.newapi.core.ApiRepository
import com.jaldelin.model.TalentNo
import com.jaldelin.newapi.VoipRepository
import dorvovia.app1111.Data.CallHistoryEffect
import dorvovia.app1111.Data.CallHistoryJobInfo
import dorvovia.app1111.DataEnum.CallHistory
import dorvovia.app1111.DataEnum.toCallHistory
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class CallHistoryDetailViewModel(
    handle: SavedStateHandle,
    private val voipRepository: VoipRepository,
    private val apiRepository: ApiRepository,
    private val checkCallPermissionUseCase: CheckCallPermissionUseCase,
    private val userPreference: UserPreference,
) : BaseViewModel() {

    /**
     * The default job info holds six empty fields until init replaces them with the job's values.
     */
    data class UiState(
        val jobInfo: CallHistoryJobInfo = CallHistoryJobInfo("", "", "", "", "", ""),
        val callRecords: List<CallHistory> = emptyList(),
        val isRefreshing: Boolean = false,
    )

    private val _uiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    // SharedFlow 事件通知
    private val _callEffect = MutableSharedFlow<CallHistoryEffect>()
    /**
     * Created without replay or buffer, so emit suspends until the current collectors take each
     * effect, and an effect emitted while nothing collects is dropped.
     */
    val callEffect: SharedFlow<CallHistoryEffect> = _callEffect.asSharedFlow()

    /**
     * When the argument is missing, a default JobDetailData is used, and the later positionID
     * lookup reads from that instead.
     */
    private val jobData: JobDetailData =
        handle[CallHistoryDetailFragment.JOB_DATA] ?: JobDetailData()

    init {
        _uiState.value = _uiState.value.copy(
            jobInfo = CallHistoryJobInfo(
                jobData.position,
                jobData.companyName,
                jobData.experience,
                jobData.salary,
                jobData.district,
                jobData.dateChange
            )
        )
    }

    fun loadCallHistory() {
        // With no stored user or talentNo, the method returns before launching, so isRefreshing
        // and the records stay as they were.
        val talentno = UserPreference.getUserData()?.talentNo ?: return
        viewModelScope.launch(Dispatchers.IO) {
            _uiState.value = _uiState.value.copy(isRefreshing = true)
            // On success, mapNotNull drops any log whose toCallHistory gives null. Both branches
            // clear isRefreshing, so the refresh indicator ends either way.
            voipRepository.getVoipLogByJobId(
                jobData.positionID.toInt(),
                TalentNo(talentno.toInt())
            ).onSuccess { result ->
                _uiState.value = _uiState.value.copy(
                    callRecords = result.logs.mapNotNull { it.toCallHistory() },
                    isRefreshing = false
                )
            }.onFailure {
                Timber.d("資料抓取失敗: ${it.message}")
                _uiState.value = _uiState.value.copy(isRefreshing = false)
            }
        }
    }

    /**
     * 封裝通話權限檢查，結果透過 SharedFlow 通知
     */
    fun requestCall(data: CallHistory) {
        viewModelScope.launch {
            // ShowCallLoading and HideCallLoading bracket the suspending check, and Hide is
            // emitted before branching so each outcome starts with the loader hidden.
            _callEffect.emit(CallHistoryEffect.ShowCallLoading)
            val result = checkCallPermissionUseCase.check(
                data.companyId.toString(),
                data.jobId.toString()
            )
            _callEffect.emit(CallHistoryEffect.HideCallLoading)
            // Allowed passes the returned uNo together with the record into StartCall. Blocked
            // passes the whole result, so the UI can read why the call was refused.
            when (result) {
                is CallCheckResult.Allowed ->
                    _callEffect.emit(CallHistoryEffect.StartCall(result.uNo, data))

                is CallCheckResult.Blocked ->
                    _callEffect.emit(CallHistoryEffect.ShowCallBlocked(result, data))
            }
        }
    }

    /**
     * Nothing from sendMessage is read or emitted here, so the screen gets no success or failure
     * signal for the message.
     */
    fun sendIMMessage(callHistory: CallHistory, message: String) {
        viewModelScope.launch {
            // The job id goes in as eNo while uNos is sent empty.
            apiRepository.sendMessage(
                accessToken = UserPreference.getUserData()?.getNcAccessToken() ?: "",
                oNo = callHistory.companyId.toString(),
                uNo = callHistory.uNo.toString(),
                uNos = emptyList(),
                eNo = callHistory.jobId.toString(),
                msg = message,
            )
        }
    }

}
