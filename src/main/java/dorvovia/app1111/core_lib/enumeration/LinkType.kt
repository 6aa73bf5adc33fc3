/*
 * Kinds of contact link, each paired in regexMap with a pattern that finds it in text.
 */
package dorvovia.app1111.core_lib.enumeration

enum class LinkType{
    WEBSITE, PHONE, EMAIL;

    companion object{
        /**
         * The patterns are unanchored, so they match inside longer strings.
         */
        val regexMap:Map<LinkType, Regex> = mapOf(
            WEBSITE to """(https?://|www\.)\S+""".toRegex(),
            PHONE to """(09\d{8})|(\(\d{2}\)\s?\d{4}-\d{4})|(\d{4}-\d{2}-\d{4})""".toRegex(),
            EMAIL to """[a-zA-Z0-9._%+-]+@[a-zA-Z0-9.-]+\.[a-zA-Z]{2,}""".toRegex()
        )
    }
}
