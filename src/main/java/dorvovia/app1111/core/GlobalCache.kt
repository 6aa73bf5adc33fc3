/*
 * Holds process-wide values in memory in a single HashMap keyed by nullable strings, so nothing
 * survives a process restart. The deep-link helpers read and write one fixed key in that same map.
 */
package dorvovia.app1111.core

object GlobalCache {
    private val data = HashMap<String?, Any?>()

    fun setData(key: String?, value: Any?) {
        this.data[key] = value
    }

    fun getData(key: String?): Any? {
        return data[key]
    }

    fun removeData(key: String?) {
        data.remove(key)
    }

    private const val DEEPLINK_KEY = "external_url_deeplink_key"

    fun saveDeepLink(value: String?) {
        setData(DEEPLINK_KEY, value)
    }

    /**
     * This returns null both when no deep link is stored and when the stored value is not a
     * String.
     */
    fun readDeeplink(): String? {
        return getData(DEEPLINK_KEY) as? String
    }

    fun removeDeeplink() {
        removeData(DEEPLINK_KEY)
    }

    fun removeAllData() {
        data.clear()
    }
}
