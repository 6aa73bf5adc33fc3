/*
 * Backs a personal-settings screen by keeping one UIState in a StateFlow. That state is seeded at
 * construction from PreferenceHelper, FunSwitchDataHolder, stored user data and local search
 * history. Public actions usually set isLoading first. They then await private wrappers that turn
 * ApiManager's ConnectListener callbacks into suspend calls through suspendCoroutine, and fold the
 * result back with update. Each callback response, and the language-list response, is also pushed
 * raw onto resultHttpData. A bind or unbind leaves currentBindWay and its result set until
 * updatedCurrentBindWay resets them and flips the matching bound flag.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.CollectResult
import com.lorderel.api.data.JobData.ManageData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.I18nApiRepository
import com.lorderel.newapi.model.LanguageListResponse
import com.jaldelin.model.GetVoipSettingResponse
import com.jaldelin.model.TalentNo
import com.jaldelin.newapi.VoipRepository
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.manager.SearchHistoryManager
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.prefs.UserPreference
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/**
 * The four dependencies are the only route to the network here, but several helpers also read the
 * static UserPreference and PreferenceHelper directly, not through the injected userPreference.
 */
class SettingMemberViewModel(
    private val userPreference: UserPreference,
    private val apiManager: ApiManager,
    private val i18nApiRepository: I18nApiRepository,
    private val voipRepository: VoipRepository
) : BaseViewModel() {

    /**
     * NONE is the idle value of currentBindWay, and passing it to the bind or unbind wrappers
     * resumes with null without any request.
     */
    enum class SignInWay(val index: Int) {
        NONE(0), FACEBOOK(1), GOOGLE(2), LINE(3)
    }

    /**
     * personalState has no default, so every UIState must be built with one; the other parts fall
     * back to their defaults.
     */
    data class UIState(
        val isLoading: Boolean = false,
        val quickLoginState: QuickLoginState = QuickLoginState(),
        val accountState: AccountState = AccountState(),
        val resumeState: ResumeState = ResumeState(),
        val personalState: PersonalState,
        val logoutSuccess: Boolean = false
    )

    data class QuickLoginState(
        val useFingerprint: Boolean = false,
    )

    /**
     * currentBindWay records the way of the last bind or unbind only when its response carried a
     * CollectResult. The three isBind flags come from stored user data or from
     * updatedCurrentBindWay.
     */
    data class AccountState(
        val currentBindWay: SignInWay = SignInWay.NONE,

        val bindResult: CollectResult? = null,

        val unbindResult: CollectResult? = null,

        val isBindFacebook: Boolean = false,

        val isBindGoogle: Boolean = false,

        val isBindLine: Boolean = false,
    )

    /**
     * Filled only by refreshAllData from ManageData; counts stay 0 and flags false until a refresh
     * lands.
     */
    data class ResumeState(
        val blockedIndustryCount: Int = 0,

        val blockedCompanyCount: Int = 0,

        val mobileValid: Boolean = false,

        val emailValid: Boolean = false,
    )

    data class PersonalState(
        val systemLanguage: Pair<String, String>,
        val languageData: LanguageListResponse? = null,
        val voipSetting: GetVoipSettingResponse? = null,
        val isDarkMode: Boolean = false,
        val isAIAssistantHidden: Boolean = false,
        val isShowAIAssistantAvatars: Boolean = false,
        val hasSearchHistory: Boolean = false
    )

    /**
     * The lazy credentials are read on first use and then cached, so later PreferenceHelper
     * changes are not seen by this ViewModel.
     */
    private val userId by lazy { PreferenceHelper.userId }

    private val password by lazy { PreferenceHelper.password }

    private val deviceId by lazy { PreferenceHelper.deviceId }

    /**
     * Falls back to an empty string when no user data is stored; like the others it is computed
     * once.
     */
    private val tNo by lazy {
        UserPreference.getUserData()?.talentNo ?: ""
    }

    /**
     * The initial state is built synchronously during construction, so preference reads and the
     * search-history scan happen before any collector subscribes.
     */
    private val _state = MutableStateFlow(
        UIState(
            quickLoginState = QuickLoginState(PreferenceHelper.enabledFingerprint),
            accountState = checkThirdPartyBindState(AccountState()),
            personalState = PersonalState(
                systemLanguage = PreferenceHelper.systemLanguage,
                isDarkMode = (PreferenceHelper.systemTheme == 2),
                isAIAssistantHidden = FunSwitchDataHolder.INSTANCE.isHideAIAssistant(),
                isShowAIAssistantAvatars = PreferenceHelper.aiAssistantDisplay,
                hasSearchHistory = checkHasSearchHistory()
            )
        )
    )
    val state = _state.asStateFlow()

    /**
     * Without replay, an emission with no collector is dropped. tryEmit's result is never checked,
     * so an emission that finds the single extra slot full is not delivered either.
     */
    private val _resultHttpData: MutableSharedFlow<ResultHttpData> = MutableSharedFlow(extraBufferCapacity = 1)
    val resultHttpData: SharedFlow<ResultHttpData> = _resultHttpData.asSharedFlow()

    /**
     * For each real way the listener emits the response before resuming the caller. onResult must
     * fire exactly once per request, because a second resume throws and no call leaves the caller
     * suspended.
     */
    private suspend fun bindThirdPartyAccount(signInWay: SignInWay, thirdPartyId: String): ResultHttpData? =
        suspendCoroutine { cont ->
            when (signInWay) {

                SignInWay.NONE -> cont.resume(null)

                SignInWay.FACEBOOK -> {
                    apiManager.link1111AccountAndFacebook(
                        ApiAction.API_JOB_ACTION_LINK_ACCOUNT, userId, password, thirdPartyId, object : ConnectListener {
                            override fun onResult(data: ResultHttpData) {
                                _resultHttpData.tryEmit(data)
                                cont.resume(data)
                            }
                        }
                    )
                }

                SignInWay.GOOGLE -> {
                    apiManager.link1111AccountAndGoogle(
                        ApiAction.API_JOB_ACTION_LINK_ACCOUNT, userId, password, thirdPartyId, object : ConnectListener {
                            override fun onResult(data: ResultHttpData) {
                                _resultHttpData.tryEmit(data)
                                cont.resume(data)
                            }
                        }
                    )
                }

                SignInWay.LINE -> {
                    apiManager.link1111AccountAndLine(
                        ApiAction.API_JOB_ACTION_LINK_ACCOUNT, userId, password, thirdPartyId, object : ConnectListener {
                            override fun onResult(data: ResultHttpData) {
                                _resultHttpData.tryEmit(data)
                                cont.resume(data)
                            }
                        }
                    )
                }
            }
        }

    /**
     * Stops at the first non-empty history, checking search-record types before keyword types; a
     * null type list counts as having no entries.
     */
    private fun checkHasSearchHistory(): Boolean {
        PreferenceHelper.SearchRecordType.getAllTypes()?.forEach { type ->
            if (SearchHistoryManager.getSearchHistory(type).isNotEmpty()) return true
        }
        PreferenceHelper.KeywordRecordType.getAllTypes()?.forEach { type ->
            if (SearchKeywordManager.getKeywordHistory(type).isNotEmpty()) return true
        }
        return false
    }

    /**
     * Only the three bound flags are replaced, so currentBindWay and any pending results in
     * appState survive. With no stored user data all three become false.
     */
    private fun checkThirdPartyBindState(appState: AccountState): AccountState {
        return UserPreference.getUserData()?.let { userData ->
            appState.copy(
                isBindFacebook = userData.isFbLinked,
                isBindGoogle = userData.isGLinked,
                isBindLine = userData.isLineLinked
            )
        } ?: appState.copy(
            isBindFacebook = false,
            isBindGoogle = false,
            isBindLine = false,
        )
    }

    /**
     * Wipes every type of both histories; callers must update hasSearchHistory themselves.
     */
    private fun clearAllSearchKeywordAndRecord() {
        PreferenceHelper.SearchRecordType.getAllTypes().forEach {
            SearchHistoryManager.clearSearchHistory(it)
        }
        PreferenceHelper.KeywordRecordType.getAllTypes().forEach {
            SearchKeywordManager.clearKeywordHistory(it)
        }
    }

    /**
     * Returns the repository response after also emitting it on resultHttpData.
     */
    internal suspend fun getJobLanguageList() = i18nApiRepository.getJobLangList().also {
        _resultHttpData.tryEmit(it)
    }

    /**
     * Same callback-to-suspend shape as the bind wrapper, keyed by userId only.
     */
    internal suspend fun getManageStatus() = suspendCoroutine { cont ->
        apiManager.getManageStatus(
            ApiAction.API_JOB_ACTION_MANAGE_STATUS, userId, object : ConnectListener {
                override fun onResult(data: ResultHttpData) {
                    _resultHttpData.tryEmit(data)
                    cont.resume(data)
                }
            }
        )
    }

    /**
     * Goes through the repository, not ApiManager, and does not emit on resultHttpData;
     * refreshAllData reads it with getOrNull.
     */
    private suspend fun getVoipSetting() = voipRepository.getVoipSetting(
        TalentNo.parse(tNo)
    )

    /**
     * Identifies the session by deviceId rather than userId.
     */
    private suspend fun logoutAccount() = suspendCoroutine { cont ->
        apiManager.LogoutJob(
            ApiAction.API_JOB_ACTION_LOGOUT, deviceId, object : ConnectListener {
                override fun onResult(data: ResultHttpData) {
                    _resultHttpData.tryEmit(data)
                    cont.resume(data)
                }
            }
        )
    }

    /**
     * Every way calls the same ApiManager method and differs only in the integer argument. As with
     * binding, NONE resumes with null at once.
     */
    private suspend fun unbindThirdPartyAccount(signInWay: SignInWay) = suspendCoroutine { cont ->
        when (signInWay) {

            SignInWay.NONE -> cont.resume(null)

            SignInWay.FACEBOOK -> {
                apiManager.unlink1111AccountAndFacebook(
                    ApiAction.API_JOB_ACTION_UNLINK_ACCOUNT,
                    userId,
                    0,
                    object : ConnectListener {
                        override fun onResult(data: ResultHttpData) {
                            _resultHttpData.tryEmit(data)
                            cont.resume(data)
                        }
                    }
                )
            }

            SignInWay.GOOGLE -> {
                apiManager.unlink1111AccountAndFacebook(
                    ApiAction.API_JOB_ACTION_UNLINK_ACCOUNT,
                    userId,
                    2,
                    object : ConnectListener {
                        override fun onResult(data: ResultHttpData) {
                            _resultHttpData.tryEmit(data)
                            cont.resume(data)
                        }
                    }
                )
            }

            SignInWay.LINE -> {
                apiManager.unlink1111AccountAndFacebook(
                    ApiAction.API_JOB_ACTION_UNLINK_ACCOUNT,
                    userId,
                    3,
                    object : ConnectListener {
                        override fun onResult(data: ResultHttpData) {
                            _resultHttpData.tryEmit(data)
                            cont.resume(data)
                        }
                    }
                )
            }
        }
    }

    /**
     * Example: binding GOOGLE whose response's rtnData is a CollectResult sets currentBindWay to
     * GOOGLE and stores the result. A null response or another rtnData type gives NONE with a null
     * bindResult. isBindGoogle is not touched here.
     */
    fun bindAccount(signInWay: SignInWay, thirdPartyId: String) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isLoading = true
                )
            }
            bindThirdPartyAccount(signInWay, thirdPartyId).apply {
                val result = this?.rtnData as? CollectResult
                _state.update {
                    it.copy(
                        isLoading = false,
                        accountState = it.accountState.copy(
                            currentBindWay = if (result == null) SignInWay.NONE else signInWay,
                            bindResult = result
                        )
                    )
                }
            }
        }
    }

    /**
     * The clearing runs inside the update block, which MutableStateFlow.update may re-run if
     * another update races it, so the clear calls can repeat.
     */
    fun clearSearchHistory() {
        _state.update { state ->
            clearAllSearchKeywordAndRecord()
            state.copy(
                personalState = state.personalState.copy(
                    hasSearchHistory = false
                )
            )
        }
    }

    /**
     * All three requests start concurrently on the IO dispatcher, and state is written once only
     * after every one has been awaited. A slow request therefore delays the whole refresh.
     */
    fun refreshAllData() {
        viewModelScope.launch(Dispatchers.IO) {
            val languageDataDeferred = async { getJobLanguageList() }
            val manageStatusDataDeferred = async { getManageStatus() }
            val voipSettingDeferred = async { getVoipSetting() }
            val resultLanguageData = languageDataDeferred.await().rtnData as? LanguageListResponse
            val resultData = manageStatusDataDeferred.await()?.rtnData as? ManageData
            val resultVoipSetting = voipSettingDeferred.await().getOrNull()
            // The bound flags are re-read from stored user data here. A missing ManageData leaves
            // both blocked counts at 0.
            _state.update {
                it.copy(
                    accountState = checkThirdPartyBindState(it.accountState),
                    resumeState = it.resumeState.copy(
                        blockedIndustryCount = resultData?.tradeCount ?: 0,
                        blockedCompanyCount = resultData?.companyCount ?: 0,
                        mobileValid = resultData?.mobileValid.toBoolean(),
                        emailValid = resultData?.emailValid.toBoolean()
                    ),
                    personalState = it.personalState.copy(
                        languageData = resultLanguageData,
                        voipSetting = resultVoipSetting
                    )
                )
            }
        }
    }

    /**
     * Any non-null rtnCode, whatever its value, sets logoutSuccess true; a null response or null
     * rtnCode sets it false.
     */
    fun startLogout() {
        viewModelScope.launch {
            _state.update { it.copy(isLoading = true) }
            logoutAccount().apply {
                _state.update {
                    it.copy(
                        isLoading = false,
                        logoutSuccess = this?.rtnCode != null
                    )
                }
            }
        }
    }

    /**
     * The preference is written inside the update block, so it is saved before collectors see the
     * new flag and may be written again if update retries.
     */
    fun toggleAIAssistantAvatars(checked: Boolean) = _state.update { state ->
        PreferenceHelper.aiAssistantDisplay = checked
        state.copy(
            personalState = state.personalState.copy(
                isShowAIAssistantAvatars = checked
            )
        )
    }

    /**
     * Same pattern as the avatar toggle, persisting enabledFingerprint before mirroring it in
     * quickLoginState.
     */
    fun toggleFingerprint(checked: Boolean) = _state.update { state ->
        PreferenceHelper.enabledFingerprint = checked
        state.copy(
            quickLoginState = state.quickLoginState.copy(
                useFingerprint = checked
            )
        )
    }

    /**
     * Mirrors bindAccount, but stores the CollectResult in unbindResult; bindResult from an
     * earlier bind is left as it was.
     */
    fun unbindAccount(signInWay: SignInWay) {
        viewModelScope.launch {
            _state.update {
                it.copy(
                    isLoading = true
                )
            }
            unbindThirdPartyAccount(signInWay).apply {
                val result = this?.rtnData as? CollectResult
                _state.update {
                    it.copy(
                        isLoading = false,
                        accountState = it.accountState.copy(
                            currentBindWay = if (result == null) SignInWay.NONE else signInWay,
                            unbindResult = result
                        )
                    )
                }
            }
        }
    }

    /**
     * Clears the pending bind state and sets only the flag matching signInWay. Example: (LINE,
     * true) sets isBindLine true and keeps the Facebook and Google flags, while NONE only resets
     * currentBindWay and both results.
     */
    fun updatedCurrentBindWay(signInWay: SignInWay, isBind: Boolean) = _state.update {
        it.copy(
            accountState = it.accountState.copy(
                currentBindWay = SignInWay.NONE,
                bindResult = null,
                unbindResult = null,
                isBindFacebook = if (signInWay == SignInWay.FACEBOOK) isBind else it.accountState.isBindFacebook,
                isBindGoogle = if (signInWay == SignInWay.GOOGLE) isBind else it.accountState.isBindGoogle,
                isBindLine = if (signInWay == SignInWay.LINE) isBind else it.accountState.isBindLine
            )
        )
    }
}
