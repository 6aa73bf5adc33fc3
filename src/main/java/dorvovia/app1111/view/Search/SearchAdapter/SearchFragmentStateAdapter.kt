/*
 * Feeds a ViewPager2 one page per search tab, where each page is the fragment already stored in
 * that tab's data.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import dorvovia.app1111.view.Search.Data.SearchTabData

class SearchFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val dataList: List<SearchTabData>
) : FragmentStateAdapter(
    fragmentManager,
    lifecycle
) {

    /**
     * The page count follows the tab list, which is fixed when the adapter is built.
     */
    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun createFragment(position: Int): Fragment {
        return dataList[position].fragment
    }
}
