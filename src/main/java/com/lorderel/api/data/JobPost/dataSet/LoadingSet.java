/*
 * Holds two flags from the LoadingSet preferences, loading (true when never saved) and newVIP
 * (false when never saved), read once at construction. Setters change only memory; saveSet commits
 * both flags together and discards the result.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

public class LoadingSet {
    Context context;
    private boolean loading;
    private boolean newVIP;

    public LoadingSet(Context context) {
        this.context = context;
        loadSet();
    }

    private void loadSet() {
        SharedPreferences sharedPreferences = this.context.getSharedPreferences("LoadingSet", Context.MODE_PRIVATE);
        this.loading = sharedPreferences.getBoolean("loading", true);
        this.newVIP = sharedPreferences.getBoolean("newVIP", false);
    }

    public Context getContext() {
        return this.context;
    }

    public boolean getLoading() {
        return this.loading;
    }

    public boolean getNewVIP() {
        return this.newVIP;
    }

    public void saveSet() {
        SharedPreferences.Editor edit = this.context.getSharedPreferences("LoadingSet", Context.MODE_PRIVATE).edit();
        edit.putBoolean("loading", this.loading);
        edit.putBoolean("newVIP", this.newVIP);
        edit.commit();
    }

    /**
     * Switching the context does not reload the flags; it only changes which context saveSet uses
     * to reach the file.
     */
    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Unboxes its argument, so passing null throws NullPointerException.
     */
    public void setLoading(Boolean loading) {
        this.loading = loading.booleanValue();
    }

    public void setNewVIP(Boolean newVIP) {
        this.newVIP = newVIP.booleanValue();
    }
}
