/*
 * Gson-mapped quiz question with its options; @Parcelize generates the Parcelable code so it can
 * travel in Android bundles.
 */
package com.lorderel.newapi.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class Quiz(
    val options: List<Option>,
    val question: String,
    @SerializedName("quizno")
    val quizNo: Int,
    @SerializedName("quiztype")
    val quizType: Int,
    @SerializedName("singleanswer")
    var singleAnswer: String
): Parcelable
