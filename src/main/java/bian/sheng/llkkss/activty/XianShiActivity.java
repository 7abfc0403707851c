/*
 * Detail screen for one DataModel passed as the Serializable "model" extra. It shows the model's
 * title and image, prepares a looping MediaPlayer for its url on a worker thread behind a loading
 * indicator, and lets the play button toggle playback. The preparing flag decides whether that
 * thread or onDestroy releases the player, so only one of them does it.
 */
package bian.sheng.llkkss.activty;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bian.sheng.llkkss.R;
import bian.sheng.llkkss.ad.AdActivity;
import bian.sheng.llkkss.entity.DataModel;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class XianShiActivity extends AdActivity implements View.OnClickListener {

    @BindView(R.id.topbar)
    QMUITopBarLayout topBarLayout;

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.imbofang)
    ImageView bofang;
    @BindView(R.id.bannerView)
    FrameLayout bannerView;

    private DataModel dataModel;

    private MediaPlayer mediaPlayer;
    // True until the thread in init has prepared mediaPlayer; till then that thread, not
    // onDestroy, releases it.
    private boolean preparing = true;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_jianjie;
    }

    @Override
    protected void init() {
        topBarLayout.setTitle("\u8bed\u97f3\u5305");
        bofang.setOnClickListener(this);
        topBarLayout.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Written by start(); a missing extra would fail on the next line.
        dataModel = (DataModel) getIntent().getSerializableExtra("model");

        title.setText(dataModel.title);
        Glide.with(getApplicationContext()).load(dataModel.img)
                .placeholder(R.drawable.placeholder).into(img);
        showSecondPage_SmallBanner(bannerView);
        showLoading("\u52a0\u8f7d\u4e2d...");
        // prepare() blocks on file or network I/O, so it runs off the UI thread; the result is
        // checked back on the UI thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                initMediaPlayer();
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared first, so any onDestroy after this point releases the player
                        // itself.
                        preparing = false;
                        hideLoading();
                        // If the screen closed while preparing, onDestroy skipped the release
                        // because preparing was still true, so it happens here.
                        if (isDestroyed()) {
                            if (mediaPlayer != null) {
                                mediaPlayer.release();
                            }
                        } else if (mediaPlayer == null) {
                            showNormalTip(topBarLayout, "\u52a0\u8f7d\u5931\u8d25");
                        }
                    }
                });
            }
        }.start();
    }

    /**
     * On any failure the partly built player is released and mediaPlayer is left null, which
     * onClick and the callback in init treat as unavailable.
     */
    private void initMediaPlayer() {
        try {
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setDataSource(this, Uri.parse(dataModel.url));
            mediaPlayer.setLooping(true);
            mediaPlayer.prepare();
        } catch (Exception e) {
            e.printStackTrace();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    /**
     * Entry point paired with init: model must be non-null, because init reads its fields
     * directly.
     */
    public static void start(Context context, DataModel model) {
        Intent intent = new Intent(context, XianShiActivity.class);
        intent.putExtra("model", model);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {
        // Does nothing until preparation succeeds. The icon is set to bofangbg1 when starting and
        // replaced with bofangbg2 when pausing.
        if (view.getId() == R.id.imbofang && mediaPlayer != null) {
            bofang.setBackgroundResource(R.mipmap.bofangbg1);
            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            } else {
                bofang.setBackgroundResource(R.mipmap.bofangbg2);
                mediaPlayer.pause();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Skipped while preparing; the callback in init then does the release.
        if (mediaPlayer != null && !preparing) {
            mediaPlayer.stop();
            mediaPlayer.release();
        }
    }
}
