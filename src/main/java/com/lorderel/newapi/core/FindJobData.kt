package com.lorderel.newapi.core

import com.lorderel.api.data.JobData.JobListData
import okhttp3.RequestBody
import retrofit2.Response

// 查詢職缺列表
suspend fun ApiRepository.findJobData(body: RequestBody): Response<JobListData> = apiService.findJob(body)
