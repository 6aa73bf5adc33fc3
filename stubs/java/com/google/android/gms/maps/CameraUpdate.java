package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;

/** Stand-in for Google Maps' CameraUpdate: a move of the camera, from where it is, on a map of a given size. */
public final class CameraUpdate {
    interface Move {
        CameraPosition from(CameraPosition current, Projection view);
    }

    final Move move;

    CameraUpdate(Move move) {
        this.move = move;
    }
}
