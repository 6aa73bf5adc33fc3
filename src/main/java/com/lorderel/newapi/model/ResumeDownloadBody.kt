package com.lorderel.newapi.model

/**
 * 下載履歷
 */
data class ResumeDownloadBody(val resumeGuid: String) : BaseBody()
