package dorvovia.app1111.DataEnum

/**
 * 定義自傳附件新增類型的枚舉。
 *
 * @property code 整型代號，代表不同的附件新增類型。
 *         1 = 照片選取，2 = 上傳檔案，3 = 新增連結
 */
enum class SelfImprovementAddAttachmentType(val code: Int) {

    /** 開啟動作選單：照片或影片 */
    SELECT_PHOTO(1),

    /** 上傳附件 */
    UPLOAD_FILE(2),

    /** 新增連結 */
    ADD_LINK(3);

    /**
     * The lookup map is rebuilt on every call. An unknown code silently becomes SELECT_PHOTO, so
     * callers cannot tell a bad code from a real 1.
     */
    companion object {
        /**
         * 根據 code 查詢對應的枚舉值，若查無則回傳 SELECT_PHOTO 作為預設值。
         *
         * @param code 要查找的對應碼
         * @return 對應的 [SelfImprovementAddAttachmentType] 或預設值 [SELECT_PHOTO]
         */
        @JvmStatic
        fun fromCode(code: Int): SelfImprovementAddAttachmentType =
            entries.associateBy { it.code }[code] ?: SELECT_PHOTO
    }
}
