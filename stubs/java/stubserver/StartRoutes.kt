package stubserver

import com.google.gson.JsonObject

/**
 * The start's requests (LogoActivity.callApiOnInitialized) other than V5's (V5Routes) and the activity
 * sheet's (MasaRoutes): the I18N service, and the V6 calls for the search condition and the parameter lists.
 * Answers come from stubs/data/app.json and options.json, and from what the app stored (part-time preferences).
 */
object StartRoutes : RouteFamily {
    override fun register(r: Routes, s: Store) {
        fun app(key: String) = s.obj("app").get(key).copy()

        // I18nApiService
        r.get(Hosts.I18N, "/get-job-lang-list") { Reply.json(app("languageList")) }
        r.get(Hosts.I18N, "/detect-version") { Reply.json(app("languageVersion")) }
        // The pack of the language asked (langcode): its sections from stubs/data/languagePacks.json, the others empty.
        r.post(Hosts.I18N, "/get-job-lang") { req ->
            val pack = app("languagePack").asJsonObject
            (s.data("languagePacks") as? JsonObject)?.getAsJsonObject(req.json().str("langcode"))?.entrySet()?.forEach { (k, v) -> pack.add(k, v.copy()) }
            Reply.json(pack)
        }
        r.post(Hosts.I18N, "/get-function-switch") { Reply.json(app("functionSwitch")) }
        r.post(Hosts.I18N, "/get-theme") { Reply.json(app("theme")) }
        r.post(Hosts.I18N, "/get-elf-question") { Reply.json(app("elfQuestions")) }
        r.post(Hosts.I18N, "/get-marketing-list") { Reply.json(app("marketingList")) }
        // catch-log (form fields) is kept as sent; ipify answers the address the request came from.
        r.post(Hosts.I18N, "/catch-log") { req ->
            synchronized(s) { s.list("catchLogs").add(com.google.gson.Gson().toJsonTree(req.params())) }
            Reply.json(JsonObject())
        }
        r.get(Hosts.IPIFY, "/") { req -> Reply.json(JsonObject().apply { addProperty("ip", req.header("Remote-Address")) }) }
        // Part-time preferences: what set-parttime-user-info stored for this talent, else empty lists.
        r.post(Hosts.I18N, "/get-parttime-user-info") { req ->
            val tNo = req.param("tNo") ?: req.param("talentNo") ?: ""
            Reply.json(s.find("parttimeUserInfo", "tNo", tNo)?.copy() ?: JsonObject().apply {
                addProperty("tNo", tNo.toIntOrNull() ?: 0)
                add("hotkeyList", com.google.gson.JsonArray()); add("gigList", com.google.gson.JsonArray())
                add("locations", com.google.gson.JsonArray())
            })
        }
        r.post(Hosts.I18N, "/set-parttime-user-info") { req ->
            val body = req.json()
            synchronized(s) { s.remove("parttimeUserInfo", "tNo", body.str("tNo")); s.list("parttimeUserInfo").add(body) }
            Reply.json(JsonObject().apply { addProperty("status", true) })
        }

        // ApiService (V6): the search condition of the account the token names (held by the sign-in routes while it
        // is signed in), from its user record and what its first resume wants.
        r.post(Hosts.V6, "/mobileNetCoreApi/api/v1/resume/SearchCondition") { req ->
            val user = Accounts.byToken(req).takeIf { it.isNotEmpty() }?.let { s.find("searchConditions", "talentNo", it) }
            Reply.json(JsonObject().apply {
                addProperty("status", if (user == null) 401 else 1)
                addProperty("message", if (user == null) "not signed in" else "")
                add("data", user?.let { synchronized(s) { condition(s, it.str("talentNo")) } })
            })
        }
        // sendGetJson's parameter lists (ParamEmp.json, ParamResume.json) and find-item.
        r.get(Hosts.PARAM, "/includesU/tCodeMenu/data/ParamEmp.json") { Reply.json(s.obj("options").get("paramemp")) }
        r.get(Hosts.PARAM, "/includesU/tCodeMenu/data/ParamResume.json") { Reply.json(s.obj("options").get("paramresume")) }
        r.post(Hosts.V6, "/apiEx/other/search/find-item") { Reply.json(s.obj("options").get("finditem")) }
    }

    /** The condition's lists and the resume's wanted-job fields (restep3, lists as "a,b") they come from. */
    private val LISTS = mapOf("duty" to "duty", "dutyN" to "dutyN", "trade" to "trade", "tradeN" to "tradeN", "city" to "city",
        "cityN" to "cityN", "mnd" to "mnd", "mndN" to "mndN", "workTime" to "worktime", "character" to "", "compSkill" to "",
        "certify" to "", "workAbility" to "")

    /**
     * Account [talentNo]'s search condition (SearchConditionResponse.Data): who it is, from its user record, and the
     * job its first resume wants (restep3) with that resume's sections 2-4; every text and list there, empty when
     * none (the app reads them without a null check).
     */
    private fun condition(s: Store, talentNo: String): JsonObject {
        val user = s.find("users", "talentNo", talentNo) ?: JsonObject()
        val steps = Accounts.mine(s, "resumes", talentNo).firstOrNull()
            ?.let { s.obj("resumeSteps").getAsJsonObject(it.str("resumeGuid")) } ?: JsonObject()
        val wanted = steps.getAsJsonObject("restep3") ?: JsonObject()
        return JsonObject().apply {
            addProperty("userID", user.str("userId")); addProperty("talentNo", talentNo); addProperty("name", user.str("name"))
            addProperty("email", user.str("email")); addProperty("mobile", user.str("phone")); addProperty("sex", user.str("sex").toIntOrNull() ?: 0)
            listOf("position0", "salaryTypeN", "cityName", "address", "corpDuty").forEach { addProperty(it, wanted.str(it)) }
            addProperty("position0Des", wanted.str("position0_des"))
            listOf("role", "salaryType", "salary0", "salary1").forEach { addProperty(it, wanted.str(it).toIntOrNull() ?: 0) }
            LISTS.forEach { (field, from) ->
                val items = wanted.str(from).split(',').map { it.trim() }.filter { it.isNotEmpty() }
                add(field, com.google.gson.JsonArray().apply { items.forEach { if (field.endsWith("N")) add(it) else add(it.toIntOrNull() ?: 0) } })
            }
            listOf("restep2", "restep3", "restep4").forEach { add(it, steps.get(it)?.copy()) }
        }
    }
}
