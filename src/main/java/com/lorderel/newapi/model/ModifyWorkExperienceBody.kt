/*
 * Builds the Gson request body for editing one work-experience entry of a resume, starting from an
 * API WorkDetailInfo. toModifyBody pairs the resume GUID with the result of convertToCorpInfo.
 * convertToCorpInfo pairs the comma-separated duty and month codes and normalizes both dates
 * through normalizeDateOrNull. It also trims the text fields and turns integer flags into
 * booleans. The date formatters live in the companion object and are shared by every conversion.
 */
package com.lorderel.newapi.model

import com.lorderel.api.data.JobPost.WorkDetailInfo
import com.google.gson.annotations.SerializedName
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Top-level payload: Gson writes resumeGuid and the nested corpInfo under the serialized names
 * shown.
 */
data class ModifyWorkExperienceBody(
    @SerializedName("ResumeGuid")
    val resumeGuid: String,
    @SerializedName("Corp_Info")
    val corpInfo: CorpInfo
) {
    /**
     * Dates here are already yyyy-MM-dd strings, with 1911-01-01 used by convertToCorpInfo
     * whenever a date is missing, unparseable or the job is current.
     */
    data class CorpInfo(
        @SerializedName("Corp_Id")
        val corpId: String,
        @SerializedName("DelCorp_Id")
        val delCorpId: String,
        @SerializedName("Corp_Role")
        val corpRole: Int,
        @SerializedName("Corp_Organ")
        val corpOrgan: String,
        @SerializedName("Corp_Hidden")
        val corpHidden: Boolean,
        @SerializedName("Corp_Trade")
        val corpTrade: Int,
        @SerializedName("Corp_Duties")
        val corpDuties: List<CorpDuty>,
        @SerializedName("Corp_City")
        val corpCity: Int,
        @SerializedName("Corp_SDate")
        val corpSDate: String,
        @SerializedName("Corp_EDate")
        val corpEDate: String,
        @SerializedName("Corp_OnJob")
        val corpOnJob: Boolean,
        @SerializedName("Corp_Position")
        val corpPosition: String,
        @SerializedName("Corp_Salary")
        val corpSalary: Int,
        @SerializedName("Corp_Salary_Type")
        val corpSalaryType: Int,
        @SerializedName("Corp_Salary_Months")
        val corpSalaryMonths: Int,
        @SerializedName("Corp_Salary_Bonus")
        val corpSalaryBonus: Int,
        @SerializedName("Corp_Salary_Hidden")
        val corpSalaryHidden: Boolean,
        @SerializedName("Corp_Scale")
        val corpScale: Int,
        @SerializedName("Corp_Staff")
        val corpStaff: Int,
        @SerializedName("Corp_Descript")
        val corpDescript: String
    )

    /**
     * One duty code with its month count; convertToCorpInfo builds these by position from two
     * parallel comma-separated strings.
     */
    data class CorpDuty(
        @SerializedName("Corp_Duty")
        val corpDuty: Int,
        @SerializedName("Corp_Month")
        val corpMonth: Int
    )

    companion object {
        /** 允許兩種輸入日期格式：yyyy-MM-dd 與 yyyy/MM/dd */
        private val inputFormats = listOf(
            SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN),
            SimpleDateFormat("yyyy/MM/dd", Locale.TAIWAN)
        )

        /** 設定對外輸出格式為：yyyy-MM-dd */
        private val outputFormat = SimpleDateFormat("yyyy-MM-dd", Locale.TAIWAN)

        /**
         * 將輸入日期做「格式正規化」→ 解析成功後，用 outputFormat 回吐成 yyyy-MM-dd。
         * 如果解析失敗或空字串 → 回傳 null（交給外層決定要補什麼預設值）。
         */
        private fun normalizeDateOrNull(dateStr: String?): String? {
            // Null and whitespace-only input both collapse to an empty string, which the next line
            // turns into null.
            val s = dateStr?.trim().orEmpty()
            if (s.isEmpty()) return null
            // Formats are tried in list order: "2023/05/01" throws on yyyy-MM-dd, is caught, then
            // parses with yyyy/MM/dd and comes back as "2023-05-01".
            for (fmt in inputFormats) {
                try {
                    val d = fmt.parse(s)
                    // SimpleDateFormat parses leniently by default, so an out-of-range part such
                    // as month 13 rolls into the next year instead of failing.
                    if (d != null) return outputFormat.format(d)
                } catch (e: Throwable) {
                    // try next format
                }
            }
            // Reached only when no format produced a date; the caller then substitutes 1911-01-01.
            return null
        }

        /** 工具：把逗號字串切成字串清單（自動 trim、略過空白項） */
        private fun splitCsvClean(str: String): List<String> =
            str.split(',')
                .map { it.trim() }
                .filter { it.isNotEmpty() }

        /** 把 API 的 WorkDetailInfo 轉成 CorpInfo（容錯、型別轉換） */
        fun WorkDetailInfo.convertToCorpInfo(): CorpInfo {
            // 1) 解析出 Duties/Month（忽略非數字）
            val dutyIds = splitCsvClean(corp_duty).mapNotNull { it.toIntOrNull() }
            // Non-numeric entries are dropped before pairing, so positions can shift: duty "1,a,2"
            // with month "6,7,8" gives [1,2] and [6,7,8].
            val months  = splitCsvClean(corp_month).mapNotNull { it.toIntOrNull() }
            // zip stops at the shorter list, so the example above yields (1,6) and (2,7), and the
            // extra month 8 is discarded.
            val duties  = dutyIds.zip(months).map { CorpDuty(it.first, it.second) }

            // 2) 日期正規化（任一端未知→補 1911-01-01）
            val beginDate = normalizeDateOrNull(corp_sdate) ?: "1911-01-01"
            // OnJob=1 → EDate 填 1911；OnJob=0 且 EDate 非空 → 解析；否則 → 1911
            val endDate   = if (corp_onjob == 1 || corp_edate.isBlank()) "1911-01-01"
            else (normalizeDateOrNull(corp_edate) ?: "1911-01-01")

            // 3) 其它字串欄位 trim
            val corpId       = corp_id.trim()
            // delCorpId is sent as an empty string on every conversion, whatever the source holds.
            val delCorpId    = ""  // 保留空字串
            val corpOrgan    = corp_organ.trim()
            val corpPosition = corp_position.trim()
            val corpDescript = corp_descript.trim()

            // corpHidden, corpOnJob and corpSalaryHidden are true only when the source value is
            // exactly 1; 0, 2 or any other number gives false.
            return CorpInfo(
                corpId          = corpId,
                delCorpId       = delCorpId,
                corpRole        = corp_role,
                corpOrgan       = corpOrgan,
                corpHidden      = corp_hidden == 1,
                corpTrade       = corp_trade,
                corpDuties      = duties,
                corpCity        = corp_city,
                corpSDate       = beginDate,
                corpEDate       = endDate,
                corpOnJob       = corp_onjob == 1,
                corpPosition    = corpPosition,
                corpSalary      = corp_salary,
                corpSalaryType  = corp_salary_type,
                corpSalaryMonths= corp_salary_months,
                corpSalaryBonus = corp_salary_bonus,
                corpSalaryHidden= corp_salary_hidden == 1,
                corpScale       = corp_scale,
                corpStaff       = corp_staff,
                corpDescript    = corpDescript
            )
        }

        /** 包成 Body（&resumeGuid） */
        fun WorkDetailInfo.toModifyBody(resumeGuid: String): ModifyWorkExperienceBody =
            ModifyWorkExperienceBody(
                resumeGuid = resumeGuid,
                corpInfo   = this.convertToCorpInfo()
            )
    }
}
