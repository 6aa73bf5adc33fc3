/*
 * Extension functions that turn one job detail, or a list of collected jobs, into AwsLog events.
 * Both build the item id by joining companyID and positionID with an underscore, and both reuse
 * the user id as the session id.
 */
@file:JvmName("AwsLogKt")

package com.lorderel.newapi.model

import com.lorderel.api.data.JobData.CollectListByPageResult
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.newapi.element.AwsEventType

/**
 * Wraps the single job in a one-element list, so callers get the same List type as the list
 * overload.
 */
fun JobDetailData.toAwsLog(userId: String, eventType: AwsEventType): List<AwsLog> {
    val itemId = companyID + "_" + positionID
    return listOf(
        AwsLog(
            userId = userId,
            itemId = itemId,
            eventType = eventType,
            sessionId = userId
        )
    )
}

fun List<CollectListByPageResult>.toAwsLog(userId: String, eventType: AwsEventType): List<AwsLog> {
    return this.map {
        // If companyID is "12" and positionID is "34", itemId becomes "12_34"; an empty input list
        // gives an empty result.
        val itemId = it.companyID + "_" + it.positionID
        AwsLog(
            userId = userId,
            itemId = itemId,
            eventType = eventType,
            sessionId = userId
        )
    }
}
