/*
 * Sends the menu JSON GET request through the repository's API service; it does not switch threads
 * itself.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.SearchItemArray

import retrofit2.Response

suspend fun requestGetJson(
    action: Int,
    repository: ApiRepository
): Response<SearchItemArray> {
    // The path suffix is the string ApiAction gives for the action code.
    val url = ApiBase.url("https://api.example/includesU/tCodeMenu/data/" + ApiAction.getActionString(action))
    return repository.apiService.sendGetJson(
        url,
        createQueryMap(appVersion = repository.appVersion)
    )
}
