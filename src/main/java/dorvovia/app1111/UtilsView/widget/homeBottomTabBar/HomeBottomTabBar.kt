/*
 * A six-tab bottom bar in which each TabBarType maps to its container, icon and label views.
 * Clicks go through select. select asks the listener via onTabSelected and updates selectedType
 * and the visuals unless the listener returns false. Long presses are reported and consumed.
 * applyConfig stores a HomeTabBarConfig that refreshTabs reads for label colours and for the icon,
 * which is either a remote image loaded by Glide or a tinted local drawable. Badges do not depend
 * on selection and are set directly.
 */
package dorvovia.app1111.UtilsView.widget.homeBottomTabBar

import android.content.Context
import android.content.res.ColorStateList
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.core.widget.ImageViewCompat
import com.bumptech.glide.Glide
import dorvovia.app1111.databinding.LayoutHomeBottomTabBarBinding

/**
 * 首頁下方的分頁列：首頁、訊息、搜尋、履歷、應徵箱、會員。
 * 點選分頁先問 OnTabSelectedListener，回傳 true 才切換選取；再點同一頁為 reselect。
 */
class HomeBottomTabBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Groups the three views whose selected state changes together for one tab.
     */
    private class Tab(val container: View, val icon: AppCompatImageView, val text: TextView)

    private val binding = LayoutHomeBottomTabBarBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * mapOf keeps insertion order, so forEach visits the tabs in the order listed.
     */
    private val tabs: Map<TabBarType, Tab> = with(binding) {
        mapOf(
            TabBarType.HOME to Tab(clHomeTab, imgHomeTabIcon, tvHomeTabText),
            TabBarType.MESSAGE to Tab(clMessageTab, imgMessageTabIcon, tvMessageTabText),
            TabBarType.SEARCH to Tab(clSearchTab, imgSearchTabIcon, tvSearchTabText),
            TabBarType.RESUME to Tab(clResumeTab, imgResumeTabIcon, tvResumeTabText),
            TabBarType.APPLICATION_BOX to Tab(clApplicationBoxTab, imgApplicationBoxTabIcon, tvApplicationBoxTabText),
            TabBarType.MEMBER to Tab(clMemberTab, imgMemberTabIcon, tvMemberTabText),
        )
    }

    /**
     * This is null until the first select, so the first selection of any tab is never treated as a
     * reselect.
     */
    private var selectedType: TabBarType? = null
    private var config: HomeTabBarConfig? = null
    private var onTabSelectedListener: OnTabSelectedListener? = null

    init {
        tabs.forEach { (type, tab) ->
            tab.container.setOnClickListener { select(type, forceEmit = false, emitToListener = true) }
            tab.container.setOnLongClickListener {
                onTabSelectedListener?.onTabLongPressed(type)
                // Returning true consumes the long press so that no click follows it.
                true
            }
        }
        // All badges start hidden.
        setupMessageTabBadge(false)
        setupMemberTabBadge(false)
        setupResumeTabBadge(false)
        setupApplicationBoxTabBadge(0)
    }

    fun setOnTabSelectedListener(listener: OnTabSelectedListener?) {
        onTabSelectedListener = listener
    }

    fun getTabBarType(): TabBarType? = selectedType

    /**
     * 選取 [type]：已選取時只在 [forceEmit] 為 true 才重新通知(否則通知 reselect)；
     * [emitToListener] 為 false 時只更新外觀。
     */
    fun select(type: TabBarType, forceEmit: Boolean = false, emitToListener: Boolean = true) {
        // For example, with HOME selected, select(HOME) only reports a reselect, while
        // select(HOME, forceEmit = true) falls through and asks the listener again.
        if (type == selectedType && !forceEmit) {
            if (emitToListener) onTabSelectedListener?.onTabReselected(type)
            return
        }
        // Only an explicit false vetoes the change. With no listener, null == false is false and
        // the selection goes ahead. When emitToListener is false, the listener is not asked at
        // all.
        if (emitToListener && onTabSelectedListener?.onTabSelected(type) == false) return
        selectedType = type
        refreshTabs()
    }

    fun applyConfig(config: HomeTabBarConfig) {
        this.config = config
        // The background changes immediately, and the tabs are recoloured by refreshTabs.
        binding.clTabBarContainer.setBackgroundColor(config.backgroundColor())
        refreshTabs()
    }

    fun setupMessageTabBadge(visible: Boolean) {
        binding.imgMessageTabBadge.isVisible = visible
    }

    fun setupMemberTabBadge(visible: Boolean) {
        binding.imgMemberTabBadge.isVisible = visible
    }

    fun setupResumeTabBadge(visible: Boolean) {
        binding.imgResumeTabBadge.isVisible = visible
    }

    /** 應徵箱數量徽章，0 以下隱藏 */
    fun setupApplicationBoxTabBadge(count: Int) {
        binding.imgApplicationBoxTabBadge.isVisible = count > 0
        // Zero or negative counts hide the badge, and the text is cleared so an old number is not
        // kept.
        binding.imgApplicationBoxTabBadge.setCircleImageCenterText(if (count > 0) count.toString() else "")
    }

    private fun refreshTabs() {
        tabs.forEach { (type, tab) ->
            val selected = type == selectedType
            // The selected state is set even without a config, so selector drawables in the layout
            // still respond.
            tab.container.isSelected = selected
            tab.icon.isSelected = selected
            tab.text.isSelected = selected
            // A tab with no visual, or with no config at all, keeps only its selected state.
            // return@forEach moves on to the next tab.
            val visual = config?.visuals?.get(type) ?: return@forEach
            tab.text.setTextColor(if (selected) visual.text.selectedColor() else visual.text.unselectColor())
            val url = if (selected) visual.icon.selectedUrl else visual.icon.unSelectedUrl
            if (!url.isNullOrBlank()) {
                // The tint is cleared so the remote image shows in its own colours.
                ImageViewCompat.setImageTintList(tab.icon, null)
                Glide.with(tab.icon).load(url).into(tab.icon)
            } else {
                // Clears any pending Glide load so it cannot overwrite the local drawable later.
                Glide.with(tab.icon).clear(tab.icon)
                tab.icon.setImageResource(visual.icon.defaultResId)
                ImageViewCompat.setImageTintList(
                    tab.icon,
                    ColorStateList.valueOf(if (selected) visual.icon.selectedColor else visual.icon.unSelectedColor)
                )
            }
        }
    }
}
