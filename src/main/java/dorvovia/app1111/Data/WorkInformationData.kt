/*
 * Wraps one ContentItemNew in four sealed variants, so a `when` over the type can cover every case
 * without an else branch; the companion adds two item comparisons.
 */
package dorvovia.app1111.Data

import com.lorderel.api.data.JobData.ContentItemNew

sealed interface WorkInformationData {

    val data: ContentItemNew

    data class WorkplaceExperience(override val data: ContentItemNew): WorkInformationData

    data class WorkInfoNews(override val data: ContentItemNew): WorkInformationData

    data class WorkplaceVideo(override val data: ContentItemNew): WorkInformationData

    data class WorkplaceLaborPlatform(override val data: ContentItemNew): WorkInformationData

    companion object {

        /**
         * Compares only title, content, image, video and web; sn and variant are ignored, so two
         * different variants with equal fields return true.
         */
        fun WorkInformationData.compareItem(target: WorkInformationData): Boolean {
            return data.title == target.data.title &&
                    data.content == target.data.content &&
                    data.image == target.data.image &&
                    data.video == target.data.video &&
                    data.web == target.data.web
        }

        /**
         * Counts items as the same entry when sn and title both match, whatever the variant.
         */
        fun WorkInformationData.compareKey(target: WorkInformationData): Boolean {
            return data.sn == target.data.sn &&
                data.title == target.data.title
        }

    }

}
