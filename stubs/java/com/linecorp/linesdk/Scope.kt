// Stand-in for the LINE SDK's Scope (the LINE SDK is not served here): a named permission a login asks for.
// Only the member the app calls (PROFILE).
package com.linecorp.linesdk

class Scope private constructor(val code: String) {
    companion object {
        @JvmField
        val PROFILE = Scope("profile")
    }
}
