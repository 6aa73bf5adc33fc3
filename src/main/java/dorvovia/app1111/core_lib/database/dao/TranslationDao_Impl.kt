/*
 * Implements TranslationDao on a Room database, reading and writing translation_table rows made of
 * four text columns. Inserts reuse one adapter that is built in the constructor. Queries and
 * deletes prepare their SQL on the connection that performSuspending supplies, bind languageCode
 * as their only argument, and close the statement in a finally block. Writes run in a transaction,
 * and reads use a read-only connection.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import dorvovia.app1111.core_lib.database.entities.TranslationEntity

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TranslationDao_Impl(
  __db: RoomDatabase,
) : TranslationDao {
  private val __db: RoomDatabase

  /**
   * The adapter is created once in init and shared by every insertTranslationItems call, so its
   * column list and bind order must stay in step.
   */
  private val __insertAdapterOfTranslationEntity: EntityInsertAdapter<TranslationEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTranslationEntity = object : EntityInsertAdapter<TranslationEntity>() {
      // OR REPLACE means a row that clashes with an existing key or unique constraint overwrites
      // the old row instead of failing the batch.
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `translation_table` (`showText`,`fromText`,`defineText`,`languageCode`) VALUES (?,?,?,?)"

      protected override fun bind(statement: SQLiteStatement, entity: TranslationEntity) {
        // Placeholders are 1-based, so showText fills the first ? and languageCode fills the
        // fourth, matching the column list.
        statement.bindText(1, entity.showText)
        statement.bindText(2, entity.fromText)
        statement.bindText(3, entity.defineText)
        statement.bindText(4, entity.languageCode)
      }
    }
  }

  /**
   * The whole list is inserted inside one transaction, so an exception on any item rolls back the
   * entire batch.
   */
  public override suspend fun insertTranslationItems(items: List<TranslationEntity>): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTranslationEntity.insert(_connection, items)
  }

  public override suspend fun getTranslationItems(languageCode: String): List<TranslationEntity> {
    val _sql: String = "SELECT * FROM translation_table WHERE languageCode = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        // Columns are looked up by name in the SELECT * result, so the table's column order does
        // not matter, and a missing column throws before any row is read.
        val _columnIndexOfShowText: Int = getColumnIndexOrThrow(_stmt, "showText")
        val _columnIndexOfFromText: Int = getColumnIndexOrThrow(_stmt, "fromText")
        val _columnIndexOfDefineText: Int = getColumnIndexOrThrow(_stmt, "defineText")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _result: MutableList<TranslationEntity> = mutableListOf()
        // The loop ends when step() returns false, so a language with no rows gives an empty list.
        while (_stmt.step()) {
          val _item: TranslationEntity
          val _tmpShowText: String
          _tmpShowText = _stmt.getText(_columnIndexOfShowText)
          val _tmpFromText: String
          _tmpFromText = _stmt.getText(_columnIndexOfFromText)
          val _tmpDefineText: String
          _tmpDefineText = _stmt.getText(_columnIndexOfDefineText)
          val _tmpLanguageCode: String
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          _item = TranslationEntity(_tmpShowText,_tmpFromText,_tmpDefineText,_tmpLanguageCode)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteTranslationItemsByLanguage(languageCode: String) {
    val _sql: String = "DELETE FROM translation_table WHERE languageCode = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        // A single step runs the DELETE, which removes every row with this languageCode and does
        // nothing if no row matches.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
