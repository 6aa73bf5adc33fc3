/*
 * A suspending action that saves the given text as the autobiography of the fragment's resume.
 */
package dorvovia.app1111.view.newResume.ai_import

class AutobiographySaver(
    private val fragment: VoiceResumeResultFragment,
    private val result: String,
) {
    suspend operator fun invoke() {
        fragment.saveAutobiography(fragment.resumeGuid, result)
    }
}
