/*
 * Callback with no arguments, run once a step such as permission checking finishes.
 */
package com.garlavel.u3d.util;

public interface ICallBack {
    void callBack();
}
