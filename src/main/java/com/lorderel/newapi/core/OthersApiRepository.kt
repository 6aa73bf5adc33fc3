package com.lorderel.newapi.core

import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.model.AwsLog

/**
 * Calls to the other hosts; results come back through the listener on OkHttp's callback thread.
 */
class OthersApiRepository(private val apiManager: OthersRetrofitApiManager) {

    companion object {
        /** Has no ApiAction constant, so its action name is empty. */
        const val ACTION_AWS_LOG = 130000
    }

    fun awsLog(logs: List<AwsLog>, listener: ConnectListener) {
        getResultHttpData(ACTION_AWS_LOG, { apiManager.othersApiService.awsLog(logs) }, listener)
    }
}
