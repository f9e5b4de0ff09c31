/*
 * Copies the frames and durations of an existing AnimationDrawable and reports the start and end
 * of playback through two abstract callbacks. start() posts onAnimationStart right away and
 * onAnimationEnd after the summed frame durations. Both run on a handler bound to the thread that
 * called start.
 */
package com.meldatra.tmyl.view.widget.others;

import android.graphics.drawable.AnimationDrawable;
import android.os.Handler;

public abstract class FrameAnimationDrawable extends AnimationDrawable {
    Handler handler;

    public FrameAnimationDrawable(AnimationDrawable animationDrawable) {

        for (int i = 0; i < animationDrawable.getNumberOfFrames(); i++) {
            this.addFrame(animationDrawable.getFrame(i),
                    animationDrawable.getDuration(i));
        }
    }

    @Override
    public void start() {
        super.start();
        // A new Handler is made on each start call and bound to the calling thread's Looper. start
        // must therefore run on a thread that has one.
        handler = new Handler();
        handler.post(new Runnable() {

            @Override
            public void run() {
                onAnimationStart();
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                onAnimationEnd();
            }
        }, getTotalDuration());
    }

    public abstract void onAnimationEnd();
    public abstract void onAnimationStart();

    /**
     * Sums every frame duration in milliseconds; for example, three frames of 100 ms give 300. The
     * end callback is posted once per start, after one pass through the frames.
     */
    public long getTotalDuration(){
        int count = 0;
        for (int i = 0; i < getNumberOfFrames(); i++) {
            count += getDuration(i);
        }
        return count;
    }

}
