package com.lorderel.CustomLib.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.signature.ObjectKey;

import java.util.HashMap;

/**
 * Loads remote images into views with Glide. Each image is cached under the caller's key: display with
 * refresh set, or deleteIcon, drops what is cached under that key so the next load fetches the image again.
 */
public class ImageUtils {
    private static ImageUtils instance;

    private final Context mContext;
    private final HashMap<String, Long> mVersions = new HashMap<>();

    private ImageUtils(Context context) {
        mContext = context.getApplicationContext();
    }

    public static synchronized ImageUtils getInstance(Context context) {
        if (instance == null) {
            instance = new ImageUtils(context);
        }
        return instance;
    }

    public void display(ImageView view, String url, String key) {
        display(false, view, url, key);
    }

    public void display(boolean refresh, ImageView view, String url, String key) {
        if (refresh) deleteIcon(key);
        Glide.with(mContext).load(url).signature(signature(key)).into(view);
    }

    /** Like display, but the image is cropped to fill the view. */
    public void squareDisplay(boolean refresh, ImageView view, String url, String key) {
        if (refresh) deleteIcon(key);
        Glide.with(mContext).load(url).signature(signature(key)).centerCrop().into(view);
    }

    public synchronized void deleteIcon(String key) {
        mVersions.put(key, System.currentTimeMillis());
    }

    private synchronized ObjectKey signature(String key) {
        Long version = mVersions.get(key);
        return new ObjectKey(key + "_" + (version == null ? 0L : version));
    }
}
