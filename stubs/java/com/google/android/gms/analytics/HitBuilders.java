package com.google.android.gms.analytics;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Google Analytics hit builders.
 */
public class HitBuilders {

    public static class ScreenViewBuilder {
        public Map<String, String> build() {
            // Holds only the hit type; the library's builder also carries any fields set on it.
            Map<String, String> hit = new HashMap<>();
            hit.put("&t", "screenview");
            return hit;
        }
    }
}
