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
 * - `rstep1` … `rstep6`: with `data`, a save of that section (answered as a ResumeStatusResult); without, its read.
 * - `rstepall`: the whole resume (ResumePreviewData) from the sections saved.
 * - `resumename`: a new resume (no resumeGuid) or a rename; `resumedeleted`; `getResumeList`.
 */
object ResumeRoutes : RouteFamily {
    override fun register(r: Routes, s: Store) {
        for (n in 1..6) {
            V5Routes.action("rstep$n") { p, st ->
                val guid = p["resumeGuid"].orEmpty()
                val data = p["data"]
                if (data == null) {
                    sections(st, guid).get("restep$n")?.copy() ?: JsonObject()
                } else {
                    val ok = st.find("resumes", "resumeGuid", guid) != null
                    if (ok) sections(st, guid).add("restep$n", parse(data))
                    status(ok, if (ok) "" else "no such resume")
                }
            }
        }

        V5Routes.action("rstepall") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            JsonObject().apply {
                sections(st, guid).entrySet().forEach { (k, v) -> add(k, v.copy()) }
                st.find("resumes", "resumeGuid", guid)?.let { addProperty("resumeName", it.str("resumeName")) }
            }
        }

        V5Routes.action("resumename") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            val name = p["resumeName"] ?: p["name"] ?: ""
            val resume = st.find("resumes", "resumeGuid", guid)
            if (resume != null) {
                resume.addProperty("resumeName", name)
                status(true, "").apply { addProperty("resumeGuid", guid) }
            } else {
                val newGuid = UUID.randomUUID().toString()
                st.list("resumes").add(JsonObject().apply {
                    addProperty("resumeGuid", newGuid)
                    addProperty("resumeName", name)
                    addProperty("resumeOpened", false)
                    addProperty("userID", p["userData"] ?: p["userID"] ?: "")
                })
                status(true, "").apply { addProperty("resumeGuid", newGuid) }
            }
        }

        V5Routes.action("resumedeleted") { p, st ->
            val guid = p["resumeGuid"].orEmpty()
            st.obj("resumeSteps").remove(guid)
            status(st.remove("resumes", "resumeGuid", guid) > 0, "")
        }

        V5Routes.action("getResumeList") { _, st -> st.list("resumes").copy() }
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
