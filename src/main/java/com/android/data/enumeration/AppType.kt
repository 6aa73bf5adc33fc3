/*
 * Two-value enum naming the kinds of app: job and talent.
 */
package com.android.data.enumeration

enum class AppType {
    JOB,
    TALENT
}
