/*
 * Sealed set of view events for the canned-message screen; a `when` over it must cover every
 * subtype, and each subtype carries only the adapter position, text or header state its update
 * needs.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.IMCannedMsgType

sealed class IMCannedMsgViewData {
    data class ShowDialogHint(
        val id: Int?,
        val adapterPosition: Int,
    ) : IMCannedMsgViewData()
    data class SelectItem(val itemSelectText: String, val isSendMsg: Boolean) : IMCannedMsgViewData()
    /**
     * isClickable defaults to true, so only a disabled header action needs to pass it.
     */
    data class HeaderAction(val headerRightText: IMCannedMsgType.HeaderRightText, val isClickable: Boolean = true) : IMCannedMsgViewData()
    data class DynamicChangeViewType(val adapterPosition: Int) : IMCannedMsgViewData()
    data class DynamicModifyEditData(val adapterPosition: Int, val message: String) : IMCannedMsgViewData()
}
