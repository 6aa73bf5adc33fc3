package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.HashMap;
import java.util.Map;

/**
 * The stand-in map's view: a plain area where the map stands (no tiles), with each shown marker's picture as a
 * child view whose anchor stands on the marker's position. A touch on a picture is a marker's click, a touch on
 * the area the map's click.
 */
final class MapArea extends ViewGroup {
    private final Map<Marker, ImageView> pictures = new HashMap<>();
    GoogleMap map;

    MapArea(Context context) {
        super(context);
        setBackgroundColor(Color.rgb(0xE4, 0xEC, 0xE0));
    }

    /** Draws [marker] as it now is, or takes its picture away when it is no longer on the map. */
    void update(Marker marker) {
        ImageView v = pictures.get(marker);
        if (!map.markers.contains(marker)) {
            if (v != null) removeView(v);
            pictures.remove(marker);
            return;
        }
        MarkerOptions o = marker.getOptions();
        if (v == null) {
            v = new ImageView(getContext());
            v.setOnClickListener(x -> map.markerTouched(marker));
            pictures.put(marker, v);
            addView(v);
        }
        v.setImageDrawable(o.getIcon() != null ? o.getIcon().toDrawable(getContext()) : defaultPin());
        v.setContentDescription(o.getTitle());
        v.setTranslationZ(o.getZIndex());
        v.setVisibility(o.isVisible() ? VISIBLE : GONE);
        requestLayout();
    }

    /** The map's own pin: a red dot. */
    private Drawable defaultPin() {
        int size = Math.round(20 * getResources().getDisplayMetrics().density);
        GradientDrawable d = new GradientDrawable();
        d.setShape(GradientDrawable.OVAL);
        d.setColor(Color.rgb(0xD9, 0x30, 0x25));
        d.setSize(size, size);
        return d;
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthSpec), getDefaultSize(getSuggestedMinimumHeight(), heightSpec));
        for (ImageView v : pictures.values()) {
            Drawable d = v.getDrawable();
            v.measure(MeasureSpec.makeMeasureSpec(Math.max(d.getIntrinsicWidth(), 1), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(d.getIntrinsicHeight(), 1), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        Projection p = map.getProjection();
        for (Map.Entry<Marker, ImageView> e : pictures.entrySet()) {
            MarkerOptions o = e.getKey().getOptions();
            View v = e.getValue();
            float[] at = p.toScreen(o.getPosition());
            int left = Math.round(at[0] - o.getAnchorU() * v.getMeasuredWidth());
            int top = Math.round(at[1] - o.getAnchorV() * v.getMeasuredHeight());
            v.layout(left, top, left + v.getMeasuredWidth(), top + v.getMeasuredHeight());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) map.mapTouched(event.getX(), event.getY());
        return true;
    }
}
