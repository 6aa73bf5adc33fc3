/*
 * Handles the two buttons of a prompt dialog shown for a search result. Confirm stores the
 * fragment's search data in the shared sync holder, and cancel sets the holder's skip flag for the
 * enter-search-result call. Each then follows the deep link of its matching alert action.
 */
package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import com.lorderel.newapi.model.EnterSearchResultResponse

import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.holder.SearchAndJobConditionSyncDataHolder

class EnterSearchResultAlertCallback(
    private val alertActionList: List<EnterSearchResultResponse.AlertAction>,
    private val fragment: JobSearchResultFragment
) : PromptMessageDialog.PromptMessageCallback {

    override fun onConfirm(checked: Boolean) {
        SearchAndJobConditionSyncDataHolder.INSTANCE.searchData = fragment.searchJobData

        // Confirm reads the first action and cancel the second, so the list needs at least two
        // entries; an empty action code skips navigation.
        alertActionList[0].actionCode.takeIf { it.isNotEmpty() }?.let {
            DeepLinkHelper.INSTANCE.handleDeepLink(fragment, it)
        }
    }

    override fun onCancel(checked: Boolean) {
        SearchAndJobConditionSyncDataHolder.INSTANCE.skipCallApiEnterSearchResult = true

        alertActionList[1].actionCode.takeIf { it.isNotEmpty() }?.let {
            DeepLinkHelper.INSTANCE.handleDeepLink(fragment, it)
        }
    }

}
