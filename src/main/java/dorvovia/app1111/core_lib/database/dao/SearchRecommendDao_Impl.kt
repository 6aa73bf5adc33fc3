/*
 * Implements SearchRecommendDao over Room's RoomDatabase, mapping the row with id 1 of
 * search_recommend to a SearchRecommendEntity. The one-shot read and the Flow use the same
 * statement and mapping steps. The one-shot version runs them once on a read-only connection,
 * while the Flow version runs them again whenever search_recommend changes. The insert and the
 * delete run on a writable connection inside a transaction, and each prepared statement is closed
 * in a finally block.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.coroutines.createFlow
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import dorvovia.app1111.core_lib.database.entities.SearchRecommendEntity
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow

@Suppress("UNCHECKED_CAST", "LocalVariableName", "REDUNDANT_PROJECTION")
internal class SearchRecommendDao_Impl(
  __db: RoomDatabase,
) : SearchRecommendDao {
  private val __db: RoomDatabase

  /**
   * Built once in init and reused. Because it uses INSERT OR REPLACE, a second write with the same
   * id replaces the first row rather than failing.
   */
  private val __insertAdapterOfSearchRecommendEntity:
      EntityInsertAdapter<SearchRecommendEntity>
  init {
    this.__db = __db
    this.__insertAdapterOfSearchRecommendEntity = object :
        EntityInsertAdapter<SearchRecommendEntity>() {
      protected override fun createQuery(): String =
          "INSERT OR REPLACE INTO `search_recommend` (`id`,`hotkeysJson`,`gigKeysJson`,`customAddressesJson`,`workLocationJson`) VALUES (?,?,?,?,?)"

      // Positions 1 to 5 must follow the column order in createQuery. The id is stored as a 64-bit
      // integer, so an id of 1 binds as 1L.
      protected override fun bind(statement: SQLiteStatement,
          entity: SearchRecommendEntity) {
        statement.bindLong(1, entity.id.toLong())
        statement.bindText(2, entity.hotkeysJson)
        statement.bindText(3, entity.gigKeysJson)
        statement.bindText(4, entity.customAddressesJson)
        statement.bindText(5, entity.workLocationJson)
      }
    }
  }

  public override suspend fun insertSearchRecommendData(data: SearchRecommendEntity) {
    return performSuspending(__db, false, true) { _connection ->
      __insertAdapterOfSearchRecommendEntity.insert(_connection, data)
    }
  }

  public override suspend fun getSearchRecommendData(): SearchRecommendEntity? {
    val _sql: String = "SELECT * FROM search_recommend WHERE id = 1"
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Column indexes are looked up by name before stepping, so a missing column throws before
        // any row is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHotkeysJson: Int = getColumnIndexOrThrow(_stmt, "hotkeysJson")
        val _columnIndexOfGigKeysJson: Int = getColumnIndexOrThrow(_stmt, "gigKeysJson")
        val _columnIndexOfCustomAddressesJson: Int = getColumnIndexOrThrow(_stmt,
            "customAddressesJson")
        val _columnIndexOfWorkLocationJson: Int = getColumnIndexOrThrow(_stmt,
            "workLocationJson")
        val _result: SearchRecommendEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          // The stored integer is narrowed back to Int. An id written from an Int round-trips
          // unchanged, for example 1 becomes 1L and then 1.
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpHotkeysJson: String
          _tmpHotkeysJson = _stmt.getText(_columnIndexOfHotkeysJson)
          val _tmpGigKeysJson: String
          _tmpGigKeysJson = _stmt.getText(_columnIndexOfGigKeysJson)
          val _tmpCustomAddressesJson: String
          _tmpCustomAddressesJson = _stmt.getText(_columnIndexOfCustomAddressesJson)
          val _tmpWorkLocationJson: String
          _tmpWorkLocationJson = _stmt.getText(_columnIndexOfWorkLocationJson)
          _result =
              SearchRecommendEntity(_tmpId,_tmpHotkeysJson,_tmpGigKeysJson,_tmpCustomAddressesJson,_tmpWorkLocationJson)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override fun getSearchRecommendDataFlow(): Flow<SearchRecommendEntity?> {
    val _sql: String = "SELECT * FROM search_recommend WHERE id = 1"
    // The table list tells Room which table to watch. The query runs when collection starts and
    // again after any write to search_recommend, even one touching another id, and emits the
    // current row or null.
    return createFlow(__db, false, arrayOf("search_recommend")) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "id")
        val _columnIndexOfHotkeysJson: Int = getColumnIndexOrThrow(_stmt, "hotkeysJson")
        val _columnIndexOfGigKeysJson: Int = getColumnIndexOrThrow(_stmt, "gigKeysJson")
        val _columnIndexOfCustomAddressesJson: Int = getColumnIndexOrThrow(_stmt,
            "customAddressesJson")
        val _columnIndexOfWorkLocationJson: Int = getColumnIndexOrThrow(_stmt,
            "workLocationJson")
        val _result: SearchRecommendEntity?
        if (_stmt.step()) {
          val _tmpId: Int
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          val _tmpHotkeysJson: String
          _tmpHotkeysJson = _stmt.getText(_columnIndexOfHotkeysJson)
          val _tmpGigKeysJson: String
          _tmpGigKeysJson = _stmt.getText(_columnIndexOfGigKeysJson)
          val _tmpCustomAddressesJson: String
          _tmpCustomAddressesJson = _stmt.getText(_columnIndexOfCustomAddressesJson)
          val _tmpWorkLocationJson: String
          _tmpWorkLocationJson = _stmt.getText(_columnIndexOfWorkLocationJson)
          _result =
              SearchRecommendEntity(_tmpId,_tmpHotkeysJson,_tmpGigKeysJson,_tmpCustomAddressesJson,_tmpWorkLocationJson)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  public override suspend fun deleteSearchRecommendData() {
    // Deletes every row, not only id 1. Collectors of getSearchRecommendDataFlow are then sent
    // null on the next run of the query.
    val _sql: String = "DELETE FROM search_recommend"
    return performSuspending(__db, false, true) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        _stmt.step()
      } finally {
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Empty because the id and the four text fields are stored as plain integer and text columns,
     * so no converters apply.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
