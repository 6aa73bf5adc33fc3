/*
 * Gives a switch widget a test page. Besides the top bar's back action, changing switchTest shows
 * a short toast with the listener's first argument, named isChecked here. The binding is created
 * in onCreateView, used by setListener from onViewCreated, and released in onDestroyView.
 */
package dorvovia.app1111.view.testPage.widgetTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentTestSwitchViewBinding

class TestSwitchViewFragment : JobBaseFragment() {

    private var _binding: FragmentTestSwitchViewBinding? = null
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = TestSwitchViewFragment().apply {
            arguments = bundleOf(
            )
        }
    }

    private fun setListener() {
        binding.navTopBar.setLeadingIconClick { super.gotoBack(null, false) }

        // The second listener argument is ignored. A toast appears for every change delivered to
        // this listener, so rapid toggles produce one toast each.
        binding.switchTest.setOnCheckedChangeListener { isChecked, _ ->
            Toast.makeText(requireContext(), "IsChecked：$isChecked", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentTestSwitchViewBinding.inflate(this.layoutInflater)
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
