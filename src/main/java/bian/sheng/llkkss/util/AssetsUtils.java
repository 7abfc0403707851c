package bian.sheng.llkkss.util;

import android.content.Context;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies files out of the app's assets.
 */
public class AssetsUtils {

    /** True once the asset is copied to toPath. */
    public static boolean copyFile(Context context, String assetPath, String toPath) {
        try (InputStream in = context.getAssets().open(assetPath); OutputStream out = new FileOutputStream(toPath)) {
            FileUtils.copy(in, out);
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
