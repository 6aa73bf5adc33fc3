/*
 * Serves websockets on loopback. At open, the first path segment is taken as the host and a route
 * is found in the current Routes; no route closes with 1008. Text messages then reach that route
 * until close.
 */
package stubserver

import org.java_websocket.WebSocket
import org.java_websocket.handshake.ClientHandshake
import org.java_websocket.server.WebSocketServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.ServerSocket
import java.util.concurrent.ConcurrentHashMap

/** One open websocket: [send] answers the app; [request] is the upgrade's host, path and query. */
class WsSession(val conn: WebSocket, val request: Request) {
    fun send(text: String) { if (conn.isOpen) conn.send(text) }
    fun close() = conn.close()
}

class WsRoute(val route: Route, val onOpen: (WsSession) -> Unit, val onMessage: (WsSession, String) -> Unit)

/** The websockets, on the HTTP port + 1 (`ApiBase` maps `wss://HOST/path` to `ws://127.0.0.1:PORT+1/HOST/path`). */
class WsServer(private val wsPort: Int, private val routes: () -> Routes) :
    WebSocketServer(InetSocketAddress(InetAddress.getLoopbackAddress(), wsPort)) {
    private val sessions = ConcurrentHashMap<WebSocket, Pair<WsRoute, WsSession>>()

    init { isReuseAddr = true; isDaemon = true }

    fun tryStart(): Boolean {
        try { ServerSocket(wsPort, 1, InetAddress.getLoopbackAddress()).close() } catch (e: Exception) { return false }
        start()
        return true
    }

    override fun onOpen(conn: WebSocket, handshake: ClientHandshake) {
        val uri = java.net.URI(handshake.resourceDescriptor)
        val parts = (uri.path ?: "/").trimStart('/').split('/', limit = 2)
        val headers = handshake.iterateHttpFields().asSequence().associateWith { handshake.getFieldValue(it) }
        val req = Request("GET", parts[0], "/" + parts.getOrElse(1) { "" }, Request.parseQuery(uri.rawQuery ?: ""), headers, ByteArray(0))
        val m = routes().findWs(req.host, req.path)
        if (m == null) {
            System.err.println("stubserver: no websocket route for /${req.host}${req.path}")
            conn.close(1008, "no route")
            return
        }
        req.pathParams = m.second
        val s = WsSession(conn, req)
        sessions[conn] = m.first to s
        m.first.onOpen(s)
    }

    override fun onMessage(conn: WebSocket, message: String) {
        sessions[conn]?.let { (r, s) -> r.onMessage(s, message) }
    }

    override fun onClose(conn: WebSocket, code: Int, reason: String?, remote: Boolean) { sessions.remove(conn) }
    override fun onError(conn: WebSocket?, ex: Exception) { System.err.println("stubserver: websocket: $ex") }
    override fun onStart() {}
}
