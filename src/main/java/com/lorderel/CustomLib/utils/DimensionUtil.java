package com.lorderel.CustomLib.utils;

import android.content.Context;

/**
 * Converts dp values to pixels for the screen's density.
 */
public class DimensionUtil {

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
