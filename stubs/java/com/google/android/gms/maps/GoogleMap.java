package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' GoogleMap (play-services-maps, not served: Google Maps draws through Google Play
 * services, which no machine here has). It keeps its camera, markers and listeners; its view ([MapArea]) draws no
 * map, only a plain area with the markers' pictures where their positions fall. A camera move tells the camera-idle
 * listener once the main thread is free; a touch on a marker's picture goes to the marker-click listener (when that
 * doesn't take it, the camera centres on the marker and its info window shows), a touch elsewhere to the
 * map-click listener with the point touched.
 */
public final class GoogleMap {
    public static final int MAP_TYPE_NORMAL = 1;

    public interface OnCameraIdleListener {
        void onCameraIdle();
    }

    public interface OnMarkerClickListener {
        boolean onMarkerClick(Marker marker);
    }

    public interface OnMapClickListener {
        void onMapClick(LatLng point);
    }

    public interface OnInfoWindowClickListener {
        void onInfoWindowClick(Marker marker);
    }

    public interface OnInfoWindowLongClickListener {
        void onInfoWindowLongClick(Marker marker);
    }

    public interface OnMarkerDragListener {
        void onMarkerDragStart(Marker marker);

        void onMarkerDrag(Marker marker);

        void onMarkerDragEnd(Marker marker);
    }

    public interface InfoWindowAdapter {
        View getInfoWindow(Marker marker);

        View getInfoContents(Marker marker);
    }

    private final MapArea area;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final UiSettings uiSettings = new UiSettings();
    final List<Marker> markers = new ArrayList<>();
    private volatile CameraPosition camera = new CameraPosition(new LatLng(0, 0), 2);
    private int mapType = MAP_TYPE_NORMAL;
    private boolean myLocationEnabled;
    private boolean idlePending;
    private OnCameraIdleListener onCameraIdle;
    private OnMarkerClickListener onMarkerClick;
    private OnMapClickListener onMapClick;
    private OnInfoWindowClickListener onInfoWindowClick;
    private OnInfoWindowLongClickListener onInfoWindowLongClick;
    private OnMarkerDragListener onMarkerDrag;
    private InfoWindowAdapter infoWindowAdapter;

    GoogleMap(MapArea area) {
        this.area = area;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void moveCamera(CameraUpdate update) {
        camera = update.move.from(camera, getProjection());
        area.requestLayout();
        area.invalidate();
        if (!idlePending) {
            idlePending = true;
            main.post(() -> {
                idlePending = false;
                if (onCameraIdle != null) onCameraIdle.onCameraIdle();
            });
        }
    }

    /** Moves as [moveCamera] does: the stand-in draws no frames between. */
    public void animateCamera(CameraUpdate update) {
        moveCamera(update);
    }

    /** The projection of the camera as it is now, on the view's size (before it has one, the screen's). */
    public Projection getProjection() {
        android.util.DisplayMetrics m = area.getResources().getDisplayMetrics();
        int w = area.getWidth() > 0 ? area.getWidth() : m.widthPixels;
        int h = area.getHeight() > 0 ? area.getHeight() : m.heightPixels;
        return new Projection(camera, w, h, m.density);
    }

    public Marker addMarker(MarkerOptions options) {
        Marker[] made = new Marker[1];
        made[0] = new Marker(options, () -> area.update(made[0]), () -> {
            markers.remove(made[0]);
            area.update(made[0]);
        });
        markers.add(made[0]);
        area.update(made[0]);
        return made[0];
    }

    /** Removes every marker. */
    public void clear() {
        for (Marker m : new ArrayList<>(markers)) m.remove();
    }

    public UiSettings getUiSettings() {
        return uiSettings;
    }

    public int getMapType() {
        return mapType;
    }

    public void setMapType(int type) {
        mapType = type;
    }

    public boolean isMyLocationEnabled() {
        return myLocationEnabled;
    }

    public void setMyLocationEnabled(boolean enabled) {
        myLocationEnabled = enabled;
    }

    public void setOnCameraIdleListener(OnCameraIdleListener listener) {
        onCameraIdle = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        onMarkerClick = listener;
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        onMapClick = listener;
    }

    public void setOnInfoWindowClickListener(OnInfoWindowClickListener listener) {
        onInfoWindowClick = listener;
    }

    public void setOnInfoWindowLongClickListener(OnInfoWindowLongClickListener listener) {
        onInfoWindowLongClick = listener;
    }

    public void setOnMarkerDragListener(OnMarkerDragListener listener) {
        onMarkerDrag = listener;
    }

    public void setInfoWindowAdapter(InfoWindowAdapter adapter) {
        infoWindowAdapter = adapter;
    }

    /** A touch on [marker]'s picture. */
    void markerTouched(Marker marker) {
        if (onMarkerClick != null && onMarkerClick.onMarkerClick(marker)) return;
        marker.showInfoWindow();
        animateCamera(CameraUpdateFactory.newLatLngZoom(marker.getPosition(), camera.zoom));
    }

    /** A touch on the map at pixel x, y of its view. */
    void mapTouched(float x, float y) {
        if (onMapClick != null) onMapClick.onMapClick(getProjection().fromScreen(x, y));
    }
}
