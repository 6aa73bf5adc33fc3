/*
 * Shows the details of one test report: a paged horizontal carousel of work types with dot
 * indicators, a sorted ability list that expands and collapses, a sorted list of position traits,
 * a second paged carousel built from the weaks data, and two percentage figures. The caller must
 * hand in the report through setData before the view is created, because onCreateView and onResume
 * dereference it without a null check. onCreateView finds the views and builds the adapters, the
 * dots and the shared scroll listener. onResume then measures each carousel page one at a time
 * through getHeight and setHeight, and fixes each RecyclerView to the height of its tallest page.
 * Chip clicks from the work type adapter come back through ChipCallback and open a job search.
 */
package dorvovia.app1111.view.CStar

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.lorderel.api.data.JobData.ReportData
import com.lorderel.api.data.JobData.SearchData
import com.lorderel.newapi.element.masaLog.CatchLogEvent

import dorvovia.app1111.R
import dorvovia.app1111.InterViewCallback.StarResultCallback
import dorvovia.app1111.JobBaseFragment
import dorvovia.app1111.helper.DeepLinkHelper
import dorvovia.app1111.manager.FirebaseAnalyticsManager
import dorvovia.app1111.view.CStar.Adapter.SecretAdapter
import dorvovia.app1111.view.CStar.Adapter.TypeOfWorkAdapter
import dorvovia.app1111.view.CStar.Data.Point
import dorvovia.app1111.view.CStar.dataItem.AbilityItem
import dorvovia.app1111.view.CStar.dataItem.AdvantageItem
import dorvovia.app1111.view.Search.SearchList.vacanciesResult.JobSearchResultFragment

class TestResultDetailFragment : JobBaseFragment(), StarResultCallback {
    private var title: TextView? = null
    private var back: ImageView? = null
    private var resultRecyclerView: RecyclerView? = null
    private var dots: LinearLayout? = null
    /**
     * Index of the highlighted dot under the work type carousel; setHeight also scrolls back to
     * this position after measuring.
     */
    private var lastDots = 0
    private var adapter: TypeOfWorkAdapter? = null
    private var pointLayout: LinearLayout? = null
    private var pointAllLayout: LinearLayout? = null
    private var watchMore: LinearLayout? = null
    private var watchText: TextView? = null
    private var watchArrow: ImageView? = null
    private var positionView: LinearLayout? = null
    private var advsLayout: LinearLayout? = null
    private var secretLayout: RelativeLayout? = null
    private var secretRecyclerView: RecyclerView? = null
    private var secretDots: LinearLayout? = null
    /**
     * Same role as lastDots, for the weaks carousel and its dot row.
     */
    private var secretLastDots = 0
    private var secretAdapter: SecretAdapter? = null
    private var trusty: TextView? = null
    private var reliable: TextView? = null
    /**
     * Tallest single work type page measured so far, in pixels; it starts at 0, so the first
     * measurement always replaces it.
     */
    private var realHeight = 0
    private var secretHeight = 0
    private var reportData: ReportData? = null
    /**
     * True while the ability list is expanded to every dimension.
     */
    private var isOpen = false
    /**
     * Report number shown in the title; it stays 1 unless setData supplies another.
     */
    private var position = 1
    private var mView: View? = null
    private var preview: TextView? = null
    private var hintImage: ImageView? = null
    private var typeOfWorkLayout: RelativeLayout? = null
    /**
     * Tag value 1 selects the work type carousel in getHeight and setHeight; WEAK below holds 0
     * for the weaks carousel.
     */
    private val PLANETS = 1
    /**
     * Has to be called before onCreateView, which reads both values.
     */
    fun setData(reportData: ReportData?, position: Int) {
        this.reportData = reportData
        this.position = position
    }

    /**
     * One listener is shared by both carousels and tells them apart by view id. It acts only on
     * the idle state, after PagerSnapHelper has settled on a page.
     */
    private val scrollListener: RecyclerView.OnScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            super.onScrollStateChanged(recyclerView, newState)
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                if (recyclerView.id == R.id.detail_result_recycle) {
                    // With span count 1, each page fills a column, so the first visible position
                    // is the page index and also the dot's child index. Example: a swipe from page
                    // 0 to page 2 resets dot 0 to the default image and selects dot 2.
                    val layoutManager = resultRecyclerView!!.layoutManager as GridLayoutManager
                    (dots!!.getChildAt(lastDots) as ImageView)
                            .setImageResource(R.drawable.dots_default_blue)

                    //scroll end
                    lastDots = layoutManager.findFirstVisibleItemPosition()
                    (dots!!.getChildAt(lastDots) as ImageView)
                            .setImageResource(R.drawable.dots_selected_blue)
                } else if (recyclerView.id == R.id.secret_recycle) {
                    // This listener is only attached when there is more than one weak, so the
                    // secret dot row has children whenever this branch runs.
                    val layoutManager2 = secretRecyclerView!!.layoutManager as GridLayoutManager
                    (secretDots!!.getChildAt(secretLastDots) as ImageView)
                            .setImageResource(R.drawable.dots_default_blue)

                    //scroll end
                    secretLastDots = layoutManager2.findFirstVisibleItemPosition()
                    (secretDots!!.getChildAt(secretLastDots) as ImageView)
                            .setImageResource(R.drawable.dots_selected_blue)
                }
            }
        }

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
        }
    }

    /**
     * Measures the pages one by one. For the current cursor (x or i), it installs a throwaway
     * adapter that holds only that item and posts a Runnable, which runs after layout. The
     * Runnable reads the height, keeps the maximum, then advances the cursor and recurses. At the
     * last item it calls setHeight. Example: page heights of 300, 450 and 380 px move realHeight
     * through 300, 450 and 450, and setHeight(PLANETS) then fixes the view at 450.
     */
    private fun getHeight(tag: Int) {
        if (tag == WEAK) {
            val arrayList = ArrayList<ReportData.weaks>()
            // The list holds only the item at the current cursor, so the measured height is that
            // page's height alone.
            arrayList.add(0, reportData!!.payload.weaks[i]) //新增第一項

            val adapter = SecretAdapter(baseActivity, arrayList)
            secretRecyclerView!!.adapter = adapter // 更新資料
            secretRecyclerView!!.post(
                object : Runnable {
                    override fun run() {
                        // By the time the posted Runnable runs, the single-item adapter has been
                        // laid out, so this height belongs to that page.
                        val realHeights = secretRecyclerView!!.height
                        if (realHeights > secretHeight) {
                            secretHeight = realHeights

                            // The cursor advances the same way in both branches; only the update
                            // of the maximum differs.
                            if (i != reportData!!.payload.weaks.size - 1) {
                                ++i
                                getHeight(WEAK)
                            } else {
                                setHeight(WEAK)
                            }

                        } else {
                            if (i != reportData!!.payload.weaks.size - 1) {
                                ++i

                                getHeight(WEAK)
                            } else {
                                setHeight(WEAK)
                            }
                        }
                    }
                })
        } else if (tag == PLANETS) {
            val arrayList = ArrayList<ReportData.planets>()
            arrayList.add(0, reportData!!.payload.planets[x]) //新增第一項

            // The throwaway adapter gets the same dimes, norms and scores lists and the same
            // callback as the full adapter, so the page is measured with the same content.
            val adapter =
                TypeOfWorkAdapter(baseActivity, arrayList, reportData!!.payload.dimes, reportData!!.payload.norms, reportData!!.payload.scores,this)
            resultRecyclerView!!.adapter = adapter // 更新資料
            resultRecyclerView!!.post(
                object : Runnable {
                    override fun run() {
                        val realHeights = resultRecyclerView!!.height
                        if (realHeights > realHeight) {
                            realHeight = realHeights
                            if (x != reportData!!.payload.planets.size - 1) {
                                ++x
                                getHeight(PLANETS)
                            } else {
                                setHeight(PLANETS)
                            }
                        } else {
                            if (x != reportData!!.payload.planets.size - 1) {
                                ++x
                                getHeight(PLANETS)
                            } else {
                                setHeight(PLANETS)
                            }
                        }
                    }
                })
        }
    }

    /**
     * Cursors used by getHeight to step through weaks and planets.
     */
    private var i = 0 //weak
    private var x = 0 //planet
    /**
     * Puts back the full adapter built in onCreateView and sets layoutParams.height to the
     * measured maximum, so every page shares one height. It then scrolls to the page whose dot is
     * selected. The work is posted so that it runs after the pending layout of the last measured
     * page.
     */
    private fun setHeight(tag: Int) {
        if (tag == WEAK) {
            secretRecyclerView!!.post {
                try {
                    secretRecyclerView!!.adapter = secretAdapter // 更新資料

                    val params = secretRecyclerView!!.layoutParams
                    params.height = secretHeight
                    secretRecyclerView!!.layoutParams = params

                    secretRecyclerView!!.scrollToPosition(secretLastDots)
                } catch (e: Exception) {
                    e.message
                }
            }
        } else if (tag == PLANETS) {
            resultRecyclerView!!.post {
                try {
                    resultRecyclerView!!.adapter = adapter // 更新資料

                    val params = resultRecyclerView!!.layoutParams
                    params.height = realHeight
                    resultRecyclerView!!.layoutParams = params

                    resultRecyclerView!!.scrollToPosition(lastDots)
                } catch (e: Exception) {
                    e.message
                }
            }
        }
    }

    private var WEAK = 0
    /**
     * Logs the chip click and opens a job search with the given searchData, which is passed on
     * unchanged, even when it is null.
     */
    override fun ChipCallback(searchData: SearchData?) {
        FirebaseAnalyticsManager.sendEvent(
            getString(R.string.event_CStar_view_report_detail_job),
            CatchLogEvent.CLICK
        )
        gotoNextPage(JobSearchResultFragment.newInstance(searchData))
    }
    /**
     * Example: 8 dp at density 2.0 gives 16f, which the callers truncate to 16 px with toInt.
     */
    fun convertDpToPixel(dp: Float, context: Context): Float {
        return dp * getDensity(context)
    }

    fun getDensity(context: Context): Float {
        return context.resources.displayMetrics.density
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * Only the weaks carousel has the listener removed here.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        if(secretRecyclerView!=null) secretRecyclerView!!.removeOnScrollListener(scrollListener)
    }
    @SuppressLint("UseRequireInsteadOfGet", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The return value of super is not used; the layout inflated below is returned instead.
        super.onCreateView(inflater, container, savedInstanceState)
        mView = inflater.inflate(R.layout.test_result_detail_layout, container, false)
        title = mView!!.findViewById<View>(R.id.title_text) as TextView?
        if (title != null) {
            // Formats the report position into the title string resource.
            title!!.text = baseActivity.getString(R.string.test_number_report, position.toString())
        }
        back = mView!!.findViewById<View>(R.id.back_press_icon) as ImageView?
        if (back != null) {
            back!!.setOnClickListener { gotoBack() }
        }
        hintImage = mView!!.findViewById<View>(R.id.hint_image) as ImageView?
        if (hintImage != null) {
            // Clears the hint image's bitmap three seconds after the view is created.
            hintImage!!.postDelayed({ if (hintImage != null) hintImage!!.setImageBitmap(null) }, 3000)
        }
        preview = mView!!.findViewById<View>(R.id.result_preview) as TextView?
        if (preview != null) {
            preview!!.setOnClickListener {
                FirebaseAnalyticsManager.sendEvent(
                    getString(R.string.event_CStar_view_report_detail_preview),
                    CatchLogEvent.CLICK
                )
                // A click on the preview logs an event, then opens a fixed web page through
                // DeepLinkHelper, using the test result title.
                DeepLinkHelper.INSTANCE.openWebLink(
                    this@TestResultDetailFragment,
                    "https://assessment.careerbank.example/cstar",
                    baseActivity.getString(R.string.test_result_view)
                )
            }
        }
        dots = mView!!.findViewById<View>(R.id.tab_layout_dots) as LinearLayout?
        resultRecyclerView = mView!!.findViewById<View>(R.id.detail_result_recycle) as RecyclerView?
        pointLayout = mView!!.findViewById<View>(R.id.point_layout) as LinearLayout?
        watchMore = mView!!.findViewById<View>(R.id.watch_more_view) as LinearLayout?
        watchText = mView!!.findViewById<View>(R.id.more_view) as TextView?
        watchArrow = mView!!.findViewById<View>(R.id.more_arrow) as ImageView?
        positionView = mView!!.findViewById<View>(R.id.position_recyclerview) as LinearLayout?
        secretDots = mView!!.findViewById<View>(R.id.secret_layout_dots) as LinearLayout?
        secretRecyclerView = mView!!.findViewById<View>(R.id.secret_recycle) as RecyclerView?
        typeOfWorkLayout = mView!!.findViewById<View>(R.id.type_of_work_layout) as RelativeLayout?

        //產生LayoutManager
        val layoutManager =
            GridLayoutManager(context, 1)
        // Span count 1 with horizontal orientation puts one page in each column, which the dot
        // logic depends on.
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        //設定動畫
        resultRecyclerView?.itemAnimator = DefaultItemAnimator()

        //設定RecyclerView的LayoutManager
        resultRecyclerView?.layoutManager = layoutManager

        //讓回收的資料不會被回收掉（這樣不需重新onBindViewHolder）
        resultRecyclerView?.setItemViewCacheSize(reportData!!.payload.planets.size)
        /*
            * 方法一,用於嚴格限制RecyclerView一頁一頁滾動
            * */
        val snapHelper =
            PagerSnapHelper() //使用 PagerSnapHelper() 而不是 LinearLayoutManager ，这样RecyclerView就可以模仿 ViewPager 的翻页效果
        // Swipes settle on exactly one page, so the idle state in scrollListener always maps to a
        // single dot.
        snapHelper.attachToRecyclerView(resultRecyclerView)

        /*
            * 設定adapter
            * */adapter = TypeOfWorkAdapter(
            context!!, reportData!!.payload.planets, reportData!!.payload.dimes, reportData!!.payload.norms, reportData!!.payload.scores,
            this
        )


        /*
            * 設定點點
            * */
        val params = LinearLayout.LayoutParams(
            convertDpToPixel(8f, context!!).toInt(),
            convertDpToPixel(8f, context!!).toInt()
        )
        // Each dot is 8 by 8 dp, with margins of 5 dp left, 20 dp top, 0 right and 15 dp bottom.
        params.setMargins(
            convertDpToPixel(5f, context!!).toInt(),
            convertDpToPixel(20f, context!!).toInt(),
            0,
            convertDpToPixel(15f, context!!).toInt()
        )
        // Adds one dot per work type; the dot at lastDots (0 on first creation) starts selected.
        for (i in 0 until adapter!!.itemCount) {
            val tmpImg = ImageView(baseActivity)
            val drawable = if (lastDots == i) R.drawable.dots_selected_blue else R.drawable.dots_default_blue
            tmpImg.setImageResource(drawable)
            if (dots != null) dots!!.addView(tmpImg, params)
        }

        //設定滑動監聽
        resultRecyclerView?.addOnScrollListener(scrollListener)
        /*
            * 基礎的職能需求
            * */pointAllLayout = mView!!.findViewById<View>(R.id.point_all_layout) as LinearLayout?

        if (reportData!!.payload.dimes.size > 0) {
            // Builds each Point from dimes, scores and norms at the same index, so scores or norms
            // shorter than dimes make the lookup throw.
            val pointList = ArrayList<Point>()
            for (i in 0 until reportData!!.payload.dimes.size) {
                pointList.add(
                    Point(
                        reportData!!.payload.dimes[i],
                        reportData!!.payload.scores[i],
                        reportData!!.payload.norms[i]
                    )
                )
            }
            // Sorts highest myPoint first: points of 40, 75 and 60 become 75, 60 and 40.
            pointList.sortWith(Comparator { p1, p2 -> p2.myPoint.compareTo(p1.myPoint) })
            // The collapsed view passes 5 as the third argument.
            val abilityItem = AbilityItem(
                context!!,
                pointList, 5
            )
            if (pointLayout != null) pointLayout!!.addView(abilityItem)

            if (watchMore != null) {
                // Each toggle rebuilds AbilityItem from the same sorted pointList, passing 5 when
                // collapsing and dimes.size when expanding. It also flips the label text, the
                // arrow icon and isOpen.
                watchMore!!.setOnClickListener {

                    // Copies the nullable fields into locals, so each one is checked once per
                    // click.
                    val pLayout = pointLayout
                    val text = watchText
                    val arrow = watchArrow
                    if (isOpen) {
                        if (pLayout != null) pLayout.removeAllViews()

                        @SuppressLint("UseRequireInsteadOfGet") val item = AbilityItem(
                            context!!,
                            pointList,
                            5
                        )
                        if (pLayout != null) pLayout.addView(item)
                        if (text != null) text.text = baseActivity.getString(R.string.extend)
                        if (arrow != null) arrow.setImageResource(R.drawable.icon_16_arrow_gray_down)
                        isOpen = false
                    } else {
                        if (pLayout != null) pLayout.removeAllViews()

                        @SuppressLint("UseRequireInsteadOfGet") val item = AbilityItem(
                            context!!,
                            pointList,
                            reportData!!.payload.dimes.size
                        )
                        if (pLayout != null) pLayout.addView(item)
                        if (text != null) text.text = baseActivity.getString(R.string.close_hide)
                        if (arrow != null) arrow.setImageResource(R.drawable.icon_16_arrow_gray_up)
                        isOpen = true
                    }
                }
            }
        } else {
            // With no dimensions, the whole ability section is hidden and no toggle is set up.
            if (pointAllLayout != null) pointAllLayout!!.visibility = View.GONE
        }
        /*
            * 適合職位特質
            * */advsLayout = mView!!.findViewById<View>(R.id.advs_layout) as LinearLayout?

        if (reportData!!.payload.advs.size > 0) {
            // Sorts the advs list held by reportData in place, highest score first.
            reportData!!.payload.advs.sortWith(Comparator { o1, o2 -> o2.score.compareTo(o1.score) })
            for (i in 0 until reportData!!.payload.advs.size) {
                // Only the first item, the one with the highest score, gets true as the third
                // argument.
                @SuppressLint("UseRequireInsteadOfGet") val advantageItem = AdvantageItem(
                    context!!,
                    reportData!!.payload.advs[i], i == 0
                )
                // The items go into positionView, while advsLayout is only used to hide the
                // section.
                if (positionView != null) positionView!!.addView(advantageItem)
            }
        } else {
            if (advsLayout != null) advsLayout!!.visibility = View.GONE
        }

        /*
            * 高明之處
            *   */secretLayout = mView!!.findViewById<View>(R.id.secret_layout) as RelativeLayout?


        //產生LayoutManager
        val layoutManager2 =
            GridLayoutManager(context, 1)
        layoutManager2.orientation = LinearLayoutManager.HORIZONTAL

        //設定動畫
        secretRecyclerView?.itemAnimator = DefaultItemAnimator()

        //設定RecyclerView的LayoutManager
        secretRecyclerView?.layoutManager = layoutManager2

        //讓回收的資料不會被回收掉（這樣不需重新onBindViewHolder）
        secretRecyclerView?.setItemViewCacheSize(reportData!!.payload.weaks.size)

        /*
            * 方法一,用於嚴格限制RecyclerView一頁一頁滾動
            * */
        val snapHelper2 =
            PagerSnapHelper() //使用 PagerSnapHelper() 而不是 LinearLayoutManager ，这样RecyclerView就可以模仿 ViewPager 的翻页效果
        // The weaks carousel pages the same way, which its dot logic relies on.
        snapHelper2.attachToRecyclerView(secretRecyclerView)
        /*
            * 設定adapter
            * */secretAdapter = SecretAdapter(context!!, reportData!!.payload.weaks)
        /*
            * 設定點點
            * */val params2 = LinearLayout.LayoutParams(
            convertDpToPixel(8f, context!!).toInt(),
            convertDpToPixel(8f, context!!).toInt()
        )
        // The secret dots have the same size and margins as the work type dots, except for no
        // bottom margin.
        params2.setMargins(
            convertDpToPixel(5f, context!!).toInt(),
            convertDpToPixel(20f, context!!).toInt(),
            0,
            0
        )
        // Dots and the scroll listener are added only when there is more than one weak; with one
        // or none, the dot row is hidden. Example: 3 weaks give 3 dots, with the first one
        // selected.
        if (reportData!!.payload.weaks.size > 1) {
            for (i in 0 until secretAdapter!!.itemCount) {
                val tmpImg = ImageView(baseActivity)
                val drawable = if (secretLastDots == i) R.drawable.dots_selected_blue else R.drawable.dots_default_blue
                tmpImg.setImageResource(drawable)
                if (secretDots != null) secretDots!!.addView(tmpImg, params2)
            }
            secretRecyclerView?.addOnScrollListener(scrollListener)
        } else {
            if (secretDots != null) secretDots!!.visibility = View.GONE
        }
        trusty = mView!!.findViewById(R.id.make_answer_percent)
        reliable = mView!!.findViewById(R.id.reliability_percent)
        if (trusty != null) {
            // A trusty value of 85 is shown as "85%".
            trusty?.text = ("${reportData!!.payload.trusty}%")
        }
        if (reliable != null) {
            // Same format for the reliability figure.
            reliable?.text = ("${reportData!!.payload.reliable}%")
        }

        return mView
    }

    override fun onResume() {
        super.onResume()
        // Sets the window background again on every resume.
        baseActivity.window.setBackgroundDrawable(ContextCompat.getDrawable(baseActivity, R.drawable.background_cstar_gradual))

        // Runs the measuring pass on every resume. An empty planets list hides the work type
        // section instead.
        if (!reportData!!.payload.planets.isEmpty()) {
            getHeight(PLANETS)
        } else {
            typeOfWorkLayout!!.visibility= View.GONE
        }
        // Same for the weaks: it measures when there is data and otherwise hides the secret
        // section.
        if (!reportData!!.payload.weaks.isEmpty()) {
            getHeight(WEAK)
        } else {
            secretLayout!!.visibility = View.GONE
        }
    }

    override fun ResultCallback(position: Int) {
        TODO("Not yet implemented")
    }
}
