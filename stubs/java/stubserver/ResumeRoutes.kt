package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.UUID

/**
 * The resume family (legacy ApiManager and V5 share the `mobileService2024.ashx` action table): resumes are held
 * in "resumes" (ResumeData's field names: resumeGuid, resumeName, resumeOpened …) and each resume's sections in
 * "resumeSteps" under its guid (restep1 … restep6, as ResumePreviewData names them).
 * - `rstep1` … `rstep6`: with `data`, a save of that section (answered as a ResumeStatusResult); without, its read.
 * - `rstepall`: the whole resume (ResumePreviewData) from the sections saved.
 * - `resumename`: a new resume (no resumeGuid) or a rename; `resumedeleted`; `getResumeList`.
 * - `exhibitedit` / `exhibitionshow`: the portfolio links; ApiService's ResumeName (rename or copy), ResumeDeleted,
 *   getResumeUploadList and hideResumeUploaded (below).
 */
object ResumeRoutes : RouteFamily {
    override fun register(r: Routes, s: Store) {
        for (n in 1..6) {
            V5Routes.action("rstep$n") { p, st ->
                val guid = p["resumeGuid"].orEmpty()
                val data = p["data"]
                if (data == null) {
                    sections(st, guid).get("restep$n")?.copy() ?: JsonObject()
                } else {
                    val ok = st.find("resumes", "resumeGuid", guid) != null
                    if (ok) sections(st, guid).add("restep$n", parse(data))
                    status(ok, if (ok) "" else "no such resume")
                }
            }
        }

        V5Routes.action("rstepall") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            JsonObject().apply {
                sections(st, guid).entrySet().forEach { (k, v) -> add(k, v.copy()) }
                st.find("resumes", "resumeGuid", guid)?.let { addProperty("resumeName", it.str("resumeName")) }
            }
        }

        V5Routes.action("resumename") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            val name = p["resumeName"] ?: p["name"] ?: ""
            val resume = st.find("resumes", "resumeGuid", guid)
            if (resume != null) {
                resume.addProperty("resumeName", name)
                status(true, "").apply { addProperty("resumeGuid", guid) }
            } else {
                val newGuid = UUID.randomUUID().toString()
                st.list("resumes").add(JsonObject().apply {
                    addProperty("resumeGuid", newGuid)
                    addProperty("resumeName", name)
                    addProperty("resumeOpened", false)
                    addProperty("userID", p["userData"] ?: p["userID"] ?: "")
                })
                status(true, "").apply { addProperty("resumeGuid", newGuid) }
            }
        }

        V5Routes.action("resumedeleted") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            st.obj("resumeSteps").remove(guid)
            status(st.remove("resumes", "resumeGuid", guid) > 0, "")
        }

        V5Routes.action("getResumeList") { _, st -> st.list("resumes").copy() }

        // The portfolio links (legacy 20202/20204 "exhibitedit", 20203 "exhibitionshow"), kept in "resumeLinks".
        V5Routes.action("exhibitedit") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            val ok = synchronized(st) {
                if (p["fileNo"] != null) st.remove("resumeLinks", "fileNo", p["fileNo"]) > 0
                else (st.find("resumes", "resumeGuid", guid) != null).also { found ->
                    if (found) st.list("resumeLinks").add(JsonObject().apply {
                        addProperty("resumeGuid", guid)
                        addProperty("fileNo", (st.list("resumeLinks").maxOfOrNull { it.asJsonObject.str("fileNo").toIntOrNull() ?: 0 } ?: 0) + 1)
                        addProperty("exhibitName", p["exhibitName"].orEmpty())
                        addProperty("fileUrl", p["fileUrl"].orEmpty())
                    })
                }
            }
            JsonObject().apply {
                add("ResponseInfo", JsonObject().apply { addProperty("Code", 200); addProperty("Message", "") })
                add("Result", JsonObject().apply { addProperty("Status", ok); addProperty("Message", if (ok) "" else "no such resume or link") })
            }
        }
        V5Routes.action("exhibitionshow") { p, st ->
            JsonObject().apply {
                add("ResponseInfo", JsonObject().apply { addProperty("Code", 200); addProperty("Message", "") })
                add("Exhibit", JsonArray().apply {
                    st.list("resumeLinks").map { it.asJsonObject }.filter { it.str("resumeGuid") == p["resumeGuid"] }.forEachIndexed { i, o ->
                        add(o.copy().apply { remove("resumeGuid"); addProperty("serial", i + 1) })
                    }
                })
            }
        }

        // ApiService (mobileNetCoreApi): ResumeName renames the resume named by resumeGuid, or with oldResume
        // copies that resume and its sections under the new name; ResumeDeleted; the imported resumes
        // ("resumeUploads", as ResumeUpload) and hiding one of them.
        r.post(Hosts.V6, "$V1/Resume/ResumeName") { req ->
            val b = req.json()
            val name = b.str("resumeName")
            val target = s.find("resumes", "resumeGuid", b.str("resumeGuid").ifEmpty { null })
            val source = s.find("resumes", "resumeGuid", b.str("oldResume").ifEmpty { null })
            val resume = synchronized(s) {
                when {
                    target != null -> target.apply { addProperty("resumeName", name) }
                    source != null -> source.copy().apply {
                        val guid = UUID.randomUUID().toString()
                        addProperty("resumeGuid", guid)
                        addProperty("resumeName", name)
                        addProperty("resumeOpened", false)
                        s.list("resumes").add(this)
                        sections(s, source.str("resumeGuid")).entrySet().forEach { (k, v) -> sections(s, guid).add(k, v.copy()) }
                    }
                    else -> null
                }
            }
            Reply.json(JsonObject().apply {
                addProperty("status", if (resume != null) 1 else 0)
                addProperty("message", if (resume != null) "" else "no such resume")
                add("data", JsonObject().apply {
                    addProperty("resumeGuid", resume?.str("resumeGuid").orEmpty())
                    addProperty("resumeName", name)
                    addProperty("resumeMsg", "")
                    addProperty("resumeOpened", resume?.get("resumeOpened")?.asBoolean ?: false)
                    add("resumeStep", JsonArray())
                    addProperty("sumOptional", "")
                    addProperty("sumRequired", "")
                })
            })
        }
        r.post(Hosts.V6, "$V1/Resume/ResumeDeleted") { req ->
            val guid = req.json().str("resumeGuid")
            val ok = synchronized(s) { s.obj("resumeSteps").remove(guid); s.remove("resumes", "resumeGuid", guid) > 0 }
            Reply.json(JsonObject().apply {
                addProperty("status", if (ok) 1 else 0)
                addProperty("message", if (ok) "" else "no such resume")
            })
        }
        r.post(Hosts.V6, "$V1/resume/getResumeUploadList") {
            Reply.json(JsonObject().apply {
                addProperty("status", 1)
                addProperty("message", "")
                add("data", JsonObject().apply {
                    addProperty("uploadMax", UPLOAD_MAX)
                    addProperty("uploadCount", s.list("resumeUploads").size())
                    add("resumeList", s.list("resumeUploads").copy())
                })
            })
        }
        r.post(Hosts.V6, "$V1/resume/hideResumeUploaded") { req ->
            val guids = req.json().getAsJsonArray("importResumeGuid")?.map { it.asString }.orEmpty()
            val ok = guids.isNotEmpty() && guids.sumOf { s.remove("resumeUploads", "importResumeGuid", it) } > 0
            Reply.json(JsonObject().apply {
                addProperty("status", if (ok) 1 else 0)
                addProperty("message", if (ok) "" else "no such import")
            })
        }
        // The voice-resume state of a member (I18N record-detect-info): the voice recordings held in
        // "voiceRecords" for the talentNo, the ones created this month and the one still in progress.
        r.post(Hosts.I18N, "/record-detect-info") { req ->
            val talentNo = req.json().str("talent_no").ifEmpty { req.json().str("tNo") }
            val mine = s.list("voiceRecords").map { it.asJsonObject }.filter { it.str("talentNo") == talentNo }
            val month = java.time.YearMonth.now().toString()
            Reply.json(JsonObject().apply {
                addProperty("blocked", false)
                addProperty("message", "")
                addProperty("status", true)
                add("data", JsonObject().apply {
                    addProperty("monthlyCount", mine.count { it.str("createTime").startsWith(month) })
                    addProperty("newFlow", true)
                    mine.firstOrNull { it.str("state") == "processing" }?.let { addProperty("uuid", it.str("uuid")) }
                })
            })
        }
    }

    private const val V1 = "/mobileNetCoreApi/api/v1"

    /** How many PDF or photo imports a member may keep. */
    private const val UPLOAD_MAX = 3

    private fun sections(st: Store, guid: String): JsonObject =
        st.obj("resumeSteps").let { all -> all.getAsJsonObject(guid) ?: JsonObject().also { all.add(guid, it) } }

    private fun parse(text: String): JsonElement =
        runCatching { JsonParser.parseString(text) }.getOrNull()?.takeUnless { it.isJsonNull } ?: JsonObject()

    private fun status(ok: Boolean, message: String) = JsonObject().apply {
        addProperty("status", ok)
        addProperty("message", message)
        add("resumeStep", JsonArray())
    }
}
