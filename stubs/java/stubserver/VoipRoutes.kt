/*
 * Answers the VoIP hosts' POST routes from three Store collections: device tokens in "voipDevices"
 * (one record per device_id, replaced on each token post), settings in "voipSettings" keyed by an
 * owner string of "t"+tNo or "u"+uNo, and call records in "voipLogs". /voip/call/make appends a
 * record whose id is one above the largest held (1 when empty), with status MISSED. Answer sets
 * CONNECTED; reject, cancel and disconnect set their status and end_time, while hangup sets only
 * end_time. The read-and-replace steps lock on the store, and listings return copies sorted by id,
 * newest first.
 */
package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter

/**
 * The VoIP back end (com.jaldelin.newapi.VoipApiService): devices and their push tokens, call availability
 * settings, and the call log, which each call request (make, answer, reject, cancel, hang up) writes into.
 * Collections: "voipDevices", "voipSettings", "voipLogs" (records as the app reads them, VoIPLogRecord).
 */
object VoipRoutes : RouteFamily {
    val HOSTS = Hosts.VOIP

    private val time = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")
    private fun now() = LocalDateTime.now().format(time)

    // CallStatus codes
    private const val CONNECTED = 1
    private const val MISSED = 4
    private const val REJECTED = 5
    private const val CANCELLED = 6
    private const val DISCONNECTED = 7

    override fun register(r: Routes, s: Store) {
        fun ok() = Reply.json(JsonObject().apply { addProperty("message", "ok") })
        fun log(req: Request): JsonObject? = s.find("voipLogs", "id", req.param("log_id"))
        fun end(req: Request, status: Int?): Reply = synchronized(s) {
            val log = log(req) ?: return Reply.status(404, "{\"message\":\"no call log ${req.param("log_id")}\"}")
            if (status != null) log.addProperty("call_status", status)
            log.addProperty("end_time", now())
            Reply.text("ok")
        }

        r.post(HOSTS, "/voip/device/token") { req ->
            val b = req.json()
            synchronized(s) {
                s.remove("voipDevices", "device_id", b.str("device_id"))
                s.list("voipDevices").add(b)
            }
            ok()
        }
        r.post(HOSTS, "/voip/device/logout") { req ->
            s.remove("voipDevices", "device_id", req.param("device_id"))
            Reply.text("ok")
        }

        // Settings, per talent (tNo) or organization member (uNo)
        fun owner(b: JsonObject) = if (b.has("tNo")) "t" + b.str("tNo") else "u" + b.str("uNo")
        r.post(HOSTS, "/voip/setting/get") { req ->
            val found = s.find("voipSettings", "owner", owner(req.json()))
            Reply.json(JsonObject().apply {
                // Whether calls are blocked for this account, as held ("block_service" of its settings).
                addProperty("block_service", found?.get("block_service")?.asBoolean ?: false)
                add("voip_setting", found?.get("voip_setting")?.copy())
            })
        }
        r.post(HOSTS, "/voip/setting/set") { req ->
            val b = req.json()
            synchronized(s) {
                val blocked = s.find("voipSettings", "owner", owner(b))?.get("block_service")
                s.remove("voipSettings", "owner", owner(b))
                s.list("voipSettings").add(JsonObject().apply {
                    addProperty("owner", owner(b))
                    blocked?.let { add("block_service", it) }
                    add("voip_setting", b.get("voip_setting"))
                })
            }
            ok()
        }

        // Calls: a new call gets a log; the others close or update it
        r.post(HOSTS, "/voip/call/make") { req ->
            val b = req.json()
            val talentCalls = b.str("type") == "Call_T2O"
            val info = b.getAsJsonObject("mumble_info") ?: JsonObject()
            // The organisation: the company of the job called about (a talent's call names only the talent).
            val job = s.find("jobs", "jobNo", b.str("job_id"))
            val id = synchronized(s) {
                val logs = s.list("voipLogs")
                val id = (logs.maxOfOrNull { it.asJsonObject.get("id").asInt } ?: 0) + 1
                logs.add(JsonObject().apply {
                    addProperty("id", id)
                    addProperty("job_id", b.get("job_id").asInt)
                    addProperty("job_title", b.str("job_name"))
                    addProperty("call_type", if (talentCalls) 2 else 1)
                    addProperty("call_status", MISSED)
                    addProperty("tNo", b.get("tNo").asInt)
                    addProperty("uNo", b.get("uNo").asInt)
                    addProperty("oNo", job?.str("companyNo")?.toIntOrNull() ?: 0)
                    addProperty("start_time", now())
                    add("end_time", null)
                    addProperty("tNo_device", if (talentCalls) b.str("device_id") else "")
                    addProperty("uNo_device", if (talentCalls) "" else b.str("device_id"))
                    addProperty("organization_name", if (talentCalls) job?.str("companyName") ?: "" else info.str("oName"))
                    addProperty("organization_logo", if (talentCalls) "" else info.str("oLogo"))
                })
                id
            }
            Reply.json(JsonObject().apply { addProperty("message", "ok"); addProperty("log_id", id) })
        }
        r.post(HOSTS, "/voip/call/answer") { req ->
            synchronized(s) {
                val log = log(req) ?: return@post Reply.status(404, "{\"message\":\"no call log\"}")
                log.addProperty("call_status", CONNECTED)
                log.addProperty("answer_time", now())
            }
            Reply.text("ok")
        }
        r.post(HOSTS, "/voip/call/reject") { req -> end(req, REJECTED) }
        r.post(HOSTS, "/voip/call/cancel") { req -> end(req, if (req.param("type")?.contains("Missed") == true) MISSED else CANCELLED) }
        r.post(HOSTS, "/voip/call/hangup") { req -> end(req, null) }
        r.post(HOSTS, "/voip/call/disconnect") { req -> end(req, DISCONNECTED) }

        // The call log, newest first: by talent or organization member, optionally for one job
        r.post(HOSTS, "/voip/log") { req ->
            val b = req.json()
            val logs = s.list("voipLogs").map { it.asJsonObject }.filter { l ->
                (!b.has("tNo") || l.str("tNo") == b.str("tNo")) &&
                    (!b.has("uNo") || l.str("uNo") == b.str("uNo")) &&
                    (!b.has("job_id") || l.str("job_id") == b.str("job_id"))
            }.sortedByDescending { it.get("id").asInt }
            Reply.json(JsonObject().apply { add("logs", JsonArray().apply { logs.forEach { add(it.copy()) } }) })
        }
        // The organisation's (oNo) members seen in its calls; its call logs; the logs of one job (job_id) with one
        // talent (tNo). All newest first, as JSON arrays.
        fun logs(keep: (JsonObject) -> Boolean) =
            synchronized(s) { s.list("voipLogs").map { it.asJsonObject }.filter(keep).sortedByDescending { it.get("id").asInt }.map { it.copy() } }
        r.post(HOSTS, "/voip/accounts") { req ->
            val oNo = req.json().str("oNo")
            Reply.text(JsonArray().apply {
                logs { it.str("oNo") == oNo }.map { it.str("uNo") }.distinct().forEach { u ->
                    add(JsonObject().apply { addProperty("uNo", u.toIntOrNull() ?: 0); addProperty("oNo", oNo.toIntOrNull() ?: 0) })
                }
            }.toString())
        }
        r.post(HOSTS, "/voip/call_log/list") { req ->
            val oNo = req.json().str("oNo")
            Reply.text(JsonArray().apply { logs { it.str("oNo") == oNo }.forEach { add(it) } }.toString())
        }
        r.post(HOSTS, "/voip/call_log/detail") { req ->
            val b = req.json()
            Reply.text(JsonArray().apply { logs { it.str("job_id") == b.str("job_id") && it.str("tNo") == b.str("tNo") }.forEach { add(it) } }.toString())
        }
    }
}
