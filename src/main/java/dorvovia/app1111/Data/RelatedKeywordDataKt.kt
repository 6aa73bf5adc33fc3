/*
 * Turns company lists and keyword lists into related keyword items, each tagged with the same
 * input keyword.
 */
@file:JvmName("RelatedKeywordDataKt")

package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.CompanyListData
import com.lorderel.api.data.JobData.KeywordData

/**
 * A null company list gives an empty result, and each company name becomes a keyword.
 */
fun CompanyListData.toRelatedKeywordDataList(inputKeyword: String): List<RelatedKeywordData> {
    return this.list.orEmpty().map { RelatedKeywordData(keyword = it.corp_name, inputKeyword = inputKeyword) }
}

fun List<KeywordData>.toRelatedKeywordDataList(inputKeyword: String): List<RelatedKeywordData> {
    return this.map { RelatedKeywordData(keyword = it.keyword, inputKeyword = inputKeyword) }
}
