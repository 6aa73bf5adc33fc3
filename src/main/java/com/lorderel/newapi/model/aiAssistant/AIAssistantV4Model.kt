/*
 * Defines the JSON shapes for talking to an AI assistant over Gson: a single SendMessageReq with
 * nested Metadata, Config and Data, plus five response classes. Every response implements
 * BaseResp, so its type, requestId and timestamp can be read without knowing the concrete class.
 * RespType lists the string each response's type field carries. The sealed parent lets a Kotlin
 * when expression branch exhaustively over all six concrete models.
 */
package com.lorderel.newapi.model.aiAssistant

import com.google.gson.annotations.SerializedName

sealed class AIAssistantV4Model {

    //region Enums 列舉
    enum class ReqAction(val value : String) {
        /**
         * The only action, and the default for SendMessageReq.action.
         */
        CallConfigChatbot("callConfigChatbot")
    }

    /**
     * BaseResp.type is a plain String, so a parser must compare it with these value strings to
     * choose the response class.
     */
    enum class RespType(val value: String) {
        Error("error"),
        AiStreamStart("aiStreamStart"), // 開始
        AiStreamMessage("aiStreamMessage"), // 輸出
        AIEventData("aiEventData"),  // 事件資料
        AiStreamEnd("aiStreamEnd") // 結束
    }

    /**
     * Data.chatType takes the raw Int, so pass ChatType.JOB_NOTIFICATION.value to send chat_type
     * 2.
     */
    enum class ChatType(val value: Int){
        GENERAL(0),
        SYSTEM_NOTIFICATION(1),
        JOB_NOTIFICATION(2),
    }
    // endregion

    //region 通用模型（Base Response）
    interface BaseResp {
        val type: String
        val requestId: String
        /**
         * Responses use a Long timestamp, but SendMessageReq.timestamp is a String, so the two
         * need converting.
         */
        val timestamp: Long
    }

    /**
     * Has no chatId, so an error can be matched to its request only through requestId.
     */
    data class ErrorResp(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val errorCode: String,
        val message: String
    ) : AIAssistantV4Model(), BaseResp

    // 串流訊息

    // 開始串流
    data class AiStreamStartResp(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val chatId: String
    ) : AIAssistantV4Model(), BaseResp

    // 串流實體資訊
    data class AiStreamMessageResp(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val chatId: String,
        val content: String
    ) : AIAssistantV4Model(), BaseResp

    // 事件資料回覆
    data class AiEventData(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val chatId: String,
        val data: Map<String, Any>?
    ) : AIAssistantV4Model(), BaseResp

    // 結束串流
    data class AiStreamEndResp(
        override val type: String,
        override val requestId: String,
        override val timestamp: Long,
        val chatId: String
    ) : AIAssistantV4Model(), BaseResp
    // endregion

    //region 發送訊息模型（Send Message）
    data class SendMessageReq(
        val action: String = ReqAction.CallConfigChatbot.value,
        @SerializedName("request_id")
        val requestId: String,
        val timestamp: String,
        val metadata: Metadata,
        val config: Config,
        val data: Data,
        val jobSearchCondition: JobSearchCondition? = null
    ) : AIAssistantV4Model() {

        /**
         * Only sessionId is required; userId defaults to null and platform to "16".
         */
        data class Metadata(
            @SerializedName("user_id")
            val userId: String? = null,
            @SerializedName("session_id")
            val sessionId: String,
            val platform: String = "16"
        )

        data class Config(
            @SerializedName("api_name")
            val apiName: String
        )

        data class Data(
            @SerializedName("chat_type")
            val chatType: Int, // 0：一般會話 1：系統通知會話 2：職缺通知會話
            val message: String // 用戶輸入訊息
        )

        /**
         * Optional: SendMessageReq leaves it null unless given, and both lists are required once
         * it is present.
         */
        data class JobSearchCondition(
            val ks: List<String>,
            val c0: List<String>
        )


    }
    // endregion
}
