/*
 * Four constants with no fields, one per message-page tab.
 */
package dorvovia.app1111.Type

/**
 * 訊息頁的分頁：即時訊息、企業通知、工作通知、企業關注。
 */
enum class NoticeTabType {
    NOTICE_DELIVER,
    NOTICE_COMPANY,
    NOTICE_WORK,
    COMPANY_WATCH,
}
