/*
 * Gson fills these version strings and the customTheme flag from snake_case keys. The data class
 * has no no-arg constructor, so no Kotlin default applies to any of them.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName

data class LatestJobLangVersionResponse(
    @SerializedName("import_format_version")
    val importFormatVersion: String,
    @SerializedName("lang_job_version")
    val langJobVersion: String,
    @SerializedName("lang_recruit_version")
    val langRecruitVersion: String,
    @SerializedName("func_version")
    val funcVersion: String,
    @SerializedName("custom_theme")
    val customTheme: Boolean,
    @SerializedName("marketing_list_version")
    val marketingListVersion: String
)
