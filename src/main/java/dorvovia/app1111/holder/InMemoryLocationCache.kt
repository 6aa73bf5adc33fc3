/*
 * Holds only the most recent location snapshot in memory, replacing it on each put.
 */
package dorvovia.app1111.holder

import com.lorderel.newapi.core.LocationCache
import com.lorderel.newapi.core.LocationSnapshot

/**
 * 簡單的記憶體快取。
 */
class InMemoryLocationCache : LocationCache {
    /**
     * Volatile, so a put on one thread is visible to get on another.
     */
    @Volatile
    private var cached: LocationSnapshot? = null

    override fun get(): LocationSnapshot? = cached

    override fun put(snapshot: LocationSnapshot) {
        cached = snapshot
    }
}
