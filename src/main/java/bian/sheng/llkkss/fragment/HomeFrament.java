/*
 * Press-and-hold recorder screen: holding the button records WAV audio while a chronometer runs,
 * and releasing stops both. A recording of at least three seconds is handed to VoiceChangeActivity
 * by file path. The touch listener only flags the press in mClickType and calls fragmentAdClose,
 * whose posted runnable starts recording once storage and microphone permissions are granted. The
 * recording flag links the two halves, so release handling runs only after that runnable has
 * actually started.
 */
package bian.sheng.llkkss.fragment;

import android.content.Intent;
import android.os.SystemClock;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;
import android.widget.Toast;

import bian.sheng.llkkss.App;
import bian.sheng.llkkss.R;
import bian.sheng.llkkss.activty.VoiceChangeActivity;
import bian.sheng.llkkss.ad.AdFragment;

import butterknife.BindView;

import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.maple.recorder.recording.AudioChunk;
import com.maple.recorder.recording.AudioRecordConfig;
import com.maple.recorder.recording.MsRecorder;
import com.maple.recorder.recording.PullTransport;
import com.maple.recorder.recording.Recorder;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import java.io.File;
import java.util.List;

public class HomeFrament extends AdFragment {
    private boolean recording = false;
    private boolean isRecorded = false;
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.lyz)
    TextView lyz;
    @BindView(R.id.c_time)
    Chronometer cTime;
    @BindView(R.id.ib_record)
    QMUIAlphaTextView ibRecord;

    /**
     * Computed once when the fragment is constructed, so every recording made by this instance
     * targets the same file, and that is the path passed on to VoiceChangeActivity.
     */
    private String recordFilePath = App.getContext().getCacheTempPath() + "/" + System.currentTimeMillis() + ".wav";

    Recorder recorder;

    @Override
    protected void init() {
        topbar.setTitle("录音");
        getper();

        ibRecord.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    //按下开始录音，抬起结束录音
                    case MotionEvent.ACTION_DOWN:
                        // 0 marks a pending press; the runnable in fragmentAdClose starts
                        // recording only while the value is 0.
                        mClickType = 0;
                        fragmentAdClose();
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        // recording is set only after initRecord has run, so recorder is non-null
                        // whenever this branch runs.
                        if (recording) {
                            recording = false;
                            isRecorded = true;
                            ibRecord.setText("按住录音");
                            recorder.stopRecording();
                            cTime.stop();
                            lyz.setVisibility(View.INVISIBLE);
                            // The chronometer text is the elapsed time since the press, so the
                            // loop folds each colon-separated field into seconds: "01:05" gives
                            // 1*60+5 = 65, while "00:02" gives 2 and fails the three-second check.
                            String t = cTime.getText().toString();
                            String[] parts = t.split(":");
                            //按时、分、秒换算成总秒数
                            int seconds = 0;
                            for (String part : parts) {
                                seconds = seconds * 60 + Integer.parseInt(part);
                            }
                            if (seconds < 3) {
                                showErrorTip(topbar, "录音时间不能少于3秒哦！");
                            } else {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), VoiceChangeActivity.class);
                                intent.putExtra("path", recordFilePath);
                                startActivity(intent);
                            }

                        }
                        break;
                }
                // Consuming every event keeps this view as the gesture target, so the UP or CANCEL
                // that ends a press is delivered here.
                return true;
            }
        });
    }

    private void initRecord() {
        File file = new File(App.getContext().getAudioPath());
        if (!file.exists())
            file.mkdirs();
        // The null check makes this a one-time setup: later presses reuse the same recorder and
        // file, and the chunk listener only logs.
        if (recorder == null)
            recorder = MsRecorder.wav(new File(recordFilePath),
                    new AudioRecordConfig(),
                    new PullTransport.Default().setOnAudioChunkPulledListener(new PullTransport.OnAudioChunkPulledListener() {
                        @Override
                        public void onAudioChunkPulled(AudioChunk audioChunk) {

                            Log.i("8899", "onAudioChunkPulled: ");
                        }
                    }));
    }

    //获取存储权限麦克风权限
    private void getper() {
        XXPermissions.with(getActivity())
                 .permission(Permission.MANAGE_EXTERNAL_STORAGE,Permission.RECORD_AUDIO)
                .request(new OnPermissionCallback() {
                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                // all is false when only some permissions were granted; that partial case gets the
                // same failure toast as a denial.
                if (!all){
                    Toast.makeText(getActivity(),"获取权限失败",Toast.LENGTH_SHORT).show();
                }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                Toast.makeText(getActivity(),"获取权限失败,",Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    protected void fragmentAdClose() {
        topbar.post(new Runnable() {
            @Override
            public void run() {
                if (mClickType ==0){
                    // Permissions are checked again here, so a press without them re-requests them
                    // instead of recording, and the user must press again.
                    if (XXPermissions.isGranted(getActivity(),Permission.MANAGE_EXTERNAL_STORAGE,Permission.RECORD_AUDIO)){
                           //按住录制方法
                        recording = true;
                        isRecorded = false;
                        ibRecord.setText("松开完成");
                        lyz.setVisibility(View.VISIBLE);
                        initRecord();
                        recorder.startRecording();
                        // 从手机开机到现在的毫秒数
                        cTime.setBase(SystemClock.elapsedRealtime());
                        cTime.start();
                    }else {
                        getper();
                    }
                }
                // Reset so that the next run does nothing unless a new press sets 0 again.
                mClickType = -1;
            }
        });
    }

    private int mClickType = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }
}
