package dorvovia.app1111.Data

/**
 * 送出前預覽所需的 5 欄職缺資訊。
 */
data class DeliveryJobViewData(
    val jobId: Int,
    val jobName: String,
    val companyName: String,
    val workplace: String,
    val salary: String
)
