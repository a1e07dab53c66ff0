/*
 * Shared base for the app's Robolectric tests: one HTTP server serves the files under
 * stubs/server/feeds for the whole JVM, and every AsyncTask goes to a paused executor so each test
 * chooses when fetches run. Helpers launch screens, poll the main looper, take the network away
 * and tap categories. The usual order is launchCategories, runTasks, tapCategory, then runTasks
 * again for the channel grid.
 */
package com.galbelia.series;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.widget.ListView;

import org.robolectric.RuntimeEnvironment;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.FeedServer;

/**
 * Starts the feed server stand-in on port 80, where the hosts file sends the app's feed hosts, and
 * opens the app's screens the way the app itself does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class FeedTest {
    static final File FEEDS = new File("stubs/server/feeds");
    static final String ADS_LINK = "http://channels.example/andronew00/ads.json";
    /**
     * Static, so it outlives each test class; the null check in startServer starts it only once
     * per JVM.
     */
    static HttpServer server;
    /** Holds the AsyncTasks until the ad flags have arrived, as they do on a device. */
    PausedExecutorService tasks = new PausedExecutorService();

    @BeforeClass
    public static void startServer() throws Exception {
        if (server == null) {
            server = FeedServer.start(FEEDS, 80);
        }
    }

    @Before
    public void holdTasks() {
        // Each test gets a fresh executor, installed before any activity is built so that its
        // tasks queue instead of running.
        ShadowPausedAsyncTask.overrideExecutor(tasks);
    }

    /** Idles the main looper until done holds or ten seconds pass. */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Sleeps 20 ms of real time and advances the looper 100 ms each round, so background
        // threads and posted callbacks both make progress. After 10000 ms the assertion fails the
        // test.
        long deadline = System.currentTimeMillis() + 10000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(20);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static ShadowConnectivityManager network() {
        return shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    static void goOffline() {
        network().clearAllNetworks();
        // Clearing the networks leaves the active network in place, and the active network alone
        // still counts as online, so it is nulled separately.
        network().setActiveNetworkInfo(null);
    }

    /** Presses back and checks that the activity finishes only once its interstitial has answered. */
    static void backFinishesOnceTheInterstitialAnswers(Activity activity) {
        activity.onBackPressed();
        assertFalse("finished before the interstitial answered", activity.isFinishing());
        shadowOf(getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    void runTasks() {
        tasks.runAll();
        shadowOf(getMainLooper()).idle();
    }

    void runTasksWithoutServer() throws IOException {
        // Stopping the server makes the held fetches fail. The finally block restarts it even when
        // a task throws, so later tests still have the feeds.
        server.stop(0);
        try {
            runTasks();
        } finally {
            server = FeedServer.start(FEEDS, 80);
        }
    }

    /** Launches MainActivityAds as another app does and waits for its ad flags. */
    static MainActivityAds launchCategories() throws InterruptedException {
        // Clearing this flag first lets waitFor tell this launch's flags from those a previous
        // test left in the static field.
        MainActivityAds.startAppVideoInterstitial = null;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivityAds.class)
                .putExtra("AdsLink", ADS_LINK);
        MainActivityAds activity = Robolectric.buildActivity(MainActivityAds.class, intent).setup().get();
        waitFor(() -> MainActivityAds.startAppVideoInterstitial != null);
        return activity;
    }

    MainActivityAds openCategories() throws InterruptedException {
        MainActivityAds activity = launchCategories();
        runTasks();
        return activity;
    }

    /** Taps the category in MainActivityAds' list and starts the URLActivity that it asks for. */
    static URLActivity tapCategory(MainActivityAds categories, String name) {
        ListView list = categories.findViewById(R.id.listView_json_data);
        for (int i = 0; i < list.getCount(); i++) {
            // Every item whose text matches is clicked, not just the first. A missing name clicks
            // nothing, so the next started activity is then null.
            if (name.equals(list.getItemAtPosition(i))) {
                list.performItemClick(null, i, i);
            }
        }
        Intent intent = shadowOf(categories).getNextStartedActivity();
        return Robolectric.buildActivity(URLActivity.class, intent).setup().get();
    }
}
