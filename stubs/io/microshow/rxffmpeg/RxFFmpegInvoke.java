// Stands for RxFFmpeg (io.microshow.rxffmpeg): runs an ffmpeg command, here the system's ffmpeg
// program (Debian's /usr/bin/ffmpeg), off the main thread.
package io.microshow.rxffmpeg;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

public class RxFFmpegInvoke {
    private static final RxFFmpegInvoke INSTANCE = new RxFFmpegInvoke();

    public static RxFFmpegInvoke getInstance() {
        return INSTANCE;
    }

    /** Runs ffmpeg with the arguments (overwriting the output); gives its exit code, or fails with its last line. */
    public Flowable<Integer> runCommandRxJava(String[] command) {
        return Flowable.fromCallable(() -> {
            List<String> args = new ArrayList<>(Arrays.asList("ffmpeg", "-y", "-nostdin"));
            args.addAll(Arrays.asList(command));
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            String last = "";
            try (BufferedReader log = new BufferedReader(new InputStreamReader(process.getInputStream()))) {
                for (String line; (line = log.readLine()) != null; ) {
                    last = line;
                }
            }
            int exitCode = process.waitFor();
            if (exitCode != 0) {
                throw new IOException("ffmpeg exited with " + exitCode + ": " + last);
            }
            return exitCode;
        }).subscribeOn(Schedulers.io());
    }
}
