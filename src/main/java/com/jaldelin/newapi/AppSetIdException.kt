package com.jaldelin.newapi

/**
 * Reports the outcome of reading the App Set ID to the crash log.
 */
class AppSetIdException(message: String) : Exception(message)
