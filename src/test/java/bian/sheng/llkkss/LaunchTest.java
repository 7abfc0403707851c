/*
 * Robolectric tests of the app's launch path and the main screen's bottom tabs. launch() starts
 * StartActivity from the package's launcher intent, answerPrivacy() clicks a button on the latest
 * AlertDialog and drains the main looper, and Screens.next() builds the activity that the previous
 * one started, so each test walks the screens in the order the app opens them. ShadowDialog keeps
 * the latest dialog across launches, so the tests reset it before launching again to tell whether
 * a new dialog appeared.
 */
package bian.sheng.llkkss;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import bian.sheng.llkkss.activty.LauncherActivity;
import bian.sheng.llkkss.activty.StartActivity;
import bian.sheng.llkkss.fragment.SettingFragment;

import com.prileno.daygo.onbo.MainActivity;
import com.prileno.daygo.onbo.fragment.ArticleFrament;
import com.prileno.daygo.onbo.fragment.InterFragment;
import com.prileno.daygo.onbo.fragment.MoreFrament;
import com.prileno.daygo.onbo.fragment.ToolsFrament;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    /**
     * Builds from the launcher intent, as the home screen would start the app; the cast fails if
     * the application is not an App.
     */
    private static StartActivity launch() {
        App app = (App) RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    /**
     * Asserts the dialog is still up before clicking; idling the main looper afterwards runs
     * anything the click handler posted, such as finishing or starting a screen.
     */
    private static void answerPrivacy(int button) {
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreeingOpensTheMainScreenAndIsRemembered() {
        StartActivity start = launch();
        // The first launch must show the privacy dialog offering 同意; agreeing finishes
        // StartActivity and leads through LauncherActivity to MainActivity.
        assertTrue(Screens.dialogTexts().contains("同意"));
        answerPrivacy(DialogInterface.BUTTON_POSITIVE);
        assertTrue(start.isFinishing());
        LauncherActivity launcher = Screens.next(start, LauncherActivity.class);
        assertTrue(launcher.isFinishing());
        Screens.next(launcher, MainActivity.class);

        // The second launch shows no dialog and moves straight on, which proves the answer was
        // kept between launches.
        ShadowDialog.reset();
        StartActivity again = launch();
        assertNull(ShadowDialog.getLatestDialog());
        assertTrue(again.isFinishing());
        Screens.next(again, LauncherActivity.class);
    }

    @Test
    public void disagreeingClosesTheApp() {
        StartActivity start = launch();
        answerPrivacy(DialogInterface.BUTTON_NEGATIVE);
        // Declining finishes the screen without starting another, and since nothing was kept, the
        // next launch shows the dialog again.
        assertTrue(start.isFinishing());
        assertNull(shadowOf(start).getNextStartedActivity());
        ShadowDialog.reset();
        launch();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void eachTabShowsItsPageAndHighlightsOnlyItself() {
        // the speed test that tab 3 starts fails at once on a closed local port
        App app = (App) RuntimeEnvironment.getApplication();
        app.getSharedPreferences("settings", 0).edit().putString("speed_test_url", "http://127.0.0.1:1/").commit();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ViewPager pager = main.findViewById(R.id.pager);
        FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
        // The five arrays are parallel and indexed by tab: expected fragment class, tab TextView,
        // highlight background, selected icon and normal icon.
        Class<?>[] pages = {ArticleFrament.class, MoreFrament.class, InterFragment.class, ToolsFrament.class, SettingFragment.class};
        int[] tabs = {R.id.tv1, R.id.tv2, R.id.tv3, R.id.tv4, R.id.tv5};
        int[] bgs = {R.id.bg1, R.id.bg2, R.id.bg3, R.id.bg4, R.id.bg5};
        int[] sel = {R.mipmap.tab1_sel, R.mipmap.tab2_sel, R.mipmap.tab3_sel, R.mipmap.tab4_sel, R.mipmap.tab5_sel};
        int[] nor = {R.mipmap.tab1_nor, R.mipmap.tab2_nor, R.mipmap.tab3_nor, R.mipmap.tab4_nor, R.mipmap.tab5_nor};
        assertEquals(5, adapter.getCount());
        // -1 checks the state right after launch with no click (page 0); the rest visit the tabs
        // out of order and end on tab 0, so every tab is both entered and left.
        for (int shown : new int[]{-1, 4, 1, 2, 3, 0}) {
            if (shown >= 0) {
                main.findViewById(tabs[shown]).performClick();
                shadowOf(Looper.getMainLooper()).idle();
            }
            // Turns the -1 pass into page 0.
            int page = Math.max(shown, 0);
            assertEquals(page, pager.getCurrentItem());
            assertEquals(pages[page], adapter.getItem(page).getClass());
            for (int i = 0; i < 5; i++) {
                TextView tab = main.findViewById(tabs[i]);
                // Only the shown tab has #00F9E5 text, a VISIBLE background and its selected icon;
                // every other tab must be white, INVISIBLE rather than GONE, and use its normal
                // icon.
                assertEquals(Color.parseColor(i == page ? "#00F9E5" : "#ffffff"), tab.getCurrentTextColor());
                assertEquals(i == page ? View.VISIBLE : View.INVISIBLE, main.findViewById(bgs[i]).getVisibility());
                // Index 1 of the compound drawables is the top one; matching constant states shows
                // it was loaded from the expected resource.
                assertEquals(main.getDrawable(i == page ? sel[i] : nor[i]).getConstantState(),
                        tab.getCompoundDrawables()[1].getConstantState());
            }
        }
        // Eleven events over 100 ms drag from the right edge leftwards: at step s, x is
        // width*(10-0.9s)/10, i.e. 100% at step 0 and 10% at step 10. The pager must still be on
        // page 0 afterwards, so swiping must not change pages.
        long now = SystemClock.uptimeMillis();
        int y = pager.getHeight() / 2;
        for (int step = 0; step <= 10; step++) {
            int action = step == 0 ? MotionEvent.ACTION_DOWN : step == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            pager.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 10, action, pager.getWidth() * (10 - step * 0.9f) / 10, y, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, pager.getCurrentItem());
    }
}
