package dorvovia.app1111.view.Search.SearchList.vacanciesResult

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.setFragmentResultListener
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.newapi.element.masaLog.CatchLogEvent
import dorvovia.app1111.Data.SearchResultViewData
import dorvovia.app1111.DataEnum.JobSearchResultMoreType
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.ResultSearchJobListLayoutBinding
import dorvovia.app1111.helper.AppModeHelper
import dorvovia.app1111.helper.JobCollectHelper
import dorvovia.app1111.holder.FunSwitchDataHolder
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.Login.LoginFragment
import dorvovia.app1111.view.Search.SearchBaseFragment
import java.util.ArrayList

class JobSearchResultFragment() : SearchBaseFragment(), OnJobListHandle {
    private var conditionsData: SearchResultViewData.HeaderResultData? = null
    private var searchJobData: SearchData? = null
    private var excludeData: SearchResultViewData.ExcludeData? = null
    private var itemTypeFlag: Int = 0
    private var isMoreItemPage = false
    private var moreItemPage = 0

    private fun setFragmentResultListener() {
        // more bottom sheet dialog fragment
        childFragmentManager.setFragmentResultListener("more_bottom_sheet_dialog_fragment_request_key", this) { _: String, bundle: Bundle ->
            if (bundle.containsKey("on_click")) {
                when (JobSearchResultMoreType.fromCode(bundle.getInt("on_click"))) {
                    JobSearchResultMoreType.VIEW_MODE -> {
                        // Toggles between the two list layouts, 0 and 1. Any other value of
                        // itemTypeFlag switches to 0.
                        val isDataShow = itemTypeFlag == 0
                        itemTypeFlag = if (isDataShow) 1 else 0
                        setAdapterItemType(itemTypeFlag)
                    }

                    JobSearchResultMoreType.SORT -> {
                        dataHelper.getSortMenuSelectList(
                            searchJobData?.fieldSort,
                            getAllSearchConditionTypeData().arrFieldSort,
                            searchDataUpdateListener()
                        )
                    }

                    JobSearchResultMoreType.PAIR -> {
                        FirebaseAnalyticsManager.sendEvent(baseActivity.getString(R.string.event_job_search_list_read), CatchLogEvent.CLICK)
                        // Pairing needs a logged-in user; guests are sent to login first. The
                        // underage check decides whether the action may go ahead.
                        if (isLogin()) {
                            checkUnderageState(object : UnderageStateCallback {
                                override fun onActionAllow() {
                                }

                                override fun onActionNotAllow() {
                                }

                            })
                        } else {
                            gotoNextPage(LoginFragment())
                        }
                    }
                }
            }
        }

        setFragmentResultListener("JOB_SEARCH_RESULT_MORE_BOTTOM_SHEET_REQUEST_KEY") { _: String, bundle: Bundle ->
            if (bundle.containsKey("ON_DISMISS")) {
                // A full-screen guide image is added over the result list when the more bottom
                // sheet is dismissed. Tapping it removes it again. Each dismiss adds a new
                // overlay.
                val actionView = ImageView(baseActivity)
                actionView.scaleType = ImageView.ScaleType.CENTER_CROP
                actionView.setImageResource(R.drawable.job_search_result_guide_1)
                actionView.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                actionView.setOnClickListener {
                    binding?.root?.removeView(actionView)
                }
                binding?.root?.addView(actionView)
            }
        }

        JobCollectHelper.INSTANCE.setFragmentResultListener(
            this,
            onItemClick = { keys ->
                JobCollectHelper.INSTANCE.moveCollectFolder(
                    fragment = this,
                    folders = keys,
                    showLoading = { show ->
                        if (show) showProgressView() else dismissProgressView()
                    }, showSnackbar = { showFavoriteSnackbar(it) }
                )
            },
            onAddNewFolder = { JobCollectHelper.INSTANCE.showFolderNameInputDialog(this) },
            onAddNewFolderDone = { folderTitle ->
                JobCollectHelper.INSTANCE.createJobCollectFolder(
                    fragment = this, folderTitle = folderTitle, showLoading = { show ->
                        if (show) showProgressView() else dismissProgressView()
                    }, showSnackbar = { showFavoriteSnackbar(it) }
                )
            }
        )
    }

    private fun setupExclusionsSaveAndToast() {
        // The local search data is rewritten only when a stored current search exists. The toast
        // still shows when there is none.
        if (null != excludeData) {
            getNowSearchData()?.let {
                val data = dataHelper.setupExcludeData(
                    it, searchJobData, excludeData!!.isExcludeCompany(), excludeData!!.getExcludeName()
                )
                saveNowSearchData(data)
            }

            Toast.makeText(
                baseActivity, getTranslatedText(
                    excludeData!!.getHintMsg(),
                    excludeData!!.getExcludeName() ?: ""
                ), Toast.LENGTH_LONG
            ).show()
            excludeData = null
        }
    }

    private fun setupCompanyDutyView(count: Int?) {
        // A count of 0 shows the plain label in black. Any other value, including null, shows it
        // highlighted with the count in brackets, so null prints as "(null)".
        if (0 == count) {
            textAreaOption?.text = getTranslatedText(core_lib.R.string.g_regionalOptions)
            textAreaOption?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
            imageAreaOption?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
        } else {
            textAreaOption?.text = "${getTranslatedText(core_lib.R.string.g_regionalOptions)} ($count)"
            textAreaOption?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
            imageAreaOption?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
        }
    }

    private fun setListViewVisible(isHasData: Boolean) {
        // The empty-result layout and the list are shown exclusively; exactly one of them is
        // visible.
        searchNullLayout?.visibility = if (isHasData) View.GONE else View.VISIBLE
        refreshLayout?.visibility = if (isHasData) View.VISIBLE else View.GONE
        binding?.searchJobList?.visibility = if (isHasData) View.VISIBLE else View.GONE

        // Shows the AI-assistant tip only on the screens with mFragmentInt 1 or 4, and only when
        // the user has not already seen the assistant and the remote switch does not hide it.
        // Otherwise a keyword or reset-conditions hint is shown.
        var isLongWaitingTime = (mFragmentInt == 1 || mFragmentInt == 4)
            && !PreferenceHelper.getAiAssistantDisplay() && !FunSwitchDataHolder.INSTANCE.isHideAIAssistant()

        binding?.searchNullText?.text = if (isLongWaitingTime) {
            getTranslatedText(core_lib.R.string.searchResult_noDataElfTips)
        } else {
            // An empty keyword means only filters narrowed the result, so the hint suggests
            // resetting conditions. A null keyword or null searchJobData compares null to 0, which
            // is false, so the keyword hint is shown.
            val isResetFilter = searchJobData?.keyword?.length == 0
            if (isResetFilter) getTranslatedText(core_lib.R.string.home_resetConditionsTryAgain) else getTranslatedText(core_lib.R.string.searchResult_tryDifferentKeywordsForBetterResults)
        }

        binding?.searchNullButton?.visibility = if (isLongWaitingTime) View.VISIBLE else View.GONE
    }

    private fun setupItemViewType(flag: Int) {
    }

    private fun setupRecycleViewData(total: Int, data: ArrayList<JobData>) {
        // isMoreItemPage is raised before a next-page request. The page counter advances only once
        // the data arrives, and the flag is cleared so that a later refresh does not advance it
        // again.
        if (isMoreItemPage) {
            moreItemPage++
            isMoreItemPage = false
        }
        setupUpdateItemData(data, total)
        // Runs after the list is updated, so the exclusion is saved against the search that
        // produced this result. excludeData is then cleared, so the toast appears once per
        // exclusion.
        setupExclusionsSaveAndToast()
    }

    private fun setupPartTimeJobCategoryView(count: Int?): ResultSearchJobListLayoutBinding? {
        binding?.apply {
            // A count of 0 gives the plain black label. Any other count, or null, adds the count
            // in brackets and the highlight color.
            if (0 == count) {
                tvFastOnJobCategoryOption.text = getTranslatedText(core_lib.R.string.resume_jobCategory)
                tvFastOnJobCategoryOption.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
                ivFastOnJobCategoryOption.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
            } else {
                tvFastOnJobCategoryOption.text = "${getTranslatedText(core_lib.R.string.resume_jobCategory)} ($count)"
                tvFastOnJobCategoryOption.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                ivFastOnJobCategoryOption.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
            }

            // Returns the binding so callers can chain. Returns null when the view is gone and
            // nothing was updated.
            return this
        }

        return null
    }

    private fun setupConditionsCount(data: SearchResultViewData.HeaderResultData): ResultSearchJobListLayoutBinding? {
        binding?.apply {
            // The header data is kept only while a binding exists, so a call made after the view
            // is destroyed changes nothing.
            conditionsData = data

            titleName.text = data.titleCount
            tvKeyword?.text = data.enterKeyword
            // mFragmentInt 10 uses the part-time filter bar (job category and work location). Mode
            // 5 or full-time app mode uses area and work type. Other modes reuse the area option
            // slot for salary and the work type slot for work time.
            if (mFragmentInt == 10) {
                workTypeLayout?.visibility = View.GONE
                areaOptionLayout?.visibility = View.GONE
                resetFilterLayout?.visibility = View.GONE

                fastOnJobCategoryOptionLayout?.visibility = View.VISIBLE
                workLocationOptionLayout?.visibility = View.VISIBLE

                setupPartTimeJobCategoryView(data.partTimeJobCategoryCount)
                setupWorkLocationView(data.workLocationCount)
            } else if (mFragmentInt == 5 || AppModeHelper.getAppMode() == AppMode.FULL_TIME) {
                workTypeLayout?.visibility = View.VISIBLE
                areaOptionLayout?.visibility = View.VISIBLE
                resetFilterLayout?.visibility = View.VISIBLE

                setupCompanyDutyView(data.companyDutyCount)
                if (data.workNatureCount != null) {
                    // With any work nature set, the count is always written as one selection,
                    // whatever the value of workNatureCount.
                    textWorkType?.text = "" + getTranslatedText(core_lib.R.string.g_jobCategoryType) + "(1)"
                    textWorkType?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
                    imageWorkType?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))

                    // Called after the first setupCompanyDutyView call, so when a work nature is
                    // set the area label shows the selected area count instead of
                    // companyDutyCount. A null area list counts as 0 and gives the plain black
                    // label.
                    setupCompanyDutyView(searchJobData?.areaList?.size ?: 0)
                }
            } else {
                workTypeLayout?.visibility = View.VISIBLE
                areaOptionLayout?.visibility = View.VISIBLE
                resetFilterLayout?.visibility = View.VISIBLE

                setupTreatmentView(data.companyDutyCount)
                setupWorkTimeView(data.workNatureCount)
            }

            return this
        }

        return null
    }

    private fun setupTreatmentView(selectCode: Int?) {
        // Same rule as the area option: 0 gives the plain black label, anything else adds
        // "(selectCode)" in the highlight color.
        if (0 == selectCode) {
            textAreaOption?.text = getTranslatedText(core_lib.R.string.search_workSalary)
            textAreaOption?.setTextColor(ContextCompat.getColor(baseActivity, R.color.black))
            imageAreaOption?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.black))
        } else {
            textAreaOption?.text = "${getTranslatedText(core_lib.R.string.search_workSalary)} ($selectCode)"
            textAreaOption?.setTextColor(ContextCompat.getColor(baseActivity, R.color.button_color))
            imageAreaOption?.setColorFilter(ContextCompat.getColor(baseActivity, R.color.button_color))
        }
    }
}
