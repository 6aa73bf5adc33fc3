/*
 * Holds an in-memory, process-wide map of auto-refresh flags keyed by name, so the flags last only
 * as long as the process.
 */
package dorvovia.app1111.holder

import kotlin.LazyThreadSafetyMode

class HomeDataHolder private constructor() {

    companion object {
        @JvmStatic
        val INSTANCE: HomeDataHolder by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { HomeDataHolder() }
    }

    private val homeTabNewAutoRefresh = mutableMapOf<String, Boolean>()

    fun getHomeTabNewAutoRefresh(keyName: String): Boolean {
        // A key that was never set reads as true, so auto-refresh stays on until the setter stores
        // false for that key.
        return homeTabNewAutoRefresh.getOrDefault(keyName, true)
    }

    fun setHomeTabNewAutoRefresh(keyName: String, autoRefresh: Boolean) {
        homeTabNewAutoRefresh[keyName] = autoRefresh
    }
}
