/*
 * Listener with two callbacks, one for cancelling and one for exiting.
 */
package com.garlavel.u3d.util;

public interface IExitCallBack {
    void onCancel();

    void onExit();
}
