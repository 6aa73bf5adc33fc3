/*
 * Shows the signed-in user's resumes, fetched from the server, so one can be picked as the
 * matching source. The list keeps only resumes without an error message. The picked GUID is saved
 * through PreferenceHelper and passed to a static listener held in the companion object. Editing a
 * resume stores it in DataManager and opens RecruitConditionFragment. When an
 * "update_data_success" fragment result arrives, the list reloads and the listener receives the
 * currently selected resume again. Screen views, picks and edits are logged under one CatchLog
 * name.
 */
package dorvovia.app1111.view.home.labelSource

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.lorderel.newapi.element.masaLog.CatchLogName

import dorvovia.app1111.R
import dorvovia.app1111.Data.LabelSource
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.Type.LabelType
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.FragmentLabelSourceSubBinding
import dorvovia.app1111.databinding.NoDataLayoutBinding
import dorvovia.app1111.extension.handlerResponse
import dorvovia.app1111.helper.I18nApiLogHelper
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.home.labelSource.adapter.SourcePageAdapter
import dorvovia.app1111.view.newResume.RecruitConditionFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment

import org.json.JSONObject

class ResumeMatchSourceFragment : JobBaseFragment() {

    /**
     * Set back to null in onDestroyView, so every access goes through nullable chains and becomes
     * a no-op once the view is gone.
     */
    private var _binding: FragmentLabelSourceSubBinding? = null
    private val binding: FragmentLabelSourceSubBinding?
        get() = _binding

    private val includeBinding: NoDataLayoutBinding?
        get() = binding?.includeNoData

    private var sourcePageAdapter: SourcePageAdapter? = null

    companion object {
        const val BUNDLE_KEY_RESUME_MATCH = "bundle_key_resume_match"
        const val REQUEST_KEY_RESUME_MATCH = "request_key_resume_match"

        /**
         * Lives in the companion object, so it outlasts any fragment instance and is shared by all
         * of them; each call to addResumeItemSelectListener replaces the previous callback.
         */
        private var onSelectItemListener: ((ResumeData) -> Unit)? = null

        fun addResumeItemSelectListener(callback: (ResumeData) -> Unit) {
            onSelectItemListener = callback
        }
    }

    private fun callApiGetResumeList(isNotifyOnce: Boolean = false) {
        showProgressView()
        // The callback first dismisses the progress view, then force-unwraps data, so a null
        // result throws instead of showing the no-data layout.
        ApiManager.getInstance().getResumeList(ApiAction.API_JOB_ACTION_GET_RESUME, userId, 2) { data: ResultHttpData? ->
            dismissProgressView()
            data!!.handlerResponse(
                activity = baseActivity,
                onSuccess = {
                    handleResumeDataLayout(data, isNotifyOnce)
                },
                onFailure = {
                    showNoDataLayout()
                }
            )
        }
    }

    private fun handleResumeDataLayout(
        data: ResultHttpData,
        isNotifyOnce: Boolean = false
    ) {
        // Elements that are not ResumeData are dropped; a missing, non-array or empty result shows
        // the no-data layout and leaves the method.
        val list = (data.rtnData as? Array<*>)
            ?.mapNotNull { it as? ResumeData }
            ?.takeIf { it.isNotEmpty() }
            ?.let {
                it.takeIf { it.isNotEmpty() }
            } ?: run {
            showNoDataLayout()
            return
        }

        // Keeps only resumes whose resumeErrMsg is null or empty; e.g. three resumes with one
        // carrying an error leaves two rows, and if all carry errors the no-data layout is shown.
        val filterList = list.filter { it.resumeErrMsg.isNullOrEmpty() }
            .takeIf {
                it.isNotEmpty()
            } ?: run {
            showNoDataLayout()
            return
        }

        // 履歷集合
        setRecycleView(filterList)
        // Must follow setRecycleView, because it registers on the adapter that call has just
        // created.
        onItemSelectListener(filterList)

        if (isNotifyOnce) {
            // 新增或編輯成功後自動通知
            val pos = sourcePageAdapter?.selectedPosition ?: 0
            // pos comes from the adapter's selection and falls back to 0 when there is no adapter,
            // so the listener gets the first filtered resume in that case.
            onSelectItemListener?.invoke(filterList[pos])
        }
    }

    private fun showNoDataLayout() {
        includeBinding?.run {
            // setRecycleView hides this layout again once a non-empty list is shown.
            noDataMainLayout?.visibility = View.VISIBLE
            image.setImageDrawable(getNoDataInfo().imageView)
            tvContent.text = getNoDataInfo().content
            btnToResume.text = getNoDataInfo().buttonText

            // Logged-in users go to the resume page; everyone else goes to login first.
            btnToResume.setOnClickListener {
                if (isLogin()) {
                    gotoNextPage(ResumeMainFragment())
                } else {
                    gotoNextPage(LoginFragment())
                }
            }
        }
    }

    private fun getNoDataInfo(): LabelSource.NoData {
        return LabelSource.NoData(
            imageView = ContextCompat.getDrawable(baseActivity, R.drawable.img_ill_10_invite),
            content  = baseActivity.getString(R.string.label_resume_match_no_data_content),
            buttonText = baseActivity.getString(R.string.label_resume_match_no_data_button_text)
        )
    }

    private fun setRecycleView(resumeDataList: List<ResumeData>) {
        includeBinding?.noDataMainLayout?.visibility = View.GONE
        val linearLayoutManager = LinearLayoutManager(baseActivity).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        // The adapter receives the saved GUID so it can mark the stored choice; the edit callback
        // returns a position, which is mapped back to its resume in the same list.
        sourcePageAdapter = SourcePageAdapter(LabelType.RESUME_MATCH, resumeDataList, readLastSelectedData()) { editItemPos ->
            onItemEditClick(resumeDataList[editItemPos])
        }

        binding?.recycleView?.apply {
            layoutManager = linearLayoutManager
            adapter = sourcePageAdapter
            // The divider decoration is added only once, so reloading the list keeps a single
            // divider.
            if (itemDecorationCount == 0) {
                addItemDecoration(DividerItemDecoration(this.context, DividerItemDecoration.VERTICAL))
            }
        }
    }

    /**
     * The adapter reports a GUID string. Picking the GUID that is already saved returns early,
     * with no log, snackbar, save or callback.
     */
    private fun onItemSelectListener(resumeDataList: List<ResumeData>) {
        sourcePageAdapter?.addResumeItemSelectListener {
            val lastSelectedData = readLastSelectedData()

            if (lastSelectedData == it) {
                return@addResumeItemSelectListener
            }

            // CatchLog
            run {
                val eventName = R.string.event_job_resumepairselect_pick
                // Uses the adapter's row count, or 1 when there is no adapter.
                val resumeCount = sourcePageAdapter?.itemCount ?: 1

                // 紀錄 JSON 格式
                val injectItem = JSONObject()
                injectItem.put("resumeGUID", it)
                injectItem.put("resumeCount", resumeCount)

                val injectionJsonString = injectItem.toString()
                callApiCatchLog(itemName = eventName, otd = injectionJsonString)
            }

            showSnackBar()

            // 儲存選擇結果
            saveSelectedData(it)

            // 呼叫回調方法，傳出被選中的履歷
            val resumeData = resumeDataList.find { item -> item.resumeGuid == it }
            resumeData?.run {
                onSelectItemListener?.invoke(this)
            }
        }

        // On first load with nothing saved, the first filtered resume becomes the default; the
        // caller only gets here with a non-empty list, so index 0 exists.
        if (readLastSelectedData().isEmpty()) {
            saveSelectedData(resumeDataList[0].resumeGuid)
        }
    }

    private fun onItemEditClick(resumeData: ResumeData) {
        openJobConditionPage(resumeData)
    }

    private fun openJobConditionPage(resumeData: ResumeData) {
        // The same count goes into the edit log and into FromPage.ResumeMatchSource.
        val resumeCount = sourcePageAdapter?.itemCount ?: 1

        // CatchLog
        run {
            val eventName = R.string.event_job_resumepairselect_edit

            // 紀錄 JSON 格式
            val injectItem = JSONObject()
            injectItem.put("resumeGUID", resumeData.resumeGuid)
            injectItem.put("resumeCount", resumeCount)

            val injectionJsonString = injectItem.toString()
            callApiCatchLog(itemName = eventName, otd = injectionJsonString)
        }

        // 暫存履歷資料
        DataManager.getInstance(baseActivity)
            .setData(DataManagerKey.RESUME_DATA, resumeData)

        // 類型來自履歷配對
        val fromPage = RecruitConditionFragment.FromPage.ResumeMatchSource(resumeCount)
        gotoNextPage(RecruitConditionFragment.newInstance(resumeData.resumeGuid, fromPage))
    }

    private fun saveSelectedData(data: String) {
        PreferenceHelper.setSelectedResumeGuid(data)
    }

    private fun readLastSelectedData(): String {
        return PreferenceHelper.getSelectedResumeGuid()
    }

    private fun showSnackBar() {
        val snackBarText = getString(R.string.label_resume_match_change_select_hint)
        showBaseSnackBar(message = snackBarText, type = SnackBarType.SUCCESS)
    }

    private fun initView() {
        // The no-data layout is shown first, so the screen has content while the request runs; a
        // successful load replaces it with the list.
        binding?.tvHint?.visibility = View.GONE

        // 沒履歷資料
        showNoDataLayout()

        // 呼叫履歷列表
        callApiGetResumeList()
    }

    // **Fragment Results** - 監聽履歷新增或編輯成功通知
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered in onCreate rather than with the view, so it survives view recreation; it
        // reloads with isNotifyOnce set, so the listener is told about the current selection after
        // an add or edit.
        setFragmentResultListener("update_data_success") { _, _ ->
            callApiGetResumeList(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Not attached to the container; the fragment manager adds the returned root itself.
        _binding = FragmentLabelSourceSubBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // CatchLog
        run {
            val eventName = R.string.event_job_resumepairselect_screen_view
            callApiCatchLog(event = CatchLogEvent.SCREEN_VIEW, itemName = eventName)
        }

        initView()
    }

    /**
     * Defaults to a CLICK event; the string resource is resolved here, and every event is sent
     * under JOB_RESUME_PAIR_SELECT with optional JSON extra data.
     */
    private fun callApiCatchLog(event: CatchLogEvent = CatchLogEvent.CLICK, @StringRes itemName: Int, otd: String? = null) {
        I18nApiLogHelper.INSTANCE.callApiCatchLog(
            activity = baseActivity,
            logName = CatchLogName.JOB_RESUME_PAIR_SELECT,
            event = event,
            itemName = getString(itemName),
            otd = otd
        )
    }
}
