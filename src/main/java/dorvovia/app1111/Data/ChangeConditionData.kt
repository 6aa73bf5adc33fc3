package dorvovia.app1111.Data

/**
 * 選區域、薪資 & 選產業類別後 照回來的結果 頁面顯示資料
 */
data class ChangeConditionData(
    val title: String,
    val searchParams: Map<String, Any>,
    val count: Int
)
