/*
 * Integer constants for resume completeness, from incomplete (0) to complete (2).
 */
package com.lorderel.newapi.element

class ResumeType {
    companion object {

        // 未完成之履歷
        const val INCOMPLETE_RESUME = 0

        // 簡化履歷
        const val SIMPLIFIED_RESUME = 1

        // 完整優化型
        const val COMPLETE_RESUME = 2
    }
}
