// Stands for MsRecorder (com.maple.recorder.recording): records the microphone (android.media.
// AudioRecord) into a WAV file on a thread of its own, from startRecording to stopRecording.
package com.maple.recorder.recording;

import android.media.AudioRecord;
import android.util.Log;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.RandomAccessFile;

public final class MsRecorder {

    public static Recorder wav(File file, AudioRecordConfig config, PullTransport transport) {
        return new Wav(file, config, transport);
    }

    private static class Wav implements Recorder {
        private final File file;
        private final AudioRecordConfig config;
        private final PullTransport transport;
        private Thread thread;
        private long dataSize;

        Wav(File file, AudioRecordConfig config, PullTransport transport) {
            this.file = file;
            this.config = config;
            this.transport = transport;
        }

        @Override
        public void startRecording() {
            int byteRate = config.sampleRate * config.channels * config.bitsPerSample / 8;
            int bufferSize = AudioRecord.getMinBufferSize(config.sampleRate, config.channelConfig, config.audioFormat);
            AudioRecord record = new AudioRecord(config.audioSource, config.sampleRate, config.channelConfig,
                    config.audioFormat, bufferSize);
            transport.running = true;
            thread = new Thread(() -> {
                try (OutputStream out = new BufferedOutputStream(new FileOutputStream(file))) {
                    out.write(new byte[44]); // the header, written with its sizes at stop
                    record.startRecording();
                    dataSize = transport.pull(record, bufferSize, byteRate, out);
                } catch (IOException | InterruptedException | IllegalStateException e) {
                    Log.e("MsRecorder", "recording failed", e);
                } finally {
                    if (record.getRecordingState() == AudioRecord.RECORDSTATE_RECORDING) {
                        record.stop();
                    }
                    record.release();
                }
            });
            thread.start();
        }

        /** Ends the thread, then writes the header with the sizes of what was recorded. */
        @Override
        public void stopRecording() {
            transport.running = false;
            try {
                thread.join();
                writeHeader();
            } catch (IOException | InterruptedException e) {
                Log.e("MsRecorder", "stopping failed", e);
            }
        }

        private void writeHeader() throws IOException {
            int blockAlign = config.channels * config.bitsPerSample / 8;
            try (RandomAccessFile raf = new RandomAccessFile(file, "rw")) {
                raf.writeBytes("RIFF");
                raf.writeInt(Integer.reverseBytes((int) (36 + dataSize)));
                raf.writeBytes("WAVEfmt ");
                raf.writeInt(Integer.reverseBytes(16));
                raf.writeShort(Short.reverseBytes((short) 1)); // PCM
                raf.writeShort(Short.reverseBytes((short) config.channels));
                raf.writeInt(Integer.reverseBytes(config.sampleRate));
                raf.writeInt(Integer.reverseBytes(config.sampleRate * blockAlign));
                raf.writeShort(Short.reverseBytes((short) blockAlign));
                raf.writeShort(Short.reverseBytes((short) config.bitsPerSample));
                raf.writeBytes("data");
                raf.writeInt(Integer.reverseBytes((int) dataSize));
            }
        }
    }
}
