/*
 * A single no-argument callback, run here once the required permissions are in place.
 */
package com.garlavel.kittyhome.vivo;

/**
 * 回调
 */
public interface ICallBack {

	void callBack();
	
}
