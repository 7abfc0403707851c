// Stands for MsRecorder (com.maple.recorder.recording): how the microphone is read, here the mic
// at 44.1 kHz, mono, 16-bit PCM.
package com.maple.recorder.recording;

import android.media.AudioFormat;
import android.media.MediaRecorder;

public class AudioRecordConfig {
    final int audioSource = MediaRecorder.AudioSource.MIC;
    final int sampleRate = 44100;
    final int channelConfig = AudioFormat.CHANNEL_IN_MONO;
    final int audioFormat = AudioFormat.ENCODING_PCM_16BIT;
    final int channels = 1;
    final int bitsPerSample = 16;
}
