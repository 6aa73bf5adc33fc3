package com.google.android.gms.maps.model;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

/** Stand-in for Google Maps' BitmapDescriptor: a marker's picture, a bitmap or a drawable resource. */
public final class BitmapDescriptor {
    private final Bitmap bitmap;
    private final int resource;

    BitmapDescriptor(Bitmap bitmap, int resource) {
        this.bitmap = bitmap;
        this.resource = resource;
    }

    /** The picture as the stand-in's map draws it: a bitmap at its own pixel size, a resource at its intrinsic size. */
    public Drawable toDrawable(Context context) {
        if (bitmap == null) return ContextCompat.getDrawable(context, resource);
        BitmapDrawable d = new BitmapDrawable(context.getResources(), bitmap);
        d.setTargetDensity(bitmap.getDensity());
        return d;
    }
}
