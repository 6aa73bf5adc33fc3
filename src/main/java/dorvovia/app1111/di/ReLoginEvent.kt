/*
 * Re-login signal with two cases: a suspended account carrying its extension data, or a failed
 * login carrying a message.
 */
package dorvovia.app1111.di

import com.lorderel.api.data.JobData.ExtensionData

sealed class ReLoginEvent {
    data class AccountSuspended(val extensionData: ExtensionData): ReLoginEvent()
    data class LoginFailed(val message: String): ReLoginEvent()
}
