package dorvovia.app1111.Data

import android.os.Parcelable

import com.lorderel.newapi.model.Improvement

import kotlinx.parcelize.Parcelize

/**
 * 自我介紹項目新增/編輯頁參數。
 *
 * [improvement] 為編輯對象，`null` 即新增模式。
 */
@Parcelize
data class EditSelfImprovementViewData(
    val fragmentRequestKey: String,
    val resumeGuid: String,
    val attachmentMax: Int,
    val attachmentSize: Int,
    val improvement: Improvement? = null
) : Parcelable
