/*
 * Describes the chat-room detail response that Gson maps from JSON. The top level holds the
 * success flag, status code, two message strings and a list of ChatDetailData. Each entry bundles
 * company and job details, paging totals, the chat messages and the contacts that can be called.
 * Every class is Serializable, so the whole tree can be passed as one object.
 */
package com.lorderel.newapi.model

import com.lorderel.newapi.element.ChatMsgType
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 聊天室詳細內容 API Response
 */
data class GetChatDetailResponse(
    @SerializedName("is_success")   val isSuccess : Boolean = false,
    val status: Int = 0,
    val message: String = "",
    val msg: String = "",
    val data: List<ChatDetailData> = emptyList()
) : Serializable {
    /**
     * Holds one chat room's company, job, paging and message data. Only jobBlock and recruitFlag
     * are nullable Booleans with null defaults, so a missing key stays distinguishable from an
     * explicit false. The other fields fall back to false, 0, "" or an empty list.
     */
    data class ChatDetailData(
        @SerializedName("company_name")   val companyName   : String = "",
        @SerializedName("company_id")     val companyId     : Int    = 0,
        @SerializedName("company_userid") val companyUserId: String = "",
        @SerializedName("company_logo")   val companyLogo   : String = "",
        @SerializedName("company_tel")    val companyTel    : String = "",
        @SerializedName("company_status") val companyStatus : Boolean = false,
        @SerializedName("company_block")  val companyBlock  : Int    = 0,
        @SerializedName("job_block") val jobBlock: Boolean? = null,
        @SerializedName("job_name")       val jobName       : String = "",
        @SerializedName("job_id")       val jobId       : Int = 0,
        @SerializedName("job_status")       val jobStatus       : Boolean = false,
        @SerializedName("totalpage")      val totalPage     : Int    = 0,
        @SerializedName("totalrecord")    val totalRecord   : Int    = 0,
        @SerializedName("chat_msg")       val chatMsg       : List<ChatMessage> = emptyList(),
        @SerializedName("eChatHide") val eChatHide: Boolean = false,
        @SerializedName("blockMessage") val blockMessage: String = "",

        @SerializedName("job_tel") val jobTel: String = "",
        @SerializedName("job_mobile") val jobMobile: String = "",
        @SerializedName("job_email") val jobEmail: String = "",

        @SerializedName("recruit_flag") val recruitFlag: Boolean? = null,
        @SerializedName("mail_time") val mailTime: String = "",
        @SerializedName("date_send") val dateSend: String = "",
        @SerializedName("allowCallApp") val allowCallApp: Boolean = false,
        @SerializedName("callContactList") val callContactList: List<CallContact> = emptyList()
    ) : Serializable

    /**
     * Holds one chat message. The raw msg_type integer stays private, and callers read it through
     * msgType. DynamicDataToC is kept as an untyped JsonElement, so its JSON structure is not tied
     * to any class here.
     */
    data class ChatMessage(
        @SerializedName("sender")   val sender   : Int    = 0,
        @SerializedName("msg")      val msg      : String = "",
        @SerializedName("msg_type") private val _msgType: Int    = 0,
        @SerializedName("call_duration") val callDuration: Int = 0,
        @SerializedName("time") val time: String = "",
        @SerializedName("revokeFlag") val revokeFlag: Boolean = false,
        @SerializedName("replaceMessage") val replaceMessage: String = "",
        // 保留原始 JSON
        @SerializedName("DynamicDataToC") val dynamicDataToC: JsonElement? = null,
        ) : Serializable {
        /**
         * Has no backing field, so ChatMsgType.find runs on every read. Gson neither fills nor
         * writes this property; only _msgType travels in the JSON.
         */
        val msgType: ChatMsgType get() = ChatMsgType.find(_msgType)
    }

    /**
     * 撥打電話的聯絡人
     */
    data class CallContact(
        val uNo: Int,
        val uName: String
    ) : Serializable
}
