/*
 * Stand-in for vivo's union SDK (not to be had here): the answer of the exit dialog.
 */
package com.vivo.unionsdk.open;

public interface VivoExitCallback {
    void onExitConfirm();

    void onExitCancel();
}
