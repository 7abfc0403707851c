/*
 * Drives MainActivity's speed-test tab (tv3) under Robolectric against a local HttpServer that
 * streams a fixed-size body slowly, so the tab's measurements read real traffic. setUp binds the
 * server first, stores its port in the speed_test_url preference and only then builds the
 * activity. tearDown destroys the activity, then waits on the latch of the newest response before
 * stopping the server. Helpers sleep on the real clock and then drain the paused main looper,
 * because the downloads run on threads outside Robolectric's looper.
 */
package com.prileno.daygo.onbo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import bian.sheng.llkkss.App;
import bian.sheng.llkkss.R;
import bian.sheng.llkkss.Screens;

import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** The 网络加速 tab against a slow download served on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class InterFragmentTest {
    private final ExecutorService pool = Executors.newCachedThreadPool();
    /**
     * Holds the latch of the newest response. It starts at a count of zero, so tearDown's await
     * returns at once if no request came; it is volatile because handler threads replace it while
     * the test thread reads it.
     */
    private volatile CountDownLatch last = new CountDownLatch(0);
    private HttpServer server;
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        // 12 chunks of 256 KB, one each 250 ms: about 1 MB/s for 3 s.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setExecutor(pool);
        server.createContext("/", ex -> {
            // Each request makes its own latch and publishes it as last, so tearDown waits only
            // for the most recent download, while the local done keeps this request's countDown
            // bound to its own latch.
            CountDownLatch done = last = new CountDownLatch(1);
            // 12 << 18 is 12 × 262144 = 3145728 bytes, the exact sum of the twelve 1 << 18 writes,
            // so the client is sent a known Content-Length.
            ex.sendResponseHeaders(200, 12 << 18);
            try (OutputStream out = ex.getResponseBody()) {
                for (int i = 0; i < 12; i++) {
                    out.write(new byte[1 << 18]);
                    out.flush();
                    Thread.sleep(250);
                }
            } catch (InterruptedException ignored) {
            } finally {
                // Runs whether the body ends, the sleep is interrupted by shutdownNow, or a write
                // throws IOException (which still propagates afterwards), so tearDown's wait ends
                // as soon as the response stops.
                done.countDown();
            }
        });
        server.start();
        // The port is known only after binding port 0, and it is stored before the activity is
        // built.
        setUrl(server.getAddress().getPort());
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void tearDown() throws Exception {
        controller.destroy();
        // The app's reads end before the server closes, so no late failure reaches the looper.
        last.await(6, TimeUnit.SECONDS);
        server.stop(0);
        // shutdownNow interrupts handler threads still sleeping between chunks; the handler's
        // empty catch absorbs that.
        pool.shutdownNow();
    }

    private void setUrl(int port) {
        App.getContext().getSharedPreferences("settings", Context.MODE_PRIVATE).edit()
                .putString("speed_test_url", "http://127.0.0.1:" + port + "/").commit();
    }

    private String text(int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * The real sleep lets network threads progress, and idle() then runs what they posted to the
     * main looper; idle(0) only drains.
     */
    private void idle(long ms) throws InterruptedException {
        Thread.sleep(ms);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void chooseTabAndAwaitTick() throws InterruptedException {
        main.findViewById(R.id.tv3).performClick();
        // Polls at most 80 times 100 ms, until downSpeed leaves 0.00. It returns without failing,
        // so the caller's assertion reports a timeout.
        for (int i = 0; i < 80 && text(R.id.downSpeed).equals("0.00"); i++) {
            idle(100);
        }
    }

    @Test
    public void tabRunsTestEachSecondStopsWhenLeftAndZeroesOnFailure() throws Exception {
        chooseTabAndAwaitTick();
        assertNotEquals("0.00", text(R.id.downSpeed));
        assertNotEquals("0.00", text(R.id.averageSpeed));
        assertNotEquals("0.00", text(R.id.upSpeed));
        // lostSpeed is parsed as a whole number and must lie in 15..30 inclusive.
        int delay = Integer.parseInt(text(R.id.lostSpeed));
        assertTrue(delay >= 15 && delay <= 30);
        View index = main.findViewById(R.id.index);
        TextView average = main.findViewById(R.id.averageSpeed);
        assertNotNull(index.getAnimation());

        // 首页 is two pages away, so the pager destroys this page's views: the held ones are watched.
        main.findViewById(R.id.tv1).performClick();
        idle(0);
        // Read after idle(0) settles the switch. If the text changes in the next 1.5 s, the left
        // tab is still writing into the held view.
        String shown = average.getText().toString();
        idle(1500);
        assertEquals(shown, average.getText().toString());
        assertNull(index.getAnimation());

        chooseTabAndAwaitTick();
        assertNotEquals("0.00", text(R.id.downSpeed));
        // Binding port 0 and closing it yields a port nothing listens on, so the next request is
        // refused.
        ServerSocket closed = new ServerSocket(0);
        closed.close();
        setUrl(closed.getLocalPort());
        // Leaving for tv2 and coming back to tv3 starts a test that reads the new URL.
        main.findViewById(R.id.tv2).performClick();
        main.findViewById(R.id.tv3).performClick();
        for (int i = 0; i < 50 && !Screens.dialogTexts().contains("网络连接失败，请重试！"); i++) {
            idle(100);
        }
        assertTrue(Screens.dialogTexts().contains("网络连接失败，请重试！"));
        assertEquals("0.000.000.000", text(R.id.downSpeed) + text(R.id.averageSpeed)
                + text(R.id.upSpeed) + text(R.id.lostSpeed));
    }

    @Test
    public void startButtonShowsResultAfterTestEnds() throws Exception {
        main.findViewById(R.id.tv3).performClick();
        TextView start = main.findViewById(R.id.startBtn);
        start.performClick();
        assertTrue(Screens.dialogTexts().contains("正在测速"));

        // Tapped again until the test has ended and the tap starts the acceleration.
        for (int i = 0; i < 60 && start.getText().toString().equals("开始加速"); i++) {
            idle(100);
            start.performClick();
        }
        assertEquals("正在加速", start.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.img1).getVisibility());
        double down = Double.parseDouble(text(R.id.downSpeed));
        assertTrue(down > 0);

        // Advances the paused looper's clock 3.5 s without real waiting, so timed main-thread
        // tasks run.
        ShadowLooper.idleMainLooper(3500, TimeUnit.MILLISECONDS);
        assertTrue(Screens.dialogTexts().contains("加速完成"));
        assertEquals("开始加速", start.getText().toString());
        double result = Double.parseDouble(text(R.id.downSpeed));
        // Allows a rise of 1 to 3 with 0.005 slack for two-decimal rounding: down 1.20 accepts
        // 2.195 to 4.205.
        assertTrue(result >= down + 0.995 && result <= down + 3.005);
    }
}
