package com.lorderel.newapi.model.aiAssistant

import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.model.SearchConditionResponse

// AI 助理發送訊息
data class AIAssistantSendMessageModel(
    val userData: UserData?,
    val searchConditionData: SearchConditionResponse.Data?,
    val message: String,
    val chatType: AIAssistantV4Model.ChatType,
)
