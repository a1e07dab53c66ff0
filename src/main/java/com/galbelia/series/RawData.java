/*
 * Main station list screen. onCreate adds a banner ad, decrypts the bundled AppConfig bytes with
 * AES, then fetches the station list through StationLoader on a worker thread and shows it with a
 * StationAdapter on the UI thread. Tapping a station stores its ad ids in static fields and, for a
 * web value of "1", opens Player with its stream URL. Pressing back first loads an interstitial,
 * and the actual back navigation happens from that ad's listener.
 */
package com.galbelia.series;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.nativead.NativeAdDetails;
import com.startapp.android.publish.nativead.StartAppNativeAd;
import com.velnovex.AdController;

import java.security.MessageDigest;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class RawData extends Activity implements AdapterView.OnItemClickListener {
    public static String selectedWebUrl;
    public static String selectedAdmobId;
    public static String selectedStartappId;
    public static  String selectedLeadboltId;
    List<StationInfo> stations;
    ListView listView;
    StationLoader stationLoader;
    String decryptedConfig;
    byte[] encryptedConfig;
    private AdView bannerAdView;
    private InterstitialAd interstitialAd;
    private StartAppAd startAppAd = new StartAppAd(this);
    private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
    private NativeAdDetails nativeAdDetails = null;
    private ImageView adImageView = null;
    private TextView adTextView = null;
    String appId = "YOUR_APP_ID";
    private AdController primaryAdController;
    private AdController secondaryAdController;
    private Activity hostActivity = this;
    int counter = 0;
    private SecretKeySpec keySpec;
    private Cipher cipher;

    /**
     * Android creates activities through this no-argument constructor, so it must exist; it only
     * prepares a key and an AES/ECB/PKCS5Padding cipher for this instance.
     */
    public RawData() throws Exception {
        String keyStr = "";
        byte[] keyBytes = keyStr.getBytes("UTF-8");
        MessageDigest md = MessageDigest.getInstance("MD5");
        byte[] digestOfKey = md.digest(keyBytes);
        keySpec = new SecretKeySpec(digestOfKey, "AES");
        keySpec = new SecretKeySpec(new byte[16], "AES");
        cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
    }

    /**
     * With null key bytes a passphrase is hashed with MD5, whose 16-byte digest makes an AES-128
     * key; otherwise the bytes are used as given, and Cipher.init later rejects any length other
     * than 16, 24 or 32.
     */
    public RawData(byte[] keyBytes) throws Exception {
        if (keyBytes == null) {
            String keyStr = "YOUR_KEY_PASSPHRASE";
            keyBytes = keyStr.getBytes("UTF-8");
            MessageDigest md = MessageDigest.getInstance("MD5");
            byte[] digestOfKey = md.digest(keyBytes);
            keySpec = new SecretKeySpec(digestOfKey, "AES");
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        } else {
            keySpec = new SecretKeySpec(keyBytes, "AES");
            cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        loadBanner();

        // If decryption throws, the exception is only printed, decryptedConfig stays null, and
        // loading still goes on below.
        encryptedConfig = AppConfig.configBytes;
        try {
            // This second RawData serves only as a holder for a key and cipher; it is never
            // started as an activity.
            RawData rawData = new RawData(new byte[16]);
            byte[] decryptedConfigBytes = rawData.decrypt(encryptedConfig);
            decryptedConfig = new String(decryptedConfigBytes, "UTF-8");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        try {
            stationLoader = new StationLoader(decryptedConfig);
            listView = findViewById(R.id.paklist);
            listView.setOnItemClickListener(this);
            // fetchStations blocks on the network, so it runs on this worker thread; the result is
            // handed back through runOnUiThread because only the UI thread may touch the ListView.
            Thread thread = new Thread() {
                @Override
                public void run() {
                    stations = stationLoader.fetchStations(RawData.this);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            populateList();
                        }
                    });
                }
            };
            thread.start();
        } catch (Exception ex) {
            ex.getStackTrace();
        }
    }

    /**
     * Initialising on every call resets the cipher so one instance can decrypt repeatedly; doFinal
     * throws when the padding does not check out, for example with the wrong key.
     */
    public byte[] decrypt(byte[] encrypted) throws Exception {
        // Perform decryption using the Cipher

        cipher.init(Cipher.DECRYPT_MODE, keySpec);
        return cipher.doFinal(encrypted);

    }

    public void showInterstitial() {
        if (interstitialAd.isLoaded()) {
            interstitialAd.show();
        }
    }

    public void populateList() {
        // A null result, as when the device is offline, leaves the list without an adapter.
        if (stations != null) {
            StationAdapter loadAdapter = new StationAdapter(this, R.layout.list_item, stations);
            listView.setAdapter(loadAdapter);

        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        StationInfo stationInfo = (StationInfo) parent.getItemAtPosition(position);
        // These ids go into static fields, so they outlive this click and can be read without an
        // instance.
        selectedWebUrl = stationInfo.getWebUrl();
        selectedAdmobId=stationInfo.getAdmobId();
        selectedLeadboltId=stationInfo.getLeadboltId();
        selectedStartappId=stationInfo.getStartappId();
        // Only a web value of exactly "1" opens the player, passing the station's stream URL;
        // webUrl must be non-null here.
        if (selectedWebUrl.equals("1")) {
            String streamUrl = stationInfo.getStreamUrl();
            Intent intent = new Intent(this, Player.class);
            intent.putExtra("url", streamUrl);
            startActivity(intent);
        }if(selectedWebUrl.equals("4"))
        {
        }

    }

    @Override
    protected void onDestroy() {

        if (secondaryAdController != null) {
            secondaryAdController.forceClose();
        }
        if (primaryAdController != null) {
            primaryAdController.forceClose();
        }
        // bannerAdView is created by loadBanner during onCreate, so it is set by the time the
        // activity is destroyed.
        bannerAdView.destroy();
        super.onDestroy();
    }

    public void loadInterstitial() {
        interstitialAd = new InterstitialAd(RawData.this);
        interstitialAd.setAdUnitId("YOUR_INTERSTITIAL_AD_UNIT_ID");
        // Request for Ads
        AdRequest adRequest = new AdRequest.Builder()

                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")

                .build();
        // Load ads into Interstitial Ads
        interstitialAd.loadAd(adRequest);
        // A closed ad and a failed load both reach onAdClosed, which calls the superclass's
        // onBackPressed directly, skipping this class's override that would load yet another ad.
        interstitialAd.setAdListener(new AdListener() {
            public void onAdLoaded() {
                // showInterstitial checks isLoaded before showing, so it does nothing if the ad is
                // not ready.
                showInterstitial();
            }

            public void onAdClosed() {
                RawData.super.onBackPressed();
            }

            public void onAdFailedToLoad(int errorCode) {
                onAdClosed();
            }
        });
    }

    public void loadBanner() {
        bannerAdView = new AdView(this);
        bannerAdView.setAdSize(AdSize.BANNER);
        bannerAdView.setAdUnitId("YOUR_BANNER_AD_UNIT_ID");
        // The layout must contain aadslayout1; the banner view is created here and added to it in
        // code.
        LinearLayout layout = findViewById(R.id.aadslayout1);
        layout.addView(bannerAdView);
        // Request for Ads
        AdRequest adRequest2 = new AdRequest.Builder()

                .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
                .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")

                .build();
        bannerAdView.loadAd(adRequest2);

    }

    @Override
    public void onBackPressed() {
        // Loading is asynchronous, so the interstitial's listener goes back once the ad is closed
        // or fails to load.
        loadInterstitial();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Forwards resume and pause to the StartApp ad object, after the activity's own handling.
        startAppAd.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause();
    }

    public void freeAppClick(View view) {
        // A tap is forwarded only when native ad details are present; while they are null it does
        // nothing.
        if (nativeAdDetails != null) {
            nativeAdDetails.sendClick(this);
        }
    }
}
