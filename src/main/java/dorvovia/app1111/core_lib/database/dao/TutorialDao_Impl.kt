/*
 * Implements TutorialDao on the tutorial table, whose only mapped column is drawableName. Inserts
 * reuse one adapter that is made in the constructor. The other methods prepare their SQL on the
 * connection that performSuspending supplies, bind their arguments from index 1, step, and close
 * the statement in a finally block. Writes run in a transaction, and getAllTutorials uses a
 * read-only connection.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import dorvovia.app1111.core_lib.database.entities.TutorialEntity

import kotlin.reflect.KClass

@Suppress(names = ["UNCHECKED_CAST", "DEPRECATION", "REDUNDANT_PROJECTION", "REMOVAL"])
public class TutorialDao_Impl(
  __db: RoomDatabase,
) : TutorialDao {
  private val __db: RoomDatabase

  /**
   * The adapter is made once and shared by insertOrUpdate; OR REPLACE overwrites a row that
   * clashes on a key instead of throwing.
   */
  private val __insertAdapterOfTutorialEntity: EntityInsertAdapter<TutorialEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfTutorialEntity = object : EntityInsertAdapter<TutorialEntity>() {
      protected override fun createQuery(): String = "INSERT OR REPLACE INTO `tutorial` (`drawableName`) VALUES (?)"

      protected override fun bind(statement: SQLiteStatement, entity: TutorialEntity) {
        statement.bindText(1, entity.drawableName)
      }
    }
  }

  public override suspend fun insertOrUpdate(tutorial: TutorialEntity): Unit = performSuspending(__db, false, true) { _connection ->
    __insertAdapterOfTutorialEntity.insert(_connection, tutorial)
  }

  public override suspend fun deleteByDrawableNames(drawableNames: List<String>) {
    // The IN list is sized at runtime. For three names, appendPlaceholders adds ?,?,? to give
    // DELETE FROM tutorial WHERE drawableName IN (?,?,?), and the loop below binds the names at
    // indexes 1, 2 and 3.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("DELETE FROM tutorial WHERE drawableName IN (")
    val _inputSize: Int = drawableNames.size
    appendPlaceholders(_stringBuilder, _inputSize)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        // Names are bound in list order, so each one lands on the placeholder made for it.
        for (_item: String in drawableNames) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // A DELETE returns no rows, so one step runs it, and names with no matching row are
        // skipped.
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteByDrawableName(drawableName: String) {
    val _sql: String = "DELETE FROM tutorial WHERE drawableName = ?"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, drawableName)
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun clearAll() {
    val _sql: String = "DELETE FROM tutorial"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun getAllTutorials(): List<TutorialEntity> {
    val _sql: String = "SELECT * FROM tutorial"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // The index is looked up by name once, before the loop, and reused for every row; a
        // missing column throws.
        val _columnIndexOfDrawableName: Int = getColumnIndexOrThrow(_stmt, "drawableName")
        val _result: MutableList<TutorialEntity> = mutableListOf()
        // An empty table gives an empty list.
        while (_stmt.step()) {
          val _item: TutorialEntity
          val _tmpDrawableName: String
          _tmpDrawableName = _stmt.getText(_columnIndexOfDrawableName)
          _item = TutorialEntity(_tmpDrawableName)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Every mapped column is text, so no type converters are needed.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
