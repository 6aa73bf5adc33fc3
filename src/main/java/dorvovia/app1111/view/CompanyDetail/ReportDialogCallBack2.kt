/*
 * Implements CustomDialogCallBack with empty bodies, so both the plain and the text callback do
 * nothing.
 */
package dorvovia.app1111.view.CompanyDetail

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class ReportDialogCallBack2 internal constructor() : CustomDialogCallBack {

    override fun dataCallBack() {

    }

    override fun dataCallBack(editstr: String?) {

    }
}
