/*
 * Runs a started Android service that takes commands as Intent actions and drives an IMConnection,
 * acting as that connection's callback. onStartCommand hands each action to one single-thread
 * executor, so commands run one at a time in arrival order, away from the calling thread.
 * ACTION_START must first lead to onServiceConnected, which sets isServiceStarted. Until then,
 * send, enter-chat and read commands only post a disconnected status, and a room connect only logs
 * an error. Connection callbacks update the static flags and report results as EventBus events, or
 * for user status as a local broadcast. A room connection arms a 60-second timer that disconnects
 * the room.
 */
package tw.com.torrovik.IMAndroidSdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.Nullable;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.greenrobot.eventbus.EventBus;

import tw.com.torrovik.IMAndroidSdk.data.IMData;
import tw.com.torrovik.IMAndroidSdk.event.ServiceEvent;
import tw.com.torrovik.IMAndroidSdk.utility.Helper;
import tw.com.torrovik.IMAndroidSdk.utility.IMConnection;
import tw.com.torrovik.IMAndroidSdk.utility.IMIntentCode;
import tw.com.torrovik.IMAndroidSdk.utility.ThreadUtils;

public class InstantMessageService extends Service implements IMConnection.Callback {

    private static final String TAG = "IM_" + InstantMessageService.class.getSimpleName();

    private static final String ACTION_BROADCAST = "android.intent.action.broadcast";
    /**
     * Action of the local broadcast sent by onUserStatus, which carries the status under
     * IMIntentCode.KEY_USER_STATUS.
     */
    public static final String ACTION_BROADCAST_GET_USER_STATUS = ACTION_BROADCAST + ".get_user_status";

    /**
     * Static, so the flags outlive any one instance; isServiceStarted becomes true only in
     * onServiceConnected and is cleared by stop and onServiceDisconnected.
     */
    public static boolean isServiceStarted = false;
    /**
     * Set in onRoomConnected and cleared only by roomDisconnect, which uses it to make repeated
     * calls do nothing.
     */
    public static boolean isRoomConnected = false;

    // Connection status
    public static final int CONNECTION_STATUS_CONNECTED = 1;
    public static final int CONNECTION_STATUS_DISCONNECTED = -1;

    // Message send status
    public static final int MSG_STATUS_SEND_SUCCESS = 1;
    public static final int MSG_STATUS_SEND_DISCONNECTED = -1;
    public static final int MSG_STATUS_SEND_ERROR = -2;

    // Service actions
    public static final String ACTION_START = "_action_hub_conn_start";
    public static final String ACTION_STOP = "_action_hub_conn_stop";
    public static final String ACTION_SEND_MSG = "_action_send_msg";
    public static final String ACTION_ENTER_CHAT = "_action_enter_chat";
    public static final String ACTION_ROOM_CONNECT = "_action_room_connect";
    public static final String ACTION_ROOM_DISCONNECT = "_action_room_disconnect";
    public static final String ACTION_READ_MSG = "_action_read_msg";

    private IMConnection mConnection;

    /**
     * Last data from start or roomConnect, reused by onInternetDisconnected to reconnect and by
     * onServiceConnected; roomDisconnect sets it to null.
     */
    private IMData mData;

    /**
     * 1000 * 60 = 60,000 ms, the idle time before a connected room is closed.
     */
    private static final long TIMEOUT_DELAY_MILLI_SEC = 1000 * 60;
    private Object mTimeoutEvent;
    private boolean isTimeoutStarted = false;

    /**
     * One worker thread, so a STOP queued after a SEND runs only after the send has finished.
     */
    private final ExecutorService mServiceExecutor = Executors.newSingleThreadExecutor();

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not offered; clients talk to the service only through start intents.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // stop calls stopSelf, and the executor is shut down afterwards, so commands already
        // queued still get to run.
        stop();
        mServiceExecutor.shutdown();
        super.onDestroy();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent or one without an action is ignored; actions that match no case also do
        // nothing.
        if (intent != null && intent.getAction() != null) {
            mServiceExecutor.execute(() -> {
                switch (intent.getAction()) {
                    case ACTION_START:
                        start(intent);
                        break;
                    case ACTION_STOP:
                        stop();
                        break;
                    case ACTION_SEND_MSG:
                        sendMsg(intent);
                        break;
                    case ACTION_ENTER_CHAT:
                        enterChat(intent);
                        break;
                    case ACTION_ROOM_CONNECT:
                        roomConnect(intent);
                        break;
                    case ACTION_ROOM_DISCONNECT:
                        roomDisconnect();
                        break;
                    case ACTION_READ_MSG:
                        readMsg(intent);
                }
            });
        }

        // If the process is killed, the service is not recreated until a new start intent arrives.
        return START_NOT_STICKY;
    }

    /**
     * The connection is created once and reused; mData is replaced on every start, even when the
     * hub is already running.
     */
    private void start(Intent intent) {
        if (mConnection == null) {
            mConnection = new IMConnection();
            mConnection.setEvents(this);
        }

        LogInfo.d(TAG, "Hub conn start ~");
        mData = (IMData) intent.getSerializableExtra(IMIntentCode.KEY_IM_DATA);

        if (mData != null) {
            LogInfo.d(TAG, mData.toString());
        }

        // connect is only requested here; isServiceStarted changes later, when the callback
        // reports success.
        if (mData != null && mData.checkData()) {
            if (!isServiceStarted) {
                LogInfo.d(TAG, "Msg: Hub connection start ...");
                mConnection.connect(mData);
            } else {
                LogInfo.d(TAG, "Msg: Hub connection is already running ...");
            }
        } else {
            LogInfo.e(TAG, "Error: Data is wrong!! Stop the service!!");
        }
    }

    private void stop() {
        if (isServiceStarted) {
            isServiceStarted = false;
            LogInfo.e(TAG, "Hub conn stop ~");

            // isServiceStarted was cleared just above, so roomDisconnect here stops the timer and
            // resets room state and mData without calling disconnectFromRoom.
            if (isRoomConnected) {
                roomDisconnect();
            }

            if (mConnection != null) {
                mConnection.disconnect();
                mConnection = null;
            }
        }
        // Runs even when the hub was never started, so a STOP always ends the service.
        stopSelf();
    }

    private void sendMsg(Intent intent) {
        LogInfo.d(TAG, "sendMsg");
        if (isServiceStarted) {
            IMData data = (IMData) intent.getSerializableExtra(IMIntentCode.KEY_IM_DATA);
            LogInfo.d(TAG, data.toString());

            // The message is sent only if the three strings pass Helper.isStringListEmpty and at
            // least one company user id is present; otherwise it is dropped without any status
            // event.
            if (!Helper.isStringListEmpty(data.getUserTalentNo(), data.getCompanyId(), data.getJobNo())
                    && data.getCompanyUserId() != null && data.getCompanyUserId().size() > 0) {
                mConnection.sendMsg(data);
            }
        } else {
            sendMsgStatusBroadcast(MSG_STATUS_SEND_DISCONNECTED, "MSG_STATUS_SEND_DISCONNECTED");
        }
    }

    private void enterChat(Intent intent) {
        LogInfo.d(TAG, "enterChat");
        if (isServiceStarted) {
            IMData data = (IMData) intent.getSerializableExtra(IMIntentCode.KEY_IM_DATA);

            if (data != null) {
                LogInfo.d(TAG, data.toString());
                mConnection.enterChat(data);
            }
        } else {
            // Reported as a connection status event, unlike send and read, which report a message
            // status.
            sendConnectionStatusBroadcast(CONNECTION_STATUS_DISCONNECTED, "CONNECTION_STATUS_DISCONNECTED");
        }
    }

    private void readMsg(Intent intent) {
        LogInfo.d(TAG, "sendMsg");
        if (isServiceStarted) {
            IMData data = (IMData) intent.getSerializableExtra(IMIntentCode.KEY_IM_DATA);

            // Same filter as sendMsg, with an added null check on the extra.
            if (data != null && !Helper.isStringListEmpty(data.getUserTalentNo(), data.getCompanyId(), data.getJobNo())
                    && data.getCompanyUserId() != null && data.getCompanyUserId().size() > 0) {
                mConnection.readMsg(data);
            }
        } else {
            sendMsgStatusBroadcast(MSG_STATUS_SEND_DISCONNECTED, "MSG_STATUS_SEND_DISCONNECTED");
        }
    }

    /**
     * mData is replaced with the room's data, and the timeout starts as soon as the room is
     * requested, before onRoomConnected confirms it.
     */
    private void roomConnect(Intent intent) {
        LogInfo.d(TAG, "IM Room connect~");
        if (isServiceStarted) {
            mData = (IMData) intent.getSerializableExtra(IMIntentCode.KEY_IM_DATA);

            LogInfo.d(TAG, mData.toString());
            mConnection.connectToRoom(mData);

            startTimeoutTimer();
        } else {
            LogInfo.e(TAG, "Error: Hub is not connected!!");
        }
    }

    private void roomDisconnect() {
        // The timer is stopped even when no room is connected, so a pending timeout cannot fire
        // after this call.
        stopTimeoutTimer();

        if (!isRoomConnected) {
            return;
        }
        isRoomConnected = false;

        LogInfo.d(TAG, "IM Room disconnect~");

        if (isServiceStarted) {
            mConnection.disconnectFromRoom();
        }

        mData = null;
    }

    private void startTimeoutTimer() {
        isTimeoutStarted = true;
        // When the timer fires, it acts only if it was not cancelled and the room is still
        // connected.
        mTimeoutEvent = ThreadUtils.setTimeout(() -> {
            if (isTimeoutStarted && isRoomConnected) {
                LogInfo.e(TAG, "Timeout!! Close the connection!!");
                roomDisconnect();
                isTimeoutStarted = false;
            }
        }, TIMEOUT_DELAY_MILLI_SEC);
        ThreadUtils.startTimeout(mTimeoutEvent);
    }

    private void stopTimeoutTimer() {
        isTimeoutStarted = false;

        if (mTimeoutEvent != null) {
            LogInfo.i(TAG, "Stop timeout!!");
            ThreadUtils.stopTimeout(mTimeoutEvent);
            mTimeoutEvent = null;
        }
    }

    /**
     * Every sendBroadcast from this service, including the one in onUserStatus, goes through
     * LocalBroadcastManager and reaches only receivers in this process.
     */
    @Override
    public void sendBroadcast(Intent intent) {
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    /**
     * Posted on the default EventBus, not as an Intent.
     */
    private void sendMsgStatusBroadcast(int isSend, String message) {
        EventBus.getDefault().post(new ServiceEvent.MessageStatusEvent(isSend, message));
    }

    private void sendConnectionStatusBroadcast(int status, String message) {
        EventBus.getDefault().post(new ServiceEvent.ConnectionStatusEvent(status, message));
    }

    @Override
    public void onRoomConnected() {
        ThreadUtils.runOnMainSync(() -> {
            LogInfo.d(TAG, "onRoomConnected()");
            isRoomConnected = true;
        });
    }

    @Override
    public void onSendMessageSuccess() {
        sendMsgStatusBroadcast(MSG_STATUS_SEND_SUCCESS, "");
    }

    @Override
    public void onInternetDisconnected(String message) {
        // Reconnects with the stored mData, then reports the failure text as
        // MSG_STATUS_SEND_ERROR.
        mConnection.disconnect();
        mConnection.connect(mData);
        sendMsgStatusBroadcast(MSG_STATUS_SEND_ERROR, message);
    }

    @Override
    public void onMessage(String userTalentNo, String companyId, String companyUserId, String jobNo, String msg) {
        ArrayList<Integer> idList = new ArrayList<>();
        // companyUserId must be a decimal integer: "42" becomes the list [42], and a non-numeric
        // value throws NumberFormatException before any event is posted.
        idList.add(Integer.parseInt(companyUserId));

        ThreadUtils.runOnMainSync(() -> {
            IMData data = new IMData();
            data.setUserTalentNo(userTalentNo);
            data.setCompanyId(companyId);
            data.setCompanyUserId(idList);
            data.setJobNo(jobNo);
            // Incoming messages are always tagged with message type 0.
            data.setMsgType(0);
            data.setMsg(msg);

            EventBus.getDefault().post(new ServiceEvent.MessageEvent(data));
        });
    }

    @Override
    public void onServiceConnected() {
        ThreadUtils.runOnMainSync(() -> {
            LogInfo.e(TAG, "onServiceConnected()");
            // This is the point that lets the other commands reach the connection.
            isServiceStarted = true;
            mData.isFromMessageService();
            sendConnectionStatusBroadcast(CONNECTION_STATUS_CONNECTED, "CONNECTION_STATUS_CONNECTED");
        });
    }

    @Override
    public void onServiceDisconnected() {
        ThreadUtils.runOnMainSync(() -> {
            LogInfo.e(TAG, "onServiceDisconnected()");
            isServiceStarted = false;
            sendConnectionStatusBroadcast(CONNECTION_STATUS_DISCONNECTED, "CONNECTION_STATUS_DISCONNECTED");
        });
    }

    /**
     * Forwards the status as the extra of an ACTION_BROADCAST_GET_USER_STATUS local broadcast.
     */
    @Override
    public void onUserStatus(int status) {
        ThreadUtils.runOnMainSync(() -> {
            Intent intent = new Intent(ACTION_BROADCAST_GET_USER_STATUS);
            intent.putExtra(IMIntentCode.KEY_USER_STATUS, status);
            sendBroadcast(intent);
        });
    }
}
