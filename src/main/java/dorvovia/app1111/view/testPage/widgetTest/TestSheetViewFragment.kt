/*
 * Shows a test layout whose single wired action sends the top bar's leading icon to gotoBack; all
 * other content comes as is from the inflated layout. onCreateView sets the binding, onViewCreated
 * attaches the listener through it, and onDestroyView clears it so the dead view is not retained.
 */
package dorvovia.app1111.view.testPage.widgetTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentTestSheetViewBinding

class TestSheetViewFragment : JobBaseFragment() {

    private var _binding: FragmentTestSheetViewBinding? = null
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = TestSheetViewFragment().apply {
            arguments = bundleOf(
            )
        }
    }

    private fun setListener() {
        binding.navTopBar.setLeadingIconClick { super.gotoBack(null, false) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentTestSheetViewBinding.inflate(this.layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing after super.onDestroyView keeps binding from pointing at the destroyed views;
        // any later read of binding throws.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()
    }
}
