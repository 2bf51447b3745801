/*
 * Reads one application meta-data entry from the manifest and returns it as text, and the
 * installed package's versionCode.
 */
package com.garlavel.u3d.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

public class IFUtil {


    public static String getMetaData(final Context context, final String key) {
        try {
            ApplicationInfo ai = context.getPackageManager().getApplicationInfo(
                    context.getPackageName(), PackageManager.GET_META_DATA);
            Bundle bundle = ai.metaData;
            if (bundle != null) {
                // Values of any type are converted with toString, so an integer entry 5 becomes
                // "5". Null is returned when the package, the meta-data bundle or the key is
                // missing.
                Object metaValue = bundle.get(key);
                if (metaValue != null) {
                    return metaValue.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return null;
    }

    /**
     * The installed package's versionCode, or 0 when the package is not found.
     */
    public static int getVersionCode(final Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }


}
