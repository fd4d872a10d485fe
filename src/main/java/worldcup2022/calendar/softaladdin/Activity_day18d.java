/*
 * Shows one day's World Cup matches as a list with both teams' flags, their names, the score and
 * the match status, in English or Spanish. onCreate takes the language from the launching intent,
 * then hands XMLParser a callback that receives the parsed feed. The callback copies each match
 * node's fields into the parallel arrays, resolves the flag names to drawables with getdrawable,
 * and builds team names with getteames or getteamen. It then installs a CustomList over the arrays
 * for the chosen language. getView reads the same arrays by row position, so every array must hold
 * at least as many entries as the adapter has rows.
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

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

/**
 * Activity backing one day's match list; all per-match data lives in its fields so the inner
 * adapter can read them directly.
 */
public class Activity_day18d extends Activity{
    // XML node keys
    static final String URL = "http://worldcup-data.example/xml18d.xml";
    /**
     * Tag names looked up inside each match element; KEY_ITEM is the tag of the match elements
     * themselves.
     */
    static final String KEY_INDICE = "indice2";
    static final String KEY_ITEM = "encuentro";
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ESTADO_EN = "estado2";

    /**
     * index holds the raw match count read from the first node; language is matched with equals
     * against "english" and "spanish" in the callback and again in getView.
     */
    String index, language;
    /**
     * Parallel per-match arrays, sized in the callback: the "es"/"en" pairs hold the team-name
     * line in each language, and webicon1/webicon2 the flag names taken from the feed.
     */
    String[] webes, weben, webicon1, webicon2;
    /**
     * Scores (web3*) and statuses (web2*) per language; their fixed length of 10 also caps the
     * match count computed in the callback.
     */
    String[] web3es = new String[10], web3en = new String[10], web2es = new String[10], web2en = new String[10];
    ListView list;
    /**
     * Width in pixels given to each row's centre layout, set to 60% of the display width before
     * the adapter is created.
     */
    int pixel;
    /**
     * Default flags for the first team of each row; the first entries are overwritten with the
     * feed's icons, and getView indexes this array by position.
     */
    Integer[] imageId = {
            R.drawable.arabiasaudi,
            R.drawable.argentina,
            R.drawable.australia,
            R.drawable.belgium,
            R.drawable.brazil,
            R.drawable.cameroon,
            R.drawable.canada,
            R.drawable.costarica,
            R.drawable.croatia,
            R.drawable.denmark,
            R.drawable.ecuador,
            R.drawable.england,
            R.drawable.france,
            R.drawable.germany,
            R.drawable.ghana,
            R.drawable.iran,
            R.drawable.japan,
            R.drawable.koreasouth,
            R.drawable.mexico,
            R.drawable.morocco,
            R.drawable.netherlands,
            R.drawable.poland,
            R.drawable.portugal,
            R.drawable.qatar,
            R.drawable.senegal,
            R.drawable.serbia,
            R.drawable.spain,
            R.drawable.switzerland,
            R.drawable.tunisia,
            R.drawable.uruguay,
            R.drawable.usa,
            R.drawable.wales
    };

    /**
     * Same role as imageId for the second team of each row.
     */
    Integer[] imageId2 = {
            R.drawable.arabiasaudi,
            R.drawable.argentina,
            R.drawable.australia,
            R.drawable.belgium,
            R.drawable.brazil,
            R.drawable.cameroon,
            R.drawable.canada,
            R.drawable.costarica,
            R.drawable.croatia,
            R.drawable.denmark,
            R.drawable.ecuador,
            R.drawable.england,
            R.drawable.france,
            R.drawable.germany,
            R.drawable.ghana,
            R.drawable.iran,
            R.drawable.japan,
            R.drawable.koreasouth,
            R.drawable.mexico,
            R.drawable.morocco,
            R.drawable.netherlands,
            R.drawable.poland,
            R.drawable.portugal,
            R.drawable.qatar,
            R.drawable.senegal,
            R.drawable.serbia,
            R.drawable.spain,
            R.drawable.switzerland,
            R.drawable.tunisia,
            R.drawable.uruguay,
            R.drawable.usa,
            R.drawable.wales
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before the callback calls findViewById(R.id.list).
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays null when the intent has no extras or no "language" key.
            language = extras.getString("language");
        }
        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();
        // Everything below runs inside the callback, after the document for URL has been parsed.
        parser.loadDocument(this, URL, doc -> {
            NodeList nl = doc.getElementsByTagName(KEY_ITEM);
            // the first match node carries the number of matches
            Element e = (Element) nl.item(0);
            // Text of the indice2 child of the first match element, later parsed as the count.
            index = parser.getValue(e, KEY_INDICE);
            // The count from the feed, at most the nodes present, is clamped between 0 and the fixed
            // length of web3es (10). For example, "14" gives 10 and "-3" gives 0. A missing or
            // non-numeric value counts the nodes.
            int count = Math.max(0, Math.min(parser.getInt(index, nl.getLength()), Math.min(nl.getLength(), web3es.length)));
            // All six name and icon arrays are sized to count, and the adapter built from them
            // shows count rows.
            webes = new String[count];
            weben = new String[count];
            webicon1 = new String[count];
            webicon2 = new String[count];
            webes = new String[count];
            weben = new String[count];
            // Only the nodes actually present are read, up to count.
            int matches = Math.min(nl.getLength(), count);

            for (int i = 0; i < matches; i++) {
                // Each match element supplies both flag names, both scores and both status texts.
                e = (Element) nl.item(i);
                webicon1[i] = parser.getValue(e, KEY_ICON1);
                webicon2[i] = parser.getValue(e, KEY_ICON2);
                web3es[i] = parser.getValue(e, KEY_RESULTADO1);
                web3en[i] = parser.getValue(e, KEY_RESULTADO2);
                web2es[i] = parser.getValue(e, KEY_ESTADO_ES);
                web2en[i] = parser.getValue(e, KEY_ESTADO_EN);
            }

            for (int i = 0; i < matches; i++) {
                // A flag name with no matching drawable field yields 0 from getdrawable.
                imageId[i] = getdrawable(webicon1[i]);
                imageId2[i] = getdrawable(webicon2[i]);
            }

            for(int i = 0; i < matches; i++) {
                // For example, icons "argentina" and "spain" give "ARGENTINA - ESPAÑA" here and
                // "ARGENTINA - SPAIN" in the next loop; an unknown name contributes an empty
                // string.
                webes[i] = getteames(webicon1[i]) + " - " + getteames(webicon2[i]);
            }
            for(int i = 0; i < matches; i++) {
                weben[i] = getteamen(webicon1[i]) + " - " + getteamen(webicon2[i]);
            }

            // Integer arithmetic: a 1080-pixel-wide display gives 1080*60/100 = 648.
            pixel = getWindowManager().getDefaultDisplay().getWidth();
            pixel = pixel*60/100;


            // The adapter takes the name and status arrays for the chosen language; the score
            // array for that language is passed too.
            if (language.equals("english")) {
                CustomList adapter = new
                        CustomList(this, weben, web3en, web2en, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }
            // A language other than these two leaves the list without an adapter.
            if (language.equals("spanish")) {
                CustomList adapter = new
                        CustomList(this, webes, web3es, web2es, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }
        });
    }

    /**
     * Adapter for one list row per match; getView combines the constructor's arrays with the
     * activity's score arrays and language.
     */
    public class CustomList extends ArrayAdapter<String> {
        private final Activity context;
        private final String[] web;
        private final String[] web2;
        private final Integer[] imageId;
        private final Integer[] imageId2;
        public CustomList(Activity context,
                          String[] web,String[] web3, String[] web2, Integer[] imageId, Integer[] imageId2) {
            // Passing web makes the adapter's row count equal web.length, so positions run from 0
            // to count - 1.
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
            View rowView= inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtTitle3 = (TextView) rowView.findViewById(R.id.txtresult);
            LinearLayout lnly = (LinearLayout) rowView.findViewById(R.id.lnly);
            // The centre layout is given the width computed in onCreate, with its height wrapping
            // the content.
            LinearLayout.LayoutParams p = new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT);
            lnly.setLayoutParams(p);

            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            // Team names go in txt and the match status in txt2.
            txtTitle.setText(web[position]);
            imageView.setImageResource(imageId[position]);

            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);

            // The score comes from the activity's web3en/web3es rather than the adapter's own
            // fields, picked with the same language test as onCreate.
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
     * Maps a flag name from the feed to the Spanish team name shown in the list; any name outside
     * the cases returns "".
     */
    public String getteames(String teames) {
        String team = "";
        switch(teames) {
            case "arabiasaudi":
                team = "ARABIA SAUDITA";
                break;
            case "argentina":
                team = "ARGENTINA";
                break;
            case "australia":
                team = "AUSTRALIA";
                break;
            case "belgium":
                team = "BÉLGICA";
                break;
            case "brazil":
                team = "BRASIL";
                break;
            case "cameroon":
                team = "CAMERÚN";
                break;
            case "canada":
                team = "CANADA";
                break;
            case "costarica":
                team = "COSTA RICA";
                break;
            case "croatia":
                team = "CROACIA";
                break;
            case "denmark":
                team = "DINAMARCA";
                break;
            case "ecuador":
                team = "ECUADOR";
                break;
            case "england":
                team = "INGLATERRA";
                break;
            case "france":
                team = "FRANCIA";
                break;
            case "germany":
                team = "ALEMANIA";
                break;
            case "ghana":
                team = "GHANA";
                break;
            case "iran":
                team = "IRÁN";
                break;
            case "japan":
                team = "JAPÓN";
                break;
            case "koreasouth":
                team = "COREA DEL SUR";
                break;
            case "mexico":
                team = "MÉJICO";
                break;
            case "morocco":
                team = "MARRUECOS";
                break;
            case "netherlands":
                team = "PAÍSES BAJOS";
                break;
            case "poland":
                team = "POLONIA";
                break;
            case "portugal":
                team = "PORTUGAL";
                break;
            case "qatar":
                team = "QATAR";
                break;
            case "senegal":
                team = "SENEGAL";
                break;
            case "serbia":
                team = "SERBIA";
                break;
            case "spain":
                team = "ESPAÑA";
                break;
            case "switzerland":
                team = "SUIZA";
                break;
            case "tunisia":
                team = "TÚNEZ";
                break;
            case "uruguay":
                team = "URUGUAY";
                break;
            case "usa":
                team = "USA";
                break;
            case "wales":
                team = "GALES";
                break;
        }
        return team;
    }
    /**
     * English counterpart of getteames with the same keys; any unmatched name returns "".
     */
    public String getteamen(String teamen) {
        String team = "";
        switch(teamen) {
            case "arabiasaudi":
                team = "SAUDI ARABIA";
                break;
            case "argentina":
                team = "ARGENTINA";
                break;
            case "australia":
                team = "AUSTRALIA";
                break;
            case "belgium":
                team = "BELGIUM";
                break;
            case "brazil":
                team = "BRAZIL";
                break;
            case "cameroon":
                team = "CAMEROON";
                break;
            case "canada":
                team = "CANADA";
                break;
            case "costarica":
                team = "COSTA RICA";
                break;
            case "croatia":
                team = "CROATIA";
                break;
            case "denmark":
                team = "DENMARK";
                break;
            case "ecuador":
                team = "ECUADOR";
                break;
            case "england":
                team = "ENGLAND";
                break;
            case "france":
                team = "FRANCE";
                break;
            case "germany":
                team = "GERMANY";
                break;
            case "ghana":
                team = "GHANA";
                break;
            case "iran":
                team = "IRAN";
                break;
            case "japan":
                team = "JAPAN";
                break;
            case "koreasouth":
                team = "KOREA REPUBLIC";
                break;
            case "mexico":
                team = "MEXICO";
                break;
            case "morocco":
                team = "MOROCCO";
                break;
            case "netherlands":
                team = "NETHERLANDS";
                break;
            case "poland":
                team = "POLAND";
                break;
            case "portugal":
                team = "PORTUGAL";
                break;
            case "qatar":
                team = "QATAR";
                break;
            case "senegal":
                team = "SENEGAL";
                break;
            case "serbia":
                team = "SERBIA";
                break;
            case "spain":
                team = "SPAIN";
                break;
            case "switzerland":
                team = "SWITZERLAND";
                break;
            case "tunisia":
                team = "TUNISIA";
                break;
            case "uruguay":
                team = "URUGUAY";
                break;
            case "usa":
                team = "USA";
                break;
            case "wales":
                team = "WALES";
                break;
        }
        return team;
    }
    /**
     * Finds the drawable id by reflection: the public static field of R.drawable named icon, so
     * "brazil" returns the value of R.drawable.brazil. When no such field exists, or it cannot be
     * read, the stack trace is printed and 0 is returned.
     */
    public int getdrawable(String icon) {
        int resourceId = 0;
        try {
            Class<R.drawable> c = R.drawable.class;
            Field idField;
            idField = c.getField(icon);
            resourceId = idField.getInt(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return resourceId;
    }
}
