/*
 * Source-retained annotation; its companion keeps the JOB_CARD tag string usable as a plain
 * constant.
 */
package com.lorderel.newapi.element.aiAssistant

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class AIAssistantMessageTag {
    companion object {
        const val JOB_CARD = "<job_list>"
    }
}
