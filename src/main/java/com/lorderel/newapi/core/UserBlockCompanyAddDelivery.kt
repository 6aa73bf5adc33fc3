/*
 * Passes a block-company-add result to the listener with a single onResult call carrying the given
 * data.
 */
package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData

internal fun deliverUserBlockCompanyAdd(
    listener: ConnectListener,
    data: ResultHttpData,
) = listener.onResult(data)
