package stubserver

import com.google.gson.JsonObject

/**
 * The jobs the server holds (stubs/data/jobs.json, collection "jobs") and the one search over them, for any
 * family that answers a search: [search] keeps the jobs whose text holds a keyword and that meet the conditions.
 */
object Jobs {
    /** The fields a keyword is looked for in. */
    private val TEXT = listOf("title", "companyName", "dutyName", "cityName", "description")

    /**
     * The jobs matching [keyword] (words split on blanks and punctuation; a job matches when one word is in its
     * text, or its title is in the keyword; a blank keyword matches all) and the conditions: each non-empty list
     * holds the allowed values of that job field (e.g. "city" to ["100100"], "workType" to ["2"]).
     */
    fun search(store: Store, keyword: String?, conditions: Map<String, List<String>> = emptyMap()): List<JsonObject> {
        val words = keyword.orEmpty().split(Regex("[\\s,，、;；.。!！?？]+")).filter { it.isNotBlank() }
        return synchronized(store) { store.list("jobs").map { it.asJsonObject } }.filter { job ->
            val text = TEXT.joinToString(" ") { job.str(it) }
            val byWord = words.isEmpty() || words.any { text.contains(it, true) } ||
                keyword.orEmpty().contains(job.str("title"), true)
            byWord && conditions.all { (field, allowed) -> allowed.isEmpty() || job.str(field) in allowed }
        }.map { it.copy() }
    }
}
