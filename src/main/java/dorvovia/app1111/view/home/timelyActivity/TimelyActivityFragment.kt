/*
 * Shows a vertical list of activity cards parsed from a JSON string stored in DataManager under
 * ACTIVITY_DATA, and sends each tap either to an in-app page or to a web link. onViewCreated runs
 * doInitialized, which sets up the list and fills it, and then setListener. Both work through the
 * nullable binding, which exists only between onCreateView and onDestroyView. Parse and click
 * failures are recorded to Crashlytics instead of being thrown.
 */
package dorvovia.app1111.view.home.timelyActivity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.recyclerview.widget.DefaultItemAnimator
import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.data.JobData.RecommendData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.FragmentTimelyActivityBinding
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager

class TimelyActivityFragment : JobBaseFragment() {

    private var _binding: FragmentTimelyActivityBinding? = null
    /**
     * Null outside the view lifecycle, so every use goes through a safe call.
     */
    private val binding get() = _binding

    /**
     * Lives as long as the fragment instance, so a recreated view reattaches the same adapter and
     * data.
     */
    private val timelyActivityAdapter by lazy { TimelyActivityAdapter() }

    //region Life Cycle
    companion object {
        @JvmStatic
        fun newInstance() = TimelyActivityFragment().apply {
            arguments = bundleOf(
            )
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentTimelyActivityBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        // Detaches the adapter, which outlives the view, before the RecyclerView is torn down.
        binding?.apply { rvActivity.adapter = null }
        super.onDestroyView()
        // Cleared after super so the binding stays valid during base-class teardown.
        _binding = null
    }


    override fun onResume() {
        // Set before super.onResume so the value is already in place when JobBaseFragment.onResume
        // runs.
        mFireBaseEvent = getString(R.string.event_activity_main)
        super.onResume()
    }
    //endregion

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        doInitialized()
        setListener()
    }

    //region Initial
    private fun doInitialized() = binding?.apply {
        rvActivity.addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, getDP(22), getDP(22)))
        rvActivity.run {
            itemAnimator = DefaultItemAnimator()
            adapter = timelyActivityAdapter
        }

        // as? yields null when the stored value is not a String, which skips loading and leaves
        // the list empty.
        val activityData = DataManager.getInstance(baseActivity).getData(DataManagerKey.ACTIVITY_DATA, true) as? String
        if (!activityData.isNullOrEmpty()) {
            runCatching {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // RecommendData objects rather than generic maps.
                val type = object : TypeToken<List<RecommendData>>() {}.type
                val tabItems = Gson().fromJson<List<RecommendData>>(activityData, type)
                timelyActivityAdapter.setData(tabItems)
            }.onFailure {
                // On any parse error the adapter keeps its previous data.
                Firebase.crashlytics.recordException(it)
            }
        }
    }

    private fun setListener() = binding?.apply {
        // This is assigned in the same onViewCreated call, before the first layout pass binds
        // rows, so bound holders capture this callback.
        timelyActivityAdapter.onItemClick = { position, data ->
            runCatching {
                // The tapped row's index is formatted into the event name.
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_activity_position, position),
                    CatchLogEvent.CLICK
                )
                // A blank appPageName falls back to opening data.web, titled with now_activity.
                // Otherwise the page name goes to the deep-link handler.
                if (data.appPageName.isNullOrBlank()) {
                    DeepLinkHelper.INSTANCE.openWebLink(this@TimelyActivityFragment, data.web, getString(R.string.now_activity))
                }else {
                    DeepLinkHelper.INSTANCE.handleDeepLink(this@TimelyActivityFragment, data.appPageName)
                }
            }.onFailure {
                // Errors from analytics or navigation are recorded, and the tap does nothing
                // further.
                Firebase.crashlytics.recordException(it)
            }
        }
    }

    //endregion
}
