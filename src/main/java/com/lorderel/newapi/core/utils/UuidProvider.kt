/*
 * Supplies a current identifier string; clear() discards it, so a later current() may differ.
 */
package com.lorderel.newapi.core.utils

interface UuidProvider {
    fun current(): String
    fun clear()
}
