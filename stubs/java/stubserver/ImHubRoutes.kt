package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.util.Collections
import java.util.UUID
import java.util.WeakHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The chat service's IM hub "eChatHub" (the IM SDK's HubChannelClient, through the SignalR stand-in in
 * stubs/java/microsoft): `GET /eChatHub/signalr/negotiate` gives a connection id and the websocket's URL, and
 * the websocket `/eChatHub/signalr/connect` takes hub calls {"H","M","A"} and sends hub messages the same way.
 *
 * Held in the store: `im_messages` (every message: msgId, tNo, oNo, uNo, jNo, msg, msgType, sender "talent" or
 * "company", read, time). A talent's `sendMessage` is kept and passed to the room's other members as `onTextMessage`;
 * `updateMsgReaded` marks the other side's messages of that room read; [companySays] is the company side
 * writing to a talent.
 */
object ImHubRoutes : RouteFamily {
    val HOSTS = listOf("api.chat-service.example")
    private const val HUB = "eChatHub"

    /** One open hub connection: who it is (from the query) and the room it joined. */
    class Member(val session: WsSession) {
        val tNo: String = session.request.query["tNo"].orEmpty()
        val oNo: String = session.request.query["oNo"].orEmpty()
        var name = ""
        var room = ""
    }

    class Hub(val store: Store) {
        val members = CopyOnWriteArrayList<Member>()

        fun send(m: Member, method: String, vararg args: Any?) {
            val a = Reply.gson.toJsonTree(args).asJsonArray
            m.session.send(JsonObject().apply { addProperty("H", HUB); addProperty("M", method); add("A", a) }.toString())
        }

        fun others(m: Member) = members.filter { it !== m && it.session.conn.isOpen && it.room.isNotEmpty() && it.room == m.room }

        fun keep(tNo: String, oNo: String, uNo: String, jNo: String, msg: String, msgType: Int, sender: String): String {
            val id = UUID.randomUUID().toString()
            store.list("im_messages").add(JsonObject().apply {
                addProperty("msgId", id); addProperty("tNo", tNo); addProperty("oNo", oNo); addProperty("uNo", uNo)
                addProperty("jNo", jNo); addProperty("msg", msg); addProperty("msgType", msgType)
                addProperty("sender", sender); addProperty("read", false)
                addProperty("time", java.text.SimpleDateFormat("yyyy/MM/dd HH:mm:ss", java.util.Locale.US).format(java.util.Date()))
            })
            return id
        }

        fun call(m: Member, text: String) {
            val frame = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { return }
            val a: JsonArray = frame.get("A")?.takeIf { it.isJsonArray }?.asJsonArray ?: JsonArray()
            fun arg(i: Int): String = a.get(i).let { e: JsonElement ->
                // A list of company user ids stands for its first id.
                if (e.isJsonArray) e.asJsonArray.firstOrNull()?.asString.orEmpty() else if (e.isJsonNull) "" else e.asString
            }
            when (frame.str("M").lowercase()) {
                "settuser" -> m.name = arg(0)
                "setouser" -> m.name = arg(1)
                "joinroom" -> m.room = arg(0)
                "doleaveroom" -> m.room = ""
                "getuserstatus" -> {
                    val online = others(m).isNotEmpty()
                    send(m, "onUserStatus", JsonObject().apply {
                        addProperty("Status", if (online) 1 else 0); addProperty("Text", if (online) "Online" else "Offline")
                    })
                }
                "sendmessage" -> {
                    // msg, msgType, tNo, jNo, oNo, [uNo]
                    val (msg, tNo, jNo, oNo, uNo) = listOf(arg(0), arg(2), arg(3), arg(4), arg(5))
                    val id = synchronized(store) { keep(tNo, oNo, uNo, jNo, msg, arg(1).toIntOrNull() ?: 0, "talent") }
                    others(m).forEach { send(it, "onTextMessage", id, tNo, oNo, uNo, jNo, msg) }
                }
                "updatemsgreaded" -> {
                    // tNo, oNo, [uNo], jNo: the reader's side reads what the other side sent.
                    val (tNo, oNo, uNo, jNo) = listOf(arg(0), arg(1), arg(2), arg(3))
                    val otherSide = if (m.tNo.isNotEmpty()) "company" else "talent"
                    synchronized(store) {
                        store.list("im_messages").map { it.asJsonObject }.filter {
                            it.str("tNo") == tNo && it.str("oNo") == oNo && it.str("uNo") == uNo && it.str("jNo") == jNo &&
                                it.str("sender") == otherSide
                        }.forEach { it.addProperty("read", true) }
                    }
                    others(m).forEach { send(it, "onUpdateReaded", oNo, jNo) }
                }
            }
        }
    }

    private val hubs: MutableMap<Store, Hub> = Collections.synchronizedMap(WeakHashMap())

    /** The company user [uNo] of company [oNo] writes [msg] about job [jNo] to talent [tNo]: kept and sent on. */
    fun companySays(store: Store, tNo: String, oNo: String, uNo: String, jNo: String, msg: String) {
        val hub = hubs[store] ?: return
        val id = synchronized(store) { hub.keep(tNo, oNo, uNo, jNo, msg, 0, "company") }
        hub.members.filter { it.tNo == tNo }.forEach { hub.send(it, "onTextMessage", id, tNo, oNo, uNo, jNo, msg) }
    }

    override fun register(r: Routes, s: Store) {
        val hub = Hub(s)
        hubs[s] = hub
        r.get(HOSTS, "/$HUB/signalr/negotiate") { req ->
            // The websockets listen on the HTTP port + 1.
            val port = (req.header("Host")?.substringAfterLast(':')?.toIntOrNull() ?: 0) + 1
            Reply.json(JsonObject().apply {
                addProperty("ConnectionId", UUID.randomUUID().toString())
                addProperty("Url", "ws://127.0.0.1:$port/${req.host}/$HUB/signalr/connect")
            })
        }
        r.ws(HOSTS, "/$HUB/signalr/connect", onOpen = { ws -> hub.members.add(Member(ws)) }) { ws, text ->
            val m = hub.members.firstOrNull { it.session.conn === ws.conn } ?: return@ws
            hub.call(m, text)
        }
    }
}
