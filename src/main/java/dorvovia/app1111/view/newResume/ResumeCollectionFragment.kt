/*
 * Shows a resume's portfolio as one scrolling list, with file attachments above link attachments,
 * and lets the user add, open, download and delete them within a combined limit of 20 items. Both
 * lists arrive as JSON strings in the arguments written by newInstance, are parsed in onCreate,
 * and are wrapped by collectionsViewSet in a header adapter and an item adapter per list, all
 * joined by a ConcatAdapter. User actions start ApiManager calls that pass this fragment along,
 * and onResult branches on the ApiAction to replace or trim the local list, refresh the matching
 * adapters and header, re-run updateCollectionSection and post a fragment result to
 * ResumeDetailFragment. Delete flows store the tapped item in a field before the confirm dialog,
 * so onResult can remove that entry once the server confirms. isDeleteMode is shared between the
 * edit-button handler and updateEditButtonState, which reads it to pick labels, hint visibility
 * and adapter modes.
 */
package dorvovia.app1111.view.newResume

import android.content.Intent
import android.graphics.PorterDuff
import android.net.Uri
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.graphics.Insets
import androidx.fragment.app.setFragmentResultListener
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import com.android.presentation.extension.launchAndRepeatStarted
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.ExhibitEditResponse
import com.lorderel.api.data.JobData.FileAttachmentData
import com.lorderel.api.data.JobData.FileData
import com.lorderel.api.data.JobData.LinkAttachmentDataResponse
import com.lorderel.api.data.JobData.LinkAttachmentItem
import com.lorderel.api.data.JobData.ResumeUpdateResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.api.data.JobPost.dataSet.UserDefaultSet
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.TutorialSection
import dorvovia.app1111.DataEnum.CollectLinkViewType
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.DataEnum.PhotoBottomType
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.databinding.ResumeCollectionsLayoutBinding
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.newResume.adapter.CollectionAdapter
import dorvovia.app1111.view.newResume.adapter.CollectionHeaderAdapter
import dorvovia.app1111.view.newResume.adapter.CollectionLinkAdapter
import dorvovia.app1111.view.newResume.adapter.PhotoSelectAdapter
import org.koin.android.ext.android.inject
import org.koin.java.KoinJavaComponent

/**
 * API replies come back through the overridden onResult, because each ApiManager call in this
 * class is given this fragment as its last argument.
 */
class ResumeCollectionFragment : ResumeBaseFragment() {
    /**
     * Set in onCreateView and cleared in onDestroyView, so every view helper below goes through
     * binding?.apply and does nothing while no view exists.
     */
    private var _binding: ResumeCollectionsLayoutBinding? = null
    private val binding get() = _binding
    private val gson: Gson by inject()
    private val tutorialHelper: TutorialHelper by inject()

    override val edgeToEdgeType = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    /**
     *  連結附加資料 List
     */
    private var mCollectionsLinkList: MutableList<LinkAttachmentItem> = mutableListOf() // txt

    /**
     *  檔案附加資料 List
     */
    private var mCollectionsFileList: MutableList<FileAttachmentData> = mutableListOf() // file

    /**
     * Flipped by the edit button; updateEditButtonState forces it back to false whenever both
     * lists are empty, so deleting the last item leaves delete mode.
     */
    private var isDeleteMode:Boolean = false
    /**
     * Tracks whether the extra hint lines at the bottom are expanded, so the next tap on the
     * notice row collapses them instead.
     */
    private var isShowNotice:Boolean = false
    /**
     * The four adapters start null and are created by getCollections and getCollectionsLink inside
     * collectionsViewSet before the ConcatAdapter is built from them.
     */
    private var fileHeaderAdapter: CollectionHeaderAdapter? = null
    private var linkHeaderAdapter: CollectionHeaderAdapter? = null
    private var collectionAdapter: CollectionAdapter? = null
    /**
     * Holds the file picked for deletion until the delete reply reaches onResult, which removes
     * this exact entry from mCollectionsFileList.
     */
    private var clickFileAttachmentData: FileAttachmentData? = null
    /**
     * Holds the link picked for deletion until the delete-link reply reaches onResult, which
     * removes this entry from mCollectionsLinkList.
     */
    private var clicklinkAttachmentItem: LinkAttachmentItem? = null
    private var collectionLinkAdapter: CollectionLinkAdapter? = null
    private var concatAdapter: ConcatAdapter? = null
    /**
     * Read lazily from the arguments; an instance made without RESUME_GUID gets an empty string
     * rather than null.
     */
    private val resumeGuid: String by lazy { arguments?.getString(RESUME_GUID).orEmpty() }

    /**
     * Both launchers are registered in onCreate because AndroidX requires
     * registerForActivityResult to run while the fragment is being created, not later from a click
     * handler.
     */
    private var photoPickerLauncher: ActivityResultLauncher<String>? = null
    private var filePickerLauncher: ActivityResultLauncher<Array<String>>? = null
    /**
     * Loaded once in onCreate and reused as the user identity for every API call made by this
     * fragment.
     */
    private var userData: UserData? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listen for result from The Child
        setFragmentResultListener("fragment_request_key") { requestKey, bundle ->
            if (bundle.containsKey("refresh_data")) {
                ApiManager.getInstance().getResumeLinkAttachmentData(ApiAction.API_JOB_ACTION_GET_RESUME_Link_ATTCHEM, resumeGuid, userData, this)
            }
        }

        // Restores both lists from the JSON strings that newInstance stored, so recreated
        // fragments rebuild the same lists from their arguments.
        arguments?.let { bundle ->
            val linkData = bundle.getString(COLLECTION_LINKS, "")
            // The TypeToken keeps the generic element type, so Gson builds LinkAttachmentItem
            // objects instead of untyped maps.
            mCollectionsLinkList = gson.fromJson<List<LinkAttachmentItem>>(
                linkData,
                object : TypeToken<List<LinkAttachmentItem>>() {}.type
            ).toMutableList()

            val fileData = bundle.getString(COLLECTION_FILES, "")
            mCollectionsFileList = gson.fromJson<List<FileAttachmentData>>(
                fileData,
                object : TypeToken<List<FileAttachmentData>>() {}.type
            ).toMutableList()
        }
        // Registers the image picker and the document picker now; setPhotoBottomSheet only
        // launches them later.
        photoPickerLauncher = contractsChooserPhoto()
        filePickerLauncher = contractsChooserFile()
        // Fetched here, before any view work, because later API calls pass userData.
        userData = getUserData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated here; binding stays non-null until onDestroyView.
        super.onCreateView(inflater, container, savedInstanceState)
        _binding = ResumeCollectionsLayoutBinding.inflate(inflater, container, false)
        return binding?.root
    }

    override fun onDestroyView() {
        // The snack bar is dismissed and the binding dropped so nothing keeps pointing at the
        // destroyed view hierarchy.
        super.onDestroyView()
        Utils.dismissSnackBar()
        _binding = null
    }

    override fun onPause() {
        super.onPause()
        // Dismissing on pause stops a snack bar from this screen staying up once the user leaves
        // it.
        Utils.dismissSnackBar()
    }

    companion object {
        private const val RESUME_GUID = "RESUME_GUID"
        private const val COLLECTION_LINKS = "COLLECTION_LINKS"
        private const val COLLECTION_FILES = "COLLECTION_FILES"
        /**
         * Cap on links plus files together; the add button is ignored and drawn gray once the
         * total reaches this value.
         */
        private const val MAX_COLLECTION_COUNT = 20 // 最多可新增的作品集數量
        /**
         * Passed to setMaxCount on the name dialog so a new attachment name holds at most 25
         * characters.
         */
        private const val MAX_FILE_NAME_LENGTH = 25 // 最大作品集檔名長度
        /**
         * Size limit in megabytes handed to isChooseFileOK for every picked image or document.
         */
        private const val MAX_FILE_SIZE_IN_MB = 50f // 最大作品集檔案大小(MB)

        /**
         * Stores the resume id and both lists, serialized to JSON strings, in the arguments Bundle
         * that onCreate reads back.
         */
        @JvmStatic
        fun newInstance(
            resumeGuid: String,
            linkList: List<LinkAttachmentItem>,
            fileList: List<FileAttachmentData>
        ) = ResumeCollectionFragment().apply {
            val bundle = Bundle()
            // The Gson instance is fetched from Koin directly here, and the same serializer format
            // is read back in onCreate.
            val gson: Gson = KoinJavaComponent.get(Gson::class.java)
            bundle.putString(RESUME_GUID, resumeGuid)
            bundle.putString(COLLECTION_LINKS, gson.toJson(linkList))
            bundle.putString(COLLECTION_FILES, gson.toJson(fileList))
            arguments = bundle
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Static texts are filled first, then the tutorial check starts, then the lists and
        // adapters are built.
        translatedTextOnView()
        showGuide()
        collectionsViewSet()
    }

    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        // Pads the action bar's top by the status bar inset and grows its height by the same
        // amount, e.g. a 168 px action bar with a 72 px top inset becomes 240 px tall with 72 px
        // top padding.
        binding?.apply {
            resumeActionBar.apply {
                setPadding(paddingLeft, systemBars.top, paddingRight, paddingBottom)
                layoutParams.height = requireContext().getActionBarSize() + systemBars.top
            }
        }
    }

    /**
     * Asks TutorialHelper for this page's unwatched tutorials and returns early when there are
     * none.
     */
    private fun showGuide() {
        launchAndRepeatStarted {
            val unwatchedTutorials = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.RESUME_EDIT_COLLECTION)
            if (unwatchedTutorials.isEmpty()){
                return@launchAndRepeatStarted
            }

            // Ids are saved as watched before the tutorial is shown, so a later run of this block
            // sees an empty unwatched list and returns early.
            tutorialHelper.saveWatchedDrawableIds(
                requireContext(),
                unwatchedTutorials.toDrawableIds()
            )

            // All unwatched pages are shown together in one Image section, one custom-button page
            // per drawable.
            tutorialUIUseCase.showTutorial(
                listOf(
                    TutorialSection.Image(
                        unwatchedTutorials.map {
                            TutorialSection.Page.WithCustomButton(it.drawableResId)
                        }
                    )
                )
            )
        }
    }

    /**
     * 作品集畫面設定
     */
    private fun collectionsViewSet() = binding?.apply {
        // All four clickable views share onClickListener, which branches on the view id.
        titleBack.setOnClickListener(onClickListener)
        edit.setOnClickListener(onClickListener)
        bottomRemindLayout.resumeCollectionNoticeView.setOnClickListener(onClickListener)
        resumeNewfile.setOnClickListener(onClickListener)
        // Creates the file adapters, then the link adapters; both must exist before the
        // ConcatAdapter below is built.
        getCollections()
        getCollectionsLink()
        listCollections.layoutManager = LinearLayoutManager(requireContext())

        // 使用 updateCollectionSection 統一更新
        updateCollectionSection()

        // The order of this array is the on-screen order: file header, files, link header, links.
        val adapters = arrayOf(fileHeaderAdapter, collectionAdapter, linkHeaderAdapter, collectionLinkAdapter)
        concatAdapter = ConcatAdapter(*adapters)
        listCollections.adapter = concatAdapter
    }

    private val onClickListener = View.OnClickListener {
        when (it.id) {
            R.id.edit -> {
                // Toggles delete mode; updateCollectionSection then applies it to labels, hint
                // visibility and both item adapters.
                isDeleteMode = !isDeleteMode
                updateCollectionSection()
            }

            R.id.resume_collectionNotice_view -> {
                // Expands the hint block when collapsed and collapses it when expanded, based on
                // isShowNotice.
                if (isShowNotice){
                    changeNoticeView(View.GONE)
                } else {
                    changeNoticeView(View.VISIBLE)
                }
            }

            R.id.title_back -> gotoBack()
            // At the cap the tap is silently ignored, e.g. 12 files plus 8 links gives 20, which
            // is not below MAX_COLLECTION_COUNT, so no sheet opens.
            R.id.resume_newfile -> if (collectionTotalCount < MAX_COLLECTION_COUNT) setPhotoBottomSheet()
        }
    }

    /**
     * 下方轉擋文字"請檢查內容"
     */
    private fun changeNoticeView(visible:Int) = binding?.bottomRemindLayout?.apply {
        // VISIBLE means expanding: the label switches to the collapse text and the arrow points
        // up; isShowNotice records the new state for the next tap.
        if (visible == View.VISIBLE){
            noticeView.text = getTranslatedText(core_lib.R.string.resume_closeAndHide)
            noticeArrow.setImageResource(R.drawable.icon_16_arrow_gray_up)
            isShowNotice = true
        } else {
            noticeView.text = getTranslatedText(core_lib.R.string.resume_expandAndCheck)
            noticeArrow.setImageResource(R.drawable.icon_16_arrow_gray_down)
            isShowNotice = false
        }

        // The same visibility is then applied to the four extra hint views; resumeTvhint1, the
        // size tip, is not among them and stays as it is.
        hideSomeHint(visible)
    }

    /**
     * 控制那些說明是否顯示，點選收闔時文字另一邊會改變，
     */
    private fun hideSomeHint(visible:Int) = binding?.bottomRemindLayout?.apply {
        resumeTvhint2.visibility = visible
        text3.visibility = visible
        text4.visibility = visible
        text5.visibility = visible
    }

    /**
     * 檔案說明文字
     */
    private val fileMaxSizeTips: CharSequence
        get() {
            // 其中 50 mb 顏色需要呈現藍色
            val content = getTranslatedText(core_lib.R.string.resume_fileMaxSizeTips)
            // Built anew on every read; the translated anchor text inside the tip is colored blue.
            val spContent = SpannableString(content)
            val anchor = getTranslatedText(core_lib.R.string.resume_mb50)
            // Without an attached activity there is no context for the color, so the text is
            // returned uncolored.
            val context = baseActivity ?: return spContent
            // The span covers the anchor's first match, e.g. content "Max 50MB per file" with
            // anchor "50MB" gives startIndex 4 and a span over characters 4 to 8.
            val startIndex = spContent.toString().indexOf(anchor)
            // If the translation does not contain the anchor text, the plain text is returned
            // without a span.
            if (startIndex == -1) {
                return spContent
            }
            spContent.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, R.color.blue_color)),
                startIndex,
                startIndex + anchor.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spContent
        }

    /**
     * 連結作品集
     */
    private fun getCollectionsLink() {
        // The adapter is handed mCollectionsLinkList itself, and the header is told whether that
        // list is empty so it can reflect it.
        collectionLinkAdapter = CollectionLinkAdapter(mCollectionsLinkList, CollectLinkViewType.ICON)
        linkHeaderAdapter = CollectionHeaderAdapter(getTranslatedText(core_lib.R.string.resume_workLinks), mCollectionsLinkList.isEmpty())
        // Tapping a link opens it in another app; the delete icon goes through a confirm dialog
        // first.
        collectionLinkAdapter?.setOnItemClickListener {
            openLink(it)
        }

        collectionLinkAdapter?.setOnDeleteImageClickListener {
            deleteLink(it)
        }
    }

    /**
     * 作品集檔案
     */
    private fun getCollections() {
        // File adapter and header are built the same way as the link ones, from
        // mCollectionsFileList.
        collectionAdapter = CollectionAdapter(mCollectionsFileList, true)
        fileHeaderAdapter = CollectionHeaderAdapter(getTranslatedText(core_lib.R.string.resume_workAttachments), mCollectionsFileList.isEmpty())
        //下載
        collectionAdapter?.setOnNextImageClickListener {
            // UserDefaultSet stores a download id per fileOriginalName; -1 means none is recorded,
            // so the file is fetched first.
            val instance = UserDefaultSet.instance(
                baseActivity
            )
            val downloadId = instance.getLong(it.fileOriginalName)
            if (downloadId == -1L) {
                clickDownloadFileAction(it)
            } else {
                // With a recorded id the local path is looked up; a non-empty path is opened in
                // another app.
                val filePath = Utils.getDownloadFilePathById(
                    baseActivity,
                    downloadId
                )
                if (!TextUtils.isEmpty(filePath)) {
                    //檔案開啟
                    Utils.getUtils(baseActivity).openFileOnOtherApp(baseActivity, filePath)
                } else {
                    //檔案不存在
                    instance.putLong(it.fileOriginalName, -1)
                    showSimplePromptMessageDialog(
                        getTranslatedText(core_lib.R.string.g_systemMessage),
                        getTranslatedText(core_lib.R.string.resume_fileNotExists)
                    )
                }
            }
        }
        //刪除
        collectionAdapter?.setOnDeleteImageClickListener {
            // Remembered before the dialog so onResult knows which entry to drop once deletion
            // succeeds.
            clickFileAttachmentData = it
            PromptMessageDialog.newInstanceWithDefaultStyle(
                context = requireContext(),
                title = getTranslatedText(core_lib.R.string.g_delete),
                message = getTranslatedText(
                    core_lib.R.string.resume_confirmDeleteAttachment,
                    it.attachName
                ),
                cancelText = getTranslatedText(core_lib.R.string.g_cancel),
                confirmText = getTranslatedText(core_lib.R.string.g_sure)
            )
                .setCallback(object : PromptMessageDialog.PromptMessageCallback {
                    override fun onConfirm(checked: Boolean) {
                        // Only the confirm button starts the delete call; cancelling leaves the
                        // list untouched.
                        callApiDeleteFile(it)
                    }
                })
                .show(childFragmentManager)
        }
    }

    /**
     *  Api 文字連結刪除
     */
    fun callApiDeleteLink(linkAttachmentItem: LinkAttachmentItem) {
        // The progress view shown here is dismissed in onResult, whose delete-link branch handles
        // the reply.
        showProgressView()
        ApiManager.getInstance().deleteResumeLinkAttachmentData(
            ApiAction.API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM,
            userData,
            resumeGuid,
            linkAttachmentItem.fileNo,
            this)
    }

    /**
     * 文字連結刪除
     */
    fun deleteLink(linkAttachmentItem: LinkAttachmentItem) {
        // Stored before the dialog; onResult removes this item from mCollectionsLinkList after the
        // server reports success.
        clicklinkAttachmentItem = linkAttachmentItem
        PromptMessageDialog.newInstanceWithDefaultStyle(
            context = requireContext(),
            title = getTranslatedText(core_lib.R.string.g_delete),
            message = getTranslatedText(
                core_lib.R.string.resume_confirmDeleteAttachment,
                linkAttachmentItem.exhibitName.orEmpty()
            ),
            cancelText = getTranslatedText(core_lib.R.string.g_cancel),
            confirmText = getTranslatedText(core_lib.R.string.g_sure)
        )
            .setCallback(object : PromptMessageDialog.PromptMessageCallback {
                override fun onConfirm(checked: Boolean) {
                    // Only confirming starts the API call; cancelling leaves the list and server
                    // unchanged.
                    callApiDeleteLink(linkAttachmentItem)
                }
            })
            .show(childFragmentManager)
    }

    /**
     * 文字連結開啟
     */
    fun openLink(linkAttachmentItem: LinkAttachmentItem) {
        try {
            val url = linkAttachmentItem.fileUrl
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url).normalizeScheme())
            startActivity(intent)
        } catch (e: Exception) {
            e.message?.let {

            }
        }
    }

    /**
     * Used both for the add-button cap and the counter text, e.g. 3 links and 5 files give 8.
     */
    private val collectionTotalCount: Int
        /**
         * 現在附加作品集個數，連結的數量 + 文件數量
         */
        get() = mCollectionsLinkList.size + mCollectionsFileList.size

    private fun translatedTextOnView() = binding?.apply {
        // The edit button starts with the delete label and the notice row with the expand label,
        // matching the initial non-delete, collapsed state.
        title.text = getTranslatedText(core_lib.R.string.resume_portfolio)
        edit.text = getTranslatedText(core_lib.R.string.g_delete)

        bottomRemindLayout.apply {
            littleReminder.text = getTranslatedText(core_lib.R.string.resume_littleReminder)
            noticeView.text = getTranslatedText(core_lib.R.string.resume_expandAndCheck)
            // Gets the spanned size tip with its blue anchor text; the other hint lines are plain
            // translated text.
            resumeTvhint1.text = fileMaxSizeTips
            resumeTvhint2.text = getTranslatedText(core_lib.R.string.resume_attachmentFormatTips)
            text3.text = getTranslatedText(core_lib.R.string.resume_fileFormatTips)
            text4.text = getTranslatedText(core_lib.R.string.resume_filtPointsTips)
            text5.text = getTranslatedText(core_lib.R.string.resume_fileGuideLineTips)
        }
    }

    /**
     * 刪除模式切換
     */
    fun setEdit(isTrue: Boolean) = binding?.apply {
        // In delete mode links switch to the DELETE view type and files to edit mode, and the add
        // button is hidden so nothing can be added mid-delete.
        collectionLinkAdapter?.setCollectLinkViewType(if(isTrue) CollectLinkViewType.DELETE else CollectLinkViewType.ICON)
        collectionAdapter?.setEdit(isTrue)
        if (isTrue) {
            resumeNewfile.visibility = View.GONE
        } else {
            resumeNewfile.visibility = View.VISIBLE
        }
    }

    /**
     * 更新編輯按鈕狀態與作品數量
     */
    private fun updateCollectionSection() = binding?.apply {
        // Edit state runs first because it can reset isDeleteMode and the add button's visibility
        // before the counter is drawn.
        updateEditButtonState()
        updateCountText()
    }

    /**
     * 新增和已新增作品數字
     */
    private fun updateCountText() = binding?.apply {
        val totalCount = collectionTotalCount
        // Reaching the cap swaps blue for gray on the icon, text and frame, e.g. 20/20 is gray
        // while 19/20 stays blue.
        val isMaxReached = totalCount >= MAX_COLLECTION_COUNT

        // 文字與顏色
        newfileText.text = getTranslatedText(core_lib.R.string.resume_addNewWorks) + " $totalCount/" + MAX_COLLECTION_COUNT

        val textColorId = if (isMaxReached) R.color.gray_text_color else R.color.blue_color
        val backgroundId = if (isMaxReached) R.drawable.view_outerframe_gray else R.drawable.view_outerframe

        // The same color is applied to both the icon, via an SRC_IN filter, and the text, so they
        // always match.
        val textColor = ContextCompat.getColor(baseActivity, textColorId)
        newfileIcon.setColorFilter(textColor, PorterDuff.Mode.SRC_IN)
        newfileText.setTextColor(textColor)

        resumeNewfile.setBackgroundResource(backgroundId)
    }

    /**
     * 編輯和取消按鈕控制
     */
    private fun updateEditButtonState() = binding?.apply {
        // 編輯按鈕與提示文字顯示控制

        if (mCollectionsFileList.isEmpty() && mCollectionsLinkList.isEmpty()) {
            // With no items there is nothing to delete, so delete mode is cleared, the edit button
            // hidden and the add button shown directly, since setEdit is not called in this
            // branch.
            isDeleteMode = false
            edit.visibility = View.GONE
            bottomRemindLayout.collectionsNotice.visibility = View.VISIBLE
            resumeNewfile.visibility = View.VISIBLE
        } else {
            edit.visibility = View.VISIBLE

            // The button reads cancel while deleting and delete otherwise, and setEdit switches
            // the adapters to match.
            if (isDeleteMode) {
                edit.text = getTranslatedText(core_lib.R.string.g_cancel)
                // 刪除模式下隱藏提示文字
                bottomRemindLayout.collectionsNotice.visibility = View.GONE
                setEdit(true)
            } else {
                edit.text = getTranslatedText(core_lib.R.string.g_delete)
                // 非刪除模式下顯示提示文字
                bottomRemindLayout.collectionsNotice.visibility = View.VISIBLE
                setEdit(false)
            }
        }
    }

    /**
     * 新增作品集選單
     */
    private fun setPhotoBottomSheet() {
        // Offers three ways to add an item: pick an image, pick any file, or enter a link.
        val photoSheet = CropPhotoBottomSheet(baseActivity, baseActivity)
        val adapter = PhotoSelectAdapter(
            arrayOf(
                PhotoBottomType.PHOTO_SELECTION,
                PhotoBottomType.SELECT_FILE,
                PhotoBottomType.LINK
            )
        )
        photoSheet.recyclerView.adapter = adapter
        photoSheet.show()

        // Every choice logs an analytics event and dismisses the sheet after starting its flow.
        adapter.addOnItemSelectedListener { photoBottomType ->
            when (photoBottomType) {
                PhotoBottomType.PHOTO_SELECTION -> {
                    val eventPhotoUpload = getBaseActivity().getString(R.string.event_my_resume_upload)
                    FirebaseAnalyticsManager.sendEvent(eventPhotoUpload, CatchLogEvent.CLICK)
                    photoPickerLauncher?.launch("image/*")
                    photoSheet.dismiss()
                }

                PhotoBottomType.SELECT_FILE -> {
                    val eventFileUpload = getBaseActivity().getString(R.string.event_my_resume_upload)
                    FirebaseAnalyticsManager.sendEvent(eventFileUpload, CatchLogEvent.CLICK)
                    filePickerLauncher?.launch(arrayOf("*/*"))
                    photoSheet.dismiss()
                }

                PhotoBottomType.LINK -> {
                    FirebaseAnalyticsManager.sendScreenName(getBaseActivity(), getString(R.string.event_my_resume_upload_link))
                    // Opens the link editor with the current link list; the fragment-result
                    // listener set in onCreate reloads links when a result carrying "refresh_data"
                    // arrives under "fragment_request_key".
                    gotoNextPage(
                        ResumeCollectionLinkEditFragment.newInstance(
                            resumeGuid,
                            mCollectionsLinkList
                        ), null, true
                    )
                    photoSheet.dismiss()
                }

                else -> {}
            }
        }
    }

    private fun contractsChooserPhoto(): ActivityResultLauncher<String> {
        val contractsChooser = ActivityResultContracts.GetContent()
        // A cancelled picker returns null and nothing happens; otherwise the Uri's metadata
        // becomes FileData, is checked against the size limit, and opens the naming dialog.
        return registerForActivityResult(contractsChooser) { result ->
            val fileData = result?.let {
                Utils.dumpMetaData(requireContext(), it)
            }
            fileData?.let {
                if (isChooseFileOK(it, MAX_FILE_SIZE_IN_MB, 0)) {
                    showFileNameEditorDialog(it)
                }
            }
        }
    }

    private fun contractsChooserFile() = registerForActivityResult(
        ActivityResultContracts.OpenDocument()
    ) { result ->
        val fileData = result?.let {
            Utils.dumpMetaData(requireContext(), it)
        }
        fileData?.let {
            if (isChooseFileOK(it, MAX_FILE_SIZE_IN_MB, 0)) {
                showFileNameEditorDialog(it)
            }
        }
    }

    /**
     * 輸入資料夾名稱 dialog
     */
    fun showFileNameEditorDialog(fileData: FileData) {
        // The extension is read from the Uri before the dialog opens and sent with the upload,
        // separately from the name the user types.
        val fileExtension = Utils.getFileExtension(fileData.uri, requireContext())
        // The returned dialog gets setMaxCount(MAX_FILE_NAME_LENGTH), so names are capped at 25
        // characters in the input.
        showCustomDialog(
            getTranslatedText(core_lib.R.string.resume_add),
            getTranslatedText(core_lib.R.string.resume_workName),
            true,
            "",
            null,
            object : CustomDialogCallBack {
                override fun dataCallBack() {}
                override fun dataCallBack(editstr: String) {
                    // A name rejected by Utils.checkNameOK shows a snack bar and keeps the dialog
                    // flow from uploading.
                    if (!Utils.checkNameOK(editstr)) {
                        showBaseSnackBar(getTranslatedText(core_lib.R.string.resume_invalidAttachmentName))
                        return
                    }

                    showProgressView()

                    val sourcePassword = UserPreference.getLoginSourcePassword()
                    // If the saved login password is missing, the upload is abandoned after
                    // showProgressView has run, so that progress view is dismissed here.
                    if (sourcePassword == null) {
                        dismissProgressView()
                        showBaseSnackBar(
                            baseActivity.getString(
                                R.string.error_api_request_password_param
                            ) + "[ApiAction:20105]", SnackBarType.WARNING
                        )
                        return
                    }

                    // The upload reply is handled in the SET_RESUME_FILE_ATTCHEM branch of
                    // onResult, which dismisses the progress view.
                    ApiManager.getInstance().addResumeFileAttachmentData(
                        ApiAction.API_JOB_ACTION_SET_RESUME_FILE_ATTCHEM,
                        fileData.uri,
                        fileExtension,
                        userData?.fbid,
                        userData?.userID,
                        sourcePassword,
                        resumeGuid,
                        editstr,
                        baseActivity,
                        this@ResumeCollectionFragment
                    )
                }
            },
            null,
            "${fileMaxSizeTips}<br>${getTranslatedText(core_lib.R.string.resume_attachmentFormatTips)}",
            getTranslatedText(core_lib.R.string.resume_enterValidName),
            null
        ).setMaxCount(MAX_FILE_NAME_LENGTH)
    }

    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        // A null reply is ignored; otherwise the progress view is dismissed before branching,
        // whatever the action.
        data?.let {
            dismissProgressView()

            when (it.action) {
                ApiAction.API_JOB_ACTION_SET_RESUME_FILE_ATTCHEM -> {
                    // Code 200 means the server answered; -2 shows no dialog; any other code shows
                    // the server message or a generic failure text.
                    if (data.rtnCode == 200) {
                        val rtnFileAtr = data.rtnData
                        // The server returns the full file list as an array; filterIsInstance
                        // keeps only FileAttachmentData entries, and a non-array result yields
                        // null and the failure dialog.
                        val newFileList = (rtnFileAtr as? Array<*>)?.filterIsInstance<FileAttachmentData>()

                        if (newFileList != null) {
                            // Clear and addAll keep the same list instance the file adapter was
                            // given, replacing its contents with the server's list.
                            mCollectionsFileList.clear()
                            mCollectionsFileList.addAll(newFileList)
                            collectionAdapter?.updateData(mCollectionsFileList)
                            fileHeaderAdapter?.updateDataEmpty(mCollectionsFileList.isEmpty())
                            updateCollectionSection()
                            notifyResumeDetailUpdateData()
                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                getTranslatedText(core_lib.R.string.resume_attachmentUploadSuccess)
                            )

                            updateCountText()
                        } else {
                            dismissProgressView()

                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                baseActivity.getString(R.string.upload_annex_fail)
                            )
                        }
                    } else if (data.rtnCode != -2) {
                        // The server's message text is preferred; an empty or missing one falls
                        // back to a generic failure string.
                        if (data.rtnDataString != null && data.rtnDataString.isNotEmpty()) {
                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                data.rtnDataString
                            )
                        } else {
                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                baseActivity.getString(R.string.replace_api_no_200)
                            )
                        }
                    }
                }

                /**
                 * 文字連結APi
                 */
                ApiAction.API_JOB_ACTION_GET_RESUME_Link_ATTCHEM -> {
                    if (data.rtnCode == 200) {
                        (data.rtnData as LinkAttachmentDataResponse).linkAttachmentItem.also {
                            mCollectionsLinkList = it
                            // 批次更新所有數據
                            collectionLinkAdapter?.updateData(it)
                            linkHeaderAdapter?.updateDataEmpty(mCollectionsLinkList.isEmpty())
                            updateCollectionSection()
                            notifyResumeDetailUpdateData()
                        }
                    } else if (data.rtnCode != -2) {
                        showResultFailDialog(data.rtnCode)
                    }
                    dismissProgressView()
                }

                //刪除文字連結
                ApiAction.API_JOB_ACTION_DELETE_RESUME_LINK_ATTCHEM -> {
                    if (data.rtnCode == 200) {
                        // A 200 reply whose body is not an ExhibitEditResponse is reported as a
                        // failed delete.
                        val responseBody = data.rtnData as? ExhibitEditResponse

                        if (responseBody == null) {
                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                getTranslatedText(core_lib.R.string.resume_deleteAttachmentFailed)
                            )
                        } else if (responseBody.result.status) {
                            // The stored link is removed by equality; if no equal item is present
                            // the list is left as it was, and the adapter and header are refreshed
                            // either way.
                            mCollectionsLinkList.also { list ->
                                list.remove(clicklinkAttachmentItem)
                                collectionLinkAdapter?.updateData(list)
                                linkHeaderAdapter?.updateDataEmpty(list.isEmpty())
                            }

                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                responseBody.result.message
                            )

                            // 使用 updateCollectionSection 統一更新
                            updateCollectionSection()
                            notifyResumeDetailUpdateData()
                        } else {
                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                responseBody.result.message
                            )
                        }

                    } else if (data.rtnCode != -2) {
                        showSimplePromptMessageDialog(
                            getTranslatedText(core_lib.R.string.g_systemMessage),
                            data.rtnDataString
                        )
                    }
                    dismissProgressView()
                }

                ApiAction.API_JOB_ACTION_DELETE_RESUME_FILE_ATTCHEM -> {
                    if (data.rtnCode == 200) {
                        // A 200 reply whose body is not a ResumeUpdateResult is reported as a
                        // failed delete.
                        val responseBody = data.rtnData as? ResumeUpdateResult

                        if (responseBody == null) {
                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                getTranslatedText(core_lib.R.string.resume_deleteAttachmentFailed)
                            )
                        } else if (responseBody.isStatus) {
                            // Removes the stored file entry and refreshes the file adapter; the
                            // header's empty flag is updated after the dialog is shown.
                            mCollectionsFileList.also { list ->
                                list.remove(clickFileAttachmentData)
                                collectionAdapter?.updateData(list)
                            }

                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                responseBody.message
                            )

                            fileHeaderAdapter?.updateDataEmpty(mCollectionsFileList.isEmpty())

                            // 使用 updateCollectionSection 統一更新
                            updateCollectionSection()
                            notifyResumeDetailUpdateData()
                        } else {
                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                responseBody.message
                            )
                        }

                    } else if (data.rtnCode != -2) {
                        if (data.rtnDataString != null && data.rtnDataString.isNotEmpty()) {
                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                data.rtnDataString
                            )
                        } else {
                            showSimplePromptMessageDialog(
                                getTranslatedText(core_lib.R.string.g_systemMessage),
                                baseActivity.getString(R.string.replace_api_no_200)
                            )
                        }
                    }
                }
            }
        }
    }

    private fun notifyResumeDetailUpdateData() {
        // Tells ResumeDetailFragment its portfolio changed; called after each successful upload,
        // link reload and delete.
        parentFragmentManager.setFragmentResult(
            ResumeDetailFragment.UPDATE_DATA,
            Bundle().apply {
                putBoolean(ResumeDetailFragment.COLLECTION_DATA, true)
            }
        )
    }
    /**
     * 檔案下載
     */
    private fun clickDownloadFileAction(fileAttachmentData: FileAttachmentData) {
        // The attachment is stored in dataManager under FILE_ATTACHMENT_DATA before its URL is
        // opened.
        dataManager.setData(
            DataManagerKey.FILE_ATTACHMENT_DATA,
            fileAttachmentData
        )
        openActivityWeb(fileAttachmentData.fileUrl, true)
    }

    /**
     * API 附件檔案刪除
     *
     * @param fileAttachmentData
     */
    private fun callApiDeleteFile(fileAttachmentData: FileAttachmentData) {
        showProgressView()
        // Deletion is keyed by fileName, while the download cache above is keyed by
        // fileOriginalName.
        ApiManager.getInstance().deleteResumeFileAttachmentData(
            ApiAction.API_JOB_ACTION_DELETE_RESUME_FILE_ATTCHEM,
            resumeGuid,
            fileAttachmentData.fileName,
            userData,
            this
        )
    }

    /**
     * 彈出提示訊息Dialog
     *
     * @param message
     */
    private fun showSimplePromptMessageDialog(title: String, message: String?) {
        // A null message becomes an empty string, and the dialog has a single confirm button.
        val promptMessageDialog = PromptMessageDialog.newInstanceWithDefaultStyle(
            context = requireContext(),
            title = title,
            message = message ?: "",
            confirmText = getTranslatedText(core_lib.R.string.g_sure),
            isSingleButton = true
        )
        promptMessageDialog.show(childFragmentManager)
    }
}
