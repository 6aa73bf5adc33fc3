// Stand-in for Firebase Remote Config (firebase-config is not served here): it fetches nothing and answers the
// defaults the app sets, unless a test stands for the console with setFetchedValues. fetchAndActivate and activate
// complete at once; getString returns the fetched value for the key, else the default ("" when none). Only the members
// the app calls (RemoteConfig.AppConfigClient), and setFetchedValues.
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseRemoteConfig private constructor() {
    private val defaults = HashMap<String, Any?>()
    private val listeners = ArrayList<ConfigUpdateListener>()
    private val fetched = HashMap<String, String>()

    /**
     * For tests only (the app never calls it): what the console would serve, replacing any earlier values; an empty map
     * serves nothing again. The instance outlives a test, so a test that sets values empties them in its teardown.
     */
    fun setFetchedValues(values: Map<String, String>) {
        synchronized(defaults) { fetched.clear(); fetched.putAll(values) }
    }

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void?> = Tasks.forResult(null)

    fun setDefaultsAsync(defaults: Map<String, Any?>): Task<Void?> {
        synchronized(this.defaults) { this.defaults.putAll(defaults) }
        return Tasks.forResult(null)
    }

    /** Only values a test set count as fetched: then they are activated and the result is true, else false. */
    fun fetchAndActivate(): Task<Boolean> = activate()

    fun activate(): Task<Boolean> = Tasks.forResult(synchronized(defaults) { fetched.isNotEmpty() })

    fun getString(key: String): String = synchronized(defaults) { fetched[key] ?: defaults[key]?.toString() ?: "" }

    /** No update ever arrives from a server, so the listener is only kept. */
    fun addOnConfigUpdateListener(listener: ConfigUpdateListener): ConfigUpdateListenerRegistration {
        synchronized(listeners) { listeners.add(listener) }
        return ConfigUpdateListenerRegistration { synchronized(listeners) { listeners.remove(listener) } }
    }

    companion object {
        private val shared by lazy { FirebaseRemoteConfig() }

        @JvmStatic
        fun getInstance(): FirebaseRemoteConfig = shared
    }
}

fun interface ConfigUpdateListenerRegistration {
    fun remove()
}

class FirebaseRemoteConfigSettings internal constructor(val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        var minimumFetchIntervalInSeconds: Long = 12 * 60 * 60L

        fun setMinimumFetchIntervalInSeconds(seconds: Long): Builder = apply { minimumFetchIntervalInSeconds = seconds }

        fun build(): FirebaseRemoteConfigSettings = FirebaseRemoteConfigSettings(minimumFetchIntervalInSeconds)
    }
}

class ConfigUpdate(val updatedKeys: Set<String>)

interface ConfigUpdateListener {
    fun onUpdate(configUpdate: ConfigUpdate)

    fun onError(error: FirebaseRemoteConfigException)
}

class FirebaseRemoteConfigException(message: String) : Exception(message)
