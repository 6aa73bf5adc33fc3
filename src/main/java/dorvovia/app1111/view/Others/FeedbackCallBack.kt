/*
 * Bridges the custom dialog's callbacks to the feedback fragment: the no-argument callback opens a
 * file chooser on its host activity, and text input is ignored.
 */
package dorvovia.app1111.view.Others

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

import dorvovia.app1111.Utils.Utils

class FeedbackCallBack(private val fragment: FeedbackFragment) : CustomDialogCallBack {

    override fun dataCallBack(editstr: String) {
        // Text input is not used by this dialog
    }

    override fun dataCallBack() {
        Utils.getUtils(fragment.baseActivity).openFileChooser(fragment.baseActivity)
    }

}
