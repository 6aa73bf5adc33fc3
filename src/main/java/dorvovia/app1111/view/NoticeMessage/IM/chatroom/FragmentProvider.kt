/*
 * Wraps an existing Fragment as a no-argument function that always returns that same fragment.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val thisViewModel: Fragment
) : () -> Fragment {
    override fun invoke(): Fragment = thisViewModel
}
