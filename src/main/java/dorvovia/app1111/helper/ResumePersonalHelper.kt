/*
 * Adds 18 years to the birth date, time of day included, and counts the person as an adult unless
 * that moment is still after now.
 */
package dorvovia.app1111.helper

import java.util.Calendar
import java.util.Date

/**
 * 履歷個人資料的判斷
 */
object ResumePersonalHelper {

    /**
     * 生日到今天是否已滿 18 歲(生日當天算滿)
     */
    fun is18OrOlder(birthDate: Date): Boolean {
        val adultDay = Calendar.getInstance().apply {
            time = birthDate
            add(Calendar.YEAR, 18)
        }
        return !adultDay.after(Calendar.getInstance())
    }
}
