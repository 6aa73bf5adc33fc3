/*
 * Gson model of the remote config: a version, per-platform act lists (JSON keys "AppConfig" and
 * "Android"), and spec tables that map codes to text.
 */
package dorvovia.app1111.RemoteConfig

import com.google.gson.annotations.SerializedName

data class ConfigData(
    val ver: String,
    @SerializedName("AppConfig")
    val appConfig: AppConfig,
    val spec: Spec
) {

    /**
     * The act's msg code matches Msg.id in spec.msgs.
     */
    data class Act(
        val ctrl: Int,
        val id: Int,
        val msg: Int
    )

    data class AppConfig(
        val iOS: List<OsConfig>,
        @SerializedName("Android")
        val android: List<OsConfig>
    )

    data class Msg(
        val id: Int,
        val content: String
    )

    data class OsConfig(
        val prj: String,
        val acts: List<Act>
    )

    data class Spec(
        val ids: List<Map<String, String>>,
        val ctrls: List<Map<String, String>>,
        val msgs: List<Msg>
    )
}
