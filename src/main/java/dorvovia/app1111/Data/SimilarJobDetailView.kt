/*
 * Holds a job's display text and its AppMode as an immutable value; @Parcelize generates the
 * Parcelable code so it can travel in Android Bundles.
 */
package dorvovia.app1111.Data

import android.os.Parcelable

import dorvovia.app1111.core_lib.enumeration.AppMode

import kotlinx.parcelize.Parcelize

@Parcelize
data class SimilarJobDetailView(
    val jobTitle: String,
    val companyName: String,
    val location: String,
    val salary: String,
    val appMode: AppMode,
    val jobDescription: String
) : Parcelable
