/*
 * Dialog callback whose text and no-argument overloads both have empty bodies.
 */
package dorvovia.app1111

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

internal class ResumeResponseCallBack : CustomDialogCallBack {
    override fun dataCallBack(editStr: String?) {}

    override fun dataCallBack() {}
}
