/*
 * Runs the three forgot-password network calls on the IO dispatcher and publishes each result
 * through its own LiveData for the screen to observe. The account check goes through the
 * callback-based manager, while the interim and updated passwords are returned directly by the
 * repository. Because work runs off the main thread, every result is delivered with postValue. The
 * three flows share no state, so their order is set by the caller.
 */
package dorvovia.app1111.view.Login.ForgetPassword

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.android.presentation.base.BaseViewModel
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.core.ApiRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ForgetPasswordViewModel(
    private val apiRepository: ApiRepository,
    private val apiManager: ApiManager
): BaseViewModel() {

    private val _checkAccountState = MutableLiveData<ResultHttpData>()
    val checkAccountState: LiveData<ResultHttpData> = _checkAccountState

    private val _interimPasswordState = MutableLiveData<ResultHttpData>()
    val interimPasswordState: LiveData<ResultHttpData> = _interimPasswordState

    private val _updatePasswordState = MutableLiveData<ResultHttpData>()
    val updatePasswordState: LiveData<ResultHttpData> = _updatePasswordState

    /**
     * Launches in viewModelScope, so the coroutine is cancelled when the ViewModel is cleared.
     */
    fun checkAccountState(verifyId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            runCatching {
                // Only the callback posts a value, so an exception while starting the request is
                // swallowed and observers receive nothing at all.
                apiManager.getContactMethod(ApiAction.API_JOB_ACTION_CONTACTMETHOD, verifyId) {
                    _checkAccountState.postValue(it)
                }
            }
        }
    }

    fun getInterimPassword(verifyContent: String, verifyId: String, verifyBirth: String, verifyName: String) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                apiRepository.getInterimPassword(verifyContent, verifyId, verifyBirth, verifyName)
            }.onSuccess {
                _interimPasswordState.postValue(it)
            }.onFailure {
                // Null marks failure, so observers must treat a null value as an error rather than
                // waiting for a response.
                _interimPasswordState.postValue(null)
            }
        }
    }

    fun updatePassword(verifyContent: String, oldPassword: String, newPassword: String) {
        viewModelScope.launch(Dispatchers.IO) {
            kotlin.runCatching {
                apiRepository.updatePassword(verifyContent, oldPassword, newPassword)
            }.onSuccess {
                _updatePasswordState.postValue(it)
            }.onFailure {
                // As with the interim password, null is the only failure signal observers get.
                _updatePasswordState.postValue(null)
            }
        }
    }
}
