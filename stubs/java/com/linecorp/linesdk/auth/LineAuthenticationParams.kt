// Stand-in for the LINE SDK's LineAuthenticationParams (the LINE SDK is not served here): what a LINE login asks
// for. Only the builder members the app calls.
package com.linecorp.linesdk.auth

import com.linecorp.linesdk.Scope

class LineAuthenticationParams private constructor(val scopes: List<Scope>, val botPrompt: BotPrompt?) {
    enum class BotPrompt { normal, aggressive }

    class Builder {
        private var scopes: List<Scope> = emptyList()
        private var botPrompt: BotPrompt? = null

        fun scopes(scopes: List<Scope>): Builder = apply { this.scopes = scopes }
        fun botPrompt(botPrompt: BotPrompt): Builder = apply { this.botPrompt = botPrompt }
        fun build(): LineAuthenticationParams = LineAuthenticationParams(scopes, botPrompt)
    }
}
