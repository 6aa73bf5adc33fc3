/*
 * Renders a markdown string as a vertical stack of child views rather than one TextView.
 * setMarkdownText splits the text into blocks at blank lines and buffers plain blocks, so that
 * consecutive ones become a single Markwon TextView. Blocks with job_list or button markers, HTML
 * or pipe tables, or details elements first flush the buffer and then get their own views:
 * RecyclerViews, MaterialButtons, TableLayouts or nested MarkdownViews. Every child builder reads
 * the shared style fields, and setMarkdownParams changes them, rebuilds Markwon and re-renders
 * everything. Link taps reach ClickListener through both Markwon's link resolver and
 * applyCustomLinks, and job card expansion is kept in a set shared by all instances.
 */
package dorvovia.app1111.UtilsView.widget.markdown

import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Layout
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.AbsoluteSizeSpan
import android.text.style.ClickableSpan
import android.text.style.LeadingMarginSpan
import android.text.style.LineHeightSpan
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.util.TypedValue
import android.view.ContextThemeWrapper
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.StyleRes
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.android.designsystem.extension.getDP
import com.lorderel.newapi.model.aiAssistant.AIAssistantReceiveMessageModel
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.request.target.Target
import com.google.android.material.button.MaterialButton
import com.google.android.material.color.MaterialColors
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.markdown.model.MarkdownButton
import dorvovia.app1111.core_lib.enumeration.Direction
import dorvovia.app1111.core_lib.enumeration.LinkType
import dorvovia.app1111.core_lib.utils.recyclerView_decorations.SpacesItemDecoration
import dorvovia.app1111.holder.FunSwitchDataHolder

import io.noties.markwon.AbstractMarkwonPlugin
import io.noties.markwon.Markwon
import io.noties.markwon.MarkwonConfiguration
import io.noties.markwon.MarkwonSpansFactory
import io.noties.markwon.MarkwonVisitor
import io.noties.markwon.core.CorePlugin
import io.noties.markwon.core.CoreProps
import io.noties.markwon.core.spans.LastLineSpacingSpan
import io.noties.markwon.ext.latex.JLatexMathPlugin
import io.noties.markwon.ext.strikethrough.StrikethroughPlugin
import io.noties.markwon.ext.tables.TablePlugin
import io.noties.markwon.ext.tasklist.TaskListPlugin
import io.noties.markwon.html.HtmlPlugin
import io.noties.markwon.html.HtmlTag
import io.noties.markwon.html.MarkwonHtmlRenderer
import io.noties.markwon.html.TagHandler
import io.noties.markwon.image.AsyncDrawable
import io.noties.markwon.image.ImagesPlugin
import io.noties.markwon.image.glide.GlideImagesPlugin
import io.noties.markwon.inlineparser.MarkwonInlineParserPlugin
import io.noties.markwon.simple.ext.SimpleExtPlugin
import io.noties.markwon.SoftBreakAddsNewLinePlugin

import org.commonmark.node.Heading
import org.commonmark.node.Link
import org.commonmark.node.ListItem
import org.commonmark.node.ThematicBreak
import org.jsoup.Jsoup
import org.jsoup.nodes.Element
import org.jsoup.nodes.TextNode

import timber.log.Timber

/**
 * A LinearLayout whose children are rebuilt from scratch on every setMarkdownText call, so views
 * added from outside are removed by the next render.
 */
class MarkdownView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Every callback goes through a safe call, so while this is null, taps on text, links, buttons
     * and job cards do nothing.
     */
    private var clickListener: ClickListener? = null

    /**
     * Built here and rebuilt in init once the attributes are read. Any later change to the text
     * size goes through refreshTextStyles, which rebuilds Markwon so that JLatexMathPlugin picks up
     * the current markdownTextSize.
     */
    private var markwon: Markwon = createMarkwonTools(context)

    /**
     * Holds the text after formatMarkdownHyperlink has run; refreshTextStyles renders it again
     * from here.
     */
    private var markdownText: String = ""
    /**
     * Read from the theme's colorOnBackground when the field is initialized; init replaces it only
     * if the XML attribute is set.
     */
    private var markdownTextColor: Int = MaterialColors.getColor(this, com.google.android.material.R.attr.colorOnBackground)
    /**
     * In sp: TextView.textSize takes it as is, and createMarkwonTools converts it to pixels for
     * the LaTeX renderer.
     */
    private var markdownTextSize: Float = 14f
    /**
     * When not blank, applyCustomLinks shows this text in place of every WEBSITE match, while the
     * tap still reports the original link.
     */
    private var replaceWebLinkText: String = ""

    /**
     * Stays null until the first setMarkdownText call; every reader falls back to Color.BLUE.
     */
    @ColorInt
    private var linkColor: Int? = null

    private val gson by lazy { Gson() }
    /**
     * Collects plain blocks between special blocks; it is a field so that
     * renderBufferStringBeforeClear can flush it from several branches of setMarkdownText.
     */
    private val buffer by lazy { StringBuilder() }
    /**
     * Every RecyclerView that renderJobCard creates is added here so updateJobCardState can reach
     * its adapter; only release empties it.
     */
    private val jobCardRecyclerViews = mutableListOf<RecyclerView>()
    /**
     * Read once, on first use, and passed to every JobCardAdapter this view creates.
     */
    private val jobCardLimitVisible by lazy { FunSwitchDataHolder.INSTANCE.jobCardLimitVisible() }
    /**
     * Zero means no text appearance; the child builders skip setTextAppearance in that case.
     */
    private var markdownTextAppearance: Int = 0
    private var markdownTextIsSelectable: Boolean = false
    /**
     * When set, text children are inflated with a ContextThemeWrapper over this style; null keeps
     * the view's own context.
     */
    private var activatedOverlayRes: Int? = null

    /**
     * Order matters: the markwon field initializer ran with the default size of 14, so Markwon is
     * rebuilt after the XML size is read and before the first render.
     */
    init {
        orientation = VERTICAL
        setPadding(0, 0, 0, 0)

        val typedArray = context.theme.obtainStyledAttributes(attrs, R.styleable.MarkdownView, 0, 0)
        try {
            markdownText = typedArray.getString(R.styleable.MarkdownView_markdownText).orEmpty()
            markdownTextColor = typedArray.getColor(R.styleable.MarkdownView_markdownTextColor, markdownTextColor)
            // getDimension returns pixels with the font scale already applied for sp values, so
            // dividing by fontScale × (densityDpi / 160) turns it back into a plain sp number for
            // TextView.textSize. For example, 14sp at 320 dpi with fontScale 1.0 gives 28px, and
            // 28 / (1.0 × 2) = 14. The fallback 14 × density × fontScale goes through the same
            // division and comes back as 14.
            markdownTextSize = typedArray.getDimension(
                R.styleable.MarkdownView_markdownTextSize,
                markdownTextSize * typedArray.resources.displayMetrics.density * typedArray.resources.configuration.fontScale
            ) / (typedArray.resources.configuration.fontScale * (typedArray.resources.displayMetrics.densityDpi / 160f))
            // Zero stays the "none" value, because the fallback passed to getResourceId is the
            // current 0.
            markdownTextAppearance = typedArray.getResourceId(R.styleable.MarkdownView_markdownTextAppearance, markdownTextAppearance)
            markdownTextIsSelectable = typedArray.getBoolean(R.styleable.MarkdownView_markdownTextIsSelectable, markdownTextIsSelectable)
            // An unset attribute yields 0, which is stored as null so the context wrapping is
            // skipped.
            activatedOverlayRes = typedArray.getResourceId(R.styleable.MarkdownView_markdownActivatedOverlay, 0).takeIf { it != 0 }
            markwon = createMarkwonTools(context)
            // Renders XML-supplied text with the default link colour and no web-link replacement.
            setMarkdownText(markdownText)
        } finally {
            typedArray.recycle()
        }
    }

    fun setClickListener(listener: ClickListener?) {
        clickListener = listener
    }

    /**
     * The defaults reuse the link colour and replacement text from the previous call, so a caller
     * passing only text keeps them; before any call the colour is blue and the replacement is
     * empty.
     */
    fun setMarkdownText(
        text: String,
        @ColorInt linkColor: Int = this.linkColor ?: Color.BLUE,
        replaceWebLinkText: String = this.replaceWebLinkText
    ) {
        markdownText = formatMarkdownHyperlink(text)
        this.linkColor = linkColor
        this.replaceWebLinkText = replaceWebLinkText
        // Children are cleared before the blank check, so a blank string empties the view.
        removeAllViews()

        if (markdownText.isBlank()) {
            return
        }

        // 初始化緩衝區
        buffer.clear()
        try {
            // 將傳入的字串以 2 個以上的換行分割成段落 (區塊)
            for (block in markdownText.split(Regex("\n{2,}"))) {
                // Rewriting <hr> as *** turns it into a CommonMark thematic break, which the
                // ThematicBreak factory draws as a line.
                var trimmed = block.trim().replace("<hr>", "***", ignoreCase = true)
                // Branch order is the priority: a block with an opening (job_list) marker but no
                // closing one is dropped whole, and a block holding both a table and a details
                // element goes down the table path.
                when {
                    // 職缺卡片標籤尚未結束的區塊略過不渲染
                    CustomTag.JobList.containsCustomTagPreformat(trimmed) -> continue
                    // 檢測是否有自訂卡片
                    CustomTag.JobList.containsCustomTag(trimmed) -> {
                        // The buffer is flushed first so that text before this block keeps its
                        // place above the custom views.
                        renderBufferStringBeforeClear()
                        renderCustomTagAwareMarkdown(CustomTag.JobList, trimmed)
                    }
                    CustomTag.Button.containsCustomTag(trimmed) -> {
                        renderBufferStringBeforeClear()
                        renderCustomTagAwareMarkdown(CustomTag.Button, trimmed)
                    }
                    // 檢測是否存在 Table Tag
                    containsHtmlTable(trimmed) || containsMarkdownTable(trimmed) -> {
                        // The whole block goes to the table splitter, which also renders any text
                        // around the table inside the same block.
                        renderBufferStringBeforeClear()
                        renderTableAwareMarkdown(trimmed)
                    }
                    // 檢測是否存在 Details Tag
                    containsDetails(trimmed) -> {
                        renderBufferStringBeforeClear()
                        renderDetailsAwareMarkdown(trimmed)
                    }
                    else -> {
                        // 添加換行
                        if (buffer.isNotBlank())
                            // The split removed the blank line between blocks, so it is put back.
                            // Tracing "a" then "b": the buffer becomes "a\n", then "a\n\n\nb\n",
                            // which is flushed as "a\n\n\nb", two paragraphs.
                            trimmed = "\n\n$trimmed"

                        // 未使用到特殊語法的文字都添加到緩衝區 (因為可能會有多段落)
                        buffer.append(trimmed)
                        buffer.append('\n')
                    }
                }
            }

            // 若有還沒渲染的內容，渲染到畫面
            renderBufferStringBeforeClear()
        } catch (e: Exception) {
            // On any failure, the partial children are discarded and the whole formatted text is
            // shown as one Markwon TextView, without the block splitting.
            Timber.e(Exception("渲染 Markdown 發生錯誤：\n$markdownText", e.cause), "setMarkdownText")
            FirebaseCrashlytics.getInstance().recordException(Exception("渲染 Markdown 發生錯誤：\n$markdownText", e.cause))
            removeAllViews()
            buffer.clear()
            addView(renderMarkdownText(markdownText))
        }
    }

    /**
     * Passes jobId to updateItem on each tracked JobCardAdapter; any exception while doing so is
     * swallowed.
     */
    fun updateJobCardState(jobId: String) {
        try {
            // distinctBy keeps one entry per hash code, so a RecyclerView added more than once is
            // updated only once.
            jobCardRecyclerViews.distinctBy { it.hashCode() }
                .filter {
                    it.adapter is JobCardAdapter
                }
                .forEach {
                    (it.adapter as JobCardAdapter).updateItem(jobId)
                }
        } catch (_: Exception) { }
    }

    /**
     * Builds the Markwon instance that every text child and table cell uses. The LaTeX size is
     * fixed here from markdownTextSize, which is why a size change needs a rebuild.
     */
    private fun createMarkwonTools(context: Context): Markwon {
        // Screen width from the system resources, not this view's width; Glide uses it as the
        // target image width.
        val widthPixels = Resources.getSystem().displayMetrics.widthPixels
        // The HTML handler, link resolver and span factories below replace Markwon's defaults for
        // div, links, headings and thematic breaks, and add spacing to list items.
        return Markwon.builder(context)
            .usePlugin(CorePlugin.create())
            .usePlugin(MarkwonInlineParserPlugin.create())
            .usePlugin(SoftBreakAddsNewLinePlugin.create())
            .usePlugin(JLatexMathPlugin.create(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, markdownTextSize, context.resources.displayMetrics)) { it.inlinesEnabled(true) })
            .usePlugin(StrikethroughPlugin.create())
            .usePlugin(TablePlugin.create(context))
            .usePlugin(TaskListPlugin.create(context))
            .usePlugin(HtmlPlugin.create { plugin ->
                plugin.addHandler(object : TagHandler() {
                    // <div> 只渲染其子內容
                    override fun handle(visitor: MarkwonVisitor, renderer: MarkwonHtmlRenderer, tag: HtmlTag) {
                        // Only block-form div tags get their children visited; this handler does
                        // nothing for other div tags.
                        if (tag.isBlock) {
                            visitChildren(visitor, renderer, tag.asBlock)
                        }
                    }

                    override fun supportedTags(): Collection<String> = listOf("div")
                })
            })
            .usePlugin(object : AbstractMarkwonPlugin() {
                override fun configureConfiguration(builder: MarkwonConfiguration.Builder) {
                    super.configureConfiguration(builder)
                    // Link taps from Markwon's Link spans end up here.
                    builder.linkResolver { _, link ->
                        try {
                            // 符合自訂連結類型時交給 ClickListener 處理，否則以瀏覽器開啟
                            val type = LinkType.regexMap.entries.firstOrNull { it.value.matches(link) }?.key
                            // The first LinkType whose regex matches the whole link, in regexMap
                            // iteration order, goes to the listener. Anything else opens an
                            // ACTION_VIEW intent with NEW_TASK, because the context may not be an
                            // Activity.
                            if (type != null) {
                                clickListener?.onLinkClick(type, link)
                            } else {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
                                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                                context.startActivity(intent)
                            }
                        } catch (e: Exception) {
                            Timber.e(e, "無法開啟連結：$link")
                            FirebaseCrashlytics.getInstance().recordException(
                                Exception("無法開啟連結：$markdownText\n連結：$link\nError：${e.message}", e.cause)
                            )
                        }
                    }
                }

                override fun configureSpansFactory(builder: MarkwonSpansFactory.Builder) {
                    // Sizes are in dp because the span is created with dip = true: level 1 gives
                    // 22, level 2 gives 20, levels 3 to 6 give 18 and anything else gives 16.
                    // Every heading is also bold.
                    builder.setFactory(Heading::class.java) { _, renderProps ->
                        val size = when (CoreProps.HEADING_LEVEL.get(renderProps)) {
                            1 -> 22
                            2 -> 20
                            3, 4, 5, 6 -> 18
                            else -> 16
                        }
                        arrayOf(AbsoluteSizeSpan(size, true), StyleSpan(Typeface.BOLD))
                    }
                    // A zero-width leading margin span is used only for its draw callback, which
                    // paints the break as a rule.
                    builder.setFactory(ThematicBreak::class.java) { _, _ ->
                        arrayOf(object : LeadingMarginSpan {
                            override fun getLeadingMargin(first: Boolean): Int = 0

                            override fun drawLeadingMargin(
                                c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
                                text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout?
                            ) {
                                // The line runs across the vertical middle of the break's line,
                                // from the margin x to the canvas width, in the paint's current
                                // colour.
                                val middle = (top + bottom) / 2f
                                c.drawLine(x.toFloat(), middle, c.width.toFloat(), middle, p)
                            }
                        })
                    }
                    // Replaces Markwon's link span so that taps go through the resolver configured
                    // above, while this view sets the colour and underline.
                    builder.setFactory(Link::class.java) { configuration, renderProps ->
                        val destination = CoreProps.LINK_DESTINATION.get(renderProps)
                        // The resolver is taken from the configuration at span-creation time,
                        // which is the custom one set in configureConfiguration.
                        val resolver = configuration.linkResolver()
                        arrayOf(object : ClickableSpan() {
                            override fun onClick(widget: View) {
                                if (destination != null) resolver.resolve(widget, destination)
                            }

                            // linkColor is read at draw time, so the colour is the one stored when
                            // the text is drawn.
                            override fun updateDrawState(ds: TextPaint) {
                                super.updateDrawState(ds)
                                ds.isUnderlineText = true
                                ds.color = linkColor ?: Color.BLUE
                            }
                        })
                    }
                    // appendFactory keeps Markwon's own list item spans and adds 8dp of spacing
                    // through FirstLineSpacingSpan and LastLineSpacingSpan.
                    builder.appendFactory(ListItem::class.java) { _, _ ->
                        arrayOf<LineHeightSpan>(FirstLineSpacingSpan(8.getDP()), LastLineSpacingSpan(8.getDP()))
                    }
                }
            })
            .usePlugin(ImagesPlugin.create())
            .usePlugin(GlideImagesPlugin.create(object : GlideImagesPlugin.GlideStore {
                override fun load(drawable: AsyncDrawable): RequestBuilder<Drawable> {
                    // Width is pinned to the screen width, and SIZE_ORIGINAL keeps the source
                    // height.
                    return Glide.with(context).load(drawable.destination).override(widthPixels, Target.SIZE_ORIGINAL)
                }

                override fun cancel(target: Target<*>) {
                    // Releases the Glide request when Markwon cancels an image load.
                    Glide.with(context).clear(target)
                }
            }))
            .usePlugin(SimpleExtPlugin.create())
            .build()
    }

    /**
     * Both the opening and the closing tag must be present, ignoring case; a block with only one
     * of them stays plain markdown.
     */
    private fun containsDetails(input: String): Boolean {
        return input.contains("<details", ignoreCase = true) && input.contains("</details>", ignoreCase = true)
    }

    /**
     * Parses the block as an HTML body fragment and walks its top-level nodes. A details element
     * becomes a bold "▼ summary" line plus a nested MarkdownView holding the rest of its content,
     * indented 16dp. Other nodes are rendered as markdown, in order.
     */
    private fun renderDetailsAwareMarkdown(input: String) {
        val doc = Jsoup.parseBodyFragment(input)
        val body = doc.body()

        for (node in body.childNodes()) {
            // Only top-level details elements are handled; a details element nested inside another
            // element reaches Markwon through outerHtml.
            if (node is Element && node.tagName().equals("details", ignoreCase = true)) {
                // 處理 <details> 區塊
                val summary = node.selectFirst("summary")
                // Without a summary element, the header becomes "**▼ **" with empty text.
                val summaryText = summary?.text()?.trim().orEmpty()

                addView(renderMarkdownText("**▼ $summaryText**"))

                // 移除 <summary> 後，剩下內容作為折疊內容
                summary?.remove()
                // Removing the summary first keeps its text out of the nested content.
                val detailContent = node.html().trim()
                if (detailContent.isNotEmpty()) {
                    // These are copied into locals because inside the apply block below the
                    // unqualified names would resolve to the child view's own fields, which still
                    // hold their defaults.
                    val markdownTextColor = markdownTextColor
                    val markdownTextSize = markdownTextSize
                    val markdownTextAppearance = markdownTextAppearance
                    val markdownTextIsSelectable = markdownTextIsSelectable
                    val activatedOverlayRes = activatedOverlayRes
                    val linkColor = linkColor ?: Color.BLUE
                    val replaceWebLinkText = replaceWebLinkText

                    // The nested view is added straight away, and nothing in this method hides it.
                    val markdownView = MarkdownView(context).apply {
                        layoutParams = LayoutParams(
                            LayoutParams.MATCH_PARENT,
                            LayoutParams.WRAP_CONTENT
                        )
                        setClickListener(this@MarkdownView.clickListener)
                        // Parameters are set before the text so the child's Markwon is rebuilt at
                        // the right size before detailContent is rendered.
                        setMarkdownParams(markdownTextColor, markdownTextSize, markdownTextAppearance, markdownTextIsSelectable, activatedOverlayRes)
                        setMarkdownText(detailContent, linkColor, replaceWebLinkText)
                        setPadding(16.getDP(), 0, 0, 0)
                    }
                    addView(markdownView)
                }
            } else {
                // Text nodes are passed as decoded text, and elements keep their tags so that
                // Markwon's HtmlPlugin can handle them.
                val content = when (node) {
                    is TextNode -> node.text()
                    is Element -> node.outerHtml()
                    else -> node.toString()
                }.trim()

                if (content.isNotEmpty()) {
                    addView(renderMarkdownText(content))
                }
            }
        }
    }

    /**
     * Each tag is used inside parentheses as a marker pair, such as "(button)" … "(/button)", with
     * a JSON payload between the markers.
     */
    private enum class CustomTag(val tag: String) {
        JobList("job_list"),
        Button("button")
    }

    /**
     * 檢測是否有完整的自訂卡片 (同時有開始與結束標籤)
     *
     * @receiver 自訂標籤:JobList或Button
     * @param input 傳入的字串
     * @return 回傳是否有該字串
     */
    private fun CustomTag.containsCustomTag(input: String): Boolean {
        // Case-insensitive, and only checks that both markers occur; their order is checked later
        // in renderCustomTagAwareMarkdown.
        return input.contains("($tag)", ignoreCase = true) &&
                input.contains("(/$tag)", ignoreCase = true)
    }

    /**
     * 檢測是否有尚未結束的自訂卡片 (只有開始標籤，沒有結束標籤)
     *
     * @receiver 自訂標籤:JobList或Button
     * @param input 傳入的字串
     * @return 回傳是否有該字串
     */

    private fun CustomTag.containsCustomTagPreformat(input: String): Boolean {
        // setMarkdownText skips a block in this state entirely, and only checks it for JobList.
        return input.contains("($tag)", ignoreCase = true) &&
                !input.contains("(/$tag)", ignoreCase = true)
    }

    /**
     * 渲染table的方法
     */

    private fun renderTableAwareMarkdown(input: String) {
        // 從傳入的字串尋找是否有Html Table Tag出現的位置 (若沒有出現則回傳MAX整數)
        fun findHtmlTableIndex(text: String): Int {
            // Int.MAX_VALUE stands for "absent", so the comparison with mdStart picks whichever
            // table type is present and comes first.
            return text.indexOf("<table", ignoreCase = true).takeIf { it >= 0 } ?: Int.MAX_VALUE
        }

        // 從傳入的字串尋找是否有markdown table的位置 (若沒有出現則回傳MAX整數)
        fun findTableIndex(text: String): Int {
            return findFirstMarkdownTableIndex(text).takeIf { it >= 0 } ?: Int.MAX_VALUE
        }

        // 從傳入的字串尋找Html Table Tag結束標籤之後的位置
        fun findHtmlTableEndIndex(text: String): Int {
            // Gives the index just past the first closing tag; for "<table>x</table>" that is 8 +
            // 8 = 16, the end of the string.
            return text.indexOf("</table>", ignoreCase = true) + "</table>".length
        }

        // 傳入的字串 (原始字串)
        var remaining = input

        // 當字串還有Html Table Tag或 markdown table語法，持續迴圈
        while (containsHtmlTable(remaining) || containsMarkdownTable(remaining)) {
            // 取得Html Table在字串的出現位置 (起始/結束)
            val htmlStart = findHtmlTableIndex(remaining)
            // Each pass renders the text before the earliest table, then the table, and continues
            // with what follows, until no table of either kind is left. The end index is found
            // independently of the start, so the guard below stops the loop when the closing tag
            // is not after the opening one.
            val htmlEnd = findHtmlTableEndIndex(remaining)

            // 取得markdown table 在字串出現的起始位置
            val mdStart = findTableIndex(remaining)

            // 因為使用String "<table"尋找的，會是原始字串中最前面存在的，也就是起始位置
            // 因此只要判斷htmlStart是否在mdStart的左邊即可知道哪一個Table會先被渲染，以決定要往左或往右切割字串
            if (htmlStart < mdStart) {
                // 防呆
                if (htmlEnd <= htmlStart) break

                // Splits the text around the HTML table, so text before it becomes its own
                // markdown TextView and the rest goes round the loop again.
                val before = remaining.substring(0, htmlStart).trim()
                val table = remaining.substring(htmlStart, htmlEnd).trim()
                val after  = remaining.substring(htmlEnd).trim()

                if (before.isNotBlank())
                    addView(renderMarkdownText(before))

                // Only the slice from "<table" through "</table>" is parsed as HTML.
                addView(renderHtmlTable(table))
                remaining = after
            } else {
                // 防呆
                if (mdStart == Int.MAX_VALUE) break

                // The table lines are found by leading "|" rather than by the regex: before, the
                // run of lines starting with "|", and after.
                val (before, table, after) = extractFirstMarkdownTable(remaining)

                if (before.isNotBlank())
                    addView(renderMarkdownText(before))

                addView(renderMarkdownTable(table))
                // If after is empty, the loop condition fails and the method ends.
                remaining = after.trim()
            }
        }

        // Renders text left after the last table.
        if (remaining.isNotBlank())
            addView(renderMarkdownText(remaining))
    }

    /**
     * 依自訂標籤切割字串，渲染自訂卡片與其前後的 Markdown
     */
    private fun renderCustomTagAwareMarkdown(
        tag: CustomTag,
        input: String
    ) {
        // Cuts the text at each marker pair: text before the pair goes to markdown, the pair
        // becomes a custom view, and the rest is scanned again, so several cards in one block
        // render in order.
        var remaining = input
        while (tag.containsCustomTag(remaining)) {
            val start = remaining.indexOf("(${tag.tag})", ignoreCase = true)
            // Both searches find the first occurrence. If there is no closing marker, indexOf's -1
            // plus the marker length still gives a positive value; for the marker "(/button)" that
            // is -1 + 9 = 8.
            val end = remaining.indexOf("(/${tag.tag})", ignoreCase = true) + "(/${tag.tag})".length

            // 防呆 index 問題
            if (start < 0 || end < 0 || end <= start) {
                // Stops at markers that are out of order; the leftover text, markers included, is
                // rendered as markdown below.
                break
            }

            // before, cardJson and remaining together cover the whole string, so no text is lost
            // between pieces.
            val before = remaining.substring(0, start).trim()
            val cardJson = remaining.substring(start, end).trim()
            // Advancing remaining past the pair lets the while condition look for the next pair.
            remaining = remaining.substring(end).trim()

            // 處理前段 Markdown
            if (before.isNotBlank()) addView(renderMarkdownText(before))

            // 繪製自訂內容
            val customView = when (tag) {
                // Markers are stripped case-insensitively, leaving only the JSON payload.
                // Successful job lists are recorded for updateJobCardState.
                CustomTag.JobList -> renderJobCard(cardJson.replace("(${tag.tag})", "", ignoreCase = true).replace("(/${tag.tag})", "", ignoreCase = true))?.also {
                    if (it is RecyclerView)
                        jobCardRecyclerViews.add(it)
                }
                // A button payload is parsed into MarkdownButton by renderButton.
                CustomTag.Button -> renderButton(cardJson.replace("(${tag.tag})", "", ignoreCase = true).replace("(/${tag.tag})", "", ignoreCase = true))
            }
            // A payload that fails to parse gives null, so the card is skipped while the text
            // around it still renders.
            customView?.let { addView(it) }
        }

        if (remaining.isNotBlank()) {
            addView(renderMarkdownText(remaining))
        }
    }

    /**
     * Rewrites every [text](destination "title") link so that spaces in the destination become
     * %20, letting CommonMark accept destinations that contain spaces.
     */
    private fun formatMarkdownHyperlink(markdown: String): String {
        // Group 2 is lazy and an optional quoted title may follow whitespace. "[a](x y)" gives
        // "[a](x%20y)", and "[a](x y \"t\")" gives "[a](x%20y \"t\")" with the title kept.
        // DOT_MATCHES_ALL lets a match span newlines.
        val regex = "\\[(.*?)]\\(\\s*(.+?)(?:\\s+(\".*?\"|'.*?'))?\\s*\\)".toRegex(RegexOption.DOT_MATCHES_ALL)

        return regex.replace(markdown) { matchResult ->
            val title = matchResult.groupValues[1]
            val url = matchResult.groupValues[2]
            val optionalTitle = matchResult.groupValues[3]

            // Only spaces are encoded; other characters pass through unchanged.
            val encodedUrl = url.replace(" ", "%20")

            buildString {
                append("[")
                append(title)
                append("](")
                append(encodedUrl)
                if (optionalTitle.isNotEmpty()) {
                    append(" ").append(optionalTitle)
                }
                append(")")
            }
        }
    }

    /**
     * Splits text at the first run of lines that start with "|" after trimming, and returns
     * before, table and after, each trimmed. Text with no such line comes back whole as before,
     * with two empty strings.
     */
    private fun extractFirstMarkdownTable(text: String): Triple<String, String, String> {
        val lines = text.lines()
        val tableStartIndex = lines.indexOfFirst { it.trim().startsWith("|") }
        if (tableStartIndex == -1) return Triple(text, "", "")

        // 找出所有連續 Table 行
        var tableEndIndex = tableStartIndex + 1
        // The table stops at the first line that does not start with "|"; an indented pipe line
        // still counts because of trim.
        while (tableEndIndex < lines.size && lines[tableEndIndex].trim().startsWith("|")) {
            tableEndIndex++
        }

        val before = lines.take(tableStartIndex).joinToString("\n")
        val tableRaw = lines.subList(tableStartIndex, tableEndIndex).joinToString("\n")
        val after = lines.drop(tableEndIndex).joinToString("\n")

        // Joining with "\n" and trimming drops surrounding blank lines, so callers can test for
        // blank directly.
        return Triple(before.trim(), tableRaw.trim(), after.trim())
    }

    // 從傳入的字串尋找是否有markdown table的位置 (若沒有出現則回傳-1的整數)
    private fun findFirstMarkdownTableIndex(text: String): Int {
        // regex 的意思就是找是否有存在(行首)|AA|BB|CC|換行符( 前面可有空白)|- | 這樣的表頭與分隔線
        val regex = Regex(MARKDOWN_REGEX)

        // 取得第一順位的table index
        return regex.find(text)?.range?.first ?: -1
    }

    // 檢測傳入的字串是否有存在MarkdownTable
    private fun containsMarkdownTable(input: String): Boolean {
        // regex 的意思就是找是否有存在(行首)|AA|BB|CC|換行符( 前面可有空白)|- | 這樣的表頭與分隔線
        val markdownTableRegex = Regex(MARKDOWN_REGEX)
        // MARKDOWN_REGEX needs a line that starts with "|" and has at least one "cell|" group,
        // followed by a line that starts with "|" and holds only dashes, colons and whitespace
        // between pipes. A table written without a leading pipe is not detected.
        return markdownTableRegex.containsMatchIn(input)

    }

    // 檢測傳入的字串是否有存在htmlTable
    private fun containsHtmlTable(input: String): Boolean {
        // Needs both tags, ignoring case; a lone "<table" leaves the block in the plain-markdown
        // path unless a pipe table is also present.
        return input.contains("<table", ignoreCase = true) && input.contains("</table>", ignoreCase = true)
    }

    // table渲染部分
    private fun renderMarkdownTable(markdown: String): View {
        // Fewer than two lines containing "|" cannot hold a header and a separator, so the text
        // falls back to a plain markdown TextView.
        val lines = markdown.trim().lines().filter { it.contains("|") }
        if (lines.size < 2) return renderMarkdownText(markdown)

        // 先創建 TableLayout
        val table = createTableLayout()

        // 解析Header
        val headerLine = lines.first()
        // Empty pieces are dropped, which removes the outer pipes but also drops empty cells, so
        // "| a |  | c |" gives two cells.
        val headers = headerLine.split("|").map { it.trim() }.filter { it.isNotEmpty() }

        // 跳過分隔線
        val rowsData = lines.drop(2)

        // 創建表頭
        val headerRow = createTableRowLayout()
        // Every column of every row, body rows included, uses the header's weight; with 3 headers
        // each cell gets 1/3 of the width whatever a body row holds.
        val headerWeight = if (headers.isEmpty()) 1f else 1f / headers.size

        for (header in headers) {
            headerRow.addView(createTableRowText(headerWeight, true, header))
        }
        table.addView(headerRow)

        // 填充內容
        for (line in rowsData.withIndex()) {
            // Rows skip the second line on the assumption that it is the separator, and cells are
            // split and filtered the same way as the header.
            val cells = line.value.split("|").map { it.trim() }.filter { it.isNotEmpty() }
            val rowView = createTableRowLayout()

            // Data rows at odd indices, the second, fourth and so on, get the stripe background.
            if (line.index > 0 && line.index % 2 == 1) {
                rowView.setBackgroundResource(R.drawable.bg_table_cell_obvious)
            }

            for (cell in cells) {
                rowView.addView(createTableRowText(headerWeight, false, cell))
            }
            table.addView(rowView)
        }

        return table
    }

    /**
     * Builds a TableLayout from the first table element, with one TableRow per tr; HTML without a
     * table element is shown as markdown text.
     */
    private fun renderHtmlTable(html: String): View {
        val doc = Jsoup.parse(html)
        // Jsoup.parse wraps the fragment in a full document, so selectFirst finds a table anywhere
        // in it.
        val table = doc.selectFirst("table") ?: return renderMarkdownText(html)
        val layout = createTableLayout()

        // select("tr") also returns rows of tables nested inside this one.
        val rows = table.select("tr")
        for (line in rows.withIndex()) {
            val rowElement = line.value
            val rowView = createTableRowLayout()

            // The index counts every tr, header row included, so rows 2, 4 and so on are striped;
            // with a header at index 0 this matches the second, fourth and later data rows, as in
            // renderMarkdownTable.
            if (line.index > 0 && line.index % 2 == 0) {
                rowView.setBackgroundResource(R.drawable.bg_table_cell_obvious)
            }

            val cells = rowElement.select("th, td")
            // Unlike the markdown path, each row divides the width by its own cell count, so rows
            // with different cell counts have different column widths.
            val weight = if (cells.isEmpty()) 1f else (1f / cells.size)

            for (cell in cells) {
                // th cells are bold. text() flattens the cell's inner HTML, and Markwon then
                // renders the flattened text as markdown in createTableRowText.
                val isBold = cell.tagName() == "th"
                val content = cell.text()
                rowView.addView(createTableRowText(weight, isBold, content))
            }

            layout.addView(rowView)
        }

        return layout
    }

    /**
     * Every call rebuilds Markwon and re-renders all content, even if no value changed.
     */
    private fun refreshTextStyles() {
        markwon = createMarkwonTools(context)
        setMarkdownText(markdownText)
    }

    @JvmOverloads
    fun setMarkdownParams(
        @ColorInt textColor: Int? = null,
        textSize: Float? = null,
        @StyleRes textAppearance: Int? = null,
        isSelectable: Boolean? = null,
        @StyleRes activatedOverlayRes: Int? = null,
    ) {
        // All fields are assigned before refreshTextStyles, so the rebuilt Markwon and the
        // re-render see the new values together.
        markdownTextColor = textColor ?: markdownTextColor
        markdownTextSize = textSize ?: markdownTextSize
        markdownTextAppearance = textAppearance ?: markdownTextAppearance
        markdownTextIsSelectable = isSelectable ?: markdownTextIsSelectable
        this.activatedOverlayRes = activatedOverlayRes ?: this.activatedOverlayRes

        refreshTextStyles()
    }

    /**
     * The margins and padding are raw pixel values, not converted with getDP as the other sizes in
     * this view are.
     */
    private fun createTableLayout(): TableLayout {
        return TableLayout(context).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.topMargin = 12
                it.bottomMargin = 12
            }
            setPadding(8, 8, 8, 8)
        }
    }

    /**
     * Rows fill the table width so that weighted cells can share it.
     */
    private fun createTableRowLayout(): TableRow {
        return TableRow(context).apply {
            layoutParams = TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT)
        }
    }

    /**
     * Builds one table cell; zero width with a weight makes the TableRow share the width among its
     * cells in proportion to their weights.
     */
    private fun createTableRowText(weight: Float, isBold: Boolean, content: String): TextView {
        val finalContext = activatedOverlayRes?.let { ContextThemeWrapper(context, it) } ?: context

        return AppCompatTextView(finalContext).apply {
            layoutParams = TableRow.LayoutParams(0, TableRow.LayoutParams.MATCH_PARENT, weight)
            setPadding(8, 8, 8, 8)
            // The text appearance is applied before the explicit colour, size and selectable
            // settings below, so those values override the appearance instead of being reset by
            // it.
            markdownTextAppearance.takeIf { it != 0 }?.let { setTextAppearance(it) }

            setIncludeFontPadding(false)
            gravity = Gravity.CENTER_VERTICAL
            letterSpacing = 0.1f
            textSize = markdownTextSize
            setTextColor(markdownTextColor)
            setTextIsSelectable(markdownTextIsSelectable)
            setTypeface(null, if (isBold) Typeface.BOLD else Typeface.NORMAL)
            setBackgroundResource(R.drawable.bg_table_cell_border)
            setOnClickListener {
                clickListener?.onBackgroundClick()
            }
            // Markwon sets the text first, and applyCustomLinks then rewrites that text with its
            // own clickable spans.
            markwon.setMarkdown(this, content)
            applyCustomLinks(this)
        }
    }

    /**
     * Builds the TextView used for every plain markdown piece, with the same style order as
     * createTableRowText: the appearance first, then the explicit values.
     */
    private fun renderMarkdownText(markdown: String): TextView {
        val finalContext = activatedOverlayRes?.let { ContextThemeWrapper(context, it) } ?: context

        // The overlay theme, when set, applies only to this child, not to the parent layout.
        return AppCompatTextView(finalContext).apply {
            layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).also {
                it.topMargin = 8
                it.bottomMargin = 8
            }
            // Must come before setTextColor and textSize, for the same reason as in
            // createTableRowText.
            markdownTextAppearance.takeIf { it != 0 }?.let { setTextAppearance(it) }

            setIncludeFontPadding(false)
            letterSpacing = 0.1f
            setTextColor(markdownTextColor)
            textSize = markdownTextSize
            setOnClickListener {
                clickListener?.onBackgroundClick()
            }

            setTextIsSelectable(markdownTextIsSelectable)
            // Markwon renders with the size fixed at its last rebuild, while textSize above
            // follows the current field.
            markwon.setMarkdown(this, markdown)
            applyCustomLinks(this)
        }
    }

    /**
     * Scans the rendered text for every LinkType regex and wraps each match in a ClickableSpan
     * that reports the type and the original match to ClickListener.
     */
    private fun applyCustomLinks(textView: TextView) {
        val text = textView.text
        val spannable = SpannableStringBuilder(text)
        // Each entry holds the type, the match range in the original text and the matched string.
        val matched = mutableListOf<Triple<LinkType, IntRange, String>>()

        // Step 1: 收集所有 pattern 匹配
        for ((type, regex) in LinkType.regexMap) {
            // Matches of different types are collected independently, so the same text can appear
            // under more than one type.
            for (match in regex.findAll(text)) {
                matched.add(Triple(type, match.range, match.value))
            }
        }

        // Step 2: 從後往前，避免 index 位移
        matched.sortedByDescending { it.second.first }.forEach { (type, range, link) ->
            val replace = if (type == LinkType.WEBSITE && replaceWebLinkText.isNotBlank()) replaceWebLinkText else link

            // Replacements run from the highest start index down, so earlier ranges keep their
            // positions. A WEBSITE match on indices 4..15 replaced by a 4-character label ends up
            // with its span on 4..8.
            spannable.replace(range.first, range.last + 1, replace)
            // The span covers the replacement's length, not the original match's.
            spannable.setSpan(
                object : ClickableSpan() {
                    override fun onClick(widget: View) { clickListener?.onLinkClick(type, link) }
                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = true
                        ds.color = linkColor ?: Color.BLUE
                    }
                },
                range.first,
                range.first + replace.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }

        // Setting the builder back as text keeps Markwon's spans outside the replaced ranges.
        textView.text = spannable
        // ClickableSpans only receive taps when a LinkMovementMethod is set.
        textView.movementMethod = LinkMovementMethod.getInstance()
    }

    /**
     * 渲染button的方法
     */
    private fun renderButton(input: String): View? {
        // Parses the JSON into MarkdownButton and builds a full-width MaterialButton from it; any
        // Throwable during parsing or building is logged and gives null.
        return try {
            // A payload that is not valid JSON for MarkdownButton throws here and falls into the
            // catch below.
            val markdownButton: MarkdownButton = gson.fromJson(input, MarkdownButton::class.java)
            MaterialButton(context).apply {
                id = View.generateViewId()
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    setMargins(0, 10.getDP(), 0, 0)
                }
                text = markdownButton.text
                textSize = 14f
                setTextColor(markdownButton.textColor)
                isAllCaps = false
                cornerRadius = 5.getDP()
                backgroundTintList = ColorStateList.valueOf(markdownButton.buttonTint)
                minimumHeight = 36.getDP()
                minHeight = 36.getDP()
                // Insets, elevation, translationZ and the state-list animator are cleared so the
                // button draws flat, at exactly its own height.
                insetTop = 0
                insetBottom = 0
                this.elevation = 0f
                this.translationZ = 0f
                stateListAnimator = null
                setOnClickListener { clickListener?.onButtonClick(markdownButton) }
            }
        } catch (e: Throwable) {
            // Returning null here makes renderCustomTagAwareMarkdown skip the card.
            Timber.e(Exception("渲染按鈕發生錯誤：\n$input", e.cause), "renderButton")
            FirebaseCrashlytics.getInstance().recordException(Exception("渲染按鈕發生錯誤：\n$input", e.cause))
            null
        }
    }

    /**
     * 渲染job card的方法
     */
    private fun renderJobCard(input: String): View? {
        // Parses the payload as a JSON array of JobCard objects and shows it in a RecyclerView
        // driven by JobCardAdapter, whose callbacks are forwarded to ClickListener.
        return try {
            // TypeToken keeps the List element type that Gson needs for a generic list.
            val jobCards: List<AIAssistantReceiveMessageModel.JobCard> =
                gson.fromJson(input, object : TypeToken<List<AIAssistantReceiveMessageModel.JobCard>>() {}.type)

            RecyclerView(context).apply {
                // The id is derived from the job IDs, so the same list gets the same id on every
                // render and in every instance. For IDs "a" and "b", it is "a,b".hashCode().
                id = jobCards.joinToString(",") { it.jobId }.hashCode()
                layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT).apply {
                    topMargin = 8
                    bottomMargin = 8
                }
                layoutManager = LinearLayoutManager(context)
                orientation = VERTICAL
                isNestedScrollingEnabled = false
                addItemDecoration(SpacesItemDecoration(Direction.VERTICAL, 4.getDP()))
                // Copied into a local so the click lambda keeps this value as the key.
                val hashCode = id
                // Lists whose "more" action was used earlier start expanded, even after the view
                // is rebuilt.
                val isExpanded = expandJobCardIds.contains(hashCode)
                val adapterJobCard = JobCardAdapter(isExpanded, jobCardLimitVisible)
                adapter = adapterJobCard
                adapterJobCard.setData(jobCards)
                adapterJobCard.setOnJobCardClick {
                    clickListener?.onJobCardClick(it)
                }
                adapterJobCard.setOnJobCardApplicationBox {
                    clickListener?.onJobCardApplicationBox(it)
                }
                adapterJobCard.setOnJobCardApplyJob {
                    clickListener?.onJobCardApplyJob(it)
                }
                // The set lives in the companion object, so it is shared by all MarkdownView
                // instances, and nothing in this class removes entries from it.
                adapterJobCard.setOnMoreJobClick { expandJobCardIds.add(hashCode) }
            }
        } catch (e: Exception) {
            // A parse failure returns null, so no RecyclerView is added or tracked.
            Timber.e(Exception("渲染職缺卡片發生錯誤：\n$input", e.cause), "renderJobCard")
            FirebaseCrashlytics.getInstance().recordException(Exception("渲染職缺卡片發生錯誤：\n$input", e.cause))
            null
        }
    }

    /**
     * 將緩衝區內累積的文字渲染到畫面後清空緩衝區
     */
    private fun renderBufferStringBeforeClear() {
        // Blank content is not rendered, so flushing an empty buffer adds no child.
        if (buffer.isNotBlank()) {
            addView(renderMarkdownText(buffer.toString().trim()))
            buffer.clear()
        }
    }

    /**
     * After this, updateJobCardState reaches no adapters; expandJobCardIds is left untouched.
     */
    fun release() {
        jobCardRecyclerViews.clear()
        removeAllViews()
    }

    /**
     * Every method has an empty default body, so an implementation overrides only the events it
     * needs.
     */
    interface ClickListener {
        fun onJobCardClick(jobCard: AIAssistantReceiveMessageModel.JobCard) {}
        fun onJobCardApplicationBox(jobCard: AIAssistantReceiveMessageModel.JobCard) {}
        fun onJobCardApplyJob(jobCard: AIAssistantReceiveMessageModel.JobCard) {}
        fun onBackgroundClick() {}
        fun onLinkClick(type: LinkType, linkStr: String) {}
        fun onButtonClick(model: MarkdownButton) {}
    }

    companion object {
        /**
         * The keys are RecyclerView ids built by renderJobCard from job IDs.
         */
        private val expandJobCardIds = mutableSetOf<Int>()
        /**
         * Multiline mode lets ^ match at any line start; the match starts at the header line,
         * which gives the table's index.
         */
        private const val MARKDOWN_REGEX = "(?m)^\\|(.+\\|)+\\s*\\n\\|([-:\\s]+?\\|)+"
    }
}
