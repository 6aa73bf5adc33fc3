/*
 * Shows a master switch that allows notifications and, under it, a list of switches for each push
 * type. The list only shows while notifications are allowed. onViewCreated sets the translated
 * labels, attaches the adapter and a divider to the RecyclerView, starts collecting the view
 * model's state and HTTP-result flows, and then wires the listeners. Each state emission rewrites
 * the master switch, the visibility of the manager group and the adapter list. User toggles go to
 * the view model and also send an analytics event. The binding exists only between onCreateView
 * and onDestroyView.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.android.designsystem.extension.getDP
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import core_lib.R as CoreLibR
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.FragmentSettingNotifyBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import org.koin.androidx.viewmodel.ext.android.viewModel

class SettingNotifyFragment : JobBaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(): SettingNotifyFragment {
            return SettingNotifyFragment()
        }
    }

    /* region - initial variable */
    private var _binding: FragmentSettingNotifyBinding? = null
    private val viewModel: SettingNotifyViewModel by viewModel()
    private val notifyAdapter: SettingNotifyAdapter by lazy {
        SettingNotifyAdapter()
    }
    /**
     * Throws if it is read outside the view lifecycle, because onDestroyView sets _binding back to
     * null. Only touch it from view-bound code.
     */
    private val binding: FragmentSettingNotifyBinding
        get() = _binding!!
    /* endregion */

    /* region - initial do something */
    private fun doInitialized() {
        setupRecyclerView()
    }

    /* endregion */

    /* region - on observe result callback */

    private fun handleResultHttpData(data: ResultHttpData?) {
        // Null results are dropped. Non-null ones go to the base class's onResult, not to this
        // class's override, so the return-code filtering further down does not apply on this path.
        data?.let { super.onResult(it) }
    }

    /**
     * Each state is applied in full. When isAllowNotify is false, the switch shows off and the
     * whole per-type group is hidden.
     */
    private fun handleUIState(uiState: SettingNotifyViewModel.UIState) {
        binding.swAllowNotify.setChecked(uiState.isAllowNotify)
        binding.groupNotifyManager.isVisible = uiState.isAllowNotify
        notifyAdapter.submitList(uiState.pushSettings)
    }
    /* endregion */

    /* region - on init click listener */
    private fun setListener() {
        // 允許接收通知
        binding.swAllowNotify.setOnCheckedChangeListener { isChecked, isUser ->
            if (!isUser) return@setOnCheckedChangeListener
            // The isUser guard above means only changes the user makes reach the view model. The
            // check in handleUIState therefore does not echo back as a toggle.
            viewModel.toggleAllowNotify(isChecked)

            if (isChecked) {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_allow_open), CatchLogEvent.CLICK)
            } else {
                FirebaseAnalyticsManager.sendEvent(getString(R.string.event_set_allow_close), CatchLogEvent.CLICK)
            }
        }
        // 通知管理
        notifyAdapter.setOnSwitchChanged { pushSetting ->
            viewModel.toggleNotice(pushSetting)

            //GA追蹤
            val status = pushSetting.value
            val type = pushSetting.key

            // The event name depends on both the key and the current value, and the mapping is
            // inverted. A false value picks the "open" event and a true value picks the "close"
            // one. For example, key "MP" with value false sends event_set_new_open.
            val name: String = when (type) {
                "MP" -> {
                    if (!status) {
                        getString(R.string.event_set_new_open)
                    } else {
                        getString(R.string.event_set_new_close)
                    }
                }

                "IV" -> {
                    if (!status) {
                        getString(R.string.event_set_company_open)
                    } else {
                        getString(R.string.event_set_company_close)
                    }
                }

                "OB" -> {
                    if (!status) {
                        getString(R.string.event_set_24h_open)
                    } else {
                        getString(R.string.event_set_24h_close)
                    }
                }

                "NP" -> {
                    if (!status) {
                        getString(R.string.event_set_subscription_open)
                    } else {
                        getString(R.string.event_set_subscription_close)
                    }
                }

                "AT" -> {
                    if (!status) {
                        getString(R.string.event_set_activity_open)
                    } else {
                        getString(R.string.event_set_activity_close)
                    }
                }

                "CV" -> {
                    if (!status) {
                        getString(R.string.event_set_company_view_open).toString()
                    } else {
                        getString(R.string.event_set_company_view_close).toString()
                    }
                }

                else -> ""
            }
            // Any key not listed above maps to an empty name, so no event is sent for it.
            if (name.isNotEmpty()) {
                FirebaseAnalyticsManager.sendEvent(name, null, "observation")
            }
        }
    }

    /* endregion */

    /* region - on observe state */
    private fun setObserver() {
        // Both flows are collected side by side and collection restarts each time the lifecycle
        // reaches STARTED. State and results can therefore arrive in either order.
        launchAndRepeatStarted(
            { // ui state
                viewModel.state
                    .collect { handleUIState(it) }
            },
            { // result
                viewModel.resultHttpData
                    .collect { handleResultHttpData(it) }
            }
        )
    }

    private fun setupRecyclerView() {
        // Draws a divider 1 dp thick between vertical list rows, in the line colour resolved from
        // the current context.
        val divider = DividerItemDecoration(
            direction = Direction.VERTICAL,
            thickness = 1.getDP(),
            drawable = ResourceMethod.createDividerDrawable(
                ContextCompat.getColor(requireContext(), R.color.line)
            )
        )
        // The decoration is added only here. This runs once from onViewCreated, so each new view
        // gets exactly one divider.
        binding.rvNotifyManager.apply {
            addItemDecoration(divider)
            adapter = notifyAdapter
        }
    }

    private fun translatedTextOnView() {
        with(binding) {
            tvAllowNotify.text = getTranslatedText(CoreLibR.string.setting_allowNotifications)
            tvNotifyManager.text = getTranslatedText(CoreLibR.string.setting_notificationManagement)
        }
    }

    /* endregion */

    /* region - override function */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater rather than the inflater argument, and
        // does not attach the view to the container.
        _binding = FragmentSettingNotifyBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // Return codes -5 and -2 show no dialog. Null data also falls into the else branch, where
        // the let skips the dialog.
        when (data?.rtnCode) {
            // no error dialog for these codes
            -5,
            -2 -> {
            }
            else -> {
                data?.let {
                    showResultFailDialog(it.rtnCode)
                }
            }
        }
    }

    /**
     * Labels and the adapter are set up before the flows are collected. The first state emission
     * therefore lands on a RecyclerView that already has its adapter.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // init multi lang data
        translatedTextOnView()
        /* initial something */
        doInitialized()
        /* register observers */
        setObserver()
        /* set click listener */
        setListener()
    }
    /* endregion */
}
