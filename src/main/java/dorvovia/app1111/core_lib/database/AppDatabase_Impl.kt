/*
 * Implements AppDatabase for Room by supplying an open delegate that creates, drops and validates
 * the four entity tables. It also supplies the invalidation tracker for those tables and one
 * lazily built DAO per table. When the database opens, Room calls into the delegate:
 * createAllTables runs on a fresh file, and onValidateSchema compares the expected layout of each
 * table with the one read from the connection. The first table that differs turns validation into
 * a failure with an Expected/Found message. Each DAO receives this database and is built only when
 * its accessor is first called.
 */
package dorvovia.app1111.core_lib.database

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

import dorvovia.app1111.core_lib.database.dao.LanguageDao
import dorvovia.app1111.core_lib.database.dao.LanguageDao_Impl
import dorvovia.app1111.core_lib.database.dao.SearchRecommendDao
import dorvovia.app1111.core_lib.database.dao.SearchRecommendDao_Impl
import dorvovia.app1111.core_lib.database.dao.TranslationDao
import dorvovia.app1111.core_lib.database.dao.TranslationDao_Impl
import dorvovia.app1111.core_lib.database.dao.TutorialDao
import dorvovia.app1111.core_lib.database.dao.TutorialDao_Impl

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class AppDatabase_Impl : AppDatabase() {
  /**
   * Kotlin's lazy is synchronized by default, so one DAO instance is created on first access and
   * returned on every later call.
   */
  private val _languageDao: Lazy<LanguageDao> = lazy {
    LanguageDao_Impl(this)
  }

  private val _translationDao: Lazy<TranslationDao> = lazy {
    TranslationDao_Impl(this)
  }

  private val _searchRecommendDao: Lazy<SearchRecommendDao> = lazy {
    SearchRecommendDao_Impl(this)
  }

  private val _tutorialDao: Lazy<TutorialDao> = lazy {
    TutorialDao_Impl(this)
  }

  protected override fun createOpenDelegate(): RoomOpenDelegate {
    // The 6 must equal the @Database version. The first string is the same identity hash that
    // createAllTables writes into room_master_table.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(6,
        "a8ed83757b2fab1aac26d7e66ec1c878", "deea5eb27175324a5add4282314d2dca") {
      public override fun createAllTables(connection: SQLiteConnection) {
        // The composite key lets the same fromText appear once per languageCode: ("en", "hi") and
        // ("fr", "hi") can coexist, but a second ("en", "hi") row conflicts.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `language_table` (`showText` TEXT NOT NULL, `fromText` TEXT NOT NULL, `defineText` TEXT NOT NULL, `languageCode` TEXT NOT NULL, PRIMARY KEY(`languageCode`, `fromText`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `translation_table` (`showText` TEXT NOT NULL, `fromText` TEXT NOT NULL, `defineText` TEXT NOT NULL, `languageCode` TEXT NOT NULL, PRIMARY KEY(`languageCode`, `fromText`))")
        // Here id alone is the primary key, and each of the four JSON text columns must be
        // non-null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `search_recommend` (`id` INTEGER NOT NULL, `hotkeysJson` TEXT NOT NULL, `gigKeysJson` TEXT NOT NULL, `customAddressesJson` TEXT NOT NULL, `workLocationJson` TEXT NOT NULL, PRIMARY KEY(`id`))")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `tutorial` (`drawableName` TEXT NOT NULL, PRIMARY KEY(`drawableName`))")
        // room_master_table keeps the identity hash in the fixed row id 42. INSERT OR REPLACE
        // keeps exactly one such row even if this runs again.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8ed83757b2fab1aac26d7e66ec1c878')")
      }

      // Only the four entity tables are dropped; room_master_table is left in place.
      public override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `language_table`")
        connection.execSQL("DROP TABLE IF EXISTS `translation_table`")
        connection.execSQL("DROP TABLE IF EXISTS `search_recommend`")
        connection.execSQL("DROP TABLE IF EXISTS `tutorial`")
      }

      public override fun onCreate(connection: SQLiteConnection) {
      }

      // This starts invalidation tracking on the connection, so observers learn of writes to the
      // tables listed in createInvalidationTracker.
      public override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // This runs before any migration step changes the tables.
      public override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      public override fun onPostMigrate(connection: SQLiteConnection) {
      }

      public override fun onValidateSchema(connection: SQLiteConnection):
          RoomOpenDelegate.ValidationResult {
        // TableInfo.Column takes name, type, notNull, primary-key position, default value and
        // origin. A position of 0 means the column is not in the key. Here languageCode is 1 and
        // fromText is 2, which matches PRIMARY KEY(`languageCode`, `fromText`).
        val _columnsLanguageTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsLanguageTable.put("showText", TableInfo.Column("showText", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguageTable.put("fromText", TableInfo.Column("fromText", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguageTable.put("defineText", TableInfo.Column("defineText", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsLanguageTable.put("languageCode", TableInfo.Column("languageCode", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysLanguageTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesLanguageTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoLanguageTable: TableInfo = TableInfo("language_table", _columnsLanguageTable,
            _foreignKeysLanguageTable, _indicesLanguageTable)
        // read loads the table's real columns, foreign keys and indices from the connection, and
        // equals compares them with the expected TableInfo. For example, a nullable languageCode
        // on disk would differ in notNull and fail validation.
        val _existingLanguageTable: TableInfo = read(connection, "language_table")
        if (!_infoLanguageTable.equals(_existingLanguageTable)) {
          // This returns on the first mismatch, so tables after a failing one are not checked.
          return RoomOpenDelegate.ValidationResult(false, """
              |language_table(dorvovia.app1111.core_lib.database.entities.LanguageEntity).
              | Expected:
              |${_infoLanguageTable}
              | Found:
              |${_existingLanguageTable}
              """.trimMargin())
        }
        // translation_table has the same four columns and key order as language_table.
        val _columnsTranslationTable: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsTranslationTable.put("showText", TableInfo.Column("showText", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslationTable.put("fromText", TableInfo.Column("fromText", "TEXT", true, 2, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslationTable.put("defineText", TableInfo.Column("defineText", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsTranslationTable.put("languageCode", TableInfo.Column("languageCode", "TEXT", true,
            1, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTranslationTable: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTranslationTable: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTranslationTable: TableInfo = TableInfo("translation_table",
            _columnsTranslationTable, _foreignKeysTranslationTable, _indicesTranslationTable)
        val _existingTranslationTable: TableInfo = read(connection, "translation_table")
        if (!_infoTranslationTable.equals(_existingTranslationTable)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |translation_table(dorvovia.app1111.core_lib.database.entities.TranslationEntity).
              | Expected:
              |${_infoTranslationTable}
              | Found:
              |${_existingTranslationTable}
              """.trimMargin())
        }
        val _columnsSearchRecommend: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // id is the only key column, at position 1.
        _columnsSearchRecommend.put("id", TableInfo.Column("id", "INTEGER", true, 1, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchRecommend.put("hotkeysJson", TableInfo.Column("hotkeysJson", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchRecommend.put("gigKeysJson", TableInfo.Column("gigKeysJson", "TEXT", true, 0,
            null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchRecommend.put("customAddressesJson",
            TableInfo.Column("customAddressesJson", "TEXT", true, 0, null,
            TableInfo.CREATED_FROM_ENTITY))
        _columnsSearchRecommend.put("workLocationJson", TableInfo.Column("workLocationJson", "TEXT",
            true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSearchRecommend: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSearchRecommend: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoSearchRecommend: TableInfo = TableInfo("search_recommend", _columnsSearchRecommend,
            _foreignKeysSearchRecommend, _indicesSearchRecommend)
        val _existingSearchRecommend: TableInfo = read(connection, "search_recommend")
        if (!_infoSearchRecommend.equals(_existingSearchRecommend)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |search_recommend(dorvovia.app1111.core_lib.database.entities.SearchRecommendEntity).
              | Expected:
              |${_infoSearchRecommend}
              | Found:
              |${_existingSearchRecommend}
              """.trimMargin())
        }
        val _columnsTutorial: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // drawableName is the table's only column and its whole primary key.
        _columnsTutorial.put("drawableName", TableInfo.Column("drawableName", "TEXT", true, 1,
            null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysTutorial: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesTutorial: MutableSet<TableInfo.Index> = mutableSetOf()
        val _infoTutorial: TableInfo = TableInfo("tutorial", _columnsTutorial, _foreignKeysTutorial,
            _indicesTutorial)
        val _existingTutorial: TableInfo = read(connection, "tutorial")
        if (!_infoTutorial.equals(_existingTutorial)) {
          return RoomOpenDelegate.ValidationResult(false, """
              |tutorial(dorvovia.app1111.core_lib.database.entities.TutorialEntity).
              | Expected:
              |${_infoTutorial}
              | Found:
              |${_existingTutorial}
              """.trimMargin())
        }
        // This is reached only when all four tables match their expected layout.
        return RoomOpenDelegate.ValidationResult(true, null)
      }
    }
    return _openDelegate
  }

  protected override fun createInvalidationTracker(): InvalidationTracker {
    // Both maps are empty because no table here has a shadow table and no view is declared.
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    // Only these four tables notify observers. A new entity table must be added here, in
    // clearAllTables and in createAllTables.
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "language_table",
        "translation_table", "search_recommend", "tutorial")
  }

  public override fun clearAllTables() {
    // This deletes rows from the four entity tables only; room_master_table is not listed, so the
    // identity hash stays.
    super.performClear(false, "language_table", "translation_table", "search_recommend", "tutorial")
  }

  /**
   * This maps each DAO interface to the converter classes returned by its implementation's
   * getRequiredConverters.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(LanguageDao::class, LanguageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TranslationDao::class, TranslationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SearchRecommendDao::class, SearchRecommendDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(TutorialDao::class, TutorialDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * The set is empty: no auto-migration spec is required.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  public override
      fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    // The list is empty, so Room gets no auto-migrations from this class.
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    return _autoMigrations
  }

  /**
   * This returns the DAO built by the lazy holder, creating it on the first call.
   */
  public override fun languageDao(): LanguageDao = _languageDao.value

  public override fun translationDao(): TranslationDao = _translationDao.value

  public override fun searchRecommendDao(): SearchRecommendDao = _searchRecommendDao.value

  public override fun tutorialDao(): TutorialDao = _tutorialDao.value
}
