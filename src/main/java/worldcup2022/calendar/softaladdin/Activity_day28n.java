/*
 * Shows one day's match list by fetching an XML feed and reading each match node's two team codes,
 * results and status texts (Spanish and English) into parallel arrays; a ListView adapter then
 * draws the rows. Team codes become flag drawables by reflecting on R.drawable, and display names
 * through two switch tables, one per language. The language extra given at launch picks which text
 * arrays feed the adapter and which result column each row shows. The row width is set to 60% of
 * the screen width before the adapter is built, and the adapter reads that width and the result
 * arrays from the activity each time it draws a row.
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

public class Activity_day28n extends Activity {

    // XML node keys
    static final String KEY_ITEM = "encuentro"; // parent node
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ESTADO_EN = "estado2";
    /**
     * indice2 is read only from the first encuentro node and gives how many rows to show.
     */
    static final String KEY_INDICE = "indice2";
    /**
     * Feed address passed to XMLParser.loadDocument in onCreate.
     */
    static final String URL = "http://calendar.example/xml28n.xml";

    /**
     * Raw indice2 text from the first node; the load callback parses it into the row count.
     */
    String index;
    /**
     * Team codes per row, sized to the row count; the same strings serve as R.drawable field names
     * and as keys into the two name tables.
     */
    String[] webicon1;
    String[] webicon2;
    /**
     * Spanish and English row titles, each built as the home name, " - ", then the away name.
     */
    String[] webes;
    String[] weben;
    /**
     * Default flag per slot; the load callback overwrites only the first count entries with the
     * resolved home flags. With 32 entries and count capped at 10, no index goes out of range.
     */
    Integer[] imageId = {
            R.drawable.arabiasaudi, R.drawable.argentina, R.drawable.australia,
            R.drawable.belgium, R.drawable.brazil, R.drawable.cameroon, R.drawable.canada,
            R.drawable.costarica, R.drawable.croatia, R.drawable.denmark,
            R.drawable.ecuador, R.drawable.england, R.drawable.france,
            R.drawable.germany, R.drawable.ghana, R.drawable.iran,
            R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico,
            R.drawable.morocco, R.drawable.netherlands, R.drawable.poland,
            R.drawable.portugal, R.drawable.qatar, R.drawable.senegal,
            R.drawable.serbia, R.drawable.spain, R.drawable.switzerland,
            R.drawable.tunisia,R.drawable.uruguay, R.drawable.usa,
            R.drawable.wales};
    /**
     * Away-team flags, filled the same way as imageId from the second code of each node.
     */
    Integer[] imageId2 = {
            R.drawable.arabiasaudi, R.drawable.argentina, R.drawable.australia,
            R.drawable.belgium, R.drawable.brazil, R.drawable.cameroon, R.drawable.canada,
            R.drawable.costarica, R.drawable.croatia, R.drawable.denmark,
            R.drawable.ecuador, R.drawable.england, R.drawable.france,
            R.drawable.germany, R.drawable.ghana, R.drawable.iran,
            R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico,
            R.drawable.morocco, R.drawable.netherlands, R.drawable.poland,
            R.drawable.portugal, R.drawable.qatar, R.drawable.senegal,
            R.drawable.serbia, R.drawable.spain, R.drawable.switzerland,
            R.drawable.tunisia,R.drawable.uruguay, R.drawable.usa,
            R.drawable.wales};

    /**
     * Set from the launch extra; only the exact values english and spanish select an adapter and a
     * result text.
     */
    String language;
    /**
     * Row width in pixels, computed once in the load callback and read by every getView call.
     */
    int pixel;

    /**
     * Fixed at 10 slots; this length caps the row count, so a feed with 15 nodes shows at most 10
     * rows.
     */
    String[] web3es = new String[10];
    String[] web3en = new String[10];
    /**
     * Status texts in each language; the adapter shows the array matching the language as the
     * second text line of each row.
     */
    String[] web2es = new String[10];
    String[] web2en = new String[10];

    ListView list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);

        // The caller passes the language under the key "language".
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            language = extras.getString("language");
        }

        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        // The list is built only inside this callback, after the feed has loaded; until then the
        // ListView has no adapter.
        parser.loadDocument(this, Activity_day28n.URL, doc -> {
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            Element e = (Element) nl.item(0);
            // the first item carries the number of matches
            index = parser.getValue(e, KEY_INDICE);

            // A missing or non-numeric indice2 counts the nodes, and the count is at most the nodes.
            int indice = Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
            // Clamps to 0..10 so the fixed 10-slot result and status arrays are never overrun; a
            // negative value from the feed gives 0 rows.
            indice = Math.max(0, Math.min(indice, web3es.length));
            // Rows are filled only up to the smaller of the node count and the clamped indice. If the
            // feed lists 4 nodes but claims 6, the arrays get 4 slots.
            int count = Math.min(nl.getLength(), indice);

            // Sized to indice rather than to the node count, so an adapter built on these arrays
            // gets exactly indice rows.
            webicon1 = new String[indice];
            webicon2 = new String[indice];
            webes = new String[indice];
            weben = new String[indice];
            webes = new String[indice];
            weben = new String[indice];

            // Copies each node's fields into slot i; nodes past count are ignored.
            for (int i = 0; i < count; i++) {
                e = (Element) nl.item(i);
                webicon1[i] = parser.getValue(e, KEY_ICON1);
                webicon2[i] = parser.getValue(e, KEY_ICON2);
                web3es[i] = parser.getValue(e, KEY_RESULTADO1);
                web3en[i] = parser.getValue(e, KEY_RESULTADO2);
                web2es[i] = parser.getValue(e, KEY_ESTADO_ES);
                web2en[i] = parser.getValue(e, KEY_ESTADO_EN);
            }

            // An unknown code resolves to 0 in getdrawable, and that 0 replaces the default flag
            // in its slot.
            for (int j = 0; j < count; j++) {
                imageId[j] = getdrawable(webicon1[j]);
                imageId2[j] = getdrawable(webicon2[j]);
            }

            // Unknown codes give empty names. For example, codes "xx" and "spain" produce the
            // Spanish title " - ESPAÑA".
            for (int j = 0; j < count; j++) {
                webes[j] = getteames(webicon1[j]) + " - " + getteames(webicon2[j]);
            }
            for (int j = 0; j < count; j++) {
                weben[j] = getteamen(webicon1[j]) + " - " + getteamen(webicon2[j]);
            }

            // The width comes from the default display, and integer math truncates: a 1080-pixel
            // display gives 1080 * 60 / 100 = 648.
            Display displayWindow = getWindowManager().getDefaultDisplay();
            int widthBorderSquareFour = displayWindow.getWidth();
            pixel = widthBorderSquareFour;
            // row layout width is 60% of the screen width
            pixel = pixel * 60 / 100;

            // Uses the English titles and statuses. CustomList does not store its third argument,
            // so getView reads results directly from web3en or web3es.
            if (language.equals("english")) {
                CustomList adapter = new
                        CustomList(Activity_day28n.this, weben,web3en, web2en, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }

            // If language matches neither value, no adapter is set and the list stays empty.
            if (language.equals("spanish")) {
                CustomList adapter = new CustomList(Activity_day28n.this, webes, web3es, web2es, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }

        });
    }

    /**
     * Maps a team code to its Spanish display name; codes not in the table return an empty string.
     * A null code throws NullPointerException, because a switch on a String dereferences it.
     */
    public String getteames(String name) {
        String nameteam = "";
        switch (name) {
            case "arabiasaudi":
                nameteam = "ARABIA SAUDITA";
                break;
            case "ecuador":
                nameteam = "ECUADOR";
                break;
            case "england":
                nameteam = "INGLATERRA";
                break;
            case "brazil":
                nameteam = "BRASIL";
                break;
            case "canada":
                nameteam = "CANADA";
                break;
            case "france":
                nameteam = "FRANCIA";
                break;
            case "mexico":
                nameteam = "MÉJICO";
                break;
            case "poland":
                nameteam = "POLONIA";
                break;
            case "tunisia":
                nameteam = "TÚNEZ";
                break;
            case "serbia":
                nameteam = "SERBIA";
                break;
            case "costarica":
                nameteam = "COSTA RICA";
                break;
            case "belgium":
                nameteam = "BÉLGICA";
                break;
            case "uruguay":
                nameteam = "URUGUAY";
                break;
            case "cameroon":
                nameteam = "CAMERÚN";
                break;
            case "germany":
                nameteam = "ALEMANIA";
                break;
            case "usa":
                nameteam = "USA";
                break;
            case "iran":
                nameteam = "IRÁN";
                break;
            case "ghana":
                nameteam = "GHANA";
                break;
            case "japan":
                nameteam = "JAPÓN";
                break;
            case "qatar":
                nameteam = "QATAR";
                break;
            case "spain":
                nameteam = "ESPAÑA";
                break;
            case "wales":
                nameteam = "GALES";
                break;
            case "portugal":
                nameteam = "PORTUGAL";
                break;
            case "koreasouth":
                nameteam = "COREA DEL SUR";
                break;
            case "australia":
                nameteam = "AUSTRALIA";
                break;
            case "switzerland":
                nameteam = "SUIZA";
                break;
            case "croatia":
                nameteam = "CROACIA";
                break;
            case "morocco":
                nameteam = "MARRUECOS";
                break;
            case "denmark":
                nameteam = "DINAMARCA";
                break;
            case "netherlands":
                nameteam = "PAÍSES BAJOS";
                break;
            case "argentina":
                nameteam = "ARGENTINA";
                break;
            case "senegal":
                nameteam = "SENEGAL";
                break;
            default:
                nameteam = "";
                break;
        }
        return nameteam;
    }

    /**
     * English counterpart of getteames with the same codes and the same empty-string fallback; a
     * code must appear in both tables to show a name in both languages.
     */
    public String getteamen(String name) {
        String nameteam = "";
        switch (name) {
            case "arabiasaudi":
                nameteam = "SAUDI ARABIA";
                break;
            case "ecuador":
                nameteam = "ECUADOR";
                break;
            case "england":
                nameteam = "ENGLAND";
                break;
            case "brazil":
                nameteam = "BRAZIL";
                break;
            case "canada":
                nameteam = "CANADA";
                break;
            case "france":
                nameteam = "FRANCE";
                break;
            case "mexico":
                nameteam = "MEXICO";
                break;
            case "poland":
                nameteam = "POLAND";
                break;
            case "tunisia":
                nameteam = "TUNISIA";
                break;
            case "serbia":
                nameteam = "SERBIA";
                break;
            case "costarica":
                nameteam = "COSTA RICA";
                break;
            case "belgium":
                nameteam = "BELGIUM";
                break;
            case "uruguay":
                nameteam = "URUGUAY";
                break;
            case "cameroon":
                nameteam = "CAMEROON";
                break;
            case "germany":
                nameteam = "GERMANY";
                break;
            case "usa":
                nameteam = "USA";
                break;
            case "iran":
                nameteam = "IRAN";
                break;
            case "ghana":
                nameteam = "GHANA";
                break;
            case "japan":
                nameteam = "JAPAN";
                break;
            case "qatar":
                nameteam = "QATAR";
                break;
            case "spain":
                nameteam = "SPAIN";
                break;
            case "wales":
                nameteam = "WALES";
                break;
            case "portugal":
                nameteam = "PORTUGAL";
                break;
            case "koreasouth":
                nameteam = "KOREA REPUBLIC";
                break;
            case "australia":
                nameteam = "AUSTRALIA";
                break;
            case "switzerland":
                nameteam = "SWITZERLAND";
                break;
            case "croatia":
                nameteam = "CROATIA";
                break;
            case "morocco":
                nameteam = "MOROCCO";
                break;
            case "denmark":
                nameteam = "DENMARK";
                break;
            case "netherlands":
                nameteam = "NETHERLANDS";
                break;
            case "argentina":
                nameteam = "ARGENTINA";
                break;
            case "senegal":
                nameteam = "SENEGAL";
                break;
            default:
                nameteam = "";
                break;
        }
        return nameteam;
    }

    /**
     * Looks up a public static field named icon on R.drawable and reads it with a null receiver,
     * since the field is static; the int it holds is the resource id, so "spain" yields
     * R.drawable.spain. A missing field prints the stack trace and returns 0.
     */
    public int getdrawable(String icon) {
        int drawableResourceId = 0;
        try {
            Class res = R.drawable.class;
            Field field = res.getField(icon);
            drawableResourceId = field.getInt(null);
        } catch (IllegalAccessException e2) {
            e2.printStackTrace();
        } catch (NoSuchFieldException e2) {
            e2.printStackTrace();
        }
        return drawableResourceId;
    }

    /**
     * Array adapter whose row count is the length of web. It also reads pixel, language and the
     * result arrays from the enclosing activity, so it must be built after those are set.
     */
    public class CustomList extends ArrayAdapter<String> {
        private final Activity context;
        private final String[] web;
        private final Integer[] imageId;
        private final String[] web2;
        private final Integer[] imageId2;

        public CustomList(Activity context, String[] web, String[] ss, String[] web2, Integer[] imageId, Integer[] imageId2) {
            // Passing web to the superclass makes getCount equal web.length, which keeps position
            // in getView within the valid indexes of the parallel arrays.
            super(context, R.layout.list_single, web);
            this.context = context;
            this.web = web;
            this.web2 = web2;
            this.imageId = imageId;
            this.imageId2 = imageId2;
        }

        /**
         * Inflates a fresh row on every call without reusing view, forces the inner layout to
         * pixel width, then fills the title, status, both flags and the result for position.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View rowView = inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = rowView.findViewById(R.id.txt);
            TextView txtTitle2 = rowView.findViewById(R.id.txt2);
            TextView txtresult = rowView.findViewById(R.id.txtresult);
            LinearLayout lnly = (LinearLayout)rowView.findViewById(R.id.lnly);
            // Height stays WRAP_CONTENT, so only the width is forced.
            LinearLayout.LayoutParams paramslnly = new LinearLayout.LayoutParams(pixel,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            lnly.setLayoutParams(paramslnly);
            ImageView imageView = rowView.findViewById(R.id.img);
            txtTitle.setText(web[position]);
            imageView.setImageResource(imageId[position]);
            ImageView imageView2 = rowView.findViewById(R.id.img2);
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);
            // Language is read again at draw time; with any other value the result text keeps what
            // the layout sets.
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
