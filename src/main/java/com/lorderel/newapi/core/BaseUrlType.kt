/*
 * Selectable base addresses; each url ends in '/' so relative endpoint paths append cleanly.
 */
package com.lorderel.newapi.core

enum class BaseUrlType(val url: String) {
    AMAZON("https://assistant-api.example/")
}
