/*
 * Holds screen-wide UI state as flows: progress bar, bottom tab bar, notification counts and
 * several visibility flags. It also sends the device's FCM token to the server through
 * VoipRepository. Most values are a private mutable flow exposed read-only through a getter and
 * written by a matching update function. Counts are clamped so negatives become zero. The token
 * upload runs on the IO dispatcher, registers the talent, then updates the token, and reports the
 * outcome on a shared flow.
 */
package dorvovia.app1111

import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.core.getGsonInstance
import com.jaldelin.model.CallResult
import com.jaldelin.model.GenericError
import com.jaldelin.model.TalentNo
import com.jaldelin.newapi.VoipRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import retrofit2.HttpException
import timber.log.Timber

class SharedViewModel(
	private val voipRepository: VoipRepository
) : BaseViewModel() {

	//------------------------------------------------------------------------------------------
	val progressBarVisible: StateFlow<Boolean>
		get() = _progressBarVisible.asStateFlow()

	/**
	 * As a StateFlow it always holds the latest value, gives it to new collectors at once, and
	 * skips updates equal to the current value.
	 */
	private val _progressBarVisible = MutableStateFlow(false)

	fun updateProgressBarVisible(isVisible: Boolean) {
		_progressBarVisible.update { isVisible }
	}

	//------------------------------------------------------------------------------------------

	val bottomTabBarVisible: SharedFlow<Boolean>
		get() = _bottomTabBarVisible.asSharedFlow()

	/**
	 * With no replay, late collectors never see earlier values. The 64-slot buffer lets tryEmit
	 * succeed without suspending until 64 values are waiting on a slow collector, after which it
	 * returns false and the value is lost.
	 */
	private val _bottomTabBarVisible = MutableSharedFlow<Boolean>(
		replay = 0,
		extraBufferCapacity = 64
	)

	/**
	 * tryEmit does not suspend, so this can be called outside a coroutine, and the result is
	 * ignored.
	 */
	fun updateBottomTabBarVisible(isVisible: Boolean) {
		_bottomTabBarVisible.tryEmit(isVisible)
	}

	//------------------------------------------------------------------------------------------

	val messageNotifyCount: StateFlow<Int>
		get() = _messageNotifyCount.asStateFlow()

	private val _messageNotifyCount = MutableStateFlow(0)

	//------------------------------------------------------------------------------------------

	val chatNotifyCount: StateFlow<Int>
		get() = _chatNotifyCount.asStateFlow()

	private val _chatNotifyCount = MutableStateFlow(0)

	fun updateMessageNotifyCount(chatCount: Int, totalCount: Int) {
		// Negative inputs become 0; for example, totalCount -3 stores 0 and totalCount 5 stores 5.
		// The total goes to the message count and chatCount goes to the chat count.
		_messageNotifyCount.update { totalCount.takeIf { it >= 0 } ?: 0 }
		_chatNotifyCount.update { chatCount.takeIf { it >= 0 } ?: 0 }
	}

	//------------------------------------------------------------------------------------------

	val resumeImportingVisible: StateFlow<Boolean>
		get() = _resumeImportingVisible.asStateFlow()

	private val _resumeImportingVisible = MutableStateFlow(false)

	//------------------------------------------------------------------------------------------

	fun updateResumeImportingVisible(isVisible: Boolean) {
		_resumeImportingVisible.update { isVisible }
	}

	//------------------------------------------------------------------------------------------

	val applicationBoxNotifyCount: StateFlow<Int>
		get() = _applicationBoxNotifyCount.asStateFlow()

	private val _applicationBoxNotifyCount = MutableStateFlow(0)

	fun updateApplicationBoxNotifyCount(count: Int) {
		_applicationBoxNotifyCount.update { count.takeIf { it >= 0 } ?: 0 }
	}

	//------------------------------------------------------------------------------------------

	private val _currentCall = MutableStateFlow<CallResult?>(null)

	//------------------------------------------------------------------------------------------

	val memberNotifyVisible: StateFlow<Boolean>
		get() = _memberNotifyVisible.asStateFlow()

	private val _memberNotifyVisible = MutableStateFlow(false)

	fun updateMemberNotifyVisible(isVisible: Boolean) {
		_memberNotifyVisible.update { isVisible }
	}

	//------------------------------------------------------------------------------------------

	val updateFcmTokenForMasaState: SharedFlow<GenericError?>
		get() = _updateFcmTokenForMasaState.asSharedFlow()

	/**
	 * It has no buffer and no replay, so emit suspends until every current collector takes the
	 * value. If nobody is collecting, the value is dropped.
	 */
	private val _updateFcmTokenForMasaState = MutableSharedFlow<GenericError?>()

	/**
	 * 傳送 FCM token 到馬撒後台
	 *
	 * 使用範圍：initTalent, updateFcmTokenTalent
	 */
	fun updateFcmTokenToMasaServer(
		userData: UserData,
		fcmToken: String,
		deviceId: String
	) {
		val userInfo = "${userData.talentNo}, ${userData.name}, ${userData.photoUrl}, $fcmToken, $deviceId"
		Timber.d("updateFcmTokenToMasaServer $userInfo")

		viewModelScope.launch(Dispatchers.IO) {

			// This runs before the token update in the same coroutine, and its return value is not
			// used.
			voipRepository.initTalent(
				talentNo = userData.talentNo,
				userName = userData.name,
				deviceUnitId = deviceId,
				avatarUrl = userData.photoUrl
			)

			val talentNo = TalentNo.parse(userData.talentNo)
			voipRepository.updateFcmTokenTalent(
				talentNo = talentNo,
				userName = userData.name,
				avatarUrl = userData.photoUrl,
				fcmToken = fcmToken
			)
				.onSuccess {
					// On success the collectors receive whatever value the repository returned.
					_updateFcmTokenForMasaState.emit(it)
					Timber.d("updateFcmTokenToMasaServer onSuccess $it")
				}.onFailure {
					// For HTTP failures the error body is parsed as JSON only to log it. Every
					// failure path emits null, so collectors see the same signal for any kind of
					// failure.
					if (it is HttpException) {
						var genericError: com.lorderel.newapi.model.GenericError? = null
						try {
							val response = it.response()
							val errorBody = response?.errorBody()?.string()
							Timber.d("ErrorBody ${it.code()}: $errorBody")
							genericError = getGsonInstance().fromJson(
								errorBody,
								com.lorderel.newapi.model.GenericError::class.java
							)
						} catch (e: Exception) {
							// If reading or parsing the body throws, this emits null and leaves
							// the coroutine, so the emit after the try block does not run a second
							// time.
							_updateFcmTokenForMasaState.emit(null)
							Timber.e("updateFcmTokenToMasaServer onError $genericError, $e")
							return@launch
						}
						_updateFcmTokenForMasaState.emit(null)
						Timber.e("updateFcmTokenToMasaServer onError $genericError, $it")
					} else {
						_updateFcmTokenForMasaState.emit(null)
						Timber.e("updateFcmTokenToMasaServer onError null, $it")
					}
				}
		}
	}

}
