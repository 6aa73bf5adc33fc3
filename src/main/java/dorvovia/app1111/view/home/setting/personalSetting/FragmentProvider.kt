/*
 * Wraps a fragment as a function that always returns that same instance.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import androidx.fragment.app.Fragment

private class FragmentProvider(private val fragment: Fragment) : () -> Fragment {
    override fun invoke() = fragment
}
