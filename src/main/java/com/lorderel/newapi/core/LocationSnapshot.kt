/*
 * Holds one latitude and longitude pair, which catchLogParams reads into gpslat and gpslon.
 */
package com.lorderel.newapi.core

data class LocationSnapshot(val latitude: Double, val longitude: Double)
