/*
 * Each endpoint is a POST with a JSON body, relative to the base URL that mumbleModule picks, and
 * returns a Result. HTTP and network failures therefore come back as a failed Result from the call
 * adapter rather than as an exception. Endpoints typed Result<String> hand back the raw response
 * text through the scalars converter, and the caller does any parsing.
 */
package com.jaldelin.newapi

import com.jaldelin.model.CallLogPayLoad
import com.jaldelin.model.CallPayload
import com.jaldelin.model.CallResult
import com.jaldelin.model.DeviceStatusPayload
import com.jaldelin.model.GenericError
import com.jaldelin.model.GetAccounts
import com.jaldelin.model.GetVoipSettingPayload
import com.jaldelin.model.GetVoipSettingResponse
import com.jaldelin.model.IVoIPLogPayload
import com.jaldelin.model.UpdateTokenBody
import com.jaldelin.model.VoIPLogResult
import com.jaldelin.model.VoipSettingPayload
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The VoIP back end. Call and device changes go as DeviceStatusPayload, so each body names its kind in "type".
 */
interface VoipApiService {
    @POST("voip/device/token")
    suspend fun updateFcmToken(@Body body: UpdateTokenBody): Result<GenericError>

    @POST("voip/setting/get")
    suspend fun getVoipSetting(@Body body: GetVoipSettingPayload): Result<GetVoipSettingResponse>

    @POST("voip/setting/set")
    suspend fun setVoipSetting(@Body body: VoipSettingPayload): Result<GenericError>

    @POST("voip/call/make")
    suspend fun makeCall(@Body body: CallPayload): Result<CallResult>

    /**
     * These six take the base DeviceStatusPayload, so the compiler accepts any subclass on any of
     * them. Pick the leaf whose group matches the endpoint, for example a HangUp leaf for hangUp.
     */
    @POST("voip/call/reject")
    suspend fun reject(@Body body: DeviceStatusPayload): Result<String>

    @POST("voip/call/cancel")
    suspend fun cancelOrMissed(@Body body: DeviceStatusPayload): Result<String>

    @POST("voip/call/answer")
    suspend fun answerCall(@Body body: DeviceStatusPayload): Result<String>

    @POST("voip/call/hangup")
    suspend fun hangUp(@Body body: DeviceStatusPayload): Result<String>

    @POST("voip/call/disconnect")
    suspend fun disconnectPrevious(@Body body: DeviceStatusPayload): Result<String>

    @POST("voip/device/logout")
    suspend fun logout(@Body body: DeviceStatusPayload): Result<String>

    /**
     * Returned as plain text; decoding it is left to the caller.
     */
    @POST("voip/accounts")
    suspend fun getAccountList(@Body body: GetAccounts): Result<String>

    @POST("voip/call_log/list")
    suspend fun getCallLogList(@Body body: CallLogPayLoad.getCallLogList): Result<String>

    @POST("voip/call_log/detail")
    suspend fun getCallLogDetail(@Body body: CallLogPayLoad.getCallLogDetail): Result<String>

    /**
     * Unlike the call-log list and detail, decoded here into VoIPLogResult; a missing "logs" key
     * gives an empty list.
     */
    @POST("voip/log")
    suspend fun getVoIPLog(@Body body: IVoIPLogPayload): Result<VoIPLogResult>
}
