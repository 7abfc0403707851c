/*
 * Robolectric tests of recording a voice and then changing it. The first test hosts the recording
 * fragment and checks that a press without RECORD_AUDIO asks for permission and records nothing.
 * It then grants the permission and holds the button for 3.5 s of main-looper time, which yields a
 * WAV file handed to VoiceChangeActivity in the "path" extra. The other tests feed
 * VoiceChangeActivity either a WAV written with javax.sound or a file that is not audio, tap
 * effect rows, and wait on real threads for ffmpeg's output, tracking each MediaPlayer through a
 * ShadowMediaPlayer create listener.
 */
package bian.sheng.llkkss;

import static android.view.MotionEvent.ACTION_DOWN;
import static android.view.MotionEvent.ACTION_UP;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.activty.VoiceChangeActivity;
import bian.sheng.llkkss.fragment.HomeFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.sound.sampled.AudioFileFormat;
import javax.sound.sampled.AudioFormat;
import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;

@RunWith(RobolectricTestRunner.class)
public class VoiceTest {

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Sends one touch event of the given action with zero times and coordinates, then drains the
     * main looper so anything the handler posted runs before the next assertion.
     */
    private static void touch(View view, int action) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 0, 0, 0));
        idle();
    }

    @Test
    public void holdRecordsThenOpensVoiceChange() throws Exception {
        // Robolectric shows no window unless told so, and a Chronometer ticks only in a shown one
        System.setProperty("robolectric.areWindowsMarkedVisible", "true");
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Cleared once the activity is set up, so the property does not stay set for later tests.
        System.clearProperty("robolectric.areWindowsMarkedVisible");
        activity.setTheme(R.style.AppTheme);
        HomeFrament fragment = new HomeFrament();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        idle();
        TextView button = fragment.getView().findViewById(R.id.ib_record);
        TextView time = fragment.getView().findViewById(R.id.c_time);

        // Asked for the permissions when shown; without them a press asks again and records nothing
        assertNotNull(shadowOf(activity).getNextStartedActivity());
        PermissionsRequest shown = shadowOf(activity).getLastRequestedPermission();
        touch(button, ACTION_DOWN);
        PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        // A new request object shows that the press asked again, not just the request made when
        // the fragment was shown.
        assertNotSame(shown, asked);
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.RECORD_AUDIO));
        assertEquals("按住录音", button.getText().toString());
        touch(button, ACTION_UP);
        // Releasing without the permission starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        touch(button, ACTION_DOWN);
        assertEquals("松开完成", button.getText().toString());
        // 3.5 s of fake main-looper time lets the Chronometer tick three whole seconds, so it
        // reads 00:03.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertEquals("00:03", time.getText().toString());
        touch(button, ACTION_UP);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VoiceChangeActivity.class.getName(), next.getComponent().getClassName());
        File wav = new File(next.getStringExtra("path"));
        // WAV header fields are little-endian: offset 4 holds the RIFF chunk size (file length
        // minus 8), and offset 40 holds the data size (file length minus the 44-byte header), so
        // both must match the final file.
        ByteBuffer head = ByteBuffer.wrap(Files.readAllBytes(wav.toPath())).order(ByteOrder.LITTLE_ENDIAN);
        assertEquals(0x46464952, head.getInt(0)); // "RIFF"
        assertEquals(wav.length() - 8, head.getInt(4));
        assertEquals(wav.length() - 44, head.getInt(40));

        touch(button, ACTION_DOWN);
        // A 2 s hold is too short: the tip 录音时间不能少于3秒哦！ shows and nothing opens.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        touch(button, ACTION_UP);
        assertTrue(Screens.dialogTexts().contains("录音时间不能少于3秒哦！"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Waits until the player plays a file of the cache folder other than before, and gives it. */
    private static File awaitNew(ShadowMediaPlayer player, File before) throws InterruptedException {
        // Up to 1200 tries of 50 ms (about 60 s), since ffmpeg runs on a real thread. A file
        // counts only when it is not before, the player is STARTED and its data source is that
        // file's path.
        for (int i = 0; i < 1200; i++) {
            idle();
            for (File f : new File(App.getContext().getCachePath()).listFiles()) {
                if (!f.equals(before) && player.getState() == State.STARTED
                        && player.getDataSource().equals(DataSource.toDataSource(f.getPath()))) {
                    return f;
                }
            }
            Thread.sleep(50);
        }
        throw new AssertionError("no new sound plays");
    }

    @Test
    public void voiceChangePlaysEffectsAndBackgroundsThenSharesAndSaves() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Records every player created, and reports 3000 ms with no preparation delay for every
        // data source, so cache files made later need no registration.
        ShadowMediaPlayer.setCreateListener((mediaPlayer, shadow) -> players.add(shadow));
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(3000, 0));
        File rec = new File(App.getContext().getCacheTempPath(), "rec.wav");
        // 16000 samples/s × 2 bytes × 3 s = 96000 bytes of silent 16-bit mono PCM; the frame count
        // passed is bytes/2 = 48000.
        byte[] pcm = new byte[16000 * 2 * 3];
        AudioSystem.write(new AudioInputStream(new ByteArrayInputStream(pcm),
                new AudioFormat(16000, 16, 1, true, false), pcm.length / 2), AudioFileFormat.Type.WAVE, rec);

        VoiceChangeActivity activity = Robolectric.buildActivity(VoiceChangeActivity.class,
                new Intent().putExtra("path", rec.getPath())).setup().get();
        idle();
        // The screen's first player starts on the recording at once, and the start view toggles it
        // between PAUSED and STARTED.
        ShadowMediaPlayer player = players.get(0);
        assertEquals(DataSource.toDataSource(rec.getPath()), player.getDataSource());
        assertEquals(State.STARTED, player.getState());
        View start = activity.findViewById(R.id.start);
        start.performClick();
        idle();
        assertEquals(State.PAUSED, player.getState());
        start.performClick();
        idle();
        assertEquals(State.STARTED, player.getState());

        // An effect is made from the recording by ffmpeg and played; the first one is the recording
        RecyclerView rv = activity.findViewById(R.id.rv);
        rv.getChildAt(2).performClick();
        // awaitNew watches only the first player, so the screen must reuse it for every sound it
        // plays.
        File effect = awaitNew(player, rec);
        assertTrue(effect.getName().endsWith(".mp3") && effect.length() > 0);
        // Row 0 goes back to the original WAV on the same player.
        rv.getChildAt(0).performClick();
        idle();
        assertEquals(DataSource.toDataSource(rec.getPath()), player.getDataSource());
        assertEquals(State.STARTED, player.getState());

        // A background is mixed into the recording and played
        activity.findViewById(R.id.bg).performClick();
        idle();
        // With the bg view selected, row 1 picks a background to mix, and the mix must be a file
        // other than the effect.
        rv.getChildAt(1).performClick();
        File mix = awaitNew(player, effect);
        assertTrue(mix.getName().endsWith(".mp3") && mix.length() > 0);

        activity.findViewById(R.id.share).performClick();
        idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("audio/*", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("bian.sheng.llkkss.fileprovider", uri.getAuthority());

        activity.findViewById(R.id.save).performClick();
        idle(); // lets ButterKnife take clicks again (a static flag)
        // The audio folder must then hold exactly one file, byte-identical to the mix last played,
        // and saving closes the screen.
        File[] saved = new File(App.getContext().getAudioPath()).listFiles();
        assertEquals(1, saved.length);
        assertArrayEquals(Files.readAllBytes(mix.toPath()), Files.readAllBytes(saved[0].toPath()));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void anEffectThatCannotBeMadeIsToldAndFreesTheScreen() throws Exception {
        File rec = new File(App.getContext().getCacheTempPath(), "notsound.wav");
        // Plain text under a .wav name gives ffmpeg input it cannot process.
        Files.write(rec.toPath(), "not a sound".getBytes());
        VoiceChangeActivity activity = Robolectric.buildActivity(VoiceChangeActivity.class,
                new Intent().putExtra("path", rec.getPath())).setup().get();
        idle();
        ((RecyclerView) activity.findViewById(R.id.rv)).getChildAt(2).performClick();
        // Waits up to 600 × 50 ms (about 30 s) for the failure tip; the 修改中... dialog must be gone
        // by then, so the failure path dismisses it.
        for (int i = 0; i < 600 && !Screens.dialogTexts().contains("格式不支持或已处理过！"); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(Screens.dialogTexts().contains("格式不支持或已处理过！"));
        assertFalse(Screens.dialogTexts().contains("修改中..."));
    }
}
