/*
 * Dialog callback whose plain and text-input confirm methods are both empty.
 */
package dorvovia.app1111.view.JobDetail

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

internal class ReportDialogCallBackOne : CustomDialogCallBack {
    override fun dataCallBack() {
    }

    override fun dataCallBack(editstr: String) {
    }

}
