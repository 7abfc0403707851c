// Stands for RxFFmpeg (io.microshow.rxffmpeg): told that an ffmpeg command finished or failed.
package io.microshow.rxffmpeg;

import io.reactivex.subscribers.DisposableSubscriber;

public abstract class RxFFmpegSubscriber extends DisposableSubscriber<Integer> {

    /** The command ended well. */
    public abstract void onFinish();

    /** The command could not run or ended with an error. */
    public abstract void onError(String message);

    @Override
    public void onNext(Integer exitCode) {
    }

    @Override
    public void onError(Throwable t) {
        onError(t.getMessage());
    }

    @Override
    public void onComplete() {
        onFinish();
    }
}
