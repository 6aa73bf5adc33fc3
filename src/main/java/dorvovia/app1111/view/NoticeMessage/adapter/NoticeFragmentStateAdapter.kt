/*
 * Supplies ViewPager2 pages from a list of notice tabs: the page count is the list size, and each
 * page's fragment comes from that tab's initFragment.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import dorvovia.app1111.Data.NoticeTabData

class NoticeFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val dataList: List<NoticeTabData>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = dataList[position].initFragment()

    override fun getItemCount() = dataList.size
}
