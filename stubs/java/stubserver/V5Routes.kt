package stubserver

import com.google.gson.JsonElement
import com.lorderel.function.connect.AesEncryptMethod

/**
 * V5ApiService: every call is `mobileService2024.ashx` with `actionfun` = AES("action=NAME&k=v&…") and `agent`;
 * the body answered is AES-encoded too (the app's DecryptionInterceptor decodes it). Both use the app's own
 * [AesEncryptMethod], whose key the process shares. Add an action with `V5Routes.action("name") { p, s -> … }`
 * from your family's `register` (p holds the decoded parameters).
 */
object V5Routes : RouteFamily {
    private val actions = java.util.concurrent.ConcurrentHashMap<String, (Map<String, String>, Store) -> JsonElement>()

    fun action(name: String, handler: (Map<String, String>, Store) -> JsonElement) { actions[name.lowercase()] = handler }

    /** The decoded parameters of a V5 request ([Request.params], a multipart form's parts, and those inside `actionfun`). */
    fun params(req: Request): Map<String, String> {
        val p = req.params() + req.parts().mapValues { it.value.second }
        val inner = p["actionfun"]?.let { AesEncryptMethod.AES_Decode(it) }?.let { Request.parseQuery(it) } ?: emptyMap()
        return p - "actionfun" + inner
    }

    override fun register(r: Routes, s: Store) {
        r.any(Hosts.V5, "/mobile/mobileService2024.ashx") { req ->
            val p = params(req)
            val name = p["action"].orEmpty()
            val h = actions[name.lowercase()] ?: return@any Reply.miss("action $name")
            Reply.text(AesEncryptMethod.AES_Encode(h(p, s).toString()))
        }

        // Option lists, from stubs/data/options.json.
        fun list(key: String) = { _: Map<String, String>, st: Store -> st.obj("options").get(key).copy() }
        action("resumeitemvision", list("versions"))
        action("tradelist", list("trade"))
        action("cityList", list("city"))
        action("majorList", list("major"))
        action("nationList", list("nation"))
        action("certifylist", list("certify"))
        action("compskilllist", list("compskill"))
        action("schoollist", list("school"))
        action("benefitlist", list("benefit"))
        action("workabilitylist", list("workability"))
        action("searchitemarray", list("searchitemarray"))
        action("matchitemarray", list("matchitemarray"))
        action("resumeitemarray", list("resumeitemarray"))
        // 20214 appSetting: the app setting named by data (its id, AppSettingId), from stubs/data/app.json's
        // appSettings, as the JSON text the app parses.
        action("appSetting") { p, st ->
            val setting = (st.obj("app").get("appSettings") as? com.google.gson.JsonObject)?.get(p["data"].orEmpty())
            com.google.gson.JsonObject().apply { addProperty("result", setting?.toString() ?: "") }
        }
        // The duties of one work type (dutyType): the duty list is shared by all work types here.
        action("dutyList", list("duty"))
    }
}
