/*
 * Call direction with an integer code, plus a lookup from that code.
 */
package com.jaldelin.model

enum class CallType(val value: Int) {
    INCOMING(1),
    OUTGOING(2);

    companion object {
        /**
         * A null or unmatched value, such as 3, gives null.
         */
        fun from(value: Int?) = entries.find { it.value == value }
    }
}
