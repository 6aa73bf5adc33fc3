package com.lorderel.function.connect;

/**
 * Callback of every request made through ApiManager, HttpConnect and the Retrofit repositories: the result,
 * with its rtnCode, rtnData and tag, is handed back on the main thread.
 */
public interface ConnectListener {
    void onResult(ResultHttpData data);
}
