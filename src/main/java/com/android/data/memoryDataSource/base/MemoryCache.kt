/*
 * Keeps a key-value map in a StateFlow, so it offers both instant snapshot reads and Flows that
 * emit whenever the map is replaced. Writers take the mutex, copy the current map, change the copy
 * and publish it as a new snapshot, so readers see either the old map or the new one.
 */
package com.android.data.memoryDataSource.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

abstract class MemoryCache<K, V> {

    /**
     * Each write swaps in a new map rather than changing it in place. A map equal to the current
     * one emits nothing, because StateFlow skips equal values.
     */
    private val cache = MutableStateFlow<Map<K, V>>(emptyMap())
    /**
     * Serializes read-copy-write updates, so two concurrent puts cannot each copy the same
     * snapshot and drop the other's entry.
     */
    private val mutex = Mutex()

    suspend fun clear() {
        mutex.withLock {
            cache.value = emptyMap()
        }
    }

    fun get(key: K): V? {
        return cache.value[key]
    }

    fun getAll(): List<V> {
        return cache.value.values.toList()
    }

    fun getBy(predicate: (V) -> Boolean): List<V> {
        return cache.value.values.filter(predicate)
    }


    fun isEmpty(): Boolean {
        return cache.value.isEmpty()
    }

    fun observe(key: K): Flow<V?> {
        // Emits null while the key is absent, and emits again on any map change, even if this
        // key's value stayed the same.
        return cache.map { it[key] }
    }

    fun observeAll(): Flow<List<V>> {
        return cache.map { it.values.toList() }
    }

    fun observeBy(predicate: (V) -> Boolean): Flow<List<V>> {
        return cache.map { data ->
            data.values.filter(predicate)
        }
    }

    suspend fun put(key: K, value: V) {
        mutex.withLock {
            cache.value = cache.value.toMutableMap().apply {
                this[key] = value
            }
        }
    }

    suspend fun putAll(entries: Map<K, V>) {
        mutex.withLock {
            cache.value = cache.value.toMutableMap().apply {
                putAll(entries)
            }
        }
    }

    suspend fun remove(key: K) {
        mutex.withLock {
            cache.value = cache.value.toMutableMap().apply {
                remove(key)
            }
        }
    }

    suspend fun replaceAll(entries: Map<K, V>) {
        mutex.withLock {
            // Publishes the caller's map as given, without the copy that put makes.
            cache.value = entries
        }
    }

    fun size(): Int {
        return cache.value.size
    }
}
