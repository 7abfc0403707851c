/*
 * Plays a looping raw sound and controls the music stream's volume. initView gets the AudioManager
 * and creates the MediaPlayer before initButtons attaches this activity as the click listener for
 * five buttons, so the handlers can rely on both. onClick starts or pauses playback, raises or
 * lowers the volume, or toggles mute. onDestroy releases the player.
 */
package com.prileno.daygo.onbo.activity;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.Button;

import bian.sheng.llkkss.R;

import butterknife.BindView;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.prileno.daygo.onbo.ad.AdActivity;

public class AydioActivity extends AdActivity implements View.OnClickListener{

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    private AudioManager audioManager;
    private MediaPlayer mediaPlayer;

    private Button btnStart, btnStop, btnHigher, btnLower, btnQuiet;
    // 1 = sound on, -1 = muted
    private int muteState = 1;
    /**
     * Opens the screen, taking no extras.
     */
    public static void start(Context context){
            context.startActivity(new Intent(context, AydioActivity.class));
        }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_aydio;
    }

    @Override
    protected void initView() {
        topbar.setTitle("音量调节");
        topbar.addLeftBackImageButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        // mContext comes from the base class. The player created here is used by start, stop and
        // onDestroy.
        mediaPlayer = MediaPlayer.create(mContext,R.raw.s_move);
        // Looping keeps the sound going until stop pauses it.
        mediaPlayer.setLooping(true);

        initButtons();
    }

    /**
     * The buttons are found by hand rather than bound, and all five route to onClick.
     */
    private void initButtons(){
        btnStart = findViewById(R.id.btn_start);
        btnStop = findViewById(R.id.btn_stop);
        btnHigher=findViewById(R.id.btn_higher);
        btnLower = findViewById(R.id.btn_lower);
        btnQuiet = findViewById(R.id.btn_quite);
        btnStart.setOnClickListener(this);
        btnStop.setOnClickListener(this);
        btnHigher.setOnClickListener(this);
        btnLower.setOnClickListener(this);
        btnQuiet.setOnClickListener(this);

    }

    @Override
    public void onClick(View v) {
        switch(v.getId()){
            // Start and Stop enable each other, so only one of them can be pressed at a time. Stop
            // pauses, so the next start resumes where playback left off.
            case R.id.btn_start:
                btnStop.setEnabled(true);
                mediaPlayer.start();
                btnStart.setEnabled(false);
                break;
                case R.id.btn_stop:
                    btnStart.setEnabled(true);
                    mediaPlayer.pause();
                    btnStop.setEnabled(false);
                    break;
                case R.id.btn_higher:
                    // Raising volume passes FLAG_SHOW_UI, which shows the system volume panel.
                    // Lowering passes FLAG_PLAY_SOUND instead, which plays a feedback tone.
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_RAISE,
                            AudioManager.FLAG_SHOW_UI);
                    break;
                case R.id.btn_lower:
                    audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC,
                            AudioManager.ADJUST_LOWER,
                            AudioManager.FLAG_PLAY_SOUND);
                    break;
                case R.id.btn_quite:
                    // Multiplying by -1 flips the state. It starts at 1, so the first tap gives
                    // -1, mutes and shows "取消静音", and the second tap gives 1, unmutes and shows
                    // "静音" again.
                    this.muteState *= -1;
                    if(this.muteState == -1){
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, true);
                        btnQuiet.setText("取消静音");
                    }else{
                        audioManager.setStreamMute(AudioManager.STREAM_MUSIC, false);
                        // Unmuting also unmutes the microphone.
                        audioManager.setMicrophoneMute(false);
                        btnQuiet.setText("静音");
                    }
                    break;
                default:
                    break;
        }
    }

    /**
     * Pauses if playing, then releases. Setting the field to null stops any later use of a
     * released player.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if(mediaPlayer.isPlaying()){
            mediaPlayer.pause();
        }
        mediaPlayer.release();
        mediaPlayer = null;
    }
}
