/*
 * Looks up an IVoIPMessageService from the owner's Koin scope on every invoke, passing the
 * optional qualifier and parameter factory through unchanged to the lookup.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import android.content.ComponentCallbacks

import com.jaldelin.IVoIPMessageService

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class VoIPMessageServiceProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> IVoIPMessageService {
    override fun invoke(): IVoIPMessageService = owner.getKoinScope().get(qualifier, parameters)
}
