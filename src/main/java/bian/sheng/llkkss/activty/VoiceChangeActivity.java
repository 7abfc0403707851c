/*
 * Edits the recorded audio file passed in the "path" extra. One grid applies an AiSound sound type
 * to it, and the other uses FFmpeg to mix an asset track under it. Every choice except each grid's
 * first entry waits for a rewarded video ad to close. intenpath keeps the untouched input, while
 * basepath names the file loaded into modelMediaPlayer and used for sharing and further
 * processing. Each grid tap resets basepath to intenpath, so a new choice replaces the previous
 * one instead of stacking on it. Results go to the cache directory and become the new basepath,
 * which the save button copies to savepath.
 */
package bian.sheng.llkkss.activty;

import android.graphics.Color;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.App;
import bian.sheng.llkkss.R;
import bian.sheng.llkkss.ad.AdActivity;
import bian.sheng.llkkss.adapter.XgAdapter;
import bian.sheng.llkkss.util.AssetsUtils;
import bian.sheng.llkkss.util.FileUtils;
import bian.sheng.llkkss.util.Util;
import bian.sheng.llkkss.view.MyRxFFmpegSubscriber;
import bian.sheng.llkkss.view.OnSaveListener;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.maple.recorder.recording.Recorder;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.quexin.pickmedialib.MediaUtils;

import io.microshow.aisound.AiSound;
import io.microshow.rxffmpeg.RxFFmpegCommandList;
import io.microshow.rxffmpeg.RxFFmpegInvoke;

import java.io.File;

public class VoiceChangeActivity extends AdActivity{

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.ivbg)
    ImageView ivbg;
    @BindView(R.id.yx)
    TextView yx;
    @BindView(R.id.lin1)
    ImageView lin1;
    @BindView(R.id.bg)
    TextView bg;
    @BindView(R.id.lin2)
    ImageView lin2;
    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.start)
    QMUIAlphaImageButton start;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;
    @BindView(R.id.save)
    QMUIAlphaImageButton save;
    @BindView(R.id.share)
    QMUIAlphaImageButton share;

    /**
     * adapter backs the first grid (AiSound types) and adapter2 the second (mixed tracks); rv is
     * rebound to one of them when yx or bg is tapped.
     */
    private XgAdapter adapter,adapter2;
    private int bgtype = 0;
    private String intenpath;
    private boolean xgtype = true;//true 音效 ，false ：背景
    /**
     * Passed to AiSound.saveSoundAsync. Position 0 sets it to 0, and adCloseCallBack maps the
     * other positions to their values.
     */
    private int type = 0;//音效id
    private String recordFilePath = "";//mp3文件路径
    private String outFilePath = "";//合成多余文件
    /**
     * Starts equal to intenpath and is replaced by each successful result before resetplay reloads
     * it.
     */
    private String basepath = "";
    /**
     * Fixed once per activity instance from the creation time in milliseconds, so every save from
     * one screen writes the same file name under the audio path.
     */
    private String savepath = App.getContext().getAudioPath() + "/" + System.currentTimeMillis() + ".mp3";


    Recorder recorder;
    /**
     * Created with the activity and released only in onDestroy; initPlay and resetplay load
     * basepath into it.
     */
    private MediaPlayer modelMediaPlayer = new MediaPlayer();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_change_voice;
    }

    @Override
    protected void init() {
        // intenpath is never reassigned after this, so each grid choice can restart from the
        // original recording.
        basepath = intenpath = getIntent().getStringExtra("path");
        topBar.setTitle("\u5f55\u97f3");
        topBar.addLeftBackImageButton().setOnClickListener(view -> finish());
        AiSound.init(this);
        initAdapter();
        adapter.setNewInstance(Util.getyx());
        adapter2.setNewInstance(Util.getbg());
        // The two tab handlers mirror each other. Each dims one label, highlights the other, swaps
        // the indicator, and rebinds rv with a fresh three-column grid on the matching adapter.
        yx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                bg.setTextColor(Color.parseColor("#66333333"));
                yx.setTextColor(Color.parseColor("#FF333333"));
                lin1.setVisibility(View.VISIBLE);
                lin2.setVisibility(View.GONE);
                xgtype = true;
                rv.setLayoutManager(new GridLayoutManager(activity,3));
                rv.setAdapter(adapter);
            }
        });
        bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                yx.setTextColor(Color.parseColor("#66333333"));
                bg.setTextColor(Color.parseColor("#FF333333"));
                lin2.setVisibility(View.VISIBLE);
                lin1.setVisibility(View.GONE);
                xgtype = false;
                rv.setLayoutManager(new GridLayoutManager(activity,3));
                rv.setAdapter(adapter2);
            }
        });
        showSecondPage_SmallBanner(bannerView);
        initPlay();
    }

    /**
     * Prepares basepath synchronously and installs listeners that swap the start icon: bofangbg2
     * when playback completes, bofangbg1 when onPrepared starts playback. Any exception is caught
     * and ignored here.
     */
    private void initPlay() {
        try {
            modelMediaPlayer.setDataSource(basepath);
            modelMediaPlayer.setLooping(false);
            modelMediaPlayer.prepare();
            modelMediaPlayer.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mediaPlayer) {
                    start.setImageResource(R.mipmap.bofangbg2);
                }
            });
            modelMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mediaPlayer) {
                    start.setImageResource(R.mipmap.bofangbg1);
                    modelMediaPlayer.start();
                }
            });
        } catch (Exception e) {
        }
    }
    /**
     * Reloads modelMediaPlayer from whatever basepath now names. Callers update basepath first, so
     * the start button plays the newest result.
     */
    private void resetplay() {
        try {
            modelMediaPlayer.reset();
            modelMediaPlayer.setDataSource(basepath);
            modelMediaPlayer.prepare();
        } catch (Exception e) {
        }
    }

    private void initAdapter() {
        adapter = new XgAdapter();
        adapter2 = new XgAdapter();
        rv.setLayoutManager(new GridLayoutManager(activity,3));
        rv.setAdapter(adapter);
        adapter.setNewInstance(Util.getyx());
        // Position 0 applies type 0 to the original at once. Any other position is parked in
        // clickType/clickPos and only takes effect after the rewarded ad closes.
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            basepath = intenpath;
            if (position == 0) {
                type = 0;
                adapter.setPos(position);
                resetplay();
            } else {
                clickType = 0;
                clickPos = position;
                showVideoAd();
            }
        });
        adapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                basepath = intenpath;
                // Position 0 just reloads the original with no track mixed in; other positions
                // wait for the ad like the first grid.
                if (position == 0) {
                    adapter2.setPos(position);
                    resetplay();
                } else {
                    clickType = 1;
                    clickPos = position;
                    showVideoAd();
                }
            }
        });
    }

    // Item waiting for the rewarded ad to close: type 0 = effect, 1 = background
    private int clickType = -1,clickPos = -1;

    /**
     * Applies the choice parked before showVideoAd. The work is posted to topBar so it runs on the
     * UI thread after this callback returns. Both fields go back to -1 afterwards, so a later ad
     * close with nothing pending does nothing.
     */
    @Override
    protected void adCloseCallBack() {
        super.adCloseCallBack();
        if (clickPos != -1 && clickType != -1) {
            topBar.post(new Runnable() {
                @Override
                public void run() {
                    if (clickType == 0) {
                        adapter.setPos(clickPos);
                        // Fixed table from grid position to AiSound type, e.g. position 3 selects
                        // type 1 and position 7 selects type 3; other positions only move the
                        // selection.
                        switch (clickPos) {
                            case 1:
                                type = 4;
                                save();
                                break;
                            case 2:
                                type = 2;
                                save();
                                break;
                            case 3:
                                type = 1;
                                save();
                                break;
                            case 4:
                                type = 6;
                                save();
                                break;
                            case 5:
                                type = 5;
                                save();
                                break;
                            case 6:
                                type = 7;
                                save();
                                break;
                            case 7:
                                type = 3;
                                save();
                                break;
                        }
                    } else if (clickType == 1) {
                        adapter2.setPos(clickPos);
                        // Offset by one because entry 0 of the second grid is the no-track choice,
                        // e.g. position 2 picks getbgstr().get(1).
                        copyMusic(Util.getbgstr().get(clickPos - 1));
                    }
                    clickType = -1;
                    clickPos = -1;
                }
            });
        }
    }

    /**
     * Copies the asset material/<name> to the cache directory on a worker thread, reusing an
     * existing copy, then calls savebg with the cached path on the UI thread. If the copy fails,
     * the target file is deleted and a tip is shown instead.
     */
    private void copyMusic(String name) {
        new Thread(){
            @Override
            public void run() {
                String assetPath = "material/"+name;
                String toPath = App.getContext().getCachePath()+"/"+name;
                File file = new File(toPath);
                if (file.exists()){
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            savebg(toPath);
                        }
                    });
                } else {
                    boolean copied = AssetsUtils.copyFile(activity, assetPath, toPath);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (copied) {
                                savebg(toPath);
                            } else {
                                hideLoading();
                                FileUtils.delFile(toPath);
                                showNormalTip(topBar,"\u683c\u5f0f\u4e0d\u652f\u6301\u6216\u5df2\u5904\u7406\u8fc7\uff01");
                            }
                        }
                    });
                }
            }
        }.start();
    }

    public void playSound(String path, int type) {
        AiSound.playSoundAsync(path,type);
    }

    /**
     * Runs AiSound on basepath with the current type and writes to a new random file in the cache.
     * Both callbacks switch to the UI thread; on success the output becomes basepath and is loaded
     * for playback.
     */
    private void save() {
        showLoading("\u4fee\u6539\u4e2d...");
        String randomFileName = FileUtils.getRandomFileName() + ".mp3";
        recordFilePath = App.getContext().getCachePath() + "/" + randomFileName;
        AiSound.saveSoundAsync(basepath, recordFilePath, type, new AiSound.IAiSoundListener() {
            @Override
            public void onFinish(String inputFilePath, String outputFilePath, int soundID) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        basepath = recordFilePath;
                        resetplay();
                    }
                });
            }

            @Override
            public void onError(String msg) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideLoading();
                        showNormalTip(topBar,"\u683c\u5f0f\u4e0d\u652f\u6301\u6216\u5df2\u5904\u7406\u8fc7\uff01");
                    }
                });
            }
        });
    }


    /**
     * Handler for the save button. A mix stored in outFilePath takes precedence over basepath; the
     * chosen file is then copied synchronously to savepath and the activity closes.
     */
    private void saveyp() {
        showLoading("\u4fee\u6539\u4e2d...");
        String randomFileName = FileUtils.getRandomFileName() + ".mp3";
        recordFilePath = App.getContext().getCachePath() + "/" + randomFileName;

        if (!TextUtils.isEmpty(outFilePath)) {
            basepath = outFilePath;
        }
        FileUtils.copyFile(basepath,savepath);


        if (TextUtils.isEmpty(recordFilePath)){
            FileUtils.delFile(recordFilePath);
        }
        if (TextUtils.isEmpty(outFilePath)){
            FileUtils.delFile(outFilePath);
        }
        if (TextUtils.isEmpty(basepath)){
            FileUtils.delFile(basepath);
        }
        if (TextUtils.isEmpty(intenpath)){
            FileUtils.delFile(intenpath);
        }
        hideLoading();
        finish();
    }

    /**
     * Mixes basepath with bgPath through FFmpeg into a new cache file. AiSound playback is stopped
     * first, and a temporary MediaPlayer reads the length of the original recording, which caps
     * the first input.
     */
    private void savebg(String bgPath) {
        if (AiSound.isPlay()) {
            AiSound.stopSound();
        }
        try {
            MediaPlayer mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(intenpath);
            mediaPlayer.prepare();
            // getDuration is in milliseconds and is cut to whole seconds, e.g. 12,345 ms becomes
            // -t 12, so any fractional tail is dropped.
            int duration = mediaPlayer.getDuration();
            mediaPlayer.release();
            showLoading("\u6dfb\u52a0\u4e2d...");
            outFilePath = App.getContext().getCachePath() + "/" + FileUtils.getRandomFileName() + ".mp3";
            RxFFmpegCommandList cmdlist = new RxFFmpegCommandList();
            // -ss and -t come before the first -i, so they trim only the first input, not the
            // track.
            cmdlist.append("-ss");
            cmdlist.append("0");
            cmdlist.append("-t");
            cmdlist.append(duration / 1000 + "");

            cmdlist.append("-i");
            cmdlist.append(basepath);
            cmdlist.append("-i");
            cmdlist.append(bgPath);

            cmdlist.append("-filter_complex");
            // duration=first makes the mixed output as long as the trimmed first input, however
            // long bgPath is.
            cmdlist.append("amix=inputs=2:duration=first");
            // -strict -2 lets FFmpeg use encoders it marks as experimental.
            cmdlist.append("-strict");
            cmdlist.append("-2");
            cmdlist.append(outFilePath);
            // On success the mix becomes basepath and is reloaded. On failure the output is
            // removed through MediaUtils.deleteAudio and from disk, and a tip is shown.
            MyRxFFmpegSubscriber myRxFFmpegSubscriber = new MyRxFFmpegSubscriber(this).setListener(new OnSaveListener() {
                @Override
                public void saveSuccess() {
                    hideLoading();
                    basepath = outFilePath;
                    resetplay();
                }

                @Override
                public void saveFail() {
                    hideLoading();
                    MediaUtils.deleteAudio(activity, outFilePath);
                    FileUtils.delFile(outFilePath);
                    showNormalTip(topBar,"\u683c\u5f0f\u4e0d\u652f\u6301\u6216\u5df2\u5904\u7406\u8fc7\uff01\u8bf7\u9009\u62e9\u5176\u97f3\u9891");
                }
            });
            RxFFmpegInvoke.getInstance().runCommandRxJava(cmdlist.build()).safeSubscribe(myRxFFmpegSubscriber);
        } catch (Exception e) {
        }
    }

    /**
     * AiSound playback follows visibility: it is paused here and resumed in onResume.
     */
    @Override
    protected void onPause() {
        super.onPause();
        AiSound.pauseSound();
    }

    @Override
    protected void onResume() {
        super.onResume();
        AiSound.resumeSound();
    }

    /**
     * Stops any AiSound playback, closes AiSound (opened in init), and frees modelMediaPlayer.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (AiSound.isPlay()){
            AiSound.stopSound();
        }
        AiSound.close();
        modelMediaPlayer.release();
    }

    /**
     * start toggles modelMediaPlayer and its icon, save runs saveyp, and share sends the current
     * basepath, which is the latest processed file.
     */
    @OnClick({R.id.start, R.id.save, R.id.share})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.start:
                if (modelMediaPlayer.isPlaying()) {
                    start.setImageResource(R.mipmap.bofangbg2);
                    modelMediaPlayer.pause();
                } else {
                    start.setImageResource(R.mipmap.bofangbg1);
                    modelMediaPlayer.start();
                }
                break;

            case R.id.save:
                this.saveyp();
                break;

            case R.id.share:
                FileUtils.shareFile(activity,basepath);
                break;
        }
    }
}
