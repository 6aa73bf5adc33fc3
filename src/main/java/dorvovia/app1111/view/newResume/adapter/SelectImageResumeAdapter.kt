/*
 * Shows a resume's chosen images in a RecyclerView grid, followed by one selector tile while fewer
 * than maxSelectedImage images are present. Both submitList overrides pass the incoming list
 * through handleSubmitList, so callers send only images and the adapter adds the selector itself.
 * getItemViewType and onCreateViewHolder pick the holder kind, and DiffCallback hands identity and
 * content checks to ImageResumeData. Clicks go to the three callback properties, which the holders
 * read when they are bound.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import core_lib.R

import dorvovia.app1111.Data.ImageResumeData
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ItemSelectImageResumeBinding
import dorvovia.app1111.databinding.ItemSelectedImageResumeBinding

class SelectImageResumeAdapter(private val maxSelectedImage: Int) : ListAdapter<ImageResumeData, RecyclerView.ViewHolder>(DiffCallback()) {
    var onImageSelectorClick: (() -> Unit)? = null
    var onImageItemClick: ((ImageResumeData.SelectedImage) -> Unit)? = null
    var onImageRemoveClick: ((ImageResumeData.SelectedImage) -> Unit)? = null

    override fun submitList(list: List<ImageResumeData>?) {
        // toMutableList gives handleSubmitList a copy, so removing and adding the selector leaves
        // the caller's list unchanged.
        super.submitList(handleSubmitList(list?.toMutableList()))
    }

    override fun submitList(list: List<ImageResumeData>?, commitCallback: Runnable?) {
        super.submitList(
            handleSubmitList(handleSubmitList(list?.toMutableList())),
            commitCallback
        )
    }

    // Drops any existing selector and appends one at the end while there is room for more images
    private fun handleSubmitList(list: MutableList<ImageResumeData>?): MutableList<ImageResumeData> {
        // A null list becomes an empty one, which still gets a selector when maxSelectedImage is
        // above zero.
        return (list ?: mutableListOf()).let { resultList ->
            resultList.removeIf { it is ImageResumeData.Selector }
            // Example with maxSelectedImage = 3: two images plus a stale selector become two
            // images plus a new selector at the end; three images get no selector.
            if (resultList.size < maxSelectedImage) {
                resultList.add(ImageResumeData.Selector)
            }
            resultList
        }
    }

    // View types: 1 = selected image, 0 = selector
    override fun getItemViewType(position: Int): Int {
        // Any item that is not a SelectedImage is treated as the selector, which matches the else
        // branch in onCreateViewHolder.
        return when (getItem(position)) {
            is ImageResumeData.SelectedImage -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is SelectorViewHolder -> {
                // The callback value is captured at bind time, so changing onImageSelectorClick
                // later affects only holders bound after that.
                holder.bind(
                    onItemClick = onImageSelectorClick
                )
            }

            is SelectedImageViewHolder -> {
                // This cast is safe only while getItemViewType maps SelectedImage to the type that
                // creates this holder.
                val item = getItem(position) as ImageResumeData.SelectedImage
                holder.bind(
                    item = item,
                    onImageItemClick = onImageItemClick,
                    onRemoveClick = onImageRemoveClick
                )
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            1 -> SelectedImageViewHolder.from(parent)
            else -> SelectorViewHolder.from(parent)
        }
    }

    /**
     * Identity and content checks go to the compareKey and compareItem infix functions, which are
     * reached through the ImageResumeData companion with with().
     */
    private class DiffCallback : DiffUtil.ItemCallback<ImageResumeData>() {
        override fun areItemsTheSame(oldItem: ImageResumeData, newItem: ImageResumeData): Boolean {
            return with(ImageResumeData) { oldItem compareKey newItem }
        }

        override fun areContentsTheSame(
            oldItem: ImageResumeData,
            newItem: ImageResumeData
        ): Boolean {
            return with(ImageResumeData) { oldItem compareItem newItem }
        }

    }

    private class SelectorViewHolder(
        private val binding: ItemSelectImageResumeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            onItemClick: (() -> Unit)?
        ) {
            // The hint is set again on every bind and is read from LanguageHelper rather than
            // straight from resources.
            binding.tvHint.setText(LanguageHelper.INSTANCE.getTranslatedText(R.string.resume_clickToCapture))
            binding.clImageSelector.setOnClickListener {
                onItemClick?.invoke()
            }
        }

        companion object {
            fun from(parent: ViewGroup): SelectorViewHolder {
                return SelectorViewHolder(
                    ItemSelectImageResumeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }

    private class SelectedImageViewHolder(
        private val binding: ItemSelectedImageResumeBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(
            item: ImageResumeData.SelectedImage,
            onImageItemClick: ((ImageResumeData.SelectedImage) -> Unit)?,
            onRemoveClick: ((ImageResumeData.SelectedImage) -> Unit)?,
        ) {
            // The image is loaded straight from the item's uri on each bind.
            binding.imgPreview.setImageURI(item.uri)
            // Both listeners capture this item, so a recycled holder reports the item it was last
            // bound to.
            binding.clImageSelector.setOnClickListener { onImageItemClick?.invoke(item) }
            binding.imgRemove.setOnClickListener { onRemoveClick?.invoke(item) }
        }

        companion object {
            fun from(parent: ViewGroup): SelectedImageViewHolder {
                return SelectedImageViewHolder(
                    ItemSelectedImageResumeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                )
            }
        }
    }
}
