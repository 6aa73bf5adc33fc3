/*
 * Parcelable copy of a response's dataStep code, its three GPT counters and the returned
 * GptAutobiography entries.
 */
package dorvovia.app1111.view.newResume.data

import android.os.Parcelable
import com.lorderel.newapi.model.GptAutobiography
import kotlinx.parcelize.Parcelize

@Parcelize
data class AiAutobiographyListData(
    val dataStep: Int,
    val gptCount: Int,
    val gptCurrentCount: Int,
    val gptMaxCount: Int,
    val autobiographyList: List<GptAutobiography>
) : Parcelable
