package com.garlavel.u3d.util;

import android.app.Dialog;
import android.view.View;

import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

/** What the stand-ins logged (Unity's messages among them), and a clean Android2Unity per test. */
public class UnityLog {
    public static void reset() {
        Android2Unity.instance().mU3DObjectName = "";
        Android2Unity.instance().mA2UMSG.clear();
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
        ArrayList<View> found = new ArrayList<>();
        dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }
}
