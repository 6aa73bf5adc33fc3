/*
 * Implements LoginSuccessCallBack with empty handlers, so both login success and login failure are
 * ignored.
 */
package dorvovia.app1111.view.home

import com.lorderel.api.data.JobData.UserData

import dorvovia.app1111.InterViewCallback.LoginSuccessCallBack

class HomeBaseFragmentLoginCallBack : LoginSuccessCallBack {

    override fun OnLoginSuccess(userData: UserData) {
    }

    override fun OnLoginFail() {
    }
}
