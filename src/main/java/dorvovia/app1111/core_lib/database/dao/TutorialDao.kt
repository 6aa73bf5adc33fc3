/*
 * Declares the Room queries for the tutorial table, keyed by drawableName: read all rows, insert
 * or replace one row, and delete rows by one name, by a list of names, or all at once. Every
 * method suspends, so it must be called from a coroutine.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import dorvovia.app1111.core_lib.database.entities.TutorialEntity

@Dao
interface TutorialDao {
    // 取得所有已存在的教學動畫
    @Query("SELECT * FROM tutorial")
    suspend fun getAllTutorials(): List<TutorialEntity>

    // 插入或更新教學動畫
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertOrUpdate(tutorial: TutorialEntity)

    // 刪除多筆 (根據 drawableName list)
    @Query("DELETE FROM tutorial WHERE drawableName IN (:drawableNames)")
    suspend fun deleteByDrawableNames(drawableNames: List<String>)

    // 刪除單筆
    @Query("DELETE FROM tutorial WHERE drawableName = :drawableName")
    suspend fun deleteByDrawableName(drawableName: String)

    // 刪除所有資料
    @Query("DELETE FROM tutorial")
    suspend fun clearAll()
}
