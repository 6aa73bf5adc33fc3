package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.File

/**
 * What the server holds: each `stubs/data/NAME.json` loaded once as collection NAME, plus what the app sends.
 * Handlers read and change it (`data`, `list`, `find`, `put`); a handler that changes several things at once
 * wraps them in `synchronized(store) { … }`.
 */
class Store(val dataDir: String) {
    private val items = HashMap<String, JsonElement>()

    init {
        File(dataDir).listFiles { f -> f.name.endsWith(".json") }?.sortedBy { it.name }?.forEach { f ->
            items[f.name.removeSuffix(".json")] = f.reader(Charsets.UTF_8).use { JsonParser.parseReader(it) }
        }
    }

    /** Collection [name] as loaded (and changed since); a JSON null when there is none. */
    @Synchronized
    fun data(name: String): JsonElement = items[name] ?: com.google.gson.JsonNull.INSTANCE

    /** Object collection [name] (created empty if missing). */
    @Synchronized
    fun obj(name: String): JsonObject = items.getOrPut(name) { JsonObject() }.asJsonObject

    /** Array collection [name] (created empty if missing); add to it to keep what the app sends. */
    @Synchronized
    fun list(name: String): JsonArray = items.getOrPut(name) { JsonArray() }.asJsonArray

    @Synchronized
    fun put(name: String, value: JsonElement) { items[name] = value }

    /** The first object of array [name] whose [field] equals [value] (compared as strings, ignoring case). */
    @Synchronized
    fun find(name: String, field: String, value: String?): JsonObject? =
        list(name).firstOrNull { it.isJsonObject && it.asJsonObject.str(field).equals(value ?: return null, true) }?.asJsonObject

    /** Removes the objects of array [name] whose [field] equals [value]; returns how many. */
    @Synchronized
    fun remove(name: String, field: String, value: String?): Int {
        val a = list(name)
        val gone = a.filter { it.isJsonObject && it.asJsonObject.str(field).equals(value, true) }
        gone.forEach { a.remove(it) }
        return gone.size
    }

    companion object {
        /** `-Dstubserver.data=DIR`, else `stubs/data` found from the working folder upwards. */
        fun defaultDataDir(): String {
            System.getProperty("stubserver.data")?.let { return it }
            var d: File? = File("").absoluteFile
            while (d != null) {
                val c = File(d, "stubs/data")
                if (c.isDirectory) return c.path
                d = d.parentFile
            }
            return "stubs/data"
        }
    }
}

/** A member as a string ("" when missing or null). */
fun JsonObject.str(name: String): String = get(name)?.takeUnless { it.isJsonNull }?.let {
    if (it.isJsonPrimitive) it.asString else it.toString()
} ?: ""

/** A deep copy, so that what is answered is not changed later by the store. */
fun <T : JsonElement> T.copy(): T = @Suppress("UNCHECKED_CAST") (deepCopy() as T)
