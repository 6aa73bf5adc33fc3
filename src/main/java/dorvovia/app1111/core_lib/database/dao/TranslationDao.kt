package dorvovia.app1111.core_lib.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import dorvovia.app1111.core_lib.database.entities.TranslationEntity

/**
 * 多語言翻譯專用 DAO 介面
 */
@Dao
interface TranslationDao {
    /**
     * 插入翻譯項目列表
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertTranslationItems(items: List<TranslationEntity>)

    /**
     * 獲取指定語言的所有翻譯項目
     */
    @Query("SELECT * FROM translation_table WHERE languageCode = :languageCode")
    suspend fun getTranslationItems(languageCode: String): List<TranslationEntity>

    /**
     * 刪除指定語言的所有翻譯項目
     */
    @Query("DELETE FROM translation_table WHERE languageCode = :languageCode")
    suspend fun deleteTranslationItemsByLanguage(languageCode: String)
}
