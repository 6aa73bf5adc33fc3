/*
 * Feeds a home-tab RecyclerView with job rows, subtitles, an empty state and a load-more footer,
 * using ListAdapter diffing over HomeJobViewData. Each submitted list is copied first. When the
 * copy starts with a full-time job, placeholder rows that host the supplied populateViews are
 * inserted every fifth slot before the first subtitle. updateList writes collect and
 * application-box flags into the shared JobData objects, then forces rebinds for the rows whose
 * flags changed. When canLazyLoad is set, one trailing footer row shows either a loading indicator
 * or a retry prompt, chosen by isLoadMoreError.
 */
package dorvovia.app1111.view.home.HomeTab

import android.content.Context
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.ScaleAnimation
import android.widget.ImageView
import android.widget.RelativeLayout

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.compose.runtime.internal.StabilityInferred
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.CropAndJobStatusData
import com.lorderel.api.data.JobData.JobData
import com.lorderel.newapi.element.Role

import core_lib.R

import dorvovia.app1111.Data.HomeJobViewData
import dorvovia.app1111.InterViewCallback.OnApplicationBoxButtonClickListener
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.databinding.HomeFullJobItemBinding
import dorvovia.app1111.databinding.ItemHomeEmptyBinding
import dorvovia.app1111.databinding.ItemHomeListSubtitleBinding
import dorvovia.app1111.databinding.ListErrorItemBinding
import dorvovia.app1111.helper.JobViewHelper
import dorvovia.app1111.helper.TestHelper
import dorvovia.app1111.holder.ApplicationBoxDataHolder

/**
 * Colors, drawables, the scale animation and the tab type are fixed for the adapter and shared by
 * every row it binds. populateViews are embedded into placeholder rows, and their list order
 * matches the order of the slots.
 */
@StabilityInferred(parameters = 0)
class HomeJobAdapter(
    private val populateViews: List<View>,
    private val pixelConvertor: PixelConvertor,
    private val todayConvertor: TodayConvertor,
    private val corpAndJobStatusProvider: CorpAndJobStatusProvider,
    @ColorInt private val salaryColor: Int,
    @ColorInt private val noticeBarColor: Int,
    @ColorInt private val readBGColor: Int,
    private val filledHeartDrawable: Drawable?,
    private val outlinedHeartDrawable: Drawable?,
    private val replyDayText: String,
    private val emergencyNeedText: String,
    private val scaleAnimation: ScaleAnimation,
    private val homeCustomTabType: HomeCustomTabType = HomeCustomTabType.HOME_RESUME_PAIR_TYPE,
    private val onEmptyButtonClick: (() -> Unit)? = null,
    private val onItemClick: ((Int, JobData) -> Unit)? = null,
    private val onFavoriteButtonClick: ((Int, JobData) -> Unit)? = null
) : ListAdapter<HomeJobViewData, RecyclerView.ViewHolder>(diffCallback) {

    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder;
     * onBindViewHolder then dispatches on the holder class.
     */
    companion object {
        private const val TYPE_FULL_JOB_ITEM = 0
        private const val TYPE_PART_JOB_ITEM = 1
        private const val TYPE_FAST_ON_JOB = 2
        private const val TYPE_LOADING_VIEW = 3
        private const val TYPE_NO_DATA = 4
        private const val TYPE_SUBTITLE = 5

        /**
         * Decides how ListAdapter maps old rows to new rows when a list is committed.
         */
        val diffCallback = object : DiffUtil.ItemCallback<HomeJobViewData>() {
            override fun areItemsTheSame(
                oldItem: HomeJobViewData,
                newItem: HomeJobViewData
            ): Boolean {
                // Rows of different subclasses are never the same item, even if their ids happen
                // to match.
                if (oldItem::class != newItem::class) return false
                val oldId = oldItem.stableId()
                val newId = newItem.stableId()
                // A null id never matches, so rows with a blank positionID or a blank subtitle are
                // always treated as a removal plus an insertion rather than a move.
                return oldId != null && oldId == newId
            }

            override fun areContentsTheSame(
                oldItem: HomeJobViewData,
                newItem: HomeJobViewData
            ): Boolean {
                // Job rows compare their JobData with its own equals, subtitles compare by title,
                // and any pairing of different subclasses counts as changed.
                return when {
                    oldItem is HomeJobViewData.FullJob && newItem is HomeJobViewData.FullJob ->
                        oldItem.jobData == newItem.jobData
                    oldItem is HomeJobViewData.PartJob && newItem is HomeJobViewData.PartJob ->
                        oldItem.jobData == newItem.jobData
                    oldItem is HomeJobViewData.FastOnJob && newItem is HomeJobViewData.FastOnJob ->
                        oldItem.jobData == newItem.jobData
                    oldItem is HomeJobViewData.Subtitle && newItem is HomeJobViewData.Subtitle ->
                        oldItem.title == newItem.title
                    // Empty carries no content, so two Empty rows always have the same contents.
                    oldItem is HomeJobViewData.Empty && newItem is HomeJobViewData.Empty -> true
                    else -> false
                }
            }

            // Job rows use positionID, subtitles use the trimmed title, and Empty uses a fixed
            // key, so at most one Empty row can be matched across lists.
            private fun HomeJobViewData.stableId(): String? = when (this) {
                is HomeJobViewData.FullJob -> jobData.positionID?.takeIf { it.isNotBlank() }
                is HomeJobViewData.PartJob -> jobData.positionID?.takeIf { it.isNotBlank() }
                is HomeJobViewData.FastOnJob -> jobData.positionID?.takeIf { it.isNotBlank() }
                is HomeJobViewData.Subtitle -> title.trim().takeIf { it.isNotEmpty() }
                is HomeJobViewData.Empty -> "empty"
            }
        }
    }

    /**
     * Invoked from the retry area of the footer row; it is read when the user clicks, so setting
     * it after binding still takes effect.
     */
    private var onLoadMoreErrorClick: (() -> Unit)? = null
    /**
     * Read when the footer row binds; true shows the retry prompt instead of the loading
     * indicator.
     */
    private var isLoadMoreError = false
    /**
     * When true, getItemCount reports one extra position past currentList for the footer row.
     */
    private var canLazyLoad = false
    private var onJobEventHandle: OnJobEventHandle? = null
    private var onApplicationBoxButtonClickListener: OnApplicationBoxButtonClickListener? = null

    /**
     * Pool of placeholder rows reused across submissions: the first slot filled always takes
     * element 0, the second takes element 1, and so on, so repeated submits do not allocate new
     * placeholders.
     */
    private var populateDataList: MutableList<HomeJobViewData> = mutableListOf()

    fun setCanLazyLoad(canLazyLoad: Boolean) {
        this.canLazyLoad = canLazyLoad
    }

    fun setIsLoadMoreError(isLoadMoreError: Boolean) {
        this.isLoadMoreError = isLoadMoreError
    }

    fun setOnApplicationBoxButtonClickListener(onApplicationBoxButtonClickListener: OnApplicationBoxButtonClickListener?) {
        this.onApplicationBoxButtonClickListener = onApplicationBoxButtonClickListener
    }

    fun setOnJobEventHandle(onJobEventHandle: OnJobEventHandle) {
        this.onJobEventHandle = onJobEventHandle
    }

    fun setOnLoadMoreErrorClick(onLoadMoreErrorClick: (() -> Unit)?) {
        this.onLoadMoreErrorClick = onLoadMoreErrorClick
    }

    /**
     * Copies the list, adds placeholder rows, then hands the copy to ListAdapter, so currentList
     * includes the placeholders and the caller's list is left unchanged.
     */
    override fun submitList(list: List<HomeJobViewData>?) {
        val newList = list?.toMutableList()
        populateCustomViews(newList)
        super.submitList(newList)
    }

    /**
     * Same copy-and-insert path as the one-argument overload; commitCallback runs once ListAdapter
     * has applied the diff.
     */
    override fun submitList(list: List<HomeJobViewData>?, commitCallback: Runnable?) {
        val newList = list?.toMutableList()
        populateCustomViews(newList)
        super.submitList(newList, commitCallback)
    }

    /**
     * Sets each job's isCollected and isDeliverFolder from collectJob and
     * ApplicationBoxDataHolder, records which jobs changed, submits the list, and after commit
     * rebinds the rows that show those jobs.
     */
    fun updateList(
        list: List<HomeJobViewData>,
        collectJob: List<String>?,
        commitCallback: Runnable? = null
    ) {
        // A hash set gives constant-time lookups per job instead of scanning the list each time.
        val collectJobSet = collectJob?.toHashSet()
        val changedJobs = mutableListOf<JobData>()
        list.forEach { jobViewData ->
            val jobData = jobViewData.jobDataOrNull() ?: return@forEach
            // A null collectJob marks every job as not collected.
            val isCollect = collectJobSet?.contains(jobData.positionID) ?: false
            val isDeliver = ApplicationBoxDataHolder.INSTANCE.containsJobId(jobData.positionID?.toIntOrNull())
            // The old flags are compared before they are overwritten; otherwise no change could be
            // detected.
            if (jobData.isCollected != isCollect || jobData.isDeliverFolder != isDeliver) changedJobs.add(jobData)
            jobData.isCollected = isCollect
            jobData.isDeliverFolder = isDeliver
        }
        // Shared instances compare equal to themselves in the diff, so rows whose flags changed
        // are rebound once the list is committed.
        submitList(list, Runnable {
            // currentList here already holds the committed list, placeholders included, so each
            // index is a real adapter position.
            currentList.forEachIndexed { index, item ->
                val data = item.jobDataOrNull()
                // Identity is used instead of equals so that only the exact objects mutated above
                // are matched, not other JobData that merely compare equal.
                if (data != null && changedJobs.any { it === data }) notifyItemChanged(index)
            }
            // The caller's callback runs after the rebind requests have been issued.
            commitCallback?.run()
        })
    }

    /** The job a row shows; subtitles and empty rows have none. */
    private fun HomeJobViewData.jobDataOrNull(): JobData? = when (this) {
        is HomeJobViewData.FullJob -> jobData
        is HomeJobViewData.PartJob -> jobData
        is HomeJobViewData.FastOnJob -> jobData
        else -> null
    }

    /**
     * Converts a size for the adapter; it is used only for the 12-unit bottom margin under
     * embedded views.
     */
    fun interface PixelConvertor {
        fun convertDpToPixel(px: Float): Int
    }

    /**
     * Turns a job's postTime into the text shown in the post-time field; it receives null when
     * postTime is null.
     */
    fun interface TodayConvertor {
        fun convertDateToToday(date: String?): String
    }

    /**
     * Called on every full-time row bind; a non-null result has setup() invoked on it before the
     * card is colored.
     */
    fun interface CorpAndJobStatusProvider {
        fun provideCorpAndJobStatus(): CropAndJobStatusData?
    }

    /**
     * Filled heart when collected, outlined heart otherwise. Either drawable may be null, which
     * leaves the ImageView without an image.
     */
    private fun collectButton(isCollect: Boolean, imageview: ImageView) {
        if (isCollect) {
            imageview.setImageDrawable(filledHeartDrawable)
        } else {
            imageview.setImageDrawable(outlinedHeartDrawable)
        }
    }

    private fun getTranslatedText(@StringRes strRes: Int): String =
        LanguageHelper.INSTANCE.getTranslatedText(strRes)

    /**
     * A row whose positionID is null or empty is treated as a slot for an embedded view instead of
     * a job.
     */
    private fun isCustomView(jobData: JobData): Boolean {
        return jobData.positionID.isNullOrEmpty()
    }

    // Inserts a placeholder item for each custom view at positions 4, 9, 14, ...
    // as long as that position still lies before the first subtitle.
    private fun populateCustomViews(list: List<HomeJobViewData>?) {
        // Only lists that start with a full-time job receive placeholders; an empty list, a null
        // list, or any other first row leaves the list as it is.
        if (list.isNullOrEmpty() || list[0] !is HomeJobViewData.FullJob)return
        var customViewNeedingIndex = 0
        // Hands out pooled placeholders in order and creates a new one the first time a slot index
        // reaches past the end of the pool.
        val getCustomViewIndex = {
            if (customViewNeedingIndex >= populateDataList.size) {
                populateDataList.add(HomeJobViewData.FullJob(JobData()))
            }
            populateDataList[customViewNeedingIndex++]
        }

        // With no subtitle, the whole list counts as the section in front of the first subtitle.
        var subtitleIndex = list.indexOfFirst { it is HomeJobViewData.Subtitle }.let {
            if (it == -1) list.size else it
        }
        val len = populateViews.size
        repeat(len) {
            // Example: three populateViews and twelve full-time rows with no subtitle insert at 4
            // (size becomes 13), at 9 (size 14) and at 14 (size 15, appended at the end).
            val customViewPos = it * 5 + 4
            // Because later slots lie further along, the loop stops at the first slot that is past
            // the list's end or past the first subtitle.
            if(list.size >= customViewPos && subtitleIndex >= customViewPos) {
                (list as MutableList).add(customViewPos, getCustomViewIndex())
                // Each insertion pushes the first subtitle one place to the right, so its index is
                // moved along with it.
                subtitleIndex++
            } else {
                return
            }
        }
    }

    override fun getItemCount(): Int {
        val count = currentList.size
        // The extra position is the footer row that shows loading or retry.
        return if (canLazyLoad) count + 1 else count
    }

    override fun getItemViewType(position: Int): Int {
        val loadingViewIndex = currentList.size
        return when {
            // The extra footer position maps to the loading type, and a position past the list
            // without lazy loading maps to the empty layout.
            canLazyLoad && position >= loadingViewIndex ->
                TYPE_LOADING_VIEW
            position >= loadingViewIndex ->
                TYPE_NO_DATA
            else -> when (getItem(position)) {
                is HomeJobViewData.FullJob -> TYPE_FULL_JOB_ITEM
                is HomeJobViewData.PartJob -> TYPE_PART_JOB_ITEM
                is HomeJobViewData.FastOnJob -> TYPE_FAST_ON_JOB
                is HomeJobViewData.Empty -> TYPE_NO_DATA
                is HomeJobViewData.Subtitle -> TYPE_SUBTITLE
            }
        }
    }

    /**
     * The casts rely on getItemViewType having picked the holder type from the same item's
     * subclass. EmptyViewHolder binds without data because its content depends only on the tab
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is FullJobViewHolder -> holder.bind(getItem(position), position)
            is FastOnJobViewHolder -> holder.bind(
                (getItem(position) as HomeJobViewData.FastOnJob).jobData,
                position
            )

            is PartJobViewHolder -> {
                val jobData = (getItem(position) as HomeJobViewData.PartJob).jobData
                holder.bind(jobData, position)
            }

            is LoadingViewHolder -> holder.bind(isLoadMoreError)
            is EmptyViewHolder -> holder.bind()
            is SubtitleViewHolder -> holder.bind((getItem(position) as HomeJobViewData.Subtitle).title)
        }
    }

    /**
     * Full-time, part-time and fast-on-job rows share one layout and differ only in how their
     * holder binds it; an unknown type falls back to a full-time holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            TYPE_FULL_JOB_ITEM -> {
                val binding =
                    HomeFullJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FullJobViewHolder(binding)
            }

            TYPE_PART_JOB_ITEM -> {
                val binding =
                    HomeFullJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PartJobViewHolder(binding)
            }

            TYPE_FAST_ON_JOB -> {
                val binding =
                    HomeFullJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FastOnJobViewHolder(binding)
            }

            TYPE_LOADING_VIEW -> {
                val binding =
                    ListErrorItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                LoadingViewHolder(binding)
            }

            TYPE_SUBTITLE -> {
                val binding =
                    ItemHomeListSubtitleBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                SubtitleViewHolder(binding)
            }

            TYPE_NO_DATA -> {
                val binding =
                    ItemHomeEmptyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                EmptyViewHolder(binding)
            }

            else -> {
                val binding =
                    HomeFullJobItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                FullJobViewHolder(binding)
            }
        }
    }

    // FullJob ViewHolder
    private inner class FullJobViewHolder(private val binding: HomeFullJobItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Taken once per holder and used for color lookups in the salary text.
         */
        private val context: Context = binding.root.context

        fun bind(homeJobViewData: HomeJobViewData, position: Int) {
            // Anything other than a FullJob item leaves the holder exactly as it was.
            val jobData = (homeJobViewData as? HomeJobViewData.FullJob)?.jobData ?: return
            if (isCustomView(jobData)) {
                // Placeholders sit at positions 4, 9 and 14, so dividing by 5 gives 0, 1 and 2,
                // matching the populateViews order. If no view exists for that index, the holder
                // is left unchanged.
                val populateViewIdx = position / 5
                if (populateViews.size > populateViewIdx) {
                    (populateViews[populateViewIdx].parent as? ViewGroup)?.removeView(populateViews[populateViewIdx])
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 0, 0, pixelConvertor.convertDpToPixel(12f))
                    // The job content is hidden and the top badge is cleared, because a recycled
                    // holder may still carry them from a previous job row.
                    binding.itemMainLayout.visibility = View.GONE
                    binding.otherViewLayout.removeAllViews()
                    binding.otherViewLayout.addView(populateViews[populateViewIdx], params)
                    binding.otherViewLayout.visibility = View.VISIBLE
                    binding.topBadge.visibility = View.GONE
                }
                return
            } else {
                // Restores the job layout in case this holder last showed an embedded view.
                binding.itemMainLayout.visibility = View.VISIBLE
                binding.otherViewLayout.visibility = View.GONE
            }

            binding.contentLayout.visibility = View.VISIBLE
            // Parses the HTML in position and keeps only its plain text, so tags do not show in
            // the title.
            binding.positionText.text = Html.fromHtml(
                jobData.position,
                Html.FROM_HTML_MODE_COMPACT
            ).toString()
            binding.companyNameText.text = jobData.companyName
            // Puts the photo icon at the start of the company name only when isShowLinkPlaceImage
            // is set; 0 clears it on recycled holders.
            binding.companyNameText.setCompoundDrawablesWithIntrinsicBounds(
                if (jobData.isShowLinkPlaceImage) dorvovia.app1111.R.drawable.icon_photo else 0,
                0,
                0,
                0
            )
            binding.postTimeText.text =
                todayConvertor.convertDateToToday(jobData.postTime)

            // The card background follows isRead in both branches: readBGColor once the job is
            // read, noticeBarColor otherwise.
            val corpAndJobStatus = corpAndJobStatusProvider.provideCorpAndJobStatus()
            if (corpAndJobStatus != null) {
                corpAndJobStatus.setup()
                if (jobData.isRead) {
                    binding.listlayout.setCardBackgroundColor(readBGColor)
                } else {
                    binding.listlayout.setCardBackgroundColor(noticeBarColor)
                }
            } else {
                if (jobData.isRead) {
                    binding.listlayout.setCardBackgroundColor(readBGColor)
                } else {
                    binding.listlayout.setCardBackgroundColor(noticeBarColor)
                }
            }
            if (jobData.isTop) {
                binding.topBadge.visibility = View.VISIBLE
            } else {
                binding.topBadge.visibility = View.GONE
            }

            // Reports the click, marks the job read and rebinds the row so that it picks up the
            // read background. The position is the one captured at bind time.
            binding.contentLayout.setOnClickListener {
                onItemClick?.invoke(position, jobData)
                onJobEventHandle?.onClickJobItem(jobData)
                jobData.isRead = true
                notifyItemChanged(position)
            }

            binding.collectButton.setOnClickListener {
                onFavoriteButtonClick?.invoke(position, jobData)
                // The listener receives the value the user asked for, which is the opposite of the
                // current flag. The flag itself is not flipped here; it changes when updateList
                // runs again.
                onJobEventHandle?.onClickCollect(!jobData.isCollected, position, jobData)
                binding.collectButton.startAnimation(scaleAnimation)
            }

            val isCollected = jobData.isCollected
            collectButton(isCollected, binding.collectButton)
            // The application-box icon switches to its selected image for jobs that are in the
            // delivery folder.
            if (jobData.isDeliverFolder) {
                binding.applicationBoxButton.setImageResource(dorvovia.app1111.R.drawable.icon_list_application_box_selected)
            } else {
                binding.applicationBoxButton.setImageResource(dorvovia.app1111.R.drawable.icon_list_application_box)
            }
            binding.applicationBoxButton.setOnClickListener {
                onApplicationBoxButtonClickListener?.onApplicationButtonBoxClick(position, jobData)
            }
            // Location and salary are combined into one text, with the salary in the full-time
            // blue.
            binding.companySalaryText.text = JobViewHelper.getWorkLocationAndWorkTreatmentText(
                context = context,
                workLocation = jobData.district,
                workTreatment = jobData.salary,
                workTreatmentTextColor = ContextCompat.getColor(context, dorvovia.app1111.R.color.blue_color),
                salaryCommit = jobData.salaryCommit
            )
            // Tag chips are built from the job's flags; isHandpicked is true when handpickedUrl is
            // non-empty, and isFastOnJob is true when the role code resolves to FAST_ON_JOB.
            JobViewHelper.setTagLayout(
                tagLayout = binding.tagLayout,
                isRemind = jobData.isRemind,
                isRinitiative = jobData.isRinitiative,
                experience = jobData.experience,
                isHandpicked = !jobData.handpickedUrl.isNullOrEmpty(),
                isFastOnJob = Role.fromCode(jobData.role) == Role.FAST_ON_JOB,
                searchConditionInfo = jobData.searchConditionInfo,
                fastOnJobTime = jobData.fastOnJobTime
            )
        }
    }

    // PartJob ViewHolder, also the base of FastOnJobViewHolder
    private open inner class PartJobViewHolder(private val binding: HomeFullJobItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * Part-time rows bind with the part-time blue, which is used for the application-box tint
         * and the salary color.
         */
        open fun bind(jobData: JobData, position: Int) {
            bind(jobData, position, dorvovia.app1111.R.color.part_time_blue_color)
        }

        /**
         * Shared binding for part-time and fast-on-job rows; primaryColor is the only difference
         * between them. Custom-view slots are handled the same way as in the full-time holder.
         */
        protected fun bind(jobData: JobData, position: Int, @ColorRes primaryColor: Int) {
            val context = binding.root.context
            if (isCustomView(jobData)) {
                val populateViewIdx = position / 5
                if (populateViews.size > populateViewIdx) {
                    (populateViews[populateViewIdx].parent as? ViewGroup)?.removeView(
                        populateViews[populateViewIdx]
                    )
                    val params = RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT
                    )
                    params.setMargins(0, 0, 0, pixelConvertor.convertDpToPixel(12f))
                    binding.itemMainLayout.visibility = View.GONE
                    binding.otherViewLayout.removeAllViews()
                    binding.otherViewLayout.addView(populateViews[populateViewIdx], params)
                    binding.otherViewLayout.visibility = View.VISIBLE
                    binding.topBadge.visibility = View.GONE
                }
                return
            } else {
                binding.itemMainLayout.visibility = View.VISIBLE
                binding.otherViewLayout.visibility = View.GONE
            }

            binding.listlayout.setCardBackgroundColor(
                ContextCompat.getColor(
                    context,
                    dorvovia.app1111.R.color.notice_bar_color
                )
            )

            binding.positionText.text = Html.fromHtml(Utils.getHtmlFromTitle(jobData.position),
                Html.FROM_HTML_MODE_COMPACT)
            // Test accounts see the company name as formatted by TestHelper together with the
            // delivery type.
            if (TestHelper.isTestAccount()) {
                binding.companyNameText.text =
                    TestHelper.formatTestCompanyName(jobData.companyName, jobData.deliveryType)
            } else {
                binding.companyNameText.text = jobData.companyName
            }
            binding.companyNameText.setCompoundDrawablesWithIntrinsicBounds(
                if (jobData.isShowLinkPlaceImage) dorvovia.app1111.R.drawable.icon_photo else 0,
                0,
                0,
                0
            )

            if (jobData.isTop) {
                binding.topBadge.visibility = View.VISIBLE
            } else {
                binding.topBadge.visibility = View.GONE
            }

            // Unread jobs get a bold black title on the notice color; read jobs get a
            // normal-weight, lighter title on readBGColor.
            if (jobData.isRead) {
                binding.positionText.setTypeface(null, Typeface.NORMAL)
                binding.positionText.setTextColor(
                    ContextCompat.getColor(
                        binding.positionText.context,
                        dorvovia.app1111.R.color.black_text_color_2
                    )
                )
                binding.listlayout.setCardBackgroundColor(readBGColor)
            } else {
                binding.positionText.setTypeface(null, Typeface.BOLD)
                binding.positionText.setTextColor(
                    ContextCompat.getColor(
                        binding.positionText.context,
                        dorvovia.app1111.R.color.black
                    )
                )
                binding.listlayout.setCardBackgroundColor(
                    noticeBarColor
                )
            }

            // Here the whole card is the click target; the handling is the same as for full-time
            // rows, including the rebind that shows the read style.
            binding.listlayout.setOnClickListener {
                onItemClick?.invoke(position, jobData)
                onJobEventHandle?.onClickJobItem(jobData)
                jobData.isRead = true
                notifyItemChanged(position)
            }

            binding.collectButton.setOnClickListener {
                onFavoriteButtonClick?.invoke(position, jobData)
                onJobEventHandle?.onClickCollect(!jobData.isCollected, position, jobData)
                binding.collectButton.startAnimation(scaleAnimation)
            }

            val isCollected = jobData.isCollected
            collectButton(isCollected, binding.collectButton)
            // The tint is cleared in the other branch; without that, a recycled holder would keep
            // the previous row's color.
            if (jobData.isDeliverFolder) {
                binding.applicationBoxButton.setImageResource(dorvovia.app1111.R.drawable.icon_list_application_box_selected)
                binding.applicationBoxButton.imageTintList =
                    ContextCompat.getColorStateList(context, primaryColor)
            } else {
                binding.applicationBoxButton.setImageResource(dorvovia.app1111.R.drawable.icon_list_application_box)
                binding.applicationBoxButton.imageTintList = null
            }
            binding.applicationBoxButton.setOnClickListener {
                onApplicationBoxButtonClickListener?.onApplicationButtonBoxClick(position, jobData)
            }
            binding.companySalaryText.text = JobViewHelper.getWorkLocationAndWorkTreatmentText(
                context = context,
                workLocation = jobData.district,
                workTreatment = jobData.salary,
                workTreatmentTextColor = ContextCompat.getColor(context, primaryColor),
                salaryCommit = jobData.salaryCommit
            )
            JobViewHelper.setTagLayout(
                tagLayout = binding.tagLayout,
                isRemind = jobData.isRemind,
                isRinitiative = jobData.isRinitiative,
                experience = jobData.experience,
                isHandpicked = jobData.handpickedUrl.isNullOrEmpty().not(),
                isFastOnJob = Role.fromCode(jobData.role) == Role.FAST_ON_JOB,
                searchConditionInfo = jobData.searchConditionInfo,
                fastOnJobTime = jobData.fastOnJobTime
            )
            binding.postTimeText.text =
                todayConvertor.convertDateToToday(jobData.postTime)
        }
    }

    // FastOnJob ViewHolder
    private inner class FastOnJobViewHolder(binding: HomeFullJobItemBinding) :
        PartJobViewHolder(binding) {
        /**
         * Fast-on-job rows reuse the part-time binding with their own accent color.
         */
        override fun bind(jobData: JobData, position: Int) {
            super.bind(jobData, position, dorvovia.app1111.R.color.core_fast_on_job_home_list_item)
        }
    }

    private inner class LoadingViewHolder(val binding: ListErrorItemBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Both texts are set on every bind, and only one of the loading and error layouts is
         * visible at a time.
         */
        fun bind(isLoadMoreError: Boolean = false) {
            binding.apply {
                tvHint.text = getTranslatedText(R.string.searchResult_unableToConnectTapToRetry)
                nextLayout.tvLoading.text = getTranslatedText(R.string.searchResult_loading)
                // Only the error state is clickable; tapping it invokes the retry callback that is
                // current at click time.
                if (isLoadMoreError) {
                    nextLayout.root.visibility = View.GONE
                    errorLayout.visibility = View.VISIBLE
                    errorLayout.setOnClickListener { onLoadMoreErrorClick?.invoke() }
                } else {
                    nextLayout.root.visibility = View.VISIBLE
                    errorLayout.visibility = View.GONE
                }
            }
        }
    }

    private inner class EmptyViewHolder(val binding: ItemHomeEmptyBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind() {
            with(binding) {
                val context = root.context
                // homeCustomTabType is fixed for the adapter, so a recycled holder always takes
                // the same branch. Only the part-time type hides the action button.
                when (homeCustomTabType) {
                    HomeCustomTabType.PART_TIME_HOME_TYPE -> {
                        searchNullText.text = getTranslatedText(R.string.home_resetConditionsTryAgain)
                        searchNullImg.setImageDrawable(ContextCompat.getDrawable(context, dorvovia.app1111.R.drawable.img_ill_4_search))
                        searchNullBtn.visibility = View.GONE
                    }

                    HomeCustomTabType.HOME_RESUME_PAIR_TYPE -> {
                        searchNullText.text = getTranslatedText(R.string.home_oopsNoMatchingTips)
                        searchNullImg.setImageDrawable(ContextCompat.getDrawable(context, dorvovia.app1111.R.drawable.img_ill_10_invite))
                        searchNullBtn.text = getTranslatedText(R.string.home_switchResume)
                    }

                    HomeCustomTabType.HOME_SEARCH_RECORD_TYPE -> {
                        searchNullText.text = getTranslatedText(R.string.home_oopsNoMatchingTips2)
                        searchNullImg.setImageDrawable(ContextCompat.getDrawable(context, dorvovia.app1111.R.drawable.img_search))
                        searchNullBtn.text = getTranslatedText(R.string.home_switchSearchCriteria)
                    }
                }
                // The button forwards to onEmptyButtonClick; nothing happens if no callback was
                // given.
                searchNullBtn.setOnClickListener { onEmptyButtonClick?.invoke() }
            }
        }
    }

    private inner class SubtitleViewHolder(val binding: ItemHomeListSubtitleBinding) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(title: String) {
            binding.subtitleText.text = title
        }
    }

    /**
     * Set through setOnJobEventHandle. Both methods are called after the matching constructor
     * lambda, from the same click.
     */
    interface OnJobEventHandle {
        fun onClickJobItem(jobData: JobData)
        fun onClickCollect(isCollect: Boolean, position: Int, jobData: JobData)
    }
}
