/*
 * Builds a TutorialFragment from the given sections and result request key. showTutorial shows it
 * through the held FragmentManager under the fixed TAG, while createTutorial only returns the
 * fragment without showing it.
 */
package dorvovia.app1111.helper

import androidx.fragment.app.FragmentManager
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.UtilsView.TutorialFragment

class TutorialUIUseCase(private val fragmentManager: FragmentManager) {

    fun createTutorial(
        sections: List<TutorialSection>,
        fragmentResultRequestKey: String? = null
    ): TutorialFragment = TutorialFragment.newInstance(sections, fragmentResultRequestKey)

    fun showTutorial(
        sections: List<TutorialSection>,
        fragmentResultRequestKey: String? = null
    ) {
        createTutorial(sections, fragmentResultRequestKey).show(fragmentManager, TAG)
    }


    companion object {
        const val TAG = "TutorialUIUseCaseTag"
    }
}
