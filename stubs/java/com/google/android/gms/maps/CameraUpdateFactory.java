package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

/** Stand-in for Google Maps' CameraUpdateFactory: the camera moves the app asks for. */
public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate((current, view) -> new CameraPosition(latLng, Projection.clampZoom(zoom)));
    }

    public static CameraUpdate zoomTo(float zoom) {
        return new CameraUpdate((current, view) -> new CameraPosition(current.target, Projection.clampZoom(zoom)));
    }

    /**
     * The camera over the middle of [bounds] at the greatest zoom that shows all of it in a [width] x [height] pixel
     * view less [padding] on each side.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate((current, view) -> {
            double x0 = Projection.x(bounds.southwest.longitude), x1 = Projection.x(bounds.northeast.longitude);
            double y0 = Projection.y(bounds.northeast.latitude), y1 = Projection.y(bounds.southwest.latitude);
            LatLng centre = new LatLng(Projection.latitude((y0 + y1) / 2), Projection.longitude((x0 + x1) / 2));
            double scale = Math.min((width - 2.0 * padding) / Math.max(x1 - x0, 1e-12), (height - 2.0 * padding) / Math.max(y1 - y0, 1e-12));
            return new CameraPosition(centre, Projection.clampZoom((float) (Math.log(scale / view.tile()) / Math.log(2))));
        });
    }
}
