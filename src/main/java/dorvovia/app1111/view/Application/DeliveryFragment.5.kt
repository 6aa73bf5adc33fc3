package dorvovia.app1111.view.Application

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.DataManager
import com.lorderel.api.ApiManager
import com.lorderel.api.data.JobData.MemoData
import com.lorderel.api.data.JobData.SimilarJobData
import dorvovia.app1111.Data.DeliveryData
import dorvovia.app1111.InterViewCallback.DeliveryItemPositionCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.R
import dorvovia.app1111.Utils.DataManagerKey
import dorvovia.app1111.view.Application.Adapter.PositionAdapter
import dorvovia.app1111.view.CustomView.CustomLayoutView
import dorvovia.app1111.view.CustomView.CustomResumeEditText

class DeliveryFragment : JobBaseFragment(), DeliveryItemPositionCallback {
    private var titleText: TextView? = null
    private var memoTitle: CustomResumeEditText? = null
    private var memoContent: CustomResumeEditText? = null
    private var mCheckRecord: TextView? = null
    internal var mCancelDelivery: LinearLayout? = null
    private var mQuestionLayout: LinearLayout? = null
    private var mNoResumeLayout: LinearLayout? = null
    private var mClickLayout: LinearLayout? = null
    private lateinit var mMemoList: ArrayList<MemoData>
    private var memotitleCount: RelativeLayout? = null
    private var customLayoutView: CustomLayoutView? = null
    private var customLayoutWithoutList: CustomLayoutView? = null
    private var reset: TextView? = null
    internal lateinit var deliveryDataList: List<DeliveryData>
    private var dataManager: DataManager? = null
    private var deliveryCount = 0
    internal var canCancel = false
    private var alreadyDelivery = false
    internal var cancelDelivery: LinearLayout? = null

    internal var mTimeText : TextView? = null
    private var memoCount: TextView? = null
    private var titleCount: TextView? = null
    private var recyclerView: RecyclerView? = null
    private var selfRecommendList: RecyclerView? = null
    private var resetPos = 0
    private var backgroundLayout: RelativeLayout? = null
    private var bottomBar: LinearLayout? = null
    private var btnSubmit: TextView? = null
    private var checkRecord: TextView? = null
    private var googlePlayLayout: RelativeLayout? = null
    private var imageAd: ImageView? = null
    private var imageAdWithoutList: ImageView? = null
    private var mClickImg: ImageView? = null
    private var positionCount: TextView? = null
    private var positionView: RecyclerView? = null
    private var remindLayout: RelativeLayout? = null
    private var resumeRemind: RelativeLayout? = null
    private var sameJobData: ArrayList<SimilarJobData>? = null
    private var sameJobLayout: RelativeLayout? = null
    private var sameJobRecyclerView: RecyclerView? = null
    private var scrollView: NestedScrollView? = null
    internal var timeText: TextView? = null
    private var watchArrow: ImageView? = null
    private var watchMore: LinearLayout? = null
    private var watchText: TextView? = null
    private var withoutListLayout: RelativeLayout? = null
    private val onClickListener: View.OnClickListener

    private fun initView(){
        translatedTextOnView()
        scrollView = getBinding()?.scrollView
        positionView = getBinding()?.positionRecyclerview
        watchMore = getBinding()?.watchMore
        // The "watch more" toggle appears only when more than one delivery is listed; with zero or
        // one entry there is nothing further to expand.
        watchMore?.visibility = if(deliveryDataList.size > 1) View.VISIBLE else View.GONE
        watchMore?.setOnClickListener(onClickListener)
        positionCount = getBinding()?.positionCount
        positionCount?.text = getTranslatedText(core_lib.R.string.apply_totalAppliedJobsSpace, deliveryDataList.size)

        positionView?.hasFixedSize()
        if(positionView != null) {
            // stackFromEnd anchors the list to its last item, so the most recent delivery stays in
            // view when the list is taller than its container.
            val linearLayoutManager = LinearLayoutManager(baseActivity).apply {
                stackFromEnd = true
            }
            positionView!!.layoutManager = linearLayoutManager
        }

        val positionAdapter: ListAdapter<DeliveryData, PositionAdapter.ViewHolder> = PositionAdapter()
        positionView?.adapter = positionAdapter
        // The adapter is attached before submitList so the diffed list is laid out as soon as it
        // arrives; an empty deliveryDataList simply yields no rows.
        positionAdapter.submitList(deliveryDataList)

        watchText = getBinding()?.watchView
        watchArrow = getBinding()?.watchArrow
        titleText = getBinding()?.titleText
        reset = getBinding()?.reset
        val icBack: View? = getBinding()?.icBack
        mNoResumeLayout = getBinding()?.noResumeLayout
        mNoResumeLayout?.setOnClickListener(onClickListener)
        recyclerView = getBinding()?.resumeRecycler
        recyclerView?.layoutManager = LinearLayoutManager(baseActivity)
        recyclerView?.itemAnimator = DefaultItemAnimator()
        mQuestionLayout = getBinding()?.questionLayout
        memoTitle = getBinding()?.memoTitle
        memoTitle?.setEditTitle(getTranslatedText(core_lib.R.string.apply_nameTitle))
        memoTitle?.setMaxCount(10)
        memotitleCount = getBinding()?.memoTitleCount

        memoContent = getBinding()?.memoContent
        memoContent?.setEditTitle(getTranslatedText(core_lib.R.string.apply_mailContent))
        memoContent?.setMaxCount(1000)

        titleCount = getBinding()?.titleContextCount
        // The "/10" and "/1000" totals must match the setMaxCount values above; change both
        // together or the counter will show a limit the field does not enforce.
        getBinding()?.titleTotalCount?.text = "/%d".format(10)
        memoCount = getBinding()?.memoContextCount
        getBinding()?.memoTotalCount?.text = "/%d".format(1000)

        selfRecommendList = getBinding()?.selfRecommendList
        backgroundLayout = getBinding()?.backgroundLayout
        withoutListLayout = getBinding()?.backgroundLayoutWithoutList
        googlePlayLayout = getBinding()?.gotoGooglePlayLayout
        remindLayout = getBinding()?.remindLayout
        resumeRemind = getBinding()?.resumeRemindLayout
        val resumeClose: View? = getBinding()?.resumeClose
        resumeClose?.setOnClickListener(onClickListener)
        val firstGoBack: View? = getBinding()?.firstGoBack
        val goGooglePlay: View? = getBinding()?.goGooglePlay
        val close: View? = getBinding()?.close
        mClickLayout = getBinding()?.clickLayout
        mClickImg = getBinding()?.clickImg
        btnSubmit = getBinding()?.btResume
        sameJobLayout = getBinding()?.sameJobLayout
        sameJobRecyclerView = getBinding()?.sameJobRecycle
        bottomBar = getBinding()?.bottomBarLayout

        // Both result layouts include the same sub-layout, so each id is looked up once per
        // parent; a null parent leaves that view and its listener unset.
        mCheckRecord = withoutListLayout?.findViewById(R.id.look_record)
        checkRecord = backgroundLayout?.findViewById(R.id.look_record)
        checkRecord?.setOnClickListener(onClickListener)

        mCancelDelivery = backgroundLayout?.findViewById(R.id.cancel_deliver)
        mCancelDelivery?.setOnClickListener(onClickListener)

        cancelDelivery = withoutListLayout?.findViewById(R.id.cancel_deliver)
        cancelDelivery?.setOnClickListener(onClickListener)

        timeText = withoutListLayout?.findViewById(R.id.time_text)
        mTimeText = backgroundLayout?.findViewById(R.id.time_text)
        mCheckRecord?.setOnClickListener(onClickListener)
        imageAd = backgroundLayout?.findViewById(R.id.image_ad)
        imageAdWithoutList = withoutListLayout?.findViewById(R.id.image_ad)
        customLayoutView = backgroundLayout?.findViewById(R.id.custom_activity_layout)
        customLayoutWithoutList = withoutListLayout?.findViewById(R.id.custom_activity_layout)
        customLayoutView?.setOnClickListener(onClickListener)
        customLayoutWithoutList?.setOnClickListener(onClickListener)

        // The stored count is cast to Int; any other type under this key throws
        // ClassCastException. A missing value keeps deliveryCount at 0.
        if (dataManager!!.getData(DataManagerKey.DeliverySameJobCount) != null) {
            deliveryCount = dataManager!!.getData(DataManagerKey.DeliverySameJobCount) as Int
        }
        // The result panels are decided only after a delivery; before that neither
        // backgroundLayout nor withoutListLayout is made visible here.
        if (alreadyDelivery) {
            // Both copies of the cancel button follow canCancel, so whichever result layout is
            // shown behaves the same.
            if (canCancel) {
                cancelDelivery?.visibility = View.VISIBLE
                mCancelDelivery?.visibility = View.VISIBLE
            } else {
                cancelDelivery?.visibility = View.GONE
                mCancelDelivery?.visibility = View.GONE
            }


            val sameJobs = sameJobData
            // The similar-jobs layout is used only while deliveryCount is below 3 and a non-empty
            // list exists; a null list, an empty list or a count of 3 or more all fall back to
            // withoutListLayout.
            if (deliveryCount < 3 && sameJobs != null) {
                if (!sameJobs.isEmpty()) {
                    // The progress view is shown here because the similar-job list is still to be
                    // loaded into backgroundLayout.
                    showProgressView()
                    backgroundLayout?.visibility = View.VISIBLE
                } else {
                    withoutListLayout?.visibility = View.VISIBLE
                }
            } else {
                withoutListLayout?.visibility = View.VISIBLE
            }
        }

        icBack?.setOnClickListener(onClickListener)
        reset?.setOnClickListener(onClickListener)

        firstGoBack?.setOnClickListener(onClickListener)
        goGooglePlay?.setOnClickListener(onClickListener)
        close?.setOnClickListener(onClickListener)
        mClickLayout?.setOnClickListener(onClickListener)
        btnSubmit?.setOnClickListener(onClickListener)

        // A one-span horizontal grid lays items out in a single scrolling row.
        val gridLayoutManager = GridLayoutManager(context, 1).apply {
            setOrientation(GridLayoutManager.HORIZONTAL)
        }

        selfRecommendList?.itemAnimator = DefaultItemAnimator()
        selfRecommendList?.layoutManager = gridLayoutManager

        memoTitle?.getEditText()?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                var isEdit = false
                // resetPos may point past the end of mMemoList (e.g. an empty list with resetPos
                // 0), so the edit check only runs when an entry exists; otherwise the text counts
                // as unedited.
                if(mMemoList.size > resetPos) {
                    // 是否修改
                    isEdit = memoTitle?.getEditText()!!.text.toString() != mMemoList[resetPos].memoTitle
                }
                // The reset button turns blue-green while the title differs from the saved memo
                // and gray when it matches, hinting whether a reset would change anything.
                if (reset != null) {
                    if (isEdit){
                        reset?.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue_green))
                    } else {
                        reset?.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray))
                    }
                }

                // The counter shows the raw character count, e.g. "7" beside "/10" for a
                // seven-character title.
                titleCount?.apply {
                    text = memoTitle?.getEditText()!!.text.length.toString()
                }
            }
        })
        // memoTitle is asserted non-null here, so a layout without memo_title throws instead of
        // silently skipping the background.
        setCustomEditBackground(memoTitle!!)

        memoContent?.getEditText()?.addTextChangedListener(object: TextWatcher{
            override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            override fun afterTextChanged(editable: Editable) {
                var isEdit = false
                // Same bounds guard as the title watcher; the reset colour reflects whichever
                // field changed last, not both together.
                if(mMemoList.size > resetPos) {
                    // 是否修改
                    isEdit = memoContent?.getEditText()!!.text.toString() != mMemoList[resetPos].memoContent
                }
                if (reset != null) {
                    if (isEdit){
                        reset?.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.blue_green))
                    } else {
                        reset?.setTextColor(ContextCompat.getColor(getBaseActivity(), R.color.gray))
                    }
                }

                memoCount?.apply {
                    text = memoContent?.getEditText()!!.text.length.toString()
                }
            }
        })
        setCustomEditBackground(memoContent!!)
        setBottomBar()

        // The last delivery's jobId, turned into a string, is the reference for similar jobs; an
        // empty list sends null. Results come back through this fragment as the callback.
        ApiManager.getInstance().getSimilarJob(50011, false, deliveryDataList.lastOrNull()?.jobId?.toString(), userData, this@DeliveryFragment)
    }
}
