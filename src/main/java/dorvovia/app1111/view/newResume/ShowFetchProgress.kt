/*
 * Shows the fragment's progress view before work-experience data is fetched.
 */
package dorvovia.app1111.view.newResume

/**
 * 抓取工作經歷資料前顯示載入畫面
 *
 */
internal class ShowFetchProgress(
    private val fragment: ResumeExperienceFragment
) {
    fun show() {
        fragment.showProgressView()
    }
}
