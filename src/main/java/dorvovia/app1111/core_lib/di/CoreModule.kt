/*
 * Registers the app's shared core layer with Koin: a single Room database built with five chained
 * schema migrations, singleton DAOs taken from that database, singleton repositories that receive
 * those DAOs by constructor injection, and three picker view models. When an older database file
 * is opened, Room runs the matching migrations in version order, each moving the schema one
 * version forward. A schema change needs a new Migration object appended to addMigrations.
 */
package dorvovia.app1111.core_lib.di

import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import core_lib.Repository.LanguageRepository
import core_lib.Repository.SearchRecommendRepository
import dorvovia.app1111.core_lib.database.AppDatabase
import dorvovia.app1111.core_lib.dialog.jobCategoryPicker.JobCategoryViewModel
import dorvovia.app1111.core_lib.dialog.nationalityPicker.NationalityPickerViewModel
import dorvovia.app1111.core_lib.dialog.regionPicker.RegionPickerViewModel
import dorvovia.app1111.core_lib.repository.TutorialRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModelOf
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val databaseModule = module {
    // Create Room Database
    single {
        // "language_database" is the file name on disk, so renaming it would open a new empty
        // database instead of migrating the existing one; with no destructive fallback, an upgrade
        // path lacking a migration step makes Room throw on open.
        Room.databaseBuilder(
            androidContext(),
            AppDatabase::class.java,
            "language_database"
        ).addMigrations(
            MIGRATION_1_2, MIGRATION_2_3, MIGRATION_3_4, MIGRATION_4_5, MIGRATION_5_6
        ).build()
    }

    // Inject DAOs
    single { get<AppDatabase>().languageDao() }
    // Every DAO is resolved from the same AppDatabase single, so they all share one database
    // instance.
    single { get<AppDatabase>().translationDao() }
    single { get<AppDatabase>().searchRecommendDao() }
    single { get<AppDatabase>().tutorialDao() }
}

val coreRepoModule = module {
    single {
        // get() resolves the constructor argument by type, and singleOf below does the same for
        // each constructor parameter.
        SearchRecommendRepository(get())
    }
    singleOf(::LanguageRepository)
    singleOf(::TutorialRepository)
}

val coreModule = module {
    // viewModelOf builds these through Koin's view model factory, so each is tied to the
    // requesting owner rather than shared like the singles above.
    viewModelOf(::RegionPickerViewModel)

    viewModelOf(::JobCategoryViewModel)

    viewModelOf(::NationalityPickerViewModel)
}

/**
 * The composite key on languageCode and fromText allows one stored row per source text per
 * language.
 */
val MIGRATION_1_2 = object : Migration(1, 2) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `translation_table` (
            `fromText` TEXT NOT NULL,
            `defineText` TEXT NOT NULL,
            `languageCode` TEXT NOT NULL,
            `showText` TEXT NOT NULL,
            PRIMARY KEY(`languageCode`, `fromText`)
            )
            """.trimIndent()
        )
    }
}

val MIGRATION_2_3 = object : Migration(2, 3) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `part_time_search_recommend` (
            `id` INTEGER NOT NULL,
            `hotkeysJson` TEXT NOT NULL,
            `customAddressesJson` TEXT NOT NULL,
            `workLocationJson` TEXT NOT NULL,
            PRIMARY KEY(`id`)
            )
            """.trimIndent()
        )
    }
}

/**
 * Rebuilds the search table under the new name search_recommend with an added gigKeysJson column,
 * copying each old row and setting that column to an empty JSON array.
 */
val MIGRATION_3_4 = object : Migration(3, 4) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // 1) 建立新資料表 `search_recommend_new`
        db.execSQL(
            """
            CREATE TABLE `search_recommend_new` (
              `id` INTEGER NOT NULL,
              `hotkeysJson` TEXT NOT NULL,
              `gigKeysJson` TEXT NOT NULL,
              `customAddressesJson` TEXT NOT NULL,
              `workLocationJson` TEXT NOT NULL,
              PRIMARY KEY(`id`)
            )
            """.trimIndent(),
        )

        // 2) 從舊表搬資料，並補上預設 gigKeysJson = '[]'
        db.execSQL(
            """
            INSERT INTO `search_recommend_new`
              (`id`,`hotkeysJson`,`gigKeysJson`,`customAddressesJson`,`workLocationJson`)
            SELECT
              `id`,
              `hotkeysJson`,
              '[]' AS `gigKeysJson`,
              `customAddressesJson`,
              `workLocationJson`
            FROM `part_time_search_recommend`
            """.trimIndent(),
        )

        // 3-1) 把任何 NULL 的 gigKeysJson 補成 '[]'
        db.execSQL(
            """
            UPDATE `search_recommend_new`
               SET `gigKeysJson` = '[]'
             WHERE `gigKeysJson` IS NULL
            """.trimIndent(),
        )

        // 3) 刪除舊表
        db.execSQL("DROP TABLE `part_time_search_recommend`")

        // 4) 將新表改名為主表
        db.execSQL("ALTER TABLE `search_recommend_new` RENAME TO `search_recommend`")
    }
}

/**
 * Rows are keyed by an integer drawableId, so the same id cannot be stored twice.
 */
val MIGRATION_4_5 = object : Migration(4, 5) {
    override fun migrate(db: SupportSQLiteDatabase) {
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS `tutorial` (
                `drawableId` INTEGER NOT NULL,
                PRIMARY KEY(`drawableId`)
            )
            """.trimIndent(),
        )
    }
}

val MIGRATION_5_6 = object : Migration(5, 6) {
    override fun migrate(db: SupportSQLiteDatabase) {
        // Dropping the table discards all stored tutorial rows, since the key changes from integer
        // drawableId to text drawableName and no rows are copied across.
        db.execSQL("DROP TABLE IF EXISTS tutorial")
        db.execSQL(
            """
            CREATE TABLE IF NOT EXISTS tutorial (
                drawableName TEXT NOT NULL,
                PRIMARY KEY(drawableName)
            )
            """.trimIndent(),
        )
    }
}
