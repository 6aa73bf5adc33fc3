/*
 * Shows the user's memo list and opens an edit screen for the memo the user picks. When the view
 * is created, the recycler is wired to a lazily built adapter and ApiManager is asked for the memo
 * list, with this fragment as the callback. The reply comes back through onResult, which keeps
 * only MemoData items and hands them to the adapter. The binding exists only between onCreateView
 * and onDestroyView.
 */
package dorvovia.app1111.view.home.setting.MemoRecommend

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.function.connect.ResultHttpData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.databinding.FragmentSelfRecommendedBinding
import dorvovia.app1111.view.home.setting.settingAdapter.SelfRecommendAdapter

class SelfRecommendedFragment : JobBaseFragment() {

    private var _binding: FragmentSelfRecommendedBinding? = null
    /**
     * Null after onDestroyView, so the binding?.apply blocks below do nothing once the view is
     * gone.
     */
    private val binding get() = _binding
    private val selfRecommendAdapter by lazy { SelfRecommendAdapter() }

    private fun doInitialized() = binding?.apply {
        recommendRecycler.layoutManager = LinearLayoutManager(baseActivity)
        recommendRecycler.itemAnimator = DefaultItemAnimator()
        recommendRecycler.adapter = selfRecommendAdapter

        // The fragment is passed as the callback, so the list arrives in onResult tagged with this
        // same action.
        ApiManager.getInstance().getMemoList(ApiAction.API_JOB_ACTION_GET_MEMO_LIST, userId, false, "", this@SelfRecommendedFragment)
    }

    private fun setListener() = binding?.apply {
        this.backPressIcon.setOnClickListener { gotoBack() }
        // The tapped memo is passed through newInstance, which stores it in the edit fragment's
        // arguments.
        selfRecommendAdapter.onEditClick = { gotoNextPage(UpdateMemoFragment.newInstance(it)) }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentSelfRecommendedBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data != null) {
            when (data.rtnCode) {
                200 -> {
                    if (data.rtnData != null) {
                        when (data.tag) {
                            ApiAction.API_JOB_ACTION_GET_MEMO_LIST -> {
                                // If rtnData is not an array, the result is an empty list and the
                                // adapter is cleared; array elements of any other type are
                                // dropped.
                                val mData = (data.rtnData as? Array<*>)?.filterIsInstance<MemoData>()
                                    ?: listOf<MemoData>()
                                selfRecommendAdapter.setDataList(mData)
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        // Set before super.onResume(), so the value is already in place when the base resume runs.
        mFireBaseEvent = getString(R.string.event_set_self_push)
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before setListener, so the adapter is attached before its edit callback is
        // assigned.
        doInitialized()
        setListener()

    }


}
