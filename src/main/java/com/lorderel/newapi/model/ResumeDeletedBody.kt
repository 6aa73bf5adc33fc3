package com.lorderel.newapi.model

/**
 * 刪除履歷
 */
data class ResumeDeletedBody(val resumeGuid: String)
