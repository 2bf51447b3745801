/*
 * Forwards calls from Android code to a Unity game object by sending JSON strings through
 * UnityPlayer.UnitySendMessage, with the target object name set at runtime. Until a non-empty name
 * is set, each callUnity3D overload stores its arguments as an A2UMSG in a pending list instead of
 * sending. setmU3DObjectName then drains that list oldest first, replaying each entry through the
 * matching overload. One shared instance holds both the name and the queue, and nothing in the
 * shown code synchronizes access to them.
 */
package com.garlavel.kittyhome.vivo;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * Class Android2Unity
 */
public class Android2Unity {

	public static String SA2UERRORMETHODNAME = "ErrorTipCallback";
	protected String mU3DObjectName = "";

	/**
	 * Records one deferred call; mA2UMSGTYPE says which constructor filled it and so which
	 * callUnity3D overload replays it.
	 */
	public static class A2UMSG {
		public static int A2UMSGTYPE_TVOID= 0;
		public static int A2UMSGTYPE_RDATA= 1;
		public static int A2UMSGTYPE_ERRORMSG= 2;
		
		public String method;
		public int mA2UMSGTYPE = A2UMSGTYPE_TVOID;
		public JSONObject rdata;
		public boolean success;
		public String errmsg;
		public A2UMSG(String _method) {
			method = _method;
			mA2UMSGTYPE = A2UMSGTYPE_TVOID;
		}
		
		public A2UMSG(String _method, JSONObject _rdata) {
			method = _method;
			rdata = _rdata;
			mA2UMSGTYPE = A2UMSGTYPE_RDATA;
		}
		
		public A2UMSG(String _method, boolean _success, String _errmsg) {
			method = _method;
			success = _success;
			errmsg = _errmsg;
			mA2UMSGTYPE = A2UMSGTYPE_ERRORMSG;
		}
	}
	
	protected List<A2UMSG> mA2UMSG = new ArrayList<A2UMSG>();
	
	private static class Singleton {
		private static Android2Unity instance = new Android2Unity();
	}
	private Android2Unity() {}
	public static Android2Unity instance(){
		return Singleton.instance;
	}

	public void setmU3DObjectName(String named){
		mU3DObjectName = named;
		// An empty name keeps messages queued. Because the name is already set when the loop runs,
		// each replayed call sends directly instead of queuing again, so the list shrinks to zero
		// and the loop ends.
		if(mU3DObjectName.length() > 0){
			while(mA2UMSG.size() > 0){
				A2UMSG a2umsg = mA2UMSG.get(0);
				mA2UMSG.remove(0);
				if(a2umsg.mA2UMSGTYPE == A2UMSG.A2UMSGTYPE_TVOID){
					callUnity3D(a2umsg.method);
				}else if(a2umsg.mA2UMSGTYPE == A2UMSG.A2UMSGTYPE_RDATA){
					callUnity3D(a2umsg.method, a2umsg.rdata);
				}else if(a2umsg.mA2UMSGTYPE == A2UMSG.A2UMSGTYPE_ERRORMSG){
					callUnity3D(a2umsg.method, a2umsg.success, a2umsg.errmsg);
				}
			}
		}
	}

	/**
	 * Even the no-argument form sends a JSON body, {"suc": true}, so every Unity receiver gets a
	 * JSON string.
	 */
	public void callUnity3D(String method){
		if(mU3DObjectName.length() < 1){
			mA2UMSG.add(new A2UMSG(method));
			return;
		}
		try {
			JSONObject rdata = new JSONObject();
			rdata.put("suc", true);
			UnityPlayer.UnitySendMessage(mU3DObjectName, method, rdata.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public void callUnity3D(String method, JSONObject rdata){
		if(mU3DObjectName.length() < 1){
			mA2UMSG.add(new A2UMSG(method, rdata));
			return;
		}
		try {
			// Adds "suc": true to the caller's own object, so that JSONObject gains the key,
			// including one that was queued earlier.
			rdata.put("suc", true);
			UnityPlayer.UnitySendMessage(mU3DObjectName, method, rdata.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Shorthand for a failure report: sends {"suc": false, "errmsg": errmsg}, or queues it while
	 * no object name is set.
	 */
	public void callUnity3D(String method, String errmsg){
		callUnity3D(method, false, errmsg);
	}
	
	public void callUnity3D(String method, boolean success, String errmsg){
		if(mU3DObjectName.length() < 1){
			mA2UMSG.add(new A2UMSG(method, success, errmsg));
			return;
		}
		try {
			JSONObject json = new JSONObject();
			json.put("suc", success);
			json.put("errmsg", errmsg);
			UnityPlayer.UnitySendMessage(mU3DObjectName, method, json.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
