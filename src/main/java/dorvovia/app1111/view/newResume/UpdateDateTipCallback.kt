/*
 * Dialog callback that does nothing with either the entered text or the plain callback.
 */
package dorvovia.app1111.view.newResume

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

internal class UpdateDateTipCallback : CustomDialogCallBack {
    override fun dataCallBack(editstr: String) {

    }

    override fun dataCallBack() {

    }
}
