/*
 * Shows a bottom sheet with a title and a list of autobiography options, built from arguments
 * packed by newInstance. Tapping an option publishes its click id as a fragment result under
 * AUTOBIOGRAPHY_BOTTOM_SHEET_DIALOG_REQUEST_KEY and then closes the sheet. A caller that wants the
 * choice registers a result listener with that key and reads CLICK_ID from the result bundle. The
 * view binding exists only between onCreateView and onDestroyView.
 */
package dorvovia.app1111.view.CustomView

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentAutobiographyBottomSheetDialogBinding
import dorvovia.app1111.view.newResume.adapter.AutobiographySecretaryAdapter
import dorvovia.app1111.view.newResume.data.AutobiographySecretaryItemData

@StabilityInferred(parameters = 0)
class AutobiographyBottomSheetDialogFragment : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_ITEM_DATA = "item_data"

        @JvmStatic
        fun newInstance(title: String, itemData: List<AutobiographySecretaryItemData>): AutobiographyBottomSheetDialogFragment {
            val fragment = AutobiographyBottomSheetDialogFragment()
            // initView reads the item entry back with getParcelableArrayList.
            fragment.arguments = bundleOf(ARG_TITLE to title, ARG_ITEM_DATA to itemData)
            return fragment
        }

        /**
         * Callers listen on this key, and the result bundle holds the tapped item's id under
         * CLICK_ID.
         */
        const val AUTOBIOGRAPHY_BOTTOM_SHEET_DIALOG_REQUEST_KEY = "autobiography_bottom_sheet_dialog_request_key"

        const val CLICK_ID = "click_id"
    }

    private var _binding: FragmentAutobiographyBottomSheetDialogBinding? = null
    private val binding: FragmentAutobiographyBottomSheetDialogBinding?
        get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle takes effect only if it is called before the dialog is created, which is why it
        // runs in onCreate and not in a view callback.
        setStyle(STYLE_NORMAL,
            R.style.BottomSheetDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAutobiographyBottomSheetDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()
    }

    private fun initView() {
        // With no title argument the title is null, and the title view then shows no text.
        val title = arguments?.getString(ARG_TITLE)
        val itemData = arguments?.let {
            // Android 13 and above use the typed getParcelableArrayList, and older versions use
            // the deprecated untyped form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getParcelableArrayList(ARG_ITEM_DATA, AutobiographySecretaryItemData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getParcelableArrayList<AutobiographySecretaryItemData>(ARG_ITEM_DATA)
            }
        }

        binding?.closeButton?.setOnClickListener {
            dismiss()
        }

        binding?.title?.text = title

        // Without item data no adapter is set, and the list stays empty while the close button
        // still works.
        itemData?.let {
            val adapter = AutobiographySecretaryAdapter(it)
            adapter.setOnItemClickListener(object : AutobiographySecretaryAdapter.OnItemClickListener {
                override fun onItemClick(clickId: String) {
                    // The result is set before dismiss, so it is already delivered or queued for
                    // the listener when the sheet closes.
                    setFragmentResult(clickId)
                    dismiss()
                }
            })

            binding?.recyclerView?.adapter = adapter
        }
    }

    /**
     * Wraps the click id in a Bundle and posts it with the Fragment KTX setFragmentResult under
     * the request key.
     */
    private fun setFragmentResult(clickId: String) {
        val bundle = Bundle().apply {
            putString(CLICK_ID, clickId)
        }
        setFragmentResult(AUTOBIOGRAPHY_BOTTOM_SHEET_DIALOG_REQUEST_KEY, bundle)
    }
}
