package dorvovia.app1111.Data

/**
 * 罐頭訊息修改 傳遞用資料類別
 */
data class IMCannedModifyData(
    val position: Int,
    val cannedMsgId: Int,
    val cannedMsg: String
)
