package com.google.android.gms.maps;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Google Maps' SupportMapFragment (play-services-maps, not served: see [GoogleMap]). Its view is the
 * stand-in map's plain area; getMapAsync hands the map to its callback on the main thread once the view is made.
 */
public class SupportMapFragment extends Fragment {
    private GoogleMap map;
    private final List<OnMapReadyCallback> waiting = new ArrayList<>();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        MapArea area = new MapArea(inflater.getContext());
        map = new GoogleMap(area);
        area.map = map;
        return area;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        handOn();
    }

    public void getMapAsync(OnMapReadyCallback callback) {
        waiting.add(callback);
        if (map != null) handOn();
    }

    private void handOn() {
        GoogleMap ready = map;
        new Handler(Looper.getMainLooper()).post(() -> {
            List<OnMapReadyCallback> now = new ArrayList<>(waiting);
            waiting.clear();
            for (OnMapReadyCallback c : now) c.onMapReady(ready);
        });
    }
}
