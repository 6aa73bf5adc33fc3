/*
 * Room access for search_recommend as a one-row store. Reads fetch only the row with id 1, inserts
 * replace a conflicting row, and deletion clears the whole table.
 */
package dorvovia.app1111.core_lib.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dorvovia.app1111.core_lib.database.entities.SearchRecommendEntity
import kotlinx.coroutines.flow.Flow

/**
 * The reads ignore every id other than 1, so data inserted under any other id is never returned.
 */
@Dao
interface SearchRecommendDao {
    /**
     * 插入搜索推荐資料
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSearchRecommendData(data: SearchRecommendEntity)

    /**
     * 根據 id = 1 查詢單一筆資料
     */
    @Query("SELECT * FROM search_recommend WHERE id = 1")
    suspend fun getSearchRecommendData(): SearchRecommendEntity?
    
    /**
     * 根據 id = 1 查詢單一筆資料（返回 Flow）
     */
    @Query("SELECT * FROM search_recommend WHERE id = 1")
    fun getSearchRecommendDataFlow(): Flow<SearchRecommendEntity?>

    /**
     * 刪除所有資料
     */
    @Query("DELETE FROM search_recommend")
    suspend fun deleteSearchRecommendData()
}
