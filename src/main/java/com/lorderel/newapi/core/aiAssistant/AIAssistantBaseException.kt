package com.lorderel.newapi.core.aiAssistant

/**
 * The message parameter is never passed to Exception, so message on these exceptions is always
 * null.
 */
abstract class AIAssistantBaseException(message: String) : Exception()
