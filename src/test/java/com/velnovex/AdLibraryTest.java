/*
 * Tests the com.velnovex ad pieces against one recording view: the layout controller's HTML
 * rendering, layout report and pause; the orientation tracker's sensor listener and text; the
 * request task's fetched config; and the TextUtils helpers. RecordingView logs every text the
 * library loads and every pause, so each test reads the library's output in order from the view's
 * list.
 */
package com.velnovex;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.hardware.SensorManager;
import android.os.Bundle;

import java.io.ByteArrayInputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.util.concurrent.PausedExecutorService;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class AdLibraryTest {
    /** Keeps each text that the library loads into its view, and counts its pauses. */
    static class RecordingView extends AdBrowserView {
        List<String> loaded = new ArrayList<>();
        int pauses;

        RecordingView(Context context) {
            super(context);
        }

        @Override
        public void loadData(String data) {
            loaded.add(data);
            super.loadData(data);
        }

        @Override
        public void onPause() {
            pauses++;
            super.onPause();
        }
    }

    Context context = RuntimeEnvironment.getApplication();
    /**
     * JUnit builds a new test instance for each test, so the loaded list and pause count start
     * empty every time.
     */
    RecordingView view = new RecordingView(context);
    SensorManager sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);

    @Test
    public void layoutControllerRendersReportsAndPauses() throws Exception {
        AdLayoutController controller = new AdLayoutController(view, context);
        assertTrue(controller.render("<p>ad</p>", "http://ads.example/").contains("<p>ad</p>"));
        // render hands the HTML to the view with the given base URL, which the shadow records.
        assertEquals("http://ads.example/", shadowOf(view).getLastLoadDataWithBaseURL().baseUrl);
        assertTrue(controller.renderWithOptions("<p>ad</p>", "http://ads.example/", true, "rake", "top",
                "width=320").contains("width=320"));
        assertTrue(controller.renderFromStream(new ByteArrayInputStream("<p>feed</p>".getBytes()),
                "http://ads.example/", false, null, null, null).contains("<p>feed</p>"));

        view.setLeft(20);
        view.setTop(40);
        view.setRight(220);
        view.setBottom(140);
        controller.reportLayout(2f);
        assertTrue(view.loaded.get(0).startsWith("CONNECTED"));
        // The expected digits are 10, 20, 100 and 50 run together: the offset 20,40 and the 200 by
        // 100 size, each halved by the scale 2f.
        assertTrue(view.loaded.get(0).contains("102010050"));
        assertEquals("", view.loaded.get(1));

        controller.onPause();
        // One controller pause shows up as four view pauses and leaves no sensor listener
        // registered.
        assertEquals(4, view.pauses);
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void orientationTrackerLoadsAnglesAndStopsListening() {
        OrientationTracker tracker = new OrientationTracker(view, context);
        // Building the tracker registers one sensor listener at once.
        assertEquals(1, shadowOf(sensors).getListeners().size());
        tracker.setOrientation(1f, 2f, 3f);
        // The three angles are joined with no separator, as Java prints floats, giving 1.0, 2.0
        // and 3.0 run together.
        assertEquals("1.02.03.0", view.loaded.get(0));
        assertEquals("1.02.03.0", tracker.describeOrientation());
        tracker.reportAngle((float) Math.PI);
        // Pi radians is 180 degrees, loaded as a whole number.
        assertEquals("180", view.loaded.get(1));
        tracker.onPause();
        assertTrue(shadowOf(sensors).getListeners().isEmpty());
    }

    @Test
    public void requestTaskFetchesAndShowsItsConfigForShowActions() throws Exception {
        PausedExecutorService tasks = new PausedExecutorService();
        ShadowPausedAsyncTask.overrideExecutor(tasks);
        // The task looks its connectivity service up by a hidden name: this context answers any name.
        Context anyName = new ContextWrapper(context) {
            @Override
            public Object getSystemService(String name) {
                return super.getSystemService(Context.CONNECTIVITY_SERVICE);
            }
        };
        AdController controller = new AdController(view, context);
        // The task runs once with an empty action and once with close. Only one load is recorded,
        // so the close run shows nothing.
        for (String action : new String[] {"", "close"}) {
            NetworkRequestTask task = new NetworkRequestTask(controller, anyName, "slot7", action);
            task.setUrl("http://ads.example/slot");
            task.setParams(Collections.singletonList(new BasicNameValuePair("width", "320")));
            task.execute((Object[]) new String[0]);
            tasks.runAll();
            shadowOf(getMainLooper()).idle();
        }
        assertEquals(1, view.loaded.size());
        JSONObject shown = new JSONObject(view.loaded.get(0));
        // The shown JSON carries the request URL, each posted parameter and the slot id.
        assertEquals("http://ads.example/slot", shown.getString("url"));
        assertEquals("320", shown.getString("width"));
        assertEquals("slot7", shown.getString("slotId"));
    }

    @Test
    public void textUtilsConvertAndCommit() {
        // Each byte prints as two lowercase hex digits, so signed -1 prints as ff.
        assertEquals("0f", TextUtils.toHex((byte) 15));
        assertEquals("ff", TextUtils.toHex((byte) -1));
        // readAll joins the lines and drops their line breaks.
        assertEquals("ab", TextUtils.readAll(new ByteArrayInputStream("a\nb\n".getBytes())));
        // ASCII letters pass through, while é is written as the hex of its UTF-8 bytes, c3 a9.
        assertEquals("cafc3a9", TextUtils.encodeNonAscii("caf\u00e9"));
        Bundle bundle = new Bundle();
        bundle.putString("slot", "7");
        assertEquals("7", TextUtils.getBundleString("slot", bundle));
        SharedPreferences prefs = context.getSharedPreferences("ads", Context.MODE_PRIVATE);
        // commitEditor writes the edit, so a fresh read sees 7.
        TextUtils.commitEditor(prefs.edit().putString("slot", "7"));
        assertEquals("7", prefs.getString("slot", null));
    }
}
