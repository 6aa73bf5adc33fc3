/*
 * Routes the activity sheet's buttons: closing and the left button run the dismiss action, while
 * the right button opens the activity's url through DeepLinkHelper against the manager's fragment.
 */
package dorvovia.app1111.manager

import android.util.Patterns
import com.android.data.memoryDataSource.models.ActivityModel
import com.android.presentation.dialog.activitySheet.ActivitySheetDialogFragment
import dorvovia.app1111.helper.DeepLinkHelper

internal class ActivitySheetCallback(
    private val dismissAction: () -> Unit,
    private val manager: HomePagePopupManager
) : ActivitySheetDialogFragment.Callback {

    override fun onClosed() = dismissAction()

    override fun onLeftButtonClick() = dismissAction()

    override fun onRightButtonClick(activity: ActivityModel.ActivityItem) {
        val url = activity.url
        val isWebUrl = Patterns.WEB_URL.matcher(url).matches()
        // An empty url only dismisses the sheet; the web-link and deep-link branches leave
        // dismissal to other code.
        if (url.isEmpty()) {
            dismissAction()
        } else if (isWebUrl) {
            DeepLinkHelper.INSTANCE.openWebLink(manager.fragment, url)
        } else {
            DeepLinkHelper.INSTANCE.handleDeepLink(manager.fragment, url)
        }
    }
}
