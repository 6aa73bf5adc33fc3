/*
 * Caches a device ID, a phone model and a token ID read from the private preferences file
 * "PhoneInfo", each an empty string when absent. Setters update only memory, and saveSet writes
 * all three together and reports whether the write succeeded.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

public class PhoneInfo {

    private static final String PREFERENCES_NAME = "PhoneInfo";
    private static final String KEY_DEVICE_ID = "deviceID";
    private static final String KEY_PHONE_MODEL = "phone_model";
    /**
     * This is the key behind getTokenID. Renaming any of these keys leaves earlier saved values
     * unread, since loadSet then falls back to "".
     */
    private static final String KEY_TOKEN_ID = "fcm_tokenId";

    private Context context;
    private String deviceID; //裝置ID
    private String phoneModel; //裝置型號
    private String tokenID; //tokenID

    public PhoneInfo(Context context) {
        this.context = context;
        loadSet();
    }

    private void loadSet() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        deviceID = sharedPreferences.getString(KEY_DEVICE_ID, "");
        tokenID = sharedPreferences.getString(KEY_TOKEN_ID, "");
        phoneModel = sharedPreferences.getString(KEY_PHONE_MODEL, "");
    }

    public String getDeviceID() {
        return deviceID;
    }

    public String getPhoneModel() {
        return phoneModel;
    }

    public String getTokenID() {
        return tokenID;
    }

    public boolean saveSet(){
        SharedPreferences sharedPreferences = context.getSharedPreferences(PREFERENCES_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();

        editor.putString(KEY_DEVICE_ID, deviceID);
        editor.putString(KEY_TOKEN_ID, tokenID);
        editor.putString(KEY_PHONE_MODEL, phoneModel);

        // commit writes synchronously and returns false if the write to storage fails, so the
        // result reflects whether the three values reached storage.
        return editor.commit();
    }

    public void setDeviceID(String deviceID) {
        this.deviceID = deviceID;
    }

    public void setPhoneModel(String phoneModel) {
        this.phoneModel = phoneModel;
    }

    public void setTokenID(String tokenID) {
        this.tokenID = tokenID;
    }
}
