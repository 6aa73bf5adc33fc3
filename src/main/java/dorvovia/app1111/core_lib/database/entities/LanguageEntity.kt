/*
 * Room entity holding display, source and definition texts for one language.
 */
package dorvovia.app1111.core_lib.database.entities

import androidx.room.Entity

/**
 * The composite key allows one row per languageCode and fromText pair.
 */
@Entity(tableName = "language_table", primaryKeys = ["languageCode", "fromText"])
data class LanguageEntity(val showText: String,
                          val fromText: String,
                          val defineText: String,
                          val languageCode: String)
