/*
 * Holds a call's display data; the avatar URL may be null.
 */
package com.jaldelin

data class CallInfo(
    val avatarUrl: String?,
    val jobName: String,
    val calleeName: String,
)
