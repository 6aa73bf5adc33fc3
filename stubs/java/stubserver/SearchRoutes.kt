package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The search screens (view/Search): the legacy "Search" action (ApiManager.getJobDataList, tags 20003/20004)
 * with the conditions the screens set on searchData: its keyword, areas (areaList → job "city"), categories
 * (dutyList → "duty") and industries (tradeList → "trade"), each list by its items' codeno.
 */
object SearchRoutes : RouteFamily {
    override fun register(r: Routes, s: Store) {
        V5Routes.action("Search") { p, st ->
            val search = (p["searchData"] ?: p["searchParam"])
                ?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: JsonObject()
            val conditions = mapOf(
                "city" to codes(search, "areaList"),
                "duty" to codes(search, "dutyList"),
                "trade" to codes(search, "tradeList"),
            )
            val found = Jobs.search(st, search.str("keyword"), conditions)
            val page = p["page"]?.toIntOrNull() ?: 1
            val pageSize = p["pageSize"]?.toIntOrNull() ?: 20
            page(found, page, pageSize)
        }
    }

    /** The codeno of each item of searchData's list [name] (absent or empty: no condition). */
    private fun codes(search: JsonObject, name: String): List<String> =
        (search.get(name) as? JsonArray)?.mapNotNull { (it as? JsonObject)?.str("codeno")?.takeIf { c -> c.isNotEmpty() && c != "0" } }
            .orEmpty()

    /** One page of [found] in the legacy list's field names, with the whole count. */
    private fun page(found: List<JsonObject>, page: Int, pageSize: Int): JsonElement {
        val list = JsonArray()
        found.drop((page - 1) * pageSize).take(pageSize).forEach { j ->
            list.add(JsonObject().apply {
                addProperty("job_id", j.str("jobNo"))
                addProperty("job_name", j.str("title"))
                addProperty("corp_id", j.str("companyNo"))
                addProperty("corp_name", j.str("companyName"))
                addProperty("workcity", j.str("cityName"))
                addProperty("salary", "${j.str("salary0")}~${j.str("salary1")}")
                addProperty("intro", j.str("description"))
                addProperty("date", j.str("updated"))
            })
        }
        return JsonObject().apply {
            addProperty("code", 200)
            addProperty("message", "")
            addProperty("count", found.size)
            add("list", list)
        }
    }
}
