/*
 * Runs a download speed test with a rotating needle dial, plus a separate acceleration button,
 * under a banner ad. A TabSwitchEvent sets testing and shows an ad, and lazyLoad then either
 * starts the test or stops its threads. During a test, DownloadThread streams a file and keeps
 * running byte and speed totals in the shared Info. SpeedSampler reads those totals once a second
 * and posts samples to handler, which updates the texts and the needle on the UI thread. The
 * button only swaps images and, after 3.5 seconds, shows the earlier readings raised by a random
 * amount.
 */
package com.prileno.daygo.onbo.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import bian.sheng.llkkss.App;
import bian.sheng.llkkss.R;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prileno.daygo.onbo.ad.AdFragment;
import com.prileno.daygo.onbo.entity.Info;
import com.prileno.daygo.onbo.entity.SpeedInfo;
import com.prileno.daygo.onbo.util.RandomUtil;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.DecimalFormat;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InterFragment extends AdFragment {
    // Today's download address; the "speed_test_url" setting overrides it.
    private static final String SPEED_TEST_URL = "https://www.apple.com/105/media/cn/iphone-x/2017/01df5b43-28e4-4848-bf20-490c34a926a7/films/feature/iphone-x-feature-cn-20170912_1280x720h.mp4";
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.startBtn)
    TextView startBtn;
    @BindView(R.id.upSpeed)
    TextView upSpeed;
    @BindView(R.id.downSpeed)
    TextView downSpeed;
    @BindView(R.id.averageSpeed)
    TextView averageSpeed;
    @BindView(R.id.index)
    ImageView index;
    @BindView(R.id.lostSpeed)
    TextView delayTime;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.img1)
    ImageView img1;
    @BindView(R.id.fl)
    FrameLayout fl;
    private InterFragment.DownloadThread downloadThread;
    /**
     * Both threads are recreated on every startTest, and these references let updateTestState
     * interrupt the latest pair.
     */
    private InterFragment.SpeedSampler sampleThread;
    private Info info;
    private int angle;
    /**
     * Thread-level flag: a download error or onDestroy clears it, which ends SpeedSampler's loop
     * and makes handler drop further samples.
     */
    private boolean running;
    /**
     * angle is the needle's target for the current sample and lastAngle is where the previous
     * animation left it, so each rotation starts from the needle's current position.
     */
    private int lastAngle = 0;

    /**
     * Screen-level flag, set by TabSwitchEvent and cleared on completion or failure; while it is
     * true the button only shows a tip.
     */
    private boolean testing = false;

    private Handler handler = new Handler() {

        @Override
        @SuppressLint("HandlerLeak")
        public void handleMessage(Message msg) {

            // Sample message from SpeedSampler; it is shown only while running is true.
            if (msg.what == 0x123 && running) {

                SpeedInfo speedInfo = (SpeedInfo) msg.obj;

                InterFragment.this.downSpeed.setText(formatSpeed(speedInfo.getNowSpeed()));

                InterFragment.this.averageSpeed.setText(formatSpeed(speedInfo.getAveSpeed()));

                // The upload figure is not measured: it is one tenth of the current download
                // speed.
                InterFragment.this.upSpeed.setText(formatUpSpeed(speedInfo.getNowSpeed()));

                // The latency shown is a random value from RandomUtil, not a measurement.
                int delay = RandomUtil.randomInt(15, 30);

                InterFragment.this.delayTime.setText(String.valueOf(delay));

                // The cast applies to getNowSpeed() before the divisions, so bytes per second
                // become whole MB per second: 3,500,000 gives 3, which angleFor turns into 18
                // degrees.
                rotateNeedle((int) speedInfo.getNowSpeed() / 1024 / 1024);
            }

            // Completion from SpeedSampler: only the flag is cleared, so the last sample stays on
            // screen.
            if (msg.what == 0x100) {
                testing = false;
            }

            // Download failure other than an interrupted read: every text is zeroed and a failure
            // tip is shown.
            if (msg.what == 0x101) {
                testing = false;

                InterFragment.this.downSpeed.setText("0.00");
                InterFragment.this.averageSpeed.setText("0.00");
                InterFragment.this.upSpeed.setText("0.00");
                InterFragment.this.delayTime.setText("0");
                showFailTip(topBar, "网络连接失败，请重试！");
            }

            // Interrupted or timed-out read: the texts are zeroed without a tip and testing is
            // left as it is.
            if (msg.what == 0x102) {
                InterFragment.this.downSpeed.setText("0.00");
                InterFragment.this.averageSpeed.setText("0.00");
                InterFragment.this.delayTime.setText("0");
                InterFragment.this.upSpeed.setText("0.00");
            }

        }

    };

    // Maps a speed in MB/s to the needle angle on the dial.
    private int angleFor(double speed) {
        // Piecewise linear: each band spans 30 degrees and neighbouring bands meet at their edges,
        // so a boundary value gives the same angle from either branch. Example: 75 falls in
        // 50..100, giving 150 + 25 * 30 / 50 = 165. Above 600, and for negative speeds, the result
        // is 360, a jump from the 330 reached at 600.
        double v = 0;
        if (speed >= 0 && speed <= 5) {
            v = speed * 30 / 5;
        } else if (speed >= 5 && speed <= 10) {
            v = speed * 60 / 10;
        } else if (speed >= 10 && speed <= 20) {
            v = 60 + (speed - 10) * 30 / 10;
        } else if (speed >= 20 && speed <= 30) {
            v = 90 + (speed - 20) * 30 / 10;
        } else if (speed >= 30 && speed <= 50) {
            v = 120 + (speed - 30) * 30 / 20;
        } else if (speed >= 50 && speed <= 100) {
            v = 150 + (speed - 50) * 30 / 50;
        } else if (speed >= 100 && speed <= 150) {
            v = 180 + (speed - 100) * 30 / 50;
        } else if (speed >= 150 && speed <= 300) {
            v = 210 + (speed - 150) * 30 / 150;
        } else if (speed >= 300 && speed <= 400) {
            v = 240 + (speed - 300) * 30 / 100;
        } else if (speed >= 400 && speed <= 500) {
            v = 270 + (speed - 400) * 30 / 100;
        } else if (speed >= 500 && speed <= 600) {
            v = 300 + (speed - 500) * 30 / 100;
        } else {
            v = 360;
        }
        return (int) v;
    }

    private String formatSpeed(double speed) {

        // Bytes per second to MB per second with two decimals; 2,097,152 gives "2.00".
        return new DecimalFormat("0.00").format(speed / 1024 / 1024);
    }

    private String formatUpSpeed(double speed) {

        // The same as formatSpeed divided by ten: 2,097,152 gives "0.20".
        return new DecimalFormat("0.00").format(speed / 1024 / 1024 / 10);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_inter;
    }

    @Override
    protected void initView() {
        showBannerAd(fl);

        topBar.setTitle("网络加速");

        // One Info is shared by both test threads for the fragment's whole life; startTest resets
        // its fields rather than replacing it.
        info = new Info();

        Glide.with(context).load(R.mipmap.js).into(img1);

        startBtn.setOnClickListener(v -> {
            if(testing){
                showTip("正在测速");
            }else{
                startBtn.setText("正在加速");

                img1.setVisibility(View.VISIBLE);

                img.setVisibility(View.GONE);


                // The readings are captured at the click, so a sample that arrives during the
                // 3.5-second wait is overwritten by showResult.
                double down = Double.valueOf(downSpeed.getText().toString());
                double up = Double.valueOf(upSpeed.getText().toString());

                // The wait only delays showResult; no other work is scheduled here.
                topBar.postDelayed(()->{
                    showResult(down,up);
                }, 3500);
            }
        });
    }

    private void showResult(double down,double up){
        showSuccessTip(topBar, "加速完成");
        startBtn.setText("开始加速");
        img1.setVisibility(View.GONE);
        img.setVisibility(View.VISIBLE);
        // Example: a shown download of 2.00 with rand 1.5 becomes 3.50. The same rand, in [1, 3),
        // is added to upload, and latency is a new value from RandomUtil.randomInt(1, 15).
        int delay = RandomUtil.randomInt(1, 15);
        double rand = Math.random() * 2 + 1;

        DecimalFormat df = new DecimalFormat("0.00");
        delayTime.setText(String.valueOf(delay));
        downSpeed.setText(df.format(down + rand));
        upSpeed.setText(df.format(up + rand));
    }

    // Registered for the whole life of the fragment, not its view, which the pager may recreate.
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Clearing running ends SpeedSampler at its next loop check and makes handler ignore any
        // sample still queued.
        running = false;
    }

    @Override
    protected void lazyLoad() {
        // Posted to handler, not topBar: leaving for 首页 destroys this view first, and a detached
        // view never runs what is posted to it, so the speed test would go on.
        handler.post(()->{
            updateTestState();
        });
    }

    private void updateTestState() {
        // Not testing: interrupt the threads left from an earlier start and stop the needle
        // animation. Interrupting SpeedSampler wakes its sleep with InterruptedException, which
        // its catch logs, and the thread ends.
        if (testing == false) {
            if (downloadThread != null) {
                downloadThread.interrupt();
            }

            if (sampleThread != null) {
                sampleThread.interrupt();
            }

            index.clearAnimation();
        } else {
            // This branch starts a fresh pair of threads and does not interrupt those from an
            // earlier start.
            startTest();
        }
    }

    private void startTest() {
        running = true;
        lastAngle = 0;
        angle = 0;

        info.hadfinishByte = 0;
        info.speed = 0.0;
        // totalByte starts at 1024 so SpeedSampler's loop condition, 0 < totalByte, holds until
        // DownloadThread sets the content length.
        info.totalByte = 1024;

        this.downloadThread = new InterFragment.DownloadThread();
        this.sampleThread = new InterFragment.SpeedSampler();

        // DownloadThread is started first, but nothing orders the two threads, so SpeedSampler may
        // see the preset total on its first check.
        downloadThread.start();
        sampleThread.start();
    }

    /**
     * Delivered on the main thread. It only records whether a test should run and shows the ad;
     * the test starts or stops when lazyLoad runs updateTestState, and a null event is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void testSpeed(TabSwitchEvent event) {
        if (event != null) {
            testing = event.isTesting();

            showAd();

        }
    }

    private void rotateNeedle(int speed) {
        angle = angleFor(speed);
        // The pivot is the centre of the needle image. Fill-after holds the needle at angle once
        // the one-second animation ends, and lastAngle is updated so the next sample animates from
        // there.
        RotateAnimation rotateAnimation = new RotateAnimation(lastAngle, angle,
                RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(true);
        rotateAnimation.setDuration(1000);
        lastAngle = angle;
        index.startAnimation(rotateAnimation);

    }

    class DownloadThread extends Thread {

        @Override
        public void run() {
            InputStream in = null;
            try {

                URL url = new URL(App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE)
                        .getString("speed_test_url", SPEED_TEST_URL));

                // This first connection is used only for the content length; url.openStream()
                // below opens a second connection for the body.
                URLConnection con = url.openConnection();

                con.connect();

                // getContentLength returns -1 when the length is unknown or larger than an int,
                // and SpeedSampler's loop then ends at its next check because 0 < -1 is false.
                info.totalByte = con.getContentLength();

                in = new BufferedInputStream(url.openStream());

                byte[] buffer = new byte[1024];

                info.hadfinishByte = 0;

                long startTime = System.currentTimeMillis();

                int len = 0;

                while (true) {

                    len = in.read(buffer);

                    if (len == -1) {

                        break;
                    }

                    long nowTime = System.currentTimeMillis();

                    // hadfinishByte counts every byte read so far; SpeedSampler compares it with
                    // totalByte to detect the end.
                    info.hadfinishByte += len;

                    long deltaTime = nowTime - startTime;

                    if (deltaTime != 0) {

                        // Average bytes per second since the start, not per chunk: 2,000,000 bytes
                        // after 1,000 ms gives 2,000,000. The zero check skips chunks read in the
                        // first millisecond, where the division would be by zero.
                        info.speed = (info.hadfinishByte / deltaTime) * 1000;

                    }
                }

                in.close();

            } catch (Exception ex) {

                // running is cleared before the message is sent, so handler drops any sample still
                // queued instead of letting it overwrite the reset.
                running = false;

                // SocketTimeoutException is a subclass of InterruptedIOException, so a read
                // timeout takes the quiet 0x102 path rather than the failure tip.
                if (ex instanceof InterruptedIOException) {

                    handler.sendEmptyMessage(0x102);

                } else {
                    handler.sendEmptyMessage(0x101);

                }

            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    class SpeedSampler extends Thread {

        @Override
        public void run() {
            try {
                // The average runs over whole seconds: samples of 2 and 4 MB/s give 3 MB/s after
                // two seconds.
                double sumSpeed = 0.0;
                long sec = 0;

                while (InterFragment.this.info.hadfinishByte < InterFragment.this.info.totalByte
                        && InterFragment.this.running) {

                    // Sleeping first means the first sample is sent one second after the start; an
                    // interrupt here throws InterruptedException, which is caught below and ends
                    // the thread.
                    Thread.sleep(1000);
                    sec = sec + 1;
                    sumSpeed = sumSpeed + InterFragment.this.info.speed;
                    double aveSpeed = sumSpeed / sec;

                    Log.e("Test",
                            "cur_speed:" + InterFragment.this.info.speed + "KB/S"
                                    + " ave_speed:" + aveSpeed);

                    SpeedInfo speedInfo = new SpeedInfo();

                    speedInfo.setNowSpeed(InterFragment.this.info.speed);

                    speedInfo.setAveSpeed(aveSpeed);

                    Message msg = new Message();
                    msg.obj = speedInfo;
                    msg.arg2 = (int) aveSpeed;
                    msg.what = 0x123;
                    handler.sendMessage(msg);

                }

                // Completion is reported only on an exact byte match while still running, so
                // nothing is sent after an error or onDestroy.
                if (InterFragment.this.info.hadfinishByte == InterFragment.this.info.totalByte && InterFragment.this.running) {
                    handler.sendEmptyMessage(0x100);
                }
            } catch (Exception ex) {

                ex.printStackTrace();
            }
        }
    }
}
