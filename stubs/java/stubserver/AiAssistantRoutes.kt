package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * The AI assistant's websocket (AIAssistantWebSocketV4Impl: `wss://ws.assistant.example/{dev|prod}`). Each
 * message the app sends ({"request_id", "data": {"message", "chat_type"}, "jobSearchCondition": {"ks", "c0"}})
 * is kept in `aiMessages`, and answered as the app reads a reply: aiStreamStart, aiStreamMessage (the text),
 * aiEventData with {"jobData": {"jobs": [...]}} (the held jobs matching the message, see [Jobs.search]), and
 * aiStreamEnd, all with the request's id.
 */
object AiAssistantRoutes : RouteFamily {
    override fun register(r: Routes, s: Store) {
        r.ws(Hosts.AI_SOCKET, "/{stage}") { session, text ->
            val req = try { JsonParser.parseString(text).asJsonObject } catch (e: Exception) { return@ws }
            synchronized(s) { s.list("aiMessages").add(req) }
            val requestId = req.str("request_id")
            val message = req.getAsJsonObject("data")?.str("message").orEmpty()
            val cond = req.getAsJsonObject("jobSearchCondition")
            val keywords = cond?.getAsJsonArray("ks")?.joinToString(" ") { it.asString }?.takeIf { it.isNotBlank() } ?: message
            val cities = cond?.getAsJsonArray("c0")?.map { it.asString }.orEmpty()
            val jobs = Jobs.search(s, keywords, mapOf("cityName" to cities))
            val chatId = "chat_" + s.list("aiMessages").size()

            fun frame(type: String, fill: JsonObject.() -> Unit = {}) = session.send(JsonObject().apply {
                addProperty("type", type); addProperty("requestId", requestId)
                addProperty("timestamp", System.currentTimeMillis()); addProperty("chatId", chatId); fill()
            }.toString())

            frame("aiStreamStart")
            frame("aiStreamMessage") {
                addProperty("content", if (jobs.isEmpty()) "No job matches “$keywords”." else "${jobs.size} jobs match “$keywords”:")
            }
            if (jobs.isNotEmpty()) frame("aiEventData") {
                val cards = JsonArray()
                jobs.forEach { j ->
                    cards.add(JsonObject().apply {
                        addProperty("job_id", j.str("jobNo")); addProperty("job_name", j.str("title"))
                        addProperty("organ_name", j.str("companyName")); addProperty("city1", j.str("cityName"))
                        addProperty("salary", "${j.str("salary0")}-${j.str("salary1")}")
                        addProperty("url", "https://www.jobbank.example/job/${j.str("jobNo")}")
                    })
                }
                add("data", JsonObject().apply { add("jobData", JsonObject().apply { add("jobs", cards) }) })
            }
            frame("aiStreamEnd")
        }
    }
}
