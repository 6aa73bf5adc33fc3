/*
 * Shows and edits the voice-call settings: a master switch, separate weekday and weekend day
 * selections with a start/end time or all-day flag, and the status of the full-screen notification
 * permission. onViewCreated sets the labels, gives both day lists their default days, then
 * subscribes to the view model's state and events and wires listeners that only forward user
 * actions to the view model. Each state emission is drawn by handleUIState. It pushes the new
 * selection into each adapter, and inside each list's commit callback it refreshes the time fields
 * and hint text. Once both lists have committed, it sets whether save is enabled. Back navigation
 * asks for confirmation while the state reports unsaved changes.
 */
package dorvovia.app1111.view.home.setting.voipSetting

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.transition.ChangeBounds
import android.transition.Fade
import android.transition.TransitionManager
import android.transition.TransitionSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope

import com.android.designsystem.extension.getDP
import com.android.presentation.extension.launchAndRepeatStarted

import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.dialog.modal.ModalDialog
import dorvovia.app1111.core_lib.dialog.timePicker.TimePickerBottomSheetDialog
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.core_lib.widget.alert.AlertView
import dorvovia.app1111.core_lib.widget.alert.CustomToast
import dorvovia.app1111.core_lib.widget.button.MainButtonView
import dorvovia.app1111.core_lib.widget.checkbox.CheckboxView
import dorvovia.app1111.core_lib.widget.textField.TextFieldView
import dorvovia.app1111.core_lib.widget.timePicker.timePicker.TimePickerView
import dorvovia.app1111.databinding.FragmentVoipSettingBinding
import dorvovia.app1111.databinding.ItemVoipSettingRuleBinding

import java.time.DayOfWeek
import java.time.LocalTime

import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import timber.log.Timber

/**
 * Holds no settings of its own; the UI is redrawn from the view model's state, and edits go back
 * to the view model instead of being kept here.
 */
class VoipSettingFragment : JobBaseFragment() {
    override val edgeToEdgeType: EdgeToEdgeType
        get() = EdgeToEdgeType.HOST_CLIP_TOP_NO_IME
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws because of the !! in the getter.
     */
    private var _binding: FragmentVoipSettingBinding? = null
    private val binding get() = _binding!!
    /**
     * The NotificationManager is looked up with requireContext on first access, so the view model
     * must first be touched while attached; the as? cast yields null instead of throwing if the
     * service is not a NotificationManager.
     */
    private val viewModel: VoipSettingViewModel by viewModel { parametersOf(requireContext().getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager) }
    /**
     * Weekday and weekend lists use separate adapter instances, so selection and click handling
     * for one group never touch the other.
     */
    private val weekdaysAdapter by lazy { VoipDaysAdapter() }
    private val weekendsAdapter by lazy { VoipDaysAdapter() }
    /**
     * Labels are resolved once, on first use, and reused by both default lists and by the hint
     * summary that joins selected day names.
     */
    private val dayOfWeekMap by lazy {
        mapOf(
            DayOfWeek.MONDAY to getTranslatedText(core_lib.R.string.g_monday),
            DayOfWeek.TUESDAY to getTranslatedText(core_lib.R.string.g_tuesday),
            DayOfWeek.WEDNESDAY to getTranslatedText(core_lib.R.string.g_wednesday),
            DayOfWeek.THURSDAY to getTranslatedText(core_lib.R.string.g_thursday),
            DayOfWeek.FRIDAY to getTranslatedText(core_lib.R.string.g_friday),
            DayOfWeek.SATURDAY to getTranslatedText(core_lib.R.string.g_saturday),
            DayOfWeek.SUNDAY to getTranslatedText(core_lib.R.string.g_sunday)
        )
    }

    /**
     * All four time fields leave edit mode; their values change only through the time picker
     * opened by the container clicks set in setListener.
     */
    private fun closedTextFieldEditor() {
        binding.itemWeekdays.tfStartTime.toggleEditMode(false)
        binding.itemWeekdays.tfEndTime.toggleEditMode(false)
        binding.itemWeekends.tfStartTime.toggleEditMode(false)
        binding.itemWeekends.tfEndTime.toggleEditMode(false)
    }

    /**
     * The picker opens on the given time and steps minutes by thirty. For example, 09:30 gives
     * defaultHour 9 and defaultMinute 30. The chosen time is only passed to onPicked; the caller
     * decides which group and field it updates.
     */
    private fun displayedTimePickerView(isStartTime: Boolean, time: LocalTime, onPicked: (LocalTime) -> Unit) {
        TimePickerBottomSheetDialog
            .newTimePicker(
                title = if (isStartTime) {
                    getTranslatedText(core_lib.R.string.g_selectStartTime)
                } else {
                    getTranslatedText(core_lib.R.string.g_selectEndTime)
                },
                minuteStep = TimePickerView.MinuteStep.THIRTY,
                defaultHour = time.hour,
                defaultMinute = time.minute
            )
            .setCallback(object : TimePickerBottomSheetDialog.Callback {
                override fun onTimePicked(time: LocalTime) {
                    onPicked(time)
                }
            })
            .show(childFragmentManager)
    }

    /**
     * Runs before setObserver, so both adapters already hold their day lists when the first state
     * arrives; updatedSelectWeekData maps over currentList and would select nothing on an empty
     * list.
     */
    private fun doInitialized() {
        setupRecyclerView()
        closedTextFieldEditor()
        binding.tvCallWhenScreenLock.text = getTranslatedText(core_lib.R.string.setting_call_notification)
    }

    override fun handleOnBackPressed() {
        // Reads the latest state synchronously; the cast assumes the state value is always a
        // UiState.
        val state = viewModel.state.value as VoipSettingViewModel.UiState
        if (state.isChanged) {
            // Only shown when there are unsaved changes; it is not cancelable, so the user must
            // pick one of its two buttons.
            ModalDialog
                .newInstance(
                    appMode = AppMode.FULL_TIME,
                    title = getTranslatedText(core_lib.R.string.setting_confirmLeaving),
                    message = getTranslatedText(core_lib.R.string.setting_leavingWillLossChanges),
                    cancelText = getTranslatedText(core_lib.R.string.setting_stayThisPage),
                    confirmText = getTranslatedText(core_lib.R.string.setting_giveUpAndLeave),
                    confirmButtonType = MainButtonView.MainButtonViewType.CRITICAL,
                    isCancelable = false
                )
                .setCallback(object : ModalDialog.Callback {
                    override fun onConfirm() {
                        // When hosted by VoIPSettingActivity, leaving also finishes that activity,
                        // so the user does not land on an empty host.
                        gotoBack()
                        if (this@VoipSettingFragment.requireActivity() is VoIPSettingActivity) {
                            this@VoipSettingFragment.requireActivity().finish()
                        }
                    }
                })
                .show(childFragmentManager)
        } else {
            gotoBack()
            if (this@VoipSettingFragment.requireActivity() is VoIPSettingActivity) {
                this@VoipSettingFragment.requireActivity().finish()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own layoutInflater and does not attach to container; the
        // fragment manager adds the returned root.
        _binding = FragmentVoipSettingBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by the fragment.
        _binding = null
    }

    override fun onResume() {
        super.onResume()
        // Rechecked on every resume because the user can change the permission in the system
        // screen opened from clSecondController and then return here.
        viewModel.updateFullScreenNotificationStatus()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Order matters: labels and adapters are set up before the first state is collected, and
        // listeners are attached last.
        translatedTextOnView()
        doInitialized()
        setObserver()
        setListener()
    }

    /**
     * Monday to Friday in display order; every key is present in dayOfWeekMap, so the empty-string
     * fallback is not reached.
     */
    private fun getDefaultWeekdaysList() = listOf(
        VoipDaysAdapter.Model(DayOfWeek.MONDAY, dayOfWeekMap[DayOfWeek.MONDAY] ?: ""),
        VoipDaysAdapter.Model(DayOfWeek.TUESDAY, dayOfWeekMap[DayOfWeek.TUESDAY] ?: ""),
        VoipDaysAdapter.Model(DayOfWeek.WEDNESDAY, dayOfWeekMap[DayOfWeek.WEDNESDAY] ?: ""),
        VoipDaysAdapter.Model(DayOfWeek.THURSDAY, dayOfWeekMap[DayOfWeek.THURSDAY] ?: ""),
        VoipDaysAdapter.Model(DayOfWeek.FRIDAY, dayOfWeekMap[DayOfWeek.FRIDAY] ?: "")
    )

    private fun getDefaultWeekendsList() = listOf(
        VoipDaysAdapter.Model(DayOfWeek.SATURDAY, dayOfWeekMap[DayOfWeek.SATURDAY] ?: ""),
        VoipDaysAdapter.Model(DayOfWeek.SUNDAY, dayOfWeekMap[DayOfWeek.SUNDAY] ?: "")
    )

    companion object {
        @JvmStatic
        fun newInstance() = VoipSettingFragment().apply {
            // Passes an empty arguments bundle; this fragment reads no arguments.
            arguments = bundleOf()
        }
    }

    private fun handleEvent(data: VoipSettingViewModel.Event) {
        when (data) {
            // A failed save always shows a retry toast.
            VoipSettingViewModel.Event.SaveError -> {
                CustomToast
                    .newInstance(message = getTranslatedText(core_lib.R.string.g_saveFailedRetry))
                    .show(childFragmentManager)
            }
            is VoipSettingViewModel.Event.SaveSuccess -> {
                // A successful save shows a toast only when the event asks for it.
                if (data.showHint) {
                    CustomToast.newInstance(message = getTranslatedText(core_lib.R.string.g_saveSuccess))
                        .show(childFragmentManager)
                }
            }
        }
    }

    private fun handleUIState(state: VoipSettingViewModel.UiState) = with(binding) {
        // Main.immediate starts the render right away when already on the main thread. Each
        // emission launches its own coroutine that is not cancelled by the next one, so several
        // renders may be waiting at awaitAll together.
        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main.immediate) {
            if (state.isLoading) {
                this@VoipSettingFragment.showProgressView()
            } else {
                this@VoipSettingFragment.dismissProgressView()
            }
            // 螢幕鎖定時接聽來電開關
            tvCallWhenScreenLockStatus.text = when (state.fullScreenNotification) {
                VoipSettingViewModel.CanUseFullScreenIntent.ENABLED -> this@VoipSettingFragment.getTranslatedText(
                    core_lib.R.string.g_open
                )
                VoipSettingViewModel.CanUseFullScreenIntent.ENABLED_BY_DEFAULT -> this@VoipSettingFragment.getTranslatedText(
                    core_lib.R.string.g_open
                )
                VoipSettingViewModel.CanUseFullScreenIntent.DISABLED -> this@VoipSettingFragment.getTranslatedText(
                    core_lib.R.string.g_close
                )
            }
            // When full-screen intents are enabled by default, the row does not react to clicks,
            // so the system settings screen cannot be opened from it.
            this@VoipSettingFragment.binding.clSecondController.isClickable =
                state.fullScreenNotification != VoipSettingViewModel.CanUseFullScreenIntent.ENABLED_BY_DEFAULT
            // This programmatic change does not reach the view model, because the switch listener
            // ignores events that are not from the user.
            swVoiceCallEnabled.setChecked(state.voipEnabled)
            // 切換整個UI設定項畫面顯示
            this@VoipSettingFragment.switchSettingUIVisible(!state.isLoading, state.voipEnabled)
            // Both groups return a deferred that completes only after their adapter has committed
            // the new list and the fields have been updated.
            val weekdaysSelected = this@VoipSettingFragment.updatedSelectWeekData(
                itemWeekdays,
                !state.isLoading,
                true,
                state.weekdays,
                this@VoipSettingFragment.weekdaysAdapter
            )
            val weekendsSelected = this@VoipSettingFragment.updatedSelectWeekData(
                itemWeekends,
                !state.isLoading,
                false,
                state.weekends,
                this@VoipSettingFragment.weekendsAdapter
            )
            // 等待平日與週末設定皆更新完成後，才更新儲存按鈕狀態
            awaitAll(weekdaysSelected, weekendsSelected)
            // Runs only after both groups have set their field states, so the error check below
            // sees this emission's results.
            this@VoipSettingFragment.updateSaveButtonEnableState()
        }
    }

    /**
     * Two collectors are passed to launchAndRepeatStarted: one redraws from state, the other
     * reacts to one-off events.
     */
    private fun setObserver() = launchAndRepeatStarted(
        {
            viewModel.state.collect(::handleUIState)
        },
        {
            viewModel.event.collect(::handleEvent)
        }
    )

    /**
     * 需在 submitList 的 Block 中再去修改 text state
     */
    private fun setupHintInfo(binding: ItemVoipSettingRuleBinding, isError: Boolean, text: String) {
        // Error hints use the danger color and error icon; all other hints use the info color and
        // icon.
        val alertType = if (isError) AlertView.AlertType.ERROR else AlertView.AlertType.INFO

        val textColorStateList = if (isError) {
            ContextCompat
                .getColorStateList(
                    requireContext(),
                    core.designSystem.R.color.state_danger
                )
        } else {
            ContextCompat
                .getColorStateList(
                    requireContext(),
                    core.designSystem.R.color.state_info
                )
        }
        val icon = if (isError) {
            ContextCompat
                .getDrawable(
                    requireContext(),
                    core.designSystem.R.drawable.vector_error
                )
        } else {
            ContextCompat
                .getDrawable(
                    requireContext(),
                    core.designSystem.R.drawable.vector_info
                )
        }
        // Type, text and icon are applied together, so a hint never mixes error text with an info
        // icon.
        binding.avHint.setAlertType(alertType)
        binding.avHint.setAlertText(text, textColorStateList)
        binding.avHint.setIcon(icon)
    }

    /**
     * Called once per view; each new view gets a new RecyclerView, so the 10dp horizontal spacing
     * decoration is added only once per list.
     */
    private fun setupRecyclerView() = with(binding) {
        itemWeekdays.rvDays.adapter = weekdaysAdapter
        itemWeekdays.rvDays.addItemDecoration(
            SpacesItemDecoration(Direction.HORIZONTAL, 10.getDP())
        )
        weekdaysAdapter.submitList(getDefaultWeekdaysList())
        itemWeekends.rvDays.adapter = weekendsAdapter
        itemWeekends.rvDays.addItemDecoration(
            SpacesItemDecoration(Direction.HORIZONTAL, 10.getDP())
        )
        weekendsAdapter.submitList(getDefaultWeekendsList())
    }

    private fun switchSettingUIVisible(animate: Boolean, isVisible: Boolean) = with(binding) {
        if (animate) {
            // The fade targets only the hint, settings block and save button; other views change
            // without animation.
            TransitionManager.beginDelayedTransition(
                this@VoipSettingFragment.binding.root,
                Fade().apply {
                    duration = 250L
                    addTarget(avVoiceCallHint)
                    addTarget(clSettings)
                    addTarget(btnSave)
                }
            )
        }

        // With voice calls off, only the hint is shown; with them on, the hint hides and the
        // settings and save button appear.
        avVoiceCallHint.visibility = if (isVisible) View.GONE else View.VISIBLE
        clSettings.visibility = if (isVisible) View.VISIBLE else View.GONE
        btnSave.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun toggleSettingItemVisible(
        binding: ItemVoipSettingRuleBinding,
        animate: Boolean,
        isVisible: Boolean
    ) = with(binding) {
        if (animate) {
            // ChangeBounds lets the surrounding layout move smoothly while the item fades in or
            // out.
            TransitionManager.beginDelayedTransition(
                binding.root,
                TransitionSet().apply {
                    duration = 250L
                    addTransition(ChangeBounds())
                    addTransition(
                        Fade(
                            if (isVisible) Fade.IN else Fade.OUT
                        ).addTarget(clSettingItem)
                    )
                }
            )
        }

        // Visibility is set after beginDelayedTransition so the transition records this change.
        clSettingItem.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    private fun translatedTextOnView() = with(binding) {
        navTopBar.title = getTranslatedText(core_lib.R.string.setting_voiceCallSettings)
        tvVoiceCallEnabled.text = getTranslatedText(core_lib.R.string.setting_voiceCall)
        avVoiceCallHint.setAlertText(getTranslatedText(core_lib.R.string.setting_voiceCallEnabledHint))
        tvNoDisturb.text = getTranslatedText(core_lib.R.string.setting_voiceCallAvailableTime)
        avNoDisturbRule.setAlertText(getTranslatedText(core_lib.R.string.setting_voiceCallSettingsHint))
        btnSave.setText(getTranslatedText(core_lib.R.string.resume_save))
        // Both groups share one layout, so they receive identical labels.
        val items = arrayOf(itemWeekdays, itemWeekends)
        items.forEach {
            it.cbAllDay.setText(getTranslatedText(core_lib.R.string.g_allDay))
            it.tfStartTime.setTitle(getTranslatedText(core_lib.R.string.g_startTime))
            it.tfEndTime.setTitle(getTranslatedText(core_lib.R.string.g_endTime))
            it.tfStartTime.setHint(getTranslatedText(core_lib.R.string.g_pleaseSelect))
            it.tfEndTime.setHint(getTranslatedText(core_lib.R.string.g_pleaseSelect))
        }
    }

    /**
     * Builds the info hint from the adapter's committed selection, so it must run inside the
     * submitList callback. Example: weekdays with Monday and Wednesday selected, not all day,
     * 09:00 to 18:00, joins the two day names with 、 and passes them with "09:00~18:00". Selecting
     * all five weekdays uses the word for weekdays instead of the names. Selecting none gives the
     * not-set message.
     */
    private fun getHintInfoText(isWeekdays: Boolean, data: VoipSettingViewModel.SettingItem) =
        (if (isWeekdays) weekdaysAdapter else weekendsAdapter).currentList.let {
            val hasSelectedDay = it.any { it.selected }
            val isSelectedAllDays = it.all { it.selected }
            val selectedDayNames = it.filter { it.selected }
                .joinToString("、") { it.text }
            val weekdayOrWeekendsText = if (isWeekdays) {
                getTranslatedText(core_lib.R.string.g_weekdays)
            } else {
                getTranslatedText(core_lib.R.string.g_weekends)
            }
            // LocalTime.toString drops zero seconds, so 09:00 prints as "09:00".
            val parameterizedTimeRange = "${data.startTime}~${data.endTime}"
            when {
                !hasSelectedDay ->
                    getTranslatedText(
                        core_lib.R.string.setting_notSetAvailableVoiceCalls,
                        weekdayOrWeekendsText
                    )
                // All days selected: the summary names the group instead of listing each day.
                isSelectedAllDays && data.isAllDay ->
                    getTranslatedText(
                        core_lib.R.string.setting_allDaysCanAnswerVoiceCalls,
                        weekdayOrWeekendsText
                    )
                isSelectedAllDays ->
                    getTranslatedText(
                        core_lib.R.string.setting_canAnswerVoiceCalls,
                        weekdayOrWeekendsText,
                        parameterizedTimeRange
                    )
                hasSelectedDay && data.isAllDay ->
                    getTranslatedText(
                        core_lib.R.string.setting_allDaysCanAnswerVoiceCalls,
                        selectedDayNames
                    )
                hasSelectedDay ->
                    getTranslatedText(
                        core_lib.R.string.setting_canAnswerVoiceCalls,
                        selectedDayNames,
                        parameterizedTimeRange
                    )

                else -> ""
            }
        }

    /**
     * 更新配置
     * @param animate 動畫顯示
     */
    private fun updatedSelectWeekData(
        binding: ItemVoipSettingRuleBinding,
        animate: Boolean,
        isWeekdays: Boolean,
        data: VoipSettingViewModel.SettingItem,
        adapter: VoipDaysAdapter
    ) = CompletableDeferred<Unit>().also {
        // Keeps the default order and labels and only recomputes selected from data.week; the
        // commit callback runs after the list is applied, so later currentList reads see the new
        // selection.
        adapter.submitList(
            adapter.currentList.map {
                it.copy(
                    selected = data.week.contains(it.dayOfWeek)
                )
            }
        ) {
            // Times are shown even when all day is checked, but the fields are disabled then.
            binding.tfStartTime.setText(data.startTime.toString())
            binding.tfEndTime.setText(data.endTime.toString())
            binding.cbAllDay.setChecked(data.isAllDay)
            // 開始與結束時間控制事件
            binding.tfStartTime.isEnabled = !data.isAllDay
            binding.tfEndTime.isEnabled = !data.isAllDay
            // 依據 data 更新提示文字訊息
            this.updatedTextState(binding, isWeekdays, data)
            // The time controls for a group are shown only while at least one of its days is
            // selected.
            this.toggleSettingItemVisible(
                binding,
                animate,
                data.week.isNotEmpty()
            )
            // Completing here releases awaitAll in handleUIState once both groups are done.
            it.complete(Unit)
        }
    }

    private fun updatedTextState(
        binding: ItemVoipSettingRuleBinding,
        isWeekdays: Boolean,
        data: VoipSettingViewModel.SettingItem
    ) {
        // Time errors are raised only when some day is selected, so an empty group never blocks
        // saving.
        val selectedAnyDay = (if (isWeekdays) weekdaysAdapter else weekendsAdapter).currentList.any { it.selected }
        when {
            // Equal times are rejected, for example 09:00 to 09:00, and both fields are marked as
            // errors.
            selectedAnyDay && data.startTime == data.endTime -> {
                binding.tfStartTime.setState(TextFieldView.TextFieldState.ERROR)
                binding.tfEndTime.setState(TextFieldView.TextFieldState.ERROR)
                setupHintInfo(
                    binding,
                    isError = true,
                    getTranslatedText(core_lib.R.string.setting_startTimeCannotSameAsEndTime)
                )
            }
            // A start after the end is rejected, for example 18:00 to 09:00; ranges that cross
            // midnight are not accepted.
            selectedAnyDay && data.startTime > data.endTime -> {
                binding.tfStartTime.setState(TextFieldView.TextFieldState.ERROR)
                binding.tfEndTime.setState(TextFieldView.TextFieldState.ERROR)
                setupHintInfo(
                    binding,
                    isError = true,
                    getTranslatedText(core_lib.R.string.setting_startTimeNotLaterThanEndTime)
                )
            }
            else -> {
                // Valid or unselected groups show the summary from getHintInfoText.
                setupHintInfo(binding, isError = false, getHintInfoText(isWeekdays, data))
            }
        }
    }

    /**
     * Checks only each start field, since updatedTextState always sets the start and end fields to
     * ERROR together.
     */
    private fun updateSaveButtonEnableState() = with(binding) {
        val weekdaysIsError = itemWeekdays.tfStartTime.getState() == TextFieldView.TextFieldState.ERROR
        val weekendsIsError = itemWeekends.tfStartTime.getState() == TextFieldView.TextFieldState.ERROR
        btnSave.isEnabled = !weekdaysIsError && !weekendsIsError
    }

    private fun setListener() = with(binding) {
        // Goes through the activity's back dispatcher instead of leaving directly.
        navTopBar.setLeadingIconClick { activity?.onBackPressedDispatcher?.onBackPressed() }

        swVoiceCallEnabled.setOnCheckedChangeListener { isChecked, isFromUser ->
            if (!isFromUser) return@setOnCheckedChangeListener
            viewModel.toggleVoipEnabled(isChecked)
        }

        // Save sends both groups from the view model's state; the button is disabled while either
        // group shows a time error.
        btnSave.setButtonClick { viewModel.saveAllSetting() }

        weekdaysAdapter.setOnItemClick {
            // A click only reports the day; the adapter's selection changes when the resulting
            // state comes back through handleUIState.
            viewModel.selectedDay(true, it.dayOfWeek)
        }

        weekendsAdapter.setOnItemClick {
            viewModel.selectedDay(false, it.dayOfWeek)
        }

        binding.clSecondController.setOnClickListener {
            // ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT needs Android 14; on older versions the
            // click does nothing.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.UPSIDE_DOWN_CAKE) return@setOnClickListener
            try {
                Intent().apply {
                    action = Settings.ACTION_MANAGE_APP_USE_FULL_SCREEN_INTENT
                    // The package URI opens the permission page for this app specifically.
                    data = Uri.parse("package:${requireContext().packageName}")
                    startActivity(this)
                }
            } catch (ex: Exception) {
                // Failures to start the settings screen, for example when no activity handles the
                // intent, are logged and otherwise ignored.
                Timber.e(ex)
            }
        }

        itemWeekdays.run {
            cbAllDay.setOnTriStateChangedListener {
                // Only CHECKED counts as all day; any other tri-state value sends false.
                viewModel.selectedAllDay(true, it == CheckboxView.TriState.CHECKED)
            }
            // The picker starts from the time in the current state, not from the field text. The
            // first flag passed on selects the weekday group, and the second selects the start
            // time.
            tfStartTime.setTextFieldContainerClick {
                this@VoipSettingFragment.displayedTimePickerView(
                    isStartTime = true,
                    time = (viewModel.state.value as VoipSettingViewModel.UiState).weekdays.startTime
                ) {
                    viewModel.updatedSelectedTime(true, true, it)
                }
            }
            tfEndTime.setTextFieldContainerClick {
                this@VoipSettingFragment.displayedTimePickerView(
                    isStartTime = false,
                    time = (viewModel.state.value as VoipSettingViewModel.UiState).weekdays.endTime
                ) {
                    viewModel.updatedSelectedTime(true, false, it)
                }
            }
        }

        itemWeekends.run {
            // Same mapping as the weekday group, with false marking the weekend group.
            cbAllDay.setOnTriStateChangedListener {
                viewModel.selectedAllDay(false, it == CheckboxView.TriState.CHECKED)
            }
            // Weekend start time: false for the weekend group, true for the start field.
            tfStartTime.setTextFieldContainerClick {
                this@VoipSettingFragment.displayedTimePickerView(
                    isStartTime = true,
                    time = (viewModel.state.value as VoipSettingViewModel.UiState).weekends.startTime
                ) {
                    viewModel.updatedSelectedTime(false, true, it)
                }
            }
            // Weekend end time: false for the weekend group, false for the end field.
            tfEndTime.setTextFieldContainerClick {
                this@VoipSettingFragment.displayedTimePickerView(
                    isStartTime = false,
                    time = (viewModel.state.value as VoipSettingViewModel.UiState).weekends.endTime
                ) {
                    viewModel.updatedSelectedTime(false, false, it)
                }
            }
        }
    }
}
