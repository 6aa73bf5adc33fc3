/*
 * Links the login state stored in PreferenceHelper with the user model and the VoIP repository.
 * getUserData decodes the saved user JSON only while logged in. setUserData either saves the user
 * and registers it with the VoIP service, or logs the VoIP service out. Repository calls run on a
 * shared IO scope, where the SupervisorJob stops one failed call from cancelling later ones.
 */
package dorvovia.app1111.prefs

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import com.lorderel.api.data.JobData.UserData
import com.google.gson.Gson
import com.jaldelin.newapi.VoipRepository
import dorvovia.app1111.Utils.PersonalSearchHelper
import dorvovia.app1111.core_lib.helper.PreferenceHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.jvm.JvmStatic
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

@StabilityInferred(parameters = 0)
object UserPreference : KoinComponent {

    private val voipRepository by inject<VoipRepository>()
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    @JvmStatic
    fun getLoginSourcePassword() : String? = PreferenceHelper.run {
        when{
            password.isEmpty() -> when{
                googleId.isEmpty() -> when{
                    lineId.isEmpty() -> null
                    else -> lineId
                }
                else -> googleId
            }
            else -> password
        }
    }

    @JvmStatic
    fun getUserData(): UserData? {
        // While logged out, any stored user JSON is ignored.
        if (!PreferenceHelper.isLogin) {
            return null
        }

        val userDataJson = PreferenceHelper.userData
        if (userDataJson.isNotEmpty()) {
            return try {
                Gson().fromJson(userDataJson, UserData::class.java)
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        }
        return null
    }

    @JvmStatic
    fun setUserData(context: Context, userData: UserData?) {
        // Both conditions are needed; a logged-in caller passing null also takes the logout
        // branch.
        if (PreferenceHelper.isLogin && userData != null) {
            // The call is launched without waiting, so the VoIP registration may finish after the
            // preference write below.
            scope.launch {
                voipRepository.initTalent(userData.talentNo, userData.name, PreferenceHelper.deviceId, userData.photoUrl)
            }

            try {
                PreferenceHelper.userData = Gson().toJson(userData)
                // If the JSON write throws, this step is skipped and the error is only printed.
                PersonalSearchHelper(context).updatePersonalSearchParam(userData.userID)

            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else {
            scope.launch {
                voipRepository.logout()
            }
        }
    }
}
