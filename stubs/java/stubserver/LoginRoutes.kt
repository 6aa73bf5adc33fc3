package stubserver

import com.google.gson.JsonObject

/**
 * Sign-in and account actions of the legacy API (ApiManager → V5 action table): registering stores an account in
 * "users"; "Login" answers with the account whose userId and password match, else success=false with the server's
 * message in Name (the app shows UserData.getName() for a refused login); "fbLogin" (Facebook, Google and LINE ids)
 * finds the account linked to the id, else answers not linked; a successful sign-in keeps the user's search
 * condition in "searchConditions" (read by StartRoutes), logging out removes it; updatePass checks the old password.
 */
object LoginRoutes : RouteFamily {
    const val WRONG_PASSWORD = "The account or password is incorrect"
    const val NOT_LINKED = "This account is not linked yet"

    override fun register(r: Routes, s: Store) {
        // 20038 insertResumenew: a new account.
        V5Routes.action("insertresumenew") { p, st ->
            val userId = p["userId"].orEmpty()
            synchronized(st) {
                if (userId.isEmpty() || st.find("users", "userId", userId) != null) {
                    return@action JsonObject().apply { addProperty("status", false); addProperty("message", "This account already exists") }
                }
                val talentNo = (1000 + st.list("users").size() + 1).toString()
                st.list("users").add(JsonObject().apply {
                    listOf("userId", "password", "name", "phone", "email", "sex", "birth", "fbId", "googleId", "lineId")
                        .forEach { addProperty(it, p[it].orEmpty()) }
                    addProperty("talentNo", talentNo)
                })
                JsonObject().apply { addProperty("status", true); addProperty("message", ""); addProperty("guidno", talentNo) }
            }
        }

        // 20011 isaccount: whether an account already uses this id.
        V5Routes.action("isaccount") { p, st ->
            val used = st.find("users", "userId", p["idNumber"]) != null
            JsonObject().apply { addProperty("Status", if (used) "1" else "0"); addProperty("Message", "") }
        }

        // 20000 Login: account and password.
        V5Routes.action("Login") { p, st ->
            val user = st.find("users", "userId", p["userId"])?.takeIf { it.str("password") == p["password"].orEmpty() }
            if (user == null) refused(WRONG_PASSWORD) else signedIn(st, user)
        }

        // 20008 fbLogin: the account linked to a Facebook, Google or LINE id.
        V5Routes.action("fbLogin") { p, st ->
            val user = listOf("fbId", "googleId", "lineId").firstNotNullOfOrNull { key ->
                p[key]?.takeIf { it.isNotEmpty() }?.let { st.find("users", key, it) }
            }
            if (user == null) refused(NOT_LINKED) else signedIn(st, user)
        }

        // 20001 logout.
        V5Routes.action("logout") { _, st ->
            synchronized(st) { st.list("searchConditions").let { while (it.size() > 0) it.remove(0) } }
            JsonObject().apply { addProperty("Status", "1"); addProperty("Message", "") }
        }

        // 20039 updatePass: the old password must match.
        V5Routes.action("updatePass") { p, st ->
            val user = st.find("users", "userId", p["userId"])
            val ok = user != null && user.str("password") == p["oldPassword"].orEmpty()
            if (ok) user!!.addProperty("password", p["newPassword"].orEmpty())
            JsonObject().apply { addProperty("status", ok); addProperty("message", if (ok) "" else WRONG_PASSWORD) }
        }

        // 20100 / 20101 chat options: chat with companies stays open.
        V5Routes.action("GetChatOption") { _, _ -> JsonObject().apply { addProperty("Status", false) } }
        V5Routes.action("updatechatoption") { _, _ -> JsonObject().apply { addProperty("Status", false) } }
    }

    private fun refused(message: String) = JsonObject().apply {
        addProperty("success", false)
        addProperty("Name", message)
    }

    private fun signedIn(st: Store, user: JsonObject): JsonObject {
        val talentNo = user.str("talentNo")
        synchronized(st) {
            st.remove("searchConditions", "talentNo", talentNo)
            st.list("searchConditions").add(JsonObject().apply { addProperty("talentNo", talentNo) })
        }
        val token = JsonObject().apply {
            addProperty("status", 1)
            add("result", JsonObject().apply {
                addProperty("access_token", "access-$talentNo")
                addProperty("refresh_token", "refresh-$talentNo")
                addProperty("token_type", "Bearer")
                addProperty("expires_in", 3600)
            })
        }
        return JsonObject().apply {
            addProperty("success", true)
            addProperty("UserID", user.str("userId"))
            addProperty("Name", user.str("name"))
            addProperty("Email", user.str("email"))
            addProperty("Mobile", user.str("phone"))
            addProperty("talentNo", talentNo)
            addProperty("guidno", talentNo)
            addProperty("fbid", user.str("fbId"))
            addProperty("googleid", user.str("googleId"))
            addProperty("lineid", user.str("lineId"))
            addProperty("tokenJson", token.toString())
        }
    }
}
