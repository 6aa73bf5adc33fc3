/*
 * Shows a list of file attachments as rows, each with a file-type icon, a display name with
 * extension, and either a next/download icon or a delete icon. The host passes the list through
 * the constructor or `updateData`, switches edit mode with `setEdit`, and registers up to three
 * callbacks that each receive the row's `FileAttachmentData`. Binding reads the list and the edit
 * flag each time a row is bound, so both setters redraw every row. The click lambdas read the
 * listener fields when a click happens, so listeners set after binding still take effect.
 */
package dorvovia.app1111.view.newResume.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.FileAttachmentData
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.ItemCollectionsBinding
import dorvovia.app1111.helper.ResumeHelper

class CollectionAdapter @JvmOverloads constructor(
    private var fileAttachmentDataList: List<FileAttachmentData>? = null,
    private var isDownloadIcon: Boolean = false
) : RecyclerView.Adapter<CollectionAdapter.MyHolder>() {
    private var onItemClickListener: ((FileAttachmentData) -> Unit)? = null
    private var onDeleteImageClickListener: ((FileAttachmentData) -> Unit)? = null
    private var onNextImageClickListener: ((FileAttachmentData) -> Unit)? = null
    /**
     * When true, rows show the delete icon and hide the next icon. When false, it is the other way
     * round.
     */
    private var isEdit = false

    fun updateData(newList: List<FileAttachmentData>?) {
        fileAttachmentDataList = newList
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyHolder {
        val binding = ItemCollectionsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return MyHolder(binding)
    }

    override fun getItemCount(): Int {
        return fileAttachmentDataList?.size ?: 0
    }

    override fun onBindViewHolder(holder: MyHolder, position: Int) {
        // A position past the end, or a null list, binds nothing and leaves the holder's views as
        // they were.
        val fileAttachmentData = fileAttachmentDataList?.getOrNull(position) ?: return
        // The extension comes from `fileName`, but the visible name comes from `attachName`. For
        // example, `attachName` "CV" with a `fileName` whose extension is "pdf" shows "CV.pdf"
        // with the pdf icon.
        val extension = Utils.getFileExtension(fileAttachmentData.fileName, false)
        holder.filePic.setImageResource(ResumeHelper.getFileIconResIdByExtension(extension!!))
        holder.fileName.text = "${fileAttachmentData.attachName}.$extension"
        holder.imgNext.visibility = if (isEdit) View.GONE else View.VISIBLE
        holder.fileDelete.visibility = if (isEdit) View.VISIBLE else View.GONE
        // Listeners are attached again on every bind, so a recycled holder reports the item now at
        // its position.
        holder.collectLayout.setOnClickListener {
            onItemClickListener?.invoke(fileAttachmentData)
        }

        holder.imgNext.setOnClickListener {
            onNextImageClickListener?.invoke(fileAttachmentData)
        }

        holder.fileDelete.setOnClickListener {
            onDeleteImageClickListener?.invoke(fileAttachmentData)
        }

        // `isDownloadIcon` is not changed by any method here, so every row makes the same choice.
        if (isDownloadIcon) {
            holder.imgNext.setImageResource(R.drawable.icon_download_04)
        }
    }

    /**
     * Caches the row's views from the view binding, so they are not looked up again on each bind.
     */
    class MyHolder(binding: ItemCollectionsBinding) : RecyclerView.ViewHolder(binding.root) {
        val filePic: ImageView = binding.itemFilepic
        val fileDelete: ImageView = binding.itemDelete
        val imgNext: ImageView = binding.imgNext
        val fileName: TextView = binding.itemFilename
        val collectLayout: RelativeLayout = binding.collectLayout
    }

    /**
     * Redraws all rows because each row's icon visibility depends on this flag.
     */
    fun setEdit(edit: Boolean) {
        this.isEdit = edit
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (FileAttachmentData) -> Unit) {
        onItemClickListener = listener
    }

    fun setOnDeleteImageClickListener(listener: (FileAttachmentData) -> Unit) {
        onDeleteImageClickListener = listener
    }

    fun setOnNextImageClickListener(listener: (FileAttachmentData) -> Unit) {
        onNextImageClickListener = listener
    }
}
