/*
 * Dialog callback whose plain and text-input confirm methods both have empty bodies.
 */
package dorvovia.app1111.view.JobDetail

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

internal class HintConfirmCallBack : CustomDialogCallBack {
    override fun dataCallBack() {
        // do nothing
    }

    override fun dataCallBack(editstr: String?) {
        // do nothing
    }
}
