/*
 * Retrofit interface for a text classifier and an assistant backend: one multipart call predicts a
 * job category, and the others fetch or bind an assistant session, read chat history and send
 * feedback. Every method is a suspend function returning the raw Response, so callers check
 * success and error bodies themselves.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.AIAssistantChatHistoryBody
import com.lorderel.newapi.model.AIAssistantChatHistoryResponse
import com.lorderel.newapi.model.AIAssistantFeedbackBody
import com.lorderel.newapi.model.AIAssistantFeedbackResponse
import com.lorderel.newapi.model.AIAssistantSessionBindBody
import com.lorderel.newapi.model.AIAssistantSessionBindResponse
import com.lorderel.newapi.model.AIAssistantSessionIdResponse
import com.lorderel.newapi.model.PredictJobCategoryResponse
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

interface DataScienceApiService {

    /**
     * The text is sent as a multipart part named "text"; the path keeps its trailing slash.
     */
    @Multipart
    @POST("predict_job_category/")
    suspend fun predictJobCategory(@Part("text") text: String): Response<PredictJobCategoryResponse>

    /**
     * user_id goes in the query string, while the other assistant calls send JSON bodies.
     */
    @GET("user-session")
    suspend fun aiAssistantGetUserSessionId(@Query("user_id") userId: String):
            Response<AIAssistantSessionIdResponse>

    @POST("session-bind")
    suspend fun aiAssistantSessionBind(@Body body: AIAssistantSessionBindBody):
            Response<AIAssistantSessionBindResponse>

    @POST("chat-history")
    suspend fun aiAssistantChatHistory(@Body body: AIAssistantChatHistoryBody):
            Response<AIAssistantChatHistoryResponse>

    @POST("feedback")
    suspend fun aiAssistantFeedback(@Body body: AIAssistantFeedbackBody):
            Response<AIAssistantFeedbackResponse>
}
