/*
 * A lazily created singleton over one preferences file. Each getter and setter calls sp() afresh,
 * so every call looks the file up through the current application context. Each write is a
 * single-key edit finished with apply().
 */
package com.belviren.lanpai.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.belviren.lanpai.base.BaseApplication;

/**
 * The app's settings, kept in the SharedPreferences file "lanpai_sp" of the current application
 * context. Writes are applied asynchronously and are visible to reads at once.
 */
public class SPUtil {

    private static final String FILE_NAME = "lanpai_sp";

    /**
     * volatile makes the double-checked locking below work, so no thread sees a partly built
     * instance.
     */
    private static volatile SPUtil instance;

    private SPUtil() {
    }

    private SharedPreferences sp() {
        return BaseApplication.getContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static SPUtil getInstance() {
        // The first check skips the lock once the instance exists. The second check, inside the
        // lock, stops two threads that both saw null from building two instances.
        if (instance == null) {
            synchronized (SPUtil.class) {
                if (instance == null) {
                    instance = new SPUtil();
                }
            }
        }
        return instance;
    }

    public String getString(String key, String defValue) {
        return sp().getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply() updates the in-memory copy at once and writes to disk later. A failed disk write
        // is not reported to the caller.
        sp().edit().putString(key, value).apply();
    }

    public int getInt(String key, int defValue) {
        return sp().getInt(key, defValue);
    }

    public void putInt(String key, int value) {
        sp().edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return sp().getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        sp().edit().putBoolean(key, value).apply();
    }

    /**
     * After removal, the getters return the caller's defValue for this key.
     */
    public void remove(String key) {
        sp().edit().remove(key).apply();
    }
}
