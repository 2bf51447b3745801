/*
 * Receives a video ad's load outcome, playback completion and close notifications.
 */
package com.garlavel.kittyhome.vivo.sdk.i;

public interface IVideoAdCallBack {
    void onVideoLoaded();
    void onVideoLoadFaild();
    void onVideoCompletion();
    void onVideoClose(int currentPlayTime);
    void onVideoCloseAfterComplete();
}
