/*
 * Shows a fixed, in-memory list of label and URL pairs in a RecyclerView, with one TextView row
 * per pair, and reports the URL of a tapped row through onItemClick. onCreateViewHolder builds
 * each row in code without a layout file. onBindViewHolder looks up the pair by adapter position
 * and passes it, with the current callback, to the holder's bind, which sets the text and the
 * click listener. The list never changes after construction, so the item count is constant and no
 * change notifications are ever needed. onItemClick can be set or replaced at any time, but each
 * row keeps the callback it was given when it was last bound.
 */
package dorvovia.app1111.view.testPage.deepLinkTest

import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.designsystem.extension.getDP
import dorvovia.app1111.R

class MyTestDeepLinkAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Ordered label and URL pairs, where list order is row order. Labels are not unique (the first
     * two entries share one), so only the URL is delivered on click. Several destinations appear
     * twice, once with and once without path or query parameters. The entries that use the ajbl
     * query differ only in that value, and some of those values append an id after a dash.
     */
    private val links = listOf<Pair<String, String>>(
        "主網" to "https://jobportal.example",
        "主網" to "https://www.jobportal.example",
        "中台灣主網" to "https://www.careersite-central.example/",
        "南台灣主網" to "https://www.careersite-south.example/",
        "AI履歷健檢" to "https://event.jobportal.example/event22/aicheck",
        "測評中心" to "https://assessment.jobportal.example/",
        "九大職能星" to "https://assessment.jobportal.example/cstar/index.aspx",
        "學職涯探索" to "https://www.careertest.example",
        "學職涯探索測驗" to "https://www.careertest.example/?msgno=253066",
        "薪資公秤" to "https://www.salaryscale.example/",
        "薪資落點" to "https://salary.jobportal.example/",
        "職涯大師" to "https://careermaster.jobportal.example/",
        "履歷健檢" to "https://careermaster.jobportal.example/careermaster/resume/",
        "兼差打工" to "https://parttime.jobportal.example/",
        "高階獵頭" to "https://exec-search.example/Pages/index.aspx",
        "家教網" to "https://tutor.jobportal.example/",
        "外包網" to "https://case.jobportal.example/",
        "求職QA" to "https://www.jobportal.example/QA/Index",
        "企業註冊" to "https://recruit.jobportal.example/dVipRegister.aspx",
        "徵才方案" to "https://recruit.jobportal.example/dPrice.aspx",
        "人才試搜" to "https://recruit.jobportal.example/dTrialsearch.aspx",
        "廣告合作" to "https://www.jobportal.example/careersiteAD/index.asp",
        "線上客服" to "https://support-chat.example/tw/service/SERVICE_ID_PLACEHOLDER",
        "求才QA" to "https://www.jobportal.example/QARecruit/",
        "科技島" to "https://www.technews.example/",
        "幸福企業" to "https://happiness.jobportal.example/",
        "OPT歐趴糖" to "https://www.careersite-opt.example/",
        "職涯論壇" to "https://www.careerforum.example/index.asp",
        "產經新聞" to "https://www.jobportal.example/news/",
        "進修網" to "https://www.careersite-edu.example/",
        "面試經驗談" to "https://www.jobportal.example/1000w/fanshome/discuss.asp?cat=fans",
        "網站指引" to "http://www.jobportal.example/webmap.asp",
        "CareerSite簡介" to "http://www.jobportal.example/13SP/summary/index.asp",
        "加入CareerSite" to "https://www.jobportal.example/recruitment",
        "合作提案" to "http://www.jobportal.example/help/alliance.asp",
        "電子報訂閱" to "https://www.jobportal.example/Member/Epaper",
        "隱私權保護" to "https://www.jobportal.example/help/privacy",
        "意見反映" to "https://www.jobportal.example/help/service.asp",
        "Facebook" to "https://www.facebook.com/careersite/?locale=zh_TW",
        "Instagram" to "https://www.instagram.com/careersite/",
        "App Store" to "https://apps.apple.com/tw/app/careersite/idAPP_STORE_ID_PLACEHOLDER",
        "Google Play" to "https://play.google.com/store/apps/details?id=APP_ID_PLACEHOLDER",
        "全新履歷編輯" to "https://www.jobportal.example/marketing/resume_edit/",
        "多筆應徵" to "https://www.jobportal.example/marketing/muti_apply/",
        "PDF履歷匯入" to "https://www.jobportal.example/marketing/pdf_cv_import/",
        "AI求職小秘書" to "https://www.jobportal.example/marketing/chatbot/",
        "搜尋職缺 (無參數)" to "https://www.jobportal.example/search/job?",
        "搜尋職缺" to "https://www.jobportal.example/search/job?col=ab&sort=desc&ks=android&c0=100600,100700&ex=3~5",
        "搜尋公司 (無參數)" to "https://www.jobportal.example/search/corp?",
        "搜尋公司" to "https://www.jobportal.example/search/corp?ks=科技業&c0=100700,100600&t0=100100,100200,100300,100400,100500,100600&sf=501*&ca=3001*",
        "職缺頁 (無參數)" to "https://www.jobportal.example/job/",
        "職缺頁" to "https://www.jobportal.example/job/131955781",
        "公司頁 (無參數)" to "https://www.jobportal.example/corp/",
        "公司頁" to "https://www.jobportal.example/corp/1355006",
        "履歷列表頁" to "https://www.jobportal.example/Resume/Index",
        "通知中心頁" to "https://www.jobportal.example/CorpNotification/Index",
        "職缺收藏頁" to "https://www.jobportal.example/CollectJob/Index",
        "自我推薦信" to "https://www.jobportal.example/Resume/CoverLetterIndex",
        "面試行事曆" to "https://www.jobportal.example/Interview/Index",
        "應徵紀錄" to "https://www.jobportal.example/ApplyRecord/Index",
        "誰看過我" to "https://www.jobportal.example/CompanyHistory/Index",
        "配對搜尋結果 (無參數)" to "https://www.jobportal.example/MatchSet/Jobs/",
        "配對搜尋結果" to "https://www.jobportal.example/MatchSet/Jobs/2b8b0f55-aade-43cd-9615-5b67192ec3d7",
        "A01_01 首頁" to "https://www.jobportal.example/?ajbl=A01_01",
        "A01_01_P00 全職首頁" to "https://www.jobportal.example/?ajbl=A01_01_P00",
        "A01_01_P01 兼差打工首頁" to "https://www.jobportal.example/?ajbl=A01_01_P01",
        "A01_01_P02 立即上工首頁" to "https://www.jobportal.example/?ajbl=A01_01_P02",
        "A01_02 搜尋方式頁" to "https://www.jobportal.example/?ajbl=A01_02",
        "A01_03 地圖找工作頁" to "https://www.jobportal.example/?ajbl=A01_03",
        "A01_04 我的配對頁" to "https://www.jobportal.example/?ajbl=A01_04",
        "A01_05_P00 即時通頁" to "https://www.jobportal.example/?ajbl=A01_05_P00",
        "A01_05_P01 企業通知頁" to "https://www.jobportal.example/?ajbl=A01_05_P01",
        "A01_05_P02 誰看過我頁" to "https://www.jobportal.example/?ajbl=A01_05_P02",
        "A01_05_P03 工作通知頁" to "https://www.jobportal.example/?ajbl=A01_05_P03",
        "A01_06 我的履歷頁" to "https://www.jobportal.example/?ajbl=A01_06",
        "A01_06_P01-addpress 我的履歷頁" to "https://www.jobportal.example/?ajbl=A01_06_P01-addpress",
        "A01_07_P00 職缺收藏頁" to "https://www.jobportal.example/?ajbl=A01_07_P00",
        "A01_07_P01 公司收藏頁" to "https://www.jobportal.example/?ajbl=A01_07_P01",
        "A01_08 企業瀏覽頁（誰看過我）" to "https://www.jobportal.example/?ajbl=A01_08",
        "A01_09 即時活動頁（即時活動）" to "https://www.jobportal.example/?ajbl=A01_09",
        "A01_10 職場資訊頁" to "https://www.jobportal.example/?ajbl=A01_10",
        "A01_11 意見反應頁" to "https://www.jobportal.example/?ajbl=A01_11",
        "A01_12_P00 我的設定頁（通知設定）" to "https://www.jobportal.example/?ajbl=A01_12_P00",
        "A01_12_P01 我的設定頁（會員管理）" to "https://www.jobportal.example/?ajbl=A01_12_P01",
        "A01_13 地圖找工作頁" to "https://www.jobportal.example/?ajbl=A01_13",
        "A01_14 職缺頁" to "https://www.jobportal.example/?ajbl=A01_14-131955781",
        "A01_15 公司頁" to "https://www.jobportal.example/?ajbl=A01_15-1355006",
        "A01_16 我的面試" to "https://www.jobportal.example/?ajbl=A01_16",
        "A01_17 週年慶列表頁（我的任務）" to "https://www.jobportal.example/?ajbl=A01_17",
        "A01_18 雙認證頁" to "https://www.jobportal.example/?ajbl=A01_18",
        "A01_19 應徵紀錄頁" to "https://www.jobportal.example/?ajbl=A01_19",
        "A01_20 即時通訊" to "https://www.jobportal.example/?ajbl=A01_20",
        "A01_24 應徵匣頁" to "https://www.jobportal.example/?ajbl=A01_24",
        "A01_25 相似職缺列表頁" to "https://www.jobportal.example/?ajbl=A01_25-97527652",
        "A01_26 配對搜尋結果" to "https://www.jobportal.example/?ajbl=A01_26-2b8b0f55-aade-43cd-9615-5b67192ec3d7",
        "A01_27 忘記密碼頁（已登入不反應）" to "https://www.jobportal.example/?ajbl=A01_27",
        "A01_28 登入頁（已登入不反應）" to "https://www.jobportal.example/?ajbl=A01_28",
        "A01_29 修改密碼/變更密碼" to "https://www.jobportal.example/?ajbl=A01_29",
        "A01_30 封鎖產業" to "https://www.jobportal.example/?ajbl=A01_30",
        "A01_31 封鎖公司" to "https://www.jobportal.example/?ajbl=A01_31",
        "A01_32 AI小精靈對話頁" to "https://www.jobportal.example/?ajbl=A01_32",
        "A01_33 語音通話設定頁" to "https://www.jobportal.example/?ajbl=A01_33",
    )

    /**
     * Receives the URL, the second element of the tapped pair. When it is null, taps do nothing.
     * It is read at bind time, so a new value reaches only rows that are bound after the change.
     */
    var onItemClick: ((String) -> Unit)? = null

    /**
     * There is a single view type, so viewType is ignored and every row comes from
     * DeepLinkViewHolder.create.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return DeepLinkViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Position ranges over 0 until links.size because getItemCount reports links.size; for
        // example, position 2 yields the third pair. The safe cast that follows leaves a holder of
        // any other type unbound instead of throwing, although only DeepLinkViewHolder is ever
        // created here.
        val item = links[position]
        (holder as? DeepLinkViewHolder)?.bind(item, onItemClick)
    }

    /**
     * This stays constant because links is a read-only list that is built once.
     */
    override fun getItemCount(): Int = links.size

    /**
     * The single TextView is itself the row's root view, so binding needs no view lookups.
     */
    private class DeepLinkViewHolder(
        private val textView: TextView,
    ) : RecyclerView.ViewHolder(textView) {
        companion object {
            /**
             * The parent's context is used so that resources and theme attributes resolve the same
             * way they do for the host list.
             */
            fun create(parent: ViewGroup): DeepLinkViewHolder {
                return DeepLinkViewHolder(
                    TextView(parent.context).apply {
                        // Matching the parent's width makes the whole row width tappable, and the
                        // height wraps to the two lines of text.
                        layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        )
                        gravity = Gravity.CENTER_VERTICAL
                        // The horizontal padding of 16 and the vertical padding of 8 both pass
                        // through getDP before they are applied.
                        setPadding(getDP(16), getDP(8), getDP(16), getDP(8))
                        // Assigning textSize a float sets the size in scaled pixels (sp).
                        textSize = 16f
                        // ContextCompat.getColor resolves the color resource against this view's
                        // context on every supported API level.
                        setTextColor(ContextCompat.getColor(context, R.color.core_text_primary))
                    }
                )
            }
        }

        /**
         * Views are recycled, so both the text and the click listener are overwritten on every
         * call, and a reused row never keeps the previous pair's URL.
         */
        fun bind(item: Pair<String, String>, onItemClick: ((String) -> Unit)?) = with(textView) {
            // The label goes on the first line and the URL on the second. For example, a pair of
            // label A and URL B renders as A, a newline, then B.
            text = String.format("%s\n%s", item.first, item.second)
            // The listener captures item.second and the callback passed in at this moment. With a
            // null callback the click does nothing, although setting a listener still makes the
            // view clickable.
            setOnClickListener { onItemClick?.invoke(item.second) }
        }
    }
}
