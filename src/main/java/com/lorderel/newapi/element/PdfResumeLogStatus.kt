/*
 * Maps PDF-to-resume conversion statuses to integer codes from -1 to 5. A lookup resolves a stored
 * code back to its status, with UNKNOWN covering any code outside that range.
 */
package com.lorderel.newapi.element

/** PDF 轉檔紀錄之狀態 */
enum class PdfResumeLogStatus(val value: Int) {
    /** -1. 未知 */
    UNKNOWN(-1),

    /** 0. 上傳中(pdf) */
    UPLOADING(0),

    /** 1. 等待轉檔(pdf) */
    CONVERTED(1),

    /** 2. 完成(可產生履歷) */
    CREATED(2),

    /** 3. 轉檔成功(但內容不符合房可以轉出履歷) */
    PARSE_FAILED(3),

    /** 4. 轉檔分析失敗，可退點 */
    CREATE_FAILED(4),

    /** 5. 超額使用(無法領取履歷與退點(超前匯入)) */
    CREATE_FAILED_OVER_LIMIT(5),
    ;

    companion object {

        /**
         * Builds a value-to-entry map on each call. A value with no entry, such as 7, returns
         * UNKNOWN rather than null.
         */
        fun find(value: Int): PdfResumeLogStatus {
            return values().associateBy(PdfResumeLogStatus::value)[value] ?: UNKNOWN
        }
    }
}
