package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser

/**
 * ApiService (V6) routes of com.lorderel.newapi's ApiRepository that the screens' jobs call: the application box's
 * delivered-job folder (userDeliverJobAdd / userDeliverJobList / userDeliverJobDelete). A job added is kept in the
 * store ("deliveredJobs") with its job, company and screening questions read from jobs.json, and the list answers from it. Also
 * OthersApiRepository's event log (OthersApiService.awsLog, on the AMAZON host), kept in "awsLogs".
 */
object RetrofitRoutes : RouteFamily {
    private const val FOLDER = "/mobileNetCoreApi/api/v1/Delivefolder"

    override fun register(r: Routes, s: Store) {
        r.post(Hosts.ASSISTANT_API, "/log") { req ->
            val logs = try { JsonParser.parseString(req.body).asJsonArray } catch (e: Exception) { JsonArray() }
            synchronized(s) { logs.forEach { s.list("awsLogs").add(it) } }
            Reply.json(JsonObject().apply { addProperty("requestCode", 200) })
        }
        r.post(Hosts.V6, "$FOLDER/Userdelivejobadd") { req ->
            val jobNo = req.json().str("jobNo")
            val job = s.find("jobs", "jobNo", jobNo)
            synchronized(s) {
                if (job != null && s.find("deliveredJobs", "jobId", jobNo) == null) {
                    s.list("deliveredJobs").add(JsonObject().apply {
                        addProperty("jobId", jobNo.toInt())
                        addProperty("jobName", job.str("title"))
                        addProperty("corpId", job.str("companyNo").toInt())
                        addProperty("corpName", job.str("companyName"))
                        addProperty("area", job.str("cityName"))
                        addProperty("salary", "${job.str("salary0")}~${job.str("salary1")}")
                        addProperty("date", job.str("updated"))
                        addProperty("deliveType", 1)
                        addProperty("jobStatus", true)
                        add("quizzes", boxQuizzes(job))
                    })
                }
            }
            // status 1 is the success the app reads (ApplicationBoxDataHolder.addToApplicationBox).
            status(if (job == null) 404 else 1, if (job == null) "no such job" else "Added to the application box")
        }
        r.post(Hosts.V6, "$FOLDER/Userdelivejobdelete") { req ->
            val ids = req.json().getAsJsonArray("jobNos") ?: JsonArray()
            synchronized(s) { ids.forEach { s.remove("deliveredJobs", "jobId", it.asString) } }
            // status 1 is the success the app reads (ApplicationBoxDataHolder.removeFromApplicationBox).
            status(1, "Removed from the application box")
        }
        r.post(Hosts.V6, "$FOLDER/UserdelivejobList") { req ->
            val body = req.json()
            val page = body.str("page").toIntOrNull() ?: 1
            val pageShow = body.str("pageShow").toIntOrNull() ?: 999
            // pageType 1 (NO_QUIZ) lists the jobs without screening questions, 2 (QUIZ) those with them.
            val withQuiz = body.str("pageType") == "2"
            val all = synchronized(s) { s.list("deliveredJobs").map { it.copy().asJsonObject } }
                .filter { (it.getAsJsonArray("quizzes")?.size() ?: 0) > 0 == withQuiz }
            val shown = all.drop((page - 1) * pageShow).take(pageShow)
            Reply.json(JsonObject().apply {
                add("data", JsonArray().apply { shown.forEach { add(it) } })
                addProperty("message", "")
                addProperty("status", 200)
                addProperty("totalpage", (all.size + pageShow - 1) / pageShow)
                addProperty("totalrecord", all.size)
            })
        }
    }

    /**
     * The held job's screening questions ("quizzes": {quizno, question, kind, quizopt "value_label,…"}) in the
     * application box's form: kinds 1 and 4 single choice (quiztype 0), 2 multiple choice (1), 3 short answer (2).
     */
    private fun boxQuizzes(job: JsonObject) = JsonArray().apply {
        (job.get("quizzes") as? JsonArray)?.forEach { q ->
            val o = q.asJsonObject
            val type = when (o.str("kind")) { "1", "4" -> 0; "2" -> 1; "3" -> 2; else -> return@forEach }
            add(JsonObject().apply {
                addProperty("quizno", o.str("quizno").toIntOrNull() ?: 0)
                addProperty("question", o.str("question"))
                addProperty("quiztype", type)
                addProperty("singleanswer", "")
                add("options", JsonArray().apply {
                    o.str("quizopt").split(',').map { it.split('_', limit = 2) }.filter { it.size == 2 && it[0].toIntOrNull() != null }.forEach { (v, t) ->
                        add(JsonObject().apply { addProperty("answertext", t); addProperty("answervalue", v.toInt()); addProperty("ischecked", false) })
                    }
                })
            })
        }
    }

    private fun status(status: Int, message: String) = Reply.json(JsonObject().apply {
        addProperty("status", status)
        addProperty("message", message)
    })
}
