/*
 * Turns RxFFmpeg's finish and error callbacks into OnSaveListener calls on the UI thread;
 * setListener returns this so it can be chained after the constructor.
 */
package bian.sheng.llkkss.view;

import android.app.Activity;

import io.microshow.rxffmpeg.RxFFmpegSubscriber;

/**
 * Tells its listener, on the activity's main thread, whether the ffmpeg command succeeded.
 */
public class MyRxFFmpegSubscriber extends RxFFmpegSubscriber {
    private final Activity activity;
    /**
     * Must be set before the job ends, since the callbacks use it without a null check.
     */
    private OnSaveListener listener;

    public MyRxFFmpegSubscriber(Activity activity) {
        this.activity = activity;
    }

    public MyRxFFmpegSubscriber setListener(OnSaveListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    public void onFinish() {
        activity.runOnUiThread(listener::saveSuccess);
    }

    @Override
    public void onError(String message) {
        activity.runOnUiThread(listener::saveFail);
    }
}
