/*
 * Same error kinds as the text exceptions but in their own sealed hierarchy, so a when over voice
 * errors is checked separately; here no subclass takes a message.
 */
package com.lorderel.newapi.core.aiAssistant

sealed class AIAssistantVoiceException(message: String = "") : AIAssistantBaseException(message) {

    class AIAssistantExceptionNoData() : AIAssistantVoiceException()

    class AIAssistantExceptionConnection() : AIAssistantVoiceException()

    class AIAssistantExceptionInvalidJson() : AIAssistantVoiceException()

    class AIAssistantExceptionUnknownType() : AIAssistantVoiceException()

    class AIAssistantExceptionRespErr() : AIAssistantVoiceException()

    class AIAssistantExceptionJobCardEmpty() : AIAssistantVoiceException()
}
