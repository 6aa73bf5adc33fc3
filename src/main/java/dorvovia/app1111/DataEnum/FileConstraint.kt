/*
 * Describes file upload limits as a set of allowed format names plus a byte ceiling. Three ready
 * implementations each pick a format set from FileFormats and turn a megabyte count into bytes
 * through the shared companion helper.
 */
package dorvovia.app1111.DataEnum

/**
 * Unified file constraint interface for file validation
 */
interface FileConstraint {
    fun allowedFormat(): Set<String>
    fun maxSize(): Long

    /**
     * Default constraint: document formats (5MB)
     */
    class DefaultFileConstraint : FileConstraint {
        override fun allowedFormat(): Set<String> = FileFormats.COMMON_DOC_FORMATS
        override fun maxSize(): Long = mbToBytes(5)
    }

    /**
     * Custom size document constraint
     */
    class AttachmentFileConstraint(private val maxSizeInMB: Int) : FileConstraint {
        override fun allowedFormat(): Set<String> = FileFormats.ATTACHMENT_FORMATS
        override fun maxSize(): Long = mbToBytes(maxSizeInMB)
    }

    /**
     * Image-only constraint: JPG/GIF/PNG/BMP (custom size)
     */
    class AttachmentPhotoConstraint(private val maxSizeInMB: Int) : FileConstraint {
        override fun allowedFormat(): Set<String> = FileFormats.IMAGE_ONLY_FORMATS
        override fun maxSize(): Long = mbToBytes(maxSizeInMB)
    }

    companion object {
        private const val DEFAULT_MAX_SIZE_MB = 5

        /**
         * Example: 5 MB gives 5 * 1024 * 1024 = 5,242,880 bytes, returned as a Long.
         */
        private fun mbToBytes(mb: Int): Long = mb * 1024 * 1024L
    }
}
