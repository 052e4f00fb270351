// Stand-in for the Baidu map SDK's marker Animation: plain stand-in; Marker.startAnimation() only
// tells the listener that the animation started, repeated and ended, on the main looper.
package com.baidu.mapapi.animation;

public abstract class Animation {

    public enum RepeatMode {
        RESTART, REVERSE
    }

    public interface AnimationListener {
        void onAnimationStart();

        void onAnimationEnd();

        void onAnimationCancel();

        void onAnimationRepeat();
    }

    long duration;
    int repeatCount;
    RepeatMode repeatMode = RepeatMode.RESTART;
    AnimationListener listener;

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setRepeatCount(int repeatCount) {
        this.repeatCount = repeatCount;
    }

    /**
     * Only stored: this stub's Marker.startAnimation moves nothing, so the mode has no effect,
     * unlike the SDK.
     */
    public void setRepeatMode(RepeatMode repeatMode) {
        this.repeatMode = repeatMode;
    }

    public void setAnimationListener(AnimationListener listener) {
        this.listener = listener;
    }

    public long getDuration() {
        return duration;
    }

    public int getRepeatCount() {
        return repeatCount;
    }

    public AnimationListener getAnimationListener() {
        return listener;
    }
}
