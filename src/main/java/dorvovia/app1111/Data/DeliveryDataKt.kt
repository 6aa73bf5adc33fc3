@file:JvmName("DeliveryDataKt")

package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.CollectListByPageResult
import com.lorderel.api.data.JobData.JobDetailData

/**
 * 將 JobDetailData 轉換為 DeliveryData，quiz 從空 list 開始。
 */
fun JobDetailData.toDeliveryData(): DeliveryData = DeliveryData(
    jobId       = positionID?.toInt() ?: 0,
    jobName     = position     ?: "",
    companyName = companyName  ?: "",
    workplace   = district     ?: "",
    salary      = salary       ?: "",
    quiz        = emptyList(),
    // 刊登履歷專屬參數
    dutyNos     = dutyArrayList?.map { it.dutyNo.toString() },
    tType       = tType,
    dutys       = dutys,
    companyId   = companyID
)

/**
 * 將 CollectListByPageResult 轉換為 DeliveryData，不帶 quiz 與刊登履歷專屬參數。
 */
fun CollectListByPageResult.toDeliveryData(): DeliveryData = DeliveryData(
    jobId       = positionID?.toInt() ?: 0,
    jobName     = position     ?: "",
    companyName = companyName  ?: "",
    workplace   = district     ?: "",
    salary      = salary       ?: "",
    quiz        = emptyList()
)
