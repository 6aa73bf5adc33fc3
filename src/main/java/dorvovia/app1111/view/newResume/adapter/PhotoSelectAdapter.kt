/*
 * Lists a fixed array of PhotoBottomType entries, showing each entry's title and image, and
 * reports a tapped row to a single listener. The listener receives the value that
 * PhotoBottomType.find returns for that entry's code.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.DataEnum.PhotoBottomType
import dorvovia.app1111.databinding.ItemTakephotoSelectBinding

class PhotoSelectAdapter(
    private val typeArray: Array<PhotoBottomType>,
): RecyclerView.Adapter<PhotoSelectAdapter.ViewHolder>() {

    var itemSelectedListener: ((PhotoBottomType) -> Unit)? = null

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemTakephotoSelectBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Overwrites any earlier listener, because only one is kept.
     */
    fun addOnItemSelectedListener(itemSelectedListener: (PhotoBottomType) -> Unit) {
        this.itemSelectedListener = itemSelectedListener
    }

    /**
     * The row count is the array length, and this adapter never changes the array.
     */
    override fun getItemCount(): Int {
        return typeArray.count()
    }

    inner class ViewHolder(
        val binding: ItemTakephotoSelectBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(position: Int) {
            binding.apply {
                tvItemTitle.text = typeArray[position].title
                ivItemPhoto.background = ResourcesCompat.getDrawable(itemView.resources, typeArray[position].imageRes, null)
                itemSelectphoto.setOnClickListener {
                    // The position is the one captured when the holder was last bound, so the
                    // lookup uses that row's entry.
                    itemSelectedListener?.invoke(PhotoBottomType.find(typeArray[position].code))
                }
            }
        }
    }
}
