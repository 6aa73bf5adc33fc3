/*
 * Hosts the inbox tabs: a ViewPager2 paged by IMContainerPageAdapter, with a tabs layout labelled
 * instant messages and then call history, matching the adapter's positions 0 and 1. The binding is
 * inflated in onCreateView, wired in onViewCreated and cleared in onDestroyView, so it is valid
 * only between those calls.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import core_lib.R

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.widget.tabLayout.TabsItem
import dorvovia.app1111.core_lib.widget.tabLayout.TabsLayout
import dorvovia.app1111.databinding.FragmentImContainerBinding

/**
 * Inbox Tab
 */
class IMContainerFragment : JobBaseFragment() {

    private var _binding: FragmentImContainerBinding? = null

    private fun doInitialized(): FragmentImContainerBinding {
        val binding = getBinding()

        binding.viewPager.adapter = IMContainerPageAdapter(this)
        binding.tabsLayout.attachTo(
            binding.viewPager,
            listOf(
                TabsItem(getTranslatedText(R.string.notification_instant_message))
                , TabsItem(getTranslatedText(R.string.notification_call_history))
            )
        )

        return binding
    }

    private fun getBinding(): FragmentImContainerBinding {
        // Throws NullPointerException if called before onCreateView or after onDestroyView.
        return _binding!!
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentImContainerBinding.inflate(inflater, container, false)
        return getBinding().root
    }

    override fun onViewCreated(
        view: View, savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        doInitialized()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding lets the destroyed view be released while the fragment itself lives
        // on.
        _binding = null
    }
}
