package dorvovia.app1111.view.home.labelSource.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import dorvovia.app1111.Data.LabelSource

class HomeSourcePageAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val dataList: List<LabelSource.TabData>
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment {
        // Builds a new page on each call, as the pager may ask again for a page it has removed.
        return dataList[position].fragment()
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
