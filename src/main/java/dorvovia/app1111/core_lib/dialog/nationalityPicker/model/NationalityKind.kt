/*
 * Names the three levels NationalityCode derives from trailing zero fields.
 */
package dorvovia.app1111.core_lib.dialog.nationalityPicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class NationalityKind : Parcelable {
    CONTINENT,
    REGION,
    COUNTRY
}
