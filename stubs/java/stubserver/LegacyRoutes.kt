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

        // 20014 getJobDetail ("GetPosition"): the job held under positionId, in the detail's field names (every
        // field JobDetailData reads; what the job doesn't hold comes from its company, else empty).
        V5Routes.action("GetPosition") { p, st ->
            val j = st.find("jobs", "jobNo", p["positionId"]) ?: return@action JsonObject()
            jobDetail(st, j, Accounts.byParams(st, p))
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

        // 20112 getAppVersion: answered by HomeRoutes (from stubs/data/appVersion.json).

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

    /** Whether held job [j] takes applications in a batch (1) or not (0); see [jobDetail]. */
    fun multiApply(j: JsonObject): Int = j.get("isMultiApply")?.takeUnless { it.isJsonNull }?.asInt ?: 1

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

    /**
     * A held job as the detail page reads it (JobDetailData's JSON names); contact and places from the job; what the
     * account [owner] sent to it and saved of it. Whether it takes applications ("recruitFlag"), takes them in a
     * batch ("isMultiApply", 1 or 0) and its delivery type ("deliveType") are the job's; a job that doesn't hold
     * them takes applications, in a batch, delivery type 2. The languages it asks ("NewLang0") are its "languages",
     * the dialects ("NewLang1") its "dialects".
     */
    private fun jobDetail(st: Store, j: JsonObject, owner: String): JsonObject {
        val no = j.str("jobNo")
        val c = st.find("companies", "companyNo", j.str("companyNo")) ?: JsonObject()
        val options = st.data("options").takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        fun option(list: String, name: String, value: String) = options.getAsJsonObject(list)?.getAsJsonArray("arr")
            ?.map { it.asJsonObject }?.firstOrNull { it.str("n") == name && it.str("v") == value }?.str("c").orEmpty()
        fun array(name: String) = j.getAsJsonArray(name)?.copy() ?: JsonArray()
        return JsonObject().apply {
            addProperty("PositionID", no)
            addProperty("Position", j.str("title"))
            addProperty("CompanyID", j.str("companyNo"))
            addProperty("uNo", j.str("companyNo"))
            addProperty("CompanyName", j.str("companyName"))
            addProperty("District", j.str("cityName"))
            addProperty("PostTime", j.str("updated"))
            addProperty("DateChange", j.str("updated"))
            addProperty("Matter", j.str("description"))
            addProperty("WorkAddress", j.str("address").ifEmpty { c.str("address") })
            addProperty("TType", option("searchitemarray", "workType", j.str("workType")))
            addProperty("Dutys", j.str("dutyName"))
            add("DutyArray", JsonArray().apply {
                add(JsonObject().apply { addProperty("DutyNo", j.str("duty").toIntOrNull() ?: 0); addProperty("DutyName", j.str("dutyName")); addProperty("LinkUrl", "") })
            })
            addProperty("Salary", "${option("paramemp", "salaryType", j.str("salaryType"))} ${j.str("salary0")}~${j.str("salary1")}".trim())
            addProperty("Grade", option("paramresume", "education", j.str("education")))
            addProperty("Prospect", c.str("intro"))
            for (key in listOf("Worktime", "Vacation", "Evection", "SalaryNovice", "Management", "Persons", "Talks", "Expire",
                "Majors", "Experience", "Lang0", "Lang1", "KeyinC", "KeyinE", "CarLisence", "Car", "Compskill", "Certifys",
                "Additional", "MailAddress", "ContactAddress", "RecruitOther", "mSalaryUrl", "VideoLink", "CompanyLogo",
                "DescribeLang", "IndustrailParkName", "mrtDisplayName", "WFHName", "WFHMark", "VideoImg", "Character",
                "Recruits", "salaryTip", "specialTipHtml", "workAbility", "HandpickedUrl", "benefitTip", "marketPhoto",
                "marketDescription", "shareImg", "InterViewFileWeb")) addProperty(key, "")
            addProperty("Contact", j.str("contact"))
            addProperty("Tel", j.str("tel"))
            addProperty("Mobile", j.str("mobile"))
            addProperty("Fax", j.str("fax"))
            addProperty("Email", j.str("email"))
            addProperty("Xpoint", j.str("xpoint"))
            addProperty("Ypoint", j.str("ypoint"))
            addProperty("specialTipText", j.str("specialTipText"))
            addProperty("specialTipLinkText", j.str("specialTipLinkText"))
            addProperty("specialTipLinkUrl", j.str("specialTipLinkUrl"))
            add("LinkPlaceArray", array("places"))
            add("IntroductionArray", JsonArray())
            add("BenefitArray", JsonArray()); add("FeatureArray", JsonArray())
            add("NewLang0", array("languages")); add("NewLang1", array("dialects"))
            add("brands", JsonArray()); add("marketCategory", JsonArray())
            // The times the user sent a resume to this job (applyRecords' datesend, latest first), as the button reads them.
            add("mailtime", JsonArray().apply {
                val sent = Accounts.mine(st, "applyRecords", owner).filter { it.str("employeeno") == no }
                sent.mapNotNull { runCatching { java.text.SimpleDateFormat("yyyy/MM/dd HH:mm", java.util.Locale.US).parse(it.str("datesend")) }.getOrNull() }
                    .sortedDescending().forEach { add(java.text.SimpleDateFormat("yyyy/M/d HH:mm:ss", java.util.Locale.US).format(it)) }
            })
            addProperty("IsCollect", Accounts.find(st, "collectedJobs", owner, "id", no) != null)
            addProperty("IsDeliveFolder", st.find("deliveredJobs", "jobId", no) != null)
            addProperty("deliveType", j.str("deliveType").toIntOrNull() ?: 2)
            addProperty("IndustrailParkCode", 0); addProperty("WFHCode", 0)
            addProperty("DiscussCount", 0)
            addProperty("PositionCount", st.list("jobs").count { it.asJsonObject.str("companyNo") == j.str("companyNo") })
            addProperty("salaryTipType", 0)
            addProperty("CompanyBlock", 0)
            addProperty("PositionBlock", false)
            addProperty("RecruitFlag", j.get("recruitFlag")?.asBoolean ?: true)
            addProperty("isMultiApply", multiApply(j))
            addProperty("shareTitle", j.str("title"))
            addProperty("shareContent", "${j.str("companyName")} ${j.str("title")}")
            addProperty("shareLink", "https://www.jobportal.example/job/$no")
        }
    }
}
