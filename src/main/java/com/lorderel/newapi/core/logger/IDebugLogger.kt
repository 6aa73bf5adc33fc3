/*
 * Declares five level logging calls. The default overloads only reshape their arguments and
 * forward, so implementers supply just the tag-string versions.
 */
package com.lorderel.newapi.core.logger

interface IDebugLogger {

    fun d(tag: String, message: String)
    fun e(tag: String, message: String)
    fun i(tag: String, message: String)
    fun w(tag: String, message: String)
    fun v(tag: String, message: String)

    fun e(tag: String, message: String, throwable: Throwable) {
        // Appends only throwable.message, with no stack trace; a null message shows as "null".
        e(tag, "$message: ${throwable.message}")
    }

    // 以類別名稱作為 tag 的多載
    fun d(clazz: Class<*>, message: String) = d(clazz.name, message)
    fun e(clazz: Class<*>, message: String) = e(clazz.name, message)
    fun i(clazz: Class<*>, message: String) = i(clazz.name, message)
    fun w(clazz: Class<*>, message: String) = w(clazz.name, message)
    fun v(clazz: Class<*>, message: String) = v(clazz.name, message)
}
