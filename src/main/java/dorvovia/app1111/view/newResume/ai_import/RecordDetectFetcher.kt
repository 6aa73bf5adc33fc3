/*
 * Fetches record detection info for the stored user through the fragment's i18n repository.
 */
package dorvovia.app1111.view.newResume.ai_import

import dorvovia.app1111.prefs.UserPreference

class RecordDetectFetcher(
    private val fragment: VoiceResumeResultFragment,
) {
    /**
     * A missing user or a non-numeric talentNo falls back to 0, so "abc" becomes 0.
     */
    suspend operator fun invoke() =
        fragment.i18nApiRepository.recordDetectInfo(
            UserPreference.getUserData()?.talentNo?.toIntOrNull() ?: 0
        )
}
