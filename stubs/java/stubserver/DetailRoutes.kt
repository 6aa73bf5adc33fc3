package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The job and company detail pages' calls: a company's page (ApiService getCompany/getCompanyDetail, 90004) and its
 * similar companies (90029: those in the same city), read from companies.json and the jobs held; collecting a job or a company (addPositions /
 * addCorps), kept in "collectedJobs" / "collectedCompanies" with the folder and the day; and the posting report (legacy 30012
 * "suggestreply"), kept in "reports"; similar jobs (legacy 50011 "job/similar-job") and a company's jobs and their filter
 * menu (20016 / 20017), from the jobs held; the age check before applying (30016 "checkispoint"); the competitor
 * analysis (30021 "CompeteAnalysis", 30020 "CompeteSuitable"), from the job and its applications.
 */
object DetailRoutes : RouteFamily {
    private const val V1 = "/mobileNetCoreApi/api/v1"

    override fun register(r: Routes, s: Store) {
        r.post(Hosts.V6, "$V1/Corp/Company") { req ->
            val c = s.find("companies", "companyNo", req.json().str("organNo"))
                ?: return@post Reply.json(JsonObject().apply { addProperty("status", 404); addProperty("message", "no such company") })
            Reply.json(JsonObject().apply {
                add("data", company(s, c, Accounts.byToken(req)))
                addProperty("message", "")
                addProperty("status", 200)
            })
        }
        r.post(Hosts.V6, "$V1/Corp/SimilarCompany") { req ->
            val c = s.find("companies", "companyNo", req.json().str("organNo"))
            val similar = s.list("companies").map { it.asJsonObject }
                .filter { c != null && it.str("companyNo") != c.str("companyNo") && it.str("city") == c.str("city") }
            Reply.json(JsonObject().apply {
                addProperty("code", "200")
                add("data", JsonArray().apply {
                    similar.forEach { o ->
                        add(JsonObject().apply {
                            addProperty("companyID", o.str("companyNo").toInt())
                            addProperty("companyLogo", "")
                            addProperty("companyName", o.str("name"))
                            addProperty("companyTrade", o.str("tradeName"))
                            addProperty("empCount", o.str("employees").toIntOrNull() ?: 0)
                            addProperty("workCity", o.str("cityName"))
                            addProperty("xpoint", "")
                            addProperty("ypoint", "")
                        })
                    }
                })
                addProperty("message", "")
                addProperty("status", 200)
                addProperty("totalpage", 1)
                addProperty("totalrecord", similar.size)
            })
        }
        r.post(Hosts.V6, "$V1/collect/addPositions") { req -> collect(s, req, "positionIDs", "collectedJobs", "jobs", "jobNo") }
        r.post(Hosts.V6, "$V1/collect/addCorps") { req -> collect(s, req, "corpIDs", "collectedCompanies", "companies", "companyNo") }

        // 50011 getSimilarJob ("job/similar-job"): the other held jobs of the same duty or city; isDistinct leaves
        // out those already applied for (in "applyRecords").
        V5Routes.action("job/similar-job") { p, st ->
            val j = st.find("jobs", "jobNo", p["positionId"])
            val applied = if (p["isDistinct"].toBoolean()) Accounts.mine(st, "applyRecords", Accounts.byParams(st, p)).map { it.str("employeeno") } else emptyList()
            val similar = st.list("jobs").map { it.asJsonObject }.filter { o ->
                j != null && o.str("jobNo") != j.str("jobNo") && o.str("jobNo") !in applied &&
                    (o.str("duty") == j.str("duty") || o.str("city") == j.str("city"))
            }
            JsonObject().apply {
                add("similar_job_list", JsonArray().apply {
                    similar.forEachIndexed { i, o ->
                        add(JsonObject().apply {
                            addProperty("job_id", o.str("jobNo"))
                            addProperty("job_name", o.str("title"))
                            addProperty("corp_id", o.str("companyNo"))
                            addProperty("corp_name", o.str("companyName"))
                            addProperty("area", o.str("cityName"))
                            addProperty("salary", "${o.str("salary0")}~${o.str("salary1")}")
                            addProperty("rank", i + 1)
                            addProperty("isMultiApply", LegacyRoutes.multiApply(o))
                            addProperty("type", if (o.str("duty") == j!!.str("duty")) o.str("dutyName") else o.str("cityName"))
                        })
                    }
                })
            }
        }

        // 20016 getJobListByCompany ("GetPositionListByCompany"): the company's held jobs, 1000 a page (the page the
        // list takes as full); 20017 getJobFilterDataByCompany ("GetItemListByCompany"): the duties and cities of
        // those jobs as the filter's menus.
        V5Routes.action("GetPositionListByCompany") { p, st ->
            val jobs = st.list("jobs").map { it.asJsonObject }.filter { it.str("companyNo") == p["companyId"] }
            val page = p["page"]?.toIntOrNull() ?: 1
            JsonArray().apply {
                jobs.drop((page - 1) * 1000).take(1000).forEach { o ->
                    add(JsonObject().apply {
                        addProperty("PositionID", o.str("jobNo"))
                        addProperty("Position", o.str("title"))
                        addProperty("CompanyID", o.str("companyNo"))
                        addProperty("CompanyName", o.str("companyName"))
                        addProperty("District", o.str("cityName"))
                        addProperty("Dutys", o.str("dutyName"))
                        addProperty("Salary", "${o.str("salary0")}~${o.str("salary1")}")
                        addProperty("PostTime", o.str("updated"))
                        addProperty("TotalCount", jobs.size)
                        addProperty("IsDeliveFolder", false)
                    })
                }
            }
        }
        V5Routes.action("GetItemListByCompany") { p, st ->
            val jobs = st.list("jobs").map { it.asJsonObject }.filter { it.str("companyNo") == p["companyId"] }
            fun menu(pairs: List<Pair<String, String>>) = JsonArray().apply {
                pairs.distinct().forEach { (no, des) -> add(JsonObject().apply { addProperty("no", no.toIntOrNull() ?: 0); addProperty("des", des) }) }
            }
            JsonObject().apply {
                add("dutyMenuList", menu(jobs.map { it.str("duty") to it.str("dutyName") }))
                add("districtMenuList", menu(jobs.map { it.str("city") to it.str("cityName") }))
                add("jobTypeMenuList", JsonArray())
                add("majorMenuList", JsonArray())
            }
        }

        // 30016 checkIsPoint ("checkispoint"), asked before applying or chatting: a user whose held birth date
        // (yyyy/MM/dd) makes them younger than 15 gets the resume error that stops them.
        V5Routes.action("checkispoint") { p, st ->
            val birth = st.find("users", "userId", p["userId"])?.str("birth").orEmpty()
            val born = runCatching { java.time.LocalDate.parse(birth, java.time.format.DateTimeFormatter.ofPattern("yyyy/MM/dd")) }.getOrNull()
            val young = born != null && born.plusYears(15).isAfter(java.time.LocalDate.now())
            JsonObject().apply {
                add("Result", JsonObject().apply {
                    addProperty("Status", !young)
                    addProperty("Message", "")
                    addProperty("resumeErrorMessage", if (young) "Applicants must be at least 15 years old." else "")
                    addProperty("profileTopicMessage", "")
                    add("Data", JsonArray())
                })
            }
        }

        // 30021 getCompeteAnalysis ("CompeteAnalysis"): the job's nine requirement sections in the page's order
        // (experience, trade, job, education, major, salary, language, licence, computer), each claiming what the
        // held job asks; the items are the job's own duty, trade and education, each held by all of its applicants (0% without any)
        // ("applyRecords", which hold the signed-in user's applications) and marked as yours when there are any.
        V5Routes.action("CompeteAnalysis") { p, st ->
            val j = st.find("jobs", "jobNo", p["positionId"]) ?: return@action JsonObject()
            val applied = synchronized(st) { st.list("applyRecords").map { it.asJsonObject }.filter { it.str("employeeno") == j.str("jobNo") } }
            val mine = applied.any { Accounts.owns(it, Accounts.byParams(st, p)) }
            fun item(name: String) = JsonArray().apply {
                if (name.isNotEmpty()) add(JsonObject().apply {
                    addProperty("Item", name); addProperty("Score", if (applied.isEmpty()) "0%" else "100%"); addProperty("Position", mine)
                })
            }
            val options = st.data("options").takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
            val education = options.getAsJsonObject("paramresume")?.getAsJsonArray("arr")?.map { it.asJsonObject }
                ?.firstOrNull { it.str("n") == "education" && it.str("v") == j.str("education") }?.str("c").orEmpty()
            val trade = options.getAsJsonArray("trade")?.map { it.asJsonObject }?.firstOrNull { it.str("codeno") == j.str("trade") }?.str("codenameA").orEmpty()
            val sections = listOf(
                Triple("Work experience", "", ""), Triple("Industry", trade, trade), Triple("Job category", j.str("dutyName"), j.str("dutyName")),
                Triple("Education", education, education), Triple("Major", "", ""),
                Triple("Salary", "${j.str("salary0")}~${j.str("salary1")}", ""), Triple("Language", "", ""),
                Triple("Licence", "", ""), Triple("Computer skills", "", "")
            )
            JsonObject().apply {
                add("ResponseInfo", JsonObject().apply { addProperty("Code", 200); addProperty("Message", "") })
                add("Result", JsonObject().apply {
                    addProperty("Status", true); addProperty("Message", ""); addProperty("ResumeName", "")
                    add("Data", JsonArray().apply {
                        sections.forEachIndexed { i, (title, claim, itemName) ->
                            add(JsonObject().apply {
                                addProperty("Title", title); addProperty("Claim", claim); addProperty("Type", i)
                                add("Data", item(itemName)); add("Language", JsonArray())
                            })
                        }
                    })
                })
            }
        }

        // 30020 getCompeteSuitable ("CompeteSuitable"): with a resume held, its name, the number of this job's
        // applications ("Others") and whether you applied ("MySelf"); without one, the message that asks for it.
        V5Routes.action("CompeteSuitable") { p, st ->
            val owner = Accounts.byParams(st, p)
            val resume = Accounts.mine(st, "resumes", owner).firstOrNull()
            val applied = synchronized(st) { st.list("applyRecords").map { it.asJsonObject }.filter { it.str("employeeno") == p["positionId"] } }
            JsonObject().apply {
                add("ResponseInfo", JsonObject().apply { addProperty("Code", 200); addProperty("Message", "") })
                add("Result", JsonObject().apply {
                    addProperty("status", (resume != null).toString())
                    addProperty("Message", if (resume == null) "Create a resume to see how you compare." else "")
                })
                addProperty("ResumeName", resume?.str("resumeName").orEmpty())
                addProperty("MySelf", if (applied.any { Accounts.owns(it, owner) }) "1" else "0")
                addProperty("Others", applied.size.toString())
                addProperty("Style", "")
                addProperty("Imbolden", "")
            }
        }

        // 30012 suggestReply ("suggestreply"): the report is kept as sent.
        V5Routes.action("suggestreply") { p, st ->
            synchronized(st) { st.list("reports").add(JsonObject().apply { p.forEach { (k, v) -> addProperty(k, v) } }) }
            JsonObject().apply { addProperty("Status", true); addProperty("status", true); addProperty("Message", "") }
        }
    }

    /** Keeps each id the app sends (that the data holds) under the folder, as the account's; status 1 when all were known. */
    private fun collect(s: Store, req: Request, idsKey: String, into: String, from: String, field: String): Reply {
        val body = req.json()
        val owner = Accounts.byToken(req)
        val folder = body.str("folderID").ifEmpty { "0" }
        val ids = body.getAsJsonArray(idsKey)?.map { it.asString }.orEmpty()
        val known = ids.filter { s.find(from, field, it) != null }
        synchronized(s) {
            known.forEach { id ->
                Accounts.remove(s, into, owner, "id", id)
                s.list(into).add(JsonObject().apply { addProperty("id", id); addProperty("folderId", folder); addProperty("owner", owner); addProperty("collectTime", java.time.LocalDate.now().toString()) })
            }
        }
        return Reply.json(JsonObject().apply {
            addProperty("status", if (known.isNotEmpty() && known.size == ids.size) 1 else 0)
            // The folder it went to, by its name.
            addProperty("message", if (folder == "0") "Favourites" else Accounts.find(s, "collectFolders", owner, "id", folder)?.str("name").orEmpty())
        })
    }

    /** A held company in the page's field names (contacts, benefits and places as held); isCollect reads what the app collected. */
    private fun company(s: Store, c: JsonObject, owner: String) = JsonObject().apply {
        val no = c.str("companyNo")
        addProperty("address", c.str("address"))
        add("benefitArray", c.getAsJsonArray("benefits")?.copy() ?: JsonArray())
        addProperty("benefitTip", "")
        add("brands", JsonArray())
        addProperty("brief", c.str("intro"))
        addProperty("briefHtml", c.str("intro"))
        addProperty("capital", "")
        addProperty("chairman", "")
        addProperty("companyBanner", "")
        addProperty("companyLogo", "")
        addProperty("companyName", c.str("name"))
        addProperty("discussCount", 0)
        addProperty("fax", "")
        addProperty("handpickedUrl", "")
        addProperty("industrailParkCode", 0)
        addProperty("industrailParkName", "")
        addProperty("interViewFileWeb", c.str("interViewFileWeb"))
        add("introductionArray", JsonArray())
        addProperty("isCollect", Accounts.find(s, "collectedCompanies", owner, "id", no) != null)
        add("linkInfo", JsonArray())
        add("linkPlaceArray", c.getAsJsonArray("places")?.copy() ?: JsonArray())
        addProperty("mailLog", false)
        addProperty("mrtDisplayName", "")
        addProperty("mrtName", "")
        addProperty("mrtNear", 0)
        addProperty("newsLink", "")
        addProperty("positionCount", s.list("jobs").count { it.asJsonObject.str("companyNo") == no })
        addProperty("products", "")
        addProperty("shareContent", c.str("intro"))
        addProperty("shareLink", "https://www.jobsite.example/corp/$no")
        addProperty("shareTitle", c.str("name"))
        addProperty("staff", c.str("employees"))
        addProperty("stamp", "")
        addProperty("tel", c.str("tel"))
        addProperty("trade", c.str("tradeName"))
        addProperty("tradeDescript", "")
        addProperty("videoLink", c.str("videoLink"))
        addProperty("web", c.str("web"))
        addProperty("xpoint", c.str("xpoint"))
        addProperty("ypoint", c.str("ypoint"))
        add("memFiles", JsonArray())
    }
}
