/*
 * Supplies the two inbox pages for the container's ViewPager2: the instant-message list at
 * position 0 and call history at position 1.
 */
package dorvovia.app1111.view.NoticeMessage.IM

import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter

class IMContainerPageAdapter(fragment: Fragment) : FragmentStateAdapter(fragment) {
    override fun getItemCount(): Int {
        return 2
    }

    override fun createFragment(position: Int): Fragment {
        when (position) {
            0 -> {
                return IMListFragment()
            }

            1 -> {
                return CallHistoryFragment()
            }
        }
        // Reached only when the position falls outside 0..1.
        throw IllegalStateException("Invalid tab position $position")
    }
}
