package bian.sheng.llkkss.view;

/**
 * Told whether an ffmpeg job made its file.
 */
public interface OnSaveListener {

    void saveSuccess();

    void saveFail();
}
