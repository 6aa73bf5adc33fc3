/*
 * Enumerates sites, each paired with a fixed string value.
 */
package com.lorderel.newapi.element

enum class Site(val value: String) {
    ONE_ONE_ONE_ONE("1111"),
    GOOGLE("google"),
    LINE("line"),
    FACEBOOK("facebook"),
    APPLE("apple");

}
