/*
 * Extends AnimationDrawable so that starting it reports the start at once and schedules the end on
 * the main thread after the frames' summed durations.
 */
package com.jallalin.driver.utils;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;
import android.os.Looper;

/**
 * A one-shot frame animation that tells its listener when it starts and when its last frame's
 * time is up.
 */
public class MyFrameAnimation extends AnimationDrawable {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnFrameAnimationListener listener;

    public interface OnFrameAnimationListener {
        void onStart();

        void onEnd();
    }

    public MyFrameAnimation() {
        setOneShot(true);
    }

    public void setOnFrameAnimationListener(OnFrameAnimationListener listener) {
        this.listener = listener;
    }

    @Override
    public void start() {
        super.start();
        if (listener != null) {
            listener.onStart();
            // Example: three frames of 100 ms each post onEnd 300 ms later; the listener must be
            // set before start, or no end is scheduled.
            int total = 0;
            for (int i = 0; i < getNumberOfFrames(); i++) {
                total += getDuration(i);
            }
            handler.postDelayed(listener::onEnd, total);
        }
    }
}
