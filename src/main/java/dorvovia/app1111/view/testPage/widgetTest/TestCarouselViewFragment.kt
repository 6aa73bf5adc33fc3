/*
 * setListener runs on each onViewCreated. It gives both step indicators STEP_COUNT steps and makes
 * the control button advance each of them by one, wrapping back to the start.
 */
package dorvovia.app1111.view.testPage.widgetTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentTestCarouselViewBinding

/**
 * Widget gallery page: shows the Carousel widgets; Next step moves the step indicators on, from the last back to the first; the top bar goes back.
 */
class TestCarouselViewFragment : JobBaseFragment() {

    private var _binding: FragmentTestCarouselViewBinding? = null
    /**
     * Throws when read while _binding is null.
     */
    private val binding get() = _binding!!

    companion object {
        private const val STEP_COUNT = 5

        @JvmStatic
        fun newInstance() = TestCarouselViewFragment()
    }

    private fun setListener() {
        binding.navTopBar.setLeadingIconClick { super.gotoBack(null, false) }

        // Both indicators get the same total and are moved by the same click.
        val indicators = listOf(binding.civStepRv, binding.civStepVp)
        indicators.forEach { it.setTotalIndicators(STEP_COUNT) }
        binding.btnControlCsvStep.setButtonClick {
            // Each indicator advances from its own current value: with 5 steps, 3 goes to 4 and 4
            // wraps to 0.
            indicators.forEach { it.setCurrentIndicator((it.currentIndicator + 1) % it.totaIndicators) }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent; the return value of super.onCreateView is not used.
        _binding = FragmentTestCarouselViewBinding.inflate(this.layoutInflater)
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
