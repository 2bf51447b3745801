/*
 * Stand-in for vivo's ad SDK (not to be had here): passes the hosting activity's pause, resume
 * and Back to the video that is playing.
 */
package com.vivo.ad.video;

public class ActivityBridge {
    VideoAdResponse playing;

    public void onResume() {
        if (playing != null) {
            playing.resume();
        }
    }

    public void onPause() {
        if (playing != null) {
            playing.pause();
        }
    }

    public boolean onBackPressed() {
        if (playing == null) {
            return false;
        }
        playing.close();
        return true;
    }
}
