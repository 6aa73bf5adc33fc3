/*
 * Broadcast receiver tied to a JobBaseFragment that has the fragment recheck notification counts
 * through member info when a broadcast's flagType extra is IM or AJMN.
 */
package dorvovia.app1111

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * 收到 flagType 為 IM 或 AJMN 的廣播時，重新檢查通知數量
 */
internal class RegistrationReceiver(private val fragment: JobBaseFragment) : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        val tag = fragment.TAG

        if(intent != null){
            // A missing or other flagType matches no branch and is ignored.
            when (intent.getStringExtra("flagType")) {
                "IM", "AJMN" -> fragment.callMemberInfoToCheckNotifyCount()
            }
        }
    }
}
