/*
 * Looks up a TutorialHelper from the owner's Koin scope on every invoke, passing the optional
 * qualifier and parameter factory through unchanged to the lookup.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import android.content.ComponentCallbacks

import dorvovia.app1111.helper.TutorialHelper

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class TutorialHelperProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> TutorialHelper {
    override fun invoke(): TutorialHelper = owner.getKoinScope().get(qualifier, parameters)
}
