/*
 * Suspends until the fragment's change-condition data is returned, or null.
 */
package dorvovia.app1111.view.home

import dorvovia.app1111.Data.ChangeConditionData

/**
 * FetchChangeCondition
 *
 * @return
 */
private suspend fun PartTimeHomeFragment.fetchChangeCondition(): ChangeConditionData? {
    return getChangeCondition()
}
