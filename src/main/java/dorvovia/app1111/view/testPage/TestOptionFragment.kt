/*
 * A debug screen that shows one row per TestOption entry in a RecyclerView and runs a test action
 * when a row is tapped or its switch is toggled. The row list lives in a MutableStateFlow that
 * buildOptionItems fills. setObserver collects that flow and hands each list to the adapter. A
 * switch toggle writes PreferenceHelper, then swaps the matching item through updateSwitchState,
 * so the flow emits a new list and the adapter redraws. The binding exists only between
 * onCreateView and onDestroyView, so onViewCreated must run setup after inflation.
 */
package dorvovia.app1111.view.testPage

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.android.data.repository.ActivityRepository
import com.android.designsystem.extension.getDP
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.api.data.JobPost.EducationInfo
import core.designSystem.R
import dorvovia.app1111.Data.CreateSimplifiedResumeViewData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.DividerItemDecoration
import dorvovia.app1111.databinding.FragmentTestOptionBinding
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.view.Login.Register.CreateSimplifiedResumeFragment
import dorvovia.app1111.view.home.HomeGuideFragment
import dorvovia.app1111.view.testPage.deepLinkTest.TestDeeplinkFragment
import dorvovia.app1111.view.testPage.widgetTest.TestNewWidgetFragment
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class TestOptionFragment : JobBaseFragment() {

    // @formatter:off
    private var _binding: FragmentTestOptionBinding? = null
    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView sets _binding
     * back to null.
     */
    private val binding get() = _binding!!
    private val tutorialHelper: TutorialHelper by inject()
    private val activityRepository: ActivityRepository by inject()

    /**
     * Lazy, so one adapter is built per fragment instance and survives view recreation; it holds
     * references to this fragment's click and switch handlers.
     */
    private val optionAdapter: TestOptionAdapter by lazy {
        TestOptionAdapter(
            onOptionClick = ::onOptionClick,
            onSwitchChange = ::onSwitchChange
        )
    }

    // 可變的 StateFlow，用於 Switch 狀態更新
    private val _optionItems: MutableStateFlow<List<TestOptionItem>> = MutableStateFlow(buildOptionItems())
    private val optionItems: StateFlow<List<TestOptionItem>> = _optionItems.asStateFlow()

    /**
     * Runs once, from the _optionItems initializer at fragment construction, so the switch state
     * comes from PreferenceHelper at that moment. Only TEST_IGNORE_LOGIN_VERIFY becomes a Switch;
     * every other entry becomes Basic, so a new TestOption entry gets a plain row with no change
     * here.
     */
    private fun buildOptionItems(): List<TestOptionItem> {
        return TestOption.entries.map { option ->
            when (option) {
                TestOption.TEST_IGNORE_LOGIN_VERIFY -> {
                    TestOptionItem.Switch(
                        option = option,
                        isChecked = PreferenceHelper.debugIgnoreLoginVerify
                    )
                }
                else -> TestOptionItem.Basic(option = option)
            }
        }
    }

    /**
     * Fixed sample data for the simplified-resume screen; each numeric code is set together with
     * its paired text field.
     */
    private fun createTestEducationInfo(): EducationInfo {
        val info = EducationInfo()
        info.education = 4
        info.educationN = "大學"
        info.educationUp = 1
        info.educationUpN = "肄業"
        info.educationSystem = 2
        info.educationSystemN = "夜間部"
        info.school = "台南科技大學"
        info.majorDes = "電機工程"
        return info
    }

    private fun doInitialized() = with(binding) {


        rvOptions.adapter = optionAdapter
        // Adds the 1dp divider only when the list has none yet, so running doInitialized again on
        // the same view does not stack dividers.
        if (rvOptions.itemDecorationCount <= 0) {
            rvOptions.addItemDecoration(
                DividerItemDecoration(
                    Direction.VERTICAL,
                    getDP(1),
                    drawable = ResourceMethod.createDividerDrawable(
                        color = ContextCompat.getColor(requireContext(), R.color.border_regular)
                    )
                )
            )
        }
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment.
         *
         * @return A new instance of fragment TestOptionFragment.
         */
        @JvmStatic
        fun newInstance() = TestOptionFragment()
    }

    private fun onOptionClick(option: TestOption) {
        // Stops when the fragment is detached, because requireContext below would throw.
        if (!isAdded) return
        when (option) {
            TestOption.CREATE_SIMPLIFIED_RESUME -> {
                val fragment = CreateSimplifiedResumeFragment.newInstance(
                    CreateSimplifiedResumeViewData.Register(createTestEducationInfo())
                )
                hideAndGoToNextPage(fragment)
            }

            TestOption.HOME_GUIDE -> {
                gotoNextPage(HomeGuideFragment.newInstance())
            }

            TestOption.CLEAR_TUTORIAL_RECORD -> {
                // The clear runs in a coroutine tied to the view lifecycle, so the toast shows at
                // once, before clearing finishes, and the work is cancelled if the view is
                // destroyed first.
                viewLifecycleOwner.lifecycleScope.launch {
                    tutorialHelper.clearAll()
                }
                Toast.makeText(requireContext(), "紀錄已清除", Toast.LENGTH_SHORT).show()
            }

            TestOption.TEST_DEEPLINK -> {
                gotoNextPage(TestDeeplinkFragment())
            }
            TestOption.TEST_NEW_WIDGET -> {
                gotoNextPage(TestNewWidgetFragment.newInstance())
            }
            TestOption.TEST_CLEAR_COVER_AD_SHOWED_ON_TODAY -> {
                // Same pattern as the tutorial clear: the toast does not wait for clearViewed to
                // finish.
                viewLifecycleOwner.lifecycleScope.launch {
                     activityRepository.clearViewed()
                }
                Toast.makeText(requireContext(), "紀錄已清除", Toast.LENGTH_SHORT).show()
            }

            else -> {
                // 其他選項暫無動作
            }
        }
    }

    private fun onSwitchChange(option: TestOption, isChecked: Boolean) {
        if (!isAdded) return
        when (option) {
            // The preference is written first so that a fragment built later reads the new value
            // in buildOptionItems. The in-memory list is then updated for the current screen.
            TestOption.TEST_IGNORE_LOGIN_VERIFY -> {
                // 同步更新 SharedPreference
                PreferenceHelper.debugIgnoreLoginVerify = isChecked
                // 更新 _optionItems 觸發 UI 刷新
                updateSwitchState(option, isChecked)
            }

            else -> {
                // 其他 Switch 暫無動作
            }
        }
    }
    // @formatter:on

    private fun setObserver() {
        launchAndRepeatStarted {
            // StateFlow replays its current value to a new collector, so the rows appear as soon
            // as collection starts. Each emission is submitted whole.
            optionItems.collect { options ->
                optionAdapter.submitList(options)
            }
        }
    }

    private fun updateSwitchState(option: TestOption, isChecked: Boolean) {
        // map returns a new list, so the StateFlow sees a changed value and emits. Example:
        // toggling TEST_IGNORE_LOGIN_VERIFY to true replaces only that Switch with copy(isChecked
        // = true). All other items pass through unchanged.
        _optionItems.update { items ->
            items.map { item ->
                when {
                    item.option == option && item is TestOptionItem.Switch -> {
                        item.copy(isChecked = isChecked)
                    }

                    else -> item
                }
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, not with the inflater and
        // container passed in.
        _binding = FragmentTestOptionBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaches the adapter, which outlives the view through lazy, so it no longer references
        // this destroyed RecyclerView.
        binding.rvOptions.adapter = null
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter must be attached before setObserver starts submitting lists.
        doInitialized()
        setObserver()
    }
}
