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
 *   veiwrecordlist lists them, 50025 VeiwrecordRead marks one read, 50014 veiwrecorddelall deletes the given ones.
 * A UserData argument arrives as its userID.
 */
object NoticeRoutes : RouteFamily {
    private fun now() = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())

    private fun companyName(s: Store, organNo: String) = s.find("companies", "companyNo", organNo)?.str("name").orEmpty()

    /** Company [organNo] sends user [userId] a message about job [jobNo]. */
    fun companyWrites(s: Store, userId: String, organNo: String, jobNo: String, content: String) = synchronized(s) {
        s.list("companyNotices").add(JsonObject().apply {
            addProperty("userId", userId); addProperty("mailno", (s.list("companyNotices").size() + 1).toString())
            addProperty("organ_no", organNo); addProperty("organ_name", companyName(s, organNo))
            addProperty("job_no", jobNo); addProperty("job_name", s.find("jobs", "jobNo", jobNo)?.str("title").orEmpty())
            addProperty("date", now()); addProperty("content", content); addProperty("star", false); addProperty("tviewed", false)
        })
    }

    /** Company [organNo] looks at user [userId]'s resume. */
    fun companyViewed(s: Store, userId: String, organNo: String) = synchronized(s) {
        s.list("companyViews").add(JsonObject().apply {
            addProperty("userId", userId); addProperty("organ_no", organNo); addProperty("organ_name", companyName(s, organNo))
            addProperty("sid", organNo); addProperty("date_in", now()); addProperty("readed", false); addProperty("valid", true)
            addProperty("job_count", s.list("jobs").count { it.asJsonObject.str("companyNo") == organNo })
        })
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
            val list = synchronized(st) { mine(st, "companyNotices", p["userData"]).map { it.copy() } }
            ok(JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("reply_alltotal", list.size); addProperty("reply_pendingtotal", list.count { it.str("tviewed") != "true" })
                    addProperty("reply_repliedtotal", 0); addProperty("reply_startotal", list.count { it.str("star") == "true" })
                    addProperty("reply_enterprisetotal", list.size); addProperty("user_without", false)
                    add("data_list", JsonArray().apply { list.forEach { add(it.apply { remove("userId"); remove("content") }) } })
                })
            })
        }

        V5Routes.action("corpnotification/CorpNoticeDetail") { p, st ->
            val n = synchronized(st) {
                mine(st, "companyNotices", p["userData"]).firstOrNull { it.str("mailno") == p["mailNo"] }
                    ?.also { it.addProperty("tviewed", true) }?.copy()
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
                            add("download_file", JsonArray())
                        })
                    })
                })
            })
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
            synchronized(st) { mine(st, "companyViews", p["userData"]).filter { it.str("organ_no") == p["organNo"] }.forEach { it.addProperty("readed", true) } }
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
