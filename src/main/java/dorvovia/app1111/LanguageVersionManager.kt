package dorvovia.app1111

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.CompletableDeferred

/**
 * 語系包版本管理：比對最新版本與本地版本，決定重新載入字典或重新下載語系包
 */
internal object LanguageVersionManager {
    /**
     * deferred is completed on every branch (see LanguageVersionCheck), so the launch screen never waits forever.
     */
    suspend fun saveLanguageVersion(
        data: ResultHttpData,
        logoActivity: LogoActivity,
        deferred: CompletableDeferred<Unit>,
    ) {
        LanguageVersionCheck(data, logoActivity, deferred)()
    }
}
