package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The search screens (view/Search): the legacy "Search" action (ApiManager.getJobDataList, tags 20003/20004)
 * with the conditions the screens set on searchData: its keyword, areas (areaList → job "city"), categories
 * (dutyList → "duty") and industries (tradeList → "trade"), each list by its items' codeno. The same action
 * answers the company search (getCompanyDataList, tag 20002), whose searchData has historyType COMPANY, with
 * the companies held; "SpeechSearch" (getSpeechSearchList, tag 20213) answers a spoken sentence with the
 * jobs it finds; and the result list's EnterSearchResult call is kept. A fast-on-job search's work dates and
 * hours keep the gigs (jobs with a work period and shift) that meet them. A job search also keeps just the
 * educations asked and drops the industries and companies excluded, and answers in the order its fieldSort
 * asks. Its work type (searchData.type, JobVacanciesType's code) keeps the jobs of that kind: full time (1)
 * the jobs of workType 1, part time (6) those of workType 2, fast-on-job (32) the gigs (jobs with a work
 * period); any other code all. Its work area (searchRecommendLocations) keeps the jobs of its selected city
 * group's cities and those within [NEAR] metres of a selected place that has coordinates.
 */
object SearchRoutes : RouteFamily {
    /** How near (metres, as MapRoutes.distance measures) a job lies to a work area's place to be kept. */
    private const val NEAR = 5_000.0

    override fun register(r: Routes, s: Store) {
        V5Routes.action("Search") { p, st ->
            val search = (p["searchData"] ?: p["searchParam"])
                ?.let { runCatching { JsonParser.parseString(it).asJsonObject }.getOrNull() } ?: JsonObject()
            val kind = search.str("type").ifEmpty { search.str("_type") }
            val conditions = mapOf(
                "city" to codes(search, "areaList"),
                "duty" to codes(search, "dutyList"),
                "trade" to codes(search, "tradeList"),
                "workType" to listOfNotNull(mapOf("1" to "1", "6" to "2")[kind]),
            )
            val page = p["page"]?.toIntOrNull() ?: 1
            val pageSize = p["pageSize"]?.toIntOrNull() ?: 20
            if (search.str("historyType") == "COMPANY") return@action companies(st, search, conditions, page, pageSize)
            // A hidden company (excludeCompanyN: its ids, comma-joined) has none of its jobs answered.
            val hidden = search.str("excludeCompanyN").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            // A searchParam (the voice search's) names its keyword combineWord.
            val keyword = search.str("keyword").ifEmpty { search.str("combineWord") }
            val found = Jobs.search(st, keyword, conditions).filter { it.str("companyNo") !in hidden }
                .filter { onJobDatesAndHours(search, it) && (kind != "32" || it.str("workSDate").isNotEmpty()) }
                .filter { meetsFilters(search, it) && inWorkArea(search, it) }
            page(sorted(search.str("fieldSort"), found), page, pageSize)
        }

        // 90015 apiRepository.enterSearchResult: the result list's entry is kept; the alerts held for entries
        // (none unless added) are answered.
        r.post(Hosts.V6, "/mobileNetCoreApi/api/v1/Search/EnterSearchResult") { req ->
            val body = req.json()
            val alerts = synchronized(s) {
                s.list("searchEntries").add(body)
                s.list("searchAlerts").deepCopy()
            }
            Reply.json(JsonObject().apply {
                add("data", alerts)
                addProperty("message", "")
                addProperty("status", 1)
            })
        }

        // The result list's search log (SearchResultsLogHelper) and its "change condition" question (a few
        // results): both are kept; no condition changes are held to suggest.
        r.post(Hosts.V6, "/apiEx/other/search/ResultsLog") { req ->
            synchronized(s) { s.list("searchResultsLogs").add(req.json()) }
            Reply.json(JsonObject().apply { addProperty("status", 1); addProperty("message", "") })
        }
        r.post(Hosts.V6, "/apiEx/other/search/change-condition") { req ->
            synchronized(s) { s.list("changeConditions").add(req.json()) }
            Reply.json(JsonObject().apply {
                add("data", JsonArray())
                addProperty("is_success", true)
                addProperty("msg", "")
                addProperty("status", 1)
            })
        }

        V5Routes.action("SpeechSearch") { p, st ->
            val sentence = p["keyword"].orEmpty()
            val found = Jobs.search(st, sentence)
            val words = sentence.split(Regex("[\\s,，、;；.。!！?？]+")).filter { it.isNotBlank() }
            JsonObject().apply {
                addProperty("Type", 1)
                addProperty("Message", "${found.size} jobs for \"$sentence\"")
                add("Key", JsonArray().apply { words.forEach { add(it) } })
                add("ResultList", JsonArray().apply { found.forEach { add(it.str("jobNo")) } })
                add("supportedApi", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("apiName", "Search")
                        add("Param", JsonArray().apply {
                            add(JsonObject().apply { addProperty("ParamName", "keyword"); addProperty("ParamVal", sentence) })
                        })
                    })
                })
            }
        }
    }

    /**
     * The companies held whose name, industry or introduction holds the keyword and that lie in the areas
     * ("city") and industries ("trade") asked for, leaving out those excluded (excludeCompany: words comma-separated,
     * each left out where the company's name holds it), one page in the company list's field names.
     */
    private fun companies(st: Store, search: JsonObject, conditions: Map<String, List<String>>, page: Int, pageSize: Int): JsonElement {
        val keyword = search.str("keyword")
        val excluded = search.str("excludeCompany").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val jobs = synchronized(st) { st.list("jobs").map { it.asJsonObject } }
        val found = synchronized(st) { st.list("companies").map { it.asJsonObject } }.filter { c ->
            (keyword.isBlank() || listOf("name", "tradeName", "intro").any { c.str(it).contains(keyword, true) }) &&
                excluded.none { c.str("name").contains(it, true) } &&
                listOf("city", "trade").all { f -> conditions[f].orEmpty().let { it.isEmpty() || c.str(f) in it } }
        }
        val list = JsonArray()
        found.drop((page - 1) * pageSize).take(pageSize).forEach { c ->
            list.add(JsonObject().apply {
                addProperty("corp_id", c.str("companyNo"))
                addProperty("corp_name", c.str("name"))
                addProperty("intro", c.str("intro"))
                addProperty("people", c.str("employees"))
                addProperty("job_number", jobs.count { it.str("companyNo") == c.str("companyNo") })
                add("area", JsonArray().apply { add(c.str("city").toIntOrNull() ?: 0) })
                add("category", JsonArray().apply { add(c.str("trade").toIntOrNull() ?: 0) })
            })
        }
        return JsonObject().apply {
            addProperty("code", 200)
            addProperty("message", "")
            addProperty("count", found.size)
            add("list", list)
        }
    }

    /**
     * The fast-on-job search's work dates (fastOnJobSDate..fastOnJobEDate, "yyyy/MM/dd") and hours
     * (fastOnJobSTime..fastOnJobETime, "HH:mm"), each when asked: a gig meets the dates when its work period
     * (workSDate..workEDate) shares a day with them, and the hours when its shift (shiftSTime..shiftETime) lies
     * within them; a job without them is no gig.
     */
    private fun onJobDatesAndHours(search: JsonObject, job: JsonObject): Boolean {
        val (sDate, eDate, sTime, eTime) = listOf("fastOnJobSDate", "fastOnJobEDate", "fastOnJobSTime", "fastOnJobETime").map { search.str(it) }
        // The date picker writes "2027/1/5": dates are compared as yyyyMMdd.
        fun day(d: String) = d.split('/', '-').mapNotNull { it.trim().toIntOrNull() }.joinToString("") { "%02d".format(it) }
        val dates = sDate.isEmpty() && eDate.isEmpty() || job.str("workSDate").isNotEmpty() &&
            day(job.str("workSDate")) <= day(eDate.ifEmpty { sDate }) && day(job.str("workEDate")) >= day(sDate.ifEmpty { eDate })
        val hours = sTime.isEmpty() || eTime.isEmpty() || job.str("shiftSTime").isNotEmpty() &&
            job.str("shiftSTime") >= sTime && job.str("shiftETime") <= eTime
        return dates && hours
    }

    /**
     * The advanced filters and exclusions (SearchJobMoreFragment, a result row's menu): the educations asked
     * (advancedData.educationTypeList, by no; "no matter" is 0), the industries excluded (excludeTradeList
     * and the rows' excludeTradeResetList, by codeno) and the companies excluded (excludeCompanyString, the
     * app's "nko": words comma-separated, each left out where the company's name holds it). The experience asked
     * (advancedData.jobExp0 ~ jobExp1, in the year lists' codes: years + 1, so 1 is no work experience; 0 leaves that
     * end open) keeps the jobs whose required years (the job's "experience", none when it holds none) lie within it.
     * The pay type asked (advancedData.salaryTypeData.no, AdvancedType.salaryData: paramemp's FIND_ST codes; 0 or
     * absent: all) keeps the jobs of that salaryType, and the amount asked (advancedData.salaryRangeStart ~ salaryRangeEnd;
     * empty: that end open) the jobs whose top pay (salary1) reaches the start and whose bottom pay (salary0) is at most the end.
     */
    private fun meetsFilters(search: JsonObject, job: JsonObject): Boolean {
        val advanced = search.get("advancedData") as? JsonObject
        val educations = (advanced?.get("educationTypeList") as? JsonArray)
            ?.mapNotNull { (it as? JsonObject)?.str("no")?.takeIf { n -> n.isNotEmpty() && n != "0" } }.orEmpty()
        val excluded = codes(search, "excludeTradeList") + codes(search, "excludeTradeResetList")
        val companies = search.str("excludeCompanyString").split(",").map { it.trim() }.filter { it.isNotEmpty() }
        val (least, most) = listOf("jobExp0", "jobExp1").map { advanced?.str(it)?.toIntOrNull() ?: 0 }
        val code = (job.str("experience").toIntOrNull() ?: 0) + 1
        val salaryType = (advanced?.get("salaryTypeData") as? JsonObject)?.str("no").orEmpty()
        val (start, end) = listOf("salaryRangeStart", "salaryRangeEnd").map { advanced?.str(it)?.toDoubleOrNull() }
        return (educations.isEmpty() || job.str("education") in educations) && job.str("trade") !in excluded &&
            companies.none { job.str("companyName").contains(it, true) } && (least == 0 || code >= least) && (most == 0 || code <= most) &&
            (salaryType.isEmpty() || salaryType == "0" || job.str("salaryType") == salaryType) &&
            (start == null || (job.str("salary1").toDoubleOrNull() ?: 0.0) >= start) && (end == null || (job.str("salary0").toDoubleOrNull() ?: 0.0) <= end)
    }

    /**
     * The part-time work area (searchRecommendLocations, PartTimeSearchHelper's entries: type 1 a city group, its data
     * the cities' codes; else a place, its data's lat/lon, 0 when it has none): a job is kept when it lies in a
     * selected group's cities or within [NEAR] of a selected place with coordinates; with neither, all are kept.
     */
    private fun inWorkArea(search: JsonObject, job: JsonObject): Boolean {
        val picked = (search.get("searchRecommendLocations") as? JsonArray)?.mapNotNull { it as? JsonObject }
            ?.filter { it.str("selected") == "true" }.orEmpty()
        val (groups, places) = picked.partition { it.str("type") == "1" }
        fun data(l: JsonObject) = (l.get("data") as? JsonArray)?.mapNotNull { it as? JsonObject }.orEmpty()
        val cities = groups.flatMap { data(it) }.map { it.str("code") }.filter { it.isNotEmpty() }
        val points = places.flatMap { data(it) }.map { (it.str("lat").toDoubleOrNull() ?: 0.0) to (it.str("lon").toDoubleOrNull() ?: 0.0) }
            .filter { (lat, lon) -> lat != 0.0 || lon != 0.0 }
        return cities.isEmpty() && points.isEmpty() || job.str("city") in cities ||
            points.any { (lat, lon) -> MapRoutes.distance(lat, lon, job)?.let { it <= NEAR } == true }
    }

    /** The order a search asks (fieldSort, as SearchResultListHelper.convertFieldSortType reads it): 2 by work area, 3 newest first; else as held. */
    fun sorted(fieldSort: String?, found: List<JsonObject>): List<JsonObject> = when (fieldSort) {
        "2" -> found.sortedBy { it.str("city") }
        "3" -> found.sortedByDescending { it.str("updated") }
        else -> found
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
                addProperty("companyTradeID", j.str("trade"))
                addProperty("workcity", j.str("cityName"))
                addProperty("salary", "${j.str("salary0")}~${j.str("salary1")}")
                addProperty("intro", j.str("description"))
                // the experience tag: the years the job requires
                addProperty("experience", j.str("experience").toIntOrNull()?.let { if (it == 0) "No experience needed" else "$it year${if (it > 1) "s" else ""} or more" }.orEmpty())
                addProperty("date", j.str("updated"))
                add("apply_number", JsonObject().apply { addProperty("min", 0); addProperty("max", 0) })
                add("icon", JsonArray())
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
