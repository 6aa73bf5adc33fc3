/*
 * setListener runs from onViewCreated and wires four controls. The leading icon calls the base
 * gotoBack, two buttons show CustomToast instances through childFragmentManager, and one shows a
 * CustomSnackbar on the root view. The binding exists only between onCreateView and onDestroyView.
 */
package dorvovia.app1111.view.testPage.widgetTest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.core_lib.widget.alert.CustomSnackbar
import dorvovia.app1111.core_lib.widget.alert.CustomToast
import dorvovia.app1111.databinding.FragmentTestAlertViewBinding

/**
 * Widget gallery page: shows the Alert widgets (the toast with and without its icon, the snackbar); the top bar goes back.
 */
class TestAlertViewFragment : JobBaseFragment() {

    private var _binding: FragmentTestAlertViewBinding? = null
    /**
     * Reading this while _binding is null throws.
     */
    private val binding get() = _binding!!

    companion object {
        @JvmStatic
        fun newInstance() = TestAlertViewFragment()
    }

    private fun setListener() {
        // Calls the base class's gotoBack directly, with null and false.
        binding.navTopBar.setLeadingIconClick { super.gotoBack(null, false) }

        binding.btnShowIconToast.setButtonClick {
            // Shown through childFragmentManager, so this fragment's child manager holds the
            // toast.
            CustomToast.newInstance(message = "Icon toast", icon = core_lib.R.drawable.vector_success_fill).show(childFragmentManager)
        }
        binding.btnShowMessageToast.setButtonClick {
            CustomToast.newInstance(message = "Message toast").show(childFragmentManager)
        }
        binding.btnShowSnackbar.setButtonClick {
            // The snackbar attaches to binding.root and gets viewLifecycleOwner, which ties it to
            // the view rather than to the fragment.
            CustomSnackbar.show(binding.root, CustomSnackbar.Config(lifecycleOwner = viewLifecycleOwner, message = "Snackbar message"))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflated without a parent; the return value of super.onCreateView is not used.
        _binding = FragmentTestAlertViewBinding.inflate(this.layoutInflater)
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
