/*
 * Renders a company detail page as a RecyclerView list of title rows and content rows, picking the
 * row type from each item's isContent flag. Content rows first clear the click and underline state
 * a recycled holder may still carry. They then add map, web, phone or interview-notice behaviour
 * by comparing the row title with string resources, and finally layer on feature text, benefits,
 * info links, ads and place photos. Taps are reported through mCallBack with the tags "MAP",
 * "TEL", "WEB" and "InterView", or through the two lambdas. Background shapes for the first titled
 * section come from each row's position in mDataList.
 */
package dorvovia.app1111.view.CompanyDetail.DetailAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Paint
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.getDP
import com.lorderel.CustomLib.utils.ImageUtils
import com.lorderel.api.data.JobData.CompanyDetail
import com.lorderel.newapi.model.company.Company
import com.google.android.flexbox.FlexboxLayout

import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.LinkMovementMethodEx
import dorvovia.app1111.databinding.CompanyDetailContentLayoutBinding
import dorvovia.app1111.databinding.CompanyDetailTitleLayoutBinding
import dorvovia.app1111.view.CustomView.CustomImageView
import dorvovia.app1111.view.JobDetail.DetailAdapter.JobDetailContentData
import dorvovia.app1111.view.JobDetail.JobDetailContentView

/**
 * @param linkInfoClick 點Link
 * @param companyPlaceClick 點更多正在徵人
 */
class CompanyDetailContentAdapter(
    private val mDataList: ArrayList<JobDetailContentData>,
    private val mCallBack: DetailConentCallback,
    private val linkInfoClick: (info: CompanyDetail.Info) -> Unit,
    private val companyPlaceClick: (List<CompanyDetail.Place>) -> Unit,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * View type ids: TYPE_TITLE is 0 and TYPE_CONTENT is 1.
     */
    companion object {
        private const val TYPE_TITLE = 0
        private const val TYPE_CONTENT = TYPE_TITLE + 1
    }

    /**
     * Reads the caller's list directly, since the constructor keeps the reference rather than a
     * copy.
     */
    override fun getItemCount(): Int = mDataList.size

    /**
     * An item with isContent true becomes TYPE_CONTENT (1); every other item is TYPE_TITLE (0).
     */
    override fun getItemViewType(position: Int): Int =
        if (mDataList[position].isContent) TYPE_CONTENT else TYPE_TITLE

    /**
     * Dispatches on the holder class that onCreateViewHolder produced for this position's view
     * type.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val data = mDataList[position]
        if (holder is TitleViewHodler) {
            holder.bind(data)
        } else if (holder is ContentViewHodler) {
            holder.bind(data)
        }
    }

    /**
     * Only TYPE_CONTENT gets a content holder; any other viewType falls through to a title holder.
     * Inflating with attachToRoot false leaves attaching to RecyclerView.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        return if (viewType == TYPE_CONTENT)
            ContentViewHodler(
                CompanyDetailContentLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
        else
            TitleViewHodler(
                CompanyDetailTitleLayoutBinding.inflate(
                    layoutInflater,
                    parent,
                    false
                )
            )
    }

    /**
     * Title row: shows the heading and, for a place list longer than five, a "more" button.
     */
    inner class TitleViewHodler(val binding: CompanyDetailTitleLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val context: Context = binding.root.context

        fun bind(data: JobDetailContentData) {
            // tvMore is hidden first, so a recycled holder does not keep a button shown for an
            // earlier row.
            binding.tvTitle.isVisible = !data.title.isNullOrEmpty()
            binding.tvMore.isVisible = false
            data.title?.let {
                // The "more" label is only rewritten when the title equals the company_stay
                // string; it is then the more string followed by that title.
                if (it == context.getString(R.string.company_stay)) {
                    binding.tvMore.text =
                        context.getString(R.string.more) + context.getString(R.string.company_stay)
                }
            }
            if (data.title.isNullOrEmpty().not()) {
                binding.tvTitle.isVisible = true
                binding.tvTitle.text = data.title
                if (data.isContent.not()) {
                    // Only the row at adapter position 0 gets a 20dp bottom padding; other rows
                    // get 0, which also clears padding left by a recycled bind.
                    binding.tvTitle.setPadding(
                        0,
                        0,
                        0,
                        if (bindingAdapterPosition == 0) 20.getDP() else 0
                    )
                }
            }
            // The button appears only for six or more places (6 shows it, 5 does not), and a tap
            // passes the whole place list, not just the hidden part.
            if (data.placeArrayList.isNullOrEmpty().not()) {
                if (data.placeArrayList.size > 5) {
                    binding.tvMore.isVisible = true
                    binding.tvMore.setOnClickListener {
                        companyPlaceClick(data.placeArrayList ?: emptyList())
                    }
                }
            }
        }
    }

    /**
     * Splits the list into runs of adjacent items that share a group, keeping the input order, so
     * equal groups that are not adjacent stay separate. Example with groups A, A, B, A: the result
     * is (A, [1st, 2nd]), (B, [3rd]), (A, [4th]). An empty list returns an empty result.
     */
    fun groupBenefit(list: List<Company.Benefit>): List<Pair<String, List<Company.Benefit>>> {
        if (list.isEmpty()) return emptyList()
        val result = mutableListOf<Pair<String, List<Company.Benefit>>>()

        var currentGroup = list.first().group
        var currentList = mutableListOf<Company.Benefit>()

        for (item in list) {
            if (item.group == currentGroup) {
                currentList.add(item)
            } else {
                // A group closes when the group value changes; toList stores a snapshot before
                // currentList is replaced.
                result.add(currentGroup to currentList.toList())
                currentGroup = item.group
                currentList = mutableListOf(item)
            }
        }

        // Adds the last open run, which the loop itself never stores.
        if (currentList.isNotEmpty()) {
            result.add(currentGroup to currentList.toList())
        }

        return result
    }


    /**
     * Content row: body text plus the optional benefit, link, ad and photo sections.
     */
    inner class ContentViewHodler(val binding: CompanyDetailContentLayoutBinding) :
        RecyclerView.ViewHolder(binding.root) {
        val title = binding.title
        val content = binding.content
        val mainLayout = binding.mainLayout
        val titleLayout = binding.titleLayout

        //Benefit 資料
        private fun setupBenefits(
            binding: CompanyDetailContentLayoutBinding,
            context: Context,
            data: JobDetailContentData
        ) {
            val benefitLayout = binding.benefitLayout
            // Old children are removed first because the holder is reused; otherwise benefits from
            // an earlier row would pile up.
            benefitLayout.removeAllViews()

            val benefits = data.companyBenefitList
            if (benefits.isNullOrEmpty()) {
                binding.benefitLayout.isVisible = false
                return
            }
            binding.benefitLayout.isVisible = true
            // companyBenefitList was checked for null and empty just above through the benefits
            // alias.
            val groupedBenefits = groupBenefit(data.companyBenefitList!!)

            groupedBenefits.forEachIndexed { index, entry ->
                if (entry.first.isNullOrEmpty().not()) {
                    val groupTitle = TextView(context).apply {
                        text = entry.first
                        setTextColor(ContextCompat.getColor(context, R.color.black))
                        setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        if (index > 0) {
                            setPadding(paddingLeft, 16.getDP(), paddingRight, paddingBottom)
                        }
                    }
                    benefitLayout.addView(groupTitle)
                }
                entry.second.forEach { benefit ->
                    val itemView = JobDetailContentView(context).apply {
                        setTitleColor(ContextCompat.getColor(context, R.color.black))
                        setContentColor(ContextCompat.getColor(context, R.color.black))
                        setImageGone(true)
                        // The type label is shown only when it is non-empty and differs from the
                        // group name already shown as a header. Content entries are joined with
                        // "、", so ["a", "b"] becomes "a、b".
                        if (benefit.type.length > 0 && benefit.group != benefit.type) {
                            setTitle(benefit.type + "：")
                        }
                        setContent(benefit.content.toList().joinToString("、") { it })
                    }
                    benefitLayout.addView(itemView)
                }
            }
        }

        /**
         * Order matters here: the title-specific handlers read and restyle the content text set
         * just before them, and the later otherFeature and otherBenefit blocks overwrite that
         * text.
         */
        @SuppressLint("NewApi")
        fun bind(data: JobDetailContentData) {
            val context = binding.root.context
            binding.title.isVisible = !data.title.isNullOrEmpty()
            binding.title.text = data.title
            // Read from the list, not from the rows bound before: true for the content rows under a
            // titled title row at position 0, up to the next titled title row.
            val isBlueBackground =
                mDataList.subList(0, bindingAdapterPosition).indexOfLast { !it.isContent && !it.title.isNullOrEmpty() } == 0
            // Shapes the blue block. Position 1 gets the rounded top, and a row whose next item is
            // a title row gets the rounded bottom. Others get a plain fill. Example with rows [T0,
            // C1, C2, C3, T4]: C1 is top, C2 is plain, C3 is bottom.
            if (isBlueBackground) {
                binding.title.text = data.title + "："
                binding.titleCircle.isVisible = true

                if (this.bindingAdapterPosition == 1) {
                    binding.backgroundLayout.setBackgroundResource(R.drawable.relayout_type_lite_blue_top)
                } else if (mDataList.size > this.bindingAdapterPosition + 1 &&
                    mDataList[this.bindingAdapterPosition + 1].isContent.not()
                ) {
                    binding.backgroundLayout.setBackgroundResource(R.drawable.relayout_type_lite_blue_btm)
                } else {
                    binding.backgroundLayout.setBackgroundResource(R.color.color_light_blue)
                }
            }

            // The content view is shown here when this item has content and hidden otherwise.
            if (data.content.isNullOrEmpty().not()) {
                binding.content.isVisible = true
                binding.content.text = data.content
            } else {
                binding.content.isVisible = false
            }
            // Clears the listeners, clickability and underline that setMapData, setPhoneData,
            // setInterviewNotice or setLinkText may have set on a previous row bound to this
            // holder. Masking with the inverted flag removes only the underline bit.
            binding.mainLayout.setOnClickListener(null)
            binding.mainLayout.isClickable = false
            binding.content.setOnClickListener(null)
            binding.content.isClickable = false
            binding.content.paintFlags = binding.content.paintFlags and Paint.UNDERLINE_TEXT_FLAG.inv()
            // The title is compared with localized strings, so the behaviour follows the app's
            // current language resources.
            data.title?.let {
                if (it == context.getString(R.string.company_address) ||
                    it == context.getString(R.string.job_address) ||
                    it == context.getString(R.string.job_contactaddress)
                ) {
                    setMapData(binding, data)
                }
                if (it == context.getString(R.string.company_web_url)) {
                    setWebData(binding)
                }
                if (it == context.getString(R.string.phone)) {
                    setPhoneData(binding)
                }
                if (it == context.getString(R.string.interview_notice)) {
                    setInterviewNotice(binding)
                }
            }
            // When present, otherFeature and then otherBenefit replace the content text; if both
            // are set, otherBenefit wins.
            if (data.otherFeature.isNullOrEmpty().not()) {
                binding.content.text = data.otherFeature
                binding.content.isVisible = true
            }
            setupBenefits(binding, context, data)
            // A benefit tip replaces the whole background block with the warning text; the else
            // branch restores both views for recycled holders.
            if (data.benefitTip.isNullOrEmpty().not()) {
                binding.backgroundLayout.isVisible = false
                binding.welfareWarnings.root.isVisible = true
                binding.welfareWarnings.root.text = data.benefitTip
            } else {
                binding.backgroundLayout.isVisible = true
                binding.welfareWarnings.root.isVisible = false
            }
            if (data.otherBenefit.isNullOrEmpty().not()) {
                binding.content.text = data.otherBenefit
                binding.content.isVisible = true
            }
            if (data.infoArrayList.isNullOrEmpty().not()) {
                setInfoData(binding, data.infoArrayList!!)
            }
            if (!data.adArrayList.isNullOrEmpty()) {
                // Ad rows drop all padding on mainLayout so the images can span its full width.
                binding.mainLayout.setPadding(0, 0, 0, 0)
                setAdData(binding, data.adArrayList!!)
            }
            if (!data.placeArrayList.isNullOrEmpty()) {
                setCompanyPlaceImage(binding, data.placeArrayList!!)
            }
        }
    }

    //公司相片
    private fun setCompanyPlaceImage(
        binding: CompanyDetailContentLayoutBinding,
        placeArrayList: ArrayList<CompanyDetail.Place>
    ) {
        // Shows the place photos in a horizontal list, building a new adapter and layout manager
        // on each bind.
        val context = binding.root.context
        val adapter = CompanyAdapter(context, placeArrayList, false)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = RecyclerView.HORIZONTAL
        binding.companyImgRecyclerview.layoutManager = layoutManager
        binding.companyImgRecyclerview.adapter = adapter
        // Adds the shared touch listener so horizontal swipes are not taken over by an enclosing
        // vertical scroller.
        binding.companyImgRecyclerview.addOnItemTouchListener(mScrollTouchListener)
        Utils.setRecyclerViewPadding(
            binding.companyImgRecyclerview,
            adapter,
            1,
            10.getDP(),
            38.getDP()
        )
    }

    /**公關廣告*/
    private fun setAdData(
        binding: CompanyDetailContentLayoutBinding,
        adArrayList: ArrayList<CompanyDetail.AD>
    ) {
        // Adds one image per ad that has a link string and skips the rest.
        val context = binding.root.context
        binding.addprodLayout.removeAllViews()
        for (info in adArrayList) {
            if (info.linkStr.isNullOrEmpty()) continue
            val imageView = CustomImageView(context)
            // The size 530×400 and the 15 right margin are raw pixels, not dp; FIT_XY stretches
            // the image to that box.
            val lp = LinearLayout.LayoutParams(530, 400)
            lp.setMargins(0, 0, 15, 0)
            imageView.layoutParams = lp
            imageView.scaleType = ImageView.ScaleType.FIT_XY
            ImageUtils.getInstance(context)
                .display(imageView, info.linkStr, "chosen_recommend_" + info.linkStr)
            binding.addprodLayout.addView(imageView)
        }
    }

    //點Link
    private fun setInfoData(
        binding: CompanyDetailContentLayoutBinding,
        infoArrayList: ArrayList<CompanyDetail.Info>
    ) {
        // Adds one chip per info entry that has link text; a tap passes that entry to
        // linkInfoClick.
        val context = binding.root.context
        binding.addInfoLayout.removeAllViews()
        for (info in infoArrayList) {
            val item = TextView(context)
            // The TextView is created before this check, so a skipped entry just discards it.
            if (info.linkStr.isNullOrEmpty()) continue
            // titleLayout gets 5dp top padding as soon as any entry has link text.
            binding.titleLayout.setPadding(0, 5.getDP(), 0, 0)
            setFlexboxText(item, info.linkStr)
            item.setOnClickListener {
                linkInfoClick(info)
            }
            binding.addInfoLayout.addView(item)
        }
    }

    /**
     * Styles a view as a centred, white-backed chip with 20dp side padding, using FlexboxLayout
     * params.
     */
    private fun setFlexboxText(linkText: TextView, text: String?) {
        val context = linkText.context
        val params = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 2.getDP(), 5.getDP(), 3.getDP())
        linkText.apply {
            gravity = Gravity.CENTER
            layoutParams = params
            this.text = text
            setTextColor(ContextCompat.getColor(context, R.color.black))
            setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
            isClickable = true
            setPadding(20.getDP(), 5.getDP(), 20.getDP(), 5.getDP())
            setBackgroundResource(R.drawable.text_bg_white_button)
        }
    }

    /**
     * Shows the content as selectable blue text with a blue-tinted right arrow. A tap on either
     * mainLayout or content calls callInterView.
     */
    private fun setInterviewNotice(binding: CompanyDetailContentLayoutBinding) {
        val context = binding.root.context
        binding.content.setTextIsSelectable(true)
        val lp = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        binding.content.layoutParams = lp
        binding.content.setTextColor(ContextCompat.getColor(context, R.color.blue))
        val mapImageView = ImageView(context)
        mapImageView.setImageResource(R.drawable.icon_nav_map)
        val navLayout = LinearLayout(context)
        navLayout.gravity = 4
        navLayout.orientation = LinearLayout.HORIZONTAL
        val drawable = ContextCompat.getDrawable(context, R.drawable.icon_16_arrow_gray_right)
        drawable?.let {
            val begin = ContextCompat.getColor(context, R.color.blue)
            DrawableCompat.setTint(it, begin)
            binding.content.setCompoundDrawablesWithIntrinsicBounds(null, null, it, null)
        }
        binding.mainLayout.isClickable = true
        binding.mainLayout.setOnClickListener {
            callInterView()
        }
        binding.content.setOnClickListener {
            callInterView()
        }
    }

    private fun callInterView() {
        // Reports an interview tap to the host through the shared callback.
        mCallBack.DetailConentCallback("InterView")
    }

    //setLink
    private fun setLinkText(linkText: TextView, text: String?) {
        // Styles text as an underlined link in link_text_color at 14sp with a 20px right margin;
        // setPhoneData uses it for the number.
        val params: ViewGroup.MarginLayoutParams = FlexboxLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )

        val context = linkText.context
        params.setMargins(0, 0, 20, 0)
        linkText.layoutParams = params
        linkText.text = text
        linkText.paintFlags = linkText.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        linkText.setTextColor(ContextCompat.getColor(context, R.color.link_text_color))
        linkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
        linkText.isClickable = true
    }

    /**
     * Shows the address in content and the second line in content2, each hidden when empty. It
     * makes the address a map link only when both coordinates are present and non-zero.
     */
    private fun setMapData(
        binding: CompanyDetailContentLayoutBinding,
        data: JobDetailContentData
    ) {
        val context = binding.root.context
        binding.content.text = data.content
        binding.content.isVisible = !data.content.isNullOrEmpty()
        binding.content2.text = data.content2
        binding.content2.isVisible = !data.content2.isNullOrEmpty()

        // Blank or missing coordinates, or ones that parse to 0.0 (for example "0"), leave the
        // address as plain black text with no tap. A value that does not parse, such as "abc",
        // gives null here, so it does not match this check.
        if (data.getxPoint().isNullOrBlank() ||
            data.getyPoint().isNullOrBlank() ||
            data.getxPoint().toDoubleOrNull() == 0.0 || data.getyPoint().toDoubleOrNull() == 0.0
        ) {
            binding.content.setTextColor(ContextCompat.getColor(context, R.color.black))
            binding.content.setOnClickListener(null)
            return
        }
        //MAP
        val navLayout = LinearLayout(context)
        navLayout.gravity = 4
        navLayout.orientation = LinearLayout.HORIZONTAL
        // Link styling depends on Utils.googleServiceFlag at bind time, and the tap checks the
        // flag again before sending "MAP".
        if (Utils.googleServiceFlag(context)) {
            binding.content.setTextColor(ContextCompat.getColor(context, R.color.link_text_color))
            binding.content.paintFlags = binding.content.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
        binding.content.setOnClickListener {
            if (Utils.googleServiceFlag(context)) mCallBack.DetailConentCallback("MAP")
        }
    }

    //tel
    private fun setPhoneData(binding: CompanyDetailContentLayoutBinding) {
        val context = binding.root.context
        // Reads the number from the content text bind already set, so this has to run after that
        // assignment.
        val phone = binding.content.text.toString()
        // When the text equals the no_tell_tel string it stays plain text with no tap.
        if (phone == context.getString(R.string.no_tell_tel)) {
            binding.content.text = phone
            return
        }
        setLinkText(binding.content, phone)
        binding.content.setOnClickListener { mCallBack.DetailConentCallback("TEL") }
        val params: ViewGroup.MarginLayoutParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        params.setMargins(0, 0, 0, 0)
        // Replaces the layout params with wrap_content and zero margins, dropping the 20px margin
        // setLinkText set.
        binding.content.layoutParams = params
    }

    private fun setWebData(binding: CompanyDetailContentLayoutBinding) {
        val context = binding.root.context
        // Linkify.addLinks returns true only when it found at least one web URL; only then is the
        // text made clickable.
        if (Linkify.addLinks(binding.content, Linkify.WEB_URLS)) {
            binding.content.isClickable = true
            binding.content.linksClickable = true
            binding.content.setLinkTextColor(ContextCompat.getColor(context, R.color.link_text_color))
            // Each link tap sends "WEB" to the callback, and the lambda returns true to
            // LinkMovementMethodEx.
            binding.content.movementMethod = LinkMovementMethodEx {
                mCallBack.DetailConentCallback("WEB")
                true
            }
        }
    }

    /**=== Scrollview 跟Recyclerview滑動衝突問題 start ===*/
    @SuppressLint("ClickableViewAccessibility")
    private val mScrollTouchListener: RecyclerView.OnItemTouchListener =
        object : RecyclerView.OnItemTouchListener {
            // A move inside the photo list tells the parent to stop intercepting touches, and
            // lifting the finger allows it again. Returning false leaves the RecyclerView to
            // handle the gesture itself.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                when (e.action) {
                    MotionEvent.ACTION_MOVE -> rv.parent.requestDisallowInterceptTouchEvent(true)

                    MotionEvent.ACTION_UP -> rv.parent.requestDisallowInterceptTouchEvent(false)
                }
                return false
            }

            override fun onTouchEvent(
                rv: RecyclerView,
                e: MotionEvent
            ) {
            }

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
    /**=== Scrollview 跟Recyclerview滑動衝突問題 end ===*/
}
