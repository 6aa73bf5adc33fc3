/*
 * Calls the fragment's setHomeItem, so home items are set again once the notice edit sheet is
 * dismissed.
 */
package dorvovia.app1111.view.home

import dorvovia.app1111.view.home.homeNotice.HomeNoticeEditBottomSheetDialog

class HomeNoticeDismissCallback(
    private val fragment: HomeFragment
): HomeNoticeEditBottomSheetDialog.Callback {
    override fun onDismiss() {
        fragment.setHomeItem()
    }
}
