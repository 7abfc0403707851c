// Stands for MsRecorder (com.maple.recorder.recording): one piece of PCM read from the microphone.
package com.maple.recorder.recording;

public class AudioChunk {
    final byte[] bytes;
    final int readCount;

    AudioChunk(byte[] bytes, int readCount) {
        this.bytes = bytes;
        this.readCount = readCount;
    }
}
