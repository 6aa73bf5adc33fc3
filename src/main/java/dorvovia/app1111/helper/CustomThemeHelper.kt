/*
 * Reads a remote theme stored in preferences as JSON and turns it into the home bottom tab bar
 * configuration and the assistant logo source. getAppResource parses the stored string, and both
 * getHomeTabBarConfig and getAssistantLogoUrl call it. Wherever the parsed theme or one of its
 * fields is null, they fall back to bundled drawables and colors. The selected color depends on
 * the current app mode for the HOME and APPLICATION_BOX tabs only; the other four tabs use a fixed
 * blue.
 */
package dorvovia.app1111.helper

import android.content.Context

import androidx.core.content.ContextCompat

import com.lorderel.newapi.model.GetThemeResponse
import com.google.gson.Gson

import dorvovia.app1111.R
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.HomeTabBarConfig
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabIconSourceSpec
import dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabTextColorSpec
import dorvovia.app1111.core_lib.enumeration.AppMode
import dorvovia.app1111.core_lib.helper.PreferenceHelper

object CustomThemeHelper {

    @JvmStatic
    fun getAppResource(): GetThemeResponse? {
        // The stored string is parsed again on every call, so a new value saved in preferences
        // shows up on the next call.
        return try {
            val gson = Gson()
            gson.fromJson(PreferenceHelper.getRemoteAppResource(), GetThemeResponse::class.java)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * 逐環節取值的 TabIconSpec 建構
     */
    fun getHomeTabBarConfig(context: Context): HomeTabBarConfig {
        // The theme is read once here, so all six tabs and the background come from the same
        // snapshot.
        val appResource = getAppResource()
        val currentAppMode = AppModeHelper.getAppMode()
        // This holds a color resource id, not a color value, and is resolved through
        // ContextCompat.getColor wherever it is used.
        val defaultActionColor = getModeColor(currentAppMode)

        // Each TabVisual pairs the theme's icon URLs and hex text colors, which may be null, with
        // local fallbacks. Unselected icons always fall back to gray and unselected text to
        // color_primary_5. Every tab reads the same two text-color fields from the theme, so text
        // colors cannot differ per tab.
        val map = mapOf(
            TabBarType.HOME to HomeTabBarConfig.TabVisual(
                icon = TabIconSourceSpec(
                    unSelectedUrl = appResource?.homeIconDisable?.url,
                    selectedUrl = appResource?.homeIcon?.url,
                    defaultResId = R.drawable.icon_tabbar_home_selected,
                    unSelectedColor = ContextCompat.getColor(context, R.color.gray),
                    selectedColor = ContextCompat.getColor(context, defaultActionColor)
                ),
                text = TabTextColorSpec(
                    unSelectedHex = appResource?.functionTabUnSelectedTextColor,
                    selectedHex = appResource?.functionTabSelectedTextColor,
                    unSelectedDefaultColor = ContextCompat.getColor(context, R.color.color_primary_5),
                    selectedDefaultColor = ContextCompat.getColor(context, defaultActionColor)
                )
            ),
            TabBarType.MESSAGE to HomeTabBarConfig.TabVisual(
                icon = TabIconSourceSpec(
                    unSelectedUrl = appResource?.messageIconDisable?.url,
                    selectedUrl = appResource?.messageIcon?.url,
                    defaultResId = R.drawable.icon_home_tab_message,
                    unSelectedColor = ContextCompat.getColor(context, R.color.gray),
                    selectedColor = ContextCompat.getColor(context, R.color.home_blue_color)
                ),
                text = TabTextColorSpec(
                    unSelectedHex = appResource?.functionTabUnSelectedTextColor,
                    selectedHex = appResource?.functionTabSelectedTextColor,
                    unSelectedDefaultColor = ContextCompat.getColor(context, R.color.color_primary_5),
                    selectedDefaultColor = ContextCompat.getColor(context, R.color.home_blue_color)
                )
            ),
            TabBarType.SEARCH to HomeTabBarConfig.TabVisual(
                icon = TabIconSourceSpec(
                    unSelectedUrl = appResource?.searchIconDisable?.url,
                    selectedUrl = appResource?.searchIcon?.url,
                    defaultResId = R.drawable.icon_home_tab_search,
                    unSelectedColor = ContextCompat.getColor(context, R.color.gray),
                    selectedColor = ContextCompat.getColor(context, R.color.home_blue_color)
                ),
                text = TabTextColorSpec(
                    unSelectedHex = appResource?.functionTabUnSelectedTextColor,
                    selectedHex = appResource?.functionTabSelectedTextColor,
                    unSelectedDefaultColor = ContextCompat.getColor(context, R.color.color_primary_5),
                    selectedDefaultColor = ContextCompat.getColor(context, R.color.home_blue_color)
                )
            ),
            TabBarType.RESUME to HomeTabBarConfig.TabVisual(
                icon = TabIconSourceSpec(
                    unSelectedUrl = appResource?.resumeIconDisable?.url,
                    selectedUrl = appResource?.resumeIcon?.url,
                    defaultResId = R.drawable.icon_home_tab_reusme,
                    unSelectedColor = ContextCompat.getColor(context, R.color.gray),
                    selectedColor = ContextCompat.getColor(context, R.color.home_blue_color)
                ),
                text = TabTextColorSpec(
                    unSelectedHex = appResource?.functionTabUnSelectedTextColor,
                    selectedHex = appResource?.functionTabSelectedTextColor,
                    unSelectedDefaultColor = ContextCompat.getColor(context, R.color.color_primary_5),
                    selectedDefaultColor = ContextCompat.getColor(context, R.color.home_blue_color)
                )
            ),
            TabBarType.APPLICATION_BOX to HomeTabBarConfig.TabVisual(
                icon = TabIconSourceSpec(
                    unSelectedUrl = appResource?.applyIconDisable?.url,
                    selectedUrl = appResource?.applyIcon?.url,
                    defaultResId = R.drawable.icon_home_tab_application_box,
                    unSelectedColor = ContextCompat.getColor(context, R.color.gray),
                    selectedColor = ContextCompat.getColor(context, defaultActionColor)
                ),
                text = TabTextColorSpec(
                    unSelectedHex = appResource?.functionTabUnSelectedTextColor,
                    selectedHex = appResource?.functionTabSelectedTextColor,
                    unSelectedDefaultColor = ContextCompat.getColor(context, R.color.color_primary_5),
                    selectedDefaultColor = ContextCompat.getColor(context, defaultActionColor)
                )
            ),
            TabBarType.MEMBER to HomeTabBarConfig.TabVisual(
                icon = TabIconSourceSpec(
                    unSelectedUrl = appResource?.vipIconDisable?.url,
                    selectedUrl = appResource?.vipIcon?.url,
                    defaultResId = R.drawable.icon_home_tab_menu,
                    unSelectedColor = ContextCompat.getColor(context, R.color.gray),
                    selectedColor = ContextCompat.getColor(context, R.color.home_blue_color)
                ),
                text = TabTextColorSpec(
                    unSelectedHex = appResource?.functionTabUnSelectedTextColor,
                    selectedHex = appResource?.functionTabSelectedTextColor,
                    unSelectedDefaultColor = ContextCompat.getColor(context, R.color.color_primary_5),
                    selectedDefaultColor = ContextCompat.getColor(context, R.color.home_blue_color)
                )
            ),
        )

        // The background uses the theme's functionTabBgColor hex string, and white is supplied as
        // the fallback color.
        return HomeTabBarConfig(
            visuals = map,
            backgroundHex = appResource?.functionTabBgColor,
            backgroundFallback = ContextCompat.getColor(context, R.color.white)
        )
    }


    /**
     * Maps the app mode to a color resource id. PART_TIME and FAST_ON_JOB each get their own
     * color, and every other mode falls through to the full-time color.
     */
    private fun getModeColor(currentAppMode: AppMode): Int {
        return when (currentAppMode) {
            AppMode.PART_TIME -> R.color.core_home_bottom_tab_part_time
            AppMode.FAST_ON_JOB -> R.color.core_home_bottom_tab_fast_in_job
            else -> R.color.core_home_bottom_tab_full_time
        }
    }

    /**
     * The return type is Any because the result is either an Int drawable id or a String URL. For
     * example, a missing theme, or one whose secretaryImage URL is "", returns the bundled
     * drawable id.
     */
    fun getAssistantLogoUrl(): Any {
        val defaultLogo = R.drawable.img_assistant_logo

        val appResource = getAppResource()

        // A null theme, a null secretaryImage, a null URL and an empty URL all take the
        // default-logo branch.
        return if (appResource?.secretaryImage?.url.isNullOrEmpty()){
            defaultLogo
        }else{
            // This branch runs only after the URL was found non-empty, so it normally returns that
            // URL string. The Elvis fallback only covers the value being read a second time.
            appResource?.secretaryImage?.url ?: defaultLogo
        }
    }
}
