/*
 * Integer constants that tell which feature an NPS survey belongs to.
 */
package com.lorderel.newapi.element

class NpsType {
    companion object {
        /** AI快搜 */
        const val AI_SEARCH = 1

        /** 比較清單 */
        const val COMPARE = 2

        /** 尚有機會 */
        const val MORE_APPLY = 3

        /** 自傳(eNPS) */
        const val AUTOBIOGRAPHY = 4

        /** 履歷(eNPS) */
        const val RESUME = 5
    }
}
