package dorvovia.app1111.view.home.setting

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.linecorp.linesdk.auth.LineLoginApi
import dorvovia.app1111.core_lib.R as CoreR
import dorvovia.app1111.R
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.databinding.BindPhoneEmailLayoutBinding
import dorvovia.app1111.databinding.FragmentChangePasswordBinding
import dorvovia.app1111.databinding.RegisterBindLayoutBinding
import dorvovia.app1111.databinding.FragmentSettingHostBinding
import dorvovia.app1111.databinding.FragmentSettingMemberBinding
import dorvovia.app1111.manager.SearchKeywordManager
import dorvovia.app1111.prefs.UserPreference
import dorvovia.app1111.tap
import dorvovia.app1111.view.Login.AccountScreens
import dorvovia.app1111.view.home.GridMenu.HomeGridMenuFragment
import dorvovia.app1111.view.home.setting.MemoRecommend.SelfRecommendedFragment
import dorvovia.app1111.view.home.setting.MemoRecommend.UpdateMemoFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingHostFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingMemberFragment
import dorvovia.app1111.view.home.setting.personalSetting.SettingNotifyFragment
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.BindingPhoneEmailFragment
import dorvovia.app1111.view.home.setting.verifyPhoneAndEmail.RegisterBindDataFragment
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import stubserver.StubServer
import stubserver.str

/**
 * The settings pages, opened as the user does (member tab > my settings > notifications / member management),
 * against the replacement server: push choices, linked accounts, phone verification, change
 * password, blocked industries, blocked companies, blocked chat employers, cover-letter memos, language, search history, data
 * deletion request.
 */
@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class SettingScreensTest {
    private lateinit var server: StubServer
    private lateinit var screens: AccountScreens
    private lateinit var member: SettingMemberFragment
    private val binding get() = FragmentSettingMemberBinding.bind(member.requireView())

    @Before
    fun start() {
        server = StubServer.start()
        screens = AccountScreens(server)
        screens.signIn()
        openMemberSettings()
    }

    /** Member tab > my settings > the member management tab. */
    private fun openMemberSettings() {
        screens.clickMenuItem(screens.memberTab(), CoreR.string.home_mySettings)
        val host = screens.reach<SettingHostFragment>()
        tap(FragmentSettingHostBinding.bind(host.requireView()).tabSetting.getTabAt(1)!!.view)
        assertTrue(screens.until {
            screens.texts(host.requireView())
            host.childFragmentManager.fragments.any { it is SettingMemberFragment && it.isResumed }
        })
        member = host.childFragmentManager.fragments.filterIsInstance<SettingMemberFragment>().single()
        screens.settle(300)
    }

    @After
    fun stop() {
        stopKoin()
        server.stop()
    }

    private fun user() = server.store.find("users", "userId", AccountScreens.ACCOUNT)!!

    /** A push choice switched off on the notification tab is kept on the server for this device. */
    @Test
    fun pushChoiceSwitchedOffIsKept() {
        val host = screens.current as SettingHostFragment
        tap(FragmentSettingHostBinding.bind(host.requireView()).tabSetting.getTabAt(0)!!.view)
        val label = "Interview invitations from companies"
        assertTrue(screens.until {
            screens.texts(host.requireView())
            host.childFragmentManager.fragments.any { it is SettingNotifyFragment && it.isResumed && label in screens.texts(it.requireView()) }
        })
        val list = host.childFragmentManager.fragments.filterIsInstance<SettingNotifyFragment>().single()
            .requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvNotifyManager)
        val row = (0 until list.childCount).map { list.getChildAt(it) }.first { label in screens.texts(it) }
        tap(row.findViewById<View>(R.id.swNotify))

        fun kept() = server.store.list("devicePushFlags").flatMap { it.asJsonObject.getAsJsonArray("pushSetting") }
            .map { it.asJsonObject }.firstOrNull { it.str("key") == "IV" }?.get("value")?.asBoolean
        assertTrue(screens.until { kept() == false })
        // The bar's back arrow leads back to the member centre.
        tap(FragmentSettingHostBinding.bind(host.requireView()).navTopBar.findViewById(CoreR.id.imgLeadingIcon))
        screens.reach<HomeGridMenuFragment>()
    }

    /** Linking LINE signs in to LINE and links the id to the account on the server. */
    @Test
    fun lineIsLinkedToTheAccount() {
        tap(binding.itemBindLine)
        screens.confirmPrompt(member)
        val started = shadowOf(screens.activity).nextStartedActivityForResult
        assertEquals(LineLoginApi.ACTION_LOGIN, started.intent.action)
        shadowOf(screens.activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().putExtra(LineLoginApi.EXTRA_USER_ID, "line-amy"))

        assertTrue(screens.until { UserPreference.getUserData()?.isLineLinked == true })
        assertEquals("line-amy", user().str("thirdPartyId"))

        // Unlinked again, the LINE id no longer names the account (once the linking's snackbar has gone from over the item).
        screens.settle(3500)
        tap(binding.itemBindLine)
        screens.confirmPrompt(member)
        assertTrue(screens.until { UserPreference.getUserData()?.isLineLinked == false })
        assertEquals("", user().str("thirdPartyId"))
    }

    /** The form refuses a confirmation that differs; the old password then changes to the new one. */
    @Test
    fun passwordIsChanged() {
        tap(binding.itemChangedPassword)
        val page = FragmentChangePasswordBinding.bind(screens.reach<ChangePasswordFragment>().requireView())
        fun fill(old: String, new: String, again: String) {
            page.oldPassword.root.findViewById<EditText>(R.id.editPassword).setText(old)
            page.newPassword.root.findViewById<EditText>(R.id.editPassword).setText(new)
            page.checkPassword.root.findViewById<EditText>(R.id.editPassword).setText(again)
            tap(page.tvChangePasswordBtn)
        }

        fill(AccountScreens.PASSWORD, "newpass1", "newpass2")
        screens.settle(300)
        assertEquals(View.VISIBLE, page.tvCheckPasswordError.visibility)
        assertEquals(AccountScreens.PASSWORD, user().str("password"))

        fill(AccountScreens.PASSWORD, "newpass1", "newpass1")
        assertTrue(screens.until { user().str("password") == "newpass1" })
        assertTrue(screens.until { screens.current is SettingHostFragment })
        assertEquals("newpass1", UserPreference.getUserData()?.userPwd)
    }

    /** The account's phone is verified with the code the server texts to it. */
    @Test
    fun phoneIsVerifiedWithTheCodeTexted() {
        tap(binding.itemPhoneEmailVerify)
        val verify = BindPhoneEmailLayoutBinding.bind(screens.reach<BindingPhoneEmailFragment>().requireView())
        assertTrue(screens.until { verify.bindPhoneEdit.text.toString() == "0912345678" })
        tap(verify.btnBindPhone)

        val code = RegisterBindLayoutBinding.bind(screens.reach<RegisterBindDataFragment>().requireView()).checkPhoneCodeLayout
        assertTrue(screens.until { server.store.list("sentMessages").size() > 0 })
        code.confirmPhoneEdit.setText(server.store.list("sentMessages").last().asJsonObject.str("text"))
        tap(code.checkConfirmPhone)

        assertTrue(screens.until { user().str("phoneConfirmed") == "true" })
        assertTrue(screens.until { screens.current is BindingPhoneEmailFragment })
    }

    /** A blocked industry is listed, and removing it unblocks it on the server. */
    @Test
    fun blockedIndustryIsRemoved() {
        server.store.list("blockedTrades").add(com.google.gson.JsonObject().apply {
            addProperty("owner", user().str("talentNo")); addProperty("no", "100200"); addProperty("name", "Food and beverage")
        })
        tap(binding.itemBlockedIndustry)
        val list = screens.reach<LockTradeFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.self_trade_recycle_view)
        assertTrue(screens.until { "Food and beverage" in screens.texts(list) })

        tap(list.getChildAt(0).findViewById<View>(R.id.trade_lock_cancel))

        assertTrue(screens.until { server.store.list("blockedTrades").size() == 0 })
        assertTrue(screens.until { list.visibility != View.VISIBLE || "Food and beverage" !in screens.texts(list) })
    }

    /** A company found by name (words as typed) in the block search is blocked for the account. */
    @Test
    fun companyFoundBySearchIsBlocked() {
        tap(binding.itemBlockedCompany)
        val lock = screens.reach<LockCompanyFragment>().requireView()
        assertTrue(screens.until { lock.findViewById<View>(R.id.add_trade_data_layout).isShown })
        tap(lock.findViewById(R.id.add_trade_data_layout))

        val search = screens.reach<SearchLockFragment>()
        search.requireView().findViewById<EditText>(R.id.edLockSearch).setText("green leaf")
        val list = search.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearchCompanyList)
        assertTrue(screens.until { list.childCount > 0 && "Green Leaf Cafe" in screens.texts(list.getChildAt(0)) })
        tap(list.getChildAt(0))
        screens.confirmPrompt(search)

        assertTrue(screens.until { server.store.list("blockedCompanies").any { it.asJsonObject.str("keyword") == "Green Leaf Cafe" } })
    }

    /** An employer blocked in chat is listed, and unblocking it removes it on the server. */
    @Test
    fun blockedChatEmployerIsUnblocked() {
        server.store.list("chatHiddenOrgans").add(com.google.gson.JsonObject().apply {
            addProperty("owner", user().str("talentNo")); addProperty("organNo", "5001"); addProperty("organName", "Blue Cafe")
        })
        tap(binding.itemBlockedChat)
        val list = screens.reach<ChatBlockListFragment>().requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        assertTrue(screens.until { "Blue Cafe" in screens.texts(list) })

        tap(list.getChildAt(0).findViewById<View>(R.id.chat_unblock_button))

        assertTrue(screens.until { server.store.list("chatHiddenOrgans").size() == 0 })
        assertTrue(screens.until { "Blue Cafe" !in screens.texts(list) })
    }

    /** A cover-letter memo edited from its list is saved on the server (its message shown) and listed with its new title. */
    @Test
    fun coverLetterMemoIsSaved() {
        tap(binding.itemSelfRecommend)
        val memos = screens.reach<SelfRecommendedFragment>()
        val list = memos.requireView().findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recommend_recycler)
        assertTrue(screens.until { screens.texts(list); list.childCount == stubserver.LoginRoutes.MEMO_SLOTS })
        tap(list.getChildAt(0).findViewById<View>(R.id.edit_resume_name_image))

        val edit = screens.reach<UpdateMemoFragment>().requireView()
        edit.findViewById<EditText>(R.id.title_edit).setText("For cafes")
        edit.findViewById<EditText>(R.id.value_edit).setText("I love coffee")
        tap(edit.findViewById<View>(R.id.save))

        assertTrue(screens.until { server.store.list("memos").any { it.asJsonObject.str("MemoContent") == "I love coffee" } })
        assertTrue(screens.until { stubserver.LoginRoutes.MEMO_SAVED in screens.texts(screens.activity.window.decorView) })
        assertTrue(screens.until { screens.current is SelfRecommendedFragment && "For cafes" in screens.texts(screens.current!!.requireView()) })
    }

    /** VoIP: an account whose network calls the server blocks is offered no call settings. */
    @Test
    fun blockedCallsHideTheCallSettings() {
        assertTrue(binding.itemVoipSetting.isShown)
        server.store.list("voipSettings").add(com.google.gson.JsonObject().apply {
            addProperty("owner", "t" + user().str("talentNo")); addProperty("block_service", true)
        })
        openMemberSettings()
        assertTrue(screens.until { !binding.itemVoipSetting.isShown })
    }

    /** The language item lists the languages the server offers; the one chosen brings its own pack. */
    @Test
    fun languageChoiceListsTheServersLanguages() {
        assertTrue(screens.until { server.served.any { it.contains("get-job-lang-list") } })
        screens.settle(500)
        tap(binding.itemLanguageSetting)
        screens.settle(300)

        val dialog = member.childFragmentManager.fragments.filterIsInstance<DialogFragment>().single()
        val texts = screens.texts(dialog.requireView())
        assertTrue(texts.toString(), "English" in texts && "繁體中文" in texts)

        // Choosing English restarts the app, which brings the English pack: its texts name the pages.
        fun find(v: View): View? = if (v is android.widget.TextView && v.text.toString() == "English") v
            else (v as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var row = find(dialog.requireView())!!
        while (!row.hasOnClickListeners()) row = row.parent as View
        tap(row)
        val restart = generateSequence { shadowOf(screens.activity).nextStartedActivity }.last()
        val main = dorvovia.app1111.StartApp.launchToMain(server, launch = restart)
        dorvovia.app1111.view.JobDetail.ScreenHarness.tapTab(main, dorvovia.app1111.UtilsView.widget.homeBottomTabBar.TabBarType.MEMBER)
        dorvovia.app1111.StartApp.settle(main, 300)
        val menu = dorvovia.app1111.manager.FragmentSwitchManager.getCurrentFragment(main)!!.requireView()
        assertEquals("Log out", menu.findViewById<android.widget.TextView>(R.id.tvLoginOrLogoutBtn).text.toString())
    }

    /** Clearing the search history empties the kept keywords. */
    @Test
    fun searchHistoryIsCleared() {
        SearchKeywordManager.saveSearchKeyword(PreferenceHelper.KeywordRecordType.Job, "barista")
        // The page reads whether there is a history when it opens: the user comes back to it after searching.
        screens.activity.onBackPressedDispatcher.onBackPressed()
        screens.settle(300)
        openMemberSettings()
        tap(binding.btnClearHistory)
        screens.confirmPrompt(member)

        assertEquals(emptyList<String>(), SearchKeywordManager.getKeywordHistory(PreferenceHelper.KeywordRecordType.Job))
    }

    /** Asking to delete personal data dials customer service. */
    @Test
    fun dataDeletionRequestDialsCustomerService() {
        tap(binding.itemDeleteAccount)
        screens.confirmPrompt(member)

        val started = generateSequence { shadowOf(screens.activity).nextStartedActivity }.toList()
        assertTrue(started.toString(), started.any { it.action == Intent.ACTION_DIAL && it.data?.scheme == "tel" })
    }
}
