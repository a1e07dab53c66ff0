/*
 * Fetches an encrypted ad configuration, shows a deduplicated list of category names, and opens
 * URLActivity for the category the user picks, placing banners and interstitials along the way.
 * onCreate starts a background thread that posts to the "AdsLink" URL. The thread hex-decodes and
 * AES/CBC-decrypts the first line of the response, then parses it as a JSON array into static flag
 * strings. onResult, onItemClick and onBackPressed read those flags, and a flag counts as on only
 * when it equals "True". The thread is not awaited, so flags still null when these run simply
 * count as off. goingBack lets onBackPressed hand the actual back navigation to the interstitial's
 * listener.
 */
package com.galbelia.series;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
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

import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.InputStreamReader;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivityAds extends FragmentActivity implements View.OnClickListener, AdapterView.OnItemClickListener,
ResponseListener {
private StartAppAd startAppAd = new StartAppAd(this);
private StartAppNativeAd startAppNativeAd = new StartAppNativeAd(this);
private NativeAdDetails nativeAdDetails = null;
private ImageView imageView = null;
private TextView textView = null;



private InterstitialAd interstitialAd;
private ListView listView;
/**
 * Like the other static ad fields, this holds a flag string written by the background thread in
 * onCreate; being static, it is shared with every instance of this class.
 */
public static String startAppVideoInterstitial;
private List<String> categoryNames;
private AdView bannerView;
String adControllerId = "YOUR_LEADBOLT_ID";
private AdController primaryAdController;
private AdController backupAdController;
ArrayList<CategoryItem> items = new ArrayList<>();
private Activity activity = this;


static String adMobBottomBanner;
public static String adMobStartInterstitial;
public static String adMobMiddleInterstitial;
public static String adMobVideoInterstitial;
public static String leadboltStartInterstitial;
public static String leadboltMiddleInterstitial;
public static String leadboltVideoInterstitial;
public static String adMobTopBanner;
public static String adMobVideoBottomBanner;
public static String adMobVideoTopBanner;
public static String startAppStartInterstitial;
public static String startAppMiddleInterstitial;
Button contactButton;

// encryption.
private Cipher cipher;
/**
 * Under ASCII, each 16-character string gives 16 bytes, the IV length CBC needs and an AES-128
 * key.
 */
private String ivString = "fedcba9876543210";
private String keyString = "AES_KEY_16_BYTES";
private IvParameterSpec ivSpec = new IvParameterSpec(ivString.getBytes());
private SecretKeySpec keySpec = new SecretKeySpec(keyString.getBytes(), "AES");

String adsLink, responseJson;

public MainActivityAds() {
	try {				
		// If no provider offers this transformation, the error is only printed and cipher stays
		// null, so decrypt later fails with a "[decrypt]" exception. NoPadding means input must be
		// a whole number of 16-byte blocks.
		cipher = Cipher.getInstance("AES/CBC/NoPadding");
	} catch (NoSuchAlgorithmException e1) {
	e1.printStackTrace();
	} catch (NoSuchPaddingException e) {
		e.printStackTrace();
	}
}

String pendingValue;
CompactChannelAdapter listAdapter;

@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.activity_json_list);
	contactButton = findViewById(R.id.btnContact);
	categoryNames = new ArrayList<String>();
	

	// extras must be non-null here; the launching Intent is expected to carry "AdsLink".
	Bundle extras =getIntent().getExtras();
	adsLink=extras.getString("AdsLink");
	// The thread below decrypts through this separate object, which uses the cipher built by its
	// own constructor; the parsed flags go into static fields, not into instance fields.
	instance=new MainActivityAds();
	
	Thread td = new Thread() {
        public void run() {
                try {
                       
                        // postWithCredentials returns null on any failure. Then
                        // response.getBytes() throws, the catch below prints the stack trace, and
                        // every flag stays null.
                        String response = postWithCredentials(adsLink, 
        		    			  "USERNAME_PLACEHOLDER", "PASSWORD_PLACEHOLDER");
        		          		    
		        ByteArrayInputStream adLinks = new ByteArrayInputStream(response.getBytes());
		        BufferedReader reader = new BufferedReader(new InputStreamReader(adLinks));
		       
		        // Only the first line of the body is decrypted; any later lines are ignored.
		        String line = reader.readLine();
		        responseJson = new String(instance.decrypt(line));
		        JSONArray jarray = new JSONArray(responseJson);
        		
        		// Each object overwrites the same statics, so the last element wins; with two
        		// objects, all flags come from the second. getString throws on a missing key,
        		// which stops the loop and leaves the flags partly set.
        		for (int i = 0; i < jarray.length(); i++) {
					JSONObject jObject = jarray.getJSONObject(i);
					
					adMobTopBanner = jObject.getString("bannerAdAdMobTop");       				
					adMobBottomBanner = jObject.getString("bannerAdAdMobBottom");
					adMobVideoBottomBanner = jObject.getString("bannerAdAdMobAtVideoBottom");
					adMobVideoTopBanner = jObject.getString("bannerAdAdMobAtVideoTop");
	       			adMobStartInterstitial = jObject.getString("interstitialAdAdMobAtStart");
	       			adMobMiddleInterstitial = jObject.getString("interstitialAdAdMobAtMiddle");
	       			adMobVideoInterstitial = jObject.getString("interstitialAdAdMobAtVideo");
	       			leadboltStartInterstitial = jObject.getString("interstitialAdLeadboltAtStart");
	       			leadboltMiddleInterstitial = jObject.getString("interstitialAdLeadboltAtMiddle");
	       			leadboltVideoInterstitial = jObject.getString("interstitialAdLeadboltAtVideo");
	       			startAppStartInterstitial = jObject.getString("interstitialAdStartAppAtStart");
	       			startAppMiddleInterstitial = jObject.getString("interstitialAdStartAppAtMiddle");
	       			startAppVideoInterstitial = jObject.getString("interstitialAdStartAppAtVideo");	
	       			
			   }
    
        
       	    

        }
        catch(Exception e)
        {
        	e.printStackTrace();
        }
                        }
                
        };
        td.start();
        contactButton.setOnClickListener(this);
	
	listView = findViewById(R.id.listView_json_data);
	listView.setOnItemClickListener(this);
	NetworkChecker checker = new NetworkChecker(this);
	// With no connection, DecryptTask never runs and only the toast is shown.
	if (checker.isOnline()) {
		new DecryptTask(this).execute();
	} else {
		Toast.makeText(
				getApplicationContext(),
				"Check Internet Connection!", Toast.LENGTH_LONG).show();
	}
}
	public void showInterstitial()
	{
	// Does nothing if the ad has not finished loading; loadInterstitial calls this again from
	// onAdLoaded.
	if (interstitialAd.isLoaded()) {
		interstitialAd.show();
	}
	
	}


/**
 * ResponseListener callback. Before looking at index, it places whichever banners and start
 * interstitials the flags turn on. Each enabled banner creates a new AdView, so bannerView ends up
 * referring to the last one added.
 */
@Override
public void onResult(int index, String requestObject) {
	
	{
		if ("True".equals(adMobStartInterstitial))
		{
		loadInterstitial();
		}
		if ("True".equals(adMobBottomBanner))
		{
		bannerView = new AdView(this);
		bannerView.setAdSize(AdSize.SMART_BANNER);	
		bannerView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
		LinearLayout bottomBannerLayout = findViewById(R.id.RelativeLayout123456);
        bottomBannerLayout.addView(bannerView);
        AdRequest adRequest1 = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
        .build();
        bannerView.loadAd(adRequest1);
		}
		
		if ("True".equals(adMobTopBanner))
		{
		bannerView = new AdView(this);
		bannerView.setAdSize(AdSize.SMART_BANNER);	
		bannerView.setAdUnitId("YOUR_ADMOB_BANNER_UNIT_ID");
		LinearLayout topBannerLayout = findViewById(R.id.RelativeLayout12);
        topBannerLayout.addView(bannerView);
        AdRequest adRequest1 = new AdRequest.Builder()
        .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
        .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
        .build();
        bannerView.loadAd(adRequest1);
		}
		if ("True".equals(leadboltStartInterstitial))
		{
		showAdController();
		}
		
		if ("True".equals(startAppStartInterstitial))
		{
		startAppAd.showAd(); 
        startAppAd.loadAd();
		
		}
		
		// Index 1 carries a JSON array of objects with "categoryName"; index 2 means the response
		// could not be used.
		switch (index) {
		case 1:

			try {		
				
				JSONArray jarray = new JSONArray(requestObject);

				for (int i = 0; i < jarray.length(); i++) {
					JSONObject jObject = jarray.getJSONObject(i);
					categoryNames.add(jObject.getString("categoryName"));
				   }

					// remove duplicate category names
					HashSet hs = new HashSet();
					hs.addAll(categoryNames);
					categoryNames.clear();
					categoryNames.addAll(hs);		
					listView.setAdapter(listAdapter);
			ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, 
			android.R.layout.simple_list_item_1, android.R.id.text1, categoryNames);	
			listView.setAdapter(adapter);
			listView.setOnItemClickListener(this);
			
			} catch (Exception e) {
				e.printStackTrace();
			}

			break;
		case 2:
			Toast.makeText(this, "Invalid Responce", Toast.LENGTH_LONG).show();
        }

	}
	
	
}

@SuppressLint("ShowToast")
@Override
public void onItemClick(AdapterView<?> adapterView, View view, int position,
		long id) {

	

	
	// The list is backed by categoryNames, so the item is the category name shown in the row.
	final String categoryName  = (String) adapterView.getItemAtPosition(position);
	if ("True".equals(adMobStartInterstitial))
	{
	loadInterstitial();
	}
	
	if ("True".equals(leadboltMiddleInterstitial))
	{
	showAdController();
	}
	if ("True".equals(startAppStartInterstitial))
	{
	startAppAd.showAd(); 
    startAppAd.loadAd();
	
	}
	
	
	// Extras use the same keys as the JSON config, so the next activity reads the flags by those
	// names. A repeated key just overwrites the earlier value.
	Intent myIntent = new Intent(this, URLActivity.class);										
	myIntent.putExtra("bannerAdAdMobTop",adMobTopBanner);
	myIntent.putExtra("interstitialAdAdMobAtMiddle",adMobMiddleInterstitial);
	myIntent.putExtra("bannerAdAdMobBottom", adMobBottomBanner);
	myIntent.putExtra("interstitialAdAdMobAtMiddle",adMobMiddleInterstitial);
	myIntent.putExtra("bannerAdAdMobBottom", adMobBottomBanner);
	myIntent.putExtra("interstitialAdAdMobAtMiddle",adMobMiddleInterstitial);
	myIntent.putExtra("interstitialAdAdMobAtVideo",adMobVideoInterstitial);
	myIntent.putExtra("interstitialAdLeadboltAtMiddle",leadboltMiddleInterstitial);
	myIntent.putExtra("interstitialAdLeadboltAtVideo",leadboltVideoInterstitial);
	myIntent.putExtra("categoriesName", categoryName);
	startActivity(myIntent);

}



	/**
	 * Closes any earlier controller before making a new one, so at most one primaryAdController is
	 * open at a time.
	 */
	private void showAdController() {
		if (primaryAdController != null) {
			primaryAdController.forceClose();
		}
		primaryAdController = new AdController(activity, adControllerId);
		primaryAdController.show();
		
		}

    @Override
    public void onPause() {
        super.onPause();
        startAppAd.onPause(); 
    }
	
	@Override
	public void onResume() {
	    super.onResume();
	    startAppAd.onResume(); 
	    
	   }

    //This will make sure the AdController is cleaned up appropriately
    @Override
    public void onDestroy() {
        // Closes whichever controllers are still set, so none stays open after the activity is
        // gone.
        super.onDestroy();      
        if(backupAdController != null){
            backupAdController.forceClose();
        }
        if(primaryAdController != null){
            primaryAdController.forceClose();
        }
    }


	/**
	 * Builds a new InterstitialAd on every call, replacing the field. The listener shows the ad as
	 * soon as it loads.
	 */
	public void loadInterstitial() {
	interstitialAd = new InterstitialAd(this);
	interstitialAd.setAdUnitId("YOUR_ADMOB_INTERSTITIAL_UNIT_ID");
	AdRequest adRequest1 = new AdRequest.Builder()
    .addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
    .addTestDevice("INSERT_YOUR_TEST_DEVICE_ID_HERE")
    .build();
    interstitialAd.loadAd(adRequest1);
	interstitialAd.setAdListener(new AdListener() {

	@Override
	public void onAdLoaded() {
	showInterstitial();
	}
	
	@Override
	public void onAdClosed() {
	// goingBack is set only by onBackPressed. Closing an ad opened from elsewhere never navigates
	// back, and going back skips this class's own onBackPressed, so no new ad is loaded.
	if (goingBack) {
	MainActivityAds.super.onBackPressed();
	}
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
	// A load failure takes the same path as a close, so a pending back press still completes
	// without an ad.
	onAdClosed();
	}

});
	}
	
	//encryption methods
	public byte[] decrypt(String code) throws Exception {
		// Null or empty input is rejected before the cipher is touched. Any later failure is
		// rethrown with a "[decrypt]" prefix.
		if (code == null || code.length() == 0) {
			throw new Exception("Empty string");
		}
		byte[] decrypted = null;
		try {
			cipher.init(Cipher.DECRYPT_MODE, keySpec, ivSpec);
			// No padding is stripped, so any filler bytes at the end of the last block stay in the
			// returned array.
			decrypted = cipher.doFinal(hexToBytes(code));
		} catch (Exception e) {
			throw new Exception("[decrypt] " + e.getMessage());
		}
		return decrypted;
	}
	/**
	 * Reads two hex digits per byte. "7f10" gives {0x7f, 0x10}, and "ab" gives (byte) 0xab, which
	 * is -85. An odd final character is ignored, input shorter than 2 returns null, and non-hex
	 * digits make parseInt throw.
	 */
	public static byte[] hexToBytes(String str) {
		if (str == null) {
			return null;
		} else if (str.length() < 2) {
			return null;
		} else {
			int len = str.length() / 2;
			byte[] buffer = new byte[len];
			for (int i = 0; i < len; i++) {
				buffer[i] = (byte) Integer.parseInt(
						str.substring(i * 2, i * 2 + 2), 16);
			}
			return buffer;
		}
	}
	static MainActivityAds instance;
	boolean goingBack;
	public String postWithCredentials(String url, String username, String password) {
		try {
			
			// Allows network work on whatever thread calls this method.
			StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
			StrictMode.setThreadPolicy(policy);
			DefaultHttpClient httpclient = new DefaultHttpClient();
			HttpPost httppost = new HttpPost(url);
			// The credentials apply to any host and port. HttpClient sends them when the server
			// issues an authentication challenge.
			httpclient.getCredentialsProvider().setCredentials(
					new AuthScope(AuthScope.ANY_HOST, AuthScope.ANY_PORT),
					new UsernamePasswordCredentials(username, password));
			HttpResponse response = httpclient.execute(httppost);
			String responseText = EntityUtils.toString(response.getEntity());
			
				return responseText;
			
		} catch (Exception e) {
			// Every failure, network or HTTP, becomes null. Callers must check for null.
			return null;
		}
		
	}

	@Override
	public void onBackPressed() {
		// The start interstitial's listener goes back once the ad is closed or fails to load.
		goingBack = "True".equals(adMobStartInterstitial);
		if (goingBack) {
			loadInterstitial();
		}
		if ("True".equals(startAppStartInterstitial))
		{
		// This runs whether or not the AdMob back path is taken.
		startAppAd.onBackPressed(); 
		
		
		}
		// When goingBack is true, the AdMob listener calls super.onBackPressed after the ad closes
		// or fails to load, so calling it here too would navigate back twice.
		if (!goingBack) {
		super.onBackPressed();
		}
	}
	
public void freeAppClick(View view) {
    // Forwards the click only when a native ad's details are present.
    if (nativeAdDetails != null) {
        nativeAdDetails.sendClick(this);
    }
}
	public void sendFeedback() {
    	
		Intent intent = new Intent(Intent.ACTION_SEND); 
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_EMAIL, new String[] { "feedback@mail.example" });
		intent.putExtra(Intent.EXTRA_SUBJECT, "Live Cricket 2015 FeedBack");
		intent.putExtra(Intent.EXTRA_TEXT, "");
		// Without an app that can handle ACTION_SEND, the exception is caught and the tap does
		// nothing.
		try {
			startActivity(intent);
		} 
		catch (ActivityNotFoundException ex) {
			
		}

		
	}

	@Override
	public void onClick(View view) {
// Only the contact button is handled. Clicks from any other view this listener is attached to are
// ignored.
if (view==contactButton)
{
sendFeedback();
}
		
	}



}
