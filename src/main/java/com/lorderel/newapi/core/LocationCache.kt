/*
 * Stores and returns a location snapshot; a null from get makes catchLogParams send "0"
 * coordinates.
 */
package com.lorderel.newapi.core

interface LocationCache {
    fun get(): LocationSnapshot?
    fun put(snapshot: LocationSnapshot)
}
