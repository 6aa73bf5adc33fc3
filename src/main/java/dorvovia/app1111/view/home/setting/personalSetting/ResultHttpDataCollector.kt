/*
 * Flow collector that hands every emitted ResultHttpData straight to the fragment's
 * handleResultHttpData, one value at a time in emission order.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import com.lorderel.function.connect.ResultHttpData
import kotlinx.coroutines.flow.FlowCollector

private class ResultHttpDataCollector(
    private val fragment: SettingMemberFragment
) :
    FlowCollector<ResultHttpData> {
    override suspend fun emit(value: ResultHttpData) {
        fragment.handleResultHttpData(value)
    }
}
