/*
 * Shows one day's match list: it fetches an XML feed, reads each match node's flag names, result
 * texts and status texts, and fills a ListView through the inner CustomList adapter. onCreate
 * reads the language extra, then does all parsing and list setup inside the callback handed to
 * XMLParser.loadDocument, so the list stays empty until that callback runs. Flag names become
 * drawable ids by reflection and team titles through two switch tables, one Spanish and one
 * English. The adapter reads the activity's language, pixel and result arrays directly, so all of
 * them are set before the adapter is attached.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Activity_day17d extends Activity {

    /**
     * Preloads both flag arrays with the same 32 drawable ids in alphabetical resource-name order.
     * Their length caps how many matches can be shown, and onCreate overwrites only the first
     * count entries in place.
     */
    public Activity_day17d() {
        imageId = new Integer[]{
                R.drawable.arabiasaudi, R.drawable.argentina, R.drawable.australia, R.drawable.belgium, R.drawable.brazil,
                R.drawable.cameroon, R.drawable.canada, R.drawable.costarica, R.drawable.croatia, R.drawable.denmark,
                R.drawable.ecuador, R.drawable.england, R.drawable.france, R.drawable.germany, R.drawable.ghana,
                R.drawable.iran, R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico, R.drawable.morocco,
                R.drawable.netherlands, R.drawable.poland, R.drawable.portugal, R.drawable.qatar, R.drawable.senegal,
                R.drawable.serbia, R.drawable.spain, R.drawable.switzerland, R.drawable.tunisia, R.drawable.uruguay,
                R.drawable.usa, R.drawable.wales};

        imageId2 = new Integer[]{
                R.drawable.arabiasaudi, R.drawable.argentina, R.drawable.australia, R.drawable.belgium, R.drawable.brazil,
                R.drawable.cameroon, R.drawable.canada, R.drawable.costarica, R.drawable.croatia, R.drawable.denmark,
                R.drawable.ecuador, R.drawable.england, R.drawable.france, R.drawable.germany, R.drawable.ghana,
                R.drawable.iran, R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico, R.drawable.morocco,
                R.drawable.netherlands, R.drawable.poland, R.drawable.portugal, R.drawable.qatar, R.drawable.senegal,
                R.drawable.serbia, R.drawable.spain, R.drawable.switzerland, R.drawable.tunisia, R.drawable.uruguay,
                R.drawable.usa, R.drawable.wales
        };
    }

    // All static variables
    static final String URL = "http://calendar-feed.example/xml17d.xml";
    // XML node keys
    static final String KEY_ITEM = "encuentro"; // parent node

    /**
     * Child tag names read from every match node.
     */
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ESTADO_EN = "estado2";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
    /**
     * Read only from the first match node, where it gives the number of matches to show.
     */
    static final String KEY_INDICE = "indice2";

    /**
     * Filled from the "language" intent extra; only "english" and "spanish" select a title set and
     * a result text.
     */
    String language;
    Integer[] imageId;
    Integer[] imageId2;
    ListView list;
    /**
     * Raw match-count text from the first node, parsed later into count.
     */
    String index;
    /**
     * Flag resource names per match, used both for drawable lookup and for the team-name tables.
     */
    String[] webicon1;
    String[] webicon2;
    /**
     * Result texts per match; getView picks the es or en array by language.
     */
    String[] web3es;
    String[] web3en;
    /**
     * Status texts per match, shown in the second text view of each row.
     */
    String[] web2es;
    String[] web2en;
    /**
     * Built titles of the form "HOME - AWAY", one per match.
     */
    String[] webes;
    String[] weben;
    /**
     * Row width for the lnly layout, set to 60% of the screen width once the document is loaded.
     */
    int pixel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            language = extras.getString("language");
        }
        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();

        // All parsing and adapter setup happens inside this callback, so the arrays and pixel
        // exist only after the document has been delivered.
        parser.loadDocument(this, URL, doc -> {

            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            // the first match node carries the number of matches
            Element e = (Element) nl.item(0);
            index = (parser.getValue(e, KEY_INDICE));

            // Clamps the advertised match count to the nodes present and to 0..imageId.length (32), so
            // it never indexes past the flag arrays. For example, "-3" gives 0. A missing or non-numeric
            // value counts the nodes.
            int count = Math.max(0, Math.min(parser.getInt(index, nl.getLength()), Math.min(nl.getLength(), imageId.length)));
            // Only nodes that actually exist are read.
            int available = Math.min(nl.getLength(), count);

            // Every array is sized by count. The adapter shows one row per entry of the title array, so
            // the list has count rows.
            webicon1 = new String[count];
            webicon2 = new String[count];
            webes = new String[count];
            weben = new String[count];

            web3es = new String[count];
            web3en = new String[count];
            web2es = new String[count];
            web2en = new String[count];

            // Because count is never larger than nl.getLength(), available equals count here and
            // every array slot gets filled.
            for (int i = 0; i < available; i++) {
                e = (Element) nl.item(i);
                webicon1[i] = parser.getValue(e, KEY_ICON1);
                webicon2[i] = parser.getValue(e, KEY_ICON2);
                web3es[i] = parser.getValue(e, KEY_RESULTADO1);
                web3en[i] = parser.getValue(e, KEY_RESULTADO2);
                web2es[i] = parser.getValue(e, KEY_ESTADO_ES);
                web2en[i] = parser.getValue(e, KEY_ESTADO_EN);
            }
            // Replaces the preloaded flag ids at the same positions, so row i shows the flags
            // named by match i; unmatched names give 0.
            for (int i = 0; i < available; i++) {
                imageId[i] = getdrawable(webicon1[i]);
                imageId2[i] = getdrawable(webicon2[i]);
            }

            // For icons "brazil" and "germany" this builds "BRASIL - ALEMANIA"; an unknown name
            // maps to "", giving for example " - ALEMANIA".
            for (int i = 0; i < available; i++) {
                webes[i] = getteames(webicon1[i]) + " - " + getteames(webicon2[i]);
            }
            // Same pairing with the English table, e.g. "BRAZIL - GERMANY".
            for (int i = 0; i < available; i++) {
                weben[i] = getteamen(webicon1[i]) + " - " + getteamen(webicon2[i]);
            }

            int width = getWindowManager().getDefaultDisplay().getWidth();
            // Integer arithmetic: a 1080-pixel-wide display gives 1080 * 60 / 100 = 648.
            pixel = (width * 60) / 100;


            // The adapter gets the title array, the result array, the status array and both flag
            // arrays in that order; a language other than the two checked leaves the list without
            // an adapter.
            if (language.equals("english")) {
                CustomList adapt = new CustomList(Activity_day17d.this, weben, web3en, web2en, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapt);
            }

            if (language.equals("spanish")) {
                CustomList adapt = new CustomList(Activity_day17d.this, webes, web3es, web2es, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapt);

            }

        });
    }

    /**
     * Maps a flag resource name to its Spanish team title; any name not listed returns "". The
     * icon must be non-null, since a switch on a null String throws NullPointerException.
     */
    public String getteames(String icon) {
        switch (icon) {
            case "qatar":
                return "QATAR";
            case "ecuador":
                return "ECUADOR";
            case "senegal":
                return "SENEGAL";
            case "netherlands":
                return "PAÍSES BAJOS";
            case "wales":
                return "GALES";
            case "iran":
                return "IRÁN";
            case "uruguay":
                return "URUGUAY";
            case "england":
                return "INGLATERRA";
            case "usa":
                return "USA";
            case "denmark":
                return "DINAMARCA";
            case "tunisia":
                return "TÚNEZ";
            case "france":
                return "FRANCIA";
            case "australia":
                return "AUSTRALIA";
            case "germany":
                return "ALEMANIA";
            case "spain":
                return "ESPAÑA";
            case "japan":
                return "JAPÓN";
            case "costarica":
                return "COSTA RICA";
            case "morocco":
                return "MARRUECOS";
            case "croatia":
                return "CROACIA";
            case "belgium":
                return "BÉLGICA";
            case "canada":
                return "CANADA";
            case "switzerland":
                return "SUIZA";
            case "ghana":
                return "GHANA";
            case "brazil":
                return "BRASIL";
            case "cameroon":
                return "CAMERÚN";
            case "koreasouth":
                return "COREA DEL SUR";
            case "serbia":
                return "SERBIA";
            case "portugal":
                return "PORTUGAL";

            case "arabiasaudi":
                return "ARABIA SAUDITA";
            case "argentina":
                return "ARGENTINA";

            case "poland":
                return "POLONIA";
            case "mexico":
                return "MÉXICO";


        }
        return "";

    }

    /**
     * English counterpart of getteames with the same keys and the same "" fallback for unknown
     * names.
     */
    public String getteamen(String icon) {
        switch (icon) {
            case "qatar":
                return "QATAR";
            case "ecuador":
                return "ECUADOR";
            case "senegal":
                return "SENEGAL";
            case "netherlands":
                return "NETHERLANDS";
            case "wales":
                return "WALES";
            case "iran":
                return "IRAN";
            case "uruguay":
                return "URUGUAY";
            case "england":
                return "ENGLAND";
            case "usa":
                return "USA";
            case "denmark":
                return "DENMARK";
            case "tunisia":
                return "TUNISIA";
            case "france":
                return "FRANCE";
            case "australia":
                return "AUSTRALIA";
            case "germany":
                return "GERMANY";
            case "spain":
                return "SPAIN";
            case "japan":
                return "JAPAN";
            case "costarica":
                return "COSTA RICA";
            case "morocco":
                return "MOROCCO";
            case "croatia":
                return "CROATIA";
            case "belgium":
                return "BELGIUM";
            case "canada":
                return "CANADA";
            case "switzerland":
                return "SWITZERLAND";
            case "ghana":
                return "GHANA";
            case "brazil":
                return "BRAZIL";
            case "cameroon":
                return "CAMEROON";
            case "koreasouth":
                return "KOREA REPUBLIC";
            case "serbia":
                return "SERBIA";
            case "portugal":
                return "PORTUGAL";

            case "arabiasaudi":
                return "SAUDI ARABIA";
            case "argentina":
                return "ARGENTINA";

            case "poland":
                return "POLAND";
            case "mexico":
                return "MEXICO";


        }
        return "";

    }

    /**
     * Looks up a static int field of R.drawable by name through reflection, so "brazil" yields the
     * id of R.drawable.brazil. If no such field exists, the exception is printed and 0 is
     * returned.
     */
    public int getdrawable(String name) {
        try {
            return R.drawable.class.getField(name).getInt(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException ee) {
            ee.printStackTrace();
        }
        return 0; // id not found

    }

    /**
     * Inner, non-static adapter: it reads language, pixel, web3en and web3es from the enclosing
     * activity rather than from its own fields.
     */
    public class CustomList extends ArrayAdapter<String> {

        private final Activity context;
        private final String[] web;
        private final String[] web2;
        private final Integer[] imageId;
        private final Integer[] imageId2;


        public CustomList(Activity context,
                          String[] web, String[] results, String[] web2,
                          Integer[] imageId, Integer[] imageId2) {
            // The title array is handed to ArrayAdapter, so the row count equals web.length, which
            // is count.
            super(context, R.layout.list_single, web);
            this.context = context;
            this.web = web;
            // Receives the array passed third, the status texts, which getView shows in txt2.
            this.web2 = web2;
            this.imageId = imageId;
            this.imageId2 = imageId2;


        }

        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            // Each call inflates a new row from list_single and fills every view in it for this
            // position.
            View rowView = inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtresult = (TextView) rowView.findViewById(R.id.txtresult);
            LinearLayout lnly = (LinearLayout) rowView.findViewById(R.id.lnly);
            // Fixes the lnly container to the precomputed pixel width, so rows share one width
            // regardless of text length.
            lnly.setLayoutParams(new LinearLayout.LayoutParams(pixel, ViewGroup.LayoutParams.WRAP_CONTENT));

            ImageView imageView1 = (ImageView) rowView.findViewById(R.id.img);

            txtTitle.setText(web[position]);
            // Positions line up with the title array because onCreate filled the flag ids at the
            // same indexes.
            imageView1.setImageResource(imageId[position]);

            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);
            // The result text is chosen by the activity's language on every bind, using the same
            // two values that chose the title set.
            if (language.equals("english")) {
                txtresult.setText(web3en[position]);
            }

            if (language.equals("spanish")) {
                txtresult.setText(web3es[position]);
            }
            return rowView;
        }
    }
}
