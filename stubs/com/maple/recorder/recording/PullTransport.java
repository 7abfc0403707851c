// Stands for MsRecorder (com.maple.recorder.recording): pulls the microphone's PCM into the output
// while the recording runs, handing each chunk to the listener.
package com.maple.recorder.recording;

import android.media.AudioRecord;
import android.os.SystemClock;

import java.io.IOException;
import java.io.OutputStream;

public abstract class PullTransport {
    OnAudioChunkPulledListener listener;
    volatile boolean running;

    /** Reads until running is cleared or the record fails; returns the bytes written. */
    long pull(AudioRecord record, int bufferSize, int byteRate, OutputStream out) throws IOException, InterruptedException {
        byte[] buffer = new byte[bufferSize];
        long written = 0;
        long start = SystemClock.elapsedRealtime();
        while (running) {
            int read = record.read(buffer, 0, bufferSize);
            if (read < 0) {
                break;
            }
            out.write(buffer, 0, read);
            written += read;
            if (listener != null) {
                listener.onAudioChunkPulled(new AudioChunk(buffer, read));
            }
            // A record that answers at once (no device behind it) is held to the clock, so the
            // file holds no more sound than the time recorded
            while (running && written > (SystemClock.elapsedRealtime() - start) * byteRate / 1000) {
                Thread.sleep(10);
            }
        }
        return written;
    }

    public interface OnAudioChunkPulledListener {
        void onAudioChunkPulled(AudioChunk audioChunk);
    }

    public static class Default extends PullTransport {

        public Default setOnAudioChunkPulledListener(OnAudioChunkPulledListener listener) {
            this.listener = listener;
            return this;
        }
    }
}
