package dorvovia.app1111.view.Search.SearchList

import dorvovia.app1111.core_lib.helper.PreferenceHelper

/**
 * Whether a member is signed in, as the stored login flag says.
 */
class LoginHelper {
    fun isLogin(): Boolean = PreferenceHelper.isLogin

    companion object {
        val instance: LoginHelper? by lazy { LoginHelper() }
    }
}
