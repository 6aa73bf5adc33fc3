/*
 * Call failure kinds: a title with a message, toast text, or two singleton cases without payload.
 */
package com.jaldelin.model

sealed class CallError {
    data class ErrorTitleMessage(val title: String, val message: String) : CallError()

    data class ErrorToast(val message: String) : CallError()

    object UnknownError : CallError()

    object CallerBlockVoIP : CallError()
}
