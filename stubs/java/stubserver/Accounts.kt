package stubserver

import com.google.gson.JsonObject

/**
 * Whose a request is: the records the app makes (applications, resumes, favourites, folders, search conditions)
 * are kept with the talentNo of the account that made them as "owner", and read back for that account only.
 * V6 calls name the account by the access token signedIn hands out ("Bearer access-<talentNo>"); legacy and V5
 * calls by its user id (userId, userID, userid or userData, as each call names it) or its talentNo.
 * A record kept without an owner (as a data file or a test puts it in the store) is every account's.
 */
object Accounts {
    /** The talentNo the V6 access token names ("" without one). */
    fun byToken(req: Request): String = req.header("Authorization").orEmpty().substringAfter("access-", "")

    /** The talentNo of the account a legacy or V5 call names ("" when it names none the store holds). */
    fun byParams(st: Store, p: Map<String, String>): String {
        p["talentNo"]?.takeIf { it.isNotEmpty() && st.find("users", "talentNo", it) != null }?.let { return it }
        val id = listOf("userId", "userID", "userid", "userData").firstNotNullOfOrNull { k -> p[k]?.takeIf { it.isNotEmpty() } } ?: return ""
        return st.find("users", "userId", id)?.str("talentNo").orEmpty()
    }

    /** Whether [record] is [talentNo]'s (a record without an owner is every account's). */
    fun owns(record: JsonObject, talentNo: String): Boolean = record.str("owner").let { it.isEmpty() || it == talentNo }

    /** The objects of array [name] that are [talentNo]'s. */
    fun mine(st: Store, name: String, talentNo: String): List<JsonObject> =
        synchronized(st) { st.list(name).map { it.asJsonObject }.filter { owns(it, talentNo) } }

    /** [talentNo]'s first object of array [name] whose [field] equals [value] (as [Store.find] compares). */
    fun find(st: Store, name: String, talentNo: String, field: String, value: String?): JsonObject? =
        mine(st, name, talentNo).firstOrNull { value != null && it.str(field).equals(value, true) }

    /** Removes [talentNo]'s objects of array [name] whose [field] equals [value]; returns how many. */
    fun remove(st: Store, name: String, talentNo: String, field: String, value: String?): Int = synchronized(st) {
        val gone = mine(st, name, talentNo).filter { it.str(field).equals(value, true) }
        gone.forEach { st.list(name).remove(it) }
        gone.size
    }
}
