/*
 * Builds a URL-safe random string of the given length by Base64-encoding random bytes and trimming
 * the result.
 */
package com.lorderel

import android.util.Base64
import kotlin.random.Random

fun Random.randString(length: Int): String {
    return Base64.encodeToString(this.nextBytes(length), Base64.URL_SAFE or Base64.NO_WRAP or Base64.NO_PADDING)
        .take(length)
}
