/*
 * Declares the Room database with four entity tables at schema version 6 and one DAO accessor per
 * table. Because exportSchema is false, no schema file is written at build time.
 */
package dorvovia.app1111.core_lib.database

import androidx.room.Database
import androidx.room.RoomDatabase

import dorvovia.app1111.core_lib.database.dao.LanguageDao
import dorvovia.app1111.core_lib.database.dao.SearchRecommendDao
import dorvovia.app1111.core_lib.database.dao.TranslationDao
import dorvovia.app1111.core_lib.database.dao.TutorialDao
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import dorvovia.app1111.core_lib.database.entities.SearchRecommendEntity
import dorvovia.app1111.core_lib.database.entities.TranslationEntity
import dorvovia.app1111.core_lib.database.entities.TutorialEntity

@Database(
    entities = [LanguageEntity::class, TranslationEntity::class, SearchRecommendEntity::class , TutorialEntity::class],
    version = 6,
    exportSchema = false
)
abstract class AppDatabase : RoomDatabase() {
    abstract fun languageDao(): LanguageDao
    abstract fun translationDao(): TranslationDao

    abstract fun searchRecommendDao(): SearchRecommendDao

    abstract fun tutorialDao(): TutorialDao

}
