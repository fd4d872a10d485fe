/*
 * Shows one day's match list. On creation it loads an XML document from a fixed URL, reads each
 * encuentro node's flag keys, scores and status texts, and fills a ListView with one row per
 * match. The language extra in the intent chooses between the Spanish and English arrays, both for
 * team names and for the result and status lines. Flag keys become drawable ids by reflection and
 * display names through two switch tables. The nested adapter reads the activity's pixel width,
 * language and result arrays directly, and the load callback sets all of them before it attaches
 * the adapter.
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

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Activity_day14d extends Activity {

    /**
     * Per-row text arrays. weben, webes and the two icon arrays are sized to the row count inside
     * the load callback. The result and status arrays have a fixed 10 slots, which is why the row
     * count is capped at their length.
     */
    String[] weben,webes,webicon1,webicon2,web3en=new String[10],web3es=new String[10],web2en=new String[10],web2es=new String[10];

    /**
     * Flag drawables for the first team of each row. The array starts with 32 default entries, and
     * the callback overwrites only the indices below the row count. The adapter shows only that
     * many rows, so the other entries are never displayed.
     */
    Integer[] imageId=new Integer[]{R.drawable.arabiasaudi,R.drawable.argentina, R.drawable.australia, R.drawable.belgium,
            R.drawable.brazil,  R.drawable.cameroon, R.drawable.canada,  R.drawable.costarica, R.drawable.croatia,
            R.drawable.denmark, R.drawable.ecuador,  R.drawable.england, R.drawable.france, R.drawable.germany, R.drawable.ghana,
            R.drawable.iran, R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico, R.drawable.morocco,
            R.drawable.netherlands, R.drawable.poland, R.drawable.portugal, R.drawable.qatar,
            R.drawable.senegal, R.drawable.serbia, R.drawable.spain, R.drawable.switzerland,
            R.drawable.tunisia, R.drawable.uruguay, R.drawable.usa, R.drawable.wales};

    /**
     * Same layout for the second team's flag, filled from each node's icon2 value.
     */
    Integer[] imageId2=new Integer[]{R.drawable.arabiasaudi,R.drawable.argentina, R.drawable.australia, R.drawable.belgium,
            R.drawable.brazil,  R.drawable.cameroon, R.drawable.canada,  R.drawable.costarica, R.drawable.croatia,
            R.drawable.denmark, R.drawable.ecuador,  R.drawable.england, R.drawable.france, R.drawable.germany, R.drawable.ghana,
            R.drawable.iran, R.drawable.japan, R.drawable.koreasouth, R.drawable.mexico, R.drawable.morocco,
            R.drawable.netherlands, R.drawable.poland, R.drawable.portugal, R.drawable.qatar,
            R.drawable.senegal, R.drawable.serbia, R.drawable.spain, R.drawable.switzerland,
            R.drawable.tunisia, R.drawable.uruguay, R.drawable.usa, R.drawable.wales};

    // XML node keys
    static final String KEY_ITEM = "encuentro"; // parent node
    static final String KEY_INDICE = "indice2";
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    static final String KEY_RESULTADO1= "resultado1";
    static final String KEY_RESULTADO2= "resultado2";
    static final String KEY_ESTADO_ES= "estado1";
    static final String KEY_ESTADO_EN = "estado2";
    /**
     * Source of the day's match data, handed to the parser's loadDocument.
     */
    static final String URL = "http://calendar-data.example/xml14d.xml";
    ListView list;
    /**
     * Raw indice2 text of the first encuentro node, kept after parsing.
     */
    String index;
    /**
     * Read from the intent extras. Only "english" and "spanish" are acted on, both in onCreate and
     * in the adapter.
     */
    String language;
    /**
     * Width of a row's text block, set to 60% of the display width before the adapter is created.
     */
    int pixel;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);

        // Extras may be absent, in which case language stays null.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            language = extras.getString("language");
        }

        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();

        XMLParser parser = new XMLParser();

        // The rest of the setup happens in this callback, which receives the parsed document. The
        // list stays empty until it runs.
        parser.loadDocument(this, URL, doc -> {

            NodeList nl = doc.getElementsByTagName(KEY_ITEM);

            // Only the first node's indice2 value is consulted for the row count.
            Element e = (Element) nl.item(0);
            index = parser.getValue(e, KEY_INDICE); // name child value

            int count=parser.getInt(index, nl.getLength());
            // The row count comes from the first item's indice2 value, capped by the number of
            // encuentro nodes and by the 10-slot result arrays. For example, indice2 "12" with 15
            // nodes gives 10, and a negative value gives 0. A missing or non-numeric value counts the
            // nodes.
            count = Math.max(0, Math.min(count, Math.min(nl.getLength(), web3en.length)));
            webes= new String[count];
            weben= new String[count];
            webicon1= new String[count];
            webicon2= new String[count];
            webes= new String[count];
            weben= new String[count];

            // Each node's six child values are read by tag name. Row i maps to nl.item(i) in
            // document order.
            for (int i = 0; i < count; i++) {
                Element e1 = (Element) nl.item(i);

                webicon1[i] = parser.getValue(e1, KEY_ICON1);
                webicon2[i] = parser.getValue(e1, KEY_ICON2);
                web3es[i]= parser.getValue(e1, KEY_RESULTADO1);
                web3en[i]= parser.getValue(e1, KEY_RESULTADO2);
                web2es[i]= parser.getValue(e1, KEY_ESTADO_ES);
                web2en[i]= parser.getValue(e1, KEY_ESTADO_EN);


            }
            // getdrawable yields 0 for an unknown key, so such a row gets resource id 0 instead of
            // a flag.
            for (int i = 0; i < count; i++) {
                imageId[i] = getdrawable(webicon1[i]);
                imageId2[i] = getdrawable(webicon2[i]);
            }

            // Builds the Spanish title, e.g. icons "spain" and "germany" give "ESPAÑA - ALEMANIA".
            // An unknown key contributes an empty string, so "xx" and "germany" give " -
            // ALEMANIA".
            for (int i = 0; i < count; i++) {
                webes[i] = getteames(webicon1[i])+" - "+getteames(webicon2[i]);
            }
            // English titles are built the same way from getteamen, e.g. "SPAIN - GERMANY".
            for (int i = 0; i < count; i++) {
                weben[i] = getteamen(webicon1[i])+" - "+getteamen(webicon2[i]);
            }

            // Integer math truncates the 60% width, so 1080 px gives 648 and 1079 px gives 647.
            Display display =getWindowManager().getDefaultDisplay();
            int width = display.getWidth();
            pixel= width*60/100;


           // The two checks pick parallel arrays: English titles with web3en and web2en, or
           // Spanish titles with web3es and web2es. The flag arrays are shared by both, and any
           // other language value attaches no adapter.
           if (language.equals("english")){
                CustomList adapter = new CustomList(this, weben, web3en,web2en, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);

            }

            if(language.equals("spanish")){
                CustomList adapter = new CustomList(this, webes, web3es,web2es, imageId, imageId2);
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);

            }



        });
    }

    /**
     * Looks up the static int field named icon in the generated R.drawable class, so an XML icon
     * value must match a drawable resource name exactly, e.g. "brazil" gives R.drawable.brazil. A
     * missing field prints the stack trace and returns 0.
     */
    public int getdrawable(String icon)
    {
        int id = 0;
        try {
            id = R.drawable.class.getField(icon).getInt(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return id;

    }

    /**
     * Maps a flag key to its Spanish name in capitals, using the lowercase drawable names as keys.
     * An unmatched key returns the empty string, and a null key makes the string switch throw
     * NullPointerException.
     */
    public String getteames (String Teamicon){

        String Team="";

        switch (Teamicon) {
            case "argentina":
                Team = "ARGENTINA";
                break;
            case "costarica":
                Team = "COSTA RICA";
                break;
            case "belgium":
                Team = "BÉLGICA";
                break;
            case "canada":
                Team = "CANADA";
                break;
            case "cameroon":
                Team = "CAMERÚN";
                break;
            case "denmark":
                Team = "DINAMARCA";
                break;
            case "spain":
                Team = "ESPAÑA";
                break;
            case "france":
                Team = "FRANCIA";
                break;
            case "croatia":
                Team = "CROACIA";
                break;
            case "germany":
                Team = "ALEMANIA";
                break;
            case "ghana":
                Team = "GHANA";
                break;
            case "portugal":
            Team = "PORTUGAL";
            break;
            case "serbia":
                Team = "SERBIA";
                break;
            case "koreasouth":
                Team = "COREA DEL SUR";
                break;
            case "usa":
                Team = "USA";
                break;
            case "uruguay":
                Team = "URUGUAY";
                break;
            case "brazil":
                Team = "BRASIL";
                break;
            case "mexico":
                Team = "MÉJICO";
                break;
            case "england":
                Team = "INGLATERRA";
                break;
            case "senegal":
                Team = "SENEGAL";
                break;
            case "netherlands":
                Team = "PAÍSES BAJOS";
                break;
            case "japan":
                Team = "JAPÓN";
                break;
            case "morocco":
                Team = "MARRUECOS";
                break;
            case "poland":
                Team = "POLONIA";
                break;
            case "tunisia":
                Team = "TÚNEZ";
                break;
            case "switzerland":
                Team = "SUIZA";
                break;
            case "arabiasaudi":
                Team = "ARABIA SAUDITA";
                break;

            case "ecuador":
                Team = "ECUADOR";
                break;
            case "iran":
                Team = "IRÁN";
                break;
            case "wales":
                Team = "GALES";
                break;
            case "qatar":
                Team = "QATAR";
                break;
            case "australia":
                Team = "AUSTRALIA";
                break;
        }

        return Team;
    }

    /**
     * English counterpart of getteames, with the same keys and the same empty-string fallback.
     * Names can differ between the two tables, e.g. "koreasouth" gives "KOREA REPUBLIC" here and
     * "COREA DEL SUR" in the Spanish one.
     */
    public String getteamen (String Teamicon){

        String Team="";

        switch (Teamicon) {
            case "argentina":
                Team = "ARGENTINA";
                break;
            case "costarica":
                Team = "COSTA RICA";
                break;
            case "belgium":
                Team = "BELGIUM";
                break;
            case "canada":
                Team = "CANADA";
                break;
            case "cameroon":
                Team = "CAMEROON";
                break;
            case "denmark":
                Team = "DENMARK";
                break;
            case "spain":
                Team = "SPAIN";
                break;
            case "france":
                Team = "FRANCE";
                break;
            case "croatia":
                Team = "CROATIA";
                break;
            case "germany":
                Team = "GERMANY";
                break;
            case "ghana":
                Team = "GHANA";
                break;
            case "portugal":
                Team = "PORTUGAL";
                break;
            case "serbia":
                Team = "SERBIA";
                break;
            case "koreasouth":
                Team = "KOREA REPUBLIC";
                break;
            case "usa":
                Team = "USA";
                break;
            case "uruguay":
                Team = "URUGUAY";
                break;
            case "brazil":
                Team = "BRAZIL";
                break;
            case "mexico":
                Team = "MEXICO";
                break;
            case "england":
                Team = "ENGLAND";
                break;
            case "senegal":
                Team = "SENEGAL";
                break;
            case "netherlands":
                Team = "NETHERLANDS";
                break;
            case "japan":
                Team = "JAPAN";
                break;
            case "morocco":
                Team = "MOROCCO";
                break;
            case "poland":
                Team = "POLAND";
                break;
            case "tunisia":
                Team = "TUNISIA";
                break;
            case "switzerland":
                Team = "SWITZERLAND";
                break;
            case "arabiasaudi":
                Team = "SAUDI ARABIA";
                break;
            case "qatar":
                Team = "QATAR";
                break;
            case "iran":
                Team = "IRAN";
                break;
            case "wales":
                Team = "WALES";
                break;
            case "ecuador":
                Team = "ECUADOR";
                break;
            case "australia":
                Team = "AUSTRALIA";
                break;
        }

        return Team;
    }





     /**
      * Adapter that draws each match row. As an inner class it reads the activity's pixel,
      * language, web3en and web3es fields, so the result line follows the current language rather
      * than an array held by the adapter.
      */
     public class CustomList extends ArrayAdapter<String> {
        private final Activity context;
        private final String[] web;
        private final Integer[] imageId;
        private final String[] web2;
        private final Integer[] imageId2;

        public CustomList(Activity context,
                          String[] web, String[] web3, String[] web2, Integer[] imageId, Integer[] imageId2) {
            // The row count the ListView sees is web.length, which is the capped match count.
            super(context, R.layout.list_single, web);
            this.context = context;
            this.web = web;
            this.web2 = web2;
            this.imageId = imageId;
            this.imageId2 = imageId2;
        }

        /**
         * Builds a row from list_single. The title comes from web and the status from web2, both
         * flags come from the two id arrays at the same position, and the result comes from
         * whichever outer array matches the language.
         */
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View rowView = inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtTitle3 = (TextView) rowView.findViewById(R.id.txtresult);
            LinearLayout linearLayout1 = (LinearLayout) rowView.findViewById(R.id.lnly);
            // Forces lnly to be pixel wide, e.g. 648 px on a 1080 px display, with its height
            // wrapping its content.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(pixel,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            linearLayout1.setLayoutParams(params);
            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            txtTitle.setText(web[position]);
            imageView.setImageResource(imageId[position]);
            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);

            // If language matches neither value, txtresult keeps whatever text the layout gives
            // it.
            if (language.equals("english")){

                txtTitle3.setText(web3en[position]);
            }
            if (language.equals("spanish")){

                txtTitle3.setText(web3es[position]);
            }

            return rowView;
        }
    }




}
