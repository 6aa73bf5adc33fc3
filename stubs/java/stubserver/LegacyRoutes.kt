package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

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

        // 20003 getJobDataList ("Search"): the jobs that match searchData's keyword, a page of them.
        V5Routes.action("Search") { p, st ->
            val search = p["searchData"]?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
                ?: p["searchParam"]?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() }
                ?: JsonObject()
            val keyword = search.str("keyword")
            val page = p["page"]?.toIntOrNull() ?: 1
            val pageSize = p["pageSize"]?.toIntOrNull() ?: 20
            jobs(st, keyword, page, pageSize)
        }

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

    private fun jobs(s: Store, keyword: String, page: Int, pageSize: Int): JsonElement {
        val found = s.list("jobs").map { it.asJsonObject }.filter { j ->
            keyword.isBlank() || listOf("title", "dutyName", "companyName", "description").any { j.str(it).contains(keyword, true) }
        }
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
