/*
 * Forwards results from Java to a Unity scene object through UnityPlayer.UnitySendMessage, and
 * always sends the payload as a JSON string that carries a "suc" flag. Until the target object
 * name is set, each call is stored as an A2UMSG in a first-in-first-out list instead of being
 * sent. setmU3DObjectName then replays that backlog in order. One shared instance, created on
 * first access, holds both the target name and the queue, so all callers must go through
 * instance().
 */
package com.garlavel.u3d.util;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class Android2Unity {
    public static String SA2UERRORMETHODNAME = "ErrorTipCallback";

    /**
     * An empty name means there is no Unity receiver yet, and every send method checks it to
     * choose between queueing and sending.
     */
    protected String mU3DObjectName = "";
    protected List<A2UMSG> mA2UMSG = new ArrayList<A2UMSG>();

    public static Android2Unity instance() {
        return Singleton.instance;
    }

    public void setmU3DObjectName(String name) {
        mU3DObjectName = name;
        // An empty name leaves the backlog untouched. A non-empty name drains it from front to
        // back, and because the name is now set, each replayed call is sent at once instead of
        // being queued again.
        if (mU3DObjectName.length() > 0) {
            while (mA2UMSG.size() > 0) {
                A2UMSG a2UMSG = mA2UMSG.get(0);
                mA2UMSG.remove(0);
                if (a2UMSG.mA2UMSGTYPE == A2UMSG.A2UMSGTYPE_TVOID) {
                    callUnity3D(a2UMSG.method);
                } else if (a2UMSG.mA2UMSGTYPE == A2UMSG.A2UMSGTYPE_RDATA) {
                    callUnity3D(a2UMSG.method, a2UMSG.rdata);
                } else if (a2UMSG.mA2UMSGTYPE == A2UMSG.A2UMSGTYPE_ERRORMSG) {
                    callUnity3D(a2UMSG.method, a2UMSG.success, a2UMSG.errmsg);
                }
            }
        }
    }

    public void callUnity3D(String method) {
        if (mU3DObjectName.length() < 1) {
            mA2UMSG.add(new A2UMSG(method));
        } else {
            try {
                JSONObject params = new JSONObject();
                // Even a call with no data gets a payload, {"suc":true}, so the Unity side always
                // has JSON to parse.
                params.put("suc", true);
                UnityPlayer.UnitySendMessage(mU3DObjectName, method, params.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void callUnity3DJson(String method, JSONObject params) {
        if (mU3DObjectName.length() < 1) {
            mA2UMSG.add(new A2UMSG(method, params));
        } else {
            try {
                UnityPlayer.UnitySendMessage(mU3DObjectName, method, params.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public void callUnity3D(final String method, JSONObject rdata) {
        if (mU3DObjectName.length() < 1) {
            // The JSONObject is kept by reference, so any changes the caller makes before replay
            // are what gets sent.
            mA2UMSG.add(new A2UMSG(method, rdata));
        } else {
            try {
                // Writes "suc" into the caller's own object, replacing any "suc" value already
                // there.
                rdata.put("suc", true);
                UnityPlayer.UnitySendMessage(mU3DObjectName, method, rdata.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends a failed result ("suc" = false) with the given error message to Unity.
     *
     * @param method
     * @param errmsg
     */
    public void callUnity3D(final String method, final String errmsg) {
        callUnity3D(method, false, errmsg);
    }

    /**
     * Example: callUnity3D("Login", false, "timeout") sends {"suc":false,"errmsg":"timeout"} to
     * the method Login.
     */
    public void callUnity3D(final String method, boolean suc, final String errmsg) {
        if (mU3DObjectName.length() < 1) {
            mA2UMSG.add(new A2UMSG(method, suc, errmsg));
        } else {
            try {
                JSONObject params = new JSONObject();
                params.put("suc", suc);
                params.put("errmsg", errmsg);
                UnityPlayer.UnitySendMessage(mU3DObjectName, method, params.toString());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private Android2Unity() {
    }

    /**
     * Holder class that the JVM initialises on the first instance() call, so the single instance
     * is created exactly once.
     */
    private static class Singleton {
        private static Android2Unity instance = new Android2Unity();
    }

    /**
     * Record of a queued call, where mA2UMSGTYPE selects which callUnity3D overload replays it and
     * which of the other fields are filled.
     */
    public static class A2UMSG {
        public static int A2UMSGTYPE_TVOID = 0;
        public static int A2UMSGTYPE_RDATA = 1;
        public static int A2UMSGTYPE_ERRORMSG = 2;

        public int mA2UMSGTYPE = A2UMSGTYPE_TVOID;
        public String method;
        public boolean success;
        public String errmsg;
        public JSONObject rdata;

        public A2UMSG(String method) {
            mA2UMSGTYPE = A2UMSGTYPE_TVOID;
            this.method = method;
        }

        public A2UMSG(String method, JSONObject rdata) {
            mA2UMSGTYPE = A2UMSGTYPE_RDATA;
            this.method = method;
            this.rdata = rdata;
        }

        public A2UMSG(String method, boolean success, String errmsg) {
            mA2UMSGTYPE = A2UMSGTYPE_ERRORMSG;
            this.method = method;
            this.success = success;
            this.errmsg = errmsg;
        }
    }


}
