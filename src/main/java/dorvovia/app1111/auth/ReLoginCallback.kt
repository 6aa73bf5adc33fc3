/*
 * Receives relogin outcomes: a login failure with a message, or an account suspension.
 */
package dorvovia.app1111.auth

import com.lorderel.api.data.JobData.ExtensionData

/**
 * Receiver of relogin event.
 */
interface ReLoginCallback {
    fun onLoginFailed(message: String)
    fun onAccountSuspended(extensionData: ExtensionData)
}
