/*
 * Builds the canned message header from its right-hand action. getHeaderRightText maps the text on
 * screen back to an action, and getSetup picks the close behaviour and title for that action.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.IMCannedMsgType.HeaderCloseClick
import dorvovia.app1111.DataEnum.IMCannedMsgType.HeaderRightText
import dorvovia.app1111.DataEnum.IMCannedMsgType.HeaderTitle
import dorvovia.app1111.core_lib.helper.LanguageHelper

data class IMCannedMsgHeader(
    val closeClick: HeaderCloseClick,
    val title: HeaderTitle,
    val rightText: HeaderRightText,
    val rightIsClickable: Boolean?
) {
    companion object {
        /**
         * Compares each action's translated text with the given string and returns the first
         * match; any text with no match falls back to EDIT.
         */
        fun getHeaderRightText(string: String): HeaderRightText {
            return HeaderRightText.values().firstOrNull {
                LanguageHelper.INSTANCE.getTranslatedText(it.stringRes) == string
            } ?: HeaderRightText.EDIT
        }

        fun getSetup(
            type: HeaderRightText,
            rightIsClickable: Boolean = true
        ): IMCannedMsgHeader {
            // EDIT dismisses on close and shows the default title; ADD and SAVE both open the use
            // layer with the edit title and differ only in the action they keep.
            return when(type) {
                HeaderRightText.EDIT -> {
                    IMCannedMsgHeader(
                        HeaderCloseClick.DISMISS,
                        HeaderTitle.DEFAULT_TITLE,
                        type,
                        rightIsClickable
                    )
                }
                HeaderRightText.ADD -> {
                    IMCannedMsgHeader(
                        HeaderCloseClick.OPEN_USE_LAYER,
                        HeaderTitle.ENTER_EDIT_TITLE,
                        type,
                        rightIsClickable
                    )
                }
                HeaderRightText.SAVE -> {
                    IMCannedMsgHeader(
                        HeaderCloseClick.OPEN_USE_LAYER,
                        HeaderTitle.ENTER_EDIT_TITLE,
                        type,
                        rightIsClickable
                    )
                }
            }
        }
    }
}
