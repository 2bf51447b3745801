/*
 * Wraps one private SharedPreferences file as a process-wide key/value cache with typed getters
 * and setters. IFConfigManager uses it to keep the last remote app_config string. The preferences
 * object and one Editor are created lazily on first use and then reused by every setter. Each
 * setter calls apply, so the change is visible to getters at once and written to disk in the
 * background.
 */
package com.garlavel.config;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地缓存类，以Key ，value 形式 存储本地的缓存信息
 */
public class IFUserDefault {
    protected static String IFUserDefaultKey = "IFUserDefaultKey";

    protected static IFUserDefault instance=  null;

    protected Context context = null;

    private SharedPreferences appConfigSP  = null;
    private SharedPreferences.Editor configEditor = null;

    /**
     * Every call replaces the stored context, but the preferences are opened only once, from
     * whichever context first reaches getAppConfigSP.
     */
    public static IFUserDefault getInstance(Context context) {
        if(instance == null){
            instance = new IFUserDefault();
        }
        instance.context = context;
        return instance;
    }

    /**
     * A single Editor is shared, and each setter applies right after its put, so no change is left
     * pending between calls.
     */
    private SharedPreferences.Editor getConfigEditor(){
        if(configEditor == null){
            configEditor = getAppConfigSP().edit();
        }
        return configEditor;
    }

    private SharedPreferences getAppConfigSP(){
        if(appConfigSP == null){
            // All keys live in the single file named by IFUserDefaultKey.
            appConfigSP = context.getSharedPreferences(IFUserDefaultKey, Context.MODE_PRIVATE);
        }
        return appConfigSP;
    }

    public void setStringForKey(String key, String value){
        SharedPreferences.Editor editor = getConfigEditor();
        editor.putString(key, value);
        editor.apply();
    }
    public void setIntForKey(String key, int value){
        SharedPreferences.Editor editor = getConfigEditor();
        editor.putInt(key, value);
        editor.apply();
    }

    public  void setLongForKey(String key, long value){
        SharedPreferences.Editor editor = getConfigEditor();
        editor.putLong(key, value);
        editor.apply();
    }

    public  void setFloatForKey(String key, float value){
        SharedPreferences.Editor editor = getConfigEditor();
        editor.putFloat(key, value);
        editor.apply();
    }

    public void setBooleanForKey(String key, boolean value) {
        SharedPreferences.Editor editor = getConfigEditor();
        editor.putBoolean(key, value);
        editor.apply();
    }

    /**
     *移除 key 对象的 缓存
     * @param key
     */
    public void remove(String key){
        SharedPreferences.Editor editor = getConfigEditor();
        editor.remove(key);
        editor.apply();
    }

    /**
     *删除user Defult 表中的所有内容
     *
     */
    public void clearUserDefault(){
        SharedPreferences.Editor editor = getConfigEditor();
        // Removes every key in this file, including the cached app_config. A later remote failure
        // then finds no cache and goes into the retry path.
        editor.clear();
        editor.apply();
    }

    /**
     * 获得 key 对象的缓存对象
     * @param key
     * @param defaultValue 如果获得值没有，则返回 这里的 defaultValue
     * @return String
     */
    public String getStringForKey(String key, String defaultValue){
        // Returns defaultValue when the key is absent. A key stored with another type makes
        // SharedPreferences throw ClassCastException.
        return getAppConfigSP().getString(key, defaultValue);
    }

    public int getIntForKey(String key, int defaultValue) {
        return getAppConfigSP().getInt(key, defaultValue);
    }

    public long getLongForKey(String key, long defaultValue) {
        return getAppConfigSP().getLong(key, defaultValue);
    }

    public float getFloatForKey(String key, float defaultValue) {
        return getAppConfigSP().getFloat(key, defaultValue);
    }

    public boolean getBooleanForKey(String key, boolean defaultValue){
        return getAppConfigSP().getBoolean(key, defaultValue);
    }

    /**
     *判断是否包含 key 对象
     * @param key
     * @return boolean值，存在 key 对象,true ; 不存在key 对象，false
     */
    public boolean contains(String key){
        // True even when the stored value is an empty string.
        return  getAppConfigSP().contains(key);
    }
}
