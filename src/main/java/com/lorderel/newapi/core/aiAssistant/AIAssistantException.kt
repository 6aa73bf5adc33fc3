/*
 * Sealed set of assistant error kinds on the shared base exception; only
 * AIAssistantExceptionInvalidJson carries a message, so the subclass itself names the error.
 */
package com.lorderel.newapi.core.aiAssistant

/**
 * Text Exception BlackList
 */
sealed class AIAssistantException(message: String = "") : AIAssistantBaseException(message) {

    class AIAssistantExceptionNoData() : AIAssistantException()

    class AIAssistantExceptionConnection() : AIAssistantException()

    class AIAssistantExceptionInvalidJson(message: String) : AIAssistantException(message)

    class AIAssistantExceptionUnknownType() : AIAssistantException()

    class AIAssistantExceptionRespErr() : AIAssistantException()

    class AIAssistantExceptionJobCardEmpty() : AIAssistantException()
}
