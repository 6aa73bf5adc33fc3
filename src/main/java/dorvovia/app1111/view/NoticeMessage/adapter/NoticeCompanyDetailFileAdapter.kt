/*
 * Lists a message's attachments. Each row shows showfilename with an icon that Utils chooses from
 * the file's extension, and a click on the filename is passed to onItemClick. fromType sets the
 * filename colour: MEMBER gives white, while COMPANY and any other value give blue.
 */
package dorvovia.app1111.view.NoticeMessage.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.CompanyNoticeDetailItem
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.NoticeCompanyDetailFileItemBinding

class NoticeCompanyDetailFileAdapter(
    private val attaches: ArrayList<CompanyNoticeDetailItem.DownloadFile>,
    private val fromType: Int,
    private val onItemClick: (CompanyNoticeDetailItem.DownloadFile) -> Unit
) :
    RecyclerView.Adapter<NoticeCompanyDetailFileAdapter.MyHolder>() {

    /**
     * Declared inner so that bind can read the adapter's fromType and onItemClick.
     */
    inner class MyHolder(
        private val binding: NoticeCompanyDetailFileItemBinding
    ) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(attach: CompanyNoticeDetailItem.DownloadFile) {
            binding.root.context?.let { context ->
                val extension = Utils.getFileExtension(attach.showfilename, false)
                binding.run {
                    itemFilename.text = attach.showfilename
                    itemFilepic.setImageDrawable(Utils.getFileDrawable(extension, context))
                    // Only the filename text is clickable, not the whole row. The listener is
                    // replaced on each bind, so it always refers to the attachment currently
                    // bound.
                    itemFilename.setOnClickListener { onItemClick(attach) }
                    itemFilename.setTextColor(
                        when (fromType) {
                            COMPANY -> ContextCompat.getColor(context, R.color.blue)
                            MEMBER -> ContextCompat.getColor(context, R.color.white)
                            else -> ContextCompat.getColor(context, R.color.blue)
                        }
                    )
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoticeCompanyDetailFileItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent, false
        ).let { MyHolder(it) }

    override fun getItemCount() = attaches.size

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        attaches[position].run { holder.bind(this) }
    }

    /**
     * NoticeCompanyDetailAdapter passes COMPANY for sendkind 0 rows and MEMBER for sendkind 1
     * rows.
     */
    companion object {
        const val COMPANY = 0
        const val MEMBER = 1
    }
}
