package bian.sheng.llkkss;

import android.app.Application;

import java.io.File;

/**
 * The application: gives static access to itself and to the app's folders.
 */
public class App extends Application {
    private static App context;

    public static App getContext() {
        return context;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
    }

    /** Where finished voice changes are saved. */
    public String getAudioPath() {
        return folder("audio");
    }

    /** Where effects, backgrounds and mixes are made. */
    public String getCachePath() {
        return folder("cache");
    }

    /** Where recordings are written. */
    public String getCacheTempPath() {
        return folder("temp");
    }

    private String folder(String name) {
        File root = getExternalFilesDir(null);
        File dir = new File(root != null ? root : getFilesDir(), name);
        dir.mkdirs();
        return dir.getAbsolutePath();
    }
}
