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
 * - `rstep1` … `rstep6`: with `data`, a save of that section (answered as a ResumeStatusResult saying it was saved;
 *   the job conditions' area and salary type names follow their codes); without, its read (an education with each text
 *   field it lacks as "").
 * - `rstepall`: the whole resume (ResumePreviewData) from the sections saved; `edurecommendkey`: schools by keyword.
 * - `resumename`: a new resume (no resumeGuid) or a rename; `resumedeleted`; `getResumeList`.
 * - `exhibitedit` / `exhibitionshow`: the portfolio links; `attachupload` / `attachdeleted`: a portfolio file; ApiService's
 *   ResumeName (rename, copy or create), ResumeDeleted, getResumeUploadList and hideResumeUploaded (below).
 * - `resumeopened` (open or close a resume), Resume/sync (copy sections to the other resumes), ModifyWorkExperience and
 *   TotalWorkExperience, Training/GetSelfImprovements, resume/download (a PDF), resume/ai and resume/ai/ai_gpt (the
 *   autobiography templates and AI-written autobiographies), user/photo-save and photo-delete, user/photo (the photo held).
 */
object ResumeRoutes : RouteFamily {
    override fun register(r: Routes, s: Store) {
        for (n in 1..6) {
            V5Routes.action("rstep$n") { p, st ->
                val guid = p["resumeGuid"].orEmpty()
                val data = p["data"]
                if (data == null) {
                    sections(st, guid).get("restep$n")?.copy()?.also { if (n == 2) educationTexts(it) } ?: JsonObject()
                } else {
                    val ok = st.find("resumes", "resumeGuid", guid) != null
                    // The job conditions are named before they are stored, so a reader never sees codes without their names.
                    if (ok) sections(st, guid).add("restep$n", parse(data).also { if (n == 3) (it as? JsonObject)?.let { c -> areaNames(st, c); salaryName(st, c) } })
                    st.find("resumes", "resumeGuid", guid)?.let { changed(it) }
                    status(ok, if (ok) "Saved" else "no such resume")
                }
            }
        }

        // 20146 getResumeSchoolKey ("edurecommendkey"): the schools of the option lists (layer 3; their B and C names
        // are their region's and group's) whose name holds the keyword, by name, as SchoolKeyWordData.
        V5Routes.action("edurecommendkey") { p, st ->
            val key = p["keyword"].orEmpty().trim()
            JsonArray().apply {
                st.obj("options").getAsJsonArray("school")?.map { it.asJsonObject }?.filter { it.str("codetype") == "3" }?.map { it.str("codenameA") }
                    ?.filter { key.isNotEmpty() && it.contains(key, true) }
                    ?.distinct()?.forEach { add(JsonObject().apply { addProperty("keyword", it) }) }
            }
        }

        V5Routes.action("rstepall") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            JsonObject().apply {
                // every section, an unsaved one empty (with its lists), as the whole resume always holds all six
                (1..6).forEach { n -> add("restep$n", JsonObject().apply { SECTION_LISTS[n].orEmpty().forEach { add(it, JsonArray()) } }) }
                sections(st, guid).entrySet().forEach { (k, v) ->
                    val section = get(k) as? JsonObject
                    if (section != null && v.isJsonObject) v.asJsonObject.entrySet().forEach { (f, x) -> section.add(f, x.copy()) } else add(k, v.copy())
                }
                educationTexts(get("restep2"))
                st.find("resumes", "resumeGuid", guid)?.let { addProperty("resumeName", it.str("resumeName")) }
                add("attachmentshow", attachments(st, guid))
                // the portfolio links saved for it (exhibitedit), under the key ResumePreviewData reads
                add("exhibitionshow", JsonArray().apply {
                    st.list("resumeLinks").map { it.asJsonObject }.filter { it.str("resumeGuid") == guid }.forEach { add(it.copy().apply { remove("resumeGuid") }) }
                })
            }
        }

        V5Routes.action("resumename") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            val name = p["resumeName"] ?: p["name"] ?: ""
            val resume = st.find("resumes", "resumeGuid", guid)
            if (resume != null) {
                resume.addProperty("resumeName", name)
                changed(resume)
                status(true, "").apply { addProperty("resumeGuid", guid) }
            } else {
                val newGuid = UUID.randomUUID().toString()
                st.list("resumes").add(JsonObject().apply {
                    addProperty("resumeGuid", newGuid)
                    addProperty("resumeName", name)
                    addProperty("resumeOpened", false)
                    addProperty("userID", p["userData"] ?: p["userID"] ?: "")
                    addProperty("owner", Accounts.byParams(st, p))
                    changed(this)
                })
                status(true, "").apply { addProperty("resumeGuid", newGuid) }
            }
        }

        // Opening or closing a resume to companies (legacy "isOpen" true/false, V5 openResume "resumeOpen" 1/0).
        V5Routes.action("resumeopened") { p, st ->
            val open = (p["isOpen"] ?: p["resumeOpen"]).let { it == "true" || it == "1" }
            val resume = st.find("resumes", "resumeGuid", p["resumeGuid"].orEmpty())
            resume?.addProperty("resumeOpened", open)
            status(resume != null, if (resume == null) "no such resume" else "").apply { addProperty("resumeGuid", p["resumeGuid"].orEmpty()) }
        }

        V5Routes.action("resumedeleted") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            st.obj("resumeSteps").remove(guid)
            status(st.remove("resumes", "resumeGuid", guid) > 0, "")
        }

        // The account's resumes with their completeness (a step's required part is 100 once that section was saved) and
        // when each was last changed (one that never was, as held from the start, from when it is first listed).
        V5Routes.action("getResumeList") { p, st ->
            JsonArray().apply {
                Accounts.mine(st, "resumes", Accounts.byParams(st, p)).forEach { r ->
                    val saved = st.obj("resumeSteps").getAsJsonObject(r.asJsonObject.str("resumeGuid")) ?: JsonObject()
                    if (!r.has("dateChange")) changed(r)
                    add(r.asJsonObject.copy().apply {
                        // why a resume can't be opened to companies: none here
                        if (!has("resumeErrMsg")) addProperty("resumeErrMsg", "")
                        add("resumeStep", JsonArray().apply {
                            for (n in 1..6) add(JsonObject().apply {
                                addProperty("step", n)
                                addProperty("stepRequired", if (saved.has("restep$n")) "100" else "0")
                            })
                        })
                    })
                }
            }
        }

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
                add("Result", JsonObject().apply { addProperty("Status", ok); addProperty("Message", if (!ok) "no such resume or link" else if (p["fileNo"] != null) "Deleted" else "") })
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

        // attachupload (legacy 20105, a multipart form of actionfun and agent, then the file as "image" or "file"):
        // the file is kept with the resume ("resumeFiles", its bytes as Base64), and the answer is the resume's files.
        V5Routes.action("attachupload") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            val file = p["image"] ?: p["file"]
            if (file == null || st.find("resumes", "resumeGuid", guid) == null) return@action status(false, "no such resume or file")
            val ext = p["fileExtension"].orEmpty()
            synchronized(st) {
                st.list("resumeFiles").add(JsonObject().apply {
                    addProperty("resumeGuid", guid)
                    addProperty("fileName", "${UUID.randomUUID()}.$ext")
                    addProperty("attachName", p["fileTitle"].orEmpty())
                    addProperty("fileUrl", "https://www.jobportal.example/resume/attachment?f=${p["fileTitle"].orEmpty()}.$ext")
                    addProperty("data", java.util.Base64.getEncoder().encodeToString(file.toByteArray(Charsets.ISO_8859_1)))
                })
            }
            attachments(st, guid)
        }
        // attachdeleted (legacy 20079): the resume's file of that fileName goes.
        V5Routes.action("attachdeleted") { p, st ->
            val gone = synchronized(st) {
                st.list("resumeFiles").filter { f -> f.asJsonObject.let { it.str("resumeGuid") == p["resumeGuid"] && it.str("fileName") == p["fileName"] } }
                    .onEach { st.list("resumeFiles").remove(it) }.isNotEmpty()
            }
            status(gone, if (gone) "Deleted" else "No such file")
        }

        // ApiService (mobileNetCoreApi): ResumeName renames the resume named by resumeGuid, or with oldResume
        // copies that resume and its sections under the new name; ResumeDeleted; the imported resumes
        // ("resumeUploads", as ResumeUpload) and hiding one of them.
        r.post(Hosts.V6, "$V1/Resume/ResumeName") { req ->
            val b = req.json()
            val name = b.str("resumeName")
            val owner = Accounts.byToken(req)
            val target = Accounts.find(s, "resumes", owner, "resumeGuid", b.str("resumeGuid").ifEmpty { null })
            val source = Accounts.find(s, "resumes", owner, "resumeGuid", b.str("oldResume").ifEmpty { null })
            val resume = synchronized(s) {
                when {
                    target != null -> target.apply { addProperty("resumeName", name); changed(this) }
                    source != null -> source.copy().apply {
                        changed(this)
                        addProperty("owner", owner)
                        val guid = UUID.randomUUID().toString()
                        addProperty("resumeGuid", guid)
                        addProperty("resumeName", name)
                        addProperty("resumeOpened", false)
                        s.list("resumes").add(this)
                        sections(s, source.str("resumeGuid")).entrySet().forEach { (k, v) -> sections(s, guid).add(k, v.copy()) }
                    }
                    // Neither a resume to rename nor one to copy: a new, empty resume (createResume).
                    b.str("resumeGuid").isEmpty() && b.str("oldResume").isEmpty() && name.isNotEmpty() -> JsonObject().apply {
                        addProperty("owner", owner)
                        changed(this)
                        addProperty("resumeGuid", UUID.randomUUID().toString())
                        addProperty("resumeName", name)
                        addProperty("resumeOpened", false)
                        s.list("resumes").add(this)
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
        // Resume/sync: copies the source resume's fields named by fieldTypes (ResumeSyncFieldType's bits) into the
        // resumes listed, or into every other resume when none is listed.
        r.post(Hosts.V6, "$V1/Resume/sync") { req ->
            val b = req.json()
            val source = b.str("sourceResumeID")
            val types = b.get("fieldTypes")?.asInt ?: 0
            val ok = synchronized(s) {
                val from = s.obj("resumeSteps").getAsJsonObject(source)
                val targets = b.getAsJsonArray("resumeIDs")?.map { it.asString }?.takeIf { it.isNotEmpty() }
                    ?: Accounts.mine(s, "resumes", Accounts.byToken(req)).map { it.str("resumeGuid") }.filter { it != source }
                if (from == null || s.find("resumes", "resumeGuid", source) == null) false else {
                    targets.forEach { guid ->
                        val to = sections(s, guid)
                        SYNC_FIELDS.filter { (bit, _) -> types and bit != 0 }.forEach { (_, field) ->
                            val (step, key) = field
                            val section = from.getAsJsonObject(step) ?: return@forEach
                            if (key == null) to.add(step, section.copy())
                            else section.get(key)?.let { value ->
                                (to.getAsJsonObject(step) ?: JsonObject().also { to.add(step, it) }).add(key, value.copy())
                            }
                        }
                    }
                    true
                }
            }
            Reply.json(JsonObject().apply {
                addProperty("status", if (ok) 1 else 0)
                addProperty("message", if (ok) "" else "no such resume")
            })
        }
        // The work experience (restep4): ModifyWorkExperience adds or replaces one job (Corp_Id), or deletes the one
        // named by DelCorp_Id; TotalWorkExperience sets the total years (their code and name).
        r.post(Hosts.V6, "$V1/Resume/ModifyWorkExperience") { req ->
            val b = req.json()
            val guid = b.str("ResumeGuid")
            val corp = b.getAsJsonObject("Corp_Info") ?: JsonObject()
            val ok = synchronized(s) {
                if (s.find("resumes", "resumeGuid", guid) == null) return@synchronized false
                val step = sections(s, guid).let { it.getAsJsonObject("restep4") ?: JsonObject().also { o -> it.add("restep4", o) } }
                val list = step.getAsJsonArray("tDetail1Corp") ?: JsonArray().also { step.add("tDetail1Corp", it) }
                val del = corp.str("DelCorp_Id")
                val id = corp.str("Corp_Id").ifEmpty { UUID.randomUUID().toString() }
                list.removeAll { it.asJsonObject.str("corp_id") == (del.ifEmpty { id }) }
                if (del.isEmpty()) list.add(JsonObject().apply {
                    addProperty("corp_id", id)
                    addProperty("corp_organ", corp.str("Corp_Organ"))
                    addProperty("corp_position", corp.str("Corp_Position"))
                    addProperty("corp_sdate", corp.str("Corp_SDate").replace('-', '/'))
                    addProperty("corp_edate", corp.str("Corp_EDate").replace('-', '/'))
                    addProperty("corp_onjob", if (corp.get("Corp_OnJob")?.asBoolean == true) 1 else 0)
                    addProperty("corp_descript", corp.str("Corp_Descript"))
                })
                true
            }
            Reply.json(JsonObject().apply {
                addProperty("status", if (ok) 1 else 0)
                addProperty("message", if (ok) "" else "no such resume")
                add("data", JsonObject().apply { add("badTextData", JsonArray()) })
            })
        }
        r.post(Hosts.V6, "$V1/Resume/TotalWorkExperience") { req ->
            val b = req.json()
            val guid = b.str("resumeGuid").ifEmpty { b.str("ResumeGuid") }
            val years = (b.get("experience") ?: b.get("Experience"))?.takeUnless { it.isJsonNull }?.asInt
            // named as the start's list of years (the options' arrExperience) names it
            val name = s.obj("options").getAsJsonObject("resumeitemarray")?.getAsJsonArray("arrExperience")
                ?.map { it.asJsonObject }?.firstOrNull { it.get("no").asInt == years }?.str("des") ?: "$years"
            val ok = synchronized(s) {
                if (s.find("resumes", "resumeGuid", guid) == null) return@synchronized false
                val step = sections(s, guid).let { it.getAsJsonObject("restep4") ?: JsonObject().also { o -> it.add("restep4", o) } }
                if (years != null) { step.addProperty("experience", years); step.addProperty("experienceN", name) }
                true
            }
            Reply.json(JsonObject().apply {
                addProperty("status", if (ok) 1 else 0)
                addProperty("message", if (ok) "" else "no such resume")
                add("data", if (ok && years != null) JsonObject().apply {
                    addProperty("codeType", "experience"); addProperty("codeName", name); addProperty("codeNo", years)
                } else null)
            })
        }
        // The self-improvement entries of a resume, kept in its sections under "selfImprovement" (with the limits
        // on their number and attachments); EditSelfImprovement adds (ImprNo all zeros) or changes one, with its new
        // attachments (a file's name or a link) less those named to delete; DelSelfImprovement removes one.
        fun improvements(guid: String): JsonObject = sections(s, guid).getAsJsonObject("selfImprovement") ?: JsonObject().apply {
            addProperty("improvementMax", 10); addProperty("imprAttachmentMax", 3); addProperty("imprAttachmentSize", 5)
            add("improvementList", JsonArray())
        }.also { sections(s, guid).add("selfImprovement", it) }
        r.post(Hosts.V6, "$V1/Training/GetSelfImprovements") { req ->
            val guid = req.json().str("resumeGUID")
            val ok = s.find("resumes", "resumeGuid", guid) != null
            Reply.json(JsonObject().apply {
                addProperty("status", if (ok) 1 else 0)
                addProperty("message", if (ok) "" else "no such resume")
                add("data", if (ok) synchronized(s) { improvements(guid).copy() } else null)
            })
        }
        r.post(Hosts.V6, "$V1/Training/EditSelfImprovement") { req ->
            val parts = req.parts().mapValues { (_, v) -> v.first to String(v.second.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8) }
            fun part(name: String) = parts[name]?.second.orEmpty()
            val guid = part("resumeGUID")
            val ok = s.find("resumes", "resumeGuid", guid) != null && part("ImprOrgan").isNotBlank() && part("ImprName").isNotBlank()
            if (ok) synchronized(s) {
                val list = improvements(guid).getAsJsonArray("improvementList")
                val no = part("ImprNo").takeUnless { it.isEmpty() || it.all { c -> c == '0' || c == '-' } } ?: UUID.randomUUID().toString()
                val held = list.map { it.asJsonObject }.firstOrNull { it.str("imprNo") == no }
                val gone = parts.filterKeys { it.startsWith("DelAttachmentNoList[") || it.startsWith("DelLinkNoList[") }.values.map { it.second }
                val attachments = JsonArray().apply {
                    held?.getAsJsonArray("imprAttachmentList")?.filter { it.asJsonObject.str("imprAttachmentNo") !in gone }?.forEach { add(it) }
                    generateSequence(0) { it + 1 }.takeWhile { parts.containsKey("ImprAttachmentList[$it].ImprAttachmentTitle") }.forEach { i ->
                        val at = "ImprAttachmentList[$i]."
                        add(JsonObject().apply {
                            addProperty("imprAttachmentNo", UUID.randomUUID().toString())
                            addProperty("imprAttachmentTitle", part("${at}ImprAttachmentTitle"))
                            addProperty("imprAttachmentType", part("${at}ImprAttachmentType").toIntOrNull() ?: 0)
                            val file = parts["${at}ImprAttachmentFile"]?.first.orEmpty()
                            addProperty("imprAttachmentData", if (file.isNotEmpty()) file else part("${at}ImprAttachmentLink"))
                            addProperty("imprAttachmentFileExtension", file.substringAfterLast('.', "").ifEmpty { null })
                        })
                    }
                    forEachIndexed { i, a -> a.asJsonObject.addProperty("sort", i + 1) }
                }
                val entry = JsonObject().apply {
                    addProperty("imprNo", no); addProperty("imprIsShow", part("ImprIsShow") != "false")
                    addProperty("imprOrgan", part("ImprOrgan")); addProperty("imprName", part("ImprName"))
                    // The days, as the app reads them back (Improvement.DATE_FORMAT), of the times it sends.
                    addProperty("imprSDate", part("ImprSDate").substringBefore(' ')); addProperty("imprEDate", part("ImprEDate").substringBefore(' '))
                    addProperty("imprResult", part("ImprResult")); add("imprAttachmentList", attachments)
                }
                if (held != null) list.set(list.indexOf(held), entry) else list.add(entry)
                s.find("resumes", "resumeGuid", guid)?.let { changed(it) }
            }
            Reply.json(JsonObject().apply {
                addProperty("status", if (ok) 1 else 0); addProperty("message", if (ok) "Saved" else "no such resume or entry")
                add("data", null)
            })
        }
        r.post(Hosts.V6, "$V1/Training/DelSelfImprovement") { req ->
            val b = req.json()
            val n = synchronized(s) {
                if (s.find("resumes", "resumeGuid", b.str("resumeGUID")) == null) 0
                else improvements(b.str("resumeGUID")).getAsJsonArray("improvementList").let { list ->
                    list.filter { it.asJsonObject.str("imprNo") == b.str("ImprNo") }.onEach { list.remove(it) }.size
                }
            }
            Reply.json(JsonObject().apply {
                addProperty("status", if (n > 0) 1 else 0); addProperty("message", if (n > 0) "" else "no such entry"); addProperty("data", n > 0)
            })
        }
        // resume/download: the resume as a one-page PDF written from what is held (its name, the person's name and
        // the schools and jobs saved).
        r.post(Hosts.V6, "/apiEx/other/resume/download") { req ->
            val guid = req.json().str("resumeGuid")
            val resume = s.find("resumes", "resumeGuid", guid) ?: return@post Reply.status(404, "{\"message\":\"no such resume\"}")
            Reply(200, pdf(summary(s, resume)), "application/pdf")
        }
        // resume/ai: with item "autobiography" the autobiography templates, with "autobiographyGpt" a new AI-written
        // autobiography (kept in "gptAutobiographies"); both written from the resume's saved sections.
        r.post(Hosts.V6, "/apiEx/other/resume/ai") { req ->
            val b = req.json()
            val guid = b.str("resumeGuid")
            if (s.find("resumes", "resumeGuid", guid) == null) {
                return@post Reply.json(JsonObject().apply { addProperty("status", 0); addProperty("message", "no such resume") })
            }
            val facts = facts(s, guid)
            if (b.str("item") == "autobiographyGpt") {
                val entry = JsonObject().apply {
                    addProperty("id", UUID.randomUUID().toString())
                    addProperty("resumeGuid", guid)
                    addProperty("memoir", autobiography(facts, 0))
                    addProperty("locale", b.get("locale")?.asInt ?: 0)
                    addProperty("target_locale", b.get("locale")?.asInt ?: 0)
                    addProperty("opt", 0)
                    addProperty("status", 1)
                    addProperty("date_change", now())
                }
                s.list("gptAutobiographies").add(entry)
                Reply.json(JsonObject().apply { addProperty("status", 1); addProperty("message", ""); add("result", entry.copy()) })
            } else {
                Reply.json(JsonObject().apply {
                    addProperty("status", 1); addProperty("message", "")
                    add("result", JsonArray().apply { (0..2).forEach { add(autobiography(facts, it)) } })
                })
            }
        }
        // resume/ai/ai_gpt: with resumeGuid the resume's AI-written autobiographies, with id the ones read (status 2).
        r.post(Hosts.V6, "/apiEx/other/resume/ai/ai_gpt") { req ->
            val b = req.json()
            val mine = s.list("gptAutobiographies").map { it.asJsonObject }
            val read = b.getAsJsonArray("id")?.map { it.asString }.orEmpty()
            mine.filter { it.str("id") in read }.forEach { it.addProperty("status", 2) }
            val list = if (read.isEmpty()) mine.filter { it.str("resumeGuid") == b.str("resumeGuid") } else mine.filter { it.str("id") in read }
            Reply.json(JsonObject().apply {
                addProperty("status", 1); addProperty("message", ""); addProperty("code", 200); addProperty("data_step", 0)
                addProperty("gpt_count", list.size); addProperty("gpt_cur_count", list.size); addProperty("gpt_max_count", 3)
                addProperty("gpt_noread_count", list.count { it.str("status") == "1" })
                add("result", JsonArray().apply { list.forEach { add(it.copy().apply { remove("resumeGuid") }) } })
            })
        }
        // The member's photo (user/photo-save with a data: URL, user/photo-delete), kept as the user's "photo"; the
        // member is the one the access token names ("Bearer access-<talentNo>"). Both paths start with "/". A save
        // answers the photo's address ([photoUrl]), where user/photo serves the picture held.
        fun photo(req: Request, value: String?): Reply {
            val user = s.find("users", "talentNo", req.header("Authorization").orEmpty().substringAfter("access-", ""))
            if (user != null) { if (value == null) user.remove("photo") else user.addProperty("photo", value) }
            return Reply.json(JsonObject().apply {
                addProperty("code", if (user != null) 200 else 401)
                addProperty("message", if (user != null) "" else "not signed in")
                addProperty("result", if (user == null) "" else if (value == null) "ok" else photoUrl(user))
            })
        }
        r.post(Hosts.ANY, "/apiEx/other/user/photo-save") { req -> photo(req, req.json().str("image")) }
        r.post(Hosts.ANY, "/apiEx/other/user/photo-delete") { req -> photo(req, null) }
        r.get(Hosts.ANY, "/apiEx/other/user/photo/{talentNo}") { req ->
            val held = s.find("users", "talentNo", req.path("talentNo"))?.str("photo").orEmpty()
            if (!held.startsWith("data:")) return@get Reply.text("no photo", 404)
            Reply(200, java.util.Base64.getMimeDecoder().decode(held.substringAfter(",")), held.substringAfter("data:").substringBefore(";"))
        }
        r.post(Hosts.V6, "$V1/resume/getResumeUploadList") { req ->
            val mine = Accounts.mine(s, "resumeUploads", Accounts.byToken(req))
            Reply.json(JsonObject().apply {
                addProperty("status", 1)
                addProperty("message", "")
                add("data", JsonObject().apply {
                    addProperty("uploadMax", UPLOAD_MAX)
                    addProperty("uploadCount", mine.size)
                    add("resumeList", JsonArray().apply { mine.forEach { add(it.copy().apply { remove("owner") }) } })
                })
            })
        }
        // resume/uploadResumePDF (multipart uploadFrom and the PDF): the file becomes the account's import
        // ("resumeUploads", as ResumeUpload), waiting for conversion, while the account has fewer than UPLOAD_MAX.
        r.post(Hosts.V6, "$V1/resume/uploadResumePDF") { req ->
            val owner = Accounts.byToken(req)
            val parts = req.parts()
            val pdf = parts.values.firstOrNull { it.first.isNotEmpty() }
            val ok = synchronized(s) {
                (owner.isNotEmpty() && pdf != null && pdf.second.startsWith("%PDF") && Accounts.mine(s, "resumeUploads", owner).size < UPLOAD_MAX).also {
                    if (it) s.list("resumeUploads").add(JsonObject().apply {
                        val at = now()
                        addProperty("owner", owner)
                        addProperty("dateCreate", at); addProperty("dateUpdate", at)
                        addProperty("pdfResumeLogStatus", 1)
                        addProperty("message", pdf!!.first)
                        addProperty("resumeFrom", parts["uploadFrom"]?.second?.trim()?.toIntOrNull() ?: 0)
                        addProperty("resumeGuid", "")
                        addProperty("importResumeGuid", UUID.randomUUID().toString())
                        addProperty("size", pdf.second.length)
                    })
                }
            }
            Reply.json(JsonObject().apply {
                addProperty("data", ok); addProperty("status", if (ok) 1 else 0)
                addProperty("message", if (ok) "" else if (pdf?.second?.startsWith("%PDF") == false) "not a PDF file" else "no upload")
            })
        }
        // predict_job_category (data science, multipart "text"): the held job categories (options' duty,
        // codetype 3, and the duties of the held jobs) whose name shares a word with the text, as [no, name] rows.
        r.post(Hosts.DATA_SCIENCE, "/predict_job_category") { req ->
            val text = req.parts()["text"]?.second?.let { String(it.toByteArray(Charsets.ISO_8859_1), Charsets.UTF_8) }.orEmpty()
            val words = text.split(Regex("[\\s,，、;；.。/]+")).filter { it.length > 1 }
            val duties = (s.obj("options").getAsJsonArray("duty")?.map { it.asJsonObject }?.filter { it.str("codetype") == "3" }
                ?.map { it.str("codeno") to it.str("codenameA") }.orEmpty() +
                s.list("jobs").map { it.asJsonObject.str("duty") to it.asJsonObject.str("dutyName") }).distinct()
            val found = duties.filter { (_, name) -> words.any { w -> name.contains(w, true) || w.contains(name, true) } }
            Reply.json(JsonObject().apply {
                add("api_res", JsonObject().apply {
                    add("input", JsonObject().apply { addProperty("employee_attribute", ""); addProperty("text", text) })
                    add("output", JsonArray().apply {
                        found.forEach { (no, name) -> add(JsonArray().apply { add(no.toDoubleOrNull() ?: 0.0); add(name) }) }
                    })
                })
                addProperty("dateIn", java.time.LocalDateTime.now().toString().take(19)); addProperty("sourceapi", "stubserver"); addProperty("version", "1")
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
        // The voice interview's recording steps (I18N), each recording a "voiceRecords" entry by its uuid:
        // record-upload keeps its audio (the app uploads first), record-create-info makes it the talent's (refused
        // while the talent has one unfinished),
        // record-check-status answers it done once audio is held (what the talent filled in, sync_json, as its
        // analysis: no speech is recognised here), record-finished closes it.
        fun record(uuid: String?) = s.find("voiceRecords", "uuid", uuid)
        r.post(Hosts.I18N, "/record-create-info") { req ->
            val b = req.json()
            val message = synchronized(s) {
                val mine = s.list("voiceRecords").map { it.asJsonObject }.filter { it.str("talentNo") == b.str("talent_no") }
                when {
                    b.str("talent_no").isEmpty() || b.str("uuid").isEmpty() -> "record_create_info_parameter_missing"
                    record(b.str("uuid"))?.has("talentNo") == true -> "record_create_info_uudi_repeat"
                    mine.any { it.str("state") == "processing" } -> "record_create_info_has_unfinished_record"
                    else -> "".also {
                        (record(b.str("uuid")) ?: JsonObject().also { s.list("voiceRecords").add(it) }).apply {
                            addProperty("talentNo", b.str("talent_no")); addProperty("uuid", b.str("uuid")); addProperty("state", "processing")
                            addProperty("createTime", java.time.LocalDateTime.now().toString().replace('T', ' ').take(19))
                            add("syncJson", b.get("sync_json")?.copy())
                        }
                    }
                }
            }
            Reply.json(JsonObject().apply {
                addProperty("status", message.isEmpty()); addProperty("message", message.ifEmpty { "record_create_info_record_resume_create_success" })
                if (message.isEmpty()) add("data", JsonObject().apply {
                    addProperty("talent_no", b.str("talent_no")); addProperty("uuid", b.str("uuid")); addProperty("platform", b.str("platform"))
                })
            })
        }
        r.post(Hosts.I18N_UPLOAD, "/record-upload") { req ->
            val parts = req.parts()
            val uuid = parts["uuid"]?.second?.trim().orEmpty()
            val audio = parts.values.firstOrNull { it.first.isNotEmpty() }
            if (uuid.isNotEmpty() && audio != null) synchronized(s) {
                (record(uuid) ?: JsonObject().also { it.addProperty("uuid", uuid); s.list("voiceRecords").add(it) })
                    .apply { addProperty("audioBytes", audio.second.length); addProperty("audioName", audio.first) }
            }
            Reply.json(JsonObject().apply {
                addProperty("status", uuid.isNotEmpty() && audio != null)
                addProperty("message", if (uuid.isEmpty()) "record_create_info_parameter_missing" else if (audio == null) "record_create_info_voice_file_missing" else "")
            })
        }
        r.post(Hosts.I18N, "/record-check-status") { req ->
            val held = record(req.json().str("uuid"))?.copy()
            val done = held != null && held.has("audioBytes")
            Reply.json(JsonObject().apply {
                addProperty("status", done); addProperty("message", if (held == null) "no such record" else "")
                if (held != null) add("data", JsonObject().apply {
                    add("analytics_json", if (done) JsonObject().apply { add("transformed", held.get("syncJson")?.takeIf { it.isJsonObject } ?: JsonObject()) } else null)
                    add("sync_json", held.get("syncJson"))
                    addProperty("create_time", held.str("createTime"))
                })
            })
        }
        r.post(Hosts.I18N, "/record-finished") { req ->
            val b = req.json()
            val held = record(b.str("uuid"))
            if (held != null) synchronized(s) { held.addProperty("state", "finished"); held.addProperty("analyticsStatus", b.str("analytics_status")) }
            Reply.json(JsonObject().apply { addProperty("status", held != null); addProperty("message", if (held == null) "no such record" else "") })
        }
        // CreateResumeFromVoice: a new resume of the token's account with the sections the voice interview
        // filled (sync_json: restep2..4; analytics_json's sections over them); resume_type 1 when it holds them all.
        r.post(Hosts.V6, "/apiEx/other/resume/CreateResumeFromVoice") { req ->
            val b = req.json()
            val owner = Accounts.byToken(req)
            val found = listOf("sync_json", "analytics_json").mapNotNull { b.get(it)?.takeIf { e -> e.isJsonObject }?.asJsonObject }
            val guid = UUID.randomUUID().toString()
            val ok = owner.isNotEmpty() && found.isNotEmpty()
            if (ok) synchronized(s) {
                val name = s.find("users", "talentNo", owner)?.str("name").orEmpty()
                s.list("resumes").add(JsonObject().apply {
                    addProperty("resumeGuid", guid); addProperty("resumeName", "Voice resume ${name}".trim())
                    addProperty("resumeOpened", false); addProperty("owner", owner)
                    changed(this)
                })
                found.forEach { o -> o.entrySet().filter { it.key.startsWith("restep") }.forEach { (k, v) -> sections(s, guid).add(k, v.copy()) } }
            }
            val complete = ok && (2..4).all { sections(s, guid).has("restep$it") }
            Reply.json(JsonObject().apply {
                addProperty("status", if (ok) 1 else 0); addProperty("message", if (ok) "" else "nothing to make a resume from")
                addProperty("resumeGuid", if (ok) guid else ""); addProperty("resume_type", if (complete) 1 else 0)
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

    /** The lists each section holds (empty in a section not saved yet). */
    private val SECTION_LISTS = mapOf(
        2 to listOf("tDetail1Education", "tDetail1ExtraExp"), 4 to listOf("tDetail1Corp"),
        5 to listOf("tDetail1Lang", "tDetail1Dialect"), 6 to listOf("tDetail1Propose"),
    )

    /** An education's text fields (EducationInfo's), which the app reads without a null check (it splits the majors). */
    private val EDUCATION_TEXTS = listOf("school", "major", "majorN", "majorDes", "minor", "minorN", "minorDes", "educationN",
        "educationUpN", "educationSystemN", "educationDistrictN", "education_sdate", "education_edate", "educationNote", "schoolEmail")

    /** Gives each education of [step] (an answered restep2) the text fields it doesn't hold, as "". */
    private fun educationTexts(step: JsonElement?) = (step as? JsonObject)?.getAsJsonArray("tDetail1Education")?.forEach { e ->
        EDUCATION_TEXTS.forEach { if (!e.asJsonObject.has(it)) e.asJsonObject.addProperty(it, "") }
    }

    /** ResumeSyncFieldType's bits and the section (and field of it, or all of it) each one copies. */
    private val SYNC_FIELDS = listOf(
        1 to ("restep2" to "tDetail1Education"), 2 to ("restep2" to "tDetail1ExtraExp"), 4 to ("restep4" to null),
        8 to ("restep5" to null), 16 to ("restep5" to null), 32 to ("restep6" to null), 64 to ("restep6" to null),
    )

    /** What the resume's saved sections say: the name, the first school, the latest job and the skills. */
    /** The time now as the resume pages read it ("yyyy/MM/dd HH:mm:ss"). */
    private fun now() = java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())

    private fun facts(s: Store, guid: String): Map<String, String> {
        val steps = s.obj("resumeSteps").getAsJsonObject(guid) ?: JsonObject()
        fun first(step: String, list: String, key: String) =
            steps.getAsJsonObject(step)?.getAsJsonArray(list)?.firstOrNull()?.asJsonObject?.str(key).orEmpty()
        return mapOf(
            "name" to steps.getAsJsonObject("restep1")?.str("name").orEmpty(),
            "school" to first("restep2", "tDetail1Education", "school"),
            "major" to first("restep2", "tDetail1Education", "majorDes"),
            "company" to first("restep4", "tDetail1Corp", "corp_organ"),
            "position" to first("restep4", "tDetail1Corp", "corp_position"),
            "skills" to steps.getAsJsonObject("restep5")?.str("otherSkill").orEmpty(),
        )
    }

    /** An autobiography in one of three orders (study first, work first, skills first) from [f]'s non-empty facts. */
    private fun autobiography(f: Map<String, String>, order: Int): String {
        val study = listOfNotNull(f["school"]?.takeIf { it.isNotEmpty() }?.let { "I studied ${f["major"].orEmpty()} at $it.".replace("  ", " ") })
        val work = listOfNotNull(f["company"]?.takeIf { it.isNotEmpty() }?.let { "I worked at $it as ${f["position"].orEmpty()}." })
        val skills = listOfNotNull(f["skills"]?.takeIf { it.isNotEmpty() }?.let { "My skills include $it." })
        val intro = listOfNotNull(f["name"]?.takeIf { it.isNotEmpty() }?.let { "My name is $it." })
        val body = when (order) { 1 -> work + study + skills; 2 -> skills + work + study; else -> study + work + skills }
        return (intro + body).joinToString(" ")
    }

    /** A one-page PDF showing [lines] in Helvetica. */
    private fun pdf(lines: List<String>): ByteArray {
        fun esc(t: String) = t.filter { it.code in 32..126 }.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
        val text = "BT /F1 14 Tf 50 780 Td 18 TL " + lines.joinToString(" ") { "(${esc(it)}) Tj T*" } + " ET"
        val objects = listOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Resources << /Font << /F1 4 0 R >> >> /Contents 5 0 R >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
            "<< /Length ${text.length} >>\nstream\n$text\nendstream",
        )
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, o -> out.length.also { out.append("${i + 1} 0 obj\n$o\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append(String.format("%010d 00000 n \n", it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    /** How many PDF or photo imports a member may keep. */
    private const val UPLOAD_MAX = 3

    /** The address of [user]'s photo on this server (user/photo, on ApiService's host); "" with none held. */
    fun photoUrl(user: JsonObject): String = if (user.str("photo").isEmpty()) "" else
        "${System.getProperty("api.base.url").orEmpty().trimEnd('/')}/${Hosts.V6[0]}/apiEx/other/user/photo/${user.str("talentNo")}"

    /** The lines that tell [resume] in short: its name, the person's name and the schools and jobs saved. */
    fun summary(s: Store, resume: JsonObject): List<String> {
        val steps = s.obj("resumeSteps").getAsJsonObject(resume.str("resumeGuid")) ?: JsonObject()
        return (listOf(resume.str("resumeName"), steps.getAsJsonObject("restep1")?.str("name").orEmpty()) +
            steps.getAsJsonObject("restep2")?.getAsJsonArray("tDetail1Education").let { it ?: JsonArray() }.map { it.asJsonObject.str("school") } +
            steps.getAsJsonObject("restep4")?.getAsJsonArray("tDetail1Corp").let { it ?: JsonArray() }.map { it.asJsonObject.str("corp_organ") })
            .filter { it.isNotEmpty() }
    }

    /** Marks [resume] changed now ("dateChange", as the resume list reads it). */
    private fun changed(resume: JsonObject) =
        resume.addProperty("dateChange", java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date()))

    /** Names the job conditions' desired areas (cityN) from their codes (city), as the start's area list names them. */
    private fun areaNames(st: Store, conditions: JsonObject) {
        val areas = st.obj("options").getAsJsonArray("city")?.map { it.asJsonObject }.orEmpty()
        val names = conditions.str("city").split(",").mapNotNull { no -> areas.firstOrNull { it.str("codeno") == no.trim() }?.str("codenameA") }
        if (names.isNotEmpty()) conditions.addProperty("cityN", names.joinToString(","))
    }

    /** Names the job conditions' salary type (salaryTypeN) from its code (salaryType), as the start's resume lists name it. */
    private fun salaryName(st: Store, conditions: JsonObject) {
        st.obj("options").getAsJsonObject("resumeitemarray")?.getAsJsonArray("arrSalaryAll")?.map { it.asJsonObject }
            ?.firstOrNull { it.str("no") == conditions.str("salaryType") }?.let { conditions.addProperty("salaryTypeN", it.str("des")) }
    }

    /** Resume [guid]'s uploaded files as FileAttachmentData (attachupload; rstepall's attachmentshow). */
    private fun attachments(st: Store, guid: String) = JsonArray().apply {
        st.list("resumeFiles").map { it.asJsonObject }.filter { it.str("resumeGuid") == guid }.forEach { add(it.copy().apply { remove("resumeGuid"); remove("data") }) }
    }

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
