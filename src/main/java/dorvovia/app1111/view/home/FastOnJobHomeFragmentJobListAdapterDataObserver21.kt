/*
 * Scrolls the job list to the top whenever the adapter inserts items at the very start of the
 * list.
 */
package dorvovia.app1111.view.home

import androidx.recyclerview.widget.RecyclerView

class FastOnJobHomeFragmentJobListAdapterDataObserver21(
    private val fragment: FastOnJobHomeFragment,
) : RecyclerView.AdapterDataObserver() {
    override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
        // Any exception thrown while reaching the list view is caught and dropped.
        runCatching {
            if (positionStart == 0) {
                fragment.binding.rvJobList.scrollToPosition(0)
            }
        }
    }
}
