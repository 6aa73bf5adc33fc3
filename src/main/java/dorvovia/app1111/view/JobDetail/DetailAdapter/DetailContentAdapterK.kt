/*
 * Renders a job-detail RecyclerView from a list of JobDetailContentData rows: rows with isContent
 * use the content layout and all others use the title layout. onBindViewHolder identifies most
 * rows by comparing the row title with localized string resources, then shows or hides parts of
 * the shared ViewHodler and hands special rows to private helpers for phone, email, map, web,
 * interview, place-image, ad and link chips. User actions are reported through
 * DetailConentCallback as short string tags such as "WEB", "MAP", "TEL" or "FAX". One of the two
 * DetailContentAdapter setup methods must run before the list is attached, because that is where
 * the context, data, callback and inflater are stored.
 */
package dorvovia.app1111.view.JobDetail.DetailAdapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.StyleSpan
import android.text.util.Linkify
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.CustomLib.utils.DimensionUtil
import com.lorderel.CustomLib.utils.ImageUtils
import com.lorderel.api.data.JobData.CompanyDetail
import com.google.android.flexbox.FlexboxLayout
import dorvovia.app1111.InterViewCallback.DetailConentCallback
import dorvovia.app1111.R
import dorvovia.app1111.Utils.Utils
import dorvovia.app1111.UtilsView.LinkMovementMethodEx
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.manager.FragmentSwitchManager
import dorvovia.app1111.view.CompanyDetail.CompanyPlaceFragment
import dorvovia.app1111.view.CompanyDetail.DetailAdapter.CompanyAdapter
import dorvovia.app1111.view.CustomView.CustomImageView

/**
 * 職缺詳細頁面的 adapter
 */
class DetailContentAdapterK : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /** 儲存 adapter Context */
    private var mConText: Context? = null

    /** 儲存 list 職缺detail Data */
    private var mDataList: ArrayList<JobDetailContentData>? = null

    /** 儲存 LayoutInflater */
    private var inflater: LayoutInflater? = null
    /**
     * View type returned by getItemViewType for every row whose isContent is false; such rows are
     * inflated from job_detail_item_title.
     */
    private var TYPE_TITLE = 0
    /**
     * View type for rows with isContent true, inflated from job_detail_content_layout.
     */
    private val TYPE_CONTENT = 1
    /**
     * Receives every user action from the bound rows, mostly as a string tag, so the hosting
     * screen decides what each tap does.
     */
    private var mCallBack: DetailConentCallback? = null

    /** 橫向滑動時不讓父層攔截觸控事件 */
    private val mScrollTouchListener: RecyclerView.OnItemTouchListener =
        object : RecyclerView.OnItemTouchListener {
            // Returning false lets the inner RecyclerView keep handling the gesture itself; the
            // only effect here is asking the parent, on each ACTION_MOVE, not to steal the touch
            // stream, so a horizontal swipe over the place images is not taken over by the outer
            // list.
            override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
                if (e.action == MotionEvent.ACTION_MOVE) {
                    rv.parent?.requestDisallowInterceptTouchEvent(true)
                }
                return false
            }

            override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {}

            override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {}
        }
    private var companyMore: LinearLayout? = null
    /**
     * Holds the title of the stay row bound most recently; the "more" button's click handler reads
     * this field when clicked, not when bound, so it uses whatever value it holds at that moment.
     */
    private var moreTitle = ""
    /**
     * Set only by the five-argument setup overload.
     */
    private var workTypeRecycler: RecyclerView? = null
    private var isDelivery = false
    /**
     * 設置 Context,DataList
     * @param context Context傳入
     * @param mDataList data內容傳入
     */
    fun DetailContentAdapter(
        context: Context,
        mDataList: ArrayList<JobDetailContentData>,
        isDelivery: Boolean,
        mCallBack: DetailConentCallback
    ) {
        // Stores everything onCreateViewHolder and onBindViewHolder need; until one of the two
        // setup methods runs, inflater and mConText stay null and the !! uses in those methods
        // throw.
        mConText = context
        this.mDataList = mDataList
        this.mCallBack = mCallBack
        this.isDelivery = isDelivery
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Same as the overload above, but also keeps a reference to the given work-type RecyclerView.
     */
    fun DetailContentAdapter(
        context: Context,
        mDataList: ArrayList<JobDetailContentData>,
        isDelivery: Boolean,
        mCallBack: DetailConentCallback,
        workTypeRecycler: RecyclerView
    ) {
        mConText = context
        this.mDataList = mDataList
        this.mCallBack = mCallBack
        this.isDelivery = isDelivery
        this.workTypeRecycler = workTypeRecycler
        inflater = context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    /**
     * Both branches build the same ViewHodler class, so any view id missing from the inflated
     * layout simply leaves that holder field null.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHodler {
        return if (viewType == TYPE_CONTENT) {
            val view = inflater!!.inflate(R.layout.job_detail_content_layout, parent, false)
            ViewHodler(view)
        } else {
            val view = inflater!!.inflate(R.layout.job_detail_item_title, parent, false)
            ViewHodler(view)
        }
    }

    override fun getItemCount(): Int {
        // A null list counts as empty, so the RecyclerView shows nothing instead of calling
        // getItemViewType on a missing list.
        return if (mDataList == null) 0 else mDataList!!.size
    }

    /**
     * The interview notice row reports its taps with the same "WEB" tag used by web links.
     */
    private fun callInterView() {
        mCallBack!!.DetailConentCallback("WEB")
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder comes from onCreateViewHolder, which only creates ViewHodler, so this cast
        // matches what the adapter produced.
        val hodler = holder as ViewHodler
        val data = mDataList!![position]
        // The more button is hidden on every bind; it is shown again only further down, for a stay
        // row with more than five places.
        hodler.moreButton?.visibility = View.GONE
        if (data.title != null) {
            // Rows are recognised by their visible title text, so a title must equal the string
            // resource exactly, in the current language, for its special handling to apply.
            if (data.title == mConText!!.resources.getString(R.string.company_stay) || (data.title == mConText!!.resources.getString(
                    R.string.job_and_company_stay
                ))
            ) {
                companyMore = hodler.moreButton
                moreTitle = data.title!!
            }
        }
        // The tip text needs a non-empty value; the tip layout is made visible here or by the link
        // branch below, whichever applies.
        if (data.specialTipText != null && data.specialTipText!!.isNotEmpty()) {
            hodler.specialLayout?.visibility = View.VISIBLE
            hodler.specialTipText?.visibility = View.VISIBLE
            hodler.specialTipText?.text = data.specialTipText
        }

        // The link is shown only when both its label and its URL are non-empty; the URL itself is
        // not passed along, only the "SPECIALURL" tag.
        if (data.specialTipLinkText != null && data.specialTipLinkText!!.isNotEmpty() && data.specialTipLinkUrl != null && data.specialTipLinkUrl!!.isNotEmpty()) {
            hodler.specialTipLinkUrl?.text = data.specialTipLinkText
            hodler.specialTipLinkUrl?.setOnClickListener {
                mCallBack!!.DetailConentCallback("SPECIALURL")
            }
            // The underline flag is OR-ed into the existing paint flags, so other flags on this
            // view, such as anti-aliasing, are kept.
            hodler.specialTipLinkUrl?.let { it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG }
            hodler.specialTipLinkUrl?.visibility = View.VISIBLE
            hodler.specialLayout?.visibility = View.VISIBLE
        }
        // Icon rows are drawn through setIconContent; every other row goes through the long branch
        // below that fills title, content and the extra blocks.
        if (data.isIcon) {
            // An icon row with both title and content picks its color and icon by title; a stay
            // row with non-empty content lands in the final else here and so shows no place
            // images, while the place branch below is reached only when the title or the content
            // is empty.
            if (data.title != null && data.title!!.isNotEmpty() && data.content != null && data.content!!.isNotEmpty()) {
                if (data.title == mConText!!.getString(R.string.job_time)) {
                    setIconContent(
                        hodler,
                        data,
                        ContextCompat.getColor(mConText!!, R.color.blue),
                        ContextCompat.getDrawable(mConText!!, R.drawable.icon_24_company_time)
                    )
                } else if (data.title == mConText!!.getString(R.string.holiday_system)) {
                    setIconContent(
                        hodler,
                        data,
                        ContextCompat.getColor(mConText!!, R.color.blue),
                        null
                    )
                } else if (data.title == mConText!!.getString(R.string.work_treatment)) {
                    // The salary row is orange with the salary icon and may also show the "look
                    // salary" button and a salary tip under a title ending in the full-width
                    // colon.
                    setIconContent(
                        hodler,
                        data,
                        ContextCompat.getColor(mConText!!, R.color.orange),
                        ContextCompat.getDrawable(mConText!!, R.drawable.icon_24_company_salary)
                    )
                    // The button appears only when a salary URL exists, and its click passes that
                    // URL to SalaryWebView; without a URL the button is hidden.
                    if (data.salaryUrlStr != null && data.salaryUrlStr!!.isNotEmpty()) {
                        hodler.button?.visibility = View.VISIBLE
                        hodler.button
                            ?.setOnClickListener { mCallBack!!.SalaryWebView(data.salaryUrlStr) }
                        hodler.buttonTitle?.text = data.title + "："
                        hodler.buttonLayout?.visibility = View.VISIBLE
                    } else {
                        hodler.button?.visibility = View.GONE
                    }
                    // The tip is independent of the button, so a row can show the tip, the button,
                    // both or neither; either one makes buttonLayout visible.
                    if (data.salaryTip != null && data.salaryTip!!.isNotEmpty()) {
                        hodler.salaryTipeText?.text = data.salaryTip
                        hodler.salaryTipeText?.visibility = View.VISIBLE
                        hodler.buttonTitle?.text = data.title + "："
                        hodler.buttonLayout?.visibility = View.VISIBLE
                    }
                } else if (data.title == mConText!!.getString(R.string.work_type)) {
                    setIconContent(
                        hodler,
                        data,
                        ContextCompat.getColor(mConText!!, R.color.black),
                        ContextCompat.getDrawable(mConText!!, R.drawable.icon_24_company_nature)
                    )
                } else if (data.title == mConText!!.getString(R.string.company_duty)) {
                    setIconContent(
                        hodler,
                        data,
                        ContextCompat.getColor(mConText!!, R.color.black),
                        ContextCompat.getDrawable(mConText!!, R.drawable.icon_24_company_type)
                    )
                } else if (data.title == mConText!!.getString(R.string.job_address)) {
                    // When the address contains the no_tell_address text the row stays black and
                    // gets no map click.
                    if (data.content!!.contains(mConText!!.resources.getString(R.string.no_tell_address))) {
                        setIconContent(
                            hodler,
                            data,
                            ContextCompat.getColor(mConText!!, R.color.black),
                            ContextCompat.getDrawable(mConText!!, R.drawable.icon_24_company_map)
                        )
                    } else
                        if (data.getxPoint() != null && data.getyPoint() != null && data.getxPoint() != "" && data.getyPoint() != "" && data.getxPoint()!!.toDouble() != 0.0) {
                            setIconContent(
                                hodler,
                                data,
                                ContextCompat.getColor(mConText!!, R.color.link_text_color),
                                ContextCompat.getDrawable(mConText!!, R.drawable.icon_24_company_map)
                            )
                            // Assigning flags replaces every paint flag with the underline flag
                            // alone, which is why anti-aliasing is switched back on by the next
                            // line.
                            hodler.iconContent?.paint?.flags = Paint.UNDERLINE_TEXT_FLAG //底线
                            hodler.iconContent?.paint?.isAntiAlias = true
                            hodler.iconContent?.setOnClickListener {
                                mCallBack!!.DetailConentCallback("MAP")
                            }
                        } else {
                            setIconContent(
                                hodler,
                                data,
                                ContextCompat.getColor(mConText!!, R.color.link_text_color),
                                ContextCompat.getDrawable(mConText!!, R.drawable.icon_24_company_map)
                            )
                        }

                } else if (data.title == mConText!!.getString(R.string.work_from_home)) {
                    setIconContent(
                        hodler,
                        data,
                        ContextCompat.getColor(mConText!!, R.color.black),
                        null
                    )
                } else {
                    setIconContent(
                        hodler,
                        data,
                        ContextCompat.getColor(mConText!!, R.color.black),
                        null
                    )
                }
            } else if (data.title != null && data.title == mConText!!.getString(R.string.job_and_company_stay) && data.placeArrayList != null && !data.placeArrayList!!.isEmpty()) {
                // For the stay row with places, the plain wait content is hidden and the places
                // appear as images instead.
                hodler.waitContentLayout?.visibility = View.GONE
                // The more button appears only above five places: six places show it, five do not.
                if (data.placeArrayList!!.size > 5) {
                    hodler.moreButton?.visibility = View.VISIBLE
                    hodler.moreButton?.setOnClickListener {
                        val fragment =
                            CompanyPlaceFragment.newInstance(moreTitle, data.placeArrayList!!)
                        // mConText must be a BaseActivity here, otherwise this cast throws
                        // ClassCastException when the button is tapped.
                        FragmentSwitchManager.gotoNextPage(mConText as BaseActivity, fragment, true)
                    }
                }
                // With a null icon, setIconContent puts this job_and_company_stay title into the
                // wait layout.
                setIconContent(
                    hodler,
                    data,
                    ContextCompat.getColor(mConText!!, R.color.black),
                    null
                )
                // Builds a fresh horizontal image list for the places each time this row is bound.
                setCompanyPlaceImage(hodler, data.placeArrayList!!)
            }
        } else {
            // Non-icon rows: content rows show the title with a trailing full-width colon, title
            // rows show it as is.
            if (data.title != null && data.title!!.isNotEmpty()) {
                if (data.isContent) {
                    // These three titles are shown bold and black; the span covers the whole title
                    // including the colon.
                    if (data.title == mConText!!.getString(R.string.legal_project) || data.title == mConText!!.getString(
                            R.string.benefit
                        ) || data.title == mConText!!.getString(R.string.employee_benefit)
                    ) {
                        val boldTitle = SpannableString(data.title + "：")
                        boldTitle.setSpan(
                            StyleSpan(Typeface.BOLD),
                            0,
                            boldTitle.length,
                            0
                        )
                        hodler.title?.text = boldTitle
                        hodler.title?.setTextColor(
                            ContextCompat.getColor(
                                mConText!!,
                                R.color.black
                            )
                        )
                        hodler.title?.visibility = View.VISIBLE
                    } else if (data.isBenefit) {
                        hodler.benefitLayout?.visibility = View.VISIBLE
                        hodler.benefitTitle?.text = data.title + "："
                    } else {
                        hodler.title?.text = data.title + "："
                        hodler.title?.visibility = View.VISIBLE
                    }
                } else {
                    // Title rows show the title without a colon.
                    hodler.title?.text = data.title
                    hodler.title?.visibility = View.VISIBLE

                    if (data.title == mConText!!.getString(R.string.work_applyType)) {

                    } else if (data.title == mConText!!.getString(R.string.company_position)) {
                        // Adds a tappable text with the company's position count that reports
                        // "COMPANYWORK".
                        hodler.otherWork?.text =
                            "${mConText!!.getString(R.string.OtherWork)} ${data.positionCount}"
                        hodler.otherWork?.visibility = View.VISIBLE
                        hodler.otherWork?.setOnClickListener {
                            mCallBack!!.DetailConentCallback("COMPANYWORK")
                        }
                    }
                }
            }
            // Content is routed by kind: titled rows use the normal or benefit area, untitled rows
            // use the work-content or only-content view, or the normal area as a fallback.
            if (data.content != null && data.content!!.isNotEmpty()) {
                if (data.title != null && data.title!!.isNotEmpty()) {

                    if (data.isBenefit) {
                        hodler.tvBenefit?.text = data.content
                    } else {
                        // The expire row's content is drawn in the green used by checkboxes.
                        if (data.title == mConText!!.getString(R.string.job_expire)) {
                            hodler.content?.setTextColor(
                                ContextCompat.getColor(
                                    mConText!!,
                                    R.color.checkbox_green_color
                                )
                            )
                        }
                        hodler.normalLayout?.visibility = View.VISIBLE
                        hodler.content?.text = data.content
                        if (data.title == mConText!!.getString(R.string.job_contact_people) || data.title == mConText!!.getString(
                                R.string.job_detail_mail_address
                            ) || data.title == mConText!!.getString(R.string.job_contactaddress) || data.title == mConText!!.getString(
                                R.string.job_fax
                            ) || data.title == mConText!!.getString(R.string.job_recruit)
                        ) {
                            // This bold text replaces the plain data.content set above.
                            val boldContent = SpannableString(data.content)
                            boldContent.setSpan(
                                StyleSpan(Typeface.BOLD),
                                0,
                                boldContent.length,
                                0
                            )
                            hodler.content?.text = boldContent
                        }
                    }
                } else if (data.isWorkContent) {
                    // Untitled work-content rows show the text in their own view; the experience
                    // link appears only when discussCount is not zero.
                    hodler.workContent?.visibility = View.VISIBLE
                    hodler.workContent?.text = data.content
                    if (data.discussCount != 0) {
                        hodler.experience?.text =
                            "${mConText!!.getString(R.string.resume_experience)} ${data.discussCount}"
                        hodler.experience?.visibility = View.VISIBLE
                        hodler.experience?.setOnClickListener {
                            mCallBack!!.DetailConentCallback("EXPERIENCE")
                        }
                    }
                } else if (data.isOnlyContent) {
                    hodler.onlyContent?.visibility = View.VISIBLE
                    hodler.onlyContent?.text = data.content
                } else {
                    hodler.normalLayout?.visibility = View.VISIBLE
                    hodler.content?.text = data.content
                }
            }

            // A second content line is shown under the first in the normal layout whenever
            // content2 is non-empty.
            if (data.content2 != null && data.content2!!.isNotEmpty()) {
                hodler.normalLayout?.visibility = View.VISIBLE
                hodler.content2?.visibility = View.VISIBLE
                hodler.content2?.text = data.content2
            }

            // The helpers below read the text already placed in holder.content, so this block has
            // to stay after the content is set above.
            if (data.title != null) {
                if (data.isContent) {
                    hodler.normalLayout?.visibility = View.VISIBLE
                }
                // isBenefit is checked after isContent, so a row flagged both ways ends with the
                // normal layout hidden.
                if (data.isBenefit) {
                    hodler.normalLayout?.visibility = View.GONE
                }
                if (data.title == mConText!!.getString(R.string.policy_benefit) || data.title == mConText!!.getString(
                        R.string.company_benefit
                    ) || data.title == mConText!!.getString(R.string.legal_project) || data.title == mConText!!.getString(
                        R.string.benefit
                    )
                ) {
                    hodler.title?.setTextColor(
                        ContextCompat.getColor(
                            mConText!!,
                            R.color.black
                        )
                    )
                }
                if (data.title == mConText!!.resources.getString(R.string.job_mail_address) || data.title == mConText!!.resources.getString(
                        R.string.job_contact_address
                    )
                ) {
                    setDeliveryMapData(hodler, data)
                }
                if (data.title == mConText!!.resources.getString(R.string.web_url)) {
                    setWebData(hodler)
                }
                // Unlike the other titles, the email title is matched against LanguageHelper's
                // translated text rather than a resource read through mConText.
                if (data.title == LanguageHelper.INSTANCE.getTranslatedText(core_lib.R.string.g_email)) {
                    setEmailData(hodler)
                }
                if (data.title == mConText!!.resources.getString(R.string.phone) || data.title == mConText!!.resources.getString(
                        R.string.job_tel
                    )
                ) {
                    setPhoneData(hodler, true)
                }
                if (data.title == mConText!!.resources.getString(R.string.job_phone)) {
                    setPhoneData(hodler, false)
                }
                if (data.title == mConText!!.resources.getString(R.string.interview_notice)) {
                    setInterviewNotice(hodler)
                }
                if (data.title == mConText!!.resources.getString(R.string.job_contact_phone)) {
                    // Rows with the contact phone title must carry a non-null alertPhoneList, or
                    // the !! throws.
                    setPhoneItemData(hodler, data.alertPhoneList!!)
                }
            }

            if (data.languageInfo != null) {
                val languageInfo = data.languageInfo!!
                // An empty language name hides the whole language layout, though the level check
                // below can show it again.
                if (languageInfo.langN != null && languageInfo.langN.isNotEmpty()) {
                    hodler.tvLang?.text = languageInfo.langN
                    hodler.tvLang2?.text = languageInfo.langN
                } else {
                    hodler.langLayout?.visibility = View.GONE
                }
                if (languageInfo.langLevelN != null && languageInfo.langLevel.isNotEmpty()) {
                    // The levels must be four comma-separated parts in listen, speak, read, write
                    // order: "A,B,C,D" fills all four views and shows the layout, while "A,B"
                    // splits into 2 parts and hides it.
                    val array = languageInfo.langLevelN.split(",").toTypedArray()
                    if (array.size == 4) {
                        hodler.tvListen?.text = array[0]
                        hodler.tvSpeak?.text = array[1]
                        hodler.tvRead?.text = array[2]
                        hodler.tvWrite?.text = array[3]
                        hodler.langLayout?.visibility = View.VISIBLE
                    } else {
                        hodler.langLayout?.visibility = View.GONE
                    }
                } else {
                    hodler.langLayout?.visibility = View.GONE
                }
            }
            if (data.dialectInfo != null) {
                // The header is shown only on the first dialect row in the list, so it appears
                // again whenever that row is bound again.
                if (mDataList!!.indexOfFirst { it.dialectInfo != null } == position) {
                    hodler.tvNewLangTitle?.text =
                        "${mConText!!.getString(R.string.job_lang)}："
                    hodler.tvNewLangTitle?.visibility = View.VISIBLE
                }
                // Every dialect row shows its own name and level; only the title above depends on
                // the row's position.
                hodler.tvNewLang?.text = data.dialectInfo!!.dialectN
                hodler.tvNewLangLevel?.text = data.dialectInfo!!.dialectLevelN
                hodler.newLangLayout?.visibility = View.VISIBLE
            }

            // The feature chips, benefit chips, service links and info links of a row are all
            // appended into this one container, in that order.
            hodler.addInfoLayout?.removeAllViews()
            //福利訊息
            if (data.featureList != null && data.featureList!!.size > 0) {
                val featureSize = data.featureList!!.size
                for (i in 0 until featureSize) {
                    val textView = TextView(mConText)
                    // Null or empty feature entries are skipped; their TextView is created but
                    // never added.
                    if (data.featureList!![i] != null && data.featureList!![i]!!.isNotEmpty()) {
                        setWelfareText(textView, data.featureList!![i])
                        // addInfoLayout is cleared before the chips are added, so a recycled
                        // holder shows only this row's chips.
                        hodler.addInfoLayout?.addView(textView)
                        hodler.addInfoLayout?.visibility = View.VISIBLE
                    }
                }
            }
            //福利訊息 補充欄位
            if (data.otherFeature!!.isNotEmpty()) {
                hodler.content?.text = data.otherFeature
                hodler.content?.visibility = View.VISIBLE
                hodler.content?.setTextColor(
                    ContextCompat.getColor(
                        mConText!!,
                        R.color.gray_new
                    )
                )
                hodler.normalLayout?.visibility = View.VISIBLE
            }
            //新版員工福利
            if (data.benefitList != null && !data.benefitList!!.isEmpty()) {
                val benefitSize = data.benefitList!!.size
                for (i in 0 until benefitSize) {
                    val textView = TextView(mConText)
                    if (data.benefitList!![i] != null && data.benefitList!![i]!!.isNotEmpty()) {
                        setWelfareText(textView, data.benefitList!![i])
                        hodler.addInfoLayout?.addView(textView)
                        hodler.addInfoLayout?.visibility = View.VISIBLE
                    }
                }
            }
            //新版員工福利 補充欄位
            if (data.otherBenefit!!.isNotEmpty()) {
                // Runs after the extra feature text, so when both are non-empty the extra benefit
                // text is the one left showing.
                hodler.content?.text = data.otherBenefit
                hodler.content?.visibility = View.VISIBLE
                hodler.content?.setTextColor(
                    ContextCompat.getColor(
                        mConText!!,
                        R.color.gray_new
                    )
                )
            }

            // Service links are added to addInfoLayout without clearing it, relying on the clear
            // done earlier in this bind.
            if (data.serviceArrayList != null && !data.serviceArrayList!!.isEmpty()) {
                setServiceData(hodler, data.serviceArrayList!!)
            }
            if (data.infoArrayList != null && !data.infoArrayList!!.isEmpty()) {
                setInfoData(hodler, data.infoArrayList!!)
            }
            if (data.adArrayList != null && !data.adArrayList!!.isEmpty()) {
                // Ad rows drop the main layout's padding so the images reach its edges.
                hodler.mainLayout?.setPadding(0, 0, 0, 0)
                setAdData(hodler, data.adArrayList!!)
            }
        }
    }

    /**
     * The view type depends only on isContent, matching the two layouts chosen in
     * onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        val o = mDataList!![position]
        return if (o.isContent) {
            TYPE_CONTENT
        } else {
            TYPE_TITLE
        }
    }

     /**
      * One holder class serves both layouts; findViewById returns null for any id the inflated
      * layout lacks, so every field is nullable and is used through ?. or an explicit !!.
      */
     class ViewHodler(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var normalLayout: LinearLayout? = itemView.findViewById(R.id.normal_text_layout)
        var title: TextView? = itemView.findViewById(R.id.title)
        var content: TextView? = itemView.findViewById(R.id.content)
        var content2: TextView? = itemView.findViewById(R.id.content_2)
        var iconLayout: LinearLayout? = itemView.findViewById(R.id.icon_context_layout)
        var buttonLayout: LinearLayout? = itemView.findViewById(R.id.only_button_layout)
        var workContent: TextView? = itemView.findViewById(R.id.only_work_count_text)
        var experience: TextView? = itemView.findViewById(R.id.resume_experience_text)
        var onlyContent: TextView? = itemView.findViewById(R.id.only_count_text)
        var noIconLayout: LinearLayout? = itemView.findViewById(R.id.no_icon_context_layout)
        var langLayout: LinearLayout? = itemView.findViewById(R.id.language_layout)
        var waitIconLayout: LinearLayout? = itemView.findViewById(R.id.wait_icon_context_layout)
        var waitIconTitle: TextView? = itemView.findViewById(R.id.wait_icon_title)
        var waitIconContent: TextView? = itemView.findViewById(R.id.wait_context_text)
        var iconTitle: TextView? = itemView.findViewById(R.id.icon_title)
        var noIconTitle: TextView? = itemView.findViewById(R.id.no_icon_title)
        var buttonTitle: TextView? = itemView.findViewById(R.id.button_title)
        var iconContent: TextView? = itemView.findViewById(R.id.context_text)
        var iconContent2: TextView? = itemView.findViewById(R.id.context2_text)
        var newLangLayout: LinearLayout? = itemView.findViewById(R.id.new_lang_layout)
        var benefitLayout: LinearLayout? = itemView.findViewById(R.id.benefit_context_layout)
        var waitContentLayout: LinearLayout? = itemView.findViewById(R.id.wait_context_layout)
        var moreApplyType: LinearLayout? = itemView.findViewById(R.id.apply_type_more_button)
        var moreApplyText: TextView? = itemView.findViewById(R.id.apply_more_text)
        var moreApplyImage: ImageView? = itemView.findViewById(R.id.apply_more_image)
        var benefitTitle: TextView? = itemView.findViewById(R.id.benefit_title)
        var tvBenefit: TextView? = itemView.findViewById(R.id.benefit_context_text)
        var tvNewLang: TextView? = itemView.findViewById(R.id.new_lang_text)
        var tvNewLangLevel: TextView? = itemView.findViewById(R.id.level_text)
        var noIvContent: TextView? = itemView.findViewById(R.id.no_icon_context_text)
        var noIvContent2: TextView? = itemView.findViewById(R.id.no_icon_context2_text)
        var tvLang: TextView? = itemView.findViewById(R.id.lang_text)
        var tvLang2: TextView? = itemView.findViewById(R.id.lang_text2)
        var tvListen: TextView? = itemView.findViewById(R.id.listen_text)
        var tvSpeak: TextView? = itemView.findViewById(R.id.speak_text)
        var tvRead: TextView? = itemView.findViewById(R.id.read_text)
        var tvWrite: TextView? = itemView.findViewById(R.id.write_text)
        var tvNewLangTitle: TextView? = itemView.findViewById(R.id.new_lang_title)
        var button: TextView? = itemView.findViewById(R.id.look_salary_text)
        var addTextLayout: LinearLayout? = itemView.findViewById(R.id.addText_layout)
        var addProLayout: LinearLayout? = itemView.findViewById(R.id.addprod_layout)
        var mainLayout: LinearLayout? = itemView.findViewById(R.id.main_layout)
        var moreButton: LinearLayout? = itemView.findViewById(R.id.more_button)
        var icon: ImageView? = itemView.findViewById(R.id.icon_image)
        var addInfoLayout: FlexboxLayout? = itemView.findViewById(R.id.addInfoLayout)
        var companyRecyclerview: RecyclerView? = itemView.findViewById(R.id.company_img_recyclerview)
        var otherWork: TextView? = itemView.findViewById(R.id.other_work_layout)
        var salaryTipeText: TextView? = itemView.findViewById(R.id.salaryTip_text)
        var specialTipText: TextView? = itemView.findViewById(R.id.special_tip_text)
        var specialTipLinkUrl: TextView? = itemView.findViewById(R.id.special_tip_link_text)
        var specialLayout: LinearLayout? = itemView.findViewById(R.id.special_layout)
    }

    /**
     * 設置WebPage Data
     * @param holder
     */
    private fun setWebData(holder: ViewHodler) {
        // 自動加入link txet
        if (Linkify.addLinks(holder.content!!, Linkify.WEB_URLS)) {
            // Linkify.addLinks returns true only when it found at least one web URL, so text
            // without a URL stays plain and unclickable.
            holder.content?.isClickable = true
            holder.content?.setLinksClickable(true)
            // Link taps are forwarded as the "WEB" tag through the lambda given to
            // LinkMovementMethodEx, which returns true.
            holder.content?.movementMethod =
                LinkMovementMethodEx {
                    mCallBack!!.DetailConentCallback("WEB")
                    true
                }
        }
    }

    /**
     * 設置phone Data
     */
    private fun setPhoneData(holder: ViewHodler, isTel: Boolean) {
        // The phone number is read back from holder.content, so onBindViewHolder must set the
        // content first; a null content view gives the string "null" here.
        val contentText = holder.content?.text.toString()
        // When the content is the no_tell_tel text it is left as plain text with no click.
        if (contentText == mConText!!.resources.getString(R.string.no_tell_tel)) {
            holder.content?.text = contentText
        } else {
            // setLinkText turns the number into a chip; isTel picks "TEL" for phone and job_tel
            // rows and "MOBILE" for job_phone rows.
            setLinkText(holder.content!!, contentText)
            holder.content?.setOnClickListener {
                mCallBack!!.DetailConentCallback(if (isTel) "TEL" else "MOBILE")
            }
            var lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(0, 0, 0, 0)
            // Replaces the Flexbox params set by setLinkText with wrap-content LinearLayout params
            // and no margins.
            holder.content?.layoutParams = lp
            // The title must exist and already hold LinearLayout params; otherwise this cast
            // throws.
            lp = holder.title?.layoutParams as LinearLayout.LayoutParams
            lp.gravity = Gravity.CENTER
            holder.title?.layoutParams = lp
        }
    }

    /**
     * 設置PhoneList Data
     */
    @SuppressLint("SetTextI18n")
    private fun setPhoneItemData(holder: ViewHodler, data: ArrayList<JobDetailContentData>) {
        // Clearing first keeps the phone rows from piling up when a recycled holder is bound
        // again.
        holder.addTextLayout?.removeAllViews()
        val dataSize = data.size
        for (i in 0 until dataSize) {
            val ll = LinearLayout(mConText)
            val lp: LinearLayout.LayoutParams =
                LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
            // The row keeps these vertical margins; tvContent gets its own params with a 35dp
            // left margin.
            lp.setMargins(0, 15, 0, 15)
            ll.layoutParams = lp
            ll.orientation = LinearLayout.HORIZONTAL
            val tvTitle = TextView(mConText)
            tvTitle.text = data[i].title + "："
            val contentLp = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            contentLp.setMargins(Utils.getdp(mConText, 35f), 0, 0, 0)
            val tvContent = TextView(mConText)
            tvContent.layoutParams = contentLp
            tvContent.text = data[i].content
            tvContent.setTextColor(ContextCompat.getColor(mConText!!, R.color.blue))
            tvContent.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
            tvContent.isClickable = true
            // The tag stores the row index so the shared click code can look up which entry was
            // tapped.
            tvContent.tag = i
            tvContent.setOnClickListener {
                val tag = it.tag as Int
                // Tapping routes by that entry's title: job_phone gives "MOBILE", phone or job_tel
                // give "TEL", and any other title gives "FAX".
                if (data[tag].title == mConText!!.resources.getString(R.string.job_phone)) {
                    mCallBack!!.DetailConentCallback("MOBILE")
                } else if (data[tag].title == mConText!!.resources.getString(R.string.phone) || data[tag].title == mConText!!.resources.getString(
                        R.string.job_tel
                    )
                ) {
                    mCallBack!!.DetailConentCallback("TEL")
                } else {
                    mCallBack!!.DetailConentCallback("FAX")
                }
            }
            ll.addView(tvTitle)
            ll.addView(tvContent)
            holder.addTextLayout?.addView(ll)
        }
        val flp = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // These margins are plain pixel values and are applied to the whole phone container.
        flp.setMargins(18, 0, 15, 0)
        // addTextLayout is cleared before the phone rows are added, so binding again does not
        // duplicate them.
        holder.addTextLayout?.layoutParams = flp
    }

    /**
     * 設置Email Data
     */
    private fun setEmailData(holder: ViewHodler) {
        // Like setPhoneData, this reads the text already placed in holder.content.
        val contentText = holder.content?.text.toString()
        // Text without an "@" is left unchanged and gets no click.
        if (contentText.contains("@")) {
            val mails = contentText.split(",").toTypedArray()
            if (mails.size == 1) {
                setLinkText(holder.content!!, contentText.replace(",", "\n"))
            } else {
                setMoreEmailText(holder.content!!, contentText.replace(",", "\n"))
            }
            holder.content?.setOnClickListener {
                // The callback receives the original comma-separated text, not the version with
                // line breaks.
                mCallBack!!.DetailContentMailCallback(contentText)
            }
            var lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            lp.setMargins(0, 0, 0, 0)
            holder.content?.layoutParams = lp
            lp = holder.title?.layoutParams as LinearLayout.LayoutParams
            lp.gravity = Gravity.CENTER
            holder.title?.layoutParams = lp
        }
    }

    /**
     * 設置地圖 Mail Data
     */
    private fun setDeliveryMapData(holder: ViewHodler, data: JobDetailContentData) {
        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        holder.content?.layoutParams = lp
        val linkLayout = LinearLayout(mConText).apply {
            this.gravity = 4
            orientation = LinearLayout.HORIZONTAL
        }

        // The address is drawn blue to look like a link even though it is not a chip.
        holder.content?.setTextColor(ContextCompat.getColor(mConText!!, R.color.blue))
        holder.content?.setOnClickListener {
            // The title decides the tag: job_mail_address sends "MAP_MAIL" and job_contact_address
            // sends "MAP_VISIT"; onBindViewHolder calls this only for those two titles, so "MAP"
            // is not reached from there.
            if (data.title == mConText!!.resources.getString(R.string.job_mail_address)) {
                mCallBack!!.DetailConentCallback("MAP_MAIL")
            } else if (data.title == mConText!!.resources.getString(R.string.job_contact_address)) {
                mCallBack!!.DetailConentCallback("MAP_VISIT")
            } else {
                mCallBack!!.DetailConentCallback("MAP")
            }
        }
    }

    /**
     * 設置面試須知 Data
     */
    private fun setInterviewNotice(holder: ViewHodler) {
        // Making the notice selectable lets the user copy it, while the click handlers below still
        // report taps.
        holder.content?.setTextIsSelectable(true)
        val lp: LinearLayout.LayoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        holder.content?.layoutParams = lp
        holder.content?.setTextColor(
            ContextCompat.getColor(
                mConText!!,
                R.color.checkbox_green_color
            )
        )
        val ivInterview = ImageView(mConText)
        ivInterview.setImageResource(R.drawable.icon_nav_map)

        val linkLayout = LinearLayout(mConText)
        linkLayout.gravity = 4
        linkLayout.orientation = LinearLayout.HORIZONTAL
        val drawable =
            ContextCompat.getDrawable(mConText!!, R.drawable.icon_16_arrow_gray_right)
        // The gray right arrow is tinted green to match the notice text and drawn at the end of
        // it; if the drawable is missing, no arrow is shown.
        if (drawable != null) {
            DrawableCompat.setTint(
                drawable,
                ContextCompat.getColor(mConText!!, R.color.checkbox_green_color)
            )
            holder.content?.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null)
        }
        // Taps on the whole row and on the text both go to callInterView.
        holder.mainLayout?.isClickable = true
        holder.mainLayout?.setOnClickListener {
            callInterView()
        }
        holder.content?.setOnClickListener {
            callInterView()
        }
    }

    /**
     * 設置有無 icon 的內容
     */
    @SuppressLint("SetTextI18n")
    private fun setIconContent(
        holder: ViewHodler,
        data: JobDetailContentData?,
        contentColor: Int,
        icon: Drawable?
    ) {
        // A null row leaves the holder untouched.
        if (data != null) {
            // A non-null icon selects the icon layout; without an icon, the title picks the wait
            // layout or the no-icon layout.
            if (icon != null) {
                holder.iconContent?.setTextColor(contentColor)
                // Empty title or content leaves the matching view with whatever text it already
                // had.
                if (data.title != null && data.title!!.isNotEmpty()) {
                    holder.iconTitle?.text = data.title + "："
                }
                if (data.content != null && data.content!!.isNotEmpty()) {
                    holder.iconContent?.text = data.content
                }
                if (data.content2 != null && data.content2!!.isNotEmpty()) {
                    holder.iconContent2?.text = data.content2
                    holder.iconContent2?.visibility = View.VISIBLE
                }
                holder.icon?.setImageDrawable(icon)
                holder.iconLayout?.visibility = View.VISIBLE
            } else {
                // Prospect, talks and stay rows use the wait layout, which ignores contentColor
                // and content2.
                if (data.title == mConText!!.getString(R.string.job_prospect) || data.title == mConText!!.getString(
                        R.string.job_talks
                    ) || data.title == mConText!!.getString(R.string.job_and_company_stay)
                ) {
                    holder.waitIconTitle?.text = data.title + "："
                    holder.waitIconContent?.text = data.content
                    holder.waitIconLayout?.visibility = View.VISIBLE
                } else {
                    holder.noIvContent?.setTextColor(contentColor)
                    if (data.title != null && data.title!!.isNotEmpty()) {
                        holder.noIconTitle?.text = data.title + "："
                    }
                    if (data.content != null && data.content!!.isNotEmpty()) {
                        holder.noIvContent?.text = data.content
                    }
                    if (data.content2 != null && data.content2!!.isNotEmpty()) {
                        holder.noIvContent2?.text = data.content2
                        holder.noIvContent2?.visibility = View.VISIBLE
                    }
                    holder.noIconLayout?.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * 設置公司環境圖片列表
     */
    private fun setCompanyPlaceImage(
        holder: ViewHodler,
        placeArrayList: ArrayList<CompanyDetail.Place>
    ) {
        // A new CompanyAdapter and layout manager are created on every bind of this row.
        val adapter = CompanyAdapter(mConText, placeArrayList, false)
        val manager = LinearLayoutManager(mConText)
        manager.orientation = LinearLayoutManager.HORIZONTAL
        holder.companyRecyclerview?.layoutManager = manager
        holder.companyRecyclerview?.adapter = adapter
        // The listener is removed before it is added, so a reused holder registers it only once.
        holder.companyRecyclerview?.removeOnItemTouchListener(mScrollTouchListener)
        holder.companyRecyclerview?.addOnItemTouchListener(mScrollTouchListener)
        Utils.setRecyclerViewPadding(
            holder.companyRecyclerview,
            adapter,
            1,
            Utils.getdp(mConText, 10f),
            Utils.getdp(mConText, 0f)
        )
        holder.companyRecyclerview?.visibility = View.VISIBLE
    }

    /**
     * 設置廣告圖片
     */
    private fun setAdData(holder: ViewHodler, adArrayList: ArrayList<CompanyDetail.AD>) {
        // Clearing first means each bind shows only this row's ads.
        holder.addProLayout?.removeAllViews()
        for (ad in adArrayList) {
            // Ads without a link string are skipped, since the link is the image address.
            if (ad.linkStr != null && ad.linkStr.isNotEmpty()) {
                val imageView = CustomImageView(mConText)
                // Each ad image has a fixed size of 530 by 400 pixels with a 15-pixel right gap,
                // and FIT_XY stretches the image to that box.
                val lp = LinearLayout.LayoutParams(530, 400)
                lp.setMargins(0, 0, 15, 0)
                imageView.layoutParams = lp
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                // The image is loaded from the ad's link, with a key made of "chosen_recommend_"
                // followed by the link.
                ImageUtils.getInstance(mConText)
                    .display(imageView, ad.linkStr, "chosen_recommend_" + ad.linkStr)
                holder.addProLayout?.addView(imageView)
            }
        }
    }

    /**
     * 設置服務連結
     */
    private fun setServiceData(
        holder: ViewHodler,
        serviceArrayList: ArrayList<CompanyDetail.Service>
    ) {
        for (service in serviceArrayList) {
            val textView = TextView(mConText)
            // Entries without a link label are skipped; the label is the chip text and linkUrl is
            // the address opened on tap.
            if (service.linkStr != null && service.linkStr.isNotEmpty()) {
                setLinkText(textView, service.linkStr)
                textView.setOnClickListener {
                    // Opens the URL with ACTION_VIEW from the adapter's context; if no app can
                    // handle it, startActivity throws ActivityNotFoundException.
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(service.linkUrl)
                    mConText!!.startActivity(intent)
                }
                holder.addInfoLayout?.addView(textView)
                holder.addInfoLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 設置資訊連結
     */
    private fun setInfoData(holder: ViewHodler, infoArrayList: ArrayList<CompanyDetail.Info>) {
        // Works the same way as setServiceData, for info links.
        for (info in infoArrayList) {
            val textView = TextView(mConText)
            if (info.linkStr != null && info.linkStr.isNotEmpty()) {
                setLinkText(textView, info.linkStr)
                textView.setOnClickListener {
                    val intent = Intent()
                    intent.action = Intent.ACTION_VIEW
                    intent.data = Uri.parse(info.linkUrl)
                    mConText!!.startActivity(intent)
                }
                holder.addInfoLayout?.addView(textView)
                holder.addInfoLayout?.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Styles a TextView as a blue, clickable chip with Flexbox params; it is used for phone
     * numbers, a single email, service links and info links. Margins and padding are plain pixel
     * values.
     */
    fun setLinkText(linkText: TextView, text: String?) {
        val lp = FlexboxLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(0, 10, 10, 10)
        linkText.gravity = Gravity.CENTER
        linkText.layoutParams = lp
        linkText.text = text
        linkText.setTextColor(ContextCompat.getColor(mConText!!, R.color.blue))
        linkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        linkText.isClickable = true
        linkText.setPadding(22, 9, 22, 9)
        linkText.setBackgroundResource(R.drawable.gray_circle_layout)
    }

    /**
     * Same chip style as setLinkText except for the gray_circle_layout_8 background, used when a
     * row lists several email addresses.
     */
    fun setMoreEmailText(linkText: TextView, text: String?) {
        val lp = FlexboxLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(0, 10, 10, 10)
        linkText.gravity = Gravity.CENTER
        linkText.layoutParams = lp
        linkText.text = text
        linkText.setTextColor(ContextCompat.getColor(mConText!!, R.color.blue))
        linkText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        linkText.isClickable = true
        linkText.setPadding(22, 9, 22, 9)
        linkText.setBackgroundResource(R.drawable.gray_circle_layout_8)
    }

    /**
     * Styles a non-clickable welfare chip in the default text color; spacing comes from
     * DimensionUtil.dip2px, and long text is cut to one line ending in an ellipsis.
     */
    fun setWelfareText(textView: TextView, text: String?) {
        val lp = FlexboxLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        lp.setMargins(
            0,
            DimensionUtil.dip2px(mConText, 10f),
            DimensionUtil.dip2px(mConText, 10f),
            0
        )
        textView.gravity = Gravity.CENTER
        textView.layoutParams = lp
        textView.text = text
        textView.setTextColor(ContextCompat.getColor(mConText!!, R.color.text_defult_color))
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14f)
        textView.isClickable = false
        textView.setPadding(
            DimensionUtil.dip2px(mConText, 10f),
            DimensionUtil.dip2px(mConText, 2f),
            DimensionUtil.dip2px(mConText, 10f),
            DimensionUtil.dip2px(mConText, 2f)
        )
        textView.setBackgroundResource(R.drawable.background_gray_4)
        textView.ellipsize = TextUtils.TruncateAt.END
        textView.maxLines = 1
        textView.setSingleLine()
    }
}
