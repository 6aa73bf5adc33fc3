/*
 * Shows a titled list of company places. newInstance packs the title and list into the fragment
 * arguments, and onViewCreated reads them back and hands the places to a CompanyAdapter. The view
 * binding exists only between onCreateView and onDestroyView, so view work goes through the
 * nullable binding.
 */
package dorvovia.app1111.view.CompanyDetail

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.os.bundleOf

import com.lorderel.api.data.JobData.CompanyDetail

import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.databinding.FragmentCompanyPlaceBinding
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.CompanyAdapter

@StabilityInferred(parameters = 0)
class CompanyPlaceFragment : JobBaseFragment() {

    companion object {
        private const val ARG_TITLE = "ARG_TITLE"

        private const val ARG_PLACE_LIST = "ARG_PLACE_LIST"

        @JvmStatic
        fun newInstance(title: String, placeList: List<CompanyDetail.Place>): CompanyPlaceFragment {
            val fragment = CompanyPlaceFragment()
            // onViewCreated reads this list entry back with getSerializable and casts it to an
            // ArrayList of places.
            fragment.arguments = bundleOf(ARG_TITLE to title, ARG_PLACE_LIST to placeList)
            return fragment
        }
    }

    private var _binding: FragmentCompanyPlaceBinding? = null
    private val binding: FragmentCompanyPlaceBinding?
        get() = _binding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is kept so onViewCreated can reach the views, and the returned root becomes
        // the fragment's view.
        _binding = FragmentCompanyPlaceBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the fragment from holding old views after its view is
        // destroyed, for example while it sits on the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Get data from Bundle
        val title = arguments?.getString(ARG_TITLE, "")
        // Android 13 and above use the typed getSerializable, and older versions use the
        // deprecated untyped one. Missing arguments, a missing entry or a value that is not an
        // ArrayList all give an empty list, so the adapter always receives a list.
        val placeList = arguments?.let {
            (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(ARG_PLACE_LIST, ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(ARG_PLACE_LIST)
            }) as? ArrayList<CompanyDetail.Place>
        } ?: listOf()

        binding?.let {
            // Update views with data
            it.tvTitle.text = title
            // Set up RecyclerView adapter
            it.rvCompanyPlace.adapter = CompanyAdapter(baseActivity, ArrayList(placeList), true)

            // Set click listener for back button
            it.imgBack.setOnClickListener { gotoBack() }
        }
    }
}
