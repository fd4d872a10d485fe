/*
 * Shows a menu of eight group buttons, labelled in English or Spanish from the "language" extra,
 * and each one opens its own group screen with that language passed on. Next to a banner ad, it
 * asks XMLParser for a remote feed. When the feed callback runs, the first <int> entry decides
 * whether an interstitial ad is shown three seconds later. loadAd puts the interstitial in the
 * interstitialAd field, the load and full-screen callbacks set and clear that field, and MyTimer's
 * onFinish reads it through showInterstitial. onResume requests a fresh interstitial and onDestroy
 * cancels any pending countdown.
 */
package worldcup2022.calendar.softaladdin;

import static android.content.ContentValues.TAG;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Activity_menu_classification extends Activity {

    private Button btnA;
    private Button btnB;
    private Button btnC;
    private Button btnD;
    private Button btnE;
    private Button btnF;
    private Button btnG;
    private Button btnH;
    private TextView title;
    /**
     * Filled from the "language" extra of the starting intent; every group button forwards it
     * unchanged to the screen it opens.
     */
    String language;
    Bundle extras;

    // XML node keys
    static final String KEY_EQUIPOS = "valor";
    static final String URL = "http://data.example/fileint5.xml";
    /**
     * Elements with this tag name are collected from the feed, and each one is passed with
     * KEY_EQUIPOS to parser.getValue.
     */
    static final String KEY_ITEM = "int";
    /**
     * Holds the text of up to three feed entries in document order. Slots the feed does not reach
     * stay empty strings, and those fail to parse as integers later.
     */
    String[] data =
            {"","",""};
    /**
     * Ad flag parsed from data[0]. Only the value 1 starts the interstitial countdown, and any
     * text that is not an integer falls back to 0.
     */
    int iv = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_classification);
        title = (TextView)findViewById(R.id.textView);
        btnA = (Button) findViewById(R.id.buttonA);
        btnB = (Button) findViewById(R.id.buttonB);
        btnC = (Button) findViewById(R.id.buttonC);
        btnD = (Button) findViewById(R.id.buttonD);
        btnE = (Button) findViewById(R.id.buttonE);
        btnF = (Button) findViewById(R.id.buttonF);
        btnG = (Button) findViewById(R.id.buttonG);
        btnH = (Button) findViewById(R.id.buttonH);
        Bundle extras = getIntent().getExtras();
        if(extras !=null)
        {
            language = extras.getString("language");
        }
        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        // Everything that depends on the feed happens inside this callback. The code after the
        // call never reads data or iv.
        parser.loadDocument(this, URL, doc -> {
            // The screen has already closed: no ad.
            if (isDestroyed()) return;
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            // looping through all item nodes <int>
            for (int i = 0; i < nl.getLength() && i < data.length; i++) {
                Element e = (Element) nl.item(i);
                // storing each value in data
                data[i] = parser.getValue(e, KEY_EQUIPOS);
            }
            try {
                // Example: " 1 " trims to "1" and gives iv = 1. An empty slot or text like "yes"
                // throws NumberFormatException and leaves iv at 0, so no countdown starts.
                iv = Integer.parseInt(data[0].trim());
            } catch (NumberFormatException nfe) {
                iv = 0;
            }
            // This request runs alongside the countdown. If neither it nor the request from
            // onResume has stored an ad when the countdown ends, showInterstitial finds the field
            // null and shows nothing.
            loadAd();
            // 3000 ms in total with a 1000 ms tick, so onFinish fires once after about three
            // seconds and the ticks do nothing. The timer is created even when iv is not 1, so
            // onDestroy has an object to cancel either way.
            timerInterstitialAds = new MyTimer( 3000, 1000 );
            if( iv == 1 ) {
                timerInterstitialAds.start();
            }
        });
        // Only the two known values relabel the screen. For any other string the buttons and title
        // keep the text from the layout.
        if(language.equals("english"))
        {
            btnA.setText("GROUP A");
            btnA.setTextSize(25);
            btnB.setText("GROUP B");
            btnB.setTextSize(25);
            btnC.setText("GROUP C");
            btnC.setTextSize(25);
            btnD.setText("GROUP D");
            btnD.setTextSize(25);
            btnE.setText("GROUP E");
            btnE.setTextSize(25);
            btnF.setText("GROUP F");
            btnF.setTextSize(25);
            btnG.setText("GROUP G");
            btnG.setTextSize(25);
            btnH.setText("GROUP H");
            btnH.setTextSize(25);
            title.setText("Groups Classification");
            title.setTextSize(40);
        }
        else if(language.equals("spanish"))
        {
            btnA.setText("GRUPO A");
            btnA.setTextSize(25);
            btnB.setText("GRUPO B");
            btnB.setTextSize(25);
            btnC.setText("GRUPO C");
            btnC.setTextSize(25);
            btnD.setText("GRUPO D");
            btnD.setTextSize(25);
            btnE.setText("GRUPO E");
            btnE.setTextSize(25);
            btnF.setText("GRUPO F");
            btnF.setTextSize(25);
            btnG.setText("GRUPO G");
            btnG.setTextSize(25);
            btnH.setText("GRUPO H");
            btnH.setTextSize(25);
            title.setText("Clasificación Grupos");
            title.setTextSize(40);
        }
        // The banner loads on every creation of the screen, independently of the feed and of the
        // interstitial.
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // One font from the app's assets is applied to the title and to each of the eight buttons
        // below.
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/font.ttf");
        title=(TextView)findViewById(R.id.textView);
        title.setTypeface(typeface);
        btnA.setTypeface(typeface);
        // Every group button uses the same pattern and the same request code 1; only the target
        // screen differs.
        btnA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Activity_menu_classification.this,
                        Activity_groupA.class);
                intent.putExtra("language" ,language);//sends the info to activity 2
                startActivityForResult(intent, 1);//shows activity 2 to user
            }
        });
        btnB.setTypeface(typeface);
        btnB.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Activity_menu_classification.this,
                        Activity_groupB.class);
                intent.putExtra("language" ,language);//sends the info to activity 2
                startActivityForResult(intent, 1);//shows activity 2 to user
            }
        });
        btnC.setTypeface(typeface);
        btnC.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Activity_menu_classification.this,
                        Activity_groupC.class);
                intent.putExtra("language" ,language);//sends the info to activity 2
                startActivityForResult(intent, 1);//shows activity 2 to user
            }
        });
        btnD.setTypeface(typeface);
        btnD.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Activity_menu_classification.this,
                        Activity_groupD.class);
                intent.putExtra("language" ,language);//sends the info to activity 2
                startActivityForResult(intent, 1);//shows activity 2 to user
            }
        });
        btnE.setTypeface(typeface);
        btnE.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Activity_menu_classification.this,
                        Activity_groupE.class);
                intent.putExtra("language" ,language);//sends the info to activity 2
                startActivityForResult(intent, 1);//shows activity 2 to user
            }
        });
        btnF.setTypeface(typeface);
        btnF.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Activity_menu_classification.this,
                        Activity_groupF.class);
                intent.putExtra("language" ,language);//sends the info to activity 2
                startActivityForResult(intent, 1);//shows activity 2 to user
            }
        });
        btnG.setTypeface(typeface);
        btnG.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Activity_menu_classification.this,
                        Activity_groupG.class);
                intent.putExtra("language" ,language);//sends the info to activity 2
                startActivityForResult(intent, 1);//shows activity 2 to user
            }
        });
        btnH.setTypeface(typeface);
        btnH.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(Activity_menu_classification.this,
                        Activity_groupH.class);
                intent.putExtra("language" ,language);//sends the info to activity 2
                startActivityForResult(intent, 1);//shows activity 2 to user
            }
        });
    }
    ////////////////ADMOB Interstitial///////////////////
    private InterstitialAd interstitialAd;
    private AdView mAdView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    MyTimer timerInterstitialAds;
    /**
     * Called only from MyTimer.onFinish. When no ad is loaded, or the loaded one has already been
     * dismissed or failed to show, the field is null and the call does nothing.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }
    /**
     * Requests one interstitial. onAdLoaded stores it in interstitialAd, replacing any ad an
     * earlier request stored, and attaches callbacks that clear the field after the ad is
     * dismissed or fails to show, so each loaded ad is shown at most once.
     */
    public void loadAd(){
        InterstitialAd.load(this,AD_UNIT_ID, new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        interstitialAd = ad;
                        Log.i(TAG, "onAdLoaded");
                        ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                            @Override
                            public void onAdDismissedFullScreenContent() {
                                // Called when fullscreen content is dismissed.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad was dismissed.");
                            }

                            @Override
                            public void onAdFailedToShowFullScreenContent(AdError adError) {
                                // Called when fullscreen content failed to show.
                                // Make sure to set your reference to null so you don't
                                // show it a second time.
                                interstitialAd = null;
                                Log.d("TAG", "The ad failed to show.");
                            }

                            @Override
                            public void onAdShowedFullScreenContent() {
                                // Called when fullscreen content is shown.
                                Log.d("TAG", "The ad was shown.");
                            }
                        });
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed request also drops any ad that an earlier successful request
                        // had stored.
                        interstitialAd = null;

                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());
                    }
                });
    }
    @Override
    public void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first start sends two load requests, and
        // whichever onAdLoaded arrives last is kept. Coming back after an ad is dismissed loads a
        // fresh one, but the timer only starts once, when the feed asked for in onCreate arrives.
        loadAd();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A countdown left running would show its ad over the closed screen.
        if (timerInterstitialAds != null) {
            timerInterstitialAds.cancel();
        }
    }
    /**
     * Declared as an inner class so onFinish can reach the activity's showInterstitial and its
     * interstitialAd field.
     */
    class MyTimer extends CountDownTimer {
        public MyTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            showInterstitial();
        }

        @Override
        public void onTick(long millisUntilFinished) {

        }
    }
}
