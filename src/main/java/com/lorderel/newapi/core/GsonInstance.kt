package com.lorderel.newapi.core

import com.google.gson.Gson

/**
 * One Gson shared by the converters and the callers that parse error bodies.
 */
@get:JvmName("gsonInstance")
val gsonInstance: Gson = Gson()

fun getGsonInstance(): Gson = gsonInstance
