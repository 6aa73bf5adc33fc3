/*
 * Shows a title-less dialog with a job's company name, logo, HTML position title and matter text,
 * plus a close button. newInstance stores the job in a companion field shared by every instance
 * instead of in fragment arguments. That field must be set before the view is created, and a later
 * call replaces what any open dialog reads. The view binding lives from onCreateView until
 * onDestroy.
 */
package dorvovia.app1111.view.Search.SearchList

import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.lorderel.api.data.JobData.JobData

import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.databinding.SearchJobMatterBinding

class MatterDialogFragment : DialogFragment() {

    private var _binding: SearchJobMatterBinding? = null
    private val binding get() = _binding

    companion object {
        /**
         * Static and shared by all instances. When it is null, the text fields are left empty.
         */
        var jobData: JobData? = null
        @JvmStatic
        fun newInstance(data:JobData?): MatterDialogFragment {
            val fragment = MatterDialogFragment()
            fragment.setStyle(STYLE_NO_TITLE, 0)
            jobData = data
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // The view is inflated without attaching to the container, because the fragment attaches
        // the returned root itself.
        _binding = SearchJobMatterBinding.inflate(inflater,container,false)
        return binding?.root
    }

    override fun onDestroy() {
        super.onDestroy()
        // The binding is cleared so it is not held after the fragment is destroyed.
        _binding = null
    }
    @SuppressLint("UseRequireInsteadOfGet")
    override fun onStart() {
        super.onStart()
        if (dialog != null) {
            val window = dialog?.window
            if (window != null) {
                // A transparent window background leaves only the inflated layout visible.
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                val metrics = DisplayMetrics()
                activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let{
            it.logo.text = jobData?.companyName
        }
        binding?.let {
            it.logo.setImage(jobData?.companyLogo,2)
        }
        binding?.let { it.logoName.text = jobData?.companyName }
        // A null position becomes an empty string before the title is converted to HTML.
        binding?.let { it.positionText.text = Html.fromHtml(Utils.getHtmlFromTitle(jobData?.position?:""),Html.FROM_HTML_MODE_COMPACT) }
        binding?.let { it.matterText.text = jobData?.matter }

        binding?.let {
            it.searchJobCloseBtn.setOnClickListener { dismiss() }
        }
    }
}
