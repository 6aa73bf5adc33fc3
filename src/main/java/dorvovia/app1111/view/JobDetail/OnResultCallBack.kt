/*
 * Dialog callback that does nothing for either the plain or the text confirmation.
 */
package dorvovia.app1111.view.JobDetail

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

internal class OnResultCallBack : CustomDialogCallBack {
    override fun dataCallBack() {
    }

    override fun dataCallBack(editstr: String) {
    }

}
