/*
 * Shows one day's match list. onCreate asks XMLParser for a remote XML document, reads each
 * encuentro node's team icon names, results and status texts into parallel per-match arrays, turns
 * the icon names into drawable ids through reflection and into Spanish and English team names,
 * then hands the arrays for the chosen language to CustomList. The adapter's getView reads those
 * same arrays by row position, along with the activity's pixel and language fields. So every array
 * must be filled and pixel set before the adapter is attached, which the callback does in that
 * order.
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

/**
 * Keeps the per-match arrays as fields rather than locals because the inner CustomList reads
 * several of them directly after the parser callback has filled them.
 */
public class Activity_day27n extends Activity {

    static final String URL = "http://worldcup-data.example/xml27n.xml";
    static final String KEY_ITEM = "encuentro"; // parent node
    /**
     * Read only from the first encuentro node; its text gives the number of matches to show.
     */
    static final String KEY_INDICE = "indice2";
    /**
     * Read from every match node: the icon1 and icon2 texts serve both as drawable field names and
     * as keys for getteames and getteamen.
     */
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    /**
     * resultado1 fills the Spanish result array and resultado2 the English one; estado1 and
     * estado2 do the same for status text.
     */
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ESTADO_EN = "estado2";
    ListView list;
    /**
     * Row titles of the form "TEAM - TEAM", allocated in the callback at the match count, which
     * also becomes the adapter's row count.
     */
    String[] weben;
    String[] webes;
    String index;
    /**
     * Result and status arrays are fixed at ten entries, which is why the callback caps the match
     * count at their length.
     */
    String[] web3es = new String[10];
    String[] web3en = new String[10];
    String[] web2es = new String[10];
    String[] web2en = new String[10];
    /**
     * Icon names per match, exactly as read from the feed.
     */
    String[] webicon1;
    String[] webicon2;
    /**
     * Default flag ids; the callback overwrites the first count entries with ids looked up from
     * icon1, and the adapter reads only positions below the row count.
     */
    Integer[] imageId = new Integer[]{R.drawable.arabiasaudi,
            R.drawable.argentina, R.drawable.australia, R.drawable.belgium,
            R.drawable.brazil, R.drawable.cameroon, R.drawable.canada,
            R.drawable.costarica, R.drawable.croatia, R.drawable.denmark,
            R.drawable.ecuador, R.drawable.england, R.drawable.france,
            R.drawable.germany, R.drawable.ghana, R.drawable.iran,
            R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico,
            R.drawable.morocco, R.drawable.netherlands, R.drawable.poland,
            R.drawable.portugal, R.drawable.qatar, R.drawable.senegal,
            R.drawable.serbia, R.drawable.spain, R.drawable.switzerland,
            R.drawable.tunisia, R.drawable.uruguay, R.drawable.usa,
            R.drawable.wales};

    // The icon of the opponent team
    Integer[] imageId2 = new Integer[]{R.drawable.arabiasaudi,
            R.drawable.argentina, R.drawable.australia, R.drawable.belgium,
            R.drawable.brazil, R.drawable.cameroon, R.drawable.canada,
            R.drawable.costarica, R.drawable.croatia, R.drawable.denmark,
            R.drawable.ecuador, R.drawable.england, R.drawable.france,
            R.drawable.germany, R.drawable.ghana, R.drawable.iran,
            R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico,
            R.drawable.morocco, R.drawable.netherlands, R.drawable.poland,
            R.drawable.portugal, R.drawable.qatar, R.drawable.senegal,
            R.drawable.serbia, R.drawable.spain, R.drawable.switzerland,
            R.drawable.tunisia, R.drawable.uruguay, R.drawable.usa,
            R.drawable.wales};
    /**
     * Set from the launching intent's "language" extra; only "english" and "spanish" select an
     * adapter and a result column.
     */
    String language;
    /**
     * Width in pixels given to each row's lnly layout, set to 60 percent of the display width
     * inside the callback.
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
        // The lambda receives the parsed document; all array filling and the setAdapter call
        // happen inside it, so the list stays empty until it runs.
        parser.loadDocument(this, URL, doc -> {
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            // the first match node carries the number of matches
            Element c0 = (Element) nl.item(0);
            index = parser.getValue(c0, KEY_INDICE);
            // A missing or non-numeric indice2 counts the nodes, and the count is at most the nodes
            // present.
            int xx = Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
            // the match count has to fit the per-match result arrays
            xx = Math.max(0, Math.min(xx, web3es.length));
            // The loops stop at the smaller of the declared count and the number of nodes present, so
            // nl.item(i) never runs past the list.
            int count = Math.min(nl.getLength(), xx);
            // Trace: with 12 nodes and an indice2 of 4, xx is 4 and count is 4; with an indice2 of
            // 15, xx is min(15, 12) = 12, then clamped to 10, and count is 10. Because xx never
            // exceeds the node count, count always equals xx, so every slot in these arrays gets
            // filled.
            webes = new String[xx];
            weben = new String[xx];
            webicon1 = new String[xx];
            webicon2 = new String[xx];
            webes = new String[xx];
            weben = new String[xx];
            // looping through all match nodes
            for (int i = 0; i < count; i++) {
                // The same index i is used in every parallel array, so adapter position i always
                // refers to the i-th match node.
                Element e = (Element) nl.item(i);
                webicon1[i] = parser.getValue(e, KEY_ICON1);
                webicon2[i] = parser.getValue(e, KEY_ICON2);
                web3es[i] = parser.getValue(e, KEY_RESULTADO1);
                web3en[i] = parser.getValue(e, KEY_RESULTADO2);
                web2es[i] = parser.getValue(e, KEY_ESTADO_ES);
                web2en[i] = parser.getValue(e, KEY_ESTADO_EN);
            }

            for (int i = 0; i < count; i++) {
                // getdrawable turns an icon name such as "spain" into the id of R.drawable.spain;
                // a name with no matching field yields 0.
                imageId[i] = getdrawable(webicon1[i]);
                imageId2[i] = getdrawable(webicon2[i]);
            }

            for (int i = 0; i < count; i++) {
                // For example, icons "spain" and "germany" give "ESPAÑA - ALEMANIA"; an icon that
                // getteames does not know contributes an empty string, giving text like "ESPAÑA -
                // ".
                webes[i] = getteames(webicon1[i]) + " - " + getteames(webicon2[i]);
            }
            for (int i = 0; i < count; i++) {
                // Same pairing in English, so "spain" and "germany" give "SPAIN - GERMANY".
                weben[i] = getteamen(webicon1[i]) + " - " + getteamen(webicon2[i]);
            }

            Display display = getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            // Computed before the adapter is attached because getView sizes each row with it; a
            // 1080-pixel-wide display gives 1080 * 60 / 100 = 648. Multiplying before dividing
            // keeps the integer result from losing the fraction early.
            pixel = (width * 60) / 100;

            // Each language passes its own title, result and status arrays. A value other than the
            // two checked leaves the list without an adapter.
            if (language.equals("english")) {
                CustomList adapter = new CustomList(Activity_day27n.this, weben,
                        web3en, web2en, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }
            if (language.equals("spanish")) {
                CustomList adapter = new CustomList(Activity_day27n.this, webes,
                        web3es, web2es, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }
        });
    }

    /**
     * Maps a feed icon name to its Spanish team name, returning the empty string for names outside
     * the switch. A String switch dereferences its argument, so icon must not be null.
     */
    public String getteames(String icon) {
        String wordes = "";
        switch (icon) {
            case "arabiasaudi":
                wordes = "ARABIA SAUDITA";
                break;
            case "argentina":
                wordes = "ARGENTINA";
                break;
            case "australia":
                wordes = "AUSTRALIA";
                break;
            case "belgium":
                wordes = "BÉLGICA";
                break;
            case "brazil":
                wordes = "BRASIL";
                break;
            case "cameroon":
                wordes = "CAMERÚN";
                break;
            case "canada":
                wordes = "CANADA";
                break;
            case "costarica":
                wordes = "COSTA RICA";
                break;
            case "croatia":
                wordes = "CROACIA";
                break;
            case "denmark":
                wordes = "DINAMARCA";
                break;
            case "ecuador":
                wordes = "ECUADOR";
                break;
            case "england":
                wordes = "INGLATERRA";
                break;
            case "france":
                wordes = "FRANCIA";
                break;
            case "germany":
                wordes = "ALEMANIA";
                break;
            case "ghana":
                wordes = "GHANA";
                break;
            case "iran":
                wordes = "IRÁN";
                break;
            case "japan":
                wordes = "JAPÓN";
                break;
            case "koreasouth":
                wordes = "REPÚBLICA COREANA";
                break;
            case "mexico":
                wordes = "MÉJICO";
                break;
            case "morocco":
                wordes = "MARRUECOS";
                break;
            case "netherlands":
                wordes = "PAÍSES BAJOS";
                break;
            case "poland":
                wordes = "POLONIA";
                break;
            case "portugal":
                wordes = "PORTUGAL";
                break;
            case "qatar":
                wordes = "QATAR";
                break;
            case "senegal":
                wordes = "SENEGAL";
                break;
            case "serbia":
                wordes = "SERBIA";
                break;
            case "spain":
                wordes = "ESPAÑA";
                break;
            case "switzerland":
                wordes = "SUIZA";
                break;
            case "tunisia":
                wordes = "TÚNEZ";
                break;
            case "uruguay":
                wordes = "URUGUAY";
                break;
            case "usa":
                wordes = "USA";
                break;
            case "wales":
                wordes = "GALES";
                break;

        }
        return wordes;
    }

    /**
     * English counterpart of getteames, with the same keys and the same empty-string result for an
     * unknown icon, so both title arrays name the same teams in the same order.
     */
    public String getteamen(String icon) {
        String wordes = "";
        switch (icon) {
            case "arabiasaudi":
                wordes = "SAUDI ARABIA";
                break;
            case "argentina":
                wordes = "ARGENTINA";
                break;
            case "australia":
                wordes = "AUSTRALIA";
                break;
            case "belgium":
                wordes = "BELGIUM";
                break;
            case "brazil":
                wordes = "BRAZIL";
                break;
            case "cameroon":
                wordes = "CAMEROON";
                break;
            case "canada":
                wordes = "CANADA";
                break;
            case "costarica":
                wordes = "COSTA RICA";
                break;
            case "croatia":
                wordes = "CROATIA";
                break;
            case "denmark":
                wordes = "DENMARK";
                break;
            case "ecuador":
                wordes = "ECUADOR";
                break;
            case "england":
                wordes = "ENGLAND";
                break;
            case "france":
                wordes = "FRANCE";
                break;
            case "germany":
                wordes = "GERMANY";
                break;
            case "ghana":
                wordes = "GHANA";
                break;
            case "iran":
                wordes = "IRAN";
                break;
            case "japan":
                wordes = "JAPAN";
                break;
            case "koreasouth":
                wordes = "KOREA REPUBLIC";
                break;
            case "mexico":
                wordes = "MEXICO";
                break;
            case "morocco":
                wordes = "MOROCCO";
                break;
            case "netherlands":
                wordes = "NETHERLANDS";
                break;
            case "poland":
                wordes = "POLAND";
                break;
            case "portugal":
                wordes = "PORTUGAL";
                break;
            case "qatar":
                wordes = "QATAR";
                break;
            case "senegal":
                wordes = "SENEGAL";
                break;
            case "serbia":
                wordes = "SERBIA";
                break;
            case "spain":
                wordes = "SPAIN";
                break;
            case "switzerland":
                wordes = "SWITZERLAND";
                break;
            case "tunisia":
                wordes = "TUNISIA";
                break;
            case "uruguay":
                wordes = "URUGUAY";
                break;
            case "usa":
                wordes = "USA";
                break;
            case "wales":
                wordes = "WALES";
                break;
        }
        return wordes;
    }

    // Looks up a drawable resource id by its name; 0 when not found
    public int getdrawable(String name) {
        try {
            // Reflection on the generated R.drawable class: getField finds a public field with
            // exactly this name, and getInt(null) reads its static value. The lookup is therefore
            // case-sensitive and must match a drawable resource name.
            final Field field = R.drawable.class.getField(name);
            return field.getInt(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        // Both failures print the stack trace and fall through to 0 rather than throwing, so one
        // bad icon name does not stop the list from being built.
        return 0;

    }

    /**
     * Draws one match per row. It is a non-static inner class so that getView can read the
     * activity's pixel, language and result arrays directly.
     */
    public class CustomList extends ArrayAdapter<String> {
        private final Activity context;
        private final String[] web;
        private final String[] web2;
        private final Integer[] imageId;
        private final Integer[] imageId2;

        public CustomList(Activity context, String[] web, String[] web3,
                          String[] web2, Integer[] imageId, Integer[] imageId2) {
            // Passing web to ArrayAdapter makes the row count equal web.length. Every position
            // getView receives then indexes web, web2, imageId and imageId2, which must each be at
            // least that long.
            super(context, R.layout.list_single, web);
            this.context = context;
            this.web = web;
            this.web2 = web2;
            this.imageId = imageId;
            this.imageId2 = imageId2;

        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View rowView = inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtTitle3 = (TextView) rowView
                    .findViewById(R.id.txtresult);
            LinearLayout footerLayout = (LinearLayout) rowView
                    .findViewById(R.id.lnly);
            // Fixes the lnly layout at pixel wide, 60 percent of the screen, with its height
            // following its content.
            footerLayout.setLayoutParams(new LinearLayout.LayoutParams(pixel,
                    LinearLayout.LayoutParams.WRAP_CONTENT));
            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            // The title, status text and both flags come from the arrays handed to the
            // constructor, indexed by row position.
            txtTitle.setText(web[position]);
            imageView.setImageResource(imageId[position]);
            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);
            // The result line is not taken from the constructor's arrays. It reads the outer
            // web3en or web3es using the same language test as onCreate, so it stays in step with
            // the titles chosen there.
            if (language.equals("english")) {
                txtTitle3.setText(web3en[position]);
            }
            if (language.equals("spanish")) {
                txtTitle3.setText(web3es[position]);
            }

            return rowView;
        }
    }
}
