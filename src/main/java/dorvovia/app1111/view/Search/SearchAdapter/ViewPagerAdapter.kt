/*
 * Keeps fragments and their tab titles in two parallel lists that the pager reads by page index.
 * addFragment appends to both lists, so index i in each refers to the same page.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class ViewPagerAdapter(manager: FragmentManager?) : FragmentPagerAdapter(manager!!) {

    private val mFragmentList = ArrayList<Fragment>()
    private val mFragmentTitleList = ArrayList<String>()

    fun addFragment(fragment: Fragment?, title: String) {
        mFragmentList.add(fragment!!)
        mFragmentTitleList.add(title)
    }

    /**
     * Replaces the title in place, and pos must be an existing index or removeAt throws.
     */
    fun changeTitle(pos: Int, title: String) {
        mFragmentTitleList.removeAt(pos)
        mFragmentTitleList.add(pos, title)
    }

    override fun getCount(): Int {
        return mFragmentList.size
    }

    override fun getItem(position: Int): Fragment {
        return mFragmentList[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return mFragmentTitleList[position]
    }
}
