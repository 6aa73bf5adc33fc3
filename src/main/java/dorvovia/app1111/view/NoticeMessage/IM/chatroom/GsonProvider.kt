/*
 * Looks up a Gson instance from the owner's Koin scope on every invoke, passing the optional
 * qualifier and parameter factory through unchanged.
 */
package dorvovia.app1111.view.NoticeMessage.IM.chatroom

import android.content.ComponentCallbacks

import com.google.gson.Gson

import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier

class GsonProvider(
    private val owner: ComponentCallbacks,
    private val qualifier: Qualifier?,
    private val parameters: (() -> ParametersHolder)?
) : () -> Gson {
    override fun invoke(): Gson = owner.getKoinScope().get(qualifier, parameters)
}
