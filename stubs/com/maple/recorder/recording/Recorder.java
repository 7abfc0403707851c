// Stands for MsRecorder (com.maple.recorder.recording): a recording that is started and stopped.
package com.maple.recorder.recording;

public interface Recorder {

    void startRecording();

    void stopRecording();
}
