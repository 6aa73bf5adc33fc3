package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

/**
 * Stand-in for Google Maps' Projection: between the map's points and its view's pixels, for one camera position
 * and view size. The world is the Web Mercator square, x and y from 0 to 1, 256 dp wide at zoom 0 and twice as
 * wide at each zoom level.
 */
public final class Projection {
    private final CameraPosition camera;
    private final int width, height;
    private final float density;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.camera = camera;
        this.width = width;
        this.height = height;
        this.density = density;
    }

    public VisibleRegion getVisibleRegion() {
        LatLng sw = fromScreen(0, height), ne = fromScreen(width, 0);
        return new VisibleRegion(new LatLngBounds(sw, ne));
    }

    /** The world's width in pixels at zoom 0. */
    double tile() {
        return 256.0 * density;
    }

    private double scale() {
        return tile() * Math.pow(2, camera.zoom);
    }

    /** Pixel x, y of [point] in the view. */
    float[] toScreen(LatLng point) {
        double s = scale();
        double dx = x(point.longitude) - x(camera.target.longitude);
        if (dx > 0.5) dx -= 1;
        if (dx < -0.5) dx += 1;
        return new float[]{(float) (width / 2.0 + dx * s), (float) (height / 2.0 + (y(point.latitude) - y(camera.target.latitude)) * s)};
    }

    LatLng fromScreen(float px, float py) {
        double s = scale();
        double wx = x(camera.target.longitude) + (px - width / 2.0) / s;
        double wy = Math.max(0, Math.min(1, y(camera.target.latitude) + (py - height / 2.0) / s));
        return new LatLng(latitude(wy), longitude(wx));
    }

    static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05113, Math.min(85.05113, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double x) {
        return x * 360 - 180;
    }

    static double latitude(double y) {
        return 90 - Math.toDegrees(2 * Math.atan(Math.exp((y - 0.5) * 2 * Math.PI)));
    }

    /** Zoom levels run from 2 to 21. */
    static float clampZoom(float zoom) {
        return Float.isNaN(zoom) ? 21 : Math.max(2, Math.min(21, zoom));
    }
}
