/*
 * Shows one matchday of fixtures as a list, in English or Spanish depending on the language extra.
 * onCreate asks XMLParser to load an XML document and, in the callback, reads each encuentro node
 * into parallel arrays of flag icon keys, result text and status text in both languages. Icon keys
 * become drawable ids by reflection and team names through getteames or getteamen, and the filled
 * arrays go to CustomList, which builds one row per match. CustomList also reads the result
 * arrays, language and pixel from the activity, so the callback must fill them before it sets the
 * adapter.
 */
package worldcup2022.calendar.softaladdin;

import android.app.Activity;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.HashMap;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class Activity_day24n extends Activity {

    /**
     * Starts both flag arrays with the same 32 drawable ids. The load callback later overwrites
     * only the first entries, one per match, so imageId2 is cloned to keep the two arrays
     * separate.
     */
    public Activity_day24n(){imageId = new Integer[]{R.drawable.arabiasaudi,R.drawable.argentina,R.drawable.australia,R.drawable.belgium,R.drawable.brazil,R.drawable.cameroon,R.drawable.canada,R.drawable.costarica,R.drawable.croatia,R.drawable.denmark,R.drawable.ecuador,R.drawable.england,R.drawable.france,R.drawable.germany,R.drawable.ghana,R.drawable.iran,R.drawable.japan, R.drawable.koreasouth,R.drawable.mexico,R.drawable.morocco,R.drawable.netherlands,R.drawable.poland,R.drawable.portugal,R.drawable.qatar,R.drawable.senegal,R.drawable.serbia,R.drawable.spain,R.drawable.switzerland,R.drawable.tunisia,R.drawable.uruguay,R.drawable.usa,R.drawable.wales};imageId2 = imageId.clone();}

    /**
     * Result (web3) and status (web2) texts per match, in English and Spanish; they have 10 fixed
     * slots, which is why the match count is capped at 10.
     */
    String[] web3en = new String[10];String[] web2en = new String[10];
    String[] web3es = new String[10];String[] web2es = new String[10];
    /**
     * webes and weben hold each match's "HOME - AWAY" label; the callback allocates them with one
     * slot per match, and their length sets the number of list rows.
     */
    Integer[] imageId;Integer[] imageId2;String[] webes;String[] weben;
    ListView list;
    String index;
    String language;
    /**
     * Raw icon keys of the two teams, which must equal R.drawable field names for getdrawable to
     * resolve them.
     */
    String[] webicon1;String[] webicon2;
    /**
     * Row text width in pixels, set in the callback before any adapter is created so that getView
     * can use it.
     */
    int pixel;

    // XML node keys
    static final String KEY_ITEM = "encuentro";// super main node
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ESTADO_EN = "estado2";
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    static final String KEY_INDICE = "indice2";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";
    // url to make request
    static final String URL = "http://worldcup-data.example/xml24n.xml";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);
        // Get XML values from previous intent
        Bundle extras = getIntent().getExtras();
        // language decides which text arrays feed the list; only "english" and "spanish" lead to
        // an adapter being set.
        if (extras != null) {
            language = extras.getString("language");
        }

        ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
        XMLParser parser = new XMLParser();

        // All parsing and list setup runs inside the callback passed to loadDocument, so the
        // fields it fills are only valid once it has run.
        parser.loadDocument(this, URL, doc -> {

            NodeList nl = doc.getElementsByTagName(KEY_ITEM);

            // the first node carries the number of matches
            Element e = (Element) nl.item(0);
            index = parser.getValue(e, KEY_INDICE);
            int obtenido;
            try {
                obtenido = Integer.parseInt(index);
            } catch (NumberFormatException ex) {
                obtenido = nl.getLength();
            }
            // Caps the match count at the nodes present, so every index stays inside web3es (10 slots)
            // and imageId (32 slots), and is never negative. For example, indice2 "25" with 12 nodes
            // gives 10, "-3" gives 0, and a non-number with 4 nodes gives 4.
            obtenido = Math.max(0, Math.min(obtenido, Math.min(nl.getLength(), Math.min(web3es.length, imageId.length))));
            // Loops stop at the nodes actually present.
            int count = Math.min(nl.getLength(), obtenido);
            webicon1 = new String[obtenido];webicon2 = new String[obtenido];
            webes = new String[obtenido];weben = new String[obtenido];
            webes = new String[obtenido];
            weben = new String[obtenido];
            for (int i = 0; i < count; i++) {
                Element e2 = (Element) nl.item(i);
                // reading the values of each match node
                webicon1[i] = parser.getValue(e2, KEY_ICON1);
                webicon2[i] = parser.getValue(e2, KEY_ICON2);
                web3es[i] = parser.getValue(e2, KEY_RESULTADO1);
                web3en[i] = parser.getValue(e2, KEY_RESULTADO2);
                web2es[i] = parser.getValue(e2, KEY_ESTADO_ES);
                web2en[i] = parser.getValue(e2, KEY_ESTADO_EN);
            }
            for (int i = 0; i < count; i++){
                // Replaces the default flags with each match's flags; an icon key with no matching
                // drawable field gives id 0.
                imageId[i]= getdrawable(webicon1[i]);imageId2[i]= getdrawable(webicon2[i]);}
            // For icon keys "spain" and "germany" this gives "ESPAÑA - ALEMANIA", and the next
            // line gives "SPAIN - GERMANY"; an unknown key contributes an empty name, as in " -
            // ALEMANIA".
            for (int i = 0; i < count; i++)webes[i]= getteames(webicon1[i]) + " - " + getteames(webicon2[i]);
            for (int i = 0; i < count; i++)weben[i]= getteamen(webicon1[i]) + " - " + getteamen(webicon2[i]);
            WindowManager wm = getWindowManager();
            Display display    = wm.getDefaultDisplay();
            int  width = display.getWidth();  // deprecated
            // Integer arithmetic: a display 1080 pixels wide gives 1080 * 60 / 100 = 648.
            pixel = width *60/100;


            // The two branches differ only in which label, result and status arrays they pass; any
            // other language value sets no adapter, so the list stays empty.
            if (language.equals("english")){CustomList adapter = new CustomList(this, weben, web3en, web2en, imageId, imageId2);
                list=(ListView)findViewById(R.id.list);list.setAdapter(adapter);}
            if (language.equals("spanish")){CustomList adapter = new CustomList(this, webes, web3es, web2es, imageId, imageId2);
                list=(ListView)findViewById(R.id.list);list.setAdapter(adapter);}
        });
    }

    /**
     * Maps a lowercase icon key to the Spanish team name used in labels; a key outside the 32
     * cases gives an empty string.
     */
    public String getteames(String team){switch(team) {
        case "qatar":team="QATAR";break;case "ecuador":team="ECUADOR";break;
        case "senegal":team="SENEGAL";break;case "netherlands":team="PAÍSES BAJOS";break;
        case "england":team="INGLATERRA";break;case "iran":team="IRÁN";break;
        case "usa":team="USA";break;case "wales":team="GALES";break;
        case "argentina":team="ARGENTINA";break;case "arabiasaudi":team="ARABIA SAUDITA";break;
        case "mexico":team="MÉXICO";break;case "poland":team="POLONIA";break;
        case "france":team="FRANCIA";break;case "australia":team="AUSTRALIA";break;
        case "denmark":team="DINAMARCA";break;case "tunisia":team="TÚNEZ";break;
        case "spain":team="ESPAÑA";break;case "costarica":team="COSTA RICA";break;
        case "germany":team="ALEMANIA";break;case "japan":team="JAPÓN";break;
        case "belgium":team="BÉLGICA";break;case "canada":team="CANADA";break;
        case "morocco":team="MARRUECOS";break;case "croatia":team="CROACIA";break;
        case "brazil":team="BRASIL";break;case "serbia":team="SERBIA";break;
        case "switzerland":team="SUIZA";break;case "cameroon":team="CAMERÚN";break;
        case "portugal":team="PORTUGAL";break;case "ghana":team="GHANA";break;
        case "uruguay":team="URUGUAY";break;case "koreasouth":team="COREA DEL SUR";break;
        default:team="";break;
    }return team;}
    /**
     * English counterpart of getteames over the same 32 keys; for example koreasouth gives "KOREA
     * REPUBLIC" here and "COREA DEL SUR" there.
     */
    public String getteamen(String team){switch(team) {
        case "qatar":team="QATAR";break;case "ecuador":team="ECUADOR";break;
        case "senegal":team="SENEGAL";break;case "netherlands":team="NETHERLANDS";break;
        case "england":team="ENGLAND";break;case "iran":team="IRAN";break;
        case "usa":team="USA";break;case "wales":team="WALES";break;
        case "argentina":team="ARGENTINA";break;case "arabiasaudi":team="SAUDI ARABIA";break;
        case "mexico":team="MEXICO";break;case "poland":team="POLAND";break;
        case "france":team="FRANCE";break;case "australia":team="AUSTRALIA";break;
        case "denmark":team="DENMARK";break;case "tunisia":team="TUNISIA";break;
        case "spain":team="SPAIN";break;case "costarica":team="COSTA RICA";break;
        case "germany":team="GERMANY";break;case "japan":team="JAPAN";break;
        case "belgium":team="BELGIUM";break;case "canada":team="CANADA";break;
        case "morocco":team="MOROCCO";break;case "croatia":team="CROATIA";break;
        case "brazil":team="BRAZIL";break;case "serbia":team="SERBIA";break;
        case "switzerland":team="SWITZERLAND";break;case "cameroon":team="CAMEROON";break;
        case "portugal":team="PORTUGAL";break;case "ghana":team="GHANA";break;
        case "uruguay":team="URUGUAY";break;case "koreasouth":team="KOREA REPUBLIC";break;
        default:team="";break;
    }return team;}
    /**
     * Reads the static int field named after the icon key on R.drawable, so "brazil" resolves to
     * R.drawable.brazil. A missing or inaccessible field prints the stack trace and returns 0.
     */
    public int getdrawable(String icon){int id=0;try {
        id = R.drawable.class.getField(icon).getInt(null);
        return id;} catch (IllegalAccessException e) {
        e.printStackTrace(); return id;} catch (NoSuchFieldException e) {e.printStackTrace();return id;}}

    /**
     * Adapter whose row count is the length of web; it keeps the label, status and flag arrays it
     * is given, but takes result text, language and width from the enclosing activity.
     */
    public class CustomList extends ArrayAdapter<String> {
        private final Activity context;
        private final String[] web;
        private final String[] web2;
        private final Integer[] imageId;
        private final Integer[] imageId2;
        public CustomList(Activity context,String[] web, String[] web3, String[] web2, Integer[] imageId, Integer[] imageId2) {
            super(context, R.layout.list_single, web);
            this.context = context;
            this.web = web;this.web2 = web2;
            this.imageId = imageId;this.imageId2 = imageId2;
        }
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            View rowView= inflater.inflate(R.layout.list_single, null, true);

            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtdatetime = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtresult = (TextView) rowView.findViewById(R.id.txtresult);
            LinearLayout linearLayout = (LinearLayout) rowView.findViewById(R.id.lnly);
            // Gives the text block a fixed width of pixel with content height, replacing the
            // layout params it had from the inflated layout.
            linearLayout.setLayoutParams(new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            txtTitle.setText(web[position]);
            // imageId holds the first team's flag and imageId2 the second's, at the same position
            // as the label.
            imageView.setImageResource(imageId[position]);

            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            txtdatetime.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);

            // The result text is chosen by language here, so it comes from the activity's arrays;
            // position stays below the length of webes or weben, which the cap keeps at 10 or
            // less.
            if (language.equals("english")){txtresult.setText(web3en[position]);}
            if (language.equals("spanish")){txtresult.setText(web3es[position]);}

            return rowView;
        }}}
