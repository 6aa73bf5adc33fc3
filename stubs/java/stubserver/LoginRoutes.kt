package stubserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject

/**
 * Sign-in and account actions of the legacy API (ApiManager → V5 action table): registering stores an account in
 * "users"; "Login" answers with the account whose userId (or phone or e-mail) and password match, else success=false with the server's
 * message in Name (the app shows UserData.getName() for a refused login); "fbLogin" (Facebook, Google and LINE ids)
 * finds the account linked to the id, else answers not linked ("UpdateAccount" links an id to the account whose
 * password matches, "RemoveFB" unlinks one); a successful sign-in keeps the user's search
 * condition in "searchConditions" (read by StartRoutes), logging out removes it; updatePass checks the old password.
 *
 * Account and settings: a verification code (phone or e-mail binding) or an interim password (forgotten password)
 * is "sent" by keeping it in "sentMessages" ({to, text}); confirming a code marks the account's phone or e-mail
 * confirmed. Per account: the self-recommendation memos ("memos", [MEMO_SLOTS] slots made on first read) and the
 * blocked industries ("blockedTrades") and company keywords ("blockedCompanies", at most [BLOCK_MAX]; an account marked "suspended" gets 401 there and its
 * sign-in is refused with the reason kept; one whose session expired gets 401 until it signs in again or refreshes its token); per device: the push choices ("devicePushFlags",
 * starting from stubs/data/pushFlags.json). V6 calls name the account by the access token signedIn hands out.
 */
object LoginRoutes : RouteFamily {
    const val WRONG_PASSWORD = "The account or password is incorrect"
    const val NOT_LINKED = "This account is not linked yet"
    const val LINKED = "The account is linked"
    const val WRONG_CODE = "The verification code is incorrect"
    const val NO_ACCOUNT = "No account matches these details"
    const val EMAIL_USED = "This e-mail is already used by an account"
    const val NAME_INVALID = "Please enter a valid name"
    const val TOKEN_REFUSED = "The sign-in has expired"
    const val ACCOUNT_EXISTS = "This account already exists"
    const val MEMO_SAVED = "The memo is saved"
    const val MEMO_SLOTS = 3
    const val BLOCK_MAX = 20
    private const val CODE_SECONDS = 180
    private const val ACCOUNT = "/mobileNetCoreApi/api/v1/Account"
    private const val BLOCKADE = "/apiEx/other/blockade"

    override fun register(r: Routes, s: Store) {
        // 20038 insertResumenew: a new account.
        V5Routes.action("insertresumenew") { p, st ->
            val userId = p["userId"].orEmpty()
            synchronized(st) {
                if (userId.isEmpty() || st.find("users", "userId", userId) != null) {
                    return@action JsonObject().apply { addProperty("status", false); addProperty("message", ACCOUNT_EXISTS) }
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

        // 20011 isaccount: whether an account already uses this id (its message shown), and whether it is a local
        // national id.
        V5Routes.action("isaccount") { p, st ->
            val used = st.find("users", "userId", p["idNumber"]) != null
            JsonObject().apply {
                addProperty("Status", used.toString()); addProperty("message", if (used) ACCOUNT_EXISTS else "")
                addProperty("isTaiwanID", isLocalId(p["idNumber"].orEmpty()))
            }
        }

        // 20000 Login: account (its id, phone or e-mail, as UpdatePass finds it) and password.
        V5Routes.action("Login") { p, st ->
            val user = listOf("userId", "phone", "email").firstNotNullOfOrNull { st.find("users", it, p["userId"]) }?.takeIf { it.str("password") == p["password"].orEmpty() }
            if (user == null) refused(WRONG_PASSWORD) else if (user.str("suspended").isNotEmpty()) refused(user.str("suspended")) else signedIn(st, user, p["deviceId"])
        }

        // 20008 fbLogin: the account linked to a Facebook, Google or LINE id.
        V5Routes.action("fbLogin") { p, st ->
            val user = listOf("fbId", "googleId", "lineId").firstNotNullOfOrNull { key ->
                p[key]?.takeIf { it.isNotEmpty() }?.let { st.find("users", key, it) ?: st.find("users", "thirdPartyId", it) }
            }
            if (user == null) refused(NOT_LINKED) else signedIn(st, user, p["deviceId"])
        }

        // 20009 UpdateAccount: links a Facebook, Google or LINE id to the account whose password matches (the V5 call
        // names the id's kind; ApiManager's link calls send it as thirdPartyId, kept with the account's other ids).
        V5Routes.action("UpdateAccount") { p, st ->
            synchronized(st) {
                val user = st.find("users", "userId", p["userId"])?.takeIf { it.str("password") == p["password"].orEmpty() }
                    ?: return@action JsonObject().apply { addProperty("status", false); addProperty("message", WRONG_PASSWORD) }
                val key = listOf("fbId", "googleId", "lineId").firstOrNull { !p[it].isNullOrEmpty() }
                if (key != null) user.addProperty(key, p[key]) else user.addProperty("thirdPartyId", p["thirdPartyId"].orEmpty())
                JsonObject().apply { addProperty("status", true); addProperty("message", LINKED) }
            }
        }

        // 20010 RemoveFB: unlinks the account's Facebook (type 0), Google (2) or LINE (3) id.
        V5Routes.action("RemoveFB") { p, st ->
            val key = mapOf("0" to "fbId", "2" to "googleId", "3" to "lineId")[p["type"]]
            val user = st.find("users", "userId", p["userId"])
            // The id linked through ApiManager's link calls (kept as thirdPartyId) is unlinked with it.
            if (key != null && user != null) synchronized(st) { user.addProperty(key, ""); user.remove("thirdPartyId") }
            JsonObject().apply { addProperty("status", key != null && user != null); addProperty("message", "") }
        }

        // 20001 logout: the call names the device; the account signed in on it ("deviceSessions", kept by the sign-in)
        // loses its search condition.
        V5Routes.action("logout") { p, st ->
            synchronized(st) {
                st.find("deviceSessions", "deviceId", p["deviceId"])?.let { st.remove("searchConditions", "talentNo", it.str("talentNo")) }
                st.remove("deviceSessions", "deviceId", p["deviceId"])
            }
            JsonObject().apply { addProperty("Status", "1"); addProperty("Message", "") }
        }

        // 50017 login/refreshtoken: the refresh token the account was last given (by a sign-in or a refresh) renews
        // its session with a new one; any other (an earlier one, another account's, a suspended account's) is refused
        // with a non-zero code, after which the app signs in again.
        V5Routes.action("login/refreshtoken") { p, st ->
            synchronized(st) {
                val user = st.find("users", "userId", p["userData"])
                val held = user?.let { st.find("tokens", "talentNo", it.str("talentNo")) }
                if (user == null || held == null || held.str("refresh") != p["refreshToken"].orEmpty() || user.str("suspended").isNotEmpty()) {
                    JsonObject().apply { addProperty("code", 1); addProperty("message", TOKEN_REFUSED) }
                } else {
                    user.remove("sessionExpired")
                    JsonObject().apply {
                        addProperty("code", 0); addProperty("message", ""); addProperty("ex_talentNo", user.str("talentNo"))
                        add("token", issue(st, user))
                    }
                }
            }
        }

        // The app's report of a call that failed (ApiExceptionLogHelper), kept in "exceptionLogs".
        r.post(Hosts.V6, "/mobileNetCoreApi/api/v1/other/AddExceptionLog") { req ->
            synchronized(s) { s.list("exceptionLogs").add(req.json()) }
            status(200, "")
        }

        // The app's log of a slow call (ApiLogHelper, with Remote Config's act 106), kept in "apiLogs".
        r.post(Hosts.V6, "/mobileNetCoreApi/api/v1/other/AddAPILogs") { req ->
            synchronized(s) { s.list("apiLogs").add(req.json()) }
            status(200, "")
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

        // 20094 DoubleCheck: the account's phone and e-mail and whether each is confirmed.
        V5Routes.action("DoubleCheck") { p, st ->
            val user = st.find("users", "userId", p["userId"]) ?: JsonObject()
            JsonObject().apply {
                addProperty("Email", user.str("email")); addProperty("EmailConfirmed", user.str("emailConfirmed") == "true")
                addProperty("Mobile", user.str("phone")); addProperty("MobileConfirmed", user.str("phoneConfirmed") == "true")
            }
        }

        // 20092 mobileconfirmed / 20093 emailconfirmed: no code sends one; a code confirms the address it was sent to.
        fun confirm(field: String) = { p: Map<String, String>, st: Store ->
            val to = p[if (field == "phone") "phone" else "email"].orEmpty()
            val code = p["code"].orEmpty()
            synchronized(st) {
                if (code.isEmpty()) {
                    val sent = (1000 + st.list("sentMessages").size() * 7919 % 9000).toString()
                    st.remove("pendingCodes", "to", to)
                    st.list("pendingCodes").add(JsonObject().apply { addProperty("to", to); addProperty("code", sent) })
                    st.list("sentMessages").add(JsonObject().apply { addProperty("to", to); addProperty("text", sent) })
                    codeResult(true, "")
                } else if (st.find("pendingCodes", "to", to)?.str("code") != code) {
                    codeResult(false, WRONG_CODE)
                } else {
                    st.remove("pendingCodes", "to", to)
                    st.find("users", "userId", p["userId"])?.apply { addProperty(field, to); addProperty("${field}Confirmed", "true") }
                    codeResult(true, "")
                }
            }
        }
        V5Routes.action("mobileconfirmed", confirm("phone"))
        V5Routes.action("emailconfirmed", confirm("email"))

        // 30017 checkIsValid (registration): type 5 a phone with the code sent to it, 1 an e-mail no account uses yet,
        // 4 a name of at least two characters.
        V5Routes.action("checkIsValid") { p, st ->
            val value = p["value"].orEmpty().trim()
            val (ok, message) = synchronized(st) {
                when (p["type"]) {
                    "5" -> (p["confirmValue"].orEmpty().isNotEmpty() && st.find("pendingCodes", "to", value)?.str("code") == p["confirmValue"]) to WRONG_CODE
                    "1" -> (value.isNotEmpty() && st.find("users", "email", value) == null) to EMAIL_USED
                    "4" -> (value.length >= 2) to NAME_INVALID
                    else -> false to NAME_INVALID
                }
            }
            JsonObject().apply {
                add("Result", JsonObject().apply { addProperty("Status", ok); addProperty("Message", if (ok) "" else message) })
            }
        }

        // 20142 getManageStatus: the member page's counts of blocked companies and whether phone and e-mail are confirmed.
        V5Routes.action("getManageStatus") { p, st ->
            val user = st.find("users", "userId", p["userId"]) ?: JsonObject()
            fun count(list: String) = synchronized(st) { st.list(list).count { it.asJsonObject.str("owner").let { o -> o.isNotEmpty() && o == user.str("talentNo") } } }
            JsonObject().apply {
                addProperty("CompanyCount", count("blockedCompanies")); addProperty("TradeCount", count("blockedTrades"))
                addProperty("MobileValid", (user.str("phoneConfirmed") == "true").toString())
                addProperty("EmailValid", (user.str("emailConfirmed") == "true").toString())
            }
        }

        // 20128 contactmethod: where a forgotten password can be sent (the app masks them).
        V5Routes.action("contactmethod") { p, st ->
            val user = st.find("users", "userId", p["verifyId"]) ?: JsonObject()
            JsonObject().apply { addProperty("email", user.str("email")); addProperty("mobile", user.str("phone")) }
        }

        // 20127 interimPassword: by account id, or by birthday and name, to the account's phone or e-mail.
        r.post(Hosts.V6, "$ACCOUNT/interimPassword") { req ->
            val b = req.json()
            val to = b.str("verifyContent")
            val user = synchronized(s) {
                s.list("users").map { it.asJsonObject }.firstOrNull { u ->
                    (u.str("phone") == to || u.str("email") == to) && if (b.str("verifyID").isNotEmpty()) u.str("userId") == b.str("verifyID")
                    else u.str("birth").replace("/", "-") == b.str("verifyBirth") && u.str("name") == b.str("verifyName")
                }
            }
            if (user != null) synchronized(s) {
                val interim = "tmp" + (100000 + s.list("sentMessages").size() * 7919 % 900000)
                user.addProperty("interimPassword", interim)
                s.list("sentMessages").add(JsonObject().apply { addProperty("to", to); addProperty("text", interim) })
            }
            status(if (user != null) 1 else 0, if (user != null) "" else NO_ACCOUNT)
        }

        // 20039 Account/UpdatePass: the interim password sent sets a new one.
        r.post(Hosts.V6, "$ACCOUNT/UpdatePass") { req ->
            val b = req.json()
            val content = b.str("content")
            val user = synchronized(s) {
                s.list("users").map { it.asJsonObject }.firstOrNull { u -> listOf("userId", "phone", "email").any { u.str(it) == content } }
            }
            val ok = user != null && user.str("interimPassword").isNotEmpty() && user.str("interimPassword") == b.str("password")
            if (ok) synchronized(s) { user!!.addProperty("password", b.str("newpassword")); user.remove("interimPassword") }
            status(if (ok) 1 else 0, if (ok) "" else WRONG_PASSWORD)
        }

        // 20045 getmemolist / 20046 updatememo: the account's memo slots.
        V5Routes.action("getmemolist") { p, st -> JsonArray().apply { memos(st, p["userId"].orEmpty()).forEach { add(it.copy()) } } }
        V5Routes.action("updatememo") { p, st ->
            val memo = memos(st, p["userId"].orEmpty()).firstOrNull { it.str("MemoNo") == p["memoNo"] }
            memo?.apply { addProperty("MemoTitle", p["title"].orEmpty()); addProperty("MemoContent", p["content"].orEmpty()) }
            JsonObject().apply { addProperty("status", memo != null); addProperty("message", if (memo != null) MEMO_SAVED else NO_ACCOUNT) }
        }

        // Push choices of this device.
        r.post(Hosts.V6, "/mobileNetCoreApi/api/v1/user/getPushFlag") { req ->
            val flags = synchronized(s) { pushFlags(s, req.json().str("deviceid")).copy() }
            Reply.json(JsonObject().apply {
                addProperty("status", 200); addProperty("message", "")
                add("data", JsonObject().apply { add("pushSetting", flags) })
            })
        }
        r.post(Hosts.V6, "/mobileNetCoreApi/api/v1/user/insertPushFlag") { req ->
            val b = req.json()
            synchronized(s) {
                val flags = pushFlags(s, b.str("deviceid"))
                (b.getAsJsonArray("pushSetting") ?: JsonArray()).forEach { e ->
                    flags.map { it.asJsonObject }.firstOrNull { it.str("key") == e.asJsonObject.str("key") }
                        ?.addProperty("value", e.asJsonObject.get("value").asBoolean)
                }
            }
            status(200, "")
        }

        // 20096 corphidesearch: the companies whose name holds the keyword, to pick one to block.
        V5Routes.action("corphidesearch") { p, st ->
            val keyword = p["keyword"].orEmpty().trim()
            val found = st.data("companies").asJsonArray.map { it.asJsonObject }
                .filter { keyword.isNotEmpty() && it.str("name").contains(keyword, ignoreCase = true) }
            JsonObject().apply {
                addProperty("CompanyCount", found.size)
                add("CompanyList", JsonArray().apply {
                    found.forEach { c -> add(JsonObject().apply { addProperty("CompanyID", c.str("companyNo")); addProperty("CompanyName", c.str("name")); addProperty("CompanyTrade", c.str("tradeName")) }) }
                })
            }
        }

        // Blocked company keywords of the signed-in account.
        r.post(Hosts.V6, "$BLOCKADE/userblockcompanylist") { req ->
            if (suspended(s, req)) return@post Reply.status(401, "{\"message\":\"Unauthorized\"}")
            val rows = synchronized(s) { blocked(s, req) }
            Reply.json(blockade(true, "", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("block_max", BLOCK_MAX)
                    addProperty("totalrecord", rows.size); addProperty("totalpage", 1)
                    add("data_list", JsonArray().apply {
                        rows.forEachIndexed { i, k -> add(JsonObject().apply { addProperty("keyword", k.str("keyword")); addProperty("sid", k.str("sid")); addProperty("row_num", i + 1) }) }
                    })
                })
            }))
        }
        // Blocked industries of the signed-in account: the custom ones ("blockedTrades", named from the option list's
        // trades) and the sum of the fixed ones chosen ("searchable", kept in "blockedTradeSums").
        r.post(Hosts.V6, "$BLOCKADE/userBlockTradeList") { req ->
            val (trades, searchable) = synchronized(s) {
                s.list("blockedTrades").map { it.asJsonObject }.filter { it.str("owner") == owner(req) && owner(req).isNotEmpty() } to
                    (s.find("blockedTradeSums", "owner", owner(req))?.get("searchable")?.asInt ?: 0)
            }
            Reply.json(blockade(true, "", JsonArray().apply {
                add(JsonObject().apply {
                    addProperty("block_max", BLOCK_MAX); addProperty("totalrecord", trades.size); addProperty("totalpage", 1)
                    addProperty("searchable", searchable)
                    addProperty("tradeblock", trades.joinToString(",") { it.str("no") })
                    addProperty("tradeblock_name", trades.joinToString(",") { it.str("name") })
                    add("data_list", JsonArray())
                })
            }))
        }
        r.post(Hosts.V6, "$BLOCKADE/userblocktradeupdate") { req ->
            val b = req.json()
            val names = s.obj("options").getAsJsonArray("trade").map { it.asJsonObject }.associate { it.str("codeno") to it.str("codenameA") }
            val codes = b.str("tradeblock").split(",").map { it.trim() }.filter { it.isNotEmpty() }
            val ok = owner(req).isNotEmpty() && codes.size <= BLOCK_MAX && codes.all { it in names }
            if (ok) synchronized(s) {
                s.list("blockedTrades").filter { it.asJsonObject.str("owner") == owner(req) }.forEach { s.list("blockedTrades").remove(it) }
                codes.forEach { c -> s.list("blockedTrades").add(JsonObject().apply { addProperty("owner", owner(req)); addProperty("no", c); addProperty("name", names[c]) }) }
                s.remove("blockedTradeSums", "owner", owner(req))
                s.list("blockedTradeSums").add(JsonObject().apply { addProperty("owner", owner(req)); addProperty("searchable", b.get("searchable")?.asInt ?: 0) })
            }
            Reply.json(JsonObject().apply { addProperty("success", ok); addProperty("message", if (ok) "" else "These industries can't be blocked") })
        }

        r.post(Hosts.V6, "$BLOCKADE/userblockcompanyadd") { req ->
            val keyword = req.json().str("keyword").trim()
            val ok = synchronized(s) {
                val rows = blocked(s, req)
                (keyword.isNotEmpty() && rows.size < BLOCK_MAX && rows.none { it.str("keyword") == keyword }).also {
                    if (it) s.list("blockedCompanies").add(JsonObject().apply {
                        addProperty("owner", owner(req)); addProperty("keyword", keyword); addProperty("sid", "${owner(req)}-$keyword")
                    })
                }
            }
            Reply.json(blockade(ok, if (ok) "" else "This keyword can't be added", JsonArray()))
        }
        r.post(Hosts.V6, "$BLOCKADE/userblockcompanydel") { req ->
            val keys = (req.json().getAsJsonArray("keyword") ?: JsonArray()).map { it.asString }.toSet()
            synchronized(s) { blocked(s, req).filter { it.str("keyword") in keys }.forEach { s.list("blockedCompanies").remove(it) } }
            Reply.json(blockade(true, "", JsonArray()))
        }
    }

    /**
     * A local national id: a letter and nine digits, the first 1 (male) or 2 (female), whose check digit holds (the
     * letter's two-digit number, tens weighted 1 and units 9, then the digits weighted 8 down to 1, sum to a tens).
     */
    private fun isLocalId(id: String): Boolean {
        val up = id.uppercase()
        if (!up.matches(Regex("[A-Z][12][0-9]{8}"))) return false
        val code = "ABCDEFGHJKLMNPQRSTUVXYWZIO".indexOf(up[0]) + 10
        val sum = code / 10 + code % 10 * 9 + (1..8).sumOf { (up[it] - '0') * (9 - it) } + (up[9] - '0')
        return sum % 10 == 0
    }

    private fun codeResult(ok: Boolean, message: String) = JsonObject().apply {
        addProperty("Status", ok); addProperty("Message", message); addProperty("strWord", ""); addProperty("limitTime", CODE_SECONDS)
    }

    private fun status(status: Int, message: String) =
        Reply.json(JsonObject().apply { addProperty("status", status); addProperty("message", message) })

    private fun memos(st: Store, userId: String): List<JsonObject> = synchronized(st) {
        val mine = st.list("memos").map { it.asJsonObject }.filter { it.str("userId") == userId }
        mine.ifEmpty {
            (1..MEMO_SLOTS).map { n ->
                JsonObject().apply {
                    addProperty("userId", userId); addProperty("MemoNo", n.toString())
                    addProperty("MemoTitle", ""); addProperty("MemoContent", ""); addProperty("isReceiveDeliveNotify", true)
                }.also { st.list("memos").add(it) }
            }
        }
    }

    private fun pushFlags(st: Store, deviceId: String): JsonArray {
        val mine = st.find("devicePushFlags", "deviceid", deviceId) ?: JsonObject().apply {
            addProperty("deviceid", deviceId); add("pushSetting", st.data("pushFlags").copy())
        }.also { st.list("devicePushFlags").add(it) }
        return mine.getAsJsonArray("pushSetting")
    }

    /** The talentNo named by the V6 access token ("Bearer access-<talentNo>"). */
    private fun owner(req: Request) = req.header("Authorization").orEmpty().substringAfter("access-", "")

    /**
     * Whether the access token is no longer accepted: its account was suspended ("suspended" holds the reason shown)
     * or its session expired ("sessionExpired", cleared by the next sign-in or token refresh).
     */
    private fun suspended(st: Store, req: Request) = synchronized(st) {
        st.find("users", "talentNo", owner(req))?.let { it.str("suspended").isNotEmpty() || it.str("sessionExpired") == "true" } ?: false
    }

    private fun blocked(st: Store, req: Request) =
        st.list("blockedCompanies").map { it.asJsonObject }.filter { it.str("owner") == owner(req) && owner(req).isNotEmpty() }

    private fun blockade(ok: Boolean, message: String, data: JsonArray) = JsonObject().apply {
        add("data", data); addProperty("is_success", ok); addProperty("message", message); addProperty("msg", message)
        addProperty("status", if (ok) 200 else 400)
    }

    /**
     * A V6 token for the account: the access token names its talentNo (as the routes read it); the refresh token is
     * new each time and held in "tokens" as the account's one valid refresh token.
     */
    private fun issue(st: Store, user: JsonObject): JsonObject = synchronized(st) {
        val talentNo = user.str("talentNo")
        val held = st.find("tokens", "talentNo", talentNo)
            ?: JsonObject().apply { addProperty("talentNo", talentNo); addProperty("n", 0) }.also { st.list("tokens").add(it) }
        val n = held.get("n").asInt + 1
        val refresh = "refresh-$talentNo-$n"
        held.addProperty("n", n); held.addProperty("refresh", refresh)
        JsonObject().apply {
            addProperty("access_token", "access-$talentNo")
            addProperty("refresh_token", refresh)
            addProperty("token_type", "Bearer")
            addProperty("expires_in", 3600)
        }
    }

    private fun refused(message: String) = JsonObject().apply {
        addProperty("success", false)
        addProperty("Name", message)
    }

    private fun signedIn(st: Store, user: JsonObject, deviceId: String?): JsonObject {
        val talentNo = user.str("talentNo")
        synchronized(st) {
            user.remove("sessionExpired")
            if (deviceId != null) {
                st.remove("deviceSessions", "deviceId", deviceId)
                st.list("deviceSessions").add(JsonObject().apply { addProperty("deviceId", deviceId); addProperty("talentNo", talentNo) })
            }
            st.remove("searchConditions", "talentNo", talentNo)
            st.list("searchConditions").add(JsonObject().apply { addProperty("talentNo", talentNo) })
        }
        // One token for both APIs: the legacy one reads it under "result", the V6 one (NcToken) under "data".
        val issued = issue(st, user)
        val token = JsonObject().apply {
            addProperty("status", 1)
            add("result", issued)
        }
        val ncToken = JsonObject().apply {
            addProperty("status", 1); addProperty("message", "")
            add("data", issued)
        }
        return JsonObject().apply {
            addProperty("success", true)
            addProperty("UserID", user.str("userId"))
            addProperty("Name", user.str("name"))
            addProperty("Email", user.str("email"))
            addProperty("Mobile", user.str("phone"))
            addProperty("imgUrl", ResumeRoutes.photoUrl(user))
            // Full years since the birthday registration stored (yyyy/MM/dd); 0 without one.
            addProperty("Age", runCatching {
                java.time.Period.between(java.time.LocalDate.parse(user.str("birth").replace('-', '/'),
                    java.time.format.DateTimeFormatter.ofPattern("yyyy/M/d")), java.time.LocalDate.now()).years
            }.getOrDefault(0))
            // 1 male, 2 female: as registered, or for a local id (registered without one) its first digit.
            addProperty("Sex", user.str("sex").toIntOrNull() ?: user.str("userId").takeIf { isLocalId(it) }?.let { it[1] - '0' } ?: 0)
            addProperty("talentNo", talentNo)
            addProperty("guidno", talentNo)
            addProperty("fbid", user.str("fbId"))
            addProperty("googleid", user.str("googleId"))
            addProperty("lineid", user.str("lineId"))
            addProperty("fb", (user.str("fbId").isNotEmpty()).toString())
            addProperty("BindingGoogle", (user.str("googleId").isNotEmpty()).toString())
            addProperty("BindingLine", (user.str("lineId").isNotEmpty()).toString())
            addProperty("tokenJson", token.toString())
            addProperty("ncTokenJson", ncToken.toString())
        }
    }
}
