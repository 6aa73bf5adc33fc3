/*
 * Holds a marker's settings, each setter returning the same object for chaining; copy gives each
 * Marker its own snapshot, so changing these options after a marker is made leaves that marker
 * unchanged.
 */
package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' MarkerOptions: a marker's position, title, snippet, picture (none: the map's default
 * pin), anchor (the picture's point that stands on the position, in fractions of its size), z-index, flatness and
 * visibility.
 */
public class MarkerOptions {
    private LatLng position;
    private String title;
    private String snippet;
    private BitmapDescriptor icon;
    private float anchorU = 0.5f, anchorV = 1f;
    private float zIndex;
    private boolean flat;
    private boolean visible = true;

    public MarkerOptions position(LatLng position) {
        this.position = position;
        return this;
    }

    public MarkerOptions title(String title) {
        this.title = title;
        return this;
    }

    public MarkerOptions snippet(String snippet) {
        this.snippet = snippet;
        return this;
    }

    public MarkerOptions icon(BitmapDescriptor icon) {
        this.icon = icon;
        return this;
    }

    public MarkerOptions anchor(float u, float v) {
        anchorU = u;
        anchorV = v;
        return this;
    }

    public MarkerOptions zIndex(float zIndex) {
        this.zIndex = zIndex;
        return this;
    }

    public MarkerOptions flat(boolean flat) {
        this.flat = flat;
        return this;
    }

    public MarkerOptions visible(boolean visible) {
        this.visible = visible;
        return this;
    }

    public LatLng getPosition() {
        return position;
    }

    public String getTitle() {
        return title;
    }

    public String getSnippet() {
        return snippet;
    }

    public BitmapDescriptor getIcon() {
        return icon;
    }

    public float getAnchorU() {
        return anchorU;
    }

    public float getAnchorV() {
        return anchorV;
    }

    public float getZIndex() {
        return zIndex;
    }

    public boolean isVisible() {
        return visible;
    }

    MarkerOptions copy() {
        return new MarkerOptions().position(position).title(title).snippet(snippet).icon(icon)
                .anchor(anchorU, anchorV).zIndex(zIndex).flat(flat).visible(visible);
    }
}
