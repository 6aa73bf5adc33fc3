/*
 * Runs three VoIP operations for the UI, each as a coroutine on the IO dispatcher inside
 * viewModelScope, so it is cancelled when the view model is cleared. Each call goes to
 * VoipRepository, whose Result is only logged through Timber: nothing is returned to the caller or
 * written into state. On an HttpException, the failure branch reads the HTTP error body and parses
 * it with Gson into GenericError before logging. Other failures are logged as they are.
 */
package com.jaldelin.viewModel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.jaldelin.model.AccountNo
import com.jaldelin.model.CallResult
import com.jaldelin.model.GenericError
import com.jaldelin.model.TalentNo
import com.jaldelin.model.VoipSetting
import com.jaldelin.model.VoipSettingItem
import com.jaldelin.newapi.VoipRepository
import com.lorderel.newapi.core.gsonInstance
import java.time.DayOfWeek
import java.time.LocalTime
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import org.koin.android.annotation.KoinViewModel
import retrofit2.HttpException
import timber.log.Timber

/**
 * Koin's annotation processing registers this as a view model definition, with VoipRepository
 * supplied by injection.
 */
@KoinViewModel
class CallViewModel(private val voipRepository: VoipRepository) : ViewModel() {

    /**
     * Starts as null. Because it is a public MutableStateFlow, collectors observe it and any
     * caller may assign its value.
     */
    val _currentCall: MutableStateFlow<CallResult?> = MutableStateFlow(null)

    fun cancelCall(
        accountNo: Int,
        otherAccountNo: TalentNo,
        logId: Int,
        timeout: Boolean,
    ) {
        // IO is used because reading errorBody().string() is blocking I/O, and it must stay off
        // the main thread.
        viewModelScope.launch(Dispatchers.IO) {
            voipRepository.cancelCall(otherAccountNo, logId, timeout).onSuccess {
                Timber.d("cancel onSuccess $it")
            }.onFailure {
                if (it is HttpException) {
                    try {
                        // The result is null when the exception carries no response or no error
                        // body. string() consumes the body, so it can be read only once.
                        val errorBody = it.response()?.errorBody()?.string()
                        Timber.d("ErrorBody ${it.code()}: $errorBody")
                        // Gson returns null for a null string. A body that is not valid JSON
                        // throws instead, which lands in the catch below.
                        val error: GenericError? =
                            gsonInstance.fromJson(errorBody, GenericError::class.java)
                        Timber.e("cancel onError $error, $it")
                        it.printStackTrace()
                    } catch (e: Exception) {
                        // The literal null marks that no GenericError could be parsed.
                        Timber.e("cancel onError null, $e")
                        e.printStackTrace()
                    }
                } else {
                    Timber.e("cancel onError null, $it")
                    it?.printStackTrace()
                }
            }
        }
    }

    fun getVoipSetting(
        accountNo: AccountNo,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // The fetched setting is only logged here and is not stored in any state flow.
            voipRepository.getVoipSetting(accountNo).onSuccess {
                Timber.d("getVoipSetting onSuccess $it")
            }.onFailure {
                if (it is HttpException) {
                    try {
                        val errorBody = it.response()?.errorBody()?.string()
                        Timber.d("ErrorBody ${it.code()}: $errorBody")
                        val error: GenericError? =
                            gsonInstance.fromJson(errorBody, GenericError::class.java)
                        // The safe call covers both a null parse result and a missing message.
                        Timber.e("getVoipSetting onError ${error?.message}, $it")
                    } catch (e: Exception) {
                        Timber.e("getVoipSetting onError null, $e")
                    }
                } else {
                    Timber.e("getVoipSetting onError null, $it")
                }
            }
        }
    }

    fun setVoipSetting(
        accountNo: AccountNo,
        voipBlock: Boolean,
        weekDays: List<DayOfWeek>?,
        weekDayTimes: Pair<LocalTime, LocalTime>?,
        weekEnds: List<DayOfWeek>?,
        weekEndTimes: Pair<LocalTime, LocalTime>?,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            // Each Pair gives its start time as first and its end time as second. For example,
            // (09:00, 18:00) yields startTime 09:00 and endTime 18:00. A null Pair passes null for
            // both.
            val setting = VoipSetting(
                voipBlock = voipBlock,
                weekdays = VoipSettingItem.from(
                    week = weekDays,
                    startTime = weekDayTimes?.first,
                    endTime = weekDayTimes?.second,
                ),
                weekends = VoipSettingItem.from(
                    week = weekEnds,
                    startTime = weekEndTimes?.first,
                    endTime = weekEndTimes?.second,
                ),
            )
            // Success or failure of the update reaches only the log. Callers get no confirmation.
            voipRepository.setVoipSetting(accountNo, setting).onSuccess {
                Timber.d("setVoipSetting onSuccess $it")
            }.onFailure {
                if (it is HttpException) {
                    try {
                        val errorBody = it.response()?.errorBody()?.string()
                        Timber.d("ErrorBody ${it.code()}: $errorBody")
                        val error: GenericError? =
                            gsonInstance.fromJson(errorBody, GenericError::class.java)
                        Timber.e("setVoipSetting onError ${error?.message}, $it")
                    } catch (e: Exception) {
                        Timber.e("setVoipSetting onError null, $e")
                    }
                } else {
                    Timber.e("setVoipSetting onError null, $it")
                }
            }
        }
    }

}
