/*
 * Singleton request body that adds no fields of its own to BaseBody.
 */
package com.lorderel.newapi.model

data object GetChatMessagesBody : BaseBody()
