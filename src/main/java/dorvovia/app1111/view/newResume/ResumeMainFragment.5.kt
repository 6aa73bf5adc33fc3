package dorvovia.app1111.view.newResume

import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.CompoundButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.android.designsystem.extension.getDP
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ConnectListener
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.function.utils.Utils
import com.lorderel.newapi.element.PdfResumeLogStatus
import com.lorderel.newapi.model.GetResumeUploadListResponse
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton
import core_lib.R
import dorvovia.app1111.Data.ResumeItemData
import dorvovia.app1111.Data.VoiceImportSuccessItemData
import dorvovia.app1111.DataEnum.ResumeCreationMethod
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.BelongsToHomeTab
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.databinding.ResumeMainFragmentBinding
import dorvovia.app1111.helper.ResumeHelper
import dorvovia.app1111.helper.VoiceProcessingWorker

class ResumeMainFragment : ResumeBaseFragment(), ConnectListener, BelongsToHomeTab {
    private var mRefreshLayout: SwipeRefreshLayout? = null

    private var nestedScrollView: NestedScrollView? = null

    private var viewNoResume: LinearLayout? = null

    private var btAddResume: ExtendedFloatingActionButton? = null

    private var btCStar: TextView? = null

    private var cStarQuestion: ImageView? = null

    private var exampleResume: LinearLayout? = null

    private var rvResumeTip: RecyclerView? = null

    private var resumeListView: RecyclerView? = null

    internal var userData: UserData? = null

    /** 是否需要底部選單 */
    private var mNeedBottomMenu: Boolean = false

    /** 自動打開住加履歷方式跳窗 */
    private var autoShowAddResumeMethodDialog = false

    @JvmField
    internal var resumeDataList: Array<ResumeData>? = null

    private var resumeData: ResumeData? = null

    private val onClickListener = View.OnClickListener { }

    /** 切換自動更新履歷的switch button */
    private val onAutoUpdateSwitchCheckChangeListener = CompoundButton.OnCheckedChangeListener { _, isChecked ->
        // 檢查開啟或關閉
        if (!isChecked){
            setAutoUpdateSwitchOn(false)
        }
        else {
            // 檢查是否是開著的履歷
            val isOpen = resumeDataList?.firstOrNull { it.isResumeOpened }?.isResumeOpened

            if (isOpen != null){
                ResumeHelper.setResumeAutoUpdate(true)
                showCustomDialog(
                    title = getTranslatedText(R.string.g_remind),
                    content = getTranslatedText(R.string.resume_autoUpdateIsLaunch),
                    buttonTextAndEvents = null
                )
                checkResumeAutoUpdate(resumeDataList ?: emptyArray())
                return@OnCheckedChangeListener
            }
            // 未開啟1個以上履歷，開關開啟
            else {
                // 每份履歷都有錯誤訊息時，提示填寫履歷
                val allResumesIncomplete = resumeDataList?.none { it.resumeErrMsg.isNullOrEmpty() } == true

                if (allResumesIncomplete) {
                    setAutoUpdateSwitchOn(false)
                    showCustomDialog(
                        title = getTranslatedText(R.string.g_remind),
                        content = getTranslatedText(R.string.resume_fillResumeTips),
                        buttonTextAndEvents = null
                    )
                    return@OnCheckedChangeListener
                }

                // 自動更新開啟，但未開啟履歷，關閉開關，提示啟動履歷。
                setAutoUpdateSwitchOn(false)
                showCustomDialog(
                    title = getTranslatedText(R.string.g_remind),
                    content = getTranslatedText(R.string.resume_launchAfterResumeOpen),
                    buttonTextAndEvents = null
                )
                return@OnCheckedChangeListener
            }
        }
    }

    private var resumeUploadMax = 0

    private var resumeUploadCount = 0

    private val resumeItemDataList = mutableListOf<ResumeItemData>()

    private fun handleResumeListResult(
        resumeUploadListResult: ResultHttpData,
        resumeListResult: ResultHttpData,
        uuid: String?,
        result: VoiceProcessingWorker.Result?,
        shouldAutoUpdate: Boolean
    ) {
        // A failed or unexpected upload-list response leaves this null, so the quota, count and
        // upload list below fall back to 0, 0 and an empty list instead of failing.
        val responseData = resumeUploadListResult.rtnData as? GetResumeUploadListResponse

        // Elements that are not ResumeData are dropped rather than causing a cast failure; a
        // non-array payload makes the whole list null.
        @Suppress("UNCHECKED_CAST")
        resumeDataList = (resumeListResult.rtnData as? Array<*>)?.filterIsInstance<ResumeData>()?.toTypedArray()

        resumeUploadMax = responseData?.data?.uploadMax ?: 0
        resumeUploadCount = responseData?.data?.uploadCount ?: 0
        val resumeUploadList = responseData?.data?.resumeList ?: emptyList()

        resumeItemDataList.clear()

        val newItems = mutableListOf<ResumeItemData>()
        // The voice item is added only when both the id and the worker result are present, and it
        // goes first so it sits above the import items and resumes.
        if (uuid != null && result != null) {
            newItems += createVoiceItem(uuid, result)
        }
        newItems += createResumeImportItem(resumeUploadList)

        // 列出list中以解析的頁面
        val resumeCriteriaList = resumeUploadList
            .filter { resume ->
                resume.pdfResumeLogStatus == PdfResumeLogStatus.CREATED.value
            }
            .map {
                it.resumeGuid
            }
        // Resumes whose upload log is still CREATED are removed here, so each shows once, as the
        // import item built from the upload list, not also as a normal resume card.
        resumeDataList = resumeDataList
            ?.filter { data -> resumeCriteriaList.contains(data.resumeGuid).not() }
            ?.toTypedArray()

        // 將已解析完成的list放入adapter中
        resumeDataList?.let { nonNullResumeDataList ->
            newItems += nonNullResumeDataList.map { resumeData ->
                if (PreferenceHelper.successfulVoiceResumeGuidSet.contains(resumeData.resumeGuid)) {
                    showConfirmVoiceImportMessage(getTranslatedText(R.string.resume_goToConfirm))
                    val voiceSuccessItemData = VoiceImportSuccessItemData(
                        fileName = getTranslatedText(R.string.resume_processSuccess),
                        uploadDateTime = resumeData.resumeName,
                        resumeData = resumeData
                    )
                    ResumeItemData.VoiceImportSuccess(voiceSuccessItemData)
                } else {
                    ResumeItemData.Resume(resumeData)
                }
            }
        }
        resumeItemDataList += newItems

        resumeListViewSet(resumeItemDataList.size)
        updateResumeCountText(resumeItemDataList.size)
        if (resumeItemDataList.isNotEmpty()) {
            // Falls back to null when every entry came from uploads or voice, so resumeData can be
            // null even though the item list is not empty.
            resumeData = resumeDataList?.getOrNull(0)
        }

        // A copy is submitted because the adapter diffs against the list it holds; passing the
        // live list would let the next clear() change the adapter's data with no diff.
        resumeListAdapter.submitList(resumeItemDataList.toMutableList())

        // 取得重新更新履歷狀態
        if (shouldAutoUpdate) {
            checkResumeAutoUpdate(resumeDataList ?: emptyArray())
        }
        // The listener is attached only after checkResumeAutoUpdate has set the switch, so setting
        // its state from loaded data does not run the user-toggle logic.
        autoUpdateSwitch?.setOnCheckedChangeListener(onAutoUpdateSwitchCheckChangeListener)

        // The flag is cleared right after use so the add-resume dialog opens once, not on every
        // later refresh.
        if (autoShowAddResumeMethodDialog) {
            handleAddResumeClickEvent()
            autoShowAddResumeMethodDialog = false
        }
        // 判斷履歷是否有金流廣告
        ApiManager.getInstance().checkIsPoint(30016, userData?.userID, userData?.guidNo, userData?.talentNo, resumeData?.resumeGuid, this)
    }

    private fun initView(): ResumeMainFragmentBinding? {
        val binding = this.binding ?: return null
        binding.pageTitle.text = getTranslatedText(R.string.resume_resumes)
        binding.resumeTemplate.text = getTranslatedText(R.string.resume_resumeTemplate)
        binding.myResume.text = getTranslatedText(R.string.resume_myResumes)
        binding.cStartButton.text = getTranslatedText(R.string.resume_goToNineStar)
        binding.addResumeImgMain.text = getTranslatedText(R.string.resume_addResume)
        binding.noResumeDes1.text = getTranslatedText(R.string.resume_addResumeToLetCompaniesSeeYou)
        binding.noResumeAddButton.text = getTranslatedText(R.string.resume_goToAddResume)

        val linearLayoutManager = LinearLayoutManager(context)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL

        binding.backPressIcon?.setOnClickListener(onClickListener)
        // On the bottom-menu host the back icon is hidden because there is no page to return to.
        if (mNeedBottomMenu) binding.backPressIcon?.visibility = View.GONE
        else binding.backPressIcon?.visibility = View.VISIBLE

        binding.imSetting?.setOnClickListener(onClickListener)

        /* 九星 */
        btCStar = binding.cStartButton
        cStarQuestion = binding.cStartQuestion
        //定義九星範例連結
        exampleResume = binding.exampleResumeLayout
        exampleResume?.setOnClickListener(onClickListener)

        nestedScrollView = binding.resumeNestedScrollView
        nestedScrollView?.setOnScrollChangeListener(mOnScrollListener())

        resumeListView = binding.hasResume
        resumeListView?.layoutManager = linearLayoutManager
        // 16dp of vertical spacing between resume cards.
        resumeListView?.addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, getDP(16), dp16 = getDP(16)))

        binding.layoutResumePhoto?.setOnClickListener(onClickListener)   //履歷頭貼
        viewNoResume = binding.noResume
        viewNoResume?.setOnClickListener(onClickListener)

        btAddResume = binding.addResumeImgMain
        btAddResume?.setOnClickListener(onClickListener)

        defaultDataSet()

        // 重新整理
        mRefreshLayout = binding.refreshLayout
        mRefreshLayout?.setOnRefreshListener { refresh() }

        // 履歷小提示列表
        rvResumeTip = binding.unfinishTipRecycler
        val linearLayoutManagerTip = LinearLayoutManager(context)
        linearLayoutManagerTip.orientation = LinearLayoutManager.VERTICAL
        rvResumeTip?.adapter = resumeTipAdapter
        rvResumeTip?.layoutManager = linearLayoutManagerTip
        resumeTipAdapter.setOnItemClick {
            var viewData = it.viewData
            // When the test marker file exists, tip links are pointed at the test host by swapping
            // "www" for "wwwtest", with case ignored.
            if(Utils.isTestFileExist()){
                viewData = viewData.replace("www", "wwwtest", ignoreCase = true)
            }
            setButtonClick(it.viewID, viewData)
        }

        // 履歷自動更新說明
        binding.autoUpdateHint.setOnClickListener {
            showCustomDialog(
                title = getTranslatedText(R.string.g_remind),
                content = getTranslatedText(R.string.resume_autoUpdateResumeTips),
                buttonTextAndEvents = null
            )
        }

        // 綁定履歷list
        resumeListView?.adapter = resumeListAdapter

        // 設定AI小幫手
        setAIAssistantView()

        return binding
    }


    // 解析中
    private fun isPdfImporting(): Boolean {
        // Only in-progress items whose creation method is PDF or image import count; other
        // importing kinds such as voice are ignored.
        val resumeItemDataImportingList = resumeItemDataList.filterIsInstance<ResumeItemData.Importing>()

        if (resumeItemDataImportingList.isEmpty()) {
            return false
        }

        resumeItemDataImportingList.forEach { importing ->
            when (importing.data.resumeCreationMethod) {
                ResumeCreationMethod.PDF_IMPORT, ResumeCreationMethod.IMAGE_IMPORT -> return true
                else -> {}
            }
        }

        return false
    }

    // 有語音未完成
    // TODO 會包含未成功的
    private fun isVoiceResumeNotCompleted(): Boolean =
        resumeItemDataList.any { it is ResumeItemData.VoiceImportSuccess || it is ResumeItemData.VoiceImportFailure }

    // 是否超過次數以上
    private fun isVoiceResumeOverLimit(): Boolean = remainingVoiceResumeQuota() <= 0


    // 手機本身我的履歷滑動，雙向，將小視窗給關閉或打開
    private fun mOnScrollListener(): NestedScrollView.OnScrollChangeListener {
        // One handler and runnable are shared by every scroll event so removeCallbacks can cancel
        // the earlier pending close.
        val handler = Handler(Looper.getMainLooper())
        val closePreview = Runnable {
            binding?.aiAssistantView?.setAutoExitEmbeddedMode(1)
        }
        return NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, oldScrollY ->
            // 向上滑
            if (scrollY > oldScrollY && scrollY - oldScrollY > 20) {
                btAddResume?.shrink()
            }
            // 向下滑
            if (scrollY < oldScrollY && oldScrollY - scrollY > 20) {
                btAddResume?.extend()
            }
            // 回到頂部
            if (scrollY == 0){
                btAddResume?.extend()
            }

            // Past 150px the assistant enters embedded mode, and its close is put off until 200ms
            // after the last scroll event, so it closes only once scrolling stops.
            if (scrollY > 150) {
                binding?.aiAssistantView?.setEnterEmbeddedMode()
                handler.removeCallbacks(closePreview)
                handler.postDelayed(closePreview, 200L)
            }
        }
    }

}
