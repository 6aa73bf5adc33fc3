/*
 * A bottom sheet that lists extra resume sections and reports the one the user picks back to the
 * caller through the fragment result API. newInstance stores the list in the arguments.
 * onViewCreated calls initView, which reads the list back, sets the translated texts and attaches
 * an adapter. Its add and edit callbacks both post the chosen AddBonusItemType under
 * ADD_BONUS_ITEM_BONUS_BOTTOM_SHEET_FRAGMENT_REQUEST_KEY, in the bundle key ON_ITEM_CLICK, and
 * then dismiss the sheet. onDestroyView drops the binding and clears any stored result under that
 * key.
 */
package dorvovia.app1111.view.newResume

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.clearFragmentResult
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import core_lib.R

import dorvovia.app1111.Data.AddBonusItemViewData
import dorvovia.app1111.DataEnum.AddBonusItemType
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.FragmentAddBonusItemBottomSheetBinding
import dorvovia.app1111.view.newResume.adapter.AddBonusItemAdapter

class AddBonusItemBottomSheetFragment : BottomSheetDialogFragment() {

    private var _binding: FragmentAddBonusItemBottomSheetBinding? = null
    /**
     * Null before onCreateView and after onDestroyView, so every access goes through safe calls
     * and does nothing once the view is gone.
     */
    private val binding: FragmentAddBonusItemBottomSheetBinding? get() = _binding

    private fun getTranslatedText(@StringRes stringRes: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(stringRes)
    }

    private fun initView() {
        // On API 33 and above the typed overload is used, and older versions use the untyped one.
        // With no arguments or no VIEW_DATA entry, viewData is null and the list gets no adapter.
        val viewData: List<AddBonusItemViewData>? = arguments?.let { bundle ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                bundle.getParcelableArrayList(VIEW_DATA, AddBonusItemViewData::class.java)
            } else {
                bundle.getParcelableArrayList(VIEW_DATA)
            }
        }

        binding?.title?.text = getTranslatedText(R.string.resume_personalPlusItems)
        binding?.description?.text = getTranslatedText(R.string.resume_fillMoreContentTips)

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }

        if (viewData != null) {
            val adapter = AddBonusItemAdapter(object : AddBonusItemAdapter.OnItemClickListener {
                override fun onAddButtonClick(type: AddBonusItemType) {
                    // Add and edit post the same result, so the receiver learns only the item
                    // type, not which button was pressed.
                    setFragmentResult(type)
                }

                override fun onEditButtonClick(type: AddBonusItemType) {
                    setFragmentResult(type)
                }

            })
            binding?.recyclerView?.apply {
                addItemDecoration(
                    CustomItemDecoration(
                        context,
                        ContextCompat.getColor(context, dorvovia.app1111.R.color.core_resume_detail_add_bonus_item_divider),
                        1, 3
                    )
                )
                this.adapter = adapter
            }
            // The list is submitted after the adapter is attached to the RecyclerView.
            adapter.submitList(viewData)
        }
    }

    private fun setFragmentResult(type: AddBonusItemType) {
        // Any listener must register under this same public key and read the enum from
        // ON_ITEM_CLICK.
        setFragmentResult(
            ADD_BONUS_ITEM_BONUS_BOTTOM_SHEET_FRAGMENT_REQUEST_KEY,
            bundleOf(ON_ITEM_CLICK to type)
        )
        // The sheet is dismissed right after posting, so one tap yields one result.
        dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate, before the dialog is built, so the dialog picks up this theme.
        setStyle(STYLE_NORMAL, dorvovia.app1111.R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAddBonusItemBottomSheetBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        _binding = null

        // Removes a result stored under this key that no listener has consumed yet.
        clearFragmentResult(ADD_BONUS_ITEM_BONUS_BOTTOM_SHEET_FRAGMENT_REQUEST_KEY)
    }

    override fun onStart() {
        super.onStart()
        // The window draws no background of its own, so only the layout's background shows.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    companion object {
        private const val VIEW_DATA = "view_data"
        const val ADD_BONUS_ITEM_BONUS_BOTTOM_SHEET_FRAGMENT_REQUEST_KEY = "add_bonus_item_bottom_sheet_fragment_request_key"
        const val ON_ITEM_CLICK = "on_item_click"

        @JvmStatic
        fun newInstance(viewData: List<AddBonusItemViewData>) =
            AddBonusItemBottomSheetFragment().apply {
                // Copied into an ArrayList because bundleOf stores only an ArrayList of
                // parcelables in a form that getParcelableArrayList can read back.
                arguments = bundleOf(VIEW_DATA to ArrayList(viewData))
            }

    }

}
