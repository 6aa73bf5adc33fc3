/*
 * Parcelable item categories, each carrying a fixed integer value from 1 to 7 in declaration
 * order.
 */
package dorvovia.app1111.DataEnum

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class AddBonusItemType(val value: Int): Parcelable {
    SCHOOL_EXPERIENCE(1),
    LANGUAGE(2),
    CERTIFICATE(3),
    AUTOBIOGRAPHY(4),
    RECOMMENDER(5),
    COLLECTION(6),
    SELF_IMPROVEMENT(7),
}
