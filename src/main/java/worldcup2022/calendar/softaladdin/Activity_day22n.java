/*
 * Loads a remote XML list of match elements and shows one list row per match, in English or
 * Spanish according to the language extra. The XMLParser.loadDocument callback fills parallel
 * per-language arrays of titles, statuses and results. It also replaces the first entries of both
 * flag id tables with drawables found by icon key, computes the row width, and then attaches a
 * CustomList built from one language's arrays. CustomList receives titles, statuses and flags
 * through its constructor, but on each row it reads the result text and language from the
 * activity's fields.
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

public class Activity_day22n extends Activity {

    // XML node keys
    static final String URL = "http://worldcup-data.example/xml22n.xml"; // XML
    /**
     * Each encuentro element becomes one row, and the first one also carries the indice2 row
     * count.
     */
    static final String KEY_ITEM = "encuentro"; // parent node
    static final String KEY_INDICE = "indice2";
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2" ;
    /**
     * The estado1 and resultado1 values feed the Spanish arrays, and estado2 and resultado2 feed
     * the English ones.
     */
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ESTADO_EN = "estado2";
    static final String KEY_RESULTADO1 = "resultado1";
    static final String KEY_RESULTADO2 = "resultado2";

    ListView list;
    String[] webes;
    String[] weben;
    String[] webicon1;
    String[] webicon2;
    /**
     * These four status and result arrays have a fixed 10 slots. That length, taken from web3es,
     * bounds the row count in onCreate, so every write stays in range.
     */
    String[] web3es = new String[10];
    String[] web3en = new String[10];
    String[] web2es = new String[10];
    String[] web2en = new String[10];
    String index;
    /**
     * Only the exact values english and spanish make a list appear. onCreate attaches an adapter
     * just for those two, and getView sets the result text just for them.
     */
    String language;
    /**
     * Width in pixels for the text block of every row. It is set in the load callback before the
     * adapter is created and read by CustomList on each getView.
     */
    int pixel;

    /**
     * Default flag ids for 32 teams. The callback overwrites entry i with the drawable for match
     * i's icon1.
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
     * Same default table for the second team; entry i is replaced with the drawable for match i's
     * icon2.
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
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);

        // Without extras, language stays null, and the language checks in the callback and in
        // getView depend on it.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            language = bundle.getString("language");
        }

            ArrayList<HashMap<String, String>> menuItems = new ArrayList<HashMap<String, String>>();
            XMLParser parser = new XMLParser();
            // Everything after this point runs in the callback, so the arrays and the adapter are
            // built only once the parsed document arrives.
            parser.loadDocument(this, URL, doc -> {
                NodeList nl = doc.getElementsByTagName(KEY_ITEM);
                Element e = (Element) nl.item(0);
                index = parser.getValue(e, KEY_INDICE);
                // A missing or non-numeric indice2 counts the elements, and the count is at most the
                // elements present.
                int tamano = Math.min(parser.getInt(index, nl.getLength()), nl.getLength());
                // Clamped to 0..10 to match the fixed result and status arrays. With 8 encuentro
                // elements and an indice2 that reads as 5, min(5, 8) gives 5, which stays 5 here,
                // so five rows are read and shown. A negative value becomes 0, which leaves no
                // rows.
                tamano = Math.max(0, Math.min(tamano, web3es.length));
                // Only elements actually present are read. An indice2 of 6 with just 4 encuentro
                // elements sizes the arrays at 4 and fills them.
                int count = Math.min(nl.getLength(), tamano);
                // Both title arrays are sized to tamano. The adapter receives one of them as its
                // item list, so that length is the row count.
                webes = new String[tamano];
                weben = new String[tamano];
                webicon1 = new String[tamano];
                webicon2 = new String[tamano];
                webes = new String[tamano];
                weben = new String[tamano];
                // First pass copies, for each match, both icon keys and the result and status
                // texts in both languages.
                for (int i = 0; i < count; i++) {
                    Element e1 = (Element) nl.item(i);
                    webicon1[i] = parser.getValue(e1, KEY_ICON1);
                    webicon2[i] = parser.getValue(e1, KEY_ICON2);
                    web3es[i] = parser.getValue(e1, KEY_RESULTADO1);
                    web3en[i] = parser.getValue(e1, KEY_RESULTADO2);
                    web2es[i] = parser.getValue(e1, KEY_ESTADO_ES);
                    web2en[i] = parser.getValue(e1, KEY_ESTADO_EN);
                }
                // Icon keys double as field names in R.drawable. An unknown key stores 0 for that
                // slot.
                for (int i = 0; i < count; i++) {
                    imageId[i]=getdrawable(webicon1[i]);
                    imageId2[i]=getdrawable(webicon2[i]);
                }
                // Spanish titles, for example mexico and poland give MÉJICO - POLONIA.
                for (int i = 0; i < count; i++) {
                    webes[i] = getteames(webicon1[i]) + " - " + getteames(webicon2[i]);
                }
                // English titles from the same keys: mexico and poland give MEXICO - POLAND.
                // Unknown keys contribute an empty string.
                for (int i = 0; i < count; i++) {
                    weben[i] = getteamen(webicon1[i]) + " - " + getteamen(webicon2[i]);
                }
            // rows take 60% of the screen width
            pixel = getWindowManager().getDefaultDisplay().getWidth();
            // Multiplying first keeps integer precision: a width of 720 gives 43200 / 100 = 432.
            pixel = pixel * 60 /100;
            // The two checks are independent. A language matching neither leaves the list without
            // an adapter, so no rows are shown.
            if (language.equals("english")) {
                CustomList adapter = new CustomList(Activity_day22n.this, weben, web3en, web2en, imageId, imageId2); //we pass everything as we need it in the constructor
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }
            // The Spanish branch passes webes, web3es and web2es, in the same constructor order as
            // the English branch.
            if (language.equals("spanish")) {
                CustomList adapter = new CustomList(Activity_day22n.this, webes, web3es, web2es, imageId, imageId2); //we pass everything as we need it in the constructor
                list = (ListView) findViewById(R.id.list);
                list.setAdapter(adapter);
            }
            });
    }

    /**
     * Titles, status texts and flags come through the constructor. The result text does not:
     * getView picks web3en or web3es from the activity by language.
     */
    public class CustomList extends ArrayAdapter<String> {

        private final Activity context;
        private final String[] web;
        private final Integer[] imageId;
        private final Integer[] imageId2;
        private final String[] web2;

        public CustomList(Activity context,
                          String[] web, String[] web3, String[] web2, Integer[] imageId, Integer[] imageId2) { //we pass the aguments to it by the constructor
            // Passing web to the superclass sets the item count, so the chosen title array decides
            // how many rows exist.
            super(context, R.layout.list_single, web);
            this.context = context;
            this.web = web;
            this.web2 = web2;
            this.imageId = imageId;
            this.imageId2 = imageId2;
        }

        @Override
        public View getView(int position, View view, ViewGroup parent) { // we override this method
            LayoutInflater inflater = context.getLayoutInflater(); // builds each row from the list_single layout
            View rowView = inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtresult = (TextView) rowView.findViewById(R.id.txtresult);
            LinearLayout rel = (LinearLayout) rowView.findViewById(R.id.lnly);
            // Fixes the text block's width to the activity's pixel value, with the height wrapping
            // its content.
            rel.setLayoutParams(
                    new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT));

            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);
            txtTitle.setText(web[position]);
            imageView.setImageResource(imageId[position]);

            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);
            // Here web2 holds the status text in the chosen language, not a team name.
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);

            // The result text is chosen by the activity's language field at render time and
            // indexed by the same position. For any other language, txtresult keeps whatever text
            // the layout defines.
            if (language.equals("english")) {
                txtresult.setText(web3en[position]);
            }
            if (language.equals("spanish")) {
                txtresult.setText(web3es[position]);
            }



            return rowView;
        }
    }

    /**
     * Maps a lowercase icon key to an uppercase Spanish team name, and any key not listed returns
     * an empty string. A null key throws NullPointerException, because a switch on a String
     * dereferences it.
     */
    public String getteames(String equipo) {
        final String observa;
        switch (equipo) {
            case "arabiasaudi":
                observa = "ARABIA SAUDITA";
                break;
            case "argentina":
                observa = "ARGENTINA";
                break;
            case "australia":
                observa = "AUSTRALIA";
                break;
            case "belgium":
                observa = "BÉLGICA";
                break;
            case "brazil":
                observa = "BRASIL";
                break;
            case "cameroon":
                observa = "CAMERÚN";
                break;
            case "canada":
                observa = "CANADA";
                break;
            case "costarica":
                observa = "COSTA RICA";
                break;
            case "croatia":
                observa = "CROACIA";
                break;
            case "denmark":
                observa = "DINAMARCA";
                break;
            case "ecuador":
                observa = "ECUADOR";
                break;
            case "england":
                observa = "INGLATERRA";
                break;
            case "france":
                observa = "FRANCIA";
                break;
            case "germany":
                observa = "ALEMANIA";
                break;
            case "ghana":
                observa = "GHANA";
                break;
            case "iran":
                observa = "IRÁN";
                break;
            case "japan":
                observa = "JAPÓN";
                break;
            case "koreasouth":
                observa = "COREA DEL SUR";
                break;
            case "mexico":
                observa = "MÉJICO";
                break;
            case "morocco":
                observa = "MARRUECOS";
                break;
            case "netherlands":
                observa = "PAÍSES BAJOS";
                break;
            case "poland":
                observa = "POLONIA";
                break;
            case "portugal":
                observa = "PORTUGAL";
                break;
            case "qatar":
                observa = "QATAR";
                break;
            case "senegal":
                observa = "SENEGAL";
                break;
            case "serbia":
                observa = "SERBIA";
                break;
            case "spain":
                observa = "ESPAÑA";
                break;
            case "switzerland":
                observa = "SUIZA";
                break;
            case "tunisia":
                observa = "TÚNEZ";
                break;
            case "uruguay":
                observa = "URUGUAY";
                break;
            case "usa":
                observa = "USA";
                break;
            case "wales":
                observa = "GALES";
                break;
            default:
                observa = "";
                break;
        }
        return observa;
    }

    /**
     * English counterpart of getteames over the same set of keys. Unknown keys return an empty
     * string, and a null key throws NullPointerException.
     */
    public String getteamen(String equipo) {
        final String observa;
        switch (equipo) {
            case "arabiasaudi":
                observa = "SAUDI ARABIA";
                break;
            case "argentina":
                observa = "ARGENTINA";
                break;
            case "australia":
                observa = "AUSTRALIA";
                break;
            case "belgium":
                observa = "BELGIUM";
                break;
            case "brazil":
                observa = "BRAZIL";
                break;
            case "cameroon":
                observa = "CAMEROON";
                break;
            case "canada":
                observa = "CANADA";
                break;
            case "costarica":
                observa = "COSTA RICA";
                break;
            case "croatia":
                observa = "CROATIA";
                break;
            case "denmark":
                observa = "DENMARK";
                break;
            case "ecuador":
                observa = "ECUADOR";
                break;
            case "england":
                observa = "ENGLAND";
                break;
            case "france":
                observa = "FRANCE";
                break;
            case "germany":
                observa = "GERMANY";
                break;
            case "ghana":
                observa = "GHANA";
                break;
            case "iran":
                observa = "IRAN";
                break;
            case "japan":
                observa = "JAPAN";
                break;
            case "koreasouth":
                observa = "KOREA REPUBLIC";
                break;
            case "mexico":
                observa = "MEXICO";
                break;
            case "morocco":
                observa = "MOROCCO";
                break;
            case "netherlands":
                observa = "NETHERLANDS";
                break;
            case "poland":
                observa = "POLAND";
                break;
            case "portugal":
                observa = "PORTUGAL";
                break;
            case "qatar":
                observa = "QATAR";
                break;
            case "senegal":
                observa = "SENEGAL";
                break;
            case "serbia":
                observa = "SERBIA";
                break;
            case "spain":
                observa = "SPAIN";
                break;
            case "switzerland":
                observa = "SWITZERLAND";
                break;
            case "tunisia":
                observa = "TUNISIA";
                break;
            case "uruguay":
                observa = "URUGUAY";
                break;
            case "usa":
                observa = "USA";
                break;
            case "wales":
                observa = "WALES";
                break;
            default:
                observa = "";
                break;
        }
        return observa;
    }

    // resolves a drawable id from its resource name
    public int getdrawable(String icon) {
        // Each drawable in R.drawable is a public static int field named after its resource, so
        // getInt(null) reads it without an instance. A missing name is caught and printed, and the
        // method returns 0.
        Class res = R.drawable.class;
        Field field=null;
        int drawableId = 0;
        try {
            field = res.getField(icon);
            drawableId = field.getInt(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return drawableId;
    }
}
