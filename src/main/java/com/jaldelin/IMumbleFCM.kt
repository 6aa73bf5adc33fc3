/*
 * Declares one operation: deleting and then refreshing a token.
 */
package com.jaldelin

interface IMumbleFCM {
    fun deleteAndRefreshToken()
}
