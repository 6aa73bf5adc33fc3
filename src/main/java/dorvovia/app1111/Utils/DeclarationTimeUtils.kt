/*
 * Hiding stores today's day-of-year through PreferenceHelper. isDifferentDay then returns true
 * once the current day-of-year no longer equals the stored value, so the hide lasts until the date
 * changes.
 */
package dorvovia.app1111.Utils

import dorvovia.app1111.core_lib.helper.PreferenceHelper
import java.util.Calendar

class DeclarationTimeUtils {
    companion object {


        @JvmStatic
        fun hideForOneDay() = PreferenceHelper.setDeclarationHideTime(Calendar.getInstance()[Calendar.DAY_OF_YEAR])

        @JvmStatic
        fun isDifferentDay(): Boolean {
            val hideTime = PreferenceHelper.getDeclarationHideTime()
            val updateTime = Calendar.getInstance()[Calendar.DAY_OF_YEAR]
            return if (updateTime != hideTime) {
                true
            } else false
        }

    }
}
