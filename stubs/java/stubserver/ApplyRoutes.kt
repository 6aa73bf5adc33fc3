package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Applying, the application history and favourites.
 *
 * - ApiRepository.applyMultiple (V6 `Apply/ApplyMultiple`): each job of jobList that jobs.json holds becomes an
 *   application in "applyRecords" (with the resume sent, and a snapshot of it) and leaves the application box; a
 *   request without a resume applies to nothing.
 * - ApiRepository.uploadApplyFile (V6 `Account/UploadApplyFile`): a foreign applicant's work-permit file, kept in
 *   "applyFiles" (name and bytes).
 * - Legacy 20058 getJobQuestions answers the held job's "quizzes"; 50016 getInterviewList the held "interviews".
 * - Legacy 50015 getApplyRecordList ("applyRecord/userApplyRecordList") answers from "applyRecords"; 20212
 *   recallMailToOrgan withdraws the one for jobId. An application is held for HOLD_MS before it goes out
 *   ("datesend", yyyy-MM-dd HH:mm:ss), the time the app counts down to while it offers withdrawing it. Each record
 *   carries its track (sent, viewed, interviews) and the URL of its resume's snapshot (SNAPSHOT_HOST).
 * - Favourites (legacy 20119/20121/20124/20126/20125/20129/20123/20022/20024): folders in "collectFolders" (folder 0,
 *   "Favourites", always there), the saved jobs and companies in "collectedJobs" / "collectedCompanies" (filled by
 *   DetailRoutes' addPositions / addCorps) as {id, folderId, collectTime}.
 */
object ApplyRoutes : RouteFamily {
    private const val V1 = "/mobileNetCoreApi/api/v1"

    /** How long an application is held before it is sent to the company (and can still be withdrawn). */
    private const val HOLD_MS = 10 * 60 * 1000L

    /** The labels of an application's status codes 1-5 (ApplyRecordData.status). */
    private val STATUS_LABELS = listOf("Not viewed", "Viewed", "In progress", "Interview arranged", "Not in this field")

    /** Applications a page of the history answers. */
    private const val PAGE_SIZE = 20

    override fun register(r: Routes, s: Store) {
        r.post(Hosts.V6, "$V1/Apply/ApplyMultiple") { req ->
            val body = req.json()
            val resumeGuid = body.str("resumeGuid")
            val owner = Accounts.byToken(req)
            val results = JsonArray()
            body.getAsJsonArray("jobList")?.forEach { j ->
                val jobNo = j.asJsonObject.str("jobNo")
                val job = s.find("jobs", "jobNo", jobNo)
                val ok = job != null && resumeGuid.isNotEmpty()
                if (ok) synchronized(s) {
                    Accounts.remove(s, "applyRecords", owner, "employeeno", jobNo)
                    s.list("applyRecords").add(JsonObject().apply {
                        addProperty("owner", owner)
                        addProperty("mailno", (s.list("applyRecords").size() + 1).toString())
                        addProperty("sid", jobNo)
                        addProperty("organno", job!!.str("companyNo"))
                        addProperty("employeeno", jobNo)
                        addProperty("status", "1")
                        addProperty("organ", job.str("companyName"))
                        addProperty("position0", job.str("title"))
                        // When the held application goes out to the company: until then it can be withdrawn.
                        addProperty("datesend", SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date(System.currentTimeMillis() + HOLD_MS)))
                        addProperty("group", 0)
                        addProperty("opened", 0)
                        addProperty("readed", false)
                        addProperty("resumeGuid", resumeGuid)
                        add("quizzes", j.asJsonObject.get("quizzes") ?: JsonArray())
                        // The resume as it went out, which the history's detail shows as its snapshot.
                        s.find("resumes", "resumeGuid", resumeGuid)?.let { r -> add("snapshot", JsonArray().apply { ResumeRoutes.summary(s, r).forEach { add(it) } }) }
                    })
                    // An applied job leaves the account's application box.
                    Accounts.remove(s, "deliveredJobs", owner, "jobId", jobNo)
                }
                results.add(JsonObject().apply {
                    addProperty("jobName", job?.str("title").orEmpty())
                    addProperty("jobNo", jobNo.toIntOrNull() ?: 0)
                    addProperty("message", if (ok) "" else if (job == null) "no such job" else "no resume")
                    addProperty("sendResult", ok)
                })
            }
            val allOk = results.size() > 0 && results.all { it.asJsonObject.get("sendResult").asBoolean }
            Reply.json(JsonObject().apply {
                add("data", JsonObject().apply { add("jobsStatus", results) })
                addProperty("message", if (allOk) "Applied" else "")
                addProperty("status", if (allOk) 1 else 0)
            })
        }

        // ApiRepository.getApplyStatus (V6 Account/ApplyStatus): whether the signed-in account (named by the token
        // "Bearer access-<talentNo>") applies as a foreigner, as held ("foreign", "residentValidDate"); no data for
        // an unknown token.
        r.post(Hosts.V6, "$V1/Account/ApplyStatus") { req ->
            val user = s.find("users", "talentNo", req.header("Authorization").orEmpty().substringAfter("access-", ""))
            Reply.json(JsonObject().apply {
                addProperty("status", if (user != null) 1 else 0)
                addProperty("message", "")
                if (user != null) add("data", JsonObject().apply {
                    addProperty("isForeign", user.get("foreign")?.asBoolean ?: false)
                    addProperty("validDate", user.get("residentValidDate")?.asLong ?: 0L)
                })
            })
        }

        // ApiRepository.uploadApplyFile (V6 Account/UploadApplyFile, multipart "uploadFile"): a foreign applicant's
        // work-permit document, kept in "applyFiles" with the account it came from (by its token), its name and its
        // bytes (Base64).
        r.post(Hosts.V6, "$V1/Account/UploadApplyFile") { req ->
            val user = s.find("users", "talentNo", req.header("Authorization").orEmpty().substringAfter("access-", ""))
            val (name, content) = req.parts()["uploadFile"] ?: ("" to "")
            val ok = user != null && name.isNotEmpty()
            if (ok) synchronized(s) {
                s.list("applyFiles").add(JsonObject().apply {
                    addProperty("talentNo", user!!.str("talentNo")); addProperty("fileName", name)
                    addProperty("content", java.util.Base64.getEncoder().encodeToString(content.toByteArray(Charsets.ISO_8859_1)))
                })
            }
            Reply.json(JsonObject().apply {
                addProperty("status", if (ok) 1 else 0); addProperty("message", "")
                add("data", JsonObject().apply { addProperty("status", ok); addProperty("message", if (ok) "" else "no file") })
            })
        }

        // The account's applications, PAGE_SIZE a page (page from 1).
        V5Routes.action("applyRecord/userApplyRecordList") { p, st ->
            // The app shows "status" as it comes (its label) and "opened" 1 while the job is still held (else "closed").
            val owner = Accounts.byParams(st, p)
            val base = System.getProperty("api.base.url").orEmpty().trimEnd('/')
            val all = Accounts.mine(st, "applyRecords", owner).map { r -> r.copy().apply {
                addProperty("status", STATUS_LABELS.getOrElse((r.str("status").toIntOrNull() ?: 1) - 1) { r.str("status") })
                addProperty("opened", if (st.find("jobs", "jobNo", r.str("sid")) != null) 1 else 0)
                add("track_detail", track(st, r, owner))
                if (has("snapshot")) addProperty("snapshotUrl", "$base/$SNAPSHOT_HOST/resume/$owner/${r.str("employeeno")}")
                remove("snapshot")
            } }
            val page = p["page"]?.toIntOrNull()?.coerceAtLeast(1) ?: 1
            JsonObject().apply {
                addProperty("status", 1); addProperty("is_success", true); addProperty("message", ""); addProperty("msg", "")
                add("data", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("totalpage", (all.size + PAGE_SIZE - 1) / PAGE_SIZE)
                        addProperty("totalrecord", all.size)
                        add("data_list", JsonArray().apply { all.drop((page - 1) * PAGE_SIZE).take(PAGE_SIZE).forEach { add(it) } })
                    })
                })
            }
        }

        // The snapshot of the resume an application sent, as a page.
        r.get(listOf(SNAPSHOT_HOST), "/resume/{owner}/{jobNo}") { req ->
            val lines = Accounts.find(s, "applyRecords", req.path("owner"), "employeeno", req.path("jobNo"))?.getAsJsonArray("snapshot")
                ?: return@get Reply.text("no such application", 404)
            val html = lines.joinToString("", "<html><body>", "</body></html>") { "<p>${it.asString.replace("<", "&lt;")}</p>" }
            Reply(200, html.toByteArray(Charsets.UTF_8), "text/html; charset=utf-8")
        }

        V5Routes.action("recallMailToOrgan") { p, st ->
            val n = Accounts.remove(st, "applyRecords", Accounts.byParams(st, p), "employeeno", p["jobId"])
            JsonObject().apply {
                add("ResponseInfo", JsonObject().apply { addProperty("Code", "200"); addProperty("Message", "") })
                add("Result", JsonObject().apply { addProperty("Status", n > 0); addProperty("Message", "") })
            }
        }

        // 20058 getJobQuestions ("positionquestion"): the screening questions the held job carries ("quizzes":
        // {quizno, question, kind, quizopt}), none when it has none.
        V5Routes.action("positionquestion") { p, st ->
            (st.find("jobs", "jobNo", p["positionId"])?.get("quizzes") as? JsonArray)?.copy() ?: JsonArray()
        }

        // 50016 getInterviewList ("interview/userInterviewList"): the interviews held in "interviews" (the
        // companies' invitations, in the list's field names), type 0 those still to come, 1 the past ones, by "date";
        // each says whether its job and its company are still held (the list names them, else shows the job closed).
        V5Routes.action("interview/userInterviewList") { p, st ->
            val now = SimpleDateFormat("yyyy/MM/dd HH:mm", Locale.US).format(Date())
            val past = p["type"] == "1"
            val all = synchronized(st) {
                st.list("interviews").map { it.asJsonObject.copy() }.onEach {
                    it.addProperty("positionstatus", st.find("jobs", "jobNo", it.str("job_no")) != null)
                    it.addProperty("companystatus", st.find("companies", "companyNo", it.str("organ_no")) != null)
                }
            }
            val list = all.filter { (it.str("date") < now) == past }
            JsonObject().apply {
                addProperty("status", 1); addProperty("msg", "")
                add("data", JsonArray().apply {
                    add(JsonObject().apply {
                        addProperty("totalpage", 1)
                        addProperty("totalrecord", list.size)
                        addProperty("reservecount", all.size - all.count { it.str("date") < now })
                        addProperty("endinterviewcount", all.count { it.str("date") < now })
                        add("data_list", JsonArray().apply { list.forEach { add(it) } })
                    })
                })
            }
        }

        // Favourite folders.
        V5Routes.action("getcollectfolder") { p, st ->
            JsonObject().apply {
                add("JobFolder", folders(st, true, Accounts.byParams(st, p)))
                add("CorpFolder", folders(st, false, Accounts.byParams(st, p)))
            }
        }
        // The legacy call says isJob; V5ApiRepository's createJobCollectFolder says setStatus "addjob" (a job folder),
        // and reads the folder made from folderID / folderName.
        V5Routes.action("editcollectfolder") { p, st ->
            val isJob = p["isJob"].toBoolean() || p["setStatus"] == "addjob"
            val name = p["folderName"].orEmpty()
            val folder = synchronized(st) {
                val existing = p["folderId"]?.let { id -> Accounts.find(st, "collectFolders", Accounts.byParams(st, p), "id", id) }
                existing?.apply { addProperty("name", name) } ?: JsonObject().apply {
                    addProperty("owner", Accounts.byParams(st, p))
                    addProperty("id", (1 + st.list("collectFolders").maxOfOrNull { it.asJsonObject.str("id").toIntOrNull() ?: 0 }.let { it ?: 0 }).toString())
                    addProperty("name", name)
                    addProperty("isJob", isJob)
                }.also { st.list("collectFolders").add(it) }
            }
            feedback(true, "Folder saved").apply { addProperty("folderID", folder.str("id").toInt()); addProperty("folderName", name) }
        }
        // 20124 renameCollectFolder ("renamecollectfolder"): the held folder folderId takes folderName.
        V5Routes.action("renamecollectfolder") { p, st ->
            val folder = Accounts.find(st, "collectFolders", Accounts.byParams(st, p), "id", p["folderId"])
            synchronized(st) { folder?.addProperty("name", p["folderName"].orEmpty()) }
            feedback(folder != null, if (folder != null) "Folder renamed" else "Folder not found")
        }
        V5Routes.action("deletecollectfolder") { p, st ->
            val id = p["folderId"].orEmpty()
            val into = if (p["isJob"].toBoolean()) "collectedJobs" else "collectedCompanies"
            val owner = Accounts.byParams(st, p)
            synchronized(st) {
                Accounts.remove(st, "collectFolders", owner, "id", id)
                // What the folder held goes with it (the app then fetches the saved ids again).
                Accounts.remove(st, into, owner, "folderId", id)
            }
            feedback(id != "0", if (id != "0") "Folder deleted" else "This folder can't be deleted")
        }
        // The legacy call names the saved ids checkNo (with isJob); V5ApiRepository's moves positionIDs or companyIDs.
        V5Routes.action("movecollectfolder") { p, st ->
            val into = if (p["isJob"].toBoolean() || p["positionIDs"] != null) "collectedJobs" else "collectedCompanies"
            val ids = (p["checkNo"] ?: p["positionIDs"] ?: p["companyIDs"]).orEmpty().split(',').map { it.trim() }.filter { it.isNotEmpty() }
            synchronized(st) {
                Accounts.mine(st, into, Accounts.byParams(st, p)).forEach { o -> if (o.str("id") in ids) o.addProperty("folderId", p["folderId"].orEmpty()) }
            }
            feedback(ids.isNotEmpty(), if (ids.isNotEmpty()) "Moved" else "Nothing to move")
        }

        // Saved jobs and companies of a folder.
        V5Routes.action("GetCollectListByPage") { p, st ->
            JsonArray().apply {
                saved(st, "collectedJobs", p["folderId"], Accounts.byParams(st, p)).forEach { id ->
                    val j = st.find("jobs", "jobNo", id) ?: return@forEach
                    add(JsonObject().apply {
                        addProperty("PositionID", j.str("jobNo"))
                        addProperty("Position", j.str("title"))
                        addProperty("CompanyID", j.str("companyNo"))
                        addProperty("CompanyName", j.str("companyName"))
                        addProperty("District", j.str("cityName"))
                        addProperty("Salary", "${j.str("salary0")}~${j.str("salary1")}")
                        addProperty("UpdateTime", j.str("updated"))
                        addProperty("CollectTime", Accounts.find(st, "collectedJobs", Accounts.byParams(st, p), "id", id)?.str("collectTime").orEmpty())
                        addProperty("Valid", true)
                        // As the job's detail says (LegacyRoutes): whether the held job takes applications in a batch.
                        addProperty("isMultiApply", LegacyRoutes.multiApply(j) == 1)
                        addProperty("IsDeliveFolder", st.find("deliveredJobs", "jobId", id) != null)
                    })
                }
            }
        }
        // The legacy call names the job positionId; V5ApiRepository.delCollectJob positionIDs.
        V5Routes.action("DelCollect") { p, st ->
            val ids = (p["positionId"] ?: p["positionIDs"]).orEmpty().split(',').map { it.trim() }
            val n = ids.sumOf { Accounts.remove(st, "collectedJobs", Accounts.byParams(st, p), "id", it) }
            JsonObject().apply { addProperty("DelCollect", n > 0) }
        }
        V5Routes.action("GetCollectCorpsByPage") { p, st ->
            JsonArray().apply {
                saved(st, "collectedCompanies", p["folderId"], Accounts.byParams(st, p)).forEach { id ->
                    val c = st.find("companies", "companyNo", id) ?: return@forEach
                    add(JsonObject().apply {
                        addProperty("CompanyID", c.str("companyNo"))
                        addProperty("CompanyName", c.str("name"))
                        // A company the store holds is open, with its area, trade and the jobs it posts.
                        addProperty("Valid", true)
                        addProperty("District", c.str("cityName"))
                        addProperty("Trade", c.str("tradeName"))
                        addProperty("TotalCount", st.list("jobs").count { it.asJsonObject.str("companyNo") == id })
                        addProperty("NewPosition", Accounts.find(st, "collectedCompanies", Accounts.byParams(st, p), "id", id)?.get("newPosition")?.asBoolean ?: false)
                    })
                }
            }
        }
        // 20131 newPositionSet ("newpositionset"): the new-job alert (isSubscribe 1 or 0) of a company the account saved.
        V5Routes.action("newpositionset") { p, st ->
            val saved = Accounts.find(st, "collectedCompanies", Accounts.byParams(st, p), "id", p["companyId"])
            synchronized(st) { saved?.addProperty("newPosition", p["isSubscribe"] == "1") }
            JsonObject().apply { addProperty("status", saved != null); addProperty("message", if (saved != null) "" else "This company is not saved") }
        }
        V5Routes.action("delcollectcorps") { p, st ->
            val n = p["companyId"].orEmpty().split(',').sumOf { Accounts.remove(st, "collectedCompanies", Accounts.byParams(st, p), "id", it.trim()) }
            JsonObject().apply { addProperty("DelCollect", n > 0); addProperty("message", "") }
        }
    }

    /** The host the snapshots of the resumes sent are fetched from (by a full URL on this server). */
    private const val SNAPSHOT_HOST = "snapshot.careers.example"

    /**
     * What became of application [r] of account [owner], oldest first ({predicament, predate}, as the detail lists
     * it): sent once its hold is over, each look the company took at the account's resume since ("companyViews"),
     * and each interview the company arranged for the job ("interviews").
     */
    private fun track(st: Store, r: JsonObject, owner: String): JsonArray = synchronized(st) {
        val sent = r.str("datesend")
        val userId = st.find("users", "talentNo", owner)?.str("userId").orEmpty()
        fun step(what: String, date: String) = JsonObject().apply { addProperty("predicament", what); addProperty("predate", date) }
        JsonArray().apply {
            if (sent > SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(Date())) return@apply
            add(step("Resume sent to ${r.str("organ")}", sent))
            st.list("companyViews").map { it.asJsonObject }
                .filter { it.str("userId") == userId && it.str("organ_no") == r.str("organno") && it.str("date_in") >= sent }
                .forEach { add(step("${r.str("organ")} viewed your resume", it.str("date_in"))) }
            st.list("interviews").map { it.asJsonObject }.filter { it.str("job_no") == r.str("employeeno") }
                .forEach { add(step("Interview arranged for ${it.str("date")}", it.str("date"))) }
        }
    }

    /** A folder call's answer: whether it was done, and [message], what became of it. */
    private fun feedback(ok: Boolean, message: String) = JsonObject().apply { addProperty("status", ok); addProperty("message", message) }

    private fun saved(st: Store, into: String, folderId: String?, owner: String): List<String> =
        Accounts.mine(st, into, owner).filter { folderId.isNullOrEmpty() || it.str("folderId") == folderId }.map { it.str("id") }

    private fun folders(st: Store, isJob: Boolean, owner: String): JsonArray {
        val into = if (isJob) "collectedJobs" else "collectedCompanies"
        val list = Accounts.mine(st, "collectFolders", owner).filter { it.get("isJob")?.asBoolean == isJob }
        return JsonArray().apply {
            (listOf("0" to "Favourites") + list.map { it.str("id") to it.str("name") }).forEach { (id, name) ->
                add(JsonObject().apply {
                    addProperty("FolderID", id.toIntOrNull() ?: 0)
                    addProperty("FolderName", name)
                    addProperty("TotalCount", saved(st, into, id, owner).size)
                })
            }
        }
    }
}
