package stubserver

/**
 * The parts of a multipart body: name to (filename, content as ISO-8859-1 text, so bytes survive); empty when
 * the body is not multipart.
 */
fun Request.parts(): Map<String, Pair<String, String>> {
    val boundary = header("Content-Type")?.substringAfter("boundary=", "")?.trim('"')?.takeIf { it.isNotEmpty() } ?: return emptyMap()
    return String(bodyBytes, Charsets.ISO_8859_1).split("--$boundary").mapNotNull { part ->
        val head = part.substringBefore("\r\n\r\n", "")
        val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: return@mapNotNull null
        val file = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1).orEmpty()
        name to (file to part.substringAfter("\r\n\r\n").removeSuffix("\r\n"))
    }.toMap()
}
