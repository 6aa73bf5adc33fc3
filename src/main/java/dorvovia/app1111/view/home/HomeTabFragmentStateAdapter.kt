/*
 * Supplies one ViewPager2 page per PersonalHotKeyData entry. Resume-pair and search-record types
 * become a HomeSearchFragment, and every other type, or a null entry, becomes a HomeTabNew. Both
 * kinds get a callback that forwards their scroll begin and stop events to the two optional
 * lambdas, so the host hears scrolling from any page. When a lambda is null, that event is
 * dropped.
 */
package dorvovia.app1111.view.home

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.lorderel.api.data.JobData.PersonalHotKeyData

import dorvovia.app1111.holder.HomeDataHolder
import dorvovia.app1111.view.home.HomeTab.HomeCustomTabType
import dorvovia.app1111.view.home.HomeTab.HomeSearchFragment
import dorvovia.app1111.view.home.HomeTab.HomeTabNew

class HomeTabFragmentStateAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    val dataList: List<PersonalHotKeyData>?,
    val onScrollBegin: (() -> Unit)? = null,
    val onScrollStop: (() -> Unit)? = null
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * A null list gives zero pages.
     */
    override fun getItemCount(): Int = dataList?.size ?: 0

    override fun createFragment(position: Int): Fragment {
        val data = dataList?.get(position)
        // Inside this branch data is known to be non-null, because its type matched one of the two
        // search types.
        if (data?.type == HomeCustomTabType.HOME_RESUME_PAIR_TYPE.type || data?.type == HomeCustomTabType.HOME_SEARCH_RECORD_TYPE.type){
            val searchFragment = HomeSearchFragment.newInstance(
                data.type?: HomeCustomTabType.HOME_RESUME_PAIR_TYPE.type,
                data.keyName
            ).setCallback(object : HomeSearchFragment.Callback{
                override fun onScrollBegin() {
                    onScrollBegin?.invoke()
                }

                override fun onScrollStop() {
                    onScrollStop?.invoke()
                }
            })
            return searchFragment
        }else{
            // Auto-refresh state is looked up by keyName, with an empty key when data or keyName
            // is null.
            val tabFragment = HomeTabNew.newInstance(data, HomeDataHolder.INSTANCE.getHomeTabNewAutoRefresh(data?.keyName.orEmpty()))
                .setCallback(object : HomeTabNew.Callback{
                    override fun onScrollBegin() {
                        onScrollBegin?.invoke()
                    }

                    override fun onScrollStop() {
                        onScrollStop?.invoke()
                    }
                })
            return tabFragment
        }
    }
}
