package dorvovia.app1111.view.NoticeMessage.IM

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView

import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.function.connect.ConnectListener
import com.lorderel.newapi.core.ApiRepository
import com.lorderel.newapi.model.ChatMessagesEditBody
import com.lorderel.newapi.model.ChatMessagesEditResponse
import com.lorderel.newapi.model.GetChatMessagesResponse
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dorvovia.app1111.R
import dorvovia.app1111.Data.IMCannedMsgHeader
import dorvovia.app1111.Data.IMCannedMsgListData
import dorvovia.app1111.Data.IMCannedMsgViewData
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.DataEnum.IMCannedMsgType
import dorvovia.app1111.DataEnum.IMCannedMsgType.ItemView
import dorvovia.app1111.DataEnum.IMCannedMsgType.SnackBarHint
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.dialog.PromptMessageDialog
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.BottomSheetDefaultMsgBinding
import dorvovia.app1111.extension.getAccessToken
import dorvovia.app1111.holder.IMCannedMsgListDataHolder
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.NoticeMessage.adapter.IMCannedMsgListRecycleAdapter

import java.util.ArrayList

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

/**
 * @Description InstantMessage Common Message functions.
 */
class IMCannedMsgBottomSheetFragment: BottomSheetDialogFragment() {

    companion object {
        private const val KEY_CANNED_MSG = "KEY_CANNED_MSG"
        /**
         * The listeners live in the companion object, so they are shared by every instance and
         * outlive any single fragment. They must be set before the sheet is shown.
         */
        private var listener: ConnectListener? = null
        private var cannedItemSelectListener: ((IMCannedMsgViewData.SelectItem) -> Boolean)? = null

        @JvmStatic
        var isFocusShowKeyBoard: (() -> Boolean )? = null

        @JvmStatic
        var isBlockIMOnline: (() -> Boolean )? = null

        @JvmStatic
        var chipSelectedText: (() -> String )? = null

        @JvmStatic
        fun addAPIResponseListener(listener: ConnectListener) {
            this.listener = listener
        }

        @JvmStatic
        fun addCannedItemSelectListener(callBack: (IMCannedMsgViewData.SelectItem) -> Boolean) {
            this.cannedItemSelectListener = callBack
        }

        @JvmStatic
        fun newInstance(itemLists: ArrayList<IMCannedMsgListData.ItemList>): IMCannedMsgBottomSheetFragment {
            val fragment = IMCannedMsgBottomSheetFragment()
            // Supply input as an argument.
            val args = Bundle()
            args.apply {
                // The list is passed as a Serializable ArrayList so that it survives fragment
                // recreation.
                putSerializable(KEY_CANNED_MSG, itemLists)
            }
            fragment.arguments = args
            return fragment
        }
    }
    private val apiRepository: ApiRepository by inject()
    private val cannedListHelper by lazy { IMCannedMsgListDataHolder() }

    private var cannedMsgAdapter: IMCannedMsgListRecycleAdapter? = null
    private var cannedMsgLists: ArrayList<IMCannedMsgListData.ItemList>? = arrayListOf()

    private var _binding: BottomSheetDefaultMsgBinding? = null
    private val binding get() = _binding
    private val btnClose get() = binding?.btnClose
    private val rightText get() = binding?.tvActionText
    private val titleText get() = binding?.tvTitle
    private val recyclerView get() = binding?.recyclerView
    private val tfMessage get() = binding?.tfMessage
    private val imEnterEditLayout get() = binding?.noticeEditLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Compatible [Theme.Design.BottomSheetDialog] theme related settings.
        setStyle(STYLE_NORMAL, R.style.BottomSheetDialog)
        arguments?.also {
            // The result replaces the default empty list.
            cannedMsgLists = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                // From API 33 the typed getSerializable is used, and the older untyped call
                // otherwise. Either way the result is filtered to ItemList, so foreign elements
                // are dropped. A missing key leaves cannedMsgLists null, not an empty list.
                it.getSerializable(KEY_CANNED_MSG, ArrayList::class.java)
            } else {
                @Suppress("DEPRECATION") it.getSerializable(KEY_CANNED_MSG) as? ArrayList<*>
            }?.filterIsInstance<IMCannedMsgListData.ItemList>()?.let {
                ArrayList(it)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = BottomSheetDefaultMsgBinding.inflate(LayoutInflater.from(context), container, false)
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setHeaderSetup(
            IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.EDIT)
        )

        setupSendingIconColor()
        initRecycleView()

        //here can canned Msg placeholder
        binding?.tvAddNewMessageHint?.text = getTranslatedText(core_lib.R.string.instantMessage_noCommonMessageToNew)
        binding?.tvAddNewMessage?.text = getTranslatedText(core_lib.R.string.instantMessage_newCommonMessage)
        tfMessage?.setHint(getTranslatedText(core_lib.R.string.instantMessage_inputMessage))
        // The text field starts with the chip text supplied by the host, or stays empty when none
        // is set.
        tfMessage?.setText(chipSelectedText?.invoke() ?: "")

        tfMessage?.setEndingIconClick {
            // Empty input does nothing, so no empty message is ever reported.
            val inputMessage = tfMessage?.getInputText() ?: ""
            if (inputMessage.isNotEmpty()) {
                // The listener returns true when the sheet should be closed.
                if(cannedItemSelectListener?.invoke(
                        IMCannedMsgViewData.SelectItem(
                            inputMessage,
                            true)
                    ) == true ) {
                    dismiss()
                }
            }
        }

        binding?.layoutAddCannedMsg?.setOnClickListener {
           setHeaderRightTextAndLayoutView(IMCannedMsgType.HeaderRightText.SAVE)
            // Tapping the add entry switches to SAVE mode, expands the sheet to full screen and
            // inserts one blank item at the top.
            setExpandedHeight(true)
            setAddItemChangeView()
        }

    }

    override fun onResume() {
        super.onResume()
        // The helper is refilled from the arguments and the observer is attached on every resume.
        // Its list is cleared in onDestroyView, so a recreated view starts from the original
        // arguments.
        cannedListHelper.addListAll(cannedMsgLists)
        // The observer drives the switch between the empty view and the list view whenever the
        // helper's data changes, including after the server reload.
        cannedListHelper.addObserver(dataItemChangeListener())
        // With no entries, the "no data" layout is shown together with the add-message entry, not
        // the full-screen add form.
        if(cannedListHelper.isCannedMsgListEmpty()) {
            setWithOrWithoutDataSwitchView(true, false)
        }
    }

    override fun onStart() {
        super.onStart()
        //Default EditText Focus Setup
        if(isFocusShowKeyBoard?.invoke() == true )
            toggleSoftInputKeyboard(tfMessage?.editText)

        // Each start resets the sheet to list height. The text field is view-only while the host
        // reports IM as blocked.
        setExpandedHeight(false)
        //Setup Editable Icon and Textfield is Can Edit or Click.
        setupEditAndButtonIsCanClick(isBlockIMOnline?.invoke() == true)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The binding is released first, so every view getter returns null from here on. The calls
        // after it touch only the adapter and the helper.
        _binding = null
        // The adapter's callback is detached because it captures this fragment and would otherwise
        // outlive the view.
        cannedMsgAdapter?.dynamicChangeViewListener = null
        cannedListHelper.clearCannedMsgList()
    }

    override  fun dismiss() {
        super.dismiss()
        // After every dismissal the list is fetched again, so the helper reflects the server
        // rather than local edits.
        callAPlGetChatMsgList()
    }

    private fun getTranslatedText(@StringRes strRes:Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes)
    }

    /**
     * IM chat Textfield SendingIcon Color
     */
    private fun setupSendingIconColor() = binding.let {
        val activeColor = ContextCompat.getColor(requireContext(), core.designSystem.R.color.general_full_time_primary_start)
        val grayColor = ContextCompat.getColor(requireContext(), core.designSystem.R.color.disable_icon_text)

        tfMessage?.setEndingIcon(
            endingIconTint = ResourceMethod.generateColorStateList(
                activeColor, activeColor, activeColor, grayColor
            )
        )
    }

    /**
     * RecycleView initialize
     */
    private fun initRecycleView() {
        val layoutManager = LinearLayoutManager(context).apply {
            orientation = LinearLayoutManager.VERTICAL
        }
        recyclerView?.layoutManager = layoutManager

        // Divider between items
        recyclerView?.addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.VERTICAL))
        setRecycleAdapterType(IMCannedMsgType.ItemView.ITEM_VIEW_SELECT_LAYOUT)
    }


    private fun setAddItemChangeView() {
        //Add one item View
        cannedListHelper.addBlankItem()
        setRecycleAdapterType(
            ItemView.ITEM_VIEW_ENTER_LAYOUT,
            changePositionType = 0
        )
    }

    /**
     * When Data is Null or the length of
     * the RecycleView View mismatch,
     * the data settings are clear or adjusted.
     */
    private fun operateViewDataSwitchView() {
        // The order matters: pending edits are dropped and blank rows removed before the header is
        // reset to EDIT, so the select adapter rebuilt by that reset shows only real entries.
        cannedListHelper.clearModifyItemList()
        cannedListHelper.deleteCannedMsgListEmptyIndex()
        setHeaderRightTextAndLayoutView(IMCannedMsgType.HeaderRightText.EDIT)

        if(cannedListHelper.isCannedMsgListEmpty()) {
            setWithOrWithoutDataSwitchView( true, false )
        } else {
            // Blank entries are removed a second time, and the list is checked again before
            // choosing between the empty view and the list view.
            cannedListHelper.deleteCannedMsgListEmptyIndex()
            if (cannedListHelper.cannedMsgList.isEmpty()) {
                setWithOrWithoutDataSwitchView( true, false )
            } else {
                setWithOrWithoutDataSwitchView( false, true )
            }
        }
    }

    /**
     * Most data state changes originate from recycler adapter callbacks.
     * cannedListHelper.addObserver will be called when modifying the data
     * list loaded in the recyclerView.
     */
    private fun dataItemChangeListener(): (ArrayList<IMCannedMsgListData.ItemList>) -> Unit {
        return { cannedMsgList ->
            if (cannedMsgList.isEmpty()) {
                //Here is "There is no common information setting"
                setWithOrWithoutDataSwitchView(true, true)
            } else {
                //Here is List View
                setWithOrWithoutDataSwitchView(false)
                setRecycleAdapterType(ItemView.ITEM_VIEW_DEFAULT_LAYOUT, cannedMsgList = cannedMsgList)
            }
        }
    }

    // Set up the adapter
    /**
     * Set up the common information list currently in use every time.
     */
    private fun setRecycleAdapterType(
        itemViewType: ItemView,
        changePositionType: Int? = null,
        //not use default value:cannedMsgLists
        cannedMsgList: ArrayList<IMCannedMsgListData.ItemList>? = cannedListHelper.cannedMsgList
    ) {
        cannedMsgAdapter = IMCannedMsgListRecycleAdapter(itemViewType, cannedMsgList)
        recyclerView?.adapter = cannedMsgAdapter
        cannedMsgAdapter?.let {
            // The entry position is wrapped in a lambda for the adapter, and it is set only when a
            // position is given. For example, 0 opens the entry layout on the first row.
            changePositionType?.also { position -> it.itemChangeEnterEditType = { position } }
            // Every rebuild creates a new adapter, so the event listener must be attached again
            // here each time.
            adapterDynamicViewEventListener(it)
        }
    }

    /**
     * List modification events (including click, edit, swipe, activate, and delete)
     * are returned by the implemented callback.
     * The specific functions include:
     * - setting up the entire view headerText,
     * - updating text content,
     * - switching between the editing area and the list,
     * - real-time modification of list content,
     * - and deleting list items.
     */
    private fun adapterDynamicViewEventListener( adapter: IMCannedMsgListRecycleAdapter ) {
        adapter.dynamicChangeViewListener = { DynamicView ->
            when (DynamicView) {
                // callback headerInfo.
                is IMCannedMsgViewData.HeaderAction -> {
                    setHeaderSetup(
                        IMCannedMsgHeader.getSetup(
                            DynamicView.headerRightText,
                            DynamicView.isClickable
                        )
                    )
                    // The header setup already sets clickability from the model. This line applies
                    // the callback's flag again directly.
                    rightText?.isClickable = DynamicView.isClickable
                }
                // callback sending Text Info.
                is IMCannedMsgViewData.SelectItem -> {
                    tfMessage?.setText(DynamicView.itemSelectText)
                    // A tap on a list item fills the text field and reports the text with false.
                    // The bottom-edge send icon reports its text with true instead.
                    cannedItemSelectListener?.invoke(IMCannedMsgViewData.SelectItem(DynamicView.itemSelectText, false) )
                }
                // callback editLayout and soft Keyboard.
                is IMCannedMsgViewData.DynamicChangeViewType -> {
                    // The adapter is rebuilt in entry mode at the tapped position, and the
                    // keyboard is opened for typing.
                    setRecycleAdapterType(ItemView.ITEM_VIEW_ENTER_LAYOUT, DynamicView.adapterPosition)
                    //default set soft keyboard
                    toggleSoftInputKeyboard(tfMessage?.editText, true)
                }
                // callback modified item content.
                is IMCannedMsgViewData.DynamicModifyEditData -> {
                    // The id is read from the helper's current list by adapter position, so the
                    // adapter's positions must match the helper's list order.
                    cannedListHelper.setModifyItemList(
                        position = DynamicView.adapterPosition,
                        cannedMsgId = cannedListHelper.cannedMsgList[DynamicView.adapterPosition].id,
                        message = (DynamicView.message)
                    )
                }
                // callback dialog.
                is IMCannedMsgViewData.ShowDialogHint -> {
                    PromptMessageDialog.newInstanceWithDefaultStyle(
                        requireContext(),
                        getTranslatedText(core_lib.R.string.g_delete),
                        getTranslatedText(core_lib.R.string.instantMessage_confirmDeleteMessage), "",
                        getTranslatedText(core_lib.R.string.g_cancel),
                        getTranslatedText(core_lib.R.string.g_sure)
                    ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                        override fun onConfirm(isFocus: Boolean) {
                            // The item is removed locally first, and then the whole remaining list
                            // is sent. The server edit call receives the full list, not just a
                            // delta.
                            cannedListHelper.deleteItem(index = DynamicView.adapterPosition)
                            //update Api Canned Msg data
                            val callAPIData = convertApiRequestBodyList()
                            callAPIUpdateData(callAPIData) {isUploadComplete ->
                                if(isUploadComplete) {
                                    // Pending edits are cleared and the list is fetched again only
                                    // when the server reports success. On failure, the local
                                    // deletion stays as it is.
                                    cannedListHelper.clearModifyItemList()
                                    //After successfully updating canned messages list Api
                                    //, retrieve the updated data and push and reset the original
                                    //processed data to [cannedListHelper]; Otherwise, cannedListHelper
                                    //will be empty, and no data will refresh.
                                    callAPlGetChatMsgList() }
                            }
                        }
                    }).show(this@IMCannedMsgBottomSheetFragment.childFragmentManager)

                }
            }
        }
    }

    // When go API update Data; It can be reused for both adding and deleting purposes.
    private fun callAPIUpdateData( cannedList: ArrayList<ChatMessagesEditBody.Lists> , callBack: ( isUploadComplete:Boolean ) -> Unit ) {
        lifecycleScope.launch {
            // Without stored user data or an access token, the coroutine returns silently and the
            // callback is never invoked.
            val useData = UserPreference.getUserData() ?: run { return@launch }
            val accessToken = useData.getAccessToken() ?: run {
                return@launch
            }

            apiRepository.chatMessageEdit(
                accessToken = accessToken,
                lists = cannedList,
                listener = ConnectListener { responseData ->
                    listener?.onResult(responseData)
                    // Only code 200 with a ChatMessagesEditResponse reaches the snackbar and the
                    // callback. Every response, whatever its code, is first forwarded to the
                    // shared listener.
                    when(responseData.rtnCode) {
                        200 -> {
                            (responseData.rtnData as? ChatMessagesEditResponse)?.let {
                                showSnackBarHintMsg(it.message, it.status)
                                // The callback receives the server's isSuccess flag, not just the
                                // fact that the call completed.
                                callBack(it.isSuccess)
                            }
                        }
                    }
                }
            )
        }
    }

    // When go API Chat Message List; It can be reused for both adding and deleting purposes.
    private fun callAPlGetChatMsgList() {
        // This runs on the view lifecycle scope, so the fetch is cancelled together with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            val useData = UserPreference.getUserData() ?: run { return@launch }
            val accessToken = useData.getAccessToken() ?: run {
                return@launch
            }

            val result = apiRepository.getChatMessages(
                accessToken = accessToken
            )
            listener?.onResult(result)
            when(result.rtnCode) {
                200 -> {
                   (result.rtnData as? GetChatMessagesResponse)?.let {
                       // The helper is cleared before the server list is added, so entries are
                       // replaced rather than appended and duplicated.
                       cannedListHelper.clearCannedMsgList()
                       //Need to respond to itemList when comparing data.
                       cannedListHelper.addListAll(convertCannedMsgList( it.list ) )
                   }
                }
            }
        }
    }

    private fun convertApiRequestBodyList(): ArrayList<ChatMessagesEditBody.Lists> {
        return ArrayList<ChatMessagesEditBody.Lists>().apply {
            //here need Type [ChatMessagesEditBody.Lists]
            cannedListHelper.cannedMsgList.forEach {
                // Each request row pairs the content with its id, taken in the helper's list
                // order.
                this.add( ChatMessagesEditBody.Lists( it.commonMessage, it.id ) )
            }
        }
    }


    private fun convertCannedMsgList(serverList: ArrayList<GetChatMessagesResponse.Lists>): ArrayList<IMCannedMsgListData.ItemList> {
        return ArrayList<IMCannedMsgListData.ItemList>().also { clientList ->
            serverList.forEach {
                clientList.add(
                    IMCannedMsgListData.ItemList(it.commonMessage, it.usageId)
                )
            }
        }
    }


    private fun setExpandedHeight(isFullScreen: Boolean) {
        // 全部露出
        dialog?.findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet)?.also { view ->
            val bottomSheetBehavior = BottomSheetBehavior.from(view)
            // Dragging is disabled in both modes, so the sheet's size is controlled only here.
            bottomSheetBehavior.isDraggable = false
            if( isFullScreen ) {
                //這是新增資料的狀態
                view.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                bottomSheetBehavior.state =  BottomSheetBehavior.STATE_EXPANDED
                // In full-screen mode the RecyclerView height is 0, which lets the surrounding
                // layout size it.
                recyclerView?.layoutParams?.height = 0
                recyclerView?.requestLayout()

            } else {
                //原始針對方式，依照長度調整長度
                view.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
                //避免佔住Page心充滿強制設定 0.5 LayoutParams
                val displayMetrics: DisplayMetrics = resources.displayMetrics
                val height = displayMetrics.heightPixels
                // In list mode the RecyclerView is capped at half the screen height. For example,
                // a 2000 px display gives 1000 px.
                recyclerView?.layoutParams?.height = (height * 0.5).toInt()
                recyclerView?.requestLayout()
                bottomSheetBehavior.state =  BottomSheetBehavior.STATE_EXPANDED
            }
        }
    }

    /**
     * setup headerView info.
     * This setting includes Text and the clickability of the right-side blocks.
     */
    private fun setHeaderSetup(model: IMCannedMsgHeader) {
        titleText?.text = getTranslatedText(model.title.stringRes)

        rightText?.also {  item ->
            setHeaderRightTextIsClickable(model, item)
            item.text = getTranslatedText(model.rightText.stringRes)
            // The click is routed by the label currently shown, which setHeaderRightTextClick maps
            // back to a header type. Label and type must stay in sync across translations.
            item.setOnClickListener { _ -> setHeaderRightTextClick(item.text) }
        }

        btnClose?.setOnClickListener {
            setHeaderCloseClick(model)
        }
    }

    private fun setHeaderRightTextClick(it: CharSequence) {
        when(IMCannedMsgHeader.getHeaderRightText(it.toString())) {
            //When the mouse clicks on the right text, it is in the modification state.
            IMCannedMsgType.HeaderRightText.EDIT -> {
                //Hide the soft keyboard.
                toggleSoftInputKeyboard( tfMessage?.editText, false )
                // EDIT switches to ADD mode at full height and hides the message entry area.
                setHeaderRightTextAndLayoutView(IMCannedMsgType.HeaderRightText.ADD)
                if(cannedListHelper.isCannedMsgListEmpty()) {
                    setWithOrWithoutDataSwitchView( true, true )
                } else {
                    setWithOrWithoutDataSwitchView( false )
                }
            }
            //new empty list data, switch to add entry mode, and make some resetState Setup.
            IMCannedMsgType.HeaderRightText.ADD -> {
                // The limit check is an exact match on 10 entries. At that count, a warning
                // snackbar (status 0) replaces the add form.
                if (cannedListHelper.cannedMsgList.size == 10) {
                    showSnackBarHintMsg(
                        getTranslatedText(SnackBarHint.LIMIT.magRes),
                        0
                    )

                } else {
                    toggleSoftInputKeyboard(tfMessage?.editText, true)
                    //HeaderRightText change.
                    setHeaderRightTextAndLayoutView(IMCannedMsgType.HeaderRightText.SAVE)
                    //Add one item View
                    setAddItemChangeView()
                }
            }

            //HeaderRightText change.
            //Switch to viewing status and disable dynamic modification in this state.
            IMCannedMsgType.HeaderRightText.SAVE -> {
                toggleSoftInputKeyboard( tfMessage?.editText, false )
                // SAVE returns the header to ADD before the upload, so the list shows in default
                // layout while the request runs.
                setHeaderRightTextAndLayoutView(IMCannedMsgType.HeaderRightText.ADD)

                //The list view of the updated data is saved and displayed.
                cannedListHelper.updateListData()
                //update Api Canned Msg data
                callAPIUpdateData(convertApiRequestBodyList()) { isUploadComplete ->
                    if(isUploadComplete) {
                        cannedListHelper.clearModifyItemList()
                        //After successfully updating canned messages list Api
                        //, retrieve the updated data and push and reset the original
                        //processed data to [cannedListHelper]; Otherwise, cannedListHelper
                        //will be empty, and no data will refresh.
                        callAPlGetChatMsgList() }
                }
            }
        }
    }

    private fun setHeaderRightTextAndLayoutView(rightTextType: IMCannedMsgType.HeaderRightText) {
        when(rightTextType) {
            IMCannedMsgType.HeaderRightText.EDIT -> {
                //add Canned MsgType layout edit must switch Visible.
                this.imEnterEditLayout?.visibility = View.VISIBLE
                //header rightTextName change
                this.setHeaderSetup(IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.EDIT))
                //change Item View: SelectedItem
                this.setRecycleAdapterType(ItemView.ITEM_VIEW_SELECT_LAYOUT)
                this.setExpandedHeight(false)
            }
            IMCannedMsgType.HeaderRightText.ADD -> {
                //header rightTextName change
                this.setHeaderSetup(IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.ADD))
                //add Canned MsgType layout edit must switch Gone.
                this.imEnterEditLayout?.visibility = View.GONE
                //change Item View: DefaultItem
                this.setRecycleAdapterType(ItemView.ITEM_VIEW_DEFAULT_LAYOUT)
                this.setExpandedHeight(true)
            }
            IMCannedMsgType.HeaderRightText.SAVE -> {
                //header rightTextName change
                this.setHeaderSetup(IMCannedMsgHeader.getSetup(IMCannedMsgType.HeaderRightText.SAVE, false))
                //add Canned MsgType layout edit must switch Gone.
                this.imEnterEditLayout?.visibility = View.GONE
                //change Item View: EnterLayout
                this.setRecycleAdapterType(ItemView.ITEM_VIEW_ENTER_LAYOUT, 0)
                this.setExpandedHeight(true)
            }
        }
    }

    /**
     *  Handles the close button of the header
     *  depending on the current right text state.
     */
    private fun setHeaderCloseClick(model: IMCannedMsgHeader) {
        when(model.rightText) {
            //Header having a "Edit" text in the right corner will
            //directly dismiss the list.
            IMCannedMsgType.HeaderRightText.EDIT -> {
                // The dismiss() override starts a server reload, and the local list is then
                // cleared right after.
                dismiss()
                //Clear Canned MsgList data.
                cannedListHelper.clearCannedMsgList()
                //Hide the soft keyboard.
                toggleSoftInputKeyboard(tfMessage?.editText, false)
            }

            //Return to the select view and redisplay the list
            //or the empty view.
            IMCannedMsgType.HeaderRightText.ADD -> {
                //HeaderRightText change.
                setHeaderRightTextAndLayoutView(IMCannedMsgType.HeaderRightText.EDIT)
                if(cannedListHelper.isCannedMsgListEmpty()) {
                    setWithOrWithoutDataSwitchView( true, false )
                } else {
                    setWithOrWithoutDataSwitchView( false )
                }
            }

            //If a modified item with the identifier 0 exists,
            //it toggles directly to a view-only state.
            //Otherwise a dialog asks before leaving unsaved changes.
            IMCannedMsgType.HeaderRightText.SAVE -> {
                toggleSoftInputKeyboard(tfMessage?.editText, false)
                // Only a pending modification whose cannedMsgId is 0 leaves edit mode without
                // asking. Any other pending state, including an empty modify list, shows the "not
                // saved" prompt, and the same switch back runs only on confirm.
                cannedListHelper.getModifyItemList().firstOrNull { it.cannedMsgId == 0  }?.let {
                    operateViewDataSwitchView()
                } ?: run {
                    PromptMessageDialog.newInstanceWithDefaultStyle(
                        requireContext(),
                        getTranslatedText(core_lib.R.string.instantMessage_notSaved),
                        getTranslatedText(core_lib.R.string.instantMessage_noSavedToLeave), "",
                        getTranslatedText(core_lib.R.string.g_cancel),
                        getTranslatedText(core_lib.R.string.g_confirmLeave)
                    ).setCallback(object : PromptMessageDialog.PromptMessageCallback {
                        override fun onConfirm(isFocus: Boolean) {
                            operateViewDataSwitchView()
                        }
                    }).show(this@IMCannedMsgBottomSheetFragment.childFragmentManager)
                }
            }
        }
    }

    private fun setHeaderRightTextIsClickable(
        model: IMCannedMsgHeader,
        item: TextView
    ) {
        //When the [rightIsClickable] state is false, the text changes into a gray color.
        when (model.rightIsClickable == false) {
            true -> {
                context?.also {
                    rightText?.setTextColor(ContextCompat.getColor(it, R.color.gray_text_color))
                }
                item.isClickable = false
            }
            else -> {
                context?.also {
                    rightText?.setTextColor(ContextCompat.getColor(it, R.color.only_green_gray))
                }
                item.isClickable = true
            }
        }
    }

    /**
     * This "Without Data View" is only
     * available when the data is empty
     */
    private fun setWithOrWithoutDataSwitchView(isWithOutData: Boolean? = false, isAddItemOperate: Boolean? = null) {
        // Only three combinations act: (true, true) shows the empty add view at full height,
        // (true, false) shows the empty view with the add entry, and (false, null) shows the list.
        // Any other pair changes nothing.
        if (isWithOutData == true && isAddItemOperate == true) {
            //Data is empty, "Add Common Data View".
            recyclerView?.visibility = View.GONE
            binding?.layoutNoData?.visibility = View.VISIBLE
            binding?.layoutAddCannedMsg?.visibility = View.GONE
            //Custom Layout
            binding?.layoutBodyEdit?.layoutParams?.height = LinearLayout.LayoutParams.MATCH_PARENT
            setExpandedHeight(isAddItemOperate == true)
            // The text field and send icon are enabled only when the helper actually holds
            // entries, whatever the flags say.
            setupEditAndButtonIsCanClick(isWithOutData = if (cannedListHelper.cannedMsgList.size != 0) false else true )

        } else if(isWithOutData == true && isAddItemOperate == false) {
            recyclerView?.visibility = View.GONE
            setupEditAndButtonIsCanClick(isWithOutData = !(cannedListHelper.cannedMsgList.size != 0))
            binding?.layoutNoData?.visibility = View.VISIBLE
            binding?.layoutAddCannedMsg?.visibility = View.VISIBLE

        } else if(isWithOutData == false && isAddItemOperate == null) {
            recyclerView?.visibility = View.VISIBLE
            binding?.layoutNoData?.visibility = View.GONE
            setupEditAndButtonIsCanClick(isWithOutData = if (cannedListHelper.cannedMsgList.size != 0) false else true )
        }
    }

    /**
     * View-only
     */
    private fun setupEditAndButtonIsCanClick(isWithOutData: Boolean) {
        // The same flag turns off both the send icon and editing of the text field.
        tfMessage?.setEndingIconEnabled(!isWithOutData)
        tfMessage?.toggleEditMode(!isWithOutData)
    }

    private fun showSnackBarHintMsg(msg: String, status: Int) {
        layoutInflater
            .inflate(R.layout.custom_snackbar_view, null).run {
                (dialog?.window?.decorView)?.let {
                    Utils.showBaseSnackBar(
                        it,
                        this,
                        msg,
                        when(status) {
                            // A status of 0 shows a warning snackbar, and any other value shows a
                            // success snackbar.
                            0 -> SnackBarType.WARNING
                            else -> SnackBarType.SUCCESS
                        }
                    )
                }
            }
    }

    /**
     * Open and close the soft keyboard.
     */
    private fun toggleSoftInputKeyboard(editText: EditText?, isOpen: Boolean = true ) {
        if(isOpen) {
            editText?.requestFocus()
            // When opening, focus is requested before showSoftInput, which needs a focused view to
            // attach to.
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
        } else {
            val imm = context?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // Hiding uses the fragment view's window token, not the EditText.
            imm.hideSoftInputFromWindow(view?.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }
}
