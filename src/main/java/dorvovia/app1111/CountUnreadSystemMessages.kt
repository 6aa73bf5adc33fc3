package dorvovia.app1111

import dorvovia.app1111.Data.AIAssistantMessage

/**
 * 計算未讀系統訊息數量
 *
 * @param systemMessages 從 Flow 取得的系統訊息列表
 * @param currentUnreadCount 當前的未讀數量
 * @return 系統訊息未讀數量 + 當前的未讀數量
 */
fun countUnreadSystemMessages(systemMessages: List<AIAssistantMessage>, currentUnreadCount: Int): Int {
    // Only SystemMessage entries are counted; other message types in the list never add to the
    // badge, and an empty list yields zero.
    val unreadCount = systemMessages
        .filterIsInstance<AIAssistantMessage.SystemMessage>()
        .count { !it.isRead }
    // Plain addition, so a negative current count can lower the total.
    return unreadCount + currentUnreadCount
}
