package dorvovia.app1111.core_lib.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dorvovia.app1111.core_lib.database.entities.LanguageEntity

/**
 * 語系資料物件存取介面
 */
@Dao
interface LanguageDao {
    /**
     * 根據語系代碼查詢資料
     */
    @Query("SELECT * FROM language_table WHERE languageCode = :languageCode")
    suspend fun getItemsByLanguage(languageCode: String): List<LanguageEntity>

    /**
     * 根據語系代碼，查詢特定字串的轉換值
     */
    @Query("SELECT * FROM language_table WHERE languageCode = :languageCode AND fromText = :stringName")
    suspend fun getTranslatedText(languageCode: String, stringName: String): LanguageEntity?

    /**
     * 根據語系代碼，查詢特定字串的轉換值（使用 strId）
     */
    @Query("SELECT * FROM language_table WHERE languageCode = :languageCode AND defineText = :strId")
    suspend fun getTranslatedTextByStrId(languageCode: String, strId: String): LanguageEntity?

    /**
     * 插入多筆語言資料
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertAll(items: List<LanguageEntity>)

    /**
     * 根據語系代碼刪除資料
     */
    @Query("DELETE FROM language_table WHERE languageCode = :languageCode")
    suspend fun deleteItemsByLanguage(languageCode: String)
}
