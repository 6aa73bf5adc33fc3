package com.lorderel.newapi.model

/**
 * If searchKey repeats, the later entry's value wins. Null keys and values are kept.
 */
fun List<ChangeConditionResponse.Item>.convertToSearchMap(): Map<String?, Any?> {
    return this.associate {
        it.searchKey to it.searchValue
    }.toMap()
}

// Null when no entry has a non-zero count; otherwise the first entry with a count of at least 20.
fun ChangeConditionResponse.Data.findMatchCondition(): ChangeConditionResponse.DataX? {
    val dataList = this.dataList ?: return null
    if (dataList.all { (it.count ?: 0) == 0 }) return null
    // Counts of 1 to 19 also give null. For counts [0, 5, 25], the 25 entry is returned.
    return dataList.firstOrNull {
        (it.count ?: 0) >= 20
    }
}
