package com.lorderel.api.data.geocode

/**
 * A geocoded place.
 */
data class LatLngInfo(val latitude: Double, val longitude: Double)
