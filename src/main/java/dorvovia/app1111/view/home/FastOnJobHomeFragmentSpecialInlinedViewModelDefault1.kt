/*
 * Returns the same fragment on every call, serving as an owner producer.
 */
package dorvovia.app1111.view.home

import androidx.fragment.app.Fragment

class FastOnJobHomeFragmentSpecialInlinedViewModelDefault1(
    private val thisViewModel: Fragment,
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModel
}
