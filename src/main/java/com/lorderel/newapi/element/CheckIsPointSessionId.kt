package com.lorderel.newapi.element

/**
 * 履歷積分作業｜履歷區段編號\
 * `sessionId` 為一對一對應
 */
enum class CheckIsPointSessionId(val value: String) {
    /** 基本資料 */
    BASIC_INFO("1"),

    /** 教育資料 */
    EDUCATION_INFO("2"),

    /** 求職條件 */
    JOB_CONDITION("3"),

    /** 工作經驗 */
    WORK_EXPERIENCE("4"),

    /** 校外經驗 */
    SCHOOL_EXPERIENCE("5"),

    /** 語文能力 */
    LANGUAGE_SKILL("6"),

    /** 專業技能 */
    PROFESSIONAL_SKILL("7"),

    /** 自傳 */
    AUTOBIOGRAPHY("8"),

    /** 推薦人資料 */
    RECOMMENDER("9"),

    /** 作品集 */
    PORTFOLIO("10"),

    /** 完成 */
    ADD_BONUS("11")
}
