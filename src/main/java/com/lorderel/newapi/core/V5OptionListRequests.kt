/*
 * Extension functions on V5ApiRepository: each builds a body object around its ApiAction string,
 * turns it into a query map with getQueryParametersMap and passes that to the matching apiService
 * call. They return the raw Retrofit Response and catch nothing, so any exception from the call
 * reaches the caller.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobPost.BaseOptionType
import com.lorderel.api.data.JobData.CheckIsPointData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.element.AppSettingId
import com.lorderel.newapi.model.AppSettingBody
import com.lorderel.newapi.model.AppSettingResponse
import com.lorderel.newapi.model.BaseActionBody
import com.lorderel.newapi.model.CheckIsPointBody
import com.lorderel.newapi.model.getQueryParametersMap
import retrofit2.Response

/**
 * The V5 requests that V5ApiRepository names and no other file holds, built like the other option
 * lists: the body's fields go encrypted in "actionfun", next to the agent.
 */
internal suspend fun V5ApiRepository.getCertifyListRequest(): Response<List<BaseOptionType>> =
    apiService.baseVersionList(BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_CERTIFY_LIST)).getQueryParametersMap())

/**
 * Uses the same baseVersionList endpoint as the certify list; only the action string tells the two
 * requests apart.
 */
internal suspend fun V5ApiRepository.getBenefitListRequest(): Response<List<BaseOptionType>> =
    apiService.baseVersionList(BaseActionBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_BENEFIT_LIST)).getQueryParametersMap())

/**
 * The setting id's numeric value is sent as a string.
 */
internal suspend fun V5ApiRepository.getAppSettingRequest(appSettingId: AppSettingId): Response<AppSettingResponse> =
    apiService.appSetting(
        AppSettingBody(ApiAction.getActionString(ApiAction.API_JOB_ACTION_GET_APP_SETTING), appSettingId.value.toString()).getQueryParametersMap()
    )

/**
 * The user's ID, guid number and talent number go into the body together with the resume guid, in
 * CheckIsPointBody's constructor order.
 */
internal suspend fun V5ApiRepository.checkIsPointRequest(userData: UserData, resumeGuid: String): Response<CheckIsPointData> =
    apiService.checkIsPoint(
        CheckIsPointBody(
            ApiAction.getActionString(ApiAction.API_JOB_ACTION_RESUME_CHECK_IS_POINT),
            userData.userID,
            userData.guidNo,
            userData.talentNo,
            resumeGuid
        ).getQueryParametersMap()
    )
