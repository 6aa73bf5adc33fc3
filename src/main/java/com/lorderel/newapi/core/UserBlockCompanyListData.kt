/*
 * Runs the paged block-company-list request on Dispatchers.IO, suspending the caller until it
 * finishes, and returns the response with its body type erased.
 */
package com.lorderel.newapi.core

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

suspend fun userBlockCompanyListData(page: Int, pageShow:Int, repository: ApiRepository, accessToken: String): Response<*> {
    return withContext(Dispatchers.IO){
        requestUserBlockCompanyList(page, pageShow, repository, accessToken)
    }
}
