/*
 * Bundles a nullable fragment-result request key with a PreferenceHelper.KeywordRecordType into
 * one Parcelable value that can travel through a Bundle.
 */
package dorvovia.app1111.Data

import android.os.Parcelable
import androidx.compose.runtime.internal.StabilityInferred
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import kotlinx.parcelize.Parcelize

@StabilityInferred(parameters = 0)
@Parcelize
data class SearchKeywordRecordViewData(
    val fragmentResultRequestKey: String?,
    val recordDataType: PreferenceHelper.KeywordRecordType
) : Parcelable
