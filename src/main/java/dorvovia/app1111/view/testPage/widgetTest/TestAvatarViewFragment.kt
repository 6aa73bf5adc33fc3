/*
 * Inflates the page in onCreateView, clears the binding in onDestroyView, and in onViewCreated
 * wires only the top bar's leading icon.
 */
package dorvovia.app1111.view.testPage.widgetTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentTestAvatarViewBinding

/**
 * Widget gallery page: shows the Avatar widgets as laid out in fragment_test_avatar_view; the top bar goes back.
 */
class TestAvatarViewFragment : JobBaseFragment() {

    private var _binding: FragmentTestAvatarViewBinding? = null
    /**
     * Throws when read while _binding is null, outside the view's lifetime.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = TestAvatarViewFragment()
    }

    private fun setListener() {
        // super calls JobBaseFragment's gotoBack, with null and false.
        binding.navTopBar.setLeadingIconClick { super.gotoBack(null, false) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // The return value of super.onCreateView is discarded; the binding's root is returned
        // instead.
        _binding = FragmentTestAvatarViewBinding.inflate(this.layoutInflater)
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
