/*
 * Checks screens reached from MainActivity's tv4 and tv5 tabs under Robolectric: the volume tool's
 * player and audio stream buttons, the privacy, agreement and feedback rows, the feedback form's
 * check, and the rule and about screens opened directly. open builds a fresh MainActivity for
 * every row, taps the tab, checks the top-bar title of the page holding the row, taps the row and
 * returns what Screens.next gives for the expected class. click drains the main looper after each
 * tap, so posted work and started screens are in place before the next assertion.
 */
package com.prileno.daygo.onbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import bian.sheng.llkkss.R;
import bian.sheng.llkkss.Screens;
import bian.sheng.llkkss.activty.PrivacyActivity;

import com.prileno.daygo.onbo.activity.AboutActivity;
import com.prileno.daygo.onbo.activity.AydioActivity;
import com.prileno.daygo.onbo.activity.FeedbackActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class ToolsSettingsTest {

    /**
     * Reads the title of the QMUI top bar with id topbar under root; a missing view ends in a
     * NullPointerException and another view type in a ClassCastException.
     */
    private static String title(View root) {
        return ((QMUITopBarLayout) root.findViewById(R.id.topbar)).getTopBar().getTitle().toString();
    }

    private static void click(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Starts the main screen, taps the tab, then the row on its page; returns the screen opened. */
    private static <T extends Activity> T open(int tab, int row, String pageTitle, Class<T> cls) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(tab));
        // The row's parent is taken as the page, so the title checked belongs to the page holding
        // the row; the row must be a direct child of that page's layout.
        View page = (View) main.findViewById(row).getParent();
        assertEquals(pageTitle, title(page));
        click(page.findViewById(row));
        return Screens.next(main, cls);
    }

    @Test
    public void volumeToolPlaysPausesAndSetsTheMusicStream() {
        // Registers a duration of 1000 ms and no preparation delay for the raw resource s_move, so
        // the shadow player can prepare that source.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://bian.sheng.llkkss/"
                + R.raw.s_move), new ShadowMediaPlayer.MediaInfo(1000, 0));
        MediaPlayer[] player = new MediaPlayer[1];
        // A one-slot array lets the lambda hand out the player the activity creates.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> player[0] = p);
        AydioActivity a = open(R.id.tv4, R.id.volume, "工具", AydioActivity.class);
        Button start = a.findViewById(R.id.btn_start), stop = a.findViewById(R.id.btn_stop);
        assertFalse(stop.isEnabled());
        click(start);
        assertTrue(player[0].isPlaying() && player[0].isLooping());
        assertTrue(stop.isEnabled() && !start.isEnabled());
        click(stop);
        assertFalse(player[0].isPlaying());
        assertTrue(start.isEnabled() && !stop.isEnabled());

        AudioManager audio = (AudioManager) a.getSystemService(Context.AUDIO_SERVICE);
        // Starting at 5, one raise must give 6, and two lowers from there must give 4.
        int volume = 5;
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, volume, 0);
        click(a.findViewById(R.id.btn_higher));
        assertEquals(volume + 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        click(a.findViewById(R.id.btn_lower));
        click(a.findViewById(R.id.btn_lower));
        assertEquals(volume - 1, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        Button quiet = a.findViewById(R.id.btn_quite);
        // The first tap mutes and relabels the button; the second reverses both.
        click(quiet);
        assertEquals("取消静音", quiet.getText().toString());
        assertTrue(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        click(quiet);
        assertEquals("静音", quiet.getText().toString());
        assertFalse(audio.isStreamMute(AudioManager.STREAM_MUSIC));
        // leaving the screen frees its player, paused or not
        new Instrumentation().callActivityOnDestroy(a);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player[0]).getState());
    }

    @Test
    public void mineTabOpensPrivacyAgreementAndFeedback() {
        // Each open starts a new MainActivity, so every row is reached from a fresh screen.
        assertEquals("隐私政策", title(open(R.id.tv5, R.id.layoutPrivacy, "我的", PrivacyActivity.class)
                .getWindow().getDecorView()));
        assertEquals("用户协议", title(open(R.id.tv5, R.id.policy, "我的", PrivacyActivity.class)
                .getWindow().getDecorView()));
        open(R.id.tv5, R.id.feedback, "我的", FeedbackActivity.class);
    }

    @Test
    public void feedbackNeedsTextThenCloses() {
        FeedbackActivity f = open(R.id.tv5, R.id.feedback, "我的", FeedbackActivity.class);
        EditText content = f.findViewById(R.id.etContent);
        // Whitespace only counts as empty: the toast is 未输入内容 and the screen stays open.
        content.setText("  ");
        click(f.findViewById(R.id.btnSubmit));
        assertEquals("未输入内容", ShadowToast.getTextOfLatestToast());
        assertFalse(f.isFinishing());
        content.setText("加速后仍然卡顿");
        click(f.findViewById(R.id.btnSubmit));
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        assertTrue(f.isFinishing());
    }

    @Test
    public void textScreensAndAbout() {
        // A bare Activity serves as the screen that showRule starts from.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // Index type pairs a title string with a body string: 0 privacy, 1 agreement, the same
        // type passed to showRule.
        int[][] rules = {{R.string.privacy_title, R.string.privacy_text},
                {R.string.agreement_title, R.string.agreement_text}};
        for (int type = 0; type < 2; type++) {
            PrivacyActivity.showRule(host, type);
            PrivacyActivity p = Screens.next(host, PrivacyActivity.class);
            assertEquals(p.getString(rules[type][0]), title(p.getWindow().getDecorView()));
            assertEquals(p.getString(rules[type][1]), ((TextView) p.findViewById(R.id.text)).getText().toString());
            // The QMUI back button must finish the rule screen.
            click(p.findViewById(R.id.qmui_topbar_item_left_back));
            assertTrue(p.isFinishing());
        }
        // Built from an explicit Intent rather than through a tab, so the about screen is checked
        // on its own.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class,
                new Intent(host, AboutActivity.class)).setup().get();
        assertEquals("关于我们", title(about.getWindow().getDecorView()));
        assertEquals("V2.5", ((TextView) about.findViewById(R.id.version)).getText().toString());
    }
}
