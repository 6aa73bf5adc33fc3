/*
 * Holds the notification settings screen state: an allow-notification flag stored in preferences,
 * and a list of push settings kept on the server. On creation it fetches the push flags and fills
 * the list. Toggling a notice flips one entry by key in the state, then sends the whole list back.
 * Every API result, from the fetch or an update, is also emitted on a shared flow for the screen
 * to observe.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import androidx.lifecycle.viewModelScope

import com.android.presentation.base.BaseViewModel
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.GetPushFlagResponse
import com.lorderel.newapi.model.GetPushFlagResponse.PushSetting

import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.getNcAccessToken
import dorvovia.app1111.prefs.UserPreference

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet

class SettingNotifyViewModel(
	private val userPreference: UserPreference,
	private val apiRepository: ApiRepository
) : BaseViewModel() {

	data class UIState(
		val isAllowNotify: Boolean = false,
		val pushSettings: List<PushSetting> = emptyList(),
	)

	/**
	 * Falls back to an empty token when no user data is stored; being lazy, it is first read by
	 * the fetch in init.
	 */
	private val accessToken: String by lazy { UserPreference.getUserData()?.getNcAccessToken() ?: "" }
	private val deviceId: String by lazy { PreferenceHelper.deviceId }

	private val _state = MutableStateFlow(
		UIState(
			isAllowNotify = PreferenceHelper.allowNotification
		)
	)
	val state = _state.asStateFlow()

	/**
	 * With no replay and one extra buffer slot, tryEmit does not suspend, and a result emitted
	 * while nothing collects is dropped.
	 */
	private val _resultHttpData = MutableSharedFlow<ResultHttpData>(extraBufferCapacity = 1, replay = 0)
	val resultHttpData = _resultHttpData.asSharedFlow()

	init {
		viewModelScope.launch(Dispatchers.IO) {
			val getPushFlagResponse = getPushFlagInfo().rtnData as? GetPushFlagResponse
			getPushFlagResponse?.run {
				// A response whose data is null clears the list to empty.
				_state.update { it.copy(pushSettings = data?.pushSetting ?: emptyList()) }
			}
		}
	}

	private suspend fun getPushFlagInfo() = apiRepository.getPushFlag(accessToken, deviceId).also {
		_resultHttpData.tryEmit(it)
	}

	private suspend fun updatePushFlagInfo(pushSettings:List<PushSetting>) = apiRepository.insertPushFlag(accessToken, deviceId,pushSettings).also {
		_resultHttpData.tryEmit(it)
	}

	fun toggleAllowNotify(isAllowNotify: Boolean) {
		// This flag is only stored locally; no server call is made for it.
		PreferenceHelper.allowNotification = isAllowNotify
		_state.update { it.copy(isAllowNotify = isAllowNotify) }
	}

	fun toggleNotice(pushSetting: PushSetting) {
		viewModelScope.launch {
			val newState = _state.updateAndGet { uiState ->
				val newPushSettingList = uiState.pushSettings.map {
					// Only entries with a matching key flip; if none match, the unchanged list is
					// still sent.
					if (it.key == pushSetting.key) it.copy(value = !it.value) else it
				}
				uiState.copy(pushSettings = newPushSettingList)
			}
			// The flipped list is sent once the new state is set, so the server gets
			// the same list the screen will show.
			updatePushFlagInfo(newState.pushSettings)
		}
	}
}
