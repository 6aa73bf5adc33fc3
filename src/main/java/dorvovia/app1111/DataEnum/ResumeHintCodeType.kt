/*
 * Maps string hint codes to resume view sections. find returns the first entry whose code equals
 * the given string and falls back to ERROR.
 */
package dorvovia.app1111.DataEnum

enum class ResumeHintCodeType(val code: String?) {
    VIEW_ID_1_USER_PHOTO("1"),            // 履歷照片
    VIEW_ID_2_USER_BASIC_INFORMATION("2"), // 履歷基本資料
    VIEW_ID_3_USER_EDUCATIONAL("3"),       // 學經歷
    VIEW_ID_4_USER_APPLY_CONDITION("4"),   // 應徵條件
    VIEW_ID_5_USER_RESUME_STATUS("5"),     // 履歷狀態
    VIEW_ID_6_USER_RESUME_STATUS_EDUCATIONAL("6"),     // 認真填寫
    VIEW_ID_7_USER_RESUME_STATUS_EDUCATIONAL("7"),     // 精彩到翻
    VIEW_ID_8_USER_RESUME_STATUS_EDUCATIONAL("8"),     // 超越群雄
    VIEW_ID_9_USER_EDUCATIONAL_STATUS("9"),     // 【最高】最高學歷
    VIEW_ID_10_USER_AGE_STATUS("10"), // 【最高】年齡
    VIEW_ID_11_OPEN_PAIR_PAGE("11"), // 【最高】配對頁面
    ERROR(null);

    companion object {
        /**
         * 根據 code 找到對應的型別
         */
        fun find(type: String): ResumeHintCodeType {
            // ERROR has a null code, so it never matches a non-null type. An unlisted code such as
            // "12" therefore returns ERROR.
            return values().firstOrNull { it.code == type } ?: ERROR
        }
    }
}
