/*
 * A CustomDialogCallBack whose no-argument and text callbacks both do nothing, discarding the
 * dialog result.
 */
package dorvovia.app1111.view.Login.Register

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

public class RegisterFragmentOnResult2 : CustomDialogCallBack {
    override fun dataCallBack() {

    }

    override fun dataCallBack(editstr: String) {

    }


}
