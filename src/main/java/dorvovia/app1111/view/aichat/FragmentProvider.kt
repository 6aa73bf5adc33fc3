/*
 * Returns the same wrapped Fragment every time it is invoked.
 */
package dorvovia.app1111.view.aichat

import androidx.fragment.app.Fragment

internal class FragmentProvider(private val fragment: Fragment):Function0<Fragment>{
    override fun invoke(): Fragment {
        return fragment
    }
}
