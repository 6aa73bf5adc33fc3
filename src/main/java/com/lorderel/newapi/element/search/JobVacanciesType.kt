/*
 * Job vacancy search types, each carrying an integer code, made parcelable so values can pass
 * between Android components.
 */
package com.lorderel.newapi.element.search

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
enum class JobVacanciesType(val code: Int) : Parcelable {
    DEFAULT(23),
    FULL_TIME(1),
    PART_TIME(6),
    FAST_ON_JOB(32),
    HIGH_LEVEL(16);
}
