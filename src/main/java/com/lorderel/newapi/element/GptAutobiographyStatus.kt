/*
 * Integer constants for the generation status of an AI autobiography.
 */
package com.lorderel.newapi.element

class GptAutobiographyStatus {
    companion object {
        /** 生成中 */
        const val GENERATING = 0

        /** 完成 */
        const val FINISHED = 1
    }
}
