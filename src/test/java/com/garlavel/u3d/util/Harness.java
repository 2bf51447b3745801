package com.garlavel.u3d.util;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.garlavel.config.IFConfigManager;
import com.garlavel.config.IFRemoteConfigListener;
import com.garlavel.config.IFUserDefault;

import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/**
 * A clean start for each test (Robolectric keeps static fields from test to test), what the
 * stand-ins logged (Unity's messages among them), and the stand-ins' dialogs.
 */
public class Harness {
    private static final String[][] SINGLETONS = {
            {"com.garlavel.config.IFConfigManager", "instance"},
            {"com.garlavel.config.IFAdsConfigManager", "instance"},
            {"com.garlavel.config.IFIapConfigManager", "instance"},
            {"com.garlavel.config.IFUserDefault", "instance"},
            {"com.garlavel.vivosdk.ads.IFVivoAdsManager", "instance"},
            {"com.garlavel.vivosdk.ads.IFBannerAds", "mInstance"},
            {"com.garlavel.vivosdk.ads.IFInterstitialAds", "instance"},
            {"com.garlavel.vivosdk.ads.IFInterstitialRewardAds", "instance"},
            {"com.garlavel.vivosdk.ads.IFRewardedAds", "mInstance"},
            {"com.garlavel.vivosdk.ads.IFSplashAds", "mInstance"}};

    public static void reset() throws ReflectiveOperationException {
        Android2Unity.instance().mU3DObjectName = "";
        Android2Unity.instance().mA2UMSG.clear();
        for (String[] singleton : SINGLETONS) {
            Field field = Class.forName(singleton[0]).getDeclaredField(singleton[1]);
            field.setAccessible(true);
            field.set(null, null);
        }
    }

    /** Adds "response" or "error" to told for each answer the config manager gives. */
    public static void recordConfigAnswers(List<String> told) {
        IFConfigManager.getInstance().addListener(new IFRemoteConfigListener() {
            @Override
            public void onResponse() {
                told.add("response");
            }

            @Override
            public void onError(String msg) {
                told.add("error");
            }
        });
    }

    /** Loads a config of the test's own, as a cached copy is loaded. */
    public static void useConfig(Context context, String json) {
        IFUserDefault.getInstance(context).setStringForKey("app_config", json);
        IFConfigManager.getInstance().fetchLocalAppConfig();
    }

    /** Each UnitySendMessage as "Object.Method(message)". */
    public static List<String> sent() {
        return messages("Unity");
    }

    public static List<String> messages(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(l -> l.msg).collect(Collectors.toList());
    }

    /** The stand-in dialog's view with that text, or null. */
    public static View find(Dialog dialog, String text) {
        return find(dialog.getWindow().getDecorView(), text);
    }

    public static View find(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
