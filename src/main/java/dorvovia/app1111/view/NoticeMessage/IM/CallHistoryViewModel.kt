/*
 * Drives a call history screen: loadHistory fetches the signed-in talent's VoIP log into uiState,
 * and the other methods act on one CallHistory entry. uiState holds the list and a refreshing flag
 * as current state for the UI to read. One-off events such as the loading overlay, starting a call
 * or a blocked notice go out through callEffect instead. requestCall checks permission before any
 * call starts, while getJobDetail and sendIMMessage pass straight to their use case or repository.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.newapi.core.ApiRepository
import com.jaldelin.model.TalentNo
import com.jaldelin.newapi.VoipRepository
import dorvovia.app1111.Data.CallHistoryEffect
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

class CallHistoryViewModel(
    private val voipRepository: VoipRepository,
    private val apiRepository: ApiRepository,
    private val getJobDetailUseCase: GetJobDetailUseCase,
    private val checkCallPermissionUseCase: CheckCallPermissionUseCase,
    private val userPreference: UserPreference,
) : BaseViewModel() {
    data class CallHistoryUiState(
        val items: List<CallHistory> = emptyList(),
        val isRefreshing: Boolean = false
    )

    private val _uiState = MutableStateFlow(CallHistoryUiState())
    val uiState: StateFlow<CallHistoryUiState> = _uiState.asStateFlow()

    /**
     * Built with default arguments, so there is no replay: emit waits until every active
     * subscriber takes the effect, and the effect is dropped when none is subscribed.
     */
    private val _callEffect = MutableSharedFlow<CallHistoryEffect>()
    val callEffect: SharedFlow<CallHistoryEffect> = _callEffect.asSharedFlow()

    suspend fun getJobDetail(jobId: String): Result<JobDetailData> {
        // The use case fails with JobNotFoundException rather than succeed with no job.
        return getJobDetailUseCase(jobId).map { it!! }
    }

    fun loadHistory() {
        // When there is no stored user or talent number nothing happens, and isRefreshing never
        // turns on.
        UserPreference.getUserData()?.talentNo?.let { talentNo ->
            val currentState = _uiState.value
            viewModelScope.launch(Dispatchers.IO) {
                // The flag is set on the snapshot taken before launch, so any state change made in
                // between is overwritten.
                _uiState.value = currentState.copy(isRefreshing = true)

                val result = voipRepository.getVoipLog(TalentNo(talentNo.toInt()))

                result.fold(
                    onSuccess = { response ->
                        _uiState.value = CallHistoryUiState(
                            items = response.logs.mapNotNull { it.toCallHistory() },
                            isRefreshing = false
                        )
                    },
                    onFailure = { error ->
                        Timber.d("資料抓取失敗: ${error.message}")
                        _uiState.value = _uiState.value.copy(isRefreshing = false)
                    }
                )
            }
        }
    }

    fun requestCall(data: CallHistory) {
        viewModelScope.launch {
            _callEffect.emit(CallHistoryEffect.ShowCallLoading)

            val result = checkCallPermissionUseCase.check(data.companyId.toString(), data.jobId.toString())

            // Hidden before branching, so the loading overlay closes for both Allowed and Blocked.
            _callEffect.emit(CallHistoryEffect.HideCallLoading)

            when (result) {
                is CallCheckResult.Allowed -> {
                    _callEffect.emit(CallHistoryEffect.StartCall(result.uNo, data))
                }
                is CallCheckResult.Blocked -> {
                    _callEffect.emit(CallHistoryEffect.ShowCallBlocked(result, data))
                }
            }
        }
    }
    fun sendIMMessage(callHistory: CallHistory, message: String) {
        // The send result is not read, so neither uiState nor callEffect reports whether the
        // message went out.
        viewModelScope.launch {
            apiRepository.sendMessage(
                userPreference.getUserData()?.getNcAccessToken() ?: "", // ncAccessToken
                callHistory.companyId.toString(), // 好友公司編號
                callHistory.uNo.toString(), // 好友會員編號
                emptyList(),
                callHistory.jobId.toString(), // 職缺案號
                message, // 訊息
            )
        }
    }
}
