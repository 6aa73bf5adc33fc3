package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

/**
 * 履歷空窗期檢查
 */
data class ResumeGapsCheckBody(@SerializedName("resumeguid") val resumeGuid: String)
