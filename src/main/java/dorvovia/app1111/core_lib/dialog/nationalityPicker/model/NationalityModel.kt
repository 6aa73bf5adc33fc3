package dorvovia.app1111.core_lib.dialog.nationalityPicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Kind and parent are stored separately and are not checked against code.kind or parentOrNull().
 */
@Parcelize
data class NationalityModel(
    val code: NationalityCode,
    val kind: NationalityKind,
    /** Display name (current language). */
    val name: String,
    /** Parent node (maybe null for continent). */
    val parent: NationalityCode?
) : Parcelable
