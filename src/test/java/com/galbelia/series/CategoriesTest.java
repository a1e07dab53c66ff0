/*
 * Tests MainActivityAds, the category screen, against the sample feeds: its decrypted ad flags,
 * its list and failure toasts, the intent a category tap sends, the feedback mail and back button,
 * and every ad call with flags on, off and missing. It also covers the hex and decrypt helpers and
 * the network checks. FeedTest holds AsyncTasks, so a check made before runTasks sees the screen
 * before its held tasks have run.
 */
package com.galbelia.series;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class CategoriesTest extends FeedTest {
    /**
     * Reads the list through adapter positions rather than views, then sorts so that feed order
     * does not matter. sort(null) uses String's natural order, where capitals come first, giving
     * News, Sports, news.
     */
    private static List<Object> shownCategories(MainActivityAds activity) {
        ListView list = activity.findViewById(R.id.listView_json_data);
        List<Object> names = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            names.add(list.getItemAtPosition(i));
        }
        names.sort(null);
        return names;
    }

    @Test
    public void adFlagsComeFromTheDecryptedFeed() throws Exception {
        // launchCategories returns as soon as the last flag is set and before the held tasks run,
        // so these flags arrive without runTasks.
        launchCategories();
        assertEquals("True", MainActivityAds.adMobTopBanner);
        assertEquals("True", MainActivityAds.adMobBottomBanner);
        assertEquals("False", MainActivityAds.leadboltStartInterstitial);
        assertEquals("True", MainActivityAds.startAppStartInterstitial);
        assertEquals("False", MainActivityAds.startAppVideoInterstitial);
    }

    @Test
    public void listShowsEachCategoryOnceWithTheFlaggedBanners() throws Exception {
        MainActivityAds activity = openCategories();
        // News and news both appear, so the expected list treats names that differ only in case as
        // different categories.
        assertEquals(Arrays.asList("News", "Sports", "news"), shownCategories(activity));
        // Each banner container gets an AdView as its first child because the sample feed flags
        // both AdMob banners True.
        assertTrue(((LinearLayout) activity.findViewById(R.id.RelativeLayout12)).getChildAt(0) instanceof AdView);
        assertTrue(((LinearLayout) activity.findViewById(R.id.RelativeLayout123456)).getChildAt(0) instanceof AdView);
    }

    @Test
    public void unreadableOrOfflineFeedGivesItsToast() throws Exception {
        MainActivityAds activity = launchCategories();
        // Stopping the server while the held task runs makes its fetch fail. The screen reports
        // this with the Invalid Responce toast and leaves the list empty.
        runTasksWithoutServer();
        assertEquals("Invalid Responce", ShadowToast.getTextOfLatestToast());
        assertTrue(shownCategories(activity).isEmpty());

        // Offline, the screen shows its toast and never queues a task, which the empty executor
        // confirms.
        goOffline();
        launchCategories();
        assertEquals("Check Internet Connection!", ShadowToast.getTextOfLatestToast());
        assertFalse(tasks.hasQueuedTasks());
    }

    @Test
    public void categoryTapStartsChannelsWithFlags() throws Exception {
        MainActivityAds activity = openCategories();
        URLActivity channels = tapCategory(activity, "Sports");
        Intent intent = channels.getIntent();
        assertEquals(URLActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Sports", intent.getStringExtra("categoriesName"));
        assertEquals("True", intent.getStringExtra("bannerAdAdMobTop"));
        assertEquals("True", intent.getStringExtra("interstitialAdLeadboltAtMiddle"));
    }

    @Test
    public void contactButtonSendsFeedbackMail() throws Exception {
        MainActivityAds activity = openCategories();
        activity.findViewById(R.id.btnContact).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, intent.getAction());
        assertArrayEquals(new String[] {"feedback@mail.example"}, intent.getStringArrayExtra(Intent.EXTRA_EMAIL));
        assertTrue(intent.getStringExtra(Intent.EXTRA_SUBJECT).endsWith("FeedBack"));
    }

    @Test
    public void backFinishes() throws Exception {
        MainActivityAds activity = openCategories();
        backFinishesOnceTheInterstitialAnswers(activity);
    }

    /** Every ad call of both screens with all flags "True", then "False", then missing. */
    @Test
    public void adCallsRunWithFlagsOnOffAndMissing() throws Exception {
        // null stands for a flag the feed left out, and every ad call must treat it as off rather
        // than throw.
        for (String flag : new String[] {"True", "False", null}) {
            MainActivityAds categories = launchCategories();
            // Overwrites every static String of MainActivityAds after launch, flags and any other
            // static text alike, before the held tasks run.
            for (Field field : MainActivityAds.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == String.class) {
                    field.setAccessible(true);
                    field.set(null, flag);
                }
            }
            runTasks();
            // Only True adds a banner; False and null both leave the container empty.
            int banners = "True".equals(flag) ? 1 : 0;
            assertEquals(banners, ((LinearLayout) categories.findViewById(R.id.RelativeLayout12)).getChildCount());
            URLActivity channels = tapCategory(categories, "News");
            assertEquals(banners, ((LinearLayout) channels.findViewById(R.id.RelativeLayout123)).getChildCount());
            channels.onBackPressed();
            categories.onBackPressed();
            // Idling delivers the interstitial callbacks that back waits on, after which both
            // screens must be finishing.
            shadowOf(getMainLooper()).idle();
            assertTrue(channels.isFinishing() && categories.isFinishing());
        }
    }

    @Test
    public void decryptAndHexRejectBadInput() {
        MainActivityAds ads = new MainActivityAds();
        // Each of these must throw, down to the well-formed but short hex 0a0b.
        for (String bad : new String[] {null, "", "zz", "0a0b"}) {
            try {
                ads.decrypt(bad);
                fail("decrypted " + bad);
            } catch (Exception expected) {
            }
        }
        assertNull(MainActivityAds.hexToBytes(null));
        // An odd number of digits cannot make whole bytes, so hexToBytes gives null, as it does
        // for null.
        assertNull(MainActivityAds.hexToBytes("a"));
        // Each digit pair becomes one signed byte: 0a is 10, and ff is 255, which wraps to -1.
        assertArrayEquals(new byte[] {10, -1}, MainActivityAds.hexToBytes("0aff"));
        // A host the server does not answer gives null instead of an exception.
        assertNull(ads.postWithCredentials("http://unknown.example/ads.json", "USERNAME_PLACEHOLDER",
                "PASSWORD_PLACEHOLDER"));
    }

    @Test
    public void networkChecksTryWifiThenMobileThenActive() {
        Context app = RuntimeEnvironment.getApplication();
        NetworkChecker checker = new NetworkChecker(app);
        goOffline();
        assertFalse(checker.isOnline() || NetworkUtil.isNetworkAvailable(app));
        network().setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(checker.isOnline() && NetworkUtil.isNetworkAvailable(app));
        goOffline();
        // goOffline first clears the wifi entry, so only the ethernet active network can make both
        // checks pass here.
        network().setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_ETHERNET, 0, true, NetworkInfo.State.CONNECTED));
        assertTrue(checker.isOnline() && NetworkUtil.isNetworkAvailable(app));
    }
}
