/*
 * Chains the shared helpers into one run. The launcher activity, cast to RawData, must fill its
 * list before it is printed; then the categories are loaded, the first entry is tapped and
 * runTasks fills the channel grid.
 */
package com.galbelia.series;

import android.content.Intent;
import android.widget.AdapterView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start, run by the README's start command and kept out of the test run: Robolectric
 * is the device and the feed server stand-in serves the sample feeds. It launches the app as the
 * launcher does, opens the categories as another app does, taps the first category and prints
 * what each screen lists.
 */
public class StartApp extends FeedTest {
    /**
     * Prints each row by what it holds: station names, channel names, or the item's own text for
     * the plain category strings.
     */
    private static void print(String title, AdapterView<?> list) {
        System.out.println(title + ":");
        for (int i = 0; i < list.getCount(); i++) {
            Object item = list.getItemAtPosition(i);
            System.out.println("  " + (item instanceof StationInfo ? ((StationInfo) item).getStationName()
                    : item instanceof CategoryItem ? ((CategoryItem) item).getChannelName() : item));
        }
    }

    @Test
    public void start() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        RawData stations = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(RawData.class), launch).setup().get();
        waitFor(() -> stations.listView.getAdapter() != null);
        print("Stations", stations.listView);

        MainActivityAds categories = openCategories();
        AdapterView<?> categoryList = categories.findViewById(R.id.listView_json_data);
        print("Categories", categoryList);

        // This is the first category by list position, not by sorted order.
        URLActivity channels = tapCategory(categories, (String) categoryList.getItemAtPosition(0));
        runTasks();
        print("Channels of " + channels.categoryName, channels.findViewById(R.id.listView_json_data));
    }
}
