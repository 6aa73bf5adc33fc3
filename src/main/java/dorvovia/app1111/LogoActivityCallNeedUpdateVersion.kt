/*
 * Hands a version-update request for each listed type to the helper's coroutineAsync, then invokes
 * completed after the loop has gone through every type.
 */
package dorvovia.app1111

import dorvovia.app1111.Data.OptionsVersionTypeData

internal class LogoActivityCallNeedUpdateVersion(
    private val versionList: List<OptionsVersionTypeData>,
    private val logoActivity: LogoActivity,
    private val completed: () -> Unit,
) {
    suspend operator fun invoke() {
        versionList.forEach {
            logoActivity.helper.coroutineAsync {
                logoActivity.callApiUpdateVersion(it.type)
            }
        }
        completed()
    }
}
