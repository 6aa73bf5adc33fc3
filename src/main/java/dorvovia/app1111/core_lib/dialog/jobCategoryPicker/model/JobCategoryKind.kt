package dorvovia.app1111.core_lib.dialog.jobCategoryPicker.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
enum class JobCategoryKind : Parcelable {
    SUPER_CATEGORY,   // 大職類代號: aa0000
    CATEGORY,         // 職類代號: aabb00
    JOB_TITLE         // 職務代號: aabbcc
}
