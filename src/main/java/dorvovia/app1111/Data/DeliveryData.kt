package dorvovia.app1111.Data

import com.lorderel.newapi.model.Quiz

/**
 * 刊登履歷配送所需職缺資訊。
 */
data class DeliveryData(
    val jobId: Int,
    val jobName: String,
    val companyName: String,
    val workplace: String,
    val salary: String,
    val quiz: List<Quiz>,
    val dutyNos: List<String>? = null,
    val tType: String? = null,
    val dutys: String? = null,
    val companyId: String? = null,
    val climark: String? = null,
    val isTraceMonitorAd: Boolean = false,
    val ahcode: String? = null
)
