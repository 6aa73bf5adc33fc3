/*
 * Implements OnCheckAgeStateListener with empty adult and underage handlers, so either age result
 * changes nothing.
 */
package dorvovia.app1111.view.Login.Register

import dorvovia.app1111.InterViewCallback.OnCheckAgeStateListener

public class RegisterFragmentSetDateBottomSheet11 : OnCheckAgeStateListener {
    override fun adultState() {

    }

    override fun underageState() {

    }
}
