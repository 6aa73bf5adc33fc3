/*
 * Each static helper packs a request for InstantMessageService into an Intent holding an action
 * constant and, except in stop, the caller's IMData under IMIntentCode.KEY_IM_DATA, then passes it
 * to Context.startService. A null context makes any of these helpers return without doing
 * anything. Connection state is not asked for through an Intent but read straight from a static
 * field of the service.
 */
package tw.com.torrovik.IMAndroidSdk.utility;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import tw.com.torrovik.IMAndroidSdk.InstantMessageService;
import tw.com.torrovik.IMAndroidSdk.data.IMData;

public class IMServiceUtils {
    private final static String TAG = "IM_" + IMServiceUtils.class.getSimpleName();
    private final static Class<?> SERVICE_CLASS = InstantMessageService.class;

    public static void enterChat(Context context, IMData data) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, SERVICE_CLASS);
        intent.setAction(InstantMessageService.ACTION_ENTER_CHAT);
        intent.putExtra(IMIntentCode.KEY_IM_DATA, data);

        context.startService(intent);
    }

    /**
     * Reads the service's static flag directly, so it needs no Context and sends no Intent.
     */
    public static boolean isRoomConnected() {
        return InstantMessageService.isRoomConnected;
    }

    public static void readMessage(Context context, IMData data) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, SERVICE_CLASS);
        intent.setAction(InstantMessageService.ACTION_READ_MSG);
        intent.putExtra(IMIntentCode.KEY_IM_DATA, data);

        context.startService(intent);
    }

    public static void sendMessage(Context context, IMData data) {
        if (context == null) {
            return;
        }

        Intent intent = new Intent(context, SERVICE_CLASS);
        intent.setAction(InstantMessageService.ACTION_SEND_MSG);
        intent.putExtra(IMIntentCode.KEY_IM_DATA, data);

        context.startService(intent);
    }

    public static void start(Context context, IMData data) {
        if (context == null) {
            return;
        }

        // Only this helper catches failures from startService; it logs them under TAG and the call
        // returns normally.
        try {
            Intent intent = new Intent(context, SERVICE_CLASS);
            intent.setAction(InstantMessageService.ACTION_START);
            intent.putExtra(IMIntentCode.KEY_IM_DATA, data);

            context.startService(intent);
        } catch (Exception e) {
            Log.e(TAG, "Failed to start service: " + e.getMessage(), e);
        }
    }

    public static void stop(Context context) {
        if (context == null) {
            return;
        }

        // The stop request carries no IMData, only the action.
        Intent intent = new Intent(context, SERVICE_CLASS);
        intent.setAction(InstantMessageService.ACTION_STOP);

        context.startService(intent);
    }
}
