/*
 * Downloads a match feed, reads each <encuentro> node and lists the day's matches in a ListView,
 * showing team names in Spanish. The constructor seeds two flag-id arrays with all 32 team
 * drawables and makes two 10-slot arrays for results and estado1 text. onCreate gives the feed URL
 * to XMLParser and does the rest in its callback: it reads each node's icon keys, result and
 * estado1 text, turns the icon keys into drawable ids with getdrawable and into names with
 * getteames, and sets the row width to 60% of the screen. CustomList then draws one row per entry
 * of weben, reading every parallel array at that same index.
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

public class Activity_day20nes extends Activity {

    // XML node keys
    static final String KEY_ITEM = "encuentro"; // parent node
    static final String KEY_INDICE = "indice2";
    static final String KEY_ESTADO_ES = "estado1";
    static final String KEY_ICON1 = "icon1";
    static final String KEY_ICON2 = "icon2";
    static final String KEY_RESULTADO = "resultado";

    ListView list;
    String[] weben;
    /**
     * Results per row, sized 10 by the constructor; that length caps how many matches onCreate
     * reads.
     */
    String[] resultado;
    /**
     * estado1 text per row, also 10 slots, filled at the same index as resultado.
     */
    String[] web2en;
    /**
     * Flag ids for the left team. The constructor seeds all 32 team drawables; onCreate overwrites
     * the indices below rows, and CustomList reads only those indices.
     */
    Integer[] imageId;
    /**
     * Same scheme as imageId, for the right team taken from icon2.
     */
    Integer[] imageId2;
    String[] webicon1;
    String[] webicon2;
    /**
     * Row content width in pixels, set in the feed callback before the adapter is built and read
     * by every getView call.
     */
    int pixel;
    String index;
    String language;

    static final String URL = "http://calendar-feed.example/xmles20.xml";


    public Activity_day20nes() {

        imageId = new Integer[]{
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

        //------------------------------
        imageId2 = new Integer[]{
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
                R.drawable.wales,
        };

        // count in onCreate is clamped to this length, so no more than ten matches are listed even
        // when the feed has more nodes.
        resultado = new String[10];

        //---------------
        web2en = new String[10];
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.list_main);

        //-------------------------
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            language = extras.getString("language");
        }
        //-------------------------

        ArrayList<HashMap<String, String>> songsList = new ArrayList<HashMap<String, String>>();

        XMLParser parser = new XMLParser();
        // Everything that needs the feed runs inside this callback, including attaching the
        // adapter, so the list has no adapter until the document has been parsed.
        parser.loadDocument(this, URL, doc -> {

            NodeList nl = doc.getElementsByTagName(KEY_ITEM);

            // the first <encuentro> node carries the number of matches
            Element e = (Element) nl.item(0);
            // A missing or non-numeric value counts the nodes, and the count is at most the nodes
            // present.
            index = parser.getValue(e, KEY_INDICE);

            //-----------------------------------
            int count = Math.max(0, Math.min(parser.getInt(index, nl.getLength()), Math.min(nl.getLength(), resultado.length)));
            // count lies between 0 and the smaller of the node count and 10: with 4 nodes and
            // indice2 "6" it is min(6, min(4, 10)) = 4, and a negative indice2 gives max(0,
            // negative) = 0. The three arrays below are sized to count, which makes count the
            // adapter's row count.
            weben = new String[count];
            webicon1 = new String[count];
            webicon2 = new String[count];
            // rows is how many nodes are actually read, never more than count.
            int rows = Math.min(nl.getLength(), count);
            //------------------------------------
            for (int j = 0; j < rows; j++) {
                // Each node supplies both team keys, the result and the estado1 text, all stored
                // at index j so the parallel arrays stay aligned row by row.
                Element ent = (Element) nl.item(j);

                webicon1[j] = parser.getValue(ent, KEY_ICON1);
                webicon2[j] = parser.getValue(ent, KEY_ICON2);

                resultado[j] = parser.getValue(ent, KEY_RESULTADO);
                //---------------------------
                web2en[j] = parser.getValue(ent, KEY_ESTADO_ES);
                //---------------------------

            }
            // Keys are resolved to drawable ids; a key with no matching drawable gives 0.
            for (int i = 0; i < rows; i++) {
                imageId[i] = getdrawable(webicon1[i]);

                imageId2[i] = getdrawable(webicon2[i]);

            }
            // Builds the row title from both keys, e.g. "spain" and "japan" give "ESPAÑA - JAPÓN";
            // an unknown key contributes an empty name.
            for (int i = 0; i < rows; i++) {
                //-----------------------------------------
                weben[i]=getteames(webicon1[i])+" - "+getteames(webicon2[i]);
                //-----------------------------------------
            }
            //----------------------------
            Display display = getWindowManager().getDefaultDisplay();
            pixel = display.getWidth();
            // Integer arithmetic: a 1080-pixel-wide display gives 1080 * 60 / 100 = 648.
            pixel = ( pixel * 60 ) / 100;
            //----------------------------


            CustomList adapter = new
                    CustomList(Activity_day20nes.this, weben, resultado, web2en, imageId, imageId2);
            list = (ListView) findViewById(R.id.list);
            list.setAdapter(adapter);


        });
    }

    /**
     * Maps a flag key to its Spanish display name. The accepted keys are the same strings as the
     * R.drawable names seeded in the constructor, and any other key falls to the default and
     * yields an empty string.
     */
    public String getteames(String icono){
        String teames="";

        switch(icono){
            case "usa":
                teames="USA";
                break;
            case "wales":
                teames="GALES";
                break;
            case "qatar":
                teames="QATAR";
                break;
            case "senegal":
                teames="SENEGAL";
                break;
            case "denmark":
                teames="DINAMARCA";
                break;
            case "tunisia":
                teames="TÚNEZ";
                break;
            case "netherlands":
                teames="PAÍSES BAJOS";
                break;
            case "ecuador":
                teames="ECUADOR";
                break;

            case "iran":
                teames="IRÁN";
                break;
            case "spain":
                teames="ESPAÑA";
                break;
            case "costarica":
                teames="COSTA RICA";
                break;
            case "japan":
                teames="JAPÓN";
                break;
            case "uruguay":
                teames="URUGUAY";
                break;
            case "canada":
                teames="CANADA";
                break;
            case "morocco":
                teames="MARRUECOS";
                break;
            case "croatia":
                teames="CROACIA";
                break;
            case "belgium":
                teames="BÉLGICA";
                break;
            case "germany":
                teames="ALEMANIA";
                break;

            case "mexico":
                teames="MÉJICO";
                break;
            case "poland":
                teames="POLONIA";
                break;
            case "france":
                teames="FRANCIA";
                break;
            case "australia":
                teames="AUSTRALIA";
                break;
            case "argentina":
                teames="ARGENTINA";
                break;
            case "portugal":
                teames="PORTUGAL";
                break;
            case "ghana":
                teames="GHANA";
                break;

            case "brazil":
                teames="BRASIL";
                break;
            case "serbia":
                teames="SERBIA";
                break;
            case "switzerland":
                teames="SUIZA";
                break;
            case "koreasouth":
                teames="REPÚBLICA COREANA";
                break;
            case "cameroon":
                teames="CAMERÚN";
                break;
            case "england":
                teames="INGLATERRA";
                break;
            case "arabiasaudi":
                teames="ARABIA SAUDITA";
                break;

            default:
                teames="";

        }

        return teames;
    }
    /**
     * Finds the public static field of R.drawable whose name equals icono by reflection and
     * returns its int value as the resource id. If no such field exists, the exception is printed
     * and the initial 0 is returned, so keys must match drawable names exactly, e.g. "koreasouth".
     */
    public int getdrawable(String icono){
        int identifier=0;
        try {
            identifier = R.drawable.class.getField(icono).getInt(null);
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
        return identifier;

    }

    /**
     * Adapter over parallel arrays. The row count comes from web, handed to super, so every other
     * array must hold at least web.length entries for getView to index safely.
     */
    public class CustomList extends ArrayAdapter<String> {

        private final Activity context;

        private final String[] web;
        private final String[] web2;
        private final String[] web3;

        private final Integer[] imageId;

        private final Integer[] imageId2;

        /**
         * The third parameter is web3 and the fourth is web2: onCreate passes resultado third and
         * web2en fourth, so web3 holds the results and web2 holds the estado1 text.
         */
        public CustomList(Activity context,
                          String[] web,String[] web3,String[] web2,Integer[] imageId,
                          Integer[] imageId2) {
            super(context, R.layout.list_single, web);
            this.context = context;

            this.web = web;
            this.web2 = web2;
            this.web3 = web3;

            this.imageId = imageId;
            this.imageId2 = imageId2;

        }
        @Override
        public View getView(int position, View view, ViewGroup parent) {
            LayoutInflater inflater = context.getLayoutInflater();
            // A fresh row is inflated from list_single on every call; the view argument passed in
            // is not used.
            View rowView= inflater.inflate(R.layout.list_single, null, true);
            TextView txtTitle = (TextView) rowView.findViewById(R.id.txt);
            TextView txtTitle2 = (TextView) rowView.findViewById(R.id.txt2);
            TextView txtresult = (TextView) rowView.findViewById(R.id.txtresult);
            //-----------------------------------------
            LinearLayout lnly = (LinearLayout) rowView.findViewById(R.id.lnly);
            // Width comes from the activity's pixel field, 60% of the screen, and height wraps the
            // content.
            LinearLayout.LayoutParams lparams = new LinearLayout.LayoutParams(pixel, LinearLayout.LayoutParams.WRAP_CONTENT);

            lnly.setLayoutParams(lparams);
            //--------------------------------------------
            ImageView imageView = (ImageView) rowView.findViewById(R.id.img);

            // Row title is the team pair built in onCreate, with the left flag beside it.
            txtTitle.setText(web[position]);
            imageView.setImageResource(imageId[position]);

            //-----------------------------------------------------------------
            ImageView imageView2 = (ImageView) rowView.findViewById(R.id.img2);

            // txt2 shows the estado1 text and txtresult the result string, both read at the same
            // position as the title.
            txtTitle2.setText(web2[position]);
            imageView2.setImageResource(imageId2[position]);
            //-----------------------------------------------------------------
            txtresult.setText(web3[position]);

            return rowView;
        };
    }
}
