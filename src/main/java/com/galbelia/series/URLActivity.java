/*
 * Shows the channels of one category in a grid and opens a player when one is tapped. onCreate
 * reads ad unit ids from the launching intent into static fields and shows banners and
 * interstitials according to the MainActivityAds flags. If the device is online it starts a
 * DecryptTask with this activity as its ResponseListener; onResult then parses a JSON array, keeps
 * entries whose category matches the requested name, and hands them to a ChannelAdapter. Two
 * buttons open a more-apps link and a rate dialog.
 */
package com.galbelia.series;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.velnovex.AdController;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class URLActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener,ResponseListener {
    /**
     * Filled by onResult and shared with the ChannelAdapter; it is never cleared, so a second
     * successful result appends to it.
     */
    ArrayList<CategoryItem> channels = new ArrayList<CategoryItem>();

    private GridView channelGrid;
    Button moreButton;
    Button rateButton;
    ChannelAdapter channelAdapter;
    private AdView bannerAdView;
    /**
     * Static so the values survive this instance and can be read without one; the video Leadbolt
     * id is forwarded to the player screens.
     */
    public static String bannerTopAdMobId;
    public static String interstitialMiddleAdMobId;
    public static String interstitialVideoAdMobId;
    public static String interstitialMiddleLeadboltId;
    public static String interstitialVideoLeadboltId;
    String bannerBottomAdMobId;
    String categoryName;
    private InterstitialAd interstitialAd;
    private AdController primaryAdController;
    private AdController secondaryAdController;
    private Activity hostActivity = this;
    private StartAppAd startAppAd = new StartAppAd(this);
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    private NativeAdDetails nativeAdDetails = null;
    private ImageView imageView = null;
    private TextView textView = null;
    String appId = "YOUR_AD_SECTION_ID";
    @Override
    protected void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_show_url);
        moreButton = findViewById(R.id.btnMore);
        rateButton = findViewById(R.id.btnrate);
        // getExtras returns null when the intent has no extras, so the launcher must always supply
        // a bundle; a missing key just gives null.
        bannerTopAdMobId = getIntent().getExtras().getString("bannerAdAdMobTop");
        bannerBottomAdMobId = getIntent().getExtras().getString("bannerAdAdMobBottom");
        interstitialMiddleAdMobId = getIntent().getExtras().getString("interstitialAdAdMobAtMiddle");
        interstitialVideoAdMobId = getIntent().getExtras().getString("interstitialAdAdMobAtVideo");
        interstitialMiddleLeadboltId = getIntent().getExtras().getString("interstitialAdLeadboltAtMiddle");
        interstitialVideoLeadboltId = getIntent().getExtras().getString("interstitialAdLeadboltAtVideo");
        //Bottom Banner Ad in Admob
        if("True".equals(MainActivityAds.adMobBottomBanner)){
        bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId("YOUR_CHANNEL_BANNER_AD_UNIT_ID");
        final LinearLayout bottomBannerLayout = findViewById(R.id.RelativeLayout123);
        bottomBannerLayout.addView(bannerAdView);
        AdRequest adRequest2 = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                .build();
        bannerAdView.loadAd(adRequest2);}
        // With both banner flags on, bannerAdView is reassigned here, so the field keeps the top
        // banner while the bottom one stays in its layout.
        if("True".equals(MainActivityAds.adMobTopBanner)){
        //top banner in admob
        bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId("YOUR_CHANNEL_BANNER_AD_UNIT_ID");
        final LinearLayout topBannerLayout = findViewById(R.id.RelativeLayout12);
        topBannerLayout.addView(bannerAdView);
        AdRequest adRequest21 = new AdRequest.Builder()
                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
                .build();
        bannerAdView.loadAd(adRequest21);}
        //Interstitial Ad in Admob
        if("True".equals(MainActivityAds.adMobMiddleInterstitial)){
        // This only starts a load; the interstitial appears later, when its listener reports it
        // loaded.
        showInterstitial();}
        //Leadbolt In Middle
        if("True".equals(MainActivityAds.leadboltMiddleInterstitial)){
        showPrimaryAdController();}
        if("True".equals(MainActivityAds.startAppMiddleInterstitial)){
        // Shows whatever StartApp ad is ready, then requests the next one.
        startAppAd.showAd();
        startAppAd.loadAd();}
         moreButton.setOnClickListener(this);
         rateButton.setOnClickListener(this);
        channelGrid = findViewById(R.id.listView_json_data);
        channelGrid.setOnItemClickListener(this);

        categoryName = getIntent().getStringExtra("categoriesName");
        NetworkChecker networkChecker = new NetworkChecker(URLActivity.this);
        // The category data is requested only when online; otherwise a toast is shown and the grid
        // stays empty.
        if (networkChecker.isOnline()) {
            new DecryptTask(URLActivity.this).execute();
        } else {
            Toast.makeText(getApplicationContext(), "Check Internet Connection!", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onResult(int status, String responce) {
        // Status 1 carries a JSON array to show, status 2 only raises a toast, and any other
        // status is ignored.
        switch (status) {
            case 1:
                try {
                    // A JSON error or a missing key aborts the loop, and the adapter below is then
                    // never set, so the grid stays empty. Example: entries with categoryName
                    // "Sports" and "News" and a requested name of "sports" give one channel, since
                    // the match ignores case.
                    JSONArray jsonArray = new JSONArray(responce);
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject = jsonArray.getJSONObject(i);
                        if (categoryName.equalsIgnoreCase(jsonObject.getString("categoryName"))) {
                            // The constructor takes the image link, channel name, channel link and
                            // the eBound flag, in that order.
                            channels.add(new CategoryItem(jsonObject.getString("categoryImageLink"),
                                    jsonObject.getString("channelName"),
                                    jsonObject.getString("channelLink"), jsonObject.getString("isEboundChannel")));
                        }
                    }
                    channelAdapter = new ChannelAdapter(URLActivity.this, R.layout.item_list, channels);
                    channelGrid.setAdapter(channelAdapter);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                Toast.makeText(URLActivity.this, "Invalid Responce", Toast.LENGTH_LONG).show();
        }
    }

    public void onItemClick(AdapterView<?> adapterView, View view, int i, long paramLong) {
        CategoryItem categoryItem = (CategoryItem) adapterView.getItemAtPosition(i);
        String channelLink = categoryItem.getChannelLink();
        // The flag must be exactly "Yes" to pick Player2; any other value opens Player. Both
        // receive the channel link and the video Leadbolt id.
        if (categoryItem.isEboundChannel().equals("Yes")) {
            Intent intent = new Intent(URLActivity.this, Player2.class);
            intent.putExtra("url", channelLink);
            intent.putExtra("interstitialAdLeadboltAtVideo", URLActivity.interstitialVideoLeadboltId);
            intent.putExtra("interstitialAdLeadboltAtVideo", URLActivity.interstitialVideoLeadboltId);
            startActivity(intent);
        } else {
            Intent intent = new Intent(URLActivity.this, Player.class);
            intent.putExtra("url", channelLink);
            intent.putExtra("interstitialAdLeadboltAtVideo", URLActivity.interstitialVideoLeadboltId);
            intent.putExtra("interstitialAdLeadboltAtVideo", URLActivity.interstitialVideoLeadboltId);
            startActivity(intent);
        }
    }

    public void showInterstitial() {
        // A new interstitial is built on each call, and its listener shows it as soon as it has
        // loaded.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId("YOUR_CHANNEL_INTERSTITIAL_AD_UNIT_ID");
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")

                .build();
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                showLoadedInterstitial();
            }
        });
    }

    public void showLoadedInterstitial() {
        // Guarded by isLoaded, so a call before the ad is ready does nothing.
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    private void showPrimaryAdController() {
        // Kept in a field so onDestroy can force-close it.
        primaryAdController = new AdController(hostActivity, appId);
        primaryAdController.onResume();
    }

    @Override
    public void onPause() {
        // StartApp gets the lifecycle change before the activity's own handling.
        startAppAd.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        startAppAd.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        // Either controller may never have been created, so each is null-checked before closing.
        if (secondaryAdController != null) {
            secondaryAdController.forceClose();
        }
        if (primaryAdController != null) {
            primaryAdController.forceClose();
        }
    }

    public void freeAppClick(View view) {
        if (nativeAdDetails != null) {
            nativeAdDetails.sendClick(this);
        }
    }

    @Override
    public void onBackPressed() {

        // StartApp sees the back press only when its middle interstitial is enabled; normal back
        // handling follows either way.
        if("True".equals(MainActivityAds.startAppMiddleInterstitial)){
        startAppAd.onBackPressed();}
        super.onBackPressed();
    }

    public void onClick(View view) {
        // Buttons are matched by identity against the two fields set in onCreate.
        if (view == rateButton) {
            showRateDialog();
        }
        if (view == moreButton) {
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(AdConfig.moreAppsUrl));
            startActivity(i);
        }
    }

    /**
     * AlertDialog to Rate this Application
     */
    private void showRateDialog() {
        // Not cancelable, so only one of the three buttons dismisses the dialog.
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setTitle("Rate it");
        alertDialogBuilder.setMessage("Do you want to Rate this app ?");
        alertDialogBuilder
                .setCancelable(false)
                .setPositiveButton("Yes",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int id) {
                                // The market: scheme needs a store app; if starting it throws, the
                                // https link is tried next.
                                try {
                                    Intent i = new Intent(Intent.ACTION_VIEW);
                                    String link = "market://details?id="
                                            + getPackageName();
                                    i.setData(Uri.parse(link));
                                    startActivity(i);
                                } catch (Exception e) {
                                    try {
                                        Intent intent = new Intent(
                                                Intent.ACTION_VIEW);
                                        String link = "https://market.android.com/details?id="
                                                + getPackageName();
                                        intent.setData(Uri.parse(link));
                                        startActivity(intent);
                                    } catch (Exception e2) {
                                        // Reached only when neither link can be opened.
                                        Toast.makeText(
                                                        getApplicationContext(),
                                                        "No Application Found to open link",
                                                        Toast.LENGTH_SHORT).show();
                                    }
                                }

                            }
                        });

        alertDialogBuilder.setNegativeButton("No",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                        // Declining closes this whole screen, not just the dialog.
                        finish();
                    }
                });

        alertDialogBuilder.setNeutralButton("Cancel",
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {
                        // Cancel only dismisses the dialog and leaves the screen open.
                        dialog.cancel();
                    }
                });


        AlertDialog alertDialog = alertDialogBuilder.create();

        alertDialog.show();
    }
}
