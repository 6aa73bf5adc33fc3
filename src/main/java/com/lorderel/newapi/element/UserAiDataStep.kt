/*
 * Defines bit-flag steps; isMatch checks whether a step's bit is set in a combined value.
 */
package com.lorderel.newapi.element

enum class UserAiDataStep(val value: Int) {
    EMAIL_VERIFIED(0x1),
    BASIC_INFO( 0x4),
    EDUCATION(0x8),
    WORK_EXPERIENCE( 0x10),
    CONDITION( 0x20),
    SKILL( 0x40);

    companion object {
        fun isMatch(step: UserAiDataStep, value: Int): Boolean {
            // Example: BASIC_INFO 0x4 with value 0x5 gives 0x4, so true.
            return step.value == (step.value and value)
        }
    }
}
