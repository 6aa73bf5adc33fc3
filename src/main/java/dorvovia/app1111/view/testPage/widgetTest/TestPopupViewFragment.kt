/*
 * Gives the modal dialog a test page. The test button builds a ModalDialog with fixed title,
 * message, checkbox text and button labels, registers a callback that toasts which of cancel,
 * close or confirm fired, and shows it on childFragmentManager. The binding lives from
 * onCreateView to onDestroyView, and the click handler is attached in onViewCreated.
 */
package dorvovia.app1111.view.testPage.widgetTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.os.bundleOf

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.dialog.modal.ModalDialog
import dorvovia.app1111.databinding.FragmentTestPopupViewBinding

class TestPopupViewFragment : JobBaseFragment() {

    private var _binding: FragmentTestPopupViewBinding? = null
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = TestPopupViewFragment().apply {
            // Sets an empty Bundle so arguments is non-null even though no values are passed.
            arguments = bundleOf(
            )
        }
    }

    private fun setListener() {
        binding.navTopBar.setLeadingIconClick { super.gotoBack(null, false) }

        binding.btnTestModalPopup.setButtonClick {
            // A new dialog is built on each tap and shown through childFragmentManager, so it is
            // scoped to this fragment rather than the activity.
            ModalDialog.newInstance(
                title = "Title here",
                message = "Content here Content here Content here Content here",
                checkedText = "Don’t show me this again",
                cancelText = "Cancel",
                confirmText = "Confirm",
                isCancelable = true,
            ).setCallback(object : ModalDialog.Callback {
                // requireContext throws IllegalStateException if a callback arrives after the
                // fragment has been detached.
                override fun onCancel() {
                    Toast.makeText(requireContext(), "Cancel Clicked", Toast.LENGTH_SHORT).show()
                }

                override fun onClose() {
                    Toast.makeText(requireContext(), "Close Clicked", Toast.LENGTH_SHORT).show()
                }

                override fun onConfirm() {
                    Toast.makeText(requireContext(), "Confirm Clicked", Toast.LENGTH_SHORT).show()
                }
            }).show(childFragmentManager)

        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        _binding = FragmentTestPopupViewBinding.inflate(this.layoutInflater)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setListener()
    }
}
