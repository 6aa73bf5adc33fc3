/*
 * Models the items of an image-resume picker as a parcelable sealed type: a Selector entry or a
 * chosen image with its slot index, Uri and Source. The companion helpers compare items for list
 * diffing, by key or by content.
 */
package dorvovia.app1111.Data

import android.net.Uri

import kotlinx.parcelize.Parcelize

import android.os.Parcelable

@Parcelize
sealed class ImageResumeData : Parcelable {
    @Parcelize
    data object Selector : ImageResumeData()

    @Parcelize
    data class SelectedImage(
        val index: Int,
        val uri: Uri,
        val source: Source
    ) : ImageResumeData()

    @Parcelize
    enum class Source : Parcelable {
        EMPTY, CAMERA, GALLERY
    }

    companion object {
        infix fun ImageResumeData.compareItem(target: ImageResumeData): Boolean {
            if (this is Selector && target is Selector) {
                return true
            }

            when {
                this is SelectedImage && target is SelectedImage -> {
                    // The content check ignores index, so an image moved to another slot with the
                    // same uri and source counts as unchanged.
                    return (this.uri == target.uri && this.source == target.source)
                }

                else -> return false
            }
        }

        infix fun ImageResumeData.compareKey(target: ImageResumeData): Boolean {
            when {
                this is Selector && target is Selector -> return true
                // The key is the slot index, and any two Selector items share one key.
                this is SelectedImage && target is SelectedImage -> return (this.index == target.index)
                else -> return false
            }
        }
    }
}
