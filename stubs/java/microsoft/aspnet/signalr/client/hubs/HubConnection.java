package microsoft.aspnet.signalr.client.hubs;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.CompletableFuture;

/**
 * A stand-in, in stubs/, for the hub connection of the old SignalR Java client (not served by any registry),
 * written from the calls of the IM SDK's HubChannelClient and carrying only those members, over Java-WebSocket.
 *
 * What it speaks (the API replacement's IM hub, stubserver/ImHubRoutes.kt, answers it):
 * <ul>
 * <li>{@link #start()}: GET {url}[/signalr]/negotiate{query} answers {"ConnectionId": id, "Url": websocket URL};
 * then a websocket opens on that URL with the query and {@code connectionId=id}.</li>
 * <li>{@link HubProxy#invoke}: a text frame {"H": hub, "M": method, "A": [arguments], "I": call number}.</li>
 * <li>From the server, frames {"H": hub, "M": method, "A": [arguments]}: each goes to {@link #received} and to
 * the proxies' {@code on(...)} handlers of that hub and method.</li>
 * </ul>
 */
public class HubConnection {

    public enum LogLevel { Information, Verbose }

    public interface Logger {
        void log(String message, LogLevel level);
    }

    public interface MessageReceivedHandler {
        void onMessageReceived(JsonElement json);
    }

    public interface ErrorCallback {
        void onError(Throwable error);
    }

    private final String mUrl;
    private final String mQuery;
    private final Logger mLogger;

    private Runnable mOnConnected;
    private Runnable mOnClosed;
    private MessageReceivedHandler mOnReceived;
    private ErrorCallback mOnError;

    private final List<HubProxy> mProxies = new ArrayList<>();
    private volatile WebSocketClient mSocket;
    private volatile String mConnectionId;
    private int mCallNumber = 0;

    /**
     * @param useDefaultUrl true puts "/signalr" after the url, where the hub's endpoints are.
     */
    public HubConnection(String url, String queryString, boolean useDefaultUrl, Logger logger) {
        String base = url.endsWith("/") ? url.substring(0, url.length() - 1) : url;
        mUrl = useDefaultUrl ? base + "/signalr" : base;
        mQuery = queryString == null ? "" : queryString;
        mLogger = logger;
    }

    public void connected(Runnable handler) { mOnConnected = handler; }

    public void closed(Runnable handler) { mOnClosed = handler; }

    public void received(MessageReceivedHandler handler) { mOnReceived = handler; }

    public void error(ErrorCallback handler) { mOnError = handler; }

    public HubProxy createHubProxy(String hubName) {
        HubProxy proxy = new HubProxy(this, hubName);
        synchronized (mProxies) {
            mProxies.add(proxy);
        }
        return proxy;
    }

    public String getConnectionId() { return mConnectionId; }

    /**
     * Negotiates, then opens the websocket; the future completes when it is open (the connected handler runs
     * right after), or fails with the negotiation's or the socket's error.
     */
    public CompletableFuture<Void> start() {
        CompletableFuture<Void> started = new CompletableFuture<>();
        try {
            JsonObject negotiation = JsonParser.parseString(httpGet(mUrl + "/negotiate" + mQuery)).getAsJsonObject();
            mConnectionId = negotiation.get("ConnectionId").getAsString();
            String socketUrl = negotiation.get("Url").getAsString()
                    + (mQuery.isEmpty() ? "?" : mQuery + "&")
                    + "connectionId=" + URLEncoder.encode(mConnectionId, "UTF-8");
            log("connecting to " + socketUrl);
            WebSocketClient socket = new WebSocketClient(new URI(socketUrl)) {
                @Override
                public void onOpen(ServerHandshake handshake) {
                    started.complete(null);
                    if (mOnConnected != null) mOnConnected.run();
                }

                @Override
                public void onMessage(String message) {
                    dispatch(message);
                }

                @Override
                public void onClose(int code, String reason, boolean remote) {
                    log("closed: " + code + " " + reason);
                    if (!started.isDone()) {
                        started.completeExceptionally(new IllegalStateException("closed before open: " + reason));
                    } else if (mOnClosed != null) {
                        mOnClosed.run();
                    }
                }

                @Override
                public void onError(Exception ex) {
                    if (!started.isDone()) started.completeExceptionally(ex);
                    if (mOnError != null) mOnError.onError(ex);
                }
            };
            socket.setDaemon(true);
            mSocket = socket;
            socket.connect();
        } catch (Exception e) {
            started.completeExceptionally(e);
        }
        return started;
    }

    /** Closes the websocket; the closed handler runs once it is closed. */
    public void stop() {
        WebSocketClient socket = mSocket;
        if (socket != null && !socket.isClosed() && !socket.isClosing()) socket.close();
    }

    /** The same as {@link #stop()}, and forgets the connection id. */
    public void disconnect() {
        stop();
        mConnectionId = null;
    }

    /** Sends one hub call; throws WebsocketNotConnectedException when the websocket is not open. */
    void send(String hubName, String method, Object[] args) {
        WebSocketClient socket = mSocket;
        if (socket == null) throw new WebsocketNotConnectedException();
        JsonObject call = new JsonObject();
        call.addProperty("H", hubName);
        call.addProperty("M", method);
        call.add("A", HubProxy.GSON.toJsonTree(args == null ? new Object[0] : args));
        synchronized (this) {
            call.addProperty("I", String.valueOf(mCallNumber++));
        }
        socket.send(call.toString());
    }

    private void dispatch(String message) {
        log("received: " + message);
        JsonElement json;
        try {
            json = JsonParser.parseString(message);
        } catch (Exception e) {
            if (mOnError != null) mOnError.onError(e);
            return;
        }
        if (mOnReceived != null) mOnReceived.onMessageReceived(json);
        if (!json.isJsonObject() || !json.getAsJsonObject().has("M")) return;
        JsonObject frame = json.getAsJsonObject();
        String hub = frame.has("H") ? frame.get("H").getAsString() : "";
        List<HubProxy> proxies;
        synchronized (mProxies) {
            proxies = new ArrayList<>(mProxies);
        }
        for (HubProxy proxy : proxies) {
            if (proxy.getHubName().equalsIgnoreCase(hub)) {
                proxy.dispatch(frame.get("M").getAsString(),
                        frame.has("A") ? frame.getAsJsonArray("A") : new com.google.gson.JsonArray());
            }
        }
    }

    private void log(String message) {
        if (mLogger != null) mLogger.log(message, LogLevel.Verbose);
    }

    private static String httpGet(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setConnectTimeout(15000);
        connection.setReadTimeout(15000);
        int code = connection.getResponseCode();
        if (code / 100 != 2) throw new IllegalStateException("negotiate failed: HTTP " + code + " " + url);
        try (InputStream in = connection.getInputStream(); Scanner scanner = new Scanner(in, StandardCharsets.UTF_8.name())) {
            return scanner.useDelimiter("\\A").hasNext() ? scanner.next() : "";
        } finally {
            connection.disconnect();
        }
    }
}
