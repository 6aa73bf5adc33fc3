/*
 * Lists log groups, each carrying the Chinese label string stored as its value.
 */
package com.lorderel.newapi.element.masaLog

enum class CatchLogGroup(val value: String) {
    FULL_TIME("全職"),
    PART_TIME("兼差打工"),
    FAST_ON_JOB("立即上工"),
    EVENT("活動"),
    AI_SECRETARY("AI秘書"),
    AI_ASSISTANT_CONNECTION("小精靈連線"),
    FAVORITE_GROUP("收藏"),
    NOT_LOGIN_RESUME_IMPORT("未登入匯入");
}
