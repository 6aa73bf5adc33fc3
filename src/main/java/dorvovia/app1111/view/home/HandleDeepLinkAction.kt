package dorvovia.app1111.view.home

import dorvovia.app1111.helper.DeepLinkHelper

/**
 * Handles deep links by delegating to DeepLinkHelper.
 */
internal class HandleDeepLinkAction(
    private val fragment: HomeBaseFragment,
    private val deepLink: String
) {
    
    /**
     * Runs the deep link against the fragment given at construction; each instance handles exactly
     * one link string.
     */
    operator fun invoke() {
        DeepLinkHelper.INSTANCE.handleDeepLink(fragment, deepLink)
    }
}
