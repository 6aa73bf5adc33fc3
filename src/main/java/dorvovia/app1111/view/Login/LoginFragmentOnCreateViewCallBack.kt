/*
 * A dialog callback whose two callback methods both do nothing, so confirming runs no extra
 * action.
 */
package dorvovia.app1111.view.Login

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class LoginFragmentOnCreateViewCallBack : CustomDialogCallBack {

    override fun dataCallBack() {}

    override fun dataCallBack(editstr: String) {}
}
