package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * The chat service's REST side (ApiService, V6 hosts), answered from what the IM hub keeps ([ImHubRoutes]'s
 * `im_messages`) and from the jobs and companies held:
 * - `apiEx/other/chat/getchatlist`: the caller's rooms (one per company and job), newest message last;
 * - `apiEx/other/chat/getchatdetail` {corp_id, job_id}: the room's messages (sender 1 = the talent);
 * - `apiEx/other/chat/GetChatMessages` / `ChatMessagesEdit` {list}: the caller's canned replies, kept in
 *   `chatCommonMessages`;
 * - `apiEx/other/chat/chatOrganHideUpd` {bkOrganNo, bkOrgan | bkOrganNoDel} / `chatOrganHideList`: the
 *   companies whose chat the caller blocked, kept in `chatHiddenOrgans`;
 * - `mobileNetCoreApi/api/v1/chat/sendMessage` {oNo, uNo, eNo, msg, msgType}: a message (a call record) the
 *   app writes into a room, kept like a hub message.
 * The caller is the talent named by the access token ("Bearer access-<talentNo>").
 */
object ChatRoutes : RouteFamily {
    private fun owner(req: Request) = req.header("Authorization").orEmpty().substringAfter("access-", "")

    private fun answer(data: JsonArray) = JsonObject().apply {
        addProperty("is_success", true); addProperty("status", 200); addProperty("message", ""); addProperty("msg", "")
        add("data", data)
    }

    private fun messages(s: Store, tNo: String) =
        s.list("im_messages").map { it.asJsonObject }.filter { it.str("tNo") == tNo }

    private fun hidden(s: Store, tNo: String) =
        s.list("chatHiddenOrgans").map { it.asJsonObject }.filter { it.str("owner") == tNo }

    private fun companyName(s: Store, oNo: String) =
        s.find("companies", "companyNo", oNo)?.str("name") ?: s.find("jobs", "companyNo", oNo)?.str("companyName").orEmpty()

    private fun jobName(s: Store, jNo: String) = s.find("jobs", "jobNo", jNo)?.str("title").orEmpty()

    override fun register(r: Routes, s: Store) {
        r.post(Hosts.V6, "/apiEx/other/chat/getchatlist") { req ->
            val rooms = synchronized(s) { messages(s, owner(req)) }.groupBy { it.str("oNo") to it.str("jNo") }
            val list = JsonArray()
            rooms.forEach { (room, msgs) ->
                val last = msgs.last()
                list.add(JsonObject().apply {
                    addProperty("company_id", room.first.toIntOrNull() ?: 0); addProperty("job_id", room.second.toIntOrNull() ?: 0)
                    addProperty("company_name", companyName(s, room.first)); addProperty("job_name", jobName(s, room.second))
                    addProperty("company_userid", last.str("uNo")); addProperty("company_logo", "")
                    addProperty("company_status", true); addProperty("job_status", s.find("jobs", "jobNo", room.second) != null)
                    addProperty("chat_last_msg", last.str("msg")); addProperty("chat_last_type", last.str("msgType").toIntOrNull() ?: 0)
                    addProperty("notify_count", msgs.count { it.str("sender") == "company" && it.str("read") != "true" })
                    addProperty("time", last.str("time"))
                })
            }
            Reply.json(answer(JsonArray().apply {
                add(JsonObject().apply { addProperty("totalpage", 1); addProperty("totalrecord", list.size()); add("data_list", list) })
            }))
        }

        r.post(Hosts.V6, "/apiEx/other/chat/getchatdetail") { req ->
            val body = req.json()
            val oNo = body.str("corp_id"); val jNo = body.str("job_id")
            val tNo = owner(req)
            val (msgs, blocked) = synchronized(s) {
                messages(s, tNo).filter { it.str("oNo") == oNo && it.str("jNo") == jNo } to hidden(s, tNo).any { it.str("organNo") == oNo }
            }
            val job = s.find("jobs", "jobNo", jNo)
            Reply.json(answer(JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("company_id", oNo.toIntOrNull() ?: 0); addProperty("company_name", companyName(s, oNo))
                    addProperty("company_userid", msgs.firstOrNull { it.str("uNo").isNotEmpty() }?.str("uNo").orEmpty())
                    addProperty("job_id", jNo.toIntOrNull() ?: 0); addProperty("job_name", jobName(s, jNo))
                    addProperty("job_status", job != null); addProperty("company_status", true)
                    addProperty("eChatHide", blocked)
                    // The job's phone numbers, and its company user as the one a network call reaches.
                    addProperty("job_tel", job?.str("tel").orEmpty()); addProperty("job_mobile", job?.str("mobile").orEmpty())
                    val uNo = msgs.firstOrNull { it.str("uNo").isNotEmpty() }?.str("uNo")?.toIntOrNull()
                    addProperty("allowCallApp", uNo != null && job != null)
                    // Whether the held job takes applications (as its detail says); the account's application to it
                    // (in "applyRecords", "datesend" the time it goes out): still held, that time as date_send (the
                    // chat counts down to it and offers withdrawing); gone out, as mail_time.
                    addProperty("recruit_flag", job != null && (job.get("recruitFlag")?.asBoolean ?: true))
                    val applied = Accounts.find(s, "applyRecords", tNo, "employeeno", jNo)?.str("datesend").orEmpty()
                        .replace('/', '-').let { if (it.length == 16) "$it:00" else it }
                    val held = applied > java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.US).format(java.util.Date())
                    addProperty("mail_time", if (held) "" else applied)
                    addProperty("date_send", if (held) applied else "")
                    add("callContactList", JsonArray().apply {
                        if (uNo != null) add(JsonObject().apply { addProperty("uNo", uNo); addProperty("uName", job?.str("contact").orEmpty()) })
                    })
                    addProperty("blockMessage", if (blocked) "You have blocked this company's chat." else "")
                    add("chat_msg", JsonArray().apply {
                        msgs.forEach { m ->
                            add(JsonObject().apply {
                                addProperty("sender", if (m.str("sender") == "talent") 1 else 0); addProperty("msg", m.str("msg"))
                                addProperty("msg_type", m.str("msgType").toIntOrNull() ?: 0); addProperty("time", m.str("time"))
                            })
                        }
                    })
                })
            }))
        }

        r.post(Hosts.V6, "/apiEx/other/chat/GetChatMessages") { req ->
            val mine = synchronized(s) { s.obj("chatCommonMessages").get(owner(req))?.asJsonArray?.copy() } ?: JsonArray()
            Reply.json(JsonObject().apply {
                addProperty("is_success", true); addProperty("status", 200); addProperty("message", ""); addProperty("msg", "")
                add("list", mine)
            })
        }

        r.post(Hosts.V6, "/apiEx/other/chat/ChatMessagesEdit") { req ->
            // The app sends the whole list each time; a reply without an id gets the next free one.
            val lists = req.json().getAsJsonArray("list") ?: JsonArray()
            val kept = JsonArray()
            var next = (lists.mapNotNull { it.asJsonObject.str("usageid").toIntOrNull() }.maxOrNull() ?: 0) + 1
            lists.forEach { e ->
                val o = e.asJsonObject
                val id = o.str("usageid").toIntOrNull()?.takeIf { it > 0 } ?: next++
                kept.add(JsonObject().apply { addProperty("common_message", o.str("common_message")); addProperty("usageid", id) })
            }
            synchronized(s) { s.obj("chatCommonMessages").add(owner(req), kept) }
            Reply.json(JsonObject().apply {
                addProperty("is_success", true); addProperty("status", 200); addProperty("message", "Saved"); addProperty("msg", "")
                add("list", kept.copy())
            })
        }

        fun hiddenList(tNo: String) = JsonArray().apply {
            hidden(s, tNo).forEach { h ->
                add(JsonObject().apply { addProperty("key", h.str("organNo").toIntOrNull() ?: 0); addProperty("val", h.str("organName")) })
            }
        }

        r.post(Hosts.V6, "/apiEx/other/chat/chatOrganHideUpd") { req ->
            val body = req.json(); val tNo = owner(req)
            val data = synchronized(s) {
                val list = s.list("chatHiddenOrgans")
                body.getAsJsonArray("bkOrganNoDel")?.map { it.asString }?.let { del ->
                    list.filter { it.asJsonObject.str("owner") == tNo && it.asJsonObject.str("organNo") in del }.forEach { list.remove(it) }
                }
                body.str("bkOrganNo").takeIf { it.isNotEmpty() }?.let { organNo ->
                    if (hidden(s, tNo).none { it.str("organNo") == organNo }) list.add(JsonObject().apply {
                        addProperty("owner", tNo); addProperty("organNo", organNo); addProperty("organName", body.str("bkOrgan"))
                    })
                }
                hiddenList(tNo)
            }
            Reply.json(answer(data))
        }

        r.post(Hosts.V6, "/apiEx/other/chat/chatOrganHideList") { req ->
            Reply.json(answer(synchronized(s) { hiddenList(owner(req)) }))
        }

        r.post(Hosts.V6, "/mobileNetCoreApi/api/v1/chat/sendMessage") { req ->
            val body = req.json()
            synchronized(s) {
                s.list("im_messages").add(JsonObject().apply {
                    addProperty("msgId", java.util.UUID.randomUUID().toString()); addProperty("tNo", owner(req))
                    addProperty("oNo", body.str("oNo")); addProperty("uNo", body.str("uNo")); addProperty("jNo", body.str("eNo"))
                    addProperty("msg", body.str("msg")); addProperty("msgType", body.str("msgType").toIntOrNull() ?: 0)
                    addProperty("sender", "talent"); addProperty("read", false)
                    addProperty("time", java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss", java.util.Locale.US).format(java.util.Date()))
                })
            }
            Reply.json(JsonObject().apply { addProperty("status", true); addProperty("message", "") })
        }
    }
}
