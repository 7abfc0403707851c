/*
 * Robolectric tests for the voice-pack list fragment, the pack player screen, two fragments'
 * top-bar titles and VideoModel's list. host() puts a fragment into a bare FragmentActivity with
 * the app theme and drains the main looper. tapPack() clicks a RecyclerView row and returns the
 * started intent without consuming it, so Screens.next() can still build that screen. The player
 * tests register media info or exceptions with ShadowMediaPlayer for a data source before the
 * player is made, and poll with short sleeps because the screen prepares its player on another
 * thread.
 */
package bian.sheng.llkkss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.activty.XianShiActivity;
import bian.sheng.llkkss.entity.DataModel;
import bian.sheng.llkkss.entity.VideoModel;
import bian.sheng.llkkss.fragment.Tab2Frament;
import bian.sheng.llkkss.fragment.Tab3Frament;
import com.prileno.daygo.onbo.fragment.HomeFrament;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.util.ReflectionHelpers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CountDownLatch;

/** Voice packs, one voice pack, the wallpaper and com.prileno home titles, VideoModel. */
@RunWith(RobolectricTestRunner.class)
public class PacksTest {
    /**
     * TABS and MARKS are parallel: index i holds a category tab's text view and the marker shown
     * under it while it is selected.
     */
    private static final int[] TABS = {R.id.ivanniu1, R.id.ivanniu2, R.id.ivanniu3, R.id.ivanniu4};
    private static final int[] MARKS = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4};

    private static FragmentActivity host(Fragment f) {
        FragmentActivity a = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The theme is set before the fragment is committed, so it is already in place when the
        // fragment's views are inflated.
        a.setTheme(R.style.AppTheme);
        // commitNow adds the fragment synchronously, so its view exists when host returns.
        a.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        idle();
        return a;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the pack at position in the shown list, as the user does. */
    private static Intent tapPack(FragmentActivity a, int position) {
        ((RecyclerView) a.findViewById(R.id.rev1)).getChildAt(position).performClick();
        idle();
        // peek leaves the intent in the shadow's queue, so a later Screens.next(a, ...) still
        // finds it.
        return shadowOf(a).peekNextStartedActivity();
    }

    @Test
    public void voicePacksShowEachCategoryAndOpenAPack() {
        FragmentActivity a = host(new Tab2Frament());
        List<List<DataModel>> packs = Arrays.asList(DataModel.getRemendata(), DataModel.getYouxidata(),
                DataModel.getDongmandata(), DataModel.getRichangdata());
        // k = 0 is the start (first category), then tabs 2, 3, 4 and back to 1
        for (int k = 0; k <= 4; k++) {
            // k % 4 maps k = 4 back to category 0, so the last pass checks that returning to the
            // first tab restores its list.
            int c = k % 4;
            if (k > 0) {
                a.findViewById(TABS[c]).performClick();
                idle();
            }
            List<String> titles = new ArrayList<>();
            for (DataModel p : packs.get(c)) {
                titles.add(p.title);
            }
            // Screens.texts gives the visible texts in order, so both the titles and their order
            // must match the category's DataModel list.
            assertEquals(titles, Screens.texts(a.findViewById(R.id.rev1)));
            for (int i = 0; i < 4; i++) {
                // The selected tab's text is opaque black and its marker VISIBLE; the others use
                // 0x4d000000 (black at alpha 0x4d, about 30%) with their markers GONE.
                assertEquals(i == c ? Color.BLACK : 0x4d000000, ((TextView) a.findViewById(TABS[i])).getCurrentTextColor());
                assertEquals(i == c ? View.VISIBLE : View.GONE, a.findViewById(MARKS[i]).getVisibility());
            }
        }
        // The loop ends on the first category again, so row 1 is packs.get(0).get(1), and that
        // DataModel must travel in the "model" extra.
        Intent intent = tapPack(a, 1);
        assertEquals(XianShiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(packs.get(0).get(1).title, ((DataModel) intent.getSerializableExtra("model")).title);
    }

    @Test
    public void packScreenPlaysAndPausesItsSound() throws Exception {
        DataModel pack = DataModel.getRemendata().get(0);
        // Registers a 1000 ms duration with no preparation delay for the pack's URL; this must
        // happen before the screen sets that data source on its player.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(pack.url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        FragmentActivity a = host(new Tab2Frament());
        tapPack(a, 0);
        XianShiActivity x = Screens.next(a, XianShiActivity.class);
        // the player is prepared on a thread; the loading dialog closes after it
        for (int i = 0; i < 300 && ShadowDialog.getLatestDialog().isShowing(); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(pack.title, ((TextView) x.findViewById(R.id.title)).getText().toString());
        // The test expects the string form of Glide's target stored under this tag to name the
        // pack's img as its model.
        Object load = x.findViewById(R.id.img).getTag(R.id.glide_custom_view_target_tag);
        assertTrue(String.valueOf(load).contains("[model=" + pack.img + ","));
        // Reads the field named mediaPlayer by reflection, so renaming that field breaks this
        // test.
        MediaPlayer player = ReflectionHelpers.getField(x, "mediaPlayer");
        assertEquals(DataSource.toDataSource(pack.url), shadowOf(player).getDataSource());
        View button = x.findViewById(R.id.imbofang);
        // The first click starts playback and switches the background to bofangbg1; the second
        // pauses and switches back to bofangbg2.
        button.performClick();
        assertTrue(player.isPlaying());
        assertEquals(R.mipmap.bofangbg1, shadowOf(button.getBackground()).getCreatedFromResId());
        button.performClick();
        assertFalse(player.isPlaying());
        assertEquals(R.mipmap.bofangbg2, shadowOf(button.getBackground()).getCreatedFromResId());
        x.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(x.isFinishing());
    }

    @Test
    public void packScreenReleasesItsPlayerAndTellsWhenItCannotLoad() throws Exception {
        // Left while the player is still being made on its thread: the player is released all the same
        DataModel pack = DataModel.getRemendata().get(0);
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(pack.url), new ShadowMediaPlayer.MediaInfo(1000, 0));
        CountDownLatch left = new CountDownLatch(1);
        MediaPlayer[] made = new MediaPlayer[1];
        // The listener runs on the thread that makes the player and blocks there until the latch
        // opens, which happens only after destroy(), so the player exists only after the screen is
        // gone.
        ShadowMediaPlayer.setCreateListener((p, shadow) -> {
            made[0] = p;
            try {
                left.await();
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        });
        Intent intent = new Intent().putExtra("model", pack);
        ActivityController<XianShiActivity> screen = Robolectric.buildActivity(XianShiActivity.class, intent).setup();
        screen.destroy();
        left.countDown();
        // Polls up to about 3 s for the player to be recorded and to reach END, the state that
        // release() leaves a ShadowMediaPlayer in.
        for (int i = 0; i < 300 && (made[0] == null || shadowOf(made[0]).getState() != State.END); i++) {
            Thread.sleep(10);
            idle();
        }
        assertEquals(State.END, shadowOf(made[0]).getState());

        // A sound that cannot be reached is told, and the play button then does nothing
        ShadowMediaPlayer.setCreateListener(null);
        // The URL only serves as a key: addException makes setting that data source throw the
        // IOException.
        DataModel lost = new DataModel("lost", pack.img, "http://127.0.0.1:9/lost.mp3");
        ShadowMediaPlayer.addException(DataSource.toDataSource(lost.url), new IOException("unreachable"));
        XianShiActivity x = Robolectric.buildActivity(XianShiActivity.class,
                new Intent().putExtra("model", lost)).setup().get();
        // Waits for the 加载失败 text, which the screen shows after the exception on its loading
        // thread.
        for (int i = 0; i < 300 && !Screens.dialogTexts().contains("加载失败"); i++) {
            Thread.sleep(10);
            idle();
        }
        assertTrue(Screens.dialogTexts().contains("加载失败"));
        // Clicking play after the failure must not throw; the test passes if nothing happens.
        x.findViewById(R.id.imbofang).performClick();
    }

    @Test
    public void wallpaperAndHomeShowTheirTitles() {
        // Each fragment gets its own host activity, so the two R.id.topbar lookups cannot find
        // each other's views.
        FragmentActivity wallpaper = host(new Tab3Frament());
        FragmentActivity home = host(new HomeFrament());
        assertEquals("壁纸", ((QMUITopBarLayout) wallpaper.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
        assertEquals("首页", ((QMUITopBarLayout) home.findViewById(R.id.topbar)).getTopBar().getTitle().toString());
    }

    @Test
    public void videosAreANewTwoEntryListOnEachCall() {
        List<VideoModel> videos = VideoModel.getVideos();
        assertEquals(2, videos.size());
        // Clearing the returned list and calling again still gives two entries, so getVideos
        // builds a new list on each call.
        videos.clear();
        assertEquals(2, VideoModel.getVideos().size());
    }
}
