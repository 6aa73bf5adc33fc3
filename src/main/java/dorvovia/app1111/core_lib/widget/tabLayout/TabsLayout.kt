/*
 * Extends the Material TabLayout so that every tab it builds shows a TabsView with a title and
 * badge. Tabs come either from a ViewPager2 through a TabLayoutMediator (attachTo) or from a plain
 * list (setItems). Both paths detach any earlier mediator, clear the tabs, store the caller's
 * callbacks, restyle every tab view through updateAllTabsViewParams and mark the current tab's
 * TabsView as selected. The located field, changed by setTabsLocated, drives tab mode, padding and
 * gaps. XML attributes read in init can set the indicator height, the placement and an initial
 * list of titles.
 */
package dorvovia.app1111.core_lib.widget.tabLayout

import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.viewpager2.widget.ViewPager2
import com.android.designsystem.extension.getDP
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import core_lib.R
import android.content.Context
import dorvovia.app1111.core_lib.extension.resolveContextFromAndroidTheme
import dorvovia.app1111.core_lib.extension.themeColor
import kotlin.jvm.JvmOverloads

class TabsLayout @JvmOverloads constructor(
    baseContext: Context, attrs: AttributeSet? = null, @AttrRes defStyleAttr: Int = 0
) : TabLayout(baseContext.resolveContextFromAndroidTheme(attrs), attrs, defStyleAttr) {
    private var mediator: TabLayoutMediator? = null

    private var onTabSelected: ((TabLayout.Tab) -> Unit)? = null
    private var onTabUnselected: ((TabLayout.Tab) -> Unit)? = null
    private var onTabReselected: ((TabLayout.Tab) -> Unit)? = null
    private var located: TabsLocated = TabsLocated.LEFT

    /**
     * Horizontal padding inside each tab: 10dp when LEFT, none when CENTER.
     */
    private val horPadding: Int
        get() = when (located) {
            TabsLocated.LEFT -> getDP(10)
            TabsLocated.CENTER -> 0
        }

    /**
     * Gap between neighbouring tabs; updateAllTabsViewParams puts it all on the start side (LEFT)
     * or splits it in half on both sides (CENTER).
     */
    private val spacing: Int
        get() = when (located) {
            TabsLocated.LEFT -> getDP(10)
            TabsLocated.CENTER -> getDP(40)
        }

    /**
     * Every new view starts unselected; syncSelectedState or the listener marks the chosen one
     * later.
     */
    private fun buildCustomView(item: TabsItem): TabsView {
        return TabsView(context).apply {
            setTitleText(item.title)
            setBadgeMaxCount(item.maxBadge)
            setBadgeCount(item.badge)
            isSelected = false
        }
    }

    /**
     * The indicator is a solid rectangle in the theme's primary start colour, and its intrinsic
     * height is the requested height; width 0 leaves the width to the tab layout.
     */
    private fun setIndicatorHeight(height: Int) {
        val themeColor = context.themeColor(R.attr.general_primary_start)

        val shape = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            setColor(themeColor)
            setSize(0, height)
        }
        setSelectedTabIndicator(shape)
    }

    private fun syncSelectedState(position: Int, selected: Boolean) {
        // selectedTabPosition is -1 when nothing is selected, for example with an empty list, so
        // this guard turns that case into a no-op.
        if (position < 0 || position >= tabCount) return
        (getTabAt(position)?.customView as? TabsView)?.isSelected = selected
    }

    /**
     * Copies the tab's selection onto its TabsView before forwarding to the caller's callbacks;
     * reselect changes no state.
     */
    private val tabSelectedListener = object : OnTabSelectedListener {
        override fun onTabSelected(tab: Tab) {
            syncSelectedState(tab.position, true)
            this@TabsLayout.onTabSelected?.invoke(tab)
        }

        override fun onTabUnselected(tab: Tab) {
            syncSelectedState(tab.position, false)
            this@TabsLayout.onTabUnselected?.invoke(tab)
        }

        override fun onTabReselected(tab: Tab) {
            this@TabsLayout.onTabReselected?.invoke(tab)
        }
    }

    private fun updateAllTabsViewParams() {
        // The indicator follows the content width instead of the whole tab.
        isTabIndicatorFullWidth = false

        // The first child is the internal strip holding the tab views.
        val tabStrip = getChildAt(0) as? ViewGroup ?: return

        for (i in 0 until tabCount) {
            val tab = getTabAt(i) ?: continue
            // Strip child i is the view for tab i.
            val tabView = tabStrip.getChildAt(i) ?: continue

            // Clearing the minimum width lets each tab shrink to its content.
            tabView.minimumWidth = 0
            tabView.setPadding(horPadding, tabView.paddingTop, horPadding, tabView.paddingBottom)

            val params = tabView.layoutParams as LinearLayout.LayoutParams
            params.width = LayoutParams.WRAP_CONTENT
            when (located) {
                TabsLocated.LEFT -> {
                    // Example for CENTER with three tabs: margins are 0/20, 20/20 and 20/0 dp,
                    // which gives 40dp between neighbours and none at the outer edges.
                    params.marginStart = if (i == 0) 0 else spacing
                    params.marginEnd = 0
                }
                TabsLocated.CENTER -> {
                    params.marginStart = if (i == 0) 0 else spacing / 2
                    params.marginEnd = if (i == tabCount - 1) 0 else spacing / 2
                }
            }
            tabView.layoutParams = params

            // The custom view wraps its width and fills the tab's height; a view without params is
            // given new ones.
            tab.customView?.let { view ->
                val lp = view.layoutParams ?: ViewGroup.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.MATCH_PARENT
                )
                lp.width = LayoutParams.WRAP_CONTENT
                lp.height = LayoutParams.MATCH_PARENT

                view.layoutParams = lp
            }
        }

        requestLayout()
        invalidate()
    }

    fun attachTo(
        viewPager: ViewPager2,
        items: List<TabsItem>,
        onTabSelected: ((TabLayout.Tab) -> Unit)? = null,
        onTabUnselected: ((TabLayout.Tab) -> Unit)? = null,
        onTabReselected: ((TabLayout.Tab) -> Unit)? = null,
    ) {
        // Detaching the old mediator stops it from rebuilding tabs from its pager.
        mediator?.detach()
        removeAllTabs()

        this.onTabSelected = onTabSelected
        this.onTabUnselected = onTabUnselected
        this.onTabReselected = onTabReselected

        // The mediator calls this for each pager position, so items must have at least as many
        // entries as the pager has pages.
        mediator = TabLayoutMediator(this, viewPager) { tab, position ->
            tab.customView = buildCustomView(items[position])
        }.also {
            it.attach()
        }

        // Runs after attach, because attach is what fills the tabs from the pager.
        updateAllTabsViewParams()
        // Deferred with post, unlike in setItems, so the selected position is read only after the
        // work already queued on the main thread has run.
        post { syncSelectedState(selectedTabPosition, true) }
        addOnTabSelectedListener(tabSelectedListener)
    }

    fun setItems(
        items: List<TabsItem>,
        selectIndex: Int = 0,
        onTabSelected: ((TabLayout.Tab) -> Unit)? = null,
        onTabUnselected: ((TabLayout.Tab) -> Unit)? = null,
        onTabReselected: ((TabLayout.Tab) -> Unit)? = null,
    ) {
        mediator?.detach()
        // Clearing the mediator means these tabs no longer follow any pager.
        mediator = null

        removeAllTabs()
        this.onTabSelected = onTabSelected
        this.onTabUnselected = onTabUnselected
        this.onTabReselected = onTabReselected

        // Only the tab at selectIndex is added with its selected flag set.
        items.forEachIndexed { index, item ->
            addTab(newTab().apply {
                customView = buildCustomView(item)
            }, index == selectIndex)
        }

        updateAllTabsViewParams()
        // The listener is added only after the tabs exist, so on a first call the selection made
        // by addTab never reached it; this marks that TabsView directly.
        syncSelectedState(selectedTabPosition, true)
        addOnTabSelectedListener(tabSelectedListener)
    }

    fun setTabsLocated(located: TabsLocated) {
        this@TabsLayout.located = located
        // LEFT scrolls with wrapped tabs; CENTER uses fixed mode.
        tabMode = when (located) {
            TabsLocated.LEFT -> MODE_SCROLLABLE
            TabsLocated.CENTER -> MODE_FIXED
        }
        updateAllTabsViewParams()
    }

    /**
     * Out-of-range positions, and tabs without a TabsView, are ignored.
     */
    fun updateBadgeCount(position: Int, badge: Int) {
        if (position < 0 || position >= tabCount) return
        (getTabAt(position)?.customView as? TabsView)?.setBadgeCount(badge)
    }

    /**
     * This block sits after every field, and Kotlin runs initializers in textual order, so
     * tabSelectedListener and located already exist when setItems and setTabsLocated are called
     * here.
     */
    init {
        context.theme.obtainStyledAttributes(attrs, R.styleable.TabsLayout, defStyleAttr, 0).apply {
            // Errors while reading attributes are logged; the view keeps the defaults, and
            // recycle still runs afterwards.
            runCatching {
                val indicatorHeight = getDimension(R.styleable.TabsLayout_tabsLayout_indicatorHeight, getDP(4f))
                // The default uses ordinal, which equals code for both entries; find maps the raw
                // integer back, with LEFT as the fallback.
                val located = getInt(R.styleable.TabsLayout_tabsLayout_located, located.ordinal)
                val items = run {
                    val resId = getResourceId(R.styleable.TabsLayout_tabsLayout_items, 0)
                    if (resId != 0) {
                        resources.getTextArray(resId).map { it.toString() }
                    } else {
                        // Splits on ASCII or full-width commas and drops blanks, so "Home,
                        // News,,Me" gives Home, News and Me.
                        getString(R.styleable.TabsLayout_tabsLayout_items)
                            ?.split(Regex("[,，]"))
                            ?.map { it.trim() }
                            ?.filter { it.isNotEmpty() }
                            ?: emptyList()
                    }
                }

                setSelectedTabIndicatorColor(context.themeColor(R.attr.general_primary_start))
                setIndicatorHeight(indicatorHeight.toInt())

                if (items.isNotEmpty()) {
                    setItems(items.map { TabsItem(it) })
                }

                // Runs after setItems, so this layout pass also restyles the tabs from XML.
                setTabsLocated(TabsLocated.find(located))
            }.onFailure { Log.e("TabsLayout", "Failed to read or apply TabsLayout attributes", it) }
        }.recycle()
    }
}
