package com.lorderel.newapi.core.aiAssistant

/**
 * The message parameter is passed to Exception, so it becomes the message on these exceptions.
 */
abstract class AIAssistantBaseException(message: String) : Exception(message)
