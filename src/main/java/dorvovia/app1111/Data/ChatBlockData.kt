package dorvovia.app1111.Data

/**
 * 阻收訊息用 保存單間企業資料的型別
 */
data class ChatBlockData(
    val organNo: Int,
    val organName: String,
)
