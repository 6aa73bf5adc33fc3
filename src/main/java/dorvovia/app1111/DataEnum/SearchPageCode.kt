package dorvovia.app1111.DataEnum

/**
 * Search頁面啟動埋點代碼
 * 描述搜尋頁面的各種來源類型。
 */
object SearchPageCode {

    /** 快搜頁面（僅限職缺） */
    const val IS_FROM_QUICK = 5

    /** AI快搜頁面（包含語音快搜和一般快搜） */
    const val IS_FROM_VOICE = 6

    /** 完整搜尋介面 */
    const val JOB_SEARCH = 1

    /** 公司搜尋介面 */
    const val COM_SEARCH = 2

    /** 工作擷取首頁搜尋 */
    const val FAST_ON_JOB_SEARCH = 10

    /** 工作搜尋（其他分頁） */
    const val WORK_SEARCH = 4

    /** 在家工作單次首頁搜尋 */
    const val PART_TIME_HOME_SEARCH = 7

    /** 在家工作常態（全時）首頁搜尋 */
    const val FULL_TIME_HOME_SEARCH = 9

    /** 履歷主職配對搜尋 */
    const val RESUME_MAIN_JOB_PAIR = 8

}
