/*
 * Supplies the welcome pager's four pages, in swipe order. Each page is a Triple of a drawable, a
 * headline string and a subline string. The list is filled once in init, and getItemCount reports
 * its size. Every holder is a MyViewHolder, which sets the image and resolves both strings against
 * its view's context. Index 3 is the last page, which WelcomeMainPage treats as the final one.
 */
package dorvovia.app1111.view.home.WelcomePage

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dorvovia.app1111.R
import dorvovia.app1111.databinding.ItemWelcomePageBinding

class WelcomePagerAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    // 畫面順序
    private val pageList: MutableList<Triple<Int, Int, Int>> = mutableListOf()

    /**
     * Runs once per adapter. The list is still empty then, so it always ends up with four entries.
     */
    init {
        // 第 n 頁：圖 第1行字 第2行字
        if (pageList.isEmpty()) {
            pageList.addAll(
                listOf(
                    Triple(
                        R.drawable.img_ill_screens_1,
                        R.string.welcome_1_first_title,
                        R.string.welcome_1_second_title
                    ),
                    Triple(
                        R.drawable.img_ill_screens_2,
                        R.string.welcome_2_first_title,
                        R.string.welcome_2_second_title
                    ),
                    Triple(
                        R.drawable.img_ill_screens_3,
                        R.string.welcome_3_first_title,
                        R.string.welcome_3_second_title
                    ),
                    Triple(
                        R.drawable.img_ill_screens_4,
                        R.string.welcome_4_first_title,
                        R.string.welcome_4_second_title
                    )
                )
            )
        }
    }

    override fun getItemCount(): Int {
        return pageList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // onCreateViewHolder only ever creates MyViewHolder, so every position is bound here.
        when (holder) {
            is MyViewHolder -> holder.bind(pageList[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return MyViewHolder.from(parent)
    }

    private class MyViewHolder(
        private val binding: ItemWelcomePageBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * first is a drawable id; second and third are string ids, resolved again on each bind.
         */
        fun bind(resList: Triple<Int, Int, Int>) {
            val context = binding.root.context

            binding.run {
                imgPage.setImageResource(resList.first)
                tvTitle.text = context.getString(resList.second)
                tvSubtitle.text = context.getString(resList.third)
            }
        }

        companion object {
            /**
             * Returns a new ViewHolder inflated into [parent].
             */
            fun from(parent: ViewGroup): MyViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                // Not attached to parent here; the RecyclerView adds the item view itself.
                val binding = ItemWelcomePageBinding.inflate(inflater, parent, false)
                return MyViewHolder(binding)
            }
        }
    }
}
