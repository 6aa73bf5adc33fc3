/*
 * Shows a resume's Chinese and foreign-language autobiographies and lets the user open an editor
 * for either, switch into a delete mode, and delete an entry. The starting data comes from the
 * fragment arguments in onCreate. onViewCreated then builds both sections, and setAutobiographyCh
 * and setAutobiographyEn rebuild them from autobiographyData whenever that object changes. A
 * delete clears one field, keeps a closure in restoreDeleted that can put the old value back, and
 * sends the whole data object to the API. onResult then restores or discards that closure, redraws
 * both sections and reports upward. Edits made in EditAutobiographyFragment come back through
 * autobiograplyCallback, which replaces the data and passes it on to the listener registered with
 * setData.
 */
package dorvovia.app1111.view.newResume

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.graphics.Insets
import androidx.recyclerview.widget.LinearLayoutManager

import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCancelCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AutobiographyData
import com.lorderel.api.data.JobData.ResumeStatusResult
import com.lorderel.api.data.JobData.UserData
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import core_lib.R as CoreR
import core_lib.R.string.g_cancel
import core_lib.R.string.g_delete
import dorvovia.app1111.DataEnum.EdgeToEdgeType
import dorvovia.app1111.InterViewCallback.AutobiographyListener
import dorvovia.app1111.InterViewCallback.AutobiograplyEnItemListener
import dorvovia.app1111.InterViewCallback.AutobiograplyItemListener
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.extension.getActionBarSize
import dorvovia.app1111.databinding.AutobiographyLayoutBinding
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.newResume.adapter.AutobiographyEnAdapter
import dorvovia.app1111.view.newResume.adapter.AutobiographyListAdapter
import dorvovia.app1111.view.newResume.resumeOptions.EditAutobiographyFragment

/**
 * Acts as the item listener for both list adapters and as the AutobiographyListener that each
 * editor fragment receives through setData(this).
 */
class AutobiographyFragment : ResumeBaseFragment(), AutobiograplyItemListener,
    AutobiograplyEnItemListener, AutobiographyListener {


    companion object {
        /**
         * Argument keys used by newInstance when writing and by onCreate and the lazy resumeGuid
         * when reading.
         */
        private const val RESUME_GUID: String = "RESUME_GUID"
        private const val AUTOBIOGRAPHY_DATA: String = "AUTOBIOGRAPHY_DATA"

        /**
         * Stores the GUID as a string and the data through putSerializable, so AutobiographyData
         * must be Serializable to be put into the Bundle.
         */
        fun newInstance(
            resumeGuid: String,
            autobiographyData: AutobiographyData
        ): AutobiographyFragment {
            val fragment = AutobiographyFragment()
            val args = Bundle()
            args.putString(RESUME_GUID, resumeGuid)
            args.putSerializable(AUTOBIOGRAPHY_DATA, autobiographyData)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Stays null from onDestroyView until the next onCreateView, and every access goes through
     * binding?, so a late dialog or network callback does nothing to a destroyed view.
     */
    private var _binding: AutobiographyLayoutBinding? = null
    private val binding get() = _binding

    private var autobiographyChListAdapter: AutobiographyListAdapter? = null
    private var autobiographyEnAdapter: AutobiographyEnAdapter? = null
    /**
     * The upstream listener set by setData. While it is null, successful saves and editor results
     * are not reported anywhere.
     */
    private var mAutobiographyCallback: AutobiographyListener? = null

    private var autobiographyData: AutobiographyData = AutobiographyData()
    /**
     * Falls back to an empty string when there are no arguments or the key is absent.
     */
    private val resumeGuid: String by lazy { arguments?.getString(RESUME_GUID) ?: "" }
    private var userData: UserData? = null

    /**
     * Each list holds zero or one string, and the same list object is given to its adapter, so
     * clearing and refilling it changes what that adapter shows.
     */
    private var contentChStrList = arrayListOf<String>()
    private var contentEnStrList = arrayListOf<String>()
    /**
     * Set only while a delete request is waiting for its answer, and it captures the value the
     * field had before it was cleared.
     */
    private var restoreDeleted: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

            // API 33 and higher use the typed getSerializable overload. Older versions cast the
            // result, and the safe cast gives null on a type mismatch.
            val data = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                it.getSerializable(AUTOBIOGRAPHY_DATA, AutobiographyData::class.java)
            } else {
                @Suppress("DEPRECATION")
                it.getSerializable(AUTOBIOGRAPHY_DATA) as? AutobiographyData
            }

            // Every path ends with a non-null autobiographyData and a fresh userData. Missing or
            // unreadable data falls back to an empty AutobiographyData.
            if (data != null) {
                this.autobiographyData = data
                userData = getUserData()
            } else {
                this.autobiographyData = AutobiographyData()
                userData = getUserData()
            }
        } ?: run {
            this.autobiographyData = AutobiographyData()
            userData = getUserData()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // Inflates with the fragment's own layoutInflater and without the container, so the root
        // is returned unattached for the framework to add.
        _binding = AutobiographyLayoutBinding.inflate(layoutInflater)
        return binding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.title_back -> {
                gotoBack()
            }

            R.id.add_chinese_autobiography -> {
                val event = getString(R.string.event_my_resume_chinese)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                // Passing this fragment to the editor means its result returns through
                // autobiograplyCallback below.
                val fragment = EditAutobiographyFragment.newInstance(
                    resumeGuid, autobiographyData, EditAutobiographyFragment.Language.CHINESE
                )
                fragment.setData(this)
                gotoNextPage(fragment, null, true)
            }

            R.id.add_foreign_language_autobiography -> {
                val event = getString(R.string.event_my_resume_foreign_language)
                FirebaseAnalyticsManager.sendEvent(event, CatchLogEvent.CLICK)
                val fragment = EditAutobiographyFragment.newInstance(
                    resumeGuid, autobiographyData, EditAutobiographyFragment.Language.ENGLISH
                )
                fragment.setData(this)
                gotoNextPage(fragment, null, true)
            }

            // The button's label acts as the mode state. When it reads the delete text, the screen
            // enters delete mode and the label becomes cancel. Any other label leaves delete mode.
            // This only works if getTranslatedText returns the same string each time for the same
            // id.
            R.id.edit -> {
                if (binding?.edit?.text == getTranslatedText(g_delete)) {
                    binding?.edit?.text = getTranslatedText(g_cancel)
                    setEdit(true)
                } else {
                    setEdit(false)
                    binding?.edit?.text = getTranslatedText(g_delete)
                }
            }
        }
    }

    /**
     * The title bar's top padding is set to the status-bar inset and its height becomes the
     * action-bar size plus that inset. For example, 56 plus a 24 inset gives 80, so the bar keeps
     * its 56 of usable height below the status bar.
     */
    override fun onSystemBarsChanged(systemBars: Insets, imeBars: Insets) {
        binding?.resumeTitleBar?.let {  resumeTitleBar ->
            resumeTitleBar.setPadding(
                resumeTitleBar.paddingLeft,
                systemBars.top,
                resumeTitleBar.paddingRight,
                resumeTitleBar.paddingBottom,
            )
            resumeTitleBar.layoutParams.height = requireContext().getActionBarSize() + systemBars.top
        }
    }

    override val edgeToEdgeType: EdgeToEdgeType
        get() = EdgeToEdgeType.HOST_FULL_BLEED_NO_IME

    /**
     * Hides the edit/delete toggle when there is nothing to delete in either section.
     */
    private fun checkData() {
        binding?.edit?.visibility =
            if (contentChStrList.isEmpty() && contentEnStrList.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun initView() = binding?.apply {
        title.text = getTranslatedText(CoreR.string.resume_personalAutobiography)
        edit.text = getTranslatedText(g_delete)
        chineseAutobiographyHeader.text = getTranslatedText(CoreR.string.resume_chineseAutobiography)
        foreignLanguageAutobiographyHeader.text = getTranslatedText(CoreR.string.resume_foreignAutobiography)
        addName.text = getTranslatedText(CoreR.string.resume_chineseAutobiography)
        addNewdialect.text = getTranslatedText(CoreR.string.resume_foreignAutobiography)

        titleBack.setOnClickListener(onClickListener)
        addChineseAutobiography.setOnClickListener(onClickListener)
        addForeignLanguageAutobiography.setOnClickListener(onClickListener)
        edit.setOnClickListener(onClickListener)

        // Replaces both lists before the builders run. Each builder clears its list and hands the
        // list to a new adapter.
        contentChStrList = arrayListOf()
        contentEnStrList = arrayListOf()
        setAutobiographyCh()
        setAutobiographyEn()

        // 根據內容有無調整可見性
        edit.visibility = if (contentChStrList.isEmpty() && contentEnStrList.isEmpty()) View.GONE else View.VISIBLE
        // After both builders, an "add" button stays visible only for a language that has no
        // entry.
        if (contentChStrList.isNotEmpty()) {
            addChineseAutobiography.visibility = View.GONE
        }
        if (contentEnStrList.isNotEmpty()) {
            addForeignLanguageAutobiography.visibility = View.GONE
        }
    }

    /**
     * Rebuilds the Chinese section from autobiographyData. For example, a null or "" field gives
     * an empty list, which shows the add button. "abc" gives one row and hides the add button. A
     * new adapter is created on every call, so any delete-mode flag held by the previous adapter
     * is dropped.
     */
    private fun setAutobiographyCh() = binding?.apply {
        contentChStrList.clear()
        // An empty string is treated like null, so a field cleared by a delete produces no row.
        val autobiography = autobiographyData.autobiography?.takeUnless { it.isEmpty() }
        autobiography?.let { contentChStrList.add(it) }      // ★ 把資料塞進 List

        autobiographyChListAdapter = AutobiographyListAdapter(baseActivity, contentChStrList, this@AutobiographyFragment)
        listChineseAutobiography.layoutManager = LinearLayoutManager(baseActivity)
        listChineseAutobiography.adapter = autobiographyChListAdapter

        addChineseAutobiography.visibility = if (contentChStrList.isEmpty()) View.VISIBLE else View.GONE

        checkData()
    }

    /**
     * Same rebuild for the foreign-language section, reading autobiographyENG.
     */
    private fun setAutobiographyEn() = binding?.apply {
        contentEnStrList.clear()
        val autobiography = autobiographyData.autobiographyENG?.takeUnless { it.isEmpty() }
        autobiography?.let { contentEnStrList.add(it) }      // ★ 把資料塞進 List

        autobiographyEnAdapter = AutobiographyEnAdapter(baseActivity, contentEnStrList, this@AutobiographyFragment)
        listForeignLanguageAutobiography.layoutManager = LinearLayoutManager(baseActivity)
        listForeignLanguageAutobiography.adapter = autobiographyEnAdapter

        addForeignLanguageAutobiography.visibility = if (contentEnStrList.isEmpty()) View.VISIBLE else View.GONE

        checkData()
    }
    /**
     * Delete mode hides both add buttons. Leaving delete mode rebuilds both sections, which brings
     * back the add button for any empty language and creates new adapters that are not in delete
     * mode.
     */
    private fun setEdit(iseEit: Boolean) {
        binding?.apply {
            autobiographyChListAdapter?.setEdit(iseEit)   // ★ 送旗標給 Adapter
            autobiographyEnAdapter?.setEdit(iseEit)   // ★ 送旗標給 Adapter
            if (iseEit) {
                addChineseAutobiography.visibility = View.GONE
                addForeignLanguageAutobiography.visibility = View.GONE
            } else {
                setAutobiographyCh()     // ← 會加回 List + 主要按鈕 visible
                setAutobiographyEn()     // ← 會加回 List + 主要按鈕 visible
            }
        }
    }

    /**
     * Tapping the Chinese entry first leaves delete mode and resets the label, so the screen is in
     * normal mode when the user returns from the editor.
     */
    override fun AutobiograplyItemListener() {
        setEdit(false); binding?.edit?.text = getTranslatedText(g_delete)
        val fragment =
            EditAutobiographyFragment.newInstance(resumeGuid,
                autobiographyData,
                EditAutobiographyFragment.Language.CHINESE)
        fragment.setData(this)
        gotoNextPage(fragment, null, true)
    }

    /**
     * Only the confirm callback acts. Cancel and the string variant of dataCallBack do nothing.
     */
    override fun AutobiograplyDeleteListener() {
        showCustomDialog(
            getTranslatedText(g_delete),
            getTranslatedText(CoreR.string.resume_chineseAutobiographyDeleteConfirm),
            getTranslatedText(CoreR.string.g_sure),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String?) {}
                override fun dataCallBack() {
                    setEdit(false); binding?.edit?.text = getTranslatedText(g_delete)
                    // The old value is captured before the field is cleared, so onResult can
                    // restore it if the server rejects the save.
                    val previousCh = autobiographyData.autobiography
                    restoreDeleted = { autobiographyData.autobiography = previousCh }
                    autobiographyData.autobiography = ""
                    // Sends the whole object, including the untouched English field. The response
                    // arrives in onResult, tagged with the same ApiAction.
                    ApiManager.getInstance().sendResumeAutobiographyData(
                        ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY,
                        autobiographyData,
                        resumeGuid,
                        userData,
                        this@AutobiographyFragment
                    )
                }
            },
            getTranslatedText(g_cancel),
            object : CustomDialogCancelCallBack {
                override fun cancelCallBack() {}
            }
        )
    }

    override fun AutobiograplyEnItemListener() {
        setEdit(false); binding?.edit?.text = getTranslatedText(g_delete)
        val fragment =
            EditAutobiographyFragment.newInstance(
                resumeGuid,
                autobiographyData,
                EditAutobiographyFragment.Language.ENGLISH
            )
        fragment.setData(this)
        gotoNextPage(fragment, null, true)
    }

    /**
     * Foreign-language version of the delete flow above, clearing autobiographyENG instead.
     */
    override fun AutobiograplyEnDeleteListener() {
        showCustomDialog(
            getTranslatedText(g_delete),
            getTranslatedText(CoreR.string.resume_foreignAutobiographyDeleteConfirm),
            getTranslatedText(CoreR.string.g_sure),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String?) {}
                override fun dataCallBack() {
                    setEdit(false); binding?.edit?.text = getTranslatedText(g_delete)
                    // The pre-delete English text is captured so a failed save can put it back.
                    val previousEn = autobiographyData.autobiographyENG
                    restoreDeleted = { autobiographyData.autobiographyENG = previousEn }
                    autobiographyData.autobiographyENG = ""
                    ApiManager.getInstance().sendResumeAutobiographyData(
                        ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY,
                        autobiographyData,
                        resumeGuid,
                        userData,
                        this@AutobiographyFragment
                    )
                }
            },
            getTranslatedText(g_cancel),
            object : CustomDialogCancelCallBack {
                override fun cancelCallBack() {}
            }
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
    }

    /**
     * Responses with other tags only dismiss the progress view here.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        dismissProgressView()

        if (data != null && data.tag == ApiAction.API_JOB_ACTION_SEND_RESUME_AUTOBIOGRAPHY) {
            val baseResult = data.rtnData as? ResumeStatusResult
            // A status other than true counts as failure, including an rtnData that is not a
            // ResumeStatusResult. For example, a failed delete of "abc" had set the field to "".
            // The closure sets it back to "abc", and the rebuild shows the row again.
            if (baseResult?.isStatus != true) {
                restoreDeleted?.let {
                    it()
                    setAutobiographyCh()
                    setAutobiographyEn()
                }
            }
            // Cleared after every response with this tag, so a later failure can never restore an
            // older delete.
            restoreDeleted = null

            // The lists are rebuilt from autobiographyData whether the save succeeded or not. A
            // failed delete restores the cleared field first, so the row comes back.
            baseResult?.let {
                setAutobiographyCh()   // 更新清單 & UI
                setAutobiographyEn()   // 更新清單 & UI

                // On success the message is shown and the updated data is forwarded upstream. On
                // failure only the error dialog appears, and nothing is reported upstream.
                if (baseResult.isStatus) {
                    showBaseSnackBar(baseResult.message)
                    mAutobiographyCallback?.autobiograplyCallback(data, autobiographyData)
                } else {
                    showErrDialog(baseResult.message)
                }

            }
        }
    }

    /**
     * Registered by the parent screen so that it receives every saved AutobiographyData.
     */
    fun setData(mAutobiographyCallback: AutobiographyListener) {
        this.mAutobiographyCallback = mAutobiographyCallback
    }

    /**
     * Called by the editor after it saves. This adopts the editor's data object as the new state
     * of this screen, without calling the API here.
     */
    override fun autobiograplyCallback(data: ResultHttpData?, autobiographyData: AutobiographyData) {
        this.autobiographyData = autobiographyData

        // ► 將最新 data 代表的內容重新畫 UI
        setAutobiographyCh()
        // Both sections are redrawn before reporting upward, so the list matches the data that the
        // parent receives.
        setAutobiographyEn()

        // ► 然後向上游回報
        mAutobiographyCallback?.autobiograplyCallback(data, autobiographyData)
    }

}
