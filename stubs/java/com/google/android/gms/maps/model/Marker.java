package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' Marker: a marker on the stand-in's map, which draws it from its options (see
 * com.google.android.gms.maps.GoogleMap) and is told of each change.
 */
public final class Marker {
    private final MarkerOptions options;
    private final Runnable changed;
    private final Runnable removed;
    private boolean infoWindowShown;

    /** A marker drawn from [options] (its own copy); the map is told of a change by [changed], of removal by [removed]. */
    public Marker(MarkerOptions options, Runnable changed, Runnable removed) {
        this.options = options.copy();
        this.changed = changed;
        this.removed = removed;
    }

    /** What the map draws. */
    public MarkerOptions getOptions() {
        return options;
    }

    public LatLng getPosition() {
        return options.getPosition();
    }

    public void setPosition(LatLng position) {
        options.position(position);
        changed.run();
    }

    public String getTitle() {
        return options.getTitle();
    }

    public void setTitle(String title) {
        options.title(title);
        changed.run();
    }

    public String getSnippet() {
        return options.getSnippet();
    }

    public void setSnippet(String snippet) {
        options.snippet(snippet);
    }

    public void setIcon(BitmapDescriptor icon) {
        options.icon(icon);
        changed.run();
    }

    public void setVisible(boolean visible) {
        options.visible(visible);
        changed.run();
    }

    public void setZIndex(float zIndex) {
        options.zIndex(zIndex);
        changed.run();
    }

    public void showInfoWindow() {
        infoWindowShown = true;
    }

    public boolean isInfoWindowShown() {
        return infoWindowShown;
    }

    public void remove() {
        removed.run();
    }
}
