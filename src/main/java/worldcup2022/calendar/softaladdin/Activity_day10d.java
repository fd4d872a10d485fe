/*
 * Shows one day's matches as a list. An XML feed at a fixed address is loaded, up to ten match
 * elements are read, and parallel arrays are filled with team names, results, status text and flag
 * drawable ids in both Spanish and English. All the parsing and the adapter setup happen in the
 * callback passed to loadDocument. CustomList then reads those arrays, plus the activity's
 * language and pixel fields, for each row. getteames and getteamen turn an icon key into a team
 * name, and getdrawable turns the same key into a drawable id by reflection.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Activity_day10d extends Activity {
    /**
     * Child tag names read from each encuentro element. The ES and EN keys hold the Spanish and
     * English forms of the same status or result.
     */
    static final String KEY_ESTADO_EN = "estado2";
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    static final String KEY_INDICE = "indice2";
    static final String KEY_ITEM = "encuentro";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
    /**
     * Feed for this day's matches, handed to XMLParser.loadDocument.
     */
    static final String URL = "http://calendar-data.example/xml10d.xml";
    /**
     * Raw indice2 text taken from the first match element only; it sets how many rows are shown.
     */
    String index;
    /**
     * Comes from the "language" intent extra. Only "english" or "spanish" leads to a list being
     * shown.
     */
    String language;
    ListView list;
    /**
     * Row text width in pixels, set once in the load callback and read by every getView call.
     */
    int pixel;
    /**
     * weben, webes, webicon1 and webicon2 are parallel arrays sized to the row count; index i in
     * each describes the same match.
     */
    String[] weben;
    String[] webes;
    String[] webicon1;
    String[] webicon2;
    /**
     * Starts as 32 flag ids. The load callback overwrites the first count entries with the
     * home-team flags, and rows read it by position.
     */
    Integer[] imageId = {R.drawable.arabiasaudi, R.drawable.argentina, R.drawable.australia, R.drawable.belgium, R.drawable.brazil, R.drawable.cameroon, R.drawable.canada, R.drawable.costarica, R.drawable.croatia, R.drawable.denmark, R.drawable.ecuador, R.drawable.england, R.drawable.france, R.drawable.germany, R.drawable.ghana, R.drawable.iran, R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico, R.drawable.morocco, R.drawable.netherlands, R.drawable.poland, R.drawable.portugal, R.drawable.qatar, R.drawable.senegal, R.drawable.serbia, R.drawable.spain, R.drawable.switzerland, R.drawable.tunisia, R.drawable.uruguay, R.drawable.usa, R.drawable.wales};
    /**
     * The first ten entries copy imageId's initial values, which works because field initializers
     * run in declaration order. The callback later overwrites the first count entries with the
     * away-team flags.
     */
    Integer[] imageId2 = {imageId[0], imageId[1], imageId[2], imageId[3], imageId[4], imageId[5], imageId[6], imageId[7], imageId[8], imageId[9], R.drawable.ecuador, R.drawable.england, R.drawable.france, R.drawable.germany, R.drawable.ghana, R.drawable.iran, R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico, R.drawable.morocco, R.drawable.netherlands, R.drawable.poland, R.drawable.portugal, R.drawable.qatar, R.drawable.senegal, R.drawable.serbia, R.drawable.spain, R.drawable.switzerland, R.drawable.tunisia, R.drawable.uruguay, R.drawable.usa, R.drawable.wales};
    /**
     * Result and status arrays have a fixed length of 10, which also caps the row count computed
     * in onCreate.
     */
    String[] web3es = new String[10];
    String[] web3en = new String[10];
    String[] web2es = new String[10];
    String[] web2en = new String[10];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);
        // Without extras, language stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            language = extras.getString("language");
        }
        ArrayList<HashMap<String, String>> menuItems = new ArrayList<>();
        XMLParser parser = new XMLParser();
        // The lambda receives the parsed document. The list stays empty until it runs, because
        // everything that fills the arrays and sets the adapter is inside it.
        parser.loadDocument(this, URL, doc -> {
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            index = parser.getValue((Element) nl.item(0), KEY_INDICE);
            // Row count comes from the first element's indice2, at most the elements present, clamped
            // to 0..10 (the length of web3es). For example, "14" gives 10 and "-3" gives 0. A missing or
            // non-numeric value counts the elements.
            int items = Math.max(0, Math.min(parser.getInt(index, nl.getLength()), Math.min(nl.getLength(), web3es.length)));
            // Only the first count slots are filled, where count is the smaller of the element count
            // and the clamped index. Five elements with indice2 "8" fill the arrays, sized 5.
            int count = Math.min(nl.getLength(), items);
            // items never exceeds the element count, so count equals items here and every slot of
            // these arrays gets filled.
            webes = new String[items];
            weben = new String[items];
            webicon1 = new String[items];
            webicon2 = new String[items];
            webes = new String[items];
            weben = new String[items];
            // Copies six child values from each match element. Icons go into the sized arrays,
            // while results and statuses go into the length-10 arrays.
            for (int i = 0; i < count; i++) {
                Element e = (Element) nl.item(i);
                webicon1[i] = parser.getValue(e, KEY_ICON1);
                webicon2[i] = parser.getValue(e, KEY_ICON2);
                web3es[i] = parser.getValue(e, KEY_RESULTADO1);
                web3en[i] = parser.getValue(e, KEY_RESULTADO2);
                web2es[i] = parser.getValue(e, KEY_ESTADO_ES);
                web2en[i] = parser.getValue(e, KEY_ESTADO_EN);
            }
            // Icon keys become drawable ids by field name. A key with no matching drawable gives
            // 0.
            for (int i = 0; i < count; i++) {
                imageId[i] = getdrawable(webicon1[i]);
                imageId2[i] = getdrawable(webicon2[i]);
            }
            // Builds the Spanish title from both icon keys, for example "spain" and "germany" give
            // "ESPAÑA - ALEMANIA". An unknown key contributes an empty name, as in " - ALEMANIA".
            for (int i = 0; i < count; i++) {
                webes[i] = getteames(webicon1[i]) + " - " + getteames(webicon2[i]);
            }
            // Same join in English, so the same pair gives "SPAIN - GERMANY".
            for (int i = 0; i < count; i++) {
                weben[i] = getteamen(webicon1[i]) + " - " + getteamen(webicon2[i]);
            }
            // Row text block takes 60% of the screen width
            Display dmDisplay = getWindowManager().getDefaultDisplay();
            // For example, a width of 1080 gives pixel 648.
            int width = dmDisplay.getWidth();
            pixel = (width * 60) / 100;
            // language selects which name, result and status arrays the adapter gets. Both
            // branches share the flag arrays, and any other value leaves the list without an
            // adapter.
            if (language.equals("english")) {
                CustomList adapter = new CustomList(this, weben, web3en, web2en, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }
            if (language.equals("spanish")) {
                CustomList adapter = new CustomList(this, webes, web3es, web2es, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }
        });
    }

    /**
     * Adapter that builds each match row with two flags, a title, a status line and a result.
     */
    public class CustomList extends ArrayAdapter<String> {
        private final Activity context;
        private final Integer[] imageId2;
        private final Integer[] imageId;
        private final String[] web;
        private final String[] web2;

        /**
         * The web array goes to the superclass, so its length fixes the number of rows.
         */
        public CustomList(Activity context, String[] web, String[] web3, String[] web2, Integer[] imageId, Integer[] imageId2) {
            super(context, R.layout.list_single, web);
            this.context = context;
            this.web = web;
            this.web2 = web2;
            this.imageId = imageId;
            this.imageId2 = imageId2;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            // Each call inflates a new row from list_single and fills it for this position.
            View rowView = inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtTitle3 = (TextView) rowView.findViewById(R.id.txtresult);
            LinearLayout linear = (LinearLayout) rowView.findViewById(R.id.lnly);
            // The text block gets a fixed width of pixel and wraps its height.
            linear.setLayoutParams(new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageView imageView1 = (ImageView) rowView.findViewById(R.id.img);
            // The title and the line under it come from the arrays given to the constructor. Both
            // flags are indexed by the same row position.
            txtTitle.setText(web[position]);
            imageView1.setImageResource(imageId[position]);
            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);
            // The result text is read straight from the activity's web3en or web3es, chosen by
            // language each time a row is built.
            if (language.equals("english")) {
                txtTitle3.setText(web3en[position]);
            }
            if (language.equals("spanish")) {
                txtTitle3.setText(web3es[position]);
            }
            return rowView;
        }
    }

    /**
     * Maps an icon key to an upper-case Spanish team name, for example "netherlands" gives "PAÍSES
     * BAJOS". A key not listed returns an empty string.
     */
    public String getteames(String image) {
        switch (image) {
            case "arabiasaudi":
                return "ARABIA SAUDITA";
            case "ecuador":
                return "ECUADOR";
            case "england":
                return "INGLATERRA";
            case "brazil":
                return "BRASIL";
            case "canada":
                return "CANADA";
            case "france":
                return "FRANCIA";
            case "mexico":
                return "MÉJICO";
            case "poland":
                return "POLONIA";
            case "tunisia":
                return "TÚNEZ";
            case "serbia":
                return "SERBIA";
            case "costarica":
                return "COSTA RICA";
            case "belgium":
                return "BÉLGICA";
            case "uruguay":
                return "URUGUAY";
            case "cameroon":
                return "CAMERÚN";
            case "germany":
                return "ALEMANIA";
            case "usa":
                return "USA";
            case "iran":
                return "IRÁN";
            case "ghana":
                return "GHANA";
            case "japan":
                return "JAPÓN";
            case "qatar":
                return "QATAR";
            case "spain":
                return "ESPAÑA";
            case "wales":
                return "GALES";
            case "portugal":
                return "PORTUGAL";
            case "koreasouth":
                return "COREA DEL SUR";
            case "australia":
                return "AUSTRALIA";
            case "switzerland":
                return "SUIZA";
            case "croatia":
                return "CROACIA";
            case "morocco":
                return "MARRUECOS";
            case "denmark":
                return "DINAMARCA";
            case "netherlands":
                return "PAÍSES BAJOS";
            case "argentina":
                return "ARGENTINA";
            case "senegal":
                return "SENEGAL";
            default:
                return "";
        }
    }

    /**
     * English counterpart of getteames with the same keys, for example "koreasouth" gives "KOREA
     * REPUBLIC". A key not listed returns an empty string.
     */
    public String getteamen(String image) {
        switch (image) {
            case "arabiasaudi":
                return "SAUDI ARABIA";
            case "ecuador":
                return "ECUADOR";
            case "england":
                return "ENGLAND";
            case "brazil":
                return "BRAZIL";
            case "canada":
                return "CANADA";
            case "france":
                return "FRANCE";
            case "mexico":
                return "MEXICO";
            case "poland":
                return "POLAND";
            case "tunisia":
                return "TUNISIA";
            case "serbia":
                return "SERBIA";
            case "costarica":
                return "COSTA RICA";
            case "belgium":
                return "BELGIUM";
            case "uruguay":
                return "URUGUAY";
            case "cameroon":
                return "CAMEROON";
            case "germany":
                return "GERMANY";
            case "usa":
                return "USA";
            case "iran":
                return "IRAN";
            case "ghana":
                return "GHANA";
            case "japan":
                return "JAPAN";
            case "qatar":
                return "QATAR";
            case "spain":
                return "SPAIN";
            case "wales":
                return "WALES";
            case "portugal":
                return "PORTUGAL";
            case "koreasouth":
                return "KOREA REPUBLIC";
            case "australia":
                return "AUSTRALIA";
            case "switzerland":
                return "SWITZERLAND";
            case "croatia":
                return "CROATIA";
            case "morocco":
                return "MOROCCO";
            case "denmark":
                return "DENMARK";
            case "netherlands":
                return "NETHERLANDS";
            case "argentina":
                return "ARGENTINA";
            case "senegal":
                return "SENEGAL";
            default:
                return "";
        }
    }

    /**
     * Finds the public static field of R.drawable whose name equals img and returns its int value,
     * so "spain" gives R.drawable.spain. If no such field exists or it can't be read, the stack
     * trace is printed and 0 is returned.
     */
    public int getdrawable(String img) {
        try {
            Class<R.drawable> res = R.drawable.class;
            Field field = res.getField(img);
            return field.getInt(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
            return 0;
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
            return 0;
        }
    }
}
