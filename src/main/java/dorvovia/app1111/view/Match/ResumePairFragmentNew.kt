/*
 * Shows the user's resume-based matches and custom match conditions as rows with a new-job count,
 * a notify setting and edit, copy and delete actions, plus a tutorial overlay on first visits.
 * Loading is a chain of ApiManager requests whose replies all come back to onResult, dispatched by
 * tag. onResume asks for the match list, and that reply starts a new-job-count request. The count
 * reply splits the list into resumeArray and pairArray, renders them through setData and fetches
 * the condition-type catalog. Edits, copies, deletes, notify changes and row taps each start their
 * own request, and their replies either open another fragment or reload the list. Data for the
 * next pages goes through the shared DataManager under DataManagerKey entries, and read state is
 * kept locally under the "DB_Match" key.
 */
package dorvovia.app1111.view.Match

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.CustomLib.view.CustomBottomSheet.CustomBottomSheet
import com.lorderel.CustomLib.view.CustomDialog.CustomDialogCallBack
import com.lorderel.api.ApiManager
import com.lorderel.api.data.ApiAction
import com.lorderel.api.data.JobData.AllMatchConditionTypeData
import com.lorderel.api.data.JobData.CustomMatchData
import com.lorderel.api.data.JobData.FeedbackResultData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobMatchCountData
import com.lorderel.api.data.JobData.ResumeData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.api.data.JobPost.BaseMenuType
import com.lorderel.function.connect.ResultHttpData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.Data.SnackBarType
import dorvovia.app1111.Data.convertToResumeDetailDefaultViewData
import dorvovia.app1111.InterViewCallback.MatchCallback
import dorvovia.app1111.InterViewCallback.ResumeListListener
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.Utils.JsonParserUtils
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.helper.Page
import dorvovia.app1111.helper.TutorialHelper
import dorvovia.app1111.helper.toDrawableIds
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.view.Search.SearchFragment
import dorvovia.app1111.view.Search.SearchList.JobSearchListFragment
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment
import dorvovia.app1111.view.newResume.ResumeDetailFragment
import dorvovia.app1111.view.newResume.ResumeMainFragment
import dorvovia.app1111.view.newResume.adapter.NewMatchAdapter

import javax.net.ssl.HttpsURLConnection

import org.koin.android.ext.android.inject

import kotlinx.coroutines.launch

// 新版簡歷配對在這
class ResumePairFragmentNew : MatchBaseFragment(), ResumeListListener, MatchCallback{
    private val tutorialHelper: TutorialHelper by inject()
    /**
     * Runs on the view lifecycle scope, so the work is cancelled with the view. Every unwatched
     * tutorial for the page is saved as watched as soon as the first one is shown, so the overlay
     * does not come back on a later visit even if the user leaves before tapping through. With no
     * unwatched tutorials the overlay is hidden and no click listener is attached to its button.
     */
    private fun guide() {
        viewLifecycleOwner.lifecycleScope.launch {
            val nonReadTutorials = tutorialHelper.getUnwatchedTutorials(requireContext(), Page.RESUME_PAIR)
            if (nonReadTutorials.isEmpty()) {
                guideLayout?.visibility = View.GONE
                return@launch
            }

            val drawableIds = nonReadTutorials.toDrawableIds()
            tutorialHelper.saveWatchedDrawableIds(requireContext(), drawableIds)

            // Only the first unwatched tutorial is shown here; later pages come from the button
            // handler, which walks the full Page.RESUME_PAIR.tutorials list by nextTutorialIndex.
            guideLayout?.setBackgroundResource(nonReadTutorials.first().drawableResId)
            guideLayout?.visibility = View.VISIBLE

            guideButton?.setOnClickListener(onClickListener)
        }
    }

    companion object {
        /**
         * Set as the view id of every row inflated in setListData, so all rows share this id.
         */
        private const val PAIR_ITEM_LAYOUT = 0
    }

    /**
     * Cursor for the per-match new-job-count fallback in onResult: -1 after the bulk request, then
     * the index in arrayList of the match last asked for. onResume resets it to 0.
     */
    private var now_position: Int = 0
    /**
     * Match list as returned by the last resume-match request; the count reply writes newJobCount
     * into its entries before they are split into the two lists.
     */
    private var arrayList: ArrayList<ResumeData>? = null
    /**
     * Filled by getResumeDataSuccess from arrayList by the first two characters of resumeRole;
     * both lists are replaced with new objects on each load, and the row tags set in setListData
     * are indices into them.
     */
    private var resumeArray = ArrayList<ResumeData>()
    private var pairArray = ArrayList<ResumeData>()
    /**
     * Flipped by every setEdit call, which shows or hides the cancel and read-all buttons by its
     * value before flipping.
     */
    private var isEditing: Boolean = false
    private var isfromResume: Boolean = false
    private var userID: String? = null
    private var matchData: MatchCategoryData? = null

    /**
     * Written by the copy dialog and by a row tap, and read by the copy branch of the custom-match
     * reply and by the match-list reply, so whichever wrote last is the name used.
     */
    private var newName: String? = null
    /**
     * Holds the tapped row's matchGuid, not its resumeGuid, and is sent as the id for the
     * match-list request.
     */
    private var resumeGuid: String? = null
    /**
     * Compared with each entry's resumeGuid when a resume list reply arrives, to choose which
     * resume detail to open.
     */
    private var resumeGuidNew: String? = null
    /**
     * Entry picked in the add bottom sheet; addNewResume copies it when it has a name and starts
     * an empty condition when the name is null.
     */
    private var oldResumeData: ResumeData? = null

    private var isMatch: Boolean = false

    /**
     * Set in onCreate; every later use dereferences it with !!, so those paths depend on onCreate
     * having run.
     */
    private var mDatamanager: DataManager? = null

    /**
     * Bottom-sheet list built by setAddDialog: one fresh ResumeData first, then all resumes, then
     * all pairs.
     */
    private var resumeDataArrayList: ArrayList<ResumeData>? = null
    private var mCustomBottomSheet: CustomBottomSheet? = null
    private var mView: View? = null
    private var mEditTxt: TextView? = null
    private var cancel: TextView? = null
    private var isAdd: Boolean = false
    private var isDel: Boolean = false
    private var readCanClick: Boolean = false

    /**
     * Index into the page's full tutorial list; starts at 0 because guide shows the first entry
     * itself.
     */
    private var nextTutorialIndex = 0

    /**
     * Shared listener for the header buttons and the tutorial button; the cancel button leaves
     * editing through setEdit and then redraws both lists.
     */
    private val onClickListener = View.OnClickListener { v ->
        when (v.id) {
            R.id.title_back -> gotoBack()
            R.id.match_cancel_button -> {
                setEdit()
                setData()
            }
            R.id.read_all_button -> showReadAllDialog()
            R.id.layout_job -> gotoNextPage(SearchFragment.newInstance())
            R.id.resume_guide_button -> {
                // Each tap moves one step: with three tutorials, taps show index 1 and then 2, and
                // the third tap hides the overlay because getOrNull(3) returns null.
                nextTutorialIndex += 1
                val nextTutorial = Page.RESUME_PAIR.tutorials.getOrNull(nextTutorialIndex)
                if (nextTutorial != null) {
                    guideLayout?.setBackgroundResource(nextTutorial.drawableResId)
                    guideButton?.setText(R.string.i_know)
                    guideLayout?.visibility = View.VISIBLE
                } else {
                    guideLayout?.visibility = View.GONE
                }
            }
        }
    }
    private var titleBack: ImageView? = null
    private var readAllButton: Button? = null
    private var guideLayout: RelativeLayout? = null
    private var guideButton: Button? = null

    /**
     * Receives every ApiManager reply started from this fragment and dispatches on its tag. A
     * reply counts as a success only with HTTP 200 and non-null rtnData; anything else dismisses
     * the progress view, and only a failed new-job-count reply is acted on further.
     */
    override fun onResult(data: ResultHttpData?) {
        super.onResult(data)
        if (data != null && data.rtnCode == HttpsURLConnection.HTTP_OK && data.rtnData != null) {
            if (data.tag == ApiAction.API_JOB_ACTION_RESUME_MATCH) {
                val result = data.rtnData as Array<ResumeData>
                // Copied into an ArrayList so the count reply can update newJobCount in place
                // before the list is split.
                this.arrayList = ArrayList<ResumeData>(result.toList())
                // -1 stands for the bulk request, so a per-match fallback starts at the first match.
                now_position = -1
                showProgressView()
                // An empty match guid asks for the counts of all matches in one call; the reply
                // lands in the new-job-count branch below.
                ApiManager.getInstance().getMatchNewJobCount(ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT, userID, "", this)
            } else if (data.tag == ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH) {
                // The same tag serves both editing and copying, and isCopy decides which. Editing
                // passes the fetched condition on unchanged with the edit flag set; copying puts
                // the new name on it and stores it with both the edit and the empty flag false.
                if (data.rtnData is CustomMatchData) {
                    val customMatch = data.rtnData as CustomMatchData
                    if (!this.isCopy) {
                        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_match_set_edit),
                            CatchLogEvent.CLICK)

                        mDatamanager!!.setData(DataManagerKey.MATCH_DATA, customMatch)
                        mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, true)
                    } else {
                        customMatch.matchName = this.newName
                        // The flag serves this one fetch, so a later edit is not taken as a copy.
                        this.isCopy = false
                        mDatamanager!!.setData(DataManagerKey.MATCH_DATA, customMatch)
                        mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
                        mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, false)
                    }

                    // Both branches open the condition page after writing MATCH_DATA, so that page
                    // finds the condition already stored.
                    gotoNextPage(MatchConditionSetFragment())
                }

                dismissProgressView()
            } else if (data.tag == ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT) {

                showProgressView()
                val result_countdata = data.rtnData as JobMatchCountData
                // Computed from the reply alone, before any count is copied into arrayList.
                var isHaveUnread = isHaveUnreadMatch(result_countdata)

                // For each count, the first entry of arrayList with the same matchGuid takes its
                // newJobCount; entries with no count keep the value they came with. With 3 counts
                // and 5 matches this makes at most 15 comparisons.
                for (i in result_countdata.arrCount.indices) {
                    for (j in arrayList!!.indices) {
                        if (result_countdata.arrCount[i].matchGuid == arrayList!![j].matchGuid) {
                            arrayList!![j].newJobCount = result_countdata.arrCount[i].newJobCount
                            break
                        }
                    }
                }

                // The stored new-job flag follows isHaveUnread on every count reply, so it can be
                // cleared here as well as set.
                if (isHaveUnread) {
                    PreferenceHelper.setNewJobMatchNotify(true)
                } else {
                    PreferenceHelper.setNewJobMatchNotify(false)
                }

                // Renders the lists first, then requests the condition-type catalog, whose reply
                // is stored under MATCH_CONDITION for the condition pages.
                this.getResumeDataSuccess(this.arrayList)

                ApiManager.getInstance().getMatchConditionList(ApiAction.API_JOB_ACTION_GET_MATCH_ARRAY, this)
            } else if (data.tag == ApiAction.API_JOB_ACTION_GET_RESUME) {
                if (data.rtnData != null && data.rtnData is Array<*>) {
                    val resumeData = data.rtnData as Array<ResumeData>
                    // Starts as an empty ResumeData so that, when no entry matches resumeGuidNew,
                    // the guid check below fails and no page opens.
                    var resumeDetail = ResumeData()
                    for (resume in resumeData) {
                        if (resume.resumeGuid == resumeGuidNew) {
                            resumeDetail = resume
                            break
                        }
                    }
                    // Opens the detail page only for an entry with a non-empty resumeGuid, after
                    // storing that entry under RESUME_DATA.
                    if (resumeDetail.resumeGuid != null && resumeDetail.resumeGuid!!.length > 0) {
                        mDatamanager!!.setData(DataManagerKey.RESUME_DATA, resumeDetail)
                        gotoNextPage(ResumeDetailFragment.newInstance(resumeDetail.convertToResumeDetailDefaultViewData()))

                    }
                }
                dismissProgressView()
            } else if (data.tag == ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW) {
                try {
                    // Any cast or null failure in this block is caught; the progress view is
                    // dismissed and no page is opened.
                    val jobData = data.rtnData as Array<JobData>
                    val dataArr = ArrayList<JobData>(jobData.toList())
                    matchData!!.jobArray = dataArr
                    // totalCount is read from the first job only; an empty page leaves matchCount
                    // as it was on the MatchCategoryData created by the row tap.
                    if (dataArr.size != 0) {
                        matchData!!.matchCount = dataArr[0].totalCount
                    }
                    dismissProgressView()
                    matchData!!.resumeName = newName

                    // The match data, now carrying the jobs, the count and the row's name, is
                    // handed to the list fragment before it opens.
                    val jobSearchFragment = JobSearchListFragment()
                    jobSearchFragment.isFromMatch(matchData)
                    gotoNextPage(jobSearchFragment)
                } catch (e: Exception) {
                    dismissProgressView()
                    e.stackTrace
                }

            } else if (data.tag == ApiAction.API_JOB_ACTION_UPDATE_MATCH) {
                // A failed status only shows a warning; the list is reloaded either way, so the
                // row shows the server's state of the notify setting.
                if (data.rtnData != null && data.rtnData is FeedbackResultData) {
                    val mSetDataData = data.rtnData as FeedbackResultData
                    if (!mSetDataData.status) {
                        showBaseSnackBar(mSetDataData.message, SnackBarType.WARNING)
                    }
                }
                updateData()
            } else if (data.tag == ApiAction.API_JOB_ACTION_DELETE_CUSTOM_MATCH) {
                val mSetDataData = data.rtnData as FeedbackResultData

                // On success the entry is dropped from pairArray through delPairDataSuccess, which
                // also requests the full list again; on failure only the server message is shown
                // and the lists stay as they are.
                if (mSetDataData.status) {
                    FirebaseAnalyticsManager.sendEvent(getString(R.string.event_match_set_delete),
                        CatchLogEvent.CLICK)

                    setEdit()
                    delPairDataSuccess(mSetDataData)
                    showBaseSnackBar(getString(R.string.delete_custom_condition))
                } else {
                    showBaseSnackBar(mSetDataData.message)
                }

                dismissProgressView()
            } else if (data.tag == ApiAction.API_JOB_ACTION_ADD_CUSTOM_MATCH) {
                val mSetData = data.rtnData as FeedbackResultData

                // The list is reloaded whether or not the add succeeded.
                if (!mSetData.status) {
                    showBaseSnackBar(mSetData.message)
                }

                showProgressView()
                ApiManager.getInstance()
                    .getResumeMatchList(ApiAction.API_JOB_ACTION_RESUME_MATCH, userID, this@ResumePairFragmentNew)
            } else if (data.tag == ApiAction.API_JOB_ACTION_GET_MATCH_ARRAY) {
                // When the cast value is null, the bundled raw resource matchconditiontype is
                // parsed with Gson instead; the first fromJson call only checks that parsing
                // yields a value. Whatever results, null included, is stored under
                // MATCH_CONDITION.
                var allMatchConditionTypeData: AllMatchConditionTypeData? = data.rtnData as AllMatchConditionTypeData

                if (allMatchConditionTypeData == null) {
                    val jsonString = JsonParserUtils.get(getBaseActivity(), R.raw.matchconditiontype)
                    val gson = Gson()
                    val listType = object : TypeToken<AllMatchConditionTypeData>() {}.type

                    if (gson.fromJson<Any>(jsonString, listType) != null) {
                        allMatchConditionTypeData = gson.fromJson(jsonString, listType)
                    }
                }
                mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION, allMatchConditionTypeData)
                dismissProgressView()
            }
        } else {
            dismissProgressView()
            if (data != null) {
                // Fallback when a count request fails: after the bulk request (now_position -1)
                // counts are asked for one match at a time. With three matches, failures walk
                // now_position through 0, 1 and 2, and a failure at index 2 renders the lists with
                // the counts already present.
                if (data.getTag() == ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT) {
                    if (now_position == arrayList!!.size - 1) {
                        // Rendering needs a context; if the fragment has been detached while
                        // waiting, it stops here.
                        if (getContext() == null) {
                            return
                        }

                        getResumeDataSuccess(arrayList)

                    } else {
                        now_position += 1
                        showProgressView()
                        ApiManager.getInstance().getMatchNewJobCount(
                            ApiAction.API_JOB_ACTION_GET_MATCH_NEW_JOB_COUNT, userID,
                            arrayList!![now_position].matchGuid, this
                        )
                    }
                }
            }
        }
    }
    private var hintExpandButton: LinearLayout? = null
    private var hintExpandArrow: ImageView? = null
    private var isExpanded: Boolean = false
    private var expandText: TextView? = null
    private var hintTextOne: TextView? = null

    private var modifyEmailText: TextView? = null


    // 初始化頁面
    private fun setupView(view: View?) {
        // Wires the header buttons to the shared listener and sets the notice text; read-all
        // starts disabled until setupReadAllButtonAbility finds an unread entry.
        readAllButton = view?.findViewById(R.id.read_all_button)
        titleBack = view?.findViewById(R.id.title_back)
        titleBack?.setOnClickListener(onClickListener)
        cancel = view?.findViewById(R.id.match_cancel_button)
        cancel?.setOnClickListener(onClickListener)

        hintExpandButton = view?.findViewById(R.id.resume_collectionNotice_view)
        hintTextOne = view?.findViewById(R.id.resume_tvhint1)

        modifyEmailText = view?.findViewById(R.id.modify_email)

        hintExpandArrow = view?.findViewById(R.id.notice_arrow)
        expandText = view?.findViewById(R.id.notice_view)

        hintTextOne?.setText(getString(R.string.pair_question_hint))
        hintExpandButton?.setVisibility(View.GONE)
        readAllButton?.setOnClickListener(onClickListener)

        readAllButton?.isEnabled = false

        modifyEmailText?.visibility = View.VISIBLE

        // Opens phone and email binding in the mode that shows both; a missing user id is passed
        // as an empty string.
        modifyEmailText?.setOnClickListener {
            val displayMode = BindingPhoneEmailFragment.DisplayMode.ALL
            val userId = UserPreference.getUserData()?.userID
            gotoNextPage(BindingPhoneEmailFragment.newInstance(displayMode, userId ?: ""))
        }

    }
    /**
     * Enables read-all when at least one resume or pair entry is unread according to
     * isResumeDataRead. Each check may load the read records again, so the cost grows with the
     * number of entries.
     */
    private fun setupReadAllButtonAbility() {
        val resumeDataReadEnabledArray = resumeArray.map { resumeData -> isResumeDataRead(resumeData) == false }
        val isResumeDataReadEnabled = resumeDataReadEnabledArray.contains(true)

        val pairDataReadEnabledArray = pairArray.map { resumeData -> isResumeDataRead(resumeData) == false }
        val isPairDataReadEnabled = pairDataReadEnabledArray.contains(true)

        readAllButton?.isEnabled = isResumeDataReadEnabled || isPairDataReadEnabled
    }
    private fun addNewResume() {
        // The name dialog is prefilled with the picked entry's name, or left empty when that name
        // is null.
        var resumeName: String = if (oldResumeData!!.resumeName == null) {
            ""
        } else {
            oldResumeData!!.resumeName
        }
        showCustomDialog(getString(R.string.add), getString(R.string.please_input_pair_name),
            true, resumeName, getBaseActivity().getString(R.string.tips_ok),
            object : CustomDialogCallBack {
                override fun dataCallBack() {}

                // An empty name closes the dialog without action. A picked entry with a name is
                // copied: its condition is fetched and the copy branch of onResult applies the new
                // name. An entry with a null name starts an empty condition instead: any stored
                // MATCH_GUID is removed, and the condition page opens at once with only the name
                // set.
                override fun dataCallBack(editstr: String) {
                    if (editstr.isEmpty()) {
                        return
                    }
                    isAdd = true
                    mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, false)

                    if (oldResumeData!!.resumeName != null) {
                        // copy pair
                        oldResumeData!!.resumeName = editstr
                        if (oldResumeData!!.resumeName == null || oldResumeData!!.resumeName.isEmpty()) {
                            return
                        }
                        FirebaseAnalyticsManager.sendEvent(
                            getString(R.string.event_list_match_copy),
                            CatchLogEvent.CLICK
                        )
                        isAdd = false
                        // Read by the next custom-match reply, which resets it to false.
                        isCopy = true
                        newName = editstr
                        showProgressView()
                        ApiManager.getInstance().getCustomMatch(ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH, userID, oldResumeData!!.matchGuid, this@ResumePairFragmentNew)
                        return
                    } else {
                        // add empty
                        sendFirebaseEvent(getString(R.string.event_list_match_empty), "click")

                        val customMatch = CustomMatchData()
                        customMatch.matchName = editstr

                        mDatamanager!!.removeData(DataManagerKey.MATCH_GUID)
                        mDatamanager!!.setData(DataManagerKey.MATCH_DATA, customMatch)
                        mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_EDIT, false)
                        mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_EMPTY, true)
                        gotoNextPage(MatchConditionSetFragment())
                    }
                }
            }, getBaseActivity().getString(R.string.btn_cancel), null)
            .setmEditTextHint(getBaseActivity().getString(R.string.please_enter_true_resume_name))
    }



    /**
     * Set by the caller before the screen is shown; when true, onResume sets the page title.
     */
    fun isFromMatch(isMatch: Boolean) {
        this.isMatch = isMatch
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Obtained here, before any view or network work, since every later step dereferences it
        // with !!.
        mDatamanager = DataManager.getInstance(baseActivity)
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        mView = inflater.inflate(R.layout.resume_pair_layout, container, false)
        guideLayout = mView?.findViewById(R.id.resume_guide_layout)
        guideButton = mView?.findViewById(R.id.resume_guide_button)
        // The root view takes the layout resource id as its view id, which is why the ResourceType
        // lint check is suppressed.
        mView?.id = R.layout.resume_pair_layout

        userID = userId

        // Started before setupView; the coroutine runs later and touches only the guide views
        // found just above.
        guide()

        setupView(mView)

        return mView
    }
    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Splits on the first two characters of resumeRole, which must therefore have at least two
     * characters or substring throws. Entries whose prefix contains neither resource string go
     * into neither list. Both target lists are new objects, so references taken earlier keep the
     * old contents.
     */
    private fun getResumeDataSuccess(resumeArray: ArrayList<ResumeData>?) {
        if (resumeArray == null) return

        this.resumeArray = ArrayList()
        pairArray = ArrayList()
        for (resumeData in resumeArray) {
            if (resumeData.resumeRole.substring(0, 2).contains(baseActivity.getString(R.string.resume))) {
                //簡歷
                this.resumeArray.add(resumeData)
            } else if (resumeData.resumeRole.substring(0, 2).contains(baseActivity.getString(R.string.set))) {
                //配對
                pairArray.add(resumeData)
            }
        }

        // Forcing true makes the following setEdit hide cancel and show read-all, then flip the
        // flag to false, so each load ends outside editing.
        isEditing = true
        setEdit()
        setData()
        dismissProgressView()
    }

    /**
     * Does nothing when the user is not logged in; otherwise restarts the load chain from the
     * match-list request.
     */
    private fun updateData() {
        if (!isLogin()) return

        showProgressView()
        ApiManager.getInstance().getResumeMatchList(ApiAction.API_JOB_ACTION_RESUME_MATCH, userID, this)
    }

    /**
     * Sends the entry's current resumeMatch and noJobNotify values, so callers change those fields
     * on the ResumeData first; the reply reloads the whole list. resumeData must be non-null,
     * since its fields are read through !!.
     */
    override fun ClickCallback(resumeData: ResumeData?) {
        showProgressView()

        FirebaseAnalyticsManager.sendEvent(getString(R.string.event_list_match_subscribe),
            CatchLogEvent.CLICK)
        ApiManager.getInstance().updateMatchSet(
            ApiAction.API_JOB_ACTION_UPDATE_MATCH, userID, resumeData?.getResumeGuid(),
            resumeData!!.getResumeMatch(), resumeData.getNoJobNotify(), this
        )
    }

    /**
     * Asks for confirmation and then deletes by matchGuid; the reply is handled in the delete
     * branch of onResult.
     */
    private fun setDelDialog(mResumeData: ResumeData) {
        showCustomDialog(getBaseActivity().getString(R.string.sure_to_del_title),
            baseActivity.getString(R.string.sure_to_del_1),
            getString(R.string.tips_ok), object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {

                }

                override fun dataCallBack() {
                    isDel = true
                    showProgressView()
                    // send event match delete
                    sendFirebaseEvent(getString(R.string.event_list_match_delete), "click")

                    ApiManager.getInstance().deleteCustomMatch(ApiAction.API_JOB_ACTION_DELETE_CUSTOM_MATCH, userID, mResumeData.getMatchGuid(), this@ResumePairFragmentNew)
                }
            }, null, null)
    }

    /**
     * Removes from a copy every entry whose matchGuid equals the deleted one, so pairArray is not
     * changed while it is iterated, then writes the copy back. The list is then reloaded from the
     * server as well.
     */
    private fun delPairDataSuccess(mDelDataData: FeedbackResultData) {
        val tempData = ArrayList<ResumeData>(pairArray)

        for (data in pairArray) {
            if (data.matchGuid == mDelDataData.getMatchGuid()) {
                tempData.remove(data)
            }
        }
        pairArray.clear()
        pairArray.addAll(tempData)
        updateData()
    }

    /**
     * Returns before flipping when the fragment has no context, leaving isEditing unchanged. From
     * false it shows cancel and hides read-all, then becomes true; from true it does the reverse.
     */
    private fun setEdit() {
        if (context == null) return

        cancel!!.visibility = if (isEditing) View.GONE else View.VISIBLE
        readAllButton?.visibility = if (isEditing) View.VISIBLE else View.GONE

        isEditing = !isEditing
    }

    /**
     * Redraws both sections from resumeArray and pairArray: counts, rows, the empty placeholder
     * and the add button. Old rows are removed before new ones are added, so calling it again does
     * not duplicate rows.
     */
    private fun setData() {

        val layout = mView!!.findViewById<RelativeLayout>(R.id.pair_background_layout)
        val mAddResumeView = mView!!.findViewById<LinearLayout>(R.id.add_new_type_layout)
        val mAddView = mView!!.findViewById<LinearLayout>(R.id.pair_add_view_layout)

        val showResumeCount = mView!!.findViewById<TextView>(R.id.resume_count_none)
        showResumeCount.text = resumeArray.size.toString()


        mAddResumeView.setOnClickListener {
            // 沒有履歷會引導至創建履歷頁面
            gotoNextPage(ResumeMainFragment())
        }

        // 移除掉已經存在的配對
        mAddView.removeAllViews()

        setupReadAllButtonAbility()

        //判斷是否有簡歷
        if (resumeArray.size != 0) {
            setListData(true, mAddView)

            layout.visibility = View.GONE
        } else {
            layout.visibility = View.VISIBLE
        }

        val mLayout = mView!!.findViewById<LinearLayout>(R.id.pair_background_layout_set)
        val mAddConditionView = mView!!.findViewById<LinearLayout>(R.id.pair_add_condition_layout)

        val showResumeCount_set = mView!!.findViewById<TextView>(R.id.resume_count_none_set)
        showResumeCount_set.text = pairArray.size.toString()

        mAddConditionView.removeAllViews()

        if (pairArray.size != 0) {
            setListData(false, mAddConditionView)

            // The add-condition button hides when there are exactly six conditions; with no
            // conditions its visibility is not changed here.
            if (pairArray.size == 6) {
                mLayout.visibility = View.GONE
            } else {
                mLayout.visibility = View.VISIBLE
            }

        }

        mLayout.setOnClickListener {
            // send event add match
            FirebaseAnalyticsManager.sendEvent(
                getString(R.string.event_list_set_resume_add),
                CatchLogEvent.CLICK
            )

            this.setAddDialog()
        }

        // True when either list has at least one entry.
        readCanClick = !(resumeArray.size <= 0 && pairArray.size <= 0)
    }

    /**
     * Inflates one resume_item row per entry of the chosen list and appends it to mAddView. An
     * exception stops the loop but keeps the rows already added, and the progress view is
     * dismissed in both cases.
     */
    private fun setListData(isResume: Boolean, mAddView: LinearLayout) {
        try {
            val mTitleData: ArrayList<ResumeData> = if (isResume) resumeArray else pairArray

            for (i in mTitleData.indices) {
                showProgressView()
                val tView = mTitleData[i]

                val mItemView = LayoutInflater.from(baseActivity).inflate(R.layout.resume_item, null)

                mItemView.id = PAIR_ITEM_LAYOUT
                val mDelButton = mItemView.findViewById<ImageView>(R.id.img_trash)
                val mEditButton = mItemView.findViewById<ImageView>(R.id.img_edit)
                val mSimple = mItemView.findViewById<TextView>(R.id.txt_resume_name)
                val mResumeType = mItemView.findViewById<TextView>(R.id.txt_resume_sub)
                val mJobNum = mItemView.findViewById<TextView>(R.id.txt_job_count)
                val mResumeTag = mItemView.findViewById<TextView>(R.id.simple_resume_tag)
                val mPairlabel = mItemView.findViewById<TextView>(R.id.txt_subscribe_pair)
                val mPairCondition = mItemView.findViewById<TextView>(R.id.txt_condition)
                val mPairCheckbox = mItemView.findViewById<CheckBox>(R.id.notify_checkbox)
                val mNotifyTextView = mItemView.findViewById<TextView>(R.id.notify_text)

                // A row whose duty and city both match shows the subscribe label; otherwise it
                // shows the condition label, and tapping a resume row of that kind opens the
                // set-condition dialog instead of the job list.
                if (tView.isDutyMatch && tView.isCityMatch) {
                    mPairCondition.visibility = View.GONE
                    mPairlabel.visibility = View.VISIBLE
                } else {
                    mPairCondition.visibility = View.VISIBLE
                    mPairlabel.visibility = View.GONE
                }

                if (tView.resumeMatch == 0) {
                    mPairCheckbox.visibility = View.GONE
                    mNotifyTextView.visibility = View.GONE
                } else {
                    mPairCheckbox.visibility = View.VISIBLE
                    mNotifyTextView.visibility = View.VISIBLE
                }

                // The checked state is set before the listener is attached, so binding the row
                // sends no update; each later toggle stores 1 or 0 in noJobNotify and sends it
                // through ClickCallback.
                mPairCheckbox.isChecked = tView.getNoJobNotify() == 1
                mPairCheckbox.setOnCheckedChangeListener { _, isChecked ->
                    if (isChecked) {
                        tView.setNoJobNotify(1)
                    } else {
                        tView.setNoJobNotify(0)
                    }
                    ClickCallback(tView)
                }

                if (!isResumeDataRead(tView)) {
                    // Unread counts up to 99 are shown as the number, so 42 shows "42"; 100 or
                    // more shows the match_top_S string. Read rows use INVISIBLE rather than GONE,
                    // so the row keeps its layout.
                    if (mTitleData[i].newJobCount <= 99) {
                        mJobNum.text = mTitleData[i].newJobCount.toString()
                    } else {
                        mJobNum.text = getString(R.string.match_top_S)
                    }
                } else {
                    mJobNum.visibility = View.INVISIBLE
                }

                mSimple.text = tView.resumeName

                val resume_str = tView.resumeRole
                val mResumeLength = resume_str.length

                // Shows the not-written label when the role is empty, the message is shorter than
                // 4 characters, or the role length is one less than the message length.
                if (mResumeLength == 0 || tView.resumeMsg.length < 4 || mResumeLength == tView.resumeMsg.length - 1) {
                    mResumeType.text = getString(R.string.not_write)
                } else {
                    // Drops the first three characters and the last one of resumeMsg; for a
                    // 10-character message this keeps characters 3 to 8. Shorter messages are
                    // handled by the branch above.
                    var num = tView.resumeMsg.substring(3, tView.resumeMsg.length - 1)
                    if (num.isEmpty()) num = getString(R.string.not_write)

                    mResumeType.text = num
                }

                // The row index is kept on the edit button, and editClick looks the entry up by
                // it, so the lists must not change between drawing and the tap.
                mEditButton.tag = i

                if (isResume) {
                    mDelButton.visibility = View.GONE

                    mEditButton.setOnClickListener { v -> editClick(v, true) }
                } else {
                    mEditButton.setOnClickListener { v -> editClick(v, false) }
                }

                setViewClickEvent(tView, mItemView, isResume)

                val space = mItemView.findViewById<View>(R.id.space)

                // The spacer is hidden on the first row only.
                if (i == 0) {
                    space.visibility = View.GONE
                } else {
                    space.visibility = View.VISIBLE
                }

                mResumeTag.setBackgroundResource(R.drawable.simple_resume_pair_tag_bg)

                if (tView.resume_type == 1) {
                    mResumeTag.visibility = View.VISIBLE
                } else {
                    mResumeTag.visibility = View.GONE
                }
                mDelButton.setOnClickListener { v -> setDelDialog(tView) }

                val mRecyclerView_notify = mItemView.findViewById<RecyclerView>(R.id.notify_recycler_view)
                // Three notify choices with codes 1, 2 and 0; the grid has one column per choice,
                // so they sit in a single row. The adapter receives the row's ResumeData and this
                // fragment as its callback.
                val notifyList = ArrayList<BaseMenuType>()
                notifyList.add(BaseMenuType(1, getString(R.string.everyday_notify)))
                notifyList.add(BaseMenuType(2, getString(R.string.week_notify)))
                notifyList.add(BaseMenuType(0, getString(R.string.no_notify)))
                val adapter = NotifyAdapter()
                adapter.setData(getContext(), notifyList, tView, this)
                mRecyclerView_notify.adapter = adapter
                mRecyclerView_notify.itemAnimator = DefaultItemAnimator()

                mRecyclerView_notify.layoutManager = GridLayoutManager(getContext(), notifyList.size)
                Utils.setRecyclerViewPadding(mRecyclerView_notify, adapter,1,10, 0)
                mRecyclerView_notify.tag = i
                mAddView.addView(mItemView)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        dismissProgressView()
    }


    /**
     * Stores whether the entry is a resume, its matchGuid and its resumeGuidNew for the condition
     * pages, then fetches its condition; with isCopy false the reply opens the condition page in
     * edit mode.
     */
    private fun editClick(view: View, isResume: Boolean) {
        val position: Int = view.tag as Int
        val a_resumedata: ResumeData = if (isResume) resumeArray[position] else pairArray[position]

        mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, isResume)
        mDatamanager!!.setData(DataManagerKey.MATCH_GUID, a_resumedata.matchGuid)
        mDatamanager!!.setData(DataManagerKey.MATCH_GUID_NEW, a_resumedata.resumeGuidNew)

        showProgressView()
        ApiManager.getInstance().getCustomMatch(ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH, userID, a_resumedata.matchGuid, this@ResumePairFragmentNew)
    }

    /**
     * On confirm, every entry's matchGuid in both lists is saved as read, so isResumeDataRead then
     * returns true for all of them. The redraw that follows hides the counts and disables
     * read-all, and the new-match flag is cleared.
     */
    private fun showReadAllDialog() {
        showCustomDialog(
            getString(R.string.remind_title),
            getString(R.string.sure_to_read_all),
            getString(R.string.tips_ok),
            object : CustomDialogCallBack {
                override fun dataCallBack(editstr: String) {
    
                }
    
                override fun dataCallBack() {
                    for (i in 0 until resumeArray.size) {
                        localSQLiteManager.save(resumeArray[i].matchGuid, "DB_Match")
                    }
    
                    for (i in 0 until pairArray.size) {
                        localSQLiteManager.save(pairArray[i].matchGuid, "DB_Match")
                    }
    
                    setData()
                    PreferenceHelper.setNewJobMatchNotify(false)
                    showBaseSnackBar(getString(R.string.read_successful))
                }
            },
            getString(R.string.btn_cancel),
            {
            }
        )
    }

    /**
     * An entry with no new jobs (count 0 or less) counts as read without a lookup. Otherwise it is
     * read only if its matchGuid is among the saved "DB_Match" records, which are loaded on each
     * call.
     */
    private fun isResumeDataRead(resumeData: ResumeData): Boolean {
        if (resumeData.newJobCount <= 0) {
            return true
        }

        val dbMatchArray = localSQLiteManager.loadReadData("DB_Match")
        for (i in dbMatchArray.indices) {
            if (dbMatchArray[i].readId == resumeData.matchGuid) {
                return true
            }
        }

        return false
    }

    /**
     * Informational dialog only; both callbacks do nothing, so the user stays on this screen.
     */
    private fun jumpConditionSet() {
        showSingleCustomDialog(getString(R.string.resume_pair), getString(R.string.please_set_condition),
            getString(R.string.tips_ok), object : CustomDialogCallBack {
                override fun dataCallBack() {
                }

                override fun dataCallBack(editstr: String) {
                }
            },
            true
        )
    }

    /**
     * When MATCH_EMPTY_RETURN is true and a MATCH_GUID is stored, the flag is reset and that
     * match's condition is fetched, which opens the condition page again, and the list is not
     * reloaded. Otherwise the load chain restarts with now_position 0 and isEditing false.
     */
    override fun onResume() {
        super.onResume()

        if (isMatch) {
            setTitle(getString(R.string.my_pair))
        }

        if (mDatamanager!!.getData(DataManagerKey.MATCH_EMPTY_RETURN) != null &&
            mDatamanager!!.getData(DataManagerKey.MATCH_GUID) != null &&
            mDatamanager!!.getData(DataManagerKey.MATCH_EMPTY_RETURN) as Boolean
        ) {
            mDatamanager!!.setData(DataManagerKey.MATCH_EMPTY_RETURN, false)
            val matchGuid = mDatamanager!!.getData(DataManagerKey.MATCH_GUID) as String

            showProgressView()
            ApiManager.getInstance().getCustomMatch(ApiAction.API_JOB_ACTION_GET_CUSTOM_MATCH, userID, matchGuid, this)
        } else {
            now_position = 0
            isEditing = false
            showProgressView()
            ApiManager.getInstance().getResumeMatchList(ApiAction.API_JOB_ACTION_RESUME_MATCH, userID, this)
        }
    }

    /**
     * The adapter gets this fragment as both listener arguments, and a pick comes back through
     * onDataCallback. The empty ResumeData at index 0 comes before all resumes and pairs.
     */
    private fun setAddDialog() {
        mCustomBottomSheet = CustomBottomSheet(baseActivity, 1)
        mCustomBottomSheet!!.setBottomSheetTitle(getString(R.string.add_match))
        mCustomBottomSheet!!.checkButton.visibility = View.GONE

        resumeDataArrayList = java.util.ArrayList()
        val resumeData = ResumeData()
        resumeDataArrayList!!.add(resumeData)

        resumeDataArrayList!!.addAll(resumeArray)
        resumeDataArrayList!!.addAll(pairArray)

        val mAdapter = NewMatchAdapter(this.baseActivity, resumeDataArrayList, this, this)
        val mRecyclerView = mCustomBottomSheet!!.recyclerView
        mRecyclerView.layoutManager = LinearLayoutManager(this.baseActivity)
        mRecyclerView.adapter = mAdapter
        mCustomBottomSheet!!.rightTextView.visibility =  View.INVISIBLE
        mCustomBottomSheet!!.show()
    }

    /**
     * The analytics event depends on whether the picked entry has a non-empty name; the sheet
     * closes before the name dialog opens.
     */
    override fun onDataCallback(resumeData: ResumeData) {
        if (resumeData.resumeName != null && resumeData.resumeName.length > 0) {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_member_copy_resume),
                CatchLogEvent.CLICK)
        } else {
            FirebaseAnalyticsManager.sendEvent(getString(R.string.event_member_add_resume_empty),
                CatchLogEvent.CLICK)
        }

        mCustomBottomSheet!!.dismiss()

        oldResumeData = resumeData
        addNewResume()
    }

    /**
     * Ignores rows with null data or an empty matchGuid. Otherwise it marks the match as read,
     * saving only when no record exists yet, keeps its ids and name for the reply, and requests
     * the first page of its jobs; the list page opens from the page-list branch of onResult.
     */
    private fun setViewClickEvent(data: ResumeData?, view: View, isResume: Boolean) {
        view.setOnClickListener { v ->
            if (data == null) {
                return@setOnClickListener
            }

            if (data.matchGuid.isEmpty()) {
                return@setOnClickListener
            }

            isfromResume = isResume

            if (isResume) {
                // Resume rows lacking either the duty or the city match stop at the dialog and are
                // not marked as read.
                if (!data.isDutyMatch || !data.isCityMatch) {
                    jumpConditionSet()
                    return@setOnClickListener
                }

                // send event match frag
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_list_match_resume),
                    CatchLogEvent.CLICK
                )
            } else {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_list_set_resume),
                    CatchLogEvent.CLICK
                )
            }

            var isRead = false
            val dbMatchArray = localSQLiteManager.loadReadData("DB_Match")

            for (i in dbMatchArray.indices) {
                if (dbMatchArray[i].readId == data.matchGuid) {
                    isRead = true
                }
            }

            if (!isRead) {
                localSQLiteManager.save(data.matchGuid, "DB_Match")
            }

            resumeGuid = data.matchGuid
            resumeGuidNew = data.resumeGuidNew
            newName = data.resumeName

            showProgressView()

            // send api to list page
            matchData = MatchCategoryData()
            matchData!!.resumeGuid = resumeGuid
            matchData!!.isResume = isfromResume

            // Stored for the condition pages as well, so pages opened from the list see the same
            // match and type.
            mDatamanager!!.setData(DataManagerKey.MATCH_CONDITION_IS_RESUME, isfromResume)
            mDatamanager!!.setData(DataManagerKey.MATCH_GUID, resumeGuid)

            ApiManager.getInstance().getMatchListByPageNew(ApiAction.API_JOB_ACTION_GET_MATCH_LIST_BY_PAGE_NEW, userID, resumeGuid, "", 1, 3, this)
        }
    }

    /**
     * Resets the shared searchData to a fresh SearchData when the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        searchData = SearchData()
    }
}
