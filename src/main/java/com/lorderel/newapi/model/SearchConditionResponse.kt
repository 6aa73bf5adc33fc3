/*
 * Holds a response made of a status code, a message and an optional record describing one user,
 * filled by Gson from JSON. Gson matches JSON keys to property names, except userID and the three
 * restep keys, which are renamed through SerializedName. The restep values are stored as raw
 * JsonElement so that any JSON shape parses, and computed getters expose them only when they are
 * objects.
 */
package com.lorderel.newapi.model

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.annotations.SerializedName

/**
 * Data is nullable, so callers must handle a response that carries no payload.
 */
data class SearchConditionResponse(
    val status: Int,
    val message: String,
    val data: Data?
) {
    data class Data(
        @SerializedName("userID")
        val userId: String,
        val name: String,
        val age: Int,
        val sex: Int,
        val email: String,
        val mobile: String,
        val military: Int,
        val character: List<Int>,
        val talentNo: String,
        val fb: Boolean,
        val signin: Boolean,
        val bindingGoogle: Boolean,
        val bindingLine: Boolean,
        val mobileConfirmed: Boolean,
        val emailConfirmed: Boolean,
        val cityCode: Int,
        val cityName: String,
        val address: String,
        val role: Int,
        val position0: String,
        val position0Des: String,
        val workTime: List<Int>,
        val duty: List<Int>,
        val dutyN: List<String>,
        val trade: List<Int>,
        val tradeN: List<String>,
        val city: List<Int>,
        val cityN: List<String>,
        val mnd: List<Int>,
        val mndN: List<String>,
        val salaryType: Int,
        val salaryTypeN: String,
        val salary0: Int,
        val salary1: Int,
        val educationUp: Int,
        val educationSystem: Int,
        val corpTrade: Int,
        val corpDuty: String,
        val compSkill: List<String>,
        val certify: List<Int>,
        val workAbility: List<Int>,
        @SerializedName("restep2")
        val restep2Element: JsonElement?,
        @SerializedName("restep3")
        val restep3Element: JsonElement?,
        @SerializedName("restep4")
        val restep4Element: JsonElement?
    ) {
        // The restep fields are only exposed as objects when the raw JSON value is an object
        val restep2: JsonObject? get() = restep2Element?.takeIf { it.isJsonObject }?.asJsonObject
        // Each getter recomputes on every access. If restep3 arrives as a JSON array, string or
        // null, it yields null instead of letting asJsonObject throw.
        val restep3: JsonObject? get() = restep3Element?.takeIf { it.isJsonObject }?.asJsonObject
        // Same as the getter for restep3, applied to the restep4 value.
        val restep4: JsonObject? get() = restep4Element?.takeIf { it.isJsonObject }?.asJsonObject
    }
}
