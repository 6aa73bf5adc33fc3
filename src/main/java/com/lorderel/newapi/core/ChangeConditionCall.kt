/*
 * Passes a caller-built body straight to changeCondition, without authenticated headers.
 */
package com.lorderel.newapi.core

import com.lorderel.newapi.model.ChangeConditionBody

internal suspend fun ChangeConditionCall(
    repository: ApiRepository,
    body: ChangeConditionBody
) = repository.apiService.changeCondition(body)
