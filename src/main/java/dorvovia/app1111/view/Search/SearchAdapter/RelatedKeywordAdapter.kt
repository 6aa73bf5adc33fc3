/*
 * Lists related-keyword suggestions through a diffing ListAdapter. Each row can show a start icon,
 * and it colors the keyword text, highlighting where the user's typed input appears in it. Tapping
 * a row passes the suggestion's keyword to onItemClick. Passing null for the icon hides it on
 * every row. Passing null for the highlight color shows plain text in the base color.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import dorvovia.app1111.Data.RelatedKeywordData
import dorvovia.app1111.databinding.ViewRelatedKeywordItemBinding

class RelatedKeywordAdapter(
    @DrawableRes private val startIconRes: Int? = null,
    @ColorRes private val textColorRes: Int,
    @ColorRes private val highlightTextColorRes: Int? = null,
    private val onItemClick: (String) -> Unit,
) : ListAdapter<RelatedKeywordData, RelatedKeywordAdapter.ViewHolder>(DiffItemCallback()) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ViewRelatedKeywordItemBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    class DiffItemCallback : DiffUtil.ItemCallback<RelatedKeywordData>() {
        override fun areItemsTheSame(
            oldItem: RelatedKeywordData,
            newItem: RelatedKeywordData
        ): Boolean {
            // Identity depends on the keyword alone. The same suggestion with a different
            // inputKeyword counts as one item whose contents changed, so its row is rebound and
            // its highlight updated.
            return oldItem.keyword == newItem.keyword
        }

        override fun areContentsTheSame(
            oldItem: RelatedKeywordData,
            newItem: RelatedKeywordData
        ): Boolean {
            // Content equality relies on RelatedKeywordData's own equals.
            return oldItem == newItem
        }

    }

    inner class ViewHolder(private val binding: ViewRelatedKeywordItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        private val context: Context = binding.root.context

        // Colors the first case-insensitive match of the typed input inside the keyword
        private fun buildHighlightedText(full: String, input: String): CharSequence {
            val sharpenBaseTextColor: Int = ContextCompat.getColor(context, textColorRes)
            val sharpenHighlightTextColor: Int? =
                highlightTextColorRes?.let { ContextCompat.getColor(context, it) }
            // The base color is applied to the view before any early return, so unhighlighted and
            // recycled rows never keep an older color.
            binding.keyword.setTextColor(sharpenBaseTextColor)
            if (sharpenHighlightTextColor == null) return full
            if (input.isEmpty()) return full
            // For full "Android Developer" and input "dev", the match starts at 8, and the span
            // set below covers 8 to 11, which is "Dev". With no match, the text is returned
            // uncolored.
            val startIndex = full.indexOf(input, ignoreCase = true).takeIf { it != -1 } ?: return full
            val spannable = SpannableString(full)
            spannable.setSpan(
                ForegroundColorSpan(sharpenHighlightTextColor),
                startIndex,
                startIndex + input.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannable
        }
        fun bind(item: RelatedKeywordData) {
            // Both branches set visibility so that the row state never depends on what a recycled
            // holder showed before.
            if (startIconRes != null) {
                binding.searchIcon.apply {
                    visibility = View.VISIBLE
                    setImageResource(startIconRes)
                }
            } else {
                binding.searchIcon.visibility = View.GONE
            }
            binding.keyword.text = buildHighlightedText(item.keyword, item.inputKeyword)
            // The click reports the full suggestion keyword, not the partial text the user typed.
            binding.root.setOnClickListener { onItemClick(item.keyword) }
        }
    }

}
