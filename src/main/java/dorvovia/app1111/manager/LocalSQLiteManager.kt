/*
 * Keeps a single process-wide SQLite store, through DBHelper, that records which items of a given
 * type were read, along with their display fields and read time. initialized must run first. Until
 * then each operation records an IllegalStateException to Firebase Crashlytics and returns empty
 * or false. Saving deletes any existing row with the same type and id before inserting. Loading
 * returns one type's rows and purges rows that are 90 or more days old. Failures are caught and
 * recorded to Crashlytics instead of reaching callers.
 */
package dorvovia.app1111.manager

import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.google.firebase.crashlytics.ktx.crashlytics
import com.google.firebase.ktx.Firebase
import com.google.gson.Gson
import dorvovia.app1111.Utils.DBHelper
import dorvovia.app1111.view.Search.Data.ReadData

@StabilityInferred(parameters = 0)
object LocalSQLiteManager {
    private val TAG = javaClass.simpleName

    /**
     * Volatile makes the unsynchronized null check in initialized see a helper created on another
     * thread, which double-checked locking needs.
     */
    @Volatile
    private var mDBHelper: DBHelper? = null

    fun initialized(context: Context) {
        if (mDBHelper != null) return

        // The second null check inside the lock stops two threads that both passed the first check
        // from creating two helpers.
        synchronized(this@LocalSQLiteManager) {
            if (mDBHelper == null) {
                // The application context is used, so the singleton never holds on to an Activity.
                mDBHelper = DBHelper(context.applicationContext)
            }
        }
    }

    /**
     * Close errors are swallowed, and the field is not cleared, so a later initialized call
     * returns early.
     */
    fun release() {
        synchronized(this@LocalSQLiteManager) {
            runCatching {
                mDBHelper?.close()
            }
        }
    }

    fun getTableName(): String {
        // This is empty when initialized has not run yet.
        return mDBHelper?._TableName.orEmpty()
    }

    fun save(readId: String, saveType: String) {
        saveReadData(ReadData().apply {
            this.type = saveType
            this.readId = readId
        })
    }

    fun saveReadData(readData: ReadData) {
        runCatching {
            // Rows are found through loadReadData, so saving also triggers its 90-day purge for
            // this type.
            mDBHelper?.writableDatabase?.let { db ->
                //先確認是否本來也就有儲存
                loadReadData(readData.type).forEach { loadData ->
                    if (loadData.readId == readData.readId) {
                        delete(loadData.type, loadData.readId)
                    }
                }

                //新增此次資料
                val values = ContentValues().apply {
                    put("_type", readData.type)
                    put("_readId", readData.readId)
                    // The stored time is always the moment of saving, and the loader's age check
                    // relies on it.
                    put("_readTime", System.currentTimeMillis())
                    put("_positionName", readData.positionName)
                    put("_positionCompany", readData.positionCompany)
                    put("_salary", readData.salary)
                    put("_date", readData.date)
                }

                val json = Gson().toJson(values.valueSet().filter {
                    it.value != null
                }.associate { it.key to it.value })
                // SQLiteDatabase.insert returns -1 on failure instead of throwing, and that result
                // is not checked here.
                db.insert(getTableName(), null, values)
            } ?: throw IllegalStateException("writableDatabase is null")
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * This suppresses the lint warning about passing possibly negative column indexes.
     */
    @SuppressLint("Range")
    fun loadReadData(type: String): ArrayList<ReadData> {
        val readDataList = ArrayList<ReadData>()
        runCatching {
            // A writable database is needed because the purge below deletes rows.
            mDBHelper?.writableDatabase?.let { db ->
                //取出已讀資料
                db.query(
                    getTableName(),
                    null,
                    "_type = ?",
                    arrayOf(type),
                    null,
                    null,
                    null
                ).use { cursor ->
                    while (cursor.moveToNext()) {
                        readDataList.add(ReadData().apply {
                            this.type = cursor.getString(cursor.getColumnIndexOrThrow("_type"))
                            readId = cursor.getString(cursor.getColumnIndexOrThrow("_readId"))
                            readTime =
                                cursor.getLong(cursor.getColumnIndexOrThrow("_readTime"))
                            positionName =
                                cursor.getString(cursor.getColumnIndexOrThrow("_positionName"))
                            positionCompany =
                                cursor.getString(cursor.getColumnIndexOrThrow("_positionCompany"))
                            salary = cursor.getString(cursor.getColumnIndexOrThrow("_salary"))
                            // getColumnIndex returns -1 when the table has no _date column, and
                            // date then keeps its default.
                            val columnIndex = cursor.getColumnIndex("_date")
                            if (columnIndex >= 0) {
                                date = cursor.getString(columnIndex)
                            }
                        })
                    }
                }

                //將滿n天的刪掉
                val currentTime = System.currentTimeMillis()
                val iterator = readDataList.iterator()
                while (iterator.hasNext()) {
                    val readData = iterator.next()
                    val days =
                        (currentTime - readData.readTime) / 1000 / 60 / 60 / 24
                    if (days >= 90) {
                        delete(type, readData.readId)
                        // iterator.remove avoids a ConcurrentModificationException while the list
                        // shrinks during iteration.
                        iterator.remove()
                    }
                }
            } ?: throw IllegalStateException("writableDatabase is null")
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
        val json = Gson().toJson(readDataList)
        // A copy is returned. After a failure it holds whatever rows were collected before the
        // error, which may be none.
        return ArrayList(readDataList)
    }

    fun delete(type: String, readId: String?) {
        runCatching {
            mDBHelper?.writableDatabase?.let { db ->
                val conditions = mutableListOf<String>()
                //建立篩選條件
                conditions.add("_type = ?")
                val conditionsArgs = mutableListOf<String>()
                conditionsArgs.add(type)
                // With a null or blank readId only the type filter applies. For example,
                // delete("job", null) removes every "job" row.
                if (!readId.isNullOrBlank()) {
                    conditions.add("_readId = ?")
                    conditionsArgs.add(readId)
                }

                val conditionsSb = conditions.toString()
                val conditionsArgsSb = conditionsArgs.toString()

                //開始刪除
                val deleteNum = db.delete(
                    getTableName(),
                    conditions.joinToString(separator = " AND "),
                    conditionsArgs.toTypedArray()
                )
            } ?: throw IllegalStateException("writableDatabase is null")
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    /**
     * This calls DeleteDB and then onCreate on the same database, so every stored row is lost.
     */
    fun reCreateTable() {
        runCatching {
            mDBHelper?.writableDatabase?.let { db ->
                mDBHelper?.DeleteDB(db)
                mDBHelper?.onCreate(db)
            } ?: throw IllegalStateException("writableDatabase is null")
        }.onFailure {
            Firebase.crashlytics.recordException(it)
        }
    }

    fun checkColumnExists(tableName: String, columnName: String): Boolean {
        return runCatching {
            // An empty table or column name throws here, so the method returns false.
            tableName.takeIf { it.isNotEmpty() }
                ?.takeIf { columnName.isNotEmpty() } ?: throw IllegalStateException("tableName or columnName is empty")
            // The match is a substring of the table's stored CREATE text. For example, the column
            // "date" also matches "_date". The result is true when at least one row matches.
            mDBHelper?.writableDatabase?.let { db ->
                db.rawQuery(
                    "SELECT * FROM sqlite_master WHERE name = ? AND sql LIKE ?",
                    arrayOf(tableName, "%$columnName%")).use { cursor ->
                    cursor.moveToFirst()
                }
            } ?: throw IllegalStateException("writableDatabase is null")
        }.getOrElse {
            Firebase.crashlytics.recordException(it)
            // This returns false from checkColumnExists itself, not just from the lambda.
            return false
        }
    }
}
