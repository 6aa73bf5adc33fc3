/*
 * A bottom sheet lists the options passed to newInstance. Tapping one sends that item's code
 * through setFragmentResult under REQUEST_KEY with the key ON_CLICK, then closes the sheet. The
 * items are stored in the arguments as an ArrayList copy and read back each time items is
 * accessed. The private ItemAdapter binds each row's title, optional icon and tint, and passes row
 * taps to the lambda given in initialize.
 */
package dorvovia.app1111.UtilsView.dialog.moreDialog

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.presentation.base.BaseBottomSheetDialogFragment

import dorvovia.app1111.Data.MoreBottomSheetViewData
import dorvovia.app1111.databinding.FragmentMoreBottomSheetDialogBinding
import dorvovia.app1111.databinding.ViewMoreItemBinding

/**
 * 「更多」選單：列出選項，點選後以 fragment result 回傳選項 code 給開啟它的頁面
 * (requestKey "more_bottom_sheet_dialog_fragment_request_key"，key "on_click")。
 */
class MoreBottomSheetDialogFragment : BaseBottomSheetDialogFragment<FragmentMoreBottomSheetDialogBinding>(
    FragmentMoreBottomSheetDialogBinding::inflate
) {
    companion object {
        const val REQUEST_KEY = "more_bottom_sheet_dialog_fragment_request_key"
        const val ON_CLICK = "on_click"
        private const val ITEMS = "items"

        fun newInstance(items: List<MoreBottomSheetViewData>) = MoreBottomSheetDialogFragment().apply {
            arguments = bundleOf(ITEMS to ArrayList(items))
        }
    }

    /**
     * This is read again on each access. Missing arguments or a missing key give an empty list, so
     * the sheet shows no rows.
     */
    private val items: List<MoreBottomSheetViewData>
        get() = arguments?.let {
            BundleCompat.getParcelableArrayList(it, ITEMS, MoreBottomSheetViewData::class.java)
        } ?: emptyList()

    override fun FragmentMoreBottomSheetDialogBinding.initialize(view: View, savedInstanceState: Bundle?) {
        closeButton.setOnClickListener { dismiss() }
        recyclerView.layoutManager = LinearLayoutManager(view.context)
        recyclerView.adapter = ItemAdapter(items) { item ->
            setFragmentResult(REQUEST_KEY, bundleOf(ON_CLICK to item.code))
            dismiss()
        }
    }

    override fun FragmentMoreBottomSheetDialogBinding.destroy() {
        // This drops the adapter, and its click lambda that refers to this fragment, from the
        // RecyclerView when the binding is torn down.
        recyclerView.adapter = null
    }

    private class ItemAdapter(
        private val items: List<MoreBottomSheetViewData>,
        private val onClick: (MoreBottomSheetViewData) -> Unit
    ) : RecyclerView.Adapter<ItemAdapter.ViewHolder>() {

        class ViewHolder(val binding: ViewMoreItemBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            ViewHolder(ViewMoreItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.binding.run {
                title.text = item.title
                // A row without titleIcon hides the icon. A reused holder may keep an old image,
                // but it is not visible.
                icon.isVisible = item.titleIcon != null
                item.titleIcon?.let { icon.setImageResource(it) }
                // The tint is set on every bind. A null titleIconTint passes null, which clears
                // any tint left by the row that used this holder before.
                ImageViewCompat.setImageTintList(icon, item.titleIconTint?.let { ColorStateList.valueOf(it) })
                root.setOnClickListener { onClick(item) }
            }
        }
    }
}
