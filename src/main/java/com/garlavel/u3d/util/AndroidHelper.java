/*
 * Makes sure a fixed set of runtime permissions is granted before going on: phone state, writing
 * external storage, writing the calendar and fine location. On newer Android versions each one is
 * checked, and all missing ones are requested in a single dialog. When nothing is missing, or on
 * older versions where permissions are granted at install, the callback runs at once. When a
 * request is made the callback is not run here, so the activity must handle the result for request
 * code 100 itself.
 */
package com.garlavel.u3d.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.util.ArrayList;
import java.util.List;

public class AndroidHelper {

    public static AndroidHelper instance() {
        return Singleton.instance;
    }

    public void checkNecessaryPermissions(final Activity activity, final ICallBack callBack) {
        // Runtime permission checks apply from API 23, the first level above LOLLIPOP_MR1.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP_MR1) {
            checkAndRequestPermissions(activity, callBack);
        } else {
            if (callBack != null) {
                callBack.callBack();
            }
        }
    }

    private void checkAndRequestPermissions(final Activity activity, final ICallBack callBack) {
        List<String> permissionList = new ArrayList<>();
        Context ctx = activity.getApplicationContext();
        if (ActivityCompat.checkSelfPermission(activity.getApplicationContext(), Manifest.permission.READ_PHONE_STATE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        }
        if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.WRITE_CALENDAR)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.WRITE_CALENDAR);
        }
        if (ActivityCompat.checkSelfPermission(ctx, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            permissionList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }

        if (permissionList.size() == 0) {
            if (callBack != null) {
                callBack.callBack();
            }
        } else {
            // Example: if only phone state and calendar are missing, a two-element array is
            // requested.
            String[] strings = new String[permissionList.size()];
            permissionList.toArray(strings);
            ActivityCompat.requestPermissions(activity, strings, 100);
        }
    }


    /**
     * Checks only phone state and external storage writing, so it can return true while calendar
     * or location access is still denied.
     */
    public boolean hasNecessaryPMSGranted(Context context) {
        return ActivityCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED;
    }

    private static class Singleton {
        private static AndroidHelper instance = new AndroidHelper();
    }
}
