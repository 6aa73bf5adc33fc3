/*
 * Shows job search results in a RecyclerView as compact or large job cards, plus a loading or
 * retry row, with group titles when results are sorted by area or by update time. Lists go in
 * through submitList to an AsyncListDiffer, and its currentList feeds getItemCount,
 * getItemViewType and every bind. A differ listener binds rows again when they or the row above
 * them changed, so group titles and the hint stay right. The caller-set lambdas nextFlag,
 * itemChangeType and sortGroupFlag are read on each type lookup and bind. Card taps go to the
 * constructor's listeners, and binding the loading row requests the next page.
 */
package dorvovia.app1111.view.Search.SearchAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.view.animation.ScaleAnimation
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.api.data.JobData.JobData
import com.lorderel.api.data.JobData.JobDetailData
import com.lorderel.newapi.element.Role
import core_lib.R
import dorvovia.app1111.Data.SearchResultViewData.SortGroupType
import dorvovia.app1111.InterViewCallback.JobSearchListButtonCallback
import dorvovia.app1111.InterViewCallback.OnJobListHandle
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.ListErrorItemBinding
import dorvovia.app1111.databinding.ListSearchWorkItemBinding
import dorvovia.app1111.databinding.ListSearchWorkItemLargeBinding
import dorvovia.app1111.helper.JobViewHelper
import dorvovia.app1111.helper.SearchHelper
import dorvovia.app1111.helper.TestHelper
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheet
import dorvovia.app1111.view.Search.SearchList.view.MenuBottomSheetIDListener
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/**
 * forceMenuButtonInvisible hides the menu button on every card but keeps its space. The three
 * listener parameters receive the card taps, and the application-box listener receives taps on the
 * box button.
 */
class SearchResultAdapter(
    val addJobListHandleListener: OnJobListHandle,
    val addMenuBottomSheetIDListener: MenuBottomSheetIDListener,
    val addJobSearchListButtonListener: JobSearchListButtonCallback,
    val onApplicationBoxButtonClickListener: OnApplicationBoxButtonClickListener,
    val forceMenuButtonInvisible: Boolean = false
) : StickyViewDiffAdapter() {

    companion object {
        const val TYPE_DATA_ITEM = 0
        const val TYPE_DATA_ITEM_LARGE = 1
        const val TYPE_LOADING_VIEW = 2

        /**
         * Held in the companion, so one value is shared by every adapter instance. getItemViewType
         * adds its result to the position, and a null lambda counts as 0.
         */
        var nextFlag: (() -> Int)? = null
    }

    /**
     * Read on each bind and header check. When it is null, or returns a type other than WORK_AREA
     * or UPDATE_TIME_NEW_TO_OLD, no group titles are shown. Changing it does not bind visible rows
     * again by itself.
     */
    var sortGroupFlag: (() -> SortGroupType?)? = null
    /**
     * Gives the view type for data rows, and null falls back to TYPE_DATA_ITEM. A value other than
     * the two data types makes onCreateViewHolder build a loading row.
     */
    var itemChangeType: (() -> Int)? = null

    private val asyncListDiffer = AsyncListDiffer(this, DiffItemCallback()).apply {
        // The diff moves a row without binding it again, but its group title depends on its place
        // and the row above it, and the hint on being first: such rows are bound again.
        addListListener { previous, current ->
            current.indices.filter {
                // Example: previous [A, B, C] and current [X, B, C] bind rows 0 and 1 again, row 1
                // because the row above it changed from A to X. Row 2 is left alone, since both it
                // and the row above it are unchanged.
                previous.getOrNull(it) != current[it] || previous.getOrNull(it - 1) != current.getOrNull(it - 1)
            }.forEach(::notifyItemChanged)
        }
    }

    /** Read once, so the list that shows the hint keeps it on its first row. */
    private val showApplicationBoxHint = !SearchHelper.searchResultApplicationBoxHintWatched

    /**
     * Every string resource used in this adapter is read through LanguageHelper instead of
     * directly from a Context.
     */
    private fun getTranslatedText(@StringRes strRes: Int): String {
        return LanguageHelper.INSTANCE.getTranslatedText(strRes)
    }

    /**
     * Unlike the other card handlers, this one is called with bindingAdapterPosition as it stands,
     * so position can be RecyclerView.NO_POSITION. itemView is the card's layoutItem, not the
     * whole row.
     */
    fun interface OnApplicationBoxButtonClickListener {
        fun onApplicationButtonBoxClick(position: Int, jobData: JobData, itemView: View)
    }

    /**
     * viewType comes from getItemViewType. Any value other than the two data types,
     * TYPE_LOADING_VIEW included, gets the loading row inflated from the error-item layout.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DiffViewHolder {
        return when (viewType) {
            TYPE_DATA_ITEM -> {
                ItemViewHolder(
                    ListSearchWorkItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            TYPE_DATA_ITEM_LARGE -> {
                LargeItemViewHolder(
                    ListSearchWorkItemLargeBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }

            else -> {
                LoadingViewHolder(
                    ListErrorItemBinding.inflate(
                        LayoutInflater.from(parent.context),
                        parent,
                        false
                    )
                )
            }
        }
    }


    /**
     * Binds the compact card. It shares its tap and state wiring with LargeItemViewHolder but has
     * no description or apply button. It is the only holder that can show the application-box
     * hint.
     */
    private inner class ItemViewHolder(
        val binding: ListSearchWorkItemBinding
    ) : DiffViewHolder(binding) {

        val context: Context = itemView.context

        /**
         * bindingAdapterPosition is read when the view is tapped. It is NO_POSITION while the row
         * is being removed or not yet laid out, and the callback is then skipped.
         */
        private fun callOnPositionValid(position: Int, callbackWithPosition: (position: Int) -> Unit) {
            if (position != RecyclerView.NO_POSITION) {
                callbackWithPosition.invoke(position)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(jobDataList: List<JobData>, position: Int) {

            if (jobDataList.size < position) {
                return
            }

            val data = jobDataList[position]
            val binding = binding

            binding.applicationBoxHint.tvAddApplicationBox.text = getTranslatedText(R.string.searchResult_addToApplicationsBox)

            setupItemView(binding, data)

            setupItemInfo(binding, data)

            setupItemClickEvent(binding, data)

            setupItemDeliverState(binding, data)

            // A job counts as handpicked when handpickedUrl is non-empty, and as fast-on-job when
            // its role code maps to Role.FAST_ON_JOB.
            val tagLayout = binding.tagLayout
            val remind = data.isRemind
            val isRInitiative = data.isRinitiative
            val experience = data.experience
            val isHandPick = !data.handpickedUrl.isNullOrEmpty()
            val searchConditionInfoList = data.searchConditionInfo
            val isFastOnJob = Role.fromCode(data.role) == Role.FAST_ON_JOB
            val fastOnJobTime = data.fastOnJobTime
            JobViewHelper.setTagLayout(
                tagLayout,
                remind,
                isRInitiative,
                experience,
                isHandPick,
                isFastOnJob,
                searchConditionInfoList,
                fastOnJobTime
            )

            // The hint appears in one result list only: the first made while the saved flag is
            // unset. The flag is set on that list's first bind; the list keeps the hint on row 0.
            if (showApplicationBoxHint) {
                binding.applicationBoxHint.root.visibility = if (position == 0) View.VISIBLE else View.GONE
                SearchHelper.searchResultApplicationBoxHintWatched = true
            } else {
                binding.applicationBoxHint.root.visibility = View.GONE
            }
        }

        private fun setupItemView(binding: ListSearchWorkItemBinding, data: JobData) {
            val positionID = data.positionID

            // setupItemMargin decides from the job's positionID, and its two callbacks apply the
            // elevation and layout params to the card.
            setupItemMargin(positionID, {
                binding.layoutItem.elevation = it
            }, {
                binding.layoutItem.layoutParams = it
            })

            // The title is looked up by bindingAdapterPosition in the differ's current list, so it
            // depends on the neighbouring rows as well as this job.
            getShowGroupTitle(
                itemView.context,
                sortGroupFlag?.invoke(),
                bindingAdapterPosition,
                data
            ) { showTitle, title ->
                binding.titleView.isVisible = showTitle
                binding.titleText.text = title
            }

            binding.topBadge.isVisible = data.isTop

            // INVISIBLE keeps the button's space. For top jobs, isVisible = false sets GONE and
            // lets the layout close the gap.
            if (forceMenuButtonInvisible) {
                binding.menuButton.visibility = View.INVISIBLE
            } else {
                binding.menuButton.isVisible = !data.isTop
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setupItemInfo(
            binding: ListSearchWorkItemBinding,
            data: JobData
        ) {
            val infoData = setupItemCompanyInfo(data)

            // setupItemCompanyInfo supplies the title, which is turned into HTML and rendered as
            // styled text.
            binding.positionText.text = Html.fromHtml(Utils.getHtmlFromTitle(infoData.jobVacancyTitle), Html.FROM_HTML_MODE_COMPACT)

            if (TestHelper.isTestAccount()) {
                // Test accounts see the company name combined with the job's deliveryType through
                // TestHelper.
                binding.companyNameText.text = TestHelper.formatTestCompanyName(infoData.companyName, data.deliveryType)
            } else {
                binding.companyNameText.text = infoData.companyName
            }

            // A resource id of 0 clears the start drawable, so a recycled row does not keep the
            // photo icon of its previous job.
            binding.companyNameText.setCompoundDrawablesWithIntrinsicBounds(
                if (data.isShowLinkPlaceImage) dorvovia.app1111.R.drawable.icon_photo else 0, 0, 0, 0
            )

            // 上班地點 / 待遇 文字
            binding.companySalaryText.text =
                JobViewHelper.getWorkLocationAndWorkTreatmentText(
                    context = context,
                    workLocation = data.district,
                    workTreatment = data.salary,
                    workTreatmentTextColor = ContextCompat.getColor(
                        this.context,
                        dorvovia.app1111.R.color.blue_color
                    ),
                    salaryCommit = data.salaryCommit
                )

            binding.postTimeText.text = infoData.date

        }

        private fun setupItemClickEvent(binding: ListSearchWorkItemBinding, data: JobData) {

            // The menu reads the job from the differ's current list at tap time, while the other
            // handlers use the JobData captured at bind.
            binding.menuButton.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    MenuBottomSheet(
                        context = itemView.context,
                        isHideTopInsideJob = data.isTop,
                        listener = onMenuBottomSheetListener(addMenuBottomSheetIDListener, asyncListDiffer.currentList[it])
                    ).show()
                }
            }

            binding.contentLayout.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    addJobListHandleListener.onClickJobItem(it, data)
                    // isRead is set on the shared JobData after the callback, so the callback
                    // still sees the old value, and nothing here redraws the row.
                    data.isRead = true
                }
            }

            binding.contentLayout.setOnLongClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    addJobListHandleListener.onClickJobMore(it, data)
                }
                // The long press opens the job's notes and is consumed, so releasing it opens no job page.
                true
            }

            // Both icons are set on every bind, so a recycled row never keeps the selected icon of
            // an earlier job.
            if (data.isDeliverFolder) {
                binding.applicationBoxButton.setImageResource(dorvovia.app1111.R.drawable.icon_list_application_box_selected)
            } else {
                binding.applicationBoxButton.setImageResource(dorvovia.app1111.R.drawable.icon_list_application_box)
            }
            binding.applicationBoxButton.setOnClickListener {
                onApplicationBoxButtonClickListener.onApplicationButtonBoxClick(
                    bindingAdapterPosition,
                    data,
                    binding.layoutItem
                )
            }
        }

        private fun setupItemDeliverState(
            binding: ListSearchWorkItemBinding,
            data: JobData
        ) {
            // Only the second value from getJobDeliverState is used, as a colour resource for the
            // card background.
            getJobDeliverState(data) { _, bgIcon ->
                binding.layoutItem.setCardBackgroundColor(ContextCompat.getColor(itemView.context, bgIcon))
            }

            changeCollectButtonView(context, data.isCollected, binding.collectButton)

            // This handler only plays the scale animation. The button's collected look comes from
            // changeCollectButtonView, which runs only at bind.
            binding.collectButton.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    addJobListHandleListener.onClickCollect(it, data)
                    binding.collectButton.startAnimation(
                        AnimationUtils.loadAnimation(
                            itemView.context,
                            dorvovia.app1111.R.anim.collect_click
                        ) as? ScaleAnimation
                    )
                }
            }
        }

    }

    /**
     * Same wiring as ItemViewHolder, plus a description line and an apply button whose look
     * depends on application status, first mail time and isRecruitFlag. This holder never shows
     * the application-box hint.
     */
    private inner class LargeItemViewHolder(
        val binding: ListSearchWorkItemLargeBinding
    ) : DiffViewHolder(binding) {

        private val context: Context = itemView.context

        private fun callOnPositionValid(position: Int, callbackWithPosition: (position: Int) -> Unit) {
            if (position != RecyclerView.NO_POSITION) {
                callbackWithPosition.invoke(position)
            }
        }

        @SuppressLint("SetTextI18n")
        fun bind(jobDataList: List<JobData>, position: Int) {

            if (jobDataList.size < position) {
                return
            }

            val data = jobDataList[position]
            val binding = binding

            setupItemView(binding, data)

            setupItemInfo(binding, data)

            setupItemClickEvent(binding, data)

            setupItemDeliverState(binding, data)

            setupItemApplyWorkState(binding, data)

            val tagLayout = binding.tagLayout
            val remind = data.isRemind
            val isRInitiative = data.isRinitiative
            val experience = data.experience
            val isHandPick = !data.handpickedUrl.isNullOrEmpty()
            val searchConditionInfoList = data.searchConditionInfo
            val isFastOnJob = Role.fromCode(data.role) == Role.FAST_ON_JOB
            val fastOnJobTime = data.fastOnJobTime
            JobViewHelper.setTagLayout(
                tagLayout,
                remind,
                isRInitiative,
                experience,
                isHandPick,
                isFastOnJob,
                searchConditionInfoList,
                fastOnJobTime
            )
        }

        private fun setupItemView(binding: ListSearchWorkItemLargeBinding, data: JobData) {

            val positionID = data.positionID

            setupItemMargin(positionID, {
                binding.layoutItem.elevation = it
            }, {
                binding.layoutItem.layoutParams = it
            })


            getShowGroupTitle(
                itemView.context,
                sortGroupFlag?.invoke(),
                bindingAdapterPosition,
                data
            ) { showTitle, title ->
                binding.titleView.isVisible = showTitle
                binding.titleText.text = title
            }

            binding.topBadge.isVisible = data.isTop

            if (forceMenuButtonInvisible) {
                binding.menuButton.visibility = View.INVISIBLE
            } else {
                binding.menuButton.isVisible = !data.isTop
            }
        }

        @SuppressLint("SetTextI18n")
        private fun setupItemInfo(
            binding: ListSearchWorkItemLargeBinding,
            data: JobData
        ) {
            val infoData = setupItemCompanyInfo(data)

            binding.positionText.text = Html.fromHtml(Utils.getHtmlFromTitle(infoData.jobVacancyTitle), Html.FROM_HTML_MODE_COMPACT)

            if (TestHelper.isTestAccount()) {
                binding.companyNameText.text = TestHelper.formatTestCompanyName(infoData.companyName, data.deliveryType)
            } else {
                binding.companyNameText.text = infoData.companyName
            }

            binding.companyNameText.setCompoundDrawablesWithIntrinsicBounds(
                if (data.isShowLinkPlaceImage) dorvovia.app1111.R.drawable.icon_photo else 0, 0, 0, 0
            )

            // 上班地點 / 待遇 文字
            binding.companySalaryText.text =
                JobViewHelper.getWorkLocationAndWorkTreatmentText(
                    context = context,
                    workLocation = data.district,
                    workTreatment = data.salary,
                    workTreatmentTextColor = ContextCompat.getColor(
                        this.context,
                        dorvovia.app1111.R.color.blue_color
                    ),
                    salaryCommit = data.salaryCommit
                )

            // Only the large card shows the vacancy content taken from setupItemCompanyInfo.
            binding.detailContentText.text = infoData.jobVacancyContent
            binding.postTimeText.text = infoData.date
        }

        private fun setupItemClickEvent(binding: ListSearchWorkItemLargeBinding, data: JobData) {

            binding.menuButton.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    MenuBottomSheet(
                        context = itemView.context,
                        isHideTopInsideJob = data.isTop,
                        listener = onMenuBottomSheetListener(addMenuBottomSheetIDListener, asyncListDiffer.currentList[it])
                    ).show()
                }
            }

            binding.contentLayout.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    addJobListHandleListener.onClickJobItem(it, data)
                    data.isRead = true
                }
            }

            binding.contentLayout.setOnLongClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    addJobListHandleListener.onClickJobMore(it, data)
                }
                // The long press opens the job's notes and is consumed, so releasing it opens no job page.
                true
            }

            if (data.isDeliverFolder) {
                binding.applicationBoxButton.setImageResource(dorvovia.app1111.R.drawable.icon_list_application_box_selected)
            } else {
                binding.applicationBoxButton.setImageResource(dorvovia.app1111.R.drawable.icon_list_application_box)
            }
            binding.applicationBoxButton.setOnClickListener {
                onApplicationBoxButtonClickListener.onApplicationButtonBoxClick(
                    bindingAdapterPosition,
                    data,
                    binding.layoutItem
                )
            }
        }

        private fun setupItemDeliverState(binding: ListSearchWorkItemLargeBinding, data: JobData) {
            getJobDeliverState(data) { _, bgIcon ->
                binding.layoutItem.setCardBackgroundColor(ContextCompat.getColor(itemView.context, bgIcon))
            }

            changeCollectButtonView(context, data.isCollected, binding.collectButton)

            binding.collectButton.setOnClickListener {
                callOnPositionValid(bindingAdapterPosition) {
                    addJobListHandleListener.onClickCollect(it, data)
                    binding.collectButton.startAnimation(
                        AnimationUtils.loadAnimation(
                            itemView.context,
                            dorvovia.app1111.R.anim.collect_click
                        ) as? ScaleAnimation
                    )
                }
            }
        }

        private fun setupItemApplyWorkState(binding: ListSearchWorkItemLargeBinding, data: JobData) {
            // Null when cropAndJobStatusData or its jobDeliverHashSet is null. True only when the
            // set holds this job's positionID.
            val isApplication = cropAndJobStatusData
                ?.jobDeliverHashSet
                ?.contains(data.positionID)
            binding.resumeInterview.setOnClickListener {
                // With isRecruitFlag set, a JobDetailData is built from this row's fields, with
                // HTML stripped from the position, and passed to JobInterviewed.
                if (data.isRecruitFlag) {
                    val jobData = JobDetailData()
                    jobData.setPositionID(data.positionID)
                    jobData.setPosition(data.position?.let { Utils.clearHtml(it) })
                    jobData.setCompanyName(data.companyName)
                    jobData.setDeliveryType(data.deliveryType)
                    jobData.setIsMultiApply(data.isMultiApply)
                    jobData.setDistrict(data.district)
                    jobData.setSalary(data.salary)
                    addJobSearchListButtonListener.JobInterviewed(jobData)
                } else { // 處理聯絡企業
                    addJobSearchListButtonListener.RecruitFlag(data.positionID)
                }
            }
            // Set after the listener, which would make the button clickable again.
            setLargeItemButtonText(binding, isApplication, data)
        }


        /**
         * Three layers are applied in order, and each later one overrides the earlier ones:
         * applied or not from isApplication, then apply again when the first mail is over 24 hours
         * old, then contact company when isRecruitFlag is false. The last layer sets only text,
         * colour and background, so alpha and clickability stay as the earlier layers left them.
         */
        @SuppressLint("SetTextI18n")
        private fun setLargeItemButtonText(binding: ListSearchWorkItemLargeBinding, isApplication: Boolean?, data: JobData) {

            binding.resumeInterview.text = getTranslatedText(
                if (isApplication == true) R.string.searchResult_applied else R.string.searchResult_directApplication
            )
            binding.resumeInterview.setTextColor(
                ContextCompat.getColor(
                    context,
                    if (isApplication == true) dorvovia.app1111.R.color.black_text_color_4 else dorvovia.app1111.R.color.only_white
                )
            )
            binding.resumeInterview.background =
                ContextCompat.getDrawable(context, if (isApplication == true) dorvovia.app1111.R.drawable.keyword_background else dorvovia.app1111.R.drawable.btn_secondary_2)
            binding.resumeInterview.alpha = if (isApplication == true) 0.3f else 1f
            // Only an applied job is not clickable. A null value, which happens when there is no
            // status data, is treated as not applied.
            binding.resumeInterview.isClickable = isApplication != true
            // firstMailTime must match yyyy/MM/dd HH:mm:ss and is read in the default time zone.
            // On a ParseException the stack trace is printed and the earlier state stays.
            if (null != data.firstMailTime) {
                try {
                    val formatter = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                    val date = formatter.parse(data.firstMailTime)
                    // Resetting alpha undoes the 0.3 dimming applied above for applied jobs, and
                    // the button can be tapped to apply again.
                    if (null != date && !isIn24hour(date)){
                        binding.resumeInterview.text = getTranslatedText(R.string.searchResult_applyAgain)
                        binding.resumeInterview.setTextColor(ContextCompat.getColor(context, dorvovia.app1111.R.color.only_white))
                        binding.resumeInterview.background = ContextCompat.getDrawable(context, dorvovia.app1111.R.drawable.btn_secondary_2)
                        binding.resumeInterview.alpha = 1f
                        binding.resumeInterview.isClickable = true
                    }
                } catch (e: ParseException) {
                    e.printStackTrace()
                }
            }
            // Checked last, so its text replaces both the applied text and the apply-again text.
            if (!data.isRecruitFlag) {
                binding.resumeInterview.text = getTranslatedText(R.string.searchResult_contactCompany)
                binding.resumeInterview.setTextColor(ContextCompat.getColor(itemView.context, dorvovia.app1111.R.color.only_white))
                binding.resumeInterview.background = ContextCompat.getDrawable(itemView.context, dorvovia.app1111.R.drawable.btn_secondary_2)
            }
        }

        /**
         * Compares the current time with the date in milliseconds, and 86,400,000 fits in an Int.
         * Example: a mail sent 25 hours ago gives 90,000,000, which is not below the limit, so the
         * result is false and apply again is shown. A future date gives a negative gap and counts
         * as within 24 hours.
         */
        private fun isIn24hour(date: Date): Boolean {
            val calendar = Calendar.getInstance()
            return calendar.time.time - date.time < (1000 * 60 * 60 * 24)
        }
    }

    /**
     * The error-item layout holds both a loading view (nextLayout) and a tap-to-retry view
     * (errorLayout).
     */
    private inner class LoadingViewHolder(
        val binding: ListErrorItemBinding
    ) : DiffViewHolder(binding) {
        /**
         * The listener this holder last registered on the shared differ, kept so that the next
         * bind can remove it.
         */
        private var listListener: AsyncListDiffer.ListListener<JobData>? = null

        fun bind() {
            val binding = binding

            binding.tvHint.text = getTranslatedText(R.string.searchResult_unableToConnectTapToRetry)
            binding.nextLayout.tvLoading.text = getTranslatedText(R.string.searchResult_loading)

            // Binding this row is what requests the next page: when results exist, it shows the
            // loading view and calls onLoadMoreLHandle. With an empty list, neither layout's
            // visibility is changed.
            if (asyncListDiffer.currentList.isNotEmpty()) {
                binding.nextLayout.root.visibility = View.VISIBLE
                binding.errorLayout.visibility = View.GONE
                addJobListHandleListener.onLoadMoreLHandle()
            }


            // A listener is registered on each bind, replacing this row's previous one. When a newly
            // submitted list has the same size as the previous one, no rows were added, so the
            // loading row switches to the error layout, which retries on tap.
            listListener?.let { this@SearchResultAdapter.asyncListDiffer.removeListListener(it) }
            listListener = AsyncListDiffer.ListListener<JobData> { previous, current ->
                if (previous.size == current.size) {
                    binding.nextLayout.root.visibility = View.GONE
                    binding.errorLayout.visibility = View.VISIBLE
                    binding.errorLayout.setOnClickListener {
                        addJobListHandleListener.onErrorClickHandle()
                    }
                }
            }.also { this@SearchResultAdapter.asyncListDiffer.addListListener(it) }
        }
    }

    override fun onBindViewHolder(viewHolder: DiffViewHolder, position: Int) {
        when (viewHolder) {
            is ItemViewHolder -> {
                // Data holders receive the whole current list and index into it themselves.
                viewHolder.bind(asyncListDiffer.currentList, position)
            }

            is LargeItemViewHolder -> {
                viewHolder.bind(asyncListDiffer.currentList, position)
            }

            is LoadingViewHolder -> {
                viewHolder.bind()
            }
        }
    }

    override fun getItemCount(): Int {
        // Every list element is counted, including one that getItemViewType turns into the loading
        // row.
        return asyncListDiffer.currentList.size
    }

    override fun getItemViewType(position: Int): Int {
        // Example with 20 jobs and nextFlag returning 1: positions 0 to 18 give at most 19, which
        // is below 20, so they get cards. Position 19 gives 20 and becomes the loading row, and
        // its job gets no card. With nextFlag null or returning 0, no row is a loading row.
        return if (position + (nextFlag?.invoke() ?: 0) < asyncListDiffer.currentList.size) {
            itemChangeType?.invoke() ?: TYPE_DATA_ITEM
        } else {
            TYPE_LOADING_VIEW
        }
    }

    override fun isItemHeader(context: Context, position: Int): Boolean {
        // The base call's result is ignored, and this override alone decides the answer.
        super.isItemHeader(context, position)
        val sortType = sortGroupFlag?.invoke()
        // && binds tighter than ||, so the size check applies only to WORK_AREA. For
        // UPDATE_TIME_NEW_TO_OLD, getGroupName checks the size itself and returns an empty name
        // past the end, which gives false.
        if (position < asyncListDiffer.currentList.size && sortType == SortGroupType.WORK_AREA || sortType == SortGroupType.UPDATE_TIME_NEW_TO_OLD) {
            val groupName = getGroupName(context, position)

            if (groupName.isEmpty()) {
                return false
            }

            // When a row has a non-empty group name, the first row always starts a group.
            if (position == 0) {
                return true
            }

            return when (sortType) {
                SortGroupType.WORK_AREA -> {
                    val titleName = asyncListDiffer.currentList[position].district
                    val preTitleName = asyncListDiffer.currentList[position - 1].district
                    // Example: districts [A, A, B] give headers at rows 0 and 2.
                    titleName != preTitleName
                }

                SortGroupType.UPDATE_TIME_NEW_TO_OLD -> {
                    // Computed labels are compared, so rows with different post times in the same
                    // age band share one header.
                    getGroupName(context, position - 1) != getGroupName(context, position)
                }

                else -> false
            }
        }
        return false
    }

    override fun getGroupName(
        context: Context,
        position: Int
    ): String {

        // The base result is ignored. An empty string returned here means no group title.
        super.getGroupName(context, position)
        val sortType = sortGroupFlag?.invoke()
        return when (sortType) {
            SortGroupType.WORK_AREA -> {
                // There is no size check here, so position must lie within the current list.
                asyncListDiffer.currentList[position].district
            }

            SortGroupType.UPDATE_TIME_NEW_TO_OLD -> {
                if (asyncListDiffer.currentList.size > position) {
                    val data = asyncListDiffer.currentList[position]

                    if (data.isTop) {
                        // A top job takes the label of the row above it, and a top job at row 0
                        // gets the first band. Example: if rows 0 to 2 are all top jobs, each one
                        // recurses back to row 0's label.
                        if (position == 0) {
                            getTranslatedText(R.string.searchResult_within12Days)
                        } else {
                            getGroupName(context, position - 1)
                        }
                    } else {
                        // A null result from getDateFormat gives an empty name, so the row gets no
                        // header.
                        val startTime = StickyViewDiffAdapter.getDateFormat(data.postTime)
                        if (null != startTime) {
                            val timeCount = StickyViewDiffAdapter.getGapCount(startTime, Date(System.currentTimeMillis()))
                            // Bands come from getGapCount between the post time and now. Example:
                            // a gap count of 5 fails the first test and lands in the second band.
                            // 61 or more falls to the last band.
                            when {
                                timeCount <= 2 -> {
                                    getTranslatedText(R.string.searchResult_within12Days)
                                }

                                timeCount <= 7 -> {
                                    getTranslatedText(R.string.searchResult_3DaysToWeekAgo)
                                }

                                timeCount <= 30 -> {
                                    getTranslatedText(R.string.searchResult_weekAgo)
                                }

                                timeCount <= 60 -> {
                                    getTranslatedText(R.string.searchResult_monthAgo)
                                }

                                else -> {
                                    getTranslatedText(R.string.searchResult_longerAgo)
                                }
                            }
                        } else {
                            ""
                        }
                    }
                } else {
                    ""
                }
            }

            else -> ""
        }
    }

    /**
     * The callback runs exactly once per call, so a recycled row always shows this row's title or
     * hides the title view with empty text.
     */
    private fun getShowGroupTitle(
        context: Context,
        sortType: SortGroupType?,
        position: Int,
        data: JobData,
        callback: (showTitle: Boolean, title: String) -> Unit
    ) {
        val isHeader = isItemHeader(context, position)

        if (
            (sortType == SortGroupType.WORK_AREA || sortType == SortGroupType.UPDATE_TIME_NEW_TO_OLD) &&
            isHeader) {
            when (sortType) {
                SortGroupType.WORK_AREA -> {
                    // For WORK_AREA, the title is the bound job's district, the same value
                    // getGroupName gives for that position.
                    callback.invoke(true, data.district)
                }

                SortGroupType.UPDATE_TIME_NEW_TO_OLD -> {
                    callback.invoke(true, getGroupName(context, position))
                }

                else -> {}
            }
        } else {
            callback.invoke(false, "")
        }
    }


    /**
     * Diffing runs asynchronously, so currentList changes only once the diff completes, and then
     * [commitCallback] runs. Passing null clears the list.
     */
    fun submitList(list: List<JobData>?, commitCallback: Runnable? = null) = asyncListDiffer.submitList(list, commitCallback)

}
