package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject

/**
 * The full-time home page's legacy actions (view.home.HomeFragment through ApiManager): the section versions, the
 * timely activities, the famous companies, the job supply (workplace news), the personal hot-key tabs, a tab's
 * recommended jobs and the quick-match wizard's job counts, from the jobs, companies and workplace news held; and the
 * home banners (ApiService.adBanner) from stubs/data/banners.json.

 */
object HomeRoutes : RouteFamily {
    private const val VERSION = 1

    override fun register(r: Routes, s: Store) {
        // The home popup queue (manager.HomePagePopupManager):
        // 20112 getAppVersion ("appversion"): the sent appVersion against stubs/data/appVersion.json: older than its
        // minimum is a forced update (status 2), older than its latest an offered one (1), else current (0).
        V5Routes.action("appversion") { p, st ->
            val v = st.obj("appVersion")
            val sent = p["appVersion"].orEmpty()
            val status = when {
                olderThan(sent, v.str("minimum")) -> 2
                olderThan(sent, v.str("latest")) -> 1
                else -> 0
            }
            JsonObject().apply {
                addProperty("status", status)
                addProperty("store", v.str("store"))
                addProperty("message", v.str("message"))
            }
        }

        // 20144 getDeclaration ("getdeclaration"): the held announcements (stubs/data/declarations.json).
        V5Routes.action("getdeclaration") { _, st -> st.list("declarations").copy() }

        // Special activities ("my tasks", view.home.Activity.TaskFragmentK), from stubs/data/specialActivities.json:
        // 30028 getSpecialActivityList ("specialactivitycheckstatus"): a page of them, each marked signed up when the
        // talentNo signed up for it; 30029 getSpecialActivitySignup ("specialactivitysignup") keeps a sign-up.
        V5Routes.action("specialactivitycheckstatus") { p, st ->
            val talentNo = p["talentNo"].orEmpty()
            val page = p["page"]?.toIntOrNull() ?: 1
            val pageSize = p["pageSize"]?.toIntOrNull() ?: 10
            JsonObject().apply {
                add("Result", JsonArray().apply {
                    st.list("specialActivities").map { it.asJsonObject }.drop((page - 1) * pageSize).take(pageSize).forEach { a ->
                        val signed = synchronized(st) {
                            st.list("activitySignups").map { it.asJsonObject }
                                .any { it.str("sid") == a.str("sid") && it.str("talentNo") == talentNo && talentNo != "0" }
                        }
                        add(a.deepCopy().apply {
                            addProperty("has_signup", if (signed) 1 else 0)
                            addProperty("has_signup_msg", if (signed) "Signed up" else "Sign up")
                        })
                    }
                })
            }
        }
        V5Routes.action("specialactivitysignup") { p, st ->
            val known = st.find("specialActivities", "sid", p["sid"]) != null
            if (known) synchronized(st) {
                st.list("activitySignups").add(JsonObject().apply {
                    addProperty("sid", p["sid"].orEmpty())
                    addProperty("talentNo", p["talentNo"].orEmpty())
                })
            }
            JsonObject().apply {
                add("Result", JsonObject().apply {
                    addProperty("Status", if (known) 1 else 0)
                    addProperty("Message", if (known) "" else "no such activity")
                })
            }
        }

        // 30022 getWantedInfoVision: one version for every section.
        V5Routes.action("WantedInfoVision") { _, _ ->
            JsonObject().apply {
                listOf("homeVision", "compaignVision", "trainingVision", "usefullyVision", "famousCompanyListVision", "topVision", "supplyVision")
                    .forEach { addProperty(it, VERSION) }
            }
        }

        // 30008 getNewTopRecommendList ("gettoprecommendall"): the held activities as timely activities, each told
        // by its first item.
        V5Routes.action("gettoprecommendall") { _, st ->
            JsonArray().apply {
                st.list("activities").map { it.asJsonObject }.forEach { a ->
                    val item = a.getAsJsonArray("items")?.firstOrNull()?.asJsonObject ?: JsonObject()
                    add(JsonObject().apply {
                        addProperty("title", a.str("category_title"))
                        addProperty("content", item.str("content"))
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

        // 30007 getNewSupplyList ("getjobsupply"): the held workplace news sections (stubs/data/supply.json).
        V5Routes.action("getjobsupply") { _, st -> JsonObject().apply { add("list", st.list("supply").deepCopy()) } }

        // 30010 getUsefullyList ("GetUsefullyList"): the held career treasure box sections (stubs/data/usefully.json).
        V5Routes.action("GetUsefullyList") { _, st -> st.obj("usefully").deepCopy() }


        // 30030 getPersonalHotKeys ("personalHotKeys"): the resume-match tab for a user with a resume held, else the
        // search-record tab; a recommended-jobs tab; then one keyword tab per duty held.
        V5Routes.action("personalHotKeys") { p, st -> hotKeys(st, p["userId"].orEmpty()) }

        // ApiService.adBanner (POST apiEx/other/home/ad-other, kind in the body): the held banners of that kind.
        r.post(Hosts.V6, "/apiEx/other/home/ad-other") { req ->
            val kind = req.json().str("kind")
            val banners = s.list("banners").map { it.asJsonObject }.filter { it.str("kind") == kind }
            Reply.json(JsonObject().apply {
                addProperty("is_success", true)
                addProperty("status", 1)
                add("data", JsonArray().apply {
                    add(JsonObject().apply {
                        add("data_list", JsonArray().apply { banners.forEach { b -> add(b.deepCopy().apply { remove("kind") }) } })
                        addProperty("totalpage", 1)
                        addProperty("totalrecord", banners.size)
                    })
                })
            })
        }

        // 20111 getPositionTotalCount ("GetPositionTotalCount", the quick-match wizard): the held jobs counted by
        // city (Area) and by duty (Position1); an areaNo narrows the duty counts to that city.
        V5Routes.action("GetPositionTotalCount") { p, st ->
            val jobs = st.list("jobs").map { it.asJsonObject }
            fun counts(of: List<JsonObject>, code: String, name: String) = JsonArray().apply {
                of.groupBy { it.str(code) }.forEach { (no, group) ->
                    add(JsonObject().apply {
                        addProperty("codeno", no)
                        addProperty("codename", group.first().str(name))
                        addProperty("childcodes", "")
                        addProperty("count", group.size)
                    })
                }
            }
            val areaNo = p["areaNo"].orEmpty()
            JsonObject().apply {
                add("Area", counts(jobs, "city", "cityName"))
                add("Position1", counts(jobs.filter { areaNo.isEmpty() || it.str("city") == areaNo }, "duty", "dutyName"))
            }
        }

        // Custom match conditions (view.Match), kept in "customMatches" per user: 20138/20136/20135/20137
        // "editcustommatch" adds (no matchGuid), edits (matchData), renames (name) or deletes (neither) one.
        V5Routes.action("editcustommatch") { p, st ->
            var guid = p["matchGuid"].orEmpty()
            synchronized(st) {
                val held = st.find("customMatches", "matchGuid", guid)
                when {
                    guid.isEmpty() -> st.list("customMatches").add(JsonObject().apply {
                        guid = "m" + (st.list("customMatches").size() + 1) + "-" + System.nanoTime() % 100000
                        addProperty("matchGuid", guid)
                        addProperty("userId", p["userId"].orEmpty())
                        addProperty("name", p["name"].orEmpty())
                        add("matchData", parseObject(p["matchData"]))
                        addProperty("resumeMatch", 1)
                    })
                    held == null -> return@action JsonObject().apply { addProperty("status", false); addProperty("message", "no such match") }
                    p.containsKey("matchData") -> held.add("matchData", parseObject(p["matchData"]))
                    p.containsKey("name") -> held.addProperty("name", p["name"].orEmpty())
                    else -> st.remove("customMatches", "matchGuid", guid)
                }
            }
            // FeedbackResultData: status, message and the added or changed match's guid.
            JsonObject().apply { addProperty("status", true); addProperty("message", ""); addProperty("matchGuid", guid) }
        }

        // 20054 getResumeMatchList ("getmatchsetlist"): the user's custom matches as match rows.
        V5Routes.action("getmatchsetlist") { p, st ->
            JsonArray().apply {
                matchesOf(st, p["userId"]).forEach { m ->
                    add(JsonObject().apply {
                        addProperty("matchGuid", m.str("matchGuid"))
                        addProperty("resumeName", m.str("name"))
                        // A custom match's role starts with the "set" marker (R.string.set) that the app sorts rows by.
                        addProperty("resumeRole", "設定" + m.getAsJsonObject("matchData").str("dutyN"))
                        addProperty("resumeMsg", "")
                        addProperty("isCityMatch", m.getAsJsonObject("matchData").str("city").isNotEmpty())
                        addProperty("isDutyMatch", m.getAsJsonObject("matchData").str("duty").isNotEmpty())
                        addProperty("resumeGuid", m.str("matchGuid"))
                        addProperty("resumeMatch", m.get("resumeMatch")?.asInt ?: 1)
                        addProperty("noJobNotify", m.get("noJobNotify")?.asInt ?: 0)
                        addProperty("newJobCount", 0)
                    })
                }
            }
        }

        // 30024 getMatchNewJobCount ("getmatchnewjobcount"): the held jobs each match's conditions find.
        V5Routes.action("getmatchnewjobcount") { p, st ->
            JsonObject().apply {
                add("arrCount", JsonArray().apply {
                    matchesOf(st, p["userId"]).filter { p["matchGuid"].isNullOrEmpty() || it.str("matchGuid") == p["matchGuid"] }.forEach { m ->
                        add(JsonObject().apply {
                            addProperty("matchGuid", m.str("matchGuid"))
                            addProperty("newJobCount", matchedJobs(st, m).size)
                        })
                    }
                })
            }
        }

        // 20055 updateMatchSet ("updatematchsetnew", resumeGuid = the match's guid): its subscription and push switch.
        V5Routes.action("updatematchsetnew") { p, st ->
            val m = matchesOf(st, p["userId"]).firstOrNull { it.str("matchGuid") == p["resumeGuid"] }
            if (m != null) synchronized(st) {
                p["resumeMatch"]?.toIntOrNull()?.let { m.addProperty("resumeMatch", it) }
                p["noJobNotify"]?.toIntOrNull()?.let { m.addProperty("noJobNotify", it) }
            }
            JsonObject().apply {
                addProperty("status", m != null)
                addProperty("message", if (m != null) "" else "no such match")
                addProperty("matchGuid", p["resumeGuid"].orEmpty())
            }
        }

        // 20133 getCustomMatch ("getcustommatch"): one match's conditions as saved.
        V5Routes.action("getcustommatch") { p, st ->
            val m = st.find("customMatches", "matchGuid", p["matchGuid"]) ?: return@action JsonObject()
            m.getAsJsonObject("matchData").deepCopy().apply { addProperty("matchName", m.str("name")) }
        }

        // 20139 getMatchListByPageNew ("getmatchlistbypagenew", resumeGuid = the match's guid): a page of 20 of its jobs,
        // in the order its fieldSort asks, as the job search orders them.
        V5Routes.action("getmatchlistbypagenew") { p, st ->
            val m = st.find("customMatches", "matchGuid", p["resumeGuid"])
            val found = if (m == null) emptyList() else SearchRoutes.sorted(p["fieldSort"], matchedJobs(st, m))
            val page = p["page"]?.toIntOrNull() ?: 1
            val pageSize = 20
            JsonArray().apply {
                found.drop((page - 1) * pageSize).take(pageSize).forEach { j ->
                    add(JsonObject().apply {
                        addProperty("Position", j.str("title"))
                        addProperty("PositionID", j.str("jobNo"))
                        addProperty("CompanyName", j.str("companyName"))
                        addProperty("CompanyID", j.str("companyNo"))
                        addProperty("District", j.str("cityName"))
                        addProperty("Salary", "${j.str("salary0")}~${j.str("salary1")}")
                        addProperty("TotalCount", found.size)
                    })
                }
            }
        }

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

    /** Whether dotted version [a] is older than [b] (numbers compared part by part; a missing part is 0). */
    private fun olderThan(a: String, b: String): Boolean {
        val x = a.split(".").map { it.toIntOrNull() ?: 0 }
        val y = b.split(".").map { it.toIntOrNull() ?: 0 }
        for (i in 0 until maxOf(x.size, y.size)) {
            val c = x.getOrElse(i) { 0 }.compareTo(y.getOrElse(i) { 0 })
            if (c != 0) return c < 0
        }
        return false
    }

    private fun parseObject(text: String?): JsonObject =
        runCatching { com.google.gson.JsonParser.parseString(text.orEmpty()).asJsonObject }.getOrNull() ?: JsonObject()

    private fun matchesOf(s: Store, userId: String?): List<JsonObject> =
        synchronized(s) { s.list("customMatches").map { it.asJsonObject }.filter { it.str("userId") == userId.orEmpty() } }

    /**
     * The held jobs a match finds: its keyword and its city, duty and trade codes (comma-separated), leaving out the
     * companies it excludes (avoidcorp: names comma-separated, each left out where the job's company name holds it, any case).
     */
    private fun matchedJobs(s: Store, match: JsonObject): List<JsonObject> {
        val data = match.getAsJsonObject("matchData") ?: JsonObject()
        fun codes(name: String) = data.str(name).split(",").map { it.trim() }.filter { it.isNotEmpty() }
        return Jobs.search(s, data.str("keyword"), mapOf("city" to codes("city"), "duty" to codes("duty"), "trade" to codes("trade")))
            .filter { j -> codes("avoidcorp").none { j.str("companyName").contains(it, true) } }
    }

    private fun hotKeys(s: Store, userId: String): JsonElement = JsonArray().apply {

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
        val hasResume = userId.isNotEmpty() && synchronized(s) { s.list("resumes").any { it.asJsonObject.str("userID") == userId } }
        if (hasResume) add(tab("Jobs for your resume", "2024030101", "0", "")) else add(tab("Jobs you may like", "2024030102", "0", ""))
        add(tab("Recommended", "1", "1", ""))
        s.list("jobs").map { it.asJsonObject.str("dutyName") }.filter { it.isNotEmpty() }.distinct()
            .forEachIndexed { i, duty -> add(tab(duty, "2", "${i + 2}", duty)) }
    }
}
