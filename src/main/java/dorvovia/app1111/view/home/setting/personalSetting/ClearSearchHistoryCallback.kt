/*
 * On prompt confirmation, clears search history through the fragment's view model, then shows a
 * translated snackbar telling the user it was cleared.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import core_lib.R
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog

internal class ClearSearchHistoryCallback(private val fragment: SettingMemberFragment) :
    PromptMessageDialog.PromptMessageCallback {
    override fun onConfirm(checked: Boolean) {
        fragment.viewModel.clearSearchHistory()
        fragment.showBaseSnackBar(fragment.getTranslatedText(R.string.setting_searchRecordsCleared))
    }
}
