package com.android.data.utils.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.datastore.preferences.core.doublePreferencesKey
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.floatPreferencesKey
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.longPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * One process-wide preferences DataStore; the file name is fixed, so every caller reads and
 * writes the same store.
 */
private val Context.appDataStore: DataStore<Preferences> by preferencesDataStore(name = "core_data_store")

object DataStoreUtil {

    /**
     * Always the application's store, whatever context is passed.
     */
    fun getDataStore(context: Context): DataStore<Preferences> = context.applicationContext.appDataStore

    /**
     * The key's type follows T (String, Int, Long, Boolean, Float or Double); any other type
     * throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> preferencesKey(name: String, type: Class<*>): Preferences.Key<T> = when (type) {
        String::class.java -> stringPreferencesKey(name)
        Int::class.javaObjectType -> intPreferencesKey(name)
        Long::class.javaObjectType -> longPreferencesKey(name)
        Boolean::class.javaObjectType -> booleanPreferencesKey(name)
        Float::class.javaObjectType -> floatPreferencesKey(name)
        Double::class.javaObjectType -> doublePreferencesKey(name)
        else -> throw IllegalArgumentException("Unsupported DataStore type: $type")
    } as Preferences.Key<T>

    /**
     * Emits the stored value, or defaultValue while the key is missing, and again on every change.
     */
    inline fun <reified T : Any> DataStore<Preferences>.getData(key: String, defaultValue: T): Flow<T> {
        val preferencesKey = preferencesKey<T>(key, T::class.javaObjectType)
        return data.map { preferences -> preferences[preferencesKey] ?: defaultValue }
    }

    suspend inline fun <reified T : Any> DataStore<Preferences>.putData(value: T, key: String) {
        val preferencesKey = preferencesKey<T>(key, T::class.javaObjectType)
        edit { preferences -> preferences[preferencesKey] = value }
    }

    suspend inline fun <reified T : Any> DataStore<Preferences>.removeData(key: String) {
        val preferencesKey = preferencesKey<T>(key, T::class.javaObjectType)
        edit { preferences -> preferences.remove(preferencesKey) }
    }
}
