/*
 * Supplies the fragment's host activity on demand; requireActivity throws if the fragment is not
 * attached.
 */
package dorvovia.app1111

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

internal class ActivityOwnerProducer(
    private val fragment: Fragment,
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity {
        return fragment.requireActivity()
    }
}
