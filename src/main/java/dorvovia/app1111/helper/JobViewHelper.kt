package dorvovia.app1111.helper

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Spannable
import android.text.SpannableString
import android.text.format.DateUtils
import android.text.style.ForegroundColorSpan
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.TextView

import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

import com.android.designsystem.extension.getDP
import com.lorderel.newapi.model.SearchConditionInfo
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayout
import com.google.android.flexbox.FlexboxLayout.LayoutParams

import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.LanguageHelper
import dorvovia.app1111.core_lib.utils.ResourceMethod
import dorvovia.app1111.databinding.ViewListTagBinding

import java.text.SimpleDateFormat
import java.util.Locale

object JobViewHelper {
    /**
     * 根據指定的顏色資源創建標籤背景。
     *
     * @param context 應用程序的上下文。
     * @param colorRes 用於背景顏色的顏色資源。
     * @return 一個繪製背景資源的 Drawable，帶有圓角和指定的顏色。
     */
    private fun createTagBackground(context: Context, @ColorRes colorRes: Int): Drawable {
        val color = ContextCompat.getColor(context, colorRes)
        // The corner radius is 4 dp, converted to pixels through getDP.
        return ResourceMethod.createRoundedRectangleDrawable(color, getDP(4f).toFloat())
    }

    /**
     * 建立格式化的薪資文字，將指定的薪資金額和薪資提交，顯示在特定顏色的範圍。
     *
     * @param context 應用程序的上下文。
     * @param salary 要顯示的薪資金額。
     * @param salaryCommit 要顯示的可選薪資提交文字。
     * @param salaryColor 用於薪資金額文字的顏色資源。
     * @param salaryCommitColorRes 用於薪資提交文字的顏色資源。
     * @return 格式化的帶有不同顏色的文字 CharSequence。
     */
    fun buildSalaryText(
        context: Context,
        salary: String?,
        salaryCommit: String?,
        @ColorRes salaryColor: Int,
        @ColorRes salaryCommitColorRes: Int = R.color.list_text_2,
    ): CharSequence {
        val salaryText = buildString {
            // A null salary appends nothing, and the span below then covers length 0.
            append(salary.orEmpty())
            if (!salaryCommit.isNullOrEmpty()) {
                append(" ")
                append(salaryCommit)
            }
        }

        // Example: salary "30,000" and commit "up" give "30,000 up". The salary colour covers
        // 0..6, and the commit colour covers 7..9.
        return SpannableString(salaryText).apply {
            setSpan(
                ForegroundColorSpan(ContextCompat.getColor(context, salaryColor)),
                0, salary?.length ?: 0, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            // This is true only when salaryCommit is non-null and not empty, matching the check
            // that appended it.
            if (!salaryCommit?.takeIf { salaryCommit.isNotEmpty() }.isNullOrEmpty()) {
                setSpan(
                    ForegroundColorSpan(ContextCompat.getColor(context, salaryCommitColorRes)),
                    salaryText.length - (salaryCommit?.length ?: 0),
                    salaryText.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    /**
     * 創建一個 TextView，顯示快速工作標籤，包括應用程式的上下文。
     *
     * @param context 應用程式的上下文。
     * @return 一個顯示快速工作標籤的 TextView。
     */
    fun createFastOnJobTagView(context: Context): TextView = createTagView(
        context,
        LanguageHelper.INSTANCE.getTranslatedText(dorvovia.app1111.R.string.home_doJobNow),
        R.color.list_tag_text_5,
        R.color.list_tag_background_5,
    )

    /**
     * 創建一個 TextView，顯示一般標籤。
     *
     * @param context 應用程式的上下文。
     * @param text 要顯示在標籤上的文字。
     * @return 一個顯示一般標籤的 TextView。
     */
    fun createNormalTagView(context: Context, text: CharSequence): TextView =
        createTagView(context, text, R.color.list_tag_text_normal, R.color.list_tag_background_normal)

    /**
     * 創建一個 TextView，顯示即刻回復標籤。
     *
     * @param context 應用程式的上下文。
     * @param replyDays 回復天數。
     * @return 一個顯示即刻回復標籤的 TextView。
     */
    fun createReplyDaysTagView(context: Context, replyDays: Int): TextView = createTagView(
        context,
        "$replyDays ${LanguageHelper.INSTANCE.getTranslatedText(dorvovia.app1111.core_lib.R.string.home_instantReply)}",
        R.color.list_tag_text_2,
        R.color.list_tag_background_2,
    )

    /**
     * 創建一個 TextView 列表，顯示搜索條件信息的標籤。
     *
     * @param context 應用程式的上下文。
     * @param info 搜索條件信息列表。
     * @return 一個包含搜索條件信息標籤的 TextView 列表。
     */
    fun createSearchConditionInfoView(context: Context, info: List<SearchConditionInfo>): List<TextView> {
        // When the search helper returns null, this gives an empty list instead of null.
        return SearchHelper.getSearchConditionInfoTextList(context, info)?.map {
            createTagView(context, it, R.color.list_tag_text_normal, R.color.list_tag_background_normal)
        } ?: listOf()
    }

    /**
     * 創建一個 TextView，顯示標籤的標籤。
     *
     * @param context 應用程式的上下文。
     * @param text 要顯示在標籤上的文字。
     * @param textColorRes 標籤文字的顏色資源。
     * @param bgColorRes 標籤背景的顏色資源。
     * @param textSize 標籤文字的大小，預設為 12f。
     * @return 一個顯示標籤的 TextView。
     */
    fun createTagView(context: Context, text: CharSequence, @ColorRes textColorRes: Int, @ColorRes bgColorRes: Int, textSize: Float = 12f): TextView {
        // Each call inflates a new tag view with no parent, so the caller must add it to a layout.
        return ViewListTagBinding.inflate(LayoutInflater.from(context)).root.apply {
            this.text = text
            setTextColor(ContextCompat.getColor(context, textColorRes))
            background = createTagBackground(context, bgColorRes)
            // The size is in sp, so it follows the user's font scale setting.
            setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize) // 設定文字大小，單位為 sp
        }
    }

    /**
     * 創建一個 TextView，顯示緊急標籤。
     *
     * @param context 應用程式的上下文。
     * @return 一個顯示緊急標籤的 TextView。
     */
    fun createUrgentTagView(context: Context): TextView = createTagView(
        context,
        LanguageHelper.INSTANCE.getTranslatedText(dorvovia.app1111.R.string.home_urgent),
        R.color.list_tag_text_1,
        R.color.list_tag_background_1,
    )

    /**
     * 構建工作地點和工作待遇的文字。
     *
     * @param context 應用程式的上下文。
     * @param workLocation 工作地點的字串。
     * @param workTreatment 工作待遇的字串。
     * @param workTreatmentTextColor 工作待遇文字的顏色，以整數值表示。
     * @param salaryCommit 要顯示的可選薪資提交文字。
     * @return 帶有格式的 SpannableString。
     */
    fun getWorkLocationAndWorkTreatmentText(
        context: Context,
        workLocation: String,
        workTreatment: String,
        @ColorInt workTreatmentTextColor: Int,
        salaryCommit: String? = null,
    ): SpannableString {
        val combinedText = buildString {
            append(workLocation)
            append(" ")
            append("|")
            append(" ")
            append(workTreatment)
            if (!salaryCommit.isNullOrEmpty()) {
                append(" ")
                append(salaryCommit)
            }
        }

        return SpannableString(combinedText).apply {
            // The treatment starts right after the location and the " | " separator, so the colour
            // stays on the treatment even when the location contains the same text.
            val startIndexTreatment = workLocation.length + 3
            val endIndexTreatment = startIndexTreatment + workTreatment.length

            // 為工作待遇文字設置顏色
            setSpan(
                ForegroundColorSpan(workTreatmentTextColor), // 確保傳遞的是顏色值
                startIndexTreatment,
                endIndexTreatment,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
            )

            if (!salaryCommit.isNullOrEmpty()) {
                // 為薪資提交文字設置顏色
                val startIndexCommit = combinedText.indexOf(salaryCommit)
                val endIndexCommit = startIndexCommit + salaryCommit.length

                setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(context, R.color.list_text_2),
                    ),
                    startIndexCommit,
                    endIndexCommit,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE,
                )
            }
        }
    }

    /**
     * 設置標籤佈局中的標籤。
     *
     * @param tagLayout 要設置標籤的 FlexboxLayout。
     * @param isRemind 是否顯示緊急標籤。
     * @param isRinitiative 是否顯示即刻回復標籤。
     * @param experience 要顯示的工作經驗文字。
     * @param isHandpicked 是否顯示精選標籤。
     * @param isFastOnJob 是否顯示快速工作標籤。
     * @param searchConditionInfo 搜索條件信息列表。
     * @param fastOnJobTime 快速工作時間。
     */
    fun setTagLayout(
        tagLayout: FlexboxLayout,
        isRemind: Boolean,
        isRinitiative: Int,
        experience: String? = null,
        isHandpicked: Boolean,
        isFastOnJob: Boolean = false,
        searchConditionInfo: List<SearchConditionInfo>? = null,
        fastOnJobTime: String? = null,
    ) {
        tagLayout.apply {
            // 設置標籤排列方式和分隔線樣式
            flexWrap = FlexWrap.WRAP
            setShowDivider(FlexboxLayout.SHOW_DIVIDER_MIDDLE)
            // The divider is a blank 4 dp by 4 dp space shown only between tags, not at the edges.
            setDividerDrawable(ResourceMethod.createSpaceDrawable(0, getDP(4), getDP(4))) // 設置水平間距

            // 清除現有標籤
            removeAllViews()

            // 添加緊急標籤
            if (isRemind) addView(createUrgentTagView(context))

            // 添加精選標籤
            if (isHandpicked) addView(
                createTagView(
                    context,
                    LanguageHelper.INSTANCE.getTranslatedText(dorvovia.app1111.R.string.home_handPick),
                    R.color.list_tag_text_3,
                    R.color.list_tag_background_3,
                ),
            )

            // 添加即刻回復標籤
            if (isRinitiative > 0) addView(createReplyDaysTagView(context, isRinitiative))

            // 添加工作經驗標籤
            if (!experience.isNullOrEmpty()) addView(createNormalTagView(context, experience))

            // 添加快速工作標籤
            if (isFastOnJob) addView(createFastOnJobTagView(context))

            // 添加搜索條件標籤
            if (!searchConditionInfo.isNullOrEmpty()) {
                createSearchConditionInfoView(context, searchConditionInfo).forEach { textView ->
                    textView.apply {
                        layoutParams = LayoutParams(
                            LayoutParams.WRAP_CONTENT,
                            LayoutParams.WRAP_CONTENT,
                        ).apply {
                            // Each condition tag starts its own line, while the tags above share
                            // wrapped rows.
                            isWrapBefore = true // 確保每個條件標籤在新的一行顯示
                        }
                    }
                    addView(textView)
                }
            }
            // 添加快速工作時間標籤
            if (!fastOnJobTime.isNullOrEmpty()) {
                val timeTextView = createNormalTagView(context, fastOnJobTime).apply {
                    layoutParams = LayoutParams(
                        LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT,
                    ).apply {
                        isWrapBefore = true // 確保即時時間在新的一行顯示
                    }
                }
                addView(timeTextView)
            }
        }
    }

    /**
     * 將日期字符串轉換為時間戳（毫秒）。
     *
     * @param dateString 要轉換的日期字符串，格式應與 `format` 指定的格式匹配。
     * @param format 指定日期字符串的格式，例如 "yyyy-MM-dd HH:mm:ss"。
     * @return 對應於解析後日期的時間戳（毫秒），如果解析失敗則返回 null。
     */
    fun stringToTimestamp(dateString: String?, format: String): Long? {
        return if (dateString.isNullOrEmpty()) {
            null
        } else {
            // 创建一个 SimpleDateFormat 实例，使用指定的格式和默认的地区设置
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            try {
                // 使用 SimpleDateFormat 解析字符串为 Date 对象，然后获取其时间戳
                sdf.parse(dateString)?.time
            } catch (e: Exception) {
                // 捕获任何异常，返回 null
                null
            }
        }
    }

    /**
     * 將時間戳（毫秒）轉換為格式化的日期字符串。
     *
     * @param timestamp 要轉換的時間戳（毫秒）。
     * @param format 指定輸出日期字符串的格式，例如 "yyyy-MM-dd HH:mm:ss"。
     * @param todayString 時間戳為今天且此字串不為空時，直接返回此字串。
     * @return 對應於指定格式的日期字符串。
     */
    fun timestampToFormattedDate(
        timestamp: Long,
        format: String,
        todayString: String = "",
    ): String {
        // DateUtils.isToday compares against the device's current date and time zone. The
        // todayString is used only when it is not empty, so with the default value the formatted
        // date is always returned.
        val date = if ((DateUtils.isToday(timestamp)) && todayString.isNotEmpty()) {
            todayString
        } else {
            // 创建一个 SimpleDateFormat 实例，使用指定的格式和地区设置
            val sdf = SimpleDateFormat(format, Locale.getDefault())
            // The Long timestamp is treated as epoch milliseconds and formatted in the device's
            // default time zone.
            sdf.format(timestamp)
        }

        return date
    }
}
