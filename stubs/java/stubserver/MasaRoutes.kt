package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * com.android.data's MasaApiService: `POST get-activity` with {"security_key", "type"} answers the marketing
 * activities for that type ("talent" for the job app, "org" for the talent app), from stubs/data/activities.json
 * (each activity carries its "type"; the app skips that field).
 */
object MasaRoutes : RouteFamily {
    override fun register(r: Routes, s: Store) {
        r.post(Hosts.MASA, "/get-activity") { req ->
            val type = req.json().str("type")
            val list = JsonArray()
            s.list("activities").filter { it.isJsonObject && it.asJsonObject.str("type").equals(type, true) }
                .forEach { list.add(it.copy()) }
            Reply.json(JsonObject().apply { add("list", list) })
        }
    }
}
