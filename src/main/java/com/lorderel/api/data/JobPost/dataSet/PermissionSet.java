/*
 * Keeps two integer permission values in memory and mirrors them to the private preferences file
 * "PermissionSet" under the keys EXTERNAL and MAP. The constructor loads both once, the setters
 * change only the in-memory copies, and nothing reaches storage until saveSet runs.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

public class PermissionSet {
    private static final String NAME = "PermissionSet";

    private  static final String EXTERNAL = "EXTERNAL";
    private  static final String MAP = "MAP";

    /**
     * Both getters return this when no value has been saved yet, so "never stored" can be told
     * apart from any value a caller stores.
     */
    public static final int UNKNOWN_VALUE = -2;

    private Context context;

    private int lastExternalPermission;
    private int lastMapPermission;

    public PermissionSet(Context context) {
        this.context = context;
        loadSet();
    }

    private void loadSet() {
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        lastExternalPermission = sharedPreferences.getInt(EXTERNAL, UNKNOWN_VALUE);
        lastMapPermission = sharedPreferences.getInt(MAP, UNKNOWN_VALUE);
    }

    public int getLastExternalPermission() {
        return lastExternalPermission;
    }

    public int getLastMapPermission() {
        return lastMapPermission;
    }

    public void saveSet(){
        SharedPreferences sharedPreferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(EXTERNAL, lastExternalPermission);
        editor.putInt(MAP, lastMapPermission);
        // commit writes synchronously, but its success flag is dropped here, unlike
        // PhoneInfo.saveSet.
        editor.commit();
    }

    public void setExternalPermission(int permission){
        lastExternalPermission = permission;
    }

    public void setMapPermission(int permission){
        lastMapPermission = permission;
    }


}
