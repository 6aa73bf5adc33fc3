package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The message centre's legacy actions (ApiManager, through [V5Routes]' action table), answered from what
 * companies sent the talent:
 * - `companyNotices` (kept by [companyWrites]): {userId, mailno, organ_no, organ_name, job_no, job_name, date,
 *   content, star, tviewed}; 50002 CorpNoticeList lists the user's, 50008 CorpNoticeDetail opens one (and marks
 *   it read), 50027 updateread marks the given ones read, 50009 mailDel deletes one;
 * - `companyViews` (kept by [companyViewed]): {userId, organ_no, organ_name, date_in, readed}; 50013
 *   veiwrecordlist lists them, 50025 VeiwrecordRead marks one read (all of them with no organNo), 50014
 *   veiwrecorddelall deletes the given ones.
 * Also 20025 getstatuslist (what the account saved and applied to), 20099 UpdateMsgRead (a chat room read), and 50012
 * membercenter/index's unread counts, as the V5 action and as ApiService's V6 call (with the application box's count).
 * A UserData argument arrives as its userID.
 */
object NoticeRoutes : RouteFamily {
    private fun now() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())

    private fun companyName(s: Store, organNo: String) = s.find("companies", "companyNo", organNo)?.str("name").orEmpty()

    /**
     * Company [organNo] sends user [userId] a message about job [jobNo], with [files] (name to content) attached;
     * a [filtered] one is an "interesting job" mail, listed apart (category 4).
     */
    fun companyWrites(s: Store, userId: String, organNo: String, jobNo: String, content: String,
                      files: Map<String, String> = emptyMap(), filtered: Boolean = false) = synchronized(s) {
        s.list("companyNotices").add(JsonObject().apply {
            addProperty("userId", userId); addProperty("mailno", (s.list("companyNotices").size() + 1).toString())
            addProperty("organ_no", organNo); addProperty("organ_name", companyName(s, organNo))
            addProperty("job_no", jobNo); addProperty("job_name", s.find("jobs", "jobNo", jobNo)?.str("title").orEmpty())
            addProperty("date", now()); addProperty("content", content); addProperty("star", false); addProperty("tviewed", false)
            addProperty("filtered", filtered)
            add("files", JsonArray().apply {
                files.forEach { (name, text) -> add(JsonObject().apply { addProperty("name", name); addProperty("content", text) }) }
            })
        })
    }

    /** The host attachments are fetched from; the detail names them by a full URL on this server. */
    private const val FILES_HOST = "files.notice.example"

    /** The talent number of user [userId] (as the login keeps it in "users"). */
    private fun talentNo(s: Store, userId: String?) = s.find("users", "userId", userId)?.str("talentNo").orEmpty()

    /** Company [organNo] looks at user [userId]'s resume. */
    fun companyViewed(s: Store, userId: String, organNo: String) = synchronized(s) {
        s.list("companyViews").add(JsonObject().apply {
            addProperty("userId", userId); addProperty("organ_no", organNo); addProperty("organ_name", companyName(s, organNo))
            addProperty("sid", organNo); addProperty("date_in", now()); addProperty("readed", false); addProperty("valid", true)
            addProperty("job_count", s.list("jobs").count { it.asJsonObject.str("companyNo") == organNo })
        })
    }

    /** User [userId]'s unread counts (membercenter/index): invitations, filtered mails, views of the resume, chat messages. */
    private fun memberInfo(st: Store, userId: String?): JsonObject {
        val counts = synchronized(st) {
            val tNo = talentNo(st, userId)
            val notices = mine(st, "companyNotices", userId).filter { it.str("tviewed") != "true" }
            listOf(
                notices.count { it.str("filtered") != "true" },
                notices.count { it.str("filtered") == "true" },
                mine(st, "companyViews", userId).count { it.str("readed") != "true" },
                st.list("im_messages").map { it.asJsonObject }.count { it.str("tNo") == tNo && it.str("sender") == "company" && it.str("read") != "true" },
            )
        }
        return JsonObject().apply {
            addProperty("code", 200); addProperty("message", "")
            add("notifications", JsonObject().apply {
                addProperty("invite", counts[0]); addProperty("saw", 0); addProperty("apply", 0); addProperty("other", 0)
                addProperty("mailfiltercount", counts[1]); addProperty("viewedcount", counts[2]); addProperty("chatcount", counts[3])
            })
        }
    }

    private fun ok(data: JsonElement? = null) = JsonObject().apply {
        addProperty("status", 1); addProperty("is_success", true); addProperty("message", ""); addProperty("msg", "")
        data?.let { add("data", it) }
    }

    private fun mine(st: Store, name: String, userId: String?) =
        st.list(name).map { it.asJsonObject }.filter { it.str("userId") == userId.orEmpty() }

    /** A list argument ("[1,2]" or "1,2") as its items. */
    private fun items(value: String?): List<String> = value.orEmpty().let { v ->
        runCatching { JsonParser.parseString(v).asJsonArray.map { it.asString } }.getOrElse { v.split(',').map { it.trim() } }
    }.filter { it.isNotEmpty() }

    override fun register(r: Routes, s: Store) {
        V5Routes.action("corpnotification/CorpNoticeList") { p, st ->
            // Category 4 (fieldSortC) lists the filtered "interesting job" mails, any other the rest.
            val filteredOnly = p["fieldSortC"] == "4"
            val list = synchronized(st) {
                mine(st, "companyNotices", p["userData"]).filter { (it.str("filtered") == "true") == filteredOnly }.map { n ->
                    // Whether the mail's job and its company are still held (else the row shows them closed).
                    n.copy().apply {
                        addProperty("empvalid", st.find("jobs", "jobNo", n.str("job_no")) != null)
                        addProperty("corpvalid", st.find("companies", "companyNo", n.str("organ_no")) != null)
                    }
                }
            }
            val filterOn = synchronized(st) { st.obj("noticeFilterOn").get(p["userData"].orEmpty())?.asBoolean ?: false }
            ok(JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("reply_alltotal", list.size); addProperty("reply_pendingtotal", list.count { it.str("tviewed") != "true" })
                    addProperty("reply_repliedtotal", 0); addProperty("reply_startotal", list.count { it.str("star") == "true" })
                    addProperty("reply_enterprisetotal", list.size); addProperty("user_without", filterOn)
                    add("data_list", JsonArray().apply { list.forEach { add(it.apply { remove("userId"); remove("content"); remove("files") }) } })
                })
            })
        }

        // The mail is the user's company notice, else an interview invitation ("interviews", as my interviews lists
        // them: its own content, else its date, told as the invitation).
        V5Routes.action("corpnotification/CorpNoticeDetail") { p, st ->
            val n = synchronized(st) {
                mine(st, "companyNotices", p["userData"]).firstOrNull { it.str("mailno") == p["mailNo"] }
                    ?.also { it.addProperty("tviewed", true) }?.copy()
                    ?: st.find("interviews", "mailno", p["mailNo"])?.copy()?.apply {
                        if (str("organ_name").isEmpty()) addProperty("organ_name", companyName(st, str("organ_no")))
                        if (str("content").isEmpty()) addProperty("content", "Interview invitation: ${str("date")}")
                    }
            } ?: return@action ok(JsonArray())
            ok(JsonArray().apply {
                add(JsonObject().apply {
                    listOf("mailno", "organ_no", "organ_name", "job_no", "job_name").forEach { addProperty(it, n.str(it)) }
                    addProperty("corpvalid", true); addProperty("empvalid", true); addProperty("isapplyavailable", true)
                    addProperty("totalpage", 1); addProperty("totalrecord", 1)
                    add("data_list", JsonArray().apply {
                        add(JsonObject().apply {
                            addProperty("row_num", 1); addProperty("sendkind", 0); addProperty("mailcontent", n.str("content"))
                            addProperty("datesend", n.str("date")); addProperty("maildetailno", n.str("mailno"))
                            // Each attachment by its URL on this server (the one the app's API setting names).
                            val base = System.getProperty("api.base.url").orEmpty().trimEnd('/')
                            add("download_file", JsonArray().apply {
                                n.getAsJsonArray("files")?.forEachIndexed { i, f ->
                                    add(JsonObject().apply {
                                        addProperty("showfilename", f.asJsonObject.str("name"))
                                        addProperty("mailfileno", "${n.str("mailno")}-${i + 1}")
                                        addProperty("downloadurl", "$base/$FILES_HOST/corpnotification/mailfile")
                                    })
                                }
                            })
                        })
                    })
                })
            })
        }

        // 50003 setCompanyNoticeStar: stars (or unstars) one of the user's mails.
        V5Routes.action("corpnotification/mailStartUpdate") { p, st ->
            val n = synchronized(st) {
                mine(st, "companyNotices", p["userData"]).filter { it.str("mailno") == p["mailNo"] }
                    .onEach { it.addProperty("star", p["isStar"].toBoolean()) }.size
            }
            JsonObject().apply { addProperty("status", if (n > 0) 1 else 0); addProperty("is_success", n > 0); addProperty("message", "") }
        }

        // 50024 setFilterOpen: whether the user's "interesting job" mails are kept apart.
        V5Routes.action("corpnotification/CategoryUpdate") { p, st ->
            synchronized(st) { st.obj("noticeFilterOn").addProperty(p["userData"].orEmpty(), p["isOpen"].toBoolean()) }
            ok()
        }

        // 50012 getMemberInfo ("membercenter/index"): the user's unread counts, from what is held for them.
        V5Routes.action("membercenter/index") { p, st -> memberInfo(st, p["userData"]) }
        // ApiService.getMemberInfo (V6 apiEx/other/membercenter/index, the account by its token): the same counts, and
        // the jobs in the account's application box ("deliveredJobs") as memberBehavior.deliveFolderCount.
        r.post(Hosts.V6, "/apiEx/other/membercenter/index") { req ->
            val owner = Accounts.byToken(req)
            Reply.json(memberInfo(s, s.find("users", "talentNo", owner)?.str("userId")).apply {
                add("memberBehavior", JsonObject().apply { addProperty("deliveFolderCount", Accounts.mine(s, "deliveredJobs", owner).size) })
            })
        }

        // 20130 getNoticeTabListByPage: the job notices (one per custom match the user keeps in "customMatches",
        // with the held jobs its keyword finds) and the announcements held in "announcements".
        V5Routes.action("GetNoticeTabListByPage") { p, st ->
            val (matches, announcements) = synchronized(st) {
                st.list("customMatches").map { it.asJsonObject.copy() }.filter { it.str("userId") == p["userId"].orEmpty() } to
                    st.list("announcements").map { it.asJsonObject.copy() }
            }
            val today = java.text.SimpleDateFormat("yyyy/MM/dd", java.util.Locale.US).format(java.util.Date())
            JsonObject().apply {
                add("SubscribedList", JsonArray().apply {
                    matches.forEach { m ->
                        val jobs = Jobs.search(st, m.getAsJsonObject("matchData")?.str("keyword").orEmpty())
                        if (jobs.isNotEmpty()) add(JsonObject().apply {
                            addProperty("Type", "AJMN"); addProperty("Title", m.str("name"))
                            addProperty("PositionIDs", jobs.joinToString(",") { it.str("jobNo") })
                            addProperty("UpdateTime", today); addProperty("TotalCount", jobs.size)
                        })
                    }
                })
                add("DeclareList", JsonArray().apply { announcements.forEach { add(it) } })
                add("DeliverList", JsonArray()); add("MailList", JsonArray()); add("ViewedList", JsonArray())
            }
        }

        // 30019 getPositionList: the held jobs named (comma-separated), in the list's field names.
        V5Routes.action("getpositionlist") { p, st ->
            JsonArray().apply {
                p["positionIds"].orEmpty().split(',').mapNotNull { st.find("jobs", "jobNo", it.trim()) }.forEach { j ->
                    add(JsonObject().apply {
                        addProperty("Position", j.str("title")); addProperty("PositionID", j.str("jobNo"))
                        addProperty("CompanyName", j.str("companyName")); addProperty("CompanyID", j.str("companyNo"))
                        addProperty("District", j.str("cityName")); addProperty("Salary", "${j.str("salary0")}~${j.str("salary1")}")
                    })
                }
            }
        }

        // The application history's marks on the applications [ApplyRoutes] keeps in "applyRecords" (by job,
        // employeeno) of the account the call names: 50026 and 30015 mark read, 50019 deletes, those it names (comma-joined).
        fun records(st: Store, p: Map<String, String>) =
            Accounts.mine(st, "applyRecords", Accounts.byParams(st, p)).filter { it.str("employeeno") in p["employeeNo"].orEmpty().split(',') }
        V5Routes.action("applyRecord/userApplyRecordRead") { p, st ->
            val n = synchronized(st) { records(st, p).onEach { it.addProperty("readed", true) }.size }
            JsonObject().apply { addProperty("status", if (n > 0) 1 else 0); addProperty("is_success", n > 0); addProperty("message", "") }
        }
        V5Routes.action("UpdateRead") { p, st ->
            val n = synchronized(st) { records(st, p).onEach { it.addProperty("readed", true) }.size }
            JsonObject().apply { addProperty("Status", (n > 0).toString()); addProperty("Message", "") }
        }
        V5Routes.action("applyRecord/userApplyRecordDel") { p, st ->
            val n = p["employeeNo"].orEmpty().split(',').sumOf { Accounts.remove(st, "applyRecords", Accounts.byParams(st, p), "employeeno", it) }
            JsonObject().apply { addProperty("status", if (n > 0) 1 else 0); addProperty("is_success", n > 0); addProperty("message", "") }
        }

        // 20025 getCropAndJobStatusData ("getstatuslist"): the ids of the companies and jobs the account saved and of
        // the jobs it applied to, as the lists mark them.
        V5Routes.action("getstatuslist") { p, st ->
            val owner = Accounts.byParams(st, p)
            fun ids(name: String, field: String) = JsonArray().apply {
                Accounts.mine(st, name, owner).mapNotNull { it.str(field).toIntOrNull() }.distinct()
                    .forEach { add(JsonObject().apply { addProperty("id", it) }) }
            }
            JsonObject().apply {
                add("CompanyCollectionList", ids("collectedCompanies", "id")); add("JobCollectionList", ids("collectedJobs", "id"))
                add("JobDeliverList", ids("applyRecords", "employeeno"))
            }
        }

        // 20099 updateMsgRead ("UpdateMsgRead"): the chat room's messages from company companyId's user companyUserId
        // about job jobId to the account are marked read.
        V5Routes.action("UpdateMsgRead") { p, st ->
            val tNo = Accounts.byParams(st, p)
            val n = synchronized(st) {
                st.list("im_messages").map { it.asJsonObject }.filter {
                    it.str("tNo") == tNo && it.str("oNo") == p["companyId"] && it.str("uNo") == p["companyUserId"].orEmpty() &&
                        it.str("jNo") == p["jobId"] && it.str("sender") == "company"
                }.onEach { it.addProperty("read", true) }.size
            }
            JsonObject().apply { addProperty("Status", (n > 0).toString()); addProperty("Message", "") }
        }

        // An attachment of a mail: the body names it by mailfileno ("<mailno>-<n>").
        r.post(listOf(FILES_HOST), "/corpnotification/mailfile") { req ->
            val (mailNo, index) = req.json().str("mailfileno").split('-').let { it[0] to (it.getOrNull(1)?.toIntOrNull() ?: 0) }
            val file = synchronized(s) { s.find("companyNotices", "mailno", mailNo)?.getAsJsonArray("files")?.toList()?.getOrNull(index - 1)?.asJsonObject }
                ?: return@post Reply.text("no such file", 404)
            Reply.text(file.str("content"))
        }

        V5Routes.action("corpnotification/updateread") { p, st ->
            val nos = items(p["mailNos"])
            synchronized(st) { mine(st, "companyNotices", p["userData"]).filter { it.str("mailno") in nos }.forEach { it.addProperty("tviewed", true) } }
            ok()
        }

        V5Routes.action("corpnotification/mailDel") { p, st ->
            val nos = items(p["mailNo"])
            synchronized(st) {
                st.list("companyNotices").let { a -> a.filter { it.asJsonObject.str("userId") == p["userData"].orEmpty() && it.asJsonObject.str("mailno") in nos }.forEach { a.remove(it) } }
            }
            ok()
        }

        V5Routes.action("companyhistory/veiwrecordlist") { p, st ->
            val list = synchronized(st) { mine(st, "companyViews", p["userData"]).map { it.copy().apply { remove("userId") } } }
            ok(JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("totalpage", 1); addProperty("totalrecord", list.size)
                    add("data_list", JsonArray().apply { list.forEachIndexed { i, v -> add(v.apply { addProperty("row_num", i + 1) }) } })
                })
            })
        }

        V5Routes.action("companyhistory/VeiwrecordRead") { p, st ->
            synchronized(st) { mine(st, "companyViews", p["userData"]).filter { p["organNo"] == null || it.str("organ_no") == p["organNo"] }.forEach { it.addProperty("readed", true) } }
            ok()
        }

        V5Routes.action("companyhistory/veiwrecorddelall") { p, st ->
            val nos = items(p["organNo"])
            synchronized(st) {
                st.list("companyViews").let { a -> a.filter { it.asJsonObject.str("userId") == p["userData"].orEmpty() && it.asJsonObject.str("organ_no") in nos }.forEach { a.remove(it) } }
            }
            ok()
        }
    }
}
