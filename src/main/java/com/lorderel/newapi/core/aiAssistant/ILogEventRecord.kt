/*
 * Callbacks for recording connection lifecycle events: start, connect, close, failure, retries and
 * timeouts.
 */
package com.lorderel.newapi.core.aiAssistant

interface ILogEventRecord {
    fun onConnectClosed()
    fun onConnectFailed(reasonMsg: String)
    fun onConnected()
    fun onReconnect(times: Int)
    fun onReachedMaxTimes()
    fun onConnectTimeout()
    fun onStartConnect()
}
