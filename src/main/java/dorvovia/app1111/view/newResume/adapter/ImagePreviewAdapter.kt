/*
 * Shows resume image slots, filling free ones with placeholders so the list reaches
 * maxSelectedImage cells. Every list given to either submitList overload is copied and padded
 * before ListAdapter diffs it with DiffCallback, which defers to ImageResumeData's compareKey and
 * compareItem. Each cell draws its image URI over a background loaded from backgroundColor. Only
 * cells holding a real image forward taps to onItemClick.
 */
package dorvovia.app1111.view.newResume.adapter

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.Data.ImageResumeData
import dorvovia.app1111.databinding.ItemImagePreviewBinding

/**
 * maxSelectedImage sets the slot count to pad up to; backgroundColor is passed to
 * ContextCompat.getDrawable for each cell's background.
 */
class ImagePreviewAdapter(
    private val maxSelectedImage: Int,
    @ColorRes private val backgroundColor: Int
) : ListAdapter<ImageResumeData.SelectedImage, RecyclerView.ViewHolder>(DiffCallback()) {

    var onItemClick: ((ImageResumeData.SelectedImage) -> Unit)? = null

    override fun submitList(list: List<ImageResumeData.SelectedImage>?) {
        // toMutableList copies the input, so padding never changes the caller's list; a null list
        // becomes an empty one that is fully padded.
        super.submitList(handleSubmitList(list?.toMutableList()))
    }

    override fun submitList(list: List<ImageResumeData.SelectedImage>?, commitCallback: Runnable?) {
        super.submitList(handleSubmitList(handleSubmitList(list?.toMutableList())), commitCallback)
    }

    // Pads the list with empty placeholder slots up to maxSelectedImage.
    private fun handleSubmitList(
        list: MutableList<ImageResumeData.SelectedImage>?
    ): MutableList<ImageResumeData.SelectedImage> {
        val newList = list ?: mutableListOf()

        // With 2 images and a maximum of 5, three placeholders get indices 2, 3 and 4, Uri.EMPTY
        // and Source.EMPTY; a list already at or above the maximum comes back unchanged, not
        // trimmed.
        if (newList.size < maxSelectedImage) {
            val indexOffset = newList.size
            val elementsToAdd = maxSelectedImage - newList.size

            for (i in 0 until elementsToAdd) {
                newList.add(
                    ImageResumeData.SelectedImage(
                        indexOffset + i, Uri.EMPTY, ImageResumeData.Source.EMPTY
                    )
                )
            }
        }

        return newList
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return SelectedImageViewHolder.from(parent)
    }

    /**
     * Positions run over the padded list, so placeholders are bound like real images.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        (holder as? SelectedImageViewHolder)?.bind(
            item = item,
            backgroundColor = backgroundColor,
            onItemClick = onItemClick
        )
    }

    private class DiffCallback : DiffUtil.ItemCallback<ImageResumeData.SelectedImage>() {

        override fun areContentsTheSame(
            oldItem: ImageResumeData.SelectedImage,
            newItem: ImageResumeData.SelectedImage
        ): Boolean {
            // with brings ImageResumeData's scope in so its infix comparisons can be called;
            // compareItem decides whether a slot needs rebinding, compareKey below decides whether
            // two entries are the same slot.
            return with(ImageResumeData) { oldItem compareItem newItem }
        }

        override fun areItemsTheSame(
            oldItem: ImageResumeData.SelectedImage,
            newItem: ImageResumeData.SelectedImage
        ): Boolean {
            return with(ImageResumeData) { oldItem compareKey newItem }
        }
    }

    private class SelectedImageViewHolder(
        private val binding: ItemImagePreviewBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        companion object {
            fun from(parent: ViewGroup): SelectedImageViewHolder {
                val binding = ItemImagePreviewBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent, false
                )
                return SelectedImageViewHolder(binding)
            }
        }

        fun bind(
            item: ImageResumeData.SelectedImage,
            @ColorRes backgroundColor: Int,
            onItemClick: ((ImageResumeData.SelectedImage) -> Unit)?
        ) {
            val context: Context = binding.root.context
            // Holders are reused, so the background and image are set again on every bind.
            binding.imgPreview.background = ContextCompat.getDrawable(context, backgroundColor)
            binding.imgPreview.setImageURI(item.uri)

            binding.cardPreview.setOnClickListener {
                // Placeholders carry Uri.EMPTY, so tapping an empty slot does nothing.
                if (item.uri != Uri.EMPTY) {
                    onItemClick?.invoke(item)
                }
            }
        }
    }
}
