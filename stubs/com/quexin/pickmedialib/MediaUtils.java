// Stands for pickmedialib (com.quexin.pickmedialib): media store helpers.
package com.quexin.pickmedialib;

import android.content.Context;
import android.provider.MediaStore;

public class MediaUtils {

    /** Removes the media store's entry of the audio file at path. */
    public static void deleteAudio(Context context, String path) {
        context.getContentResolver().delete(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                MediaStore.Audio.Media.DATA + " = ?", new String[]{path});
    }
}
