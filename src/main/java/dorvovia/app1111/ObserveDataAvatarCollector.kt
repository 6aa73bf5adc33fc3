/*
 * Puts each emitted CallInfo's avatar URL and callee name onto the activity's call icon view.
 */
package dorvovia.app1111

import com.jaldelin.CallInfo
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveDataAvatarCollector(
    private val activity: MainActivity,
) : FlowCollector<CallInfo> {
    override suspend fun emit(callInfo: CallInfo) {
        activity.binding.callIconView.setAvatar(callInfo.avatarUrl, callInfo.calleeName)
    }
}
