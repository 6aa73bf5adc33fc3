package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' AdvancedMarkerOptions: android-maps-utils' marker collection names it (its
 * addMarker(AdvancedMarkerOptions) hands it on as MarkerOptions), so the class must exist for that collection to
 * load; nothing here makes one.
 */
public class AdvancedMarkerOptions extends MarkerOptions {
}
