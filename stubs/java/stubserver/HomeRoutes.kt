package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The full-time home page's legacy actions (view.home.HomeFragment through ApiManager): the section versions, the
 * timely activities, the famous companies, the job supply, the personal hot-key tabs and a tab's recommended jobs,
 * all from the jobs and companies held.
 */
object HomeRoutes : RouteFamily {
    private const val VERSION = 1

    override fun register(r: Routes, s: Store) {
        // 30022 getWantedInfoVision: one version for every section.
        V5Routes.action("WantedInfoVision") { _, _ ->
            JsonObject().apply {
                listOf("homeVision", "compaignVision", "trainingVision", "usefullyVision", "famousCompanyListVision", "topVision", "supplyVision")
                    .forEach { addProperty(it, VERSION) }
            }
        }

        // 30008 getNewTopRecommendList ("gettoprecommendall"): the held activities as timely activities.
        V5Routes.action("gettoprecommendall") { _, st ->
            JsonArray().apply {
                st.list("activities").map { it.asJsonObject }.forEach { a ->
                    add(JsonObject().apply {
                        addProperty("title", a.str("category_title"))
                        addProperty("content", a.str("type"))
                        addProperty("timeStamp", 0L)
                        addProperty("deadline", Long.MAX_VALUE / 2)
                        addProperty("web", "")
                        addProperty("login", false)
                    })
                }
            }
        }

        // 30013 getFamousCompanyList ("FamousCompanyList"): the held companies.
        V5Routes.action("FamousCompanyList") { _, st ->
            val companies = st.list("companies").map { it.asJsonObject }
            JsonArray().apply {
                companies.forEach { c ->
                    add(JsonObject().apply {
                        addProperty("CompanyID", c.str("companyNo"))
                        addProperty("CompanyName", c.str("name"))
                        addProperty("CompanyLogo", "")
                        addProperty("Benefit", c.str("intro"))
                        addProperty("TotalCount", st.list("jobs").count { it.asJsonObject.str("companyNo") == c.str("companyNo") })
                    })
                }
            }
        }

        // 30007 getNewSupplyList ("getjobsupply"): no supply news are held.
        V5Routes.action("getjobsupply") { _, _ -> JsonObject().apply { add("list", JsonArray()) } }

        // 30030 getPersonalHotKeys ("personalHotKeys"): a recommended-jobs tab, then one keyword tab per duty held.
        V5Routes.action("personalHotKeys") { _, st -> hotKeys(st) }

        // 30031 personalSearch: the held jobs as the tab's recommendations.
        V5Routes.action("personalSearch") { _, st ->
            JsonObject().apply {
                add("recommendlist", JsonArray().apply {
                    st.list("jobs").map { it.asJsonObject }.forEach { j ->
                        add(JsonObject().apply {
                            addProperty("Position", j.str("title"))
                            addProperty("PositionID", j.str("jobNo"))
                            addProperty("CompanyName", j.str("companyName"))
                            addProperty("CompanyID", j.str("companyNo"))
                            addProperty("District", j.str("cityName"))
                            addProperty("Salary", "${j.str("salary0")}~${j.str("salary1")}")
                        })
                    }
                })
            }
        }
    }

    private fun hotKeys(s: Store): JsonElement = JsonArray().apply {
        fun tab(name: String, type: String, keyId: String, parameter: String) = JsonObject().apply {
            addProperty("keyName", name)
            addProperty("type", type)
            add("ext", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("keyID", keyId)
                    addProperty("parameter", parameter)
                    addProperty("url", "")
                    addProperty("data", "")
                })
            })
        }
        add(tab("Recommended", "1", "1", ""))
        s.list("jobs").map { it.asJsonObject.str("dutyName") }.filter { it.isNotEmpty() }.distinct()
            .forEachIndexed { i, duty -> add(tab(duty, "2", "${i + 2}", duty)) }
    }
}
