package com.lorderel.newapi.model

/**
 * 修改履歷名稱
 */
data class ResumeNameBody(val resumeGuid: String? = null, val resumeName: String, val oldResume: String? = null)
