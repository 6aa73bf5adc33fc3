/*
 * Integer codes for the resume AI output language.
 */
package com.lorderel.newapi.element

class ResumeAiLocale {
    companion object {
        /** 繁體中文 */
        const val CHINESE = 0

        /** 英文 */
        const val ENGLISH = 1
    }
}
