/*
 * Bottom sheet that lists folders from its arguments and reports the user's choice to the parent
 * through the fragment result API under CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY. newInstance packs the
 * list into arguments, and initialize reads it back, feeds it to a ChooseFolderAdapter and wires
 * the adapter's two callbacks. The add entry posts ARG_ADD_FOLDER = true, a tap on an unselected
 * folder posts that ItemData under ARG_MOVE_TO_FOLDER, and every path closes the sheet.
 */
package dorvovia.app1111.view.Collection

import android.os.Bundle
import android.view.View

import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.recyclerview.widget.LinearLayoutManager

import com.android.presentation.base.BaseBottomSheetDialogFragment

import core_lib.R

import dorvovia.app1111.core_lib.extension.getTranslatedText
import dorvovia.app1111.databinding.DialogBottomSheetAddToMyCollectionBinding
import dorvovia.app1111.view.Collection.adapter.ChooseFolderAdapter

class ChooseFolderBottomSheetDialog : BaseBottomSheetDialogFragment<DialogBottomSheetAddToMyCollectionBinding>(
    DialogBottomSheetAddToMyCollectionBinding::inflate
) {

    /**
     * Each result bundle carries only one of ARG_ADD_FOLDER or ARG_MOVE_TO_FOLDER, so a listener
     * must check which key is present.
     */
    companion object {
        const val ARG_ADD_FOLDER = "ARG_ADD_FOLDER"
        const val ARG_MOVE_TO_FOLDER = "ARG_MOVE_TO_FOLDER"
        const val CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY = "CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY"

        private const val ARG_VIEW_DATA = "ARG_VIEW_DATA"

        /**
         * Use this factory so the list travels in fragment arguments and is restored when the
         * fragment is recreated.
         */
        @JvmStatic
        fun newInstance(dataList: List<ChooseFolderAdapter.ItemData>): ChooseFolderBottomSheetDialog {
            val fragment = ChooseFolderBottomSheetDialog()
            fragment.arguments = bundleOf(
                ARG_VIEW_DATA to dataList
            )
            return fragment
        }
    }

    /**
     * Nothing is held that needs releasing here.
     */
    override fun DialogBottomSheetAddToMyCollectionBinding.destroy() {

    }

    override fun DialogBottomSheetAddToMyCollectionBinding.initialize(view: View, savedInstanceState: Bundle?) {
        translatedTextOnView()

        binding.imgCancel.setOnClickListener {
            dismiss()
        }

        val myCollectAdapter = ChooseFolderAdapter(
            onAddItemClick = {
                setFragmentResult(
                    CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY,
                    bundleOf(ARG_ADD_FOLDER to true)
                )

                dismiss()
            },
            onItemClick = {
                if (!it.isSelected) {
                    // Tapping the folder already marked selected posts no result, so the parent
                    // sees no move, but the sheet still closes.
                    setFragmentResult(
                        CHOOSE_FOLDER_FRAGMENT_REQUEST_KEY,
                        bundleOf(ARG_MOVE_TO_FOLDER to it)
                    )
                }
                dismiss()
            }
        )

        binding.recyclerView.adapter = myCollectAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(context)

        // Null arguments, or a missing or unreadable list, leave the adapter empty.
        arguments?.let {
            val dataList = BundleCompat.getParcelableArrayList(
                it,
                ARG_VIEW_DATA,
                ChooseFolderAdapter.ItemData::class.java
                ) ?: emptyList()

            myCollectAdapter.submitList(dataList)
        }
    }

    private fun translatedTextOnView() {
        // Translate text
        binding.tvTitle.text = getTranslatedText(R.string.g_collectTo)
    }
}
