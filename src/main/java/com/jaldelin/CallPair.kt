/*
 * Pairs caller and callee accounts; data class equality compares both.
 */
package com.jaldelin

import com.jaldelin.model.AccountNo

data class CallPair(
    val caller: AccountNo,
    val callee: AccountNo,
)
