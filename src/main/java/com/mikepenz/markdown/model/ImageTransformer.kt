package com.mikepenz.markdown.model

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.unit.Density

/**
 * Base definition for the image transformer, which might be used to transform the image-url prior to fetching,
 * or to provide a custom [ImageData].
 */
@ExperimentalMarkdownApi
public interface ImageTransformer {

    /**
     * Provide the image data for a specific image link.
     */
    @Composable
    public fun transform(link: String): ImageData?

    /**
     * Provide the intrinsic size from the painter. Allows for further custom inspection.
     */
    @Composable
    public fun intrinsicSize(painter: Painter): Size = painter.intrinsicSize

    /**
     * Map the intrinsic size to a placeholder config, using default placeholder height of 180.sp
     * and handling different dimensions.
     */
    public fun placeholderConfig(density: Density, containerSize: Size, intrinsicImageSize: Size): PlaceholderConfig {
        // The placeholder size is given in sp. With no measured container it falls back to a 180
        // by 180 square. With no image size it uses the full container width and a height of 180.
        val size = when {
            containerSize == Size.Unspecified -> Size(180f, 180f)
            intrinsicImageSize == Size.Unspecified -> Size(density.toSp(containerSize.width).value, 180f)
            else -> {
                val expectedWidth = intrinsicImageSize.width.coerceAtMost(containerSize.width)
                // A narrow image is never upscaled. A wider one is scaled to fit while keeping its
                // aspect ratio. For example, an 800x600 image in a 400-wide container gives
                // 400x300.
                val expectedHeight = if (intrinsicImageSize.width < containerSize.width) {
                    intrinsicImageSize.height
                } else {
                    intrinsicImageSize.height * containerSize.width / intrinsicImageSize.width
                }
                // Both sizes are converted from pixels to sp through density before the
                // placeholder is built.
                Size(density.toSp(expectedWidth).value, density.toSp(expectedHeight).value)
            }
        }

        return PlaceholderConfig(size)
    }
}
