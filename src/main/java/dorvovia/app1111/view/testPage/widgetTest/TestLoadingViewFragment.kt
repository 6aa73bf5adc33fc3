/*
 * Holds the binding from onCreateView to onDestroyView; onViewCreated then wires two listeners:
 * the top bar's back action, and a button that raises the ring's progress.
 */
package dorvovia.app1111.view.testPage.widgetTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentTestLoadingViewBinding

/**
 * Widget gallery page: shows the Loading widgets; Add progress fills the ring a step further; the top bar goes back.
 */
class TestLoadingViewFragment : JobBaseFragment() {

    private var _binding: FragmentTestLoadingViewBinding? = null
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = TestLoadingViewFragment()
    }

    private fun setListener() {
        binding.navTopBar.setLeadingIconClick { super.gotoBack(null, false) }

        binding.btnAdd.setButtonClick {
            // Each tap reads the current progress and sets it 10 higher, so three taps from 0 give
            // 30; any upper bound is left to rpvFill's setProgress.
            binding.rpvFill.setProgress(binding.rpvFill.getProgress() + 10f)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentTestLoadingViewBinding.inflate(this.layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared after super so the fragment holds no reference to the destroyed views, and
        // binding must not be read past this point.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }
}
