/*
 * Keeps one on/off chat flag in memory, loaded from the ChatSet preferences at construction (false
 * when never stored); setEnabled changes only memory until save commits it synchronously and
 * returns whether the write succeeded.
 */
package com.lorderel.api.data.JobPost.dataSet;

import android.content.Context;
import android.content.SharedPreferences;

public class ChatSet {
    private boolean isEnabled;
    private SharedPreferences preferences;

    public ChatSet(Context context) {
        this.preferences = context.getSharedPreferences("ChatSet", Context.MODE_PRIVATE);
        load();
    }

    public boolean isEnabled() {
        return this.isEnabled;
    }

    public void load() {
        this.isEnabled = this.preferences.getBoolean("enabled", false);
    }

    public boolean save() {
        SharedPreferences.Editor edit = this.preferences.edit();
        edit.putBoolean("enabled", this.isEnabled);
        return edit.commit();
    }

    public void setEnabled(boolean isEnabled) {
        this.isEnabled = isEnabled;
    }
}
