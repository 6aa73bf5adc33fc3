/*
 * Supplies a talent number and an app version as read-only strings.
 */
package com.lorderel.newapi.core

interface AppInfoProvider {
    val talentNo: String
    val appVersion: String
}
