/*
 * Keeps app data in two separate stores: an in-memory map that lasts while this instance lives,
 * and a SharedPreferences file named LocalData whose values persist. Overloads without the boolean
 * parameter use the map, those with it use the preferences. getInstance lazily creates one shared
 * instance, and the context passed on that first call decides which preferences it uses.
 */
package com.lorderel.CustomLib.framework;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class DataManager {
    private SharedPreferences dataPreferences;
    private HashMap<String, Object> datas = new HashMap<>();
    private static DataManager dataManager;

    public Object getData(String key) {
        return datas.get(key);
    }

    public void removeData(String key) {
        datas.remove(key);
    }

    public void setData(String key, Object value) {
        datas.put(key, value);
    }

    /**
     * When the key exists, the loop finds its entry and returns the value in its stored type, such
     * as String or Integer; a missing key or any exception yields null.
     */
    public Object getData(String key, boolean sharePreference) {
        try {
            if (dataPreferences.contains(key)) {
                Object value = new Object();
                for (Map.Entry<String, ?> entry : dataPreferences.getAll().entrySet()) {
                    if (entry.getKey().equals(key)) {
                        value = entry.getValue();
                    }
                }
                return value;
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
        return null;
    }

    public void removeData(String key, boolean sharePreference) {
        try {
            // apply queues the write rather than waiting for it; removing a key that is not stored
            // leaves the preferences as they were.
            dataPreferences.edit().remove(key).apply();
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    public void setData(String key, Object value, boolean sharePreference) {
        // A null value writes nothing, and any type outside the six branches also falls through
        // unwritten; for example, passing a Double leaves any earlier value under that key
        // unchanged.
        if (value == null) return;
        try {
            if (value instanceof String) {
                String value_s = (String) value;
                // Each branch opens its own editor and applies just this one entry.
                dataPreferences.edit().putString(key, value_s).apply();
            } else if (value instanceof Integer) {
                int value_i = (int) value;
                dataPreferences.edit().putInt(key, value_i).apply();
            } else if (value instanceof Long) {
                long value_l = (long) value;
                dataPreferences.edit().putLong(key, value_l).apply();
            } else if (value instanceof Boolean) {
                boolean value_b = (boolean) value;
                dataPreferences.edit().putBoolean(key, value_b).apply();
            } else if (value instanceof Float) {
                float value_f = (float) value;
                dataPreferences.edit().putFloat(key, value_f).apply();
            } else if (value instanceof Set) {
                Set<String> value_set = (Set<String>) value;
                dataPreferences.edit().putStringSet(key, value_set).apply();
            }
        } catch (Exception e) {
            e.getStackTrace();
        }
    }

    public DataManager(SharedPreferences sharedPreferences) {
        this.dataPreferences = sharedPreferences;
    }

    public static DataManager getInstance(Context context) {
        if (dataManager == null) {
            dataManager = new DataManager(context.getSharedPreferences("LocalData",
                    Context.MODE_PRIVATE));
        }
        return dataManager;
    }

    public void removeAllData() {
        // Clears only the in-memory map; entries saved to preferences stay until removed one key
        // at a time.
        datas.clear();
    }

}
