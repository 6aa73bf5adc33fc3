/*
 * All of the page's content comes from the inflated layout; the code only creates the binding,
 * hooks the top bar's back icon once the view exists, and clears the binding when the view goes.
 */
package dorvovia.app1111.view.testPage.widgetTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentTestTagViewBinding

/**
 * Widget gallery page: shows the Tag widgets as laid out in fragment_test_tag_view; the top bar goes back.
 */
class TestTagViewFragment : JobBaseFragment() {

    private var _binding: FragmentTestTagViewBinding? = null
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = TestTagViewFragment()
    }

    /**
     * Called from onViewCreated rather than onCreateView, after super has run and the returned
     * root is in place.
     */
    private fun setListener() {
        binding.navTopBar.setLeadingIconClick { super.gotoBack(null, false) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = FragmentTestTagViewBinding.inflate(this.layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // super runs first, then the field is nulled; binding must not be read after this.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setListener()
    }
}
