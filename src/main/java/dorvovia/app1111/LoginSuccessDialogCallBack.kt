/*
 * Implements both CustomDialogCallBack overloads with empty bodies, so neither dialog callback
 * triggers any action.
 */
package dorvovia.app1111

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class LoginSuccessDialogCallBack : CustomDialogCallBack {

    override fun dataCallBack() {
    }

    override fun dataCallBack(editStr: String?) {

    }
}
