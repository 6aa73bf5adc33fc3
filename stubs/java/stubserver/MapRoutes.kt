package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * The map search (view/Search/Map), legacy actions:
 * - "MapSearch" (getMapJobListByWorkType 20012, getMapJobByResume 20013, getMapJobListByFilter 20116): the held jobs
 *   whose position (xpoint, ypoint) lies within searchRange metres of the point sent (lat, lng), or [NEAR] without
 *   one, nearest first; of the work types in jobType (a sum of bits: full time 1, part time 2; none sent, all), the
 *   duties in dutyCodes and industries in tradeCodes (comma-separated codes; none, all) and the keyword; by a resume
 *   (resumeGuid; empty, all the account's), the duties its job conditions (restep3's duty) want.
 * - "mrtList", "traList", "shopList" (20113–20115): the metro stations, railway stations and shopping districts in
 *   stubs/data/mapPlaces.json, grouped by line or city, with their positions.
 * - "maprecommendkey" (20145): those places whose names hold what was typed, with their positions.
 */
object MapRoutes : RouteFamily {
    private const val NEAR = 10_000.0

    override fun register(r: Routes, s: Store) {
        V5Routes.action("MapSearch") { p, st ->
            val lat = p["lat"]?.toDoubleOrNull() ?: 0.0
            val lng = p["lng"]?.toDoubleOrNull() ?: 0.0
            val range = p["searchRange"]?.toDoubleOrNull()?.takeIf { it > 0 } ?: NEAR
            val types = p["jobType"]?.toIntOrNull()?.takeIf { it > 0 }
            val duties = if (p.containsKey("resumeGuid")) wantedDuties(st, p) else codes(p["dutyCodes"])
            val found = Jobs.search(st, p["keyword"], mapOf("duty" to duties, "trade" to codes(p["tradeCodes"])))
                .filter { types == null || (types and (1 shl ((it.str("workType").toIntOrNull() ?: 1) - 1))) != 0 }
                .mapNotNull { j -> distance(lat, lng, j)?.takeIf { it <= range }?.let { j to it } }
                .sortedBy { it.second }
            JsonArray().apply {
                found.forEach { (j, _) ->
                    add(JsonObject().apply {
                        addProperty("PositionID", j.str("jobNo"))
                        addProperty("Position", j.str("title"))
                        addProperty("CompanyID", j.str("companyNo"))
                        addProperty("CompanyName", j.str("companyName"))
                        addProperty("District", j.str("cityName"))
                        addProperty("Dutys", j.str("dutyName"))
                        addProperty("Salary", "${j.str("salary0")}~${j.str("salary1")}")
                        addProperty("Xpoint", j.str("xpoint"))
                        addProperty("Ypoint", j.str("ypoint"))
                    })
                }
            }
        }
        V5Routes.action("mrtList") { _, st -> places(st, "mrt") }
        V5Routes.action("traList") { _, st -> places(st, "train") }
        V5Routes.action("shopList") { _, st -> places(st, "shop") }
        V5Routes.action("maprecommendkey") { p, st ->
            val typed = p["keyword"].orEmpty().trim()
            JsonArray().apply {
                if (typed.isNotEmpty()) listOf("mrt", "train", "shop").flatMap { places(st, it) }.map { it.asJsonObject }
                    .filter { it.str("lat").isNotEmpty() && it.str("codenameA").contains(typed, true) }
                    .distinctBy { it.str("codenameA") }
                    .forEach {
                        add(JsonObject().apply {
                            addProperty("keyword", it.str("codenameA"))
                            addProperty("lat", it.str("lat"))
                            addProperty("lng", it.str("lng"))
                        })
                    }
            }
        }
    }

    private fun places(st: Store, kind: String): JsonArray =
        (st.data("mapPlaces") as? JsonObject)?.getAsJsonArray(kind)?.copy() ?: JsonArray()

    private fun codes(text: String?): List<String> = text.orEmpty().split(",").map { it.trim() }.filter { it.isNotEmpty() }

    /** The duties the job conditions of the resume asked for (every resume of the account when none is named) want. */
    private fun wantedDuties(st: Store, p: Map<String, String>): List<String> {
        val guid = p["resumeGuid"].orEmpty()
        val resumes = Accounts.mine(st, "resumes", Accounts.byParams(st, p)).map { it.str("resumeGuid") }.filter { guid.isEmpty() || it == guid }
        val steps = st.obj("resumeSteps")
        return resumes.flatMap { codes(steps.getAsJsonObject(it)?.getAsJsonObject("restep3")?.str("duty")) }.distinct()
    }

    /** Metres from lat, lng to job [j]'s position (null when it has none). */
    fun distance(lat: Double, lng: Double, j: JsonObject): Double? {
        val jl = j.str("xpoint").toDoubleOrNull() ?: return null
        val jg = j.str("ypoint").toDoubleOrNull() ?: return null
        val a = sin(Math.toRadians(jl - lat) / 2).let { it * it } +
            cos(Math.toRadians(lat)) * cos(Math.toRadians(jl)) * sin(Math.toRadians(jg - lng) / 2).let { it * it }
        return 2 * 6_371_000 * asin(sqrt(a))
    }
}
