/*
 * Keeps one SignalR hub connection for chat and calls: connect builds a query from the user's
 * IMData, wires the connection and hub handlers, then blocks until the connection starts. Every
 * outgoing request goes through doHubInvoke. Server pushes arrive either through typed proxy
 * handlers or through the raw received handler, which dispatches by hub name, method and argument
 * count. Both directions share mData, mRoomId, the remote signal ID set and isConnected. connect
 * must run first, and connectRoom does nothing until onConnected has set isConnected.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.net.URLEncoder;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutionException;

import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.X509TrustManager;

import microsoft.aspnet.signalr.client.hubs.HubConnection;
import microsoft.aspnet.signalr.client.hubs.HubProxy;

import org.java_websocket.exceptions.WebsocketNotConnectedException;

import tw.com.torrovik.IMAndroidSdk.LogInfo;
import tw.com.torrovik.IMAndroidSdk.data.IMData;

/**
 * @description {@code HubChannelClient} 是一個 SignalR 用戶端
 */
public class HubChannelClient {
    private static final String TAG = "IM_" + HubChannelClient.class.getSimpleName();
    private static final String HUB_URL = "https://api.chat-service.example/eChatHub";
    /**
     * Must equal the H field of incoming raw frames, or the received handler ignores them.
     */
    private static final String HUB_PROXY_NAME = "eChatHub";

    private final Handler mHandler;    
    private final Events mEvents;

    private HubConnection mHubConn;
    private HubProxy mHubProxy;

    /**
     * Set true by onConnected and false by onDisconnected; connectRoom returns early while it is
     * false.
     */
    private boolean isConnected = false;
    /**
     * Signal IDs of remote peers, added by onRTCMessage, onTalkEnter, onNotifyUser and connectRoom
     * and removed by onTalkLeave; a repeated ID is stored once.
     */
    private Set<String> mRemoteUsersMap = new HashSet<>();

    /**
     * Set in connect and replaced by the caller's own object in connectRoom; doSendMsg and
     * enterChat write into whichever object it holds.
     */
    private IMData mData;
    /**
     * Null before the first connectRoom and empty after disconnectRoom; either state makes
     * onNotifyUser accept any room.
     */
    private String mRoomId;

    public interface Events
    {
        void onHubUserStatus(int status);
        void onHubTextMessage(String tNo, String oNo, String uNo, String jNo, String msg);
        void onHubConnected(final String clientId);
        void onHubDisconnected();
        void onHubRoomConnect(String roomId, boolean isFromService);
    }

    public HubChannelClient(Handler handler, Events event)
    {
        mHandler = handler;
        mEvents = event;
    }

    private void doHubInvoke(String method, Object... values)
    {
        doHubInvoke(method, null, values);
    }

    /**
     * Success is reported as soon as invoke returns without throwing, not when the server answers.
     * On a closed websocket the callback gets the first value as message ID when it is a String,
     * an empty ID for any other first value, and nothing when there are no values; other
     * exceptions are only printed.
     */
    private void doHubInvoke(String method, IMConnection.Callback callback, Object... values)
    {
        LogInfo.i(TAG, "HUB invoke - method: " + method + ", values: " + Arrays.toString(values));
        try {
            mHubProxy.invoke(method, values);
            if (callback != null)
                callback.onSendMessageSuccess();
        }
        catch (WebsocketNotConnectedException e) {
            e.printStackTrace();
            if (callback != null) {
                if (values.length > 0 && values[0] instanceof String) {
                    callback.onInternetDisconnected((String) values[0]);
                } else if (values.length > 0) {
                    callback.onInternetDisconnected("");
                }
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds an SSLContext with the default key and trust managers and installs its socket factory
     * as the process-wide HttpsURLConnection default; connect calls it only after the first start
     * attempt fails.
     */
    private void fixSSL() throws Exception {

        String protocol = "SSL";
        final SSLContext sslContext = SSLContext.getInstance(protocol);
        sslContext.init(null, null, new SecureRandom());
        HttpsURLConnection.setDefaultSSLSocketFactory(sslContext.getSocketFactory());
    }

    /**
     * Rebuilds a room ID as oNo_tNo_uNo, the order connectRoom uses, and also requires the job
     * number to match; for oNo "5", tNo "12" and uNo "7" it compares against "5_12_7". A null
     * room, data or job number ends in false through the caught NullPointerException.
     */
    private boolean isSameRoom(String tNo, String oNo, String uNo, String jNo)
    {
        try {
            LogInfo.i(TAG, String.format("isSameRoom: %s, %s, %s, %s, %s", mHubConn.getConnectionId(), mData.getUserTalentNo(), mData.getCompanyId(), mData.getCompanyUserId(), mData.getJobNo()));
            return (mRoomId.equals(String.format("%s_%s_%s", oNo, tNo, uNo)) && mData.getJobNo().equals(jNo));
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * With a non-empty key the value is wrapped in a one-entry map, so ("id", 3) gives {"id":3};
     * with a null or empty key the value is serialized alone, and any failure yields an empty
     * string.
     */
    private String objectToJson(String key, Object value)
    {
        try {
            if (key != null && key.length() > 0) {
                Map<String, Object> map = new HashMap<>();
                map.put(key, value);
                return new Gson().toJson(map, new TypeToken<Map<String, Object>>() {}.getType());
            }
            else
                return new Gson().toJson(value, new TypeToken<Object>() {}.getType());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    @Deprecated
    private void onOffLineMessage(String msgId, String tNo, String oNo, String uNo, String jNo) {
        LogInfo.d(TAG, "HubProxy - onOffLineMessage: " + String.format("\nID: %s\ntNo: %s\noNo: %s\nuNo: %s\neNo: %s", msgId, tNo, oNo, uNo, jNo));
    }

    private void onTextMessage(String msgId, String tNo, String oNo, String uNo, String jNo, String msg) {
        LogInfo.d(TAG, "HubProxy - onTextMessage: " + String.format("\nID: %s\ntNo: %s\noNo: %s\nuNo: %s\neNo: %s\nmsg: %s", msgId, tNo, oNo, uNo, jNo, msg));
        if (mEvents != null)
            mEvents.onHubTextMessage(tNo, oNo, uNo, jNo, msg);
    }

    private void onUpdateMsgReadForTalent(String msgId, String tNo) {
    }

    private void onUpdateMsgReadForJob(String msgId, String oNo, String uNo) {
    }

    /**
     * Status 1 is logged as online and any other value as offline. When the room came from the
     * message service it requests an RTC connection to the stored remote signal ID; otherwise it
     * sends notifyUser. A missing field throws inside the try, so nothing is sent.
     */
    private void onUserStatus(JsonElement je) {
        LogInfo.d(TAG, "HubProxy - onUserStatus: " + je);
        try {
            JsonObject jo = je.getAsJsonObject();
            int status = jo.get("Status").getAsInt();
            String statusText = jo.get("Text").getAsString();
            LogInfo.d(TAG, "User status: " + ((status == 1)?"Online":"Offline"));
            if (mData.isFromMessageService()) {
                doHubInvoke("doRTCConnection", mData.getRemoteSignalId());
            } else {
                doNotifyUser();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRTCMessage(String ID, String msg) {
        mRemoteUsersMap.add(ID);
        LogInfo.d(TAG, "HubProxy - onRTCMessage: [" + ID + "," + msg + "]");
    }

    private void onTalkEnter(String ID, String name) {
        LogInfo.d(TAG, "HubProxy - onTalkEnter: [" + ID + "," + name + "]");
        mRemoteUsersMap.add(ID);
    }

    private void onTalkLeave(String ID) {
        LogInfo.d(TAG, "HubProxy - onTalkLeave: [" + ID + "]");
        mRemoteUsersMap.remove(ID);
    }

    private void onDebug(String message)
    {
        LogInfo.d(TAG, "HubProxy - onDebug: " + message);
    }

    /**
     * Registers the user before telling the listener: user type 1 as setoUser with company and
     * company user names, other types as settUser with the user name. A push token, when present,
     * is saved with 16, the same platform value sent in the connect query.
     */
    private void onConnected()
    {
        isConnected = true;
        String connId = mHubConn.getConnectionId();
        LogInfo.i(TAG, "HubConnect - onConnected: [" + connId + "]");
        if (mData.getUserType() == 1) {
            doHubInvoke("setoUser", mData.getCompanyName(), mData.getCompanyUserName());
        } else {
            doHubInvoke("settUser", mData.getUserName());
        }
        if (!TextUtils.isEmpty(mData.getPushTokenId())) {
            doHubInvoke("savePushToken", mData.getPushTokenId(), mData.getPushDeviceId(), 16);
        }

        if (mEvents != null) {
            mEvents.onHubConnected(connId);
        }
    }

    private void onDisconnected()
    {
        isConnected = false;
        LogInfo.d(TAG, "HubConnect - onDisconnected");
        if (mEvents != null)
            mEvents.onHubDisconnected();
    }

    private void onEcho(List<String> list) {
        LogInfo.d(TAG, "HubProxy - onEcho: " + list);
    }

    private void onError(String error) {
        LogInfo.e(TAG, "HubConnect - onError: " + error);
    }

    /**
     * An empty room id, or none set yet by connectRoom, accepts a notify from any room; otherwise
     * the room and job must match the current room.
     */
    private void onNotifyUser(String signalId, String roomId, String oNo, String uNo, String jNo, String tName, String tImg) {
        LogInfo.d(TAG, "HubProxy - onNotifyUser: " + "[" + signalId + "," + roomId + "," + oNo + "," + uNo + "," + jNo + "," + tName + "," + tImg + "]");
        // A match adds the notifying peer to the remote set and requests an RTC connection to it.
        if (TextUtils.isEmpty(mRoomId) || isSameRoom(roomId, oNo, uNo, jNo)) {
            mRemoteUsersMap.add(signalId);
            doHubInvoke("doRTCConnection", signalId);
        }
    }

    /**
     * Blocks the calling thread until the connection has started. If start fails with an interrupt
     * or execution error, fixSSL replaces the SSL default and start is tried once more; a second
     * failure propagates to the caller.
     */
    public void connect(IMData response) throws Exception {
        mData = response.ktCopy();
        // URL-encoded with the platform default charset; the log line below masks it.
        String token = URLEncoder.encode(response.getGuid());
        String query = "?app=1&chat=1&platform=16&Token=" + token;
        // For a user type other than 1 with talent number 12 the query becomes
        // ?app=1&chat=1&platform=16&Token=<token>&tNo=12; type 1 appends oNo and uNo instead.
        if (response.getUserType() == 1) {
            query += ("&oNo=" + response.getCompanyId()) + ("&uNo=" + response.getCompanyUserId());
        } else {
            query += ("&tNo=" + response.getUserTalentNo());
        }
        LogInfo.e(TAG, "Query: " + query.replace("Token=" + token, "Token=***"));
        mHubConn = new HubConnection(com.lorderel.newapi.core.ApiBase.url(HUB_URL), query, true, (message, level) -> LogInfo.d("HubConnection", message));
        mHubConn.connected(() -> this.onConnected());
        mHubConn.closed(() -> this.onDisconnected());

        mHubProxy = mHubConn.createHubProxy(HUB_PROXY_NAME);
        if (mHubProxy != null) {
            mHubProxy.on("onUserStatus", je -> this.onUserStatus(je), JsonElement.class);
            mHubProxy.on("onRTCMessage", (ID, msg) -> this.onRTCMessage(ID, msg), String.class, String.class);
            mHubProxy.on("onTalkEnter", (ID, name) -> this.onTalkEnter(ID, name), String.class, String.class);
            mHubProxy.on("onTalkLeave", ID -> this.onTalkLeave(ID), String.class);
            mHubProxy.on("onDebug", str -> this.onDebug(str), String.class);
            // The read-receipt push takes two string arguments for user type 1 and three for other
            // types.
            if (response.getUserType() == 1) { // Talent update message
                mHubProxy.on("onUpdateReaded", (oNo, jNo) -> this.onUpdateMsgReadForTalent(oNo, jNo), String.class, String.class);
            } else { // Job update message
                mHubProxy.on("onUpdateReaded", (tNo, oNo, uNo) -> this.onUpdateMsgReadForJob(tNo, oNo, uNo), String.class, String.class, String.class);
            }
        }

        // Raw frames carry the hub in H, the method in M and the arguments in A; a missing field
        // becomes empty, so the checks below fail quietly.
        mHubConn.received(je -> {
            try {
                LogInfo.d(TAG, "Hub - received: " + je.toString());

                JsonObject jo = je.getAsJsonObject();
                String method, hub;

                JsonElement hubElement = jo.get("H");
                hub = (hubElement != null)?hubElement.getAsString():"";

                JsonElement methodElement = jo.get("M");
                method = (methodElement != null)?methodElement.getAsString():"";

                JsonElement argsElement = jo.get("A");
                JsonArray array = (argsElement != null)?argsElement.getAsJsonArray():new JsonArray();

                // JSON nulls and objects are dropped, which shifts the count: an onTextMessage
                // frame with one null argument yields five strings and fails the size check.
                ArrayList<String> args = new ArrayList<>();
                for (int i = 0; i < array.size(); i++) {
                    JsonElement element = array.get(i);
                    if (!element.isJsonNull() && !element.isJsonObject()) {
                        args.add(element.getAsString());
                    }
                }

                // Dispatch needs exact counts: seven for onNotifyUser, six for onTextMessage and
                // at least two for onEcho; any other frame is ignored here.
                if (hub.equals(HUB_PROXY_NAME)) {
                    if (method.equals("onEcho") && args.size() > 1) {
                        onEcho(args);
                        return;
                    }
                    else if (method.equals("onNotifyUser") && args.size() == 7) {
                        onNotifyUser(args.get(0), args.get(1), args.get(2), args.get(3), args.get(4), args.get(5), args.get(6));
                        return;
                    }
                    else if (method.equals("onTextMessage") && args.size() == 6) {
                        onTextMessage(args.get(0), args.get(1), args.get(2), args.get(3), args.get(4), args.get(5));
                        return;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        mHubConn.error(error -> onError(error.getMessage()));

        try {
            mHubConn.start().get();
        }
        catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
            fixSSL();
            mHubConn.start().get();
        }
    }

    /**
     * Works only on a live connection. It adopts the given object as the shared data, joins the
     * room, publishes the room details and asks for the peer's status; the onUserStatus reply then
     * triggers the RTC connection or notifyUser.
     */
    public void connectRoom(IMData data) {
        if (!isConnected)
            return;

        mData = data;
        LogInfo.i(TAG, data.toString());

        // register the remote signal ID first
        if (mData.isFromMessageService() && !TextUtils.isEmpty(mData.getRemoteSignalId()))
            mRemoteUsersMap.add(mData.getRemoteSignalId());

        // build the room ID from company, talent and company user IDs
        mRoomId = String.format("%s_%s_%s", mData.getCompanyId(), mData.getUserTalentNo(), mData.getCompanyUserId());
        LogInfo.d(TAG, "Room ID: " + mRoomId);

        // With company 5, talent 12 and company user 7 printed as text, the room "5_12_7" is
        // joined together with this connection's ID before the room info is sent.
        doHubInvoke("joinRoom", mRoomId, mHubConn.getConnectionId());
        doHubInvoke("setRoomInfo", mData.getUserTalentNo(), mData.getCompanyId(), mData.getCompanyUserId(), mData.getJobNo(), mData.getJobName());
        doGetUserStatus();

        if (mEvents != null)
            mEvents.onHubRoomConnect(mRoomId, mData.isFromMessageService());
    }

    /**
     * Leaves the room first so doLeaveRoom still goes out on the open connection; connect must
     * have run, since mHubConn is used directly.
     */
    public void disconnect() {
        disconnectRoom();
        mHubConn.stop();
        mHubConn.disconnect();
    }

    /**
     * Does nothing without a room ID. Otherwise it tells the server, clears the ID so
     * isRoomConnected turns false, and resets the room fields of the stored data according to user
     * type.
     */
    public void disconnectRoom() {
        if (!TextUtils.isEmpty(mRoomId)) {
            LogInfo.e(TAG, "disconnectRoom");
            doHubInvoke("doLeaveRoom", mData.getUserTalentNo(), mData.getCompanyId(), mData.getCompanyUserId());
            mRoomId = "";
            if (mData.getUserType() == 1) {
                mData.disconnectRoomForJob();
            } else {
                mData.disconnectRoomForTalent();
            }
        }
    }

    /**
     * Always sends five values: user type 1 sends 2 with company and company user IDs, other types
     * send 1 with the talent number, and zeros fill the remaining slots.
     */
    public void doGetUserStatus()
    {
        Object[] values = (mData.getUserType() == 1)
                ? new Object[] {2, mData.getCompanyId(), mData.getCompanyUserId(), 0, 0}
                : new Object[] {1, 0, 0, mData.getUserTalentNo(), 0};
        doHubInvoke("getUserStatus", values);
    }

    /**
     * The first value is 1 for user type 1 and 2 otherwise, the call flag is 2 for video and 1 for
     * voice, and the image is the company logo or the user image by user type.
     */
    public void doNotifyUser()
    {
        Object[] values;
        values = new Object[] {
                (mData.getUserType() == 1) ? 1 : 2,
                mData.getUserTalentNo(),
                mData.getCompanyId(),
                mData.getJobNo(),
                mData.getCompanyUserId(),
                mData.getJobName(),
                (mData.isVideoPhone()) ? 2 : 1,
                (mData.getUserType() == 1) ? mData.getCompanyLogoUrl() : mData.getUserImageUrl()
        };
        doHubInvoke("notifyUser", values);
    }

    /**
     * Talent number, company ID and job number must be numeric, or Integer.valueOf throws
     * NumberFormatException out of this method. Only the first company user ID is sent, and the
     * image comes from the stored data, not from the argument.
     */
    public void doPushUserNotify(IMData data)
    {
        Object[] values;
        values = new Object[] {
                data.getUserType(),
                Integer.valueOf(data.getUserTalentNo()),
                Integer.valueOf(data.getCompanyId()),
                data.getCompanyUserId().get(0),
                Integer.valueOf(data.getJobNo()),
                data.getJobName(),
                (data.isVideoPhone()) ? 2 : 1,
                0,
                (mData.getUserType() == 1) ? mData.getCompanyLogoUrl() : mData.getUserImageUrl()
        };
        doHubInvoke("userPushNotify", values);
    }

    public void doReadMsg(IMData data)
    {
        Object[] values;
        values = new Object[] {
                data.getUserTalentNo(),
                data.getCompanyId(),
                data.getCompanyUserId(),
                data.getJobNo()
        };
        doHubInvoke("updateMsgReaded", values);
    }

    /**
     * Copies target and message into the stored data before sending, so those fields change even
     * if parsing fails. Talent number, job number and company ID must parse as integers; otherwise
     * nothing is sent and the callback is not called.
     */
    public void doSendMsg(IMData data, IMConnection.Callback cb)
    {
        mData.setUserTalentNo(data.getUserTalentNo());
        mData.setCompanyId(data.getCompanyId());
        mData.setCompanyUserId(data.getCompanyUserId());
        mData.setJobNo(data.getJobNo());
        mData.setMsg(data.getMsg());
        mData.setMsgType(data.getMsgType());
        Object[] values;
        try {
            values = new Object[]{
                    mData.getMsg(),
                    mData.getMsgType(),
                    Integer.parseInt(data.getUserTalentNo()),
                    Integer.parseInt(data.getJobNo()),
                    Integer.parseInt(data.getCompanyId()),
                    data.getCompanyUserId()
            };
            doHubInvoke("sendMessage", cb, values);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return;
        }
    }

    /**
     * Only updates the stored data for later calls; nothing is sent to the server.
     */
    public void enterChat(IMData data)
    {
        mData.setUserTalentNo(data.getUserTalentNo());
        mData.setCompanyId(data.getCompanyId());
        mData.setCompanyUserId(data.getCompanyUserId());
        mData.setJobNo(data.getJobNo());
        mData.setJobName(data.getJobName());
    }

    public boolean isConnected()
    {
        return isConnected;
    }

    public String getRoomId() { return mRoomId; }

    /**
     * Returns the live set, so callers see later additions and removals.
     */
    public Set<String> getUsersMap()
    {
        return mRemoteUsersMap;
    }
}
