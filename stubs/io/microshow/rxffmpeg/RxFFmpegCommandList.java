// Stands for RxFFmpeg (io.microshow.rxffmpeg): the arguments of an ffmpeg command, the ones that
// come after "ffmpeg".
package io.microshow.rxffmpeg;

import java.util.ArrayList;

public class RxFFmpegCommandList extends ArrayList<String> {

    public RxFFmpegCommandList append(String argument) {
        add(argument);
        return this;
    }

    public String[] build() {
        return toArray(new String[0]);
    }
}
