/*
 * Maps the status codes 1 to 7 to singleton objects, each carrying its code, and maps codes back
 * to objects through fromCode.
 */
package com.jaldelin.model

sealed class CallStatus(val code: Int) {
    object Connected   : CallStatus(1)
    object Busy        : CallStatus(2)
    object Restricted  : CallStatus(3)
    object Missed      : CallStatus(4)
    object Rejected    : CallStatus(5)
    object Cancelled   : CallStatus(6)
    object Disconnected: CallStatus(7)

    companion object {
        /**
         * Any code outside 1 to 7, such as 0 or 8, gives null, so callers must handle an unknown
         * status.
         */
        fun fromCode(code: Int): CallStatus? = when (code) {
            1    -> Connected
            2    -> Busy
            3    -> Restricted
            4    -> Missed
            5    -> Rejected
            6    -> Cancelled
            7    -> Disconnected
            else -> null
        }
    }
}
