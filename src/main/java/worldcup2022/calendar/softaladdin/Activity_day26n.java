/*
 * Shows one day's matches as a list. It loads an XML fixture feed from URL, reads each encuentro
 * node's team icons, results and statuses, and binds them to a ListView through the inner
 * CustomList adapter. All of this happens in the loadDocument callback, which fills the shared row
 * arrays before it creates the adapter, so getView only reads data that is already in place. Icon
 * names from the feed are used twice: getdrawable turns them into drawable ids by reflection, and
 * getteames or getteamen turn them into Spanish or English team names. The language extra picks
 * which set of title, result and status arrays the rows show.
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

public class Activity_day26n extends Activity {
    /**
     * Raw indice2 text from the first encuentro node; it sets how many rows the list shows.
     */
    String index;
    // All static variables
    static final String URL = "http://fixtures.example/xml26n.xml";
    // XML node keys
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ESTADO_EN = "estado2";
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
    static final String KEY_INDICE = "indice2";
    static final String KEY_ITEM = "encuentro"; // parent node
    /**
     * Left-hand flag resource per row. It starts as a 32-entry list of all flags, and the entries
     * for the shown rows are overwritten with the ids resolved from icon1, so its length also caps
     * the row count.
     */
    Integer[] imageId = new Integer[]{
            R.drawable.arabiasaudi, R.drawable.argentina, R.drawable.australia,
            R.drawable.belgium, R.drawable.brazil, R.drawable.cameroon,
            R.drawable.canada, R.drawable.costarica, R.drawable.croatia,
            R.drawable.denmark, R.drawable.ecuador, R.drawable.england,
            R.drawable.france, R.drawable.germany, R.drawable.ghana,
            R.drawable.iran, R.drawable.japan, R.drawable.koreasouth,
            R.drawable.mexico, R.drawable.morocco, R.drawable.netherlands,
            R.drawable.poland, R.drawable.portugal, R.drawable.qatar,
            R.drawable.senegal, R.drawable.serbia, R.drawable.spain,
            R.drawable.switzerland, R.drawable.tunisia, R.drawable.uruguay,
            R.drawable.usa, R.drawable.wales
    };
    /**
     * Results per row in Spanish and English, filled from resultado1 and resultado2; their fixed
     * 10 slots cap the row count at 10.
     */
    String[] web3es = new String[10];
    String[] web3en = new String[10];
    /**
     * Match status per row in Spanish and English, filled from estado1 and estado2.
     */
    String[] web2es = new String[10];
    String[] web2en = new String[10];
    /**
     * Right-hand flag per row, overwritten from icon2 in the same way as imageId.
     */
    Integer[] imageId2 = new Integer[]{
            R.drawable.arabiasaudi, R.drawable.argentina, R.drawable.australia,
            R.drawable.belgium, R.drawable.brazil, R.drawable.cameroon,
            R.drawable.canada, R.drawable.costarica, R.drawable.croatia,
            R.drawable.denmark, R.drawable.ecuador, R.drawable.england,
            R.drawable.france, R.drawable.germany, R.drawable.ghana,
            R.drawable.iran, R.drawable.japan, R.drawable.koreasouth,
            R.drawable.mexico, R.drawable.morocco, R.drawable.netherlands,
            R.drawable.poland, R.drawable.portugal, R.drawable.qatar,
            R.drawable.senegal, R.drawable.serbia, R.drawable.spain,
            R.drawable.switzerland, R.drawable.tunisia, R.drawable.uruguay,
            R.drawable.usa, R.drawable.wales
    };
    /**
     * Icon names read from the feed; they serve as drawable field names and as keys for the
     * team-name lookups.
     */
    String[] webicon1;
    String[] webicon2;
    /**
     * Row titles of the form "TEAM1 - TEAM2", one array per language, sized to the row count.
     */
    String[] webes;
    String[] weben;
    String language;
    ListView list;
    /**
     * Width in pixels given to each row's text column, set once the display is measured.
     */
    int pixel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.list_main);


        // Only the "english" and "spanish" values lead to an adapter being set below.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            language = extras.getString("language");

        }


        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        // The callback runs once the document is loaded; all parsing and list setup live inside
        // it, so the list stays empty until then.
        parser.loadDocument(this, URL, doc -> {

            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            // The first encuentro node carries the row count in its indice2 child.
            Element e = (Element) nl.item(0);

            index = parser.getValue(e, KEY_INDICE);


            int indice;
            try {
                // trim drops surrounding whitespace, so " 6 " still parses as 6.
                indice = Integer.parseInt(index.trim());
            } catch (NumberFormatException ex) {
                // A non-numeric indice2 falls back to showing every encuentro node.
                indice = nl.getLength();
            }
            // The row count is capped by the nodes present, the fixed 10-slot result arrays and the
            // 32-entry flag arrays, so it always ends in 0..10. For example, an indice2 of "15" with 12
            // nodes becomes 10, and "-3" becomes 0.
            indice = Math.max(0, Math.min(indice, Math.min(nl.getLength(), Math.min(web3es.length, imageId.length))));
            // The list shows indice rows, each filled from the XML. With 4 nodes and indice2 of 6, it
            // shows 4.
            int count = Math.min(nl.getLength(), indice);
            webes = new String[indice];
            weben = new String[indice];
            webicon1 = new String[indice];
            webicon2 = new String[indice];
            webes = new String[indice];
            weben = new String[indice];


            // Row i reads the i-th encuentro node. The result and status arrays keep their size of
            // 10, so entries past count stay null and are never shown.
            for (int i = 0; i < count; i++) {
                Element e2 = (Element) nl.item(i);


                webicon1[i] = parser.getValue(e2, KEY_ICON1);
                webicon2[i] = parser.getValue(e2, KEY_ICON2);
                web3es[i] = parser.getValue(e2, KEY_RESULTADO1);
                web3en[i] = parser.getValue(e2, KEY_RESULTADO2);
                web2es[i] = parser.getValue(e2, KEY_ESTADO_ES);
                web2en[i] = parser.getValue(e2, KEY_ESTADO_EN);

            }


            for (int i = 0; i < count; i++) {

                // Replaces the placeholder flag with the one named by the feed; a name with no
                // matching drawable yields 0.
                imageId[i] = getdrawable(webicon1[i]);
                imageId2[i] = getdrawable(webicon2[i]);
            }

            for (int i = 0; i < count; i++) {
                String country1, country2;
                country1 = getteames(webicon1[i]);
                country2 = getteames(webicon2[i]);
                // Example: icons "qatar" and "ecuador" give "QATAR - ECUADOR"; an unknown icon
                // contributes an empty string, giving " - ECUADOR".
                webes[i] = country1 + " - " + country2;
            }

            for (int i = 0; i < count; i++) {
                String country1, country2;
                country1 = getteamen(webicon1[i]);
                country2 = getteamen(webicon2[i]);
                weben[i] = country1 + " - " + country2;
            }


            // Get the width of the display
            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();


            // The text column takes 60% of the screen width: a display 1080 pixels wide gives 648.
            pixel = (width * 60) / 100;

            // Each branch builds the adapter from that language's titles, results and statuses;
            // both branches share the flag arrays.
            if (language.equals("english")) {
                CustomList adapter = new CustomList(Activity_day26n.this, weben, web3en, web2en, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);


                list.setAdapter(adapter);

            }

            if (language.equals("spanish")) {
                CustomList adapter = new CustomList(Activity_day26n.this, webes, web3es, web2es, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);


                list.setAdapter(adapter);

            }


        });
    }

    /**
     * Maps a feed icon name to a Spanish team name; names not listed return an empty string. A
     * null name throws NullPointerException, as any switch on a null String does.
     */
    public String getteames(String team_name) {
        String team = "";
        switch (team_name) {
            case "qatar":
                team = "QATAR";
                break;
            case "ecuador":
                team = "ECUADOR";
                break;
            case "senegal":
                team = "SENEGAL";
                break;
            case "netherlands":
                team = "PA\u00cdSES BAJOS";
                break;
            case "england":
                team = "INGLATERRA";
                break;
            case "iran":
                team = "IRÁN";
                break;
            case "usa":
                team = "USA";
                break;
            case "wales":
                team = "GALES";
                break;
            case "argentina":
                team = "ARGENTINA";
                break;
            case "australia":
                team = "AUSTRALIA";
                break;
            case "denmark":
                team = "DINAMARCA";
                break;
            case "tunisia":
                team = "TÚNEZ";
                break;
            case "spain":
                team = "ESPAÑA";
                break;
            case "costarica":
                team = "COSTA RICA";
                break;
            case "germany":
                team = "ALEMANIA";
                break;
            case "japan":
                team = "JAPÓN";
                break;
            case "belgium":
                team = "BÉLGICA";
                break;
            case "canada":
                team = "CANADA";
                break;
            case "morocco":
                team = "MARRUECOS";
                break;
            case "croatia":
                team = "CROACIA";
                break;
            case "brazil":
                team = "BRASIL";
                break;
            case "serbia":
                team = "SERBIA";
                break;
            case "switzerland":
                team = "SUIZA";
                break;
            case "cameroon":
                team = "CAMERÚN";
                break;
            case "portugal":
                team = "PORTUGAL";
                break;
            case "ghana":
                team = "GHANA";
                break;
            case "uruguay":
                team = "URUGUAY";
                break;
            case "koreasouth":
                team = "REPÚBLICA COREANA";
                break;
            case "poland":
                team = "POLONIA";
                break;
            case "mexico":
                team = "MÉJICO";
                break;
            case "france":
                team = "FRANCIA";
                break;
            case "arabiasaudi":
                team = "ARABIA SAUDITA";
                break;
        }
        return team;
    }

    /**
     * English counterpart of getteames, with the same keys and the same empty-string default. Both
     * switches need the same names so that each language shows every team.
     */
    public String getteamen(String team_name) {
        String team = "";
        switch (team_name) {
            case "qatar":
                team = "QATAR";
                break;
            case "ecuador":
                team = "ECUADOR";
                break;
            case "senegal":
                team = "SENEGAL";
                break;
            case "netherlands":
                team = "NETHERLANDS";
                break;
            case "england":
                team = "ENGLAND";
                break;
            case "iran":
                team = "IRAN";
                break;
            case "usa":
                team = "USA";
                break;
            case "wales":
                team = "WALES";
                break;
            case "argentina":
                team = "ARGENTINA";
                break;
            case "australia":
                team = "AUSTRALIA";
                break;
            case "denmark":
                team = "DENMARK";
                break;
            case "tunisia":
                team = "TUNISIA";
                break;
            case "spain":
                team = "SPAIN";
                break;
            case "costarica":
                team = "COSTA RICA";
                break;
            case "germany":
                team = "GERMANY";
                break;
            case "japan":
                team = "JAPAN";
                break;
            case "belgium":
                team = "BELGIUM";
                break;
            case "canada":
                team = "CANADA";
                break;
            case "morocco":
                team = "MOROCCO";
                break;
            case "croatia":
                team = "CROATIA";
                break;
            case "brazil":
                team = "BRAZIL";
                break;
            case "serbia":
                team = "SERBIA";
                break;
            case "switzerland":
                team = "SWITZERLAND";
                break;
            case "cameroon":
                team = "CAMEROON";
                break;
            case "portugal":
                team = "PORTUGAL";
                break;
            case "ghana":
                team = "GHANA";
                break;
            case "uruguay":
                team = "URUGUAY";
                break;
            case "koreasouth":
                team = "KOREA REPUBLIC";
                break;
            case "poland":
                team = "POLAND";
                break;
            case "mexico":
                team = "MEXICO";
                break;
            case "france":
                team = "FRANCE";
                break;
            case "arabiasaudi":
                team = "SAUDI ARABIA";
                break;

        }
        return team;
    }

    /**
     * Looks up a public static field of R.drawable named exactly like the icon, so "brazil" gives
     * the id of R.drawable.brazil. A name with no such field is caught and logged, and the method
     * returns 0.
     */
    public int getdrawable(String icon) {

        int Resource_id = 0; //ID de la imagen.

        try {
            Class res = R.drawable.class;

            Field field = res.getField(icon);

            // The field is static, so getInt takes no instance.
            Resource_id = field.getInt(null);


        } catch (IllegalAccessException exception) {

            exception.printStackTrace();
        } catch (NoSuchFieldException exception) {
            exception.printStackTrace();
        }


        return Resource_id;
    }

    /**
     * Binds one row per entry of the titles array passed to the super constructor. Every other
     * array it reads must have at least that many entries.
     */
    public class CustomList extends ArrayAdapter<String> {
        private final Activity context;
        private final String[] web;
        private final Integer[] imageId;
        private final String[] web2;
        private final Integer[] imageId2;

        public CustomList(Activity context, String[] web, String[] web3, String[] web2, Integer[] imageId, Integer[] imageId2) {
            // The web array passed here sets the adapter's item count, so the number of rows
            // equals the length of the titles array.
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
            // Each call inflates a new row from list_single, so no view state carries over between
            // positions.
            View rowView = inflater.inflate(R.layout.list_single, null, true);

            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtresult = (TextView) rowView.findViewById(R.id.txtresult);

            LinearLayout lnly = (LinearLayout) rowView.findViewById(R.id.lnly);
            // Sets the text column to the width computed in onCreate, whatever width the layout
            // file gives it.
            lnly.setLayoutParams(new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            txtTitle.setText(web[position]);
            // imageId[position] holds the flag resolved from this row's icon1.
            imageView.setImageResource(imageId[position]);

            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);


            // Results come straight from the activity's fields, for the same language that chose
            // the titles in onCreate.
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
