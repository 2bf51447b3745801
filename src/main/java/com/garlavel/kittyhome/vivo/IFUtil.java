/*
 * Reads a value from the application's manifest meta-data by key, returning its string form, or
 * null when the key is absent or the package lookup fails.
 */
package com.garlavel.kittyhome.vivo;

import android.content.Context;
import android.content.pm.PackageManager;

public class IFUtil {

	public IFUtil(){
	}
	
	/**
	 * 读取应用 meta-data 中指定键的值，未找到时返回 null
	 */
	public static String getMetaData(Context context, String key) {
		String value = null;
		try{
			// toString lets non-string meta-data, such as integer values, come back as text.
			Object metaValue = context.getPackageManager().getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData.get(key);
			if (metaValue!=null){
				value = metaValue.toString();
			}
		}catch (PackageManager.NameNotFoundException e) {
		}

		return value;
	}
	
	
}
