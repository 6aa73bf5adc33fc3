/*
 * Holds AI satisfaction entries, each pairing display content, text and an image URL with an event
 * name and an action.
 */
package com.lorderel.newapi.model

data class AIAssistantEvents(
    val aiSatisfaction: List<AISatisfaction>
) {
    data class AISatisfaction(
        val showContent: String,
        val showText: String,
        val showImageUrl: String,
        val eventName: String,
        val action: String
    )
}
