/*
 * Checks runtime permissions at startup and runs a callback once nothing is missing. On API levels
 * above 22, where dangerous permissions are granted at runtime, it gathers whichever of four
 * permissions are not yet granted and asks for them all in one system request with code 100.
 * Otherwise, or when all four are granted, it invokes the callback at once. When a request is made
 * the callback is not called here; the outcome arrives in the activity's
 * onRequestPermissionsResult with request code 100. hasNecessaryPMSGranted checks only the
 * phone-state and storage pair.
 */
package com.garlavel.kittyhome.vivo;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class AndroidHelper {

	private static class Singleton {
        private static AndroidHelper instance = new AndroidHelper();
    }
	
	public static AndroidHelper instance() {
		return Singleton.instance;
	}
	
	/**
	 * 检测必要的权限
	 */
	public void checkNecessaryPermissions(Activity act, ICallBack callback) {
		if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
			checkAndRequestPermissions(act,callback);
		}else{
			if (callback!=null){
				callback.callBack();
			}
		}
	}
	
	/**
	 * 检测必要的权限
	 */
	private void checkAndRequestPermissions(Activity act, ICallBack callback) {
		List<String> permissionLists = new ArrayList<String>();
		Context cxt = act.getApplicationContext();

		if (ActivityCompat.checkSelfPermission(act.getApplicationContext(), Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
			permissionLists.add(Manifest.permission.READ_PHONE_STATE);
		}

		if (ActivityCompat.checkSelfPermission(cxt, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
			permissionLists.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
		}

		if (ActivityCompat.checkSelfPermission(cxt, Manifest.permission.WRITE_CALENDAR) != PackageManager.PERMISSION_GRANTED) {
			permissionLists.add(Manifest.permission.WRITE_CALENDAR);
		}	

		if (ActivityCompat.checkSelfPermission(cxt, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			permissionLists.add(Manifest.permission.ACCESS_FINE_LOCATION);
		}


		// An empty list means all four permissions are held, so the callback runs now; a null
		// callback is simply skipped.
		if (permissionLists.size() == 0){
			if (callback!=null){
				callback.callBack();
			}			
		} else {
			// Ask for non-granted permissions.
			String permissions[] = new String[permissionLists.size()];
			// toArray into a presized array fills it in list order, so two missing permissions
			// give a two-element array in the order they were checked.
			permissionLists.toArray(permissions);
			ActivityCompat.requestPermissions(act, permissions, 100);
		}
	}
	

	/**
	 * True only when both phone-state and external-storage write are granted; calendar and
	 * location are not considered here.
	 */
	public boolean hasNecessaryPMSGranted(Context cxt){
		return (ActivityCompat.checkSelfPermission(cxt, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED
				&& 
				ActivityCompat.checkSelfPermission(cxt, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED);
	}
	
}
