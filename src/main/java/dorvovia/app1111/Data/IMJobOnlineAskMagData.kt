/*
 * Optional settings for one message prompt; every field defaults to null, so callers pass only
 * what applies.
 */
package dorvovia.app1111.Data

import dorvovia.app1111.DataEnum.JobOnlineAskMsgEventType

data class IMJobOnlineAskMagData(
    val hintMessageRes: Int? = null,
    val actionTextRes: Int? = null,
    val isShowDialogSingleBtn: Boolean? = null,
    val btnAction: JobOnlineAskMsgEventType.ButtonAction? = null,
    val processEventType: JobOnlineAskMsgEventType.ProcessEvent? = null
)
