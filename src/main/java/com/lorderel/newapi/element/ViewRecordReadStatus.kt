/*
 * Maps the two read statuses to the string codes "0" and "1".
 */
package com.lorderel.newapi.element

enum class ViewRecordReadStatus(val value: String) {
    READ("0"),
    ALL_READ("1");
}
