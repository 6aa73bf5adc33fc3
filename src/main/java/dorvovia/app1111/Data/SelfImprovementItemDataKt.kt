/*
 * Maps an API Improvement to a display row: organ and name are copied, start and end dates are
 * joined into one range text by ResumeHelper, and the delete flag comes from the caller.
 */
@file:JvmName("SelfImprovementItemDataKt")

package dorvovia.app1111.Data

import com.lorderel.newapi.model.Improvement

import dorvovia.app1111.helper.ResumeHelper

fun Improvement.convertToSelfImprovementItemData(showDeleteButton: Boolean): SelfImprovementItemData {
    return SelfImprovementItemData(
        no = no,
        organName = organ,
        courseName = name,
        dateRange = ResumeHelper.getSelfImprovementDateRangeText(startDate, endDate),
        showDeleteButton = showDeleteButton
    )
}
