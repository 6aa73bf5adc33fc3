/*
 * Builds the two confirmation dialogs used around applying a resume template. One is a
 * custom-layout dialog whose width comes from getApplyTemplateDialogWidth. The other is an alert
 * dialog with translated texts that asks before content is overwritten. Both factory methods wrap
 * the caller's confirm lambda in the dialog's callback and return the dialog to the caller.
 */
package dorvovia.app1111.helper

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater

import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack

import core_lib.R

import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ResumeDialogMagicsuccessBinding
import dorvovia.app1111.view.newResume.dialog.CustomResumeDialog

class AutobiographyHelper{
    companion object{
        fun getApplyTemplateDialogWidth(activity: Activity): Int{
            // Takes 90% of the screen width and truncates it to an Int, so a width of 1080 gives
            // 972.
            return ((Utils.getScreenWidth(activity)) * 0.90).toInt()
        }

        fun createApplyTemplateDialog(activity: Activity, dialogWidth: Int,
                                      onConfirmButtonClick: () -> Unit) : CustomResumeDialog{
            // The layout is inflated with no parent, and its root view becomes the dialog's
            // content.
            val dialogView = ResumeDialogMagicsuccessBinding.inflate(LayoutInflater.from(activity))
            return CustomResumeDialog.newInstance(activity, dialogView.root, false, "", {
                onConfirmButtonClick()
            }, dialogWidth)
        }

        fun createOverwriteContentDialog(context: Context, onConfirmButtonClick: () -> Unit) : CustomAlertDialogNew{
            // All four texts come from LanguageHelper rather than the Context's resources, so they
            // follow that helper's language setting.
            val title = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_overwriteContent)
            val contextText = LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_overwriteContentTips)
            val rightButtonText = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_sure)
            val leftButtonText = LanguageHelper.INSTANCE.getTranslatedText(R.string.g_cancel)

            // The right button carries the "sure" text and the left one carries "cancel". Only the
            // right button is wired to the confirm lambda; the left one gets null.
            val alertDialog = CustomAlertDialogNew.newInstance(context, title, contextText,
                rightButtonText, object: CustomDialogCallBack{
                    // The text-carrying overload is left empty, so only the no-argument callback
                    // reaches the caller.
                    override fun dataCallBack(editstr: String?) {}
                    override fun dataCallBack() {
                        onConfirmButtonClick()
                    }
                }, leftButtonText, null)
            return alertDialog
        }
    }
}
