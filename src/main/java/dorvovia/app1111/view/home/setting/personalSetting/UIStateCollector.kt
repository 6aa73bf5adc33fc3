/*
 * Flow collector that hands every emitted UI state to the fragment's handleUIState, in emission
 * order.
 */
package dorvovia.app1111.view.home.setting.personalSetting

import kotlinx.coroutines.flow.FlowCollector

private class UIStateCollector(
    private val fragment: SettingMemberFragment
) :
    FlowCollector<SettingMemberViewModel.UIState> {
    override suspend fun emit(value: SettingMemberViewModel.UIState) {
        fragment.handleUIState(value)
    }
}
