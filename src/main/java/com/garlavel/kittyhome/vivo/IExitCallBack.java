/*
 * Result of the exit dialog: onExit on confirm, onCancel when it is dismissed.
 */
package com.garlavel.kittyhome.vivo;

/**
 * 回调
 */
public interface IExitCallBack {

	void onExit();

	void onCancel();
	
}
