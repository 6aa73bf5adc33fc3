/*
 * Implements CustomDialogCallBack with both overloads left empty, so any dialog result passed to
 * it is discarded.
 */
package dorvovia.app1111.view.Search

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

class SearchWorkMoreDialogCallback : CustomDialogCallBack {
    override fun dataCallBack() {
        // empty
    }

    override fun dataCallBack(editstr: String) {
        // empty
    }
}
