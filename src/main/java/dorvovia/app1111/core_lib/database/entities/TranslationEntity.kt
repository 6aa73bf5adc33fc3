/*
 * Room entity with the same columns and key as LanguageEntity, kept in its own translation table.
 */
package dorvovia.app1111.core_lib.database.entities

import androidx.room.Entity

/**
 * One row is allowed per languageCode and fromText pair.
 */
@Entity(tableName = "translation_table", primaryKeys = ["languageCode", "fromText"])
data class TranslationEntity(val showText: String,
                             val fromText: String,
                             val defineText: String,
                             val languageCode: String)
