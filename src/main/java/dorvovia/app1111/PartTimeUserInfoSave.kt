/*
 * Converts a part-time user info response into a search-recommend model and saves it with
 * SaveType.ALL through the activity's repository.
 */
package dorvovia.app1111

import com.lorderel.newapi.model.searchRecommend.GetPartTimeUserInfoResponse
import core_lib.Repository.SearchRecommendRepository
import dorvovia.app1111.helper.toSearchRecommendModel

internal class PartTimeUserInfoSave(
    private val logoActivity: LogoActivity,
    private val response: GetPartTimeUserInfoResponse
) {
    suspend operator fun invoke() {
        logoActivity.searchRecommendRepository.saveSearchRecommendData(
            SearchRecommendRepository.SaveType.ALL,
            response.toSearchRecommendModel(),
        )
    }
}

/**
 * 儲存兼職使用者偏好至 search_recommend
 */
internal suspend fun savePartTimeUserInfo(logoActivity: LogoActivity, response: GetPartTimeUserInfoResponse) {
    // Builds a one-off saver and invokes it at once, suspending until the repository save returns.
    PartTimeUserInfoSave(logoActivity, response)()
}
