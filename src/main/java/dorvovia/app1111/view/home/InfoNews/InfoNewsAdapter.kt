/*
 * Lists pushed news items, each showing a fixed translated tag, an image loaded with Glide when a
 * URL is present, a title and content text. The list is given at construction and kept as it is,
 * and a null list shows no rows. Tapping a row passes its item to
 * HomeTabChildClickListener.onInfoNewsClick. Any exception during binding is caught, which leaves
 * the row only partly bound.
 */
package dorvovia.app1111.view.home.InfoNews

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.InfoNewsPushData
import com.bumptech.glide.Glide
import core_lib.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.NewsItemBinding
import dorvovia.app1111.view.home.HomeTab.HomeTabChildClickListener

class InfoNewsAdapter(
    private val dataList: ArrayList<InfoNewsPushData>?= null,
    private val mHomeTabChildClickListener: HomeTabChildClickListener)
    : RecyclerView.Adapter<InfoNewsAdapter.MyViewHolder>() {

    /**
     * A null list counts as zero rows.
     */
    override fun getItemCount(): Int {
        var size = 0
        if(dataList == null){
            size = 0
        }else{
            size =dataList!!.size
        }
        return size

    }

    override fun onBindViewHolder(holder: MyViewHolder, position: Int) {
        // bind looks up its own item by position in the adapter's list.
        holder.bind(position = position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyViewHolder {
        val binding = NewsItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
        )
        return MyViewHolder(binding)
    }

    /**
     * The holder is inner so bind can read the adapter's dataList and listener.
     */
    inner class MyViewHolder(val binding: NewsItemBinding) :RecyclerView.ViewHolder(binding.root){
        fun bind(position: Int){
            val data =dataList?.get(position)
            // The tag text is set before the try block, so it appears even if the rest of the
            // binding fails.
            binding.tvTag.text = LanguageHelper.INSTANCE.getTranslatedText(R.string.home_sponsoredAd)

            try {
                // Empty or null fields clear the previous text and image, so a recycled row does
                // not show another item's values.
                if (data!!.imageSUrl != null && data.imageSUrl!!.isNotEmpty()) {
                    Glide.with(itemView.context).load(data.imageSUrl).into(binding.infoNewsImage)
                } else {
                    Glide.with(itemView.context).clear(binding.infoNewsImage)
                }

                if (data.title != null && data.title!!.isNotEmpty()) {
                    binding.infoNewsText.text = data.title
                } else {
                    binding.infoNewsText.text = ""
                }

                if (data.content != null && data.content!!.isNotEmpty()) {
                    binding.infoNewsValue.text = data.content
                } else {
                    binding.infoNewsValue.text = ""
                }

                // The bound position is stored as the layout's tag.
                binding.infoNewsLayout.tag = position
                binding.infoNewsLayout.setOnClickListener {
                    try {
                        // The click sends the item captured at bind time, not one looked up again
                        // by position.
                        mHomeTabChildClickListener.onInfoNewsClick(data)
                    } catch (e :Exception){
                        e.stackTrace
                    }
                }
            } catch (e :Exception){
                e.stackTrace
            }
        }
    }
}
