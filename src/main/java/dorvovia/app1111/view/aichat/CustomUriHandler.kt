package dorvovia.app1111.view.aichat

import androidx.compose.ui.platform.UriHandler

/**
 * Accepts link taps from rendered content but ignores them.
 */
class CustomUriHandler : UriHandler {
    // Links are not opened.
    override fun openUri(uri: String) {
    }
}
