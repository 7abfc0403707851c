/*
 * Robolectric tests of the article screens: the first two MainActivity tabs, MoreActivity's list
 * for one name, and ArticleDetailActivity's cleaned HTML. Each test builds screens and lays lists
 * out by hand at 480×2000 so RecyclerView creates item views. It taps items with click() and
 * follows the started intent with Screens.next(). waitFor() polls a condition while draining the
 * main looper, for lists and WebView content that are produced on another thread. Expected data is
 * read from homeModel and DataRepository, so the screens are checked against those sources rather
 * than fixed strings.
 */
package com.prileno.daygo.onbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import bian.sheng.llkkss.R;
import bian.sheng.llkkss.Screens;

import com.prileno.daygo.onbo.activity.ArticleDetailActivity;
import com.prileno.daygo.onbo.activity.MoreActivity;
import com.prileno.daygo.onbo.entity.DataModel;
import com.prileno.daygo.onbo.entity.homeModel;
import com.prileno.daygo.onbo.fragment.ArticleFrament;
import com.prileno.daygo.onbo.fragment.MoreFrament;
import com.prileno.daygo.onbo.util.DataRepository;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** 首页, 攻略, the articles about one name, and an article's detail. */
@RunWith(RobolectricTestRunner.class)
public class ArticlesTest {

    @Test
    public void homeTabShowsGamesAndTheirArticles() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // page() searches the FragmentManager's fragments by class, so ArticleFrament must be
        // attached right after setup.
        View page = page(main, ArticleFrament.class);
        RecyclerView grid = page.findViewById(R.id.list1);
        RecyclerView articles = page.findViewById(R.id.list2);
        // filled by the load thread, which posts the result back to the main thread
        waitFor(() -> articles.getAdapter().getItemCount() > 0);
        // Laid out after loading so the newly filled rows get views that Screens.texts can see.
        layout(page);
        List<String> texts = Screens.texts(page);
        assertTrue(texts.containsAll(names(homeModel.getlist())));
        // The 王者荣耀 articles are what list2 must show; at least two are needed for the click on row
        // 1 below.
        List<DataModel> wzry = DataRepository.getDataList("王者荣耀");
        assertTrue(wzry.size() >= 2);
        for (DataModel model : wzry) {
            assertTrue(texts.contains(model.getTitle()));
        }
        assertEquals(wzry.size(), articles.getAdapter().getItemCount());

        // Row 2 of the game grid opens MoreActivity titled with that game's name, and row 1 of the
        // articles opens the detail titled with that article.
        click(grid, 2);
        assertEquals(homeModel.getlist().get(2).name, title(Screens.next(main, MoreActivity.class)));
        click(articles, 1);
        assertEquals(wzry.get(1).getTitle(), title(Screens.next(main, ArticleDetailActivity.class)));
    }

    @Test
    public void guideTabListsGamesAndHeaderOpensSecondHomeGame() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv2).performClick();
        idle();
        View page = page(main, MoreFrament.class);
        layout(page);
        assertTrue(Screens.texts(page).containsAll(names(homeModel.getlist1())));

        click(page.findViewById(R.id.list1), 1);
        assertEquals(homeModel.getlist1().get(1).name, title(Screens.next(main, MoreActivity.class)));
        // The header button qib1 opens the second game of homeModel.getlist(), not of getlist1().
        page.findViewById(R.id.qib1).performClick();
        idle();
        assertEquals(homeModel.getlist().get(1).name, title(Screens.next(main, MoreActivity.class)));
    }

    @Test
    public void moreListsTheArticlesAboutItsName() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MoreActivity.start(host, "原神");
        // Screens.next builds the MoreActivity that start() asked host to open.
        MoreActivity more = Screens.next(host, MoreActivity.class);
        RecyclerView list = more.findViewById(R.id.list);
        layout(list);
        List<String> titles = Screens.texts(list);
        assertFalse(titles.isEmpty());
        // Every visible title must contain the name, and their count must equal DataRepository's,
        // so the whole list fits within the 2000 px layout.
        for (String title : titles) {
            assertTrue(title.contains("原神"));
        }
        assertEquals(DataRepository.getDataList("原神").size(), titles.size());
        click(list, 0);
        assertEquals(titles.get(0), title(Screens.next(more, ArticleDetailActivity.class)));

        MoreActivity.start(host, "俄罗斯方块");
        // A name with no articles gives an empty adapter.
        RecyclerView empty = Screens.next(host, MoreActivity.class).findViewById(R.id.list);
        assertEquals(0, empty.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheCleanedArticleAndBackCloses() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The input exercises each cleaning rule: an image in the first paragraph, a styled image,
        // a link with href, the word 推荐, and a closing passage from 以上就是 on.
        ArticleDetailActivity.start(host, new DataModel("标题", "<p><img src=\"a.png\"></p>"
                + "<p>正文<img src=\"b.png\" style=\"width:9px\"><a href=\"/x\">链接</a>推荐阅读</p>"
                + "<p>以上就是全部</p><p>尾声</p>"));
        ArticleDetailActivity detail = Screens.next(host, ArticleDetailActivity.class);
        assertEquals("标题", title(detail));
        View web = detail.findViewById(R.id.webView);
        // The detail hands its HTML to loadDataWithBaseURL, and the test waits until the shadow
        // has recorded that call.
        waitFor(() -> shadowOf((android.webkit.WebView) web).getLastLoadDataWithBaseURL() != null);
        String html = shadowOf((android.webkit.WebView) web).getLastLoadDataWithBaseURL().data;
        // Expected: the first image is gone, the second is rewritten to width 100% and height auto
        // with its style dropped, the link loses its href, 推荐 is cut from 推荐阅读, and the text from
        // 以上就是 on is gone together with the paragraph after it.
        assertFalse(html.contains("a.png"));
        assertTrue(html.contains("<img src=\"b.png\" width=\"100%\" height=\"auto\">"));
        assertTrue(html.contains("<a>链接</a>阅读"));
        assertFalse(html.contains("推荐") || html.contains("以上就是") || html.contains("尾声"));

        detail.findViewById(R.id.qmui_topbar_item_left_back).performClick();
        assertTrue(detail.isFinishing());
    }

    private static View page(MainActivity main, Class<? extends Fragment> cls) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (cls.isInstance(fragment)) {
                return fragment.getView();
            }
        }
        throw new AssertionError(cls.getSimpleName() + " not shown");
    }

    private static String title(Activity activity) {
        QMUITopBarLayout topBar = activity.findViewById(R.id.topbar);
        return topBar.getTopBar().getTitle().toString();
    }

    private static List<String> names(List<homeModel> list) {
        List<String> names = new ArrayList<>();
        for (homeModel model : list) {
            names.add(model.name);
        }
        return names;
    }

    private static void layout(View view) {
        // Exact 480×2000 specs give RecyclerView room to bind several rows; without a layout it
        // has no children for Screens.texts or findViewHolderForAdapterPosition.
        view.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 480, 2000);
    }

    /** Taps the item at position, then runs the posted opening of its screen. */
    private static void click(RecyclerView list, int position) {
        // Laid out again so the row at position has a view holder; otherwise
        // findViewHolderForAdapterPosition returns null.
        layout(list);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void waitFor(BooleanSupplier done) {
        // Up to 200 tries of 10 ms (about 2 s); the final idle and assert make a timeout fail the
        // test instead of returning quietly.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        idle();
        assertTrue(done.getAsBoolean());
    }
}
