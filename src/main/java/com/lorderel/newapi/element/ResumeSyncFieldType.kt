package com.lorderel.newapi.element

/**
 * 履歷同步欄位類型
 */
enum class ResumeSyncFieldType(val value: Int) {
    /** 教育資料 */
    EDUCATION(1),

    /** 工作經驗 */
    WORK_EXPERIENCE(4),

    /** 校外經驗 */
    SCHOOL(2),

    /** 專業技能 */
    SKILL(8),

    /** 專業證照 */
    LICENSE(16),

    /** 自傳 */
    AUTOBIOGRAPHY(32),

    /** 推薦人 */
    RECOMMENDER(64),

    /** 專業成就 */
    PROUD(128),

    /** 自我激勵 */
    SELF_IMPROVEMENT(256),
}
