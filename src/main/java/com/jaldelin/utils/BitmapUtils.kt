package com.jaldelin.utils

import android.content.Context
import android.graphics.Bitmap
import com.bumptech.glide.Glide
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import timber.log.Timber

/**
 * Loads the image at url off the main thread; the result is null when the url is empty or the load fails.
 */
fun getBitmapFromURLAsync(ctx: Context, url: String?): Deferred<Bitmap?> =
    CoroutineScope(Dispatchers.IO).async {
        if (url.isNullOrEmpty()) return@async null
        try {
            Glide.with(ctx.applicationContext).asBitmap().load(url).submit().get()
        } catch (e: Exception) {
            Timber.w("getBitmapFromURL $url: $e")
            null
        }
    }
