/*
 * Room entity recording tutorial drawable names, one row per name.
 */
package dorvovia.app1111.core_lib.database.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

@Entity(tableName = "tutorial", primaryKeys = ["drawableName"])
data class TutorialEntity(
    @ColumnInfo(name = "drawableName")
    val drawableName: String
)
