/*
 * Exercises URLActivity, the channel grid that a category tap opens: its adapter rows and images,
 * the failure and offline toasts, which player a tap starts, the more and rate buttons, back, and
 * both players' use of the url extra. openChannels runs the held tasks again after the tap, so the
 * grid is filled before each check.
 */
package com.galbelia.series;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

public class ChannelsTest extends FeedTest {
    private URLActivity openChannels(String category) throws InterruptedException {
        URLActivity activity = tapCategory(openCategories(), category);
        runTasks();
        return activity;
    }

    @Test
    public void gridShowsTheCategoryChannelsWithTheirImages() throws Exception {
        URLActivity activity = openChannels("News");
        GridView grid = activity.findViewById(R.id.listView_json_data);
        // News holds two channels in the sample feed; getView builds row 1 outside any layout
        // pass.
        assertEquals(2, grid.getAdapter().getCount());
        View row = grid.getAdapter().getView(1, null, grid);
        assertEquals("Local News", ((TextView) row.findViewById(R.id.textView_channelLink)).getText().toString());
        ImageView image = row.findViewById(R.id.imageView_categoryImageLink);
        // The image arrives later than the row, so the test polls until the drawable appears; the
        // sample image is 16 pixels wide.
        waitFor(() -> image.getDrawable() != null);
        assertEquals(16, image.getDrawable().getIntrinsicWidth());
        assertTrue(((LinearLayout) activity.findViewById(R.id.RelativeLayout12)).getChildAt(0) instanceof AdView);
        assertTrue(((LinearLayout) activity.findViewById(R.id.RelativeLayout123)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void unreadableOrOfflineFeedGivesItsToast() throws Exception {
        URLActivity activity = tapCategory(openCategories(), "News");
        // The channel task runs with the server down, so the grid never gets an adapter.
        runTasksWithoutServer();
        assertEquals("Invalid Responce", ShadowToast.getTextOfLatestToast());
        assertNull(((GridView) activity.findViewById(R.id.listView_json_data)).getAdapter());

        MainActivityAds categories = openCategories();
        // Going offline after the categories have loaded but before the tap exercises
        // URLActivity's own network check.
        goOffline();
        tapCategory(categories, "News");
        assertEquals("Check Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertFalse(tasks.hasQueuedTasks());
    }

    @Test
    public void tapOpensPlayer2OnlyForExactYes() throws Exception {
        URLActivity activity = openChannels("News");
        GridView grid = activity.findViewById(R.id.listView_json_data);
        // performItemClick takes a position and an id. Position 0 is flagged Yes and opens
        // Player2; position 1 is not and opens Player, each with its own stream link.
        grid.performItemClick(null, 0, 0);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player2.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://channels.example/live/world.m3u8", intent.getStringExtra("url"));
        grid.performItemClick(null, 1, 1);
        intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Player.class.getName(), intent.getComponent().getClassName());
        assertEquals("http://channels.example/live/local.m3u8", intent.getStringExtra("url"));
    }

    @Test
    public void moreButtonOpensMoreApps() throws Exception {
        URLActivity activity = openChannels("Sports");
        activity.findViewById(R.id.btnMore).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // The link is used exactly as AdConfig holds it.
        assertEquals(AdConfig.moreAppsUrl, intent.getDataString());
    }

    /** Opens the rate dialog and presses one of its buttons. */
    private static AlertDialog rate(URLActivity activity, int button) {
        activity.findViewById(R.id.btnrate).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Rate it", shadowOf(dialog).getTitle().toString());
        dialog.getButton(button).performClick();
        // Idling lets the dialog's click handler run, so started activities, toasts and finishing
        // are visible when this returns.
        shadowOf(getMainLooper()).idle();
        return dialog;
    }

    @Test
    public void rateDialogButtons() throws Exception {
        URLActivity activity = openChannels("Sports");
        rate(activity, AlertDialog.BUTTON_POSITIVE);
        assertEquals("market://details?id=com.galbelia.series",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // With activity checks on, no installed app matches the market link, so startActivity
        // fails and the screen shows its toast instead.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        rate(activity, AlertDialog.BUTTON_POSITIVE);
        assertEquals("No Application Found to open link", ShadowToast.getTextOfLatestToast());

        // Neutral only closes the dialog and leaves the screen open; negative finishes the screen.
        assertFalse(rate(activity, AlertDialog.BUTTON_NEUTRAL).isShowing());
        assertFalse(activity.isFinishing());
        rate(activity, AlertDialog.BUTTON_NEGATIVE);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFinishes() throws Exception {
        URLActivity activity = openChannels("Sports");
        // Unlike the category and station screens, this one finishes at once on back, without
        // waiting for an interstitial.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void playersPlayTheStreamAtUrl() {
        // Player2 adds nothing of its own, so both classes must play the same way.
        for (Class<? extends Player> player : new Class[] {Player.class, Player2.class}) {
            Intent intent = new Intent(RuntimeEnvironment.getApplication(), player)
                    .putExtra("url", "http://channels.example/live/world.m3u8");
            Player activity = Robolectric.buildActivity(player, intent).setup().get();
            // The VideoView is the only child of the content frame because Player sets it as the
            // content view.
            VideoView video = (VideoView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
            assertEquals("http://channels.example/live/world.m3u8", shadowOf(video).getVideoURIString());
            assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        }
    }
}
