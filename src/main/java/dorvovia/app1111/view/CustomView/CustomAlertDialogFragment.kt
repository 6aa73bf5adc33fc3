/*
 * Shows a title-less dialog whose title, two messages and two button labels come from a
 * CustomAlertDialogViewData stored in the fragment arguments by newInstance. Tapping either button
 * dismisses the dialog and posts a fragment result under CUSTOM_ALERT_DIALOG_FRAGMENT_REQUEST_KEY.
 * That result bundle holds only the clicked button's key mapped to true, so a listener for the
 * request key tells the buttons apart by which key is present.
 */
package dorvovia.app1111.view.CustomView

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult

import dorvovia.app1111.Data.CustomAlertDialogViewData
import dorvovia.app1111.databinding.FragmentCustomAlertDialogBinding

class CustomAlertDialogFragment : DialogFragment() {

    private var _binding: FragmentCustomAlertDialogBinding? = null
    private val binding get() = _binding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_TITLE, 0)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentCustomAlertDialogBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding here stops the fragment from holding the destroyed view hierarchy;
        // every later access goes through the null-safe getter.
        _binding = null
    }

    override fun onStart() {
        super.onStart()
        // Clears the window's default background so only the inflated layout's own drawing shows
        // around the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument or a parcel of another type gives null, and the views then keep the
        // texts from the layout.
        val viewData = (arguments?.getParcelable<Parcelable>(VIEW_DATA) as? CustomAlertDialogViewData)

        viewData?.let {
            binding?.dialogTitle?.text = it.title
            binding?.dialogFirstMessage?.text = it.firstMessage
            binding?.dialogSecondMessage?.text = it.secondMessage
            binding?.dialogDismiss?.text = it.negativeButtonText
            binding?.dialogEnter?.text = it.positiveButtonText
        }

        binding?.dialogDismiss?.setOnClickListener {
            dismiss()
            setFragmentResult(CUSTOM_ALERT_DIALOG_FRAGMENT_REQUEST_KEY, bundleOf(NEGATIVE_BUTTON_CLICK to true))
        }

        binding?.dialogEnter?.setOnClickListener {
            dismiss()
            setFragmentResult(CUSTOM_ALERT_DIALOG_FRAGMENT_REQUEST_KEY, bundleOf(POSITIVE_BUTTON_CLICK to true))
        }
    }

    companion object {

        const val CUSTOM_ALERT_DIALOG_FRAGMENT_REQUEST_KEY = "custom_alert_dialog_fragment_request_key"
        const val NEGATIVE_BUTTON_CLICK = "negative_button_click"
        const val POSITIVE_BUTTON_CLICK = "positive_button_click"

        private const val VIEW_DATA = "view_data"

        @JvmStatic
        fun newInstance(viewData: CustomAlertDialogViewData) =
            CustomAlertDialogFragment().apply {
                // Keeping the data in arguments rather than in a field lets onViewCreated read it
                // again after the system recreates the fragment.
                arguments = bundleOf(VIEW_DATA to viewData)
            }
    }
}
