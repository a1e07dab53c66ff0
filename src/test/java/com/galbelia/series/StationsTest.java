/*
 * Checks RawData, the station list: its three sample stations under a banner, an empty list
 * offline, which taps open Player and which only store ids, back, and StationParser on whole,
 * partial and broken XML.
 */
package com.galbelia.series;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import java.io.ByteArrayInputStream;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StationsTest extends FeedTest {
    private RawData openStations() throws InterruptedException {
        RawData activity = Robolectric.buildActivity(RawData.class).setup().get();
        waitFor(() -> activity.listView.getAdapter() != null);
        return activity;
    }

    private static String shownName(ListView list, int position) {
        // Builds the row view straight from the adapter and reads its title, so the check does not
        // depend on the list having been laid out.
        return ((TextView) list.getAdapter().getView(position, null, list).findViewById(R.id.newstitle))
                .getText().toString();
    }

    @Test
    public void listShowsEachStationNameUnderTheBanner() throws Exception {
        RawData activity = openStations();
        ListView list = activity.findViewById(R.id.paklist);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("City Radio", shownName(list, 0));
        assertEquals("Valley FM", shownName(list, 1));
        assertEquals("Coast Talk", shownName(list, 2));
        assertTrue(((LinearLayout) activity.findViewById(R.id.aadslayout1)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void offlineListStaysEmpty() throws Exception {
        goOffline();
        RawData activity = Robolectric.buildActivity(RawData.class).setup().get();
        // RawData fetches on a thread of its own that the paused executor does not hold. The test
        // joins each thread whose class is nested in RawData, for up to ten seconds, before
        // idling.
        for (Thread worker : Thread.getAllStackTraces().keySet()) {
            if (worker.getClass().getEnclosingClass() == RawData.class) {
                worker.join(10000);
            }
        }
        shadowOf(getMainLooper()).idle();
        assertNull(activity.listView.getAdapter());
    }

    @Test
    public void tapOpensPlayerOnlyForWebOne() throws Exception {
        RawData activity = openStations();
        ListView list = activity.findViewById(R.id.paklist);
        list.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://stations.example/live/city.mp3", intent.getStringExtra("url"));

        list.performItemClick(null, 1, 1);
        // The second station starts nothing; its tap only copies its Web value and ad ids into
        // RawData's static fields, with an empty admob id here.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals("4", RawData.selectedWebUrl);
        assertEquals("", RawData.selectedAdmobId);
        assertEquals("LB_VALLEY", RawData.selectedLeadboltId);
        assertEquals("SA_VALLEY", RawData.selectedStartappId);
    }

    @Test
    public void backFinishes() throws Exception {
        RawData activity = openStations();
        backFinishesOnceTheInterstitialAnswers(activity);
    }

    @Test
    public void parserStoresStationsAtEachNumbersEnd() {
        // Stations are stored at each closing numbers tag, so C, outside any numbers block, is
        // dropped. Text is trimmed, an empty admob element reads as an empty string, and a missing
        // Web stays null.
        String feed = "<s><numbers><station_name> A </station_name><admob/><Web>1</Web></numbers>"
                + "<numbers><station_name>B</station_name></numbers>\n<station_name>C</station_name></s>";
        List<StationInfo> stations = new StationParser().parseStations(new ByteArrayInputStream(feed.getBytes()));
        assertEquals(2, stations.size());
        assertEquals("A", stations.get(0).getStationName());
        assertEquals("", stations.get(0).getAdmobId());
        assertEquals("1", stations.get(0).getWebUrl());
        assertEquals("B", stations.get(1).getStationName());
        assertNull(stations.get(1).getWebUrl());

        String broken = "<s><numbers><station_name>A</station_name></numbers><numbers><Web>1</Web><bad";
        // Parsing stops at the malformed tag but keeps the station already closed, so the unclosed
        // second block is lost. A null stream gives an empty list.
        assertEquals(1, new StationParser().parseStations(new ByteArrayInputStream(broken.getBytes())).size());
        assertTrue(new StationParser().parseStations(null).isEmpty());
    }
}
