/*
 * Source-retained annotation, dropped at compile time, whose companion collects brace-wrapped
 * placeholder tokens such as {cityName} as plain string constants.
 */
package com.lorderel.newapi.element.aiAssistant

import kotlin.annotation.AnnotationRetention

@Retention(AnnotationRetention.SOURCE)
annotation class QuestionIdText {
    companion object {
        const val CITY_N = "{cityN}"
        const val CITY_NAME = "{cityName}"
        const val LOCATION_CITY_N = "{location-cityN}"
        const val POSITION_0 = "{position0}"
        const val DUTY_N = "{dutyN}"
        const val TRADE_N = "{tradeN}"
        /**
         * Joins three placeholders inside square brackets as a single token.
         */
        const val COMPANY_NAME_POSITION_NAME = "[{companyName}{positionName}{link}]"
    }
}
