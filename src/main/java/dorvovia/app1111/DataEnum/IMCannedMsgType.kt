/*
 * Groups the enums that configure the canned message screen: list item view types, and the header
 * right text, title and snackbar hint as string resource ids from core_lib. It also holds the
 * action taken when the header close control is tapped.
 */
package dorvovia.app1111.DataEnum

import core_lib.R

class IMCannedMsgType {

    /**
     * Each code is a distinct int from 1 to 3, so it can serve as a view type value.
     */
    enum class ItemView(val code: Int) {
        /**
         * 常用語頁面 item view type 選用常用語 及 修改常用語
         */
        ITEM_VIEW_SELECT_LAYOUT(0x0001),
        /**
         * 常用語頁面 item view type 進入常用語頁面 但沒有選用或修改常用語
         */
        ITEM_VIEW_ENTER_LAYOUT(0x0002),
        /**
         * item view type for 外部流程
         * 只能選常用語
         */
        ITEM_VIEW_DEFAULT_LAYOUT(0x0003)
    }

    enum class HeaderRightText(val stringRes: Int) {
        SAVE(R.string.resume_save),
        EDIT(R.string.resume_edit),
        ADD(R.string.resume_add),
    }

    enum class HeaderCloseClick {
        DISMISS,
        OPEN_USE_LAYER,
    }

    enum class HeaderTitle(val stringRes: Int) {
        DEFAULT_TITLE(R.string.instantMessage_commonMessage),
        ENTER_EDIT_TITLE(R.string.instantMessage_editCommonMessage),
    }

    enum class SnackBarHint(val magRes: Int) {
        DELETE(R.string.instantMessage_alreadyDeleted),
        LIMIT(R.string.instantMessage_addMessageToLimit),
    }
}
