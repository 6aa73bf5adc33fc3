/*
 * Keeps an in-memory list of test account names read from the TEST_ACCOUNT app setting and reports
 * whether the logged-in user is one of them. fetchTestAccounts has to complete with data before
 * isTestAccount can return true; until then the list is empty and every check returns false.
 * formatTestCompanyName stands apart and only prefixes a name with its number: ("ABC", 3) gives
 * "(3) ABC", and a null type gives "(0) ABC".
 */
package dorvovia.app1111.helper

import com.lorderel.CustomLib.framework.BaseActivity
import com.lorderel.newapi.core.V5ApiRepository
import com.lorderel.newapi.element.AppSettingId
import com.lorderel.newapi.model.AppSettingResponse
import com.lorderel.newapi.model.AppSettingTestAccount
import com.google.gson.Gson
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import dorvovia.app1111.extension.handler
import dorvovia.app1111.prefs.UserPreference
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import java.util.Locale

/**
 *
 * 測試工具
 *
 */
object TestHelper : KoinComponent {

    private val gson by inject<Gson>()

    private val v5ApiRepository by inject<V5ApiRepository>()

    /**
     * Filled only by fetchTestAccounts; once it holds any entry, no further fetch is made.
     */
    private val testAccounts = ArrayList<String>()

    /**
     * 取得測試帳號
     *
     * @param activity Activity
     */
    @JvmStatic
    suspend fun fetchTestAccounts(activity: BaseActivity) {

        if (testAccounts.isNotEmpty()) {
            return
        }

        if (!PreferenceHelper.isLogin()) {
            return
        }

        // 取得 App 設定中的測試帳號
        v5ApiRepository.getAppSetting(AppSettingId.TEST_ACCOUNT).apply {

            handler(
                activity = activity,
                onSuccess = {
                    (rtnData as? AppSettingResponse)?.run {

                        val testAccount =
                            gson.fromJson(result, AppSettingTestAccount::class.java)

                        testAccounts.addAll(
                            testAccount.accountList.map {
                                it.account
                            }
                        )

                    } ?: let {
                        // A response whose rtnData is not an AppSettingResponse empties the list,
                        // so the next call fetches again.
                        testAccounts.clear()
                    }
                },
                onFailure = {
                    testAccounts.clear()
                }
            )
        }
    }

    /**
     * 給公司名稱加上 delivery type
     *
     * @param companyName 公司名稱
     * @param deliveryType Int?
     */
    @JvmStatic
    fun formatTestCompanyName(companyName: String, deliveryType: Int?): String =
        String.format(Locale.getDefault(), "(%d) %s", deliveryType ?: 0, companyName)

    /**
     * 是否是測試帳號
     *
     */
    @JvmStatic
    fun isTestAccount(): Boolean {
        if (PreferenceHelper.isLogin()) {
            // True if any entry equals the user ID ignoring case, or equals the stored mobile
            // phone exactly; with no user data, the phone side compares against the literal
            // "Nothing".
            return testAccounts.any { account ->
                account.equals(PreferenceHelper.getUserId(), true)
                    || account == UserPreference.getUserData()?.mobilePhone ?: "Nothing"
            }
        }

        return false
    }

}
