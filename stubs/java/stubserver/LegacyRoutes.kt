package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The legacy API (com.lorderel.api.ApiManager): its actions travel like V5's (mobileService2024.ashx, `actionfun`
 * = AES("action=NAME&…")), so they are added to [V5Routes]' action table; NAME is ApiAction.getActionString of the
 * request's tag. Parameters arrive as ApiManager names them; a UserData argument arrives as its userID, an object
 * argument (e.g. searchData) as its JSON.
 */
object LegacyRoutes : RouteFamily {
    override fun register(r: Routes, s: Store) {
        // 20095 getKeywordsList: keywords of the jobs held (title, duty) that contain what was typed.
        V5Routes.action("recommendkey") { p, st -> keywords(st, p["keyword"].orEmpty()) }

        // 20003 getJobDataList ("Search"): answered by SearchRoutes.

        // 20014 getJobDetail ("GetPosition"): the job held under positionId, in the detail's field names.
        V5Routes.action("GetPosition") { p, st ->
            val j = st.find("jobs", "jobNo", p["positionId"]) ?: return@action JsonObject()
            JsonObject().apply {
                addProperty("PositionID", j.str("jobNo"))
                addProperty("Position", j.str("title"))
                addProperty("CompanyID", j.str("companyNo"))
                addProperty("CompanyName", j.str("companyName"))
                addProperty("District", j.str("cityName"))
                addProperty("Dutys", j.str("dutyName"))
                addProperty("Matter", j.str("description"))
                addProperty("Salary", "${j.str("salary0")}~${j.str("salary1")}")
                addProperty("PostTime", j.str("updated"))
                addProperty("DateChange", j.str("updated"))
                add("NewLang0", JsonArray()); add("NewLang1", JsonArray())
            }
        }

        // 20103 getTopKeywordData ("getKeywords"): the hot keywords: the duties of the jobs held, the part-time jobs'
        // titles and the companies' names, each searching for itself.
        V5Routes.action("getKeywords") { _, st ->
            fun keys(names: List<String>) = JsonArray().apply {
                names.filter { it.isNotEmpty() }.distinct().forEach { name ->
                    add(JsonObject().apply {
                        addProperty("msg", name)
                        addProperty("imageURL", "")
                        add("Param", JsonArray().apply {
                            add(JsonObject().apply { addProperty("ParamName", "ks"); addProperty("ParamVal", name) })
                        })
                    })
                }
            }
            val jobs = st.list("jobs").map { it.asJsonObject }
            JsonObject().apply {
                add("result", JsonObject().apply {
                    add("job", keys(jobs.map { it.str("dutyName") }))
                    add("parttime", keys(jobs.map { it.str("title") }.filter { it.contains("part-time", true) }))
                    add("company", keys(st.list("companies").map { it.asJsonObject.str("name") }))
                })
            }
        }

        // 20112 getAppVersion: this version is current.
        V5Routes.action("appversion") { _, _ -> JsonObject().apply { addProperty("status", 0); addProperty("store", "") } }

        // 20147 insertFCM: keeps the device's push token for the user.
        V5Routes.action("InsertFCM") { p, st ->
            synchronized(st) {
                st.remove("fcm", "deviceId", p["deviceId"])
                st.list("fcm").add(JsonObject().apply {
                    addProperty("userId", p["userId"].orEmpty())
                    addProperty("deviceId", p["deviceId"].orEmpty())
                    addProperty("fcmToken", p["fcmToken"].orEmpty())
                })
            }
            JsonObject().apply { addProperty("Status", "1"); addProperty("Message", "") }
        }
    }

    private fun keywords(s: Store, typed: String): JsonElement {
        val out = JsonArray()
        if (typed.isBlank()) return out
        s.list("jobs").map { it.asJsonObject }
            .flatMap { listOf(it.str("title"), it.str("dutyName")) }
            .filter { it.isNotEmpty() && it.contains(typed, ignoreCase = true) }
            .distinct()
            .forEach { out.add(JsonObject().apply { addProperty("keyword", it) }) }
        return out
    }
}
