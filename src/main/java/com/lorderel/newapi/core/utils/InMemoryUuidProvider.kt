/*
 * Keeps one random UUID string per instance until clear() drops it; the next current() then makes
 * a new one.
 */
package com.lorderel.newapi.core.utils

import java.util.UUID

class InMemoryUuidProvider : UuidProvider {

    @Volatile
    private var uuid: String? = null
    private val lock = Any()

    private fun generate(): String = UUID.randomUUID().toString()

    override fun clear() {
        uuid = null
    }

    override fun current(): String {
        uuid?.let { return it }

        // The recheck under the lock stops racing first calls from returning different UUIDs.
        return synchronized(lock) {
            uuid ?: generate().also { uuid = it }
        }
    }
}
