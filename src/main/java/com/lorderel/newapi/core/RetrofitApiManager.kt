package com.lorderel.newapi.core

import com.lorderel.interaction.FirebaseApiEventListener

/**
 * Keeps the listener that getResultHttpData reports each Retrofit call's event and failure to.
 */
object RetrofitApiManager {

    var firebaseApiEventListener: FirebaseApiEventListener? = null
        private set

    @JvmStatic
    fun setFirebaseApiEventListener(listener: FirebaseApiEventListener) {
        firebaseApiEventListener = listener
    }
}
