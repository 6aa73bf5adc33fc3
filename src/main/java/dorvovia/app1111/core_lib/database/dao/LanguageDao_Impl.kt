/*
 * Implements LanguageDao on top of Room's RoomDatabase. Each call borrows a connection through
 * performSuspending, prepares one SQL statement, binds arguments by 1-based position and closes
 * the statement in a finally block. Writes (insertAll, deleteItemsByLanguage) run on a writable
 * connection inside a transaction, and reads run on a read-only connection without one. Row
 * mapping first looks up the four column indexes by name, then reads every column as text into a
 * LanguageEntity. The insert adapter is built once in the constructor and reused by every
 * insertAll call.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dorvovia.app1111.core_lib.database.entities.LanguageEntity
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
internal class LanguageDao_Impl(
  __db: RoomDatabase,
) : LanguageDao {
  /**
   * Every method obtains its connection from this database, so this instance must stay open for
   * the DAO's lifetime.
   */
  private val __db: RoomDatabase

  /**
   * Reusable INSERT OR REPLACE writer: a row that clashes with an existing key replaces that row
   * instead of failing the insert.
   */
  private val __insertAdapterOfLanguageEntity: EntityInsertAdapter<LanguageEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfLanguageEntity = object : EntityInsertAdapter<LanguageEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `language_table` (`showText`,`fromText`,`defineText`,`languageCode`) VALUES (?,?,?,?)"

      // Bind positions must follow the column list in createQuery: showText 1, fromText 2,
      // defineText 3, languageCode 4. Reordering one side without the other stores values in the
      // wrong columns.
      protected override fun bind(statement: SQLiteStatement, entity: LanguageEntity) {
        statement.bindText(1, entity.showText)
        statement.bindText(2, entity.fromText)
        statement.bindText(3, entity.defineText)
        statement.bindText(4, entity.languageCode)
      }
    }
  }

  public override suspend fun insertAll(items: List<LanguageEntity>) {
    // All items are written under one transaction, so an exception part way through rolls back the
    // whole list rather than leaving some rows written.
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfLanguageEntity.insert(_connection, items)
    }
  }

  public override suspend fun getItemsByLanguage(languageCode: String): List<LanguageEntity> {
    val _sql: String = "SELECT * FROM language_table WHERE languageCode = ?"
    // The flags ask for a read-only connection with no transaction, and the block's last value,
    // the built list, becomes the method's result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        // Indexes are resolved by name once, before any row is stepped, so a missing column throws
        // here rather than inside the loop.
        val _columnIndexOfShowText: Int = getColumnIndexOrThrow(_stmt, "showText")
        val _columnIndexOfFromText: Int = getColumnIndexOrThrow(_stmt, "fromText")
        val _columnIndexOfDefineText: Int = getColumnIndexOrThrow(_stmt, "defineText")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _result: MutableList<LanguageEntity> = mutableListOf()
        // Each step advances to the next matching row. With no match the loop never runs and an
        // empty list is returned, not null.
        while (_stmt.step()) {
          val _item: LanguageEntity
          val _tmpShowText: String
          _tmpShowText = _stmt.getText(_columnIndexOfShowText)
          val _tmpFromText: String
          _tmpFromText = _stmt.getText(_columnIndexOfFromText)
          val _tmpDefineText: String
          _tmpDefineText = _stmt.getText(_columnIndexOfDefineText)
          val _tmpLanguageCode: String
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          _item = LanguageEntity(_tmpShowText,_tmpFromText,_tmpDefineText,_tmpLanguageCode)
          _result.add(_item)
        }
        _result
      } finally {
        // Closing in finally releases the statement even when binding, a column lookup or a read
        // throws.
        _stmt.close()
      }
    }
  }

  public override suspend fun getTranslatedText(languageCode: String, stringName: String):
      LanguageEntity? {
    val _sql: String =
        "SELECT * FROM language_table WHERE languageCode = ? AND fromText = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, stringName)
        val _columnIndexOfShowText: Int = getColumnIndexOrThrow(_stmt, "showText")
        val _columnIndexOfFromText: Int = getColumnIndexOrThrow(_stmt, "fromText")
        val _columnIndexOfDefineText: Int = getColumnIndexOrThrow(_stmt, "defineText")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _result: LanguageEntity?
        if (_stmt.step()) {
          val _tmpShowText: String
          _tmpShowText = _stmt.getText(_columnIndexOfShowText)
          val _tmpFromText: String
          _tmpFromText = _stmt.getText(_columnIndexOfFromText)
          val _tmpDefineText: String
          _tmpDefineText = _stmt.getText(_columnIndexOfDefineText)
          val _tmpLanguageCode: String
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          _result = LanguageEntity(_tmpShowText,_tmpFromText,_tmpDefineText,_tmpLanguageCode)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Same lookup as getTranslatedText, except that strId is matched against defineText instead of
   * fromText.
   */
  public override suspend fun getTranslatedTextByStrId(languageCode: String, strId: String):
      LanguageEntity? {
    val _sql: String =
        "SELECT * FROM language_table WHERE languageCode = ? AND defineText = ?"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        _argIndex = 2
        _stmt.bindText(_argIndex, strId)
        val _columnIndexOfShowText: Int = getColumnIndexOrThrow(_stmt, "showText")
        val _columnIndexOfFromText: Int = getColumnIndexOrThrow(_stmt, "fromText")
        val _columnIndexOfDefineText: Int = getColumnIndexOrThrow(_stmt, "defineText")
        val _columnIndexOfLanguageCode: Int = getColumnIndexOrThrow(_stmt, "languageCode")
        val _result: LanguageEntity?
        if (_stmt.step()) {
          val _tmpShowText: String
          _tmpShowText = _stmt.getText(_columnIndexOfShowText)
          val _tmpFromText: String
          _tmpFromText = _stmt.getText(_columnIndexOfFromText)
          val _tmpDefineText: String
          _tmpDefineText = _stmt.getText(_columnIndexOfDefineText)
          val _tmpLanguageCode: String
          _tmpLanguageCode = _stmt.getText(_columnIndexOfLanguageCode)
          _result = LanguageEntity(_tmpShowText,_tmpFromText,_tmpDefineText,_tmpLanguageCode)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Removes every row for the given languageCode with one statement. A single step executes it,
   * and no count of deleted rows is returned.
   */
  public override suspend fun deleteItemsByLanguage(languageCode: String) {
    val _sql: String = "DELETE FROM language_table WHERE languageCode = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, languageCode)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because every column is bound and read as plain text, so no type converters are
     * involved.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
