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
        // Returns the fragment instance stored in the list rather than building a new one, so each
        // position always maps to that same object.
        return dataList[position].fragment
    }

    override fun getItemCount(): Int {
        return dataList.size
    }
}
