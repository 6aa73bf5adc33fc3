/*
 * Forwards each non-null call payload from the service to updateCallPayload.
 */
package com.jaldelin.activity

import kotlinx.coroutines.flow.filterNotNull

suspend fun CallActivity.observeCallPayload() {
    callService.callPayloadFlow.filterNotNull().collect {
        updateCallPayload(it)
    }
}
