/*
 * After login, reconciles the part-time search preferences stored on the device with those
 * returned by the server. When the local data has part-time settings, fast-on-job settings, or
 * both, those local values are pushed to the server, merged into the server copy where only one
 * kind is set. Otherwise, the server copy overwrites local storage and nothing is uploaded.
 */
package dorvovia.app1111.view.Login

import com.lorderel.api.data.JobData.UserData
import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse

import core_lib.Repository.SearchRecommendRepository

import dorvovia.app1111.core_lib.domain.model.isFastOnJobEmptySettings
import dorvovia.app1111.core_lib.domain.model.isPartTimeEmptySettings
import dorvovia.app1111.helper.PartTimeSearchHelper
import dorvovia.app1111.helper.toSearchRecommendModel

suspend fun syncPartTimeUserInfo(
    response: GetPartTimeUserInfoResponse,
    ctx: LoginFragment,
    toApiParam: UserData,
) {
    val partTimeUserInfo = response.toSearchRecommendModel()
    val localSearchHint = ctx.searchRecommendRepository.getSearchRecommendData()

    // When both kinds are set locally, the local data wins entirely and is uploaded unchanged.
    if (localSearchHint != null
        && !localSearchHint.isPartTimeEmptySettings()
        && !localSearchHint.isFastOnJobEmptySettings()
    ) {
        PartTimeSearchHelper.callApiSetPartTimeUserInfo(toApiParam, localSearchHint)
    } else if (localSearchHint != null
        && !localSearchHint.isPartTimeEmptySettings()
    ) {
        // When only part-time is set, the server copy is used with local hotkeys, custom addresses
        // and cities, while gig keys stay as the server's.
        PartTimeSearchHelper.callApiSetPartTimeUserInfo(
            toApiParam,
            partTimeUserInfo.copy(
                hotkeys = localSearchHint.hotkeys,
                customAddresses = localSearchHint.customAddresses,
                cities = localSearchHint.cities
            )
        )
    } else if (localSearchHint != null
        && !localSearchHint.isFastOnJobEmptySettings()
    ) {
        // When only fast-on-job is set, the local gig keys and locations replace the server's,
        // while hotkeys stay as the server's.
        PartTimeSearchHelper.callApiSetPartTimeUserInfo(
            toApiParam,
            partTimeUserInfo.copy(
                gigKeys = localSearchHint.gigKeys,
                customAddresses = localSearchHint.customAddresses,
                cities = localSearchHint.cities
            )
        )
    } else {
        // Reached when there is no local data or both kinds are empty, so the server settings
        // replace everything stored locally.
        ctx.searchRecommendRepository.saveSearchRecommendData(
            SearchRecommendRepository.SaveType.ALL,
            response.toSearchRecommendModel()
        )
    }
}
