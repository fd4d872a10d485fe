/*
 * Builds the start menu. The device language picks English or Spanish labels, and the five buttons
 * open the calendar, the classification menu and the languages screen, show a credits dialog, or
 * close this screen. A remote feed read through XMLParser supplies an ad flag in its first <int>
 * entry and a newest version number in its third. When the callback runs, the flag may start a
 * three-second countdown that shows an interstitial, and a version newer than the installed one
 * opens an update dialog. The chosen language is kept in value and forwarded to each opened
 * screen, and onActivityResult replaces it when the languages screen returns one.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.net.Uri;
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
import java.util.Locale;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class MainMenu extends Activity {
    private static final String TAG = "MainMenu";
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    private Button btn5;
    private TextView title;
    /**
     * After onCreate this is either "spanish" or "english", picked from the device locale. Later
     * only onActivityResult changes it, to whatever string the languages screen sends back.
     */
    String value = "";
    /**
     * Credits text shown by btn4, chosen by language.
     */
    String message1="";
    /**
     * Body of the update dialog, read by alertUpdateshow.
     */
    String message2="";
    String messagesp = "Imágenes de fondo de pantalla diseñadas por Pngtree.com, gracias!";
    String messagen = "Free background photos from Pngtree.com, thanks!";
    String titleupdatealert = "";
    String updatealertesp = "ALERTA ACTUALIZACIÓN";
    String updatealerten = "UPDATE ALERT";
    String updtaldiagmessagesp = "Existe una nueva actualización de la App en Google Play, con nuevas ventajas. ¿Deseas actualizar?";
    String updtaldiagmessagen = "A new update of the App is avalaible from Google Play, with new benefits. Do you want to update?";
    Bundle extras;
    // XML node keys
    static final String KEY_EQUIPOS = "valor";
    static final String URL = "http://data.example/fileint4.xml";
    static final String KEY_ITEM = "int";
    /**
     * Holds up to three feed entries in document order. Any slot the feed does not reach stays
     * empty and later parses as 0.
     */
    String[] data =
            {"","",""};
    int iv = 0;
    /**
     * Installed version code from getVersionCode, or 0 if the package lookup fails.
     */
    int vcode = 0;
    /**
     * Version number from the feed's third entry. The update dialog appears only when this exceeds
     * vcode.
     */
    int vlastvcode = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_menu);
        // Only a Spanish device locale selects Spanish. Every other language falls back to
        // English.
        if (Locale.getDefault().getLanguage().equals("es"))
        {
            value = "spanish";
        }
        else{
            value = "english";
        }
        vcode = getVersionCode();
        mAdView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner loads right away, independently of the feed and of the interstitial.
        mAdView.loadAd(adRequest);
        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        parser.loadDocument(this, URL, doc -> {
            // The menu has already closed: nothing to show.
            if (isDestroyed()) return;
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            // looping through all item nodes <int>
            for (int i = 0; i < nl.getLength() && i < data.length; i++) {
                Element e = (Element) nl.item(i);
                // storing each value in data
                data[i] = parser.getValue(e, KEY_EQUIPOS);
            }
            try {
                iv = Integer.parseInt(data[0].trim());
            } catch (NumberFormatException nfe) {
                iv = 0;
            }
            // Example: with feed entries "1", "x", "7" and an installed vcode of 6, iv is 1 and
            // vlastvcode is 7, so the countdown starts and the update dialog opens. A missing or
            // non-numeric third entry gives 0, which does not exceed vcode.
            try {
                vlastvcode = Integer.parseInt(data[2].trim());
            } catch (NumberFormatException nfe) {
                vlastvcode = 0;
            }
            loadAd();
            // 3000 ms with a 1000 ms tick, so onFinish fires once after about three seconds. The
            // timer is created even when iv is not 1, so onDestroy can always cancel it once the
            // feed has arrived.
            timerInterstitialAds = new MyTimer( 3000, 1000 );
            if( iv == 1 ) {
                timerInterstitialAds.start();
            }
            if(vlastvcode > vcode) {
                alertUpdateshow();
            }
        });
        // value is always one of the two strings here, so each pair of branches assigns its text;
        // the inner check only matches "english".
        if(value.equals("spanish"))
        {
            message1 = messagesp;
        }
        else{
            if(value.equals("english"))
            {
                message1 = messagen;
            }
        }
        // titleupdatealert and message2 are set here, before the feed arrives and alertUpdateshow
        // reads them at the version check above.
        if(value.equals("spanish"))
        {
            message2 = updtaldiagmessagesp;
        }
        else{
            if(value.equals("english"))
            {
                message2 = updtaldiagmessagen;
            }
        }
        if(value.equals("spanish"))
        {
            titleupdatealert = updatealertesp;
        }
        else{
            if(value.equals("english"))
            {
                titleupdatealert = updatealerten;
            }
        }

        // The credits dialog is built once and reused. setCancelable(false) means only OK closes
        // it, and OK does nothing else.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(message1)
                .setCancelable(false)
                .setPositiveButton("OK", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int id) {

                    }
                });
        AlertDialog alert = builder.create();
        Typeface typeface = Typeface.createFromAsset(getAssets(),"fonts/font.ttf");
        title=(TextView)findViewById(R.id.textView);
        title.setTypeface(typeface);
        btn2 = (Button) findViewById(R.id.button2);
        btn2.setTypeface(typeface);
        // Calendar and classification are started without expecting a result; only the languages
        // screen reports back.
        btn2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainMenu.this,
                        Activity_worldcup_calendar.class);
                intent.putExtra("language" ,value);//sends the info to activity 2
                startActivity(intent);//shows activity 2 to user
            }
        });
        btn1 = (Button) findViewById(R.id.button1);
        btn1.setTypeface(typeface);
        btn1.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainMenu.this,
                        Activity_menu_classification.class);
                intent.putExtra("language" ,value);//sends the info to activity 2
                startActivity(intent);//shows activity 2 to user
            }
        });
        btn3 = (Button) findViewById(R.id.button3);
        btn3.setTypeface(typeface);
        // Request code 1 is the code onActivityResult checks, and this is the only button in this
        // class that uses it.
        btn3.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(MainMenu.this,
                        Activity_languages.class);
                intent.putExtra("language" ,value);//sends the info to activity 2
                startActivityForResult(intent, 1);//shows activity 2 to user
            }
        });
        btn4 = (Button) findViewById(R.id.button4);
        btn4.setTypeface(typeface);
        btn4.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The message is set again on each click because onActivityResult may have
                // switched message1 to the other language after the dialog was built.
                alert.setMessage(message1);
                alert.show();
            }
        });
        btn5 = (Button) findViewById(R.id.button5);
        btn5.setTypeface(typeface);
        btn5.setOnClickListener(new View.OnClickListener() {
           public void onClick(View v){
               finish();     //exit the app
           }
        });
        // The button texts are set last, after the listeners; nothing in between reads them.
        if(value.equals("english"))
            {
                btn2.setText("CALENDAR");
                btn2.setTextSize(25);
                btn1.setText("CLASSIFICATION");
                btn1.setTextSize(25);
                btn3.setText("LANGUAGES");
                btn3.setTextSize(25);
                btn4.setText("CREDITS");
                btn4.setTextSize(25);
                btn5.setText("EXIT");
                btn5.setTextSize(25);
                title.setText("World Cup 2022 Calendar");
                title.setTextSize(40);
            }
            else if(value.equals("spanish"))
            {
                btn2.setText("CALENDARIO");
                btn2.setTextSize(25);
                btn1.setText("CLASIFICACIÓN");
                btn1.setTextSize(25);
                btn3.setText("IDIOMAS");
                btn3.setTextSize(25);
                btn4.setText("CRÉDITOS");
                btn4.setTextSize(25);
                btn5.setText("SALIR");
                btn5.setTextSize(25);
                title.setText("Calendario Mundial Qatar 2022");
                title.setTextSize(40);
            }
    }
    /**
     * Builds a new dialog on each call from titleupdatealert and message2. Back cannot dismiss it,
     * so the user picks OK, which opens the app's store listing through an ACTION_VIEW intent, or
     * Cancel, which only closes the dialog.
     */
    public void alertUpdateshow() {
        AlertDialog.Builder builder = new AlertDialog.Builder(MainMenu.this);
        builder.setTitle(titleupdatealert);
        builder.setMessage(message2).setCancelable(false).setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=worldcup2022.calendar.softaladdin")));

            }
        });
        builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // Do nothing
            }
        });

        builder.create().show();
    }
    /**
     * Reads the installed package's versionCode. A NameNotFoundException is swallowed and leaves
     * the result at 0, which never triggers the update dialog.
     */
    public int getVersionCode() {
        int i = 0;

        try
        {
            i = getPackageManager().getPackageInfo(getPackageName(), 0).versionCode;
        }
        catch(PackageManager.NameNotFoundException nameNotFoundEx)
        {
        }

        return i;
    }
    ////////////////ADMOB Interstitial///////////////////
    private InterstitialAd interstitialAd;
    private AdView mAdView;
    private static final String AD_UNIT_ID = "ca-app-pub-0000000000000000/0000000000";
    MyTimer timerInterstitialAds;
    /**
     * Reached only from MyTimer.onFinish. A null field, because nothing has loaded yet or the ad
     * was already used, means nothing is shown.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }
    /**
     * onAdLoaded stores the ad in interstitialAd, replacing any earlier one, and attaches
     * callbacks that clear the field after the ad closes or fails to show.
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
                        // A failed request also drops any ad that an earlier request had stored.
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
        // the last onAdLoaded wins. The timer itself only starts once, when the feed asked for in
        // onCreate arrives.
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
    public void updateAlertDialog(){

    }
    /**
     * Handles the result of the languages screen started by btn3. "english" and "spanish" relabel
     * the menu and swap the credits and update messages. Any other returned string is still stored
     * in value and forwarded by the buttons, but the labels stay as they were.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // data is null when the languages screen is left without a choice
        if( requestCode == 1 && data != null ){
            value = data.getStringExtra("language");
            // The constant goes first so a null extra fails the comparison instead of throwing.
            if("english".equals(value))
            {
                btn2.setText("CALENDAR");
                btn2.setTextSize(25);
                btn1.setText("CLASSIFICATION");
                btn1.setTextSize(25);
                // btn3 to btn5 get mixed-case text here, unlike the upper-case labels from
                // onCreate, and keep their earlier text size.
                btn3.setText("Languages");
                btn4.setText("Credits");
                btn5.setText("Exit");
                title.setText("World Cup 2022 Calendar");
                message1= messagen;
                message2= updtaldiagmessagen;
            }
            else if("spanish".equals(value))
            {
                btn2.setText("CALENDARIO");
                btn2.setTextSize(25);
                btn1.setText("CLASIFICACIÓN");
                btn1.setTextSize(25);
                btn3.setText("Idiomas");
                btn4.setText("Créditos");
                btn5.setText("Salir");
                title.setText("Calendario Mundial Qatar 2022");
                title.setTextSize(40);
                message1= messagesp;
                message2= updtaldiagmessagesp;
            }
        }
    }
}
