/*
 * One adapter, created with the fragment, is reattached to rvLinks each time the view is created;
 * the binding exists only between onCreateView and onDestroyView.
 */
package dorvovia.app1111.view.testPage.deepLinkTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentTestDeeplinkBinding
import dorvovia.app1111.helper.DeepLinkHelper

/**
 * Developer page listing the sample links of MyTestDeepLinkAdapter; a tap hands the link to
 * DeepLinkHelper.openWebLink, as an in-app link would be.
 */
class TestDeeplinkFragment : JobBaseFragment() {

    private var _binding: FragmentTestDeeplinkBinding? = null
    /**
     * Throws if read while _binding is null, outside the view's lifetime.
     */
    private val binding get() = _binding!!

    /**
     * Kept across view recreation; this@TestDeeplinkFragment is needed because inside apply, this
     * is the adapter.
     */
    private val linkAdapter = MyTestDeepLinkAdapter().apply {
        onItemClick = { link -> DeepLinkHelper.INSTANCE.openWebLink(this@TestDeeplinkFragment, link) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent; the return value of super.onCreateView is not used.
        _binding = FragmentTestDeeplinkBinding.inflate(this.layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.rvLinks.adapter = linkAdapter
    }
}
