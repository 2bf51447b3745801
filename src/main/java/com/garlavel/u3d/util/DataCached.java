/*
 * Typed getters and setters over one private SharedPreferences file, where each getter returns the
 * given default when the key is missing.
 */
package com.garlavel.u3d.util;

import android.content.Context;
import android.content.SharedPreferences;

public class DataCached {
    private SharedPreferences mSharedPreferences;

    public DataCached(Context context, String path) {
        // The file name is fixed, so every instance shares the same store whatever path is passed.
        mSharedPreferences = context.getSharedPreferences("sp_name", Context.MODE_PRIVATE);
    }
    public  String GetValue(String key,String DefaultValue)
    {
        return  mSharedPreferences.getString(key, DefaultValue);
    }

    public  Boolean GetValue(String key,Boolean DefaultValue)
    {
        return  mSharedPreferences.getBoolean(key, DefaultValue);
    }

    public  int GetValue(String key,int DefaultValue)
    {
        return  mSharedPreferences.getInt(key, DefaultValue);
    }

    /**
     * Each setter writes one key in its own edit. Reading a key with a getter of a different type
     * than it was stored with raises ClassCastException from SharedPreferences.
     */
    public  void SetValue(String key,String value)
    {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(key, value);
        editor.apply();
        editor.commit();
    }

    public  void SetValue(String key,boolean value)
    {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(key, value);
        editor.apply();
        editor.commit();
    }

    public  void SetValue(String key,int value)
    {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putInt(key, value);
        // The int setter only uses apply, which updates memory at once and writes to disk in the
        // background.
        editor.apply();
    }

}
