/*
 * Shows a single-tab ViewPager2 whose page is either the search-history or the resume-match source
 * fragment, picked by the LabelType argument, and passes resume selections up as a fragment
 * result. The binding lives from onCreateView to onDestroyView. onViewCreated then runs initView,
 * which wires the back button, builds the tab list, sets the pager adapter and registers the
 * selection listener.
 */
package dorvovia.app1111.view.home.labelSource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.setFragmentResult
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.widget.ViewPager2

import dorvovia.app1111.Data.LabelSource
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Type.LabelType
import dorvovia.app1111.databinding.FragmentLabelSourceBinding
import dorvovia.app1111.view.home.labelSource.adapter.HomeSourcePageAdapter

import java.util.ArrayList

class HomeLabelSourceFragment : JobBaseFragment() {
    companion object {
        const val TAG = "HomeLabelSourceFragment"

        /**
         * newInstance stores the enum under this key and setLabelTabList reads it back with
         * getSerializable, which works because enums are Serializable.
         */
        private const val KEY_LABEL_TYPE = "label_type"

        /***
         * 建立目標頁面
         * @param labelType 必須對應至 enum[dorvovia.app1111.Type.LabelType]
         * */
        fun newInstance(labelType: LabelType = LabelType.RESUME_MATCH): HomeLabelSourceFragment {
            return HomeLabelSourceFragment().apply {
                arguments = bundleOf(
                        KEY_LABEL_TYPE to labelType
                )
            }
        }
    }

    /**
     * Non-null only between onCreateView and onDestroyView, so every use goes through ?. and does
     * nothing while the view is gone.
     */
    private var _binding: FragmentLabelSourceBinding? = null
    private val binding get() = _binding

    private fun bindFragment(tabList: ArrayList<LabelSource.TabData>) {
        // Pages are built on the child fragment manager and the view lifecycle, so they are nested
        // here and torn down with this view.
        getFragmentManagerAndLifecycle { fragmentManager, lifecycle ->
            getPager()?.adapter = HomeSourcePageAdapter(fragmentManager, lifecycle, tabList)
        }
    }

    private fun getFragmentManagerAndLifecycle(callBack: (fragmentManager: FragmentManager, lifecycle: Lifecycle) -> Unit) {
        // If the fragment is detached or has no view, the callback is skipped and no adapter is
        // set.
        if (isAdded && view != null) {
            val fragmentManager = childFragmentManager
            callBack(fragmentManager, viewLifecycleOwner.lifecycle)
        }
    }

    private fun getLabelItemSelectListener() {
        // Each value the listener delivers is wrapped under "bundle_key_resume_match" and sent as
        // the result for "request_key_resume_match" to whoever listens for that key.
        ResumeMatchSourceFragment.addResumeItemSelectListener {
            setFragmentResult(
                "request_key_resume_match", bundleOf(
                    "bundle_key_resume_match" to it
                )
            )
        }
    }

    private fun getPager(): ViewPager2? {
        return binding?.pager
    }

    private fun initView() {
        binding?.apply {
            // imageBack is nullable in the binding, so the click handler is attached only when the
            // inflated layout has that view.
            imageBack?.setOnClickListener {
                clearBackstack()
            }

        }
        bindFragment(setLabelTabList())
        getLabelItemSelectListener()
    }

    private fun setLabelTabList(): ArrayList<LabelSource.TabData> {
        return ArrayList<LabelSource.TabData>().apply {

            // One tab only: the source page of the label type this page was opened for (the resume match page
            // by default), with a new page built each time the pager asks for one.
            add(
                    if (arguments?.getSerializable(KEY_LABEL_TYPE) == LabelType.SEARCH_HISTORICAL) LabelSource.TabData(
                            type = LabelType.SEARCH_HISTORICAL,
                            title = getTranslatedText(core_lib.R.string.home_searchRecord),
                            fragment = { SearchHistoricalSourceFragment() }
                    ) else LabelSource.TabData(
                            type = LabelType.RESUME_MATCH,
                            title = baseActivity.getString(R.string.label_resume_match_tab_title),
                            fragment = { ResumeMatchSourceFragment() }
                    )
            )

        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentLabelSourceBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the old view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initView runs here because viewLifecycleOwner and the views exist only from this point.
        initView()

    }
}
