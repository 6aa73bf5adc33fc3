package com.lorderel.newapi.core

/**
 * The one setting that points every API base URL at another server (the replacement in stubs/): the JVM system
 * property `api.base.url`, e.g. `http://127.0.0.1:8080/`. Unset, every URL stays the code's own.
 * Set, `https://HOST/path` becomes `http://127.0.0.1:8080/HOST/path`, and `wss://HOST/path` becomes
 * `ws://127.0.0.1:8081/HOST/path` (websockets on the next port).
 */
object ApiBase {
    const val PROPERTY = "api.base.url"

    @JvmStatic
    fun url(original: String): String {
        val base = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.trimEnd('/') ?: return original
        val i = original.indexOf("://")
        if (i < 0) return original
        val rest = original.substring(i + 3)
        val slash = rest.indexOf('/').let { if (it < 0) rest.length else it }
        val host = rest.substring(0, slash).substringBefore(':')
        val target = if (original.startsWith("ws", true)) {
            val port = base.substringAfterLast(':').toInt() + 1
            "ws" + base.substring(4).substringBeforeLast(':') + ":" + port
        } else base
        return target + "/" + host + rest.substring(slash).ifEmpty { "/" }
    }
}
