/*
 * Shows a list of 29 day rows, in Spanish or English according to the "language" extra, and turns
 * each tap into either a day screen, a rest-day toast, or a check for published data. While the
 * list is built, XMLParser.loadDocument delivers a remote feed to a callback that reads up to
 * three <valor> values. The second value acts as a switch: when it parses to 1, a three-second
 * MyTimer runs and then calls showInterstitial. The interstitial field is shared by the loadAd
 * callbacks, the timer and showInterstitial, and onDestroy cancels the timer. For later positions
 * the click handler calls conxml on a background thread and opens the day only when the fetched
 * index is non-zero.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Screen state lives in fields so that the feed callback, the click listener's worker threads, the
 * ad callbacks and the inner timer can all reach it.
 */
public class Activity_worldcup_calendar extends Activity {

    /**
     * Ad unit identifier sent with every InterstitialAd.load request made in loadAd.
     */
    private static final String AD_UNIT_ID = "YOUR_AD_UNIT_ID";

    /**
     * Holds a loaded interstitial until it is used. onAdLoaded sets it, and dismissal, a failed
     * show or a failed load clear it. showInterstitial checks it for null, so an ad that has not
     * loaded is simply skipped.
     */
    private InterstitialAd interstitialAd;
    /**
     * Created inside the feed callback, so it stays null until the feed arrives; onDestroy checks
     * for null for that reason.
     */
    MyTimer timerInterstitialAds;


    ListView mainListView;
    int selectedValue;
    View row;
    TextView txtTitle;
    // All static variables
    static final String URL = "http://calendar-data.example/fileint4.xml";

    // XML node keys


    static final String KEY_ITEM = "int";
    /**
     * Child tag read from each <int> node with parser.getValue; its text fills the data array.
     */
    static final String KEY_EQUIPOS = "valor";
    /**
     * Filled from the "language" extra. Both the list filling and the click branches compare it
     * with "spanish" and "english", so any other value adds no rows at all.
     */
    String language;

    /**
     * Last <indice1> text read by conxml. Each tap's worker thread writes it, and conxml returns
     * the parsed value instead of reading this field again.
     */
    String index;

    /**
     * Up to three <valor> strings in feed order. A feed with fewer <int> nodes leaves "" in the
     * remaining slots, which later parses as no switch.
     */
    String[] data = {"", "", ""};
    /**
     * Parsed from data[1] in the feed callback: 1 starts the ad timer, any other number or
     * unparsable text leaves it stopped.
     */
    int iv = 0;
    /**
     * Tag of the nodes that conxml searches in each per-day XML; only the first match is read.
     */
    static final String KEY_ITEM2 = "encuentro";

    /**
     * Child of that first <encuentro> node whose integer decides whether a day opens or shows a
     * "not available yet" toast.
     */
    static final String KEY_INDICE = "indice1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before findViewById below can find R.id.list.
        setContentView(R.layout.list_main);

        //LANGUAGE
        Bundle extras = getIntent().getExtras();
        // Without extras, language keeps its default, and every comparison below depends on it.
        if (extras != null) {
            language = extras.getString("language");

        }
        //END LANGUAGE


        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

        // This parser is used again inside the callback for getValue, so the lambda captures it.
        XMLParser parser = new XMLParser();

        // The callback receives the parsed document and runs the ad logic. The list setup after
        // this call does not wait for it.
        parser.loadDocument(this, URL, doc -> {
            // The screen has already closed: no ad.
            if (isDestroyed()) return;


            // looping through all <int> nodes
            NodeList nl2 = doc.getElementsByTagName(KEY_ITEM);

            // The loop stops at whichever is smaller, the node count or data.length. For example,
            // five <int> nodes fill data[0..2] and the last two are ignored, while one node fills
            // only data[0].
            for (int i = 0; i < nl2.getLength() && i < data.length; i++) {
                // getElementsByTagName matches elements only, so the cast holds for every item.
                Element e = (Element) nl2.item(i);
                // storing each node's value in the data array
                data[i] = parser.getValue(e, KEY_EQUIPOS);
            }

            try {
                // For example, "1" gives iv = 1 and starts the timer. "" (no second node) or "yes"
                // throws and falls back to 0.
                iv = Integer.parseInt(data[1]);
            } catch (NumberFormatException ex) {
                iv = 0;
            }
            // The ad is requested whatever iv is. Without the timer, though, nothing calls
            // showInterstitial in this class.
            loadAd();

            // 3000 ms total with 1000 ms ticks. onTick is empty, so only the final onFinish after
            // three seconds has an effect.
            timerInterstitialAds = new MyTimer(3000, 1000); // waits 3 secs
            // The timer object exists whenever the feed arrived, but it is started only for iv ==
            // 1. If the ad load has not finished by the time it ends, nothing is shown.
            if (iv == 1) timerInterstitialAds.start();
        });

        // Get ListView object from xml
        mainListView = findViewById(R.id.list);

        // Backing list for the adapter; rows are added through listAdapter, which also notifies
        // the ListView.
        ArrayList<String> listItems = new ArrayList<String>();
        // Each row uses the simple_row layout; ArrayAdapter expects that layout to be a TextView
        // or to hold one under its default id.
        ArrayAdapter<String> listAdapter = new ArrayAdapter<String>(this, R.layout.simple_row, listItems);

        //rellena la listview con las fechas:

        if (language.equals("spanish")) {
            // Add order defines the row positions 0 to 28 that onItemClick matches by number.
            // Inserting, removing or reordering a row shifts every later position onto the wrong
            // branch.
            listAdapter.add("Domingo, 20 de noviembre");
            listAdapter.add("Lunes, 21 de noviembre");
            listAdapter.add("Martes, 22 de noviembre");
            listAdapter.add("Miércoles, 23 de noviembre");
            listAdapter.add("Jueves, 24 de noviembre");
            listAdapter.add("Viernes, 25 de noviembre");
            listAdapter.add("Sábado, 26 de noviembre");
            listAdapter.add("Domingo, 27 de noviembre");
            listAdapter.add("Lunes, 28 de noviembre");
            listAdapter.add("Martes, 29 de noviembre");
            listAdapter.add("Miércoles, 30 de noviembre");
            listAdapter.add("Jueves, 1 de diciembre");
            listAdapter.add("Viernes, 2 de diciembre");
            listAdapter.add("Sábado, 3 de diciembre");
            listAdapter.add("Domingo, 4 de diciembre");
            listAdapter.add("Lunes, 5 de diciembre");
            listAdapter.add("Martes, 6 de diciembre");
            listAdapter.add("Miércoles, 7 de diciembre");
            listAdapter.add("Jueves, 8 de diciembre");
            listAdapter.add("Viernes, 9 de diciembre");
            listAdapter.add("Sábado, 10 de diciembre");
            listAdapter.add("Domingo, 11 de diciembre");
            listAdapter.add("Lunes, 12 de diciembre");
            listAdapter.add("Martes, 13 de diciembre");
            listAdapter.add("Miércoles, 14 de diciembre");
            listAdapter.add("Jueves, 15 de diciembre");
            listAdapter.add("Viernes, 16 de diciembre");
            listAdapter.add("Sábado, 17 de diciembre");
            listAdapter.add("Domingo, 18 de diciembre");
        }

        if (language.equals("english")) {
            // The English rows must keep the same count and order as the Spanish ones, because the
            // click handler uses a single position mapping for both languages.
            listAdapter.add("Sunday, 20 of November");
            listAdapter.add("Monday, 21 of November");
            listAdapter.add("Tuesday, 22 of November");
            listAdapter.add("Wednesday, 23 of November");
            listAdapter.add("Thrusday, 24 of November");
            listAdapter.add("Friday, 25 of November");
            listAdapter.add("Saturday, 26 of November");
            listAdapter.add("Sunday, 27 of November");
            listAdapter.add("Monday, 28 of November");
            listAdapter.add("Tuesday, 29 of November");
            listAdapter.add("Wednesday, 30 of November");
            listAdapter.add("Thrusday, 1 of December");
            listAdapter.add("Friday, 2 of December");
            listAdapter.add("Saturday, 3 of December");
            listAdapter.add("Sunday, 4 of December");
            listAdapter.add("Monday, 5 of December");
            listAdapter.add("Tuesday, 6 of December");
            listAdapter.add("Wednesday, 7 of December");
            listAdapter.add("Thrusday, 8 of December");
            listAdapter.add("Friday, 9 of December");
            listAdapter.add("Saturday, 10 of December");
            listAdapter.add("Sunday, 11 of December");
            listAdapter.add("Monday, 12 of December");
            listAdapter.add("Tuesday, 13 of December");
            listAdapter.add("Wednesday, 14 of December");
            listAdapter.add("Thrusday, 15 of December");
            listAdapter.add("Friday, 16 of December");
            listAdapter.add("Saturday, 17 of December");
            listAdapter.add("Sunday, 18 of December");
        }
        //crea el Intent para abrir luego cada día del calendario
        Intent intent20nen = new Intent(this, Activity_day20nen.class);

        // Only positions 0 and 1 have separate Spanish and English screens; from position 2 on,
        // one screen per day takes the language as an extra.
        Intent intent20nes = new Intent(this, Activity_day20nes.class);

        Intent intent21nen = new Intent(this, Activity_day21nen.class);

        Intent intent21nes = new Intent(this, Activity_day21nes.class);

        Intent intent22n = new Intent(this, Activity_day22n.class);

        Intent intent23n = new Intent(this, Activity_day23n.class);

        Intent intent24n = new Intent(this, Activity_day24n.class);

        Intent intent25n = new Intent(this, Activity_day25n.class);

        Intent intent26n = new Intent(this, Activity_day26n.class);

        Intent intent27n = new Intent(this, Activity_day27n.class);

        Intent intent28n = new Intent(this, Activity_day28n.class);

        Intent intent29n = new Intent(this, Activity_day29n.class);

        Intent intent30n = new Intent(this, Activity_day30n.class);

        Intent intent1d = new Intent(this, Activity_day1d.class);

        Intent intent2d = new Intent(this, Activity_day2d.class);

        Intent intent3d = new Intent(this, Activity_day3d.class);

        Intent intent4d = new Intent(this, Activity_day4d.class);

        Intent intent5d = new Intent(this, Activity_day5d.class);

        Intent intent6d = new Intent(this, Activity_day6d.class);

        // Positions 17, 18, 21, 22, 25 and 26 only show a rest-day toast, so those days get no
        // Intent.
        Intent intent9d = new Intent(this, Activity_day9d.class);

        Intent intent10d = new Intent(this, Activity_day10d.class);

        Intent intent13d = new Intent(this, Activity_day13d.class);

        Intent intent14d = new Intent(this, Activity_day14d.class);

        Intent intent17d = new Intent(this, Activity_day17d.class);

        Intent intent18d = new Intent(this, Activity_day18d.class);

        // The adapter already holds all rows at this point, so the list shows in full on first
        // layout.
        mainListView.setAdapter(listAdapter);

        // The handler is a chain of independent position checks rather than else-ifs. Each
        // position matches exactly one block, and a position above 28 does nothing.
        mainListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // Marks the tapped row as selected so a selector in the row layout can show it.
                view.setSelected(true);


                // Position 0 picks between two screens by language; a language other than the two
                // known ones starts nothing.
                if (position == 0) {

                    if (language.equals("spanish")) {

                        intent20nes.putExtra("language", language);
                        startActivity(intent20nes);
                    }

                    if (language.equals("english")) {
                        intent20nen.putExtra("language", language);
                        startActivity(intent20nen);
                    }
                }


                // Position 1 works like position 0, with its own pair of language-specific
                // screens.
                if (position == 1) {
                    if (language.equals("spanish")) {
                        intent21nes.putExtra("language", language);
                        startActivity(intent21nes);

                    }
                    if (language.equals("english")) {
                        intent21nen.putExtra("language", language);
                        startActivity(intent21nen);
                    }
                }
                // From here to position 12 both language branches start the same Intent with the
                // same extra. Only the day screen uses the language.
                if (position == 2) {


                    if (language.equals("spanish")) {

                        intent22n.putExtra("language", language);
                        startActivity(intent22n);
                    }

                    if (language.equals("english")) {

                        intent22n.putExtra("language", language);
                        startActivity(intent22n);
                    }
                }
                if (position == 3) {
                    if (language.equals("spanish")) {
                        intent23n.putExtra("language", language);
                        startActivity(intent23n);

                    }
                    if (language.equals("english")) {
                        intent23n.putExtra("language", language);
                        startActivity(intent23n);
                    }
                }
                if (position == 4) {


                    if (language.equals("spanish")) {
                        intent24n.putExtra("language", language);
                        startActivity(intent24n);
                    }

                    if (language.equals("english")) {
                        intent24n.putExtra("language", language);
                        startActivity(intent24n);
                    }
                }
                if (position == 5) {


                    if (language.equals("spanish")) {
                        intent25n.putExtra("language", language);
                        startActivity(intent25n);

                    }
                    if (language.equals("english")) {
                        intent25n.putExtra("language", language);
                        startActivity(intent25n);
                    }
                }
                if (position == 6) {


                    if (language.equals("spanish")) {
                        intent26n.putExtra("language", language);
                        startActivity(intent26n);

                    }
                    if (language.equals("english")) {
                        intent26n.putExtra("language", language);
                        startActivity(intent26n);
                    }
                }
                if (position == 7) {


                    if (language.equals("spanish")) {
                        intent27n.putExtra("language", language);
                        startActivity(intent27n);

                    }
                    if (language.equals("english")) {

                        intent27n.putExtra("language", language);
                        startActivity(intent27n);
                    }
                }
                if (position == 8) {
                    if (language.equals("spanish")) {
                        intent28n.putExtra("language", language);
                        startActivity(intent28n);

                    }
                    if (language.equals("english")) {

                        intent28n.putExtra("language", language);
                        startActivity(intent28n);
                    }
                }
                if (position == 9) {
                    if (language.equals("spanish")) {
                        intent29n.putExtra("language", language);
                        startActivity(intent29n);

                    }
                    if (language.equals("english")) {

                        intent29n.putExtra("language", language);
                        startActivity(intent29n);
                    }
                }
                if (position == 10) {
                    if (language.equals("spanish")) {
                        intent30n.putExtra("language", language);
                        startActivity(intent30n);
                    }
                    if (language.equals("english")) {
                        intent30n.putExtra("language", language);
                        startActivity(intent30n);
                    }
                }
                if (position == 11) {


                    if (language.equals("spanish")) {
                        intent1d.putExtra("language", language);
                        startActivity(intent1d);

                    }
                    if (language.equals("english")) {

                        intent1d.putExtra("language", language);
                        startActivity(intent1d);
                    }

                }
                if (position == 12) {


                    if (language.equals("spanish")) {
                        intent2d.putExtra("language", language);
                        startActivity(intent2d);

                    }
                    if (language.equals("english")) {

                        intent2d.putExtra("language", language);
                        startActivity(intent2d);
                    }
                }
                // conxml performs a blocking network fetch, which Android does not allow on the
                // main thread, so each tap starts its own thread. The result returns through
                // runOnUiThread because toasts and startActivity must run on the UI thread.
                if (position == 13) {

                    new Thread(() -> {
                        // The effectively final local indice is what the inner lambda captures;
                        // the shared index field is not read here.
                        int indice = conxml("http://calendar-data.example/xml3d.xml");
                        runOnUiThread(() -> {
                            // 0 covers both an index of zero and a failed fetch. In the else
                            // branch, any language that is not "spanish" gets the English toast.
                            if (indice == 0) {
                                //toast que este día no hay datos
                                if (language.equals("spanish"))
                                    Toast.makeText(getApplicationContext(), "RONDA DE 16. DATOS TODAVÍA NO DISPONIBLES", Toast.LENGTH_SHORT).show();

                                else
                                    Toast.makeText(getApplicationContext(), "ROUND OF 16. DATA NOT AVALAIBLE YET.", Toast.LENGTH_SHORT).show();

                            } else {

                                // A non-zero index, for example 3, opens the day screen with the
                                // language attached.
                                intent3d.putExtra("language", language);
                                startActivity(intent3d);

                            }
                        });
                    }).start();
                }

                // Same fetch-then-open pattern as position 13, with this day's XML and screen.
                if (position == 14) {
                    new Thread(() -> {
                        int indice = conxml("http://calendar-data.example/xml4d.xml");
                        runOnUiThread(() -> {
                            if (indice == 0) {
                                //toast que este día no hay datos
                                if (language.equals("spanish"))
                                    Toast.makeText(getApplicationContext(), "RONDA DE 16. DATOS TODAVÍA NO DISPONIBLES", Toast.LENGTH_SHORT).show();

                                else
                                    Toast.makeText(getApplicationContext(), "ROUND OF 16. DATA NOT AVALAIBLE YET.", Toast.LENGTH_SHORT).show();

                            } else {
                                intent4d.putExtra("language", language);
                                startActivity(intent4d);
                            }
                        });
                    }).start();
                }
                // Same fetch-then-open pattern; the toast text names the same stage as positions
                // 13, 14 and 16.
                if (position == 15) {
                    new Thread(() -> {
                        int indice = conxml("http://calendar-data.example/xml5d.xml");
                        runOnUiThread(() -> {
                            if (indice == 0) {
                                //toast que este día no hay datos
                                if (language.equals("spanish"))
                                    Toast.makeText(getApplicationContext(), "RONDA DE 16. DATOS TODAVÍA NO DISPONIBLES", Toast.LENGTH_SHORT).show();

                                else
                                    Toast.makeText(getApplicationContext(), "ROUND OF 16. DATA NOT AVALAIBLE YET.", Toast.LENGTH_SHORT).show();

                            } else {
                                intent5d.putExtra("language", language);
                                startActivity(intent5d);
                            }
                        });
                    }).start();
                }

                // Same pattern, the last of the four days that share the first stage message.
                if (position == 16) {
                    new Thread(() -> {
                        int indice = conxml("http://calendar-data.example/xml6d.xml");
                        runOnUiThread(() -> {
                            if (indice == 0) {
                                //toast que este día no hay datos
                                if (language.equals("spanish"))
                                    Toast.makeText(getApplicationContext(), "RONDA DE 16. DATOS TODAVÍA NO DISPONIBLES", Toast.LENGTH_SHORT).show();

                                else
                                    Toast.makeText(getApplicationContext(), "ROUND OF 16. DATA NOT AVALAIBLE YET.", Toast.LENGTH_SHORT).show();

                            } else {
                                intent6d.putExtra("language", language);
                                startActivity(intent6d);
                            }
                        });
                    }).start();
                }

                // Rest day: no fetch and no screen, only a toast in the chosen language.
                if (position == 17) {

                    //toast que este día no hay partidos
                    if (language.equals("spanish"))
                        Toast.makeText(getApplicationContext(), "JORNADA DE DESCANSO", Toast.LENGTH_SHORT).show();

                    // A separate check rather than an else, so only "english" gets this toast and
                    // any other language gets none.
                    if (language.equals("english"))
                        Toast.makeText(getApplicationContext(), "REST DAY", Toast.LENGTH_SHORT).show();

                }
                // Second rest day, with the same two-toast logic as position 17.
                if (position == 18) {
                    //toast que este día no hay partidos
                    if (language.equals("spanish"))
                        Toast.makeText(getApplicationContext(), "JORNADA DE DESCANSO", Toast.LENGTH_SHORT).show();

                    if (language.equals("english"))
                        Toast.makeText(getApplicationContext(), "REST DAY", Toast.LENGTH_SHORT).show();

                }
                // Same fetch-then-open pattern, with a different stage name in the "not available"
                // toast.
                if (position == 19) {
                    new Thread(() -> {
                        int indice = conxml("http://calendar-data.example/xml9d.xml");
                        runOnUiThread(() -> {
                            if (indice == 0) {
                                //toast que este día no hay datos

                                if (language.equals("spanish"))
                                    Toast.makeText(getApplicationContext(), "CUARTOS DE FINAL. DATOS TODAVÍA NO DISPONIBLES", Toast.LENGTH_SHORT).show();

                                else
                                    Toast.makeText(getApplicationContext(), "QUARTER FINALS. DATA NOT AVALAIBLE YET.", Toast.LENGTH_SHORT).show();

                            } else {
                                intent9d.putExtra("language", language);
                                startActivity(intent9d);
                            }
                        });
                    }).start();

                }
                // Same as position 19, with its own XML and screen.
                if (position == 20) {
                    new Thread(() -> {
                        int indice = conxml("http://calendar-data.example/xml10d.xml");
                        runOnUiThread(() -> {
                            if (indice == 0) {
                                //toast que este día no hay datos
                                if (language.equals("spanish"))
                                    Toast.makeText(getApplicationContext(), "CUARTOS DE FINAL. DATOS TODAVÍA NO DISPONIBLES", Toast.LENGTH_SHORT).show();

                                else
                                    Toast.makeText(getApplicationContext(), "QUARTER FINALS. DATA NOT AVALAIBLE YET.", Toast.LENGTH_SHORT).show();

                            } else {
                                intent10d.putExtra("language", language);

                                startActivity(intent10d);

                            }
                        });
                    }).start();
                }
                // Rest day, handled like position 17.
                if (position == 21) {

                    //toast que este día no hay partidos
                    if (language.equals("spanish"))
                        Toast.makeText(getApplicationContext(), "JORNADA DE DESCANSO", Toast.LENGTH_SHORT).show();

                    if (language.equals("english"))
                        Toast.makeText(getApplicationContext(), "REST DAY", Toast.LENGTH_SHORT).show();

                }
                // Rest day, handled like position 17.
                if (position == 22) {

                    //toast que este día no hay partidos
                    if (language.equals("spanish"))
                        Toast.makeText(getApplicationContext(), "JORNADA DE DESCANSO", Toast.LENGTH_SHORT).show();

                    if (language.equals("english"))
                        Toast.makeText(getApplicationContext(), "REST DAY", Toast.LENGTH_SHORT).show();

                }
                // Same fetch-then-open pattern, with the next stage name in the toast.
                if (position == 23) {
                    new Thread(() -> {
                        int indice = conxml("http://calendar-data.example/xml13d.xml");
                        runOnUiThread(() -> {
                            if (indice == 0) {
                                //toast que este día no hay datos
                                if (language.equals("spanish"))
                                    Toast.makeText(getApplicationContext(), "SEMIFINALES. DATOS TODAVÍA NO DISPONIBLES", Toast.LENGTH_SHORT).show();

                                else
                                    Toast.makeText(getApplicationContext(), "SEMIFINALS. DATA NOT AVALAIBLE YET.", Toast.LENGTH_SHORT).show();

                            } else {
                                intent13d.putExtra("language", language);
                                startActivity(intent13d);
                            }
                        });
                    }).start();
                }
                // Same as position 23, with its own XML and screen.
                if (position == 24) {

                    new Thread(() -> {
                        int indice = conxml("http://calendar-data.example/xml14d.xml");
                        runOnUiThread(() -> {
                            if (indice == 0) {
                                //toast que este día no hay datos
                                if (language.equals("spanish"))
                                    Toast.makeText(getApplicationContext(), "SEMIFINALES. DATOS TODAVÍA NO DISPONIBLES", Toast.LENGTH_SHORT).show();

                                else
                                    Toast.makeText(getApplicationContext(), "SEMIFINALS. DATA NOT AVALAIBLE YET.", Toast.LENGTH_SHORT).show();

                            } else {
                                intent14d.putExtra("language", language);
                                startActivity(intent14d);
                            }
                        });
                    }).start();
                }

                // Rest day, handled like position 17.
                if (position == 25) {

                    //toast que este día no hay partidos
                    if (language.equals("spanish"))
                        Toast.makeText(getApplicationContext(), "JORNADA DE DESCANSO", Toast.LENGTH_SHORT).show();

                    if (language.equals("english"))
                        Toast.makeText(getApplicationContext(), "REST DAY", Toast.LENGTH_SHORT).show();

                }
                // Rest day, handled like position 17.
                if (position == 26) {

                    //toast que este día no hay partidos
                    if (language.equals("spanish"))
                        Toast.makeText(getApplicationContext(), "JORNADA DE DESCANSO", Toast.LENGTH_SHORT).show();

                    if (language.equals("english"))
                        Toast.makeText(getApplicationContext(), "REST DAY", Toast.LENGTH_SHORT).show();

                }

                // Same fetch-then-open pattern, with its own stage name in the toast.
                if (position == 27) {
                    new Thread(() -> {
                        int indice = conxml("http://calendar-data.example/xml17d.xml");
                        runOnUiThread(() -> {
                            if (indice == 0) {
                                //toast que este día no hay datos
                                if (language.equals("spanish"))
                                    Toast.makeText(getApplicationContext(), "TERCER PUESTO. DATOS TODAVÍA NO DISPONIBLES", Toast.LENGTH_SHORT).show();

                                else
                                    Toast.makeText(getApplicationContext(), "THIRD POSITION. DATA NOT AVALAIBLE YET.", Toast.LENGTH_SHORT).show();

                            } else {
                                intent17d.putExtra("language", language);
                                startActivity(intent17d);
                            }
                        });
                    }).start();
                }
                // Last row. It uses the same fetch-then-open pattern, and both language toasts
                // start with the same word.
                if (position == 28) {

                    new Thread(() -> {
                        int indice = conxml("http://calendar-data.example/xml18d.xml");
                        runOnUiThread(() -> {
                            if (indice == 0) {
                                //toast que este día no hay datos
                                if (language.equals("spanish"))
                                    Toast.makeText(getApplicationContext(), "FINAL. DATOS TODAVÍA NO DISPONIBLES", Toast.LENGTH_SHORT).show();

                                else
                                    Toast.makeText(getApplicationContext(), "FINAL. DATA NOT AVALAIBLE YET.", Toast.LENGTH_SHORT).show();

                            } else {
                                intent18d.putExtra("language", language);
                                startActivity(intent18d);
                            }
                        });
                    }).start();
                }
            }
        });
    }

    /**
     * Fetches the given XML and returns the integer in <indice1> of its first <encuentro> node.
     * Callers treat 0 as "no data yet" and any other value as "open the day". The fetch happens on
     * every click, on a thread of the click's own.
     */
    public int conxml(String address) {

        ArrayList<HashMap<String, String>> menuItems3 = new ArrayList<HashMap<String, String>>();

        XMLParser parser2 = new XMLParser();
        // Blocks until the download returns, so callers must not run this on the main thread;
        // every caller in this class uses a new Thread.
        String xml2 = parser2.getXmlFromUrl(address); // getting XML from URL
        // A document that fails to parse yields null and is handled on the next line, just like a
        // failed download.
        Document doc2 = parser2.getDomElement(xml2); // getting DOM element
        if (doc2 == null) return 0; // no feed, as when offline: no data yet

        // Matching follows document order, so only the first <encuentro> node below decides the
        // result.
        NodeList nl3 = doc2.getElementsByTagName(KEY_ITEM2);

        // reads the index value of the first <encuentro> node
        Element e3 = (Element) nl3.item(0);
        // The text is stored in the shared field as well as passed on. Concurrent taps may
        // overwrite each other's value there, which does not affect the returned int.
        index = parser2.getValue(e3, KEY_INDICE);

        // A missing <indice1>, or one that is not a whole number, counts as no data yet.
        return parser2.getInt(index, 0);
    }

    /**
     * Called only from MyTimer.onFinish. If the ad is still loading or its load failed, the call
     * does nothing and is not retried.
     */
    private void showInterstitial() {
        // Show the ad if it's ready.
        if (interstitialAd != null) {
            // show needs this activity as its host. The ad then reports dismissal or failure
            // through the callback set in onAdLoaded.
            interstitialAd.show(this);
        }
    }

    /**
     * Makes one load request per call; in this class the call comes once from the feed callback.
     */
    public void loadAd() {
        // A default request with no extra targeting or extras.
        AdRequest adRequest = new AdRequest.Builder().build();

        InterstitialAd.load(
                this,
                AD_UNIT_ID,
                adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // Storing the ad is what makes showInterstitial act, so an ad that loads
                        // after the timer has finished is never shown by this screen.
                        interstitialAd = ad;
                        Log.i("ContentValues", "onAdLoaded");


                        // The callback is attached before any show call, so dismissal or a show
                        // failure always clears the field.
                        ad.setFullScreenContentCallback(
                                new FullScreenContentCallback() {
                                    @Override
                                    public void onAdDismissedFullScreenContent() {
                                        // Called when fullscreen content is dismissed.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                        // Logs only; clearing the field above is what keeps the
                                        // same ad from being shown again.
                                        Log.d("TAG", "The ad was dismissed.");
                                    }

                                    @Override
                                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                                        // Called when fullscreen content failed to show.
                                        // Make sure to set your reference to null so you don't
                                        // show it a second time.
                                        interstitialAd = null;
                                        // Logs only; the field was cleared just above, as on
                                        // dismissal.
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
                        // Logs the SDK's message under the "ContentValues" tag, the same tag
                        // onAdLoaded uses.
                        Log.i("ContentValues", loadAdError.getMessage());
                        // Clearing the field on failure makes a later showInterstitial call a
                        // no-op instead of showing an earlier ad.
                        interstitialAd = null;


                        // Joins domain, code and message into one line, for example "domain: x,
                        // code: 3, message: y".
                        String error =
                                String.format(
                                        "domain: %s, code: %d, message: %s",
                                        loadAdError.getDomain(), loadAdError.getCode(), loadAdError.getMessage());

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // The base class runs first; the timer cancel below does not depend on it.
        super.onDestroy();
        // A countdown left running would show its ad over the closed screen.
        if (timerInterstitialAds != null) {
            timerInterstitialAds.cancel();
        }
    }

    /**
     * Declared as an inner class, not static, so onFinish can call the activity's showInterstitial
     * and use its interstitialAd field.
     */
    class MyTimer extends CountDownTimer {
        public MyTimer(long millisInFuture, long countDownInterval) {
            // The arguments are passed unchanged; onCreate uses 3000 ms in total and 1000 ms
            // between ticks.
            super(millisInFuture, countDownInterval);
        }

        /**
         * Runs once on the main thread when the countdown ends, unless cancel was called first, as
         * onDestroy does.
         */
        @Override
        public void onFinish() {
            // count down is over
            showInterstitial();
        }

        /**
         * Left empty, so the 1000 ms ticks have no effect; only the end of the countdown matters.
         */
        @Override
        public void onTick(long millisUntilFinished) {
        }
    }
}
