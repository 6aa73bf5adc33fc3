/*
 * Holds a list of test accounts, each with login, password, display name and memo.
 */
package com.lorderel.newapi.model

/**
 * 測試帳號
 */
data class AppSettingTestAccount(
    val accountList: List<Account>
) {
    data class Account(
        val account: String,
        val password: String,
        val name: String,
        val memo: String
    )
}
