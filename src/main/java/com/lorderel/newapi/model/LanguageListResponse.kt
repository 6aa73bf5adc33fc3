/*
 * Pairs a title with entries, each holding display text and a langCode.
 */
package com.lorderel.newapi.model

import java.io.Serializable

data class LanguageListResponse(val title: String, val list: List<LanguageItem>) {
    /**
     * Only the entries implement Serializable; the outer class does not.
     */
    data class LanguageItem(val showText: String, val langCode: String) : Serializable
}
