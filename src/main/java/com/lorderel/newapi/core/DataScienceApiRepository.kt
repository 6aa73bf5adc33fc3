/*
 * Wraps calls to two DataScienceApiService instances, one for job category prediction and one for
 * the AI assistant, and exposes each call as a suspend function returning ResultHttpData. Each
 * method builds its request arguments, runs the service call on Dispatchers.IO, and passes that
 * block to getResultHttpData along with the ApiAction naming the call.
 */
package com.lorderel.newapi.core

import com.lorderel.api.data.ApiAction
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.model.AIAssistantChatHistoryBody
import com.lorderel.newapi.model.AIAssistantFeedbackBody
import com.lorderel.newapi.model.AIAssistantSessionBindBody
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Repository for the Data Science API
 */
class DataScienceApiRepository(
    internal val dataScienceApiService: DataScienceApiService,
    internal val dataScienceAIAssistantApiService: DataScienceApiService
) {

    suspend fun predictJobCategory(text: String): ResultHttpData =
        getResultHttpData(ApiAction.API_DATA_SCIENCE_PREDICT_JOB_CATEGORY) {
            // The service call runs on Dispatchers.IO rather than the caller's dispatcher; only
            // this method uses dataScienceApiService, and all the others use the AI assistant
            // instance.
            withContext(Dispatchers.IO) {
                dataScienceApiService.predictJobCategory(text)
            }
        }

    /**
     * Call AI assistant Chat History API
     * @param sessionId Optional - Session ID
     * @param userId Optional - User ID
     * @param previousCursor Optional - Cursor for pagination
     * @param limit Optional - Result limit
     */
    suspend fun aiAssistantChatHistory(
        sessionId: String? = null,
        userId: String? = null,
        previousCursor: Long? = null,
        limit: Int? = null,
    ): ResultHttpData {
        return getResultHttpData(ApiAction.API_DATA_SCIENCE_AI_ASSISTANT_CHAT_HISTORY) {
            withContext(Dispatchers.IO) {
                // All four parameters go into one AIAssistantChatHistoryBody even when null, so a
                // call with no arguments sends a body whose fields are all null.
                dataScienceAIAssistantApiService.aiAssistantChatHistory(
                    AIAssistantChatHistoryBody(sessionId, userId, previousCursor, limit)
                )
            }
        }
    }

    /**
     * Call AI assistant Feedback API
     */
    suspend fun aiAssistantFeedback(chatId: String, isPositive: Boolean): ResultHttpData {
        return getResultHttpData(ApiAction.API_DATA_SCIENCE_AI_ASSISTANT_FEEDBACK) {
            withContext(Dispatchers.IO) {
                // The Boolean is sent as a string flag: true becomes "1" and false becomes "0", so
                // positive feedback on chat "abc" sends ("abc", "1").
                dataScienceAIAssistantApiService.aiAssistantFeedback(
                    AIAssistantFeedbackBody(
                        chatId,
                        if (isPositive) "1" else "0"
                    )
                )
            }
        }
    }

    /**
     * Call AI assistant User Session API
     */
    suspend fun aiAssistantGetUserSessionId(userId: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_DATA_SCIENCE_AI_ASSISTANT_GET_SESSION_ID) {
            withContext(Dispatchers.IO) {
                // The user ID is passed to the service directly rather than wrapped in a request
                // body.
                dataScienceAIAssistantApiService.aiAssistantGetUserSessionId(userId)
            }
        }
    }

    /**
     * Call AI assistant Session Bind API
     */
    suspend fun aiAssistantSessionBind(sessionId: String, userId: String): ResultHttpData {
        return getResultHttpData(ApiAction.API_DATA_SCIENCE_AI_ASSISTANT_SESSION_BIND) {
            withContext(Dispatchers.IO) {
                // Session ID comes before user ID here, matching the body constructor's positional
                // order.
                dataScienceAIAssistantApiService.aiAssistantSessionBind(
                    AIAssistantSessionBindBody(sessionId, userId)
                )
            }
        }
    }
}
