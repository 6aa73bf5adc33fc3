/*
 * Maps each app setting to the integer id that identifies it.
 */
package com.lorderel.newapi.element

enum class AppSettingId(val value: Int) {
    AI_ASSISTANT_QUESTION(4),
    TEST_ACCOUNT(999)
}
