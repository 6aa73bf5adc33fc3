package se.talvitec.mumla.app

import com.jaldelin.activity.CallActivity
import se.talvitec.humla.model.Server

/**
 * Opens the call screen's voice link to a server. The database is the server list the link may be told about;
 * this build keeps none, so it is not read.
 */
class ServerConnectTask(
    private val activity: CallActivity,
    private val database: Any?,
) {
    fun execute(server: Server) {
        activity.mumbleService?.connect(server)
    }
}
