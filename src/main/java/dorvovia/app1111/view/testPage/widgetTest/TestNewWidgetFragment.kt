/*
 * Acts as a menu of widget test pages. Tapping a card in the inflated layout pushes a fresh
 * instance of the matching test fragment through the base class's gotoNextPage, and the top bar's
 * leading icon calls gotoBack. The binding exists only between onCreateView and onDestroyView.
 * setListener runs from onViewCreated, so every card is already inflated when its listener is
 * attached.
 */
package dorvovia.app1111.view.testPage.widgetTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentTestNewWidgetBinding

/**
 * 這裡將用來測試所有新的 widget
 */
class TestNewWidgetFragment : JobBaseFragment() {

    /**
     * Holds the view binding only while the view exists; it is nulled in onDestroyView so the
     * fragment does not keep the destroyed view hierarchy.
     */
    private var _binding: FragmentTestNewWidgetBinding? = null
    /**
     * Non-null accessor for the binding; the !! throws NullPointerException if it is read before
     * onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    companion object {
        /**
         * Lets Java callers use newInstance as a static method; no arguments are set on this
         * fragment.
         */
        @JvmStatic
        fun newInstance() = TestNewWidgetFragment()
    }

    /**
     * Must run only after the binding is set, since every line reads binding. Each handler creates
     * its target fragment at click time, so repeated taps build new instances.
     */
    private fun setListener() {
        binding.navTopBar.setLeadingIconClick { super.gotoBack(null, false) }
        binding.covAlert.setOnClickListener { super.gotoNextPage(TestAlertViewFragment.newInstance(), null, false) }

        binding.covAvatar.setOnClickListener { super.gotoNextPage(TestAvatarViewFragment.newInstance(), null, false) }

        binding.covButton.setOnClickListener {
            super.gotoNextPage(TestButtonViewFragment.newInstance(), null, false)
        }

        binding.covCard.setOnClickListener {

        }

        binding.covCarousel.setOnClickListener { super.gotoNextPage(TestCarouselViewFragment.newInstance(), null, false) }

        binding.covCascader.setOnClickListener {
            super.gotoNextPage(TestCascaderViewFragment.newInstance(), null, false)
        }

        binding.covCheckbox.setOnClickListener { super.gotoNextPage(TestCheckboxViewFragment.newInstance(), null, false) }

        binding.covLoading.setOnClickListener {
            super.gotoNextPage(TestLoadingViewFragment.newInstance(), null, false)
        }

        binding.covNavigation.setOnClickListener {
            super.gotoNextPage(TestNavigationViewFragment.newInstance(), null, false)
        }

        binding.covPopup.setOnClickListener { super.gotoNextPage(TestPopupViewFragment.newInstance(), null, false) }

        binding.covPickerView.setOnClickListener {
            super.gotoNextPage(TestPickerViewFragment.newInstance(), null, false)
        }

        binding.covRadio.setOnClickListener { super.gotoNextPage(TestRadioViewFragment.newInstance(), null, false) }

        binding.covSheet.setOnClickListener { super.gotoNextPage(TestSheetViewFragment.newInstance(), null, false) }

        binding.covSwitch.setOnClickListener { super.gotoNextPage(TestSwitchViewFragment.newInstance(), null, false) }

        binding.covTabs.setOnClickListener { super.gotoNextPage(TestTabsViewFragment.newInstance(), null, false) }

        binding.covTabBar.setOnClickListener {

        }

        binding.covTag.setOnClickListener { super.gotoNextPage(TestTagViewFragment.newInstance(), null, false) }

        binding.covTextField.setOnClickListener {
            super.gotoNextPage(TestTextFieldViewFragment.newInstance(), null, false)
        }

        binding.covTips.setOnClickListener { super.gotoNextPage(TestTipsViewFragment.newInstance(), null, false) }

    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The passed inflater and container are unused; the layout is inflated from the fragment's
        // own layoutInflater, and the returned root is attached by the fragment manager.
        _binding = FragmentTestNewWidgetBinding.inflate(this.layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()
    }
}
