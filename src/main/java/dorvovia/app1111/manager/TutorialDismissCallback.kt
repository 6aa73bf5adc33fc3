package dorvovia.app1111.manager

import dorvovia.app1111.UtilsView.TutorialFragment

/**
 * TutorialFragment 結束時的 callback，會執行 [dismissAction]。
 *
 * @param dismissAction 結束時執行的動作。
 */
internal class TutorialDismissCallback(private val dismissAction: () -> Unit) : TutorialFragment.Callback {
    /**
     * Forwards to dismissAction, so tutorial end follows the same close path as other popups.
     */
    override fun onDismiss() = dismissAction()
}
