/*
 * Room entity keeping search recommendation lists as JSON strings.
 */
package dorvovia.app1111.core_lib.database.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The default id of 1 gives every row built without an id the same key.
 */
@Entity(tableName = "search_recommend")
data class SearchRecommendEntity(
    @PrimaryKey val id: Int = 1,
    val hotkeysJson: String,
    val gigKeysJson: String = "[]",
    val customAddressesJson: String,
    val workLocationJson: String
)
