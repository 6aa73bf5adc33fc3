package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.time.temporal.ChronoUnit
import java.util.UUID

/**
 * The CStar career test (ApiManager auth 40000, profile 40002, subjects 40003, submit 40004, report 40005,
 * match 40006): legacy actions like [LegacyRoutes]'. The questions, dimensions and career types ("planets") are
 * `stubs/data/cstar.json`; a submitted test is kept in "cstarExams" and its report is worked out from its answers
 * (the chosen option's score, 1–4, counts for the question's dimension). "cstarAuth" holds the tokens handed out,
 * "cstarMatch" each talent's job-matching switch. Every answer is `{statu, msg, payload}`; a token not handed to
 * that talent gets statu 401.
 */
object CStarRoutes : RouteFamily {
    private const val RETEST_DAYS = 182
    private val examDate = DateTimeFormatter.ofPattern("yyyy/MM/dd")

    private fun answer(payload: JsonElement, statu: Int = 200, msg: String = "") = JsonObject().apply {
        addProperty("statu", statu); addProperty("msg", msg); add("payload", payload)
    }

    private fun authorized(s: Store, p: Map<String, String>) =
        s.list("cstarAuth").any { it.asJsonObject.str("talentNo") == p["talentNo"] && it.asJsonObject.str("token") == p["token"] }

    private fun exams(s: Store, talentNo: String?) =
        s.list("cstarExams").map { it.asJsonObject }.filter { it.str("talentNo") == talentNo }

    override fun register(r: Routes, s: Store) {
        V5Routes.action("auth") { p, st ->
            val token = UUID.randomUUID().toString()
            synchronized(st) {
                st.remove("cstarAuth", "talentNo", p["talentNo"])
                st.list("cstarAuth").add(JsonObject().apply { addProperty("talentNo", p["talentNo"].orEmpty()); addProperty("token", token) })
            }
            answer(JsonObject().apply { addProperty("ichinokata", token); addProperty("ninokata", UUID.randomUUID().toString()) })
        }

        // The talent's tests so far; a new test is open RETEST_DAYS after the last one. match: -1 before any test.
        V5Routes.action("profile") { p, st ->
            if (!authorized(st, p)) return@action answer(JsonObject(), 401, "unauthorized")
            val done = exams(st, p["talentNo"])
            val days = done.maxOfOrNull { LocalDate.parse(it.str("examDate"), examDate) }
                ?.let { ChronoUnit.DAYS.between(it, LocalDate.now()).toInt() } ?: 0
            val match = st.find("cstarMatch", "talentNo", p["talentNo"])?.get("match")?.asBoolean
            answer(JsonObject().apply {
                addProperty("total", done.size)
                addProperty("match", if (done.isEmpty()) -1 else if (match == true) 1 else 0)
                addProperty("available", done.isEmpty() || days > RETEST_DAYS)
                addProperty("days", days)
                add("exams", JsonArray().apply {
                    done.forEach { e -> add(JsonObject().apply { addProperty("examID", e.get("examID").asInt); addProperty("examDate", e.str("examDate")) }) }
                })
            })
        }

        V5Routes.action("subjects") { p, st ->
            if (!authorized(st, p)) return@action answer(JsonObject(), 401, "unauthorized")
            val data = st.obj("cstar")
            answer(JsonObject().apply {
                add("subjects", JsonArray().apply {
                    data.getAsJsonArray("subjects").forEach { q ->
                        add(JsonObject().apply {
                            addProperty("sn", q.asJsonObject.get("sn").asInt)
                            addProperty("desc", q.asJsonObject.str("desc"))
                            add("opts", data.getAsJsonArray("options").copy())
                        })
                    }
                })
            })
        }

        // ApiManager.submit sends the seconds the test took under "examId"; answers is [{sn, so}].
        V5Routes.action("submit") { p, st ->
            if (!authorized(st, p)) return@action answer(JsonObject(), 401, "unauthorized")
            val exam = synchronized(st) {
                JsonObject().apply {
                    addProperty("examID", st.list("cstarExams").size() + 1)
                    addProperty("talentNo", p["talentNo"].orEmpty())
                    addProperty("name", p["name"].orEmpty())
                    addProperty("userId", p["userId"].orEmpty())
                    addProperty("seconds", p["examId"]?.toIntOrNull() ?: 0)
                    addProperty("examDate", LocalDate.now().format(examDate))
                    add("answers", JsonParser.parseString(p["answers"].orEmpty().ifEmpty { "[]" }))
                    st.list("cstarExams").add(this)
                }
            }
            answer(JsonObject().apply {
                addProperty("examID", exam.get("examID").asInt)
                addProperty("examDate", exam.str("examDate"))
                addProperty("total", exams(st, p["talentNo"]).size)
            })
        }

        V5Routes.action("report") { p, st ->
            if (!authorized(st, p)) return@action answer(JsonObject(), 401, "unauthorized")
            val exam = exams(st, p["talentNo"]).firstOrNull { it.str("examID") == p["examId"] }
                ?: return@action answer(JsonObject(), 404, "no such exam")
            answer(report(st.obj("cstar"), exam))
        }

        V5Routes.action("match") { p, st ->
            val talent = mapOf("talentNo" to p["userId"].orEmpty(), "token" to p["token"].orEmpty())
            if (!authorized(st, talent)) return@action answer(JsonObject(), 401, "unauthorized")
            val on = p["isChecked"].toBoolean()
            synchronized(st) {
                st.remove("cstarMatch", "talentNo", p["userId"])
                st.list("cstarMatch").add(JsonObject().apply { addProperty("talentNo", p["userId"].orEmpty()); addProperty("match", on) })
            }
            answer(JsonObject().apply { addProperty("match", on) })
        }
    }

    /** A test's report: each dimension's score (0–100) from its answers, the career types by their dimensions' mean. */
    private fun report(data: JsonObject, exam: JsonObject): JsonObject {
        val dims = data.getAsJsonArray("dimensions").map { it.asJsonObject }
        val questions = data.getAsJsonArray("subjects").map { it.asJsonObject }
        // so is the option chosen (its "on"); it counts with that option's score.
        val optionScore = data.getAsJsonArray("options").associate { it.asJsonObject.get("on").asInt to it.asJsonObject.get("sc").asInt }
        val given = exam.getAsJsonArray("answers").map { it.asJsonObject }.filter { it.get("sn").asInt > 0 }
            .associate { it.get("sn").asInt to (optionScore[it.get("so")?.asInt] ?: 0) }
        val scores = dims.indices.map { d ->
            val mine = questions.filter { it.get("dime").asInt == d }
            if (mine.isEmpty()) 0 else mine.sumOf { given[it.get("sn").asInt] ?: 0 } * 100 / (mine.size * 4)
        }
        val prs = dims.indices.map { (50 + scores[it] - dims[it].get("norm").asInt).coerceIn(1, 99) }
        val planets = data.getAsJsonArray("planets").map { it.asJsonObject }
            .map { pl -> pl to pl.getAsJsonArray("dimes").map { scores[it.asInt] }.average().toInt() }
            .sortedByDescending { it.second }
        val seconds = exam.get("seconds").asInt
        return JsonObject().apply {
            addProperty("name", exam.str("name"))
            addProperty("sDate", LocalDate.parse(exam.str("examDate"), examDate).toString())
            addProperty("dateIn", exam.str("examDate"))
            addProperty("trusty", given.size * 100 / questions.size.coerceAtLeast(1))
            // At least two seconds a question reads as answered with care.
            addProperty("reliable", (seconds * 100 / (questions.size * 2).coerceAtLeast(1)).coerceAtMost(100))
            add("dimes", JsonArray().apply { dims.forEach { add(it.str("name")) } })
            add("norms", JsonArray().apply { dims.forEach { add(it.get("norm").asInt) } })
            add("scores", JsonArray().apply { scores.forEach { add(it) } })
            add("prs", JsonArray().apply { prs.forEach { add(it) } })
            add("planets", JsonArray().apply {
                planets.forEach { (pl, pv) -> add(pl.copy().apply { addProperty("pv", pv) }) }
            })
            add("advs", JsonArray().apply {
                dims.forEachIndexed { i, d ->
                    add(JsonObject().apply {
                        addProperty("name", d.str("name")); addProperty("score", scores[i]); addProperty("pr", prs[i])
                        addProperty("star", (scores[i] + 19) / 20); addProperty("analysis", d.str("analysis"))
                    })
                }
            })
            add("weaks", JsonArray().apply {
                dims.forEachIndexed { i, d ->
                    if (scores[i] < d.get("norm").asInt) add(JsonObject().apply { addProperty("name", d.str("name")); addProperty("weakness", d.str("weakness")) })
                }
            })
        }
    }
}
