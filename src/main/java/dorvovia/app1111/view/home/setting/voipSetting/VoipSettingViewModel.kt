/*
 * Backs a screen that edits when voice calls may reach the user, with one schedule for weekdays
 * and one for weekends. On creation it loads the saved setting for the current talent number into
 * a StateFlow of UiState, using default schedules for any part the server omits or that cannot be
 * parsed. User actions replace UiState with edited copies and mark it changed. Saving turns the
 * whole current state into a VoipSetting through UiState.voipSetting and reports the result as a
 * one-off Event on a SharedFlow. The full-screen notification status is stored in the same state
 * but only when the UI asks for it.
 */
package dorvovia.app1111.view.home.setting.voipSetting

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.os.Build
import androidx.core.content.PermissionChecker
import androidx.lifecycle.viewModelScope
import com.android.presentation.base.BaseViewModel
import com.lorderel.newapi.core.gsonInstance
import com.lorderel.newapi.model.GenericError
import com.jaldelin.model.TalentNo
import com.jaldelin.model.VoipSetting
import com.jaldelin.model.VoipSettingItem
import com.jaldelin.newapi.VoipRepository
import dorvovia.app1111.prefs.UserPreference
import java.time.DayOfWeek
import java.time.LocalTime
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

class VoipSettingViewModel(
    private val voipRepository: VoipRepository,
    private val userPreference: UserPreference,
    private val notificationManager: NotificationManager?,
    private val application: Application,
) : BaseViewModel() {

    /**
     * Read from the UserPreference companion on first use, then cached by lazy for the ViewModel's
     * lifetime. Both the load and every save use this value.
     */
    private val tNo by lazy {
        val userData = UserPreference.getUserData()
        userData?.talentNo ?: ""
    }

    /**
     * Parsed once from the companion constants, so "08:00" becomes 08:00, with no parsing on each
     * action.
     */
    private val defaultWeekdaysStartTime = LocalTime.parse(DEFAULT_WEEKDAYS_START_TIME)
    private val defaultWeekdaysEndTime = LocalTime.parse(DEFAULT_WEEKDAYS_END_TIME)
    private val defaultWeekendsStartTime = LocalTime.parse(DEFAULT_WEEKENDS_START_TIME)
    private val defaultWeekendsEndTime = LocalTime.parse(DEFAULT_WEEKENDS_END_TIME)
    /**
     * 00:00 to 23:59 marks an all-day range, which is narrower than the SettingItem defaults
     * LocalTime.MIN and LocalTime.MAX.
     */
    private val minStartTime = LocalTime.parse(MIN_START_TIME)
    private val maxEndTime = LocalTime.parse(MAX_END_TIME)

    data class SettingItem(
        val week: List<DayOfWeek> = listOf(),
        val isAllDay: Boolean = false,
        val startTime: LocalTime = LocalTime.MIN,
        val endTime: LocalTime = LocalTime.MAX,
    )

    data class UiState(
        val isLoading: Boolean = true,
        val isChanged: Boolean = false,
        val voipEnabled: Boolean = false,
        val weekdays: SettingItem = SettingItem(),
        val weekends: SettingItem = SettingItem(),
        val fullScreenNotification: CanUseFullScreenIntent = CanUseFullScreenIntent.DISABLED,
    ) {
        // Maps the screen state back to the wire model, passing the negation of voipEnabled first,
        // the inverse of the load. isAllDay is not passed, so all-day travels only as its start
        // and end times.
        val voipSetting: VoipSetting
            get() = VoipSetting(
                !voipEnabled,
                VoipSettingItem.from(
                    weekdays.week,
                    weekdays.startTime,
                    weekdays.endTime
                ),
                VoipSettingItem.from(
                    weekends.week,
                    weekends.startTime,
                    weekends.endTime
                )
            )
    }

    private val _state = MutableStateFlow(UiState())
    val state = _state.asStateFlow()

    private val _event = MutableSharedFlow<Event>()
    /**
     * Built with no replay, so an event emitted while nothing collects is dropped rather than
     * delivered later.
     */
    val event = _event.asSharedFlow()

    sealed interface Event {
        // showHint is true for saves from saveAllSetting and false for saves from the on/off
        // switch.
        data class SaveSuccess(val showHint: Boolean, val payload: VoipSetting?) : Event
        data object SaveError : Event
    }

    enum class CanUseFullScreenIntent {
        ENABLED,
        ENABLED_BY_DEFAULT,
        DISABLED
    }


    /**
     * Runs once at construction on the IO dispatcher. isLoading starts true and is set false on
     * both success and failure.
     */
    init {
        viewModelScope.launch(Dispatchers.IO) {
            // A null voipSetting or a null or false voipBlock counts as enabled. If a schedule is
            // missing or toSettingItem returns null, defaults apply: days 1..5 become
            // MONDAY..FRIDAY, and 6 and 7 become SATURDAY and SUNDAY, each from 08:00 to 20:00.
            voipRepository.getVoipSetting(tNo = TalentNo.parse(tNo)).onSuccess {
                Timber.d("getVoipSetting onSuccess $it")
                _state.update { state ->
                    state.copy(
                        isLoading = false,
                        voipEnabled = !(it.voipSetting?.voipBlock == true),
                        weekdays = it.voipSetting?.weekdays?.toSettingItem(true) ?: SettingItem(
                            (1..5).map { DayOfWeek.of(it) },
                            false,
                            defaultWeekdaysStartTime,
                            defaultWeekdaysEndTime
                        ),
                        weekends = it.voipSetting?.weekend?.toSettingItem(false) ?: SettingItem(
                            listOf(6, 7).map { DayOfWeek.of(it) },
                            false,
                            defaultWeekendsStartTime,
                            defaultWeekendsEndTime
                        ),
                    )
                }
            }.onFailure {
                // Every failure path only clears isLoading. Weekdays and weekends therefore keep
                // their empty SettingItem values, with no days and the MIN to MAX times, rather
                // than the defaults.
                if (it is HttpException) {
                    try {
                        val errorBody = it.response()?.errorBody()?.string()
                        Timber.d("ErrorBody ${it.code()}: $errorBody")
                        val error = gsonInstance.fromJson(errorBody, GenericError::class.java)
                    } catch (e: Exception) {
                        Timber.d(e, "getVoipSetting onError")
                        _state.update {
                            it.copy(
                                isLoading = false
                            )
                        }
                        // Ends the coroutine so the generic error log below does not run.
                        return@launch
                    }
                    Timber.d(it, "getVoipSetting onError")
                    _state.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                } else {
                    Timber.d(it, "getVoipSetting onError")
                    _state.update {
                        it.copy(
                            isLoading = false
                        )
                    }
                }
            }
        }
    }

    /**
     * Compares only hours and minutes, so 00:00 to 23:59 and 00:00 to 23:59:59.999 both count as
     * all day.
     */
    private fun checkIsAllDay(startTime: LocalTime, endTime: LocalTime): Boolean {
        return startTime.hour == 0 && startTime.minute == 0 && endTime.hour == 23 && endTime.minute == 59
    }

    /**
     * The state is read when the coroutine starts running, and the same VoipSetting object is sent
     * to the server and carried in SaveSuccess.
     */
    private fun setVoipSetting(emitSuccessEvent: Boolean) {
        viewModelScope.launch(Dispatchers.IO) {
            val setting = _state.value.voipSetting
            voipRepository.setVoipSetting(TalentNo.parse(tNo), setting).onSuccess {
                _event.emit(Event.SaveSuccess(emitSuccessEvent, setting))
            }.onFailure {
                // Restores isChanged, which both callers clear before saving, so the screen still
                // shows unsaved changes.
                _state.update { s -> s.copy(isChanged = true) }
                if (it is HttpException) {
                    try {
                        val errorBody = it.response()?.errorBody()?.string()
                        Timber.d("ErrorBody ${it.code()}: $errorBody")
                        val error = gsonInstance.fromJson(errorBody, GenericError::class.java)
                    } catch (e: Exception) {
                        Timber.e(e, "儲存 Voip 設定錯誤")
                        _event.emit(Event.SaveError)
                        return@launch
                    }
                    Timber.e(it, "儲存 Voip 設定錯誤")
                    _event.emit(Event.SaveError)
                } else {
                    Timber.e(it, "儲存 Voip 設定錯誤")
                    _event.emit(Event.SaveError)
                }
            }
        }
    }

    /**
     * Expects time as "start-end". For example, "09:00-18:00" gives 09:00 to 18:00 and isAllDay
     * false, while "00:00-23:59" gives isAllDay true. A missing end keeps the default, so "09:00"
     * runs to 20:00.
     */
    private fun VoipSettingItem.toSettingItem(isWeekdays: Boolean): SettingItem? {
        // Any bad time text, or a day number outside 1..7 from DayOfWeek.of, makes the result null
        // so the caller falls back to defaults.
        return kotlin.runCatching {
            val times = this.time.split("-")
            var startTime =
                if (isWeekdays) defaultWeekdaysStartTime else defaultWeekendsStartTime
            var endTime =
                if (isWeekdays) defaultWeekdaysEndTime else defaultWeekendsEndTime
            times.getOrNull(0)?.let { startTime = LocalTime.parse(it) }
            times.getOrNull(1)?.let { endTime = LocalTime.parse(it) }
            // toSet drops repeated days, so [1, 1, 3] becomes MONDAY and WEDNESDAY.
            SettingItem(
                week = this.week.toSet().map { DayOfWeek.of(it) },
                isAllDay = checkIsAllDay(startTime, endTime),
                startTime = startTime,
                endTime = endTime
            )
        }.getOrNull()
    }

    // region user actions
    fun saveAllSetting() {
        // isChanged is cleared before the request finishes and set again if the save fails.
        _state.update { it.copy(isChanged = false) }
        // true makes the success event ask for the hint.
        setVoipSetting(true)
    }

    /**
     * Selecting sets 00:00 to 23:59. Deselecting resets to the default times, not to the times
     * entered before, and the chosen days stay as they were.
     */
    fun selectedAllDay(isWeekdays: Boolean, selected: Boolean) {
        _state.update {
            if (isWeekdays) {
                it.copy(
                    isChanged = true,
                    weekdays = it.weekdays.copy(
                        isAllDay = selected,
                        startTime = if (selected) minStartTime else defaultWeekdaysStartTime,
                        endTime = if (selected) maxEndTime else defaultWeekdaysEndTime
                    )
                )
            } else {
                it.copy(
                    isChanged = true,
                    weekends = it.weekends.copy(
                        isAllDay = selected,
                        startTime = if (selected) minStartTime else defaultWeekendsStartTime,
                        endTime = if (selected) maxEndTime else defaultWeekendsEndTime
                    )
                )
            }
        }
    }

    fun selectedDay(isWeekdays: Boolean, dayOfWeek: DayOfWeek) {
        _state.update { lastState ->
            fun SettingItem.toggle(dayOfWeek: DayOfWeek): SettingItem {
                // toMutableSet keeps insertion order, so a re-added day moves to the end. For
                // example, [MON, TUE] toggled on MON gives [TUE], and toggled again gives [TUE,
                // MON]. Neither list is limited to its own days.
                val newWeek = week.toMutableSet()
                if (newWeek.contains(dayOfWeek)) {
                    newWeek.remove(dayOfWeek)
                } else {
                    newWeek.add(dayOfWeek)
                }
                return this.copy(week = newWeek.toList())
            }

            if (isWeekdays) {
                lastState.copy(
                    isChanged = true,
                    weekdays = lastState.weekdays.toggle(dayOfWeek)
                )
            } else {
                lastState.copy(
                    isChanged = true,
                    weekends = lastState.weekends.toggle(dayOfWeek)
                )
            }
        }
    }

    /**
     * Saves at once without the hint. The payload is built from the whole state, so unsaved
     * schedule edits are sent along with the switch.
     */
    fun toggleVoipEnabled(voipEnabled: Boolean) {
        _state.update {
            it.copy(
                isChanged = false,
                voipEnabled = voipEnabled
            )
        }
        setVoipSetting(false)
    }

    /**
     * Nothing in this class calls this, so fullScreenNotification stays DISABLED until the UI
     * invokes it.
     */
    fun updateFullScreenNotificationStatus() {
        val notificationStatus: CanUseFullScreenIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
            // API 34+: ask the notification manager
            if (notificationManager?.canUseFullScreenIntent() == true) CanUseFullScreenIntent.ENABLED else CanUseFullScreenIntent.DISABLED

        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // API 29..33: check the USE_FULL_SCREEN_INTENT permission
            if (PermissionChecker.checkSelfPermission(
                    application, Manifest.permission.USE_FULL_SCREEN_INTENT
                ) == PermissionChecker.PERMISSION_GRANTED
            ) {
                CanUseFullScreenIntent.ENABLED
            } else {
                CanUseFullScreenIntent.DISABLED
            }

        } else {
            // below API 29: available without permission
            CanUseFullScreenIntent.ENABLED_BY_DEFAULT
        }
        _state.update { lastState -> lastState.copy(fullScreenNotification = notificationStatus) }
    }

    /**
     * Only the chosen end of the range changes. isAllDay and the days are copied unchanged, and
     * nothing checks that start comes before end.
     */
    fun updatedSelectedTime(isWeekdays: Boolean, isStart: Boolean, time: LocalTime) {
        _state.update {
            if (isWeekdays) {
                it.copy(
                    isChanged = true,
                    weekdays = it.weekdays.copy(
                        startTime = if (isStart) time else it.weekdays.startTime,
                        endTime = if (!isStart) time else it.weekdays.endTime
                    )
                )
            } else {
                it.copy(
                    isChanged = true,
                    weekends = it.weekends.copy(
                        startTime = if (isStart) time else it.weekends.startTime,
                        endTime = if (!isStart) time else it.weekends.endTime
                    )
                )
            }
        }
    }

    // endregion

    companion object {
        /**
         * These are the all-day bounds. Weekday and weekend defaults are equal but kept as
         * separate constants, so either can change alone.
         */
        private const val MIN_START_TIME = "00:00"
        private const val MAX_END_TIME = "23:59"
        private const val DEFAULT_WEEKDAYS_START_TIME = "08:00"
        private const val DEFAULT_WEEKDAYS_END_TIME = "20:00"
        private const val DEFAULT_WEEKENDS_START_TIME = "08:00"
        private const val DEFAULT_WEEKENDS_END_TIME = "20:00"
    }
}
