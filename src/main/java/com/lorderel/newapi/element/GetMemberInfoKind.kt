package com.lorderel.newapi.element

/**
 * Values are powers of two, e.g. UNREAD plus MATCH combine to 5.
 */
enum class GetMemberInfoKind(val value: Int) {
    /** 所有 */
    ALL(0),

    /** 未讀 */
    UNREAD(1),

    /** 暗星 */
    NIGHT_STAR(2),

    /** 素材媒合 */
    MATCH(4),

    /** 職缺 */
    BROWSE_JOBS(8),

    /** 超級業務積分累計 */
    SALARY(16),

    /** 資料夾 */
    DELIVER_FOLDER_COUNT(32)
}
