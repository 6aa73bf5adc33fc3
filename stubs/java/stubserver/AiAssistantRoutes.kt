package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The AI assistant's websocket (AIAssistantWebSocketV4Impl: `wss://ws.assistant.example/{dev|prod}`). Each
 * message the app sends ({"request_id", "data": {"message", "chat_type"}, "jobSearchCondition": {"ks", "c0"}})
 * is kept in `aiMessages`, and answered as the app reads a reply: aiStreamStart, aiStreamMessage (the text, with a
 * `<job_list>` line where the cards go),
 * aiEventData with {"jobData": {"jobs": [...]}} (the held jobs matching the message, see [Jobs.search]), and
 * aiStreamEnd, all with the request's id. Each exchange is kept in `aiHistory` (user, chat id, input, output,
 * times) for the REST side: `chat-history`, `feedback` (a rating on a chat id) and `session-bind` (a new session
 * for the user, which clears the user's history). The satisfaction survey under the replies (I18N `get-events`) is
 * stubs/data/aiAssistant.json's.
 */
object AiAssistantRoutes : RouteFamily {
    override fun register(r: Routes, s: Store) {
        r.ws(Hosts.AI_SOCKET, "/{stage}") { session, text ->
            val req = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { return@ws }
            synchronized(s) { s.list("aiMessages").add(req) }
            val requestId = req.str("request_id")
            val message = req.getAsJsonObject("data")?.str("message").orEmpty()
            val chatType = req.getAsJsonObject("data")?.str("chat_type")
            // chat_type 1 is the app's own event (a notice it has the assistant say): it is said back, no search.
            val event = chatType == "1"
            // A question (chat_type 0) is searched by its own words; the resume's condition feeds the job notification (2).
            val cond = req.getAsJsonObject("jobSearchCondition")?.takeIf { chatType == "2" }
            val keywords = cond?.getAsJsonArray("ks")?.joinToString(" ") { it.asString }?.takeIf { it.isNotBlank() } ?: message
            val cities = cond?.getAsJsonArray("c0")?.map { it.asString }.orEmpty()
            val jobs = if (event) emptyList() else Jobs.search(s, keywords, mapOf("cityName" to cities))
            val chatId = "chat_" + s.list("aiMessages").size()

            fun frame(type: String, fill: JsonObject.() -> Unit = {}) = session.send(JsonObject().apply {
                addProperty("type", type); addProperty("requestId", requestId)
                addProperty("timestamp", System.currentTimeMillis()); addProperty("chatId", chatId); fill()
            }.toString())

            frame("aiStreamStart")
            frame("aiStreamMessage") {
                // The job cards go where the reply's "<job_list>" line stands.
                addProperty("content", if (event) message else if (jobs.isEmpty()) "No job matches “$keywords”." else "${jobs.size} jobs match “$keywords”:\n<job_list>\n")
            }
            if (jobs.isNotEmpty()) frame("aiEventData") {
                val cards = JsonArray()
                jobs.forEach { j ->
                    cards.add(JsonObject().apply {
                        addProperty("job_id", j.str("jobNo")); addProperty("job_name", j.str("title"))
                        addProperty("organ_name", j.str("companyName")); addProperty("city1", j.str("cityName"))
                        addProperty("salary", "${j.str("salary0")}-${j.str("salary1")}")
                        addProperty("url", "https://www.jobportal.example/job/${j.str("jobNo")}")
                    })
                }
                add("data", JsonObject().apply { add("jobData", JsonObject().apply { add("jobs", cards) }) })
            }
            frame("aiStreamEnd")
            // A question's exchange is kept for chat-history (the user is the request's metadata.user_id); an event or a
            // job notification (the app keeps those as its own notifications) is no exchange.
            if (chatType == "0") synchronized(s) {
                s.list("aiHistory").add(JsonObject().apply {
                    addProperty("user_id", req.getAsJsonObject("metadata")?.str("user_id").orEmpty())
                    addProperty("chat_id", chatId); addProperty("request_time", System.currentTimeMillis() / 1000)
                    addProperty("response_time", System.currentTimeMillis() / 1000); addProperty("input", message)
                    addProperty("output", if (jobs.isEmpty()) "No job matches “$keywords”." else "${jobs.size} jobs match “$keywords”:")
                })
            }
        }

        // The speech socket (AIAssistantVoiceWSImpl: `wss://speech.example/ws`). A turn's audio (voice_start,
        // audio_chunk…, voice_end) is kept in `voiceTurns`; its transcript is that of the recording held in
        // `speechSamples` ({"audio": base64 PCM, "transcript"}) with the same audio, else an stt_error. A
        // tts_request is kept in `ttsRequests` and spoken back as 16-bit silence of its text's length (a hundredth of a
        // second a character, in chunks of a tenth of a second) and a tts_end.
        r.ws(Hosts.AI_VOICE, "/ws") { session, text ->
            val req = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { return@ws }
            val turnId = req.str("turnId")
            fun send(type: String, fill: JsonObject.() -> Unit) = session.send(JsonObject().apply {
                addProperty("type", type); addProperty("turnId", turnId); addProperty("ts", System.currentTimeMillis()); fill()
            }.toString())
            when (req.str("type")) {
                "voice_start" -> synchronized(s) {
                    s.list("voiceTurns").add(JsonObject().apply { addProperty("turnId", turnId); addProperty("audio", "") })
                }
                "audio_chunk" -> synchronized(s) {
                    s.find("voiceTurns", "turnId", turnId)?.let { t ->
                        val bytes = java.util.Base64.getDecoder().decode(t.str("audio")) + java.util.Base64.getMimeDecoder().decode(req.str("audio"))
                        t.addProperty("audio", java.util.Base64.getEncoder().encodeToString(bytes))
                    }
                }
                "voice_end" -> {
                    val transcript = synchronized(s) {
                        val audio = s.find("voiceTurns", "turnId", turnId)?.str("audio").orEmpty()
                        s.list("speechSamples").map { it.asJsonObject }.firstOrNull { audio.isNotEmpty() && it.str("audio") == audio }?.str("transcript")
                    }
                    if (transcript != null) send("stt_output") { addProperty("transcript", transcript) }
                    else send("error") { addProperty("code", "stt_error"); addProperty("message", "no speech recognised") }
                }
                "tts_request" -> {
                    synchronized(s) { s.list("ttsRequests").add(req) }
                    val seconds = (req.str("text").length + 9) / 10
                    val rate = req.str("sampleRate").toIntOrNull() ?: 24000
                    repeat(seconds) { i ->
                        send("tts_chunk") {
                            addProperty("audio", java.util.Base64.getEncoder().encodeToString(ByteArray(rate * 2 / 10)))
                            addProperty("seq", i)
                        }
                    }
                    send("tts_end") { addProperty("totalChunks", seconds) }
                }
            }
        }

        // The satisfaction survey offered under the assistant's replies (I18nApiService.getEvents), from aiAssistant.json.
        r.post(Hosts.I18N, "/get-events") { Reply.json(s.obj("aiAssistant").get("events").copy()) }

        // The REST side (DataScienceApiService): the user's kept exchanges, oldest first and at most `limit`;
        // a rating kept on its chat; a new session bound to the user (which starts the history afresh).
        r.post(Hosts.AI_ASSISTANT, "/chatbot/{stage}/chat-history") { req ->
            val body = req.json(); val user = body.str("user_id")
            val limit = body.str("limit").toIntOrNull() ?: Int.MAX_VALUE
            val mine = synchronized(s) { s.list("aiHistory").map { it.asJsonObject }.filter { it.str("user_id") == user } }
            Reply.json(JsonObject().apply {
                addProperty("user_id", user); addProperty("session_id", body.str("session_id"))
                add("histories", JsonArray().apply { mine.takeLast(limit).forEach { add(it.copy().apply { remove("chat_id"); remove("user_id") }) } })
            })
        }
        r.post(Hosts.AI_ASSISTANT, "/chatbot/{stage}/feedback") { req ->
            val body = req.json()
            val found = synchronized(s) {
                s.find("aiHistory", "chat_id", body.str("chatId"))?.also { it.addProperty("feedback", body.str("feedback")) }
            }
            Reply.json(JsonObject().apply {
                addProperty("message", if (found != null) "ok" else "no such chat")
                addProperty("chatId", body.str("chatId")); addProperty("feedback", body.str("feedback"))
            }, if (found != null) 200 else 404)
        }
        r.post(Hosts.AI_ASSISTANT, "/chatbot/{stage}/session-bind") { req ->
            val body = req.json()
            synchronized(s) { s.remove("aiHistory", "user_id", body.str("user_id")) }
            Reply.json(JsonObject().apply {
                addProperty("message", "ok"); addProperty("session_id", body.str("session_id"))
                addProperty("user_id", body.str("user_id")); addProperty("bind_time", System.currentTimeMillis() / 1000)
            })
        }
    }
}
