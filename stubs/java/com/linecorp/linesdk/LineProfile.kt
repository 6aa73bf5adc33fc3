// Stand-in for the LINE SDK's LineProfile (the LINE SDK is not served here): the user a LINE login returned.
package com.linecorp.linesdk

class LineProfile(val userId: String, val displayName: String)
