// Stands for AiSound (io.microshow.aisound): voice effects. Here each effect type is an ffmpeg
// audio filter, made through the RxFFmpeg stand-in off the main thread; playing uses MediaPlayer.
package io.microshow.aisound;

import android.content.Context;
import android.media.MediaPlayer;
import android.util.Log;

import java.io.File;

import io.microshow.rxffmpeg.RxFFmpegInvoke;

public class AiSound {
    /** The filter of each type: 0 as it is, 1 higher voice, 2 lower voice, 3 much lower with a
     *  short echo, 4 higher and faster, 5 long echoes, 6 chorus, 7 tremolo. */
    private static final String[] FILTERS = {
            "anull",
            "aresample=44100,asetrate=66150,aresample=44100,atempo=0.6667",
            "aresample=44100,asetrate=33075,aresample=44100,atempo=1.3333",
            "aresample=44100,asetrate=26460,aresample=44100,atempo=1.6667,aecho=0.8:0.88:60:0.4",
            "aresample=44100,asetrate=77175,aresample=44100",
            "aecho=0.8:0.9:500|1000:0.4|0.3",
            "chorus=0.5:0.9:50|60|40:0.4|0.32|0.3:0.25|0.4|0.3:2|2.3|1.3",
            "tremolo=f=6:d=0.7",
    };
    private static Context context;
    private static MediaPlayer player;
    private static boolean paused;

    public interface IAiSoundListener {
        void onFinish(String inputFilePath, String outputFilePath, int soundID);

        void onError(String msg);
    }

    public static void init(Context c) {
        context = c.getApplicationContext();
    }

    /** Makes outputFilePath from inputFilePath with the effect of type; tells the listener off the main thread. */
    public static void saveSoundAsync(String inputFilePath, String outputFilePath, int type, IAiSoundListener listener) {
        String[] command = {"-i", inputFilePath, "-af", FILTERS[type], outputFilePath};
        RxFFmpegInvoke.getInstance().runCommandRxJava(command).subscribe(
                exitCode -> listener.onFinish(inputFilePath, outputFilePath, type),
                error -> listener.onError(error.getMessage()));
    }

    /** Plays the sound with the effect of type, once it is made. */
    public static void playSoundAsync(String path, int type) {
        stopSound();
        String out = new File(context.getCacheDir(), "aisound_play.wav").getPath();
        saveSoundAsync(path, out, type, new IAiSoundListener() {
            @Override
            public void onFinish(String inputFilePath, String outputFilePath, int soundID) {
                synchronized (AiSound.class) {
                    try {
                        player = new MediaPlayer();
                        player.setDataSource(outputFilePath);
                        player.prepare();
                        player.start();
                    } catch (Exception e) {
                        Log.e("AiSound", "cannot play " + outputFilePath, e);
                    }
                }
            }

            @Override
            public void onError(String msg) {
                Log.e("AiSound", msg);
            }
        });
    }

    public static synchronized boolean isPlay() {
        return player != null && player.isPlaying();
    }

    public static synchronized void stopSound() {
        if (player != null) {
            player.release();
            player = null;
        }
        paused = false;
    }

    public static synchronized void pauseSound() {
        if (isPlay()) {
            player.pause();
            paused = true;
        }
    }

    public static synchronized void resumeSound() {
        if (paused) {
            player.start();
            paused = false;
        }
    }

    public static void close() {
        stopSound();
    }
}
