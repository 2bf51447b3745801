/*
 * Stand-in for vivo's ad SDK (not to be had here): a loaded reward video. Playing shows a plain
 * dialog naming its position id; the video completes after PLAY_TIME_MS of play, and the dialog's
 * close button or Back ends it.
 */
package com.vivo.ad.video;

import android.app.Activity;
import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class VideoAdResponse {
    public static final long PLAY_TIME_MS = 15000;

    private final String positionId;
    private final VideoAdListener listener;
    private final ActivityBridge bridge;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable completion = this::complete;
    private Dialog dialog;
    private boolean completed;
    private long playedMs;
    private long resumedAt = -1;

    public VideoAdResponse(String positionId, VideoAdListener listener, ActivityBridge bridge) {
        this.positionId = positionId;
        this.listener = listener;
        this.bridge = bridge;
    }

    public void playVideoAD(Activity activity) {
        bridge.playing = this;
        LinearLayout layout = new LinearLayout(activity);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(activity);
        text.setText("Reward video " + positionId);
        layout.addView(text);
        Button close = new Button(activity);
        close.setText("Close");
        close.setOnClickListener(v -> close());
        layout.addView(close);
        dialog = new Dialog(activity);
        dialog.setContentView(layout);
        dialog.setOnCancelListener(d -> close());
        dialog.show();
        listener.onVideoStart();
        resume();
    }

    void resume() {
        if (dialog != null && !completed && resumedAt < 0) {
            resumedAt = SystemClock.uptimeMillis();
            handler.postDelayed(completion, PLAY_TIME_MS - playedMs);
        }
    }

    void pause() {
        if (resumedAt >= 0) {
            handler.removeCallbacks(completion);
            playedMs += SystemClock.uptimeMillis() - resumedAt;
            resumedAt = -1;
        }
    }

    private void complete() {
        pause();
        completed = true;
        listener.onVideoCompletion();
    }

    void close() {
        if (dialog == null) {
            return;
        }
        pause();
        dialog.dismiss();
        dialog = null;
        bridge.playing = null;
        if (completed) {
            listener.onVideoCloseAfterComplete();
        } else {
            listener.onVideoClose((int) (playedMs / 1000));
        }
    }
}
