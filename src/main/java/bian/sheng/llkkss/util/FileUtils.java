/*
 * Small static helpers: random names for new files, stream and file copies, deletion, and sharing
 * an audio file through a chooser.
 */
package bian.sheng.llkkss.util;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.UUID;

/**
 * File helpers of the voice-change screen.
 */
public class FileUtils {

    public static String getRandomFileName() {
        return UUID.randomUUID().toString();
    }

    public static void copyFile(String from, String to) {
        // On an IOException it only logs, so the caller gets no sign that the copy failed.
        try (InputStream in = new FileInputStream(from); OutputStream out = new FileOutputStream(to)) {
            copy(in, out);
        } catch (IOException e) {
            Log.e("FileUtils", "cannot copy " + from, e);
        }
    }

    public static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        // Copies in 8 KB chunks until read returns -1 at end of stream; neither stream is closed
        // here.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
    }

    public static void delFile(String path) {
        // The result of delete is ignored, so a missing file raises no error.
        new File(path).delete();
    }

    /** Offers the audio file to other apps through the FileProvider. */
    public static void shareFile(Activity activity, String path) {
        // The authority must match the FileProvider the app declares, and the file must lie under
        // a path it exposes, or getUriForFile throws IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(activity, "bian.sheng.llkkss.fileprovider", new File(path));
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType("audio/*")
                .putExtra(Intent.EXTRA_STREAM, uri)
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(Intent.createChooser(send, "分享"));
    }
}
