/*
 * Runs each HubChannelClient request on one dedicated HandlerThread, so connect, room and message
 * calls execute one at a time in posting order and the blocking start in connect never holds the
 * caller. It also serves as the client's event listener, keeping the connection ID and relaying
 * connection, room, message and status events to one optional Callback.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import tw.com.torrovik.IMAndroidSdk.data.IMData;

public class IMConnection implements HubChannelClient.Events
{
    public interface Callback
    {
        void onServiceConnected();
        void onServiceDisconnected();
        void onRoomConnected();
        void onMessage(String tNo, String oNo, String uNo, String jNo, String msg);
        void onUserStatus(int status);
        void onSendMessageSuccess();
        void onInternetDisconnected(String msgId);
    }

    public static final String TAG = "IM_" + IMConnection.class.getSimpleName();

    private Callback mCallback;
    private HubChannelClient mHubChannelClient;
    private Handler mHandler;
    private String mClientId;

    /**
     * Starts the worker thread and binds the client to its looper.
     */
    public IMConnection()
    {
        synchronized (this) {
            HandlerThread imThread = new HandlerThread(IMConnection.class.getSimpleName());
            imThread.start();
            mHandler = new Handler(imThread.getLooper());
            mHubChannelClient = new HubChannelClient(mHandler, this);
        }
    }

    /**
     * Any failure in connect, including the retried start, is reported as a service disconnect.
     */
    public void connect(IMData data)
    {
        mHandler.post(() -> {
            try {
                mHubChannelClient.connect(data);
            } catch (Exception e) {
                e.printStackTrace();
                onHubDisconnected();
            }
        });
    }

    public void disconnect()
    {
        mHandler.post(() -> mHubChannelClient.disconnect());
    }

    public void doPushUserNotify(IMData data)
    {
        mHandler.post(() -> mHubChannelClient.doPushUserNotify(data));
    }

    public void connectToRoom(IMData data)
    {
        mHandler.post(() -> mHubChannelClient.connectRoom(data));
    }

    public void disconnectFromRoom()
    {
        mHandler.post(() -> mHubChannelClient.disconnectRoom());
    }

    /**
     * Reads the room ID on the caller's thread, so a connectToRoom or disconnectFromRoom still
     * queued is not yet reflected.
     */
    public boolean isRoomConnected()
    {
        return !TextUtils.isEmpty(mHubChannelClient.getRoomId());
    }

    public void sendMsg(IMData data)
    {
        // mCallback is read when the task runs, and it receives send success or the disconnected
        // message ID.
        mHandler.post(() -> mHubChannelClient.doSendMsg(data, mCallback));
    }

    public void readMsg(IMData data)
    {
        mHandler.post(() -> mHubChannelClient.doReadMsg(data));
    }

    public void setEvents(Callback callback)
    {
        mCallback = callback;
    }

    @Override
    public void onHubConnected(String clientId) {
        mClientId = clientId;
        if (mCallback != null)
            mCallback.onServiceConnected();
    }

    @Override
    public void onHubDisconnected() {
        mClientId = null;
        if (mCallback != null)
            mCallback.onServiceDisconnected();
    }

    @Override
    public void onHubRoomConnect(String roomId, boolean fromService) {
        if (mCallback != null)
            mCallback.onRoomConnected();
    }

    @Override
    public void onHubTextMessage(String tNo, String oNo, String uNo, String jNo, String msg) {
        if (mCallback != null)
            mCallback.onMessage(tNo, oNo, uNo, jNo, msg);
    }

    @Override
    public void onHubUserStatus(int status) {
        if (mCallback != null)
            mCallback.onUserStatus(status);
    }

    public void enterChat(IMData data) {
        mHandler.post(() -> mHubChannelClient.enterChat(data));
    }
}
