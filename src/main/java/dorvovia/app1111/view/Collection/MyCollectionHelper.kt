/*
 * Builds the two dialogs used by the collection screens: a delete confirmation and a folder-name
 * input. Each one hands the user's action back through a lambda. The delete dialog's texts are
 * fetched through LanguageHelper translation, while the input dialog uses the caller's title and
 * message as given.
 */
package dorvovia.app1111.view.Collection

import android.content.Context
import androidx.fragment.app.FragmentManager
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.view.CustomDialog.CustomAlertDialogNew
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import core_lib.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper

class MyCollectionHelper {
    companion object {
        private fun getTranslatedText(strId: Int): String {
            return LanguageHelper.INSTANCE.getTranslatedText(strId)
        }


        fun showDeleteDialog(
            context: Context,
            fm: FragmentManager,
            confirmButtonClickCallback: () -> Unit
        ) {
            // isCancelable is false, so the dialog cannot be dismissed without pressing one of its
            // buttons.
            PromptMessageDialog.newInstanceWithDefaultStyle(
                context = context,
                title = getTranslatedText(R.string.g_delete),
                message = getTranslatedText(R.string.favorite_confirmDeleteCategory),
                confirmText = getTranslatedText(R.string.g_cancel),
                cancelText = getTranslatedText(R.string.favorite_confirmDeleteShort),
                isCancelable = false
            ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                // The delete text stands on the cancel button (the confirm button reads "cancel").
                override fun onCancel(checked: Boolean) {
                    confirmButtonClickCallback()
                }
            }).show(fm)
        }

        fun showInputFolderNameDialog(
            activity: BaseActivity,
            title: String,
            message: String,
            confirmButtonClickCallback: (String) -> Unit
        ) {
            CustomAlertDialogNew.newInstance(
                activity,
                title,
                message,
                true,
                "",
                null,
                object : CustomDialogCallBack {
                    override fun dataCallBack() {}
                    override fun dataCallBack(editstr: String?) {
                        // The keyboard is hidden before the caller's lambda runs. A null entry is
                        // passed on as an empty string, so the lambda never receives null.
                        Utils.hideKeyboard(activity)
                        confirmButtonClickCallback(editstr?:"")
                    }
                },
                null,
                null
            ).apply {
                show()
                // The hint needs the fully qualified app R because the R imported in this file is
                // core_lib.R. The hint and the limit of 8 are set on the dialog after show() is
                // called.
                setmEditTextHint(activity.getString(dorvovia.app1111.R.string.my_collect_folder_name_hint))
                setMaxCount(8)
            }
        }
    }
}
