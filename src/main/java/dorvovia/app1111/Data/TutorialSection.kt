package dorvovia.app1111.Data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Represents the distinct sections within the tutorial flow.
 * Each type holds the specific data and configurations for that section.
 * The hierarchical structure with a nested 'Page' sealed class represents parent-child relationships.
 */
sealed class TutorialSection() : Parcelable {

    /**
     * Data for the "Image" section.
     * @param pages A list of pages to be displayed.
     */
    @Parcelize
    data class Image(val pages: List<Page.WithCustomButton>) : TutorialSection()

    /**
     * Data for the "Bottom Control" section.
     * @param pages A list of pages to be displayed.
     */
    @Parcelize
    data class BottomControl(val pages: List<Page.WithText>) : TutorialSection()

    /**
     * Represents a single page within a tutorial section.
     * This sealed class contains all possible page types.
     */
    sealed class Page : Parcelable {
        /**
         * A page with an image and descriptive text.
         * @param imageResId The resource ID for the main tutorial image.
         * @param textResId The resource ID for the descriptive text string.
         */
        @Parcelize
        data class WithText(
            val imageResId: Int,
            val textResId: Int
        ) : Page()

        /**
         * A page with a custom button overlaid on an image.
         * @param imageResId The resource ID for the main tutorial image.
         * @param customButtonConfig The configuration for the custom button, if present.
         */
        @Parcelize
        data class WithCustomButton(
            val imageResId: Int,
            val customButtonConfig: CustomButtonConfig? = null
        ) : Page()
    }
}
