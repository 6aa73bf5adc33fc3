/*
 * Shows the user's blocked chat organs and lets them unblock one. On view creation, initView sets
 * up the back button, a vertical list with 8dp transparent spacing, and an adapter whose unblock
 * callback starts the unblock request; then the list request runs. Both requests show a progress
 * view, read the access token inside lifecycleScope, turn ChatOrganHideBean key/value pairs into
 * ChatBlockData and submit them, switching the empty layout on or off. A failed or unreadable
 * response shows a tip dialog instead. Binding and adapter are nulled in onDestroyView, so every
 * view access uses a safe call.
 */
package dorvovia.app1111.view.home.setting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.ChatOrganHideBean
import com.lorderel.newapi.model.ChatOrganHideUploadResponse
import com.lorderel.newapi.model.GetChatOrganHideListResponse

import dorvovia.app1111.Data.ChatBlockData
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.CustomItemDecoration
import dorvovia.app1111.databinding.FragmentChatBlockListBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.extension.handler
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.home.setting.settingAdapter.ChatBlockListAdapter

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class ChatBlockListFragment : JobBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView; because every use goes through ?., a
     * response that arrives after the view is gone touches no views.
     */
    private var _binding: FragmentChatBlockListBinding? = null
    /**
     * Created anew in each initView, so it always matches the current binding.
     */
    private var chatBlockListAdapter: ChatBlockListAdapter? = null

    /**
     * Resolved by Koin on first use.
     */
    private val apiRepository: ApiRepository by inject<ApiRepository>()

    companion object {
        @JvmStatic
        fun newInstance(): ChatBlockListFragment {
            return ChatBlockListFragment()
        }
    }

    private fun initView() {
        _binding?.backButton?.setOnClickListener {
            gotoBack()
        }

        _binding?.recyclerView?.run {
            layoutManager = LinearLayoutManager(baseActivity)
        }

        _binding?.recyclerView?.addItemDecoration(
            CustomItemDecoration(
                baseActivity,
                ContextCompat.getColor(baseActivity, R.color.transparent),
                heightInDp = 8
            )
        )

        // A row's unblock tap passes its organNo straight into the unblock request, with no
        // confirmation step here.
        chatBlockListAdapter = ChatBlockListAdapter(ChatBlockListAdapter.OnUnblockButtonClickListener { organNo ->
            callAPIUnblockOrganChat(organNo)
        })
        _binding?.recyclerView?.adapter = chatBlockListAdapter
    }

    private fun updateAdapterData(dataList: List<ChatBlockData>) {
        // The list is submitted even when empty so stale rows clear; for example, unblocking the
        // last entry shows the empty layout and removes the row.
        if (dataList.isEmpty()) {
            _binding?.emptyLayout?.visibility = View.VISIBLE
        } else {
            _binding?.emptyLayout?.visibility = View.GONE
        }

        chatBlockListAdapter?.submitList(dataList)
    }

    /**
     * Each bean's key becomes organNo; a null value becomes an empty name.
     */
    private fun List<ChatOrganHideBean>.convertToChatBlockDataList(): List<ChatBlockData> {
        return map { item ->
            ChatBlockData(
                organNo = item.key,
                organName = item.value ?: ""
            )
        }
    }

    private fun callAPIChatBlockList() {
        showProgressView()
        lifecycleScope.launch {
            // With no stored user or token the coroutine returns here without a request, after
            // dismissing the progress view shown above.
            val accessToken = UserPreference.getUserData()?.getAccessToken() ?: run { dismissProgressView(); return@launch }
            // The list result comes back through a ConnectListener callback rather than as a
            // return value.
            this@ChatBlockListFragment.apiRepository.getOrganChatBlockList(accessToken = accessToken,
                listener = ConnectListener { responseData ->
                    responseData.handler(baseActivity, {
                        // The progress view is dismissed only inside the lambda passed to handler.
                        dismissProgressView()

                        // A response of another type, or one not marked successful, goes to the
                        // dialog, using the server message or an empty string.
                        val result = responseData.rtnData as? GetChatOrganHideListResponse
                        if (result != null && result.isSuccess) {
                            // Null data counts as an empty list, which shows the empty layout.
                            val chatBlockList = (result.data ?: listOf()).convertToChatBlockDataList()
                            updateAdapterData(chatBlockList)
                        } else {
                            showCustomDialog(
                                getString(R.string.title_tip),
                                result?.message ?: "",
                                callBack = null
                            )
                        }
                    })
                })
        }
    }

    private fun callAPIUnblockOrganChat(organNo: Int) {
        showProgressView()
        lifecycleScope.launch {
            // Same early return as the list call: no token means no request and the progress view
            // is dismissed.
            val accessToken = UserPreference.getUserData()?.getAccessToken() ?: run { dismissProgressView(); return@launch }
            // Sends the single organ number as a one-item string list and uses the returned value
            // directly.
            val data = this@ChatBlockListFragment.apiRepository.unblockOrganChat(accessToken = accessToken, organNoList = listOf(organNo.toString()))
            data.handler(baseActivity, {
                dismissProgressView()

                val result = data.rtnData as? ChatOrganHideUploadResponse
                if (result != null && result.isSuccess) {
                    // The unblock response's data replaces the shown list, so no second list
                    // request is made.
                    val chatBlockList = (result.data ?: listOf()).convertToChatBlockDataList()
                    updateAdapterData(chatBlockList)
                } else {
                    showCustomDialog(
                        getString(R.string.title_tip),
                        result?.message ?: "",
                        callBack = null
                    )
                }
            })
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        _binding = FragmentChatBlockListBinding.inflate(inflater, container, false)
        // Inflated without attaching to the container; the fragment manager attaches the root.
        return _binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
        // Dropping the adapter along with the binding means the next onViewCreated builds both
        // again.
        chatBlockListAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initView()

        // Runs after initView so the adapter exists when submitList is called.
        callAPIChatBlockList()
    }
}
